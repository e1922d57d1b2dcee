package com.selvifen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvifen.model.Label;
import com.selvifen.model.Mark;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的 SharedPreferences（列表以 JSON 文本保存）
 */
public class SharedPrefs {
    private static final String PREFS_NAME = "selvifen";
    private static SharedPrefs instance;
    private final SharedPreferences preferences;

    private SharedPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefs(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /** 没有保存过时为 "0" */
    public String getStringOrZero(String key) {
        return preferences.getString(key, "0");
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    /** a number saved as text (ImpressionLoadCallback saves label_tag_vision so) reads as that number */
    public int getInt(String key) {
        Object value = preferences.getAll().get(key);
        if (value instanceof String) {
            return NumberFormatUtil.string2Int((String) value, 0);
        }
        return preferences.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putMarkList(String key, List<Mark> list) {
        putString(key, new Gson().toJson(list));
    }

    public ArrayList<Mark> getMarkList(String key) {
        return orEmpty(new Gson().<ArrayList<Mark>>fromJson(getString(key), new TypeToken<ArrayList<Mark>>() {
        }.getType()));
    }

    public void putLabelList(String key, List<Label> list) {
        putString(key, new Gson().toJson(list));
    }

    public List<Label> getLabelList(String key) {
        return orEmpty(new Gson().<ArrayList<Label>>fromJson(getString(key), new TypeToken<ArrayList<Label>>() {
        }.getType()));
    }

    public void putStringList(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }

    public ArrayList<String> getStringList(String key) {
        return orEmpty(new Gson().<ArrayList<String>>fromJson(getString(key), new TypeToken<ArrayList<String>>() {
        }.getType()));
    }

    /** 没有保存过的列表为空列表 */
    private static <T> ArrayList<T> orEmpty(ArrayList<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
