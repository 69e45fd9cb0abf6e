package com.valbevik.xdy.agency.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：把下载好的图片/视频加入系统相册
 * Android 10 及以上拷贝一份到 DCIM/CSYP（应用私有目录里的文件相册看不到），以下直接通知媒体库扫描
 */
public class MediaFileAddToPhoto {

    public static final int IMAGE_TYPE = 1;
    public static final int VIDEO_TYPE = 2;

    public static void mediaAddToPhoto(Context context, String path, int type) throws IOException {
        File file = new File(path);
        String mimeType = type == VIDEO_TYPE ? "video/mp4" : "image/jpeg";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/CSYP");
        Uri collection = type == VIDEO_TYPE ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            throw new IOException("insert failed: " + path);
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
