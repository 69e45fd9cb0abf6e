package com.valbevik.xdy.agency.bean;

/**
 * The sample names photoUrl and goodsId, but the fields here are fileUrl and id. Only keys that
 * match a field name are filled.
 */
public class ReplenishGoodsBean {
    /**
     * photoUrl : 商品图片地址
     * expirationTime : 90
     * goodsFlag : 0
     * goodsName : 测试商品
     * goodsNum : 1
     * unit : 件
     * goodsPrice : 10
     * remainDayNum : 90
     * goodsId : 8ddc66ea7fa74c328b649468a3db08d7
     * unitId : 0c3bd822a36144b98be0c83ba64c319f
     */
    public String fileUrl;
    public String expirationTime;
    public String goodsFlag;
    public String goodsName;
    public String goodsNum;
    public String unit;
    public String goodsPrice;
    public String remainDayNum;
    public String id;

    /**
     * Returns fileUrl; the name only serves adapter use.
     */
    public String getPicUrl() {
        return fileUrl;
    }
}
