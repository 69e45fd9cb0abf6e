/*
 * Holds one inspection's results: symptom lists by status, category statistics, suggested goods
 * and body measures. Count and measure fields start at 0. Most count getters swap an empty value
 * for 0 and store it, while the Def getters swap an empty measure for -- and store that.
 * getPieList converts the category list into pie chart items coloured from a string array
 * resource. Because several getters write back to their field, the plain getter returns the
 * substituted value once a defaulting getter has run.
 */
package com.valbevik.xdy.agency.bean;

import android.content.Context;
import android.graphics.Color;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.custom.PieChartView;
import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectionIndexBean {
    /**
     * 集合
     */

    private List<DiseaseBean> addSymptomList;
    private List<DiseaseBean> alsoSymptomList;
    private List<DiseaseBean> lessSymptomList;
    private List<CategoryBean> categoryList;
    private List<InspectionGoodsBean> goodsList;
    //性别
    private String sex;
    //年龄
    private String age;

    /**
     * 体格类型
     */
    private String bodyMassId;
    private String bodyMassName;
    private String bodyMassUrl;

    private String addTime;
    private String userName;

    /**
     * lessSymptomNum : 1
     * addSymptomNum : 13
     * <p>
     * waist : 0
     * bloodPressure : 0
     * bloodSugar : 0
     * allSymptomNum : 29
     */
    private String waist = "0";
    private String bloodPressure = "0";
    private String bloodSugar = "0";
    private String height;
    private String weight;
    private String lessSymptomNum = "0";
    private String addSymptomNum = "0";
    private String allSymptomNum = "0";
    private String alsoSymptomNum = "0";
    private String lastSymptomNum = "0";
    private String symptomNum = "0";

    public String getId() {
        return id;
    }

    private String id;


    public List<DiseaseBean> getAddSymptomList() {
        // Created lazily and kept, so callers always get a non-null list that persists between
        // calls.
        if (addSymptomList == null) {
            addSymptomList = new ArrayList<>();
        }
        return addSymptomList;
    }

    public List<DiseaseBean> getAlsoSymptomList() {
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

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<InspectionGoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<PieChartView.ItemType> getPieList(Context context) {
        List<PieChartView.ItemType> list = new ArrayList<>();
        // The client_color array must hold at least one entry, because both index 0 and the modulo
        // below need it. Each entry must be a colour string that Color.parseColor accepts.
        String[] color = context.getResources().getStringArray(R.array.client_color);
        if (null == getCategoryList() || getCategoryList().size() == 0) {
            // With no categories, the chart gets a single placeholder slice labelled 暂无数据, with
            // percentage 0 and count 1.
            list.add(new PieChartView.ItemType("暂无数据", "0", 1, Color.parseColor(color[0])));
            return list;
        }
        for (int i = 0; i < getCategoryList().size(); i++) {
            CategoryBean item = getCategoryList().get(i);
            list.add(new PieChartView.ItemType(item.getCategoryName(),
                    item.getCategoryPercentage(),
                    item.getCategoryCountInt(),
                    Color.parseColor(color[i % color.length])));

        }
        return list;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getLessSymptomNum() {
        // An empty value becomes 0 and is stored. The field already starts at 0, so this only
        // matters when it has been emptied after construction.
        if (StringUtil.isEmpty(lessSymptomNum)) {
            lessSymptomNum = "0";
        }
        return lessSymptomNum;
    }

    public String getAddSymptomNum() {
        if (StringUtil.isEmpty(addSymptomNum)) {
            addSymptomNum = "0";
        }
        return addSymptomNum;
    }

    public String getAge() {
        return age;
    }

    public String getAllSymptomNum() {
        return allSymptomNum;
    }

    public int getAllSymptomNumInt() {
        // Parses the raw field without the empty-to-0 substitution that the other count getters
        // apply.
        return ParseUtil.parseInt(allSymptomNum);
    }

    public String getLastSymptomNum() {
        if (StringUtil.isEmpty(lastSymptomNum)) {
            lastSymptomNum = "0";
        }
        return lastSymptomNum;
    }

    public String getSymptomNum() {
        if (StringUtil.isEmpty(symptomNum)) {
            symptomNum = "0";
        }
        return symptomNum;
    }

    public int getSymptomNumInt() {
        // Parses the raw field directly instead of going through getSymptomNum.
        return ParseUtil.parseInt(symptomNum);
    }

    public String getAlsoSymptomNum() {
        if (StringUtil.isEmpty(alsoSymptomNum)) {
            alsoSymptomNum = "0";
        }
        return alsoSymptomNum;
    }

    public String getBloodPressure() {
        // Returns the raw value, or -- if getBloodPressureDef has already replaced an empty one.
        return bloodPressure;
    }

    public String getBloodPressureDef() {
        // An empty value shows as -- and that text is written back, so afterwards the field no
        // longer holds a numeric value.
        if (StringUtil.isEmpty(bloodPressure)) {
            bloodPressure = "--";
        }
        return bloodPressure;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getBloodSugarDef() {
        if (StringUtil.isEmpty(bloodSugar)) {
            bloodSugar = "--";
        }
        return bloodSugar;
    }

    public String getBodyMassId() {
        return bodyMassId;
    }

    public String getBodyMassName() {
        return bodyMassName;
    }

    public String getHeight() {
        return height;
    }

    public String getBodyMassUrl() {
        return bodyMassUrl;
    }

    public String getWaist() {
        // Like the blood getters, this returns -- once getWaistDef has run on an empty value.
        return waist;
    }

    public String getWaistDef() {
        if (StringUtil.isEmpty(waist)) {
            waist = "--";
        }
        return waist;
    }

    public String getWeight() {
        return weight;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }
}
