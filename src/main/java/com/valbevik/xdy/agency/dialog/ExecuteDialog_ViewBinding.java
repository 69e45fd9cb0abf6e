package com.valbevik.xdy.agency.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;

/**
 * Binds the views of ExecuteDialog and wires its clicks, in the form ButterKnife generates.
 */
public class ExecuteDialog_ViewBinding implements Unbinder {
  private ExecuteDialog target;
  private View viewImgCancel;
  private View viewTvAffirm;

  @UiThread
  public ExecuteDialog_ViewBinding(final ExecuteDialog target, View source) {

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_affirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tv_affirm'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExecuteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_container = null;
    target.tv_affirm = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
  }
}
