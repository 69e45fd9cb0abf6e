/*
 * Requests lists of shop groups near a latitude/longitude, filtered by a search key and tied to
 * the current user. httpAttentionShopListV2 also sends the selected shop id from AppInfo, shows
 * the progress dialog first, and delivers its list to the base view under code 205.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffcalGroup;

public class FrIndexPreenter extends FxtxPresenter {

    public FrIndexPreenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 通讯录列表
     *
     * @param keySearch
     */
    public void getOffList(String keySearch, String latitude, String longitude) {
        addSubscription(apiService.getOffList(keySearch, UserInfo.getInstance().getUserId(), latitude, longitude), new FxSubscriber<BaseList<BeOffcalGroup>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOffcalGroup> model) {
            }
        });
    }

    /**
     * 通讯录列表
     *
     * @param keySearch
     */
    public void httpAttentionShopListV2(String keySearch, String latitude, String longitude) {
        baseView.showFxDialog();
        // The second argument is always empty. AppInfo.selShopId is read when the request is
        // built, so changing the selection afterwards does not affect a request already sent.
        addSubscription(apiService.httpAttentionShopListV2(keySearch, "", UserInfo.getInstance().getUserId(), latitude, longitude, AppInfo.selShopId), new FxSubscriber<BaseList<BeOffcalGroup>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOffcalGroup> model) {
                baseView.httpSucceedList(205, model.list, model.isLastPage);
            }

        });
    }
}
