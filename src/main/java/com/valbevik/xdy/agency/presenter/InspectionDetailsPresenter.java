/*
 * Loads a single inspection record for the current user and posts a reply suggestion on one of its
 * details. The record entity is delivered tagged 1, and a successful suggestion delivers only the
 * server's message text tagged 2.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;

public class InspectionDetailsPresenter extends FxtxPresenter {

    public InspectionDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void getInspectionRecordDetail(String recordId) {
        // The current user id goes first, then recordId; the view receives the unwrapped entity.
        addSubscription(apiService.getInspectionRecordDetail(userId, recordId), new FxSubscriber<BaseEntity<InspectionIndexBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InspectionIndexBean> baseEntity) {
                baseView.httpSucceed(1, baseEntity.entity);
            }
        });
    }

    /**
     * 回复建议
     *
     * @param sugContent   建议 String
     * @param detailId 问诊要素 String
     */
    public void releaseSuggest(String sugContent, String detailId) {
        // Uses the same endpoint, arguments and tag as
        // InspectionContrastDetailsPresenter.releaseSuggest, with the current user id placed
        // first.
        addSubscription(apiService.releaseSuggest(userId, sugContent, detailId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(2, baseModel.msg);
            }
        });
    }
}
