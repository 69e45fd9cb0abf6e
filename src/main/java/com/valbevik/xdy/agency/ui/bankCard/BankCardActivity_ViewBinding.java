/*
 * Connects BankCardActivity to its layout. It looks up each view by id, stores it in the
 * activity's fields, and routes clicks to onClick and check changes to onRadioCheck. Every view
 * that gets a listener is also kept in one of the view-prefixed fields so unbind can detach that
 * listener later. Bound fields are usable only after the constructor runs, and after unbind they
 * are all null again.
 */
package com.valbevik.xdy.agency.ui.bankCard;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;

/**
 * 绑定银行卡/提现信息维护
 */
public class BankCardActivity_ViewBinding extends FxActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private BankCardActivity target;
    private View view7f090365;
    private View view7f09044e;
    private View view7f090232;
    private View view7f090236;
    private View view7f090234;
    private View view7f090233;
    private View view7f090444;

    public BankCardActivity_ViewBinding(BankCardActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with this description naming the field and
        // method. A layout that lacks the view therefore fails here rather than later on a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
        target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        view7f090365 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, then
        // forwards the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sel_area, "field 'tv_sel_area' and method 'onClick'");
        target.tv_sel_area = Utils.castView(view, R.id.tv_sel_area, "field 'tv_sel_area'", TextView.class);
        view7f09044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These input fields get no listener, so they are assigned directly and not kept for
        // unbind.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_bank_card = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'et_bank_card'", EditText.class);
        // rb_man and the three radio buttons after it get an ordinary OnCheckedChangeListener with
        // no debounce. Every state change, checked or unchecked, is forwarded to onRadioCheck.
        view = Utils.findRequiredView(source, R.id.rb_man, "field 'rb_man' and method 'onRadioCheck'");
        target.rb_man = Utils.castView(view, R.id.rb_man, "field 'rb_man'", RadioButton.class);
        view7f090232 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rb_woman' and method 'onRadioCheck'");
        target.rb_woman = Utils.castView(view, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
        view7f090236 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_public, "field 'rb_public' and method 'onRadioCheck'");
        target.rb_public = Utils.castView(view, R.id.rb_public, "field 'rb_public'", RadioButton.class);
        view7f090234 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_private, "field 'rb_private' and method 'onRadioCheck'");
        target.rb_private = Utils.castView(view, R.id.rb_private, "field 'rb_private'", RadioButton.class);
        view7f090233 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        target.tv_bankAcctType = Utils.findRequiredViewAsType(source, R.id.tv_bankAcctType, "field 'tv_bankAcctType'", TextView.class);
        // tv_save shares onClick with tv_bank and tv_sel_area; onClick tells them apart with
        // getId.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        view7f090444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first, so a second unbind throws
        // IllegalStateException instead of clearing everything again.
        BankCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any use of these activity fields fails with a null reference instead of
        // reaching detached views.
        target.tv_bank = null;
        target.tv_sel_area = null;
        target.et_name = null;
        target.et_id_card = null;
        target.et_phone = null;
        target.et_bank_card = null;
        target.rb_man = null;
        target.rb_woman = null;
        target.tv_gender = null;
        target.rb_public = null;
        target.rb_private = null;
        target.tv_bankAcctType = null;
        target.tv_save = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view field is cleared.
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f09044e.setOnClickListener(null);
        view7f09044e = null;
        ((CompoundButton)view7f090232).setOnCheckedChangeListener(null);
        view7f090232 = null;
        ((CompoundButton)view7f090236).setOnCheckedChangeListener(null);
        view7f090236 = null;
        ((CompoundButton)view7f090234).setOnCheckedChangeListener(null);
        view7f090234 = null;
        ((CompoundButton)view7f090233).setOnCheckedChangeListener(null);
        view7f090233 = null;
        view7f090444.setOnClickListener(null);
        view7f090444 = null;

        // super.unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
