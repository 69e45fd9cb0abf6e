/*
 * Binds SharePhotoDialog's cover image and routes six views to its onClick and onClickShare
 * handlers, keeping each view so unbind can remove its listener. Every lookup is required: a
 * missing id throws with the description text, so the layout must contain all six ids.
 */
package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class SharePhotoDialog_ViewBinding implements Unbinder {
  private SharePhotoDialog target;

  private View imgCoverView;

  private View tvCancelView;

  private View rlView;

  private View tvXzView;

  private View tvPyqView;

  private View tvWxView;

  public SharePhotoDialog_ViewBinding(SharePhotoDialog target) {
    // Looks views up under the dialog window's decor view, which holds the content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public SharePhotoDialog_ViewBinding(final SharePhotoDialog target, View source) {
    this.target = target;

    View view;
    // img_cover is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'img_cover' and method 'onClick'");
    target.img_cover = Utils.castView(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
    imgCoverView = view;
    // Each debouncing listener ignores repeat clicks until the main thread re-enables clicking, so
    // a quick double tap on share or save acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    // tv_xz shares onClick with the cancel button and the backdrop; onClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_xz, "method 'onClick'");
    tvXzView = view;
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
    // Taking a local copy lets this.target be cleared first while the dialog's field is still
    // nulled below. A second unbind throws.
    SharePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cover = null;

    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    tvXzView.setOnClickListener(null);
    tvXzView = null;
    tvPyqView.setOnClickListener(null);
    tvPyqView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
  }
}
