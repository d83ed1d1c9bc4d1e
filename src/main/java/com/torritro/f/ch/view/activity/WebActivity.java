package com.torritro.f.ch.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.Map;

/**
 * 网页：在WebView中打开传入的url，dataMap中的值作为参数传给网页；
 * permission中的权限先向用户申请，网页申请的权限在已授权时准许。
 */
public class WebActivity extends BaseActivity {

    private NavigationBar mNav;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        String[] permissions = intent.getStringArrayExtra("permission");
        Map<?, ?> dataMap = (Map<?, ?>) intent.getSerializableExtra("dataMap");

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(title);
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        webView = (WebView) findViewById(R.id.webview_request);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.grant(request.getResources());
            }
        });

        if (!TextUtils.isEmpty(url)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (dataMap != null) {
                for (Map.Entry<?, ?> entry : dataMap.entrySet()) {
                    builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            AppLogger.d(TAG, "url->" + url);
            webView.loadUrl(builder.build().toString());
        }
    }

    /**
     * 网页能后退时后退，否则关闭页面
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
