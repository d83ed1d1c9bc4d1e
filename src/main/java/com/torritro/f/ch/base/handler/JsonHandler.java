/*
 * Routes JSON bodies to extractFromJson methods that subclasses override and that return null by
 * default; handle(String) is left to subclasses. Two helpers flatten objects into string maps.
 */
package com.torritro.f.ch.base.handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of the JSON handlers: a JSONObject or JSONArray body goes to extractFromJson, which the
 * subclass overrides for the body it expects. A JSONException is printed and gives null.
 */
public abstract class JsonHandler<T> implements Handler<T> {

    @Override
    public T handle(JSONObject object) {
        try {
            return extractFromJson(object);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public T handle(JSONArray array) {
        // There is no try here: the array extractor declares no JSONException, so anything it
        // throws passes straight to the caller.
        return extractFromJson(array);
    }

    /**
     * The default returns null, so a subclass that overrides only one extractor gets null for the
     * other body type.
     */
    public T extractFromJson(JSONObject object) throws JSONException {
        return null;
    }

    public T extractFromJson(JSONArray array) {
        return null;
    }

    /**
     * Every value is taken with getString, so nested objects and numbers arrive as their text.
     */
    protected Map<String, String> jsonObjToMap(JSONObject object) throws JSONException {
        // Example: {"a":1,"b":{"c":2}} gives "a" mapped to "1" and "b" mapped to the text {"c":2};
        // a HashMap keeps no key order.
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, object.getString(key));
        }
        return map;
    }

    protected List<Map<String, String>> jsonArrayToListMap(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < array.length(); i++) {
            // Every element must be an object, or getJSONObject throws and the whole conversion
            // fails.
            list.add(jsonObjToMap(array.getJSONObject(i)));
        }
        return list;
    }
}
