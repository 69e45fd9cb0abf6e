/*
 * Connects TeamMemberActivity to its layout. Each field view is looked up as required and
 * assigned, and five views get debouncing click listeners that all forward to the single onClick,
 * which branches on the view id. unbind reverses this: it nulls the activity's fields, detaches
 * the listeners through the kept view references and then clears the parent bindings. It may run
 * only once.
 */
package com.valbevik.xdy.agency.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class TeamMemberActivity_ViewBinding extends FxActivity_ViewBinding {
  private TeamMemberActivity target;

  /**
   * References to the five clickable views. The record and certificate views exist only here,
   * because the activity has no field for them, and all five are kept so unbind can remove their
   * listeners.
   */
  private View imgPicView;
  private View tvPhoneView;
  private View tvMemberView;
  private View tvRecordView;
  private View imgCertificateView;

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberActivity_ViewBinding(final TeamMemberActivity target, View source) {
    // The parent's bindings are set up first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so a layout change that drops a view fails here at binding time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.rl_superior = Utils.findRequiredViewAsType(source, R.id.rl_superior, "field 'rl_superior'", RelativeLayout.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    target.tv_addTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tv_addTime'", TextView.class);
    View view;
    // For views that are both fields and click targets, the view is found once, cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'img_pic' and method 'onClick'");
    target.img_pic = Utils.castView(view, R.id.img_pic, "field 'img_pic'", ImageView.class);
    imgPicView = view;
    // Every listener routes to onClick; debouncing ignores a second click in the same frame, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_rebateAmount = Utils.findRequiredViewAsType(source, R.id.tv_rebateAmount, "field 'tv_rebateAmount'", TextView.class);
    target.img_superior_pic = Utils.findRequiredViewAsType(source, R.id.img_superior_pic, "field 'img_superior_pic'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_superior_phone = Utils.findRequiredViewAsType(source, R.id.tv_superior_phone, "field 'tv_superior_phone'", TextView.class);
    target.tv_superior_grade = Utils.findRequiredViewAsType(source, R.id.tv_superior_grade, "field 'tv_superior_grade'", TextView.class);
    target.tv_directUser = Utils.findRequiredViewAsType(source, R.id.tv_directUser, "field 'tv_directUser'", TextView.class);
    target.tv_subordinateUser = Utils.findRequiredViewAsType(source, R.id.tv_subordinateUser, "field 'tv_subordinateUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tv_member' and method 'onClick'");
    target.tv_member = Utils.castView(view, R.id.tv_member, "field 'tv_member'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_allRebate = Utils.findRequiredViewAsType(source, R.id.tv_allRebate, "field 'tv_allRebate'", TextView.class);
    target.tv_allOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_allOrderCount, "field 'tv_allOrderCount'", TextView.class);
    target.tv_allOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_allOrderAmount, "field 'tv_allOrderAmount'", TextView.class);
    // tv_record and img_certificate are looked up only for their listeners, so the message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certificate, "method 'onClick'");
    imgCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view
    // references already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity stops referencing views after unbind.
    target.mTitleBar = null;
    target.rl_superior = null;
    target.ll_friend = null;
    target.tv_addTime = null;
    target.img_pic = null;
    target.tv_name = null;
    target.tv_grade = null;
    target.img_grade = null;
    target.tv_phone = null;
    target.tv_orderNum = null;
    target.tv_order_amount = null;
    target.tv_rebateAmount = null;
    target.img_superior_pic = null;
    target.tv_nickName = null;
    target.tv_superior_phone = null;
    target.tv_superior_grade = null;
    target.tv_directUser = null;
    target.tv_subordinateUser = null;
    target.tv_member = null;
    target.tv_allRebate = null;
    target.tv_allOrderCount = null;
    target.tv_allOrderAmount = null;

    // Listeners are detached through the kept references, because the record and certificate views
    // have no activity field to reach them by.
    imgPicView.setOnClickListener(null);
    imgPicView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    imgCertificateView.setOnClickListener(null);
    imgCertificateView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
