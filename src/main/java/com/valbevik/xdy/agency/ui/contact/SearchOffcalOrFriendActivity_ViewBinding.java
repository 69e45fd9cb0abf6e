package com.valbevik.xdy.agency.ui.contact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;

/**
 * Binds the views of SearchOffcalOrFriendActivity and wires its clicks, in the form ButterKnife generates.
 */
public class SearchOffcalOrFriendActivity_ViewBinding extends FxActivity_ViewBinding {
  private SearchOffcalOrFriendActivity target;

  @UiThread
  public SearchOffcalOrFriendActivity_ViewBinding(final SearchOffcalOrFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOffcalOrFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.filterEdit = null;
    target.llSearch = null;
    target.refresh = null;
    target.tvSearchContent = null;

    super.unbind();
  }
}
