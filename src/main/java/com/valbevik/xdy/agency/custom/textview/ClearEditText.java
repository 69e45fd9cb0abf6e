package com.valbevik.xdy.agency.custom.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.valbevik.xdy.agency.custom.textview.intface.NoTextListener;

/**
 * 带清除按钮的输入框：有内容时右侧显示清除图标，点击清空并回调 NoTextListener
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private NoTextListener noTextListener;
    private OnClickListener editOnClick;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null)
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 显示 / 隐藏清除图标
     */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * 点击清除图标、清空内容后回调
     */
    public void setNoTextListener(NoTextListener noTextListener) {
        this.noTextListener = noTextListener;
    }

    /**
     * 点击输入框（清除图标以外）时回调
     */
    public void setEditOnClick(OnClickListener editOnClick) {
        this.editOnClick = editOnClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable end = getCompoundDrawablesRelative()[2];
            boolean onIcon = end != null && event.getX() > getWidth() - getPaddingRight() - end.getBounds().width();
            if (onIcon) {
                setText("");
                if (noTextListener != null)
                    noTextListener.noText();
                return true;
            }
            if (editOnClick != null)
                editOnClick.onClick(this);
        }
        return super.onTouchEvent(event);
    }
}
