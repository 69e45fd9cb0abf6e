/*
 * Groups symptoms under one status code and builds the texts a list section shows for that group:
 * a description sentence, and a title with the group's count in parentheses.
 */
package com.valbevik.xdy.agency.bean;

import java.util.List;

public class DiseaseStatusBean {

    /**
     * 状态 1新增反应 2待改善  3已改善 其他 4
     */
    public int diseaseStatus;

    /**
     * 代表数字的分类
     */
    public  String number;
    /**
     * 分类下数据
     */

    public List<DiseaseBean> list;

    public DiseaseStatusBean(int diseaseStatus, String number, List<DiseaseBean> list) {
        this.diseaseStatus = diseaseStatus;
        this.number = number;
        this.list = list;
    }

    public String getDiseaseStatusStr(){
        StringBuilder builder =new StringBuilder();
        // Only 2 and 3 have their own text. Codes 1, 4 and any other code fall through to the
        // new-symptom sentence.
        switch (diseaseStatus){
            case 2:
                builder.append("最近两次自检表对比后待改善的体征");
                break;
            case 3:
                builder.append("最近两次自检表对比后已改善的体征");
                break;
            default:
                builder.append("最近两次自检表对比后新增的体征");
                break;
        }
        return  builder.toString();
    }

    public String getStatusTitle(){
        StringBuilder builder =new StringBuilder();
        // Code 4 and unknown codes share the 其他反应 title.
        switch (diseaseStatus){
            case 1:
                builder.append("新增反应");
                break;
            case 2:
                builder.append("待改善");
                break;
            case 3:
                builder.append("已改善");
                break;
            default:
                builder.append("其他反应");
                break;
        }
        // Appends the count text as given, so status 2 with number 5 gives 待改善(5).
        builder.append("(").append(number).append(")");
        return  builder.toString();
    }
}
