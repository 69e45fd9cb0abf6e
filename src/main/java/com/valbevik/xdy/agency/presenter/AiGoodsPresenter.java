/*
 * Loads goods and shop settings for the voice-goods screen. httpGoods posts a JSON search body and
 * passes the resulting page to AiGoodsView; on failure it reports code 1 to the base view.
 * getSendPrice fetches the shop's delivery prices for the view. It also stores whether online
 * payment is allowed and whether an address must be entered in static AppInfo fields, which other
 * code can read afterwards.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.ui.main.bean.BeCartShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.ui.speech.view.AiGoodsView;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiGoodsPresenter extends FxtxPresenter {
    AiGoodsView goodsView;

    public AiGoodsPresenter(OnBaseView onBaseView, AiGoodsView aiGoodsView) {
        super(onBaseView);
        this.goodsView = aiGoodsView;
    }

    /**
     * 获取列表
     */
    public void httpGoods(String shop_id, String userId, String goodsName, int pager) {
        // 获取商品列表
        JsonObject jsonObject = new JsonObject();
        // The same userId fills both addUserId and customerUserId; saleFlag, goodsType and
        // customerUserType are fixed strings sent on every search.
        jsonObject.addProperty("shopId", shop_id);
        jsonObject.addProperty("addUserId", userId);
        jsonObject.addProperty("pageNum", pager);
        jsonObject.addProperty("goodsName", goodsName);
        jsonObject.addProperty("saleFlag", "1");
        jsonObject.addProperty("goodsType", "0");
        jsonObject.addProperty("customerUserId", userId);
        jsonObject.addProperty("customerUserType", "1");
        // Sent as a UTF-8 JSON body, so the Chinese text in goodsName keeps its encoding.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        addSubscription(apiService.getGoodsDetailInfo(body), new FxSubscriber<BaseList<BeGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeGoods> beans) {
                goodsView.getGoodsList(beans);
            }

            @Override
            public void onFailure(String msg) {
                // Overrides the default failure path without calling super, forwarding the message
                // under code 1.
                baseView.requestError(1, msg);
            }
        });
    }

    /**
     * 获取配置的金额 以及是否允许线上支付
     *
     * @param shopId 商铺id
     * @param userId 用户id
     */
    public void getSendPrice(String shopId,String userId) {
        baseView.showFxDialog();
        addSubscription(apiService.getShopsPrice(shopId,userId), new FxSubscriber<BeCartShop>(baseView) {
            @Override
            public void onSuccess(BeCartShop datas) {
                // 获取 商铺的配送费用
                goodsView.getSendMoney(datas.list);
                // Any non-zero parse result enables payment, so "1" or "2" both set isPay to true,
                // and "0" sets it to false.
                AppInfo.isPay = ParseUtil.parseInt(datas.isOnlinePay) != 0;
                AppInfo.needInputAddress = datas.needInputAddress != 0;

            }

            @Override
            public void onFailure(String msg) {
                // Only closes the dialog; super.onFailure is not called and the view gets no error
                // callback.
                baseView.dismissFxDialog();
            }
        });
    }
}
