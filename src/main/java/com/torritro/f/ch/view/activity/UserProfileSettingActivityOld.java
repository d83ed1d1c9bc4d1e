/*
 * Settings screen for the signed-in user's push toggle, temperature unit and time zone. onCreate
 * binds the views, creates the shared preferences editor and sets the push switch from the
 * application's stored receive-message flag. Each onResume asks the server for the user record;
 * its reply fills the labels and the preferences. Clicks either start or stop push locally, or
 * send a new unit or zone to the server and update the label and preferences only when the server
 * accepts it. Every request clears and refills the inherited paramsMap, and every callback writes
 * through the one editor field.
 */
package com.torritro.f.ch.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.baidu.android.pushservice.PushManager;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.receiver.BaiduPushUtils;
import com.torritro.f.ch.util.Const;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class UserProfileSettingActivityOld extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the zone as "(short name)city" after a fetch, or the picked text verbatim after a
     * successful change.
     */
    private TextView tv_timezone;

    private TextView tv_temperature_unit;

    private Switch pushSwitch;

    private NavigationBar mNav;

    /**
     * Mirrors the push switch: true while push is on. The checkbox handler uses it to pick which
     * way to toggle and then flips it.
     */
    private boolean isChanged = true;

    /**
     * Created in onCreate, before onResume starts the first request, because every server callback
     * writes through it and then commits.
     */
    private SharedPreferences.Editor editor;

    /**
     * Server unit code: 0 shows the Celsius label and any other value shows the Fahrenheit label.
     * It is also the preselected index in the unit dialog.
     */
    private int tempUnit = 0;

    /**
     * Handed unchanged to the time zone picker on each click of the zone row.
     */
    private List<String> timeZoneList = new ArrayList<>();

    /**
     * Looks up the user by the stored "username", which is an empty string when none is saved, and
     * refreshes both labels and the cached preferences from the reply.
     */
    private void getUserInfo() {
        String username = mSharedPreferences.getString("username", "");
        paramsMap.clear();
        paramsMap.put("username", username);
        APIActionOld.userActionGet(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On a failed reply the result is read as a message code. Empty or "error" gives a
                // server-error toast, "login" calls relogin, and any other code means the user was
                // not found.
                if (baseResponse.isSuccess()) {
                    UserBean userBean = JSON.parseObject(JSON.toJSONString(baseResponse.getResult()), UserBean.class);
                    tempUnit = userBean.getTemperatureUnit();
                    // The label text itself is cached under "temperature_unit", so onCreate can
                    // show it before the next reply arrives.
                    if (tempUnit == 0) {
                        tv_temperature_unit.setText(getString(R.string.temperature_unit_c));
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                    } else {
                        tv_temperature_unit.setText(getString(R.string.temperature_unit_f));
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                    }

                    String timezonecity = userBean.getTimezonecity();
                    // A null or empty zone from the server is cached as "Asia/Shanghai".
                    if (TextUtils.isEmpty(timezonecity)) {
                        editor.putString("timezonecity", "Asia/Shanghai");
                    } else {
                        editor.putString("timezonecity", userBean.getTimezonecity());
                    }

                    // This gets the raw server value ("" when unset), not the "Asia/Shanghai"
                    // fallback written to preferences just above.
                    setTimezone(timezonecity == null ? "" : timezonecity);
                    // Nothing written above is persisted until this commit, which writes
                    // synchronously.
                    editor.commit();

                } else {
                    String msgCode = (String) baseResponse.getResult();
                    if (TextUtils.isEmpty(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(msgCode)) {
                        relogin();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_user_info, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Transport errors are only logged, so the labels keep whatever they showed
                // before.
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * Builds the zone label. A value containing "GMT" is treated as an already formatted short
     * name, e.g. "GMT+08:00". Its city is found by scanning the map for a zone whose current short
     * name matches, and the city stays empty if none does. A value that is a map key takes its
     * city from the map and its short name from TimeZone. Anything else, including "", falls back
     * to the device's default zone.
     */
    private void setTimezone(String timezonecity) {
        String cityName = "";
        String displayName;
        if (timezonecity.contains("GMT")) {
            Set<Map.Entry<String, String>> entrySet = Const.TimeZoneMap.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                TimeZone timeZone = TimeZone.getTimeZone(entry.getKey());
                // inDaylightTime(new Date()) picks the daylight or standard short name for the
                // present moment, so the same zone can yield a different name depending on the
                // season.
                String tmpName = timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
                if (timezonecity.equals(tmpName)) {
                    cityName = entry.getValue();
                    break;
                }
            }
            displayName = timezonecity;
        } else {
            if (Const.TimeZoneMap.containsKey(timezonecity)) {
                cityName = Const.TimeZoneMap.get(timezonecity);
                TimeZone timeZone = TimeZone.getTimeZone(timezonecity);
                displayName = timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
            } else {
                TimeZone timeZoneDef = TimeZone.getDefault();
                displayName = timeZoneDef.getDisplayName(timeZoneDef.inDaylightTime(new Date()), TimeZone.SHORT);
                String id = timeZoneDef.getID();
                cityName = Const.TimeZoneMap.get(id);
            }
        }
        // For input "GMT+08:00" with no matching zone, the label is "(GMT+08:00)" with nothing
        // after it.
        String time = "(" + displayName + ")" + cityName;
        tv_timezone.setText(time);
    }


    /**
     * Sends the chosen list index as "user.temperatureUnit". On success the label follows the unit
     * in the returned user record, not the value that was requested.
     */
    private void setUserTemperature(final String temperatureUnit) {
        paramsMap.clear();
        paramsMap.put("user.temperatureUnit", temperatureUnit);
        APIActionOld.setTempUnit(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponse.isSuccess()) {
                    UserBean userBean = JSON.parseObject(JSON.toJSONString(baseResponse.getResult()), UserBean.class);
                    tempUnit = userBean.getTemperatureUnit();
                    if (tempUnit == 0) {
                        tv_temperature_unit.setText(getString(R.string.temperature_unit_c));
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                    } else {
                        tv_temperature_unit.setText(getString(R.string.temperature_unit_f));
                        editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                    }
                    editor.commit();
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    // Sets the "addDevice" preference to true after each successful unit change.
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                } else {
                    // Same code handling as the fetch, except that every non-login failure shows
                    // the set-failed toast.
                    String msgCode = (String) baseResponse.getResult();
                    if (TextUtils.isEmpty(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_set_failed), Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_set_failed), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(msgCode)) {
                        relogin();
                    } else {
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }


    /**
     * Only timezonecity goes to the server. timezone is just the text shown in the label, and
     * neither the label nor the preference changes unless the reply succeeds.
     */
    private void setUserTimezone(final String timezone, final String timezonecity) {
        paramsMap.clear();
        paramsMap.put("timezonecity", timezonecity);
        APIActionOld.setTimezone(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponse.isSuccess()) {
                    tv_timezone.setText(timezone);
                    editor.putString("timezonecity", timezonecity);
                    editor.commit();
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                } else {
                    String msgCode = (String) baseResponse.getResult();
                    if (TextUtils.isEmpty(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_set_failed), Toast.LENGTH_SHORT).show();
                    } else if ("error".equals(msgCode)) {
                        Toast.makeText(mContext, getString(R.string.toast_set_failed), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(msgCode)) {
                        relogin();
                    } else {
                        Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.setting));
        pushSwitch = (Switch) findViewById(R.id.checkbox);
        findViewById(R.id.checkbox).setOnClickListener(this);
        findViewById(R.id.ll_temperature_unit).setOnClickListener(this);
        findViewById(R.id.ll_timezone).setOnClickListener(this);
        tv_temperature_unit = (TextView) findViewById(R.id.tv_temperature_unit);
        tv_timezone = (TextView) findViewById(R.id.tv_timezone);
        // Must come before any request, since the callbacks use editor without a null check.
        editor = mSharedPreferences.edit();
        String recvMsg = ApplicationEx.getInstance().getRecvMsg();
        AppLogger.i("*****revMsg====", recvMsg);
        // Push starts off only for a non-null, non-empty value other than "true", e.g. "false".
        // null, "" and "true" all leave it on.
        if (null != recvMsg && !"true".equals(recvMsg) && !"".equals(recvMsg)) {
            isChanged = false;
            pushSwitch.setChecked(false);
        } else {
            isChanged = true;
            pushSwitch.setChecked(true);
        }

        // Shows the cached label, or Celsius if none was ever stored. getUserInfo replaces it once
        // the server answers.
        tv_temperature_unit.setText(mSharedPreferences.getString("temperature_unit", getString(R.string.temperature_unit_c)));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so the labels follow server-side changes made
        // elsewhere.
        getUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                // false means push is currently off. This branch saves "true" and either resumes
                // an enabled push service or initialises it with the API key.
                if (!isChanged) {
                    editor.putString("recvMsg", "true");
                    editor.commit();
                    if (PushManager.isPushEnabled(getApplicationContext())) {
                        PushManager.resumeWork(getApplicationContext());
                        AppLogger.i("====isPushEnabled====", "====false====");
                    } else {
                        BaiduPushUtils.initWithApiKey(mContext);
                    }
                    pushSwitch.setChecked(true);
                    AppLogger.i("====recvmsg====", "====resumeWork====");
                } else {
                    // Turning push off saves "false" and stops the push service.
                    editor.putString("recvMsg", "false");
                    editor.commit();
                    PushManager.stopWork(getApplicationContext());
                    AppLogger.i("====recvmsg====", "====stopWork====");
                    pushSwitch.setChecked(false);
                }
                // Flipped after either branch, so consecutive clicks alternate between on and off.
                isChanged = !isChanged;
                break;
            case R.id.ll_temperature_unit:
                // alwaysCallSingleChoiceCallback runs the callback on each tap, so every pick
                // sends its own request. The dialog opens with the current tempUnit preselected.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.content_preferred_units)
                        .items(R.array.logger_config_temperature_unit)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(tempUnit, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // A negative index means no item is selected, so only a prompt is
                                // shown and no request is sent.
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The index goes out as text, e.g. the second item sends "1".
                                    setUserTemperature(String.valueOf(which));
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();

                break;
            case R.id.ll_timezone:

                // The picker gets the label view and the zone list, and hands back the picked text
                // through onPickClick.
                PickerUtils.onPickerTimezone(this, tv_timezone, timeZoneList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String timezone) {
                        String timezoneAfter = timezone;
                        // Picked entries look like "(display name)city"; map the city back to its zone id
                        if (timezoneAfter.contains("(") && timezoneAfter.substring(0, 1).equals("(") && timezoneAfter.length() > 10) {
                            // The first 11 characters are taken as the bracketed part, e.g.
                            // "(GMT+08:00)" is 11 long, so "(GMT+08:00)X" leaves "X". If no map
                            // value matches, the raw text after the bracket is sent as the zone.
                            String tmp = timezoneAfter.substring(11);
                            Set<Map.Entry<String, String>> entrySet = Const.TimeZoneMap.entrySet();
                            for (Map.Entry<String, String> entry : entrySet) {
                                if (tmp.equals(entry.getValue())) {
                                    tmp = entry.getKey();
                                    break;
                                }
                            }
                            // The full picked text becomes the label, while the mapped zone id is
                            // what gets stored and sent.
                            setUserTimezone(timezone, tmp);
                        } else {
                            // Text that does not start with "(" or is 10 characters or shorter is
                            // used unchanged for both the label and the stored zone.
                            setUserTimezone(timezoneAfter, timezoneAfter);
                        }
                    }
                });
                break;
        }
    }
}
