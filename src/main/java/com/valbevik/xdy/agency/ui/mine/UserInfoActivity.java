package com.valbevik.xdy.agency.ui.mine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.BeUploadImg;
import com.valbevik.xdy.agency.base.PhotoActivity;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.presenter.UserInfoPerenter;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.ImageUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.view.UserInfoView;

/**
 * 个人资料：修改头像（拍照或相册，裁剪后上传）和昵称，保存后更新本地用户信息。
 */
public class UserInfoActivity extends PhotoActivity implements UserInfoView {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.et_nick_name)
    EditText etNickName;

    private UserInfoPerenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onBack();
        setTitle("个人资料");
        presenter = new UserInfoPerenter(this, this);
        BeUser user = UserInfo.getInstance().getUser();
        // The current avatar is kept so saving only a new nickname does not clear it.
        presenter.setAvator(user.getAvatore());
        PicassoUtil.showRoundImage(context, user.getAvatore(), imgHead, R.drawable.ico_wd_tx);
        etNickName.setText(user.getNickName());
    }

    @OnClick({R.id.img_head, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                dialog.show();
                break;
            case R.id.tv_save:
                presenter.setNickName(etNickName.getText().toString().trim());
                presenter.commitUserInfo(context);
                break;
        }
    }

    @Override
    public void photoResult(Uri cropUri) {
        Bitmap bitmap = ImageUtil.uriToBitmap(cropUri, context);
        if (bitmap == null) {
            ToastUtil.showToast(context, "图片获取失败");
            return;
        }
        if (type == 1) {//拍照
            bitmap = rotateImageView(readPictureDegree(selectedFile.getAbsolutePath()), bitmap);
        }
        imgHead.setImageBitmap(bitmap);
        presenter.upLoadImg(bitmapToFile(bitmap));
    }

    @Override
    protected void uploadSuccessful(BeUploadImg uploadImg) {
        PicassoUtil.showRoundImage(context, uploadImg.getFileUrl(), imgHead, R.drawable.ico_wd_tx);
    }

    @Override
    public void uploadSuccess(BeUploadImg beUploadImg) {
        uploadSuccessful(beUploadImg);
    }

    @Override
    public void commitSuccess(String msg) {
        showToast(msg);
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        super.onDestroy();
    }
}
