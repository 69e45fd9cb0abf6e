/*
 * Presenter for take-goods and change-goods history. It fetches paged order lists, deletes an
 * order and changes an order's status, reporting each result to the view by code. Both list
 * queries report code 10 with the page items and the isLastPage flag, so the view cannot tell them
 * apart by code. Code 203 marks a delete and 208 a status change.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.ui.order.bean.BaseOrder;
import com.valbevik.xdy.agency.ui.order.bean.BeOrderList;

/**
 * 提货、转商侧记录
 */

public class WarehouseRecodePresenter extends FxtxPresenter {
    public WarehouseRecodePresenter(OnBaseView baseView) {
        super(baseView);
    }

    //云仓，转商侧记录
    public void getCloudOrderList(int pageNum) {
        // The second argument is passed as null for this query.
        addSubscription(apiService.getCloudOrderList(userId, null, pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOrderList> model) {
                WarehouseRecodePresenter.this.baseView.httpSucceedList(10, model.list, model.isLastPage);
            }
        });
    }

    //云仓，提货商侧记录
    public void getCloudTakeGoodsOrderList(int pageNum) {
        addSubscription(apiService.getCloudTakeGoodsOrderList(userId, pageNum), new FxSubscriber<BaseList<BeOrderList>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOrderList> model) {
                WarehouseRecodePresenter.this.baseView.httpSucceedList(10, model.list, model.isLastPage);
            }
        });
    }

    //删除历史订单
    public void deleteOrder(BaseOrder bean) {
        // The bean goes to the subscriber's constructor, and onSuccess returns the subscriber's
        // object field while the server reply is left unused.
        addSubscription(apiService.deteleOrder(userId, bean.getId()), new FxSubscriber<BaseModel>(baseView, bean) {
            @Override
            public void onSuccess(BaseModel model) {
                WarehouseRecodePresenter.this.baseView.httpSucceed(203, object);
            }
        });
    }

    //修改订单状态
    public void updateOrderStatus(final BaseOrder bean, final int status) {
        baseView.showFxDialog();
        addSubscription(apiService.updateOrderStatus(userId, bean.getId(), status), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The bean is changed only after the server confirms. The int status is stored as
                // its string form, so 3 becomes "3", and that same instance goes to the view.
                bean.setOrderStatus(status + "");
                WarehouseRecodePresenter.this.baseView.httpSucceed(208, bean);
            }
        });
    }
}
