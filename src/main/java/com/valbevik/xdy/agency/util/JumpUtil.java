/*
 * Instance helpers that build an Intent for a target class and start it, from a Context, an
 * Activity or a Fragment, optionally with extras, flags, a request code or a shared-element
 * transition.
 */
package com.valbevik.xdy.agency.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

/**
 * 跳转类  注意：CompatActivity方式的跳转需要对应的Android版本
 */
public class JumpUtil {


    public void gotoMainActivity(Context context) {
    }

    /**
     * 跳到模块
     */
    public void startBaseActivity(Context context, Class classify) {
        // A null bundle and a flag of 0 mean no extras and no flags in the four-argument form.
        startBaseActivity(context, classify, null, 0);
    }

    /**
     * 跳到模块
     */
    public void startBaseActivity(Context context, Class classify, Bundle b) {
        startBaseActivity(context, classify, b, 0);
    }

    /**
     * 跳到模块
     */
    public void startBaseActivity(Context context, Class classify, Bundle b, int flag) {
        Intent intent = new Intent(context, classify);
        // Zero keeps the intent's default flags; a non-zero value replaces them rather than adding
        // to them.
        if (flag != 0) {
            intent.setFlags(flag);
        }
        if (b != null)
            intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 跳到模块
     */
    public void startBaseActivityForResult(Activity context, Class classify, Bundle b, int requestCode) {
        // The application context only names the component; the result still returns to this
        // activity.
        Intent intent = new Intent(context.getApplicationContext(), classify);
        if (b != null)
            intent.putExtras(b);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳到模块
     */
    public void startBaseActivityForResult(Fragment context, Class classify, Bundle b, int requestCode) {
        Intent intent = new Intent(context.getContext(), classify);
        if (b != null)
            intent.putExtras(b);
        // The result is delivered to the fragment's onActivityResult.
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * 升级动画跳转
     *
     * @param acitvity 跳出的界面资源
     * @param intent   要进入的页面
     * @param view     共享元素的view
     * @param viewName 共享元素名称
     */
    @SuppressLint("NewApi")
    public void startTransitionActivity(Activity acitvity, Intent intent, View view, String viewName) {
        // The view's transition name, viewName, is matched in the started activity for a single
        // shared element.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(acitvity, view, viewName);
        Bundle bundle = optionsCompat.toBundle();
        ActivityCompat.startActivity(acitvity, intent, bundle);
    }

    /**
     * 升级动画跳转
     *
     * @param acitvity 跳出的界面资源
     * @param intent   要进入的页面
     * @param viewPair 要淡入淡出的view
     */
    public void startTransitionActivity(Activity acitvity, Intent intent, Pair<View, String>... viewPair) {
        // Each pair couples a view with its transition name, so several elements can animate at
        // once.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(acitvity, viewPair);
        Bundle bundle = optionsCompat.toBundle();
        ActivityCompat.startActivity(acitvity, intent, bundle);
    }
}
