/*
 * Loads pages of self-pickup points, either for one shop or for a city and a latitude/longitude,
 * and passes each page to the DeliveryView given at construction. Both methods deliver the whole
 * paged wrapper rather than just its list, so the view reads the items and paging fields itself.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.confirm.bean.BeDelivery;
import com.valbevik.xdy.agency.ui.confirm.view.DeliveryView;

public class DeliveryPresenter extends FxtxPresenter {

    private DeliveryView view;

    public DeliveryPresenter(OnBaseView baseView, DeliveryView view) {
        super(baseView);
        this.view = view;
    }

    /**
     * 取网点自提列表
     */
    public void HttpShopSelfDeliveryPage(int page, String shopId) {
        // There is no onFailure override here, so a failed request leaves the view's list
        // untouched and error handling is left to FxSubscriber.
        addSubscription(apiService.shopSelfDeliveryPage(page, shopId), new FxSubscriber<BaseList<BeDelivery>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeDelivery> model) {
                view.getDeliveryList(model);
            }
        });
    }

    /**
     * 按城市与位置取自提列表
     */
    public void cityShopSelfDeliveryPage(int pageNum, String cityId, double latitude, double longitude) {
        addSubscription(apiService.cityShopSelfDeliveryPage(pageNum, cityId, latitude, longitude), new FxSubscriber<BaseList<BeDelivery>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeDelivery> model) {
                view.getDeliveryList(model);
            }
        });
    }

}
