package com.valbevik.xdy.agency.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListFragment_ViewBinding extends FxFragment_ViewBinding {
    private BaseListFragment target;

    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        super(target, source);
        this.target = target;
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        super.unbind();
    }
}
