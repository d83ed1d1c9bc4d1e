/*
 * Builds tooltip text for a multi-probe chart from the chart response's probe beans, using the
 * same layout as LineChartMarkerViewNew. The highlighted x picks a time from timeList. Then each
 * probe that has a value at that index adds a "probeName:value" line. The three lists must be
 * parallel: entry i of dataList belongs to entry i of newProbes.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.util.List;

/**
 * 多探头折线图的提示框：选中点的时间，下面每行一个探头的名称和数值
 */
public class LineChartMarkerViewNew2 extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    private final TextView tvContent;
    private final List<List<String>> dataList;
    /**
     * Entry i gives, through getProbeName, the label for the values in dataList.get(i). Probes
     * past the end of dataList are never shown.
     */
    private final List<DeviceDataChartResponse.DataBean> newProbes;
    private final List<String> timeList;

    public LineChartMarkerViewNew2(Context context, LineChart lineChart, int layoutResource, List<List<String>> dataList,
                                   List<DeviceDataChartResponse.DataBean> newProbes, List<String> timeList) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.newProbes = newProbes;
        this.timeList = timeList;
        setChartView(lineChart);
    }

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            // Computed once from the current size and reused afterwards: half the width to the
            // left and the full height up, which centres the marker above the point.
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        // Shifts left by the full width, so the marker's right edge sits on the point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The float x is cut to an int, so 2.9 selects time and values at index 2.
        int index = (int) e.getX();
        if (index >= 0 && index < timeList.size()) {
            StringBuilder builder = new StringBuilder(timeList.get(index));
            // A null or short value list only drops that probe's line. For example, at index 4 a
            // probe list of size 3 is skipped while the others still appear.
            for (int i = 0; i < dataList.size() && i < newProbes.size(); i++) {
                List<String> values = dataList.get(i);
                if (values != null && index < values.size()) {
                    builder.append("\n").append(newProbes.get(i).getProbeName()).append(":").append(values.get(index));
                }
            }
            tvContent.setText(builder.toString());
        }
        // Always called, even when the index was out of range and the text kept its old content.
        super.refreshContent(e, highlight);
    }
}
