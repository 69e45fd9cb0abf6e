/*
 * Binds TimeRangeSelectionDialog's views in ButterKnife style. The constructor assigns rl,
 * tv_start and tv_end from the given root and gives the start row, end row and confirm button
 * debounced listeners that forward to the dialog's onClick. unbind nulls the fields and removes
 * the listeners, and it can run only once.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class TimeRangeSelectionDialog_ViewBinding implements Unbinder {
    private TimeRangeSelectionDialog target;

    private View view2131296709;
    private View view2131296684;
    private View view2131297392;

    public TimeRangeSelectionDialog_ViewBinding(TimeRangeSelectionDialog target) {
        // The lookup root is the decor view of the dialog's window, so the content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public TimeRangeSelectionDialog_ViewBinding(final TimeRangeSelectionDialog target, View source) {
        this.target = target;

        View view;
        // rl is the container the pickers attach to, so it must be bound before either picker is
        // built.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        // Each found view is kept in a field only so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end, "method 'onClick'");
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131297392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeRangeSelectionDialog target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.tv_start = null;
        target.tv_end = null;

        // Clearing the listeners drops the anonymous listeners' references to the dialog.
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131297392.setOnClickListener(null);
        view2131297392 = null;
    }
}
