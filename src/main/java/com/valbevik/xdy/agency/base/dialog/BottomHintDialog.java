/*
 * Shows the given text in a dialog pinned to the bottom of the screen at full screen width.
 * Tapping the cancel image or the view with id view closes it.
 */
package com.valbevik.xdy.agency.base.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;

public class BottomHintDialog extends BaseDialog {

    @BindView(R.id.tv)
    TextView tv;

    public BottomHintDialog(Context context, String txt) {
        super(context, R.layout.dialog_bottom_hint);
        // tv is used right after super returns, so the base constructor must already have bound
        // the views of this layout.
        tv.setText(txt);
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        Point p = new Point();
        display.getSize(p);
        params.width = p.x;// 设置dialog宽度为屏幕的  宽
        window.setAttributes(params);
    }


    @OnClick({R.id.img_cancel, R.id.view})
    public void onClick(View view) {
        int id = view.getId();
        // Both ids fall through to the same dismiss.
        switch (id) {
            case R.id.img_cancel:
            case R.id.view:
                dismiss();
        }
    }

}
