package com.valbevik.xdy.agency.bean;

/**
 * All values, including level and orderNum, stay strings; any ordering by them must parse first.
 */
public class MatterClassifyBean {


    /**
     * categoryDesc :
     * orderNum : 2
     * parentId : 0
     * iconUrl : 图标地址
     * level : 1
     * id : 3a8ea7fd8ab24cc5a595136d2d501379
     * categoryName : 图片
     */
    public String categoryDesc;
    public String orderNum;
    public String parentId;
    public String iconUrl;
    public String level;
    public String id;
    public String categoryName;
}
