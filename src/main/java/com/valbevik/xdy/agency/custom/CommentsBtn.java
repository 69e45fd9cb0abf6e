package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 评价筛选按钮（全部 / 好评 / 差评）
 */
public class CommentsBtn extends AppCompatTextView {

    public CommentsBtn(Context context) {
        this(context, null);
    }

    public CommentsBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
