/*
 * Lists rebates that have reached, or are due to reach, an account. Each item_profit row shows the
 * avatar, level icon, nickname, copyable phone and level name. A detail block follows with the
 * order amount, service charge, rebate amount, an arrival-status row and the order time. The
 * arrival status string is first mapped to an internal index; a second switch on that index picks
 * the amount text, its label, the status title and the used flag passed to AgencyItemView.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.custom.textview.AgencyItemView;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.TextHtmlUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

/**
 * 已到账查询
 */
public class BonusGetAdapter extends RecyclerAdapter<OrderReturnItemBean> {

    public BonusGetAdapter(Context context, List<OrderReturnItemBean> mData) {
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
       tvMobile.setOnClickListener(v -> {
            BaseUtil.clipboard(context, tvMobile.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });

        // Recycled holders keep their old detail rows, so the block is cleared before the five
        // rows are added again.
        layout.removeAllViews();
        //订单金额
        layout.addView(new AgencyItemView(context, "订单金额", orderReturnItemBean.getOrderPrice()));
        //service charge
        layout.addView(new AgencyItemView(context, "手续费", orderReturnItemBean.getServiceCharge()));
        //收益金额
        layout.addView(new AgencyItemView(context, "返利金额", orderReturnItemBean.getProfitPrice()));

        // Maps status "0" to 0 (not arrived), "1" to 2 (arrived) and "2" to 3 (partly arrived);
        // any other value keeps -1 and falls to the default branch.
        int arrivalIndex = -1;
        switch (orderReturnItemBean.getArrivalStatus()) {
            case "0":
                arrivalIndex = 0;
                break;
            case "1":
                arrivalIndex = 2;
                break;
            case "2":
                arrivalIndex = 3;
                break;
            default:
                break;
        }
        // used stays true only in the fully arrived case; every other branch sets it to false.
        boolean used = true;
        CharSequence amount;
        String arrivalAmountStr = "应到账金额";
        String arrival_title;
        switch (arrivalIndex) {
            case 0:
                amount = Html.fromHtml(orderReturnItemBean.getAllPayAmount());
                arrival_title = "未到账";
                used = false;
                break;

            case 2:
                amount= Html.fromHtml(orderReturnItemBean.getAllPayAmount());
                arrival_title = "已到账";
                break;

            case 3:
                // Partial arrival shows the paid part tinted, followed by the total. For example,
                // paymentAmount "50" and allPayAmount "120" give "50/120" with "50" tinted
                // 0xff6060, and the label changes to match the two figures.
                amount = TextHtmlUtil.create()
                        .addTintSection(orderReturnItemBean.getPaymentAmount(), 0xff6060)
                        .addSection("/" + orderReturnItemBean.getAllPayAmount())
                        .getCharSequence();
                arrivalAmountStr = "已到账/应到账金额";
                arrival_title = "部分到账";
                used = false;
                break;
            // Unknown statuses are shown exactly like status "0", as not yet arrived.
            default:
                amount = Html.fromHtml(orderReturnItemBean.getAllPayAmount());
                arrival_title = "未到账";
                used = false;
                break;
        }
        // Both the label and the amount go through Html.fromHtml or the span builder, so any
        // markup in them is rendered instead of shown literally.
        layout.addView(new AgencyItemView(context, Html.fromHtml(arrivalAmountStr), amount, true, arrival_title, used));

         //下单时间
        layout.addView(new AgencyItemView(context, "下单时间", TimeUtil.timeFormat(orderReturnItemBean.addTime, TimeUtil.YYYYMMDDHHMM)));
    }
}
