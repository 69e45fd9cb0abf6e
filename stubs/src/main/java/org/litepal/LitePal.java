/* Stand-in for LitePal's LitePal entry class, which is not served: initialize (called by the app) and the database the DataSupport stand-in works on. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;

/**
 * LitePal 入口：记下应用 Context，按需打开数据库。
 * 数据库名取 assets/litepal.xml 的 &lt;dbname value="..."/&gt;，没有该文件时用 "litepal"。
 * 表和列由 {@link org.litepal.crud.DataSupport} 按模型字段自动建立。
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePal.context = app != null ? app : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) throw new IllegalStateException("LitePal.initialize(context) has not been called");
            File file = context.getDatabasePath(dbName() + ".db");
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }

    private static String dbName() {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equalsIgnoreCase(parser.getName())) {
                    String value = parser.getAttributeValue(null, "value");
                    if (value != null && !value.trim().isEmpty()) {
                        String name = value.trim();
                        return name.endsWith(".db") ? name.substring(0, name.length() - 3) : name;
                    }
                }
            }
        } catch (Exception ignored) {
            // 没有或读不了 litepal.xml：用默认名
        }
        return "litepal";
    }
}
