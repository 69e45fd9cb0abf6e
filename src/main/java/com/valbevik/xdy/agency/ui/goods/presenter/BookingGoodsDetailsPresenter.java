/*
 * Loads a group-buy item's details for the current user, then requests the shop's service notes,
 * and separately checks whether the user may join a group. Each result reaches the view through an
 * integer flag. The details call shows the dialog first. On success it sends the details with flag
 * 1, then starts the notes request using the shop id from the response. The notes list is
 * delivered through httpSucceedList, also under flag 1. The join check reports success with flag 2
 * and failure with flag 3.
 */
package com.valbevik.xdy.agency.ui.goods.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.goods.bean.BeBookingGoodsDetails;

public class BookingGoodsDetailsPresenter extends FxtxPresenter {

    public BookingGoodsDetailsPresenter(OnBaseView view) {
        super(view);
    }

    /**
     * 拼团商品详情
     */
    public void httpGetGoodsDetails(String purchaseSn) {
        baseView.showFxDialog();
        addSubscription(apiService.httpGetBookingGoodsDetails(purchaseSn, userId),
                new FxSubscriber<BeBookingGoodsDetails>(baseView) {
                    @Override
                    public void onSuccess(BeBookingGoodsDetails t) {
                        baseView.httpSucceed(1, t);
                        // The notes request can start only after details arrive, because its shop
                        // id comes from this response; a null entity throws NullPointerException
                        // here.
                        httpGetServiceExplainList(t.entity.getShopId());
                    }
                });
    }

    /**
     * 店铺服务说明
     */
    public void httpGetServiceExplainList(String shopId) {
        addSubscription(apiService.httpGetServiceExplainList(shopId),
                new FxSubscriber<BaseList<BeNotice>>(baseView) {
                    @Override
                    public void onSuccess(BaseList<BeNotice> t) {
                        // Flag 1 here does not clash with the details result, since the view
                        // receives them through different callbacks.
                        baseView.httpSucceedList(1, t.list, 0);
                    }
                });
    }


    /**
     * 是否可以参团
     */
    public void httpJudgeCanOffered(String purchaseSn) {
        addSubscription(apiService.httpJudgeCanOffered(purchaseSn, userId),
                new FxSubscriber<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel t) {
                        baseView.httpSucceed(2, t);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base subscriber's error handling runs first. Flag 3 then lets the
                        // view react to a refused join in its own way; the message may be null.
                        super.onError(throwable);
                        baseView.httpRequestError(3, throwable.getMessage());
                    }
                });
    }


}
