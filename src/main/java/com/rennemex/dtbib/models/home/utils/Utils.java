/*
 * Pulls the URL-encoded JSON argument out of a "LocalDevice.invoke(...)" call string; any failure
 * prints the stack trace and returns null.
 */
package com.rennemex.dtbib.models.home.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.URLDecoder;

import org.json.JSONObject;

public class Utils {
    public static JSONObject parseBusinessUrl(String body) {
        JSONObject jsonObject = null;
        try {
            int index = body.indexOf("LocalDevice.invoke(");
            // 19 is the length of "LocalDevice.invoke(", and the last character is dropped; e.g.
            // "LocalDevice.invoke(%7B%7D)" yields "%7B%7D", which decodes to "{}".
            String url = body.substring(index + 19, body.length() - 1);
            String jsonStr = URLDecoder.decode(url, "utf-8");
            jsonObject = new JSONObject(jsonStr);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonObject;
    }
}
