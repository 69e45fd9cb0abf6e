/*
 * Fetches the city list for the given id behind the base view's loading dialog and hands the
 * returned list to SelectAddView.success; failures are left to FxSubscriber on the base view.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BeCity;
import com.valbevik.xdy.agency.view.SelectAddView;

public class SelectAddPerenter extends FxtxPresenter {
    SelectAddView view;

    public SelectAddPerenter(OnBaseView baseView, SelectAddView view) {
        super(baseView);
        this.view = view;
    }

    public void getAdd(String id) {
        baseView.showFxDialog();
        addSubscription(apiService.selectCity(id), new FxSubscriber<BaseList<BeCity>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeCity> model) {
                view.success(model.list);
            }
        });
    }

}
