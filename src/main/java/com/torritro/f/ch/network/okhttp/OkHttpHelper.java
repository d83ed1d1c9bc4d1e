/*
 * Builds OkHttp 2 requests (query-string GET, form or JSON bodies for POST/PUT/DELETE, multipart
 * uploads), sends them asynchronously and hands results to a BaseCallback on the main thread. A
 * login session, a token plus a version counter, is rebuilt from the "token" default preference
 * whenever that value changes. Requests under AppEnvironment.baseUrlNew() go through a cookie-less
 * client with a bearer header. While logged in, calls under either base URL are tracked against
 * the session they were sent with, and their callbacks are dropped once the version moves on. A
 * 401 on those APIs clears the token, cancels the session's other tracked calls and asks
 * BaseActivity for a relogin.
 */
package com.torritro.f.ch.network.okhttp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.kotlin.utils.LogUtils;
import com.torritro.f.ch.network.okhttp.cookie.PersistentCookieStore;
import com.torritro.f.ch.util.PermissionDiagnostics;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public class OkHttpHelper {
    private static final String TAG = "OkHttpHelper";
    /**
     * Shared client with the persistent cookie store. The constructor assigns it, and cancel(tag)
     * and every request outside the account API use it.
     */
    private static OkHttpClient mClientInstance;
    /**
     * Volatile so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile OkHttpHelper mOkHttpHelperInstance;
    /**
     * Client for the account API. It has no cookie handler, so those requests carry only the
     * Authorization header that withLoginState sets, and no stored cookies.
     */
    private final OkHttpClient accountClient;
    private final SharedPreferences tokenPreferences;
    /**
     * Held in a field because SharedPreferences keeps its change listeners only weakly; a listener
     * kept only as a local would be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener tokenListener;
    /**
     * Starts as an empty token at version 0. It is never mutated, only replaced by currentSession,
     * and each replacement raises the version by exactly one.
     */
    private volatile LoginSession loginSession = new LoginSession("", 0L);
    /**
     * In-flight calls that are bound to a session, each mapped to the session it was sent with.
     * executeRequest adds entries; the enqueue callbacks and cancelSessionRequests remove them.
     */
    private final ConcurrentMap<Call, LoginSession> sessionCalls = new ConcurrentHashMap<>();
    /**
     * Parses response bodies into callback.mType when that type is not String.
     */
    private Gson mGson;
    /**
     * Only the application context is passed on to the cookie store and preferences, so the
     * singleton does not hold on to an activity.
     */
    private OkHttpHelper(Context context) {
        //初始化okhttp
        mClientInstance = new OkHttpClient();
        // Resource downloads raise the read timeout to 120 seconds on a clone; the values here
        // stay as they are.
        mClientInstance.setConnectTimeout(30, TimeUnit.SECONDS);
        mClientInstance.setReadTimeout(30, TimeUnit.SECONDS);
        mClientInstance.setWriteTimeout(30, TimeUnit.SECONDS);
        // Use HTTP/1.1 only
        mClientInstance.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
        // just handle cookies with PersistentCookieStore
        mClientInstance.setCookieHandler(new CookieManager(
                new PersistentCookieStore(context.getApplicationContext()), CookiePolicy.ACCEPT_ALL));
        //启用stetho，调试网络请求更方便
        mClientInstance.interceptors().add(new StethoInterceptor());
        // Cloned only after the timeouts, protocol list and Stetho interceptor are set, so the
        // account client starts with the same settings.
        accountClient = mClientInstance.clone();
        accountClient.setCookieHandler(null);

        // Refresh the login session whenever the stored token changes.
        tokenPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        tokenListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                // A null key is also treated as a possible token change, for example when the
                // whole preference file is cleared.
                if (key == null || "token".equals(key)) {
                    // Re-reads the token; if it differs from the cached one, the version is raised
                    // and every in-flight call bound to the old version becomes stale.
                    currentSession();
                }
            }
        };
        tokenPreferences.registerOnSharedPreferenceChangeListener(tokenListener);
        // Seeds the session from the stored token. A non-empty token at startup gives version 1;
        // an empty one leaves version 0.
        currentSession();
        //初始化Gson对象
        mGson = new Gson();
        //初始化Handler（主要用于线程切换）
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads the preference again on each call, so the answer reflects a token written moments
     * earlier.
     */
    public boolean isLoggedIn() {
        return currentSession().isLoggedIn();
    }

    /**
     * Only the first call uses context to build the instance; later calls return the existing one
     * and ignore their argument.
     */
    public static OkHttpHelper getInstance(Context context) {
        if (mOkHttpHelperInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (mOkHttpHelperInstance == null) {
                    mOkHttpHelperInstance = new OkHttpHelper(context);
                }
            }
        }
        return mOkHttpHelperInstance;
    }

    /**
     * Main-looper handler. onSuccess, onError and onFailure are posted through it, while
     * onRequestBefore runs on whichever thread started the request.
     */
    private Handler mHandler;
    /**
     * 取消一个请求
     */
    public void cancel(String tag) {
        // Most overloads tag a request with its full URL, query string included, so the same
        // string is needed here. A cancelled call gets no further callback, because the enqueue
        // callbacks return early once isCanceled() is true.
        mClientInstance.cancel(tag);
    }

    /**
     * GET请求
     *
     * @param url 请求url
     */
    public void get(String url, BaseCallback callback) {
        get(url, url, callback);
    }

    /**
     * GET请求
     *
     * @param url 请求url
     * @param tag 请求的tag
     */
    public void get(String url, String tag, BaseCallback callback) {
        get(url, tag, null, callback);
    }

    /**
     * GET请求
     *
     * @param url    请求url
     * @param params 请求参数
     */
    public void get(String url, Map<String, String> params, BaseCallback callback) {
        get(url, url, params, callback);
    }

    /**
     * GET请求
     *
     * @param url    请求url
     * @param tag    请求的tag
     * @param params 请求参数
     */
    public void get(String url, String tag, Map<String, String> params, BaseCallback callback) {
        // Default headers: the device time-zone ID, for example "Asia/Shanghai", plus a fixed
        // zh-CN locale sent under two header names.
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        get(url, tag, params, headers, callback);
    }

    /**
     * GET请求
     *
     * @param url     请求url
     * @param params  请求参数
     * @param headers 请求头
     */
    public void get(String url, Map<String, String> params, Map<String, String> headers, BaseCallback callback) {
        get(url, url, params, headers, callback);
    }

    /**
     * GET请求
     * 文件请求
     *
     * @param url    请求url
     * @param params 请求参数
     */
    public void getResource(Context context, String url, Map<String, String> params, BaseCallback callback) {
        // The call goes through requestResource, so the body is not read here and the read timeout
        // is 120 seconds.
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        getNetResource(url, url, params, headers, callback);
    }

    /**
     * Sends params as a JSON POST body and takes the resource path, so the callback receives the
     * open response with no parsed object.
     */
    public void postResource(Context context, String url, String params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        postNetResource(url, url, params, headers, callback);
    }

    /**
     * Sends params as a JSON body with the DELETE method, using the String overload of
     * buildRequest.
     */
    public void delete(Context context, String url, String params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-Type", "application/json");
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper
                .HttpMethodType.DELETE);
        request(request, callback);
    }

    /**
     * get 请求，pdf等之类的文件资源
     *
     * @param url          请求网络接口
     * @param tag          请求的标识
     * @param params       请求参数
     * @param headers      请求头
     * @param fileCallback 请求回调
     */
    public void getNetResource(String url, String tag, Map<String, String> params, Map<String, String> headers, BaseCallback fileCallback) {
        Request request = buildRequest(url, tag, params, headers, OkHttpHelper.HttpMethodType.GET);
        requestResource(request, fileCallback);
    }

    /**
     * post 请求，pdf等之类的文件资源
     *
     * @param url          请求网络接口
     * @param tag          请求的标识
     * @param params       请求参数
     * @param headers      请求头
     * @param fileCallback 请求回调
     */
    public void postNetResource(String url, String tag, String params, Map<String, String> headers, BaseCallback fileCallback) {
        Request request = buildRequest(url, tag, params, headers, OkHttpHelper.HttpMethodType.POST);
        requestResource(request, fileCallback);
    }

    /**
     * 发送get api 请求
     */
    public void getQuick(String url, Map<String, String> params, BaseCallback callback) {
        // Sends only the Time-Zone header, without the two locale headers the other GET overloads
        // add.
        Request.Builder builder = new Request.Builder();
        Map<String, String> header = new HashMap<>();
        header.put("Time-Zone", TimeZone.getDefault().getID());
        if (header.size() > 0) {
            buildRequestHeaders(header, builder);
        }
        if (params != null && params.size() > 0) {
            url += buildRequestUrl(params);
        }
        LogUtils.iFull(TAG, "url-> " + url);
        builder.url(url);
        builder.get();
        builder.tag(url);
        request(builder.build(),callback);
    }

    /**
     * 请求体为json字符串
     */
    private Request buildRequest(String url, String tag, String params, Map<String, String> headers, OkHttpHelper
            .HttpMethodType methodType) {
        // Sends params as the raw body with the media type application/json; charset=utf-8.
        LogUtils.iFull(TAG, "url-> " + url);
        Request.Builder builder = new Request.Builder();
        //设置头
        if (headers != null && headers.size() > 0) {
            buildRequestHeaders(headers, builder);
        }
        LogUtils.iFull(TAG, "raw->" + params);
        builder.url(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        builder.post(requestBody);
        // PUT and DELETE replace the POST method set above, keeping the same JSON body.
        if (methodType == OkHttpHelper.HttpMethodType.POST) {
            builder.post(requestBody);
        } else if (methodType == OkHttpHelper.HttpMethodType.PUT) {
            builder.put(requestBody);
        } else if (methodType == OkHttpHelper.HttpMethodType.DELETE) {
            builder.delete(requestBody);
        }
        builder.tag(tag);
        return builder.build();
    }

    /**
     * Uses the URL as the tag and sends no headers.
     */
    private Request buildRequest(String url, Map<String, String> params, OkHttpHelper.HttpMethodType methodType) {
        return buildRequest(url, url, params, methodType);
    }

    private Request buildRequest(String url, String tag, Map<String, String> params, OkHttpHelper.HttpMethodType methodType) {
        return buildRequest(url, tag, params, null, methodType);
    }

    /**
     * For GET, params are appended to the URL. For DELETE, POST and PUT they become a form-encoded
     * body instead.
     */
    private Request buildRequest(String url, String tag, Map<String, String> params, Map<String, String> headers, OkHttpHelper
            .HttpMethodType methodType) {
        LogUtils.iFull(TAG, "url-> " + url);
        Request.Builder builder = new Request.Builder();
        //设置头
        if (headers != null && headers.size() > 0) {
            buildRequestHeaders(headers, builder);
        }
        if (methodType == OkHttpHelper.HttpMethodType.GET) {
            if (params != null && params.size() > 0) {
                url += buildRequestUrl(params);
            }
            builder.url(url);
            builder.get();
        } else if (methodType == OkHttpHelper.HttpMethodType.DELETE) {
            //设置请求参数
            builder.url(url);
            RequestBody requestBody = buildRequestBody(params);
            builder.delete(requestBody);
        } else if (methodType == OkHttpHelper.HttpMethodType.POST) {
            //设置请求参数
            builder.url(url);
            RequestBody requestBody = buildRequestBody(params);
            builder.post(requestBody);
        } else if (methodType == OkHttpHelper.HttpMethodType.PUT) {
            //设置请求参数
            builder.url(url);
            RequestBody requestBody = buildRequestBody(params);
            builder.put(requestBody);
        }
        builder.tag(tag);
        return builder.build();
    }

    /**
     * addHeader appends rather than replaces, but names from a single Map cannot repeat. Every
     * header name and value is logged.
     */
    private void buildRequestHeaders(Map<String, String> headers, Request.Builder builder) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
                LogUtils.iFull(TAG, "headers->" + entry.getKey() + "=" + entry.getValue());
            }
        }
    }

    /**
     * The StringBuilder is only for the log line; FormEncodingBuilder builds the body and does its
     * own form encoding.
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        StringBuilder sbParams = new StringBuilder();
        FormEncodingBuilder builder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
                sbParams.append("&");
                sbParams.append(entry.getKey() + "=" + entry.getValue());
            }
        }
        LogUtils.iFull(TAG, "params->" + sbParams.toString());
        return builder.build();
    }

    /**
     * 用于文件上传，在body中设置
     */
    private Request buildRequest(String url, String tag, String sbParams, File fileName, Map<String, String> headers) {
        LogUtils.iFull(TAG, "url-> " + url);
        Request.Builder builder = new Request.Builder();
        //设置头
        if (headers != null && headers.size() > 0) {
            buildRequestHeaders(headers, builder);
        }
        // fileName must not be null, since its name is read here for logging and again for the
        // part.
        LogUtils.iFull(TAG, "fileName->" + fileName.getName());
        builder.url(url);
        RequestBody requestBody = new MultipartBuilder()
                .type(MediaType.parse("multipart/form-data"))
                .addFormDataPart(sbParams, fileName.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), fileName))
                .build();
        builder.post(requestBody);
        builder.tag(tag);
        return builder.build();
    }

    /**
     * Produces "&k=v" pairs in the map's iteration order, without URL encoding, so values must
     * already be encoded. {a=1, b=2} gives "&a=1&b=2"; a null or empty map gives "".
     */
    public static String buildRequestUrl(Map<String, String> params) {
        StringBuilder sbParams = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sbParams.append("&");
                sbParams.append(entry.getKey() + "=" + entry.getValue());
            }
        }
        LogUtils.iFull(TAG, "params->" + sbParams.toString());
        return sbParams.toString();
    }

    private boolean belongsTo(Request request, String apiUrl) {
        URI requestUri = URI.create(request.url().toString());
        URI apiUri = URI.create(apiUrl);
        String requestPath = requestUri.getPath();
        String apiPath = apiUri.getPath().replaceAll("/+$", "");
        return apiUri.getScheme().equalsIgnoreCase(requestUri.getScheme())
                && apiUri.getHost().equalsIgnoreCase(requestUri.getHost())
                && effectivePort(apiUri) == effectivePort(requestUri)
                && (requestPath.equals(apiPath) || requestPath.startsWith(apiPath + "/"));
    }

    private int effectivePort(URI uri) {
        return uri.getPort() >= 0 ? uri.getPort()
                : "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    /**
     * Regular request: the body is read as a String and parsed before onSuccess.
     */
    private void request(Request request, final BaseCallback callback) {
        executeRequest(request, false, callback);
    }

    /**
     * Resource request: the response body is handed to onSuccess unread, with a longer read
     * timeout.
     */
    private void requestResource(Request request, final BaseCallback callback) {
        executeRequest(request, true, callback);
    }

    /**
     * 用于把本地文件上传到服务器
     *
     * @param url       服务器api
     * @param target    上传的表单字段名
     * @param localFile 上传的本地文件
     * @param callBack  回调
     */
    public void post(String url, String target, File localFile, Map<String, String> headers, BaseCallback callBack) {
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, target, localFile, headers);
        request(request, callBack);
    }

    /**
     * 用于把本地文件上传到服务器
     */
    public void post(Context context,String url, String params, File localFile, BaseCallback callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, localFile, headers);
        request(request, callBack);
    }

    /**
     * put请求
     *
     * @param url      请求url
     * @param params   请求参数
     * @param callback 请求回调
     */
    public void put(Context context, String url, String params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-Type", "application/json");
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.PUT);
        request(request, callback);
    }

    /**
     * post请求
     */
    public void post(String url, String params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-Type", "application/json");
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * post请求
     */
    public void post(Context context, String url, String params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-Type", "application/json");
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * get 请求 获取json字符串
     */
    public void get(Context context, String url, String params, BaseCallback callback) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        if (headers.size() > 0) {
            buildRequestHeaders(headers, builder);
        }
        if (!TextUtils.isEmpty(params)) {
            url += params;
        }
        LogUtils.iFull(TAG, "url-> " + url);
        builder.url(url);
        builder.get();
        builder.tag(url);
        request(builder.build(),callback);
    }

    /**
     * get 请求 获取json字符串
     */
    public void get(Context context, String url, Map<String, String> params, BaseCallback callback) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        if (headers.size() > 0) {
            buildRequestHeaders(headers, builder);
        }
        if (params != null && params.size() > 0) {
            url += buildRequestUrl(params);
        }
        LogUtils.iFull(TAG, "url-> " + url);
        builder.url(url);
        builder.get();
        builder.tag(url);
        request(builder.build(),callback);
    }

    /**
     * get 请求 获取json字符串
     */
    public void get(Context context, String url, String locale, Map<String, String> params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("locale", Locale.getDefault().toString());// 语言
        get(url, url, params, headers, callback);
    }

    /**
     * post请求
     */
    public void post(Context context, String url, Map<String, String> params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("content-Type", "application/json");
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * post请求
     */
    public void post(String url, Map<String, String> params, BaseCallback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * post请求
     *
     * @param url      请求url
     * @param params   请求参数
     * @param headers  请求头
     * @param callback 请求回调
     */
    public void post(String url, Map<String, String> params, Map<String, String> headers, BaseCallback callback) {
        headers.put("Time-Zone", TimeZone.getDefault().getID());// 时区
        headers.put("localeCode", "zh-CN");// 语言
        headers.put("Accept-Language", "zh-CN");// 语言
        Request request = buildRequest(url, url, params, headers, OkHttpHelper.HttpMethodType.POST);
        request(request, callback);
    }

    /**
     * GET请求
     *
     * @param url      请求url
     * @param tag      请求的tag
     * @param params   请求参数
     * @param headers  请求头
     * @param callback 请求回调
     */
    public void get(String url, String tag, Map<String, String> params, Map<String, String> headers, BaseCallback callback) {
        Request request = buildRequest(url, tag, params, headers, OkHttpHelper.HttpMethodType.GET);
        request(request, callback);
    }

    /**
     * Takes one session snapshot and uses it for the Authorization header, the choice of client
     * and every later staleness check, so all callbacks are judged against the session the request
     * was actually sent with.
     */
    private void executeRequest(Request request, boolean resource, final BaseCallback callback) {
        callback.onRequestBefore();

        LoginSession session = currentSession();
        // accountApi controls the client, the header rewrite and 401 relogin. sessionBound
        // controls tracking and staleness, and is only true while logged in.
        boolean accountApi = belongsTo(request, AppEnvironment.baseUrlNew());
        boolean sessionBound = session.isLoggedIn()
                && (accountApi || belongsTo(request, AppEnvironment.baseUrl()));
        Request sentRequest = withLoginState(request, session, accountApi);
        OkHttpClient requestClient = accountApi ? accountClient : mClientInstance;
        if (resource) {
            // The clone keeps the 120-second read timeout from changing the shared client that
            // other requests use.
            requestClient = requestClient.clone();
            requestClient.setReadTimeout(120, TimeUnit.SECONDS);
        }
        final Call call = requestClient.newCall(sentRequest);

        // The call is registered before the staleness check. Either cancelSessionRequests finds it
        // in the map, or the version has already moved and it is cancelled here. In that case only
        // onRequestBefore has run, and no other callback fires.
        if (sessionBound) {
            sessionCalls.put(call, session);
            if (isStaleSession(session, true)) {
                sessionCalls.remove(call);
                call.cancel();
                return;
            }
        }

        // The callbacks run on an OkHttp worker thread; results reach the BaseCallback only
        // through mHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                try {
                    // Cancelled or stale calls fail silently. The finally block still drops the
                    // tracking entry.
                    if (call.isCanceled() || isStaleSession(session, sessionBound)) {
                        return;
                    }
                    callbackFailure(request, callback, e, session, sessionBound);
                } finally {
                    sessionCalls.remove(call);
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    // A discarded response is closed so its connection is released.
                    if (call.isCanceled() || isStaleSession(session, sessionBound)) {
                        closeResponse(response);
                        return;
                    }
                    // Non-2xx codes go to callbackError with the HTTP reason phrase as the
                    // message. That method closes the response.
                    if (!response.isSuccessful()) {
                        callbackError(response, callback, new IOException(response.message()), session, accountApi, sessionBound);
                        return;
                    }
                    if (!resource) {
                        // string() reads the whole body and closes it.
                        String resStr = response.body().string();
                        Object resObj = resStr;
                        try {
                            // When mType is String.class the raw text is passed through unparsed.
                            if (callback.mType != String.class) {
                                resObj = mGson.fromJson(resStr, callback.mType);
                            }
                            callbackSuccess(response, resObj, callback, session, sessionBound);
                        } catch (JsonParseException e) { // Json解析的错误
                            // A parse failure reaches callbackError with a 2xx response. It skips
                            // the 401 and 403 branches, calls onError with that 2xx code, and then
                            // shows the generic server-error toast, because the response counts as
                            // successful.
                            callbackError(response, callback, e, session, accountApi, sessionBound);
                        }
                    } else {
                        // The body is left open; the resource callback is expected to read and
                        // close it.
                        callbackSuccess(response, null, callback, session, sessionBound);
                    }
                } catch (IOException e) {
                    // Covers a failed body read. The failure is reported against sentRequest, the
                    // request that actually went out with the rewritten headers.
                    closeResponse(response);
                    if (!call.isCanceled() && !isStaleSession(session, sessionBound)) {
                        callbackFailure(sentRequest, callback, e, session, sessionBound);
                    }
                } finally {
                    sessionCalls.remove(call);
                }
            }
        });
    }

    /**
     * 统一处理成功信息
     */
    private void callbackSuccess(final Response response, final Object object, final BaseCallback callback,
                                 final LoginSession session, final boolean applicationApi) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStaleSession(session, applicationApi)) {
                    closeResponse(response);
                    return;
                }
                try {
                    callback.onSuccess(response, object);
                } catch (Exception e) {
                    // A callback exception is logged and turned into a server-error toast instead
                    // of reaching the main looper.
                    onCallbackException("onSuccess", e);
                }
            }
        });
    }

    /**
     * 统一处理失败信息
     */
    private void callbackError(final Response response, final BaseCallback callback, final Exception e,
                               final LoginSession session, final boolean applicationApi, final boolean sessionBound) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStaleSession(session, sessionBound)) {
                    closeResponse(response);
                    return;
                }
                try {
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        boolean relogin = applicationApi || belongsTo(response.request(), AppEnvironment.baseUrl());
                        if (relogin && expireSession(session)) {
                            cancelSessionRequests(session);
                            PermissionDiagnostics.http(response, callback, session.isLoggedIn(), session.version,
                                    currentSession().version, "401_session_expired_relogin");
                            BaseActivity.requestRelogin();
                            return;
                        }
                        // Reached when another 401 already expired this session, which raised the
                        // version; a session-bound call is then dropped.
                        if (isStaleSession(session, sessionBound)) {
                            return;
                        }
                        PermissionDiagnostics.http(response, callback, session.isLoggedIn(), session.version,
                                currentSession().version, "401_to_failure_applicationApi=" + relogin);
                        callbackFailure(response.request(), callback,
                                new HttpStatusException(HttpURLConnection.HTTP_UNAUTHORIZED, ApplicationEx.getInstance().getString(
                                        R.string.permission_denied)), session, sessionBound);
                        return;
                    }
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        PermissionDiagnostics.http(response, callback, session.isLoggedIn(), session.version,
                                currentSession().version, "403_onError_then_permission_toast");
                    }
                    // For 403 the permission toast follows onError. Other non-2xx codes show their
                    // reason phrase when there is one, otherwise the server-error toast.
                    callback.onError(response, response.code(), e);
                    if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                        Toast.makeText(ApplicationEx.getInstance(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    } else if (response.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                        //把错误信息提示给用户
                        if (!response.isSuccessful() && !TextUtils.isEmpty(e.getMessage())) {
                            Toast.makeText(ApplicationEx.getInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            showServerErrorToast();
                        }
                    }
                } catch (Exception ex) {
                    onCallbackException("onError", ex);
                } finally {
                    // Runs on every path inside the try, including the early returns for 401, so
                    // the response body is always closed.
                    closeResponse(response);
                }
            }
        });
    }

    /**
     * 统一处理请求失败
     */
    private void callbackFailure(final Request request, final BaseCallback callback, final Exception e,
                                 final LoginSession session, final boolean applicationApi) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isStaleSession(session, applicationApi)) {
                    return;
                }
                String errMsg = e != null ? e.getMessage() : "";
                LogUtils.eFull(TAG, "onFailure message ->" + errMsg);
                if (TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(ApplicationEx.getInstance(), R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ApplicationEx.getInstance(), errMsg, Toast.LENGTH_SHORT).show();
                }
                try {
                    callback.onFailure(request, e);
                } catch (Exception ex) {
                    onCallbackException("onFailure", ex);
                }
            }
        });
    }

    public enum HttpMethodType {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Immutable snapshot. Sessions are told apart by version, not token, so signing back in with
     * an earlier token still makes a new session: "" v0, "a" v1, "" v2, "a" v3.
     */
    public static final class LoginSession {
        final String token;
        final long version;

        public LoginSession(String token, long version) {
            this.token = token;
            this.version = version;
        }

        /**
         * The token has already been trimmed by currentSession, so an all-space token counts as
         * logged out.
         */
        public boolean isLoggedIn() {
            return !token.isEmpty();
        }
    }

    /**
     * Lets onFailure receivers tell a 401 converted to a failure apart from ordinary I/O errors,
     * through getStatusCode().
     */
    public static final class HttpStatusException extends IOException {
        private final int statusCode;

        public HttpStatusException(int statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    /**
     * Applies only to account-API requests. Any caller-set Authorization or Cookie header is
     * stripped. "bearer <token>" is added only when logged in, so a logged-out request goes with
     * neither header.
     */
    private Request withLoginState(Request request, LoginSession session, boolean applicationApi) {
        if (!applicationApi) {
            return request;
        }
        Request.Builder builder = request.newBuilder()
                .removeHeader("Authorization")
                .removeHeader("Cookie");
        if (session.isLoggedIn()) {
            builder.header("Authorization", "bearer " + session.token);
        }
        return builder.build();
    }

    /**
     * Synchronized so that comparing the token and raising the version happen together. Two
     * threads seeing the same new token therefore raise the version once, not twice.
     */
    private synchronized LoginSession currentSession() {
        String token = tokenPreferences.getString("token", "");
        token = token == null ? "" : token.trim();
        if (!token.equals(loginSession.token)) {
            loginSession = new LoginSession(token, loginSession.version + 1);
        }
        return loginSession;
    }

    /**
     * Calls that are not session-bound are never stale. For bound calls the preference is re-read
     * each time, so a token written after sending makes the call stale at once.
     */
    private boolean isStaleSession(LoginSession requestSession, boolean applicationApi) {
        return applicationApi && currentSession().version != requestSession.version;
    }

    /**
     * Locks on PreferenceUtils.class so the check and removal happen under the same lock as any
     * other code that locks on that class. It returns false when the session was logged out or is
     * already outdated, so when several 401s arrive for one session only the first clears the
     * token. commit() writes synchronously, so the currentSession call that follows sees the
     * removed token and raises the version.
     */
    private boolean expireSession(LoginSession requestSession) {
        synchronized (PreferenceUtils.class) {
            LoginSession latestSession = currentSession();
            if (!requestSession.isLoggedIn() || latestSession.version != requestSession.version) {
                return false;
            }
            tokenPreferences.edit().remove("token").commit();
            currentSession();
            return true;
        }
    }

    /**
     * The two-argument remove succeeds for only one party per entry, so each call is cancelled and
     * counted once, even while enqueue callbacks remove entries concurrently. ConcurrentHashMap
     * allows removing entries during this iteration.
     */
    private void cancelSessionRequests(LoginSession requestSession) {
        int cancelled = 0;
        for (java.util.Map.Entry<Call, LoginSession> entry : sessionCalls.entrySet()) {
            if (entry.getValue().version == requestSession.version
                    && sessionCalls.remove(entry.getKey(), entry.getValue())) {
                entry.getKey().cancel();
                cancelled++;
            }
        }
        PermissionDiagnostics.write("session_expired",
                "session=" + requestSession.version + " cancelledRequests=" + cancelled);
    }

    /**
     * A response may have no body. Errors while closing are only logged, since the response is
     * already being discarded.
     */
    private void closeResponse(Response response) {
        if (response.body() != null) {
            try {
                response.body().close();
            } catch (IOException e) {
                LogUtils.eFull(TAG, "Failed to close discarded response", e);
            }
        }
    }

    /**
     * Logs with a fallback text for null or empty messages, then shows the generic server-error
     * toast.
     */
    private void onCallbackException(String method, Exception e) {
        LogUtils.eFull(TAG, method + " callback exception -> " + safeMessage(e), e);
        showServerErrorToast();
    }

    private void showServerErrorToast() {
        Toast.makeText(ApplicationEx.getInstance(),
                ApplicationEx.getInstance().getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
    }

    private String safeMessage(Exception e) {
        return e != null && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "unknown exception";
    }

    /**
     * Refreshes the cached login session from the stored token.
     */
    public static void onTokenChanged() {
        if (mOkHttpHelperInstance != null) {
            mOkHttpHelperInstance.currentSession();
        }
    }

    /**
     * This returns "" when the header is absent or contains no ';'. Otherwise it takes the part
     * after the first ';', strips "filename=" and the quotes, and URL-decodes the rest. For
     * example, attachment;filename="a%20b.pdf" gives "a b.pdf", as does the extended form
     * attachment;filename*=utf-8''a%20b.pdf. If decoding fails, the undecoded name is returned.
     */
    public static String getHeaderFileName(Response response) {
        String dispositionHeader = response.header("Content-Disposition");
        if (!TextUtils.isEmpty(dispositionHeader)) {
            dispositionHeader.replace("attachment;filename=", "");
            dispositionHeader = dispositionHeader.replace("filename*=utf-8''", "");
            // Only the second ";" segment is used. "attachment;filename=a.pdf;size=3" yields
            // "a.pdf". A space after the ";" survives, so "inline; filename=x.pdf" yields "
            // x.pdf".
            String[] strings = dispositionHeader.split(";");
            if (strings.length > 1) {
                dispositionHeader = strings[1].replace("filename=", "");
                dispositionHeader = dispositionHeader.replace("\"", "");
                try {
                    // URLDecoder also turns "+" into a space, so a raw name a+b.pdf comes back as
                    // "a b.pdf".
                    return URLDecoder.decode(dispositionHeader, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.eFull(TAG, "getHeaderFileName error:" + e.getMessage());
                    return dispositionHeader;
                }
            }
        }
        return "";
    }
}
