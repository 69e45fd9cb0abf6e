package com.valbevik.xdy.agency.bean;

import android.widget.ImageView;

import com.valbevik.xdy.agency.util.ParseUtil;
import com.valbevik.xdy.agency.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mixes response fields with view state: isShowAll and img never appear in the response sample
 * above.
 */
public class MatterItemBean {


    /**
     * addTime : 2018-06-07 10:26:11
     * mediaType : 0
     * categoryIdOne : 0fe2a6615aa0456183942b1ef693b715
     * content : <p>321321312313</p>
     * userHeadUrl : 头像地址
     * attachList : 附件列表
     * categoryIdThree : 474971e7309c4e2c8a2151d2fabe59ea
     * categoryIdTwo : fcfcb958f9e7496cbd1c54156972fa35
     * title : 321312312
     * userName : 客官
     * orderNum : 0
     * collectNum : 0
     * shareNum : 0
     * id : 208b44e33bfa46b0ba8f037c8d288270
     * status : 0
     * isCollect : 0
     */

    //addTime : 2018-06-07 10:26:11
    //mediaType : 大概状态 ， 0: 视频 1: 音频 2:图文 3:图片
    //categoryIdOne : 0fe2a6615aa0456183942b1ef693b715
    public String categoryIdOne;
    //content : <p>321321312313</p>
    public String content;
    //userHeadUrl : 头像地址
    public String userHeadUrl;
    //categoryIdThree : 474971e7309c4e2c8a2151d2fabe59ea
    public String categoryIdThree;
    //categoryIdTwo : fcfcb958f9e7496cbd1c54156972fa35
    public String categoryIdTwo;
    //title : 321312312
    public String title;
    //userName : 客官
    public String userName;
    //orderNum : 0
    public String orderNum;
    //collectNum : 0
    public String collectNum;
    //shareNum : 0
    public String shareNum;
    //id : 208b44e33bfa46b0ba8f037c8d288270
    public String id;
    //status : 0
    public String status;
    //isCollect : 值  判断是由有收藏 0:没有，1：收藏了
    public String isCollect;
    public String articleUrl;
    public List<MatterAttachBean> attachList = new ArrayList<>();

    public boolean isShowAll;
    // is_selected_flag 逻辑的 0 是没有加精 1 是加精了'
    public String selectedFlag;
    public String addTime;
    // 大概状态 ， 0: 视频 1: 音频 2:图文 3:图片
    public String mediaType;
    public String fileUrl;
    // 身份id
    public String userId;

    /**
     * Holds a view reference inside the data object, so the bean lives as long as that view unless
     * it is cleared.
     */
    public transient ImageView img;

    /**
     * Server codes 0–3 go through two switches that cancel out: "0"→3→0, "1"→0→1, "2"→1→2,
     * "3"→2→3. Any other value ends at 0, while a null mediaType throws in the string switch.
     */
    public int getMediaType() {
        int type = -1;
        switch (mediaType) {
            case "0":
                type = 3;
                break;
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }
        switch (type) {
            case 3:
                type = 0;
                break;
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            default:
                type = 0;
                break;
        }
        return type;
    }

    /**
     * Shows the count with the suffix only when it is non-empty and not "0"; otherwise shows the
     * plain label.
     */
    public String getShareNum() {
        return !StringUtil.isEmpty(shareNum) && !StringUtil.sameStr(shareNum, "0") ? shareNum + "次分享" : "分享";
    }

    /**
     * Counts locally after a share; the new value depends on how ParseUtil treats a blank or
     * non-numeric shareNum.
     */
    public void setShareNumAdd() {
        shareNum = String.valueOf(ParseUtil.parseInt(shareNum) + 1);
    }


    /**
     * Only "1" means collected; null or any other value reads as not collected.
     */
    public boolean getIsCollect() {
        return StringUtil.sameStr("1", isCollect);
    }

    /**
     * Writes back the same "1"/"0" codes the server uses.
     */
    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect ? "1" : "0";
    }


}
