/*
 * Builds two paged goods-list queries, one by category or search text and one for goods a coupon
 * applies to. Both hand their Observable to getGoodsList, which reports the items and the
 * last-page state to the view under flag 205. The page size is fixed at 15 in both queries.
 */
package com.valbevik.xdy.agency.ui.goods.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import rx.Observable;

public class GoodsListPresenter extends FxtxPresenter {
    /**
     * Read once when the presenter is built; inside this class it hides the inherited userId.
     */
    private String userId = UserInfo.getInstance().getUserId();
    private String shopId = AppInfo.selShopId;

    public GoodsListPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void httpGetClientGoodsList(String listID, String content, String casearch, int pagenum) {
        Observable obser;
        // The user id fills two arguments, and the page size is 15.
        obser = apiService.httpGetCityShopGoods("", userId, userId, null, listID, pagenum, 15, "0", "1"
                , content, casearch, "1");
        getGoodsList(obser);
    }
    public void httpGetCouponShopGoods(int pagenum,String sortType ,String shopId,String couponsId) {
        Observable obser;
        obser = apiService.httpGetCouponShopGoods(userId, userId,pagenum, 15, "0",sortType, shopId , couponsId);
        getGoodsList(obser);
    }

    /**
     * Public so that any query producing a BaseList<BeGoods> can reuse the same delivery. The raw
     * Observable is not type-checked against that element type.
     */
    public void getGoodsList(Observable obser) {
        addSubscription(obser, new FxSubscriber<BaseList<BeGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeGoods> t) {
                baseView.httpSucceedList(205, t.list, t.isLastPage);
            }
        });
    }
}
