/*
 * Binds the search screen's views to the fields of SeekGoodsActivity, and clears them again on
 * unbind. The superclass binding runs first, then the four fields of this screen are looked up in
 * the given root view. Each lookup is required, so a missing id or a view of the wrong type fails
 * while the binding is being built. The unbind method clears this class's fields before the
 * superclass's.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeekGoodsActivity_ViewBinding extends FxActivity_ViewBinding {
    private SeekGoodsActivity target;

    /**
     * With no root view given, the window's decor view is the root, so views are searched across
     * the whole activity layout.
     */
    public SeekGoodsActivity_ViewBinding(SeekGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeekGoodsActivity_ViewBinding(SeekGoodsActivity target, View source) {
        // The parent binding must run before the fields below are assigned, so the fields declared
        // in the base activity are bound first.
        super(target, source);

        this.target = target;

        target.inputSearchText = Utils.findRequiredViewAsType(source, R.id.inputSearchText, "field 'inputSearchText'", ClearEditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.vSpeech = Utils.findRequiredViewAsType(source, R.id.vSpeech, "field 'vSpeech'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SeekGoodsActivity target = this.target;
        // The target is cleared on the first call, so a second unbind reaches this check and
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputSearchText = null;
        target.searchLayout = null;
        target.vSpeech = null;
        target.refreshLayout = null;

        // This screen's fields are cleared first, then the parent clears its own, which is the
        // reverse of the order used when binding.
        super.unbind();
    }
}
