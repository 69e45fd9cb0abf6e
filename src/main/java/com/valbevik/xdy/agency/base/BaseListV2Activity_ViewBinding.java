package com.valbevik.xdy.agency.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListV2Activity_ViewBinding extends FxActivity_ViewBinding {
    private BaseListV2Activity target;

    @UiThread
    public BaseListV2Activity_ViewBinding(BaseListV2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListV2Activity_ViewBinding(BaseListV2Activity target, View source) {
        super(target, source);
        this.target = target;
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.titleBar = Utils.findOptionalViewAsType(source, R.id.mTitleBar, "field 'titleBar'", TitleBar.class);
        target.ll_top_container = Utils.findOptionalViewAsType(source, R.id.ll_top_container, "field 'll_top_container'", LinearLayout.class);
        target.ll_bottom_container = Utils.findOptionalViewAsType(source, R.id.ll_bottom_container, "field 'll_bottom_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseListV2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.recycler = null;
        target.titleBar = null;
        target.ll_top_container = null;
        target.ll_bottom_container = null;
        super.unbind();
    }
}
