/*
 * Binds the warehouse details screen's views to fields of a WarehouseDetailsActivity and clears
 * them again. The constructor first lets the FxActivity_ViewBinding parent bind its own views. It
 * then looks up each required view in the given root by id and casts it to the field's type.
 * unbind nulls those fields and then calls the parent's unbind, so it may run only once per
 * binding.
 */
package com.valbevik.xdy.agency.ui.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;
import com.jude.rollviewpager.RollPagerView;

public class WarehouseDetailsActivity_ViewBinding extends FxActivity_ViewBinding {
    private WarehouseDetailsActivity target;

    public WarehouseDetailsActivity_ViewBinding(WarehouseDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WarehouseDetailsActivity_ViewBinding(WarehouseDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if an id is absent or has
        // the wrong view type, so the layout must hold all seven ids.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.rollViewpager, "field 'rollPagerView'", RollPagerView.class);
        target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
        target.tv_oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tv_oldPrice'", TextView.class);
        target.tv_nowPrice = Utils.findRequiredViewAsType(source, R.id.tv_nowPrice, "field 'tv_nowPrice'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WarehouseDetailsActivity target = this.target;
        // A second call reaches this check because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.rollPagerView = null;
        target.tv_goodsName = null;
        target.tv_oldPrice = null;
        target.tv_nowPrice = null;
        target.tv_num = null;
        target.recycler = null;

        super.unbind();
    }
}
