package com.valbevik.xdy.agency.util;

import android.content.Context;

/**
 * 描述：屏幕尺寸换算
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return BaseUtil.dip2px(context, dp);
    }
}
