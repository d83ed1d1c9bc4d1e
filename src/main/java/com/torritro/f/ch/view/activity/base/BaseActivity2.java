/*
 * Lighter base screen that caps the font scale at 1.3 when its context is attached and picks a
 * launcher theme from the system night mode through BaseActivity.getDarkModeStatus. It sets up
 * preferences, the HTTP helper and a string parameter map. It does not extend BaseActivity,
 * registers no exit receiver and is never the resumed screen used for relogin, so EXITACTION
 * broadcasts and relogin requests don't reach it.
 */
package com.torritro.f.ch.view.activity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.R;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity2 extends FragmentActivity {
    protected final String TAG = this.getClass().getSimpleName();

    protected SharedPreferences mSharedPreferences;
    protected Context mContext;
    protected Map<String, String> paramsMap;
    //加载框
    protected CustomProgressDialog progressDialog = null;
    protected OkHttpHelper mOkHttpHelper;
    /**
     * Same clamp as in BaseActivity: a scale of 2.0 becomes 1.3, and 1.0 is kept.
     */
    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale > 1.3) {
            configuration.fontScale = 1.3f;
        }
        applyOverrideConfiguration(configuration);
    }
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BaseActivity, it changes only the theme; the status bar is left as the theme sets
        // it.
        if(BaseActivity.getDarkModeStatus(this)){
            setTheme(R.style.AppTheme_Launcher_Dark);
        }else{
            setTheme(R.style.AppTheme_Launcher);
        }
        mContext = this;
        mSharedPreferences = this.getSharedPreferences("APP_DATA_KEY",
                MODE_PRIVATE);
        mOkHttpHelper = OkHttpHelper.getInstance(this);
        paramsMap = new HashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the most recently created loading dialog if it is still showing.
        removeLoad();
    }

    /**
     * 移除加载框
     */
    public void removeLoad() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 添加加载框
     */
    public void addLoad() {
        this.addLoad("");
    }


    /**
     * 添加加载框
     */
    public void addLoad(String text) {
        // A new dialog is created on every call and replaces the field, so removeLoad and
        // isLoading only see the latest one.
        progressDialog = CustomProgressDialog.createDialog(this);
        progressDialog.setMessage(text);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 是否在加载
     */
    public boolean isLoading(){
        if (progressDialog!=null&&progressDialog.isShowing()){
            return true;
        }
        return false;
    }

}
