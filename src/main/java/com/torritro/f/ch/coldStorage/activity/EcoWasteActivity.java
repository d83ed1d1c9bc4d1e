/*
 * Shows a device's energy-saving waste figures and drives the flow for turning energy saving on.
 * onCreate reads the ecoData record from the launching Intent, loads the waste summary into three
 * header labels, and wires the open button. That button's handler branches on pay type, expiry,
 * saved valley temperatures and an outstanding bill. Each branch is a chain of server requests and
 * dialogs that ends in saveDeviceEnergy, in another screen, or in finishing this one. Success is
 * read from a code of 0 in the JSON body, and an HTTP 401 in any error callback calls relogin.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityEcoWasteBinding;
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.AreaListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoBillDetailDTO;
import com.torritro.f.ch.network.newModel.EcoBillDetailResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.EcoWasteDto;
import com.torritro.f.ch.network.newModel.EcoWasteResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * mContext, mOkHttpHelper, paramsMap, paramsObjectMap, TAG and the addLoad, removeLoad and relogin
 * helpers are not declared here, so they come from BaseActivity or above.
 */
public class EcoWasteActivity extends BaseActivity {

    /**
     * Bound from the generated binding in onCreate; the three TextViews receive the styled totals
     * in updateTopView.
     */
    ImageView iv_back;
    TextView tv_day_all;
    TextView tv_money_all;
    TextView tv_money_last_month;
    Button btn_open;

    /**
     * Kept in a field so the close, OK and reset listeners created in showCurrentSettingDialog can
     * dismiss the dialog built there.
     */
    private com.afollestad.materialdialogs.MaterialDialog currentSettingDialog;

    /**
     * Device energy record passed in as the "ecoData" extra and read by nearly every method;
     * getDeviceEnergyInfoForSetting replaces it with fresh server data before leaving the screen.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Waste summary from queryWaste; it stays null until that request succeeds with data, and only
     * then is updateTopView called to read it.
     */
    private EcoWasteDto ecoWasteDto;

    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static Activity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout, sets it as content and returns the generated
        // binding, whose fields stand in for findViewById for the header views.
        ActivityEcoWasteBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_eco_waste);

        iv_back = binding.ivBack;
        tv_day_all = binding.tvDayAll;
        tv_money_all = binding.tvMoneyAll;
        tv_money_last_month = binding.tvMoneyLastMonth;
        btn_open = binding.btnOpen;

        instance = this;

        Intent intent = getIntent();
        // Must be present: queryWaste dereferences it right after initView, and the click handler
        // reads it on every press.
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");

        initView();

        // The only request started from onCreate; the loader shown by addLoad is removed in
        // whichever callback ends the request.
        queryWaste();
    }

    /**
     * 初始化视图
     **/
    private void initView() {

        // The back icon only finishes; no result is set for the caller.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Decision tree: pay type 1 and expired goes to gotoRecharge. Pay type 1 with a null
        // valley temperature shows the settings prompt. Pay type 1 otherwise fetches price periods
        // and shows the current setting. Any other pay type goes to the bill check when billMoney
        // is above 0, else enables directly.
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ecoData.getEcoPayType() == 1) {
                    if (ecoData.isExpiredStatus()) {
                        gotoRecharge();
                    } else {
                        // Either valley temperature being null stops here with the settings
                        // prompt, so selectElectricityByDevice is reached only when both are set.
                        if (ecoData.getValleyStartTemp() == null || ecoData.getValleyStopTemp() == null) {
                            showGoSettingDialog();
                            return;
                        }

                        selectElectricityByDevice();
                    }
                } else {

                    // billMoney strictly above 0.0 routes through queryBillEcoInfo, which can
                    // still end in saveDeviceEnortunately via the bill dialog's cancel button; 0
                    // or less enables at once.
                    if (ecoData.getBillMoney() > 0.0d) {//账单打开
                        queryBillEcoInfo();
                    } else {//普通打开
                        saveDeviceEnergy();
                    }
                }
            }
        });
    }


    /**
     * First of two chained requests that fill the city label of the current-setting dialog. It
     * fetches the area list with an empty parameter map and finds the entry whose provinceNo
     * equals ecoData's. It then passes that entry's province name to getAreaList. On a match the
     * loader shown here is left up, and getAreaList's callbacks remove it.
     */
    private void getAllProvinceList(TextView tv_city) {

        // paramsMap is shared by all requests here, so it is cleared first; otherwise keys such as
        // provinceNo or deviceId from an earlier call would be sent as well.
        paramsMap.clear();

        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {

                    relogin();

                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                // The body is parsed twice: first as BaseResponse for the code and message, then
                // as the typed response to reach its data.
                if (baseRes.getCode() == 0) {

                    AreaListResponse listRes = JsonUtils.fromJson(textBody, AreaListResponse.class);

                    List<AreaListResponse.DataBean> list = listRes.getData();

                    for (AreaListResponse.DataBean bean : list) {
                        // equals is called on each entry's own provinceNo, so entries need a
                        // non-null provinceNo. The loop stops at the first match, and with no
                        // match nothing more happens.
                        if (bean.getProvinceNo().equals(ecoData.getProvinceNo())) {
                            getAreaList(tv_city, bean.getProvinceName());
                            return;
                        }
                    }
                } else {
                    removeLoad();
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Second step: the same endpoint, now filtered by provinceNo, returns that province's cities.
     * The name of the entry whose cityNo matches ecoData's is written into tv_city.
     */
    private void getAreaList(TextView tv_city, String provinceName) {

        paramsMap.clear();
        paramsMap.put("provinceNo", ecoData.getProvinceNo());

        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // No addLoad here because the loader from getAllProvinceList is still showing; the
                // failure, error and success callbacks below each remove it.
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {

                    relogin();

                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();

                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {

                    AreaListResponse listRes = JsonUtils.fromJson(textBody, AreaListResponse.class);

                    List<AreaListResponse.DataBean> list = listRes.getData();

                    for (AreaListResponse.DataBean bean : list) {
                        if (bean.getCityNo().equals(ecoData.getCityNo())) {
                            String cityName = bean.getCityName();
                            // The province name is prefixed unless the city name equals it. For
                            // example, province "A" with city "B" gives "AB", while province "A"
                            // with city "A" gives just "A".
                            if (!provinceName.equals(cityName)) {
                                cityName = provinceName + cityName;
                            }
                            tv_city.setText(cityName);
                            break;
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Reached from the settings prompt's use-default option. It reloads the device's energy record
     * and stores it in ecoData. It then opens EcoAdvanceSetStep1Activity with useDefault and
     * goStart set to true, finishing this screen. No loader is shown for this request.
     */
    private void getDeviceEnergyInfoForSetting() {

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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {

                    relogin();

                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {

                    EcoInfoResponse infoRes = JsonUtils.fromJson(textBody, EcoInfoResponse.class);
                    EcoInfoResponse.DataBean data = infoRes.getData();


                    // A code-0 body with null data only shows a toast and stays on this screen.
                    if (data != null) {
                        ecoData = data;
                        Map<String, Object> map = new HashMap<>();
                        map.put("ecoData", ecoData);
                        map.put("useDefault", true);
                        map.put("goStart", true);
                        IntentUtil.startActivityAndFinish(mContext, EcoAdvanceSetStep1Activity.class, map);
                    } else {
                        Toast.makeText(mContext, "未获取到节能信息，请刷新重试！", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Opens ServiceNewActivity with the device id and current ecoData, finishing this screen. It
     * is reached on an expired pay-type-1 record and on result codes 2711, 2701 and 2702 from
     * saveDeviceEnergy.
     */
    private void gotoRecharge() {

        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", ecoData.getDeviceId());
        map.put("ecoData", ecoData);
        IntentUtil.startActivityAndFinish(mContext, ServiceNewActivity.class, map);
    }

    /**
     * 弹窗--提示节能账单相关
     **/
    public void openBillDialog() {

        // Shown when the bill found by queryBillEcoInfo is not of type 1 with status 0. Cancel
        // still enables energy saving through saveDeviceEnergy. OK opens the bill detail for
        // ecoData's billId while this screen stays open. Close only dismisses.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_bill, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);

        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, false).show();

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width, truncated to int; for example, 1080 px
        // gives 864 px. The height follows the content.
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                saveDeviceEnergy();

            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Map<String, Object> map = new HashMap<>();

                map.put("billId", ecoData.getBillId());
                map.put("ecoData", ecoData);
                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, map);

            }
        });

    }

    /**
     * 弹窗--提示开启节能成功
     **/
    public void openEcoDialog() {

        // Success dialog shown after saveDeviceEnergy. It cannot be cancelled with back or an
        // outside touch, so one of its two close controls must be used. Both lead to the contact
        // form when ecoData has no contact, and otherwise finish the screen.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);

        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, false).show();

        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // TextUtils.isEmpty treats both null and "" as missing, so either one opens the
                // contact form.
                if (TextUtils.isEmpty(ecoData.getContact())) {
                    setContactDialog();
                } else {
                    finish();
                }
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                if (TextUtils.isEmpty(ecoData.getContact())) {
                    setContactDialog();
                } else {
                    finish();
                }

            }
        });

    }

    /**
     * Contact form prefilled from ecoData's contact, phone and email where those are non-empty.
     * autoDismiss(false) keeps it open after a failed check so the input can be corrected.
     * cancelable(false) leaves a successful confirm, or a 401, as the only ways out.
     */
    public void setContactDialog() {

        View contentView = getLayoutInflater().inflate(R.layout.layout_eco_contact_dialog, null);

        final ContainsEmojiEditText et_name = (ContainsEmojiEditText) contentView.findViewById(R.id.et_name);

        if (!TextUtils.isEmpty(ecoData.getContact())) {
            et_name.setText(ecoData.getContact());
        }

        final ClearableEditText et_phone = (ClearableEditText) contentView.findViewById(R.id.et_phone);

        if (!TextUtils.isEmpty(ecoData.getPhone())) {
            et_phone.setText(ecoData.getPhone());
        }

        final ClearableEditText et_email = (ClearableEditText) contentView.findViewById(R.id.et_email);

        if (!TextUtils.isEmpty(ecoData.getEmail())) {
            et_email.setText(ecoData.getEmail());
        }

        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, false).positiveText(R.string.label_confirm).onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {

                String name = et_name.getText().toString().trim();

                // The name is trimmed first, so whitespace-only input counts as empty; 1 to 50
                // characters pass, and 51 fail with the toast.
                if (TextUtils.isEmpty(name) || name.length() > 50) {
                    Toast.makeText(mContext, "请输入50个字以内的联系人名称！", Toast.LENGTH_SHORT).show();
                    return;
                }

                String phone = et_phone.getText().toString().trim();

                // The empty check runs first, so isMobileNO only ever sees a non-empty trimmed
                // phone string.
                if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
                    Toast.makeText(mContext, getString(R.string.user_phone_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The email is only trimmed, so an empty string is sent as it is.
                String email = et_email.getText().toString().trim();

                updateDeviceEnergyContact(name, phone, email, dialog);

            }
        }).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the one after a successful update and the one
                // before relogin, so closing the form always ends the screen.
                finish();
            }
        }).cancelable(false).autoDismiss(false).show();

    }

    /**
     * Sends the contact fields with the device id and record id through paramsObjectMap, cleared
     * first for the same reason as paramsMap. The server message is toasted for any code, and only
     * code 0 closes the form.
     */
    private void updateDeviceEnergyContact(String name, String phone, String email, com.afollestad.materialdialogs.MaterialDialog dialog) {

        paramsObjectMap.clear();
        paramsObjectMap.put("contact", name);
        paramsObjectMap.put("phone", phone);
        paramsObjectMap.put("email", email);
        paramsObjectMap.put("deviceId", ecoData.getDeviceId());
        paramsObjectMap.put("id", ecoData.getId());

        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {

                    // On a 401 the form is dismissed first, which also finishes this activity
                    // through the dismiss listener, and then relogin runs.
                    dialog.dismiss();
                    relogin();

                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();

                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();

                if (baseRes.getCode() == 0) {
                    dialog.dismiss();
                    finish();
                }


            }
        });
    }

    /**
     * 弹窗--服务续费提醒
     **/
    public void showRechargeDialog() {

        // Renewal reminder, shown by queryBillEcoInfo for a bill of type 1 with status 0. Unlike
        // the bill dialog it offers no way to enable energy saving. OK opens the bill detail with
        // the same extras, and close just dismisses.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_recharge, null);

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);

        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, false).show();

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Map<String, Object> map = new HashMap<>();

                map.put("billId", ecoData.getBillId());
                map.put("ecoData", ecoData);
                IntentUtil.startActivity(mContext, EcoBillDetailActivity.class, map);
            }
        });

    }


    /**
     * Looks up the outstanding bill by ecoData's billId to choose between the renewal dialog and
     * the bill dialog.
     */
    private void queryBillEcoInfo() {

        paramsMap.clear();
        paramsMap.put("billId", String.valueOf(ecoData.getBillId()));

        APIAction.queryBillEcoInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);


                if (baseRes.getCode() == 0) {
                    EcoBillDetailResponse resData = JsonUtils.fromJson(textBody, EcoBillDetailResponse.class);
                    EcoBillDetailDTO dataBean = resData.getData();

                    // Null data, or any type and status pair other than 1 and 0, falls through to
                    // openBillDialog; for example, type 1 with status 1 shows the bill dialog.
                    if (dataBean != null) {
                        if (dataBean.getBillType() == 1 && dataBean.getBillStatus() == 0) {
                            showRechargeDialog();
                            return;
                        }
                    }

                    openBillDialog();

                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Enables energy saving by posting the whole ecoData record as a JSON string, not as a
     * parameter map.
     */
    private void saveDeviceEnergy() {

        // The JSON is taken with ecoStatus 1 and no expiredDate. ecoStatus is then set back to 0
        // on the local object, so only the sent copy carries 1. expiredDate is not restored and
        // stays null locally.
        ecoData.setEcoStatus(1);
        ecoData.setExpiredDate(null);
        final String json = JSON.toJSONString(ecoData);

        ecoData.setEcoStatus(0);

        APIAction.enableEnergy(mContext, mOkHttpHelper, json, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();

                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {
                    // Stores the "ecoChange" preference flag as true before the success dialog
                    // opens.
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    openEcoDialog();
                } else if (baseRes.getCode() == 2711) {
                    gotoRecharge();
                } else if (baseRes.getCode() == 2701 || baseRes.getCode() == 2702) {
                    gotoRecharge();
                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Fetches the electricity price periods for the device, its province and its city, without a
     * loader. A non-empty list opens the current-setting dialog; a null or empty list with code 0
     * shows nothing.
     */
    private void selectElectricityByDevice() {

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));
        paramsMap.put("cityNo", ecoData.getCityNo());
        paramsMap.put("provinceNo", ecoData.getProvinceNo());

        APIAction.selectElectricityByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {

                    TimeListResponse timeRes = JsonUtils.fromJson(textBody, TimeListResponse.class);

                    List<TimeListResponse.DataBean> mDataList = timeRes.getData();

                    if (mDataList != null && mDataList.size() > 0) {

                        showCurrentSettingDialog(mDataList);

                    }


                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Reads the device's on/off parameters and writes one range into both given labels. The
     * paramDefault of CUSTOM_MAIN_SENSOR_UPPER becomes the upper end and that of
     * CUSTOM_MAIN_SENSOR_LOWER the lower end, each 0.0 when its code is absent.
     */
    private void queryOnOffParam(final TextView tv_valley, final TextView tv_peak) {


        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));

        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {
                    DeviceOnOffParamResponse paraRes = JsonUtils.fromJson(textBody, DeviceOnOffParamResponse.class);

                    List<DeviceOnOffParamResponse.DataBean> mParamList = paraRes.getData();

                    // A null or empty parameter list returns after the loader is already removed,
                    // leaving both labels unchanged.
                    if (mParamList == null || mParamList.size() <= 0) {
                        return;
                    }

                    double valleyStartTemp = 0.0d;
                    double valleyStopTemp = 0.0d;

                    for (DeviceOnOffParamResponse.DataBean bean : mParamList) {

                        // Double.parseDouble throws on a non-numeric paramDefault, and if a code
                        // appears twice the later entry wins.
                        if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                            valleyStartTemp = Double.parseDouble(bean.getParamDefault());
                        }

                        if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                            valleyStopTemp = Double.parseDouble(bean.getParamDefault());
                        }

                    }

                    // The lower value comes first. For example, lower "2" and upper "8" give
                    // "谷段：2.0~8.0℃", because the doubles print with one decimal.
                    tv_valley.setText("谷段：" + valleyStopTemp + "~" + valleyStartTemp + "\u2103");
                    tv_peak.setText("峰平段：" + valleyStopTemp + "~" + valleyStartTemp + "\u2103");

                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void queryWaste() {

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(ecoData.getDeviceId()));

        APIAction.queryWaste(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String textBody) {
                AppLogger.i(TAG, "onSuccess,result->" + textBody);

                removeLoad();


                BaseResponse baseRes = JsonUtils.fromJson(textBody, BaseResponse.class);

                if (baseRes.getCode() == 0) {
                    EcoWasteResponse wasteRes = JsonUtils.fromJson(textBody, EcoWasteResponse.class);
                    // Null data after code 0 leaves the header as laid out and ecoWasteDto null.
                    if (wasteRes.getData() != null) {
                        ecoWasteDto = wasteRes.getData();

                        updateTopView();
                    }

                } else {
                    Toast.makeText(mContext, baseRes.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Writes three centred bold labels, each a number enlarged by setProportion(2.5f) and followed
     * by a unit. ecoCloseCount gets 天, and the total and last-month waste amounts get 元.
     */
    private void updateTopView() {

        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(String.valueOf(ecoWasteDto.getEcoCloseCount())).setProportion(2.5f).setBold().append("天")
                .into(tv_day_all);

        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(String.valueOf(ecoWasteDto.getWasteMoney())).setProportion(2.5f).setBold().append("元")
                .into(tv_money_all);

        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append(String.valueOf(ecoWasteDto.getLastMonthWasteMoney())).setProportion(2.5f).setBold().append("元")
                .into(tv_money_last_month);

    }


    /**
     * 弹窗--展示当前节能设置
     **/
    public void showCurrentSettingDialog(List<TimeListResponse.DataBean> list) {

        // Summarises the current energy setting before enabling. It shows temperature ranges taken
        // from ecoData and a city name filled in later by getAllProvinceList. It also shows the
        // price periods, split into three sorted lists.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_current_setting, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);

        TextView tv_valley = (TextView) contentView.findViewById(R.id.tv_valley);
        TextView tv_peak = (TextView) contentView.findViewById(R.id.tv_peak);

        LinearLayout ll_time = (LinearLayout) contentView.findViewById(R.id.ll_time);
        TextView tv_time_mode = (TextView) contentView.findViewById(R.id.tv_time_mode);

        // A null peakValleyStatus is treated like 1, with valley and peak ranges. Status 3 hides
        // the time block and the valley label and shows one all-period range. Any other status
        // labels the ranges as business and non-business hours. Each range is set only when both
        // its ends are non-null, and the stop value is shown first.
        if (ecoData.getPeakValleyStatus() == null || ecoData.getPeakValleyStatus() == 1) {
            tv_time_mode.setText("峰谷时段");
            if (ecoData.getValleyStartTemp() != null && ecoData.getValleyStopTemp() != null) {
                tv_valley.setText("谷段：" + ecoData.getValleyStopTemp() + "~" + ecoData.getValleyStartTemp() + "\u2103");
            }
            if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                tv_peak.setText("峰平段：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "\u2103");
            }
        } else {
            tv_time_mode.setText("自定义营业");
            if (ecoData.getPeakValleyStatus() == 3) {
                ll_time.setVisibility(View.GONE);
                tv_valley.setVisibility(View.GONE);
                if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                    tv_peak.setText("全时段：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "\u2103");
                }
            } else {
                if (ecoData.getValleyStartTemp() != null && ecoData.getValleyStopTemp() != null) {
                    tv_valley.setText("营业：" + ecoData.getValleyStopTemp() + "~" + ecoData.getValleyStartTemp() + "\u2103");
                }

                if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null) {
                    tv_peak.setText("非营业：" + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "\u2103");
                }
            }
        }

        // Asynchronous: the dialog is shown before tv_city receives its name from the two chained
        // requests.
        getAllProvinceList((TextView) contentView.findViewById(R.id.tv_city));

        RecyclerView rv_time_high = (RecyclerView) contentView.findViewById(R.id.rv_time_high);
        RecyclerView rv_time_other = (RecyclerView) contentView.findViewById(R.id.rv_time_other);
        RecyclerView rv_time_low = (RecyclerView) contentView.findViewById(R.id.rv_time_low);

        List<TimeListResponse.DataBean> list_high = new ArrayList<>();
        List<TimeListResponse.DataBean> list_other = new ArrayList<>();
        List<TimeListResponse.DataBean> list_low = new ArrayList<>();

        // priceType 1, 2 and 3 fill the high, other and low lists in that order; entries with any
        // other priceType are left out of the dialog.
        for (TimeListResponse.DataBean bean : list) {
            if (bean.getPriceType() == 1) {
                list_high.add(bean);
            } else if (bean.getPriceType() == 2) {
                list_other.add(bean);
            } else if (bean.getPriceType() == 3) {
                list_low.add(bean);
            }
        }

        // Each group is sorted by the natural compareTo order of startTime; the three comparators
        // are identical.
        Collections.sort(list_high, new Comparator<TimeListResponse.DataBean>() {
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        Collections.sort(list_other, new Comparator<TimeListResponse.DataBean>() {
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        Collections.sort(list_low, new Comparator<TimeListResponse.DataBean>() {
            public int compare(TimeListResponse.DataBean o1, TimeListResponse.DataBean o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        CommonRecycleAdapter highAdapter = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, list_high) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean bean) {

                holder.setText(R.id.tv_time, bean.getStartTime() + " - " + bean.getEndTime());

                // The double cast keeps the division from truncating, and setScale(2, 4) rounds
                // half up to two places; for example, a price of 6543 shows as 65.43, not 65.
                holder.setText(R.id.tv_price, "电价：" + BigDecimal.valueOf((double) bean.getPrice() / 100).setScale(2, 4).toString() + " 元/千瓦时");
            }
        };
        rv_time_high.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_high.setAdapter(highAdapter);


        CommonRecycleAdapter otherAdapter = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, list_other) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean bean) {

                holder.setText(R.id.tv_time, bean.getStartTime() + " - " + bean.getEndTime());

                holder.setText(R.id.tv_price, "电价：" + BigDecimal.valueOf((double) bean.getPrice() / 100).setScale(2, 4).toString() + " 元/千瓦时");
            }
        };
        rv_time_other.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_other.setAdapter(otherAdapter);


        CommonRecycleAdapter lowAdapter = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_dialog, list_low) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean bean) {

                holder.setText(R.id.tv_time, bean.getStartTime() + " - " + bean.getEndTime());

                holder.setText(R.id.tv_price, "电价：" + BigDecimal.valueOf((double) bean.getPrice() / 100).setScale(2, 4).toString() + " 元/千瓦时");
            }
        };
        rv_time_low.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_low.setAdapter(lowAdapter);

        TextView tv_peak_title = (TextView) contentView.findViewById(R.id.tv_peak_title);
        TextView tv_other_title = (TextView) contentView.findViewById(R.id.tv_other_title);
        TextView tv_valley_title = (TextView) contentView.findViewById(R.id.tv_valley_title);

        // Each section heading is visible only when its list has entries, so a price type with no
        // periods shows no heading.
        if (list_high.size() > 0) {
            tv_peak_title.setVisibility(View.VISIBLE);
        } else {
            tv_peak_title.setVisibility(View.GONE);
        }

        if (list_other.size() > 0) {
            tv_other_title.setVisibility(View.VISIBLE);
        } else {
            tv_other_title.setVisibility(View.GONE);
        }

        if (list_low.size() > 0) {
            tv_valley_title.setVisibility(View.VISIBLE);
        } else {
            tv_valley_title.setVisibility(View.GONE);
        }

        // Passing true wraps the content in a scroll view; the other dialogs in this class pass
        // false.
        currentSettingDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, true).show();

        // Not cancelable, so close, OK or reset must be used. OK enables through saveDeviceEnergy,
        // and reset opens the settings prompt.
        currentSettingDialog.setCancelable(false);

        currentSettingDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = currentSettingDialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentSettingDialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentSettingDialog.dismiss();

                saveDeviceEnergy();

            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentSettingDialog.dismiss();

                showGoSettingDialog();

            }
        });
    }

    /**
     * 弹窗--前往节能设置
     **/
    public void showGoSettingDialog() {

        // Settings prompt with two paths. The default option reloads the energy record via
        // getDeviceEnergyInfoForSetting before opening the advanced setup. The goods option opens
        // ColdStorageSetGoodsActivity with the device id and goStart, finishing this screen.
        // Cancelling leaves the user here.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_go_setting, null);

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        LinearLayout ll_use_default = (LinearLayout) contentView.findViewById(R.id.ll_use_default);
        TextView tv_select_goods = (TextView) contentView.findViewById(R.id.tv_select_goods);

        final com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext).customView(contentView, false).show();

        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ll_use_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The prompt is dismissed first, and navigation happens only after the reload
                // succeeds with data.
                getDeviceEnergyInfoForSetting();
            }
        });


        tv_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", ecoData.getDeviceId());
                map.put("goStart", true);

                IntentUtil.startActivityAndFinish(mContext, ColdStorageSetGoodsActivity.class, map);
            }
        });

    }

}
