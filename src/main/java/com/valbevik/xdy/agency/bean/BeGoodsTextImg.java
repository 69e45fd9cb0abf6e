package com.valbevik.xdy.agency.bean;

/**
 * conType tells text content apart from image content.
 */
public class BeGoodsTextImg {

    public String id;
    public String fileUrl;
    public String conType;
    public String goodsId;
    public String fileThumbUrl;
    public String content;
}
