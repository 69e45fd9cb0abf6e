package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.CircularProgressView;

/**
 * Binds the views of MatterShareDialog and wires its clicks, in the form ButterKnife generates.
 */
public class MatterShareDialog_ViewBinding implements Unbinder {
  private MatterShareDialog target;
  private View viewRl;
  private View viewTvCancel;
  private View viewTvShare;

  @UiThread
  public MatterShareDialog_ViewBinding(final MatterShareDialog target, View source) {

    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", CircularProgressView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    viewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatterShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    viewRl.setOnClickListener(null);
    viewRl = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
