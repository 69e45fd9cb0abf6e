package com.valbevik.xdy.agency.listener;

import android.text.Editable;
import android.text.TextWatcher;

public class EditListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Hands over the text as it is after the edit, so overriders see the new value.
        editListener(s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Override point for subclasses; does nothing by default.
     */
    public void editListener(String str){

    }
}
