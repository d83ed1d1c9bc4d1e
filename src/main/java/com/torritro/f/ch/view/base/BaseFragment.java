/*
 * Provides a base fragment that, on attach, caches its host activity, that activity's framework
 * action bar and a shared OkHttpHelper. It also manages one progress dialog through addLoad,
 * removeLoad and isLoading, and swaps fragments into a container with back-stack entries. Once the
 * host activity is created, it looks up the view with id layout and registers a connectivity
 * receiver on the activity. That receiver slides the view out of sight when Wi-Fi or mobile data
 * is connected and slides it back in otherwise, and clicking the view opens system settings.
 * onDestroy unregisters the receiver, and onDestroyView cancels any showing dialog; onShow does
 * nothing and commit returns null here.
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
import androidx.fragment.app.Fragment;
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

public class BaseFragment extends Fragment {
   /**
    * Holds the simple name of the runtime subclass, so each subclass logs under its own name.
    */
   protected final String TAG = this.getClass().getSimpleName();
   public Context mContext;
   public OkHttpHelper mOkHttpHelper;
   /**
    * Both parameter maps stay null until onAttach, and each attach replaces them with empty maps.
    */
   protected Map<String, String> paramsMap;
   protected Map<String, Object> paramsObjectMap;
   protected Map<String, String>[] mMaps;
   /**
    * Set in onAttach; receiver registration, unregistration and setActionbar all dereference it.
    */
   protected FragmentActivity mActivity;
   protected ActionBar mActionBar;
   protected CustomProgressDialog progressDialog = null;
   /**
    * Created at most once and reused, so a second onActivityCreated registers the same instance.
    */
   protected NetChangeReceiver StateReceiver;
   /**
    * Null when the fragment's view has no child with id layout; the receiver then only checks and
    * logs the network state.
    */
   protected LinearLayout layout;
   private TextView actionBarTitle;
   public void onShow() {
   }

   /**
    * Always builds a plain BaseFragment, never a subclass.
    */
   public static BaseFragment newInstance(Bundle bundle) {
      BaseFragment f = new BaseFragment();
      f.setArguments(bundle);
      return f;
   }

   public void addLoad() {
      addLoad("");
   }

   public Map<String, String> commit() {
      return null;
   }

   /**
    * True only while the dialog held in progressDialog is on screen.
    */
   public boolean isLoading() {
      return this.progressDialog != null && this.progressDialog.isShowing();
   }


    @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      try {
         // If the fragment has no view, getView() is null and the catch below skips registration
         // entirely.
         this.layout = (LinearLayout)this.getView().findViewById(R.id.layout);
          IntentFilter intentFilter = new IntentFilter();
          if (StateReceiver == null) {
              StateReceiver = new NetChangeReceiver();
          }
          intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

          // From API 33 a receiver registered at runtime must be declared exported or not; this
          // passes RECEIVER_EXPORTED.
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
      // Both fields point at the same host activity.
      mContext = getActivity();
      mActivity = getActivity();
      // The android.app action bar is null when the activity's theme has none, and resetActionBar
      // and setActionbar use it without a check.
      mActionBar = mActivity.getActionBar();
      mOkHttpHelper = OkHttpHelper.getInstance(mContext);
      paramsMap = new HashMap<String, String>();
      paramsObjectMap = new HashMap<String, Object>();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (StateReceiver != null) {
          mActivity.unregisterReceiver(StateReceiver);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cancels a still-showing dialog so it does not outlive this fragment's view.
      this.removeLoad();
   }

   public void relogin() {
      Toast.makeText(this.mContext, R.string.token_expired, Toast.LENGTH_SHORT).show();
      PreferenceUtils.setPrefString(this.mContext, "JSESSIONID", "");
      PreferenceUtils.setPrefString(this.mContext, "token", "");
      // The toast and the cleared session id and token always happen; the broadcast, login screen
      // and finish happen only while attached.
      if(this.getActivity() != null) {
         Intent intent = new Intent().setClassName(this.mContext, BaseActivity.LOGIN_ACTIVITY);
         intent.setAction("action.exit");
         // The broadcast carries only the action; the intent started next is a separate one aimed
         // at the login activity class.
         this.getActivity().sendBroadcast(new Intent("action.exit"));
         this.startActivity(intent);
         this.getActivity().finish();
      }

   }

   public void removeLoad() {
      if(this.progressDialog != null && this.progressDialog.isShowing()) {
         // cancel, unlike dismiss, also runs any cancel listener set on the dialog.
         this.progressDialog.cancel();
      }
   }

   /**
    * Drops tabs, returns to standard navigation and hides the custom view shown by setActionbar,
    * then shows the bar.
    */
   public void resetActionBar() {
      mActionBar.removeAllTabs();
      mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
      mActionBar.setDisplayShowCustomEnabled(false);
      mActionBar.show();
   }

   /**
    * Because setDisplayOptions is given only DISPLAY_SHOW_CUSTOM, the other display flags such as
    * title and home are cleared. The inflated view has no parent, so params makes it fill the bar,
    * centred.
    */
   public void setActionbar(String titleStr) {
      ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
      View mActionBarView = LayoutInflater.from(mContext).inflate(R.layout.action_bar_title, null);
      actionBarTitle = (TextView)mActionBarView.findViewById(R.id.title);
      ((Activity) mActivity).getActionBar().setCustomView(mActionBarView, params);
      ((Activity) mActivity).getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      ((Activity) mActivity).getActionBar().setDisplayShowCustomEnabled(true);
      actionBarTitle.setText(titleStr);
   }


   /**
    * Replaces whatever is in container layout with fragment and records the transaction under no
    * name, so Back restores the previous content. Non-null args replace the fragment's arguments;
    * commit runs asynchronously.
    */
   public void startFragment(int layout, BaseFragment fragment, Bundle args) {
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
    * An inner class, so it reads the enclosing fragment's layout and TAG.
    */
   public class NetChangeReceiver extends BroadcastReceiver {
      private boolean state;
      private LinearLayout net_layout;

      @Override
      public void onReceive(final Context context, Intent intent) {
         // Reads layout on each broadcast, so it always works on the fragment's current banner.
         net_layout = layout;
         if (net_layout != null) {
            // The listener is set again on every broadcast and launches the system Settings
            // component.
            net_layout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  Intent intent = new Intent();
                  ComponentName comp = new ComponentName("com.android.settings",
                          "com.android.settings.Settings");
                  intent.setComponent(comp);
                  intent.setAction("android.intent.action.VIEW");
                  context.startActivity(intent);
               }
            });
         }
            // Any exception in the check, such as no Wi-Fi info, is logged and leaves the banner
            // as it was.
            try{
          ConnectivityManager connectivityManager = (ConnectivityManager) context
                  .getSystemService(Activity.CONNECTIVITY_SERVICE);
          NetworkInfo.State wifi = connectivityManager.getNetworkInfo(
                  ConnectivityManager.TYPE_WIFI).getState();
          // Connected if either network reports CONNECTED. Example: Wi-Fi DISCONNECTED and mobile
          // CONNECTED gives true, and with no mobile info the Wi-Fi result stands.
          state = NetworkInfo.State.CONNECTED == wifi;
          NetworkInfo networkInfo = connectivityManager
                  .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
          if (networkInfo != null) {
             NetworkInfo.State mobile = networkInfo.getState();
             state = mobile == NetworkInfo.State.CONNECTED
                     || state;
          }
          if (state) {
             // 网络畅通
             AppLogger.i(TAG, "网络畅通");                  Animation animation = new TranslateAnimation(
                     Animation.RELATIVE_TO_SELF, 0.0f,
                     Animation.RELATIVE_TO_SELF, 0.0f,
                     Animation.RELATIVE_TO_SELF, 0.0f,
                     Animation.RELATIVE_TO_SELF, -1.0f);
             // The animation moves from 0 to minus one own height over 500 ms, sliding the banner
             // up before it is GONE.
             animation.setDuration(500);
             if (net_layout != null) {
                net_layout.setAnimation(animation);
                net_layout.setVisibility(View.GONE);
             }
          } else {
             System.out.println("不通");
                  // This animation moves from minus one own height to 0, sliding the banner down
                  // as it becomes VISIBLE.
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
            }catch (Exception msg){
                AppLogger.e(TAG,msg.getMessage());
            }

      }
   }


   public void addLoad(String msg) {
      // A new dialog is built only when none exists, or when the old one is hidden and the
      // fragment is attached. Example: a second addLoad("b") while "a" shows does nothing, so "a"
      // stays.
      if(progressDialog == null || (!progressDialog.isShowing() && this.getActivity() != null)) {
         progressDialog = CustomProgressDialog.createDialog(this.getActivity());
         progressDialog.setMessage(msg);
         progressDialog.setCanceledOnTouchOutside(false);
         progressDialog.show();
      }
   }


}
