/*
 * Drives the referral reward screen: a commission summary, paged commission records and paged
 * commission payouts. A summary request also starts a level-list request through a LevePresenter
 * that is created on first use and built with the same view. onUnsubscribe stops that helper
 * before this presenter's own requests. Both paged lists report with code 10, so the view
 * separates them by which method it called.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BonusDisburseBean;
import com.valbevik.xdy.agency.bean.OrderReturnItemBean;
import com.valbevik.xdy.agency.bean.RecommendBean;

/**
 * 功能介绍：推荐奖励
 */
public class ReferralBonusPresenter extends FxtxPresenter {
    /**
     * Null until the first getLeveList call, then kept and reused.
     */
    LevePresenter presenter;

    public ReferralBonusPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //推荐奖励-佣金统计
    public void getRecommendCount() {
        // Starts the level-list request alongside the summary, with the three flags set to "1" and
        // null parent and referrer ids.
        getLeveList("1","1","1",null,null);
        baseView.showFxDialog();
        addSubscription(apiService.getRecommendCount(userId), new FxSubscriber<BaseEntity<RecommendBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<RecommendBean> beans) {
                // The summary arrives as code 210; the LevePresenter making the level-list request
                // was built with this same baseView.
                baseView.httpSucceed(210, beans.entity);
            }
        });
    }

    //推荐奖励-佣金记录
    public void getRecommendList(int top, String commissionType, String beginDate, String endDate, int isDel

            , int sort, int page) {
        // Here isDel comes before sort in the parameters, while getExpenditureRecommendList takes
        // sort before isDel; each method forwards them in its own order.
        addSubscription(apiService.getRecommendList(userId, top, commissionType, beginDate, endDate, isDel, sort, page), new FxSubscriber<BaseList<OrderReturnItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<OrderReturnItemBean> beans) {
                baseView.httpSucceedList(10, beans.list, beans.isLastPage);
            }
        });
    }

    //推荐奖励-彼此佣金支出
    public void getExpenditureRecommendList(String commissionType, String beginDate, String endDate, int sort
            , int isDel, int page) {
        addSubscription(apiService.getExpenditureRecommendList(userId, commissionType, beginDate, endDate, sort,
                isDel, page), new FxSubscriber<BaseList<BonusDisburseBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<BonusDisburseBean> beans) {
                baseView.httpSucceedList(10, beans.list, beans.isLastPage);
            }
        });
    }


    public void getLeveList(String isReconmendFirst,String isNoReconmend,String getAll, String parentId, String referrerId) {
        // Lazy creation means repeated summary loads share one helper instead of building a new
        // one each time.
        if(presenter==null) {
            presenter = new LevePresenter(baseView);
        }
        presenter.getLeveList(isReconmendFirst,isNoReconmend,getAll,parentId,referrerId);

    }

    @Override
    public void onUnsubscribe() {
        if(presenter!=null) {
            presenter.onUnsubscribe();
        }
        super.onUnsubscribe();
    }
}
