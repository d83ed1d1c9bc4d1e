package com.torritro.f.ch.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * All requests go through one AsyncHttpClient created when the class loads.
 */
public class HttpClientUtil {
	
	private static final String BASE_URL = SysCfg.get().getServerUrl();
	
	private static AsyncHttpClient client;
	
	static {
		client = new AsyncHttpClient();
	}
	
	/**
	 * 获取资源方法，本方法封装请求的执行逻辑
	 * @param url
	 * @param params
	 * @param responseHandler
	 */
	public static void get(String url, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}
	
	/**
	 * 提交数据方法，本方法封装了请求的执行逻辑
	 * @param url
	 * @param params
	 * @param responseHandler
	 */
	public static void post(String url, RequestParams params,
			ResponseHandlerInterface responseHandler) {
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}
	
	/**
	 * 返回请求使用的URL（原样返回传入的地址）
	 * @param relativePath URL
	 * @return URL字符串
	 */
	private static String getAbsoluteUrl(String relativePath) {
		// The URL is passed through as given, so callers must supply a complete address.
		return relativePath;
	}
	
}
