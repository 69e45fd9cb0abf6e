/*
 * Application subclass that sets up app-wide services. Its static initializer registers default
 * SmartRefreshLayout header and footer factories. onCreate starts the map SDK, LitePal and Glide,
 * records the instance and base context in static fields, and chooses a "CSYP" storage directory
 * for dirPath. Static getters expose these values to the rest of the app.
 */
package com.valbevik.xdy.agency.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.valbevik.xdy.agency.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;

import org.litepal.LitePal;

public class XDYApplication extends Application {
    public static String dirPath;
    public static   XDYApplication instance;

    static {
        // Runs when the class loads, so layouts created afterwards get a white and dark-gray
        // header with translate spinner style and a translate-style footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout ) -> {
            layout.setPrimaryColorsId(android.R.color.white, android.R.color.darker_gray);//全局设置主题颜色
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    public static Activity getActivity() {
        return appActivity;
    }

    private static Activity appActivity;

    public static  XDYApplication getInstance() {
        if (instance == null) {
            synchronized (XDYApplication.class) {
                if (instance == null)
                    instance = new XDYApplication();
            }
        }
        return instance;
    }

    @SuppressLint("WrongThread")
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getBaseContext();
        appActivity = getActivity();
        SDKInitializer.initialize(this);
        LitePal.initialize(this); // litepal
        // From here on, getInstance returns this object.
        instance = this;
        // 初始化Glide
        Glide.with(this);
        // Mounted storage on API 30+ gives the app's external DCIM/CSYP/, on older releases the
        // external root /CSYP/, and otherwise cache/CSYP/; every branch ends with a separator, and
        // the directory is not created here.
        if (StringUtil.sameStr(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= 30) {
                dirPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator +"CSYP" + File.separator;
            } else {
                dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +"CSYP" + "/";
            }
        } else {
            dirPath = getCacheDir().getAbsolutePath() + "/" + "CSYP" + "/";
        }
    }
    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        // Writes the static field, so every reader of dirPath sees the new value.
        XDYApplication.dirPath = dirPath;
    }
    private static Context appContext;

    /**
     * Returns the base context stored during onCreate.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            getInstance().onCreate();
        }
        return appContext;
    }
}
