/*
 * Binds NewFriendsActivity's toolbar button and list view from a layout and routes toolbar clicks
 * to onClilick; unbind clears those references and removes the listener.
 */
package com.valbevik.xdy.agency.ui.contact;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class NewFriendsActivity_ViewBinding extends FxActivity_ViewBinding {
    private NewFriendsActivity target;

    private View toolRightView;

    /**
     * Convenience constructor that searches the activity's whole window decor view, so it works
     * only once the content view has been set.
     */
    public NewFriendsActivity_ViewBinding(NewFriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewFriendsActivity_ViewBinding(final NewFriendsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tool_right, "field 'toolRight' and method 'onClilick'");
        target.toolRight = Utils.castView(view, R.id.tool_right, "field 'toolRight'", TextView.class);
        toolRightView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after another
        // one, so rapid repeated taps reach onClilick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClilick(p0);
            }
        });
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    public void unbind() {
        NewFriendsActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRight = null;
        target.listview = null;

        toolRightView.setOnClickListener(null);
        toolRightView = null;

        super.unbind();
    }
}
