/*
 * Binds a BonusDisburseFragment to its inflated layout: three header text views, a RecyclerView
 * and a SmartRefreshLayout are assigned to the fragment's fields, and taps on the three text views
 * are routed to the fragment's onClick. The constructor looks up each view by id, and ButterKnife
 * throws if a required view is missing. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears the fragment's fields, then the listeners, then the base
 * binding, and throws if it is called a second time.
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

public class BonusDisburseFragment_ViewBinding extends FxFragment_ViewBinding {

    /**
     * Set in the constructor and nulled by unbind; a null value is what marks this binding as
     * already cleared.
     */
    private BonusDisburseFragment target;

    /**
     * The clickable views are kept here as well as in the fragment's fields, so that unbind can
     * still reach them after it nulls the fragment's references.
     */
    private View tvLeveView;
    private View tvScreenNumberView;
    private View tvScreenTimeView;

    public BonusDisburseFragment_ViewBinding(final BonusDisburseFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
        target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        tvLeveView = view;
        // The debouncing listener swallows a rapid second tap, so one quick double tap does not
        // run onClick twice.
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
        // These two views get no listener, so they are only assigned and need no separate
        // reference for unbind.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BonusDisburseFragment target = this.target;
        // target is read into a local and then nulled, so a repeated unbind fails here instead of
        // touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_leve = null;
        target.tv_screen_number = null;
        target.tv_screen_time = null;
        target.recycler = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous class that holds the fragment, so the views
        // no longer keep it reachable.
        tvLeveView.setOnClickListener(null);
        tvLeveView = null;
        tvScreenNumberView.setOnClickListener(null);
        tvScreenNumberView = null;
        tvScreenTimeView.setOnClickListener(null);
        tvScreenTimeView = null;

        // The base binding is cleared last, after this subclass's own fields.
        super.unbind();
    }
}
