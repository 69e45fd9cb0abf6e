/*
 * Binds the list, empty-text and right toolbar views of AddressActivity by id and assigns them to
 * its fields; unbind nulls them again and fails if called a second time.
 */
package com.valbevik.xdy.agency.ui.address;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class AddressActivity_ViewBinding extends FxActivity_ViewBinding {

    private AddressActivity target;

    public AddressActivity_ViewBinding(AddressActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow()
                .getDecorView());
    }

    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's required lookup throws if the view is absent or of another type.
        target.xListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xListview'",
                ListView.class);
        target.mTvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'mTvNull'",
                TextView.class);
        target.toolRight = Utils.findRequiredViewAsType(source, R.id.tool_right, "field 'toolRight'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind throws here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListview = null;
        target.mTvNull = null;
        target.toolRight = null;

        super.unbind();
    }
}
