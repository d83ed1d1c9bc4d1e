/*
 * Chart marker for logger data that turns the highlighted entry into a text tooltip. The entry's x
 * value is used as an index into dataList. The matching DataDetail supplies the time, without its
 * first five characters, and the readings of probe 0 or of the second probe, chosen by probeIndex.
 * The first line shows a temperature, or the probe-error text when that reading's error flag is
 * positive. A second reading is added only when probeCount is above 1 and isFlt is false, and it
 * is labelled as humidity when hum is true.
 */
package com.torritro.f.ch.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.IMarker;

public class MyMarkerView extends MarkerViewNew implements IMarker {

    private Context context;

    private TextView tvContent;

    private List<DataDetail> dataList;

    private String mUnit;

    private int probeCount;
    private boolean hum=false;

    private int probeIndex;

    private MPPointF mOffset;

    private  boolean isFlt=false;

    /**
     * This constructor leaves isFlt false, so the first value always gets the plain temperature
     * label.
     */
    public MyMarkerView(Context context,LineChart chartView, int layoutResource,List<DataDetail> dataList,String unit,int probeCount,boolean hum,int probeIndex) {
        super(context, layoutResource);
        this.context=context;

        tvContent=findViewById(R.id.tvContent);
        this.dataList=dataList;
        this.mUnit=unit;
        this.probeCount=probeCount;
        this.hum=hum;
        this.probeIndex=probeIndex;
        setChartView(chartView);
    }

    public MyMarkerView(Context context,LineChart chartView, int layoutResource,List<DataDetail> dataList,String unit,int probeCount,boolean hum,int probeIndex,boolean isFlt) {
        super(context, layoutResource);
        this.isFlt=isFlt;
        this.context=context;

        tvContent=findViewById(R.id.tvContent);
        this.dataList=dataList;
        this.mUnit=unit;
        this.probeCount=probeCount;
        this.hum=hum;
        this.probeIndex=probeIndex;
        setChartView(chartView);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated toward zero, so 3.7 reads item 3. An index outside the list
        // leaves the earlier text in place, and only the parent refresh runs.
        int index=(int)e.getX();
        if (index>=0&&index<dataList.size()){
            DataDetail dataDetail=dataList.get(index);
            String time=dataDetail.logTime;
            // Drops the first five characters, so a 16-character time keeps its last 11
            // characters. A time of five characters or fewer is shown as it is.
            if (!TextUtils.isEmpty(time)&&time.length()>5){
                time=time.substring(5,time.length());
            }
            double temper1;
            int errorProbe1;
            int errorProbe2;
            double hum1;
            if (probeIndex == 0){
                temper1 = dataDetail.temperature;
                errorProbe1 = dataDetail.errorProbe1;
                hum1 = dataDetail.humidity;
            }else{
                temper1 = dataDetail.temperature2;
                errorProbe1 = dataDetail.errorProbe2;
                hum1 = dataDetail.humidity2;
            }
            // The second line's error flag always comes from errorProbe2, whichever probe
            // probeIndex chose for the first line.
            errorProbe2 = dataDetail.errorProbe2;
            StringBuilder result=new StringBuilder();
            String name = context.getString(R.string.prob_para_tem); 
            if (isFlt){
                name = context.getString(R.string.logger_flt_temp);
            }
            if (errorProbe1>0){
                result.append(time).append("\n").append(name).append(": ").append(context.getString(R.string.probe_error)).append(mUnit);
            }else{
                result.append(time).append("\n").append(name).append(": ").append(temper1).append(mUnit);
            }
            if (probeCount>1&&!isFlt) {
                if (errorProbe2>0){
                    if (hum)
                        result.append("\n").append(context.getString(R.string.prob_para_dap)).append(": ").append(context.getString(R.string.probe_error)).append("%RH");
                    else
                        result.append("\n").append(name).append(": ").append(context.getString(R.string.probe_error)).append("%RH");
                }else{
                    if (hum){
                        // A humidity of 400 or more prints "--" in place of the number, for
                        // example 400.0 gives "--" and 399.9 is printed.
                        if(hum1 >= 400.0f){
                            result.append("\n").append(context.getString(R.string.prob_para_dap)).append(": ").append("--").append("%RH");
                        }else{
                            result.append("\n").append(context.getString(R.string.prob_para_dap)).append(": ").append(hum1).append("%RH");
                        }
                    }else{
                        result.append("\n").append(name).append(": ").append(hum1).append(mUnit);
                    }
                }
            }
            tvContent.setText(result.toString());
        }
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {

        // The offset is computed from the view size at the first call and then reused on later
        // calls.
        if(mOffset == null) {
            // center the marker horizontally and vertically
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }
    @Override
    public  MPPointF getOffsetRight(){
        // Unlike getOffset, this builds a new point on every call, shifted by the full width as
        // well as the full height.
        return new MPPointF(-getWidth(), -getHeight());
    }
}
