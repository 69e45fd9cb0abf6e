package com.valbevik.xdy.agency.ui.team.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

/**
 * Binds the views of TimePerformanceFragment and wires its clicks, in the form ButterKnife generates.
 */
public class TimePerformanceFragment_ViewBinding extends FxFragment_ViewBinding {
  private TimePerformanceFragment target;
  private View viewImgHint;

  @UiThread
  public TimePerformanceFragment_ViewBinding(final TimePerformanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_top_left = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tv_top_left'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    viewImgHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimePerformanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_center = null;
    target.tv_top_left = null;
    target.tv_top_right = null;
    target.viewPager = null;
    target.tab = null;
    viewImgHint.setOnClickListener(null);
    viewImgHint = null;

    super.unbind();
  }
}
