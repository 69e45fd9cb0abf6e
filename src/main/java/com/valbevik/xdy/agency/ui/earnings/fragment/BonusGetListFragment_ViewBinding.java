/*
 * Binds a BonusGetListFragment to its layout by id: the level, order-time and amount text views,
 * the RecyclerView and the SmartRefreshLayout. Taps on the three text views go to the fragment's
 * single onClick, which switches on the view id. Each lookup is required, so a layout without one
 * of these ids fails when the binding is built. The clickable views are held here so that unbind
 * can detach them. unbind nulls the fragment's fields and listeners before the base binding, and
 * rejects a second call.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BonusGetListFragment_ViewBinding extends FxFragment_ViewBinding {

    /**
     * A null target after unbind is the signal that the bindings were already cleared.
     */
    private BonusGetListFragment target;

    /**
     * These references outlive the fragment's own fields during unbind, so the listeners can be
     * removed after those fields are nulled.
     */
    private View tvLeveView;
    private View tvScreenNumberView;
    private View tvScreenTimeView;

    public BonusGetListFragment_ViewBinding(final BonusGetListFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
        target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        tvLeveView = view;
        // Debouncing drops a tap that follows another too quickly, so a fast double tap cannot
        // start two refreshes or two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_number, "field 'tv_screen_number' and method 'onClick'");
        target.tv_screen_number = Utils.castView(view, R.id.tv_screen_number, "field 'tv_screen_number'", TextView.class);
        tvScreenNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_screen_time, "field 'tv_screen_time' and method 'onClick'");
        target.tv_screen_time = Utils.castView(view, R.id.tv_screen_time, "field 'tv_screen_time'", TextView.class);
        tvScreenTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and refresh layout take no click handler, so they are assigned directly and not
        // kept for unbind.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BonusGetListFragment target = this.target;
        // The local copy lets this method null the field first, so any later call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_leve = null;
        target.tv_screen_number = null;
        target.tv_screen_time = null;
        target.recycler = null;
        target.refreshLayout = null;

        // Each anonymous listener captures the fragment, so clearing it releases that reference
        // from the view.
        tvLeveView.setOnClickListener(null);
        tvLeveView = null;
        tvScreenNumberView.setOnClickListener(null);
        tvScreenNumberView = null;
        tvScreenTimeView.setOnClickListener(null);
        tvScreenTimeView = null;

        // The base binding is released only after this class's fields and listeners.
        super.unbind();
    }
}
