/*
 * Fetches one page of the signed-in user's group-booking orders, filtered by a customer user type,
 * and passes the list and last-page flag to the view under tag 205. The user id is read once, when
 * the presenter is built.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.group.bean.BeMyGroupBooking;

/**
 * 我的拼团订单
 */
public class MyGroupBookingPresenter extends FxtxPresenter {

    private String userId;

    public MyGroupBookingPresenter(OnBaseView baseView) {
        super(baseView);
        userId = UserInfo.getInstance().getUserId();
    }

    /**
     * @param customerUserType 用户类型
     * @param pageNum          分页
     */
    public void getMyGroupBookingList(String customerUserType, int pageNum) {
        // No page size is sent with this request, unlike the favorite lists, so the page length is
        // whatever the endpoint returns.
        addSubscription(apiService.getMyGroupBookingList(userId, customerUserType, pageNum), new FxSubscriber<BaseList<BeMyGroupBooking>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeMyGroupBooking> baseEntity) {
                baseView.httpSucceedList(205, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

}
