package com.valbevik.xdy.agency.util.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.valbevik.xdy.agency.ui.XDYApplication;
import com.valbevik.xdy.agency.util.MediaFileAddToPhoto;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.valbevik.xdy.agency.util.file.FileParentPath;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 描述：保存图片到相册
 */
public class SaveImageUtil {

    /**
     * 存成 jpg 放到 XDYApplication.dirPath 下再加入相册，结果用 toast 提示
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        FileParentPath.createFile(XDYApplication.dirPath);
        File file = new File(XDYApplication.dirPath, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            MediaFileAddToPhoto.mediaAddToPhoto(context, file.getAbsolutePath(), MediaFileAddToPhoto.IMAGE_TYPE);
            ToastUtil.showToast(context, "图片已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "图片保存失败");
        }
    }
}
