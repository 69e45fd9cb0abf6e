/*
 * A BaseList of courses that also carries the course category list.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseList;

import java.util.List;

public class CourseEntityBean extends BaseList<CourseBean> {
    public List<MessageTypeBean> courseCategoryList;
}
