/*
 * Binds IntegralDialog to its view tree: it fills the dialog's RecyclerView and three TextView
 * fields and routes taps on the dismiss text and the close icon to the dialog's onClick. Both
 * clickable views are kept in fields so that unbind() can detach their listeners. unbind() then
 * nulls the dialog's fields and may run only once.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class IntegralDialog_ViewBinding implements Unbinder {
  private IntegralDialog target;

  private View dismissView;

  private View closeView;

  public IntegralDialog_ViewBinding(IntegralDialog target) {
    // Lookups use the dialog window's decor view as their root.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDialog_ViewBinding(final IntegralDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or is not of the expected type.
    target.recycler= Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_add_integral= Utils.findRequiredViewAsType(source, R.id.tv_add_integral, "field 'tv_add_integral'", TextView.class);
    target.tv_continuousDayNum= Utils.findRequiredViewAsType(source, R.id.tv_continuousDayNum, "field 'tv_continuousDayNum'", TextView.class);
    target.tv_add_integral_message= Utils.findRequiredViewAsType(source, R.id.tv_add_integral_message, "field 'tv_add_integral_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
    // The local view variable is reused for the next lookup, so the reference is copied here for
    // unbind().
    dismissView = view;
    // The debouncing listener collapses a rapid double tap into one onClick, so the toast and
    // dismiss run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDialog target = this.target;
    // Calling unbind() twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tv_add_integral = null;
    target.tv_continuousDayNum = null;
    target.tv_add_integral_message = null;

    // Listeners are removed before the references are dropped, so the dialog's views no longer
    // call into it.
    dismissView.setOnClickListener(null);
    dismissView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
