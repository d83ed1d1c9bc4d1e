/*
 * Settings screen with three controls: the push-notification switch, the home-banner switch and
 * the temperature-unit picker. In ad mode it shows only the banner switch. Otherwise it chains
 * requests: it loads the account profile, takes the stored temperature-unit id, then loads the
 * unit dictionary to fill two parallel lists. The picker reads those lists, and a pick is sent
 * back through updateProfile. The push switch writes the recvMsg preference, starts or stops the
 * push service, and tells the server when push is closed.
 */
package com.torritro.f.ch.iot.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictUnitListResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.receiver.BaiduPushUtils;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class UserProfileSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Editor on the base-class mSharedPreferences, created in onCreate; onClick commits each push
     * choice through it under the key recvMsg.
     */
    private SharedPreferences.Editor editor;
    private NavigationBar mNav;
    private Switch pushSwitch;
    private Switch switchHomeBanner;
    private TextView tv_temperature_unit;
    /**
     * Read once from the launching intent; it changes the title, hides the push and temperature
     * rows, and skips the profile request.
     */
    private boolean isAdMode = false;
    private View llPushSettings, llTemperatureUnit;

    /**
     * Holds whether push counts as on. onCreate sets it to match the switch, and onClick flips it
     * after every tap, so the two stay in step.
     */
    private boolean isChanged = true;

    /**
     * Parallel to temperUnitList: index i in both refers to the same dictionary entry. Both are
     * refilled only by a successful queryTemperUnitDict, and they stay empty until then.
     */
    private List<DictUnitListResponse.DataBean> temperUnitBeanList = new ArrayList<>();
    private List<String> temperUnitList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // A missing intent or a missing extra both leave ad mode off.
        isAdMode = getIntent() != null && getIntent().getBooleanExtra("isAdMode",false);

        mNav = findViewById(R.id.nav_bar);
        if (mNav != null) {
            mNav.setTitleString(getString(isAdMode ? R.string.ad : R.string.setting));
        }
        llPushSettings = findViewById(R.id.ll_push_settings);
        llTemperatureUnit = findViewById(R.id.ll_temperature_unit);
        // Hiding these rows also stops their click listeners from being reached, so only the
        // banner controls respond in ad mode.
        if (isAdMode){
            if (llPushSettings != null){
                llPushSettings.setVisibility(View.GONE);
            }
            if (llTemperatureUnit != null){
                llTemperatureUnit.setVisibility(View.GONE);
            }
        }

        pushSwitch = findViewById(R.id.checkbox);
        if (pushSwitch != null){
            pushSwitch.setOnClickListener(this);
        }
        View llSwitchHomeBanner = findViewById(R.id.ll_home_banner);
        if (llSwitchHomeBanner != null){
            llSwitchHomeBanner.setOnClickListener(this);
        }
        // Looks the row up again under the same id to attach the click listener; the field set
        // above refers to the same view.
        View llTemperatureUnit = findViewById(R.id.ll_temperature_unit);
        if (llTemperatureUnit != null){
            llTemperatureUnit.setOnClickListener(this);
        }
        tv_temperature_unit = (TextView)findViewById(R.id.tv_temperature_unit);

        switchHomeBanner = (Switch)findViewById(R.id.switch_home_banner);

        //push enabled
        editor = mSharedPreferences.edit();
        // An empty value counts as enabled, like "true". So push shows as on until the user has
        // turned it off; any other value shows it as off.
        String revMsg = ApplicationEx.getInstance().getRecvMsg();
        AppLogger.i("*****revMsg====", revMsg);
        // Without the switch, isChanged keeps its initial value true.
        if (pushSwitch ==  null){

        }else if("true".equals(revMsg) || "".equals(revMsg)){
            isChanged = true;
            pushSwitch.setChecked(true);
        }else{
            isChanged = false;
            pushSwitch.setChecked(false);
        }
        // The banner preference defaults to true, so the banner starts enabled when nothing has
        // been stored.
        if (switchHomeBanner != null){
            switchHomeBanner.setOnClickListener(this);
            boolean isBannerEnabled = PreferenceUtils.getPrefBoolean(mContext,"preference_home_banner_enabled",true);
            switchHomeBanner.setChecked(isBannerEnabled);
        }
        // Only here does the request chain start that fills the temperature-unit lists.
        if (!isAdMode){
            getUserInfo();
        }

    }

    /**
     * A Switch flips its own checked state before this listener runs. The code below therefore
     * calls setChecked again to force the state it has just applied.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                if (pushSwitch == null) {
                    return;
                }
                // The branch follows the old value of isChanged. Example: it starts false with the
                // switch off. A tap stores "true", resumes or starts push and checks the switch,
                // and isChanged then becomes true.
                if (!isChanged) {
                    editor.putString("recvMsg", "true");
                    editor.commit();
                    //重新注册push
                    if (PushManager.isPushEnabled(getApplicationContext())) {
                        PushManager.resumeWork(getApplicationContext());
                        AppLogger.i("====isPushEnabled====", "====false====");
                    } else {
                        BaiduPushUtils.initWithApiKey(mContext);
                    }

                    pushSwitch.setChecked(true);
                    AppLogger.i("====recvmsg====", "====resumeWork====");
                } else {
                    editor.putString("recvMsg", "false");
                    editor.commit();
                    PushManager.stopWork(getApplicationContext());
                    AppLogger.i("====recvmsg====", "====stopWork====");
                    pushSwitch.setChecked(false);
                }

                // Flipped only after the branch has acted, so the next tap takes the other branch.
                isChanged = !isChanged;
                // The server is told only when push ends up off. Turning it on sends nothing.
                if (!pushSwitch.isChecked()){
                    setClosePush();
                }
                break;
            case R.id.switch_home_banner:
                // The tap has already toggled the switch, so isChecked() is the new value to
                // store.
                if (switchHomeBanner != null){
                    PreferenceUtils.setPrefBoolean(mContext,"preference_home_banner_enabled",switchHomeBanner.isChecked());
                }
                break;
            case R.id.ll_home_banner:
                // A tap on the row does not toggle the switch by itself, so the new value is
                // computed and applied by hand before it is saved.
                if (switchHomeBanner != null){
                    boolean isBannerEnabled = !switchHomeBanner.isChecked();
                    switchHomeBanner.setChecked(isBannerEnabled);
                    PreferenceUtils.setPrefBoolean(mContext,"preference_home_banner_enabled",isBannerEnabled);
                }
                break;
            case R.id.ll_temperature_unit:
                // The picker opens only once queryTemperUnitDict has filled the list; an empty
                // list ignores the tap.
                if (tv_temperature_unit != null && temperUnitList != null && temperUnitList.size() > 0){
                    PickerUtils.onPickerTimezone(this,tv_temperature_unit, temperUnitList, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String unitCode) {
                            // The picker returns a unit code, not an id; updateProfile turns it
                            // back into the id.
                            updateProfile("temperatureUnit",unitCode);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading indicator in onRequestBefore and hides it on error, failure or success. A
     * 401 error response triggers relogin. On a zero code, the profile's temperature-unit id is
     * passed on, so the dictionary request starts only after this one succeeds.
     */
    private void getUserInfo(){
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                if (response!=null && response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                addLoad();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                // Any non-zero code counts as a failure, and the server's message is shown as a
                // toast.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The same JSON is parsed again into the richer model. A missing data or
                    // profile object ends the chain without loading units.
                    UserInfoResponse userInfoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);
                    if (userInfoResponse == null || userInfoResponse.getData() == null || userInfoResponse.getData().getUserProfile() == null) {
                        return;
                    }
                    UserInfoResponse.DataBean.UserProfileBean userProfile = userInfoResponse.getData().getUserProfile();
                    int temperUnitid = userProfile.getTemperatureUnit();
                    queryTemperUnitDict(temperUnitid);
                }
            }

        });
    }

    /**
     * Runs only if a non-empty channelId was stored earlier. It reports the channel with
     * switchState false and fixed appDepartment and appType values, and it shows a toast with the
     * server's message.
     */
    private void setClosePush(){
        String channelId = mSharedPreferences.getString("channelId","");
        if (!TextUtils.isEmpty(channelId)){
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("appDepartment", 1);
            paramsMap.put("channelId", channelId);
            paramsMap.put("appType", "3");
            paramsMap.put("switchState", false);
            APIAction.reportAppChannel(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onError(Response response, int code, Exception e) {
                    AppLogger.e(TAG, "onError called",e);
                    if (response!=null && response.code() == 401){
                        relogin();
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.e(TAG, "onFailure called",e);
                }

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, String result) {
                    AppLogger.i(TAG, "result->" + result);
                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Uses the inherited paramsMap, cleared first so that keys from an earlier request are not
     * sent along. On success it rebuilds both lists in matching order and shows the code of the
     * entry whose id equals selectId.
     */
    public void queryTemperUnitDict(final int selectId){
        paramsMap.clear();
        paramsMap.put("dataCode", "TEMPERATURE_UNIT");
        APIAction.queryUnitByDataCode(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response!=null && response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictUnitListResponse unitListResponse = JsonUtils.fromJson(result, DictUnitListResponse.class);
                    if (unitListResponse == null || unitListResponse.getData() == null) {
                        return;
                    }
                    // Both lists are cleared before refilling, so a repeated request does not add
                    // the same entries twice.
                    getTemperUnitList(UserProfileSettingActivity.this).clear();
                    getTemperUnitBeanList(UserProfileSettingActivity.this).clear();
                    getTemperUnitBeanList(UserProfileSettingActivity.this).addAll(unitListResponse.getData());
                    for (DictUnitListResponse.DataBean item : (List<DictUnitListResponse.DataBean>) getTemperUnitBeanList(UserProfileSettingActivity.this)) {
                        getTemperUnitList(UserProfileSettingActivity.this).add(item.getUnitCode());
                    }
                    int positon = 0;
                    if (getTemperatureUnitView(UserProfileSettingActivity.this) != null ) {
                        // An id of 0 is treated as "no unit set", and the label is blank.
                        if (selectId == 0){
                            getTemperatureUnitView(UserProfileSettingActivity.this).setText("");
                        }else{
                            // Example: entries with ids 5 and 6 and codes C and F, with selectId
                            // 6. The loop stops at index 1, and the label shows F.
                            for (int i = 0; i < getTemperUnitBeanList(UserProfileSettingActivity.this).size(); i++) {
                                DictUnitListResponse.DataBean itemBean = (DictUnitListResponse.DataBean) getTemperUnitBeanList(UserProfileSettingActivity.this).get(i);
                                if (itemBean.getId() == selectId) {
                                    positon = i;
                                    break;
                                }
                            }
                            // Bounds check on the index before reading the code list.
                            if (positon >= 0 && positon < getTemperUnitList(UserProfileSettingActivity.this).size()) {
                                getTemperatureUnitView(UserProfileSettingActivity.this).setText((CharSequence) getTemperUnitList(UserProfileSettingActivity.this).get(positon));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps the picked code back to a dictionary id by scanning temperUnitBeanList. If several
     * entries share a code, the last match supplies the id; if none matches, id stays the empty
     * string. It sends a single field name-to-id pair through the shared paramsMap.
     */
    private void updateProfile(String name, String value) {
        paramsMap.clear();
        String id = "";
        for (DictUnitListResponse.DataBean item : temperUnitBeanList) {
            if (item != null && item.getUnitCode() != null && item.getUnitCode().equals(value)) {
                id = String.valueOf(item.getId());
            }
        }
        paramsMap.put(name, id);
        APIAction.updateProfile(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response!=null && response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The label is updated only after the server accepts the change, and it shows
                    // the picked code, not the id.
                    if (getTemperatureUnitView(UserProfileSettingActivity.this) != null ){
                        getTemperatureUnitView(UserProfileSettingActivity.this).setText(value);
                    }
                    // Sets the shared addDevice flag to true after every accepted change.
                    PreferenceUtils.setPrefBoolean(mContext,"addDevice",true);
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static accessors give the anonymous callbacks direct access to the activity's fields. The
     * list getters return raw List, so callers cast their elements.
     */
    public static TextView getTemperatureUnitView(UserProfileSettingActivity activity){
        return activity.tv_temperature_unit;
    }

    public static List getTemperUnitList(UserProfileSettingActivity activity){
        return activity.temperUnitList;
    }

    public static List getTemperUnitBeanList(UserProfileSettingActivity activity){
        return activity.temperUnitBeanList;
    }

    /**
     * Static entry point to the private updateProfile; name is the profile field, and value is a
     * unit code to look up in the loaded list.
     */
    public static void updateProfileField(UserProfileSettingActivity activity,String name, String value){
        activity.updateProfile(name,value);
    }

}
