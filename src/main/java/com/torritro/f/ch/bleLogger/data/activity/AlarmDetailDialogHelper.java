/*
 * Builds and shows a modal alarm summary popup for one stopped logger record. show() inflates the
 * popup layout, then calls setupAlarmChannel once per alarm channel (five temperature and two
 * humidity), passing that channel's status, limit, count and duration as read from the
 * LoggerStopData given at construction. setupAlarmChannel hides a channel unless its status is 1.
 * For a shown channel it finds the title, count and duration views through three parallel switch
 * tables keyed by the channel's container ID. The optional listener is told only when the popup is
 * closed through its close icon.
 */
package com.torritro.f.ch.bleLogger.data.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;

/**
 * 报警详情弹窗Helper类
 * 负责处理报警详情弹窗的显示逻辑，包括各种报警通道的显示和隐藏
 */
public final class AlarmDetailDialogHelper {
    
    /**
     * 报警详情弹窗监听接口，用于通知弹窗关闭事件
     */
    public interface AlarmDetailDialogListener {
        /**
         * Called right after the close icon dismisses the popup.
         */
        void onDialogDismissed();
    }
    
    /**
     * Used to inflate the popup, to build the AlertDialog and to resolve the status strings.
     */
    private final Context context;
    private final com.torritro.f.ch.bleLogger.main.model.LoggerStopData loggerStopData;
    /**
     * May be null; the close handler checks before calling it.
     */
    private final AlarmDetailDialogListener listener;
    
    /**
     * 构造函数
     * @param context 上下文
     * @param loggerStopData 记录器停止数据
     * @param listener 弹窗关闭监听器
     */
    public AlarmDetailDialogHelper(Context context, com.torritro.f.ch.bleLogger.main.model.LoggerStopData loggerStopData, AlarmDetailDialogListener listener) {
        this.context = context;
        this.loggerStopData = loggerStopData;
        this.listener = listener;
    }
    
    /**
     * 显示报警详情弹窗
     */
    public final void show() {
        // Inflated with no parent; the dialog takes the view over through setView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_custom_popup_alarm, null);
        // Found before the dialog exists; its click handler is attached after create() so the
        // lambda can capture the final dialog reference.
        android.widget.ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        
        // 初始化所有报警通道的显示
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_h3, loggerStopData.getTh3Status(), "H3", loggerStopData.getHigh3TempLimit(), loggerStopData.getTh3StatusCount(), loggerStopData.getTh3StatusDuration(), R.string.logger_status_temp_hotter);
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_h2, loggerStopData.getTh2Status(), "H2", loggerStopData.getHigh2TempLimit(), loggerStopData.getTh2StatusCount(), loggerStopData.getTh2StatusDuration(), R.string.logger_status_temp_hotter);
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_h1, loggerStopData.getTh1Status(), "H1", loggerStopData.getHigh1TempLimit(), loggerStopData.getTh1StatusCount(), loggerStopData.getTh1StatusDuration(), R.string.logger_status_temp_hotter);
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_l1, loggerStopData.getTl1Status(), "L1", loggerStopData.getLow1TempLimit(), loggerStopData.getTl1StatusCount(), loggerStopData.getTl1StatusDuration(), R.string.logger_status_temp_colder);
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_l2, loggerStopData.getTl2Status(), "L2", loggerStopData.getLow2TempLimit(), loggerStopData.getTl2StatusCount(), loggerStopData.getTl2StatusDuration(), R.string.logger_status_temp_colder);
        
        // 湿度报警通道显示
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_hum_h1, loggerStopData.getHh1Status(), "H1", loggerStopData.getHigh1HumLimit(), loggerStopData.getHh1StatusCount(), loggerStopData.getHh1StatusDuration(), R.string.logger_status_hum_wetter);
        setupAlarmChannel(dialogView, R.id.ll_alarm_detail_hum_l1, loggerStopData.getHl1Status(), "L1", loggerStopData.getLow1HumLimit(), loggerStopData.getHl1StatusCount(), loggerStopData.getHl1StatusDuration(), R.string.logger_status_hum_dryer);
        
        // 构建并显示弹窗
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        
        // 设置弹窗可取消
        dialog.setCancelable(true);
        
        // 添加关闭按钮点击事件
        ivClose.setOnClickListener(v -> {
            // Dismiss runs first, so the popup is already closing when the listener is notified.
            dialog.dismiss();
            // 通知监听器弹窗已关闭
            if (listener != null) {
                listener.onDialogDismissed();
            }
        });
        
        // 显示弹窗
        dialog.show();
    }
    
    /**
     * 设置报警通道的显示状态和内容初始化
     * @param dialogView 弹窗视图
     * @param channelId 通道ID
     * @param status 状态值，1表示显示该通道，其他表示隐藏
     * @param channelName 通道名称
     * @param upperLimit 报警限值
     * @param count 报警次数
     * @param duration 持续时间
     * @param statusTextResId 状态文本资源ID
     */
    private void setupAlarmChannel(View dialogView, int channelId, int status, String channelName, 
                                  String upperLimit, int count, String duration, int statusTextResId) {
        // Not null-checked, unlike the text views below, so every container ID passed from show()
        // must exist in the inflated layout.
        LinearLayout channelLayout = dialogView.findViewById(channelId);
        
        // Only an exact value of 1 shows the channel; 0, 2 or any other value hides it with GONE,
        // which also removes it from the layout flow.
        if (status == 1) {
            channelLayout.setVisibility(View.VISIBLE);
            
            // 根据不同的channelId找到对应的TextView
            int titleId = getTitleViewId(channelId);
            int countId = getCountViewId(channelId);
            int durationId = getDurationViewId(channelId);
            
            TextView tvTitle = dialogView.findViewById(titleId);
            TextView tvCount = dialogView.findViewById(countId);
            TextView tvDuration = dialogView.findViewById(durationId);
            
            if (tvTitle != null) {
                // For example, if statusTextResId resolves to text T, channelName is "H2" and
                // upperLimit is "8.0 °C", the title reads "T H2(8.0 °C)". A null upperLimit is
                // printed as "null".
                tvTitle.setText(context.getString(statusTextResId) + " " + channelName + "(" + upperLimit + ")");
            }
            if (tvCount != null) {
                // The count is shown as a plain integer with no unit, so 3 becomes "3".
                tvCount.setText(String.valueOf(count));
            }
            if (tvDuration != null) {
                // The duration string is shown exactly as supplied, with no further formatting.
                tvDuration.setText(duration);
            }
        } else {
            channelLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * 获取标题TextView的ID
     * 根据通道布局ID返回对应的标题TextView ID
     * @param channelLayoutId 通道布局ID
     * @return 标题TextView的ID
     */
    private int getTitleViewId(int channelLayoutId) {
        // This is one of three parallel tables. A new channel needs a case in getTitleViewId,
        // getCountViewId and getDurationViewId, or showing it throws.
        switch (channelLayoutId) {
            case R.id.ll_alarm_detail_h3:
                return R.id.tv_alarm_h3_title;
            case R.id.ll_alarm_detail_h2:
                return R.id.tv_alarm_h2_title;
            case R.id.ll_alarm_detail_h1:
                return R.id.tv_alarm_h1_title;
            case R.id.ll_alarm_detail_l2:
                return R.id.tv_alarm_l2_title;
            case R.id.ll_alarm_detail_l1:
                return R.id.tv_alarm_l1_title;

            case R.id.ll_alarm_detail_hum_h1:
                return R.id.tv_alarm_hum_h1_title;
            case R.id.ll_alarm_detail_hum_l1:
                return R.id.tv_alarm_hum_l1_title;
            default:
                throw new IllegalArgumentException("No matching title view ID for layout ID: " + channelLayoutId);
        }
    }
    
    /**
     * 获取次数TextView的ID
     * 根据通道布局ID返回对应的次数TextView ID
     * @param channelLayoutId 通道布局ID
     * @return 次数TextView的ID
     */
    private int getCountViewId(int channelLayoutId) {
        // Uses the same keys as getTitleViewId and maps each container to its count view.
        switch (channelLayoutId) {
            case R.id.ll_alarm_detail_h3:
                return R.id.tv_alarm_h3_count;
            case R.id.ll_alarm_detail_h2:
                return R.id.tv_alarm_h2_count;
            case R.id.ll_alarm_detail_h1:
                return R.id.tv_alarm_h1_count;
            case R.id.ll_alarm_detail_l2:
                return R.id.tv_alarm_l2_count;
            case R.id.ll_alarm_detail_l1:
                return R.id.tv_alarm_l1_count;

            case R.id.ll_alarm_detail_hum_h1:
                return R.id.tv_alarm_hum_h1_count;
            case R.id.ll_alarm_detail_hum_l1:
                return R.id.tv_alarm_hum_l1_count;
            default:
                throw new IllegalArgumentException("No matching count view ID for layout ID: " + channelLayoutId);
        }
    }
    
    /**
     * 获取持续时间TextView的ID
     * 根据通道布局ID返回对应的持续时间TextView ID
     * @param channelLayoutId 通道布局ID
     * @return 持续时间TextView的ID
     */
    private int getDurationViewId(int channelLayoutId) {
        // Uses the same keys as getTitleViewId and maps each container to its duration view.
        switch (channelLayoutId) {
            case R.id.ll_alarm_detail_h3:
                return R.id.tv_alarm_h3_duration;
            case R.id.ll_alarm_detail_h2:
                return R.id.tv_alarm_h2_duration;
            case R.id.ll_alarm_detail_h1:
                return R.id.tv_alarm_h1_duration;
            case R.id.ll_alarm_detail_l2:
                return R.id.tv_alarm_l2_duration;
            case R.id.ll_alarm_detail_l1:
                return R.id.tv_alarm_l1_duration;

            case R.id.ll_alarm_detail_hum_h1:
                return R.id.tv_alarm_hum_h1_duration;
            case R.id.ll_alarm_detail_hum_l1:
                return R.id.tv_alarm_hum_l1_duration;
            default:
                throw new IllegalArgumentException("No matching duration view ID for layout ID: " + channelLayoutId);
        }
    }
}
