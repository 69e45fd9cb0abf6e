package com.valbevik.xdy.agency.ui.shop.bean;

import java.io.Serializable;

/**
 * 商品相册中的一张图片。
 */
public class BeGallery implements Serializable {
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }
}
