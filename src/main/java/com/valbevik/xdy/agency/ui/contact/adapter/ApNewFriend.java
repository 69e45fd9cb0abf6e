/*
 * Shows incoming friend requests. Each row has the sender's avatar and nickname, a line saying
 * they added you, and a status button. Flag "1" shows the agreed state and flag "2" the agree
 * button, and only a tap in state "2" reaches the AgreeFriendApply listener, if one is set.
 */
package com.valbevik.xdy.agency.ui.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ApNewFriend extends CommonAdapter<BeFriend> {

    public void setAgreeFriendApply(AgreeFriendApply agreeFriendApply) {
        this.agreeFriendApply = agreeFriendApply;
    }

    /**
     * Stays null until it is set, and taps are ignored while it is null.
     */
    private AgreeFriendApply agreeFriendApply;

    public ApNewFriend(Context context, List<BeFriend> mDatas) {
        super(context, mDatas, R.layout.layout_item_new_friend);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, final BeFriend item) {
        ImageView imgAvtor = (ImageView) viewHolder.getView(R.id.img_avtor);
        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
        TextView tvContrent = (TextView) viewHolder.getView(R.id.tv_contrent);
        TextView tvStatus = (TextView) viewHolder.getView(R.id.tv_status);
        PicassoUtil.showNoneImage(mContext, item.getHeadPic(), imgAvtor, R.drawable.ico_default_image);
        tvName.setText(item.getNickName());
        tvContrent.setText(item.getNickName() + "添加您为好友");
        // Any flag other than "1" or "2" leaves the text, colour and background of tvStatus
        // untouched.
        if (StringUtil.sameStr("1", item.getFlag())) {
            tvStatus.setText(R.string.fx_agreed);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.fx_gray));
            tvStatus.setBackgroundColor(mContext.getResources().getColor(R.color.fx_transparent));
        } else if (StringUtil.sameStr("2", item.getFlag())) {
            tvStatus.setText(R.string.fx_agree);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.fx_white));
            tvStatus.setBackgroundResource(R.drawable.sp_btn_app_back);
        }
        // The flag is checked at tap time, so a row already marked "1" sends nothing.
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.sameStr("2", item.getFlag())) {
                    if (agreeFriendApply != null) {
                        agreeFriendApply.onAgree(item);
                    }
                }
            }
        });

    }


    public interface AgreeFriendApply {
        void onAgree(BeFriend beFriend);
    }
}
