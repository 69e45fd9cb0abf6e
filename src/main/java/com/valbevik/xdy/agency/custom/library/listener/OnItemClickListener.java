/*
 * Callback that reports a clicked item's position and its view.
 */
package com.valbevik.xdy.agency.custom.library.listener;

import android.view.View;


public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
