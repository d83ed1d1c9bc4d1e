/*
 * Unpacks the object under a response's data key into a MultiResult. Nested arrays and objects are
 * converted with the inherited JsonHandler helpers, and other values are kept as they are.
 */
package com.torritro.f.ch.base.handler;

import com.torritro.f.ch.base.model.MultiResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiHandler extends JsonHandler<MultiResult> {
    @Override
    public MultiResult extractFromJson(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        MultiResult multiResult = new MultiResult();
        // Throws JSONException if the response has no data object.
        JSONObject dataObj = object.getJSONObject("data");
        Iterator<String> it = dataObj.keys();
        while(it.hasNext()){
            String key = it.next();
            Object value = dataObj.get(key);
            // For data {"rows":[...],"info":{...},"count":3}, rows goes through
            // jsonArrayToListMap, info goes through jsonObjToMap, and count is stored as the
            // parsed number.
            if( value instanceof JSONArray ){
                map.put(key, jsonArrayToListMap((JSONArray) value));
            }else if( value instanceof JSONObject ){
                map.put(key, jsonObjToMap((JSONObject) value));
            }else{
                map.put(key, value);
            }
        }
        multiResult.setData(map);
        return multiResult;
    }

    @Override
    public MultiResult handle(String content) {
        return null;
    }
}
