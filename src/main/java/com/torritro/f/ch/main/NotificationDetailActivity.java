/*
 * Shows a notification's title and description passed as intent extras. When the screen closes, it
 * relaunches the app if no process carries the package name or HomeActivity is not found at the
 * base of a running task. The two static helpers query ActivityManager for these checks.
 */
package com.torritro.f.ch.main;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityNotificationDetailBinding;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

import androidx.databinding.DataBindingUtil;

public class NotificationDetailActivity extends BaseActivity {

    NavigationBar nav_bar;
    TextView tv_tip_title;
    TextView tv_content_detail;
    TextView tv_time;
    private String title;
    private String description;
    private String customContentString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        nav_bar = binding.navBar;
        tv_tip_title = binding.tvTipTitle;
        tv_content_detail = binding.tvContentDetail;
        tv_time = binding.tvTime;
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        customContentString = intent.getStringExtra("customContentString");
        // The bar title is a fixed string; the notification's own title goes into tv_tip_title.
        nav_bar.setTitleString(getString(R.string.device_detail));
        tv_tip_title.setText(title);
        tv_content_detail.setText(description);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the screen is closed (not on a rotation), restarts through the launch intent when
        // no process has the package name, or when HomeActivity is not the base of any listed task.
        // CLEAR_TOP stops this from adding a second copy on top of an existing one.
        if (isFinishing() && (!isProcessRunning(getApplicationContext(), getPackageName()) || !isExistMainActivity(NotificationDetailActivity.this, HomeActivity.class))) {
            // getLaunchIntentForPackage gives the app's launcher entry, so the restart opens the
            // app's start screen rather than this one.
            Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launchIntent);
        }
    }

    /**
     * 改方法是检查指定包名的进程是否存在
     */

    public static boolean isProcessRunning(Context context, String proessName) {
        // Scans every running process without stopping early and returns true if any process name
        // equals the given one; an empty list gives false.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
            if (appProcess.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }


    /**
     * 获取当前栈、判断指定Activity是否在栈中
     */
    public static boolean isExistMainActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // resolveActivity yields null when the class cannot be resolved to an activity, and the
        // method then returns false without querying tasks.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        Boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Looks at up to 10 running tasks and matches only each task's base activity, so
            // HomeActivity sitting above another activity in a task does not count.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break; // 跳出循环，优化效率
                }
            }
        }
        return flag;
    }
}
