/*
 * One item in a warehouse cart, with its price and quantity held as strings.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.PriceUtil;

public class WarehouseCartGoodsBean {

    public String id;
    public String cloudWarehouseId;
    public String shopPrice;
    public String goodsNum;
    public String packageMapId;
    public String goodsName;
    public String picUrl;
    public String goodsFlag;
    public String goodsId;
    public String unit;

    /**
     * Parses the quantity and unit price, then multiplies them through the price helper: "3" and
     * "2.5" give 7.5.
     */
    public double getTotalPrice() {
        return PriceUtil.amountMultiply(ParseUtil.parseDouble(goodsNum), ParseUtil.parseDouble(shopPrice)).doubleValue();
    }
}
