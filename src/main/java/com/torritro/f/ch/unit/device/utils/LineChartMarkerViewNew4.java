/*
 * Builds the tooltip for one probe's chart straight from that probe's data beans. The highlighted
 * x indexes dataList, and the bean at that index supplies both the time and the value. A bracketed
 * suffix on the time is cut off, and the unit is appended to the value.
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
 * 单个探头折线图的提示框：选中点的时间，下一行为数值和单位
 */
public class LineChartMarkerViewNew4 extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    /**
     * Indexed by chart x position; each bean supplies the time and value shown for that point.
     */
    private final List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList;
    private final String unit;
    private final TextView tvContent;

    public LineChartMarkerViewNew4(Context context, LineChart lineChart, int layoutResource,
                                   List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList, String unit) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
        // Null becomes an empty string so nothing extra is appended after the value.
        this.unit = unit == null ? "" : unit;
        setChartView(lineChart);
    }

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Truncating x to an int selects the bean; an out-of-range index keeps the previous text.
        int index = (int) e.getX();
        if (index >= 0 && index < dataList.size()) {
            DeviceDataChartResponse.DataBean.ProbeDataListBean data = dataList.get(index);
            String timeString = data.getMonitorTime();
            // 与其他提示框相同："Mon(12)" 只显示 "Mon"
            if (timeString != null && timeString.contains("(") && timeString.contains(")")) {
                // Keeps only the text before the first "(", so "10:00(3)" becomes "10:00".
                timeString = timeString.substring(0, timeString.indexOf("("));
            }
            // For example, time "10:00", value 25.5 and unit "℃" show "10:00" above "25.5℃".
            tvContent.setText(timeString + "\n" + data.getValue() + unit);
        }
        super.refreshContent(e, highlight);
    }
}
