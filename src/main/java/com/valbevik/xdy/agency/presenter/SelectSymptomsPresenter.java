package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.SymptomsClassifyBean;

/**
 * The symptom list comes as symptom classes. Results are reported with code 205 and a page flag of
 * 0.
 */
public class SelectSymptomsPresenter extends FxtxPresenter {

    public SelectSymptomsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void allSymptomList() {
        addSubscription(apiService.allSymptomList(), new FxSubscriber<BaseList<SymptomsClassifyBean>>(baseView) {


            @Override
            public void onSuccess(BaseList<SymptomsClassifyBean> model) {
                baseView.httpSucceedList(205, model.list, 0);
            }

        });
    }
}
