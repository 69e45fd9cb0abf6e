/*
 * Connects ReturnListFragment to its inflated view. tv_leve, tv_screen_number and tv_screen_time
 * are assigned to the fragment's fields, and each gets a DebouncingOnClickListener that passes the
 * tapped view to onClick; recycler and refreshLayout are only assigned. unbind runs once: it nulls
 * those five fields, removes the three listeners and then calls the superclass unbind.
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

public class ReturnListFragment_ViewBinding extends FxFragment_ViewBinding {
  private ReturnListFragment target;

  /**
   * Kept so unbind can remove the click listeners from the three header views.
   */
  private View tvLeveView;

  private View tvScreenNumberView;

  private View tvScreenTimeView;

  public ReturnListFragment_ViewBinding(final ReturnListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent from the layout; castView also fails if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tv_leve' and method 'onClick'");
    target.tv_leve = Utils.castView(view, R.id.tv_leve, "field 'tv_leve'", TextView.class);
    tvLeveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The raw view is passed, so onClick tells the three headers apart by getId.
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
    // Assigned without listeners; findRequiredViewAsType checks both that the view is present and
    // its type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnListFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leve = null;
    target.tv_screen_number = null;
    target.tv_screen_time = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Listeners are detached so the header views no longer keep the anonymous classes, which
    // reference the fragment.
    tvLeveView.setOnClickListener(null);
    tvLeveView = null;
    tvScreenNumberView.setOnClickListener(null);
    tvScreenNumberView = null;
    tvScreenTimeView.setOnClickListener(null);
    tvScreenTimeView = null;

    super.unbind();
  }
}
