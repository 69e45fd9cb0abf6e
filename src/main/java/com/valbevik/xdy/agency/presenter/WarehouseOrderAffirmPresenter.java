/*
 * Presenter for an order-confirmation screen. It loads a default address, hands cart loading and
 * pay-code checks to other presenters, and submits take-goods or change-goods orders. Each request
 * is subscribed with an FxSubscriber bound to the same view. Results return through httpSucceed
 * with a code the view switches on: 1 for the address, 207 for a saved take-goods order and 208
 * for a saved change-goods order.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.WareOrderSubmitBean;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.json.GsonUtil;

/**
 * 订单提交
 */

public class WarehouseOrderAffirmPresenter extends FxtxPresenter {
    public WarehouseOrderAffirmPresenter(OnBaseView baseView) {
        super(baseView);
    }

    //默认地址
    public void getDefaultAdd(String cartType) {
        // Cart type "2" returns before the dialog or the request, so the view gets no code-1
        // callback in that case.
        if (StringUtil.sameStr(cartType, "2")) {//云仓
            return;
        }
        baseView.showFxDialog();
        addSubscription(apiService.getDefault(userId), new FxSubscriber<BaseEntity<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeAdd> model) {
                WarehouseOrderAffirmPresenter.this.baseView.httpSucceed(1, model.entity);
            }
        });
    }

    //获取购物车商品
    public void warehouseCartList(String imId) {
        // Runs through a new MyWarehousePresenter on the same view, so its results arrive with
        // that presenter's codes, not ones defined here.
        new MyWarehousePresenter(baseView).warehouseCartList(imId);
    }

    //保存提货订单
    public void saveTakeGoodsOrder(WareOrderSubmitBean subBean) {
        baseView.showFxDialog();
        // The whole bean is turned into one JSON string by GsonUtil and sent as a single argument.
        addSubscription(apiService.saveTakeGoodsOrder(new GsonUtil().objectToJson(subBean)), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                WarehouseOrderAffirmPresenter.this.baseView.httpSucceed(207, model);
            }
        });
    }

    //保存转商侧订单
    public void saveChangeGoodsOrder(WareOrderSubmitBean subBean) {
        baseView.showFxDialog();
        addSubscription(apiService.saveChangeGoodsOrder(new GsonUtil().objectToJson(subBean)), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                WarehouseOrderAffirmPresenter.this.baseView.httpSucceed(208, model);
            }
        });
    }

    //验证交易密码
    public void checkoutPayCode(String payCode) {
        // Runs through a new PayPasswordPresenter sharing this view.
        new PayPasswordPresenter(baseView).checkoutPayCode(payCode);
    }
}
