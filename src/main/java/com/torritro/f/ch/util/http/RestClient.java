/*
 * Turns maps or prepared RequestParams into asynchronous requests on one lazily created
 * AsyncHttpClient, logs the URL and parameters, and hands the response to the caller's handler.
 * get and the image post prefix the path with the base URL. The other two posts use the url
 * exactly as given. Each call sets or clears the Cookie header on the shared client before
 * sending, because headers persist between requests.
 */
package com.torritro.f.ch.util.http;

import com.lzy.imagepicker.bean.ImageItem;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * These static helpers all use one shared AsyncHttpClient and attach the session as a JSESSIONID cookie
 * when one is given.
 */
public class RestClient {
	private final static String TAG = RestClient.class.getSimpleName();
	private static AsyncHttpClient client;
	/**
	 * The file id is appended to this prefix to form an image download URL.
	 */
	public static final String HTTP_IMG_URL = AppEnvironment.baseUrl() + "/apiResourceAction.do?method=get&fileId=";
	/**
	 * 拼接 url
	 *
	 * @param relativeUrl
	 */
	public static String buildUrl(String relativeUrl) {
		return AppEnvironment.baseUrl() + relativeUrl;
	}

	/**
	 *  get方式获取
	 *
	 * @param relativeUrl
	 * @param params
	 * @param sessionid 登陆之后获取的 session
	 * @param responseHandler 回调处理程序
	 */
	public static void get(String relativeUrl, Map<String, String> params, String sessionid, ResponseHandlerInterface responseHandler) {
		// The instance is created lazily on first use and reused afterwards.
		client = getInstance();
		RequestParams requestParams = new RequestParams(params);
		String url = buildUrl(relativeUrl);
		// A null or empty session removes the Cookie header, so a previous caller's session is not
		// sent.
		if (sessionid != null && !"".equals(sessionid)) {
			client.addHeader("Cookie", "JSESSIONID=" + sessionid);
		} else {
			client.removeHeader("Cookie");
		}
		AppLogger.d(TAG, "url->" + url);
		AppLogger.d(TAG, "params ->" + requestParams.toString());
		client.get(url, requestParams,  responseHandler);
	}
	/**
	 * 获取 AsyncHttpClient 单例模式
	 */
	private static AsyncHttpClient getInstance() {
		if (client == null) {
			client = new AsyncHttpClient();
			// The timeout is 60000 ms, that is 60 seconds.
			client.setTimeout(60000);
		}
		return client;
	}
	/**
	 * The url is not passed through buildUrl, so it must already be absolute.
	 */
	public static void post(String url, Map<String, String> params, String sessionid, ResponseHandlerInterface responseHandler) {
		client = getInstance();
		RequestParams requestParams = new RequestParams(params);
		if (sessionid != null && !"".equals(sessionid)) {
			client.addHeader("Cookie", "JSESSIONID=" + sessionid);
		} else {
			client.removeHeader("Cookie");
		}
		AppLogger.d(TAG, "url->" + url);
		AppLogger.d(TAG, "params ->" + requestParams.toString());
		client.post(url, requestParams,  responseHandler);
	}
	public static void post(List<ImageItem> images,String relativeUrl, Map<String, String> params, String sessionid, ResponseHandlerInterface responseHandler) {
		client = getInstance();
		RequestParams requestParams = new RequestParams(params);
		String url = buildUrl(relativeUrl);
		try {
			File[] files = new File[images.size()];
			for (int i = 0; i < images.size(); i++) {
				// Each image's URI path is treated as a local file path.
				files[i] = new File(images.get(i).uri.getPath());
			}
			// All the files are sent under the single key "installImages". If a file is missing,
			// the exception is only printed and the request is still sent without the images.
			requestParams.put("installImages", files);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (sessionid != null && !"".equals(sessionid)) {
			client.addHeader("Cookie", "JSESSIONID=" + sessionid);
		} else {
			client.removeHeader("Cookie");
		}
		AppLogger.d(TAG, "url->" + url);
		AppLogger.d(TAG, "params ->" + requestParams.toString());
		client.post(url, requestParams,  responseHandler);
	}
	/**
	 * The caller builds the RequestParams, and the url is used as given.
	 */
	public static void post(String url, RequestParams params, String sessionid, ResponseHandlerInterface responseHandler) {
		client = getInstance();
		if (sessionid != null && !"".equals(sessionid)) {
			client.addHeader("Cookie", "JSESSIONID=" + sessionid);
		} else {
			client.removeHeader("Cookie");
		}
		AppLogger.d(TAG, "url->" + url);
		AppLogger.d(TAG, "params ->" + params.toString());
		client.post(url, params,  responseHandler);
	}


}
