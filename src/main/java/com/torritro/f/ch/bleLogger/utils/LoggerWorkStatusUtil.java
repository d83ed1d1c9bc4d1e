/*
 * Maps a recorder work-status code to its display string; codes 3 to 9 each have their own text.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

/**
 * 记录仪工作状态的显示文字（与设备列表中的状态文字一致）
 */
public class LoggerWorkStatusUtil {

    /**
     * Each call reads the string from the given context, so the text follows that context's
     * current language resources.
     */
    public static String getDeviceWorkStatus(Context context, int workStatus) {
        switch (workStatus) {
            case 3:
                return context.getString(R.string.logger_status_config_complete);
            case 4:
                return context.getString(R.string.logger_status_wait_start);
            case 5:
                return context.getString(R.string.logger_status_start_delay);
            case 6:
                return context.getString(R.string.logger_status_start_timing);
            case 7:
                return context.getString(R.string.logger_device_status_record);
            case 8:
                return context.getString(R.string.logger_status_pause);
            case 9:
                return context.getString(R.string.logger_stopped);
            default:
                // Every other code, including 0 to 2 and negative values, shows the inactive text,
                // so an unknown value never throws.
                return context.getString(R.string.logger_device_status_inactive);
        }
    }
}
