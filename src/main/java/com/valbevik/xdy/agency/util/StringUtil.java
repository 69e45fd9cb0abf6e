package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 描述：字符串工具
 */
public class StringUtil {

    /**
     * 空判断：null 或 ""，空格不算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * TextView/EditText 的内容去掉首尾空格后是否为空
     */
    public static boolean isEmptyTv(TextView textView) {
        return textView == null || textView.getText().toString().trim().length() == 0;
    }

    /**
     * 两个字符串是否相同，都为 null 时也算相同
     */
    public static boolean sameStr(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 手机号校验（1开头的11位数字）
     *
     * @param canEmpty 为 true 时空号码也算通过
     */
    public static boolean mobilePhone(String phone, boolean canEmpty) {
        if (isEmpty(phone)) {
            return canEmpty;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }

    /**
     * 按分隔符（按原样，不当正则）拆分成列表
     */
    public static List<String> getStringList(String str, String split) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(split))));
    }

    /**
     * 关键字着色：text 中所有 key 以 color 着色；end 大于 start 时 [start, end) 区间也着色
     */
    public static SpannableString highlight(String text, String key, String color, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int col = Color.parseColor(color);
        if (!isEmpty(key)) {
            int index = span.toString().indexOf(key);
            while (index >= 0) {
                span.setSpan(new ForegroundColorSpan(col), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = span.toString().indexOf(key, index + key.length());
            }
        }
        if (end > start && start >= 0 && end <= span.length()) {
            span.setSpan(new ForegroundColorSpan(col), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 在文字前面加一个图标（如押金标识），图标按原尺寸显示
     */
    public static SpannableString getImageSpanStr(String text, int drawableId, Context context) {
        SpannableString span = new SpannableString("  " + (text == null ? "" : text));
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
