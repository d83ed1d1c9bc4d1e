/*
 * Copies every top-level key of a JSON object into a HashMap, reading each value with getString.
 */
package com.torritro.f.ch.base.handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapHandler extends JsonHandler<Map<String, String>> {

    @Override
    public Map<String, String> extractFromJson(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            // Keys of a JSONObject are unique, so put never overwrites. For example,
            // {"a":"1","b":"x"} becomes {a=1, b=x}.
            map.put(key, object.getString(key));
        }
        return map;
    }

    @Override
    public Map<String, String> handle(String content) {
        return null;
    }

}
