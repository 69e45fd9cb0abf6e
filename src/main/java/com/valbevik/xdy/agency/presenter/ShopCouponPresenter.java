/*
 * Fetches shop coupons, delivery fees and send prices for the current user and reports them
 * through the base view. Coupon lists arrive through httpSucceedList with code 205 and page 0.
 * Both fee methods report only the sendPrice value with code 1. The coupon and distribution calls
 * also pass failures to httpRequestError with code 1 after the base handling.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BeCoupon;
import com.valbevik.xdy.agency.bean.ShopsDistributionBean;
import com.valbevik.xdy.agency.util.json.GsonUtil;

/**
 * Uses a lazy shared instance. The whole check runs under the class lock, and a new instance is
 * created whenever a caller passes a different baseView.
 */
public class ShopCouponPresenter extends FxtxPresenter {
    public ShopCouponPresenter(OnBaseView baseView) {
        super(baseView);
    }

    private static ShopCouponPresenter presenter;

    public static synchronized ShopCouponPresenter getInstance(OnBaseView baseView) {
        // The check compares references, so passing a different view object replaces the shared
        // instance, and the old instance is no longer returned.
        if (presenter == null || presenter.baseView != baseView) {
            synchronized (ShopCouponPresenter.class) {
                presenter = new ShopCouponPresenter(baseView);
            }
        }
        return presenter;
    }

    /**
     * 优惠券列表
     */
    public void getShopCouponList(String shopId, String payPrice, String sendPrice) {
        // userId is not declared in this class and comes from FxtxPresenter.
        addSubscription(apiService.getShopCouponsList(shopId, userId, payPrice, sendPrice), new FxSubscriber<BaseList<BeCoupon>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeCoupon> model) {
                baseView.httpSucceedList(205, model.list, 0);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                baseView.httpRequestError(1, msg);
            }
        });
    }

    /**
     * 获取配送费信息
     */
    public void getShopsDistribution(ShopsDistributionBean bean) {
        baseView.showFxDialog();
        // The whole bean is serialized to one JSON string and sent as a single argument.
        GsonUtil gsonUtil = new GsonUtil();
        addSubscription(apiService.getShopsDistribution(gsonUtil.objectToJson(bean)), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault baseModel) {
                baseView.httpSucceed(1, baseModel.sendPrice);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                baseView.httpRequestError(1, msg);
            }
        });
    }

    public void httpGetSendPrice(String shopId, String lng, String lat, String orderAmount) {
        baseView.showFxDialog();
        // Unlike the two methods above, failures here get only FxSubscriber's default handling.
        addSubscription(apiService.httpGetSendPrice(shopId, lng, lat, orderAmount), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                baseView.httpSucceed(1, model.sendPrice);
            }
        });
    }

}
