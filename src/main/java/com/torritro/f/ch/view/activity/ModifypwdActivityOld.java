/*
 * Lets a signed-in user change their password. initDataAndViews runs from onCreate after the
 * layout is set; it binds the form fields and wires the button, whose click runs doModify.
 * doModify checks the inputs in a fixed order, writes the first problem into tv_tip and stops.
 * Only when every check passes does it send the user name, old password and new password through
 * APIActionOld. The callback shows and hides a loading indicator around the request, turns the
 * server's result word into a toast, and on success saves the new password into the userInfo
 * preferences.
 */
package com.torritro.f.ch.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ModifypwdActivityOld extends BaseActivity implements View.OnClickListener {

    /**
     * Held so the callback's toasts can use the activity as their context from inside the
     * anonymous class.
     */
    private Context context = this;

    private ClearableEditText et_oldpwd;
    private ClearableEditText et_newpwd;
    private ClearableEditText et_pwd_confirm;
    private AppCompatButton btn_modify;
    private TextView tv_tip;
    NavigationBar nav_bar;

    /**
     * Must run after setContentView, because every findViewById here looks up views in the
     * activity_modifypwd_old layout; a null view would throw on the first setter call.
     */
    public void initDataAndViews() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_modify_pwd));
        et_oldpwd = (ClearableEditText) findViewById(R.id.et_oldpwd);
        et_newpwd = (ClearableEditText) findViewById(R.id.et_newpwd);
        et_pwd_confirm = (ClearableEditText) findViewById(R.id.et_pwd_confirm);
        btn_modify = (AppCompatButton) findViewById(R.id.btn_modify);
        btn_modify.setOnClickListener(this);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onClick(View view) {
        // Only the modify button is registered with this listener, so any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.btn_modify:
                doModify();
                break;
        }
    }

    private void doModify() {
        // The user name comes from the shared preferences, not the form, so the request targets
        // whichever account was last stored there; a missing entry sends an empty name.
        String userName = mSharedPreferences.getString("username", "");
        String oldpwd = et_oldpwd.getText().toString();
        String newpwd = et_newpwd.getText().toString();
        String confirm_pwd = et_pwd_confirm.getText().toString();
        if (TextUtils.isEmpty(oldpwd)) {
            tv_tip.setText(R.string.toast_modify_oldpwd_empty_pwd);
            return;
        }
        if (TextUtils.isEmpty(newpwd)) {
            tv_tip.setText(R.string.toast_modify_newpwd_empty_pwd);
            return;
        }
        // Length is measured on the trimmed text and must be 8 to 20 characters, while the pattern
        // check runs on the text as typed; for example a 7-character or a 21-character password is
        // rejected here before the pattern is consulted.
        if (!TextUtils.isEmpty(newpwd) && (newpwd.trim().length() < 8 || newpwd.trim().length() > 20
                || !FormatCheckUtil.checkPattern(FormatCheckUtil.PASSWORD_REG_COMPLEX, newpwd))) {
            tv_tip.setText(R.string.register_pwd_illegal);
            return;
        }
        if (TextUtils.isEmpty(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_confirm);
            return;
        }
        // The comparison is exact and case-sensitive, so a trailing space in only one field makes
        // the two differ.
        if (!newpwd.equals(confirm_pwd)) {
            tv_tip.setText(R.string.toast_register_empty_pwd_not_fit);
            return;
        }
        // This check runs last, so a new password equal to the old one is reported only after it
        // has passed the format and confirmation checks.
        if (newpwd.equals(oldpwd)) {
            tv_tip.setText(R.string.toast_new_old_password_same);
            return;
        }
        tv_tip.setText("");
        // paramsMap is a shared field, so it is emptied first to keep keys from an earlier request
        // out of this one.
        paramsMap.clear();
        paramsMap.put("username", userName);
        paramsMap.put("password", oldpwd);
        paramsMap.put("newpassword", newpwd);
        APIActionOld.userActionUpdatePassword(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Each path that ends the request (failure, error or success) calls removeLoad to
                // undo this.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
                removeLoad();
                BaseResponseModelOld model = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!model.isSuccess()) {
                    // On failure the result field holds a status word. An empty one falls back to
                    // the generic error toast, and a word that none of the branches below knows
                    // produces no message at all.
                    String r = (String) model.getResult();
                    if (TextUtils.isEmpty(r)) {
                        Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_modifypwd_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //未登录或者登录失效
                    if ("login".equals(r)) {
                        relogin();
                    }
                    //修改密码失败
                    else if ("error".equals(r)) {
                        Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_modifypwd_error), Toast.LENGTH_SHORT).show();
                    }
                    //修改密码失败
                    else if ("fail".equals(r)) {
                        Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_modifypwd_fail), Toast.LENGTH_SHORT).show();
                    }//原密码错误
                    else if ("errorpassword".equals(r)) {
                        // The old-password and no-user cases also write into tv_tip, so the reason
                        // stays on screen after the toast fades.
                        Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_modifypwd_oldpwd_fail), Toast.LENGTH_SHORT).show();
                        tv_tip.setText(R.string.toast_modifypwd_oldpwd_fail);
                    }
                    //没有该用户
                    else if ("nouser".equals(r)) {
                        Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_findpwd_error_nouser), Toast.LENGTH_SHORT).show();
                        tv_tip.setText(R.string.toast_findpwd_error_nouser);
                    }
                } else {
                    Toast.makeText(ModifypwdActivityOld.this.context, getString(R.string.toast_modifypwd_success), Toast.LENGTH_SHORT).show();
                    SharedPreferences sharedPreferencesUserInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorUser = sharedPreferencesUserInfo.edit();
                    // newpwd is captured from doModify, so the stored value is exactly the text
                    // that passed validation; commit writes synchronously before returning.
                    editorUser.putString("password", newpwd);
                    editorUser.commit();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd_old);
        initDataAndViews();
        HideIMEUtil.wrap(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
