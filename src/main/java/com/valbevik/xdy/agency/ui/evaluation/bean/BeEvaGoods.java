/*
 * Holds one product's review data for the evaluation screens: ids, time, text, image, level and
 * name fields, plus a list of user reviews. Accessors are plain field reads and writes, except the
 * review list, which is created lazily so getSimpleEva never returns null.
 */
package com.valbevik.xdy.agency.ui.evaluation.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BeEvaGoods extends BaseModel {
    private String id;
    private String goodsId;
    private String addTime;
    private String content;
    private String goodsImg;
    private String goodsLv;
    private String goodsName;
    private String photoUrl;
    /**
     * Can be null until getSimpleEva is first called, and setSimpleEva(null) makes it null again.
     */
    private List<BeUserEva> simpleEva;
    /**
     * Stores a new empty list on first access when none is set, so callers can add to the result
     * directly; a later setSimpleEva replaces that instance.
     */
    public List<BeUserEva> getSimpleEva() {
        if (simpleEva == null) {
            simpleEva = new ArrayList<>();
        }
        return simpleEva;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getGoodsLv() {
        return goodsLv;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String str) {
        content = str;
    }

    public void setGoodsLv(String lv) {
        goodsLv = lv;
    }

    public void setSimpleEva(List<BeUserEva> list) {
        simpleEva = list;
    }
}
