package com.valbevik.xdy.agency.base;

import com.valbevik.xdy.agency.base.bean.BaseModel;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求回调：按返回的 code 分发到 onSuccess / onFailure，登录失效时调用 exitLogin，
 * 结束（完成或出错）时调用 onFinish 关闭加载框。
 */
public abstract class FxSubscriber<T> extends Subscriber<T> {

    /**
     * 请求成功
     */
    public static final int CODE_SUCCESS = 200;
    /**
     * 登录失效（token 过期）
     */
    public static final int CODE_TOKEN_INVALID = 401;

    protected OnBaseView baseView;

    /**
     * 请求时附带的数据，回调里取用
     */
    public Object object;

    public FxSubscriber(OnBaseView baseView) {
        this.baseView = baseView;
    }

    public FxSubscriber(OnBaseView baseView, Object object) {
        this.baseView = baseView;
        this.object = object;
    }

    public abstract void onSuccess(T t);

    /**
     * 默认以 flag 0 提示失败信息
     */
    public void onFailure(String msg) {
        if (baseView != null) {
            baseView.requestError(0, msg);
        }
    }

    /**
     * 默认关闭加载框
     */
    public void onFinish() {
        if (baseView != null) {
            baseView.dismissFxDialog();
        }
    }

    @Override
    public void onNext(T t) {
        if (!(t instanceof BaseModel)) {
            onSuccess(t);
            return;
        }
        BaseModel model = (BaseModel) t;
        if (model.code == CODE_SUCCESS) {
            onSuccess(t);
        } else if (model.code == CODE_TOKEN_INVALID) {
            if (baseView != null) {
                baseView.exitLogin(model.msg);
            }
        } else {
            onFailure(model.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof IOException ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
