package com.valbevik.xdy.agency.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 描述：常用的 View 动画
 */
public class AnimUtil {

    private static final long DURATION = 300;

    /**
     * 把 view 从当前位置再平移 (x, y)，停在终点
     */
    public static void slideView(View view, float x, float y, long duration) {
        view.animate().translationXBy(x).translationYBy(y).setDuration(duration).start();
    }

    /**
     * 从底部滑入并显示
     */
    public static void moveToViewLocation(View view) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(DURATION);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(anim);
    }

    /**
     * 滑出到底部并隐藏
     */
    public static void moveToViewBottom(final View view) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }

    /**
     * 箭头图标翻转：true 转到 180°，false 转回 0°，停在终点
     */
    public static Animation startAnimation(boolean isOpen) {
        RotateAnimation anim = isOpen
                ? new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                : new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(DURATION);
        anim.setFillAfter(true);
        return anim;
    }
}
