/*
 * Presenter for the year-end bonus screen. One call loads the bonus summary behind a loading
 * dialog, and another pages through past performance records without a dialog. Results reach the
 * view as code 0 with the entity, or as code 10 with the page list and the isLastPage flag.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.PerformanceBean;
import com.valbevik.xdy.agency.bean.YearBonusBean;

/**
 * 年终奖
 */

public class YearEndBonusPresenter extends FxtxPresenter {
    public YearEndBonusPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //年终奖查询
    public void getYearBonus() {
        baseView.showFxDialog();
        addSubscription(apiService.getYearBonus(userId), new FxSubscriber<BaseEntity<YearBonusBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<YearBonusBean> model) {
                YearEndBonusPresenter.this.baseView.httpSucceed(0, model.entity);
            }
        });
    }

    //年终奖历史业绩
    public void yearHistoryYearAchievement(int pageNum) {
        // pageNum goes to the API unchanged along with the user id, and isLastPage in the reply
        // tells the view whether more pages exist.
        addSubscription(apiService.yearHistoryYearAchievement(userId, pageNum), new FxSubscriber<BaseList<PerformanceBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<PerformanceBean> model) {
                YearEndBonusPresenter.this.baseView.httpSucceedList(10, model.list, model.isLastPage);
            }
        });
    }
}
