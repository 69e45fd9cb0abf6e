/*
 * Shows one order-rebate record per row in the shared item_profit layout: the buyer's avatar and
 * grade icon, nickname, phone and level, then a label/value list rebuilt on every bind. The inner
 * LinearLayout is cleared before rows are added, so a recycled row never keeps the previous item's
 * rows. The arrival-status switch picks the title, amount text and status label for the settlement
 * row, and the order time comes last.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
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

public class OrderReturnAdapter extends RecyclerAdapter<OrderReturnItemBean> {

    public OrderReturnAdapter(Context context, List<OrderReturnItemBean> mData) {
        // ProfitAdapter uses the same row layout, so every id looked up in onBindView must exist
        // in item_profit for both adapters.
        super(context, mData, R.layout.item_profit);
    }

    @Override
    public void onBindView(RecyclerHolder holder, OrderReturnItemBean bean, int position) {
        ImageView imgPic = holder.getImageView(R.id.img_pic);
        ImageView imgGrade = holder.getImageView(R.id.img_grade);
        TextView nickName = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView levelName = holder.getTextView(R.id.tv_grade);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll);

        // A missing or failed avatar falls back to ico_wd_tx, and the grade icon falls back to the
        // generic default image.
        PicassoUtil.showNoneImage(context, bean.headPic, imgPic, R.drawable.ico_wd_tx);
        PicassoUtil.showNoneImage(context, bean.iconUrl, imgGrade, R.drawable.ico_default_image);

        nickName.setText(bean.nickName);
        phone.setText(bean.phone);
        levelName.setText(bean.levelName);

        // The zeros mean no drawable on the start, top and bottom edges; only the copy icon is
        // placed, at the end edge.
        phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_copy, 0);
        // The listener is replaced on every bind and reads the phone text from the view when
        // clicked, so a recycled row copies the number it currently shows.
        phone.setOnClickListener(v -> {
            BaseUtil.clipboard(context, phone.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });

        // Without this, each rebind would append five more rows under those of the item previously
        // bound to this holder.
        linearLayout.removeAllViews();
        linearLayout.addView(new AgencyItemView(context, "订单金额", bean.getOrderPrice()));
        linearLayout.addView(new AgencyItemView(context, "手续费", bean.getServiceCharge()));

        linearLayout.addView(new AgencyItemView(context, "返利金额", bean.getProfitPrice()));
        Spanned title;
        CharSequence text;
        String arrivalStatusStr;
        boolean arrivalStatus = false;
        // getArrivalStatus must not return null, because switching on a null String throws
        // NullPointerException. Any code other than "0", "1" or "2" takes the default branch and
        // looks the same as "0".
        switch (bean.getArrivalStatus()) {
            case "0":
                title = Html.fromHtml("应到账金额");
                text = Html.fromHtml(bean.getAllPayAmount());
                arrivalStatusStr = "未到账";
                break;
            case "1":
                title = Html.fromHtml("应到账金额");
                text = Html.fromHtml(bean.getAllPayAmount());
                arrivalStatusStr = "已到账";
                // Only "1" sets the flag, so the partial case "2" passes false along with "0" and
                // the default.
                arrivalStatus = true;
                break;
            case "2":
                title = Html.fromHtml("已到账/应到账金额");
                // For "2" the paid part is tinted and followed by "/" and the full amount; payment
                // 30 and total 100 give "30/100" with "30" tinted.
                text = TextHtmlUtil.create()
                        .addTintSection(bean.getPaymentAmount(), 0xff6060)
                        .addSection("/" + bean.getAllPayAmount()).getCharSequence();
                arrivalStatusStr = "部分到账";
                break;
            default:
                title = Html.fromHtml("应到账金额");
                text = Html.fromHtml(bean.getAllPayAmount());
                arrivalStatusStr = "未到账";
                break;
        }
        linearLayout.addView(new AgencyItemView(context, title, text, true, arrivalStatusStr, arrivalStatus));
        // Formats with the explicit YYYYMMDDHHMM pattern, while ProfitAdapter calls the
        // one-argument timeFormat.
        linearLayout.addView(new AgencyItemView(context, "下单时间", TimeUtil.timeFormat(bean.addTime, TimeUtil.YYYYMMDDHHMM)));
    }

}
