package com.valbevik.xdy.agency.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

/**
 * 描述：图片加载（用 Glide 实现），placeholder 同时作为加载失败时的图
 */
public class PicassoUtil {

    /** showFilletImage 的圆角半径（dp） */
    private static final int FILLET_RADIUS_DP = 4;

    /**
     * 原样加载网络图片
     */
    public static void showNoneImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 圆形图片（头像、店铺 logo）
     */
    public static void showRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    /**
     * 圆角图片（商品图）
     */
    public static void showFilletImage(Context context, String url, ImageView imageView, int placeholder) {
        float radius = FILLET_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(context), new FilletTransform(context, radius)).into(imageView);
    }

    /**
     * 本地 drawable，按给定宽高缩放
     */
    public static void loadLocaImg(Context context, int resId, ImageView imageView, int width, int height) {
        Glide.with(context).load(resId).override(width, height).fitCenter().into(imageView);
    }

    /**
     * 本地图片文件，按给定宽高裁剪
     */
    public static void loadLocaFileImg(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            return drawRound(pool, source, size, size, size / 2f);
        }

        @Override
        public String getId() {
            return "PicassoUtil.CircleTransform";
        }
    }

    /**
     * 圆角裁剪
     */
    private static class FilletTransform extends BitmapTransformation {
        private final float radius;

        FilletTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            return drawRound(pool, source, source.getWidth(), source.getHeight(), radius);
        }

        @Override
        public String getId() {
            return "PicassoUtil.FilletTransform" + radius;
        }
    }

    /**
     * 以 source 中间 width x height 的区域画一个圆角矩形
     */
    private static Bitmap drawRound(BitmapPool pool, Bitmap source, int width, int height, float radius) {
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }
}
