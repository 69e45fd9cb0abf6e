/*
 * Fills FxActivity's shared view fields from a view tree, the window's decor view by default, and
 * clears them again in unbind. Each lookup is optional, so an id the layout lacks leaves its field
 * null instead of throwing, which is why FxActivity checks these fields for null.
 * FxActivity.onCreate creates it through ButterKnife.bind after initView, and onDestroy calls
 * unbind.
 */
package com.valbevik.xdy.agency.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;

public class FxActivity_ViewBinding implements Unbinder {
    private FxActivity target;

    @UiThread
    public FxActivity_ViewBinding(FxActivity target) {
        // Searches the whole window, so views are found only once the content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FxActivity_ViewBinding(FxActivity target, View source) {
        this.target = target;
        target.mTitleBar = Utils.findOptionalViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.mRefresh = Utils.findOptionalViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
        target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvNull = Utils.findOptionalViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleView = Utils.findOptionalViewAsType(source, R.id.tool_title, "field 'titleView'", TextView.class);
        target.toolLeft = Utils.findOptionalViewAsType(source, R.id.tool_left, "field 'toolLeft'", TextView.class);

    }

    @Override
    public void unbind() {
        FxActivity target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.mRefresh = null;
        target.recycler = null;
        target.tvNull = null;
        target.toolbar = null;
        target.titleView = null;
        target.toolLeft = null;
    }
}
