package com.valbevik.xdy.agency.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * 描述：图片转换
 */
public class ImageUtil {

    /**
     * 读取 uri 指向的图片，失败时返回 null
     */
    public static Bitmap uriToBitmap(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
