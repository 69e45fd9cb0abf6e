/*
 * Sends share requests to WeChat through its Open SDK. Three methods build a mini-program card:
 * the goods and course shares use a fixed page path, and shareWeChartMini takes a path from the
 * caller, with the inspection and invite helpers supplying the launcher icon as cover. Each
 * mini-program send reads the current user from UserInfo, scales the cover to 240x240, PNG-encodes
 * it with bmpToByteArray, stamps an id from buildTransaction and posts to a chat session. The
 * passed bitmap ends up recycled, so callers must not reuse it. shareWeb sends a plain web-page
 * card instead.
 */
package com.valbevik.xdy.agency.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.contants.AppInfo;
import com.valbevik.xdy.agency.contants.BeUser;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    /**
     * Builds the goods-detail path from the arguments and the stored referral code; e.g. goodsId
     * "7", shopId "3" and code "AB" give
     * "/pages/goodsDetail/goodsDetail?goodsId=7&shareShopId=3&referralCode=AB".
     */
    public static void shareWeChartMiniGoods(Context context, String goodsName, String goodsId, String shopId, Bitmap bitmap) {
        //网页的url
        String url = Constants.URL_SHARE + UserInfo.getInstance().getUserId();
        String referralCode = UserInfo.getInstance().getUser().getReferralCode();
        int miniprogramType = AppInfo.getWeChatType();//小程序类型

        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;  // 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
        // The values are joined without encoding, so each stays a single query value only if it
        // holds no '&' or '='.
        miniProgramObj.path = "/pages/goodsDetail/goodsDetail?goodsId=" + goodsId + "&shareShopId=" + shopId + "&referralCode=" + referralCode;      // 小程序页面路径；

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = goodsName;                      // 小程序消息title
        msg.description = "Desc";               // 小程序消息desc

        //需要压缩图片，不能大于128kb
        Bitmap compressBitmap = Bitmap.createScaledBitmap(bitmap, 240, 240, true);
        // createScaledBitmap may return the source itself when it is already 240x240, so the
        // original is recycled here only when a new bitmap was made; otherwise bmpToByteArray
        // recycles it below.
        if (compressBitmap != bitmap) {
            bitmap.recycle();
        }
        // bmpToByteArray recycles compressBitmap after encoding, so neither bitmap may be used
        // after this line.
        msg.thumbData = bmpToByteArray(compressBitmap, true);    // 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is "miniProgram" plus the current millis, e.g. "miniProgram12345" at 12345 ms.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }
    /**
     * 分享微信小程序-课程详情
     */
    public static void shareWeChartMiniCourse(Context context, String title, String id, Bitmap bitmap) {
        //网页的url
        String url = Constants.URL_SHARE + UserInfo.getInstance().getUserId();
        String referralCode = UserInfo.getInstance().getUser().getReferralCode();
        int miniprogramType = AppInfo.getWeChatType();//小程序类型
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
        // Same flow as the goods share, but this path opens the course detail with shareCourseId
        // and the referral code, and has no leading slash.
        miniProgramObj.path = "packageA/pages/course/courseDetail/courseDetail?shareCourseId=" + id + "&referralCode=" + referralCode;            // 小程序页面路径；

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                      // 小程序消息title
        msg.description = "Desc";               // 小程序消息desc

        //需要压缩图片，不能大于128kb
        Bitmap compressBitmap = Bitmap.createScaledBitmap(bitmap, 240, 240, true);
        if (compressBitmap != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = bmpToByteArray(compressBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }

    /**
     * 分享微信小程序-健康自检表
     */
    public static void shareWeChartMiniInspection(Context context, String detailId) {
        // A fresh decode is needed on every call because shareWeChartMini recycles the bitmap it
        // is given.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        BeUser user = UserInfo.getInstance().getUser();
        // The path carries the record id and the current user's id, e.g. detailId "9" and user "5"
        // give "...zjbDetail?recordId=9&userId=5".
        String miniPath = "packageA/pages/zjbRecord/zjbDetail/zjbDetail?recordId=" + detailId + "&userId=" + user.getUserId();
        shareWeChartMini(context, "高手在民间，邀请好友帮忙分析鉴定", "“" + user.getNickName() + "“ 的健康自检表", miniPath, bitmap);
    }

    /**
     * 分享微信小程序-健康自检表对比
     */
    public static void shareWeChartMiniInspectionContrast(Context context, String detailId, String comparisonId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        BeUser user = UserInfo.getInstance().getUser();
        // This path carries the two record ids but no user id; the user is read only for the
        // nickname in the description.
        String miniPath = "packageA/pages/zjbRecord/compareDetail/compareDetail?recordId=" + detailId + "&compareId=" + comparisonId;
        shareWeChartMini(context, "高手在民间，邀请好友帮忙分析鉴定", "“" + user.getNickName() + "“ 的健康自检表", miniPath, bitmap);
    }
    /**
     * 分享微信小程序-邀请好友-身体语言在线监测
     */
    public static void shareWeChartMiniInviteFriendsCheck(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        BeUser user = UserInfo.getInstance().getUser();
        // The path carries only the sharer's id as recommendUserId; the nickname goes into the
        // title, and the description is fixed text split over two lines.
        String miniPath = "packageA/pages/zjbRecord/autoCheck/autoCheck?recommendUserId=" + UserInfo.getInstance().getUserId();
        shareWeChartMini(context, "您的好友“" + user.getNickName() + "”邀请您一起聆听身体的语言~", "健康是你年轻时善待身体\n老了后身体送给你的礼物", miniPath, bitmap);
    }


    /**
     * 分享微信小程序，参数为各种参数
     *
     * @param context     上下文
     * @param title       标题
     * @param description 描述
     * @param miniPath    小程序路径
     * @param bitmap      图片对象
     */
    public static void shareWeChartMini(Context context, String title, String description, String miniPath, Bitmap bitmap) {
        //网页的url
        String url = Constants.URL_SHARE + UserInfo.getInstance().getUserId();
        int miniprogramType = AppInfo.getWeChatType();
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
        // The path is used as given, so the caller must build any query string, as the helpers
        // above do.
        miniProgramObj.path = miniPath;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                      // 小程序消息title
        msg.description = description;               // 小程序消息desc

        //需要压缩图片，不能大于128kb
        Bitmap compressBitmap = Bitmap.createScaledBitmap(bitmap, 240, 240, true);
        if (compressBitmap != bitmap) {
            bitmap.recycle();
        }
        msg.thumbData = bmpToByteArray(compressBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }


    private static String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type is prefixed, so calls
        // of the same type within one millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the whole bitmap as PNG in memory; the quality of 100 has no effect for lossless
     * PNG. Recycling after compress still leaves the bytes intact because they are already in the
     * stream.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 分享网页
     *
     * @param webUrl  分享链接
     * @param title   标题
     * @param content 描述
     * @param scene   场景 0 ：会话 1：朋友圈 2：收藏
     */
    public static void shareWeb(Context context, String webUrl, String title, String content, int scene, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));
        // When the app is missing, a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // Unlike the mini-program shares, the bitmap is not scaled or recycled here.
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed id is used instead of buildTransaction, so every web share carries the same
        // transaction id.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

}
