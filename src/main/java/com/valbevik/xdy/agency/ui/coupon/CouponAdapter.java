/*
 * Binds BeCoupon rows for the three coupon pages. getItemViewType returns 0, 1 or 2, and the
 * superclass is given three layouts in that order. onBindView fills the shared text views, then
 * sets up the action button for the adapter's page type. pageType is fixed for the adapter's whole
 * life, so each branch only sets what differs on that page.
 */
package com.valbevik.xdy.agency.ui.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.RecyclerAdapter;
import com.valbevik.xdy.agency.adapter.RecyclerHolder;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerAdapter<BeCoupon> {

    private CouponActivity.PageType pageType;

    public CouponAdapter(Context _context, List<BeCoupon> _List, CouponActivity.PageType pageType) {
        super(_context, _List, R.layout.item_coupon, R.layout.item_coupon1, R.layout.item_coupon2);
        this.pageType = pageType;
    }

    @Override
    public int getItemViewType(int position) {
        BeCoupon bean = mData.get(position);
        // A null pageType would throw here, since switching on a null enum raises
        // NullPointerException.
        switch (pageType) {
            case 我的优惠券:
                //我的优惠
                long curntime = new Date().getTime();
                //优惠开始时间
                long btime = bean.getUseBeginTime();
                // The begin time is compared with the current time in milliseconds; a begin time
                // later than now gives type 1, and anything else gives type 0.
                if (btime > curntime)
                    return 1;//未开始
                else
                    return 0;
            case 领劵中心:
                return 0;
            case 使用优惠券:
                // Usable coupons get type 2 and unusable ones type 1, so the two cases are drawn
                // with different layouts.
                if (bean.isUsable())
                    //可用
                    return 2;
                else
                    //不可用
                    return 1;
        }
        // Only reached for an enum constant without a case.
        return 0;
    }

    @Override
    public void onBindView(RecyclerHolder holder, BeCoupon bean, int pos) {
        TextView amountJson = holder.getTextView(R.id.tv_amount);
        TextView orderAmountXdyJson = holder.getTextView(R.id.tv_orderAmount);
        TextView titleJson = holder.getTextView(R.id.tv_title);
        TextView dayNum = holder.getTextView(R.id.tv_dayNum);
        TextView time = holder.getTextView(R.id.tv_time);
        TextView statusStr = holder.getTextView(R.id.tv_status);
        TextView shopName = holder.getTextView(R.id.tv_shopName);
        TextView btn = holder.getTextView(R.id.tv_btn);

        amountJson.setText(bean.getAmount());

        // Amounts longer than six characters shrink to size 18; "1000.00" has seven, so it gets
        // 18. Both branches set a size because holders are reused.
        if (amountJson.getText().toString().length() > 6) {
            amountJson.setTextSize(18);
        } else {
            amountJson.setTextSize(24);
        }
        orderAmountXdyJson.setText(bean.getOrderAmountStr());
        titleJson.setText(bean.getTitle());
        dayNum.setText(bean.getDayNumStr());
        time.setText(bean.getTime());
        statusStr.setText(bean.getStatusStr());
        // The position is stored under the recycler_item_tag key together with the shared
        // listener, so CouponActivity's handler receives this button and its row.
        btn.setTag(R.id.recycler_item_tag, pos);
        btn.setOnClickListener(onItemClick);
        // Both branches set visibility so a recycled row never keeps another coupon's shop name.
        if (StringUtil.isEmpty(bean.getShopName())) {
            shopName.setVisibility(View.GONE);
        } else {
            shopName.setText(bean.getShopName());
            shopName.setVisibility(View.VISIBLE);
        }

        switch (pageType) {
            case 我的优惠券:
                btn.setText("使用");
                break;
            case 领劵中心:
                // Claimed and unclaimed coupons differ in both label and background, and each
                // branch sets both.
                if (bean.isGet()) {
                    btn.setText("已领取");
                    btn.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_r15));
                } else {
                    btn.setText("领取");
                    btn.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow_r15));
                }
                break;
            case 使用优惠券:
                // With the button hidden on the picker page, selection relies on other clicks,
                // which CouponActivity sends to couponButtonAll.
                btn.setVisibility(View.GONE);
                break;


        }
    }


}
