/*
 * ButterKnife view binding for PaySucceedActivity. It finds each required view in the given root
 * and assigns it to the activity's fields. It also attaches debounced click listeners to the two
 * button views, and both forward to target.onClick, which tells them apart by view id. unbind
 * clears the fields, detaches those listeners and then calls the base unbind.
 */
package com.valbevik.xdy.agency.ui.pay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

public class PaySucceedActivity_ViewBinding extends FxActivity_ViewBinding {
    private PaySucceedActivity target;
    /**
     * The two button views are kept so that unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View goHomeView;
    private View goOrderView;

    public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
        // Without an explicit root, the views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rl_payType = Utils.findRequiredViewAsType(source, R.id.rl_payType, "field 'rl_payType'", RelativeLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tvPayAmount'", TextView.class);
        target.tv_payAmount_hint = Utils.findRequiredViewAsType(source, R.id.tv_payAmount_hint, "field 'tv_payAmount_hint'", TextView.class);
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, and the
        // same view is then cast and stored for both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_goHome, "field 'tv_goHome' and method 'onClick'");
        target.tv_goHome = Utils.castView(view, R.id.tv_goHome, "field 'tv_goHome'", TextView.class);
        goHomeView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too
        // quickly, so rapid double taps do not start the navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goOrder, "field 'tv_goOrder' and method 'onClick'");
        target.tv_goOrder = Utils.castView(view, R.id.tv_goOrder, "field 'tv_goOrder'", TextView.class);
        goOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_pageType = Utils.findRequiredViewAsType(source, R.id.tv_pageType, "field 'tv_pageType'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySucceedActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_payType = null;
        target.tvPayType = null;
        target.tvPayAmount = null;
        target.tv_payAmount_hint = null;
        target.tv_goHome = null;
        target.tv_goOrder = null;
        target.tv_pageType = null;

        // Removing the listeners ensures the views no longer call into the activity after
        // unbinding.
        goHomeView.setOnClickListener(null);
        goHomeView = null;
        goOrderView.setOnClickListener(null);
        goOrderView = null;

        super.unbind();
    }
}
