package com.valbevik.xdy.agency.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.util.BaseUtil;

/**
 * 加载框：转圈加一行提示文字，点外部不关闭。
 */
public class FxProgressDialog extends Dialog {

    private TextView tvMsg;

    public FxProgressDialog(Context context) {
        super(context, R.style.transparentDialog);
        int pad = BaseUtil.dip2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, pad / 2, 0, 0);
        layout.addView(tvMsg);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setTextMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setTextMsg(int resId) {
        tvMsg.setText(resId);
    }
}
