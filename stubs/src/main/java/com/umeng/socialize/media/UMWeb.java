/* Stand-in for the Umeng share SDK's UMWeb, which is not served: only the members this app calls. */
package com.umeng.socialize.media;

/**
 * 网页分享内容：链接、标题、描述、缩略图。
 */
public class UMWeb {
    final String url;
    String title;
    String description;
    UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
