/*
 * Loads the contact phone for the settings screen and checks whether a newer app build exists. The
 * update check compares the server's code number with the installed version code. A higher number
 * opens UpdateActivity with the update entity; otherwise an up-to-date message goes out through
 * requestError with code 0. An empty answer or a failure goes to the onUpdate listener with type
 * 0.
 */
package com.valbevik.xdy.agency.presenter;

import android.os.Bundle;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.ui.UpdateActivity;
import com.valbevik.xdy.agency.updata.BeUpdate;
import com.valbevik.xdy.agency.updata.OnUpdateListener;
import com.valbevik.xdy.agency.util.ActivityUtil;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.ZpJumpUtil;
import com.valbevik.xdy.agency.view.SettingView;

public class SettingPresenter extends FxtxPresenter {
    private SettingView view;
    /**
     * Set by checkUpdateOrNotAuto before the request starts so the callback can read the version
     * code and strings from it.
     */
    private FxActivity fxActivity;

    public SettingPresenter(OnBaseView baseView, SettingView view) {
        super(baseView);
        this.view = view;
    }

    public void getPhone() {
        baseView.showFxDialog();
        addSubscription(apiService.getPhone(), new FxSubscriber<BaseDefault>(baseView) {
            @Override
            public void onSuccess(BaseDefault model) {
                view.getSettingInfo(model.contactPhone);
            }

            // This override passes a failed phone lookup on to the base subscriber, which reports
            // it to the view.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 检查当前应用版本信息
     */
    public void checkUpdateOrNotAuto(FxActivity activity) {
        fxActivity = activity;
        baseView.showFxDialog();
        // The two "0" arguments and the package name are fixed; only the caller's activity varies
        // between checks.
        addSubscription(apiService.update("0", "0", "com.valbevik.xdy.csyp"), new FxSubscriber<BaseEntity<BeUpdate>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUpdate> model) {
                if (model.entity == null) {
                    onUpdate.onUpdateCancel(0);
                    return;
                }
                // Example: server code 12 against installed 11 opens the update screen, while 11
                // against 11 shows the up-to-date message.
                if (model.entity.getCodeNumber() > BaseUtil.getVersionCode(fxActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("_object", model.entity);
                    ZpJumpUtil.getInstance().startBaseActivity(activity, UpdateActivity.class, bundle);
                } else {
                    baseView.requestError(0, fxActivity.getString(R.string.fx_toast_update_new));
                }
            }

            @Override
            public void onFailure(String msg) {
                onUpdate.onUpdateCancel(0);
            }
        });
    }

    /**
     * Type 0 does nothing here; only type 1, or a finished update, closes every open activity
     * through ActivityUtil.
     */
    protected OnUpdateListener onUpdate =new OnUpdateListener() {
        @Override
        public void onUpdateSuccess() {
            ActivityUtil.getInstance().finishAllActivity();
        }

        @Override
        public void onUpdateCancel(int alertOrcardType) {
            if (alertOrcardType == 1) {
                ActivityUtil.getInstance().finishAllActivity();
            }
        }

        @Override
        public void onUpdateError(String message) {

        }
    };
}
