package com.valbevik.xdy.agency.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类树的一个节点，childList 为下一级分类。
 */
public class CourseClassifyBean {
    private String id;
    private String name;
    private String picUrl;
    private List<CourseClassifyBean> childList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Never null, so a node without children gives an empty grid.
     */
    public List<CourseClassifyBean> getChildList() {
        if (childList == null) {
            childList = new ArrayList<>();
        }
        return childList;
    }
}
