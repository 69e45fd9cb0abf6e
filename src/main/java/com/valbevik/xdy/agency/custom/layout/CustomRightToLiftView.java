package com.valbevik.xdy.agency.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 按钮栏：子控件横向排列并靠右对齐
 */
public class CustomRightToLiftView extends LinearLayout {

    public CustomRightToLiftView(Context context) {
        this(context, null);
    }

    public CustomRightToLiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }
}
