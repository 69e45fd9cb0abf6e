/*
 * Coupon-claiming page. It loads pages with getCommentList and lets the user claim an unclaimed
 * coupon through its button. A successful claim reloads page 1 so the list shows the new state.
 */
package com.valbevik.xdy.agency.ui.coupon;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.BeCoupon;

public class GetCouponActivity extends CouponActivity {
    @Override
    public PageType setPageName() {
        setTitle(R.string.mien_getCoupon);
        return PageType.领劵中心;
    }

    @Override
    public void couponButton(BeCoupon bean) {
        // An already claimed coupon only gets a toast, and no request is sent.
        if (bean.isGet())
            showToast("优惠券已领取");
        else{
            showFxDialog();
            presenter.getCoupon(bean.getId());
        }
    }

    @Override
    public void httpData() {
        super.httpData();
        // Requests whichever page mPageNum currently holds, so refresh and load-more share this
        // path.
        presenter.getCommentList(mPageNum);
    }

    @Override
    public void httpSucceed(int flag, Object obj) {
        super.httpSucceed(flag, obj);
        // The presenter's FLAG is the claim result; reloading from page 1 refreshes each coupon's claimed state.
        if(flag == presenter.FLAG){
            showToast("领取成功");
            mPageNum = 1;
            httpData();
        }
    }
}
