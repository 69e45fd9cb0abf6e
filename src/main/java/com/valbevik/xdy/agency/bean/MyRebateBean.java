package com.valbevik.xdy.agency.bean;

/**
 * Counts and amounts are kept as strings exactly as received, with no formatting.
 */
public class MyRebateBean {
    /*"totalCommission": 0,  代理总收益
     "directCommission": 0,  直推收益
             "intervalCommission": 550,  隔代收益
             "directUserCount": 1,  直推好友人数
             "intervalUserCount":  隔代好友人数*/
    public String totalCommission;
    public String directCommission;
    public String intervalCommission;
    public String directUserCount;
    public String intervalUserCount;
}
