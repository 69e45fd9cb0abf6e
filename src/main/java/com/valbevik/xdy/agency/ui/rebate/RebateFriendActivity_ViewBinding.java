/*
 * Binds RebateFriendActivity's views by id from a source view and wires three clickable views: the
 * finished and unfinished order rows go to onOrderClick and the remind view goes to onClick. The
 * constructor stores the fields on the activity and keeps the clickable views here. unbind clears
 * the activity's fields, removes the listeners and then calls the base unbind, and may be called
 * only once.
 */
package com.valbevik.xdy.agency.ui.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RebateFriendActivity_ViewBinding extends FxActivity_ViewBinding {
  private RebateFriendActivity target;

  private View llFinishedView;

  private View llUnfinishedView;

  private View remindView;

  public RebateFriendActivity_ViewBinding(RebateFriendActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RebateFriendActivity_ViewBinding(final RebateFriendActivity target, View source) {
    // The base binding runs first, before any field of this class is set.
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws during binding,
    // with the field named in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_addTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tv_addTime'", TextView.class);
    target.tv_registerPrice = Utils.findRequiredViewAsType(source, R.id.tv_registerPrice, "field 'tv_registerPrice'", TextView.class);
    target.tv_orderCount = Utils.findRequiredViewAsType(source, R.id.tv_orderCount, "field 'tv_orderCount'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.tv_inTransitOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_inTransitOrderCount, "field 'tv_inTransitOrderCount'", TextView.class);
    target.tv_totalCommission = Utils.findRequiredViewAsType(source, R.id.tv_totalCommission, "field 'tv_totalCommission'", TextView.class);
    target.tv_directUserCount = Utils.findRequiredViewAsType(source, R.id.tv_directUserCount, "field 'tv_directUserCount'", TextView.class);
    target.tv_intervalUserCount = Utils.findRequiredViewAsType(source, R.id.tv_intervalUserCount, "field 'tv_intervalUserCount'", TextView.class);
    // The activity calls methods on refreshLayout, tab and titleBar without null checks, so they
    // must be bound before its onCreate uses them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Both order rows share onOrderClick, which picks the order type from the clicked view's id;
    // they have no activity field, only the reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_finished, "method 'onOrderClick'");
    llFinishedView = view;
    // Debouncing ignores a second tap that comes too quickly, so a double tap does not open the
    // order list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unfinished, "method 'onOrderClick'");
    llUnfinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick(p0);
      }
    });
    // tv_remind goes to onClick, which launches another app only if it is installed.
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onClick'");
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RebateFriendActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tab = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.img_pic = null;
    target.tv_remark = null;
    target.tv_addTime = null;
    target.tv_registerPrice = null;
    target.tv_orderCount = null;
    target.tv_orderPrice = null;
    target.tv_inTransitOrderCount = null;
    target.tv_totalCommission = null;
    target.tv_directUserCount = null;
    target.tv_intervalUserCount = null;
    target.refreshLayout = null;

    // Each listener is detached before its reference is dropped, since the listeners capture the
    // activity.
    llFinishedView.setOnClickListener(null);
    llFinishedView = null;
    llUnfinishedView.setOnClickListener(null);
    llUnfinishedView = null;
    remindView.setOnClickListener(null);
    remindView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
