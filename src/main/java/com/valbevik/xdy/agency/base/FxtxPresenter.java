package com.valbevik.xdy.agency.base;

import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.http.ApiService;
import com.valbevik.xdy.agency.http.AppClient;
import com.valbevik.xdy.agency.http.PresenterFlag;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有接口、回调界面和当前用户，统一管理请求的订阅。
 */
public class FxtxPresenter {

    /**
     * 请求标识（FLAG._1、FLAG.ADD_CART_GOODS_206 ...）；子类可用 int 常量 FLAG 覆盖
     */
    public final PresenterFlag FLAG = new PresenterFlag();

    protected ApiService apiService = AppClient.getApiService();

    protected OnBaseView baseView;

    /**
     * 创建 presenter 时的登录用户id
     */
    protected String userId = UserInfo.getInstance().getUserId();

    private CompositeSubscription mCompositeSubscription;

    public FxtxPresenter(OnBaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * 在 io 线程请求，主线程回调
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * 取消所有未完成的请求（界面销毁时调用）；之后再请求会重新建立订阅
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
