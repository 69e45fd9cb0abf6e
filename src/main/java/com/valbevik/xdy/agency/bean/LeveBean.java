/*
 * Describes one agency level by name, spending threshold, icon URL and id.
 */
package com.valbevik.xdy.agency.bean;

public class LeveBean {


    public LeveBean() {
    }

    /**
     * Sets only the name; the other fields stay null.
     */
    public LeveBean(String levelName) {
        this.levelName = levelName;
    }

    /**
     * levelName : 青铜会员
     * minimumThreshold : 60
     * iconUrl : 等级图标地址
     * id : 0743d7b2515311e88bc200163e00b204
     */
    public String levelName;
    public String minimumThreshold;
    public String iconUrl;
    public String id;

    /**
     * Returns levelName.
     */
    public String getName() {
        return levelName;
    }
}
