/*
 * Binds the four views of GoodsSeachActivity's layout to its fields by resource id, using the
 * window's decor view as the root when no root is given. It attaches no listeners, and unbind
 * clears the fields before the base binding.
 */
package com.valbevik.xdy.agency.ui.speech;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

public class GoodsSeachActivity_ViewBinding extends FxActivity_ViewBinding {
    private GoodsSeachActivity target;

    public GoodsSeachActivity_ViewBinding(GoodsSeachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSeachActivity_ViewBinding(GoodsSeachActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.inputOrder = Utils.findRequiredViewAsType(source, R.id.inputOrder, "field 'inputOrder'", ClearEditText.class);
        target.vSpeechOrder = Utils.findRequiredViewAsType(source, R.id.vSpeechOrder, "field 'vSpeechOrder'", ImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.tv_Null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_Null'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsSeachActivity target = this.target;
        // Since target is nulled below, a second unbind throws here, so the binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.inputOrder = null;
        target.vSpeechOrder = null;
        target.listview = null;
        target.tv_Null = null;

        super.unbind();
    }
}
