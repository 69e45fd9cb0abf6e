/*
 * Binds each address row (consignee and phone, address text, a default checkbox and a default
 * marker) and handles the row's three buttons through one shared click listener. Each clickable
 * view carries its BeAdd as its tag, so onClick gets the row's item from the view rather than from
 * a position. Setting the default and deleting go through the presenter held by the owning
 * AddressActivity, and on success both call the activity's httpData. Editing starts another screen
 * for a result, and deleting first asks for confirmation in a dialog whose right button calls
 * deleteAdds.
 */
package com.valbevik.xdy.agency.ui.address.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.adapter.CommonAdapter;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.ViewHolder;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.dialog.FxDialog;
import com.valbevik.xdy.agency.ui.address.AddressActivity;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;

import java.util.List;

public class ApAddress extends CommonAdapter<BeAdd> implements View.OnClickListener {

    private AddressActivity addsActivity;

    public ApAddress(Context context, List mDatas, AddressActivity addsActivity) {
        super(context, mDatas, R.layout.item_list_addr);
        this.addsActivity = addsActivity;
    }

    @Override
    public void convert(ViewHolder holder, int position, BeAdd item) {
        TextView name_add = holder.getView(R.id.addr_name);
        TextView addr_add = holder.getView(R.id.addr_text);
        CheckBox rb_def = holder.getView(R.id.rb_def);
        TextView edit_addr = holder.getView(R.id.edit_addr);
        TextView delete_address = holder.getView(R.id.delete_address);
        View tv_default = holder.getView(R.id.tv_default);
        // Consignee and phone share one line, separated by eight spaces.
        name_add.setText(item.getConsignee() + "        " + item.getTel());
        addr_add.setText(item.getAddress());
        rb_def.setChecked(item.getDefaultFlag());
        if (item.getDefaultFlag()) {
            tv_default.setVisibility(View.VISIBLE);
        } else {
            tv_default.setVisibility(View.GONE);
        }
        rb_def.setTag(item);
        rb_def.setOnClickListener(this);

        edit_addr.setTag(item);
        edit_addr.setOnClickListener(this);

        delete_address.setTag(item);
        delete_address.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // The tag set in convert is the row's BeAdd, and all three cases read it from here.
        final BeAdd bean = (BeAdd) v.getTag();
        switch (v.getId()) {
            case R.id.rb_def:
                // The user id is written onto the item before the request; only the item id is
                // sent to defaultAdd.
                bean.setUserId(UserInfo.getInstance().getUserId());
                addsActivity.showFxDialog();
                addsActivity.presenter.defaultAdd(bean.getId(), new FxSubscriber<BaseModel>(addsActivity) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        addsActivity.httpData();
                        ToastUtil.showToast(ApAddress.this.mContext, result.msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ((CheckBox) v).setChecked(bean.getDefaultFlag());
                        ToastUtil.showToast(ApAddress.this.mContext, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                break;
            case R.id.edit_addr:
                // Started for a result with request code 1001; the cast needs mContext to be an
                // Activity.
                ZpJumpUtil.getInstance().startForEditAdds((Activity) mContext, bean, 1001);
                break;
            case R.id.delete_address:
                FxDialog dialog = new FxDialog(mContext) {
                    @Override
                    public void onRightBtn(int flag) {
                        deleteAdds(((BeAdd) getObj()).getId());
                    }
                };
                // The bean is stored on the dialog so onRightBtn can read it back through getObj.
                dialog.setObj(bean);
                dialog.setTitle(R.string.fx_dia_detele_adds);
                dialog.show();
                break;
        }

    }

    public void deleteAdds(String addId) {
        // The id is also handed to the subscriber and read back as object in onSuccess, where it
        // is passed to the activity's clean.
        addsActivity.presenter.deleteAdd(addId, new FxSubscriber<BaseModel>(addsActivity, addId) {
            @Override
            public void onSuccess(BaseModel result) {
                addsActivity.httpData();
                addsActivity.clean((String) object);
                ToastUtil.showToast(ApAddress.this.mContext, result.msg);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(ApAddress.this.mContext, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
