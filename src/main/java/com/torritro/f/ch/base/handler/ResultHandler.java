/*
 * Reads only the result and desc strings of a response into a CommResult, ignoring every other
 * field.
 */
package com.torritro.f.ch.base.handler;

import com.torritro.f.ch.base.model.CommResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果Handler
 *
 */
public  class ResultHandler extends JsonHandler<CommResult> {

    @Override
    public CommResult handle(String content) {
        return null;
    }

    @Override
    public CommResult extractFromJson(JSONObject object) throws JSONException {
        CommResult commResult =  new CommResult();
        // getString throws JSONException if either key is missing, so both keys are required.
        String result = object.getString("result");
        String desc = object.getString("desc");
        commResult.setResult(result);
        commResult.setDesc(desc);
        return commResult;
    }

}
