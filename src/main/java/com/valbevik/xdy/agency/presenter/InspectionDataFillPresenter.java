/*
 * Submits a filled inspection form and can load the inspection index data through an
 * InspectionHomePresenter created on first use. createRecord and createRecordFrom both report
 * success tagged 0. The first passes the whole returned InspectionIndexBean while the second
 * passes only its id, so the view must know which one it called. onUnsubscribe releases the child
 * presenter, if one exists, before its own subscriptions.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.InspectionDataFillBean;
import com.valbevik.xdy.agency.bean.InspectionIndexBean;
import com.valbevik.xdy.agency.util.json.GsonUtil;

public class InspectionDataFillPresenter extends FxtxPresenter {

    private InspectionHomePresenter presenter;

    public InspectionDataFillPresenter(OnBaseView baseView) {
        super(baseView);
    }


    public void createRecord(InspectionDataFillBean bean) {
        // The whole bean is serialized into one JSON string with GsonUtil and sent as a single
        // argument.
        addSubscription(apiService.createRecord(new GsonUtil().objectToJson(bean)), new FxSubscriber<BaseEntity<InspectionIndexBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InspectionIndexBean> baseEntity) {
                baseView.httpSucceed(0, baseEntity.entity);
            }
        });
    }

    public void createRecordFrom(InspectionDataFillBean bean) {
        // Sends the form field by field instead of as JSON, with the current user id first and an
        // empty string as the last argument.
        addSubscription(apiService.createRecord(userId, bean.getSymptomListStr(), bean.getUserName(), bean.getWeight(), bean.getHeight(), bean.getSex(), bean.getAge(), bean.getBloodSugar(), bean.getBloodPressure(), bean.getWaist(), ""), new FxSubscriber<BaseEntity<InspectionIndexBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InspectionIndexBean> baseEntity) {
                baseView.httpSucceed(0, baseEntity.entity.getId());
            }
        });
    }

    public void getInspectionIndexData() {
        if (presenter == null)
            presenter = new InspectionHomePresenter(baseView);
        // The result comes from InspectionHomePresenter and arrives on the same view tagged 1.
        presenter.getInspectionIndexData();
    }

    @Override
    public void onUnsubscribe() {
        if (presenter != null)
            presenter.onUnsubscribe();
        super.onUnsubscribe();
    }
}
