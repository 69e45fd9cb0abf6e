/*
 * Describes one entry of the "mine" page, which is visible unless its value says otherwise.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.StringUtil;

public class MineBean {

    public MineBean() {
    }

    private String name;

    /**
     * 1，显示 2， 隐藏
     */
    private String value = "1";

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isShow() {
        // Only the exact string "1" counts as visible.
        return StringUtil.sameStr(value, "1");
    }
}
