/*
 * Implementations return the parsed result from the overload that matches the body; JsonHandler
 * covers the two JSON forms.
 */
package com.torritro.f.ch.base.handler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a response body into the result HttpJsonHandler passes to HttpCallback.onSuccess, one
 * overload per body type.
 */
public interface Handler<T> {

    T handle(JSONObject object);

    T handle(JSONArray array);

    T handle(String content);
}
