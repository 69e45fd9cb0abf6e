package com.valbevik.xdy.agency.base.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;

public class BottomHintDialog_ViewBinding implements Unbinder {
    private BottomHintDialog target;

    private View imgCancelView;

    private View viewView;

    @UiThread
    public BottomHintDialog_ViewBinding(BottomHintDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BottomHintDialog_ViewBinding(final BottomHintDialog target, View source) {
        this.target = target;

        View view;
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        imgCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
        viewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BottomHintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;

        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        viewView.setOnClickListener(null);
        viewView = null;
    }
}
