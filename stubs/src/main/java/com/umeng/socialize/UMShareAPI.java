/* Stand-in for the Umeng share SDK's UMShareAPI, which is not served: only the members this app calls. There is no sign-in service behind it, so each request reports an error through the listener. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

/**
 * 第三方登录入口。没有登录服务：授权和取用户资料都在主线程先回调 onStart，再回调 onError。
 */
public class UMShareAPI {
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (DeviceConfig.context == null) DeviceConfig.context = context.getApplicationContext();
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        fail(platform, ACTION_GET_PROFILE, listener);
    }

    private void fail(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        main.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, action, new UnsupportedOperationException("no sign-in service for " + platform));
        });
    }
}
