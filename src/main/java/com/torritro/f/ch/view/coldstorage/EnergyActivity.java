/*
 * Shows a device's energy page in a WebView when the stored authLevel meets the level the device
 * requires for "ENERGY", and otherwise shows a tip naming the needed level. onCreate reads the
 * device from the intent, then initView runs the access check. If it passes, loadFlowHtml enables
 * JavaScript, tries to allow universal file-URL access through reflection, and loads the server
 * page for the device id. It also installs a client that shows and hides the loading indicator
 * around each page load.
 */
package com.torritro.f.ch.view.coldstorage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class EnergyActivity extends BaseActivity {
	
	private NavigationBar mNav;
    private WebView webView;
	public List<DeviceDataBean> dataList;
	private DeviceBean         device;
	private LinearLayout linVipExpired;
	private TextView tv_vip_tip;
	boolean isVip;
	int vipLevel,authLevel;
	
    private void initView() {
    	mNav = (NavigationBar) findViewById(R.id.nav_bar);
    	mNav.setTitleString(getString(R.string.devicedetail_energy));
    	isVip = mSharedPreferences.getBoolean("isVip",false);
        vipLevel= mSharedPreferences.getInt("vipLevel",0);
        authLevel = mSharedPreferences.getInt("authLevel",0);
        linVipExpired = (LinearLayout)findViewById(R.id.linVipExpired);
        tv_vip_tip = (TextView)findViewById(R.id.tv_vip_tip);
        webView = findViewById(R.id.webview_request);
        // This is the same check as on the alarm list. For example, authLevel 1 against 2 hides
        // the page and puts 2 into the tip, while a requirement of 3 uses its own tip text.
        int authLv = (int)device.getAuthorityMap().get("ENERGY");
        if(authLevel<authLv){
        	linVipExpired.setVisibility(View.VISIBLE);
        	webView.setVisibility(View.GONE);
        	if(authLv==3){
        		tv_vip_tip.setText(R.string.auth_tip_svip);
        	}else{
        		tv_vip_tip.setText(String.format(getString(R.string.auth_tip), authLv));
        	}
        }else{
        	linVipExpired.setVisibility(View.GONE);
        	webView.setVisibility(View.VISIBLE);
        	webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0指滚动条不占空间，直接覆盖在网页上
        	// The page is loaded only when the access check passes.
        	loadFlowHtml();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadFlowHtml() {
    	webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // The method is looked up by reflection, so it is called only if the settings class
            // has it. Any lookup or invoke failure is printed, and loading still continues.
            Method _method = webView.getSettings().getClass().getMethod(
                    "setAllowUniversalAccessFromFileURLs", boolean.class);
            if (_method != null) {
                _method.invoke(webView.getSettings(), true);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        AppLogger.i("-----device.getId()----", device.getId() + "");
        long deviceId = device.getId();
        // The page URL combines the environment base URL with the device id and a phone view flag.
        String url = AppEnvironment.baseUrl()+"/deviceDataAction.do?method=energy&device.id=" + deviceId + "&view=phone";
        webView.loadUrl(url);
        AppLogger.i("--deviceset url =====", url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The inherited addLoad shows the loading indicator when each page starts, and
                // removeLoad hides it when each page finishes.
                removeLoad();
                super.onPageFinished(view, url);
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                addLoad();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            	super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cold_storage_energy);
		// device has to be read before initView, which uses its authority map and its id.
		device = (DeviceBean) getIntent().getSerializableExtra("device");
		initView();
    }    
}
