/*
 * Builds styled price text. getAnewString renders a head, a green yuan price split into whole and
 * two-digit parts, and a tail through Html.fromHtml. The shorter overloads pass an empty head or
 * tail. getStrikethrougshSpan strikes through an appended string.
 */
package com.valbevik.xdy.agency.util;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 价格着色
 */
public class SpannedPrice {

    public static Spanned getAnewString(String head, double price, String tail) {
        try {
            // Formatting with "0.00" always yields two decimals, e.g. 12.5 becomes "12.50", split
            // into "12" and "50". The symbols are fixed to '.', whatever the device's locale.
            List<String> listSubString = StringUtil.getStringList(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price), ".");
            // e.g. head "Total ", price 12.5 and tail "" render "Total ¥12.50" with "¥12" and
            // ".50" in green; head and tail go in as raw HTML, so any markup in them is
            // interpreted.
            return Html.fromHtml(String.format("%s<font color='#05a832'>" + "\u00a5" + "%s</font><font color='#05a832'>.%s</font>%s", head, listSubString.get(0), listSubString.get(1), tail));
        } catch (Exception e) {
            // Any exception, such as a split with fewer than two parts, falls back to showing
            // ¥0.00.
            return Html.fromHtml(String.format("%s<font color='#05a832'>" + "\u00a5" + "%s</font><font color='#05a832'>.%s</font>%s", head, "0", "00", tail));
        }
    }

    public static Spanned getAnewString(double price, String text) {
        return getAnewString("", price, text);
    }


    public static Spanned getAnewString(double price) {
        return getAnewString("", price, "");
    }

    public static Spanned getAnewString(String priceStr) {
        return getAnewString("", ParseUtil.parseDouble(priceStr), "");
    }

    public static Spanned getStrikethrougshSpan(String old, String strikethrougshStr) {
        String titleStr = old + strikethrougshStr;
        Spannable spannable = new SpannableString(titleStr);
        // The span covers only the appended text, e.g. old "Now " (4 chars) plus "¥99" marks 4 to
        // 7. INCLUSIVE_EXCLUSIVE extends the strike to text inserted at its start but not at its
        // end.
        spannable.setSpan(new StrikethroughSpan(), old.length(), old.length() + strikethrougshStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
