/*
 * Drives a points screen with five requests for the current user: points info, sign-in, today's
 * tasks, paged points history and a points exchange. Each success reaches the view with its own
 * tag, 1 through 5, so one view can route them. Only the points-info request overrides failure
 * handling, passing the message to the view through requestError with tag 1. The others keep
 * FxSubscriber's default failure handling.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.IntegralInfoBean;
import com.valbevik.xdy.agency.ui.integral.bean.HistoryBean;
import com.valbevik.xdy.agency.ui.integral.bean.TaskBean;

public class IntegralMainPresenter extends FxtxPresenter {

    public IntegralMainPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void httpGetIntegralInfo() {
        addSubscription(apiService.httpGetIntegralInfo(userId), new FxSubscriber<IntegralInfoBean>(baseView) {
            @Override
            public void onSuccess(IntegralInfoBean integralInfoBean) {
                baseView.httpSucceed(1, integralInfoBean);
            }

            @Override
            public void onFailure(String message) {
                baseView.requestError(1, message);
            }
        });
    }

    public void httpIntegralSignIn(String score) {
        // score is sent as given, and the view receives the whole BaseModel tagged 2.
        addSubscription(apiService.httpSignIn(userId, score), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(2, model);
            }
        });
    }

    public void httpTodayTask() {
        addSubscription(apiService.httpGetTodayTask(userId), new FxSubscriber<BaseList<TaskBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<TaskBean> model) {
                baseView.httpSucceedList(3, model.list, model.isLastPage);
            }
        });
    }

    public void httpGetIntegralHistoryList(int pageNo) {
        // The page size is fixed at 15; pageNo comes from the caller.
        addSubscription(apiService.httpGetIntegralHistoryList(userId, pageNo, 15), new FxSubscriber<BaseList<HistoryBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<HistoryBean> model) {
                baseView.httpSucceedList(4, model.list, model.isLastPage);
            }
        });
    }

    public void httpCreditsExchange() {
        addSubscription(apiService.httpCreditsExchange(userId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The view gets null tagged 5, so it learns only that the exchange succeeded, not
                // what the server returned.
                baseView.httpSucceed(5, null);
            }
        });
    }

}
