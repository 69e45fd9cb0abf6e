/*
 * Serializable holder pairing a key string with a list of BeCollection items; it has getters and
 * no setters.
 */
package com.valbevik.xdy.agency.ui.collcetion.bean;

import java.io.Serializable;
import java.util.List;

/*
我的收藏第一层数据班底类
 */
public class BeFirstCollection implements Serializable {

    private String key;
    private List<BeCollection> list;

    public String getKey() {
        return key;
    }

    public List<BeCollection> getList() {
        return list;
    }
}
