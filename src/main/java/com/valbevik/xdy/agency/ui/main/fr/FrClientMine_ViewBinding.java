/*
 * Wires FrClientMine's views from an inflated layout. The constructor first lets the superclass
 * bind its own part, then looks up each required id in source, casts it into the fragment's
 * fields, and attaches debounced click listeners that all forward to the single fxOnclick method.
 * Seven clicked views are also kept in this object's own fields so unbind can detach their
 * listeners later. unbind may run at most once after construction; it clears the fragment's fields
 * and listeners, then hands off to the superclass.
 */
package com.valbevik.xdy.agency.ui.main.fr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.jude.rollviewpager.RollPagerView;

public class FrClientMine_ViewBinding extends FxFragment_ViewBinding {
  /**
   * Held only until unbind; setting it to null is how a second unbind call is detected.
   */
  private FrClientMine target;

  /**
   * These seven fields keep every view that was given a click listener, including five ids with no
   * matching fragment field, so unbind can remove each listener.
   */
  private View tvSignatureView;

  private View llVipView;

  private View tvSignView;

  private View tvOrderView;

  private View personView;

  private View iconSettingView;

  private View iconMessageView;

  public FrClientMine_ViewBinding(final FrClientMine target, View source) {
    super(target, source);

    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast and kept;
    // the description string appears in the error thrown when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tv_signature' and method 'fxOnclick'");
    target.tv_signature = Utils.castView(view, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    tvSignatureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches fxOnclick once; fxOnclick gets the clicked view and can tell the sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    target.tv_agencyExpirationTime = Utils.findRequiredViewAsType(source, R.id.tv_agencyExpirationTime, "field 'tv_agencyExpirationTime'", TextView.class);
    target.stayPay = Utils.findRequiredViewAsType(source, R.id.stay_pay, "field 'stayPay'", TextView.class);
    target.stayDistribution = Utils.findRequiredViewAsType(source, R.id.stay_distribution, "field 'stayDistribution'", TextView.class);
    target.stayReceive = Utils.findRequiredViewAsType(source, R.id.stay_receive, "field 'stayReceive'", TextView.class);
    target.stayComment = Utils.findRequiredViewAsType(source, R.id.stay_comment, "field 'stayComment'", TextView.class);
    target.outMoney = Utils.findRequiredViewAsType(source, R.id.out_money, "field 'outMoney'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerAccount = Utils.findRequiredViewAsType(source, R.id.recycler_account, "field 'recyclerAccount'", RecyclerView.class);
    target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollViewpager, "field 'rollPagerView'", RollPagerView.class);
    target.tl_account = Utils.findRequiredViewAsType(source, R.id.tl_account, "field 'tl_account'", TableLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'fxOnclick'");
    target.ll_vip = Utils.castView(view, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    // From here on the ids only need a click handler, so each view is found but never cast or
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'fxOnclick'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'fxOnclick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person, "method 'fxOnclick'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_setting, "method 'fxOnclick'");
    iconSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_message, "method 'fxOnclick'");
    iconMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fxOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrClientMine target = this.target;
    // Copying to a local and nulling the field before any clearing makes a repeat call fail here
    // rather than work on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.name = null;
    target.tv_level = null;
    target.tv_signature = null;
    target.tv_agencyExpirationTime = null;
    target.stayPay = null;
    target.stayDistribution = null;
    target.stayReceive = null;
    target.stayComment = null;
    target.outMoney = null;
    target.recycler = null;
    target.recyclerAccount = null;
    target.rollPagerView = null;
    target.tl_account = null;
    target.ll_vip = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from its views.
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    personView.setOnClickListener(null);
    personView = null;
    iconSettingView.setOnClickListener(null);
    iconSettingView = null;
    iconMessageView.setOnClickListener(null);
    iconMessageView = null;

    // The superclass runs last, after this class has released everything it bound.
    super.unbind();
  }
}
