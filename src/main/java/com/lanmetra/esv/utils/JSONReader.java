/*
 * Reads a single string field, userauth or error, out of JSON object text. A missing key yields an
 * empty string, and text that is not a JSON object throws JSONException.
 */
package com.lanmetra.esv.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONReader {
    public static String getUserAuth(String _inputString) throws JSONException {
        String toReturn = "";

        JSONObject obj = new JSONObject(_inputString);
        toReturn = obj.optString("userauth");
        return toReturn;
    }

    public static String getError(String _inputString) throws JSONException {
        String toReturn = "";

        JSONObject obj = new JSONObject(_inputString);
        toReturn = obj.optString("error");
        return toReturn;
    }

}
