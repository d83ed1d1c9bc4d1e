/*
 * Shows the outcome of a recharge payment: it reads the order code, order id, amount and optional
 * eco data from the launching intent, displays the order code and amount, and asks the server for
 * the pay status to replace a placeholder text. The fromNew extra decides how an invoice is
 * requested: either in a separate ApplyBillActivity, or in a popup whose company field
 * autocompletes from saved entries loaded by getInvoice and whose input is posted by addInvoice.
 * When eco data is passed and closeEco is false, a non-cancelable eco dialog offers advance
 * settings (eco data is reloaded before and after that screen), contact editing, and a finish step
 * that leads to the invoice question. Five of the six requests share the inherited paramsMap, so
 * each clears it before filling it, and ecoData is the state that the eco dialogs, the contact
 * dialog and the eco requests read and replace.
 */
package com.torritro.f.ch.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.InvoiceBean;
import com.torritro.f.ch.coldStorage.activity.EcoAdvanceSetStep1Activity;
import com.torritro.f.ch.coldStorage.activity.EcoBillDetailActivity;
import com.torritro.f.ch.coldStorage.activity.EcoSelectPayTypeActivity;
import com.torritro.f.ch.coldStorage.activity.EcoWasteActivity;
import com.torritro.f.ch.iot.device.activity.ApplyBillActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableAutoCompleteText;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.TransInformation;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * mContext, mSharedPreferences, mOkHttpHelper, paramsMap, paramsObjectMap, addLoad, removeLoad and
 * relogin are used without being declared here, so they are inherited from BaseActivity; the
 * screen only works after BaseActivity has set them up in its own onCreate.
 */
public class PaySuccessBackActivity extends BaseActivity {

    /**
     * Tag passed to every AppLogger call in this class.
     */
    private static final String TAG = "AliPayEntryActivity";

    private NavigationBar mNav;
    private TextView tv_orderId;
    private TextView tv_money;

    private TextView tv_pay_result;
    private TextView tv_fapiao;

    /**
     * Saved invoice entries that feed the company-name autocomplete in the invoice popup. The list
     * starts empty and stays empty when fromNew is true, because getInvoice is then never called.
     */
    private List<InvoiceBean> invoiceBeans;

    /**
     * Amount from the intent, divided by 100 for display in initView; a missing extra gives 0,
     * which displays as 0.00.
     */
    private int totalMoney;
    private String orderCode;
    /**
     * Order key sent as pk to the pay-order query, as orderCodeId to addInvoice and as orderId to
     * ApplyBillActivity; a missing extra gives 0.
     */
    private long orderId;
    /**
     * Selects the invoice path: true opens ApplyBillActivity, false loads saved entries and uses
     * the in-place popup.
     */
    private boolean fromNew;
    private String userId;

    /**
     * Set only when the ecoData extra exists, and later replaced by server copies; the eco
     * requests and the contact dialog read its device id, id and contact fields.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * When true, onCreate skips both the eco dialog and the first eco fetch.
     */
    private boolean closeEco;
    private boolean changePayType;

    /**
     * Request code for ApplyBillActivity; RESULT_OK on it finishes this screen.
     */
    private static final int REQUEST_CODE_APPLY_BILL = 1;
    /**
     * Request code for EcoAdvanceSetStep1Activity; RESULT_OK on it reloads ecoData.
     */
    private static final int REQUEST_CODE_ADVANCE_SETTING = 201;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_back);
        invoiceBeans = new ArrayList<>();

        Intent intent = getIntent();
        totalMoney = intent.getIntExtra("totalMoney",0);
        orderCode = intent.getStringExtra("orderCode");
        orderId = intent.getLongExtra("orderId",0);
        fromNew = intent.getBooleanExtra("fromNew",false);
        if (intent.getExtras().containsKey("changePayType"))
            changePayType = intent.getBooleanExtra("changePayType", false);
        if (intent.getExtras().containsKey("closeEco"))
            closeEco = intent.getBooleanExtra("closeEco", false);
        // The eco branch runs only when an ecoData extra was passed. The dialog is shown before
        // the fetch starts, so it is already on screen while getDeviceEnergyInfo runs and replaces
        // ecoData with the server copy.
        if (intent.getExtras().containsKey("ecoData")) {
            ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
            if (!closeEco) {
                showSetEcoDialog();
                getDeviceEnergyInfo();
            }

            // When the bill money is zero or less, the pay-type screen is closed through its
            // static instance, but only if that instance is not null.
            if (ecoData != null && ecoData.getBillMoney() <= 0) {
                if (null != EcoSelectPayTypeActivity.instance) {
                    EcoSelectPayTypeActivity.instance.finish();
                }
            }
        }

        // User id from the inherited preferences, empty string when absent; getInvoice and
        // addInvoice send it.
        userId = mSharedPreferences.getString("userid", "");
        // Saved invoice entries are only needed by the popup path, so they are fetched only when
        // fromNew is false.
        if (!fromNew){
            getInvoice();
        }
        // initView also starts the pay status query, so it has to run after orderCode, orderId and
        // totalMoney have been read from the intent.
        initView();

        // The bill-detail and waste screens are closed through their static instances once the
        // view is built, each only when its instance is not null.
        if (null != EcoBillDetailActivity.instance) {
            EcoBillDetailActivity.instance.finish();
        }

        if (null != EcoWasteActivity.instance) {
            EcoWasteActivity.instance.finish();
        }
    }

    /**
     * 发票信息
     */
    private void getInvoice(){
        // The map is cleared first because the other requests started in onCreate fill the same
        // shared map.
        paramsMap.clear();
        paramsMap.put("userId", userId);
        APIActionOld.getThreeInvoice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                if (baseResponseModel != null) {
                    if (baseResponseModel.isSuccess()){
                        // The result arrives as an untyped object, so it is written back to JSON
                        // with fastjson and parsed again against a Gson TypeToken for
                        // List<InvoiceBean> to get typed entries.
                        Type invoiceType = new TypeToken<List<InvoiceBean>>(){}.getType();
                        List<InvoiceBean> invoiceBeanList = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()),
                                invoiceType);
                        // A null or empty list leaves any earlier entries in place; a non-empty
                        // one replaces them all.
                        if (null != invoiceBeanList && invoiceBeanList.size() > 0){
                            invoiceBeans.clear();
                            invoiceBeans.addAll(invoiceBeanList);
                        }
                    } else {
                        // Only a String result is inspected: empty shows the server error toast,
                        // "login" calls relogin, any other text shows the same toast; a failure
                        // whose result is not a String shows nothing.
                        if (baseResponseModel.getResult() instanceof String){
                            String error = (String)baseResponseModel.getResult();
                            if (TextUtils.isEmpty(error)){
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            } else if ("login".equals(error)){
                                relogin();
                            } else {
                                Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    //获取节能信息
    private void getDeviceEnergyInfo() {
        // The device id is sent as a string. This runs from onCreate and again after the advance
        // setting screen returns RESULT_OK, so ecoData is reloaded each time that screen finishes.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is balanced by removeLoad in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                removeLoad();
                // A non-zero code shows the server message and leaves ecoData as it was.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfo = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    // This replaces the intent copy of ecoData with the server copy. When the
                    // response carries no data, the copy held here is kept.
                    if (null != ecoInfo.getData()) {
                        ecoData = ecoInfo.getData();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 leads to relogin; other errors are only logged.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 获取设备节能信息，跳转设置高级设置
     */
    private void getDeviceEnergyInfoForSetting() {
        // Fetches fresh eco data each time advance settings is tapped, without a loading
        // indicator, so that EcoAdvanceSetStep1Activity receives the server values rather than the
        // copy held here.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfo = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    // With data, ecoData is replaced and passed under the key ecoData to
                    // EcoAdvanceSetStep1Activity, started for result with
                    // REQUEST_CODE_ADVANCE_SETTING; without data a refresh hint is shown and no
                    // screen opens.
                    if (null != ecoInfo.getData()) {
                        ecoData = ecoInfo.getData();
                        Map<String, Object> mapEco = new HashMap<>();
                        mapEco.put("ecoData", ecoData);
                        IntentUtil.startActivity(mContext, EcoAdvanceSetStep1Activity.class, mapEco, true, REQUEST_CODE_ADVANCE_SETTING);
                    }else {
                        Toast.makeText(mContext,"未获取到节能信息，请刷新重试！",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 leads to relogin; other errors are only logged.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK acts; RESULT_CANCELED is logged and any other code is ignored, leaving
        // this screen as it is.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            // A finished invoice application ends this screen, while a finished advance setting
            // reloads ecoData with a loading indicator.
            if (requestCode == REQUEST_CODE_APPLY_BILL) {
                finish();
            } else if (requestCode == REQUEST_CODE_ADVANCE_SETTING){
                getDeviceEnergyInfo();
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /*检查发票单位名称*/
    private boolean checkCompanyName(String companyName) {
        // Returns false with a toast for an empty name or one containing emoji; the check runs on
        // the text as typed, without trimming.
        if (TextUtils.isEmpty(companyName)){
            Toast.makeText(this,R.string.toast_recharge_empty_companyname,Toast.LENGTH_SHORT).show();
            return false;
        }else if (FormatCheckUtil.containsEmoji(companyName)){
            Toast.makeText(this,R.string.toast_recharge_illegal_companyname,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /*检查税号*/
    private boolean checkTaxNumber(String taxNumber){
        // Same rule as checkCompanyName, applied to the tax number with its own toasts.
        if (TextUtils.isEmpty(taxNumber)){
            Toast.makeText(this,R.string.toast_recharge_empty_taxnumber,Toast.LENGTH_SHORT).show();
            return false;
        }else if (FormatCheckUtil.containsEmoji(taxNumber)){
            Toast.makeText(this,R.string.toast_recharge_illegal_taxnumber,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /*检查电话*/
    private boolean checkPhone(String mobile) {
        // Emptiness is tested on the raw text but the format on the trimmed text, so surrounding
        // spaces do not fail the format check; addInvoice later receives the trimmed phone.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, R.string.toast_register_empty_account, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!FormatCheckUtil.isMobileNO(mobile.trim())) {
            Toast.makeText(this, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /*检查邮箱*/
    private boolean checkEmail(String email) {
        // Same pattern as checkPhone: emptiness on the raw text, format on the trimmed text, and
        // addInvoice gets the trimmed email.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, R.string.toast_recharge_empty_email, Toast.LENGTH_SHORT).show();
            return false;
        } else if (!FormatCheckUtil.isEmail(email.trim())) {
            Toast.makeText(this, R.string.toast_recharge_illegal_email, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * 增添发票信息
     */
    private void addInvoice(String orderCodeId, String companyName, String taxNumber, String email, String phone){
        // orderCodeId carries orderId as a string, not orderCode; for example orderId 1024 is sent
        // as "1024".
        paramsMap.clear();
        paramsMap.put("userId", userId);
        paramsMap.put("orderCodeId", orderCodeId);
        paramsMap.put("companyname", companyName);
        paramsMap.put("taxnumber", taxNumber);
        paramsMap.put("email", email);
        paramsMap.put("phone", phone);

        APIActionOld.addInvoice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is balanced by removeLoad in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel != null) {
                    if (baseResponseModel.isSuccess()){
                        String msgStr = "电子发票申请成功，近期请注意查收邮箱！";
                        Toast.makeText(mContext,msgStr, Toast.LENGTH_SHORT).show();
                        // Hiding the invoice button after success keeps a second application from
                        // being started from this screen.
                        tv_fapiao.setVisibility(View.GONE);
                    } else {
                        // Failure handling follows getInvoice, except that every error toast shows
                        // the invoice failure text; a non-String result again shows nothing.
                        if (baseResponseModel.getResult() instanceof String){
                            String error = (String)baseResponseModel.getResult();
                            if (TextUtils.isEmpty(error)){
                                Toast.makeText(mContext,"申请发票失败！", Toast.LENGTH_SHORT).show();
                            } else if ("login".equals(error)){
                                relogin();
                            } else  {
                                Toast.makeText(mContext,"申请发票失败！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext,"申请发票失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString("充值成功");
        tv_orderId = findViewById(R.id.tv_orderId);
        tv_money = findViewById(R.id.tv_money);

        tv_pay_result = findViewById(R.id.tv_pay_result);
        // Placeholder status text; it stays until queryPayStatus reports status 2 or 4.
        tv_pay_result.setText("查询支付状态中...");

        tv_fapiao = findViewById(R.id.tv_fapiao);
        // The invoice button starts visible, and only a successful addInvoice hides it.
        tv_fapiao.setVisibility(View.VISIBLE);
        tv_fapiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fromNew picks the invoice flow: a separate ApplyBillActivity started for result,
                // or the popup dialog built below.
                if (fromNew){
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("orderCode", orderCode);
                    // money is the formatted display text with its currency sign, for example "￥
                    // 123.45", not the raw totalMoney.
                    maps.put("money", tv_money.getText().toString());
                    maps.put("orderId", orderId);
                    IntentUtil.startActivity(mContext, ApplyBillActivity.class, maps, true, REQUEST_CODE_APPLY_BILL);
                } else {
                    View popUpView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_invoice, null);
                    final ClearableAutoCompleteText txtCompanyName = popUpView.findViewById(R.id.txtCompanyName);
                    final ClearableEditText txtEin = popUpView.findViewById(R.id.txtEin);
                    txtEin.setTransformationMethod(new TransInformation());
                    final ClearableEditText txtEmail = popUpView.findViewById(R.id.txtEmail);
                    final ClearableEditText txtPhone = popUpView.findViewById(R.id.txtPhone);

                    // Autocomplete is wired only when saved entries exist; otherwise the company
                    // field is plain input and the other fields are never auto-filled.
                    if (null != invoiceBeans && invoiceBeans.size() > 0){
                        // Names are copied in list order, so adapter positions line up with
                        // invoiceBeans indices.
                        String[] companyNames = new String[invoiceBeans.size()];
                        for (int i = 0; i < invoiceBeans.size(); i++){
                            companyNames[i] = invoiceBeans.get(i).getCompanyName();
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(PaySuccessBackActivity.this,
                                R.layout.simple_spinner_item2,
                                companyNames);
                        txtCompanyName.setAdapter(adapter);

                        txtCompanyName.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                String name = txtCompanyName.getText().toString();
                                if (TextUtils.isEmpty(name)){
                                    txtEin.setText("");
                                    txtEmail.setText("");
                                    txtPhone.setText("");
                                }
                            }
                        });

                        txtCompanyName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The match uses the text now in the field, not the clicked
                                // position; when names repeat, the first equal entry wins. Missing
                                // tax number, email or phone become empty text.
                                String name = txtCompanyName.getText().toString();
                                for (int j = 0; j < invoiceBeans.size(); j++){
                                    InvoiceBean invoiceBean = invoiceBeans.get(j);
                                    if (invoiceBean.getCompanyName().equals(name)){
                                        txtEin.setText(TextUtils.isEmpty(invoiceBean.getTaxNumber())?"":invoiceBean.getTaxNumber());
                                        txtEmail.setText(TextUtils.isEmpty(invoiceBean.getEmail())?"":invoiceBean.getEmail());
                                        txtPhone.setText(TextUtils.isEmpty(invoiceBean.getTelephone())?"":invoiceBean.getTelephone());
                                        break;
                                    }
                                }
                            }
                        });
                    }

                    final TextView txtSure = popUpView.findViewById(R.id.txtSure);
                    final TextView txtCancle = popUpView.findViewById(R.id.txtCancle);

                    // show() creates and displays the dialog at once, so the two buttons below
                    // have a dialog to dismiss.
                    final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(popUpView).show();
                    dialog.setCancelable(true);

                    txtSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks stop at the first failure in the order company, tax number,
                            // email, phone; the dialog then stays open so the user can correct the
                            // field.
                            String companyName = txtCompanyName.getText().toString();
                            if(!checkCompanyName(companyName)) return;
                            String einStr = txtEin.getText().toString();
                            if (!checkTaxNumber(einStr)) return;
                            String emailStr = txtEmail.getText().toString();
                            if (!checkEmail(emailStr)) return;
                            String phoneStr = txtPhone.getText().toString();
                            if (!checkPhone(phoneStr)) return;

                            // Company name and tax number are sent as typed, email and phone
                            // trimmed; the dialog closes as soon as the request is started, before
                            // its result arrives.
                            addInvoice(String.valueOf(orderId), txtCompanyName.getText().toString(), txtEin.getText().toString(),
                                    txtEmail.getText().toString().trim(), txtPhone.getText().toString().trim());

                            dialog.dismiss();
                        }
                    });

                    txtCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        //显示支付订单信息
        tv_orderId.setText(orderCode);
        // totalMoney is divided by 100 and formatted with two decimals: 12345 gives 123.45, shown
        // as "￥ 123.45"; 5 gives "￥ 0.05".
        float total = ((float)totalMoney)/100;
        DecimalFormat df = new DecimalFormat("0.00");
        String totalDecimalStr = df.format(total);
        tv_money.setText("￥ " + totalDecimalStr);

        //查询支付状态
        queryPayStatus();
    }

    /**
     * Queries the order by its id under key pk and only updates tv_pay_result; initView calls it
     * once.
     */
    private void queryPayStatus() {
        paramsMap.clear();
        paramsMap.put("pk", String.valueOf(orderId));
        APIAction.getPayOrder( mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        if (baseResponse.getCode() != 0){
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // data is serialized and parsed again as a Map so that payStatus can
                            // be read by key whatever object the response parser produced.
                            Map map = JSON.parseObject(
                                    JSON.toJSONString(baseResponse.getData()),
                                    Map.class
                            );
                            // payStatus may arrive as a number or a string; -1 marks a missing or
                            // unreadable value, so "4" parses to 4 while "x" stays -1.
                            int status = -1;
                            Object statusObj = map != null ? map.get("payStatus") : null;
                            if (statusObj instanceof Number) {
                                status = ((Number) statusObj).intValue();
                            } else if (statusObj instanceof String) {
                                try { status = Integer.parseInt((String) statusObj); } catch (Exception ignore) {}
                            }
                            // Only 2 and 4 change the text; any other value, -1 included, leaves
                            // the placeholder showing.
                            if (status == 2){
                                tv_pay_result.setText("支付成功！");
                            } else if (status == 4) {
                                tv_pay_result.setText("订单已支付未处理，请联系客服");
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        // Only HTTP 401 leads to relogin; other errors are only logged.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Reached only from the eco dialog's complete button. Confirm opens ApplyBillActivity for
     * result, whose RESULT_OK finishes this screen; cancel finishes this screen at once.
     */
    private void showApplyBillDialog() {
        new MaterialDialog.Builder(mContext)
                .title("申请发票")
                .content("是否需要申请发票？")
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        Map<String, Object> maps = new HashMap<>();
                        // tv_orderId holds orderCode as set in initView, so this sends the same
                        // value as the fromNew path.
                        maps.put("orderCode", tv_orderId.getText().toString());
                        maps.put("money", tv_money.getText().toString());
                        maps.put("orderId", orderId);
                        IntentUtil.startActivity(mContext, ApplyBillActivity.class, maps, true, REQUEST_CODE_APPLY_BILL);
                    }
                })
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * 节能设置提示框
     */
    private void showSetEcoDialog() {
        // The dialog is not cancelable, so back and outside taps do nothing; only complete
        // dismisses it, while advance setting and contact setting open their own flows and leave
        // it showing.
        final Dialog customDialog = new Dialog(mContext, R.style.CustomProgressDialog);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_set_eco, null);
        TextView advanceSetting = v.findViewById(R.id.tv_advance_setting);
        TextView contactSetting = v.findViewById(R.id.tv_contact_setting);
        TextView complete = v.findViewById(R.id.tv_complete);
        advanceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDeviceEnergyInfoForSetting();
            }
        });
        contactSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setContactDialog();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // ecoChange is stored as true in preferences before the invoice question is shown.
                PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                showApplyBillDialog();
            }
        });
        customDialog.setContentView(v);
        // The window is centered at 90% of the display width, for example 972 px on a 1080 px wide
        // display, with wrap-content height; the attributes are set after setContentView and
        // before show.
        WindowManager.LayoutParams wl = customDialog.getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        Display display = this.getWindowManager().getDefaultDisplay();
        wl.width = (int) (display.getWidth() * 0.9);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(wl);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    //设置联系方式
    private void updateDeviceEnergyContact(final String contact, final String phone, final String email) {
        // paramsObjectMap is used so deviceId and id are sent as objects rather than converted to
        // strings as in paramsMap.
        paramsObjectMap.clear();
        paramsObjectMap.put("contact", contact);
        paramsObjectMap.put("phone", phone);
        paramsObjectMap.put("email", email);
        // Needs ecoData, which is present only when the ecoData extra was passed.
        paramsObjectMap.put("deviceId", ecoData.getDeviceId());
        paramsObjectMap.put("id", ecoData.getId());
        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is balanced by removeLoad in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown on success and failure alike.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // Only code 0 copies the new values into ecoData, so a reopened contact dialog is
                // filled with them.
                if (baseResponse.getCode() == 0) {
                    ecoData.setContact(contact);
                    ecoData.setPhone(phone);
                    ecoData.setEmail(email);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 设置联系人信息dialog
     */
    public void setContactDialog() {
        // Fields are filled from ecoData only where its value is non-empty; otherwise they keep
        // the layout's default text.
        View v = getLayoutInflater().inflate(R.layout.layout_eco_contact_dialog, null);
        final ContainsEmojiEditText et_name = (ContainsEmojiEditText) v.findViewById(R.id.et_name);
        if (!TextUtils.isEmpty(ecoData.getContact())) {
            et_name.setText(ecoData.getContact());
        }
        final ClearableEditText et_phone = v.findViewById(R.id.et_phone);
        if (!TextUtils.isEmpty(ecoData.getPhone())) {
            et_phone.setText(ecoData.getPhone());
        }
        final ClearableEditText et_email = v.findViewById(R.id.et_email);
        if (!TextUtils.isEmpty(ecoData.getEmail())) {
            et_email.setText(ecoData.getEmail());
        }
        new MaterialDialog.Builder(mContext)
                .customView(v, false)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String contact = et_name.getText().toString().trim();
                        // Contact must be 1 to 50 characters after trimming; a 51-character name
                        // is rejected with a toast.
                        if (TextUtils.isEmpty(contact) || contact.length() > 50) {
                            Toast.makeText(mContext, "请输入50个字以内的联系人名称！", Toast.LENGTH_SHORT).show();
                        } else {
                            String phone = et_phone.getText().toString().trim();
                            // Phone must be non-empty after trimming and pass isMobileNO.
                            if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
                                Toast.makeText(mContext, getString(R.string.user_phone_error), Toast.LENGTH_SHORT).show();
                            } else {
                                // Email is trimmed but not validated, so it may be sent empty.
                                String email = et_email.getText().toString().trim();
                                // With autoDismiss(false) the dialog stays open when a check
                                // fails, so it is dismissed by hand here only once contact and
                                // phone are valid.
                                dialog.dismiss();
                                updateDeviceEnergyContact(contact, phone, email);
                            }
                        }
                    }
                }).autoDismiss(false).autoDismiss(false).show();
    }
}
