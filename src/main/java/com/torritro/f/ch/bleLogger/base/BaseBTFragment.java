/*
 * Fragment counterpart of the Bluetooth base activity: in onCreate it takes the host activity as
 * context, gets the shared HTTP helper, creates an empty parameter map, opens the same private
 * preferences file, and builds a main-thread Handler that hands every message to handleCallBack.
 * The host must be attached when onCreate runs, because it is read through getActivity. It also
 * offers a blocking progress dialog that addLoad shows, removeLoad cancels and isLoading reports.
 */
package com.torritro.f.ch.bleLogger.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.ui.BaseBluetoothFragment;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBTFragment extends BaseBluetoothFragment {

    protected final String LOG_TAG = getClass().getSimpleName();

    protected Map<String, String> paramsMap;


    protected SharedPreferences mSharedPreferences;

    protected OkHttpHelper mOkHttpHelper;

    /**
     * Holds the dialog from the latest addLoad call; it stays null until the first call.
     */
    protected CustomProgressDialog progressDialog = null;

    protected Handler mHandler;
    protected Context mContext;

    public void initAll() {
        AppLogger.i(LOG_TAG, "creating " + getClass() + " at " + System.currentTimeMillis());
        // mContext is set in onCreate just before this call, and the handler needs its main
        // looper.
        mHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                handleCallBack(msg);
            }
        };
    }

    public abstract void handleCallBack(Message msg);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mOkHttpHelper = OkHttpHelper.getInstance(mContext);
        paramsMap = new HashMap<>();
        // Uses the same "APP_DATA_KEY" file as the activity base, so both read and write one
        // store.
        mSharedPreferences = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        initAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.i(LOG_TAG, "onDestroy called! ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button delegates to the host activity's back handling.
            getActivity().onBackPressed();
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


    public boolean isLoading() {
        // True only while a dialog exists and is still showing.
        return progressDialog != null && progressDialog.isShowing();
    }

    public void addLoad() {
        addLoad("");
    }

    /**
     * Each call creates a new dialog and overwrites progressDialog, so removeLoad cancels only the
     * latest one.
     */
    public void addLoad(String msg) {
        progressDialog = CustomProgressDialog.createDialog(getActivity());
        progressDialog.setMessage(msg);
        // Touches outside the dialog do not dismiss it; it stays until removeLoad runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void removeLoad() {
        // Does nothing before the first addLoad.
        if (progressDialog != null)
            progressDialog.cancel();
    }


}
