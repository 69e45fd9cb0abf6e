/*
 * Details response for a goods item. The BeGoods payload comes from the base entity, and this
 * class adds the related goods list and the image-and-text detail blocks.
 */
package com.valbevik.xdy.agency.ui.goods.bean;

import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public class BeGoodsDetails extends BaseEntity<BeGoods> {
    // 相关推荐列表
    public List<BeGoods> relatedList;
    // 商品图文详情
    public List<BeGoodsTextImg> goodsAppContentList;


}
