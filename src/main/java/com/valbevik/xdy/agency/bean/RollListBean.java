/*
 * Holds one entry of a scrolling activity feed: a user's name and avatar, a text, a time and a
 * type code. Every field is private and read-only through plain getters.
 */
package com.valbevik.xdy.agency.bean;

public class RollListBean {
    /*rollType 1 、购买  2、分润*/
    /**
     * id : 17f3600069034b8c8a6c8a794f59c6fb
     * title : 测试内容
     * headPic : 头像地址
     * addTime : 2018-06-22 10:01:01
     * content : 向***购买了服务
     * nickName : 用户昵称
     * upFlag :
     * rollType : 1
     */
    private String id;
    private String title;
    private String headPic;
    private String addTime;
    private String content;
    private String nickName;
    private String upFlag;
    private String rollType;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUpFlag() {
        return upFlag;
    }

    /**
     * Returned raw, so callers compare it with the type values listed in the class comment and
     * must handle null themselves.
     */
    public String getRollType() {
        return rollType;
    }
}
