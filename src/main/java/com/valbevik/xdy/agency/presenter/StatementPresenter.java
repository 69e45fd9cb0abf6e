/*
 * Fetches report data for the signed-in user from the API service and passes each decoded
 * StatementListBean to the base view. Each method registers its request through addSubscription
 * with the inherited userId, so its lifetime follows the base presenter. Only the success path is
 * overridden, so failures go through FxSubscriber's default handling.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.StatementListBean;

/**
 * 报表
 */

public class StatementPresenter extends FxtxPresenter {
    /** 报表数据 */
    public static final int FLAG = 1;

    public StatementPresenter(OnBaseView view) {
        super(view);
    }

    /**
     * All three report queries hand their result to the view under FLAG, so a screen that
     * issues more than one of them cannot tell the replies apart by flag.
     */
    public void statementList(int orderType, String enterBeginTime, String enterEndTime) {
        // Only the order query takes an orderType; it is forwarded unchanged along with the two
        // entry-time bounds.
        addSubscription(apiService.statementList(userId, orderType, enterBeginTime, enterEndTime), new FxSubscriber<StatementListBean>(baseView) {
            @Override
            public void onSuccess(StatementListBean model) {
                baseView.httpSucceed(FLAG, model);
            }
        });
    }

    /**
     * The earnings and expenditure queries take only the time range and differ from each other
     * just in the service endpoint they call.
     */
    public void earningsList(String enterBeginTime, String enterEndTime) {
        addSubscription(apiService.earningsList(userId, enterBeginTime, enterEndTime), new FxSubscriber<StatementListBean>(baseView) {
            @Override
            public void onSuccess(StatementListBean model) {
                baseView.httpSucceed(FLAG, model);
            }
        });
    }

    public void expendList(String enterBeginTime, String enterEndTime) {
        addSubscription(apiService.expendList(userId, enterBeginTime, enterEndTime), new FxSubscriber<StatementListBean>(baseView) {
            @Override
            public void onSuccess(StatementListBean model) {
                baseView.httpSucceed(FLAG, model);
            }
        });
    }
}
