package com.valbevik.xdy.agency.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：讯飞听写结果的 json 解析
 * 格式：{"sn":1,"ls":false,"ws":[{"cw":[{"w":"苹果"}]},...]}，每个 ws 取第一个候选词
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
