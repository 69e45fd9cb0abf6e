/*
 * Runs a Umeng social login in two steps: OAuth against the chosen platform, then a profile fetch
 * whose result goes to the caller's listener. regToLogin must run first, because it stores the
 * Activity and the UMShareAPI that sendWxLogin and getmShareAPI use.
 */
package com.valbevik.xdy.agency.util;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * @Description:友盟登录
 */

public class UmentLoginUtil {

    private UMShareAPI mShareAPI;
    private Activity context;

    public void regToLogin(Activity context) {
        this.context = context;
        //获取友盟api
        mShareAPI = UMShareAPI.get(context);
    }

    /**
     * 实现友盟登录回调
     *
     * @param umPlatformInfoListener
     */
    public void sendWxLogin(final SHARE_MEDIA platform, final UMAuthListener umPlatformInfoListener) {
        // Only the profile step reaches the caller's listener; if the OAuth step fails or is
        // cancelled, the user sees a toast and the listener is never called.
        mShareAPI.doOauthVerify(context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // 授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                mShareAPI.getPlatformInfo(context, platform, umPlatformInfoListener);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.showToast(context, "登录失败了");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showToast(context, "取消了登录");
            }
        });
    }

    /**
     * Null until regToLogin has been called.
     */
    public UMShareAPI getmShareAPI() {
        return mShareAPI;
    }
}
