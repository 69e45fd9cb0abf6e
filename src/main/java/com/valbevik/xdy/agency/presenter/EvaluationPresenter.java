/*
 * Drives the order review flow: it loads the reviewable goods of an order, uploads review photos
 * one at a time, and submits the finished review as a JSON body. Upload results go back to the
 * EvaluationView together with the View that triggered them, so the screen can update the matching
 * image slot on success or failure. Submission and goods loading show the progress dialog first;
 * upload does not.
 */
package com.valbevik.xdy.agency.presenter;

import android.view.View;

import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseList;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.http.AppClient;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvaGoods;
import com.valbevik.xdy.agency.ui.evaluation.bean.BeEvalSave;
import com.valbevik.xdy.agency.util.json.GsonUtil;
import com.valbevik.xdy.agency.view.EvaluationView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EvaluationPresenter extends FxtxPresenter {
    private EvaluationView view;

    public EvaluationPresenter(OnBaseView baseView, EvaluationView view) {
        super(baseView);
        this.view = view;
    }

    /**
     * imgView is only carried through to the callbacks, and it is final so the anonymous
     * subscriber can capture it.
     */
    public void upLoadImg(File file, final View imgView) {
        // 创建 RequestBody，用于封装 File
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Uses the separate file client from AppClient rather than the inherited apiService.
        addSubscription(AppClient.createFile().uploadfile(part), new FxSubscriber<BaseEntity<BeUploadImg>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUploadImg> model) {
                view.updateSuccess(model.entity, imgView);
            }

            @Override
            public void onFailure(String msg) {
                view.updateFail(msg, imgView);
            }
        });
    }

    public void commitEvaluation(BeEvalSave beEvalSave) {
        baseView.showFxDialog();
        // GsonUtil turns the bean into a JSON tree, which is sent as the raw request body with a
        // UTF-8 JSON content type.
        RequestBody balanceBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new GsonUtil().getJsonElement(beEvalSave).toString());
        addSubscription(apiService.commitEvaluation(balanceBody), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                view.commitSuccess(model.msg);
            }
        });
    }

    public void getEvaGoodsLst(String orderId) {
        baseView.showFxDialog();
        addSubscription(apiService.getEvaGoodsList(orderId), new FxSubscriber<BaseList<BeEvaGoods>>(baseView) {
            @Override
            public void onSuccess(BaseList<BeEvaGoods> model) {
                view.getEvaGoodsList(model.list);
            }
        });
    }
}
