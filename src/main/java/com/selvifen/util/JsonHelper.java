package com.selvifen.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 文本的读取
 */
public class JsonHelper {

    /** 解析 JSON 文本，不是 JSON 对象时返回 null */
    public static JSONObject toJsonObject(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(JSONObject object, String name) throws JSONException {
        return object.getString(name);
    }

    public static int getInt(JSONObject object, String name) throws JSONException {
        return object.getInt(name);
    }
}
