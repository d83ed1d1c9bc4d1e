/*
 * Screen that collects a company name, contact name and contact phone, then either submits a new
 * contractor application or saves changes, depending on the integer "type" Intent extra. In edit
 * modes 1 and 2 it first fetches the current contractor info and fills the form, and mode 1 also
 * locks the company name. The apply button validates the three fields and the agreement checkbox,
 * writes them into paramsMap, then dispatches to applyContractor or updateBankInfo. A WebView
 * under the form shows the service agreement page. Every outcome callback of each request calls
 * removeLoad, and onError triggers relogin on HTTP 401.
 */
package com.torritro.f.ch.wallet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityApplyContractorBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserContractorInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import unnamed.RentalWebViewClient;
import com.squareup.okhttp.Response;

public class ApplyContractorActivity extends BaseActivity {

    /**
     * View references copied out of the generated binding in onCreate; they are null before that
     * point.
     */
    NavigationBar nav_bar;
    ContainsEmojiEditText et_contractorName;
    ContainsEmojiEditText et_contactName;
    ContainsEmojiEditText et_contactPhone;
    Button btn_apply;
    CheckBox cb_agree;
    WebView webView;

    /**
     * Read from the "type" extra with default 0; any other value leaves the default title and
     * makes the button do nothing after validation passes.
     */
    private int type; //0:申请，1：修改工程商信息 2：补充完善信息
    /**
     * Filled by getContractorInfo; it stays null in mode 0, where no fetch is made.
     */
    private UserContractorInfoResponse.DataBean dataBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated through DataBindingUtil before any view field below can be
        // read from the binding.
        ActivityApplyContractorBinding mBinding = DataBindingUtil.setContentView(this,R.layout.activity_apply_contractor);
        nav_bar = mBinding.navBar;
        et_contractorName = mBinding.etContractorName;
        et_contactName = mBinding.etContactName;
        et_contactPhone = mBinding.etContactPhone;
        btn_apply = mBinding.btnApply;
        cb_agree = mBinding.cbAgree;
        webView = mBinding.webView;

        type = getIntent().getIntExtra("type",0);
        if(type == 0){
            nav_bar.setTitleString("申请工程商");
        }else if(type == 1){
            // Mode 1 makes the company name read-only, dimmed and styled as disabled, so only the
            // contact fields can change.
            et_contractorName.setEnabled(false);
            et_contractorName.setAlpha(0.5f);
            et_contractorName.setBackgroundResource(R.drawable.edittext_bg_disable);
            nav_bar.setTitleString("修改工程商信息");
            btn_apply.setText(R.string.save);
            // Edit modes pre-check the agreement so saving does not require ticking it again.
            cb_agree.setChecked(true);
            // The fetch is asynchronous; the fields are filled only when its success callback
            // runs.
            getContractorInfo();
        }else if(type == 2){
            // Mode 2 differs from mode 1 only in keeping the company name editable.
            nav_bar.setTitleString("补充完善信息");
            btn_apply.setText(R.string.save);
            cb_agree.setChecked(true);
            getContractorInfo();
        }

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure with a toast, so only one
                // message shows per click.
                String contractorName = et_contractorName.getText().toString().trim();
                // The trimmed name must be longer than 4 characters: "ABCD" (4) is rejected,
                // "ABCDE" (5) passes; length counts UTF-16 chars.
                if(TextUtils.isEmpty(contractorName) || contractorName.length()<=4){
                    Toast.makeText(mContext,"请输入正确的公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                String contactName = et_contactName.getText().toString().trim();
                if(TextUtils.isEmpty(contactName) || !FormatCheckUtil.isLegalName(contactName)){
                    Toast.makeText(mContext,"请输入正确的联系人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String contactPhone = et_contactPhone.getText().toString().trim();
                if(TextUtils.isEmpty(contactPhone) || !FormatCheckUtil.isMobileNO(contactPhone)){
                    Toast.makeText(mContext,"请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs last, so field errors are reported before the agreement reminder.
                if(cb_agree.isChecked() == false){
                    Toast.makeText(mContext,"请先阅读下方协议，并勾选",Toast.LENGTH_SHORT).show();
                    return;
                }
                // paramsMap is reused across clicks; clearing it drops keys left by an earlier
                // attempt.
                paramsMap.clear();
                paramsMap.put("contactName",contactName);
                paramsMap.put("contactPhone",contactPhone);
                paramsMap.put("contractorName",contractorName);
                // Mode 0 creates an application; modes 1 and 2 share the update call.
                if(type == 0 ){
                    applyContractor();
                }else if(type == 1 || type == 2){
                    updateBankInfo();
                }
            }
        });

        // The agreement page loads in every mode, independent of the info fetch.
        loadFlowHtml();
    }

    /**
     * Configures the WebView for a fit-to-width, zoomable page and loads the contractor service
     * agreement.
     */
    public void loadFlowHtml() {
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode makes the page start zoomed out to the screen width.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // Built-in zoom stays on (pinch), but the on-screen zoom buttons are hidden.
        setting.setDisplayZoomControls(false);
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);

        // LOAD_NO_CACHE fetches the agreement from the network on every load instead of reusing a
        // cached copy.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenDensity = dm.densityDpi;
        // Maps screen density to a default zoom, e.g. 240 dpi (DENSITY_HIGH) gives FAR, 160 dpi
        // gives MEDIUM, and any unlisted density such as 480 dpi falls to the MEDIUM default.
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_TV:
                setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                //默认中等
                setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
        }
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.loadUrl("https://www.app-portal.example/upload/html/contractor_service_agreement.html");
        // The two false arguments configure RentalWebViewClient; the overrides only add
        // page-finished logging.
        webView.setWebViewClient(new RentalWebViewClient(false,false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogger.e(TAG,"onPageFinished -> "+url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the base client's URL handling unchanged.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Fetches the current contractor info and copies its three fields into the form; used by modes
     * 1 and 2.
     */
    private void getContractorInfo(){
        APIAction.getContractorInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                AppLogger.i(TAG, "result->" + body);
                removeLoad();

                // The body is parsed first as the generic envelope to read code and message, then
                // again as the typed response only when code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    // A non-zero code shows the server message and leaves the form empty.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserContractorInfoResponse infoResponse = JsonUtils.fromJson(body,UserContractorInfoResponse.class);
                    dataBean = infoResponse.getData();
                    et_contractorName.setText(dataBean.getContractorName());
                    et_contactName.setText(dataBean.getContactName());
                    et_contactPhone.setText(dataBean.getContactPhone());
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Uses the HTTP status of httpResponse, not the code argument; only 401 starts
                // relogin, other errors are just logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; each outcome callback above hides it again.
                addLoad();
            }
        });
    }

    /**
     * 申请工程商
     */
    private void applyContractor(){
        // Submits a new application with the contactName, contactPhone and contractorName from
        // paramsMap.
        APIAction.applyContractor(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                AppLogger.i(TAG, "result->" + body);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                // The server message is shown on success and failure alike.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if(baseResponse.getCode()==0){
                    // On code 0 a confirmation dialog appears; with autoDismiss off and cancelable
                    // off, only its button closes it, and that also finishes the activity.
                    new MaterialDialog.Builder(mContext)
                            .title("提示")
                            .titleGravity(GravityEnum.CENTER)
                            .content("工程商申请已经提交\n平台会在48个小时内审核完成")
                            .contentGravity(GravityEnum.CENTER)
                            .positiveText("知道了")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .autoDismiss(false)
                            .cancelable(false)
                            .show();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * 修改工程商信息，补充完善信息
     */
    private void updateBankInfo(){
        // Sends the three contractor fields from paramsMap through APIAction.updateBankInfo for
        // modes 1 and 2.
        APIAction.updateBankInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                AppLogger.i(TAG, "result->" + body);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if(baseResponse.getCode()==0){
                    // On code 0 the launching activity receives RESULT_OK before this screen
                    // closes; any other code keeps the form open after the toast.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Same 401 handling as the other requests: relogin, otherwise only a log line.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }
}
