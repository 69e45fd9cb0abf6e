/*
 * Goods detail payload: a BaseEntity of BeGoods extended with related goods, text-and-image
 * content, and normal and gift packages, both held as CombinationPackageList.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public class CombinationGoodsDetailsBean extends BaseEntity<BeGoods> {
    public List<BeGoods> relatedList;
    public List<CombinationPackageList> packageList;
    public List<BeGoodsTextImg> goodsAppContentList;
    public List<CombinationPackageList> giftPackageList;

}
