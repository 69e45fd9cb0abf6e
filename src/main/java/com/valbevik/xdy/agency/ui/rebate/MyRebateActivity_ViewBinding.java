/*
 * Binds MyRebateActivity's views by id from a source view and routes clicks on four of them to the
 * activity's onOrderClick. The constructor fills the activity's fields and attaches debounced
 * listeners, keeping each clickable view in a private field here. unbind later nulls those
 * activity fields, detaches the listeners and then calls the base unbind, so it may run only once
 * and only after the constructor.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.custom.library.view.LoopRotarySwitchView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRebateActivity_ViewBinding extends FxActivity_ViewBinding {
  private MyRebateActivity target;

  private View earningsView;

  private View timeView;

  private View shareView;

  private View detailsView;

  public MyRebateActivity_ViewBinding(MyRebateActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyRebateActivity_ViewBinding(final MyRebateActivity target, View source) {
    // The base binding runs first, before any field below is set.
    super(target, source);

    this.target = target;

    // Each findRequired call throws if the id is absent or the view has another class, so a layout
    // that drops one of these ids fails here instead of leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.mLoopRotarySwitchView = Utils.findRequiredViewAsType(source, R.id.mLoopRotarySwitchView, "field 'mLoopRotarySwitchView'", LoopRotarySwitchView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tv_totalCommission = Utils.findRequiredViewAsType(source, R.id.tv_totalCommission, "field 'tv_totalCommission'", TextView.class);
    target.tv_intervalCommission = Utils.findRequiredViewAsType(source, R.id.tv_intervalCommission, "field 'tv_intervalCommission'", TextView.class);
    target.tv_directCommission = Utils.findRequiredViewAsType(source, R.id.tv_directCommission, "field 'tv_directCommission'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // tv_earnings and tv_time are both stored on the activity and clickable; their views are also
    // kept here so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tv_earnings' and method 'onOrderClick'");
    target.tv_earnings = Utils.castView(view, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    earningsView = view;
    // A debouncing listener ignores a click that follows too quickly after one already handled;
    // all four clickable views share onOrderClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onOrderClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    // tv_share and tv_details carry only a click handler; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onOrderClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onOrderClick'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRebateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mLoopRotarySwitchView = null;
    target.tab = null;
    target.tv_totalCommission = null;
    target.tv_intervalCommission = null;
    target.tv_directCommission = null;
    target.refreshLayout = null;
    target.tv_earnings = null;
    target.tv_time = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity.
    earningsView.setOnClickListener(null);
    earningsView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
