/*
 * Details response for a booking item. Besides the base entity's BeBookingDetails payload, it
 * carries the related goods, the image-and-text detail blocks and the booking goods record.
 */
package com.valbevik.xdy.agency.ui.goods.bean;

import com.valbevik.xdy.agency.base.bean.BaseEntity;
import com.valbevik.xdy.agency.bean.BeBookingDetails;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.bean.BookingGoodsBean;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;

import java.util.List;

public class BeBookingGoodsDetails extends BaseEntity<BeBookingDetails> {
    // 相关推荐列表
    public List<BeGoods> relatedList;
    // 商品图文详情
    public List<BeGoodsTextImg> goodsAppContentList;
    //预约商品详情
    public BookingGoodsBean goods;


}
