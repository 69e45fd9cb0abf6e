/*
 * Carries a temporary agency-level invitation and builds the two HTML-styled texts of the prompt
 * that asks the user to start the trial.
 */
package com.valbevik.xdy.agency.bean;

import android.text.Html;
import android.text.Spanned;

public class InvitationCodeBean {


    /**
     * code : ZbUjtC
     * agencyLevelId : 1
     * levelName : 青铜
     * minimumThreshold : 60
     * dayNumber : 7
     * id : 2fed0212c07a40e4a0a8aa91fb9cef5c
     * nickName : nickName3
     */
    private String code;
    private String agencyLevelId;
    private String levelName;
    private String minimumThreshold;
    private String dayNumber;
    private String id;
    private String expirationTime;
    private String nickName;


    public String getCode() {
        return code;
    }


    public Spanned getTitle() {
        // Only levelName is highlighted in orange in the title.
        return Html.fromHtml("上级已为您开通临时<font color='#ff9000'>" + levelName + "</font>等级权限，是否开始体验");
    }

    public Spanned getContent() {
        // dayNumber appears twice and minimumThreshold once; with dayNumber "7" and
        // minimumThreshold "60" the note says the trial lasts 7 days and needs a single purchase
        // of 60 within those 7 days.
        return Html.fromHtml("注：开启后临时状态会保持" + dayNumber + "天，须在" + dayNumber+"天内<font color='#ff9000'>一次性消费" + minimumThreshold+"</font>元，消费成功后自动成为正式代理。临时状态消失后可再找上级为您开通。");
    }
}
