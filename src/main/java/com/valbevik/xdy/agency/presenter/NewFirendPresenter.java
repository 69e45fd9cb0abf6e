/*
 * Backs the new-friends screen: it loads pages of friend applications for the signed-in user,
 * accepts one and deletes one. Each call shows a loading dialog and reads the user id from
 * UserInfo at call time. The list goes to the dedicated NewFriendView. Accept and delete both
 * report the server message through baseView.requestError with tag 1.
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
import com.valbevik.xdy.agency.view.NewFriendView;

public class NewFirendPresenter extends FxtxPresenter {
    private Context activity;
    private NewFriendView newFriendView;

    /**
     * Needs both views, because lists go to newFriendView and messages go to baseView.
     */
    public NewFirendPresenter(OnBaseView baseView, Context context, NewFriendView newFriendView) {
        super(baseView);
        this.activity = context;
        this.newFriendView = newFriendView;
    }

    public void getFriendList(int pageNum) {
        baseView.showFxDialog();
        addSubscription(apiService.getApplList(UserInfo.getInstance().getUserId(), pageNum), new FxSubscriber<BaseList<BeFriend>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeFriend> baseEntity) {
                // The page and its last-page flag go to newFriendView rather than baseView.
                newFriendView.newFriendList(baseEntity.list, baseEntity.isLastPage);
            }
        });
    }

    public void agree(String applyId) {
        baseView.showFxDialog();
        addSubscription(apiService.agreeApply(applyId, UserInfo.getInstance().getUserId(), "1"), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseEntity) {
                baseView.requestError(1, baseEntity.msg);
            }
        });
    }

    public void detele(String id) {
        baseView.showFxDialog();
        // deteleApply takes the user id first and the application id second, the reverse of the
        // order agreeApply uses.
        addSubscription(apiService.deteleApply(UserInfo.getInstance().getUserId(), id), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseEntity) {
                baseView.requestError(1, baseEntity.msg);
            }
        });
    }
}
