package com.valbevik.xdy.agency.bean;

/**
 * Raw friend record; profit stays a string as received.
 */
public class RebateFriendBean {
    /**
     * addTime : 2018-04-12 11:25:36
     * nickName : 用户昵称
     * headPic : 头像地址
     * profit : 0
     * profitUserId : WErt6wCQdtYtp3Wh
     */
    public String addTime;
    public String nickName;
    public String headPic;
    public String profit;
    public String profitUserId;
}
