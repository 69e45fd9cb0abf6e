/*
 * Fetches pages of return applications for the user read at construction. Each page goes to the
 * view as a list with code 205 and its last-page flag, and failures are reported through
 * requestError with code 1.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.OrderSalesReturnBean;
import com.valbevik.xdy.agency.contants.UserInfo;

public class OrderSalesReturnPresenter extends FxtxPresenter {

    /**
     * Read once from the UserInfo singleton when the presenter is built and hides any inherited
     * userId, so every request from this object uses that id.
     */
    private String userId = UserInfo.getInstance().getUserId();

    public OrderSalesReturnPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //退货申请列表
    public void httpDetOrderRefundApply(int pageNum) {
        addSubscription(apiService.httpDetOrderRefundApply(userId, pageNum), new FxSubscriber<BaseList<OrderSalesReturnBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<OrderSalesReturnBean> BeOrderList) {
                baseView.httpSucceedList(205, BeOrderList.list, BeOrderList.isLastPage);
            }

            @Override
            public void onFailure(String message) {
                // Overrides the inherited failure handling without calling super, so only this
                // requestError call reaches the view.
                baseView.requestError(1, message);
            }
        });
    }
}
