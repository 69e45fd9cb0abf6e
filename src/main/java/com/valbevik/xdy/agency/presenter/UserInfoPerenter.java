/*
 * Edits the user's profile: it uploads an avatar image, keeps the chosen nickname and avatar URL
 * in fields, and submits them either as a profile update or as a staff entry. The fields are
 * shared across calls, so the expected order is upload or setAvator, then setNickName, then a
 * commit. A successful submit also writes the avatar and nickname into the UserInfo singleton.
 */
package com.valbevik.xdy.agency.presenter;

import android.content.Context;

import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.base.FxSubscriber;
import com.valbevik.xdy.agency.base.FxtxPresenter;
import com.valbevik.xdy.agency.base.OnBaseView;
import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.http.AppClient;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.view.UserInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户头像上传
 */

public class UserInfoPerenter extends FxtxPresenter {
    private UserInfoView view;
    private String nickName;
    private String avator;
    private String userId;
    private String companyId;

    public UserInfoPerenter(OnBaseView view, UserInfoView viewge) {
        super(view);
        this.view = viewge;
        // Both ids are read once at construction, so UserInfo must already hold a user with a
        // company. Later changes to UserInfo are not seen by httpAddStaff.
        userId = UserInfo.getInstance().getUserId();
        companyId = UserInfo.getInstance().getUser().getCompanyId();
    }

    public void upLoadImg(File file) {
        baseView.showFxDialog();
        // The file goes out as one multipart part named "file" that carries the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addSubscription(AppClient.createFile().uploadfile(body), new FxSubscriber<BaseEntity<BeUploadImg>>(baseView) {
            @Override
            public void onSuccess(BaseEntity<BeUploadImg> model) {
                view.uploadSuccess(model.entity);
                // The uploaded URL replaces any avatar set earlier through setAvator, so whichever
                // of the two happens last wins.
                avator = model.entity.getFileUrl();
            }
        });
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void commitUserInfo(Context context) {
        // An empty nickname stops the commit with a toast before any dialog or request starts,
        // while avator may still be null.
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.showToast(context, "请输入昵称");
            return;
        }
        baseView.showFxDialog();
        // The user id is read from UserInfo at call time, not from the field set in the
        // constructor.
        addSubscription(apiService.commitUserInfo(UserInfo.getInstance().getUserId(), avator, nickName), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                view.commitSuccess(model.msg);
                UserInfo.getInstance().setUserInfo(avator, nickName);
            }
        });
    }


    public void httpAddStaff(String coverId) {
        baseView.showFxDialog();
        // Sends the company and user ids captured at construction, the caller's coverId and the
        // stored nickname. Unlike commitUserInfo, there is no check for an empty nickname.
        addSubscription(apiService.httpAddStaff(companyId, userId, coverId, nickName, userId), new FxSubscriber<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                view.commitSuccess(model.msg);
                UserInfo.getInstance().setUserInfo(avator, nickName);
            }
        });
    }
}
