package com.valbevik.xdy.agency.util;

import android.view.View;

/**
 * 描述：防连点的点击事件，间隔内的重复点击被忽略，有效点击交给 onFxClick
 */
public abstract class OnFxClick implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return;
        }
        // 先记录时间，onFxClick 里再调用 onClick 时会被当作重复点击忽略
        lastClickTime = now;
        onFxClick(v);
    }

    public abstract void onFxClick(View v);
}
