/*
 * Result of comparing two inspections: the current and previous index data, plus a count string
 * and a symptom list for each of the added, pending and improved groups.
 */
package com.valbevik.xdy.agency.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比
 */
public class InspectionContrastBean {

    /**
     * compare  :本次数据
     * record  : 上次数据
     * addSymptomList  :新增反应
     */
    private InspectionIndexBean compare;
    private InspectionIndexBean record;
    /**
     * 新增反应数
     */
    private String addSymptomNum;
    private List<DiseaseBean> addSymptomList;

    /**
     * 待改善
     */
    private String alsoSymptomNum;
    private List<DiseaseBean> alsoSymptomList;

    /**
     * 已改善
     */
    private String lessSymptomNum;
    private List<DiseaseBean> lessSymptomList;

    public InspectionIndexBean getRecord() {
        return record;
    }

    public InspectionIndexBean getCompare() {
        return compare;
    }

    public String getLessSymptomNum() {
        // Returned raw, unlike InspectionIndexBean, which swaps an empty count for 0.
        return lessSymptomNum;
    }

    public String getAlsoSymptomNum() {
        return alsoSymptomNum;
    }

    public String getAddSymptomNum() {
        return addSymptomNum;
    }

    public List<DiseaseBean> getAddSymptomList() {
        // Created lazily and stored, so repeated calls return the same list and any items a caller
        // adds remain in it.
        if (addSymptomList == null) {
            addSymptomList = new ArrayList<>();
        }
        return addSymptomList;
    }

    public List<DiseaseBean> getAlsoSymptomList() {
        // Uses the same lazy creation as the added list, so it never returns null.
        if (alsoSymptomList == null) {
            alsoSymptomList = new ArrayList<>();
        }
        return alsoSymptomList;
    }

    public List<DiseaseBean> getLessSymptomList() {
        if (lessSymptomList == null) {
            lessSymptomList = new ArrayList<>();
        }
        return lessSymptomList;
    }

}
