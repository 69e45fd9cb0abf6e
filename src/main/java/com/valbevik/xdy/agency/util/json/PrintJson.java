package com.valbevik.xdy.agency.util.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * 描述：json 格式化输出（缩进后按行拆分）
 */
public class PrintJson {

    /**
     * 不是 json 时原样返回一行
     */
    public static String[] printJson(String json) {
        try {
            String pretty = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
            return pretty.split("\n");
        } catch (Exception e) {
            return new String[]{json};
        }
    }
}
