/*
 * Lists rebate-earning friends, one row each with an avatar, nickname, formatted join time and the
 * profit amount.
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

public class RebateFriendAdapter extends RecyclerAdapter<RebateFriendBean> {

    public RebateFriendAdapter(Context context, List<RebateFriendBean> mData) {
        super(context, mData, R.layout.item_rebate_friend);
    }

    @Override
    public void onBindView(RecyclerHolder holder, RebateFriendBean bean, int position) {
        ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvProfit = holder.getTextView(R.id.tv_profit);

        // An avatar that is missing or fails to load shows the generic default image.
        PicassoUtil.showNoneImage(context, bean.headPic, imgPic, R.drawable.ico_default_image);
        tvName.setText(bean.nickName);
        tvTime.setText(TimeUtil.timeFormat(bean.addTime));
        // The profit is shown with a "+" prefix and no number formatting, so a profit of 12.5
        // shows as "+12.5".
        tvProfit.setText("+" +bean.profit);
    }

}
