/*
 * ButterKnife binding for CommentsFr. The constructor first lets the base binding bind its own
 * views, then looks up each annotated id in the inflated view and writes it into the fragment's
 * package-private fields. unbind reverses this by nulling every field and then calling the base
 * unbind. Once cleared, the binding cannot be reused.
 */
package com.valbevik.xdy.agency.ui.shop.fr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;
import com.valbevik.xdy.agency.custom.CommentsBtn;
import com.valbevik.xdy.agency.custom.listview.NoScrollListView;

public class CommentsFr_ViewBinding extends FxFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, and the null value marks the binding as cleared.
   */
  private CommentsFr target;

  public CommentsFr_ViewBinding(CommentsFr target, View source) {
    // Base-class views are bound before this subclass's fields.
    super(target, source);
    this.target = target;

    // ButterKnife throws IllegalStateException if the id is missing from the layout or the view
    // has a different type; the description string names the field in that error.
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.serverRating = Utils.findRequiredViewAsType(source, R.id.server_Rating, "field 'serverRating'", RatingBar.class);
    target.serverComment = Utils.findRequiredViewAsType(source, R.id.server_Comment, "field 'serverComment'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.goodsRating = Utils.findRequiredViewAsType(source, R.id.goods_Rating, "field 'goodsRating'", RatingBar.class);
    target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goods_Comment, "field 'goodsComment'", TextView.class);
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_Comment, "field 'allComment'", CommentsBtn.class);
    target.okComment = Utils.findRequiredViewAsType(source, R.id.ok_Comment, "field 'okComment'", CommentsBtn.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.no_Comment, "field 'noComment'", CommentsBtn.class);
    target.selectComment = Utils.findRequiredViewAsType(source, R.id.select_Comment, "field 'selectComment'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'listview'", NoScrollListView.class);
    target.nullConnent = Utils.findRequiredViewAsType(source, R.id.null_connent, "field 'nullConnent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentsFr target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure partway still leaves the
    // binding marked as used.
    this.target = null;

    target.commentNum = null;
    target.serverRating = null;
    target.serverComment = null;
    target.ll1 = null;
    target.goodsRating = null;
    target.goodsComment = null;
    target.allComment = null;
    target.okComment = null;
    target.noComment = null;
    target.selectComment = null;
    target.listview = null;
    target.nullConnent = null;

    // The base unbind runs last, mirroring the constructor's order.
    super.unbind();
  }
}
