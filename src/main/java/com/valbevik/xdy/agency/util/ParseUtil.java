package com.valbevik.xdy.agency.util;

import com.valbevik.xdy.agency.ui.speech.bean.BeVoiceLexicon;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：安全的数字转换与格式化，无法解析时返回 0
 */
public class ParseUtil {

    private static final String CN_NUMBER = "零一二两三四五六七八九";

    public static double parseDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float parseFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 带小数的字符串（如 "2.0"）取整数部分
     */
    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return (int) parseDouble(str);
        }
    }

    public static long parseLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return (long) parseDouble(str);
        }
    }

    /**
     * 金额：四舍五入保留两位小数
     */
    public static double parseMoney(String str) {
        return new BigDecimal(parseDouble(str)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数，如 12.5 -> "12.50"
     */
    public static String format(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String format(String value) {
        return format(parseDouble(value));
    }

    /**
     * 数量：最多一位小数，整数不带小数，如 "2.0" -> "2"，"1.5" -> "1.5"
     */
    public static String format_one(String value) {
        return new DecimalFormat("0.#").format(parseDouble(value));
    }

    /**
     * 从 "商品名+数量" 中取出商品名：去掉最后一段数字及其后的单位
     *
     * @param onlyDigit true 只认阿拉伯数字（手输）；false 还认中文数字（语音）
     * @return 找不到数量或数量在最前面时返回原文
     */
    public static String chinesename(String text, boolean onlyDigit) {
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        int end = -1;
        for (int i = text.length() - 1; i >= 0; i--) {
            if (isNumberChar(text.charAt(i), onlyDigit)) {
                end = i;
                break;
            }
        }
        if (end < 0) {
            return text;
        }
        int start = end;
        while (start > 0 && isNumberChar(text.charAt(start - 1), onlyDigit)) {
            start--;
        }
        // "一斤半"：半 前面隔着单位还有数字时，数量从那段数字开始
        if (text.charAt(start) == '半' && start >= 2 && isNumberChar(text.charAt(start - 2), onlyDigit)) {
            start -= 2;
            while (start > 0 && isNumberChar(text.charAt(start - 1), onlyDigit)) {
                start--;
            }
        }
        return start == 0 ? text : text.substring(0, start);
    }

    private static boolean isNumberChar(char c, boolean onlyDigit) {
        if ((c >= '0' && c <= '9') || c == '.') {
            return true;
        }
        return !onlyDigit && (CN_NUMBER.indexOf(c) >= 0 || "十百千万半".indexOf(c) >= 0);
    }

    /**
     * 数量文字转数字：先取阿拉伯数字，否则按中文数字换算（"三十五"->35，"一斤半"->1.5），没有数量时为 0
     */
    public static float chineseNumber2Int(String text) {
        if (StringUtil.isEmpty(text)) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if ((c >= '0' && c <= '9') || (c == '.' && digits.length() > 0)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        if (digits.length() > 0) {
            return parseFloat(digits.toString());
        }
        float total = 0, section = 0, number = 0;
        for (char c : text.toCharArray()) {
            int n = CN_NUMBER.indexOf(c);
            if (n >= 0) {
                // "两" 与 "二" 同值
                number = n > 2 ? n - 1 : n;
            } else if (c == '十' || c == '百' || c == '千') {
                int unit = c == '十' ? 10 : (c == '百' ? 100 : 1000);
                section += (number == 0 && c == '十' ? 1 : number) * unit;
                number = 0;
            } else if (c == '万') {
                total += (section + number) * 10000;
                section = 0;
                number = 0;
            } else if (c == '半') {
                total += 0.5f;
            }
        }
        return total + section + number;
    }

    /**
     * 用本地语音词库纠正识别结果：把识别词替换成词库里的标准词
     */
    public static String getStrChinese(List<BeVoiceLexicon> list, String text) {
        if (list == null || StringUtil.isEmpty(text)) {
            return text;
        }
        for (BeVoiceLexicon lexicon : list) {
            if (!StringUtil.isEmpty(lexicon.getKeyword()) && lexicon.getReplaceWord() != null) {
                text = text.replace(lexicon.getKeyword(), lexicon.getReplaceWord());
            }
        }
        return text;
    }
}
