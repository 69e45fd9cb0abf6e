/*
 * Connects BonusGetFragment's three tab views to its checkedTextViewList and sends taps on each
 * one to onCheckedClick. The tapped view is cast to CheckedTextView before it is passed on. Each
 * tab id is looked up twice: once to attach the click listener and once to fill the list. unbind
 * nulls the list, removes the three listeners and then clears the base binding, throwing if the
 * binding was already cleared.
 */
package com.valbevik.xdy.agency.ui.earnings.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxFragment_ViewBinding;

public class BonusGetFragment_ViewBinding extends FxFragment_ViewBinding {

    private BonusGetFragment target;

    /**
     * The tabs have no single fields in the fragment, so these references exist only so that
     * unbind can remove the listeners.
     */
    private View tvCheck0View;
    private View tvCheck1View;
    private View tvCheck2View;

    public BonusGetFragment_ViewBinding(final BonusGetFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_check0, "method 'onCheckedClick'");
        tvCheck0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam throws if the clicked view is not a CheckedTextView; its message names
                // doClick and onCheckedClick and their parameter positions.
                target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check1, "method 'onCheckedClick'");
        tvCheck1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check2, "method 'onCheckedClick'");
        tvCheck2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckedClick(Utils.castParam(p0, "doClick", 0, "onCheckedClick", 0, CheckedTextView.class));
            }
        });
        // listFilteringNull would skip null entries, but each lookup throws on a missing view, so
        // the list always holds three entries in id order, tv_check0 first.
        target.checkedTextViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_check0, "field 'checkedTextViewList'", CheckedTextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_check1, "field 'checkedTextViewList'", CheckedTextView.class), 
                Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'checkedTextViewList'", CheckedTextView.class));
    }

    @Override
    public void unbind() {
        BonusGetFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkedTextViewList = null;

        // Each listener holds the fragment, so it is removed before the view reference is dropped.
        tvCheck0View.setOnClickListener(null);
        tvCheck0View = null;
        tvCheck1View.setOnClickListener(null);
        tvCheck1View = null;
        tvCheck2View.setOnClickListener(null);
        tvCheck2View = null;

        super.unbind();
    }
}
