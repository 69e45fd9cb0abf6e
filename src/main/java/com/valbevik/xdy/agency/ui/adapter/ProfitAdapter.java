/*
 * Shows one goods-difference profit record per row in item_profit, the layout OrderReturnAdapter
 * also uses. Order type "3" hides the grade icon, and types "2" and "3" show an order-type label.
 * The label/value list is rebuilt on each bind and gains an estimated-profit row only when the
 * estimate flag is set. The settlement row uses the same arrival-status switch as
 * OrderReturnAdapter, and the avatar is registered with the base adapter's click handling.
 */
package com.valbevik.xdy.agency.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.DifferenceItemBean;
import com.valbevik.xdy.agency.custom.textview.AgencyItemView;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.TextHtmlUtil;
import com.valbevik.xdy.agency.util.TimeUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class ProfitAdapter extends RecyclerAdapter<DifferenceItemBean> {

    public ProfitAdapter(Context context, List<DifferenceItemBean> mData) {
        // Shares item_profit, so the tv_orderType id looked up below must exist in that layout.
        super(context, mData, R.layout.item_profit);
    }

    @Override
    public void onBindView(RecyclerHolder holder, DifferenceItemBean bean, int position) {
        ImageView imgPic = holder.getImageView(R.id.img_pic);
        ImageView imgGrade = holder.getImageView(R.id.img_grade);
        TextView nickName = holder.getTextView(R.id.tv_nickName);
        TextView phone = holder.getTextView(R.id.tv_phone);
        TextView levelName = holder.getTextView(R.id.tv_grade);
        TextView orderType = holder.getTextView(R.id.tv_orderType);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll);

        PicassoUtil.showNoneImage(context, bean.headPic, imgPic, R.drawable.ico_wd_tx);
        // 自提隐藏等级
        if (StringUtil.sameStr("3", bean.getOrderType())) {
            imgGrade.setVisibility(View.GONE);
        } else {
            imgGrade.setVisibility(View.VISIBLE);
            PicassoUtil.showNoneImage(context, bean.iconUrl, imgGrade, R.drawable.ico_default_image);
        }


        nickName.setText(bean.nickName);
        phone.setText(bean.phone);
        levelName.setText(bean.levelName);

        // getOrderType must not return null, since a String switch on null throws
        // NullPointerException; every type other than "2" and "3" hides the label.
        switch (bean.getOrderType()) {
            case "2": // 代理扣
            case "3": // 自提
                orderType.setVisibility(View.VISIBLE);
                orderType.setText(bean.getOrderTypeStr());
                break;

            default: // 都隐藏
                orderType.setVisibility(View.GONE);
                break;
        }

        // Puts only the copy icon at the end edge; clicking copies the phone text shown on the row
        // at that moment.
        phone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_copy, 0);
        phone.setOnClickListener(v -> {
            BaseUtil.clipboard(context, phone.getText().toString());
            ToastUtil.showToast(context, "复制成功");
        });

        // Rows are rebuilt from nothing on each bind, so the estimate row appears only for items
        // whose flag is true.
        linearLayout.removeAllViews();
        linearLayout.addView(new AgencyItemView(context, "订单金额", bean.getOrderPrice()));
        linearLayout.addView(new AgencyItemView(context, "手续费", bean.getServiceCharge()));
        linearLayout.addView(new AgencyItemView(context, "货差利润", bean.getProfitPrice()));
        if (bean.getEstimateFlagBool()) {
            // The estimate row is drawn in col_red; its label says the profit is only gained
            // through restocking from the home page.
            linearLayout.addView(new AgencyItemView(context,
                    // 预计利润（需首页补货获得利润）
                    "预计利润（需首页补货获得利润）"
                    , bean.getEstimateProfitPrice(),
                    context.getResources().getColor(R.color.col_red)));
        }
        Spanned title;
        CharSequence text;
        String arrivalStatusStr;
        boolean arrivalStatus = false;
        // Only "1" sets the arrived flag. "2" shows the paid amount tinted before "/" and the full
        // amount, and unknown codes fall back to the "0" display.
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
                arrivalStatus = true;
                break;
            case "2":
                title = Html.fromHtml("已到账/应到账金额");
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
        // Uses the one-argument timeFormat, not the explicit pattern OrderReturnAdapter passes.
        linearLayout.addView(new AgencyItemView(context, "下单时间", TimeUtil.timeFormat(bean.addTime)));

        // Passes the avatar view and this row's position to the inherited setOnClick, after all
        // content is bound.
        setOnClick(imgPic, position);
    }

}
