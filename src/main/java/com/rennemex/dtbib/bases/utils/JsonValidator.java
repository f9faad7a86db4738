/*
 * Accepts only input that is exactly one JSON object or array after trimming; null, scalars such
 * as "12", and trailing text such as "{}x" all return false.
 */
package com.rennemex.dtbib.bases.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 判断字符串是否为完整的 JSON 对象或数组
 */
public class JsonValidator {

    public boolean validate(String input) {
        if (input == null) {
            return false;
        }
        try {
            JSONTokener tokener = new JSONTokener(input.trim());
            Object value = tokener.nextValue();
            return (value instanceof JSONObject || value instanceof JSONArray) && !tokener.more();
        } catch (JSONException e) {
            return false;
        }
    }
}
