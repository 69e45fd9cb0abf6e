package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.ViewHolder;

/**
 * @Description: toast显示的方法
 */
public class ToastUtil {
    /**
     * The view and Toast are cached statically and built from the application Context of the first
     * Context passed in; later calls reuse them.
     */
    private static TextView tvMsg;
    private static Toast toast;

    /**
     * 设置需要的显示的时间
     *
     * @param context
     * @param c
     * @param time
     */
    public static void showToast(Context context, Object c, int time) {
        if (context == null)
            return;
        if (c != null) {
            if (tvMsg == null) {
                ViewHolder holder = ViewHolder.getHolder(context.getApplicationContext(), null, null, R.layout.layout_toast, 0);
                tvMsg = (TextView) holder.getConvertView();
            }
            if (c instanceof String) {
                tvMsg.setText((String) c);
            } else {
                // A non-String value is cast to int and treated as a string resource id, so any
                // other type throws.
                tvMsg.setText((int) c);
            }
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(tvMsg);
            }
            // The duration is applied on every call.
            toast.setDuration(time);
            toast.show();
        }
    }

    /**
     * 设置文字
     *
     * @param c
     */
    public static void showToast(Context context, String c) {
        // 0 is Toast.LENGTH_SHORT.
        showToast(context, c, 0);
    }

    /**
     * 设置文字
     *
     * @param context
     * @param c
     */
    public static void showToast(Context context, int c) {
        showToast(context, c, 0);
    }
}
