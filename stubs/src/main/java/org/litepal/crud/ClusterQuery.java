/* Stand-in for LitePal's ClusterQuery, which is not served: the where(...).find(Class) chain this app calls. */
package org.litepal.crud;

import java.util.List;

/**
 * 带条件的查询：conditions[0] 是带 ? 的条件，其余是参数。
 */
public class ClusterQuery {
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions);
    }
}
