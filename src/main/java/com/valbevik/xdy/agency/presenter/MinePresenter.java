/*
 * Loads figures for the personal page. Order counts go to MineView.succees, while the service
 * phone, the profit-display setting and the goods-display flag go to MineView.httpSucceed under
 * codes 1, 2 and 3. The base view is used here only for the loading dialog and for the
 * subscribers, so results and progress travel through different views.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.MineBean;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.main.bean.BeOrderNum;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.view.MineView;

public class MinePresenter extends FxtxPresenter {

    /**
     * Receives every result of this presenter and is kept apart from the base view passed to the
     * superclass.
     */
    private MineView mineView;

    public MinePresenter(OnBaseView baseView, MineView mineView) {
        super(baseView);
        this.mineView = mineView;
    }

    /**
     * 获取订单数量
     **/
    public void getOrderCount() {
        // Reads the user ID from UserInfo at call time and sends the fixed argument "0".
        // getClientOrderCount uses the inherited userId instead, and both report to the same
        // succees callback.
        addSubscription(apiService.getOrderCount(UserInfo.getInstance().getUserId(),"0"), new FxSubscriber<BaseEntity<BeOrderNum>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeOrderNum> model) {
                mineView.succees(model.entity);
            }
        });
    }

    /**
     * 获取客户订单数量
     **/
    public void getClientOrderCount() {
        addSubscription(apiService.getClientOrderCount(userId), new FxSubscriber<BaseEntity<BeOrderNum>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeOrderNum> model) {
                mineView.succees(model.entity);
            }
        });
    }

    /**
     * @ Desc 获取公司客服
     */
    public void getPhone() {
        baseView.showFxDialog();
        addSubscription(apiService.getPhone(), new FxSubscriber<BaseDefault>(baseView) {
            // Passes a failed customer-service lookup on to the base subscriber, which reports it
            // to the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onSuccess(BaseDefault model) {
                mineView.httpSucceed(1, model.contactPhone);
            }
        });
    }

    /**
     * @ Desc 获取是否显示我的商品  2
     */
    public void changeGoodsFlag() {
        addSubscription(apiService.changeGoodsFlag(), new FxSubscriber<BaseEntity<BaseDefault>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BaseDefault> model) {
                mineView.httpSucceed(3,model.entity);
            }
        });
    }

    public void getByConfigKey() {
        baseView.showFxDialog();
        // Unless StringUtil.sameStr reports the two fixed strings as the same, the view gets a
        // fresh MineBean under code 2 and no request is sent.
        if(!StringUtil.sameStr("com.valbevik.xdy.csyp","com.valbevik.zsb")){
            mineView.httpSucceed(2,new MineBean());
            return;
        }
        // Otherwise the PROFIT_SHOW_FLAG setting is fetched and reported under the same code 2.
        addSubscription(apiService.getByConfigKey("PROFIT_SHOW_FLAG"), new FxSubscriber<BaseEntity<MineBean>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<MineBean> model) {
                mineView.httpSucceed(2, model.entity);
            }
        });
    }
}
