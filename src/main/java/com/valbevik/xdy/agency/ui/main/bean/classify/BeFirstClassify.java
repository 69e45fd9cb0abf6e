package com.valbevik.xdy.agency.ui.main.bean.classify;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类：一级分类列表和某一级分类下的二级分类都用它，list 为下一级分类。
 */
public class BeFirstClassify {
    private String id;
    private String name;
    private String picUrl;
    private List<BeFirstClassify> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Never null, so an adapter can be built on it directly.
     */
    public List<BeFirstClassify> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
