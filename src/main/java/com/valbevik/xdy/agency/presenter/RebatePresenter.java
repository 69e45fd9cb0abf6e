/*
 * Loads the current user's commission summary, a paged list of downline members and one member's
 * commission detail. Summary and detail both return to the view as code 1, so a screen that
 * requests both has to tell them apart by payload type. The list returns as code 400.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.MyRebateBean;
import com.valbevik.xdy.agency.bean.RebateFriendBean;
import com.valbevik.xdy.agency.bean.RebateFriendDetailsBean;

public class RebatePresenter extends FxtxPresenter {

    public RebatePresenter(OnBaseView baseView) {
        super(baseView);
    }

    //获取返佣
    public void getCommissionCount() {
        addSubscription(apiService.getCommissionCount(userId), new FxSubscriber<BaseEntity<MyRebateBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<MyRebateBean> myRebateBean) {
                baseView.httpSucceed(1, myRebateBean.entity);
            }
        });
    }

    //下级列表
    public void getCommissionList(String level, int sort, int sortFlag, String phone, String beginTime, int pageNum) {
        // Convenience overload that fills in the inherited userId, so callers pass only the
        // filters, sort values and page.
        getCommissionList(userId, level, sort, sortFlag, phone, beginTime, pageNum);
    }

    //下级列表
    public void getCommissionList(String userId, String level, int sort, int sortFlag, String phone, String beginTime, int pageNum) {
        // The userId parameter hides the inherited field, so a caller can pass any id instead of
        // the logged-in one; the literal 15 is sent before pageNum on every call.
        addSubscription(apiService.getCommissionList(userId, level, sort, sortFlag, phone, beginTime, 15, pageNum), new FxSubscriber<BaseList<RebateFriendBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<RebateFriendBean> rebateFriendBeanBaseList) {
                baseView.httpSucceedList(400, rebateFriendBeanBaseList.list, rebateFriendBeanBaseList.isLastPage);
            }
        });
    }


    //下级返佣提成
    public void getCommissionDetail(String profitUserId, String commissionLevel) {
        // profitUserId and commissionLevel select the member; the requesting user is the inherited
        // userId.
        addSubscription(apiService.getCommissionDetail(userId, profitUserId, commissionLevel), new FxSubscriber<BaseEntity<RebateFriendDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<RebateFriendDetailsBean> rebateFriendDetailsBeanBaseEntity) {
                baseView.httpSucceed(1, rebateFriendDetailsBeanBaseEntity.entity);
            }
        });
    }

}
