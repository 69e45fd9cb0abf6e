/*
 * Lists a friend's children in item_rebate_friend_child, with an avatar, nickname and formatted
 * time but no profit column, unlike RebateFriendAdapter.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.RebateFriendBean;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class RebateFriendChildAdapter extends RecyclerAdapter<RebateFriendBean> {

    public RebateFriendChildAdapter(Context context, List<RebateFriendBean> mData) {
        super(context, mData, R.layout.item_rebate_friend_child);
    }

    @Override
    public void onBindView(RecyclerHolder viewHolder, RebateFriendBean bean, int position) {
        ImageView imgPic = (ImageView) viewHolder.getView(R.id.img_pic);
        TextView tvName = viewHolder.getTextView(R.id.tv_name);
        TextView tvTime = viewHolder.getTextView(R.id.tv_time);

        // An avatar that is missing or fails to load shows the generic default image.
        PicassoUtil.showNoneImage(context, bean.headPic, imgPic, R.drawable.ico_default_image);
        tvName.setText(bean.nickName);
        // Uses the one-argument timeFormat, the same format RebateFriendAdapter uses.
        tvTime.setText(TimeUtil.timeFormat(bean.addTime));
    }

}
