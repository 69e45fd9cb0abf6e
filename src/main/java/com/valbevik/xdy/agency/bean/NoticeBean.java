/*
 * Groups the notice article types with the list of notice items, so that one response fills both
 * the type tabs and the article list.
 */
package com.valbevik.xdy.agency.bean;

import com.valbevik.xdy.agency.base.bean.BaseDefault;
import com.valbevik.xdy.agency.base.bean.BaseModel;

import java.util.List;

public class NoticeBean extends BaseModel {
    private List<BaseDefault> articleTypeList;
    private List<NoticeItemBean> articleList;

    public List<NoticeItemBean> getArticleList() {
        return articleList;
    }

    public List<BaseDefault> getArticleTypeList() {
        return articleTypeList;
    }
}
