/*
 * Loads one order's details and changes an order's status, both with a loading dialog and the
 * userId inherited from FxtxPresenter. Replies go to OrderDetailView: getOrderInfo receives the
 * detail entity, and updateOrderStatus receives the server message after a status change.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderDetail;
import com.valbevik.xdy.agency.view.OrderDetailView;

public class OrderDetailPresenter extends FxtxPresenter {
    private OrderDetailView view;

    public OrderDetailPresenter(OnBaseView baseView, OrderDetailView view) {
        super(baseView);
        this.view = view;
    }

    public void getOrderDetail(String orderId) {
        baseView.showFxDialog();
        addSubscription(apiService.getOrderDetail(userId, orderId), new FxSubscriber<BaseEntity<BeOrderDetail>>(baseView) {

            @Override
            public void onSuccess(BaseEntity<BeOrderDetail> baseEntity) {
                view.getOrderInfo(baseEntity.entity);
            }
        });
    }

    /**
     * 订单状态改变
     */
    public void updateOrderStatus(String orderId, int status) {
        baseView.showFxDialog();
        // The detail is not reloaded here; after success the view receives only the server
        // message.
        addSubscription(apiService.updateOrderStatus(userId, orderId, status), new FxSubscriber<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseEntity) {
                view.updateOrderStatus(baseEntity.msg);
            }
        });
    }
}
