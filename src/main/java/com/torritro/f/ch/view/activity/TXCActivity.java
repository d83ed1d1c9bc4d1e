/*
 * Hosts a feedback web page in a WebView, posting the stored user id and name as form data and
 * handing some URL schemes to other apps. onCreate wires the navigation bar, the progress bar and
 * a chrome client, then calls loadFlowHtml, which installs the WebView client and sends the POST;
 * loadFlowHtml relies on webView having been found, so it must run after those assignments. The
 * bar's left button and the hardware back key both step back through WebView history before
 * finishing, while the right button finishes at once. The static getters give the anonymous
 * listeners the activity's views.
 */
package com.torritro.f.ch.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

public class TXCActivity extends BaseActivity {

    private NavigationBar mNav;
    private ProgressBar progressBar;
    private WebView webView;

    /**
     * Static accessors used by the anonymous listeners; each returns whatever onCreate stored, so
     * they give null before onCreate has run.
     */
    public static NavigationBar getNav(TXCActivity txcActivity) {
        return txcActivity.mNav;
    }

    public static ProgressBar getProgressBar(TXCActivity txcActivity) {
        return txcActivity.progressBar;
    }

    public static WebView getWebView(TXCActivity txcActivity) {
        return txcActivity.webView;
    }

    /**
     * Builds the form body from preferences, with "-1" for a missing user id and "Default" for a
     * missing name. Values are joined without encoding: user id 42 and name amy give
     * "nickname=amy&avatar=…&openid=42".
     */
    public void loadFlowHtml() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        String userId = this.mSharedPreferences.getString("userid", "-1");
        String userName = this.mSharedPreferences.getString("username", "Default");
        String postData = "nickname=" + userName + "&avatar=https://txc.qq.com/static/desktop/img/products/def-product-logo.png&openid=" + userId;
        // Returning true tells the WebView the URL was handled here and the current page stays;
        // only the fall-through branch lets the WebView load the URL itself.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                AppLogger.e(TXCActivity.this.TAG, "onPageFinished -> " + url);
            }

            @Override
            @SuppressLint("UnsafeImplicitIntentLaunch")
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                AppLogger.e(TXCActivity.this.TAG, "加载地址 ->" + url);
                // Even when no app can open the link, true is returned, so the WebView never tries
                // to load this scheme as a page.
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    try {
                        TXCActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppLogger.e(TXCActivity.this.TAG, "no app for ->" + url);
                    }
                    return true;
                } else if (url.startsWith("alipay")) {
                    try {
                        TXCActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        new androidx.appcompat.app.AlertDialog.Builder(TXCActivity.this.mContext).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Uri downloadUri = Uri.parse("https://d.alipay.com");
                                // This launch has no catch around it.
                                TXCActivity.this.startActivity(new Intent("android.intent.action.VIEW", downloadUri));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("tel:")) {
                    // Every "tel:" occurrence is removed and one prefix is added back, so
                    // "tel:123" dials "123". ACTION_DIAL only fills in the dialer and places no
                    // call.
                    String phone = url.replace("tel:", "");
                    AppLogger.e("mobile", phone);
                    Intent dialIntent = new Intent("android.intent.action.DIAL");
                    dialIntent.setData(Uri.parse("tel:" + phone));
                    TXCActivity.this.startActivity(dialIntent);
                    return true;
                } else if (!url.startsWith("jclycn:")) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else {
                    Intent appIntent = new Intent();
                    appIntent.setAction("android.intent.action.VIEW");
                    appIntent.setData(Uri.parse(url));
                    TXCActivity.this.startActivity(appIntent);
                    return true;
                }
            }
        };
        this.webView.setWebViewClient(webViewClient);
        // The body is sent as the bytes of postData in the platform default charset.
        this.webView.postUrl("https://txc.qq.com/product/604353?d-wx-push=1", postData.getBytes());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_question);
        this.mNav = (NavigationBar) findViewById(R.id.nav_bar);
        // Left button: step back in page history if there is any, otherwise close the screen.
        this.mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TXCActivity.getWebView(TXCActivity.this).canGoBack()) {
                    TXCActivity.getWebView(TXCActivity.this).goBack();
                } else {
                    TXCActivity.this.finish();
                }
            }
        });
        this.mNav.setBtnRight(R.mipmap.ic_logger_close);
        // The right close button finishes whatever the history holds.
        this.mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TXCActivity.this.finish();
            }
        });
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.webView = (WebView) findViewById(R.id.webview_request);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // At progress 100 the bar is hidden. Below 100 it is shown and updated.
                if (progress == 100) {
                    TXCActivity.getProgressBar(TXCActivity.this).setVisibility(View.GONE);
                } else {
                    TXCActivity.getProgressBar(TXCActivity.this).setVisibility(View.VISIBLE);
                    TXCActivity.getProgressBar(TXCActivity.this).setProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                AppLogger.d("ANDROID_LAB", "TITLE=" + title);
                // A title containing ".htm" leaves the bar's current title in place instead of
                // showing it.
                if (!title.contains(".htm")) {
                    TXCActivity.getNav(TXCActivity.this).setTitleString(title);
                }
            }
        };
        this.webView.setWebChromeClient(webChromeClient);
        // Called last, because the WebView client it installs and the page load need webView
        // assigned.
        loadFlowHtml();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Every key returns false, and super is never called.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back key behaves like the bar's left button.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
        return false;
    }
}
