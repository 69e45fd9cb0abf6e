/*
 * Sends agency-upgrade and invitation-code requests for the current user and reports each answer
 * to the view under a fixed numeric code: 210 for a created code, 401 for a checked code, 402 and
 * 404 for the two upgrade calls, and 403 for an agency looked up by phone. Every request goes
 * through addSubscription with the userId held by the base presenter. Level lists are fetched
 * through a LevePresenter that is built on first use and shares this view, and onUnsubscribe
 * cancels that helper's requests before this presenter's own.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.InvitationCodeBean;
import com.valbevik.xdy.agency.bean.TeamMemberItemBean;

public class LocumPresenter extends FxtxPresenter {
    public LocumPresenter(OnBaseView baseView) {
        super(baseView);
    }

    @Override
    public void onUnsubscribe() {
        // The helper exists only after getLeveList has run, hence the null check.
        if(presenter!=null) presenter.onUnsubscribe();
        super.onUnsubscribe();
    }

    /**
     * 获得临时邀请码
     * @param agencyLevel 临时代理级别ID
     */
    public void createInvitationCode(String agencyLevel){
        addSubscription(apiService.createInvitationCode(userId,agencyLevel), new FxSubscriber<BaseEntity<InvitationCodeBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InvitationCodeBean> model) {
                baseView.httpSucceed(210,model.entity);
            }
        });
    }

    /**
     * 校验邀请码 （市级代理，升级到临时代理）
     * @param invitationCode 邀请码
     */
    public void checkInvitationCode(String invitationCode){
        addSubscription(apiService.checkInvitationCode(userId, invitationCode), new FxSubscriber<BaseEntity<InvitationCodeBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InvitationCodeBean> model) {
                baseView.httpSucceed(401,model.entity);
            }

            @Override
            public void onNext(BaseEntity<InvitationCodeBean> model) {
                super.onNext(model);
                // After the base handling runs, a response with code 800 is also pushed to the
                // view as an error carrying the server message.
                if(model.code == 800) baseView.requestError(model.code,model.msg);
            }

            // This override is empty, so a failed check produces no view callback from this
            // subscriber.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 市级代理升级到临时代理
     * @param agencyLevel 临时代理级别ID
     */
    public void upGradeToTemporary(String agencyLevel){
        addSubscription(apiService.upGradeToTemporary(userId,agencyLevel), new FxSubscriber<BaseEntity<InvitationCodeBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<InvitationCodeBean> model) {
                baseView.httpSucceed(402,model.entity);
            }
        });
    }

    /**
     * 获得市级代理信息
     */
    public void getAgencyByPhone(String linkPhone){
        addSubscription(apiService.getAgencyByPhone(userId,linkPhone), new FxSubscriber<BaseEntity<TeamMemberItemBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<TeamMemberItemBean> model) {
                baseView.httpSucceed(403,model.entity);
            }
        });
    }

    /**
     * 市级代理升级到临时代理
     * @param levelId  临时代理级别ID
     * @param agencyId 市级代理Id
     */
    public void agencyToTemporary(String levelId,String agencyId){
        addSubscription(apiService.agencyToTemporary(userId,levelId,agencyId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.httpSucceed(404,model.msg);
            }
        });
    }

    LevePresenter presenter;

    /**
     * 获取临时代理人员级别
     */
    public void getLeveList(){
        // Built on first use and then kept, so repeated calls reuse one helper whose requests
        // onUnsubscribe can cancel.
        if(presenter == null) presenter = new LevePresenter(baseView);
        presenter.getLeveList("0","0","0",null,null);
    }


}
