/* Stand-in for Android-PickerView's TimePickerView, which is not served: only the members this app calls. A dialog with Android's DatePicker/TimePicker (as the type asks), limited to the range; confirming reports the picked Date. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * 时间选择器：type 含年/月/日时显示日期，含时/分时显示时间（不选秒）；
 * 点“确定”回调 onTimeSelect(选中的时间, 选择器)。选择器总在自己的对话框里显示，builder 的 decorView 不用。
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final Calendar date = Calendar.getInstance();
    private AlertDialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
    }

    public void show() {
        boolean[] type = builder.type;
        final LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = (type[0] || type[1] || type[2]) ? new DatePicker(builder.context) : null;
        final TimePicker timePicker = (type[3] || type[4]) ? new TimePicker(builder.context) : null;
        if (datePicker != null) {
            if (builder.startDate != null) datePicker.setMinDate(builder.startDate.getTimeInMillis());
            if (builder.endDate != null) datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = (Calendar) date.clone();
                    if (datePicker != null) {
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (timePicker != null) {
                        picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                        picked.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    date.setTimeInMillis(picked.getTimeInMillis());
                    if (builder.listener != null) builder.listener.onTimeSelect(picked.getTime(), content);
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
