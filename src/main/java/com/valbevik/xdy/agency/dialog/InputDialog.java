/*
 * Adds an editable number field to an FxDialog panel and shows the dialog, clearing the field
 * every time it opens.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.valbevik.xdy.agency.R;

public abstract class InputDialog extends FxDialog {
    public EditText edit;
    private View inflate;
    private String maxValue;

    public InputDialog(Context context) {
        super(context);
    }

    public void showDialog() {
        // The input layout is inflated only once, and only when the panel holds exactly one child;
        // later calls reuse the same edit field.
        if (inflate == null && getPanelView().getChildCount() == 1) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input, null);
            edit = (EditText) inflate.findViewById(R.id.back_number);
            addView(inflate);
        }
        // Clears any earlier entry before each show.
        edit.setText("");
        show();
    }


    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }
}
