/*
 * Bridges loopj's JsonHttpResponseHandler to the app's HttpCallback. The library calls one
 * overload depending on whether the body arrived as a JSONObject, a JSONArray or a String. On
 * success the body is logged, converted to a T by the supplied Handler and passed to onSuccess. On
 * failure the error is logged, a long network-failure toast is shown and onFailure is called.
 * Every path calls onFinish last, after the outcome callback.
 */
package com.torritro.f.ch.base.handler;

import android.content.Context;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

public class HttpJsonHandler<T> extends JsonHttpResponseHandler {

    private static final String TAG = "HttpJsonHandler";
    private HttpCallback<T> mCallback;
    private Handler<T> mHandler;
    private Context mContext;

    /**
     * None of the three arguments is checked. The callback is used on every path, the handler on
     * success paths and the context only for the failure toast.
     */
    public HttpJsonHandler(Context context, HttpCallback<T> callback, Handler<T> handler) {
        mContext = context;
        mCallback = callback;
        mHandler = handler;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        AppLogger.e(TAG, error.getLocalizedMessage(), error);
        AppLogger.d(TAG, "网络链接失败" + responseBody);
        Toast.makeText(mContext, R.string.toast_network_failed, Toast.LENGTH_LONG).show();
        // onFailure runs before onFinish, so onFinish can serve as the last step for both
        // outcomes.
        mCallback.onFailure();
        mCallback.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        AppLogger.i(TAG, response.toString());
        // The handler runs before onSuccess, so if it throws, neither onSuccess nor onFinish is
        // reached.
        mCallback.onSuccess(mHandler.handle(response));
        mCallback.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        AppLogger.i(TAG, response.toString());
        mCallback.onSuccess(mHandler.handle(response));
        mCallback.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        AppLogger.e(TAG, throwable.getLocalizedMessage(), throwable);
        // A failure may arrive without a JSON body, so a null errorResponse is logged as fixed
        // placeholder text instead of being dereferenced.
        AppLogger.d(TAG, "网络链接失败" + (errorResponse == null ? "errorResponse 为空" : errorResponse.toString()));
        Toast.makeText(mContext, R.string.toast_network_failed, Toast.LENGTH_LONG).show();
        mCallback.onFailure();
        mCallback.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        super.onSuccess(statusCode, headers, responseString);
        AppLogger.i(TAG, responseString);
        mCallback.onSuccess(mHandler.handle(responseString));
        mCallback.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, error, errorResponse);
        AppLogger.e(TAG, error.getLocalizedMessage(), error);
        AppLogger.d(TAG, "网络链接失败" + (errorResponse == null ? "errorResponse 为空" : errorResponse.toString()));
        Toast.makeText(mContext, R.string.toast_network_failed, Toast.LENGTH_LONG).show();
        mCallback.onFailure();
        mCallback.onFinish();
    }
}
