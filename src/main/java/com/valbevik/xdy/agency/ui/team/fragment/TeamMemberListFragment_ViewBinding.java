package com.valbevik.xdy.agency.ui.team.fragment;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

/**
 * Binds the views of TeamMemberListFragment and wires its clicks, in the form ButterKnife generates.
 */
public class TeamMemberListFragment_ViewBinding extends FxFragment_ViewBinding {
  private TeamMemberListFragment target;

  @UiThread
  public TeamMemberListFragment_ViewBinding(final TeamMemberListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamMemberListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
