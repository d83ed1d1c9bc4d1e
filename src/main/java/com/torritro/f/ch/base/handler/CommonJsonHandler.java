/*
 * Turns a parsed JSON object into a string-keyed string map by handing it to jsonObjToMap,
 * inherited from JsonHandler.
 */
package com.torritro.f.ch.base.handler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonJsonHandler extends JsonHandler<Map<String, String>> {

    @Override
    public Map<String, String> handle(String content) {
        return null;
    }

    @Override
    public Map<String, String> extractFromJson(JSONObject object) throws JSONException {
        return jsonObjToMap(object);
    }

}
