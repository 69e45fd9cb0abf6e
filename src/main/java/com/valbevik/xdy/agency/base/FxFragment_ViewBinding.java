package com.valbevik.xdy.agency.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.valbevik.xdy.agency.refresh.MaterialRefreshLayout;

/**
 * Binder for FxFragment: every shared view is optional, so a fragment layout without an id leaves
 * that field null.
 */
public class FxFragment_ViewBinding implements Unbinder {
    private FxFragment target;

    @UiThread
    public FxFragment_ViewBinding(FxFragment target, View source) {
        this.target = target;
        target.tvNull = Utils.findOptionalViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.mRefresh = Utils.findOptionalViewAsType(source, R.id.refresh, "field 'mRefresh'", MaterialRefreshLayout.class);
        target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mTitleBar = Utils.findOptionalViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        FxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNull = null;
        target.mRefresh = null;
        target.recycler = null;
        target.mTitleBar = null;
    }
}
