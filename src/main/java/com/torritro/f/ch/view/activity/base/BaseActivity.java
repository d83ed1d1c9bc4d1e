/*
 * Base screen that keeps the font scale at or below 1.3, picks a light or dark theme and status
 * bar from the system night mode, and sets up preferences, the HTTP helper, request maps, a
 * loading dialog and toasts. A static weak reference follows whichever instance is resumed, so a
 * relogin asked for through requestRelogin runs on that screen at once, or on the next screen to
 * resume. Each instance registers an exit receiver in onCreate and unregisters it in onDestroy,
 * and relogin broadcasts EXITACTION so that every instance still registered finishes.
 */
package com.torritro.f.ch.view.activity.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.R;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BaseActivity extends FragmentActivity {
    /**
     * Both tags hold the runtime subclass's simple name, so log lines name the concrete screen
     * rather than BaseActivity.
     */
    public final String TAG = this.getClass().getSimpleName();
    protected final String LOG_TAG = getClass().getSimpleName();
    /**
     * Action that relogin broadcasts and that each instance's ExitReceiver is registered for.
     */
    public static final String EXITACTION = "action.exit";
    /**
     * The login screen, named by class name so that the base classes do not compile against it
     * (it leads on to the home screen and from there to every screen).
     */
    public static final String LOGIN_ACTIVITY = "com.torritro.f.ch.iot.main.LoginActivityNew";
    protected Activity mActivity;
    protected SharedPreferences mSharedPreferences;
    public Context mContext;
    protected Map<String, String> paramsMap;
    protected Map< String ,Object> paramsObjectMap;
    //加载框
    protected CustomProgressDialog progressDialog = null;
    protected OkHttpHelper mOkHttpHelper;

    protected boolean darkMode= false;

    /**
     * Set in onResume and cleared in onPause or onDestroy. It is weak so that a screen that is
     * gone can still be collected. It starts empty, so a relogin requested before any screen
     * resumes only sets the flag.
     */
    private static WeakReference<BaseActivity> resumedActivity = new WeakReference<>(null);
    /**
     * Set by requestRelogin and cleared only by dispatchPendingRelogin; it stays true while no
     * live screen is resumed, so the next onResume acts on it.
     */
    private static boolean reloginPending = false;

    /**
     * Runs a pending relogin at most once. It drops the request without acting if the user is
     * already logged in or is already on LoginActivityNew.
     */
    private static void dispatchPendingRelogin() {
        BaseActivity activity = resumedActivity.get();
        // Returns with the flag still set, so the request waits for the next onResume.
        if (!reloginPending || activity == null || activity.isFinishing()
                || activity.isDestroyed()) {
            return;
        }
        if (activity.mOkHttpHelper.isLoggedIn() || activity.getClass().getName().equals(LOGIN_ACTIVITY)) {
            reloginPending = false;
            return;
        }
        // Cleared before calling relogin, so when the login screen resumes its dispatch finds
        // nothing pending.
        reloginPending = false;
        activity.relogin();
    }

    /**
     * Safe to call when no screen is resumed; the relogin then runs when a BaseActivity next
     * resumes.
     */
    public static void requestRelogin() {
        reloginPending = true;
        dispatchPendingRelogin();
    }

    public static boolean getDarkModeStatus(Context context) {
        // Masks uiMode down to the night bits; only UI_MODE_NIGHT_YES gives true, so NIGHT_NO and
        // NIGHT_UNDEFINED get the light theme.
        int mode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Clamps the scale, so 1.5 becomes 1.3 and 1.15 is kept. It is called from attachBaseContext
     * so the override is in place before the screen reads its resources.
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

    @SuppressLint("StringFormatInvalid")
    public void showToast(final int resource_id, final Object... args) {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Resources resources = BaseActivity.this.getResources();
                if (resources != null) {
                    String msg = resources.getString(resource_id, args);
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * message is always run through String.format, even with no args, so a literal percent sign in
     * it must be written as "%%".
     */
    public void showToast(final String message, final Object... args) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Resources resources = BaseActivity.this.getResources();
                if (resources != null) {
                   String msg = String.format(message, args);
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    @Override
    public Resources getResources() {
        // Whenever fontScale is above 1.3, it is capped at 1.3 and the rest of the configuration is
        // kept before the resources are returned.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float xscale = 1.3f;
        if (configuration.fontScale > xscale) {
            // A copy is changed and applied with updateConfiguration instead of writing fontScale
            // on the configuration returned by the resources.
            Configuration configuration1 = new Configuration(configuration);
            configuration1.fontScale = xscale;
            resources.updateConfiguration(configuration1, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs the cap before super, so the framework handles the change with the capped
        // resources.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Clears the stored session and token, then broadcasts EXITACTION so every open BaseActivity
     * finishes. It then opens LoginActivityNew and finishes this screen.
     */
    public void relogin() {
        // mContext is set in onCreate, so relogin needs onCreate to have run;
        // dispatchPendingRelogin only calls it on a resumed screen.
        Context context = mContext;
        Toast.makeText(context, R.string.token_expired, Toast.LENGTH_SHORT).show();
        //清除保存的会话信息
        PreferenceUtils.setPrefString(context, "JSESSIONID", "");
        PreferenceUtils.setPrefString(context, "token", "");
        //发送退出广播
        Intent exitIntent = new Intent().setClassName(this, LOGIN_ACTIVITY);
        exitIntent.setAction(EXITACTION);
        sendBroadcast(new Intent(EXITACTION));
        startActivity(exitIntent);
        finish();
    }

    /**
     * Hook for subclasses, run after super.onCreate but before the theme is set and the fields
     * below are filled; mContext, mOkHttpHelper and the maps are still null at that point.
     */
    public void onCreatePre(){};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePre();
        // The theme is picked from the night mode in effect each time the screen is created.
        darkMode = getDarkModeStatus(this);
        if(darkMode){
            setTheme(R.style.AppThemeDark);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }else{
            setTheme(R.style.AppTheme);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        QMUIStatusBarHelper.translucent(this);
        mContext = this;
        mActivity = this;
        mSharedPreferences = this.getSharedPreferences("APP_DATA_KEY",
                MODE_PRIVATE);
        mOkHttpHelper = OkHttpHelper.getInstance(this);
        paramsMap = new HashMap<>();
        paramsObjectMap = new HashMap<>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(EXITACTION);
        // The overload taking an export flag exists only from API 33 (TIRAMISU); older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(exitReceiver, intentFilter);
        }
    }

    /**
     * Finishes the enclosing activity for any broadcast it receives; it is only registered for
     * EXITACTION.
     */
    public class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * One receiver per instance; the same object must be passed to unregisterReceiver in
     * onDestroy.
     */
    private ExitReceiver exitReceiver = new ExitReceiver();
    @Override
    public void onDestroy() {
        // Cleared only if it still points at this screen, so a newer screen that has already
        // resumed is not dropped.
        if (resumedActivity.get() == this) {
            resumedActivity.clear();
        }
        super.onDestroy();
        removeLoad();
        unregisterReceiver(exitReceiver);
    }

    @Override
    public void onPause() {
        if (resumedActivity.get() == this) {
            resumedActivity.clear();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The newly resumed screen replaces the reference, and any relogin requested while no
        // screen was resumed runs now.
        resumedActivity = new WeakReference<>(this);
        dispatchPendingRelogin();
    }

    /**
     * 移除加载框
     */
    public void removeLoad() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 添加加载框
     */
    public void addLoad() {
        // Shows the dialog with an empty message.
        this.addLoad("");
    }

    /**
     * 添加加载框
     */
    public void addLoad(String text) {
        // The dialog is created once and reused; later calls only change the message and show it
        // if hidden, so repeated calls keep a single dialog.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
        }
        progressDialog.setMessage(text);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 是否在加载
     */
    public boolean isLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        return false;
    }

}
