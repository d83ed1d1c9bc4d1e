/*
 * Chart marker for thermostat readings. The highlighted entry's x value indexes dataList, and the
 * bean there is written into tvContent as its time, an optional temperature line and a humidity
 * line. Readings at or above 3276 are shown as "Err" in place of a number. The constructors differ
 * only in whether a list, a unit, a chart and the hasTemper flag are given, and hasTemper stays
 * false unless the last constructor sets it.
 */
package com.torritro.f.ch.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleThermostat.BleThermostatDataBean;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.IMarker;

public class MyMarkerViewBleThermostat extends MarkerViewNew implements IMarker {

    private Context context;

    private TextView tvContent;

    private List<BleThermostatDataBean> dataList;

    private String mUnit;

    private MPPointF mOffset;

    /**
     * When false, refreshContent skips the temperature line and shows only the time and the
     * humidity.
     */
    private boolean hasTemper;

    /**
     * This constructor and the next one leave dataList null. Without a list, refreshContent keeps
     * the text as it was.
     */
    public MyMarkerViewBleThermostat(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        hasTemper = false;
        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerViewBleThermostat(Context context, int layoutResource, List<BleThermostatDataBean> dataList, String unit) {
        super(context, layoutResource);
        this.context = context;
        hasTemper = false;
        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
    }

    public MyMarkerViewBleThermostat(Context context, LineChart chartView, int layoutResource, List<BleThermostatDataBean> dataList, String unit) {
        super(context, layoutResource);
        this.context = context;
        hasTemper = false;
        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
        setChartView(chartView);
    }

    public MyMarkerViewBleThermostat(Context context, LineChart chartView, int layoutResource, List<BleThermostatDataBean> dataList, String unit, boolean hasTemper) {
        super(context, layoutResource);
        this.context = context;
        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
        this.hasTemper = hasTemper;
        setChartView(chartView);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null list, or an x outside 0 to size-1, leaves the text unchanged, while the parent
        // refresh still runs.
        int index = (int) e.getX();
        if (dataList != null && index >= 0 && index < dataList.size()) {
            BleThermostatDataBean bleDataDetail = dataList.get(index);
            String time = bleDataDetail.getTime();
            // Cuts the first five characters from any time longer than five characters.
            if (!TextUtils.isEmpty(time) && time.length() > 5) {
                time = time.substring(5, time.length());
            }
            StringBuilder result = new StringBuilder();
            float tempPrint = bleDataDetail.getTemper();
            float humPrint = bleDataDetail.getHumidity();
            result.append(time);
            if (hasTemper) {
                // For example, 3276.5 prints "Err", while 3275.9 prints with mUnit.
                if (tempPrint >= 3276.0f) {
                    result.append("\n").append(context.getString(R.string.prob_para_tem)).append(": ").append("Err");
                } else {
                    result.append("\n").append(context.getString(R.string.prob_para_tem)).append(": ").append(tempPrint).append(mUnit);
                }
            }
            if (humPrint >= 3276.0f) {
                result.append("\n").append(context.getString(R.string.prob_para_dap)).append(": ").append("Err");
            } else {
                // Humidity is always suffixed with "%RH" and never with mUnit.
                result.append("\n").append(context.getString(R.string.prob_para_dap)).append(": ").append(humPrint).append("%RH");
            }
            tvContent.setText(result.toString());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        if (mOffset == null) {
            // center the marker horizontally and vertically
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        // A new point is built on every call, shifted left by the full width rather than half of
        // it.
        return new MPPointF(-getWidth(), -getHeight());
    }
}
