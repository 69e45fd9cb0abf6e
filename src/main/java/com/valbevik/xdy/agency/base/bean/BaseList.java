/*
 * Holds one page of items, a text total count and a 0/1 last-page marker; getTotalNum converts the
 * text total through ParseUtil.
 */
package com.valbevik.xdy.agency.base.bean;

import com.valbevik.xdy.agency.util.ParseUtil;

import java.util.List;

public class BaseList<T> extends BaseModel {
    public String totalNum;
    public int isLastPage;    //0代表非最后一页，1代表最后一页
    public List<T> list;

    public int getTotalNum() {
        return ParseUtil.parseInt(totalNum);
    }
}
