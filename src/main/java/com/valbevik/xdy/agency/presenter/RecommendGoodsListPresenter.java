/*
 * Searches recommended goods by name within one shop, a page at a time. Each page goes to the view
 * with code 205 and its last-page flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

public class RecommendGoodsListPresenter extends FxtxPresenter {

    public RecommendGoodsListPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //获取推荐产品列表
    public void httpGetRecommendGoodsList(String goodsName, int pageNum, String shopId) {
        addSubscription(apiService.httpGetRecommendGoodsList(userId, goodsName, pageNum, shopId), new FxSubscriber<BaseList<BeGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeGoods> model) {
                baseView.httpSucceedList(205, model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String message) {
                // This override only calls super, so failures are handled exactly as in the
                // inherited subscriber.
                super.onFailure(message);
            }
        });
    }
}
