/*
 * Holds the home page data: notices, articles, two goods lists, banners, positioned image goods
 * blocks, and a text flag for a replenishment hint. Fields are read only through getters.
 * PositionBean field names match their JSON keys, except newGoodsList.
 */
package com.valbevik.xdy.agency.ui.main.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.bean.ImageGoodsBean;
import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.ui.shop.bean.BeGoods;
import com.valbevik.xdy.agency.util.StringUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeHomeList extends BaseModel {

    private List<BeNotice> noticeList;
    private List<BeGoods> list;
    private List<BeGoods> salesGoodsList;
    private List<BeBanner> bannerList;
    private List<BeNotice> articleList;
    private PositionBean position;

    private String hasStockDifference;

    public List<BeNotice> getNoticeList() {
        return noticeList;
    }

    public List<BeGoods> getList() {
        return list;
    }

    public List<BeGoods> getSalesGoodsList() {
        return salesGoodsList;
    }

    public List<BeBanner> getBannerList() {
        return bannerList;
    }

    public List<BeNotice> getArticleList() {
        return articleList;
    }

    public PositionBean getPosition() {
        return position;
    }

    /**
     * Only a value that StringUtil.sameStr finds equal to the text true turns the hint on;
     * anything else leaves it off.
     */
    public boolean isShowReplenishment(){
        return StringUtil.sameStr("true",hasStockDifference);
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing BeHomeList.
     */
    public class PositionBean {
        public List<ImageGoodsBean> left;
        public List<ImageGoodsBean> right_top;
        public List<ImageGoodsBean> right_bottom;
        public List<ImageGoodsBean> area;


        /**
         * The JSON key new is a Java keyword, so the field takes another name and this annotation
         * maps it.
         */
        @SerializedName("new")
        public List<ImageGoodsBean> newGoodsList;
    }

}
