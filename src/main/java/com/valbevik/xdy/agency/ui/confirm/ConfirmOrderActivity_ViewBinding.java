/*
 * Connects the ConfirmOrderActivity layout to that activity's annotated fields and click handler.
 * The views person, contactPerson, location, radioGroup, vSendTime, storeGroup and
 * shopCartSumMoney are found under the source root and stored on the target. Taps on send_time,
 * ll_adds, ic_adds and shopCartContinue go through debounced listeners to the target's onClick,
 * which switches on the view id. unbind must be called once: it nulls those fields, removes the
 * four listeners and then lets the parent release its bindings.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ItemView;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;

public class ConfirmOrderActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as released.
   */
  private ConfirmOrderActivity target;

  private View sendTimeView;

  private View llAddsView;

  private View icAddsView;

  private View shopCartContinueView;

  /**
   * Uses the activity window's decor view as the lookup root for every id.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The parent binding is applied first, before this screen's fields are filled.
    super(target, source);

    this.target = target;

    View view;
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // send_time is bound as the ItemView vSendTime and also as a click source, so one lookup
    // serves both. The activity uses vSendTime to show the chosen delivery time, and the click
    // opens the time picker.
    view = Utils.findRequiredView(source, R.id.send_time, "field 'vSendTime' and method 'onClick'");
    target.vSendTime = Utils.castView(view, R.id.send_time, "field 'vSendTime'", ItemView.class);
    sendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", LinearLayout.class);
    target.shopCartSumMoney = Utils.findRequiredViewAsType(source, R.id.shopCartSumMoney, "field 'shopCartSumMoney'", SizeAdjustingTextView.class);
    // ll_adds, ic_adds and shopCartContinue are click-only here. Their views are kept solely so
    // unbind can detach the listeners, and all of them route to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_adds, "method 'onClick'");
    llAddsView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a double tap on
    // submit does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_adds, "method 'onClick'");
    icAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopCartContinue, "method 'onClick'");
    shopCartContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind a second time fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.radioGroup = null;
    target.vSendTime = null;
    target.storeGroup = null;
    target.shopCartSumMoney = null;

    // Clearing the listeners stops the views from holding the released activity through the
    // anonymous listener classes.
    sendTimeView.setOnClickListener(null);
    sendTimeView = null;
    llAddsView.setOnClickListener(null);
    llAddsView = null;
    icAddsView.setOnClickListener(null);
    icAddsView = null;
    shopCartContinueView.setOnClickListener(null);
    shopCartContinueView = null;

    // The parent unbind runs last, after this class has released everything it bound.
    super.unbind();
  }
}
