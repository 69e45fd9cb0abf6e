/*
 * Serves the commission-purchase order screens: a paged list of orders filtered by profit user,
 * commission level and search key, and the detail of one order. The list reaches the view through
 * httpSucceedList with code 400. The detail goes through httpSucceed with code 0, the same value
 * as FLAG.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

/**
 * <pre>
 * 说    明：佣金购买的订单列表
 * </pre>
 */
public class RebateOrderPresenter extends FxtxPresenter {
    /** 返佣订单详情 */
    public static final int FLAG = 0;

    public RebateOrderPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //佣金订单列表
    public void getCommissionOrderList(String profitUserId, String commissionLevel, String searchKey, int pageNum) {
        // userId is inherited, since this class declares no field of that name; searchKey and
        // pageNum pass through to the request unchanged.
        addSubscription(apiService.getCommissionOrderList(userId, profitUserId, commissionLevel, searchKey, pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOrderList> beOrderList) {
                baseView.httpSucceedList(400, beOrderList.list, beOrderList.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                // Overriding onFailure without super means list failures reach the view only as
                // requestError code 1.
                baseView.requestError(1, msg);
            }
        });
    }

    //佣金订单详情
    public void getCommissionOrderDetail(String profitUserId, String commissionLevel, String orderId) {
        baseView.showFxDialog();
        addSubscription(apiService.getCommissionOrderDetail(userId, profitUserId, commissionLevel, orderId), new FxSubscriber<BaseEntity<BeOrderDetail>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeOrderDetail> beOrderDetail) {
                // The detail request opens the loading dialog, but this handler does not close it
                // itself.
                baseView.httpSucceed(0, beOrderDetail.entity);
            }
        });
    }
}
