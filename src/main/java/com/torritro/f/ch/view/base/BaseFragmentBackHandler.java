/*
 * Caches the host activity, its framework action bar and a shared OkHttpHelper when attached. Once
 * the activity is created, it registers a connectivity receiver on that activity, which slides the
 * view with id layout out when Wi-Fi or mobile data is connected and back in when neither is. One
 * dialog field backs addLoad, removeLoad and isLoading; onDestroyView cancels it and onDestroy
 * unregisters the receiver. Unlike BaseFragment, here addLoad always replaces the dialog, relogin
 * does not check attachment, and the receiver tests Wi-Fi info for null instead of catching
 * exceptions.
 */
package com.torritro.f.ch.view.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torritro.f.ch.R;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

/**
 * Same lifecycle, banner and loading helpers as BaseFragment.
 */
public class BaseFragmentBackHandler extends Fragment {

    /**
     * Holds the simple name of the runtime subclass, so each subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    protected OkHttpHelper mOkHttpHelper;
    /**
     * Both parameter maps are null before onAttach and are reset to new empty maps on every
     * attach.
     */
    protected Map<String, String> paramsMap;
    protected Map<String, Object> paramsObjectMap;
    protected Map<String, String>[] mMaps;
    /**
     * Assigned in onAttach and dereferenced without checks by registration, unregistration and
     * setActionbar.
     */
    protected FragmentActivity mActivity;
    protected ActionBar mActionBar;
    protected CustomProgressDialog progressDialog = null;
    /**
     * Created at most once; later onActivityCreated calls register the same instance again.
     */
    protected NetChangeReceiver StateReceiver;
    /**
     * Found by id layout in onActivityCreated; if the view has no such child it stays null and the
     * receiver touches no view.
     */
    protected LinearLayout layout;
    private TextView actionBarTitle;

    /**
     * Always returns a plain BaseFragmentBackHandler, never a subclass.
     */
    public static BaseFragmentBackHandler newInstance(Bundle bundle) {
        BaseFragmentBackHandler f = new BaseFragmentBackHandler();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Shows a dialog with an empty message.
     */
    public void addLoad() {
        addLoad("");
    }

    public void onShow() {
    }

    public Map<String, String> commit() {
        return null;
    }

    /**
     * Reports only on the dialog currently held in progressDialog.
     */
    public boolean isLoading() {
        return this.progressDialog != null && this.progressDialog.isShowing();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // A fragment with no view makes getView() null, so the catch below is reached and no
            // receiver is registered.
            this.layout = (LinearLayout) this.getView().findViewById(R.id.layout);
            IntentFilter intentFilter = new IntentFilter();
            if (StateReceiver == null) {
                StateReceiver = new NetChangeReceiver();
            }
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            // API 33 and later require an exported or not-exported flag for runtime receivers;
            // RECEIVER_EXPORTED is passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mActivity.registerReceiver(StateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                mActivity.registerReceiver(StateReceiver, intentFilter);
            }
        } catch (Exception e) {
            System.out.println("Exception -->" + e.getMessage());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext and mActivity are the same host activity object.
        mContext = getActivity();
        mActivity = getActivity();
        // Null when the activity's theme has no android.app action bar; resetActionBar uses it
        // without a check.
        mActionBar = mActivity.getActionBar();
        mOkHttpHelper = OkHttpHelper.getInstance(mContext);

        paramsMap = new HashMap<>();
        paramsObjectMap = new HashMap<>();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a receiver created in onActivityCreated is unregistered here.
        if(StateReceiver != null) {
            mActivity.unregisterReceiver(StateReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a showing dialog so it does not remain after this fragment's view is gone.
        this.removeLoad();
    }

    /**
     * Clears session id and token to empty strings, broadcasts action.exit and opens the login
     * screen. It then finishes the host, so the fragment must still be
     * attached because getActivity() is dereferenced.
     */
    public void relogin() {
        Toast.makeText(this.mContext, R.string.token_expired, Toast.LENGTH_SHORT).show();
        PreferenceUtils.setPrefString(this.mContext, "JSESSIONID", "");
        PreferenceUtils.setPrefString(this.mContext, "token", "");
        Intent intent = new Intent().setClassName(this.mContext, BaseActivity.LOGIN_ACTIVITY);
        intent.setAction("action.exit");
        // Sent through mContext, which is the host activity, and the intent started next is a
        // separate one aimed at the login activity class.
        this.mContext.sendBroadcast(new Intent("action.exit"));
        this.startActivity(intent);
        this.getActivity().finish();
    }

    public void removeLoad() {
        // cancel also fires any cancel listener on the dialog, which dismiss would not.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
    }

    /**
     * Clears tabs and the custom view from setActionbar, returns to standard navigation and shows
     * the bar.
     */
    public void resetActionBar() {
        mActionBar.removeAllTabs();
        mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        mActionBar.setDisplayShowCustomEnabled(false);
        mActionBar.show();
    }

    /**
     * Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the inflated title view
     * is all the bar shows, centred and filling it through params.
     */
    public void setActionbar(String titleStr) {
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        View mActionBarView = LayoutInflater.from(mContext).inflate(
                R.layout.action_bar_title, null);
        actionBarTitle = (TextView) mActionBarView.findViewById(R.id.title);

        mActivity.getActionBar().setCustomView(mActionBarView, params);
        mActivity.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActivity.getActionBar().setDisplayShowCustomEnabled(true);
        actionBarTitle.setText(titleStr);
    }

    /**
     * Swaps fragment into container layout and adds an unnamed back-stack entry, so Back restores
     * what was there. Non-null args overwrite the fragment's arguments, and commit is applied
     * asynchronously.
     */
    public void startFragment(int layout, BaseFragmentBackHandler fragment, Bundle args) {
        FragmentTransaction transaction = getFragmentManager()
                .beginTransaction();
        if (args != null) {
            fragment.setArguments(args);
        }

        transaction.replace(layout, fragment);
        transaction.addToBackStack(null);

        transaction.commit();// 提交
    }

    /**
     * Example: addLoad("a") then addLoad("b") ends with one dialog showing "b", and isLoading and
     * removeLoad then act on it.
     */
    public void addLoad(String msg) {
        // Every call cancels any showing dialog, then builds and shows a new one in progressDialog.
        // removeLoad and isLoading see only that one.
        this.removeLoad();
        progressDialog = CustomProgressDialog.createDialog(this.getActivity());
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Inner class, so it sees the enclosing fragment's layout and TAG.
     */
    public class NetChangeReceiver extends BroadcastReceiver {
        private boolean state;
        private LinearLayout net_layout;

        @Override
        public void onReceive(final Context context, Intent intent) {
            // Read on each broadcast, so the receiver always uses the fragment's current banner.
            net_layout = layout;
            if (net_layout != null) {
                // Re-set on every broadcast; a click starts the system Settings component through
                // the receiver's context.
                net_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        ComponentName comp = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.Settings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                        context.startActivity(intent);
                    }
                });
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Activity.CONNECTIVITY_SERVICE);
            // Wi-Fi info may be null without Wi-Fi hardware; it then counts as not connected.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            // Example: with no Wi-Fi info, wifi is null, so CONNECTED == null gives false and only
            // mobile can make state true.
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            state = NetworkInfo.State.CONNECTED == wifi;
            NetworkInfo networkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Mobile info can be null on devices without a mobile radio; the Wi-Fi result then
            // decides alone.
            if (networkInfo != null) {
                NetworkInfo.State mobile = networkInfo.getState();
                // Example: Wi-Fi DISCONNECTED and mobile CONNECTED gives true.
                state = mobile == NetworkInfo.State.CONNECTED
                        || state;
            }
            if (state) {
                // 网络畅通
                AppLogger.i(TAG, "网络畅通");
                // Moves from 0 to minus one own height over 500 ms, so the banner slides up as it
                // is set GONE.
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f);
                animation.setDuration(500);
                if (net_layout != null) {
                    net_layout.setAnimation(animation);
                    net_layout.setVisibility(View.GONE);
                }
            } else {
                System.out.println("不通");
                // Moves from minus one own height to 0, so the banner slides down into place as it
                // becomes VISIBLE.
                Animation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(500);
                if (net_layout != null) {
                    net_layout.setAnimation(animation);
                    net_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
