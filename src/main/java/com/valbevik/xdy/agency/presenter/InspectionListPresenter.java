/*
 * Pages through inspection records and delivers each page and its last-page flag tagged 1.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.InspectionBean;

public class InspectionListPresenter extends FxtxPresenter {

    public InspectionListPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void userRecordList(int pageNo) {
        // The current user id fills both id slots, so the endpoint InspectionFriendListPresenter
        // calls with a friend id here returns the user's own records.
        addSubscription(apiService.userRecordList(userId, userId, pageNo), new FxSubscriber<BaseList<InspectionBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<InspectionBean> model) {
                baseView.httpSucceedList(1, model.list, model.isLastPage);
            }
        });
    }

}
