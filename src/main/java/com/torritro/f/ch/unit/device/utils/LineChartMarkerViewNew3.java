/*
 * Builds the tooltip for a chart with a single line: the time at the highlighted x, then a line
 * made of a fixed description, the point's own y value and an optional unit. Only the time comes
 * from a list; the value is read from the highlighted entry itself. The marker is bound to its
 * chart in the constructor.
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
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.util.List;

/**
 * 单条折线的提示框：选中点的时间，下一行为名称、数值和单位
 */
public class LineChartMarkerViewNew3 extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    private final TextView tvContent;
    private final List<String> timeList;
    private final String description;
    private final String unit;

    public LineChartMarkerViewNew3(Context context, LineChart lineChart, int layoutResource, List<String> dataList,
                                   List<String> timeList, String description) {
        // Delegates with a null unit, which the main constructor turns into an empty string.
        this(context, lineChart, layoutResource, dataList, timeList, description, null);
    }

    public LineChartMarkerViewNew3(Context context, LineChart lineChart, int layoutResource, List<String> dataList,
                                   List<String> timeList, String description, String unit) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.timeList = timeList;
        this.description = description;
        // An empty string instead of null keeps the text "null" from being appended after the
        // value.
        this.unit = unit == null ? "" : unit;
        setChartView(lineChart);
    }

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            // Cached after the first call, so a size change later is not reflected; the offset
            // centres the marker above the point.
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
        // Truncating the float x gives the index into timeList; values outside 0..size-1 leave the
        // old text.
        int index = (int) e.getX();
        if (index >= 0 && index < timeList.size()) {
            // Uses Java's default float text for y. For example, time "10:00", description "Temp",
            // y 25.5 and unit "℃" give "10:00" on one line and "Temp:25.5℃" on the next.
            tvContent.setText(timeList.get(index) + "\n" + description + ":" + e.getY() + unit);
        }
        super.refreshContent(e, highlight);
    }
}
