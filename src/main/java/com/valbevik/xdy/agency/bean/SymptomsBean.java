/*
 * Holds one symptom with its ID, name, first letter and content, plus a selection flag that the
 * user can flip.
 */
package com.valbevik.xdy.agency.bean;

public class SymptomsBean {

    private String id;                  // ID
    private String symptomName;         // 症状名称
    private String firstLetter;         // 首字母
    private String content;             // 症状内容
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Toggles rather than sets: each call inverts the flag, so two calls restore the starting
     * state.
     */
    public void setChecked() {
        isChecked = !isChecked;
    }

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
