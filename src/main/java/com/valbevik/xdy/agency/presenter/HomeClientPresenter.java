/*
 * Backs a home screen: it requests home details, banners, a rolling list and paged shop goods
 * itself. It forwards recommended courses to a CoursePresenter and invitation-code actions to a
 * LocumPresenter, each built on first use and sharing this view. Results reach the view through
 * httpSucceed or httpSucceedList with a numeric tag. Home details and banners both use tag 1 with
 * the same BeHomeList type, so the view cannot tell them apart by tag. onUnsubscribe releases
 * whichever child presenters were created, then its own subscriptions.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.bean.BeHomeGoods;
import com.valbevik.xdy.agency.bean.RollListBean;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.main.bean.BeHomeList;

public class HomeClientPresenter extends FxtxPresenter {

    CoursePresenter coursePresenter;
    LocumPresenter locumPresenter;

    /**
     * Read once from UserInfo in the constructor and used by every request in this class, so a
     * later change of the current user is not picked up by this instance.
     */
    private String userId;

    public HomeClientPresenter(OnBaseView baseView) {
        super(baseView);
        userId = UserInfo.getInstance().getUserId();
    }

    public void httpGetHomeDetails(String shopId) {
        addSubscription(apiService.httpGetHomeDetails(shopId, userId), new FxSubscriber<BeHomeList>(baseView) {
            @Override
            public void onSuccess(BeHomeList model) {
                baseView.httpSucceed(1, model);
            }
        });
    }

    public void getBannerList() {
        addSubscription(apiService.httpGetClientBannerList(userId), new FxSubscriber<BeHomeList>(baseView) {
            @Override
            public void onSuccess(BeHomeList model) {
                baseView.httpSucceed(1, model);
            }
        });
    }

    public void getRollList() {
        addSubscription(apiService.getRollList(userId), new FxSubscriber<BaseList<RollListBean>>(baseView) {
            @Override
            public void onSuccess(BaseList<RollListBean> model) {
                baseView.httpSucceedList(12, model.list, model.isLastPage);
            }
        });
    }

    public void httpGetCityShopGoods(String cat1Id, int pageNo, String rcmdFlag) {
        // The user id fills both the second and third slots, the page size is fixed at 15 and "1"
        // is fixed in the ninth position; the view receives the whole BeHomeGoods tagged 3.
        addSubscription(apiService.httpGetCityShopGoods("", userId, userId, cat1Id, null, pageNo, 15, rcmdFlag, "1", null, null, null), new FxSubscriber<BeHomeGoods>(baseView) {
            @Override
            public void onSuccess(BeHomeGoods model) {
                baseView.httpSucceed(3, model);
            }

            // The empty body means a failed goods request produces no callback to the view from
            // this subscriber.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public void httpGetRecommendList() {
        if (coursePresenter == null) coursePresenter = new CoursePresenter(baseView);
        // The recommendation result reaches this same view from CoursePresenter, with whatever tag
        // that presenter uses.
        coursePresenter.httpGetRecommendList("1", 1, null);
    }

    /**
     * checkInvitationCode and upGradeToTemporary share one LocumPresenter, created by whichever of
     * them runs first.
     */
    public void checkInvitationCode(String code) {
        if (locumPresenter == null)
            locumPresenter = new LocumPresenter(baseView);
        locumPresenter.checkInvitationCode(code);
    }

    public void upGradeToTemporary(String code) {
        if (locumPresenter == null)
            locumPresenter = new LocumPresenter(baseView);
        locumPresenter.upGradeToTemporary(code);
    }

    @Override
    public void onUnsubscribe() {
        if (coursePresenter != null)
            coursePresenter.onUnsubscribe();
        if (locumPresenter != null)
            locumPresenter.onUnsubscribe();
        super.onUnsubscribe();
    }
}
