package com.valbevik.xdy.agency.ui.wallet.dialog;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;

/**
 * Binds the views of PayModelDialog and wires its clicks, in the form ButterKnife generates.
 */
public class PayModelDialog_ViewBinding implements Unbinder {
  private PayModelDialog target;
  private View viewImgClose;
  private View viewTvTopUp;

  @UiThread
  public PayModelDialog_ViewBinding(final PayModelDialog target, View source) {

    this.target = target;

    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TopUp, "method 'onClick'");
    viewTvTopUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayModelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_title = null;
    target.recyclerView = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvTopUp.setOnClickListener(null);
    viewTvTopUp = null;
  }
}
