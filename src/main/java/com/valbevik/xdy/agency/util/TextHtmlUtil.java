package com.valbevik.xdy.agency.util;

import android.text.Html;
import android.text.TextUtils;

/**
 * 描述：拼接带颜色的文字，如 TextHtmlUtil.create().addTintSection("30", 0xff6060).addSection("/100").getCharSequence()
 */
public class TextHtmlUtil {

    private final StringBuilder html = new StringBuilder();

    public static TextHtmlUtil create() {
        return new TextHtmlUtil();
    }

    /**
     * 普通文字
     */
    public TextHtmlUtil addSection(String text) {
        html.append(TextUtils.htmlEncode(String.valueOf(text)));
        return this;
    }

    /**
     * 着色文字，color 为 RGB（如 0xff6060），透明度不用
     */
    public TextHtmlUtil addTintSection(String text, int color) {
        html.append(String.format("<font color='#%06X'>", color & 0xFFFFFF))
                .append(TextUtils.htmlEncode(String.valueOf(text)))
                .append("</font>");
        return this;
    }

    public CharSequence getCharSequence() {
        return Html.fromHtml(html.toString());
    }
}
