/*
 * Chart marker that shows, for the highlighted point of a line chart, a time label and two energy
 * readings, one for the non-saving mode and one for the saving mode. The full constructor takes
 * four parallel float lists and a time list, all indexed by the entry's x value, plus a unit
 * suffix, and attaches the marker to the chart. refreshContent reads those lists at that index
 * into three text views, and the two offset methods place the marker relative to the point.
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

import java.util.ArrayList;
import java.util.List;

public class LineChartMarkerViewNew5 extends MarkerViewNew implements IMarker {
    /**
     * Computed on the first getOffset call and reused after that.
     */
    private MPPointF mOffset;
    private List<Float> energyFloatListUnXu = new ArrayList<>();
    private List<Float> energyFloatListUn = new ArrayList<>();
    private List<Float> energyFloatList = new ArrayList<>();
    private List<Float> energyFloatListXu = new ArrayList<>();
    private List<String> timeList;

    private TextView tv_energy_un;
    private TextView tv_energy;
    private TextView tv_time;

    private Context context;
    private String unit;

    private List<String> energyTimeList = new ArrayList<>();

    /**
     * Binds the text views only, so refreshContent changes no text until a time list is supplied.
     */
    public LineChartMarkerViewNew5(Context context, int layoutResource) {
        super(context, layoutResource);
        tv_energy_un = (TextView) findViewById(R.id.tv_energy_un);
        tv_energy = (TextView) findViewById(R.id.tv_energy);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public MPPointF getOffset() {
        if(mOffset == null){
            // Moves the marker left by half its width and up by its full height, which centres it
            // above the point; a 200 by 80 view gives (-100, -80).
            mOffset = new MPPointF(-(getWidth()/2),-getHeight());
        }
        return mOffset;
    }



    @Override
    public MPPointF getOffsetRight() {
        // Puts the marker's right and bottom edges on the point, and is rebuilt on every call.
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an int index. Only timeList is bounds-checked, so the four
        // energy lists must have at least as many entries as timeList. Without a timeList nothing
        // is shown.
        int index = (int)e.getX();
        if(timeList != null && index >= 0  && index < timeList.size() ) {
            String timeString = timeList.get(index);
            // Cuts from the first opening bracket on, so "08:00(Mon)" shows as "08:00"; a string
            // with only one of the two brackets is kept whole.
            if(timeString.contains("(") && timeString.contains(")")){
                timeString = timeString.substring(0,timeString.indexOf("("));
            }
            tv_time.setText(timeString);

            //非节能
            Float valueUnXu = energyFloatListUnXu.get(index);
            Float valueUn = energyFloatListUn.get(index);
            // A NaN in the first list falls back to the value at the same index in the second
            // list, and the saving pair below follows the same rule.
            if(Float.isNaN(valueUnXu)){
                valueUnXu = valueUn;
            }
            tv_energy_un.setText("非节能模式："+valueUnXu.floatValue()+unit);

            //节能
            Float valueXu = energyFloatListXu.get(index);
            Float value = energyFloatList.get(index);
            if(Float.isNaN(valueXu)){
                valueXu = value;
            }
            tv_energy.setText("节能模式："+valueXu.floatValue()+unit);
        }
        super.refreshContent(e, highlight);
    }

    /**
     * The label becomes the unit text written after each number, so 12.5 with "u" shows as
     * "12.5u".
     */
    public LineChartMarkerViewNew5(Context context, LineChart lineChart,  int layoutResource, List<Float> energyFloatListUnXu,
                                   List<Float> energyFloatListUn, List<Float> energyFloatList, List<Float> energyFloatListXu, List<String> timeList, String label) {
        super(context, layoutResource);
        this.context = context;
        tv_energy_un = (TextView) findViewById(R.id.tv_energy_un);
        tv_energy = (TextView) findViewById(R.id.tv_energy);
        tv_time = (TextView) findViewById(R.id.tv_time);
        this.energyFloatListUnXu = energyFloatListUnXu;
        this.energyFloatListUn = energyFloatListUn;
        this.energyFloatList = energyFloatList;
        this.energyFloatListXu = energyFloatListXu;
        this.timeList = timeList;
        this.unit = label;
        setChartView(lineChart);
    }
}
