/*
 * Loads pages of available coupons and of the user's own coupons, and claims a coupon. Every
 * request uses the user id read from UserInfo when the presenter is created. Each result and error
 * is sent to the base view under FLAG.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.contants.UserInfo;

public class CouponPresenter extends FxtxPresenter {
    /** 优惠券列表和领取 */
    public static final int FLAG = 205;

    /**
     * Read once at construction; later requests reuse this value.
     */
    private String userId;
    public CouponPresenter(OnBaseView baseView) {
        super(baseView);
        userId = UserInfo.getInstance().getUserId();
    }

    /**
     * 获取列表
     * @param pageNum 页码
     */
    public void getCommentList(int pageNum) {
        // Pages hold 15 coupons, and the first argument is sent empty. isLastPage tells the view
        // whether more pages exist.
        addSubscription(apiService.getCouponList("", userId, pageNum, 15), new FxSubscriber<BaseList<BeCoupon>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeCoupon> model) {
                baseView.httpSucceedList(FLAG, model.list, model.isLastPage);
            }
            @Override
            public void onFailure(String msg) {
                baseView.requestError(FLAG, msg);
            }
        });
    }

    /**
     * 领取优惠券
     * @param couponId 优惠券id
     */
    public void getCoupon(String couponId) {
        // Success carries no data, only FLAG; both outcomes dismiss the progress dialog before
        // reporting.
        addSubscription(apiService.getCoupon(couponId, userId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.dismissFxDialog();
                baseView.httpSucceed(FLAG, null);
            }
            @Override
            public void onFailure(String msg) {
                baseView.dismissFxDialog();
                baseView.requestError(FLAG, msg);
            }
        });
    }

    public void getMyCoupon(int pageNum) {
        // Same paging as getCommentList, 15 per page, but from getMyCouponList, and reported under
        // the same FLAG.
        addSubscription(apiService.getMyCouponList("", userId, pageNum, 15), new FxSubscriber<BaseList<BeCoupon>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeCoupon> model) {
                baseView.httpSucceedList(FLAG, model.list, model.isLastPage);
            }
            @Override
            public void onFailure(String msg) {
                baseView.requestError(FLAG, msg);
            }
        });
    }
}
