/*
 * ButterKnife view binding for PayHisActivity. It finds the required list view in the given root
 * and assigns it to the activity's field, and unbind clears that field before handing off to the
 * base binding.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class PayHisActivity_ViewBinding extends FxActivity_ViewBinding {
    private PayHisActivity target;

    public PayHisActivity_ViewBinding(PayHisActivity target) {
        // Without an explicit root, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayHisActivity_ViewBinding(PayHisActivity target, View source) {
        super(target, source);

        this.target = target;

        target.xlistView = Utils.findRequiredViewAsType(source, R.id.xlist_view, "field 'xlistView'", ListView.class);
    }

    @Override
    public void unbind() {
        PayHisActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xlistView = null;

        super.unbind();
    }
}
