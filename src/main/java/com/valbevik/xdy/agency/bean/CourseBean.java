/*
 * Serializable course record with teacher, media and tag data in public fields.
 */
package com.valbevik.xdy.agency.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程数据
 */
public class CourseBean implements Serializable {
    public String id;
    public String name;
    public String coursePicUrl;
    public String clickNum;
    public String teacherName;
    public String coverPicUrl;
    public String courseHours;
    public String[] tag;
    public String teacherPicUrl;
    public String videoUrl;
    public String picUrl;
    public String courseDes;
    public String teacherDes;
    /**
     * Starts as an empty list, so readers see no content rather than null unless the field is
     * replaced.
     */
    public List<BeGoodsTextImg> courseAppContentList = new ArrayList<>();

    public String getPicUrl() {
        return picUrl;
    }
}
