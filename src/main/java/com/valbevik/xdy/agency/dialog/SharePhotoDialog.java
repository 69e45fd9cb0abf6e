/*
 * Shows a remote image and lets the user share it to WeChat or save it to the gallery. The
 * constructor starts an asynchronous Glide load, renders the result into the bitmap field and
 * displays it. The save and share handlers both read that same field. Saving first asks for
 * storage permissions through the host Activity.
 */
package com.valbevik.xdy.agency.dialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.platforms.umeng.UmengShare;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.image.SaveImageUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;

/**
 * 分享到朋友圈，微信图片分享
 */
public class SharePhotoDialog extends BaseDialog {
    @BindView(R.id.img_cover)
    ImageView img_cover;
    String shareUrl;
    /**
     * Stored as an Activity because it is the object passed to PermissionUtils.applyPermission.
     */
    Activity activity;
    /**
     * Null until the image load succeeds, because it is assigned only in onResourceReady.
     */
    Bitmap bitmap;

    public SharePhotoDialog(Activity context, String imgPhoto) {
        super(context, R.layout.dialog_share_photo);
        activity = context;
        shareUrl = Constants.URL_SHARE + UserInfo.getInstance().getUserId();
        Log.i("SharePhotoDialog,Url:", imgPhoto);
        Glide.with(context).load(imgPhoto).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Draws the drawable into a bitmap of its intrinsic size and keeps alpha only when
                // needed. A 400x300 opaque image becomes RGB_565 at 2 bytes per pixel (240,000
                // bytes); a translucent one becomes ARGB_8888 at 4 bytes per pixel (480,000
                // bytes).
                bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
                );
                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw; otherwise the drawable paints into its default
                // empty bounds rather than the full canvas.
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                resource.draw(canvas);
                img_cover.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);

            }
        });
    }

    @Override
    public void initWindow() {
        this.initWindow(Gravity.CENTER, 110);
    }


    @OnClick({R.id.tv_cancel, R.id.rl,R.id.tv_xz,R.id.img_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消分享
            case R.id.rl:
                dismiss();
                break;
            case R.id.tv_xz:
                // Saving runs only once both storage permissions are granted. A refusal shows the
                // failure dialog for READ_EXTERNAL_STORAGE instead.
                if (bitmap == null) {
                    ToastUtil.showToast(getContext(), "图片保存失败");
                    break;
                }
                PermissionUtils.applyPermission(activity, isPermission -> {
                    if (isPermission) {
                        SaveImageUtil.saveImageToGallery(getContext(), bitmap);
                    } else {//缺少权限
                        PermissionUtils.showPermissionFailedDialog(getContext(), READ_EXTERNAL_STORAGE);
                    }
                }, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    //type:1微信朋友圈 0微信好友
    @OnClick({R.id.tv_wx, R.id.tv_pyq})
    public void onClickShare(View view) {
        // Uses the same mapping as the link share: tv_pyq gives 1 and any other id gives 0. This
        // value goes to UmengShare.shareImage with the bitmap before the dialog closes.
        int type = (view.getId() == R.id.tv_pyq) ? 1 : 0;

        if (bitmap == null) {
            return;
        }
        UmengShare.shareImage(getContext(), bitmap, type);
        dismiss();
    }


}
