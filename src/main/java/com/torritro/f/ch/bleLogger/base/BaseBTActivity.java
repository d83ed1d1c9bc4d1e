/*
 * Base activity for Bluetooth screens that, on creation, sets up state shared with subclasses:
 * itself as context, a shared HTTP helper, an empty request-parameter map, a private preferences
 * store, and a main-thread Handler that forwards every message to the subclass's handleCallBack.
 * It passes a close result code back up a chain of activities. It sends the back key and the
 * toolbar home button to onBackPressed, swallows the menu key, and logs lifecycle steps.
 */
package com.torritro.f.ch.bleLogger.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.ui.BaseBluetoothActivity;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBTActivity extends BaseBluetoothActivity {

    public final String LOG_TAG = getClass().getSimpleName();

    protected Map<String, String> paramsMap;


    protected SharedPreferences mSharedPreferences;

    protected OkHttpHelper mOkHttpHelper;

    public Handler mHandler;
    public Context mContext;

    /**
     * Custom result code. When a child activity finishes with it, onActivityResult sets the same
     * code and finishes, so the close passes up the chain of activities started for a result.
     */
    protected int RESULT_CLOSE = 404;

    /**
     * Builds mHandler on the looper of mContext, so mContext must already be set; onCreate assigns
     * it before calling this. Messages posted from any thread reach handleCallBack on the main
     * thread.
     */
    public void initAll() {
        AppLogger.i(LOG_TAG, "creating " + getClass() + " at " + System.currentTimeMillis());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child calls setResult(404) and finishes; here resultCode is 404, so this
        // activity also returns 404 and finishes.
        if (resultCode == RESULT_CLOSE) {
            setResult(RESULT_CLOSE);
            this.finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initAll, whose handler reads the looper from mContext.
        mContext = this;
        mOkHttpHelper = OkHttpHelper.getInstance(mContext);
        paramsMap = new HashMap<>();
        mSharedPreferences = getSharedPreferences("APP_DATA_KEY", MODE_PRIVATE);
        initAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.i(LOG_TAG, "onDestroy called! ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so it opens no options menu.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through onBackPressed, so any subclass override of it also handles
            // the hardware key.
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.i(LOG_TAG, "onPause called! ");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.i(LOG_TAG, "onResume called! ");
    }


}
