package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleThermostat.BleThermostatDataBean;
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.fragment.MyMarkerView;
import com.torritro.f.ch.view.fragment.MyMarkerViewBleThermostat;
import com.torritro.f.ch.view.fragment.MyMarkerViewNfc;
import com.torritro.f.ch.view.fragment.MyMarkerViewNfcEliAlert;
import com.torritro.f.ch.view.fragment.MyMarkerViewNfcFMSH;
import com.torritro.f.ch.view.widget.CustomXAxisRenderer;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.Description;

/**
 * Static helpers that configure LineChart views. There is one setup method per record type
 * (DataDetail, BleThermostatDataBean, NFCAlertDataBean, NfcDataDetail, NfcFmshBean.NfcFmshData),
 * and each installs an x-axis label formatter that reads that type's time field. Every setup
 * method only logs an error when the chart is null.
 */
public class ChartUtil {

    /**
     * Tag for the AppLogger messages this class writes.
     */
    private static final String TAG = "ChartUtil";

    /**
     * setting data to the chart  with provided data
     *
     * @param chart
     * @param lineData
     */
    public static void setUpChartData(LineChart chart, LineData lineData) {
        // A null dataset only sets the placeholder text. Data the chart already holds is not
        // removed here, so a chart that must show empty has to be cleared before this call.
        if (lineData == null) {
            //if no data received  set the chart no data yet
            chart.setNoDataText("No data");
        } else {
            // The data is attached before invalidate and animateX, so the redraw and the 750 ms
            // x-direction animation run over the new entries.
            chart.setData(lineData);
            chart.resetTracking();
            // Invalidate the whole Chartview and draw its again
            chart.invalidate();
            // Animates the data changes with the time span
            chart.animateX(750);
        }


    }

    /**
     * set up the LineChart for showing data
     *
     * @param mChart
     */
    public static void setUpChartView(Context context, LineChart mChart, final String deviceId, final List<DataDetail> mDataDetailList, int resolution, boolean drawLeftLabels, int detName) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        
        // The font is loaded from assets before this null check, on every call. If the asset
        // cannot be found, Typeface.createFromAsset throws here even when the chart is null.
        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerView mv = new MyMarkerView(context, mChart, R.layout.layout_custom_marker_view, mDataDetailList,
                    deviceId, resolution, drawLeftLabels, detName);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            // This placeholder comes from the string resource, so it follows the app locale. The
            // thermostat and no-marker variants use the fixed text "No data" instead.
            mChart.setNoDataText(context.getString(R.string.tv_no_data));
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(false);


            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            //set the text size for xaxis
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            xAxis.setLabelCount(3, true);
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                // Labels are computed at draw time from the list this anonymous class captured,
                // not from a snapshot. Later changes to mDataDetailList show on the next redraw
                // without installing the formatter again. The list must not be null once the axis
                // is drawn.
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    // The cast truncates toward zero, so x = 2.7 reads entry 2 and x = -0.5 reads
                    // entry 0. Values of -1 or less, and indices at or past size(), give an empty
                    // label, which also covers an empty list.
                    if (index >= 0 && index < mDataDetailList.size()) {
                        time = mDataDetailList.get(index).getLogTime();
                        // Drops the first five characters of the time, so "abcdefgh" becomes
                        // "fgh". Strings of five characters or fewer, empty strings and null pass
                        // through unchanged.
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }

                    // Returns the trimmed time, an empty string for an index outside the list, or
                    // null when the stored time is null.
                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            //enable or digabled the typeface for the right axis;
            rightAxis.setTypeface(tf);
            //set the label count for right axis and set either force to draw all the label wihtout consider the chart view
            rightAxis.setLabelCount(10, false);
            //set the gird line true for draw the horizontal Line for drawking
            rightAxis.setDrawGridLines(true);
            //set the true if labels should  be drawn
            rightAxis.setDrawAxisLine(true);
            //set the text size of the los axis
            rightAxis.setXOffset(15f);
            //set granularity for the label
            rightAxis.setGranularity(0.1f);

            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the tyepface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(false);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(drawLeftLabels);
            //set  the text size fro the left axis
            leftAxis.setXOffset(15f);
            //set line granularity for the view
            leftAxis.setGranularity(0.1f);

            // The dark-mode flag is read from the application instance, not from the context
            // argument, and only once per call. After a theme change this method has to run again
            // to recolor the axes.
            boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if(darkModeStatus){
                xAxis.setTextColor(Color.WHITE);
                xAxis.setGridColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
                rightAxis.setTextColor(Color.WHITE);
                rightAxis.setGridColor(Color.WHITE);
            }else{
                xAxis.setTextColor(Color.BLACK);
                xAxis.setGridColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
                rightAxis.setTextColor(Color.BLACK);
                rightAxis.setGridColor(Color.BLACK);
            }
        } else {
            // Nothing else happens for a null chart apart from the font load above.
            AppLogger.e(TAG,"chart view is null ,please check");
        }
    }


    /**
     * set up the LineChart for showing data
     *
     * @param mChart
     */
    public static void setUpChartViewBleThermostat(Context context, LineChart mChart, final String deviceId, final List<BleThermostatDataBean> mDataDetailList, boolean drawLeftLabels) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        
        // As in the DataDetail variant, a null chart leads only to the error log at the end.
        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerViewBleThermostat mv = new MyMarkerViewBleThermostat(context, mChart, R.layout.layout_custom_marker_view, mDataDetailList,
                    deviceId, drawLeftLabels);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            // Fixed English placeholder, unlike the tv_no_data resource used by the other marker
            // variants.
            mChart.setNoDataText("No data");
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(true);


            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            //set the text size for xaxis
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            xAxis.setLabelCount(4, true);
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setAvoidFirstLastClipping(true);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    if (index >= 0 && index < mDataDetailList.size()) {
                        // Thermostat records expose getTime() rather than getLogTime(); the same
                        // five-character trim and index bounds apply.
                        time = mDataDetailList.get(index).getTime();
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }
                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            //enable or digabled the typeface for the right axis;
            rightAxis.setTypeface(tf);
            //set the label count for right axis and set either force to draw all the label wihtout consider the chart view
            rightAxis.setLabelCount(10, false);
            //set the gird line true for draw the horizontal Line for drawking
            rightAxis.setDrawGridLines(true);
            //set the true if labels should  be drawn
            rightAxis.setDrawAxisLine(true);
            //set the text size of the los axis
            rightAxis.setXOffset(10f);

            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the typeface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(false);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(drawLeftLabels);

            // Same dark-mode handling as the DataDetail variant, covering all three axes.
            boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if(darkModeStatus){
                xAxis.setTextColor(Color.WHITE);
                xAxis.setGridColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
                rightAxis.setTextColor(Color.WHITE);
                rightAxis.setGridColor(Color.WHITE);
            }else{
                xAxis.setTextColor(Color.BLACK);
                xAxis.setGridColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
                rightAxis.setTextColor(Color.BLACK);
                rightAxis.setGridColor(Color.BLACK);
            }
        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }

    }



    /**
     * eli alert
     * set up the LineChart for showing data
     *
     * @param mChart
     */



    /**
     * eli alert
     * set up the LineChart for showing data
     *
     * @param mChart
     */
    public static void setUpChartViewEliAlert(Context context, LineChart mChart, final String deviceId, final List<NFCAlertDataBean> mDataDetailList, int resolution) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        
        // Unlike most other setups, this one calls mDataDetailList.size() while setting up the x
        // axis. A null list therefore fails during this call, not at first draw.
        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerViewNfcEliAlert mv = new MyMarkerViewNfcEliAlert(context, mChart, R.layout.layout_custom_marker_view, mDataDetailList,
                    deviceId, resolution);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            mChart.setNoDataText(context.getString(R.string.tv_no_data));
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.LINE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.BLACK);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(true);
            
            // Adds 20 dp of space below the plotted area, under the bottom x-axis labels.
            mChart.setExtraBottomOffset(20);

            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);


            // The replacement renderer is built from the same x-axis object that the settings in
            // this method go to, plus the left axis transformer. X labels are therefore placed
            // with the left axis value-to-pixel mapping. Settings applied to xAxis after this line
            // still reach the renderer because it holds that same object.
            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), transformer));

            // Dash pattern of 15 units drawn, then 15 skipped, starting at phase 0.
            float[] dashPathEffectArray = new float[]{15, 15};
            xAxis.setGridDashedLine(new DashPathEffect(dashPathEffectArray, 0));

            //set the text size for xaxis
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            if (mDataDetailList.size() > 5) {
                // This call is made only for lists with more than 5 entries. With 5 or fewer, the
                // axis keeps whatever label count it already had.
                xAxis.setLabelCount(5, true);
            }
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);


            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    if (index >= 0 && index < mDataDetailList.size()) {
                        // Alert records expose getTime(); labels follow the same bounds and trim
                        // as the other formatters.
                        time = mDataDetailList.get(index).getTime();
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }
                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the tyepface for the left axis
            leftAxis.setTypeface(tf);

            leftAxis.setLabelCount(10, false);


            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);

            leftAxis.removeAllLimitLines();

            // These axis colors are always black here. This variant never reads the dark-mode
            // flag, and the right axis is not given these colors.
            xAxis.setTextColor(Color.BLACK);
            xAxis.setGridColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);

        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }
    }


    /**
     * set up the LineChart for showing data
     *
     * @param mChart
     */
    public static void setUpChartViewNoMarkView(Context context, LineChart mChart, final String deviceId, final List<DataDetail> mDataDetailList) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        
        // No marker view is created in this variant, and touch, drag and scaling are all switched
        // off below. The highlight settings are still applied.
        if (mChart != null) {
            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            mChart.setNoDataText("No data");
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //disable touch gestures
            mChart.setTouchEnabled(false);
            //disable draggable
            mChart.setDragEnabled(false);
            //disables scaling for the x and y axis
            mChart.setScaleEnabled(false);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(true);


            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();

            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            //set the text size for xaxis
            xAxis.setXOffset(5f);

            // The x-axis colors are fixed to black and do not follow dark mode. The left axis gets
            // the same treatment further down.
            xAxis.setTextColor(Color.BLACK);
            xAxis.setGridColor(Color.BLACK);


            //set the label count for drawing and force to draw all label
            if (mDataDetailList.size() > 3) {
                // As in the alert variant, this call happens only when the list holds more than 3
                // entries. Shorter lists keep the axis's existing label count.
                xAxis.setLabelCount(3, true);
            }
            xAxis.setAvoidFirstLastClipping(true);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    if (index >= 0 && index < mDataDetailList.size()) {
                        time = mDataDetailList.get(index).getLogTime();
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }
                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);

            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the typeface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(true);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(true);

            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);

        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }

    }



    /**
     * DR230FLT variant of the DataDetail setup. The marker also receives is3axis, and the right
     * axis is configured only when detName is 0.
     */
    public static void setUpDR230FLTChartView(Context context, LineChart mChart, final String deviceId, final List<DataDetail> mDataDetailList, int resolution, boolean drawLeftLabels, int detName,boolean is3axis) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");

        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerView mv = new MyMarkerView(context, mChart, R.layout.layout_custom_marker_view, mDataDetailList,
                    deviceId, resolution, drawLeftLabels, detName,is3axis);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            mChart.setNoDataText(context.getString(R.string.tv_no_data));
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_CENTER);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(false);


            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            //set the text size for xaxis
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            xAxis.setLabelCount(3, mDataDetailList.size() > 3);
            // In the label-count call just above, the boolean argument is true only when the list
            // holds more than 3 entries, so a list of 3 or fewer passes false.
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    if (index >= 0 && index < mDataDetailList.size()) {
                        // Reads the logTime field directly rather than through a getter; bounds
                        // and trim match the other formatters.
                        time = mDataDetailList.get(index).logTime;
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }

                    return time;
                }
            });

            // Read once and used both for the right axis inside the detName branch and for the x
            // and left axes further down.
            boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());

            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            // Only detName 0 gives the right axis its font, label count, text size, granularity
            // and dark-mode colors. Every other value takes the else branch instead.
            if(detName==0){
                //enable or digabled the typeface for the right axis;
                rightAxis.setTypeface(tf);
                //set the label count for right axis and set either force to draw all the label wihtout consider the chart view
                rightAxis.setLabelCount(10, false);
                //set the gird line true for draw the horizontal Line for drawking
                rightAxis.setDrawGridLines(true);
                //set the true if labels should  be drawn
                rightAxis.setDrawAxisLine(true);
                //set the text size of the los axis
                rightAxis.setXOffset(15f);
                //set granularity for the label
                rightAxis.setGranularity(0.1f);

                if(darkModeStatus){
                    rightAxis.setTextColor(Color.WHITE);
                    rightAxis.setGridColor(Color.WHITE);
                }else{
                    rightAxis.setTextColor(Color.BLACK);
                    rightAxis.setGridColor(Color.BLACK);
                }
            }else{
                rightAxis.setEnabled(false);
            }


            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the typeface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(false);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(drawLeftLabels);
            //set  the text size fro the left axis
            leftAxis.setXOffset(15f);
            //set line granularity for the view
            leftAxis.setGranularity(0.1f);

            
            // Only the x and left axes are recolored here; right-axis colors are handled inside
            // the detName branch above.
            if(darkModeStatus){
                xAxis.setTextColor(Color.WHITE);
                xAxis.setGridColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
            }else{
                xAxis.setTextColor(Color.BLACK);
                xAxis.setGridColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
            }
            
        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }
    }


    /**
     * setup the line dataset
     *
     * @param set
     */
    public static void setUpLineDataSet(LineDataSet set, int resolution) {
        // draw the line in linear mode
        set.setMode(LineDataSet.Mode.LINEAR);
        //set the boolean either value drawing for the line or not
        set.setHighlightEnabled(true);

        //set the line for dash
        set.enableDashedLine(10f, 0f, 0f);

        //set the highlighted to dasher line like dots
        set.enableDashedHighlightLine(10f, 0f, 0f);

        //set the color for the line
        set.setColor(resolution);

        //set the line  width for the line
        set.setLineWidth(2f);

        //set the Circle drawing to false
        set.setDrawValues(false);

        //set radius for the circle for the line
        set.setValueTextSize(9f);

        //Sets the color the circle fill
        set.setValueTextColor(resolution);

        //only a single entry gets a filled area and a circle hole
        if (set.getEntryCount() > 1) {
            set.setDrawCircleHole(false);
            set.setDrawCircles(false);
        } else {
            set.setDrawCircleHole(true);
            set.setDrawCircles(true);
        }

        //set the line lable for the hightlight
        set.setCircleRadius(3f);

        //set the intensity for drawing the Cubic line
        set.setCubicIntensity(0.2f);
    }

    /**
     * setup the line dataset
     *
     * @param set
     */
    public static void setupLineDataSet(LineDataSet set) {
        // draw the line in linear mode
        set.setMode(LineDataSet.Mode.LINEAR);
        //set the boolean either value drawing for the line or not
        set.setHighlightEnabled(true);

        // The same color value is given to the circle fill further down, so the two calls should
        // change together.
        set.setColors(0xFFFA8072);

        //set the line  width for the line
        set.setLineWidth(2f);

        //set the Circle drawing to false
        set.setDrawValues(false);

        //set radius for the circle for the line
        set.setValueTextSize(9f);

        //Sets the color the circle fill
        set.setValueTextColor(0xFFFA8072);

        //do not draw the circle hole
        set.setDrawCircles(false);

        //set the line lable for the hightlight
        set.setCircleRadius(3f);

        //if true, filled can be draw
        set.setDrawCircleHole(true);

        //set the intensity for drawing the Cubic line
        set.setCubicIntensity(0.2f);
    }


    /**
     * Builds one dataset of count entries at x = 0 to count - 1, with random y values in [3, count
     * + 3). For example, count 10 gives y from 3 up to just under 13, and count 0 gives an empty
     * dataset. Unlike the other helpers, this method is not static and needs a ChartUtil instance.
     */
    public LineData getLineData(int count, float range) {

        ArrayList dataSets = new ArrayList<>();
        ArrayList<Entry> values = new ArrayList<>();

        for (int index = 0; index < count; index++) {
            double val = (Math.random() * count) + 3;
            values.add(new Entry(index, (float) val));
        }

        // The label concatenates to "DataSet 1".
        LineDataSet d = new LineDataSet(values, "DataSet " + 1);
        d.setLineWidth(2.5f);
        d.setCircleRadius(4f);
        dataSets.add(d);

        LineData data = new LineData(dataSets);

        // set data
        return data;
    }


    /**
     * set up the LineChart for showing data nfc
     *
     * @param mChart
     */
    public static void setUpChartView(Context context, LineChart mChart, final String deviceId, final List<NfcDataDetail> mDataDetailList, String unit, int resolution) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");

        // This NFC overload is chosen by the NfcDataDetail element type. unit and resolution go
        // only to the marker.
        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerViewNfc mv = new MyMarkerViewNfc(context, mChart, R.layout.layout_custom_marker_view, mDataDetailList,
                    deviceId, unit, resolution);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            mChart.setNoDataText(context.getString(R.string.tv_no_data));
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(true);


            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            //set the text size for xaxis
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            if (mDataDetailList.size() > 3) {
                // This line is reached only when size() is above 3, so the second argument is
                // always true here. With 3 or fewer entries the call is skipped entirely.
                xAxis.setLabelCount(3, mDataDetailList.size() >= 3);
            }
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setAvoidFirstLastClipping(true);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    if (index >= 0 && index < mDataDetailList.size()) {
                        // NFC records use getLogTime(); labels follow the same bounds and trim as
                        // the other formatters.
                        time = mDataDetailList.get(index).getLogTime();
                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }

                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            rightAxis.setXOffset(10f);

            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the tyepface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(true);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(true);

            leftAxis.removeAllLimitLines();

            // Only the x and left axes are recolored for dark mode. The right axis keeps the
            // settings applied to it above.
            boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if(darkModeStatus){
                xAxis.setTextColor(Color.WHITE);
                xAxis.setGridColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
            }else{
                xAxis.setTextColor(Color.BLACK);
                xAxis.setGridColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
            }
        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }
    }


    /**
     * Overload for NfcFmshBean.NfcFmshData records. The marker receives only the list and
     * deviceId.
     */
    public static void setUpChartView(Context context, LineChart mChart, final String deviceId, final List<NfcFmshBean.NfcFmshData> mNfcFmshData) {
        //setting the typeface
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");

        if (mChart != null) {
            //enableing marker for show more details
            MyMarkerViewNfcFMSH mv = new MyMarkerViewNfcFMSH(context, mChart, R.layout.layout_custom_marker_view, mNfcFmshData,
                    deviceId);
            mChart.setMarkerView(mv);

            //set the border properties
            mChart.setDrawBorders(true);
            mChart.setBorderColor(Color.LTGRAY);

            //setting the backgroundcolor for the logchart
            mChart.setDrawGridBackground(true);

            mChart.setGridBackgroundColor(0xFFEEEE);

            Description description = new Description();
            description.setTextColor(0xFFEAEAEA);
            description.setText("");
            mChart.setContentDescription("Chart Data Content");
            mChart.setDescription(description);

            mChart.setNoDataText(context.getString(R.string.tv_no_data));
            // Invalidate the whole Chartview and draw its again
            mChart.invalidate();
            //enable touch gestures
            mChart.setTouchEnabled(true);
            //enable draggable
            mChart.setDragEnabled(true);
            //enables scaling for the x and y axis
            mChart.setScaleEnabled(true);
            //if set to true, pinch zoim is enable as well
            mChart.setPinchZoom(false);
            mChart.setEnabled(false);

            //if set to true,Enable or eabled the highlighting ov values.
            mChart.setHighlightPerDragEnabled(true);
            mChart.setHighlightPerTapEnabled(true);

            //setting view for the legend
            Legend legend = mChart.getLegend();
            //set the position for the legend in chart view
            legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
            //set the forms for shape of the legend
            legend.setForm(Legend.LegendForm.CIRCLE);
            //set the size of the legena forms or ship
            legend.setFormSize(6f);
            //set the text color
            legend.setTextColor(Color.RED);
            //enable or digabled the typeface for legend
            legend.setTypeface(tf);
            //enable or disable drawing the legend
            legend.setEnabled(true);


            // Adds 20 dp of space below the plotted area, as in the alert variant.
            mChart.setExtraBottomOffset(20);

            Transformer transformer = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), transformer));


            // One array feeds the dash effects of both the x axis and the left axis, so both use
            // the same 15/15 pattern with phase 0.
            float[] dashPathEffectArray = new float[]{15, 15};

            //get the view for the x axis
            XAxis xAxis = mChart.getXAxis();
            //set the position of the x axis
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //set either enabled the typeface for the XAxis
            xAxis.setTypeface(tf);
            //set the enable or digabled the grid lines for drawing
            xAxis.setDrawGridLines(true);
            //set the enable or digabled the label for drawing
            xAxis.setDrawAxisLine(true);
            xAxis.setGridDashedLine(new DashPathEffect(dashPathEffectArray, 0));
            xAxis.setXOffset(5f);
            //set the label count for drawing and force to draw all label
            if (mNfcFmshData.size() > 4) {
                // Called only when there are more than 4 records. With 4 or fewer, the axis keeps
                // its existing label count.
                xAxis.setLabelCount(4, true);
            }
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            //overwise the axis label the value for displaying
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    //if data is empty return x axis label blank
                    int index = (int) value;
                    // Indices outside the record list, including every index when the list is
                    // empty, produce an empty label.
                    if (index >= 0 && index < mNfcFmshData.size()) {

                        time = mNfcFmshData.get(index).getLogTime();

                        if (!TextUtils.isEmpty(time) && time.length() > 5) {
                            time = time.substring(5, time.length());
                        }
                    }

                    return time;
                }
            });


            //get the axis view for right
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


            //get the view for the left axis
            YAxis leftAxis = mChart.getAxisLeft();
            //set either enabled the typeface for the left axis
            leftAxis.setTypeface(tf);
            //set the label count for  axis
            leftAxis.setLabelCount(10, false);
            //classes if either of the grid Line dranwing
            leftAxis.setDrawGridLines(true);
            //set true if lable have to draw
            leftAxis.setDrawAxisLine(true);

            leftAxis.setGridDashedLine(new DashPathEffect(dashPathEffectArray, 0));

            leftAxis.removeAllLimitLines();

            // As in the NfcDataDetail overload, dark mode recolors only the x and left axes.
            boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if(darkModeStatus){
                xAxis.setTextColor(Color.WHITE);
                xAxis.setGridColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
            }else{
                xAxis.setTextColor(Color.BLACK);
                xAxis.setGridColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
            }

        } else {
            AppLogger.e(TAG,"chart view is null ,please check");
        }
    }

}
