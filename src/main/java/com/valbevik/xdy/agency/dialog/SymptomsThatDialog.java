/*
 * Shows a centered modal dialog whose explanation text is set through setCancelText and which
 * closes only through its two buttons. onClick routes the cancel button to cancelClick and the
 * replenish button to sureClick, and each of those just dismisses, so a caller changes a button's
 * effect by overriding that method.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;

public class SymptomsThatDialog extends BaseDialog {

    @BindView(R.id.tv_explain)     TextView tv_explain;

    public SymptomsThatDialog(Context mContext) {
        super(mContext, R.layout.dialog_symptoms_that);
        // Outside taps and the back key are both disabled, so the two buttons are the only way
        // out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
    @Override
    public void initWindow() {
        initWindow(Gravity.CENTER, 90);
    }
    public SymptomsThatDialog setCancelText(String cancelText) {
        tv_explain.setText(cancelText);
        return this;
    }
    @OnClick({R.id.tv_cancel, R.id.tv_replenish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                cancelClick();
                break;
            case R.id.tv_replenish://补齐
                sureClick();
                break;
        }
    }
    public void sureClick() {
        dismiss();
    }
    public void cancelClick() {
        dismiss();
    }
}
