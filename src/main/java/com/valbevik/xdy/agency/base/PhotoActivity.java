package com.valbevik.xdy.agency.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valbevik.xdy.agency.base.dialog.HintDialog;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.permissionutils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择图片的页面基类：dialog.show() 让用户选拍照或相册，（可选裁剪后）回调 photoResult。
 */
public abstract class PhotoActivity extends FxActivity {

    private static final int REQUEST_CAMERA = 3101, REQUEST_ALBUM = 3102, REQUEST_CROP = 3103;
    /** 与 UpdateActivity 使用同一个 FileProvider */
    private static final String AUTHORITY = "com.valbevik.xdy.csyp.provider";

    /**
     * 选择图片来源的弹框
     */
    public HintDialog dialog;
    /**
     * 图片来源 1：拍照 2：相册
     */
    public int type;
    /**
     * 拍照保存的文件
     */
    public File selectedFile;
    /**
     * 是否裁剪（正方形）
     */
    public boolean isCrop = true;
    private File cropFile;

    /**
     * 选好（裁剪好）的图片
     */
    public abstract void photoResult(Uri cropUri);

    /**
     * 图片上传成功
     */
    protected abstract void uploadSuccessful(BeUploadImg uploadImg);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new HintDialog(context) {
            @Override
            public void onLeftBtn(int flag) {
                PermissionUtils.applyPermission(PhotoActivity.this, granted -> {
                    if (granted) takePhoto();
                    else ToastUtil.showToast(context, "没有相机权限");
                }, Manifest.permission.CAMERA);
            }

            @Override
            public void onRightBtn(int flag) {
                openAlbum();
            }
        }.setTitleAndMessage("上传图片", "请选择图片来源").setLeftAndRight("拍照", "相册");
    }

    private void takePhoto() {
        type = 1;
        selectedFile = newCacheFile("photo_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, selectedFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        type = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    private void startCrop(Uri source) {
        cropFile = newCacheFile("crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        Uri uri = null;
        if (requestCode == REQUEST_CAMERA) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, selectedFile);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            uri = data.getData();
        } else if (requestCode == REQUEST_CROP) {
            photoResult(FileProvider.getUriForFile(context, AUTHORITY, cropFile));
            return;
        }
        if (uri == null) return;
        if (isCrop) startCrop(uri);
        else photoResult(uri);
    }

    private File newCacheFile(String prefix) {
        return new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 读取照片 exif 里的旋转角度
     */
    public int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转图片
     */
    public Bitmap rotateImageView(int angle, Bitmap bitmap) {
        if (angle == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片压缩保存到缓存目录，用于上传
     */
    public File bitmapToFile(Bitmap bitmap) {
        File file = newCacheFile("upload_");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
