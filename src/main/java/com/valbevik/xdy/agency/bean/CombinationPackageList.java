/*
 * A package offered on the goods detail page, holding its items and limits as strings with parsed
 * numeric views. The remaining count is the optional count minus the items' summed selections.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.List;

/**
 * 商品详情的商品套装包
 */
public class CombinationPackageList {
    public String optionalNum;//选择商品数量
    public String packageName;//套餐包名
    public String packageNum;//选择商品个数
    public String packagePrice;//套餐包价格
    public String id;
    public String orderNum;
    public String giftFlag;
    public String picUrl;
    public String backgroundUrl;
    public List<CombinationGoodsListItem> goodsList;

    public double getPackageNumDou() {
        return ParseUtil.parseDouble(packageNum);
    }

    public double selectedNum() {
        double result = 0;
        // Sums each item's parsed selection. Items selecting 1, 2 and an empty count give a total
        // of 3.
        for (CombinationGoodsListItem m : goodsList) {
            result += m.getSelectGoodsNumDou();
        }
        return result;
    }

    public double notChooseNum() {
        // The result is not clamped. An optional count of 3 with 1 selected gives 2, and
        // selections above the limit give a negative value.
        return getOptionalNumDou() - selectedNum();
    }

    public double getOptionalNumDou() {
        return ParseUtil.parseDouble(optionalNum);
    }

    public boolean isGift() {
        return StringUtil.sameStr(giftFlag, "1");
    }
}
