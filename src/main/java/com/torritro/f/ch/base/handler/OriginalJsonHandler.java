/*
 * Passes a parsed response object through unchanged, so the callback receives the same JSONObject
 * the handler was given.
 */
package com.torritro.f.ch.base.handler;

import org.json.JSONException;
import org.json.JSONObject;

public class OriginalJsonHandler extends JsonHandler<JSONObject> {
    @Override
    public JSONObject extractFromJson(JSONObject object) throws JSONException {
        return object;
    }

    @Override
    public JSONObject handle(String content) {
        return null;
    }
}
