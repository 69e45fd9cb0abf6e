/*
 * Binds DigitInputDialog to its view tree: it fills the dialog's goodCounts and tv_title fields
 * and wires four buttons (cancel, confirm, reduce, add) so each click is sent to the dialog's
 * onClick. References to the four buttons are kept so that unbind() can remove their listeners and
 * clear the dialog's fields. Binding happens once in the constructor, and unbind() may be called
 * only once.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class DigitInputDialog_ViewBinding implements Unbinder {
    private DigitInputDialog target;

    private View sureView;
    private View reduceView;
    private View addView;
    private View cancelView;

    public DigitInputDialog_ViewBinding(DigitInputDialog target) {
        // Uses the dialog window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DigitInputDialog_ViewBinding(final DigitInputDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout
        // without these views fails at bind time rather than later.
        target.goodCounts = Utils.findRequiredViewAsType(source, R.id.goodCounts, "field 'goodCounts'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // Kept in a field only so unbind() can detach its listener.
        this.cancelView = Utils.findRequiredView(source, R.id.countEditCancle, "method 'onClick'");

        // Butterknife's debouncing listener ignores a repeat tap that arrives before the previous
        // one has been released, so one quick double tap confirms or steps only once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {//取消
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        this.sureView = Utils.findRequiredView(source, R.id.countEditSure, "method 'onClick'");

        sureView.setOnClickListener(new DebouncingOnClickListener() {//确定
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        this.reduceView = Utils.findRequiredView(source, R.id.countReduce, "method 'onClick'");

        reduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        this.addView = Utils.findRequiredView(source, R.id.countAdd, "method 'onClick'");

        addView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DigitInputDialog target = this.target;
        // A second unbind() fails here instead of dereferencing the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the dialog's bound fields; after this, calls such as init() or show() on the
        // dialog would hit null views.
        target.goodCounts = null;
        target.tv_title = null;

        cancelView.setOnClickListener(null);
        this.cancelView = null;
        sureView.setOnClickListener(null);
        this.sureView = null;
        reduceView.setOnClickListener(null);
        this.reduceView = null;
        addView.setOnClickListener(null);
        this.addView = null;
    }
}
