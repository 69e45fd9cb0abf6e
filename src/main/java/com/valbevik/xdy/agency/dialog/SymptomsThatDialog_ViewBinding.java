/*
 * Binds SymptomsThatDialog's views in ButterKnife style. The constructor looks up tv_explain and
 * the two button views in the given root and attaches debounced click listeners that forward to
 * the dialog's onClick. unbind clears the field and the listeners, and it may run only once.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class SymptomsThatDialog_ViewBinding implements Unbinder {
    private SymptomsThatDialog target;

    private View view2131297135;
    private View view2131297341;

    public SymptomsThatDialog_ViewBinding(SymptomsThatDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SymptomsThatDialog_ViewBinding(final SymptomsThatDialog target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws when the id is absent from the layout, and its message
        // names the field or method that needed it.
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replenish, "method 'onClick'");
        view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SymptomsThatDialog target = this.target;
        // A null target means unbind already ran, so a second call throws before it touches any
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_explain = null;

        // Removing the listeners drops the anonymous listeners' references to the dialog.
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131297341.setOnClickListener(null);
        view2131297341 = null;
    }
}
