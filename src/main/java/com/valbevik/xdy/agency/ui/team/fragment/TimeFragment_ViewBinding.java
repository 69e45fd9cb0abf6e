/*
 * Binds TimeFragment's fields to views in the inflated layout and sends taps on the hint icon to
 * its onClick, then undoes all of it in unbind. The superclass constructor runs first and its
 * unbind runs last, so the base bindings enclose these. unbind may be called only once, because a
 * second call throws.
 */
package com.valbevik.xdy.agency.ui.team.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class TimeFragment_ViewBinding extends FxFragment_ViewBinding {
  private TimeFragment target;

  private View imgHintView;

  public TimeFragment_ViewBinding(final TimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type, and the
    // error message names the field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_top_left = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tv_top_left'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.tv_thisAddDirectCount = Utils.findRequiredViewAsType(source, R.id.tv_thisAddDirectCount, "field 'tv_thisAddDirectCount'", TextView.class);
    target.tv_thisAddSubordinateCount = Utils.findRequiredViewAsType(source, R.id.tv_thisAddSubordinateCount, "field 'tv_thisAddSubordinateCount'", TextView.class);
    target.tv_lastAddDirectCount = Utils.findRequiredViewAsType(source, R.id.tv_lastAddDirectCount, "field 'tv_lastAddDirectCount'", TextView.class);
    target.tv_lastAddSubordinateCount = Utils.findRequiredViewAsType(source, R.id.tv_lastAddSubordinateCount, "field 'tv_lastAddSubordinateCount'", TextView.class);
    // The hint icon is kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_hint, "method 'onClick'");
    imgHintView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeFragment target = this.target;
    // Clearing target at the start is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.tv_center = null;
    target.tv_top_left = null;
    target.tv_top_right = null;
    target.tv_thisAddDirectCount = null;
    target.tv_thisAddSubordinateCount = null;
    target.tv_lastAddDirectCount = null;
    target.tv_lastAddSubordinateCount = null;

    // Removing the listener means the icon no longer holds the fragment through the anonymous
    // class.
    imgHintView.setOnClickListener(null);
    imgHintView = null;

    super.unbind();
  }
}
