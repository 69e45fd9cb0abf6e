/*
 * Binds HelpActivity's fields and click handler under a source view and releases them on unbind.
 * refreshLayout and mTitleBar are looked up by type; the two tab text views are found once, cast
 * into helpLeft and helpRight and given click listeners, and btn only gets a listener, all routed
 * to target.onClick. unbind nulls the four fields, detaches the three listeners and then calls the
 * parent unbind.
 */
package com.valbevik.xdy.agency.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpActivity_ViewBinding extends FxActivity_ViewBinding {
  private HelpActivity target;

  private View viewHelpLeft;

  private View viewHelpRight;

  private View viewBtn;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // One lookup serves both the field and the click binding; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_help_left, "field 'helpLeft' and method 'onClick'");
    target.helpLeft = Utils.castView(view, R.id.tv_help_left, "field 'helpLeft'", TextView.class);
    viewHelpLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_right, "field 'helpRight' and method 'onClick'");
    target.helpRight = Utils.castView(view, R.id.tv_help_right, "field 'helpRight'", TextView.class);
    viewHelpRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn has no field in the activity, so its view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind call fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mTitleBar = null;
    target.helpLeft = null;
    target.helpRight = null;

    viewHelpLeft.setOnClickListener(null);
    viewHelpLeft = null;
    viewHelpRight.setOnClickListener(null);
    viewHelpRight = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;

    // The parent is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
