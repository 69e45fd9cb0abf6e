/*
 * Requests the current user's inspection index data and delivers the unwrapped InspectionIndexBean
 * to the view tagged 1. InspectionDataFillPresenter reaches it through delegation.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;

public class InspectionHomePresenter extends FxtxPresenter {

    public InspectionHomePresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void getInspectionIndexData() {
        // Only the current user id is sent; nothing is paged or filtered.
        addSubscription(apiService.getInspectionIndexData(userId), new FxSubscriber<BaseEntity<InspectionIndexBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InspectionIndexBean> baseEntity) {
                baseView.httpSucceed(1, baseEntity.entity);
            }
        });
    }
}
