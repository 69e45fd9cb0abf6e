/*
 * Connects IntegralMainActivity's view fields to the views found by ID under a root view, and
 * sends taps on tv_conversion to its onClick. Each lookup uses ButterKnife's required-view
 * helpers, which throw with the named field or method if a view is missing or has the wrong type.
 * unbind undoes the binding: it clears the fields and the listener, then hands off to the base
 * binding.
 */
package com.valbevik.xdy.agency.ui.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMainActivity_ViewBinding extends FxActivity_ViewBinding {
  private IntegralMainActivity target;

  /**
   * This keeps the tv_conversion view so unbind can remove the click listener it set.
   */
  private View view7f09038a;

  public IntegralMainActivity_ViewBinding(IntegralMainActivity target) {
    // The window's decor view is the root for the lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMainActivity_ViewBinding(final IntegralMainActivity target, View source) {
    // The base binding runs first, before this class's own fields are looked up.
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_integral_sum = Utils.findRequiredViewAsType(source, R.id.tv_integral_sum, "field 'tv_integral_sum'", TextView.class);
    target.tv_singIn_explain = Utils.findRequiredViewAsType(source, R.id.tv_singIn_explain, "field 'tv_singIn_explain'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.recyclerSigIn = Utils.findRequiredViewAsType(source, R.id.recycler_sigIn, "field 'recyclerSigIn'", RecyclerView.class);
    target.rlLeft = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    target.rlRight = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.refreshLayoutLeft = Utils.findRequiredViewAsType(source, R.id.refreshLayout_left, "field 'refreshLayoutLeft'", SmartRefreshLayout.class);
    target.refreshLayoutRight = Utils.findRequiredViewAsType(source, R.id.refreshLayout_right, "field 'refreshLayoutRight'", SmartRefreshLayout.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.tvNullLeft = Utils.findRequiredViewAsType(source, R.id.tv_null_left, "field 'tvNullLeft'", TextView.class);
    target.tvNullRight = Utils.findRequiredViewAsType(source, R.id.tv_null_right, "field 'tvNullRight'", TextView.class);
    view7f09038a = Utils.findRequiredView(source, R.id.tv_conversion, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows too soon after the last one, which
    // stops a double tap from running onClick twice.
    view7f09038a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMainActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_integral = null;
    target.tv_integral_sum = null;
    target.tv_singIn_explain = null;
    target.tab = null;
    target.recyclerSigIn = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.refreshLayoutLeft = null;
    target.refreshLayoutRight = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.tvNullLeft = null;
    target.tvNullRight = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    view7f09038a.setOnClickListener(null);
    view7f09038a = null;

    // The base bindings are released last, after this class's own fields are cleared.
    super.unbind();
  }
}
