/*
 * Selectable record entry for a name-picking list, built from an id and a record name, with a
 * mutable checked flag.
 */
package com.valbevik.xdy.agency.bean;

/**
 * 选择名字
 */
public class InspectionBean {

    private String id;
    private String recordName;
    private String userName;
    private String addTime;
    /**
     * Defaults to false, and setChecked is the only method in this class that changes it.
     */
    private boolean isChecked;


    public InspectionBean(String id, String recordName) {
        this.id = id;
        this.recordName = recordName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getId() {
        return id;
    }

    public String getRecordName() {
        return recordName;
    }

    public String getUserName() {
        return userName;
    }
}
