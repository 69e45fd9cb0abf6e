/*
 * Connects the @BindView fields of BaseTransferAccountsActivity to views found under a root view
 * and routes clicks on the pay-method and submit views to its onClick. unbind reverses all of
 * this, and it must run only once, because a second call finds target null and throws.
 */
package com.valbevik.xdy.agency.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity_ViewBinding;
import com.valbevik.xdy.agency.custom.TitleBar;

public class BaseTransferAccountsActivity_ViewBinding extends FxActivity_ViewBinding {
	private BaseTransferAccountsActivity target;

	private View view7f090418;
	private View view7f090468;

	public BaseTransferAccountsActivity_ViewBinding(BaseTransferAccountsActivity target) {
		// Without an explicit root, the activity window's decor view is searched, which covers the
		// whole content layout.
		this(target, target.getWindow().getDecorView());
	}

	public BaseTransferAccountsActivity_ViewBinding(final BaseTransferAccountsActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
		// Required lookups fail with the quoted field description when the layout lacks the id, so
		// the layout must keep all six ids.
		view = Utils.findRequiredView(source, R.id.tv_pay_model, "field 'tv_pay_model' and method 'onClick'");
		target.tv_pay_model = Utils.castView(view, R.id.tv_pay_model, "field 'tv_pay_model'", TextView.class);
		view7f090418 = view;
		// DebouncingOnClickListener drops rapid repeat taps before forwarding to target.onClick,
		// which tells the two views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", EditText.class);
		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
		target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
		target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
		view7f090468 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		BaseTransferAccountsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.tv_pay_model = null;
		target.tv_edit = null;
		target.tv_type = null;
		target.tvWay = null;
		target.tvSubmit = null;

		// Listeners are cleared from the stored views so that, after unbinding, the views no
		// longer hold the activity.
		view7f090418.setOnClickListener(null);
		view7f090418 = null;
		view7f090468.setOnClickListener(null);
		view7f090468 = null;

		super.unbind();
	}
}
