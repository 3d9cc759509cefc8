/*
 * Converts a daysPlayCount map to and from JSON text with Gson, so the map fits in one TEXT
 * column. Null passes through as null in both directions.
 */
package com.tw.mp3.bean.greendao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

/**
 * 播放次数表与 JSON 字符串之间的转化器
 */

public class MusicPlayConverter {

    private final Gson mGson;

    public MusicPlayConverter() {
        mGson = new Gson();
    }

    public LinkedHashMap<String, Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the String/Integer types at runtime, so values parse as Integer and
        // key order is kept in a LinkedHashMap.
        Type type = new TypeToken<LinkedHashMap<String, Integer>>() {
        }.getType();
        LinkedHashMap<String, Integer> list = mGson.fromJson(databaseValue, type);
        return list;
    }

    public String convertToDatabaseValue(LinkedHashMap<String, Integer> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            String json = mGson.toJson(entityProperty);
            return json;
        }

    }
}
