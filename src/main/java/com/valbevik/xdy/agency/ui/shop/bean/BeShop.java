/*
 * Holds a shop's profile: identity, contact details, location, audit and business status, counters
 * and share data. All of it is kept as strings except isCollect and the two lists. Most fields
 * have only getters; id, shopName and logoUrl can also be set. Two getters supply defaults: empty
 * business content becomes a placeholder, and a null notice list becomes an empty one.
 */
package com.valbevik.xdy.agency.ui.shop.bean;

import com.valbevik.xdy.agency.custom.textview.BeNotice;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeShop implements Serializable {
    private String id;// 店铺id
    private String avator;// 店铺头像
    private String shopName;// 店铺名称
    private String nickName;// 店主昵称
    private String businessContent;// 内容

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessContent() {
        // Empty content, as judged by StringUtil.isEmpty, is returned as the placeholder "暂无"
        // instead of the stored value.
        return StringUtil.isEmpty(businessContent) ? "暂无" : businessContent;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    private String address;// 地址
    private List<BeCate> category;// 分类集合
    private String auditStatus;// 审核状态 0:未通过 1:通过 2:待审核
    private String bgUrl;// 背景图路径
    private String businessFlag;// 营业状态 0:营业 1:歇业
    private String collectNum;// 收藏数
    private String contactNum;// 联系人电话
    private String contactPerson;// 联系人
    private String contactPhone;// 联系人电话
    private String evaluationNum;// 评价数
    private String hxId;// 环信id
    private String lat;// 纬度
    private String lng;// 经度
    private String logoUrl;// logo路径
    private String orderInfoNum;// 订单数量
    private String registerTime;// 注册时间
    private String salesNum;// 销量
    private String serviceScore;// 服务评分
    private String shareMsg;// 分享名称
    private String shareUrl;// 分享地址

    /**
     * An int here, unlike the string isCollect in BeGoods, so it reads as 0 when never set.
     */
    private int isCollect;//是否收藏店铺 0:否 1:是

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private List<BeNotice> noticeList;


    private String viewNum;// 浏览量

    public List<BeCate> getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAvator() {
        return avator;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public String getContactNum() {
        return contactNum;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getEvaluationNum() {
        return evaluationNum;
    }

    public String getHxId() {
        return hxId;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderInfoNum() {
        return orderInfoNum;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getViewNum() {
        return viewNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public List<BeNotice> getNoticeList() {
        // A null field yields a fresh empty list that is not stored back, so adding to the
        // returned list leaves this object unchanged.
        return noticeList == null ? new ArrayList<>() : noticeList;
    }
}
