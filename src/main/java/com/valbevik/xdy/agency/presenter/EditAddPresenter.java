/*
 * Saves a user's address and parses free text into an address. Saving stamps the current user id
 * onto the bean, serializes it to JSON and reports the server message to the EditAddView. Parsing
 * sends the text with the inherited userId and delivers the parsed bean to the base view under
 * code 1, the FLAG value.
 */
package com.valbevik.xdy.agency.presenter;

import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.ui.address.bean.BeAdd;
import com.valbevik.xdy.agency.util.json.GsonUtil;
import com.valbevik.xdy.agency.view.EditAddView;

public class EditAddPresenter extends FxtxPresenter {
    /** 地址识别 */
    public static final int FLAG = 1;
    private EditAddView view;

    public EditAddPresenter(OnBaseView baseView, EditAddView view) {
        super(baseView);
        this.view = view;
    }

    public void saveAdd(BeAdd beAdd) {
        baseView.showFxDialog();
        // The user id and address id must be set before serialization, because the JSON sent is
        // built from the bean's state at this point.
        beAdd.setUserId(UserInfo.getInstance().getUserId());
        beAdd.setAddressid();
        addSubscription(apiService.addAddress(new GsonUtil().objectToJson(beAdd)), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                view.commitSuccess(model.msg);
            }

        });
    }

    /**
     * 智能地址解析
     */
    public void httpAddressRecognition(String str) {
        baseView.showFxDialog();
        addSubscription(apiService.httpAddressRecognition(str, userId), new FxSubscriber<BaseEntity<BeAdd>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeAdd> model) {
                baseView.httpSucceed(1, model.entity);
            }

        });
    }
}
