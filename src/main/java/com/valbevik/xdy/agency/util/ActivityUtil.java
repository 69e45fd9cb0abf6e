/*
 * Keeps one shared stack of FxActivity instances, in the order they were registered through
 * addActivity, so any code can look up the top activity or one of a given class and finish groups
 * of them. getInstance hands out the single ActivityUtil, so every caller reads and changes the
 * same activityStack. Each finish-all variant walks the stack, finishes every entry whose class
 * name differs from a kept name (ACTIVITY_MAIN or ACTIVITY_LOGIN), and removes those entries only
 * after the walk. getExplicitIntent is separate from the stack: it turns an implicit intent into
 * one aimed at the first activity that can handle it.
 */
package com.valbevik.xdy.agency.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.valbevik.xdy.agency.base.FxActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Stack;

/**
 * 堆栈管理类
 */
public class ActivityUtil {
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static ActivityUtil activityUtil;
    /**
     * Index 0 holds the oldest registered activity and lastElement the newest, which
     * getCurrentActivity treats as the top.
     */
    private Stack<FxActivity> activityStack;
    /**
     * Compared with getClass().getName() of each stacked activity to decide which entries the
     * finish-all methods keep.
     */
    public static String
            ACTIVITY_LOGIN = "com.valbevik.xdy.agency.ui.login.LoginActivity",
            ACTIVITY_MAIN = "com.valbevik.zaoedian.market.ui.main.MainActivity";

    private ActivityUtil() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    /**
     * Asks the package manager for matching activities, takes the first match, and copies the
     * implicit intent, so extras, action and data carry over, with its component set to that
     * match.
     */
    public static Intent getExplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        PackageManager pm = context.getPackageManager();
        //通过包管理器查找具体能隐式启动此意图的服务意图
        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(implicitIntent, 0);
        //确保列表中包含了一个与之匹配的服务
        if (resolveInfo == null || resolveInfo.size() < 1) {
            Log.e("resolveInfo", "=============================null");
            // Callers must handle null here, which means no installed activity matched the intent.
            return null;
        }
        // 获取含有包名和类名的 组件名对象（获得第一个匹配的）
        ResolveInfo serviceInfo = resolveInfo.get(0);
        //获取包名
        String packageName = serviceInfo.activityInfo.packageName;
        // Ge component name获取类名
        String className = serviceInfo.activityInfo.name;
        //存储包名和类名的组件名称
        ComponentName component = new ComponentName(packageName, className);
        // Create a new intent. Use the old one for extras and such reuse
        //利用一个新的意图用于访问服务，注意使用原始的意图进行数据交换
        Intent explicitIntent = new Intent(implicitIntent);
        //开始设置意图的组件
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * 单例
     */
    public static ActivityUtil getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building an instance.
        if (activityUtil == null) {
            synchronized (ActivityUtil.class) {
                if (activityUtil == null) {
                    activityUtil = new ActivityUtil();
                }
            }
        }
        return activityUtil;
    }

    /**
     * 添加activity到栈中
     */
    public void addActivity(FxActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获得当前栈顶Activity
     */
    public FxActivity getCurrentActivity() {
        FxActivity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            // Returns null when the stack is empty or missing.
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 结束指定的Activity
     */
    public void finishThisActivity(Activity activity) {
        // A null activity is ignored. remove drops only the first equal entry, and finish runs
        // even when the activity was never in the stack.
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // getActivity returns null for an unknown class and finishThisActivity ignores null, so an
        // unknown class finishes nothing.
        finishThisActivity(getActivity(cls));
    }

    /**
     * 根据类名获取Activity
     */
    public FxActivity getActivity(Class<?> cls) {
        FxActivity activity = null;
        if (activityStack != null) {
            // The loop does not break, so with several instances of one class the newest wins;
            // matching is by exact class name, so a subclass instance does not match its parent
            // class.
            for (FxActivity entity : activityStack) {
                if (entity.getClass().getName().equals(cls.getName())) {
                    activity = entity;
                }
            }
        }
        return activity;
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity() {
        // Finishes entries from oldest to newest, then empties the stack.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 结束所有的Activity或者到首页
     */
    public void finishAllActivityOrMaintoCat() {
        // Entries to drop are collected first and removed after the loop, because removing inside
        // a loop bounded by the starting size would shift indices, skip entries and run past the
        // end.
        Stack<FxActivity> temp = new Stack<>();
        temp.clear();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i) && !ACTIVITY_MAIN.equals(activityStack.get(i).getClass().getName())) {
                activityStack.get(i).finish();
                temp.add(activityStack.get(i));
            }
        }
        //必须要这样才能把要移除的项从所有列表中移除
        activityStack.removeAll(temp);
        // Only ACTIVITY_MAIN instances remain here; the oldest are finished until one is left.
        // Example: [Main1, A, Main2] finishes A, then Main1, keeping Main2.
        if (activityStack != null && activityStack.size() > 1) {
            while (activityStack.size() > 1) {
                FxActivity activity = activityStack.remove(0);
                activity.finish();
            }
        }
        // Reflectively calls a public no-argument setCart on the one activity left; any exception
        // from these reflective steps is caught and printed.
        Class clazz = activityStack.get(0).getClass();
        try {
            clazz.newInstance();
            Method mthd = clazz.getMethod("setCart");
            mthd.invoke(activityStack.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束所有的Activity或者到首页
     */
    public void finishAllActivityOrMain() {
        // Same filter as above, but every ACTIVITY_MAIN instance stays and no further call is
        // made.
        Stack<FxActivity> temp = new Stack<>();
        temp.clear();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i) && !ACTIVITY_MAIN.equals(activityStack.get(i).getClass().getName())) {
                activityStack.get(i).finish();
                temp.add(activityStack.get(i));
            }
        }
        //必须要这样才能把要移除的项从所有列表中移除
        activityStack.removeAll(temp);
    }

    /**
     * 结束所有的Activity或者到首页
     */
    public void finishAllActivityOrCurrents() {
        // Body matches finishAllActivityOrMain, so it keeps ACTIVITY_MAIN entries, not the current
        // activity.
        Stack<FxActivity> temp = new Stack<>();
        temp.clear();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i) && !ACTIVITY_MAIN.equals(activityStack.get(i).getClass().getName())) {
                activityStack.get(i).finish();
                temp.add(activityStack.get(i));
            }
        }
        //必须要这样才能把要移除的项从所有列表中移除
        activityStack.removeAll(temp);
    }

    /**
     * 结束所有的Activity或者到登录页
     */
    public void finishAllActivityOrLogin() {
        // Keeps every ACTIVITY_LOGIN instance and finishes all others.
        Stack<FxActivity> temp = new Stack<>();
        temp.clear();
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i) && !ACTIVITY_LOGIN.equals(activityStack.get(i).getClass().getName())) {
                activityStack.get(i).finish();
                temp.add(activityStack.get(i));
            }
        }
        //必须要这样才能把要移除的项从所有列表中移除
        activityStack.removeAll(temp);
    }

}
