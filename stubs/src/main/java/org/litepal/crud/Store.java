/* Part of the LitePal stand-in (not served): maps model fields to SQLite columns and runs the statements DataSupport needs, all with bound parameters. */
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 表结构与读写。首次用到某个模型时建表，并为新增字段补列（ALTER TABLE ADD COLUMN）。
 */
class Store {
    private static final String ID = "id";
    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    /** 一个模型类的表：表名、主键字段（可无）、其余列字段。 */
    private static class Table {
        final String name;
        Field idField;
        final List<Field> columns = new ArrayList<>();

        Table(String name) {
            this.name = name;
        }
    }

    static synchronized <T extends DataSupport> void saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) return;
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        try {
            for (T model : models) save(db, model);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    static synchronized <T> List<T> findAll(Class<T> type, long[] ids) {
        if (ids == null || ids.length == 0) return find(type, new String[0]);
        StringBuilder where = new StringBuilder(ID + " IN (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(')').toString();
        return find(type, conditions);
    }

    static synchronized <T> List<T> find(Class<T> type, String[] conditions) {
        Table table = table(type);
        List<T> result = new ArrayList<>();
        try (Cursor c = LitePal.getDatabase().query(quote(table.name), null, where(conditions), args(conditions),
                null, null, ID)) {
            while (c.moveToNext()) result.add(read(type, table, c));
        }
        return result;
    }

    static synchronized int delete(Class<?> type, String[] conditions) {
        Table table = table(type);
        return LitePal.getDatabase().delete(quote(table.name), where(conditions), args(conditions));
    }

    private static void save(SQLiteDatabase db, DataSupport model) {
        Table table = table(model.getClass());
        if (model.baseObjId > 0) {
            StringBuilder sql = new StringBuilder("UPDATE ").append(quote(table.name)).append(" SET ");
            for (int i = 0; i < table.columns.size(); i++) {
                sql.append(i == 0 ? "" : ",").append(quote(table.columns.get(i).getName())).append("=?");
            }
            sql.append(" WHERE ").append(ID).append("=?");
            if (!table.columns.isEmpty()) {
                try (SQLiteStatement st = db.compileStatement(sql.toString())) {
                    bindColumns(st, table, model);
                    st.bindLong(table.columns.size() + 1, model.baseObjId);
                    if (st.executeUpdateDelete() > 0) return;
                }
            } else if (exists(db, table, model.baseObjId)) {
                return;
            }
        }
        StringBuilder sql = new StringBuilder("INSERT INTO ").append(quote(table.name)).append(" (");
        StringBuilder marks = new StringBuilder();
        if (table.columns.isEmpty()) {
            sql.append(ID);
            marks.append("NULL");
        }
        for (int i = 0; i < table.columns.size(); i++) {
            sql.append(i == 0 ? "" : ",").append(quote(table.columns.get(i).getName()));
            marks.append(i == 0 ? "?" : ",?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        try (SQLiteStatement st = db.compileStatement(sql.toString())) {
            bindColumns(st, table, model);
            model.baseObjId = st.executeInsert();
        }
        if (table.idField != null) setId(table.idField, model, model.baseObjId);
    }

    private static boolean exists(SQLiteDatabase db, Table table, long id) {
        try (Cursor c = db.query(quote(table.name), new String[]{ID}, ID + "=?", new String[]{String.valueOf(id)},
                null, null, null)) {
            return c.moveToFirst();
        }
    }

    private static Table table(Class<?> type) {
        Table table = TABLES.get(type);
        if (table != null) return table;
        table = new Table(type.getSimpleName());
        for (Class<?> k = type; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                if (ID.equalsIgnoreCase(f.getName())) {
                    if (table.idField == null) table.idField = f;
                } else if (!hasColumn(table, f.getName())) {
                    table.columns.add(f);
                }
            }
        }
        createOrAlter(LitePal.getDatabase(), table);
        TABLES.put(type, table);
        return table;
    }

    private static boolean hasColumn(Table table, String name) {
        for (Field f : table.columns) if (f.getName().equalsIgnoreCase(name)) return true;
        return false;
    }

    private static void createOrAlter(SQLiteDatabase db, Table table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name))
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : table.columns) sql.append(',').append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null)) {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) existing.add(c.getString(nameIndex).toLowerCase());
        }
        for (Field f : table.columns) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
            }
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static void bindColumns(SQLiteStatement st, Table table, Object model) {
        for (int i = 0; i < table.columns.size(); i++) {
            int index = i + 1;
            Object v;
            try {
                v = table.columns.get(i).get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (v == null) st.bindNull(index);
            else if (v instanceof Boolean) st.bindLong(index, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) st.bindLong(index, ((Date) v).getTime());
            else if (v instanceof Float || v instanceof Double) st.bindDouble(index, ((Number) v).doubleValue());
            else if (v instanceof Number) st.bindLong(index, ((Number) v).longValue());
            else st.bindString(index, v.toString());
        }
    }

    private static <T> T read(Class<T> type, Table table, Cursor c) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            long id = c.getLong(c.getColumnIndexOrThrow(ID));
            if (model instanceof DataSupport) ((DataSupport) model).baseObjId = id;
            if (table.idField != null) setId(table.idField, model, id);
            for (Field f : table.columns) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) continue;
                f.set(model, value(f.getType(), c, i));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName(), e);
        }
    }

    private static Object value(Class<?> t, Cursor c, int i) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }

    private static void setId(Field f, Object model, long id) {
        try {
            Class<?> t = f.getType();
            if (t == long.class || t == Long.class) f.set(model, id);
            else if (t == int.class || t == Integer.class) f.set(model, (int) id);
            else if (t == String.class) f.set(model, String.valueOf(id));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
