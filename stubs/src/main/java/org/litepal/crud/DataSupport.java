/* Stand-in for LitePal's DataSupport, which is not served: only the members this app calls. A working small store over Android SQLite; each model's table and columns come from its fields. */
package org.litepal.crud;

import java.util.Collection;
import java.util.List;

/**
 * 模型基类。每个子类一张表（表名为类名），每个基本类型/包装类型/String/Date 字段一列；
 * 名为 id 的字段即自增主键，保存后写回。没有 id 字段的模型也有主键，记在本类里。
 */
public class DataSupport {
    /** 已保存或查出时的主键，0 表示未保存。 */
    transient long baseObjId;

    /**
     * 逐个保存：已保存过的按主键更新（行已不在时重新插入），其余插入；整批在一个事务里。
     */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        Store.saveAll(collection);
    }

    /** 全部行，或给出 ids 时的这些行，按主键排序。 */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return Store.findAll(modelClass, ids);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** 删除满足条件的行；不给条件时删除全部。返回删除行数。 */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.delete(modelClass, conditions);
    }

    /** 按主键删除一行。返回删除行数。 */
    public static int delete(Class<?> modelClass, long id) {
        return Store.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }
}
