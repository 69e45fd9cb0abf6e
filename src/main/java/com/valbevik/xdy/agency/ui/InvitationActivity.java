/*
 * Invitation screen that shows the user's referral code and a share poster fetched from the
 * server. onCreate reads the current user from UserInfo, builds the poster URL from the base URL,
 * company id and user id, and loads it into the image view. The buttons share the poster through
 * WeChat, save it to the gallery once storage permission is granted, or copy an invitation text.
 * Sharing and saving both go through getBitmapPhoto, which loads the poster again with Glide,
 * draws it into a bitmap and hands the bitmap on according to a type code.
 */
package com.valbevik.xdy.agency.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.FxActivity;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.platforms.umeng.UmengShare;
import com.valbevik.xdy.agency.util.BaseUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;
import com.valbevik.xdy.agency.util.image.SaveImageUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InvitationActivity extends FxActivity {

    /**
     * UserInfo must hold a user before this screen opens, because onCreate dereferences it at
     * once.
     */
    BeUser user;
    private String path;
    private String referralCode;


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_code)
    TextView tv_code;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invitation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.initTitleBer(context);
        user = UserInfo.getInstance().getUser();
        referralCode = user.getReferralCode();
        tv_code.setText(referralCode);
        // The path is appended with no separator, so the base URL must end in "/", which the
        // configuration screen requires on save.
        path = AppInfo.getUrl() + "v2/user/getSharePoster.json?clientId=" + AppInfo.getCompanyId() + "&appType=3&userId=" + user.getUserId();
        // Shows the default drawable until the poster loads or if it fails.
        PicassoUtil.showNoneImage(context, path, img, R.drawable.ico_default_image);
    }

    @OnClick({R.id.tv_wx, R.id.tv_pyq, R.id.tv_xz, R.id.tv_copy})
    public void onClick(View view) {
        IWXAPI api = null;
        switch (view.getId()) {
            case R.id.tv_wx:
                // A new WeChat API object is made on each tap, and the install check is also
                // stored in AppInfo.isWxApp.
                api = WXAPIFactory.createWXAPI(context, null);
                AppInfo.isWxApp = api.isWXAppInstalled();
                if (api.isWXAppInstalled()) {
                    // 0 here and 1 under tv_pyq are passed on to UmengShare.shareImage; 111 is the
                    // value getBitmapPhoto treats as save.
                    getBitmapPhoto(path, 0);
                } else {
                    showToast("微信未安装");
                }
                break;
            case R.id.tv_pyq:
                api = WXAPIFactory.createWXAPI(context, null);
                AppInfo.isWxApp = api.isWXAppInstalled();
                if (api.isWXAppInstalled()) {
                    getBitmapPhoto(path, 1);
                } else {
                    showToast("微信未安装");

                }
                break;
            case R.id.tv_xz:
                // The callback gets one granted flag for both storage permissions. On denial, only
                // the read permission is named in the dialog.
                PermissionUtils.applyPermission(this, isGranted -> {
                    if (isGranted) {
                        getBitmapPhoto(path, 111);
                    } else {
                        PermissionUtils.showPermissionFailedDialog(context,
                                "android.permission.READ_EXTERNAL_STORAGE");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_copy:
                // The text holds the referral code and a download link made of Constants.URL_SHARE
                // followed by the user id.
                String str = "我用畅舒优品，会员购买更省钱~ \n" +
                        "邀请码：" + user.getReferralCode() + "\n"
                        + "下载地址：" + Constants.URL_SHARE + UserInfo.getInstance().getUserId();
                BaseUtil.clipboard(context, str);
                showToast("复制成功");
                break;
        }

    }

    /**
     * Loads the URL again rather than reading the ImageView. The progress dialog shown here is
     * dismissed in both the success and the failure callback. A type of 111 saves the bitmap to
     * the gallery; any other value is passed to UmengShare as the share target.
     */
    private void getBitmapPhoto(String url, int type) {
        showFxDialog();
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        //将GlideDrawable转化为Bitmap
                        Bitmap bitmap2 = Bitmap.createBitmap(resource.getIntrinsicWidth(),
                                resource.getIntrinsicHeight(),
                                resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap2);
                        // Drawable bounds start at zero size, so without this call draw would
                        // paint nothing onto the canvas.
                        resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        resource.draw(canvas);
                        // Dismissed before saving or sharing, so the dialog does not stay over the
                        // share screen.
                        dismissFxDialog();
                        if (type == 111) {
                            SaveImageUtil.saveImageToGallery(context, bitmap2);
                        } else {
                            UmengShare.shareImage(context, bitmap2, type);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure only the dialog is dismissed and a toast is shown; nothing is
                        // shared or saved.
                        dismissFxDialog();
                        //Glide加载失败
                        showToast("图片加载失败");
                    }
                });
    }


}
