/*
 * Pages through the current user's friends, looked up by bindMobile, and through the inspection
 * records of a chosen friend. Both requests deliver their page and last-page flag with the same
 * tag 1. The view cannot tell them apart by tag and must track which one it issued.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.InspectionBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;

public class InspectionFriendListPresenter extends FxtxPresenter {

    public InspectionFriendListPresenter(OnBaseView baseView) {
        super(baseView);
    }

    public void getFriendList(String bindMobile, int pageNo) {
        addSubscription(apiService.getFriendList(userId, bindMobile, pageNo), new FxSubscriber<BaseList<TeamMemberItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<TeamMemberItemBean> model) {
                baseView.httpSucceedList(1, model.list, model.isLastPage);
            }
        });
    }

    public void userRecordList(String friendId, int pageNo) {
        // The current user id goes first, then friendId; InspectionListPresenter uses this
        // endpoint with the user's own id in both slots.
        addSubscription(apiService.userRecordList(userId, friendId, pageNo), new FxSubscriber<BaseList<InspectionBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<InspectionBean> model) {
                baseView.httpSucceedList(1, model.list, model.isLastPage);
            }
        });
    }

}
