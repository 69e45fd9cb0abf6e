package com.valbevik.xdy.agency.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valbevik.xdy.agency.R;

/**
 * 自定义布局弹框的基类：构造时加载布局并绑定 @BindView，再调用 initWindow 设置窗口。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layout) {
        super(context, R.style.transparentDialog);
        setContentView(LayoutInflater.from(context).inflate(layout, null));
        // 子类构造函数里 super() 之后就要用到绑定的控件
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * 默认居中，宽度为屏幕的80%
     */
    public void initWindow() {
        initWindow(Gravity.CENTER, 80);
    }

    /**
     * @param gravity 窗口位置
     * @param percent 宽度占屏幕宽度的百分比，超过100按全屏宽
     */
    public void initWindow(int gravity, int percent) {
        Window window = getWindow();
        window.setGravity(gravity);
        Point p = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(p);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Math.min(p.x, p.x * percent / 100);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
