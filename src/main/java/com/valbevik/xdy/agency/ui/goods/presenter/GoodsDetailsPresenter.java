/*
 * Fetches ordinary goods details for the current user and a given shop, then chains a request for
 * the shop's service notes. It also adds goods to the user's favourites. Details come back through
 * httpSucceed with flag 1 and notes through httpSucceedList with flag 1. A successful favourite
 * reports flag 2 with a fixed success text. The details and favourite calls open the dialog first;
 * the notes call does not.
 */
package com.valbevik.xdy.agency.ui.goods.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.goods.bean.BeGoodsDetails;

public class GoodsDetailsPresenter extends FxtxPresenter {

    public GoodsDetailsPresenter(OnBaseView view) {
        super(view);
    }

    /**
     * 商品详情
     */
    public void httpGetGoodsDetails(String goodsId, String shopId) {
        baseView.showFxDialog();
        addSubscription(apiService.httpGetGoodsDetails(goodsId, userId, shopId),
                new FxSubscriber<BeGoodsDetails>(baseView) {
                    @Override
                    public void onSuccess(BeGoodsDetails t) {
                        baseView.httpSucceed(1, t);
                        // The notes use the shop id from the response, not the shopId argument
                        // passed in.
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
                        baseView.httpSucceedList(1, t.list, 0);
                    }
                });
    }


    /**
     * 收藏商品
     */
    public void httpCollGoods(String shopId, String goodsId) {
        baseView.showFxDialog();
        addSubscription(apiService.collcetUpdate(userId, shopId, goodsId),
                new FxSubscriber(baseView) {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object time) {
                        baseView.httpSucceed(2, "收藏成功");

                    }
                });
    }


}
