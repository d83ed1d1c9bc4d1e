/*
 * Fills the two map pop-ups with probe data from a device. The device pop-up reuses eight fixed
 * rows and hides the unused ones; the track pop-up builds one text row per probe. In both, probe i
 * of the device is paired with position i: row i in the first case, the i-th probe reading of the
 * track point in the second.
 */
package com.torritro.f.ch.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;

/**
 * 地图弹窗中的探头数据：设备位置弹窗显示各探头当前值，轨迹点弹窗显示该点记录的各探头值
 */
public class MapInfoDetailUtil {
    /**
     * These three arrays are parallel: index i in each refers to the views of the same probe row,
     * so all three must keep eight entries in the same order.
     */
    private static final int[] PROBE_ROWS = {R.id.ll_probe1, R.id.ll_probe2, R.id.ll_probe3, R.id.ll_probe4,
            R.id.ll_probe5, R.id.ll_probe6, R.id.ll_probe7, R.id.ll_probe8};
    private static final int[] PROBE_NAMES = {R.id.tv_probe1_name, R.id.tv_probe2_name, R.id.tv_probe3_name,
            R.id.tv_probe4_name, R.id.tv_probe5_name, R.id.tv_probe6_name, R.id.tv_probe7_name, R.id.tv_probe8_name};
    private static final int[] PROBE_VALUES = {R.id.tv_probe1_value, R.id.tv_probe2_value, R.id.tv_probe3_value,
            R.id.tv_probe4_value, R.id.tv_probe5_value, R.id.tv_probe6_value, R.id.tv_probe7_value, R.id.tv_probe8_value};

    /**
     * 设备位置弹窗（layout_map_infowindow）：有几个探头显示几行，名称与当前值
     */
    public static void getMapProbeView(DeviceBean device, View view) {
        // Probes beyond the eighth are never shown, since the loop bound is the row count.
        ProbeBean[] probes = device.getProbes();
        for (int i = 0; i < PROBE_ROWS.length; i++) {
            View row = view.findViewById(PROBE_ROWS[i]);
            TextView name = (TextView) view.findViewById(PROBE_NAMES[i]);
            TextView value = (TextView) view.findViewById(PROBE_VALUES[i]);
            // With three probes, rows 0 to 2 are shown and rows 3 to 7 are set to GONE; a null
            // probe hides its own row.
            boolean show = probes != null && i < probes.length && probes[i] != null;
            int visibility = show ? View.VISIBLE : View.GONE;
            row.setVisibility(visibility);
            name.setVisibility(visibility);
            value.setVisibility(visibility);
            if (show) {
                name.setText(probes[i].getName());
                value.setText(probes[i].getCurrentValue());
            }
        }
    }

    /**
     * 轨迹点弹窗（layout_track_infowindow）：在 ll_state 中按设备的探头名称逐行列出该点的探头值
     */
    public static void getTrackProbeView(DeviceBean device, DeviceDataBean data, View view) {
        LinearLayout llState = (LinearLayout) view.findViewById(R.id.ll_state);
        // Clearing first keeps rows from piling up when the same pop-up view is filled again.
        llState.removeAllViews();
        ProbeBean[] probes = device.getProbes();
        String[] values = {data.getProbe1(), data.getProbe2(), data.getProbe3(), data.getProbe4(),
                data.getProbe5(), data.getProbe6(), data.getProbe7(), data.getProbe8()};
        // Capped at eight because values only has eight readings; a null probe array yields no
        // rows.
        int count = probes == null ? 0 : Math.min(probes.length, values.length);
        for (int i = 0; i < count; i++) {
            if (probes[i] == null) {
                continue;
            }
            TextView tv = new TextView(view.getContext());
            // A missing reading shows "--" rather than "null".
            tv.setText(probes[i].getName() + ": " + (values[i] == null ? "--" : values[i]));
            llState.addView(tv);
        }
    }
}
