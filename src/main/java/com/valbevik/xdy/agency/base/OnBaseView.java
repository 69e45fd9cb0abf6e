package com.valbevik.xdy.agency.base;

import java.util.List;

/**
 * 网络请求结果回调给界面的公共接口，FxActivity、FxFragment、MyBaseView 实现它。
 */
public interface OnBaseView {

    /**
     * 请求成功
     *
     * @param flag   请求标识，区分同一界面的不同请求
     * @param object 返回的数据
     */
    void httpSucceed(int flag, Object object);

    /**
     * 列表请求成功
     *
     * @param isLastPag （0代表有下一页，1代表没有下一页）
     */
    void httpSucceedList(int flag, List list, int isLastPag);

    /**
     * 服务器返回失败信息（FxSubscriber 默认以 flag 0 回调）
     */
    void requestError(int flag, String msg);

    /**
     * 请求失败，由 presenter 按自己的 flag 回调
     */
    void httpRequestError(int flag, String msg);

    /**
     * 显示加载框
     */
    void showFxDialog();

    /**
     * 取消加载框
     */
    void dismissFxDialog();

    /**
     * 登录失效，清除用户后重新登录
     */
    void exitLogin(String message);
}
