package com.valbevik.xdy.agency.ui.shop.bean;

/**
 * 店铺评价列表项（v1/shopEvaluation/list.json）。
 */
public class BeComment {
    private String goodsLv;// 评分
    private String sendTime;// 送达用时（小时）
    private String addTime;
    private String content;
    private String headPic;
    private String nickName;

    public String getGoodsLv() {
        return goodsLv;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }
}
