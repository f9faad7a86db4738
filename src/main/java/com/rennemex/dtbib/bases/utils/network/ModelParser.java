/*
 * Converts objects to JSON text and back through one shared Gson instance, which Gson allows to be
 * used from several threads. The Type overload handles generic targets such as a TypeToken list
 * type.
 */
package com.rennemex.dtbib.bases.utils.network;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转（Gson）
 */
public class ModelParser {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toModel(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T toModel(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
