/*
 * Loads the signed-in user's favorite shops, goods and news items one page at a time, 15 per page,
 * and passes each page with its last-page flag to the shared view through httpSucceedList. The
 * user id is read once in the constructor and reused by all three requests. The shop request sends
 * a JSON body, while the other two pass plain parameters. Goods and news both report with tag 2
 * and override onFailure to call requestError with tag 1. The shop list reports with tag 1 and
 * does not override onFailure.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.MatterItemBean;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.bazaar.bean.BeMarketsShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的
 */
public class MyFavoritePresenter extends FxtxPresenter {

    /**
     * Read once at construction, so this instance keeps sending the id that was signed in when it
     * was built.
     */
    private String userId;

    public MyFavoritePresenter(OnBaseView baseView) {
        super(baseView);
        userId = UserInfo.getInstance().getUserId();
    }

    /**
     * 收藏的店铺列表
     */
    public void httpGetMyFavoriteShopList(int pageNum) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("pageNum", pageNum);
        json.addProperty("pageSize", 15);
        // The JSON object becomes the UTF-8 JSON request body; for example, page 2 sends userId,
        // pageNum 2 and pageSize 15.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addSubscription(apiService.httpGetMyFavoriteShopList(requestBody), new FxSubscriber<BaseList<BeMarketsShop>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeMarketsShop> baseEntity) {
                // Tag 1 marks the shop list for the view, and isLastPage tells it whether another
                // page can be requested.
                baseView.httpSucceedList(1, baseEntity.list, baseEntity.isLastPage);
            }

        });
    }

    /**
     * 收藏的商品列表
     */
    public void httpGetMyFavoriteGoodsList(int pageNum) {
        addSubscription(apiService.httpGetMyFavoriteGoodsList(userId, pageNum, 15), new FxSubscriber<BaseList<BeGoods>>(baseView) {

            @Override
            public void onSuccess(BaseList<BeGoods> baseEntity) {
                baseView.httpSucceedList(2, baseEntity.list, baseEntity.isLastPage);
            }

            @Override
            public void onFailure(String code) {
                // The error code from the subscriber reaches the view through requestError with
                // tag 1.
                baseView.requestError(1, code);
            }
        });
    }

    /**
     * 收藏的资讯列表
     *
     * @param pageNum
     */
    public void httpGetMyFavoriteMatterList(int pageNum) {
        addSubscription(apiService.httpGetMyFavoriteMatterList(userId, pageNum, 15), new FxSubscriber<BaseList<MatterItemBean>>(baseView) {

            @Override
            public void onSuccess(BaseList<MatterItemBean> baseEntity) {
                baseView.httpSucceedList(2, baseEntity.list, baseEntity.isLastPage);
            }

            @Override
            public void onFailure(String code) {
                // Uses the same failure path and tag as the goods list.
                baseView.requestError(1, code);
            }
        });
    }

}
