/*
 * Shows a device's energy page in a WebView, gated by the authorization level saved in
 * preferences. getInstance puts the DeviceBean into the arguments, and onCreate reads it back.
 * onCreateView builds the view once, compares the stored authLevel with the level the device's
 * authority map requires for ENERGY, and then either shows a tip or loads the page. While a page
 * loads, the WebViewClient toggles the base fragment's loading indicator. onResume and onPause
 * report the page to the analytics agent.
 */
package com.torritro.f.ch.unit.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.model.CItem;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * 设备能耗
 */
@SuppressLint({ "ValidFragment", "SetJavaScriptEnabled" })
public class DevEnergyFragment extends BaseFragment{

	private List<CItem> probeList = new ArrayList<CItem>();

	// Filled from the APP_DATA_KEY preferences in onCreateView; of these, only authLevel decides
	// whether the page is shown.
	String username ;
	String password ;
	boolean isVip ;
	int vipLevel ;
	int authLevel;

	private LinearLayout linVipExpired;
	private TextView tv_vip_tip;
	private WebView  webView;

	// Kept across onCreateView calls, so inflating, reading preferences and loading the page
	// happen only on the first call.
	private View view;

	public List<DeviceDataBean> dataList;


	// Use this instead of the constructor: the device travels as a Serializable argument, and
	// onCreate expects to find it there.
	public static DevEnergyFragment getInstance(DeviceBean device){
		DevEnergyFragment fragment = new DevEnergyFragment();
		Bundle args = new Bundle();
		args.putSerializable("device", device);
		fragment.setArguments(args);
		return fragment;
	}
	private DeviceBean device;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments is used without a null check, so the fragment has to be created through
		// getInstance.
		device = (DeviceBean) getArguments().getSerializable("device");

	}


	public void loadFlowHtml(){
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//允许访问Android本地文件
		try {
			// Looked up by reflection, so the setter is invoked only where the WebSettings class
			// has it. Any reflection failure is printed and loading continues.
			Method method =  webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
			if(method != null){
				method.invoke(webView.getSettings(), true);
			}
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (NoSuchMethodException e) {

			e.printStackTrace();
		} catch (IllegalAccessException e) {

			e.printStackTrace();
		} catch (InvocationTargetException e) {

			e.printStackTrace();
		}

		AppLogger.i("-----device.getId()----",""+device.getId());
		long deviceId=device.getId() ;
		// For example, device id 42 gives baseUrl +
		// /deviceDataAction.do?method=energy&device.id=42&view=phone.
		String url = AppEnvironment.baseUrl()+"/deviceDataAction.do?method=energy&device.id="+deviceId+"&view=phone";
		webView.loadUrl(url);
		// addLoad on page start and removeLoad on page finish pair up, so the loading indicator is
		// hidden once each page completes.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				removeLoad();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				addLoad();
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if(view==null){
		view = inflater.inflate(R.layout.activity_linedata, null);

		// Missing keys fall back to empty strings, false and 0; an authLevel of 0 means no
		// permission.
		SharedPreferences sharedPreferences= this.getActivity().getSharedPreferences( "APP_DATA_KEY", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		username = sharedPreferences.getString("username", "");
		password = sharedPreferences.getString("password", "");

		isVip = sharedPreferences.getBoolean("isVip",false);
		vipLevel = sharedPreferences.getInt("vipLevel", 0);
		authLevel = sharedPreferences.getInt("authLevel",0); //默认无权限

		linVipExpired=(LinearLayout) view.findViewById(R.id.linVipExpired);
		tv_vip_tip=(TextView) view.findViewById(R.id.tv_vip_tip);
		webView=(WebView) view.findViewById(R.id.webview_request);

		// The ENERGY entry is unboxed from Integer, so the authority map must contain it. For
		// example, authLevel 1 against a required level 2 hides the WebView and shows the auth_tip
		// text formatted with 2. A required level of 3 shows the svip tip instead, and authLevel 2
		// or higher loads the page.
		int requiredEnergyLevel = (Integer) device.getAuthorityMap().get("ENERGY");
		if(authLevel<requiredEnergyLevel){
			linVipExpired.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
			if(requiredEnergyLevel == 3){
				tv_vip_tip.setText(R.string.auth_tip_svip);
			}else{
				tv_vip_tip.setText(String.format(getString(R.string.auth_tip), requiredEnergyLevel));
			}
		}else{
			linVipExpired.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			loadFlowHtml();
		}
		}
		return view;
	}

	// Public no-argument constructor, which Android needs to recreate the fragment; the device
	// still comes from the arguments set by getInstance.
	public DevEnergyFragment() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page started in onResume, under the same page name, so each visible
		// period is counted once.
		MobclickAgent.onPageEnd("能耗分析");
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("能耗分析");
	}



}
