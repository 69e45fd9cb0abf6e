/*
 * Copies three views from the activity's layout into its fields when built and sets those fields
 * back to null on unbind. The parent binding is built first and unbound last, so it handles
 * whatever the parent class declares.
 */
package com.valbevik.xdy.agency.ui.contact;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ClearEditText;

public class OfficalAccountActivity_ViewBinding extends FxActivity_ViewBinding {
    private OfficalAccountActivity target;

    public OfficalAccountActivity_ViewBinding(OfficalAccountActivity target) {
        // With no explicit root, the window's decor view is used, so every lookup searches the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public OfficalAccountActivity_ViewBinding(OfficalAccountActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong view type, and the
        // quoted field name appears in that error.
        target.toolRight = Utils.findRequiredViewAsType(source, R.id.tool_right, "field 'toolRight'", TextView.class);
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        OfficalAccountActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRight = null;
        target.filterEdit = null;
        target.listview = null;

        // This class's fields are cleared before the parent's, the reverse of the order in the
        // constructor.
        super.unbind();
    }
}
