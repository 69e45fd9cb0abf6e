/*
 * Requests the user's current VIP benefits and the benefits of the next level. Each call shows a
 * loading dialog before its request and passes the reply's entity to the view. Both use the userId
 * inherited from FxtxPresenter and report with tag 210.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.VIPEquityBean;
import com.valbevik.xdy.agency.bean.VIPNextPrivilegeBean;

/*
VIP
* */
public class MyVIPPresenter extends FxtxPresenter {

    public MyVIPPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * VIP获取hi店主权益内容
     */
    public void myAgencyLevel() {
        baseView.showFxDialog();
        addSubscription(apiService.myAgencyLevel(userId), new FxSubscriber<BaseEntity<VIPEquityBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<VIPEquityBean> baseEntity) {
                // Only the entity payload is forwarded to the view; the rest of the wrapper is not
                // passed on.
                baseView.httpSucceed(210, baseEntity.entity);
            }
        });
    }

    /**
     * VIP获取即将升级的权益内容
     */
    public void httpGetNextPrivilegeList() {
        baseView.showFxDialog();
        addSubscription(apiService.httpGetNextPrivilegeList(userId), new FxSubscriber<BaseEntity<VIPNextPrivilegeBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<VIPNextPrivilegeBean> baseEntity) {
                // Reports under the same tag 210 as myAgencyLevel.
                baseView.httpSucceed(210, baseEntity.entity);
            }
        });
    }
}
