/*
 * Hosts four tab fragments under a bottom tab bar and switches between them by adding each
 * fragment the first time it is picked, then showing only the chosen one. The constructor fills
 * the fragment array, onCreate builds the view and selects tab 0, and every later tab change goes
 * through setLoggerSelected, which also records the index in the application object. The remote
 * tab is hidden when no login token is stored. Destroying the activity drops Bluetooth connections
 * and clears the saved connection preferences.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.smart.ble.service.SmartBluetoothService;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.fragment.CloudFragmentNew;
import com.torritro.f.ch.bleLogger.main.fragment.FileDirListFragment;
import com.torritro.f.ch.bleLogger.main.fragment.LoggerSettingFragment;
import com.torritro.f.ch.bleLogger.main.fragment.NearbyFragment;
import com.torritro.f.ch.bleLogger.widget.LoggerTabBarViewNew;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import unnamed.ActivityBackHelper;
import unnamed.BleConnectionManager;
import unnamed.BleController;
import unnamed.PreferenceHelper;

/**
 * 记录仪主界面
 */
public class LoggerMainActivity extends BaseActivity implements LoggerTabBarViewNew.OnCheckedChangeListener {

    private LoggerTabBarViewNew loggerTabBarView;//底部TAB栏

    /**
     * Each tab index is a slot in this array, in the order the constructor lists them, so the tab
     * bar must report items 0 to 3.
     */
    private Fragment[] loggerFragments;

    private FragmentActivity mContext;      // 上下文

    public FragmentTransaction transaction;

    public LoggerMainActivity() {
        loggerFragments = new Fragment[]{
                NearbyFragment.getInstance(),
                CloudFragmentNew.getInstance(),
                FileDirListFragment.getInstance(),
                LoggerSettingFragment.getInstance()
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logger_main_f);

        this.mContext = this;

        initView();

        transaction = getSupportFragmentManager().beginTransaction();

        setLoggerSelected(0);
    }

    private void initView() {
        loggerTabBarView = (LoggerTabBarViewNew) findViewById(R.id.logger_tab_bar_view);
        loggerTabBarView.setOnCheckedChangeListener(this);

        // 未登录账户时隐藏《远程》功能模块
        if (TextUtils.isEmpty(PreferenceUtils.getPrefString(mContext, "token", ""))) {
            loggerTabBarView.findViewById(R.id.rb_tab2).setVisibility(View.GONE);
        }

    }

    /**
     * 设置底部tab按钮点击切换fragment
     *
     * @param index 点击按钮下标
     */
    private void setLoggerSelected(int index) {

        loggerTabBarView.setCheckedItem(index);
        ApplicationEx.getInstance().setCurrentLoggerIndex(index);

        // Any index outside 0..3 throws here, after the tab bar and the application index have
        // already been updated.
        Fragment fragment = loggerFragments[index];
        FragmentTransaction trx = getSupportFragmentManager()
                .beginTransaction();

        // A fragment is added only once, in its own committed transaction, tagged
        // "currentFragment" plus its index (e.g. "currentFragment2" for tab 2); later selections
        // skip this step.
        if (!fragment.isAdded()) {
            trx.add(R.id.main_container, fragment, "currentFragment" + index);
            trx.commit();
        }

        // A new transaction is needed because trx was already committed; both commits are queued
        // in order, so the add runs before the show.
        trx = getSupportFragmentManager().beginTransaction();

        // Shows the chosen fragment and hides the other three, e.g. index 2 shows slot 2 and hides
        // slots 0, 1 and 3.
        for (int i = 0; i < loggerFragments.length; i++) {
            Fragment f = loggerFragments[i];
            if (index == i) {
                trx.show(f);
            } else {
                trx.hide(f);
            }
        }
        trx.commit();
    }

    /**
     * Without the super call the fragment manager's state is not saved, so a recreated activity
     * starts with no restored fragments and adds them again.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    @Override
    public void onCheckedChanged(int item) {
        setLoggerSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The helper gets the first chance to consume the back press; the activity is finished
        // only when it declines.
        boolean handled = ActivityBackHelper.handleBackPress(this);
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消蓝牙连接
        SmartBluetoothService service = BleConnectionManager.service;
        // Closes every connection on the shared service when one exists.
        if (service != null) {
            service.disconnectAll();
        }

        boolean connectState = PreferenceHelper.getBoolean(mContext, "connectState", false);
        String deviceAddress = PreferenceHelper.getString(mContext, "deviceAddress", "");
        // The saved flag and address are cleared only when both show a live connection and the
        // controller instance exists; otherwise they stay as stored.
        if (connectState && !TextUtils.isEmpty(deviceAddress)) {
            BleController connection = BleController.instance;
            if (connection != null) {
                connection.disconnect();//断开蓝牙连接
                PreferenceHelper.putBoolean(mContext, "connectState", false);
                PreferenceHelper.putString(mContext, "deviceAddress", "");
            }
        }

    }

}
