package com.torritro.f.ch.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.Const;
import com.torritro.f.ch.util.Util;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

/**
 * 网页：显示传入的title，在WebView中打开传入的url。
 * share为true时标题栏显示分享按钮，把页面分享到微信；从开屏广告(fromAdv)进入时，
 * 返回后按loginSuccess进入主界面或登录界面。
 */
public class QuestionActivityNew extends BaseActivity {

    private NavigationBar mNav;
    private WebView webView;
    private String title;
    private String url;
    private String faultCode;
    private boolean fromAdv;
    private boolean loginSuccess;

    /**
     * 微信请求的唯一标识：类型加当前毫秒数
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        faultCode = intent.getStringExtra("faultCode");
        fromAdv = intent.getBooleanExtra("fromAdv", false);
        loginSuccess = intent.getBooleanExtra("loginSuccess", false);

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(title);
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        if (intent.getBooleanExtra("share", false)) {
            mNav.setImageShare(R.mipmap.ic_device_share);
            mNav.setImageShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareToWechat();
                }
            });
        }

        webView = (WebView) findViewById(R.id.webview_request);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                //没有传入标题时使用网页标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle) && !pageTitle.contains(".htm")) {
                    mNav.setTitleString(pageTitle);
                }
            }
        });
        AppLogger.d(TAG, "url->" + url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 分享当前页面到微信会话
     */
    private void shareToWechat() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, Const.APP_ID, false);
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = TextUtils.isEmpty(faultCode) ? title : faultCode;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 网页能后退时后退，否则关闭页面
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    /**
     * 从开屏广告进入时，广告页已关闭，按登录结果进入主界面或登录界面
     */
    private void close() {
        if (fromAdv) {
            if (loginSuccess) {
                startActivity(new Intent().setClassName(this, "com.torritro.f.ch.main.HomeActivity"));
            } else {
                startActivity(new Intent().setClassName(this, LOGIN_ACTIVITY));
            }
        }
        finish();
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
