/*
 * Recommended goods entry from an inspection. It is read-only apart from the usage text, which its
 * getter defaults and formats.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 检测商品
 */
public class InspectionGoodsBean {

    /**
     * 使用方式
     */
    private String useMethod;

    public String getShopId() {
        return shopId;
    }

    /**
     * 门店id
     */
    private String shopId;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 图片
     */
    private String picUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicUrl() {
        return picUrl;
    }


    public String getUseMethodStr() {
        // An empty method is replaced with 暂无... and stored, so the output reads 使用方式：暂无....
        // Otherwise the stored text follows the label.
        if (StringUtil.isEmpty(useMethod)) {
            useMethod = "暂无...";
        }
        return "使用方式：" + useMethod;
    }
}
