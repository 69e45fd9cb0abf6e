/*
 * Wires ReplenishActivity to its layout. The base class binds its shared views first, then
 * tv_goodsNum is looked up and the tv_sure view gets a debouncing click listener that forwards to
 * onClick. unbind reverses this and can run only once.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BaseListActivity_ViewBinding;

public class ReplenishActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ReplenishActivity target;
    private View view7f090470;

    public ReplenishActivity_ViewBinding(ReplenishActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReplenishActivity_ViewBinding(final ReplenishActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_goodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tv_goodsNum'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplenishActivity target = this.target;
        // A second unbind fails here because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_goodsNum = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
        super.unbind();
    }
}
