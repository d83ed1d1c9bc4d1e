/*
 * Hosts the cold-storage rental web pages in a WebView and bridges them to native location,
 * payment, file picking and re-login. On create it reads the title and URL from the launching
 * intent, sets up the views and WebView, then asks for location permission. It waits up to five
 * seconds for a location result, appends the coordinates to the URL, and loads it with a
 * bearer-token header if the URL passes the https host check. Every in-page navigation is routed
 * back through the same host check and header loader. Back handling compares the current page with
 * an entry route key that is fixed once the first real page finishes. Payment and file-chooser
 * flows keep their pending state across startActivityForResult until onActivityResult reports the
 * result to the page.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDLocation;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.GetLocationUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.RentalWebViewClient;

/**
 * State below is changed from the main thread: location callbacks and JavaScript bridge calls are
 * posted through runOnUiThread before they touch it, and the timeout runs on mainHandler.
 */
public class ColdStorageRentalWebActivity extends BaseActivity {

    /**
     * Payment screens are started with EXTRA_WEB_PAYMENT_MODE set to true; onActivityResult reads
     * the next three keys from the returned intent to build the result payload sent to the page.
     */
    public static final String EXTRA_WEB_PAYMENT_MODE = "coldStorageRentalWebPaymentMode";
    public static final String EXTRA_WEB_PAYMENT_ORDER_ID = "coldStorageRentalWebPaymentOrderId";
    public static final String EXTRA_WEB_PAYMENT_SUCCESS = "coldStorageRentalWebPaymentSuccess";
    public static final String EXTRA_WEB_PAYMENT_ERROR_MSG = "coldStorageRentalWebPaymentErrorMsg";
    /**
     * buildAuthHeaders sends this header as "Bearer <token>" on every loadWebUrl call.
     */
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * The Alipay screen is started by class name, so startAlipayPay catches a failed launch and
     * reports the client as missing.
     */
    private static final String ALIPAY_ENTRY_ACTIVITY_CLASS =
            "com.torritro.f.ch.alipay.AliPayEntryActivity";
    /**
     * Navigation also allows subdomains of this host, but auth-entry detection needs this exact
     * host. It is the host of the entry addresses ColdStorageRentalNavigator opens.
     */
    private static final String RENTAL_ALLOWED_HOST = "rental.service.example";
    /**
     * If no location result arrives within this time, the page loads without coordinates.
     */
    private static final long LOCATION_TIMEOUT_MS = 5000;
    /**
     * Request codes keep the permission, settings-return, payment and file-chooser results apart
     * in the two result callbacks.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    private static final int REQUEST_LOCATION_SETTINGS = 102;
    private static final int REQUEST_RECHARGE_PAYMENT = 103;
    private static final int REQUEST_FILE_CHOOSER = 104;

    private NavigationBar navigationBar;
    private WebView webView;
    private View errorContainer;
    private TextView errorMessageView;

    private String pageTitle;
    /**
     * Raw launch URL; coordinates are added only to a per-load copy, so every fresh load starts
     * from this value.
     */
    private String pageUrl;
    /**
     * Normalized route of the page treated as the entry; pressing back while on this route closes
     * the activity.
     */
    private String entryRouteKey;

    /**
     * False while the launch URL is the intermediate auth entry; resolveEntryPage sets it once a
     * finished page is an allowed, non-auth-entry URL.
     */
    private boolean entryPageResolved;
    /**
     * Makes sure the entry history is cleared at most once.
     */
    private boolean entryHistoryCleared;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one pending chooser callback; a new request answers the old one with null first.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private Runnable locationTimeoutRunnable;
    /**
     * Guards the location step so the page is loaded once per attempt, whichever of success,
     * failure or timeout comes first.
     */
    private boolean locationLoadCompleted = false;
    /**
     * Set by showErrorPage and reset in onPageStarted, so a later onPageFinished for a failed load
     * keeps the error page shown.
     */
    private boolean mainFrameLoadFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_rental_web);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("url");
        // The entry key starts from the launch URL; when that URL is the auth entry,
        // resolveEntryPage replaces it with the page the entry lands on.
        entryRouteKey = buildRouteKey(pageUrl);
        entryPageResolved = !isIntermediateAuthEntryUrl(pageUrl);
        // Views must be looked up first because the navigation bar and WebView setup use these
        // fields; the load starts last.
        initViews();
        initNavigationBar();
        initWebView();
        startLoadPage();
    }

    private void initViews() {
        navigationBar = findViewById(R.id.nav_bar);
        webView = findViewById(R.id.webview_request);
        errorContainer = findViewById(R.id.layout_web_error);
        errorMessageView = findViewById(R.id.tv_web_error_message);

        View retryView = findViewById(R.id.tv_web_retry);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the error first; reloadCurrentPage falls back to the whole
                // permission-and-location flow when nothing was loaded yet.
                hideErrorPage();
                reloadCurrentPage();
            }
        });
    }

    private void initNavigationBar() {
        navigationBar.setTitleString(pageTitle);
        // The left button uses the same back logic as the hardware back key.
        navigationBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPressed();
            }
        });
        // The close icon finishes the activity regardless of WebView history.
        navigationBar.setBtnRight(R.mipmap.ic_logger_close);
        navigationBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The text button reloads the current page.
        navigationBar.setRightText(getString(R.string.web_refresh));
        navigationBar.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadCurrentPage();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the native bridge and for every evaluateJavascript call in this
        // class.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // File access is turned off; pages come from https URLs that pass isAllowedUrl.
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies, third-party ones included, are accepted so the pages' session cookies persist.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Exposed to pages as window.nativeAppBridge; injectBridgeScript wraps it as
        // window.appBridge after each page finishes.
        webView.addJavascriptInterface(new NativeBridge(), "nativeAppBridge");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed at once and true is returned, so no dialog is shown and the
                // page script continues.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the current title when the page title is empty or contains ".htm", e.g.
                // "index.html".
                if (TextUtils.isEmpty(title) || title.contains(".htm")) {
                    return;
                }
                navigationBar.setTitleString(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning false tells the WebView the chooser was not opened.
                return ColdStorageRentalWebActivity.this.openFileChooser(filePathCallback, fileChooserParams);
            }
        });
        webView.setWebViewClient(new RentalWebViewClient(false, false) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each main-frame start clears the failure flag so a good load can hide an earlier
                // error page.
                mainFrameLoadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Entry resolution runs before the error page is hidden; the bridge is injected
                // after every finish because a new page has a fresh window object.
                resolveEntryPage(view, url);
                removeLoad();
                if (!mainFrameLoadFailed) {
                    hideErrorPage();
                }
                injectBridgeScript();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage(TextUtils.isEmpty(description) ? getString(R.string.web_page_load_failed) : description);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only main-frame HTTP errors count; subresource failures are ignored.
                if (request == null || !request.isForMainFrame() || errorResponse == null) {
                    return;
                }
                // 401 and 403 trigger re-login, 5xx shows the server error page, and other
                // statuses are left to the page.
                if (errorResponse.getStatusCode() == 401 || errorResponse.getStatusCode() == 403) {
                    relogin();
                } else if (errorResponse.getStatusCode() >= 500) {
                    showErrorPage(getString(R.string.web_server_error));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors always cancel the request instead of proceeding, then show the
                // https-required message.
                if (handler != null) {
                    handler.cancel();
                }
                showErrorPage(getString(R.string.web_https_required));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads funnel into handleUrlLoading; a null request gives a null URL,
                // which fails the host check and shows the domain error.
                return handleUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrlLoading(view, request == null || request.getUrl() == null
                        ? null : request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request == null || !request.isForMainFrame()) {
                    return;
                }
                CharSequence description = error == null ? null : error.getDescription();
                showErrorPage(TextUtils.isEmpty(description) ? getString(R.string.web_page_load_failed) : description.toString());
            }
        });
    }

    private void startLoadPage() {
        // Every fresh load goes through the permission check, so location is requested again each
        // time.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Any one missing permission triggers the system request; its answer arrives in
        // onRequestPermissionsResult.
        boolean allPermationGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                allPermationGranted = false;
                break;
            }
        }
        if (allPermationGranted) {
            requestLocationThenLoad();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_LOCATION_PERMISSION);
        }
    }

    private void requestLocationThenLoad() {
        try {
            // The timeout starts before location is requested so a hanging request still leads to
            // a page load.
            startLocationTimeout();
            // Zero marks missing coordinates for buildFinalUrl, so resetting here keeps stale
            // values from an earlier fix out of the URL.
            ApplicationEx.lat = 0;
            ApplicationEx.lng = 0;
            GetLocationUtil.getInstance().initLocation(this, false);
            GetLocationUtil.getInstance().setGetLocationResultListener(new GetLocationUtil.GetLocationResultListener() {
                @Override
                public void onSuccess(BDLocation bdLocation) {
                    // The fix itself isn't read here; buildFinalUrl reads ApplicationEx.lat and
                    // lng, and completeLocationLoad is posted to the UI thread because it touches
                    // the WebView.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            completeLocationLoad(true);
                        }
                    });
                }

                @Override
                public void onFaile() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            completeLocationLoad(false);
                        }
                    });
                }
            });
            GetLocationUtil.getInstance().start(true);
        } catch (Exception e) {
            // Any setup failure still loads the page, without coordinates.
            AppLogger.e(TAG, "requestLocationThenLoad error", e);
            completeLocationLoad(false);
        }
    }

    private void startLocationTimeout() {
        // A previous timeout is removed and the completion flag reset, so this attempt gets its
        // own five-second window.
        cancelLocationTimeout();
        locationLoadCompleted = false;
        locationTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                completeLocationLoad(false);
            }
        };
        mainHandler.postDelayed(locationTimeoutRunnable, LOCATION_TIMEOUT_MS);
    }

    private void cancelLocationTimeout() {
        if (locationTimeoutRunnable != null) {
            mainHandler.removeCallbacks(locationTimeoutRunnable);
            locationTimeoutRunnable = null;
        }
    }

    private void completeLocationLoad(boolean locationSuccess) {
        // The first caller wins; a late timeout or callback returns here without loading the page
        // twice.
        if (locationLoadCompleted) {
            return;
        }
        locationLoadCompleted = true;
        cancelLocationTimeout();
        // Location updates are stopped once a result is used.
        GetLocationUtil.getInstance().stopLoc();
        loadRentalPage(locationSuccess);
    }

    private void loadRentalPage(boolean appendLocation) {
        String finalUrl = buildFinalUrl(appendLocation);
        // A launch URL that is not https or has a foreign host never reaches the WebView; retry
        // then restarts the whole flow because getUrl is null.
        if (!isAllowedUrl(finalUrl)) {
            showErrorPage(getString(R.string.web_domain_not_allowed));
            return;
        }
        hideErrorPage();
        addLoad();
        // loadRentalPage shows the loading state here; onPageFinished and showErrorPage both call
        // removeLoad.
        loadWebUrl(webView, finalUrl);
    }

    private void loadWebUrl(WebView targetWebView, String url) {
        if (targetWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Headers go with every load, including in-page navigations intercepted by
        // handleUrlLoading.
        targetWebView.loadUrl(url, buildAuthHeaders());
    }

    private HashMap<String, String> buildAuthHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // With no stored token the map stays empty and the request carries no Authorization
        // header.
        String token = PreferenceUtils.getPrefString(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            headers.put(HEADER_AUTHORIZATION, "Bearer " + token);
        }
        return headers;
    }

    private String buildFinalUrl(boolean appendLocation) {
        String finalUrl = pageUrl;
        if (appendLocation && ApplicationEx.lng != 0 && ApplicationEx.lat != 0) {
            finalUrl = appendQueryParam(finalUrl, "longitude", String.valueOf(ApplicationEx.lng));
            finalUrl = appendQueryParam(finalUrl, "latitude", String.valueOf(ApplicationEx.lat));
        }
        return finalUrl;
    }

    private String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return url;
        }
        // The fragment is split off so the parameter goes before the '#'; a '?' inside the
        // fragment does not affect the separator choice.
        String fragment = "";
        String pureUrl = url;
        int fragmentIndex = url.indexOf('#');
        if (fragmentIndex >= 0) {
            pureUrl = url.substring(0, fragmentIndex);
            fragment = url.substring(fragmentIndex);
        }
        String separator = pureUrl.contains("?") ? "&" : "?";
        try {
            // The value is percent-encoded as UTF-8; if encoding throws, the raw value is used.
            value = URLEncoder.encode(value, "UTF-8");
        } catch (Exception ignored) {
            // fall back to the raw value
        }
        return pureUrl + separator + key + "=" + value + fragment;
    }

    private boolean handleUrlLoading(WebView view, String url) {
        // Always returns true, so the WebView never navigates by itself; allowed URLs are reloaded
        // through loadWebUrl to carry the auth header.
        if (handleSpecialScheme(url)) {
            return true;
        }
        if (!isAllowedUrl(url)) {
            // A blocked link replaces the current page view with the domain error page.
            showErrorPage(getString(R.string.web_domain_not_allowed));
            return true;
        }
        loadWebUrl(view, url);
        return true;
    }

    private boolean handleSpecialScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // tel: links open the dialer; a launch failure is logged and the link still counts as
        // handled.
        if (url.startsWith("tel:")) {
            try {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (Exception e) {
                AppLogger.e(TAG, "open dial error", e);
            }
            return true;
        }
        return false;
    }

    private boolean isAllowedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // about:blank and javascript: URLs pass without a host check.
        if (url.startsWith("about:blank") || url.startsWith("javascript:")) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(scheme) || TextUtils.isEmpty(host)) {
            return false;
        }
        return RENTAL_ALLOWED_HOST.equalsIgnoreCase(host) || host.toLowerCase().endsWith("." + RENTAL_ALLOWED_HOST);
    }

    private boolean isIntermediateAuthEntryUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = trimTrailingSlash(uri.getPath());
            String fragment = uri.getFragment();
            return RENTAL_ALLOWED_HOST.equalsIgnoreCase(host)
                    && "/api/h5/auth/entry".equals(path)
                    && TextUtils.isEmpty(fragment);
        } catch (Exception e) {
            AppLogger.e(TAG, "isIntermediateAuthEntryUrl error", e);
            return false;
        }
    }

    private String buildRouteKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String fragment = uri.getFragment();
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(scheme)) {
                builder.append(scheme.toLowerCase()).append("://");
            }
            if (!TextUtils.isEmpty(host)) {
                builder.append(host.toLowerCase());
            }
            if (!TextUtils.isEmpty(path)) {
                if (!"/".equals(path)) {
                    builder.append(trimTrailingSlash(path));
                }
            }
            if (!TextUtils.isEmpty(fragment)) {
                builder.append("#").append(trimTrailingSlash(stripQuery(fragment)));
            }
            return builder.toString();
        } catch (Exception e) {
            AppLogger.e(TAG, "buildRouteKey error", e);
            // If parsing throws, the URL up to its first '?' is used as the key.
            return stripQuery(url);
        }
    }

    private String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    private String trimTrailingSlash(String path) {
        if (TextUtils.isEmpty(path) || "/".equals(path)) {
            return path;
        }
        int length = path.length();
        // Trailing slashes are removed but one character is kept, so "///" becomes "/".
        while (length > 1 && path.charAt(length - 1) == '/') {
            length--;
        }
        return path.substring(0, length);
    }

    private void resolveEntryPage(final WebView view, String url) {
        // Only the first allowed, non-auth-entry page to finish becomes the entry; later pages
        // leave the key unchanged.
        if (entryPageResolved || TextUtils.isEmpty(url) || isIntermediateAuthEntryUrl(url) || !isAllowedUrl(url)) {
            return;
        }
        entryRouteKey = buildRouteKey(url);
        entryPageResolved = true;
        if (entryHistoryCleared || view == null) {
            return;
        }
        // The WebView history is cleared once, after the current callback returns, so back cannot
        // return to the auth entry URL.
        entryHistoryCleared = true;
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    view.clearHistory();
                } catch (Exception e) {
                    AppLogger.e(TAG, "clear entry history error", e);
                }
            }
        });
    }

    private boolean isOnEntryPage() {
        // With no URL loaded the activity counts as being on its entry page, so back closes it.
        String currentUrl = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(currentUrl)) {
            return true;
        }
        String currentRouteKey = buildRouteKey(currentUrl);
        // An empty entry key never matches.
        return !TextUtils.isEmpty(entryRouteKey) && entryRouteKey.equals(currentRouteKey);
    }

    private boolean handleBackPressed() {
        // Order matters: entry page closes first, then WebView history, then the page's own
        // history is asked. The key event is always consumed.
        if (isOnEntryPage()) {
            finish();
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // When the script reports anything but 'back', including no result, the activity closes.
        evaluateBridgeScript("(function(){try{if(window.history&&window.history.length>1){window.history.back();return 'back';}}catch(e){}return 'close';})();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        String result = parseJsResult(value);
                        if (!"back".equals(result)) {
                            finish();
                        }
                    }
                });
        return true;
    }

    private String parseJsResult(String value) {
        // evaluateJavascript returns JSON text: "\"back\"" becomes back, and "null" or empty
        // becomes an empty string.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return "";
        }
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    private void evaluateBridgeScript(final String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    private void reloadCurrentPage() {
        // No URL means no load has started, e.g. the launch URL was blocked, so the full
        // permission and location flow runs again.
        if (webView.getUrl() == null) {
            startLoadPage();
            return;
        }
        hideErrorPage();
        webView.reload();
    }

    private void injectBridgeScript() {
        // appBridge is kept if the page already defined it; its functions are set only when
        // nativeAppBridge exists, and openRecharge stringifies its params so native code receives
        // JSON text.
        evaluateBridgeScript("(function(){"
                + "window.appBridge=window.appBridge||{};"
                + "if(window.nativeAppBridge){"
                + "window.appBridge.openLocationSettings=function(){window.nativeAppBridge.openLocationSettings();};"
                + "window.appBridge.openRecharge=function(params){window.nativeAppBridge.openRecharge(JSON.stringify(params||{}));};"
                + "window.appBridge.relogin=function(){window.nativeAppBridge.relogin();};"
                + "}"
                + "})();", null);
    }

    private void showErrorPage(String message) {
        // The flag stops a following onPageFinished from hiding this error.
        mainFrameLoadFailed = true;
        removeLoad();
        webView.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorMessageView.setText(message);
    }

    private void hideErrorPage() {
        errorContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    private boolean openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // A null callback means there is nothing to answer, so the chooser is not opened.
        if (callback == null) {
            return false;
        }
        // A pending callback from an earlier request is answered with null before being replaced.
        clearFileChooserCallback();
        filePathCallback = callback;
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(resolveFileChooserType(params));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Multiple selection is offered only in multi-file mode; local-only content is
            // requested.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.app_name)), REQUEST_FILE_CHOOSER);
            return true;
        } catch (Exception e) {
            AppLogger.e(TAG, "openFileChooser error", e);
            clearFileChooserCallback();
            return false;
        }
    }

    private String resolveFileChooserType(WebChromeClient.FileChooserParams params) {
        String[] acceptTypes = params == null ? null : params.getAcceptTypes();
        if (acceptTypes == null || acceptTypes.length == 0) {
            return "image/*";
        }
        for (int i = 0; i < acceptTypes.length; i++) {
            String acceptType = acceptTypes[i];
            if (TextUtils.isEmpty(acceptType)) {
                continue;
            }
            String trimmedAcceptType = acceptType.trim();
            if (trimmedAcceptType.contains(",")) {
                String[] items = trimmedAcceptType.split(",");
                for (int j = 0; j < items.length; j++) {
                    String item = items[j];
                    if (!TextUtils.isEmpty(item) && item.trim().startsWith("image/")) {
                        return item.trim();
                    }
                }
                trimmedAcceptType = items[0].trim();
            }
            if (trimmedAcceptType.startsWith(".")) {
                return "image/*";
            }
            return trimmedAcceptType;
        }
        return "image/*";
    }

    private Uri[] parseSelectedFiles(int resultCode, Intent data) {
        // A cancelled or failed pick returns null.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        // The WebView's parser is tried first; then the single data URI, then clip data, whose
        // missing items stay null in the array.
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        if (results != null && results.length > 0) {
            return results;
        }
        if (data == null) {
            return null;
        }
        Uri singleUri = data.getData();
        if (singleUri != null) {
            return new Uri[]{singleUri};
        }
        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            Uri[] clipResults = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                clipResults[i] = item == null ? null : item.getUri();
            }
            return clipResults;
        }
        return null;
    }

    private void clearFileChooserCallback() {
        // Answering null tells the WebView the pick ended with no files.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Requires orderId > 0, amount > 0 and payType 4 or 5; failures are reported to the page with
     * the parsed order id.
     */
    private void openRecharge(String paramsJson) {
        try {
            // This log call is at error level.
            AppLogger.e(TAG, "openRecharge");
            JSONObject params = parseBridgeParams(paramsJson);
            long orderId = params.optLong("orderId");
            int amount = params.optInt("amount");
            int payType = params.optInt("payType");
            // payType 4: WeChat Pay, 5: Alipay
            if (orderId <= 0 || amount <= 0 || (payType != 4 && payType != 5)) {
                sendRechargeResultToH5(false, orderId, getString(R.string.web_invalid_pay_params));
                return;
            }
            if (payType == 4) {
                if (!isWXPaySupported()) {
                    sendRechargeResultToH5(false, orderId, getString(R.string.web_pay_client_missing_wechat));
                    return;
                }
                startWechatPay(params, orderId, amount);
            } else {
                startAlipayPay(params, orderId, amount);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "openRecharge error", e);
            // A parse failure is reported with order id 0 because the id could not be read.
            sendRechargeResultToH5(false, 0, getString(R.string.web_invalid_pay_params));
        }
    }

    /**
     * Accepts a JSON object or a string holding one, e.g. a double-encoded
     * "\"{\\\"orderId\\\":1}\""; anything else throws to openRecharge.
     */
    private JSONObject parseBridgeParams(String paramsJson) throws Exception {
        Object rawValue = new JSONTokener(paramsJson).nextValue();
        if (rawValue instanceof JSONObject) {
            return (JSONObject) rawValue;
        }
        if (rawValue instanceof String) {
            return new JSONObject((String) rawValue);
        }
        throw new IllegalArgumentException("bridge params is not a json object");
    }

    private void startWechatPay(JSONObject params, long orderId, int amount) {
        // wechatResult is itself JSON text inside the params; only an object is accepted and parse
        // errors are only logged.
        String wechatResultJson = params.optString("wechatResult");
        JSONObject wechatResult = null;
        if (!TextUtils.isEmpty(wechatResultJson)) {
            try {
                Object wechatResultValue = new JSONTokener(wechatResultJson).nextValue();
                if (wechatResultValue instanceof JSONObject) {
                    wechatResult = (JSONObject) wechatResultValue;
                }
            } catch (Exception e) {
                AppLogger.e(TAG, "parse wechatResult error", e);
            }
        }
        if (wechatResult == null) {
            sendRechargeResultToH5(false, orderId, getString(R.string.web_invalid_pay_params));
            return;
        }

        PayModel payModel = new PayModel();
        payModel.setAppId(wechatResult.optString("appid"));
        payModel.setPartnerId(wechatResult.optString("partnerid"));
        payModel.setPrepayId(wechatResult.optString("prepayid"));
        payModel.setNonceStr(wechatResult.optString("noncestr"));
        payModel.setTimeStamp(wechatResult.optString("timestamp"));
        // The package value falls back to packageX, and the signature from paySign to sign.
        payModel.setPackageValue(wechatResult.optString("package", wechatResult.optString("packageX")));
        payModel.setSign(wechatResult.optString("paySign", wechatResult.optString("sign")));
        // The order code falls back to the numeric order id as text.
        payModel.setOrderId(params.optString("orderCode", String.valueOf(orderId)));
        payModel.setOrderIdNew(orderId);
        payModel.setMoney(amount);

        Intent intent = new Intent();
        // The pay entry screen is found by package name plus ".wxapi.WXPayEntryActivity" and its
        // result comes back under REQUEST_RECHARGE_PAYMENT.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra("payModel", payModel);
        intent.putExtra("fromNew", true);
        intent.putExtra(EXTRA_WEB_PAYMENT_MODE, true);
        startActivityForResult(intent, REQUEST_RECHARGE_PAYMENT);
    }

    private void startAlipayPay(JSONObject params, long orderId, int amount) {
        // aliResult is passed through as text without parsing.
        String aliResult = params.optString("aliResult");
        if (TextUtils.isEmpty(aliResult)) {
            sendRechargeResultToH5(false, orderId, getString(R.string.web_invalid_pay_params));
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClassName(this, ALIPAY_ENTRY_ACTIVITY_CLASS);
            intent.putExtra("totalMoney", amount);
            intent.putExtra("orderCode", params.optString("orderCode", String.valueOf(orderId)));
            intent.putExtra("orderId", orderId);
            intent.putExtra("aliResult", aliResult);
            intent.putExtra("fromNew", true);
            intent.putExtra(EXTRA_WEB_PAYMENT_MODE, true);
            startActivityForResult(intent, REQUEST_RECHARGE_PAYMENT);
        } catch (Exception e) {
            AppLogger.e(TAG, "startAlipayPay error", e);
            sendRechargeResultToH5(false, orderId, getString(R.string.web_pay_client_missing_alipay));
        }
    }

    private void sendRechargeResultToH5(boolean success, long orderId, String errorMsg) {
        try {
            // Example payload: {"success":false,"orderId":12,"errorMsg":"..."}; errorMsg is added
            // only on failure.
            JSONObject payload = new JSONObject();
            payload.put("success", success);
            payload.put("orderId", orderId);
            if (!success && !TextUtils.isEmpty(errorMsg)) {
                payload.put("errorMsg", errorMsg);
            }
            // The JSON text becomes the call's object argument; nothing happens if the page lacks
            // onRechargeComplete.
            evaluateBridgeScript("(function(){if(window.appBridge&&typeof window.appBridge.onRechargeComplete==='function'){window.appBridge.onRechargeComplete("
                    + payload.toString() + ");}})();", null);
        } catch (Exception e) {
            AppLogger.e(TAG, "sendRechargeResultToH5 error", e);
        }
    }

    private boolean isWXPaySupported() {
        // The installed client's supported API level is compared with a fixed minimum.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.getWXAppSupportAPI() >= 570425345;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app settings reruns startLoadPage, which checks permission again and
        // reloads the rental page.
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            startLoadPage();
            return;
        }
        if (requestCode == REQUEST_RECHARGE_PAYMENT) {
            // Success needs RESULT_OK, result data and the success extra; without data the order
            // id is 0 and a generic failure message is sent.
            boolean success = resultCode == RESULT_OK
                    && data != null
                    && data.getBooleanExtra(EXTRA_WEB_PAYMENT_SUCCESS, false);
            long orderId = data == null ? 0 : data.getLongExtra(EXTRA_WEB_PAYMENT_ORDER_ID, 0);
            String errorMsg = data == null ? getString(R.string.web_pay_failed)
                    : data.getStringExtra(EXTRA_WEB_PAYMENT_ERROR_MSG);
            sendRechargeResultToH5(success, orderId, success ? null : errorMsg);
            return;
        }
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // The stored callback is answered even on cancel, with null, and then dropped.
            if (filePathCallback != null) {
                Uri[] uris = parseSelectedFiles(resultCode, data);
                filePathCallback.onReceiveValue(uris);
                filePathCallback = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the timeout and stopping location keeps a late result from loading into a
        // destroyed WebView; a pending chooser is answered with null.
        cancelLocationTimeout();
        GetLocationUtil.getInstance().stopLoc();
        clearFileChooserCallback();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty result, as when the request is interrupted, counts as denied; denial loads
            // the page without location.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                requestLocationThenLoad();
            } else {
                loadRentalPage(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through handleBackPressed, which consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge methods are called on a WebView background thread, so each one posts its work to the
     * UI thread; the private constructor keeps creation inside this activity.
     */
    public class NativeBridge {

        private NativeBridge() {
        }

        @JavascriptInterface
        public void openLocationSettings() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens this app's details settings; the return reaches onActivityResult under
                    // REQUEST_LOCATION_SETTINGS.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
                }
            });
        }

        @JavascriptInterface
        public void openRecharge(final String paramsJson) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The JSON text is passed on unchanged; parsing and validation happen in
                    // openRecharge.
                    ColdStorageRentalWebActivity.this.openRecharge(paramsJson);
                }
            });
        }

        @JavascriptInterface
        public void relogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same re-login path the WebView client uses for 401 and 403 main-frame
                    // responses.
                    ColdStorageRentalWebActivity.this.relogin();
                }
            });
        }
    }
}
