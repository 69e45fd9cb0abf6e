/*
 * Callback that receives touch events passed on as MotionEvents.
 */
package com.valbevik.xdy.agency.custom.library.listener;

import android.view.MotionEvent;


public interface OnLoopViewTouchListener {
    void onTouch(MotionEvent event);
}
