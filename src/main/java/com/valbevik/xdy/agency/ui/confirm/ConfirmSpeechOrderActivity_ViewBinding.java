/*
 * Binds the confirm screen's layout views into ConfirmSpeechOrderActivity's fields and routes
 * clicks on four views to its single onClick method. Each click goes through a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The clicked views are kept in
 * fields so unbind can detach their listeners and null every bound field.
 */
package com.valbevik.xdy.agency.ui.confirm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.textview.ItemView;
import com.valbevik.xdy.agency.custom.textview.SizeAdjustingTextView;

public class ConfirmSpeechOrderActivity_ViewBinding extends FxActivity_ViewBinding {
    private ConfirmSpeechOrderActivity target;

    private View llAddsClick;
    private View sendTimeClick;
    private View icAddsClick;
    private View shopCartContinueClick;

    public ConfirmSpeechOrderActivity_ViewBinding(ConfirmSpeechOrderActivity target) {
        // With no root view given, the window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmSpeechOrderActivity_ViewBinding(final ConfirmSpeechOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_adds, "field 'llAdds' and method 'onClick'");
        target.llAdds = Utils.castView(view, R.id.ll_adds, "field 'llAdds'", LinearLayout.class);
        llAddsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
        target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contact_person, "field 'contactPerson'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.send_time, "field 'vSendTime' and method 'onClick'");
        target.vSendTime = Utils.castView(view, R.id.send_time, "field 'vSendTime'", ItemView.class);
        sendTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.storeGroup = Utils.findRequiredViewAsType(source, R.id.store_group, "field 'storeGroup'", LinearLayout.class);
        target.shopCartSumMoney = Utils.findRequiredViewAsType(source, R.id.shopCartSumMoney, "field 'shopCartSumMoney'", SizeAdjustingTextView.class);
        // ic_adds and shopCartContinue are bound for clicks only. The activity fetches ic_adds
        // itself through getView.
        view = Utils.findRequiredView(source, R.id.ic_adds, "method 'onClick'");
        icAddsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopCartContinue, "method 'onClick'");
        shopCartContinueClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmSpeechOrderActivity target = this.target;
        // A second unbind call fails here, because target was set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdds = null;
        target.person = null;
        target.contactPerson = null;
        target.location = null;
        target.radioGroup = null;
        target.vSendTime = null;
        target.storeGroup = null;
        target.shopCartSumMoney = null;

        llAddsClick.setOnClickListener(null);
        llAddsClick = null;
        sendTimeClick.setOnClickListener(null);
        sendTimeClick = null;
        icAddsClick.setOnClickListener(null);
        icAddsClick = null;
        shopCartContinueClick.setOnClickListener(null);
        shopCartContinueClick = null;

        // This class's own bindings are cleared first, then the base class clears its own.
        super.unbind();
    }
}
