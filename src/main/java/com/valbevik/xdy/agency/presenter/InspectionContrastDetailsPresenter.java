/*
 * Compares two inspection records and posts a reply suggestion on a record detail. The comparison
 * entity reaches the view tagged 1, while a successful suggestion reports only the server's
 * message string tagged 2, so the view tells the two apart by tag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.InspectionContrastBean;

public class InspectionContrastDetailsPresenter extends FxtxPresenter {

    public InspectionContrastDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void recordCompare(String recordId, String compareId) {
        // recordId and compareId pass through unchanged; the view gets model.entity, not the
        // wrapper.
        addSubscription(apiService.recordCompare(recordId, compareId), new FxSubscriber<BaseEntity<InspectionContrastBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InspectionContrastBean> model) {
                baseView.httpSucceed(1, model.entity);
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
        // The current user id is added as the first argument, ahead of the two caller values.
        addSubscription(apiService.releaseSuggest(userId, sugContent, detailId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.httpSucceed(2, baseModel.msg);
            }
        });
    }
}
