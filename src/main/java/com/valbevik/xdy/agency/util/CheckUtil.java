/*
 * Small helpers for reading and checking text fields.
 */
package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.widget.TextView;

/**
 * 描述：验证
 */
public class CheckUtil {
    /**
     * 验证EditText是否输入
     */
    public static boolean checkEditText(Context context, TextView... textViews) {
        // A null or empty argument list returns true. Otherwise it stops at the first empty field,
        // shows that field's hint as a toast and returns false; whitespace counts as filled.
        if (textViews != null) {
            for (TextView tv : textViews) {
                if (tv.getText().toString().isEmpty()) {
                    ToastUtil.showToast(context, tv.getHint().toString());
                    return false;
                }
            }
        }
        return true;
    }

    public static String getTextString(TextView textView) {
        if (textView != null) {
            // Trimmed text; a null view gives an empty string.
            return textView.getText().toString().trim();
        }
        return "";
    }
}
