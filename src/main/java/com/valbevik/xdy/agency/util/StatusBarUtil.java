package com.valbevik.xdy.agency.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述：状态栏颜色与字体颜色
 */
public class StatusBarUtil {

    /**
     * 白色状态栏
     */
    public static void initStatusBar(Activity activity, boolean isTranslucent, boolean isDarkFont) {
        initStatusBar(activity, isTranslucent, isDarkFont, Color.WHITE);
    }

    /**
     * @param isTranslucent true 时内容延伸到状态栏下面
     * @param isDarkFont    true 时状态栏文字、图标为深色（用于浅色背景）
     * @param color         状态栏颜色
     */
    public static void initStatusBar(Activity activity, boolean isTranslucent, boolean isDarkFont, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isTranslucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (isDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
