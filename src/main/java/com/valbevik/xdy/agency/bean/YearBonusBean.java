/*
 * Holds a yearly achievement amount and a picture; the getter puts a currency sign before the
 * amount.
 */
package com.valbevik.xdy.agency.bean;

public class YearBonusBean {

    public String yearAchievement;           // 年代理商总业绩；
    public String picUrl;                    // 图片；

    public String getYearAchievement() {
        return "¥" + yearAchievement;
    }
}
