/*
 * Chart marker for NFC alert records. The highlighted entry's x value indexes dataList, and the
 * record's time and temperature are written into tvContent on two lines. A temperature of -100 or
 * lower prints "NC" followed by the unit in place of the number.
 */
package com.torritro.f.ch.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.IMarker;

public class MyMarkerViewNfcEliAlert extends MarkerViewNew implements IMarker {

    private Context context;

    private TextView tvContent;

    private List<NFCAlertDataBean> dataList;

    private String mUnit;

    private MPPointF mOffset;

    private int dataMode;

    public MyMarkerViewNfcEliAlert(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
    }

    /**
     * This constructor and the two-argument one leave dataMode at 0. The first one also leaves
     * dataList null, and refreshContent then keeps the earlier text.
     */
    public MyMarkerViewNfcEliAlert(Context context, int layoutResource, List<NFCAlertDataBean> dataList, String unit) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
    }

    public MyMarkerViewNfcEliAlert(Context context, LineChart chartView, int layoutResource, List<NFCAlertDataBean> dataList, String unit,
                                   int dataMode) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
        this.dataMode = dataMode;
        setChartView(chartView);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index=(int)e.getX();
        // The x value is truncated to an int; a null list or an index outside 0 to size-1 keeps
        // the earlier text.
        if (dataList!=null&&index>=0&&index<dataList.size()){
            NFCAlertDataBean dataDetail=dataList.get(index);
            String  time = dataDetail.getTime();
            // Removes the first five characters of a time longer than five, so a 16-character time
            // keeps 11.
            if (!TextUtils.isEmpty(time)&&time.length()>5){
                time=time.substring(5,time.length());
            }
            StringBuilder result=new StringBuilder();
            float temperVal = dataDetail.getTemp();
            // For example, -100.0 prints "NC" and -99.5 prints the value; both are followed by
            // mUnit.
            if(temperVal <= -100){
                result.append(time).append("\n").append(context.getString(R.string.logger_graph_temperature)).append(": ").append("NC").append(mUnit);
            }else{
                result.append(time).append("\n").append(context.getString(R.string.logger_graph_temperature)).append(": ").append(temperVal).append(mUnit);
            }
            tvContent.setText(result.toString());
        }
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {

        // The offset is computed from the view size at the first call and then reused.
        if(mOffset == null) {
            // center the marker horizontally and vertically
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }
    @Override
    public  MPPointF getOffsetRight(){
        // A new point is built on every call, shifted by the full width and height.
        return new MPPointF(-getWidth(), -getHeight());
    }
}
