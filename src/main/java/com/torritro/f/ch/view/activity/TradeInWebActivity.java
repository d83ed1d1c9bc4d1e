/*
 * Shows the mall web app for the current server environment in a WebView, with the stored token
 * set as a cookie, and lets its pages start native payments. After each page load injectBridge
 * defines window.appBridge.openRecharge, which forwards to the NativeBridge object registered as
 * nativeAppBridge; NativeBridge moves to the UI thread and checks the page is on the mall origin,
 * then openRecharge validates the request and starts the WeChat or Alipay payment activity for a
 * result. onActivityResult turns the returned extras into a payload that sendPaymentResult hands
 * to window.appBridge.onRechargeComplete. Back presses first ask the page's own history, with a
 * timed native fallback guarded by handlingBack and backRequestId.
 */
package com.torritro.f.ch.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.model.PayModel;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import org.json.JSONObject;
import org.json.JSONTokener;

public class TradeInWebActivity extends BaseActivity {
    private static final String ALIPAY_ENTRY_ACTIVITY_CLASS = "com.torritro.f.ch.alipay.AliPayEntryActivity";
    /**
     * How long handleBackPressed waits for the page to answer before navigating natively.
     */
    private static final long BACK_CALLBACK_TIMEOUT_MS = 1500;
    /**
     * Shared by both payment launches; onActivityResult ignores any other request code.
     */
    private static final int REQUEST_PAYMENT = 201;
    private static final String TAG = "TradeInWebActivity";
    // Per screen, so that the server environment chosen when it opens applies.
    private final String MALL_ORIGIN = AppEnvironment.baseHostNew().replaceAll("/+$", "");
    private final String MALL_URL = MALL_ORIGIN + "/icoldh5/#/goods";

    private WebView webView;
    /**
     * Field initializers run in textual order, so MALL_URL is already set here; the key identifies
     * the goods route that counts as the entry page.
     */
    private final String entryRouteKey = buildRouteKey(MALL_URL);
    /**
     * Posts to the main looper, so the back timeout runs on the same thread as the
     * evaluateJavascript callback and the two never race.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a script-driven back request is pending; further back presses are ignored until
     * it ends.
     */
    private boolean handlingBack;
    /**
     * Bumped for each script back request; the callback and the timeout each compare it with the
     * id they captured, so a leftover from an older request does nothing.
     */
    private int backRequestId;
    /**
     * Kept so the page's answer or onDestroy can cancel the pending fallback.
     */
    private Runnable backTimeout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        // webView must be assigned before initWebView and loadMall use it.
        webView    = findViewById(R.id.webview_request);
        NavigationBar nav = findViewById(R.id.nav_bar);
        nav.setTitleString("商城");
        nav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
        initWebView();
        loadMall();

        AppLogger.e("MALL_URL = " + MALL_URL);
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    public void onDestroy() {
        if (backTimeout != null) {
            mainHandler.removeCallbacks(backTimeout);
            backTimeout = null;
        }
        super.onDestroy();
    }

    /**
     * Order of checks: a pending request ignores the press, the entry page finishes, WebView
     * history goes back, and only then is the page's script asked.
     */
    private void handleBackPressed() {
        if (handlingBack) {
            return;
        }
        // Checked before history, so reaching the goods route closes the screen even when the
        // WebView could still go back.
        if (isOnEntryPage()) {
            finish();
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }

        if (webView == null) {
            finish();
            return;
        }

        handlingBack = true;
        // Pre-increment, so the first request has id 1 and no stale runnable can match a newer id.
        final int requestId = ++backRequestId;
        // Fall back to native navigation if the page does not answer in time.
        backTimeout = new Runnable() {
            @Override
            public void run() {
                if (!handlingBack || backRequestId != requestId) {
                    return;
                }
                handlingBack = false;
                backTimeout = null;
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        };
        mainHandler.postDelayed(backTimeout, BACK_CALLBACK_TIMEOUT_MS);

        // The script calls history.back and returns true only when history.length is above 1; the
        // result arrives as JSON text, hence the comparison with "true" below.
        webView.evaluateJavascript(
                "(function(){" +
                        "if(window.history&&window.history.length>1){" +
                        "window.history.back();" +
                        "return true;" +
                        "}" +
                        "return false;" +
                        "})();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // If the timeout already fired it cleared handlingBack, so this late
                        // answer is dropped, and the reverse holds for the timeout.
                        if (!handlingBack || backRequestId != requestId) {
                            return;
                        }
                        mainHandler.removeCallbacks(backTimeout);
                        backTimeout = null;
                        handlingBack = false;
                        // Any other value, including "false" or "null" from a script error, closes
                        // the screen.
                        if (!"true".equals(value)) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Returning true stops the WebView from loading the URL: an empty URL is blocked and "tel:"
     * opens the dialer. Everything else returns false and loads inside the WebView.
     */
    private boolean handleExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            return true;
        }

        return false;
    }

    private String buildRouteKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            Uri uri = Uri.parse(url);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(uri.getScheme())) {
                builder.append(uri.getScheme().toLowerCase()).append("://");
            }
            if (!TextUtils.isEmpty(uri.getHost())) {
                builder.append(uri.getHost().toLowerCase());
            }
            if (!TextUtils.isEmpty(uri.getPath()) && !"/".equals(uri.getPath())) {
                builder.append(uri.getPath());
            }
            if (!TextUtils.isEmpty(uri.getFragment())) {
                String fragment = uri.getFragment();
                // Hash routes carry their own query after '?'; cutting it lets "#/goods?tab=1"
                // match "#/goods".
                int queryIndex = fragment.indexOf('?');
                String fragmentPath = queryIndex >= 0 ? fragment.substring(0, queryIndex) : fragment;
                builder.append('#').append(fragmentPath);
            }
            return builder.toString();
        } catch (Exception e) {
            AppLogger.e(TAG, "buildRouteKey", e);
            // On a parse failure the raw URL is the key, so comparison falls back to exact string
            // equality.
            return url;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages reach this object as window.nativeAppBridge; the script from injectBridge wraps it
        // as window.appBridge.openRecharge.
        webView.addJavascriptInterface(new NativeBridge(), "nativeAppBridge");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Re-injected on every finished load, because a new document starts without the
                // appBridge function.
                injectBridge();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads share handleExternalUrl; a missing request or URL counts as empty
                // and is blocked.
                return handleExternalUrl(request == null || request.getUrl() == null ? null : request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleExternalUrl(url);
            }
        });
    }

    private void injectBridge() {
        // An existing window.appBridge is kept and only openRecharge is replaced; params are
        // stringified, with null or undefined sent as "{}".
        String script = "(function(){"
                + "window.appBridge=window.appBridge||{};"
                + "window.appBridge.openRecharge=function(params){"
                + "window.nativeAppBridge.openRecharge(JSON.stringify(params||{}));"
                + "};"
                + "})();";
        webView.evaluateJavascript(script, null);
    }

    /**
     * Compares scheme, host and port with the mall origin, ignoring path. Uri reports port -1 when
     * none is written, so an explicit ":443" does not match an origin without a port.
     */
    private boolean isMallPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri mall = Uri.parse(MALL_ORIGIN);
        return mall.getScheme() != null && mall.getScheme().equalsIgnoreCase(uri.getScheme())
                && mall.getHost() != null && mall.getHost().equalsIgnoreCase(uri.getHost())
                && mall.getPort() == uri.getPort();
    }

    private boolean isOnEntryPage() {
        if (webView == null) {
            // With no WebView the screen counts as being on the entry page, so back simply
            // finishes.
            return true;
        }

        String currentUrl = webView.getUrl();
        return entryRouteKey.equals(buildRouteKey(currentUrl));
    }

    private void loadMall() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The cookie is set for the mall origin with Path=/ and the token URL-encoded; flush
        // writes it before the load starts. An empty token sets nothing and leaves any existing
        // cookie in place.
        String token = PreferenceUtils.getPrefString(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            cookieManager.setCookie(
                    MALL_ORIGIN,
                    "token=" + Uri.encode(token) + "; Path=/"
            );
            cookieManager.flush();
        }

        webView.loadUrl(MALL_URL);
    }

    private void openRecharge(String params) {
        try {
            JSONObject object = parseParams(params);
            // Missing or non-numeric keys read as 0 and fail the check below; payType 4 is WeChat
            // and 5 is Alipay. {"orderId":7,"amount":100,"payType":6} reports failure for order 7.
            long orderId = object.optLong("orderId");
            int amount = object.optInt("amount");
            int payType = object.optInt("payType");

            if (orderId <= 0 || amount <= 0 || (payType != 4 && payType != 5)) {
                sendPaymentResult(false, orderId, getString(R.string.web_invalid_pay_params));
                return;
            }

            if (payType == 4) {
                startWechatPay(object, orderId, amount);
            } else {
                startAlipayPay(object, orderId, amount);
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "openRecharge", e);
            // Parsing or launch errors report order id 0, since the real id may not have been
            // read.
            sendPaymentResult(false, 0, getString(R.string.web_invalid_pay_params));
        }
    }

    /**
     * Accepts a JSON object, or a JSON string whose text is an object, which is parsed a second
     * time; other values throw, and openRecharge catches the error.
     */
    private JSONObject parseParams(String params) throws Exception {
        Object object = new JSONTokener(params).nextValue();
        if (object instanceof JSONObject) {
            return (JSONObject) object;
        }
        return new JSONObject((String) object);
    }

    private void startAlipayPay(JSONObject result, long orderId, int amount) {
        String aliResult = result.optString("aliResult");
        if (TextUtils.isEmpty(aliResult)) {
            sendPaymentResult(false, orderId, getString(R.string.web_invalid_pay_params));
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(this, ALIPAY_ENTRY_ACTIVITY_CLASS);
        intent.putExtra("totalMoney", amount);
        // Falls back to the numeric order id as text when the page gives no orderCode.
        intent.putExtra("orderCode", result.optString("orderCode", String.valueOf(orderId)));
        intent.putExtra("orderId", orderId);
        intent.putExtra("aliResult", aliResult);
        intent.putExtra("fromNew", true);
        intent.putExtra("coldStorageRentalWebPaymentMode", true);
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    private void startWechatPay(JSONObject result, long orderId, int amount) throws Exception {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        // A client whose supported API level is below this constant is reported as missing and no
        // payment starts.
        if (wxapi.getWXAppSupportAPI() < 0x22000001) {
            sendPaymentResult(false, orderId, getString(R.string.web_pay_client_missing_wechat));
            return;
        }

        // wechatResult must be object text; when it is absent, optString gives "", the constructor
        // throws, and openRecharge reports failure with order id 0.
        JSONObject wechatResult = new JSONObject(result.optString("wechatResult"));
        PayModel payModel = new PayModel();
        payModel.setAppId(wechatResult.optString("appid"));
        payModel.setPartnerId(wechatResult.optString("partnerid"));
        payModel.setPrepayId(wechatResult.optString("prepayid"));
        payModel.setNonceStr(wechatResult.optString("noncestr"));
        payModel.setTimeStamp(wechatResult.optString("timestamp"));
        // Each of these fields accepts either of two key names, preferring the first.
        payModel.setPackageValue(wechatResult.optString("package", wechatResult.optString("packageX")));
        payModel.setSign(wechatResult.optString("paySign", wechatResult.optString("sign")));
        payModel.setOrderId(result.optString("orderCode", String.valueOf(orderId)));
        payModel.setOrderIdNew(orderId);
        payModel.setMoney(amount);

        Intent intent = new Intent();
        // The payment screen is looked up by name under this app's own package.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.putExtra("payModel", payModel);
        intent.putExtra("fromNew", true);
        intent.putExtra("coldStorageRentalWebPaymentMode", true);
        startActivityForResult(intent, REQUEST_PAYMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAYMENT) {
            return;
        }

        // Success needs RESULT_OK, data and a true success extra. A cancel with no data reports
        // order 0 with the generic failure text; with data, the message is whatever extra was
        // returned, possibly null.
        boolean success = resultCode == RESULT_OK
                && data != null
                && data.getBooleanExtra("coldStorageRentalWebPaymentSuccess", false);
        long orderId = data == null ? 0 : data.getLongExtra("coldStorageRentalWebPaymentOrderId", 0);
        String errorMsg = data == null
                ? getString(R.string.web_pay_failed)
                : data.getStringExtra("coldStorageRentalWebPaymentErrorMsg");
        sendPaymentResult(success, orderId, success ? null : errorMsg);
    }

    /**
     * The payload's JSON text is placed directly into the script as an object literal. errorMsg is
     * added only on failure with a non-empty message, and nothing runs if the page has not defined
     * onRechargeComplete.
     */
    private void sendPaymentResult(boolean success, long orderId, String errorMsg) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("success", success);
            payload.put("orderId", orderId);
            if (!success && !TextUtils.isEmpty(errorMsg)) {
                payload.put("errorMsg", errorMsg);
            }
            String script = "(function(){"
                    + "if(window.appBridge&&typeof window.appBridge.onRechargeComplete==='function'){"
                    + "window.appBridge.onRechargeComplete(" + payload + ");"
                    + "}"
                    + "})();";
            webView.evaluateJavascript(script, null);
        } catch (Exception e) {
            AppLogger.e(TAG, "sendPaymentResult", e);
        }
    }

    private class NativeBridge {
        @JavascriptInterface
        public void openRecharge(final String params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Requests from pages outside the mall origin are logged and dropped without
                    // any result being sent back.
                    if (webView == null || !isMallPage(webView.getUrl())) {
                        AppLogger.e(TAG, "openRecharge ignored for page: " + (webView == null ? null : webView.getUrl()));
                        return;
                    }
                    TradeInWebActivity.this.openRecharge(params);
                }
            });
        }
    }
}
