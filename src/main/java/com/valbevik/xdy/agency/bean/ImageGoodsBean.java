/*
 * Public-field record tying an image file URL to a goods item and its shop.
 */
package com.valbevik.xdy.agency.bean;

/**
 * Description：图片商品装置类
 */
public class ImageGoodsBean {

    public String id;
    /**
     * 门店id
     */
    public String shopId;

    /**
     * 商品id
     */
    public String goodsId;

    /**
     * 文件url
     */
    public String fileUrl;

    public String goodsName;


}
