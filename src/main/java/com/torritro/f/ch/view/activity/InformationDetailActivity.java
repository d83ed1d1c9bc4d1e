/*
 * Displays one news item, fetched by id, in a WebView. The id and a first title come from the
 * intent extras "infoId" and "infoTitle". onCreate sets up the navigation bar and the WebView,
 * then getInformation posts the id. On success the server's title replaces the first one, and the
 * content is loaded as HTML with a script that fits images to the page width. A "login" result
 * calls relogin, other failures show a server error toast, and transport errors are only logged.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.InformationBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class InformationDetailActivity extends BaseActivity {
	private NavigationBar mNav;
	private WebView wvContent;

	private long infoId;
	private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		mNav = (NavigationBar) findViewById(R.id.nav_bar);
		Bundle bundle = getIntent().getExtras();
		// Both keys must be present; otherwise infoId stays 0, the title is not set, and the
		// request below still goes out with id "0".
		if (bundle != null && bundle.containsKey("infoId") && bundle.containsKey("infoTitle")) {
			infoId = bundle.getLong("infoId");
			title = bundle.getString("infoTitle");

			mNav.setTitleString(title);
		} else {
			AppLogger.i(TAG, "extra data not exist");
		}
		// 标题左侧返回按钮初始化
		mNav.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 返回
				finish();
			}
		});

		wvContent = (WebView) findViewById(R.id.wv_content);
		WebSettings webSettings = wvContent.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		wvContent.setVerticalScrollBarEnabled(false);
		wvContent.setHorizontalScrollBarEnabled(false);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 改变字体大小
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowUniversalAccessFromFileURLs(false);// 设置运行在 file 域中的 js 无法读取其他的域名，包括其他的本地文件
		webSettings.setAllowFileAccess(false);// 禁止访问本地文件
		webSettings.setAllowFileAccessFromFileURLs(false);// 禁止 file 域中的 js 读取其他本地文件
		// JavaScript is enabled so the image-resizing script appended to the content can run.
		wvContent.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		wvContent.setWebViewClient(new WebViewClient());
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		getInformation();

	}

	/**
	 * 获取资讯信息
	 */
	private void getInformation() {
		paramsMap.clear();
		paramsMap.put("id", String.valueOf(infoId));
		APIActionOld.getInformation(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG, "result->" + result);
				BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				if (baseResponseModel.isSuccess()) {
					// getResult returns an untyped object, so it is written back to JSON text and
					// parsed again to get an InformationBean.
					InformationBean tmp = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()),
							InformationBean.class);
					// Html.fromHtml strips markup from the server title before it replaces the
					// title from the extras.
					mNav.setTitleString(Html.fromHtml(tmp.getTitle()).toString());
					String bodyHTML = "<html><body>" + tmp.getContent() + "</body></html>";
					String dd = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');"
							+ "for(var i = 0; i<imgs.length; i++){"
							+ "imgs[i].style.width = '100%';"
							+ "imgs[i].style.height = 'auto';" + "}"
							+ "</script>";

					// With baseHostNew as base URL, relative links and image paths in the content
					// resolve against that host.
					wvContent.loadDataWithBaseURL(AppEnvironment.baseHostNew(), bodyHTML + dd, "text/html; charset=UTF-8",
							"utf-8", null);
				} else {
					String str = (String) baseResponseModel.getResult();
					// An empty result and any unknown value both end in the same server error
					// toast; only "login" leads to relogin.
					if (TextUtils.isEmpty(str)) {
						Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
					} else if ("login".equals(str)) {
						relogin();
					} else {
						Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
			}

			@Override
			public void onError(Response response, int errorNo, Exception e) {
				AppLogger.i(TAG, "onError called!");
			}

			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
			}
		});
	}
}
