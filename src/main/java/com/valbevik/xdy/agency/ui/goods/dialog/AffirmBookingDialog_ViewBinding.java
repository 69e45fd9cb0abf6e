package com.valbevik.xdy.agency.ui.goods.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;

/**
 * Binds the views of AffirmBookingDialog and wires its clicks, in the form ButterKnife generates.
 */
public class AffirmBookingDialog_ViewBinding implements Unbinder {
  private AffirmBookingDialog target;
  private View viewImgClose;
  private View viewTvConfirm;
  private View viewImgJia;
  private View viewImgJian;

  @UiThread
  public AffirmBookingDialog_ViewBinding(final AffirmBookingDialog target, View source) {

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'jia'", ImageView.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.img_jian, "field 'jian'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jia, "method 'onClick'");
    viewImgJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian, "method 'onClick'");
    viewImgJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmBookingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.editNum = null;
    target.tv_num = null;
    target.imgPic = null;
    target.jia = null;
    target.jian = null;
    target.tv_price = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewImgJia.setOnClickListener(null);
    viewImgJia = null;
    viewImgJian.setOnClickListener(null);
    viewImgJian = null;
  }
}
