/*
 * Binds the three filter headers, the list and the refresh layout of the fragment to its layout
 * views, and routes taps on all three headers to the fragment's single onClick method. The
 * constructor must run after the view is inflated, and unbind reverses every assignment so that
 * the views no longer hold the fragment.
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

public class SpendingRebateFragment_ViewBinding extends FxFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SpendingRebateFragment target;

  /**
   * Each clickable header is kept so that unbind can remove its listener.
   */
  private View view7f090445;

  private View view7f090446;

  private View view7f090447;

  public SpendingRebateFragment_ViewBinding(final SpendingRebateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_screen_1, "field 'tv_screen_1' and method 'onClick'");
    target.tv_screen_1 = Utils.castView(view, R.id.tv_screen_1, "field 'tv_screen_1'", TextView.class);
    view7f090445 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to onClick, so a
    // double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_2, "field 'tv_screen_2' and method 'onClick'");
    target.tv_screen_2 = Utils.castView(view, R.id.tv_screen_2, "field 'tv_screen_2'", TextView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_3, "field 'tv_screen_3' and method 'onClick'");
    target.tv_screen_3 = Utils.castView(view, R.id.tv_screen_3, "field 'tv_screen_3'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are looked up and cast in one step.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpendingRebateFragment target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_screen_1 = null;
    target.tv_screen_2 = null;
    target.tv_screen_3 = null;
    target.recycler = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the reference from each view back to target.
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;

    super.unbind();
  }
}
