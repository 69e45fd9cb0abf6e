/*
 * Connects views from an inflated layout to a TimeMemberListFragment's fields and sends their
 * clicks back to it, using ButterKnife's Utils helpers. The constructor finds each required view
 * by id and casts it into the matching fragment field. For the three text views it also keeps the
 * view here and attaches a debouncing listener that calls the fragment's onClick. unbind may run
 * only once: it nulls the fragment's fields, detaches the listeners, and then lets the superclass
 * release its own bindings.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeMemberListFragment_ViewBinding extends FxFragment_ViewBinding {
    private TimeMemberListFragment target;

    /**
     * These are kept here, apart from the fragment's fields, so unbind can still reach the views
     * and remove their listeners after those fields are nulled.
     */
    private View tvLeveView;
    private View tvScreenNumberView;
    private View tvScreenTimeView;

    public TimeMemberListFragment_ViewBinding(final TimeMemberListFragment target, View source) {
        // The superclass binds its share before this class binds the fields below.
        super(target, source);
        this.target = target;

        View view;
        // If the layout has no tv_leve, findRequiredView throws, and the message names both the
        // field and the onClick method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
        target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        tvLeveView = view;
        // DebouncingOnClickListener ignores any click that arrives before an earlier click's
        // re-enable has been posted back to the main thread, so a fast double tap calls onClick
        // only once.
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
        // recycler and refreshLayout get no listener, so each is found and cast in one step and
        // not kept here.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TimeMemberListFragment target = this.target;
        // A second unbind call fails here instead of working on state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_leve = null;
        target.tv_screen_number = null;
        target.tv_screen_time = null;
        target.recycler = null;
        target.refreshLayout = null;

        // The listeners are removed through the views kept here, because the fragment's own fields
        // were nulled just above.
        tvLeveView.setOnClickListener(null);
        tvLeveView = null;
        tvScreenNumberView.setOnClickListener(null);
        tvScreenNumberView = null;
        tvScreenTimeView.setOnClickListener(null);
        tvScreenTimeView = null;

        // Superclass cleanup runs last, after this class's bindings are gone.
        super.unbind();
    }
}
