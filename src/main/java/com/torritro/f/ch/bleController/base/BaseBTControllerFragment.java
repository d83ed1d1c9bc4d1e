/*
 * Abstract fragment counterpart of the activity base class. In onCreate it uses the host activity
 * as its context, builds the same HTTP helper, parameter map and preferences file, and then calls
 * initAll. initAll creates a main-looper Handler that forwards each message to handleCallBack. The
 * toolbar home button is passed to the host activity's onBackPressed. addLoad, removeLoad and
 * isLoading manage one progress dialog shown over the host activity, and onDestroy cancels that
 * dialog.
 */
package com.torritro.f.ch.bleController.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.ui.bleController.BaseBleControllerFragment;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：这是Fragment基类
 */

public abstract class BaseBTControllerFragment extends BaseBleControllerFragment {
    protected final String LOG_TAG = getClass().getSimpleName();
    protected Context mContext;
    protected SharedPreferences mSharedPreferences;
    protected OkHttpHelper mOkHttpHelper;
    protected Map<String, String> paramsMap;

    protected CustomProgressDialog progressDialog = null;

    protected Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is attached by the time onCreate runs, so the host activity serves as the
        // context for the helper, the dialog and the Handler's looper.
        mContext = getActivity();
        mOkHttpHelper = OkHttpHelper.getInstance(mContext);
        paramsMap = new HashMap<String, String>();
        // Uses the same preferences file name as the activity base class, so both read and write
        // the same stored values.
        mSharedPreferences = getActivity().getSharedPreferences("APP_DATA_KEY", Activity.MODE_PRIVATE);
        // Called after every field is set; an override must call super or mHandler stays null.
        initAll();
    }

    /**
     * 功能描述:初始化方法
     */

    public void initAll() {
        AppLogger.i(LOG_TAG, "creating " + getClass() + " at " + System.currentTimeMillis());
        // The main looper makes handleCallBack run on the UI thread whatever thread sends the
        // message.
        mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleCallBack(msg);
            }
        };
    }


    public abstract void handleCallBack(Message msg);

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.i(LOG_TAG, "onResume called! ");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.i(LOG_TAG, "onPause called! ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still showing so it does not outlive the fragment.
        removeLoad();
        AppLogger.i(LOG_TAG, "onDestroy called! ");
    }

    /**
     * 功能描述: 点击Toolbar返回键 设置Toolbar点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back navigation belongs to the host activity, so its onBackPressed logic applies
                // here too.
                getActivity().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Description: 添加等待框
     */
    public void addLoad() {
        addLoad("");
    }


    /**
     * Description: 移除等待框
     */
    public void removeLoad() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }


    /**
     * Description: 自定义提示信息的等待框
     */

    public void addLoad(String message) {
        // Built on the host activity because a Fragment is not a Context; each call replaces the
        // previously tracked dialog.
        progressDialog = CustomProgressDialog.createDialog(this.getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


    public boolean isLoading() {
        // True only while the latest dialog is visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

}
