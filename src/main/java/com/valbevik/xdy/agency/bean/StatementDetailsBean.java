/*
 * Holds one page of statement detail items with its paging values, all kept as strings.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class StatementDetailsBean extends BaseModel {
    /**
     * count : 1
     * firstPage : 1
     * curPage : 1
     * pageCount : 4
     * offset : 0
     * lastPage : 1
     * limit : 5
     * pageSize : 5
     * items : 明细列表
     */
    public String count;
    public String firstPage;
    public String curPage;
    public String pageCount;
    public String offset;
    public String lastPage;
    public String limit;
    public String pageSize;
    /**
     * Starts as an empty list, so a fresh instance can be iterated before any data is loaded.
     */
    public List<StatementDetailsItemBean> items = new ArrayList<>();
}
