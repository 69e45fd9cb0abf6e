package com.valbevik.xdy.agency.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类（一级），secondList 为其下的二级分类。
 */
public class BeClassify implements Serializable {
    private String id;
    private String name;
    private List<BeChildClassify> secondList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null, so callers can addAll it directly.
     */
    public List<BeChildClassify> getSecondList() {
        if (secondList == null) {
            secondList = new ArrayList<>();
        }
        return secondList;
    }

    /**
     * 二级分类
     */
    public static class BeChildClassify implements Serializable {
        private String id;
        private String name;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
