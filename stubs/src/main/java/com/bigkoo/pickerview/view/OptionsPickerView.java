/* Stand-in for Android-PickerView's OptionsPickerView, which is not served: only the members this app calls. A dialog with a NumberPicker wheel over the options; confirming reports the picked index. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选项选择器：滚轮列出选项（IPickerViewData 用其文字，其余用 toString），
 * 点“确定”回调 onOptionsSelect(选中下标, 0, 0, 滚轮)。
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> items = new ArrayList<>();
    private int selected;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        this.selected = builder.selectOption;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        if (items == null || items.isEmpty()) return;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        final NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context)
                .setView(wheel)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (d, which) -> {
                    selected = wheel.getValue();
                    if (builder.listener != null) builder.listener.onOptionsSelect(selected, 0, 0, wheel);
                });
        if (builder.titleText != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.titleText);
            int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
            title.setPadding(pad, pad, pad, 0);
            if (builder.titleSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
            b.setCustomTitle(title);
        }
        dialog = b.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
