package com.valbevik.xdy.agency.base;

import com.valbevik.xdy.agency.contants.UserInfo;

import java.util.List;

/**
 * 没有界面的 OnBaseView（适配器、自定义 View 里的 presenter 使用），按需重写回调。
 * 没有 Context，所以不弹加载框也不提示。
 */
public class MyBaseView implements OnBaseView {

    @Override
    public void httpSucceed(int flag, Object object) {
    }

    @Override
    public void httpSucceedList(int flag, List list, int isLastPag) {
    }

    @Override
    public void requestError(int flag, String msg) {
    }

    @Override
    public void httpRequestError(int flag, String msg) {
    }

    @Override
    public void showFxDialog() {
    }

    @Override
    public void dismissFxDialog() {
    }

    /**
     * 没有界面可以跳转登录，只清除本地登录信息
     */
    @Override
    public void exitLogin(String message) {
        UserInfo.getInstance().exitLogin();
    }
}
