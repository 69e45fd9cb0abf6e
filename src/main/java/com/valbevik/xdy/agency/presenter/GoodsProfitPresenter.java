/*
 * Loads profit-difference data for one view: a summary count, paged lists of difference items, and
 * a level list fetched through a LevePresenter created on first use. getDifferenceCount fires the
 * level-list request first, then shows a dialog and requests the count. The view therefore
 * receives two independent results, a list tagged 30 and an entity tagged 210, in whatever order
 * the server answers.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.DifferenceEntityBean;
import com.valbevik.xdy.agency.bean.DifferenceItemBean;

public class GoodsProfitPresenter extends FxtxPresenter {

    /**
     * Null until the first getLeveList call, then reused for every later call; onUnsubscribe
     * checks it for null before using it.
     */
    LevePresenter presenter;

    public GoodsProfitPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void getDifferenceCount() {
        // The three "1" values fill topFlag, minimumFlag and selfFlag of LevePresenter, and the
        // two nulls land in its nodeUserCode and searchKey.
        getLeveList("1", "1", "1", null, null);
        baseView.showFxDialog();
        addSubscription(apiService.getDifferenceCount(userId), new FxSubscriber<BaseEntity<DifferenceEntityBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<DifferenceEntityBean> model) {
                baseView.httpSucceed(210, model.entity);
            }
        });
    }

    /**
     * The field this.userId goes first and the caller's userId parameter second, so the two ids
     * may differ; each page arrives tagged 10 with its last-page flag.
     */
    public void getDifferenceList(String sDate, String eDate, String userId, int sortType, int sortBy, int pageNo) {
        addSubscription(apiService.getDifferenceList(this.userId, sDate, eDate, userId, sortType, sortBy, pageNo), new FxSubscriber<BaseList<DifferenceItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<DifferenceItemBean> model) {
                baseView.httpSucceedList(10, model.list, model.isLastPage);
            }
        });
    }

    public void getLeveList(String topFlag, String minimumFlag, String allFlag, String subordinateFlag, String userId) {
        if (presenter == null) presenter = new LevePresenter(baseView);
        presenter.getLeveList(topFlag, minimumFlag, allFlag, subordinateFlag, userId);
    }

    @Override
    public void onUnsubscribe() {
        // The child presenter holds its own subscriptions, so it is unsubscribed here as well,
        // before this presenter's own.
        if (presenter != null) presenter.onUnsubscribe();
        super.onUnsubscribe();
    }
}
