/*
 * Pulls one string value out of a JSON object's text without throwing JSONException.
 */
package com.belbevik.core.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /** The string under key in the JSON object, or "" when it is missing or the JSON can't be read. */
    public static String filterString(String json, String key) {
        try {
            // optString turns a non-string value into its text, e.g. 5 becomes "5".
            return new JSONObject(json).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
