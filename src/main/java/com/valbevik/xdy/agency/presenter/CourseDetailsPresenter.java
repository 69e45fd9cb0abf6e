/*
 * Fetches one course's details by id and hands the unwrapped entity to the shared base view under
 * request code 1.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.CourseBean;

public class CourseDetailsPresenter extends FxtxPresenter {

    public CourseDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }


    /**
     * 取课堂详情
     */
    public void httpGetCourseDetails(String id) {
        // Only the entity inside the wrapper reaches the view. Failures are reported with the same
        // code 1, so the view tells success from failure by which callback runs, not by the code.
        addSubscription(apiService.httpGetCourseDetails(id), new FxSubscriber<BaseEntity<CourseBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<CourseBean> model) {
                baseView.httpSucceed(1, model.entity);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(1, msg);
            }
        });
    }

}
