package com.valbevik.xdy.agency.ui.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * Binds the views of BookingDetailsActivity and wires its clicks, in the form ButterKnife generates.
 */
public class BookingDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
  private BookingDetailsActivity target;
  private View viewTvGoShop;
  private View viewTvGoPay;

  @UiThread
  public BookingDetailsActivity_ViewBinding(final BookingDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_GoodsData = Utils.findRequiredViewAsType(source, R.id.tv_GoodsData, "field 'tv_GoodsData'", TextView.class);
    target.tv_bookingNum = Utils.findRequiredViewAsType(source, R.id.tv_bookingNum, "field 'tv_bookingNum'", TextView.class);
    target.llUserList = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llUserList'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tv_goPay = Utils.findRequiredViewAsType(source, R.id.tv_goPay, "field 'tv_goPay'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_goShop, "method 'onClick'");
    viewTvGoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goPay, "method 'onClick'");
    viewTvGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goodsName = null;
    target.img_goods = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_orderNum = null;
    target.tv_GoodsData = null;
    target.tv_bookingNum = null;
    target.llUserList = null;
    target.tvPrice = null;
    target.ll1 = null;
    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tv_goPay = null;
    viewTvGoShop.setOnClickListener(null);
    viewTvGoShop = null;
    viewTvGoPay.setOnClickListener(null);
    viewTvGoPay = null;

    super.unbind();
  }
}
