/*
 * Holds the title, text, link and thumbnail source for one share. The link setter adds a scheme
 * when one is missing. The title, text and link getters return an empty string instead of null, so
 * share builders can pass them on without null checks. The picture URL and bitmap getters return
 * null when unset.
 */
package com.valbevik.xdy.agency.platforms.umeng;

import android.graphics.Bitmap;

/**
 * 分享  内容
 */
public class BeShareContent {
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String sharePictureUrl;
    private Bitmap shareBitmap;

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareUrl(String shareUrl) {
        if (!shareUrl.startsWith("http") && !shareUrl.startsWith("https"))
            shareUrl = "http://" + shareUrl;
        this.shareUrl = shareUrl;
    }

    public void setSharePictureUrl(String sharePictureUrl) {
        this.sharePictureUrl = sharePictureUrl;
    }

    public String getShareTitle() {
        if (shareTitle == null)
            return "";
        return shareTitle;
    }

    public String getShareContent() {
        if (shareContent == null)
            return "";
        return shareContent;
    }

    public String getShareUrl() {
        if (shareUrl == null)
            return "";
        return shareUrl;
    }

    /**
     * Unlike the text getters, this can return null, and callers test it with StringUtil.isEmpty.
     */
    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }
}
