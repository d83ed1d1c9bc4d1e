/*
 * Shows a two-channel logger record as two line charts, each with temperature on the left axis and
 * humidity on the right, plus min, average, max and MKT text for both channels, and then saves
 * both charts as PNG files. Setup runs in a fixed order: onCreateView binds the views and fills
 * the summary text, and a background thread takes the host activity's detail list. A
 * PREPARE_DATA_OK message back on the handler then builds the charts. Building ends by showing a
 * wait dialog and queuing SAVE_GRAPH_IMAGE one second later, whose handler writes each chart image
 * and records its path, or an empty string, in shared preferences.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ChartUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expects the host activity to be DataChartActivityNew, since the data thread casts getActivity()
 * to it.
 */
public class GraphFragmentNewDr230 extends BaseFragment {
    private LineChart chart;
    private LineChart chart2;
    private Typeface mTf;
    private FrameLayout fl_chart;
    private FrameLayout fl_chart2;
    /**
     * Replaced wholesale by PrepareDataThread with the activity's list; it starts empty, so
     * generateAllDataLineList yields empty chart data if it runs earlier.
     */
    private List<DataDetail> dataList = new ArrayList<>();

    /**
     * Message codes for mHandler; SAVE_GRAPH_IMAGE is also removed in onDestroyView so a pending
     * save does not run after the view is gone.
     */
    private static final int SAVE_GRAPH_IMAGE = 100;
    private static final int PREPARE_DATA_OK = 200;
    /**
     * Shown at the end of initChartView and dismissed either when the save message runs or when
     * the view is destroyed.
     */
    private CustomProgressDialog waitDialog;
    private LoggerStopData loggerStopData;

    private TextView tv_log_point;
    private TextView tv_logger_min;
    private TextView tv_logger_avg;
    private TextView tv_logger_max;
    private TextView tv_logger_mkt;

    private TextView tv_logger_min2;
    private TextView tv_logger_avg2;
    private TextView tv_logger_max2;
    private TextView tv_logger_mkt2;

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment, normally the main thread; both worker threads post here so that view
     * and chart work happens on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_GRAPH_IMAGE:
                    if (null != waitDialog && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    // Each key is written and committed after its own save attempt, so a reader
                    // finds either a full file path or an empty string for each chart.
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit();
                    // A width of 0 means the chart is not laid out yet, and createBitmap rejects a
                    // zero size, so the width check must come before saveToPath in this
                    // short-circuit condition. The check is on the chart while the captured view
                    // is its frame layout.
                    if (chart!=null && chart.getWidth()>0 && saveToPath(fl_chart, "chart_image", "/Chart")){
                        AppLogger.d("GraphFragmentNew","chart -> save success");
                        // The stored path is rebuilt here rather than returned by saveToPath, so
                        // it must keep matching the directory and file name passed to that call.
                        editor.putString("chart_path", getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Chart" + "/chart_image.png");
                        editor.commit();
                    }else{
                        AppLogger.d("GraphFragmentNew","chart -> save failed");
                        editor.putString("chart_path","");
                        editor.commit();
                    }

                    if (chart2!=null && chart2.getWidth()>0 && saveToPath(fl_chart2, "chart_image2", "/Chart")){
                        AppLogger.d("GraphFragmentNew","chart2 -> save success");
                        editor.putString("chart_path2",getActivity().getExternalFilesDir(null).getAbsolutePath() + "/Chart/" + "chart_image2.png");
                        editor.commit();
                    }else {
                        AppLogger.d("GraphFragmentNew","chart2 -> save failed");
                        editor.putString("chart_path2","");
                        editor.commit();
                    }
                    break;
                // Sent once the data list is in place; the loading indicator is cleared before the
                // charts are built from that list.
                case PREPARE_DATA_OK:
                    removeLoad();
                    initChartView();
                    break;
            }
        }
    };

    /**
     * Builds one LineData per chart: index 0 holds channel 1 temperature (left axis) and humidity
     * (right axis), index 1 holds channel 2. Each series is cut into runs of valid readings and
     * runs of error readings, and every run becomes its own LineDataSet, so a probe error shows as
     * a break in the line. X values are the record index i.
     */
    private List<LineData> generateAllDataLineList() {
        List<ILineDataSet> lineSets = new ArrayList<ILineDataSet>();
        List<ILineDataSet> lineSets2 = new ArrayList<ILineDataSet>();

        if (dataList!=null && dataList.size()>0){
            // Run number to run entries, one map per series; keys count up from 0 in the order the
            // runs start.
            Map<Integer,List<Entry>> ch1MapValues=new HashMap<>();
            Map<Integer,List<Entry>> ch2MapValues=new HashMap<>();

            Map<Integer,List<Entry>> ch3MapValues=new HashMap<>();
            Map<Integer,List<Entry>> ch4MapValues=new HashMap<>();

            int index1=0;
            List<Entry> values = new ArrayList<>();
            int index2=0;
            List<Entry> values2 = new ArrayList<>();

            int index3=0;
            List<Entry> values3 = new ArrayList<>();
            int index4=0;
            List<Entry> values4 = new ArrayList<>();

            // Example for channel 1 with probe-1 error flags 0,1,1,0 and temperatures 20 and 22 at
            // i=0 and i=3: i=0 starts run 0 with (0,20); i=1 finds a valid last point, stores run
            // 0 and starts (1,NaN); i=2 extends it; i=3 finds NaN last, stores run 1 and starts
            // (3,22); the final-record step stores run 2, giving three data sets.
            for (int i = 0; i< dataList.size(); i++) {
                DataDetail dataDetail = dataList.get(i);
                float temp=(float) dataDetail.getTemperature();
                float hum=(float) dataDetail.getHumidity();
                // An error reading becomes a NaN point; a new run begins only when the current run
                // ends in a valid value, so consecutive errors share one run.
                if (dataDetail.getErrorProbe1()>0){
                    if (values.size()>0 && !Float.isNaN(values.get(values.size()-1).getY())){
                        ch1MapValues.put(index1,values);
                        index1++;
                        values=new ArrayList<>();
                    }
                    values.add( new Entry( i, Float.NaN));
                }else {
                    if (values.size()>0 && Float.isNaN(values.get(values.size()-1).getY())){
                        ch1MapValues.put(index1,values);
                        index1++;
                        values=new ArrayList<>();
                    }
                    values.add( new Entry( i, temp));
                }

                // Channel 1 humidity takes its gaps from getErrorProbe2().
                if (dataDetail.getErrorProbe2()>0){
                    if (values2.size()>0 && !Float.isNaN(values2.get(values2.size()-1).getY())){
                        ch2MapValues.put(index2,values2);
                        index2++;
                        values2=new ArrayList<>();
                    }
                    values2.add(new Entry( i, Float.NaN));
                }else{
                    if (values2.size()>0 && Float.isNaN(values2.get(values2.size()-1).getY())){
                        ch2MapValues.put(index2,values2);
                        index2++;
                        values2=new ArrayList<>();
                    }
                    values2.add(new Entry( i, hum));
                }

                float temp2=(float) dataDetail.getTemperature2();
                float hum2=(float) dataDetail.getHumidity2();
                // Both channel 2 series use the same probe-2 error flag, so their temperature and
                // humidity runs split at the same indexes.
                if (dataDetail.getErrorProbe2()>0){
                    if (values3.size()>0 && !Float.isNaN(values3.get(values3.size()-1).getY())){
                        ch3MapValues.put(index3,values3);
                        index3++;
                        values3=new ArrayList<>();
                    }
                    values3.add(new Entry( i, Float.NaN));

                    if (values4.size()>0 && !Float.isNaN(values4.get(values4.size()-1).getY())){
                        ch4MapValues.put(index4,values4);
                        index4++;
                        values4=new ArrayList<>();
                    }
                    values4.add(new Entry( i, Float.NaN));
                }else {
                    if (values3.size()>0 && Float.isNaN(values3.get(values3.size()-1).getY())){
                        ch3MapValues.put(index3,values3);
                        index3++;
                        values3=new ArrayList<>();
                    }
                    values3.add(new Entry( i, temp2));

                    if (values4.size()>0 && Float.isNaN(values4.get(values4.size()-1).getY())){
                        ch4MapValues.put(index4,values4);
                        index4++;
                        values4=new ArrayList<>();
                    }
                    values4.add(new Entry( i, hum2));
                }

                // The open run of each series is stored only here, on the final record; without
                // this step the last run of every series would be left out.
                if (i==dataList.size()-1){
                    ch1MapValues.put(index1,values);
                    ch2MapValues.put(index2,values2);

                    ch3MapValues.put(index3,values3);
                    ch4MapValues.put(index4,values4);
                }
            }

            // loggerStopData is read only when the list has data; its unit is appended to the
            // temperature label, and every run of a series carries the same label.
            String label = getString(R.string.logger_graph_temperature) + " " + loggerStopData.getUnit();
            // Channel 1 temperature runs go on the left axis and its humidity runs on the right
            // axis, all into the first chart's set list; ChartUtil applies a shared style with one
            // color per measurement.
            for (Integer key:ch1MapValues.keySet()){
                LineDataSet line = new LineDataSet(ch1MapValues.get(key), label);
                line.setAxisDependency(YAxis.AxisDependency.LEFT);
                ChartUtil.setUpLineDataSet(line,0xFFFA8072);
                lineSets.add(line);
            }

            label = getString(R.string.prob_para_dap)+" "+ getString( R.string.humidity_unit);
            for (Integer key:ch2MapValues.keySet()){
                LineDataSet line = new LineDataSet(ch2MapValues.get(key), label);
                line.setAxisDependency(YAxis.AxisDependency.RIGHT);
                ChartUtil.setUpLineDataSet(line,0xFF47D247 );
                lineSets.add(line);
            }

            label = getString(R.string.logger_graph_temperature) + " " + loggerStopData.getUnit();
            // Same layout repeated for channel 2, filling the second chart's set list.
            for (Integer key:ch3MapValues.keySet()){
                LineDataSet line = new LineDataSet(ch3MapValues.get(key), label);
                line.setAxisDependency(YAxis.AxisDependency.LEFT);
                ChartUtil.setUpLineDataSet(line,0xFFFA8072);
                lineSets2.add(line);
            }

            label = getString(R.string.prob_para_dap)+" "+ getString( R.string.humidity_unit);
            for (Integer key:ch4MapValues.keySet()){
                LineDataSet line = new LineDataSet(ch4MapValues.get(key), label);
                line.setAxisDependency(YAxis.AxisDependency.RIGHT);
                ChartUtil.setUpLineDataSet(line,0xFF47D247 );
                lineSets2.add(line);
            }
        }

        // Always returns two entries, even with no data, so callers can index 0 and 1 without
        // checks.
        List<LineData> allDataList = new ArrayList<>();
        allDataList.add(new LineData(lineSets));
        allDataList.add(new LineData(lineSets2));//第二组图形数据
        return allDataList;
    }

    /**
     * Does no work of its own: it only queues SAVE_GRAPH_IMAGE a second later, so the capture
     * itself runs on the handler's thread after the chart data has been set.
     */
    public class SaveGraphImageThread extends Thread {
        @Override
        public void run() {
            mHandler.sendEmptyMessageDelayed(SAVE_GRAPH_IMAGE, 1000);
        }
    }

    /**
     * Passes the record through the arguments bundle, which onCreate reads back; a fragment keeps
     * its arguments across recreation.
     */
    public static GraphFragmentNewDr230 getInstance(LoggerStopData loggerStopData) {
        GraphFragmentNewDr230 fragment = new GraphFragmentNewDr230();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loggerStopData", loggerStopData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was not built through getInstance, since getArguments() then
        // returns null.
        loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_logger_graph_new_dr230, null);
        // initView also starts data loading, so the background thread begins before this view is
        // returned.
        initView(view);
        return view;
    }

    /**
     * Must run on the handler thread after dataList is set, since both the chart setup calls and
     * the series builder read it.
     */
    private void initChartView() {
        //第二组图形也用Chart
        ChartUtil.setUpChartView(getActivity(),chart, loggerStopData.getUnit(),dataList, LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType()),LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()),0);
        ChartUtil.setUpChartView(getActivity(),chart2,loggerStopData.getUnit(),dataList,LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(),loggerStopData.getProbeType()),LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()),1);

        // Limits are added after the chart setup calls and before setUpChartData; the limit
        // methods read the minimum and maximum of these LineData objects to size the axes.
        List<LineData> allDataList=generateAllDataLineList();
        //设置限值
        //高温限 存在且不包含--
        //第一组图形
        String highTempLimit = loggerStopData.getHigh1TempLimit();
        String lowTempLimit = loggerStopData.getLow1TempLimit();
        // A limit string containing "--" means no limit is set; any other value is converted with
        // the record's unit before a line is drawn.
        if (!highTempLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(highTempLimit, loggerStopData.getUnit());
            setUpLimit(limit, "", allDataList.get(0),chart);
        }
        //低温限 存在且不包含--
        if (!lowTempLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowTempLimit, loggerStopData.getUnit());
            setLowLimit(limit, "", allDataList.get(0),chart);
        }

        //高湿限 存在且不包含--
        String highHumLimit = loggerStopData.getHigh1HumLimit();
        String lowHumLimit = loggerStopData.getLow1HumLimit();

        if (!highHumLimit.contains("--")) {
            // Humidity limits are always converted with the "%RH" unit, independent of the
            // record's temperature unit.
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, "%RH");
            setHumUpLimit(limit, "", allDataList.get(0),chart);
        }

        //低湿限 存在且不包含--
        if (!lowHumLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, "%RH");
            setHumLowLimit(limit, "", allDataList.get(0),chart);
        }

        //设置图表数据
        ChartUtil.setUpChartData(chart, allDataList.get(0));

        //第二组图形
        String high2TempLimit = loggerStopData.getCh2TempUpperLimit();
        String low2TempLimit = loggerStopData.getCh2TempLowerLimit();

        if (!high2TempLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(high2TempLimit, loggerStopData.getUnit());
            setUpLimit(limit, "", allDataList.get(1),chart2);
        }
        if (!low2TempLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(low2TempLimit, loggerStopData.getUnit());
            setLowLimit(limit, "", allDataList.get(1),chart2);
        }

        //高湿限 存在且不包含--
        String high2HumLimit = loggerStopData.getCh2HumUpperLimit();
        String low2HumLimit = loggerStopData.getCh2HumLowerLimit();

        if (!high2HumLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(high2HumLimit, "%RH");
            setHumUpLimit(limit, "", allDataList.get(1),chart2);
        }

        //低湿限 存在且不包含--
        if (!low2HumLimit.contains("--")) {
            float limit = (float) ConfigAlarmLimitUtil.getDoubleAlarmLimit(low2HumLimit, "%RH");
            setHumLowLimit(limit, "", allDataList.get(1),chart2);
        }

        //设置图表数据
        ChartUtil.setUpChartData(chart2, allDataList.get(1));
        // The dialog stays up until SAVE_GRAPH_IMAGE runs or the view is destroyed; touches
        // outside it do not close it.
        waitDialog = CustomProgressDialog.createDialog(getActivity());
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
        new SaveGraphImageThread().start();//保存图形
    }

    /**
     * Reads the activity's dataDetails off the main thread and hands control back through
     * PREPARE_DATA_OK; the fragment then holds the same list object as the activity.
     */
    public class PrepareDataThread extends Thread {
        @Override
        public void run() {
            dataList = ((DataChartActivityNew) getActivity()).dataDetails;
            mHandler.sendEmptyMessage(PREPARE_DATA_OK);
        }
    }

    private void initData() {
        // Summary values are shown as stored in the record, with temperature and humidity joined
        // by a newline in one text view per statistic.
        tv_log_point.setText("(" + loggerStopData.getLoggerCount() + getString(R.string.logger_graph_data_points) + ")");
        tv_logger_min.setText(loggerStopData.getMinTemp() +"\n"+ loggerStopData.getMinHum());
        tv_logger_avg.setText(loggerStopData.getAvgTemp() +"\n"+ loggerStopData.getAvgHum());
        tv_logger_max.setText(loggerStopData.getMaxTemp() +"\n"+  loggerStopData.getMaxHum());

        tv_logger_min2.setText(loggerStopData.getMinTemp2() +"\n"+ loggerStopData.getMinHum2());
        tv_logger_avg2.setText(loggerStopData.getAvgTemp2() +"\n"+ loggerStopData.getAvgHum2());
        tv_logger_max2.setText(loggerStopData.getMaxTemp2() +"\n"+  loggerStopData.getMaxHum2());



        tv_logger_mkt.setText(loggerStopData.getMktTemp());
        tv_logger_mkt2.setText(loggerStopData.getMktTemp2());
        // Loading starts only after the summary text is set; the charts are filled later by the
        // PREPARE_DATA_OK message.
        addLoad();
        new PrepareDataThread().start();
    }

    private void initView(View view) {
        // The typeface is used for the limit line labels, so it must be loaded before any limit
        // method runs.
        mTf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        fl_chart = view.findViewById(R.id.fl_chart);
        fl_chart2 = view.findViewById(R.id.fl_chart2);
        chart = view.findViewById(R.id.chart);
        chart2 = view.findViewById(R.id.chart2);

        tv_log_point = view.findViewById(R.id.tv_log_point);
        tv_logger_min = view.findViewById(R.id.tv_logger_min);
        tv_logger_avg = view.findViewById(R.id.tv_logger_avg);
        tv_logger_max = view.findViewById(R.id.tv_logger_max);
        tv_logger_mkt = view.findViewById(R.id.tv_logger_mkt);

        tv_logger_min2 = view.findViewById(R.id.tv_logger_min2);
        tv_logger_avg2 = view.findViewById(R.id.tv_logger_avg2);
        tv_logger_max2 = view.findViewById(R.id.tv_logger_max2);
        tv_logger_mkt2 = view.findViewById(R.id.tv_logger_mkt2);


        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        // Drops a pending image save so it cannot capture views or write preferences after the
        // view is gone; the dialog is closed here because its normal dismissal lives in that
        // message.
        mHandler.removeMessages(SAVE_GRAPH_IMAGE);
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Draws the view into a bitmap of its current size. RGB_565 has no alpha, so the view's
     * background drawable, or plain white when it has none, is painted first to give a defined
     * backdrop. A view with zero width or height makes createBitmap throw.
     */
    public Bitmap getBitmap(View v) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(screenshot);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return screenshot;
    }

    /**
     * Writes the view as tName + ".png" under the app's external files directory plus path,
     * creating the directory when missing. Returns true only after the stream is closed; it
     * returns false when the external directory is unavailable or any write step throws, which is
     * only printed.
     */
    public boolean saveToPath(View view, String tName, String path) {
        Bitmap bitmap = getBitmap(view);
        File sdCard = getActivity().getExternalFilesDir(null);
        if (null != sdCard) {//存在SD卡
            String dirPath = sdCard.getPath() + path;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();//创建文件夹
            }
            try {
                FileOutputStream fos = new FileOutputStream(dir.getAbsolutePath() + "/" + tName + ".png");
                // PNG is lossless, so the quality argument 40 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 40, fos);
                fos.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;

    }


    /**
     * Adds a dashed low limit line to the chart's right (humidity) axis and sets the axis minimum
     * 10 below the smaller of the limit and the data's right-axis minimum, which the local max
     * holds. Example: limit 30 with data minimum 25 gives 15; data minimum 40 gives 20.
     */
    public void setHumLowLimit(float limit, String tip, LineData datas, LineChart chart) {
        YAxis leftAxis = chart.getAxisRight();
        LineData data = datas;
        float max = data.getYMin(YAxis.AxisDependency.RIGHT);
        LimitLine ll1 = new LimitLine(limit, tip);
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(20f, 15f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setLineColor(getResources().getColor(R.color.mediumblue));
        ll1.setTextSize(6f);
        ll1.setTypeface(mTf);
        leftAxis.addLimitLine(ll1);
        if (max < limit)
            leftAxis.setAxisMinimum(max - 10);
        else
            leftAxis.setAxisMinimum(limit - 10);
    }


    /**
     * Adds a dashed upper humidity limit on the right axis and sets the axis maximum 10 above the
     * larger of the limit and the data's right-axis maximum, held in min. Example: limit 80 with
     * data maximum 90 gives 100; data maximum 70 gives 90.
     */
    public void setHumUpLimit(float limit, String tip, LineData datas, LineChart chart) {
        YAxis leftAxis = chart.getAxisRight();
        LineData data = datas;
        float min = data.getYMax(YAxis.AxisDependency.RIGHT);
        LimitLine ll1 = new LimitLine(limit, tip);
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(20f, 15f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setLineColor(getResources().getColor(R.color.red));
        ll1.setTextSize(6f);
        ll1.setTypeface(mTf);
        leftAxis.addLimitLine(ll1);
        if (min > limit)
            leftAxis.setAxisMaximum(min + 10);
        else
            leftAxis.setAxisMaximum(limit + 10);
    }

    /**
     * Same as setHumLowLimit but on the left (temperature) axis: limit 2 with data minimum 5 gives
     * axis minimum -8, while data minimum -3 gives -13.
     */
    public void setLowLimit(float limit, String tip, LineData datas, LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        LineData data = datas;
        float max = data.getYMin(YAxis.AxisDependency.LEFT);
        LimitLine ll1 = new LimitLine(limit, tip);
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(20f, 15f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setLineColor(getResources().getColor(R.color.mediumblue));
        ll1.setTextSize(6f);
        ll1.setTypeface(mTf);
        leftAxis.addLimitLine(ll1);
        if (max < limit)
            leftAxis.setAxisMinimum(max - 10);
        else
            leftAxis.setAxisMinimum(limit - 10);


    }

    /**
     * Upper temperature limit on the left axis: limit 30 with data maximum 35 gives axis maximum
     * 45, while data maximum 25 gives 40. The margin of 10 is in the record's temperature unit.
     */
    public void setUpLimit(float limit, String tip, LineData datas, LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        LineData data = datas;
        float min = data.getYMax(YAxis.AxisDependency.LEFT);
        LimitLine ll1 = new LimitLine(limit, tip);
        ll1.setLineWidth(2f);
        ll1.enableDashedLine(20f, 15f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setLineColor(getResources().getColor(R.color.red));
        ll1.setTextSize(6f);
        ll1.setTypeface(mTf);
        leftAxis.addLimitLine(ll1);
        // An explicit maximum stops the chart from computing the top itself, so later data changes
        // will not widen this axis.
        if (min > limit)
            leftAxis.setAxisMaximum(min + 10);
        else
            leftAxis.setAxisMaximum(limit + 10);

    }
}
