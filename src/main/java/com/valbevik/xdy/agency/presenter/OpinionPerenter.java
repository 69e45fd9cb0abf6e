/*
 * Submits feedback text and a contact phone for the signed-in user, showing a loading dialog and
 * passing the server's reply message to OpinionView. The first two request arguments are fixed as
 * "1" and "ANDROID".
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.view.OpinionView;

public class OpinionPerenter extends FxtxPresenter{

    private OpinionView view;

    public OpinionPerenter(OnBaseView baseView,OpinionView view){
        super(baseView);
        this.view = view;
    }

    public void commitOpinion(String content, final Context context, String phone){
        baseView.showFxDialog();
        // The user id is read from UserInfo when the feedback is sent.
        addSubscription(apiService.commitOpinion("1","ANDROID", UserInfo.getInstance().getUserId(),content, phone), new FxSubscriber<BaseModel>(baseView) {

            @Override
            public void onSuccess(final BaseModel baseEntity) {
                // Only the reply message reaches the view.
                view.commitStatus(baseEntity.msg);
            }
        });
    }
}
