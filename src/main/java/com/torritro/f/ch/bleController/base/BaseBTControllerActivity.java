/*
 * Abstract base activity for the BLE controller screens: it sets up shared helpers when created,
 * passes Handler messages to subclasses on the main thread, and manages one blocking progress
 * dialog. onCreate fills in the context, HTTP helper, parameter map and private preferences, then
 * calls initAll, which builds mHandler so that each message posted to it reaches handleCallBack.
 * The menu key is swallowed, while the back key and the toolbar home button both go through
 * onBackPressed. A child result equal to RESULT_CLOSE finishes this screen with the same code, so
 * a stack of such screens unwinds together.
 */
package com.torritro.f.ch.bleController.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.ui.bleController.BaseBleControllerActivity;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：这是Activity基类
 */

public abstract class BaseBTControllerActivity extends BaseBleControllerActivity {
    /**
     * Taken from the runtime subclass, so each concrete screen logs under its own class name.
     */
    public final String LOG_TAG = getClass().getSimpleName();
    public Context mContext;
    protected SharedPreferences mSharedPreferences;
    protected OkHttpHelper mOkHttpHelper;
    /**
     * A fresh empty map is created in onCreate; subclasses fill it with request parameters.
     */
    protected Map<String, String> paramsMap;
    /**
     * 可设置activity关闭等不同请求参数值
     */
    protected int RESULT_CLOSE = 404;
    /**
     * Holds only the dialog from the latest addLoad call, because each call replaces this
     * reference.
     */
    protected CustomProgressDialog progressDialog = null;
    /**
     * Stays null until initAll runs, so subclasses must not post to it before super.onCreate has
     * returned.
     */
    protected Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mOkHttpHelper = OkHttpHelper.getInstance(BaseBTControllerActivity.this);
        paramsMap = new HashMap<String, String>();
        mSharedPreferences = getSharedPreferences("APP_DATA_KEY", Activity.MODE_PRIVATE);
        // Runs last so that an overriding initAll sees every field above already set; an override
        // that skips super leaves mHandler null.
        initAll();
    }

    /**
     * 初始化方法
     */
    public void initAll() {
        AppLogger.i(LOG_TAG, "creating " + getClass() + " at " + System.currentTimeMillis());
        // Bound to the main looper, so handleCallBack runs on the UI thread even for messages sent
        // from background threads.
        mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleCallBack(msg);
            }
        };
    }

    /**
     * Called with every Message that mHandler delivers, always on the main thread.
     */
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
        // Cancels a dialog that is still showing so it does not stay up after this screen is
        // destroyed.
        removeLoad();
        AppLogger.i(LOG_TAG, "onDestroy called! ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽MENU
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returning true consumes the menu key, so it opens no options menu.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sent through onBackPressed so that a subclass override handles both the hardware key
            // and the toolbar home button.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 功能描述: 设置Toolbar点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 功能描述：返回结果为RESULT_CLOSE时就关闭当前页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child calls setResult(404) and finishes; this screen then sets 404 and
        // finishes as well, which passes the close up to its own caller. Other result codes are
        // left to subclasses.
        if (resultCode == RESULT_CLOSE) {
            setResult(RESULT_CLOSE);
            finish();
        }
    }

    /**
     * Description: 添加等待框
     */
    @Override
    public void addLoad() {
        // Shows the same dialog with an empty message.
        addLoad("");
    }

    /**
     * Description: 移除等待框
     */
    @Override
    public void removeLoad() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Description: 自定义提示信息的等待框
     */
    @Override
    public void addLoad(String message) {
        // Each call builds a new dialog; removeLoad and isLoading only see this latest one.
        progressDialog = CustomProgressDialog.createDialog(this);
        progressDialog.setMessage(message);
        // Taps outside the dialog do not close it, so it stays up until removeLoad cancels it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public boolean isLoading() {
        // True only while the most recently created dialog is on screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }
}
