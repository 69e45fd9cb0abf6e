/*
 * Connects the views of a TimePerformanceListFragment layout to that fragment's fields and routes
 * their clicks to its onClick, which tells them apart by id. The constructor finds each required
 * view, casts it into the field, and for tv_leve, tv_screen_number and tv_screen_time also keeps
 * the view and attaches a debouncing listener. unbind may run only once: it nulls the fragment's
 * fields, removes the listeners through the kept views, and then calls the superclass.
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

public class TimePerformanceListFragment_ViewBinding extends FxFragment_ViewBinding {
    private TimePerformanceListFragment target;

    /**
     * These hold the clickable views independently of the fragment's fields, which unbind nulls
     * before it removes the listeners.
     */
    private View tvLeveView;
    private View tvScreenNumberView;
    private View tvScreenTimeView;

    public TimePerformanceListFragment_ViewBinding(final TimePerformanceListFragment target, View source) {
        // The superclass binds its share before this class binds the fields below.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the message names both the
        // field and the onClick method.
        view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
        target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
        tvLeveView = view;
        // The listener ignores a click that arrives before an earlier click's re-enable is posted
        // back to the main thread, so a double tap cannot start two reloads in onClick.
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
        // These two views need no listener, so they are found and cast in one call and not kept
        // here.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TimePerformanceListFragment target = this.target;
        // Calling unbind twice fails here instead of clearing state that is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_leve = null;
        target.tv_screen_number = null;
        target.tv_screen_time = null;
        target.recycler = null;
        target.refreshLayout = null;

        // The fragment fields are already null at this point, so the listeners are detached
        // through the views kept by this class.
        tvLeveView.setOnClickListener(null);
        tvLeveView = null;
        tvScreenNumberView.setOnClickListener(null);
        tvScreenNumberView = null;
        tvScreenTimeView.setOnClickListener(null);
        tvScreenTimeView = null;

        // The superclass releases its bindings last.
        super.unbind();
    }
}
