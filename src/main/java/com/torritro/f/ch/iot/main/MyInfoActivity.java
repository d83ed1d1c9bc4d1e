/*
 * Shows the signed-in account's profile. Name and phone come first from shared preferences in
 * onCreate; then each onResume fetches the account from the server and overwrites them. The server
 * reply also holds identity and industry codes. Each non-empty code triggers a dictionary lookup
 * by type, and the matching entry supplies the shown label and becomes the current selection. The
 * identity and industry rows get their click listener only when the code is empty or its entry is
 * matched; a click then opens the selection screen, passing that selection.
 */
package com.torritro.f.ch.iot.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.UserInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.SelectIdentityActivity;
import com.torritro.f.ch.view.activity.SelectIndustryActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.wallet.activity.ApplyContractorActivity;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar mNav;
    private TextView tv_user_name;      //用户名
    private TextView tv_user_phone_email_title, tv_user_phone_email;    //登录名（手机/邮箱）
    private LinearLayout ll_modify_password, ll_delete_account;
    private LinearLayout ll_apply_contractor;
    private TextView tv_user_identity, tv_user_industry;
    private TextView tv_channel_id;
    /**
     * Set from the matched dictionary entry, or through the static setters. When non-null, each is
     * handed to its selection screen under the key "select".
     */
    private DictListResponse.DataBean selectIdentity, selectIndustry;    //用户身份，用户行业
    /**
     * Chooses the apply-contractor "type" extra: null gives 0, any value gives 1.
     */
    private Integer walletStatus = null;   // 钱包状态
    /**
     * Read from preferences in onCreate. It may gain a push registration suffix later, inside the
     * push state callback.
     */
    private String channelId;  //渠道号

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the profile is refetched after returning
        // from the password or selection screens.
        getUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.menu_user_info));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_modify_password = findViewById(R.id.ll_modify_password);
        ll_modify_password.setOnClickListener(this);

        ll_delete_account = findViewById(R.id.ll_delete_account);
        ll_delete_account.setOnClickListener(this);

        tv_user_name = findViewById(R.id.tv_user_name);  //用户名
        // Cached name, shown until the server reply replaces it; empty when nothing is stored.
        tv_user_name.setText(mSharedPreferences.getString("username", ""));

        tv_user_phone_email_title = findViewById(R.id.tv_user_phone_email_title);
        tv_user_phone_email = findViewById(R.id.tv_user_phone_email);  //登录名（手机/邮箱）

        tv_user_phone_email_title.setText(R.string.sms_phone_number);// 手机号
        // The phone row shows "--" until the server reply arrives if no phone is cached.
        tv_user_phone_email.setText(mSharedPreferences.getString("phone", "--"));  //手机号

        tv_user_identity = findViewById(R.id.tv_user_identity);  //用户身份
        tv_user_industry = findViewById(R.id.tv_user_industry);  //用户行业

        tv_channel_id = findViewById(R.id.tv_channel_id);
        channelId =mSharedPreferences.getString("channelId","");
        // An empty or missing channel id shows "--" and skips push setup entirely.
        if(TextUtils.isEmpty(channelId)){
            tv_channel_id.setText("--");
        }else{
            //推送通道号
            if (PushClient.getInstance(mContext).isSupport()) {
                //开启push
                PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        AppLogger.e(TAG, "vivo pushState -> " + state);
                        // The registration id is read after each state change. A non-empty id is
                        // appended, so channelId "abc" with id "xyz" becomes "abc vivoRegId=xyz".
                        String vivoRegId = PushClient.getInstance(mContext).getRegId();
                        AppLogger.e(TAG, "vivo RegId -> " + vivoRegId);
                        if(!TextUtils.isEmpty(vivoRegId)){
                            channelId+=" vivoRegId="+vivoRegId;
                        }
                    }
                });
            } else {
                AppLogger.e(TAG, "不支持vivo推送");
            }
            // Shows channelId as it stands when this line runs.
            tv_channel_id.setText(channelId);  //渠道号
        }

        ll_apply_contractor = findViewById(R.id.ll_apply_contractor);
        ll_apply_contractor.setOnClickListener(this);
        // The row is wired for clicks but starts hidden.
        ll_apply_contractor.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // The identity and industry cases fire only after their rows receive this listener in
        // getUserInfo or queryDictByType.
        switch (v.getId()) {

            case R.id.ll_modify_password:       //修改密码
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_delete_account:    //注销账户
                // Two steps: confirming here dismisses this dialog and opens a second one with
                // contact instructions. No request is sent from either dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle(getResources().getString(R.string.delete_account))
                        .setMessage(getResources().getString(R.string.dialog_content_account_delete))
                        .setPositiveButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                        .title(getResources().getString(R.string.delete_account))
                                        .content("请拨打电话4000000000转6，联系客服为您处理。")
                                        .show();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .show();

                break;

            case R.id.ll_user_identity:  //用户身份
                // A known selection is passed so the selection screen can start from it; otherwise
                // the screen opens without extras.
                if (selectIdentity != null) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("select", selectIdentity);
                    IntentUtil.startActivity(mContext, SelectIdentityActivity.class, paramsMap);
                } else {
                    IntentUtil.startActivity(mContext, SelectIdentityActivity.class);
                }
                break;

            case R.id.ll_user_industry:  //所属行业
                if (selectIndustry != null) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("select", selectIndustry);
                    IntentUtil.startActivity(mContext, SelectIndustryActivity.class, paramsMap);
                } else {
                    IntentUtil.startActivity(mContext, SelectIndustryActivity.class);
                }
                break;

            case R.id.ll_apply_contractor:  //申请代理人

                Map<String, Object> paramsMap = new HashMap<>();

                // A null walletStatus maps to type 0; any other value maps to type 1.
                if (walletStatus == null) {
                    paramsMap.put("type", 0);
                } else {
                    paramsMap.put("type", 1);
                }

                IntentUtil.startActivity(mContext, ApplyContractorActivity.class, paramsMap);
                break;
        }
    }


    /**
     * Requests the account and, on success, refreshes the name, phone, identity and industry
     * views. Identity and industry may need a second lookup through queryDictByType.
     */
    private void getUserInfo() {
        APIAction.getAccountInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Every outcome removes the loading indicator. Failures are only logged.
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "result->" + result);

                // The reply is parsed twice: first as BaseResponse to read the code, then, only
                // when the code is 0, as UserInfoResponse for the data. A non-zero code shows the
                // server message as a toast and changes no views.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    UserInfoResponse userInfoResponse = JsonUtils.fromJson(result, UserInfoResponse.class);

                    UserInfoResponse.DataBean.BaseAccountBean baseAccount = userInfoResponse.getData().getBaseAccount();
                    tv_user_name.setText(baseAccount.getUserName());
                    tv_user_phone_email.setText(baseAccount.getPhone());

                    UserInfoResponse.DataBean.UserProfileBean userProfile = userInfoResponse.getData().getUserProfile();

                    // An empty identity code shows "--" and makes the row clickable at once. A
                    // non-empty code leaves the row's click state to the dictionary lookup.
                    if (TextUtils.isEmpty(userProfile.getPriterenIdentity())) {
                        tv_user_identity.setText("--");
                        findViewById(R.id.ll_user_identity).setOnClickListener(MyInfoActivity.this);
                    } else {
                        queryDictByType("PRITEREN_IDENTITY", userProfile.getPriterenIdentity(), tv_user_identity);
                    }

                    // Same rule as identity, applied to the industry code and row.
                    if (TextUtils.isEmpty(userProfile.getPriterenIndustry())) {
                        tv_user_industry.setText("--");
                        findViewById(R.id.ll_user_industry).setOnClickListener(MyInfoActivity.this);
                    } else {
                        queryDictByType("PRITEREN_INDUSTRY", userProfile.getPriterenIndustry(), tv_user_industry);
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // A 401 status starts relogin; any other error code is only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Fetches every dictionary entry of dataType and finds the one whose value equals dataValue.
     * That entry's label goes into textView. For the two known types, the entry also becomes the
     * stored selection and the matching row becomes clickable.
     */
    public void queryDictByType(final String dataType, final String dataValue, final TextView textView) {

        // Cleared first so the request carries only this call's dataType.
        paramsMap.clear();
        paramsMap.put("dataType", dataType);

        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is added here and removed by each of the success, failure
                // and error callbacks.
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
                // A non-zero code shows the server message as a toast; the text view and selection
                // stay as they were.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    List<DictListResponse.DataBean> dictList = dictListResponse.getData();
                    if (dictList != null && dictList.size() > 0) {
                        for (DictListResponse.DataBean data : dictList) {
                            // The entry value is compared as text, so an entry value of 3 matches
                            // a stored "3". The first match wins through the break. With no match,
                            // the view keeps its prior text and this call attaches no listener.
                            if (String.valueOf(data.getDataValue()).equals(dataValue)) {

                                textView.setText(data.getLabel()); //设置用户身份或用户行业

                                // Only these two type strings store a selection. Any other
                                // dataType just sets the label.
                                if (dataType.equals("PRITEREN_IDENTITY")) {
                                    selectIdentity = data;
                                    findViewById(R.id.ll_user_identity).setOnClickListener(MyInfoActivity.this);
                                } else if (dataType.equals("PRITEREN_INDUSTRY")) {
                                    selectIndustry = data;
                                    findViewById(R.id.ll_user_industry).setOnClickListener(MyInfoActivity.this);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Lets outside code replace the stored identity selection, which the next identity-row click
     * passes to its selection screen.
     */
    public static void setSelectIdentity(MyInfoActivity activity, DictListResponse.DataBean selectIdentity) {
        activity.selectIdentity = selectIdentity;
    }//用户身份

    /**
     * Lets outside code replace the stored industry selection, which the next industry-row click
     * passes to its selection screen.
     */
    public static void setSelectIndustry(MyInfoActivity activity, DictListResponse.DataBean selectIndustry) {
        activity.selectIndustry = selectIndustry;
    }//用户行业

    /**
     * Returns the view itself, so callers can change what it shows. The next successful
     * getUserInfo overwrites its text again.
     */
    public static TextView getUserNameView(MyInfoActivity activity) {
        return activity.tv_user_name;
    }//用户名

    /**
     * Returns the phone view, which getUserInfo overwrites on each successful reply.
     */
    public static TextView getUserPhoneEmailView(MyInfoActivity activity) {
        return activity.tv_user_phone_email;
    }//登录名（手机/邮箱）

    /**
     * Returns the identity label view, which getUserInfo or queryDictByType fill.
     */
    public static TextView getUserIdentityView(MyInfoActivity activity) {
        return activity.tv_user_identity;
    }//用户身份

    /**
     * Returns the industry label view, which getUserInfo or queryDictByType fill.
     */
    public static TextView getUserIndustryView(MyInfoActivity activity) {
        return activity.tv_user_industry;
    }//用户行业

    /**
     * Replaces the stored channel id. The channel id view is not touched here.
     */
    public static void setChannelId(MyInfoActivity activity, String channelId) {
        activity.channelId = channelId;
    }//推送通道号

    /**
     * Returns the current channel id, including any registration suffix appended by the push
     * callback.
     */
    public static String getChannelId(MyInfoActivity activity) {
        return activity.channelId;
    }//推送通道号

}
