/*
 * Holds the recommendation totals and formats them for display: a "¥" prefix on the award and a
 * "人" suffix on each head count.
 */
package com.valbevik.xdy.agency.bean;

public class RecommendBean {
    /**
     * totalAward : 100
     * subordinateNumber : 2
     * totalNumber : 13
     * directNumber : 11
     */
    public String totalAward;
    public String subordinateNumber;
    public String totalNumber;
    public String directNumber;

    public String getTotalAward() {
        return "¥" + totalAward;
    }

    public String getSubordinateNumber() {
        // Appends the unit only; "2" gives "2人".
        return subordinateNumber + "人";
    }

    public String getTotalNumber() {
        return totalNumber + "人";
    }

    public String getDirectNumber() {
        return directNumber + "人";
    }
}
