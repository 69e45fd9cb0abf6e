package com.valbevik.xdy.agency.util;

import android.text.Editable;
import android.widget.EditText;

import com.valbevik.xdy.agency.watcher.FxText;

import java.math.BigDecimal;

/**
 * 描述：金额计算（BigDecimal，避免 double 精度误差）与显示
 */
public class PriceUtil {

    /**
     * 加法，可传多个数
     */
    public static BigDecimal amountAdd(double value, double... values) {
        BigDecimal sum = BigDecimal.valueOf(value);
        for (double v : values) {
            sum = sum.add(BigDecimal.valueOf(v));
        }
        return sum;
    }

    public static BigDecimal amountSubtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2));
    }

    public static BigDecimal amountMultiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2));
    }

    /**
     * 折扣：v1 / v2 * 10，保留一位小数，如 85 / 100 -> "8.5"；v2 为 0 时为 "10"
     */
    public static String amountDivide(double v1, double v2) {
        if (v2 == 0) {
            return "10";
        }
        return BigDecimal.valueOf(v1).multiply(BigDecimal.TEN)
                .divide(BigDecimal.valueOf(v2), 1, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 金额显示："¥" + 两位小数
     */
    public static String formattedAmount(String amount) {
        return "\u00a5" + ParseUtil.format(amount);
    }

    /**
     * 输入框最多两位小数，以 "." 开头时补 "0"
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new FxText() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf(".");
                if (dot == 0) {
                    s.insert(0, "0");
                } else if (dot > 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }
}
