/*
 * Drives the order list with two paged list requests, a status change and a delete. The list
 * requests are the regular list and a V2 list. Both report through OrderListView.getOrderList and
 * send failures to baseView.requestError with tag 1. Status change and delete hand back the same
 * order object the caller passed.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;
import com.valbevik.xdy.agency.view.OrderListView;

public class OrderListPresenter extends FxtxPresenter {
    private OrderListView view;

    public OrderListPresenter(OnBaseView baseView, OrderListView view) {
        super(baseView);
        this.view = view;
    }

    /**
     * 获取订单列表
     */
    public void getClientOrderList(String orderStatus, String searchKey, int pageNum) {
        // The user id is read from UserInfo at call time, while updateOrderStatus and deteleOrder
        // use the inherited userId field.
        addSubscription(apiService.getOrderList(UserInfo.getInstance().getUserId(), orderStatus, searchKey, pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeOrderList> baseEntity) {
                view.getOrderList(baseEntity.list, baseEntity.isLastPage);
            }

            @Override
            public void onFailure(String code) {
                baseView.requestError(1, code);
            }
        });
    }

    /**
     * 获取会员分享拼团订单
     */
    public void getOrderList(String orderStatus, String searchKey, int pageNum) {
        // Takes the same parameters and uses the same callbacks as getClientOrderList; only the
        // endpoint, getOrderListV2, differs.
        addSubscription(apiService.getOrderListV2(UserInfo.getInstance().getUserId(), orderStatus, searchKey, pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeOrderList> baseEntity) {
                view.getOrderList(baseEntity.list, baseEntity.isLastPage);
            }

            @Override
            public void onFailure(String code) {
                baseView.requestError(1, code);
            }
        });
    }

    /**
     * 订单状态改变
     */
    public void updateOrderStatus(final BaseOrder order, final int status) {
        baseView.showFxDialog();
        addSubscription(apiService.updateOrderStatus(userId, order.getId(), status), new FxSubscriber<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseEntity) {
                // The local order changes only after the server accepts the request, and the int
                // status is stored as a string, for example 3 becomes "3".
                order.setOrderStatus(String.valueOf(status));
                view.updateOrderStatus(order);
            }
        });
    }

    /**
     * 删除订单
     */
    public void deteleOrder(final BaseOrder order) {
        // The order is handed to FxSubscriber and read back as object in onSuccess, cast to
        // BaseOrder. Unlike updateOrderStatus, no loading dialog is shown first.
        addSubscription(apiService.deteleOrder(userId, order.getId()), new FxSubscriber<BaseModel>(baseView, order) {
            @Override
            public void onSuccess(BaseModel baseEntity) {
                view.deteleOrder((BaseOrder) object);
            }
        });

    }
}
