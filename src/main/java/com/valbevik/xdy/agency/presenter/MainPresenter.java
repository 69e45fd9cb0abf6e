/*
 * Loads and updates home-screen data: shop follow state, the company logo, the business and cart
 * lists, banner ads and a speech-recognition word list. Each call subscribes through
 * addSubscription and hands its result to the view under a numeric code, with two exceptions.
 * getVoiceLexicon stores its list in the local LitePal database instead, and collcetShop reports
 * nothing. The user and company IDs used by some calls are captured when the presenter is created.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.main.bean.BeBanner;
import com.valbevik.xdy.agency.ui.shop.bean.BeShop;
import com.valbevik.xdy.agency.ui.shop.bean.BeStore;
import com.valbevik.xdy.agency.ui.shop.bean.BeSubShop;
import com.valbevik.xdy.agency.ui.speech.bean.BeVoiceLexicon;
import com.valbevik.xdy.agency.util.SpUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.Date;

import org.litepal.crud.DataSupport;

public class MainPresenter extends FxtxPresenter {

    /**
     * Read once at construction, so later user changes are not seen by httpGetMyShopList or
     * refreshCartV1; collcetShop and foucsOffcal read the user ID from UserInfo on each call
     * instead.
     */
    private String userId = UserInfo.getInstance().getUserId();

    private String companyId = UserInfo.getInstance().getUser().getCompanyId();

    public MainPresenter(OnBaseView baseView) {
        super(baseView);
    }

    /**
     * @ Desc 关注/收藏  1
     */
    public void collcetShop(String shopId) {
        addSubscription(apiService.collcetShopUpdate(UserInfo.getInstance().getUserId(),shopId), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
            }
        });
    }

    /**
     * @ Desc 取消关注  1
     */
    public void foucsOffcal(String shopId) {
        baseView.showFxDialog();
        addSubscription(apiService.focusOffcal(shopId,UserInfo.getInstance().getUserId()), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // A successful unfollow is delivered through requestError with code 0, carrying
                // the server message.
                baseView.requestError(0, model.msg);
            }
        });
    }


    /**
     * @ Desc 获取公司 LOGO  1
     */
    public void getShopInfo(String companyId) {
        baseView.showFxDialog();
        addSubscription(apiService.getShopLogo(companyId), new FxSubscriber<BaseEntity<BeShop>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeShop> model) {
                baseView.httpSucceed(1, model.entity);
            }
        });
    }

    /**
     * @ Desc 获取语音识别词库  1
     */
    public void getVoiceLexicon() {
        addSubscription(apiService.getViiceLexicon(), new FxSubscriber<BaseList<BeVoiceLexicon>>(baseView) {
            @Override
            public void onFailure(String msg) {
            }
            @Override
            public void onSuccess(BaseList<BeVoiceLexicon> model) {
                // The table is cleared first, so the stored list is replaced rather than merged; a
                // null list leaves the table empty.
                DataSupport.deleteAll(BeVoiceLexicon.class);
                if(model.list!=null) DataSupport.saveAll(model.list);
            }
        });
    }


    /**
     * @ Desc 获取我的业务列表接口  1
     */
    public void httpGetMyShopList() {
        addSubscription(apiService.httpGetMyShopList(companyId,userId), new FxSubscriber<BaseList<BeSubShop>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeSubShop> model) {
                baseView.httpSucceedList(205, model.list, model.isLastPage);
            }
        });
    }

    /**
     * @ Desc 获取购物车  1
     */
    public void refreshCartV1() {
        // Without a user ID no cart request is made, and the view gets no callback in that case.
        if(StringUtil.isEmpty(userId)) return;
        addSubscription(apiService.findCartList(userId), new FxSubscriber<BaseList<BeStore>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeStore> model) {
                baseView.httpSucceed(3, model.list);
            }
        });
    }

    //获取 广告 1
    public void getIndexAdvertisingList(){
        addSubscription(apiService.getIndexAdvertisingList(), new FxSubscriber<BaseList<BeBanner>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeBanner> model) {
                // Records when the banners were last fetched successfully; the list is then
                // reported under code 205, the same code httpGetMyShopList uses.
                new SpUtil().setAdblockTime(new Date().getTime());
                baseView.httpSucceedList(205, model.list, model.isLastPage);
            }
        });
    }
}
