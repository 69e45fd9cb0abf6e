/*
 * Sends search, follow and friend requests for one screen and hands the results to two views:
 * paged search results go to the screen-specific view, while loading dialogs and one-off action
 * messages go through the shared base view. Every method first shows the base view's dialog, then
 * registers a call with addSubscription, using the current user's id read from UserInfo at call
 * time. The FxSubscriber built on baseView receives each response.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriend;
import com.valbevik.xdy.agency.ui.contact.bean.BeOffical;
import com.valbevik.xdy.agency.view.SearchOffcalOrFriendView;

public class SearchOffcalOrFriendPreenter extends FxtxPresenter {

    /**
     * Receives the two list results only; the three action methods never touch it.
     */
    SearchOffcalOrFriendView view;

    public SearchOffcalOrFriendPreenter(OnBaseView baseView, SearchOffcalOrFriendView view) {
        super(baseView);
        this.view = view;
    }

    public void getOffcalList(String searchName, int pageNum, String longitude, String latitude, Context context) {
        baseView.showFxDialog();
        addSubscription(apiService.findOffcalList(searchName, UserInfo.getInstance().getUserId(), pageNum, longitude, latitude), new FxSubscriber<BaseList<BeOffical>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeOffical> model) {
                // Forwards the page items together with the server's isLastPage flag, both
                // unchanged.
                view.getOffcalList(model.list, model.isLastPage);
            }
        });
    }

    public void getFriedList(String searchName, int pageNum, Context context) {
        baseView.showFxDialog();
        addSubscription(apiService.findFriedList(searchName, UserInfo.getInstance().getUserId(), pageNum), new FxSubscriber<BaseList<BeFriend>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeFriend> model) {
                view.getFriedList(model.list, model.isLastPage);
            }
        });
    }

    public void unFoucsOffcal(String userId, Context context) {
        baseView.showFxDialog();
        // The current user comes first here and the target second, while focusOffcal and
        // addFindFried take the target first and the current user second.
        addSubscription(apiService.unFocus(UserInfo.getInstance().getUserId(), userId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Success is reported through requestError with code 1 carrying the server's
                // message, the same way in all three action methods.
                baseView.requestError(1, model.msg);
            }
        });
    }

    public void foucsOffcal(String shopId, Context context) {
        baseView.showFxDialog();
        addSubscription(apiService.focusOffcal(shopId, UserInfo.getInstance().getUserId()), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.requestError(1, model.msg);
            }
        });
    }

    public void addFried(String userId, Context context) {
        baseView.showFxDialog();
        addSubscription(apiService.addFindFried(userId, UserInfo.getInstance().getUserId()), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.requestError(1, model.msg);
            }
        });
    }

}
