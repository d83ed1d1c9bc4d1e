/*
 * Chart marker that writes one multi-line summary into a single text view for the highlighted
 * point. The entry's x value picks a daily record, whose monitor time forms the first line and
 * whose parameters each add a "name:value unit" line. The full constructor supplies the record
 * list and attaches the marker to the chart, and each refreshContent call rebuilds the text.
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
import com.torritro.f.ch.network.newModel.IndustrialDailyDataResponse;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.util.ArrayList;
import java.util.List;

public class LineChartMarkerViewNew7 extends MarkerViewNew implements IMarker {
    private MPPointF mOffset;
    private List<IndustrialDailyDataResponse.DataDTO> dataList = new ArrayList();
    private TextView tvContent;
    private Context context;
    /**
     * Kept between calls, so an x value outside the list shows the previous summary again.
     */
    private String valueMessage = "";

    public LineChartMarkerViewNew7(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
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
        if(index >= 0  && index < dataList.size() ){

            IndustrialDailyDataResponse.DataDTO data = dataList.get(index);

            String timeString = data.getMonitorTime();
            if(timeString.contains("(") && timeString.contains(")")){
                timeString = timeString.substring(0,timeString.indexOf("("));
            }

            // Starting a new string here drops the text built for the previously highlighted
            // point.
            valueMessage = timeString + "\n";
            List<IndustrialDailyDataResponse.DataDTO.ParamDataModelListDTO> list = data.getParamDataModelList();
            for (IndustrialDailyDataResponse.DataDTO.ParamDataModelListDTO item : list) {
                // For a time of 10:00 and one parameter A with value 1.2 and unit code U, the text
                // so far is "10:00\nA:1.2U\n"; an empty parameter list leaves just "10:00\n".
                valueMessage += item.getProbeName() + ":" + item.getParamValue() + item.getUnitCode()+"\n";
            }

        }
        if(!TextUtils.isEmpty(valueMessage)) {
            // Every line ends in a newline, so removing the single trailing one leaves no blank
            // last line, and "10:00\nA:1.2U\n" becomes "10:00\nA:1.2U".
            String indexValue = valueMessage.substring((valueMessage.length()-1));
            if ((indexValue).equals("\n")) {
                valueMessage = valueMessage.substring(0,valueMessage.length() -1);
            }
        }

        tvContent.setText(valueMessage);
        super.refreshContent(e, highlight);
    }

    public LineChartMarkerViewNew7(Context context, LineChart lineChart, int layoutResource, List<IndustrialDailyDataResponse.DataDTO> dataList) {
        super(context, layoutResource);
        this.context = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = dataList;
        setChartView(lineChart);
    }
}
