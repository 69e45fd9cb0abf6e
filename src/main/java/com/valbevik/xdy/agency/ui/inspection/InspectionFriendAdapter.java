/*
 * Binds one team member per row. The avatar and grade icon load through PicassoUtil with default
 * images, the nickname and phone are shown as text, and a copy icon after the phone number copies
 * it to the clipboard on tap and shows a toast.
 */
package com.valbevik.xdy.agency.ui.inspection;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class InspectionFriendAdapter extends RecyclerAdapter<TeamMemberItemBean> {
    public InspectionFriendAdapter(Context context, List<TeamMemberItemBean> mData, int... ids) {
        // Every row uses item_inspection_friend, whatever is passed as ids.
        super(context, mData, R.layout.item_inspection_friend);
    }

    @Override
    public void onBindView(RecyclerHolder holder, TeamMemberItemBean member, int position) {
        ImageView img_pic = holder.getImageView(R.id.img_pic);
        ImageView img_grade = holder.getImageView(R.id.img_grade);
        TextView tv_nickName = holder.getTextView(R.id.tv_nickName);
        TextView tv_phone = holder.getTextView(R.id.tv_phone);

        PicassoUtil.showNoneImage(context, member.headPic, img_pic, R.drawable.ico_default_image);
        PicassoUtil.showNoneImage(context, member.agencyIcon, img_grade, R.drawable.bg_member_grade);
        tv_nickName.setText(member.nickName);
        tv_phone.setText(member.phone);

        // Zero means no drawable, so only the end side shows icon_copy; the relative variant keeps
        // it at the end in both text directions.
        tv_phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_copy, 0);
        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // reads the text at tap time, so it copies the number currently shown.
        tv_phone.setOnClickListener(view -> {
            BaseUtil.clipboard(context, tv_phone.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });
    }
}
