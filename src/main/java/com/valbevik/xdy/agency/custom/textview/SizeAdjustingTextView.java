package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字过长时自动缩小字号以单行显示完整（不超过布局里设置的字号）
 */
public class SizeAdjustingTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;
    private final float maxTextSize;

    public SizeAdjustingTextView(Context context) {
        this(context, null);
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw)
            fitText(w);
    }

    private void fitText(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize == 0)
            return;
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        float size = maxTextSize;
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        paint.setTextSize(size);
        String text = getText().toString();
        while (size > minSize && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != getTextSize())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
