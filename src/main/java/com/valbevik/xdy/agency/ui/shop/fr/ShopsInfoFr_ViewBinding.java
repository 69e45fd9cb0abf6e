/*
 * ButterKnife binding for ShopsInfoFr. The constructor binds the base views first, then each
 * annotated view into the fragment's fields. It also attaches a click listener to the address view
 * that forwards to ShopsInfoFr.onClick, keeping that view so unbind can detach the listener.
 * unbind nulls the fields, removes the listener and then calls the base unbind; a second call
 * throws.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

public class ShopsInfoFr_ViewBinding extends FxFragment_ViewBinding {
  private ShopsInfoFr target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's field has been nulled.
   */
  private View userAdressView;

  public ShopsInfoFr_ViewBinding(final ShopsInfoFr target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.regUser = Utils.findRequiredViewAsType(source, R.id.reg_user, "field 'regUser'", TextView.class);
    target.borPerson = Utils.findRequiredViewAsType(source, R.id.bor_person, "field 'borPerson'", TextView.class);
    target.monthContactPerson = Utils.findRequiredViewAsType(source, R.id.month_contact_person, "field 'monthContactPerson'", TextView.class);
    target.successOrder = Utils.findRequiredViewAsType(source, R.id.success_order, "field 'successOrder'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.serverRating = Utils.findRequiredViewAsType(source, R.id.server_Rating, "field 'serverRating'", RatingBar.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTv'", TextView.class);
    target.ratingTvPerson = Utils.findRequiredViewAsType(source, R.id.rating_tv_person, "field 'ratingTvPerson'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userState = Utils.findRequiredViewAsType(source, R.id.user_state, "field 'userState'", TextView.class);
    target.scollView = Utils.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", ScrollView.class);
    // Looked up as a plain View first because it is used both as a field and as a click source;
    // the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.user_adress, "field 'user_adress' and method 'onClick'");
    // castView throws IllegalStateException if the view is not a TextView.
    target.user_adress = Utils.castView(view, R.id.user_adress, "field 'user_adress'", TextView.class);
    userAdressView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view to the fragment, which reads its stored shop rather than the
        // view.
        target.onClick(p0);
      }
    });
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.zy_content = Utils.findRequiredViewAsType(source, R.id.zy_content, "field 'zy_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopsInfoFr target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regUser = null;
    target.borPerson = null;
    target.monthContactPerson = null;
    target.successOrder = null;
    target.textView = null;
    target.serverRating = null;
    target.ratingTv = null;
    target.ratingTvPerson = null;
    target.title = null;
    target.userState = null;
    target.scollView = null;
    target.user_adress = null;
    target.user_phone = null;
    target.zy_content = null;

    // Removing the listener drops its reference to the fragment, which the listener held through
    // the captured target.
    userAdressView.setOnClickListener(null);
    userAdressView = null;

    super.unbind();
  }
}
