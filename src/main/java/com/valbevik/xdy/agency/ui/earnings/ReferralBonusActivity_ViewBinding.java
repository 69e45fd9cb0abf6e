package com.valbevik.xdy.agency.ui.earnings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

/**
 * Binds the views of ReferralBonusActivity and wires its clicks, in the form ButterKnife generates.
 */
public class ReferralBonusActivity_ViewBinding extends FxActivity_ViewBinding {
  private ReferralBonusActivity target;
  private View viewTvCalendar;

  @UiThread
  public ReferralBonusActivity_ViewBinding(final ReferralBonusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.tv_center_price = Utils.findRequiredViewAsType(source, R.id.tv_center_price, "field 'tv_center_price'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'onClick'");
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tab = null;
    target.viewPager = null;
    target.tv_calendar = null;
    target.tv_center_price = null;
    target.tv_left = null;
    target.tv_center = null;
    target.tv_right = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;

    super.unbind();
  }
}
