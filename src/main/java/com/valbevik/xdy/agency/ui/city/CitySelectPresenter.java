/*
 * Requests the letter-grouped city list for optional coordinates and hands it to the view as
 * httpSucceed(1, model). A loading dialog is shown while the call runs.
 */
package com.valbevik.xdy.agency.ui.city;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.BeCityList;

/**
 * 选择城市
 */
public class CitySelectPresenter extends FxtxPresenter {

    public CitySelectPresenter(OnBaseView _baseView) {
        super(_baseView);
    }

    /**
     * 获取城市列表
     */
    public void getCityList(String lat, String lng) {
        // The dialog is dismissed on both success and error; onError first runs FxSubscriber's
        // default error handling.
        baseView.showFxDialog();
        addSubscription(apiService.letterRegion(lat, lng), new FxSubscriber<BeCityList>(baseView) {
            @Override
            public void onSuccess(BeCityList model) {
                baseView.dismissFxDialog();
                baseView.httpSucceed(1, model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                baseView.dismissFxDialog();
            }
        });
    }
}
