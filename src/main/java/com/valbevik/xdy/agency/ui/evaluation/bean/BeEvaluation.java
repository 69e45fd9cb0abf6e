/*
 * Evaluation summary: three counts held as text and converted to int on read, plus a list of user
 * reviews that starts empty.
 */
package com.valbevik.xdy.agency.ui.evaluation.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;
import com.valbevik.xdy.agency.util.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public class BeEvaluation extends BaseModel {
    private String first;
    private String second;
    private String third;
    private List<BeUserEva> list;

    public BeEvaluation(){
        list = new ArrayList<>();
    }

    /**
     * Parses on every call through ParseUtil.parseInt, so the stored text stays as it was
     * received.
     */
    public int getFirst() {
        return ParseUtil.parseInt(first);
    }

    public int getSecond() {
        return ParseUtil.parseInt(second);
    }

    public int getThird() {
        return ParseUtil.parseInt(third);
    }

    public List<BeUserEva> getBeUserEvas(){
        return list;
    }
}
