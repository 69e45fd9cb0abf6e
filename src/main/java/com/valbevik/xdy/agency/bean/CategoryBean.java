/*
 * Holds one symptom category's name, id and figures as strings, with int views parsed through
 * ParseUtil.parseInt. InspectionIndexBean.getPieList turns each category into a pie slice, using
 * the name, the percentage string and the parsed count.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.util.ParseUtil;

public class CategoryBean {
    private String categoryPercentage;
    private String categoryColumnPercentage;
    private String categoryCount;
    private String categoryId;
    private String categoryName;

    public String getCategoryPercentage() {
        return categoryPercentage;
    }

    public int getCategoryPercentageInt() {
        return ParseUtil.parseInt(categoryPercentage);
    }

    /**
     * The column percentage has no string getter, so this parsed form is the only way to read it.
     */
    public int getCategoryColumnPercentageInt() {
        return ParseUtil.parseInt(categoryColumnPercentage);
    }

    public int getCategoryCountInt() {
        return ParseUtil.parseInt(categoryCount);
    }

    public String getCategoryCount() {
        return categoryCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
