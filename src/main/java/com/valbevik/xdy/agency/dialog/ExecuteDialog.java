/*
 * Provides an abstract confirm dialog with a title, a container for caller-supplied views, and an
 * affirm button whose action subclasses supply through dialogAffirm(). The setters return this, so
 * a dialog can be set up in one chained expression before it is shown. The cancel icon only
 * dismisses, while affirm dismisses first and then runs dialogAffirm().
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;

import java.util.List;

public abstract class ExecuteDialog extends BaseDialog {

    public abstract void dialogAffirm();

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    public ExecuteDialog(Context context) {
        super(context, R.layout.dialog_execute);
    }

    public ExecuteDialog setAffirmText(String string) {
        tv_affirm.setText(string);
        return this;
    }

    /**
     * Besides setting the text, this forces the title visible.
     */
    public ExecuteDialog setTitleText(CharSequence string) {
        tv_title.setText(string);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces any earlier content; an empty list leaves the container empty but still visible.
     */
    public ExecuteDialog addContentView(List<View> list) {
        ll_container.removeAllViews();
        for (View v : list) {
            ll_container.addView(v);
        }
        ll_container.setVisibility(View.VISIBLE);
        return this;
    }

    @OnClick({R.id.img_cancel, R.id.tv_affirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                dismiss();
                break;
            case R.id.tv_affirm:
                dismiss();
                // Runs after dismiss(), so the subclass action happens with the dialog already
                // closing.
                dialogAffirm();
                break;
        }
    }
}
