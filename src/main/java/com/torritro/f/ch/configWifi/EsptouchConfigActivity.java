/*
 * Sends a WiFi name and password to a device in setup mode with EspTouch and reports whether the
 * device answered. onCreate first calls the overridable initContentView to get the views, then
 * reads the addDevice and newPlatform extras, then sets up the waiting dialog and listeners. The
 * start button shows the waiting dialog and runs the blocking EspTouch task on a new thread. That
 * thread posts a message to resultHandler, which closes the dialog and shows a success or failure
 * alert. Cancelling, going back through closeThis, or destroying the page interrupts the task held
 * in mEsptouchTask.
 */
package com.torritro.f.ch.configWifi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.WifiUtils;
import com.torritro.f.ch.util.ime.HideIMEUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 乐鑫 EspTouch 配网程序：输入WiFi名称和密码，通过 EspTouch 发送给处于配网模式的设备
 */
public class EsptouchConfigActivity extends BaseActivity {
    private static final String TAG = "EsptouchConfigActivity";
    /**
     * Message codes sent from the worker thread to resultHandler; any code other than
     * RESULT_ESPTOUCH_S is shown as failure.
     */
    private static final int RESULT_ESPTOUCH_S = 200;
    private static final int RESULT_ESPTOUCH_F = 210;

    NavigationBar mNav;
    TextView mSsidEditText; // SSID
    EditText mPasswordEditText; // 密码
    AppCompatButton mStartButton; // 开始配网按钮
    TextView tv_wifi_tip;
    private ProgressDialog mWaitingDialog; // 等待框
    /**
     * The task from the latest start, kept so that stopEsptouch can interrupt it. It stays set
     * after the task ends and is replaced on each new start.
     */
    private EsptouchTask mEsptouchTask;
    private boolean addDevice;//是否是程序发起的添加设备
    private boolean newPlatform;//是否是接入云平台

    /**
     * Created on the main thread, so handleMessage runs there and may touch the dialogs. On
     * success, msg.obj holds the BSSID from the EspTouch result, shown above the tips text.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mWaitingDialog != null) {
                mWaitingDialog.dismiss();
            }
            if (msg.what == RESULT_ESPTOUCH_S) {
                showAlertDialog(getString(R.string.label_wifi_config_tips_title),
                        msg.obj + "\n" + getString(R.string.label_wifi_config_tips_content), true);
            } else {
                showAlertDialog(getString(R.string.label_wifi_config_tips_fail_title),
                        getString(R.string.label_wifi_config_tips_fail_content), false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        Intent intent = getIntent();
        // Both flags stay false unless the addDevice extra is present. newPlatform is read only in
        // that case, so on its own it changes nothing.
        if (intent.getExtras() != null && intent.getExtras().containsKey("addDevice")) {
            addDevice = intent.getBooleanExtra("addDevice", false);
            newPlatform = intent.getBooleanExtra("newPlatform", false);
        }
        initView();
        setListener();
    }

    /**
     * 设置布局并取得名称、密码、开始按钮等控件
     */
    protected void initContentView() {
        setContentView(R.layout.activity_custom_smartlink);
        mNav = findViewById(R.id.nav_bar);
        mSsidEditText = findViewById(R.id.et_smartlink_ssid);
        mPasswordEditText = findViewById(R.id.et_smartlink_pwd);
        tv_wifi_tip = findViewById(R.id.tv_wifi_tip);
        mStartButton = findViewById(R.id.acb_start);
    }

    private void initView() {
        HideIMEUtil.wrap(this);
        mNav.setTitleString(getString(R.string.title_config_wifi));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeThis();
            }
        });
        mWaitingDialog = new ProgressDialog(this);
        mWaitingDialog.setTitle(getString(R.string.dialog_config_wifi_title));
        mWaitingDialog.setMessage(getString(R.string.dialog_config_wifi_tip));
        // Cancel interrupts the task. If the worker then gets a cancelled result, it posts
        // nothing, so no alert follows.
        mWaitingDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopEsptouch();
                    }
                });
        // Back and outside touches can't close the dialog, so it ends only by Cancel or by a
        // posted result.
        mWaitingDialog.setCancelable(false);
        // 密码不可见
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Prefills the name with the phone's current WiFi. Tapping the field opens the system WiFi
        // settings instead.
        mSsidEditText.setText(WifiUtils.getWIFISSID(this));
    }

    private void setListener() {
        mSsidEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ssid = mSsidEditText.getText().toString().trim();
                // Trimmed like the name, but an empty password is not rejected and is sent as is.
                String password = mPasswordEditText.getText().toString().trim();
                if (TextUtils.isEmpty(ssid)) {
                    Toast.makeText(mContext, getString(R.string.label_input_ssid_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                mWaitingDialog.show();
                startEsptouch(ssid, password);
            }
        });
    }

    /**
     * 开始配网，EspTouch 阻塞执行，放在子线程中，结果通过 resultHandler 回到主线程
     */
    private void startEsptouch(final String ssid, final String password) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Uses the BSSID of the access point the phone is on. When no connection info is returned,
        // an empty string is passed.
        String bssid = wifiInfo == null ? "" : wifiInfo.getBSSID();
        mEsptouchTask = new EsptouchTask(ssid, bssid, password, getApplicationContext());
        // Copied to a final local so that the thread keeps this task even if a later start
        // replaces mEsptouchTask.
        final EsptouchTask task = mEsptouchTask;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // executeForResults blocks, which is why it runs off the main thread. Asking for 1
                // result means only the first entry is read.
                List<IEsptouchResult> results = task.executeForResults(1);
                IEsptouchResult result = results.get(0);
                AppLogger.d(TAG, "esptouch result: " + result.isSuc() + " " + result.getBssid());
                // A cancelled run returns without posting, so no alert appears after the user
                // cancelled.
                if (result.isCancelled()) {
                    return;
                }
                Message message = Message.obtain();
                message.what = result.isSuc() ? RESULT_ESPTOUCH_S : RESULT_ESPTOUCH_F;
                message.obj = result.getBssid();
                resultHandler.sendMessage(message);
            }
        }).start();
    }

    private void stopEsptouch() {
        if (mEsptouchTask != null) {
            mEsptouchTask.interrupt();
        }
    }

    /**
     * Only a success alert's confirm button closes the page and returns RESULT_OK. On failure,
     * confirm just dismisses the alert so the user can try again.
     */
    private void showAlertDialog(String title, String content, final boolean success) {
        new AlertDialog.Builder(mContext).setTitle(title)
                .setMessage(content)
                .setPositiveButton(getResources().getString(R.string.label_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (success) {
                            setResult(RESULT_OK);
                            closeThis();
                        }
                    }
                }).setCancelable(false).show();
    }

    /**
     * 关闭当前界面，添加设备时回到对应平台的首页
     */
    private void closeThis() {
        // When launched to add a device, this opens the home page that matches newPlatform and
        // finishes the current page. Otherwise it only finishes, returning to the caller.
        if (addDevice) {
            if (newPlatform) {
                IntentUtil.startActivityAndFinish(mContext, HomeActivity.class);
            } else {
                IntentUtil.startActivityAndFinish(mContext, MainActivityOld.class);
            }
        } else {
            finish();
        }
    }

    /**
     * Back also goes through closeThis, so in the add-device case the user lands on a home page
     * rather than the previous screen.
     */
    @Override
    public void onBackPressed() {
        closeThis();
    }

    @Override
    public void onDestroy() {
        // Interrupts any running task before teardown so that it is stopped together with the
        // page.
        stopEsptouch();
        super.onDestroy();
    }
}
