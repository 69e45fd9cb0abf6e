/* Stand-in for Android-PickerView's OnTimeSelectListener, which is not served: the callback this app implements. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
