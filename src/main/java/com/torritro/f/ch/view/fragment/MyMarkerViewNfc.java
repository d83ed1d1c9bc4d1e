/*
 * Chart marker for NFC logger records. The highlighted entry's x value indexes dataList, and the
 * record's time, without its first five characters, is shown above one value. With storageType 0
 * that value is the average temperature labelled by dataType; otherwise it is the single
 * temperature under the fixed temperature label. Values of -100 or lower print "NC" in place of
 * the number, still followed by the unit. The two shorter constructors leave storageType at 0, and
 * the first also leaves the list null, so refreshContent then keeps the earlier text.
 */
package com.torritro.f.ch.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.nfc.model.NfcDataDetail;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.IMarker;

public class MyMarkerViewNfc extends MarkerViewNew implements IMarker {

    private Context context;

    private TextView tvContent;

    private List<NfcDataDetail> dataList;

    private String mUnit;

    private MPPointF mOffset;
    /**
     * label shown before the average value when storageType is 0
     */
    private String dataType;
    /**
     * storageType:
     * 0 the average temperature is shown
     * otherwise the single temperature is shown
     */
    private int storageType;
    public MyMarkerViewNfc(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
    }

    public MyMarkerViewNfc(Context context, int layoutResource, List<NfcDataDetail> dataList, String unit) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
    }

    public MyMarkerViewNfc(Context context, LineChart chartView, int layoutResource, List<NfcDataDetail> dataList, String unit,
                           String dataType, int storageType) {
        super(context, layoutResource);
        this.context = context;

        tvContent = findViewById(R.id.tvContent);
        this.dataList = dataList;
        this.mUnit = unit;
        this.dataType = dataType;
        this.storageType = storageType;
        setChartView(chartView);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index=(int)e.getX();
        // A null list, or an index outside the list, skips the text update, and only the parent
        // refresh runs.
        if (dataList!=null&&index>=0&&index<dataList.size()){
            NfcDataDetail dataDetail=dataList.get(index);
            String  time = dataDetail.getLogTime();
            // A time longer than five characters loses its first five, so an 11-character time
            // keeps 6.
            if (!TextUtils.isEmpty(time)&&time.length()>5){
                time=time.substring(5,time.length());
            }
            StringBuilder result=new StringBuilder();
            if(storageType == 0){
                dataDetail.getMaxTemperature();
                dataDetail.getMinTemperature();
                double avgTemper = dataDetail.getAvgTemperature();
                // For example, -100.0 prints "NC" followed by the unit, while -99.9 is printed as
                // a number.
                if(avgTemper <= -100){
                    result.append(time).append("\n").append(dataType).append(": ").append("NC").append(mUnit) ;
                }else{
                    result.append(time).append("\n").append(dataType).append(": ").append(avgTemper).append(mUnit);
                }
            }else{
                double temperVal = dataDetail.getTemperature();
                // The same -100 cutoff applies to the single temperature.
                if(temperVal <= -100){
                    result.append(time).append("\n").append(context.getString(R.string.logger_graph_temperature)).append(": ").append("NC").append(mUnit);
                }else{
                    result.append(time).append("\n").append(context.getString(R.string.logger_graph_temperature)).append(": ").append(temperVal).append(mUnit);
                }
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
