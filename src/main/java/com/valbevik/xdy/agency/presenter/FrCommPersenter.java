/*
 * Loads and edits the current user's contact list. Both requests read the user id from the
 * UserInfo singleton at call time rather than from the inherited userId. The list result goes to
 * FrCommView with its last-page flag, and a deletion reports the server message to the same view.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.contact.bean.BeFriendGroup;
import com.valbevik.xdy.agency.view.FrCommView;

public class FrCommPersenter extends FxtxPresenter {
    private Context context;
    private FrCommView commView;

    public FrCommPersenter(OnBaseView onBaseView, FrCommView commView, Context context) {
        super(onBaseView);
        this.context = context;
        this.commView = commView;
    }

    /**
     * 通讯录列表
     *
     * @param keySearch
     */
    public void getContantList(String keySearch) {
        // keySearch is sent with the request as a filter. Failures go to the base view under code
        // 1 rather than to FrCommView.
        addSubscription(apiService.getCommList(UserInfo.getInstance().getUserId(), keySearch), new FxSubscriber<BaseList<BeFriendGroup>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeFriendGroup> model) {
                commView.getContant(model.list, model.isLastPage);
            }

            @Override
            public void onFailure(String msg) {
                baseView.requestError(1, msg);
            }
        });
    }

    /**
     * 删除通讯录朋友
     *
     * @param id
     */
    public void deteleContant(String id) {
        // id names the contact to remove. No failure handler is set, so errors are left to
        // FxSubscriber.
        addSubscription(apiService.deteleContact(UserInfo.getInstance().getUserId(), id), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                commView.deteleContant(model.msg);
            }
        });

    }

}
