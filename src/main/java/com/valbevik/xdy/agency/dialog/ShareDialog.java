/*
 * Shares a link to WeChat as either a chat message or a timeline post. The constructor builds the
 * link from the share base URL plus the current user id. Each share button picks a scene number,
 * closes the dialog and calls shareWeb, which builds a webpage message with the launcher icon as
 * its thumbnail.
 */
package com.valbevik.xdy.agency.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.base.dialog.BaseDialog;
import com.valbevik.xdy.agency.contants.Constants;
import com.valbevik.xdy.agency.contants.UserInfo;
import com.valbevik.xdy.agency.platforms.umeng.BeShareContent;
import com.valbevik.xdy.agency.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseDialog {
    BeShareContent beShareContent;
    String shareUrl;

    @Override
    public void initWindow() {
        // Centers the window and passes 110 on to BaseDialog's two-argument initWindow.
        this.initWindow(Gravity.CENTER, 110);
    }

    public ShareDialog(Context context) {
        super(context, R.layout.dialog_share);
        // The user id is read once here, so a later change of user does not alter this dialog's
        // link.
        shareUrl = Constants.URL_SHARE + UserInfo.getInstance().getUserId();
    }

    public ShareDialog setShareData(BeShareContent beShareContent) {
        this.beShareContent = beShareContent;
        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消分享
            case R.id.rl:
                dismiss();
                break;
        }
    }

    //type:1微信朋友圈 0微信好友
    @OnClick({R.id.tv_wx, R.id.tv_pyq})
    public void onClickShare(View view) {
        // tv_pyq maps to 1 and every other id maps to 0. For example, tapping tv_wx gives 0, which
        // becomes req.scene 0 in shareWeb.
        int type = (view.getId() == R.id.tv_pyq) ? 1 : 0;
        dismiss();
        setShareUrl(type);
    }

    public void setShareUrl(int type) {
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher, null);
        shareWeb(getContext(), shareUrl, "愉悦的体验，在畅舒优品的世界。", "世间的美好，健康与爱不可辜负。", type, thumb);
    }

    /**
     * 分享网页到微信
     *
     * @param context
     * @param webUrl  分享内容
     * @param type    0 发送到微信好友  1 发送到微信朋友圈
     */
    public static void shareWeb(Context context, String webUrl, String title, String describe, int type, Bitmap thumb) {
        // The registration key comes from the api_wx string resource. When WeChat is not
        // installed, a toast is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.api_wx));
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = describe;
        msg.setThumbImage(thumb);

        // The transaction tag is a fixed string and scene takes type unchanged, so only the scene
        // values listed below have meaning.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        //0 聊天界面  1 朋友圈  2 收藏
        req.scene = type;
        api.sendReq(req);
    }
}
