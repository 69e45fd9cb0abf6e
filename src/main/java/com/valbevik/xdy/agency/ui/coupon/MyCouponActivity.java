/*
 * Page that lists the user's coupons, fetched one page at a time through getMyCoupon. The button
 * of a shop coupon opens that shop; any other coupon opens the goods list, passing its ids in the
 * extras.
 */
package com.valbevik.xdy.agency.ui.coupon;

import android.os.Bundle;

import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.ui.goods.CouponGoodsListActivity;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

public class MyCouponActivity extends CouponActivity {
    @Override
    public PageType setPageName() {
        setTitle("我的优惠券");
        return PageType.我的优惠券;
    }

    @Override
    public void couponButton(BeCoupon bean) {
        //使用优惠券
        if (bean.isShopCoupon()) {
            //商家,进入商家页面
            ZpJumpUtil.getInstance().startShopActivity(context, bean.getCompanyId());
        } else {
            //平台
            Bundle bundle = new Bundle();
            // CouponGoodsListActivity has to read these same "_ids1" and "_ids2" keys, carrying
            // the user coupon id and the company id.
            bundle.putString("_ids1", bean.getCouponsUserId());
            bundle.putString("_ids2", bean.getCompanyId());
            ZpJumpUtil.getInstance().startBaseActivity(context, CouponGoodsListActivity.class, bundle, 0);
        }
    }

    @Override
    public void httpData() {
        super.httpData();
        // Fetches whichever page mPageNum holds after the base class has prepared the load.
        presenter.getMyCoupon(mPageNum);
    }
}
