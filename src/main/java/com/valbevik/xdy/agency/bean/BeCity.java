/*
 * Serializable city or region entry with location, grouping and flag fields, only some of which
 * have accessors. isChecked is a public mutable flag that no other field or method reads.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class BeCity implements Serializable {

    private String id;
    private String keyName;
    private String parentId;
    private String regionType;
    private String lat;
    private String lng;

    private String keyCode;
    private String firstKey;
    private String hotFlag;
    private String keyShortDesc;
    private String openFlag;

    public boolean isChecked;

    public String getId() {
        return id;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * True only when openFlag equals "1"; every other value gives false.
     */
    public boolean getCityOpenType() {
        return StringUtil.sameStr("1", openFlag);
    }
}
