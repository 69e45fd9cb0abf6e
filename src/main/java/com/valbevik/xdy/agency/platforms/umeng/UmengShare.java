/*
 * Shares content through two routes. initSharePlat registers the app keys with the Umeng SDK and
 * must run before any share. shareImageShare opens Umeng's board limited to WeChat friends and
 * Moments, then builds a web-link share for the platform the user taps. A shared listener turns
 * error and cancel results into toasts, using the Activity stored in context. shareImage skips
 * Umeng and sends a bitmap straight to WeChat through its own SDK, with a fixed-size PNG
 * thumbnail.
 */
package com.valbevik.xdy.agency.platforms.umeng;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.contants.FxtxConstant;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;

/**
 * 分享类  使用友盟
 */
public class UmengShare {

    /**
     * Set by shareImageShare and read later by the board callback and umShareListener, so toasts
     * go to the Activity that started the most recent share.
     */
    private Context context;
    /**
     * Only these two platforms appear on the share board, even though more platforms are
     * configured in initSharePlat.
     */
    private final SHARE_MEDIA[] displayList = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};


    /**
     * 初始化分享配置
     *
     * @param mContext 上下文
     */
    public static void initSharePlat(Context mContext) {
        // Reads the Umeng app key from resources. It is static and needs only a Context, so it can
        // run at startup before any instance exists.
        UMConfigure.init(mContext, mContext.getString(R.string.api_umeng), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin(mContext.getString(R.string.api_wx), FxtxConstant.WEIXIN_SECRET);

        PlatformConfig.setQQZone(FxtxConstant.QQ_APPID, FxtxConstant.QQ_APPKEY);
        // A second QQ registration follows, this time with values from string resources instead of
        // constants.
        PlatformConfig.setQQZone(mContext.getString(R.string.api_qq_id), mContext.getString(R.string.api_qq_key));
        PlatformConfig.setSinaWeibo(FxtxConstant.SINA, FxtxConstant.SINA_APPSECRET, FxtxConstant.SINA_URL);
    }

    /**
     * 获取分享站点名称
     *
     * @param platform 站点
     */
    private String getShaerMedia(SHARE_MEDIA platform) {
        // Maps a platform to the label shown in toasts. Platforms without a case fall back to the
        // enum's toString, so the method never returns the empty initial value.
        String str = "";
        switch (platform) {
            case WEIXIN:
                str = "微信好友";
                break;
            case WEIXIN_CIRCLE:
                str = "朋友圈";
                break;
            case QQ:
                str = "QQ好友";
                break;
            case QZONE:
                str = "QQ空间";
                break;
            case SINA:
                str = "新浪微博";
                break;
            default:
                str = platform.toString();
                break;
        }
        return str;
    }

    /***
     * 分享  图片 分享
     */
    public void shareImageShare(final Activity activity, BeShareContent beShareContent) {
        // Stored before the null check, so later toasts from umShareListener use this Activity.
        context = activity;
        if (beShareContent == null) {
            ToastUtil.showToast(activity, "数据不完整，分享失败");
            return;
        }
        // Final copy so the anonymous board callback below can capture it.
        final BeShareContent shareContent = beShareContent;
        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(displayList);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // A fresh ShareAction is built on each board tap, carrying only the chosen
                // platform, while the outer action only shows the board.
                ShareAction mShareAction = new ShareAction(activity);
                UMWeb web;
                web = new UMWeb(shareContent.getShareUrl());
                web.setTitle(shareContent.getShareTitle());
                UMImage umImage = null;
                // Thumbnail priority: a non-empty picture URL wins, then the bitmap. If neither is
                // set, the link is shared with no thumbnail.
                if (!StringUtil.isEmpty(shareContent.getSharePictureUrl()))
                    umImage = new UMImage(context, shareContent.getSharePictureUrl());
                else if (shareContent.getShareBitmap() != null)
                    umImage = new UMImage(context, shareContent.getShareBitmap());
                if (umImage != null)
                    web.setThumb(umImage);
                web.setDescription(shareContent.getShareContent());
                mShareAction.withMedia(web);
                mShareAction.setPlatform(share_media).setCallback(umShareListener).share();

            }
        });
        // Shows the board; nothing is sent until the user picks a platform, which triggers onclick
        // above.
        shareAction.open();
    }

    /**
     * onStart and onResult do nothing, so a successful share gives no feedback; only error and
     * cancel show a toast naming the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showToast(context, getShaerMedia(share_media) + " 分享失败啦", 0);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showToast(context, getShaerMedia(share_media) + " 分享取消了", 0);
        }
    };


    // 图片大小
    private static final int THUMB_SIZE = 150;

    /**
     * 图片分享 分享到微信
     *
     * @param context 上下文
     * @param bmp     图片
     * @param sendWx  0 分享到微信好友，1 分享到微信朋友圈
     */
    public static void shareImage(Context context, Bitmap bmp, int sendWx) {
        // Bypasses Umeng. The full bitmap is the payload and a scaled copy is the thumbnail.
        WXImageObject imgObj = new WXImageObject(bmp);
        // 构造一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // needRecycle is true because the scaled copy is used only here; the caller's original bmp
        // is not recycled.
        msg.thumbData = bmpToByteArray(thumb, true);

        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "img" followed by the current millisecond time, which gives
        // distinct ids for calls made at different milliseconds.
        req.transaction = buildTransaction("img");
        //分享信息对象
        req.message = msg;
        //分享情境，是好友还是朋友圈
        req.scene = sendWx;

        // The WeChat API object is created on each call from the app id resource rather than kept
        // in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));
        api.sendReq(req);
    }


    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond count; otherwise the type is the prefix.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Safe to recycle here because the encoded bytes are already in output.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream releases nothing; the catch only prints, and the
            // bytes are still returned.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
