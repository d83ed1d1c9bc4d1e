/*
 * Shows the signed-in user's account details and links to password change, account deletion and
 * the identity and industry pickers. onCreate fills the views from values cached in the shared
 * preferences. Every onResume fires two requests: getUserInfo refreshes that cache through the
 * older API without touching the views, while getUserInfoNew reads the newer account endpoint,
 * updates the name and phone views and calls queryDictByType to turn stored identity and industry
 * codes into labels. A successful lookup records the matching dictionary entry in selectIdentity
 * or selectIndustry and makes its row clickable, and onClick passes that entry to the picker it
 * opens. Static helpers let code holding an instance replace those selections and reach the views.
 */
package com.torritro.f.ch.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.UserBean;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class MyInfoActivityOld extends BaseActivity implements View.OnClickListener {

    private NavigationBar mNav;

    private TextView tv_user_name;
    private TextView tv_user_phone_email;
    private TextView tv_user_phone_email_title;
    private TextView tv_channel_id;
    /**
     * These rows act as click targets and are registered with onClick in onCreate, unlike the
     * identity and industry rows, which are registered only after profile data arrives.
     */
    private LinearLayout ll_modify_password;
    private LinearLayout ll_delete_account;

    //用户所属身份
    private TextView tv_user_identity;
    private TextView tv_user_industry;

    /**
     * These hold the dictionary entries currently matched to the user's profile. Each stays null
     * until queryDictByType finds a match or a static setter supplies one; while null, the picker
     * opens with no preselection.
     */
    private DictListResponse.DataBean selectIdentity;
    private DictListResponse.DataBean selectIndustry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.menu_user_info));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_modify_password = (LinearLayout) findViewById(R.id.ll_modify_password);
        ll_modify_password.setOnClickListener(this);

        ll_delete_account = (LinearLayout) findViewById(R.id.ll_delete_account);
        ll_delete_account.setOnClickListener(this);

        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        // These values come from the preferences cache and are shown at once; getUserInfoNew may
        // overwrite the name and phone when its response arrives.
        tv_user_name.setText(mSharedPreferences.getString("username", ""));

        tv_user_phone_email_title = (TextView) findViewById(R.id.tv_user_phone_email_title);
        tv_user_phone_email = (TextView) findViewById(R.id.tv_user_phone_email);
        tv_user_phone_email_title.setText(R.string.sms_phone_number);
        tv_user_phone_email.setText(mSharedPreferences.getString("phone", "--"));

        tv_channel_id = (TextView) findViewById(R.id.tv_channel_id);
        // An empty or missing channel id is shown as the same placeholder used for a missing
        // phone.
        String channleId = mSharedPreferences.getString("channelId", "");
        if (TextUtils.isEmpty(channleId)) {
            tv_channel_id.setText("--");
        } else {
            tv_channel_id.setText(channleId);
        }

        tv_user_identity = (TextView) findViewById(R.id.tv_user_identity);
        tv_user_industry = (TextView) findViewById(R.id.tv_user_industry);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the password or picker screens
        // refreshes both the cache and the displayed profile.
        getUserInfo();
        getUserInfoNew();
    }

    private void getUserInfo() {
        String username = mSharedPreferences.getString("username", "");
        // Clearing the shared paramsMap before filling it keeps keys from earlier requests, such
        // as a dataType from queryDictByType, out of this one.
        paramsMap.clear();
        paramsMap.put("username", username);
        APIActionOld.userActionGet(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                // The response carries the user's password, so its body is not logged
                AppLogger.i(TAG, "onSuccess called!");
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!model.isSuccess()) {
                    // On failure the result is a status word: error gets the server error toast,
                    // and anything else, including null, is treated as no user info.
                    String r = (String) model.getResult();
                    if ("error".equals(r)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_user_info, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The result arrives as a generic object, so it is serialised back to JSON and
                    // parsed again to get a typed UserBean.
                    UserBean userBean = JSON.parseObject(JSON.toJSONString(model.getResult()), UserBean.class);
                    if (null != userBean) {
                        SharedPreferences.Editor editor = mSharedPreferences.edit();
                        editor.putString("username", userBean.getUsername());
                        // An empty phone or email is cached as the placeholder the views use for
                        // missing values, while id, role and service type become strings by
                        // concatenation with an empty string.
                        editor.putString("phone", TextUtils.isEmpty(userBean.getPhone()) ? "--" : userBean.getPhone());
                        editor.putString("email", !TextUtils.isEmpty(userBean.getEmail()) ? userBean.getEmail() : "--");
                        editor.putString("userid", "" + userBean.getId());
                        editor.putString("password", userBean.getPassword());
                        editor.putString("role", "" + userBean.getRole());
                        editor.putString("servicetype", "" + userBean.getServicetype());
                        editor.putString("support_phone", userBean.getSupportPhone());
                        editor.putString("address", userBean.getAddress());

                        // A temperature unit of 0 stores the temperature_unit_c string and any
                        // other value stores temperature_unit_f, so the cache holds a display
                        // label, not the numeric code.
                        if (userBean.getTemperatureUnit() == 0) {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_c));
                        } else {
                            editor.putString("temperature_unit", getString(R.string.temperature_unit_f));
                        }

                        // An empty timezone or timezone city from the server is replaced by a
                        // fixed default, so the cache never holds an empty value for either key.
                        if (TextUtils.isEmpty(userBean.getTimezone())) {
                            editor.putString("timezone", "GMT+08:00");
                        } else {
                            editor.putString("timezone", userBean.getTimezone());
                        }
                        if (TextUtils.isEmpty(userBean.getTimezonecity())) {
                            editor.putString("timezonecity", "Asia/Shanghai");
                        } else {
                            editor.putString("timezonecity", userBean.getTimezonecity());
                        }
                        // commit writes all of these keys together and returns only after they are
                        // saved.
                        editor.commit();
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    private void getUserInfoNew() {
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                AppLogger.i(TAG, "result->" + result);
                BaseResponse model = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the request was rejected, and the server's own message is
                // shown; only code 0 goes on to parse the same body again as UserInfoResponse.
                if (model.getCode() != 0) {
                    Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserInfoResponse response = JsonUtils.fromJson(result, UserInfoResponse.class);
                    UserInfoResponse.DataBean.BaseAccountBean baseAccount = response.getData().getBaseAccount();
                    tv_user_name.setText(baseAccount.getUserName());
                    tv_user_phone_email.setText(baseAccount.getPhone());

                    UserInfoResponse.DataBean.UserProfileBean userProfile = response.getData().getUserProfile();

                    //用户所属身份
                    if (TextUtils.isEmpty(userProfile.getPriterenIdentity())) {
                        // With no stored identity there is nothing to look up, so the placeholder
                        // is shown and the row is made clickable at once; selectIdentity keeps
                        // whatever value it already had.
                        tv_user_identity.setText("--");
                        findViewById(R.id.ll_user_identity).setOnClickListener(MyInfoActivityOld.this);
                    } else {
                        // This path sets no listener; the lookup attaches one only when it finds a
                        // matching entry.
                        queryDictByType("PRITEREN_IDENTITY", userProfile.getPriterenIdentity(), tv_user_identity);
                    }

                    //行业
                    if (TextUtils.isEmpty(userProfile.getPriterenIndustry())) {
                        tv_user_industry.setText("--");
                        findViewById(R.id.ll_user_industry).setOnClickListener(MyInfoActivityOld.this);
                    } else {
                        queryDictByType("PRITEREN_INDUSTRY", userProfile.getPriterenIndustry(), tv_user_industry);
                    }

                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // Only an HTTP 401 sends the user to sign in again; other errors just hide the
                // loading indicator.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询字典列表
     */
    public void queryDictByType(String dataType, String dataValue, TextView textView) {
        // dataType, dataValue and textView are captured by the callback, so the identity and
        // industry lookups, issued back to back from getUserInfoNew, each update their own view.
        paramsMap.clear();
        paramsMap.put("dataType", dataType);
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse model = JsonUtils.fromJson(result, BaseResponse.class);
                if (model.getCode() != 0) {
                    Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse response = JsonUtils.fromJson(result, DictListResponse.class);
                    List<DictListResponse.DataBean> dataBeanList = response.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (DictListResponse.DataBean bean : dataBeanList) {
                            // Values are compared as strings, so a dictionary value of 3, stored
                            // as a number or as text, matches a profile value of "3". The first
                            // match wins and ends the loop; with no match the view keeps its
                            // previous text and no row listener is set.
                            if (String.valueOf(bean.getDataValue()).equals(dataValue)) {
                                textView.setText(bean.getLabel());
                                // The type string decides which selection field and row the match
                                // belongs to; any type other than these two only sets the label.
                                if (dataType.equals("PRITEREN_IDENTITY")) {
                                    selectIdentity = bean;
                                    findViewById(R.id.ll_user_identity).setOnClickListener(MyInfoActivityOld.this);
                                } else if (dataType.equals("PRITEREN_INDUSTRY")) {
                                    selectIndustry = bean;
                                    findViewById(R.id.ll_user_industry).setOnClickListener(MyInfoActivityOld.this);
                                }
                                break;
                            }
                        }
                    }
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
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_modify_password:
                startActivity(new Intent(this, ModifypwdActivityOld.class));
                break;
            case R.id.ll_delete_account:
                // Confirming sends no request; it dismisses this dialog and opens a second one
                // with contact instructions, while cancel simply closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle(getResources().getString(R.string.delete_account))
                        .setMessage(getResources().getString(R.string.dialog_content_account_delete))
                        .setPositiveButton(getResources().getString(R.string.done),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                                .title(getResources().getString(R.string.delete_account))
                                                .content("请拨打电话4000000000转6，联系客服为您处理。")
                                                .show();
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .show();
                break;
            case R.id.ll_user_identity:
                // The current selection is passed under the key select so the picker can start
                // from it; with none, the two-argument overload is used instead.
                if (selectIdentity != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("select", selectIdentity);
                    IntentUtil.startActivity(mContext, SelectIdentityActivity.class, map);
                } else {
                    IntentUtil.startActivity(mContext, SelectIdentityActivity.class);
                }
                break;
            case R.id.ll_user_industry:
                if (selectIndustry != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("select", selectIndustry);
                    IntentUtil.startActivity(mContext, SelectIndustryActivity.class, map);
                } else {
                    IntentUtil.startActivity(mContext, SelectIndustryActivity.class);
                }
                break;
        }
    }

    /**
     * These static helpers take the instance explicitly. They let code holding a MyInfoActivityOld
     * change which selection the next row click hands to the picker, without reaching the private
     * fields itself.
     */
    public static void setSelectIdentity(MyInfoActivityOld instance, DictListResponse.DataBean caseBean) {
        instance.selectIdentity = caseBean;
    }

    public static void setSelectIndustry(MyInfoActivityOld instance, DictListResponse.DataBean caseBean) {
        instance.selectIndustry = caseBean;
    }

    /**
     * These getters expose the live views, so callers can update the displayed labels directly;
     * text set through them may be replaced when the next resume reloads the profile.
     */
    public static TextView getTvUserIdentity(MyInfoActivityOld instance) {
        return instance.tv_user_identity;
    }

    public static TextView getTvUserIndustry(MyInfoActivityOld instance) {
        return instance.tv_user_industry;
    }

    public static TextView getTvUserName(MyInfoActivityOld instance) {
        return instance.tv_user_name;
    }

    public static TextView getTvUserPhoneEmail(MyInfoActivityOld instance) {
        return instance.tv_user_phone_email;
    }

}
