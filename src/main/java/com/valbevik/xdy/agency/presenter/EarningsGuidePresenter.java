/*
 * Requests the current user's cumulative profit statistics and passes the entity to the base view
 * under code 1, which matches the FLAG constant.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.EarningsEntityBean;

public class EarningsGuidePresenter extends FxtxPresenter {
    /** 收益统计 */
    public static final int FLAG = 1;


    public EarningsGuidePresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * 业务员-累计数据
     */
    public void profitStatistics() {
        // The progress dialog opens before the request. No callback here closes it, so that is
        // left to FxSubscriber.
        baseView.showFxDialog();
        addSubscription(apiService.profitStatistics3(userId), new FxSubscriber<BaseEntity<EarningsEntityBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<EarningsEntityBean> model) {
                baseView.httpSucceed(1, model.entity);
            }

        });
    }
}
