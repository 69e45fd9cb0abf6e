/*
 * Connects GoodsDetailsActivity's annotated fields and its onClick method to views under a root.
 * The constructor looks up each view by id, assigns the typed fields and attaches debounced
 * listeners that all forward to target.onClick; unbind undoes the same steps. The one-argument
 * constructor uses the window's decor view as the root, so the content view has to be set before
 * it runs. Every step calls through to FxActivity_ViewBinding, which binds the parent class's
 * views.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.jude.rollviewpager.RollPagerView;

public class GoodsDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind call fails on the check below.
   */
  private GoodsDetailsActivity target;

  /**
   * These click views are kept only so unbind can detach their listeners; tv_shopHome,
   * tv_addCollaborate and tv_addCar have no field on the activity.
   */
  private View tvCollectView;

  private View tvShareView;

  private View tvShopHomeView;

  private View tvAddCollaborateView;

  private View tvAddCarView;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error names the field.
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollViewpager, "field 'rollPagerView'", RollPagerView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llDetails'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llGoodsDetails = Utils.findRequiredViewAsType(source, R.id.ll_goodsDetails, "field 'llGoodsDetails'", LinearLayout.class);
    target.rcvRecommendList = Utils.findRequiredViewAsType(source, R.id.rcv_recommendList, "field 'rcvRecommendList'", RecyclerView.class);
    // tv_collect is both a field and a click source: it is found once as a View, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // handled on the next main-thread post, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tv_rebate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
    // This view is only a click source, so it is looked up but never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_shopHome, "method 'onClick'");
    tvShopHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCollaborate, "method 'onClick'");
    tvAddCollaborateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCar, "method 'onClick'");
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled on the activity so it no longer holds them after unbinding.
    target.rollPagerView = null;
    target.goodsName = null;
    target.tv_spec = null;
    target.tv_sales = null;
    target.tv_stock = null;
    target.goodsPrice = null;
    target.tvVipPrice = null;
    target.llDetails = null;
    target.llRecommend = null;
    target.llGoodsDetails = null;
    target.rcvRecommendList = null;
    target.tvCollect = null;
    target.tv_rebate = null;
    target.tv_share = null;
    target.recyclerService = null;

    // Listeners are removed before the references are dropped, so a removed view can no longer
    // call back into the activity.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvShopHomeView.setOnClickListener(null);
    tvShopHomeView = null;
    tvAddCollaborateView.setOnClickListener(null);
    tvAddCollaborateView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;

    // The parent class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
