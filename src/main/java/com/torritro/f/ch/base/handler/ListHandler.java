/*
 * Builds a ListResult from a response, either from a bare JSON array or from an object carrying
 * result, desc and an array under a configurable key.
 */
package com.torritro.f.ch.base.handler;

import com.torritro.f.ch.base.model.ListResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListHandler extends JsonHandler<ListResult> {

    private String arrayKey;

    public ListHandler(String arrayKey) {
        this.arrayKey = arrayKey;
    }

    public ListHandler() {
    }

    @Override
    public ListResult handle(String content) {
        return null;
    }

    @Override
    public ListResult extractFromJson(JSONArray array) {
        // A JSONException during conversion is printed and swallowed, so the caller gets a
        // ListResult whose list map was never set.
        ListResult list = new ListResult();
        try {
            list.setListMap(jsonArrayToListMap(array));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public ListResult extractFromJson(JSONObject object) throws JSONException {
        ListResult list = new ListResult();
        String result = object.getString("result");
        String desc = object.getString("desc");
        // Each of these lookups throws JSONException when its key is missing. For example, with
        // arrayKey "rows" the object needs result, desc and a rows array.
        JSONArray array = object.getJSONArray(arrayKey);
        list.setResult(result);
        list.setDesc(desc);
        list.setListMap(jsonArrayToListMap(array));
        return list;
    }
}
