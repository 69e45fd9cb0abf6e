/*
 * Form data submitted for a body inspection. The constructor takes the symptom string, name and
 * basic body measures, setters fill in blood sugar, blood pressure and waist afterwards, and
 * getters expose every field for submission.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.contants.UserInfo;

/**
 * 提交资料
 */
public class InspectionDataFillBean {
    public InspectionDataFillBean(String symptomListStr,
                                  String userName,
                                  String weight,
                                  String height,
                                  String sex,
                                  String age) {
        this.symptomListStr = symptomListStr;
        // The same symptom string is stored twice, so getSymptomListStr and getIds always return
        // the same value.
        this.ids = symptomListStr;
        this.userName = userName;
        this.weight = weight;
        this.height = height;
        this.sex = sex;
        this.age = age;
    }

    /**
     * userId:用户id，非必传  不传默认当前登录用户    如会员升级 传给用户100的身体数据，则此处应传用户id
     * recommendUserId:是否是推荐的身体数据   0否 1是  非必传  默认否 如传1，后台不校验此用户是否是该会员的下级
     * ids  症状ids
     * userName 姓名
     * weight 体重 非必填
     * height 身高 非必填
     * sex   性别  非必传
     * age   年龄
     * bloodSugar 血糖
     * bloodPressure 血压
     * waist 腰臀比
     */
    private String symptomListStr;
    private String ids;
    /**
     * Field initializers run before the constructor body, so the id is read from the UserInfo
     * singleton when the object is built, and later changes to the logged-in user do not affect
     * it.
     */
    private String userId = UserInfo.getInstance().getUserId();
    private String userName;
    private String weight;
    private String height;
    private String bloodSugar;
    private String bloodPressure;
    private String sex;
    private String age;
    private String waist;
    private String recommendUserId;

    /**
     * Blood and waist values are optional and stay null until these setters run.
     */
    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getSymptomListStr() {
        return symptomListStr;
    }

    public String getIds() {
        return ids;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public String getWaist() {
        return waist;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }
}
