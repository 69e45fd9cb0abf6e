package com.valbevik.xdy.agency.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 位密码输入框：隐藏的 EditText 接收输入，6 个格子显示圆点
 */
public class SecurityCodeView extends FrameLayout {

    private static final int LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCompleteListener inputCompleteListener;
    private int lastLength = 0;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, 0xffcccccc);
            box.setBackground(border);
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, height, 1));
            boxes[i] = box;
        }
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < LENGTH; i++)
                    boxes[i].setText(i < length ? "●" : "");
                if (inputCompleteListener != null) {
                    if (length < lastLength)
                        inputCompleteListener.deleteContent(true);
                    else if (length == LENGTH)
                        inputCompleteListener.inputComplete();
                }
                lastLength = length;
            }
        });
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 已输入的内容
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    /**
     * 清空输入
     */
    public void clearEditText() {
        editText.setText("");
    }

    public interface InputCompleteListener {
        /**
         * 输满 6 位
         */
        void inputComplete();

        /**
         * 删除了内容
         */
        void deleteContent(boolean isDelete);
    }
}
