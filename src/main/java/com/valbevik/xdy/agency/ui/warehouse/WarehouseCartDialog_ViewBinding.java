/*
 * Binds WarehouseCartDialog's three view fields and three click targets to views found under a
 * source view, and undoes this in unbind. Every click listener forwards to the dialog's single
 * onClick, which tells the views apart by id. All lookups are required, so a missing view makes
 * binding fail.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class WarehouseCartDialog_ViewBinding implements Unbinder {
    private WarehouseCartDialog target;

    private View view2131297485;
    private View view2131297340;
    private View view2131297384;

    public WarehouseCartDialog_ViewBinding(WarehouseCartDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseCartDialog_ViewBinding(final WarehouseCartDialog target, View source) {
        this.target = target;

        target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

        view2131297485 = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap does not fire twice.
        view2131297485.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297340 = Utils.findRequiredView(source, R.id.tv_removeCart, "method 'onClick'");
        view2131297340.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2131297384 = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297384.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WarehouseCartDialog target = this.target;
        // A second unbind fails at once, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_goodsNum = null;
        target.tv_null = null;
        target.recycler = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the dialog.
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
        view2131297340.setOnClickListener(null);
        view2131297340 = null;
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
    }
}
