/*
 * Binds MyVIPActivity's title bar, image, text views, progress bar and list to its fields, and
 * sends clicks on the upgrade row to the activity's onClick through a debouncing listener. The
 * superclass binds the base activity first. The upgrade view is kept in a field so that unbind can
 * detach its listener. unbind nulls every field it set and then unbinds the superclass. A second
 * unbind throws.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class MyVIPActivity_ViewBinding extends FxActivity_ViewBinding {
  private MyVIPActivity target;

  private View llUpgrade;

  @UiThread
  public MyVIPActivity_ViewBinding(MyVIPActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVIPActivity_ViewBinding(final MyVIPActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing from the layout or has a different type. The
    // activity fields are written directly, so they must not be private.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_grade_next = Utils.findRequiredViewAsType(source, R.id.tv_grade_next, "field 'tv_grade_next'", TextView.class);
    target.experience = Utils.findRequiredViewAsType(source, R.id.experience, "field 'experience'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // Its lookup is reported against the onClick method, since the view is bound only for its
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'onClick'");
    llUpgrade = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyVIPActivity target = this.target;
    // Clearing target right after this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the activity.
    target.mTitleBar = null;
    target.img_pic = null;
    target.tv_userName = null;
    target.tv_integral = null;
    target.tv_grade = null;
    target.tv_grade_next = null;
    target.experience = null;
    target.tv_level = null;
    target.progressbar = null;
    target.recycler = null;

    // The listener is removed before the reference is dropped, because the listener holds the
    // activity.
    llUpgrade.setOnClickListener(null);
    llUpgrade = null;

    // The superclass is unbound last, after this class's own bindings are released.
    super.unbind();
  }
}
