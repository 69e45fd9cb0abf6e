/*
 * Binds OrderReturnItemBean records into item_profit rows. Each row shows the avatar and level
 * icon, loaded through PicassoUtil with fallback images, then the nickname, phone and level name.
 * A detail block below lists the former level and the upgrade date. Tapping the phone copies it to
 * the clipboard and shows a toast.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.custom.textview.AgencyItemView;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class BeOutdoneAdapter extends RecyclerAdapter<OrderReturnItemBean> {

    public BeOutdoneAdapter(Context context, List<OrderReturnItemBean> mData) {
        super(context, mData, R.layout.item_profit);
    }

    @Override
    public void onBindView(RecyclerHolder holder, OrderReturnItemBean orderReturnItemBean, int position) {

        ImageView imagePic = (ImageView) holder.getImageView(R.id.img_pic);
        ImageView grade = (ImageView) holder.getImageView(R.id.img_grade);
        TextView tvNick = (TextView) holder.getTextView(R.id.tv_nickName);
        TextView tvMobile = (TextView) holder.getTextView(R.id.tv_phone);
        TextView tvGrade = (TextView) holder.getTextView(R.id.tv_grade);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll);

        PicassoUtil.showNoneImage(context, orderReturnItemBean.headPic, imagePic, R.drawable.ico_wd_tx);
        PicassoUtil.showNoneImage(context,orderReturnItemBean.iconUrl,grade,R.drawable.ico_default_image);
        tvNick.setText(orderReturnItemBean.nickName);
        tvMobile.setText(orderReturnItemBean.phone);
        tvGrade.setText(orderReturnItemBean.levelName);

        tvMobile.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_copy, 0);
        // The listener reads the text view at click time, so it copies whatever phone the recycled
        // row currently shows.
        tvMobile.setOnClickListener(v -> {
            BaseUtil.clipboard(context, tvMobile.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });

        // Holders are reused, so the detail block must be emptied first; otherwise each rebind
        // would append two more rows after the old ones.
        layout.removeAllViews();

        layout.addView(new AgencyItemView(context, "以往等级", orderReturnItemBean.pastLevelName));

        // addTime is formatted with the date-only pattern TimeUtil.YYYYMMDD.
        layout.addView(new AgencyItemView(context, "升级时间", TimeUtil.timeFormat(orderReturnItemBean.addTime, TimeUtil.YYYYMMDD)));
    }
}
