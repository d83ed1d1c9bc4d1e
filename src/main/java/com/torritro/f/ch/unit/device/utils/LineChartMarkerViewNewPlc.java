/*
 * Chart marker that lists, for the highlighted point, a time label followed by one "probe:value"
 * line per probe, all in a single text view. The probe names and the nested data lists run in
 * parallel: the outer index of the data list is the probe's position, and the inner index is the
 * entry's x value. Only the constructor that takes the chart and the time list links the marker to
 * a chart and sets the time labels. The message is kept in a field, extended on each
 * refreshContent call, and then stripped of its trailing newline.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.util.List;

public class LineChartMarkerViewNewPlc extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    private List<List<String>> dataList;
    private TextView tvContent;
    private Context context;
    /**
     * Shared by refreshContent and setProbeValue, and every line either one appends ends in a
     * newline.
     */
    private String valueMessage = "";
    private List<String> probes;
    private List<String> timeList;

    public LineChartMarkerViewNewPlc(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public LineChartMarkerViewNewPlc(Context context, int layoutResource, List<List<String>> dataList, String label) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
    }

    public LineChartMarkerViewNewPlc(Context context, int layoutResource, List<List<String>> dataList,List<String> probes) {
        super(context, layoutResource);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.probes = probes;
    }

    /**
     * Appends one line for a probe's current reading. State 0 shows the closed text, and any other
     * state shows the value followed by the type string as its unit, or the error text when the
     * value is null or empty.
     */
    private void setProbeValue(ProbeBean data){
        String value = data.getCurrentValue();
        String unit = data.getType();
        switch (data.getState()){
            default:
                if ((value != null) && (value.length() != 0)) {
                    valueMessage = valueMessage + data.getName() + ":" + value + unit+"\n";
                } else {
                    valueMessage = valueMessage + data.getName() + ":" + context.getString(R.string.probe_error) + "\n";
                }
                break;
            case 2:
                if ((value != null) && (value.length() != 0)) {
                    valueMessage = valueMessage + data.getName() + ":" + value + unit +"\n";
                } else {
                    valueMessage = valueMessage + data.getName() + ":" + context.getString(R.string.probe_error) + "\n";
                }
                break;
            case 3:
                if ((value != null) && (value.length() != 0)) {
                    valueMessage = valueMessage + data.getName() + ":" + value + unit +"\n";
                } else {
                    valueMessage = valueMessage + data.getName() + ":" + context.getString(R.string.probe_error) + "\n";
                }
                break;
            case 0:
                valueMessage = valueMessage + data.getName() + ":" + context.getString(R.string.probe_closed) + "\n";
                break;
        }
    }

    public LineChartMarkerViewNewPlc(Context context, LineChart lineChart, int layoutResource, List<List<String>> dataList,List<String> probes,List<String> timeList) {
        super(context, layoutResource);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.probes = probes;
        this.timeList = timeList;
        setChartView(lineChart);
    }

    @Override
    public MPPointF getOffset() {
        if(mOffset == null){
            // Built once from the current size and reused, this offset moves the marker half its
            // width left and its full height up, centring it above the point.
            mOffset = new MPPointF(-(getWidth()/2),-getHeight());
        }
        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        // Places the marker's right and bottom edges on the point, and is created anew on each
        // call.
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int)e.getX();
        // Without a timeList, valueMessage is cleared; otherwise it is reset only when the index is inside timeList.
        if (timeList == null) {
            valueMessage = "";
        } else if(index >= 0  && index < timeList.size() ){
            String timeString = timeList.get(index);
            if(timeString.contains("(") && timeString.contains(")")){
                timeString = timeString.substring(0,timeString.indexOf("("));
            }
            valueMessage =  timeString+ "\n";
        }
        // dataList must hold at least as many lists as there are probes, and a null inner list or
        // one too short for this index adds no line. With probes ["T1","T2"], data
        // [["1","2"],["5"]], index 1 and time "12:00", the message becomes "12:00\nT1:2\n".
        for (int i=0;i<probes.size();i++) {
            List<String> subList = dataList.get(i);
            if (subList != null) {
                if(subList.size() > index) {
                    String value = subList.get(index);
                    valueMessage = valueMessage + probes.get(i) + ":" + value + "\n";
                }
            }
        }
        // Removes only the last character, and only when it is a newline, so "12:00\nT1:2\n" is
        // shown as "12:00\nT1:2".
        if(!TextUtils.isEmpty(valueMessage)) {
            String indexValue = valueMessage.substring((valueMessage.length()-1));
            if ((indexValue).equals("\n")) {
                valueMessage = valueMessage.substring(0,valueMessage.length() -1);
            }
        }

        tvContent.setText(valueMessage);
        super.refreshContent(e, highlight);
    }
}
