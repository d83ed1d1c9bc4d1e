/*
 * Chart marker that shows one time label and one value for the highlighted point, both read from a
 * list of report entries indexed by the entry's x value. Unlike the other markers, it does not
 * look up its text views in the layout. The full constructor receives them from the caller along
 * with the unit suffix and attaches the marker to the chart.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.util.List;

public class LineChartMarkerViewNew6 extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    private String label;
    private String unit;
    private Context context;
    private TextView tv_time;
    private TextView tv_value;
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> dataList;

    /**
     * Sets no data list and no text views, because only the full constructor supplies them.
     */
    public LineChartMarkerViewNew6(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Built once from the current size, then reused: half the width to the left and the full
        // height up.
        if(mOffset == null){
            mOffset = new MPPointF(-(getWidth()/2),-getHeight());
        }
        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int)e.getX();
        // An index outside the list leaves both text views showing their previous text.
        if(index >= 0  && index < dataList.size() ) {
            String timeString = dataList.get(index).getXvalue();
            if(timeString.contains("(") && timeString.contains(")")){
                // Keeps only the text before the first "(", so "10:00(Tue)" becomes "10:00".
                timeString = timeString.substring(0,timeString.indexOf("("));
            }
            tv_time.setText(timeString);
            float value = dataList.get(index).getYvalue();
            // The float is turned into text with the unit appended, so 3.5 with unit "u" becomes
            // "3.5u".
            tv_value.setText(value+unit);
        }
        super.refreshContent(e, highlight);
    }

    public LineChartMarkerViewNew6(Context context, LineChart lineChart, int layoutResource, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> dataList, String label, String unit, TextView tv_time, TextView tv_value) {
        super(context, layoutResource);
        this.context = context;
        this.dataList = dataList;
        this.label = label;
        this.unit = unit;
        this.tv_time = tv_time;
        this.tv_value = tv_value;
        setChartView(lineChart);
    }
}
