/*
 * Binds InvitationActivity's views and click handlers to its inflated layout, and releases them
 * again in unbind. The constructor stores two looked-up views on the activity, then finds four
 * clickable views, keeps each in a field and sends their clicks to the activity's single onClick
 * through a debouncing listener. unbind reverses this and then lets the superclass release its own
 * bindings. Each binding can be unbound only once; a second call throws.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class InvitationActivity_ViewBinding extends FxActivity_ViewBinding {
  private InvitationActivity target;

  private View tvCopy;

  private View tvWx;

  private View tvPyq;

  private View tvXz;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    // The superclass binds the base activity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    // The target's fields are assigned directly, so they must stay non-private.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // The local view is reused for each clickable view; the per-view field keeps the reference
    // that unbind needs to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopy = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    tvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pyq, "method 'onClick'");
    tvPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xz, "method 'onClick'");
    tvXz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Nulling target right after this check is what makes a repeated unbind throw instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_code = null;
    target.img = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    tvCopy.setOnClickListener(null);
    tvCopy = null;
    tvWx.setOnClickListener(null);
    tvWx = null;
    tvPyq.setOnClickListener(null);
    tvPyq = null;
    tvXz.setOnClickListener(null);
    tvXz = null;

    // The superclass is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
