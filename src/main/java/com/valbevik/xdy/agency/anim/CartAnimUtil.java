package com.valbevik.xdy.agency.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 描述：加入购物车动画，一个小图标从点击处抛物线飞到购物车
 */
public class CartAnimUtil {

    private static final long DURATION = 500;

    public interface AnimListener {
        /** 动画结束 */
        void stopList();
    }

    /**
     * @param context  需为 Activity，图标画在其 DecorView 上；其他情况或没有终点时直接回调
     * @param resId    飞行图标
     * @param start    起点 View
     * @param end      终点 View（购物车）
     */
    public static void setAnim(Context context, int resId, View start, View end, final AnimListener listener) {
        if (!(context instanceof Activity) || start == null || end == null) {
            listener.stopList();
            return;
        }
        final ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        final ImageView icon = new ImageView(context);
        icon.setImageResource(resId);
        root.addView(icon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        start.getLocationInWindow(startLoc);
        end.getLocationInWindow(endLoc);
        final float startX = startLoc[0] - rootLoc[0] + start.getWidth() / 2f;
        final float startY = startLoc[1] - rootLoc[1] + start.getHeight() / 2f;
        final float endX = endLoc[0] - rootLoc[0] + end.getWidth() / 2f;
        final float endY = endLoc[1] - rootLoc[1] + end.getHeight() / 2f;

        // x 匀速，y 加速下落，合起来是一段抛物线
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                icon.setTranslationX(startX + (endX - startX) * t - icon.getWidth() / 2f);
                icon.setTranslationY(startY + (endY - startY) * t * t - icon.getHeight() / 2f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(icon);
                listener.stopList();
            }
        });
        animator.start();
    }
}
