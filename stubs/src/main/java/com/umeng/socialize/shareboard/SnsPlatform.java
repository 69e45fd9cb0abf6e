/* Stand-in for the Umeng share SDK's SnsPlatform, which is not served: the share board entry handed to ShareBoardlistener. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板上的一项：平台和显示名称。
 */
public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;
    public final String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        this.mShowWord = platform.showWord;
    }
}
