/*
 * Serializable model of one group purchase still forming, kept as raw string fields with getters
 * and an HTML progress label. The label chooses between remaining weight and remaining headcount
 * based on purchaseType. The unit getter supplies a default that the label then reuses.
 */
package com.valbevik.xdy.agency.bean;

import android.text.Html;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.io.Serializable;

public class BeBeingBooking implements Serializable {
    private String avator;
    private String endTime;
    private String groupId;
    private String id;
    private String joinNum;
    private String nickName;
    private String originatorId;
    private String purchaseType;
    private String remainDate;
    private String remainUserCount;
    private String remainWeightCount;
    private String totalNum;
    private String unit;

    public String getAvator() {
        return avator;
    }

    /**
     * Parsed through ParseUtil.parseLong on every call; the stored string stays as received.
     */
    public long getEndTime() {
        return ParseUtil.parseLong(endTime);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getRemainDate() {
        return remainDate;
    }

    public String getRemainUserCount() {
        return remainUserCount;
    }

    public String getRemainWeightCount() {
        return remainWeightCount;
    }

    /**
     * Builds HTML such as 还差<font ...> 3份 </font>成团. With purchaseType "1" it shows remaining
     * weight plus unit; any other type shows remainUserCount plus 人. Html.fromHtml then renders
     * the colored span.
     */
    public CharSequence getRemainWeightCountStr() {
        String str = "还差<font color=#EC533B> ";
        if (StringUtil.sameStr(purchaseType, "1")) {
            str += getRemainWeightCount() + getUnit();
        } else {
            str += remainUserCount + "人";
        }
        str += " </font>成团";
        return Html.fromHtml(str);
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * An empty unit is replaced by 份 and stored, so later calls and getRemainWeightCountStr see
     * the default.
     */
    public String getUnit() {
        if (StringUtil.isEmpty(unit)) {
            unit = "份";
        }
        return unit;
    }

}
