/*
 * Serves the order-cashback screen: a cashback total, pages of shared-order cashback, pages of
 * member-spending cashback, and level data fetched through a helper LevePresenter. Requesting the
 * total also triggers the level request, so loading the total starts two calls. The helper is
 * created lazily and shares this presenter's view. onUnsubscribe stops the helper's subscriptions
 * before this presenter's own.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BonusDisburseBean;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.bean.RebateEntityBean;

/**
 * 订单返现
 */
public class OrderReturnPresenter extends FxtxPresenter {

    public OrderReturnPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * Null until getLeveList first runs, then reused by later calls.
     */
    LevePresenter presenter;

    /**
     * 获取返现总数
     */
    public void getRebateCount() {
        // The level request is issued before the dialog and the total request.
        getLeveList();
        baseView.showFxDialog();
        addSubscription(apiService.getRebateCount(userId), new FxSubscriber<BaseEntity<RebateEntityBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<RebateEntityBean> baseEntity) {
                // The total entity is forwarded to the view under tag 210.
                baseView.httpSucceed(210, baseEntity.entity);
            }
        });
    }

    /**
     * 分享订单返现
     */
    public void getRebateList(int rebateFlag, String levelId, String dateStart, String dateEnd, int sortType, int sortFlag, int pageNum) {
        // The filters, date range and sort options are passed through as given, with the dates as
        // strings.
        addSubscription(apiService.getRebateList(userId, rebateFlag, levelId, dateStart, dateEnd, sortType, sortFlag, pageNum), new FxSubscriber<BaseList<OrderReturnItemBean>>(baseView) {

            @Override
            public void onSuccess(BaseList<OrderReturnItemBean> baseEntity) {
                // Shares tag 10 with getExpenditureRebateList.
                baseView.httpSucceedList(10, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

    /**
     * 会员消费返现
     */
    public void getExpenditureRebateList(String levelId, String dateStart, String dateEnd, int sortType, int sortFlag, int pageNum) {
        addSubscription(apiService.getExpenditureRebateList(userId, levelId, dateStart, dateEnd, sortType, sortFlag, pageNum), new FxSubscriber<BaseList<BonusDisburseBean>>(baseView) {

            @Override
            public void onSuccess(BaseList<BonusDisburseBean> baseEntity) {
                baseView.httpSucceedList(10, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

    /***
     * 获取等级数据
     */
    public void getLeveList() {
        if (presenter == null) {
            presenter = new LevePresenter(baseView);
        }
        // The arguments are fixed, so every call asks for the same level data.
        presenter.getLeveList("1", "1", "1", null, null);
    }

    @Override
    public void onUnsubscribe() {
        // The null check covers screens that close before getLeveList ever ran.
        if (presenter != null) {
            presenter.onUnsubscribe();
        }
        // Runs after the helper is stopped, so both presenters' subscriptions are cancelled.
        super.onUnsubscribe();
    }
}
