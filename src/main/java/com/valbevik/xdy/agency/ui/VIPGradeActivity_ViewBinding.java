/*
 * ButterKnife binding for VIPGradeActivity: it finds three views by ID in the source view and
 * assigns them to the activity's fields, and sends tv_go clicks to onClick through a debouncing
 * listener. unbind clears those fields and the listener, and a second call throws.
 */
package com.valbevik.xdy.agency.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class VIPGradeActivity_ViewBinding extends FxActivity_ViewBinding {
    private VIPGradeActivity target;

    private View tvGoView;

    @UiThread
    public VIPGradeActivity_ViewBinding(VIPGradeActivity target) {
        // Uses the window's decor view as the root so every id in the content layout can be found;
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VIPGradeActivity_ViewBinding(final VIPGradeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or has the wrong type, with the quoted field name in the
        // message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.tv_nowAmount = Utils.findRequiredViewAsType(source, R.id.tv_nowAmount, "field 'tv_nowAmount'", TextView.class);
        target.tv_subAmount = Utils.findRequiredViewAsType(source, R.id.tv_subAmount, "field 'tv_subAmount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
        tvGoView = view;
        // The debouncing listener ignores clicks that arrive again right after one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VIPGradeActivity target = this.target;
        // A second unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tv_nowAmount = null;
        target.tv_subAmount = null;

        // Removing the listener drops the view's reference to the activity.
        tvGoView.setOnClickListener(null);
        tvGoView = null;

        super.unbind();
    }
}
