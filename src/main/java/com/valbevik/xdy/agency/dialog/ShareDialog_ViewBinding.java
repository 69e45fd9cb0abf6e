/*
 * Wires ShareDialog's four clickable views to its onClick and onClickShare handlers and removes
 * them again in unbind. No dialog fields are bound, so only the listener views are kept.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvCancelView;

  private View rlView;

  private View tvPyqView;

  private View tvWxView;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the given text names the handler in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Debounced: after one click, further clicks are ignored until the main thread re-enables
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pyq, "method 'onClickShare'");
    tvPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClickShare'");
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is checked here because no dialog fields need clearing. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops clicks from reaching a dialog this binder has released.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    tvPyqView.setOnClickListener(null);
    tvPyqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}
