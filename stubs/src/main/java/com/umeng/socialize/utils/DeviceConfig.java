/* Stand-in for the Umeng share SDK's DeviceConfig, which is not served: the application context field this app reads. */
package com.umeng.socialize.utils;

import android.content.Context;

/**
 * 应用的 Context。类加载时取当前进程的 Application；UMShareAPI.get 也会补上。
 */
public class DeviceConfig {
    public static Context context = currentApplication();

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
