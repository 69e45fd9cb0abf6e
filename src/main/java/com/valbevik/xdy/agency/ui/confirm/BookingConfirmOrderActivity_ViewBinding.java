/*
 * Connects BookingConfirmOrderActivity's annotated fields and click handlers to views under a
 * given root, which defaults to the window's decor view. Each required view is looked up by id and
 * fails with the quoted field or method name if absent. Clickable views get a
 * DebouncingOnClickListener that forwards to onClick or onTopClick. The clickable views are kept
 * so unbind can detach their listeners and null every target field, and unbind may run only once.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;

public class BookingConfirmOrderActivity_ViewBinding extends FxActivity_ViewBinding {
  /**
   * Set to null by unbind and checked there, which guards against a second unbind.
   */
  private BookingConfirmOrderActivity target;

  /**
   * Views that received listeners, kept only so unbind can remove them.
   */
  private View llAddsClickView;
  private View llTakeTheirAddsClickView;
  private View tvLeft1ClickView;
  private View tvLeft2ClickView;
  private View tvRight1ClickView;
  private View tvRight2ClickView;
  private View icAddsClickView;
  private View shopCartContinueClickView;
  private View icTakeTheirAddsClickView;

  public BookingConfirmOrderActivity_ViewBinding(BookingConfirmOrderActivity target) {
    // Binds against the whole window when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public BookingConfirmOrderActivity_ViewBinding(final BookingConfirmOrderActivity target,
      View source) {
    // The base binding runs first, before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // ll_adds is both a field and a click source, so one lookup serves both: it is cast to
    // LinearLayout for the field, and its listener forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_adds, "field 'llAdds' and method 'onClick'");
    target.llAdds = Utils.castView(view, R.id.ll_adds, "field 'llAdds'", LinearLayout.class);
    llAddsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TakeTheirAdds, "field 'llTakeTheirAdds' and method 'onClick'");
    target.llTakeTheirAdds = Utils.castView(view, R.id.ll_TakeTheirAdds, "field 'llTakeTheirAdds'", LinearLayout.class);
    llTakeTheirAddsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views need no listener, so each is found and typed in one call.
    target.tv_TakeTheirAdds = Utils.findRequiredViewAsType(source, R.id.tv_TakeTheirAdds, "field 'tv_TakeTheirAdds'", TextView.class);
    // These resolve by id against the whole source. The pick-up card's views with the same ids are
    // fetched by the activity inside its own include.
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", LinearLayout.class);
    target.ll_TakeTheir_store = Utils.findRequiredViewAsType(source, R.id.ll_TakeTheir_store, "field 'll_TakeTheir_store'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.shopCartSumMoney = Utils.findRequiredViewAsType(source, R.id.shopCartSumMoney, "field 'shopCartSumMoney'", SizeAdjustingTextView.class);
    // The four tab views are bound only for clicks. castParam checks that the clicked view is a
    // TextView before passing it to onTopClick, which takes that type.
    view = Utils.findRequiredView(source, R.id.tv_left1, "method 'onTopClick'");
    tvLeft1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(Utils.castParam(p0, "doClick", 0, "onTopClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left2, "method 'onTopClick'");
    tvLeft2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(Utils.castParam(p0, "doClick", 0, "onTopClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right1, "method 'onTopClick'");
    tvRight1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(Utils.castParam(p0, "doClick", 0, "onTopClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onTopClick'");
    tvRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick(Utils.castParam(p0, "doClick", 0, "onTopClick", 0, TextView.class));
      }
    });
    // ic_adds gets no field here because the activity fetches it itself with getView; only its
    // click is bound.
    view = Utils.findRequiredView(source, R.id.ic_adds, "method 'onClick'");
    icAddsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The footer submit view is bound only for clicks and leads to commitOrder through onClick.
    view = Utils.findRequiredView(source, R.id.shopCartContinue, "method 'onClick'");
    shopCartContinueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like ic_adds, this include is fetched by the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.ic_TakeTheirAdds, "method 'onClick'");
    icTakeTheirAddsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingConfirmOrderActivity target = this.target;
    // A second unbind throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds these views after unbinding.
    target.llAdds = null;
    target.llTakeTheirAdds = null;
    target.tv_TakeTheirAdds = null;
    target.person = null;
    target.contactPerson = null;
    target.location = null;
    target.storeGroup = null;
    target.ll_TakeTheir_store = null;
    target.ll1 = null;
    target.ll2 = null;
    target.shopCartSumMoney = null;

    // Each listener refers to target, so removing listeners ends that link from the views.
    llAddsClickView.setOnClickListener(null);
    llAddsClickView = null;
    llTakeTheirAddsClickView.setOnClickListener(null);
    llTakeTheirAddsClickView = null;
    tvLeft1ClickView.setOnClickListener(null);
    tvLeft1ClickView = null;
    tvLeft2ClickView.setOnClickListener(null);
    tvLeft2ClickView = null;
    tvRight1ClickView.setOnClickListener(null);
    tvRight1ClickView = null;
    tvRight2ClickView.setOnClickListener(null);
    tvRight2ClickView = null;
    icAddsClickView.setOnClickListener(null);
    icAddsClickView = null;
    shopCartContinueClickView.setOnClickListener(null);
    shopCartContinueClickView = null;
    icTakeTheirAddsClickView.setOnClickListener(null);
    icTakeTheirAddsClickView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
