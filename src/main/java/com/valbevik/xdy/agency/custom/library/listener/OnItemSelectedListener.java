/*
 * Callback that reports which position and view became selected.
 */
package com.valbevik.xdy.agency.custom.library.listener;

import android.view.View;


public interface OnItemSelectedListener {
    void selected(int position, View view);
}
