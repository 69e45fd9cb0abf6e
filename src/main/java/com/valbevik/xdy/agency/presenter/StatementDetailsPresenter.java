/*
 * Runs three report queries for the inherited userId, each bounded by begin and end times, and
 * passes only the page object of each answer to the base view.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.bean.StatementDetailsPageBean;

public class StatementDetailsPresenter extends FxtxPresenter {
    /** 报表明细 */
    public static final int FLAG = 1;
    public StatementDetailsPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //订单结算列表
    public void statementOrderList(String businessType, int orderStatus, String beginTime, String endTime) {
        // orderStatus is the only numeric filter and is sent as an int; the other filters are
        // strings.
        addSubscription(apiService.statementOrderList(userId, businessType, orderStatus, beginTime, endTime), new FxSubscriber<StatementDetailsPageBean>(baseView) {
            @Override
            public void onSuccess(StatementDetailsPageBean model) {
                // All three queries report with code 1, equal to FLAG, so the code alone does not
                // say which list arrived.
                baseView.httpSucceed(1,model.page);
            }
        });
    }

    //收益明细
    public void earningsOrderList(String cashOut, String beginTime, String endTime) {
        addSubscription(apiService.earningsOrderList(userId, cashOut, beginTime, endTime), new FxSubscriber<StatementDetailsPageBean>(baseView) {
            @Override
            public void onSuccess(StatementDetailsPageBean model) {
                baseView.httpSucceed(1,model.page);
            }
        });
    }

    //支出明细
    public void expendOrderList(String flag, String beginTime, String endTime) {
        addSubscription(apiService.expendOrderList(userId, flag, beginTime, endTime), new FxSubscriber<StatementDetailsPageBean>(baseView) {
            @Override
            public void onSuccess(StatementDetailsPageBean model) {
                baseView.httpSucceed(1,model.page);
            }
        });
    }
}
