/*
 * One goods entry inside a package, carrying its stock and the user's current selection count as
 * strings. The add and reduce methods compute a new count without storing it, so a caller writes
 * the result back through setSelectGoodsNum. CombinationPackageList sums getSelectGoodsNumDou over
 * its items to find how many are chosen.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

/**
 * 商品套装的商品列表
 */
public class CombinationGoodsListItem {
    public String goodsId;
    public String goodsName;
    public String buyFlag;//是否共享库存
    public String shopId;
    public String id;
    public String saleFlag;
    public String packageMapId;
    public String goodsCode;
    public String shopPrice;
    public String unit;
    public String orderNum;
    public String combinationPackageId;
    public String goodsSpec;
    public String goodsUrl;
    public String onlineGoodsStock;
    public String goodsNum;
    public String selectGoodsNum;
    public String temporarySelectGoodsNum;
    public double notChooseNum;

    public String getPackageMapId() {
        return packageMapId;
    }

    public void setPackageMapId(String packageMapId) {
        this.packageMapId = packageMapId;
    }

    public String getShopPrice() {
        return "¥" + shopPrice + "/" + unit;
    }

    /**
     * Parses the raw field, not the defaulting getter. It returns the next count as text, so 2
     * becomes 3, and leaves the field unchanged.
     */
    public String addGoodsAmount() {
        int num = ParseUtil.parseInt(selectGoodsNum);
        return String.valueOf(num + 1);
    }

    public String reduceGoodsAmount() {
        int num = ParseUtil.parseInt(selectGoodsNum);
        // Clamps at zero: 3 gives 2, while 0 or a negative parsed value gives 0.
        return String.valueOf(num > 0 ? num - 1 : 0);
    }

    public String getSelectGoodsNum() {
        // An empty count is replaced with 0 and stored in the field, so later reads also see 0.
        if (StringUtil.isEmpty(selectGoodsNum)) {
            selectGoodsNum = "0";
        }
        return selectGoodsNum;
    }

    public int getSelectGoodsNumDou() {
        // Reads through the getter, so an empty count is parsed as 0.
        return ParseUtil.parseInt(getSelectGoodsNum());
    }

    public void setSelectGoodsNum(String selectGoodsNum) {
        this.selectGoodsNum = selectGoodsNum;
    }

    public int getOnlineGoodsStockDou() {
        return ParseUtil.parseInt(onlineGoodsStock);
    }

    public void setNotChooseNum(double notChooseNum) {
        this.notChooseNum = notChooseNum;
    }

    public double getNotChooseNum() {
        return notChooseNum;
    }
}
