package com.valbevik.xdy.agency.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 描述：TextWatcher 空实现，按需重写其中的方法
 */
public class FxText implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
