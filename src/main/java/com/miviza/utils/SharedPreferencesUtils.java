/*
 * Stores and reads values in one private preferences file, choosing the typed put or get from the
 * runtime type of the value or of the default. Lists and maps of strings are written as Gson JSON
 * text under one key and parsed back. When nothing is stored, they come back as an empty
 * collection that can be changed. Each write uses apply, so the value is visible in memory at once
 * while the disk write finishes later.
 */
package com.miviza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据保存（SharedPreferences）
 */
public class SharedPreferencesUtils {
    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    /**
     * Every method goes through this one file, so all helpers share a single key namespace.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型选择存储方法；其他类型按字符串保存
     */
    public static void putData(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Anything else, null included, is stored as its String.valueOf text: null becomes
            // "null" and a Double 1.5 becomes "1.5", so reading it back needs a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 读取数据，返回值的类型与默认值相同；没有保存过时返回默认值
     */
    public static Object getData(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The branch follows the default's type, so the default must match the type used when
        // saving; a mismatch makes the preferences read throw ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default gives null for a missing key; any other default of another type is
            // read as its text.
            return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
        }
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void removeData(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * 保存List，以JSON存储，顺序不变
     */
    public static void putListData(Context context, String key, List<String> list) {
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    /**
     * 读取List；没有保存过时返回空的List，可直接增删
     */
    public static List<String> getListData(Context context, String key) {
        String json = getSp(context).getString(key, null);
        List<String> list = null;
        if (json != null) {
            // The anonymous TypeToken subclass keeps the ArrayList<String> type at runtime, so
            // Gson builds a list of strings.
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        // Gson returns null for the JSON text "null", which is what saving a null list writes, so
        // both that case and a missing key fall back to an empty list.
        return list == null ? new ArrayList<String>() : list;
    }

    /**
     * 保存Map，以JSON存储
     */
    public static void putMapData(Context context, String key, Map<String, String> map) {
        getSp(context).edit().putString(key, new Gson().toJson(map)).apply();
    }

    /**
     * 读取Map；没有保存过时返回空的Map，可直接增删
     */
    public static Map<String, String> getMapData(Context context, String key) {
        String json = getSp(context).getString(key, null);
        Map<String, String> map = null;
        if (json != null) {
            // LinkedHashMap keeps the entries in the order they appear in the JSON.
            map = new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
        }
        return map == null ? new LinkedHashMap<String, String>() : map;
    }
}
