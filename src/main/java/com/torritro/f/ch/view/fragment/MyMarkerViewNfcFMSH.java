/*
 * Builds the text of the marker shown over a highlighted point on a line chart. The entry's x
 * value is used as an index into the list of logged readings, and the text is that reading's log
 * time and temperature plus the unit given at construction. The offsets place the marker centered
 * above the point, or wholly to its left for the right-side case.
 */
package com.torritro.f.ch.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.utils.MPPointF;

@SuppressLint("ViewConstructor")
public class MyMarkerViewNfcFMSH extends MarkerViewNew implements IMarker {

    private TextView tvContent;
    private final Context context;
    private final List<NfcFmshBean.NfcFmshData> dataList;
    private final String mUnit;

    /**
     * With this constructor the data list is null, so refreshContent never sets the text and only
     * passes the call on to the parent.
     */
    public MyMarkerViewNfcFMSH(Context context, @LayoutRes int layoutResource) {
        super(context, layoutResource);
        this.dataList = null;
        this.mUnit = null;
        this.context = context;

        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public MyMarkerViewNfcFMSH(Context context, LineChart lineChart, @LayoutRes int layoutResource, List<NfcFmshBean.NfcFmshData> dataList, String unit) {
        super(context, layoutResource);
        this.context = context;

        tvContent = (TextView) findViewById(R.id.tvContent);

        this.dataList = dataList;
        this.mUnit = unit;
        setChartView(lineChart);
    }

    /**
     * Built on the first getOffset call from the view's size at that moment and reused afterwards.
     */
    private MPPointF mOffset;

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        // Unlike getOffset this is recomputed on each call, shifting the marker its full width
        // left and its height up so its bottom-right corner sits on the point.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated to an index, so x = 3.7 reads item 3; an out-of-range index
        // leaves the previous text in place.
        int position = (int) e.getX();
        if (dataList != null && 0 <= position && position < dataList.size()) {
            NfcFmshBean.NfcFmshData dateBean = dataList.get(position);
            //数据当前时间

            String date = dateBean.getLogTime();
            StringBuilder stringBuilder = new StringBuilder();
            // Drops the first five characters, so a 19-character time keeps its last 14; strings
            // of five or fewer characters are shown unchanged.
            if (!TextUtils.isEmpty(date) && date.length() > 5) {
                date = date.substring(5, date.length());
            }
            //data值
            float value = dateBean.getTemp();
            //值不大于-100时显示NC
            if (value <= -100) {
                stringBuilder.append(date)
                        .append("\n")
                        .append(context.getString(R.string.logger_graph_temperature))
                        .append(": ")
                        .append("NC")
                        .append(mUnit);
            } else {
                stringBuilder.append(date)
                        .append("\n")
                        .append(context.getString(R.string.logger_graph_temperature))
                        .append(": ")
                        .append(value)
                        .append(mUnit);
            }
            tvContent.setText(stringBuilder.toString());
        }
        super.refreshContent(e, highlight);
    }
}
