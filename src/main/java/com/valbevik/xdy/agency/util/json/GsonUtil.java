package com.valbevik.xdy.agency.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述：Gson 转换
 */
public class GsonUtil {

    private final Gson gson = new Gson();

    public JsonElement getJsonElement(Object object) {
        return gson.toJsonTree(object);
    }

    /**
     * json 转对象，json 为空时返回 null
     */
    public <T> T getJsonObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 对象转成 json 请求体（@Body）
     */
    public RequestBody objectToJson(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(object));
    }
}
