/*
 * Symptom entry with its id, name, content text and first letter, each exposed both through a
 * getter and as a public field.
 */
package com.valbevik.xdy.agency.bean;

public class DiseaseBean {
    /**
     * 首字母
     */
    public  String firstLetter;

    /**
     * 症状
     */
    public  String symptomName;
    public  String id;
    public  String content;

    public String getContent() {
        return content;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getSymptomName() {
        return symptomName;
    }
}
