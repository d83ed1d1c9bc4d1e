/*
 * Shows a line chart of one logger's recorded temperature and humidity (or second temperature)
 * readings, with summary values taken from the stop data passed in through the fragment arguments.
 * Readings are copied from the host activity on a background thread, and each stage reports back
 * through mHandler, which renders the chart on its own thread. For logger type "0xD00B" with more
 * than PREVIEW_CHART_POINTS_INK readings, a downsampled preview is drawn first and the full list
 * is drawn afterwards. Each initChartView call shows a progress dialog and, one second later,
 * saves the chart frame as a PNG and records its path in SharedPreferences.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ChartExportBitmapUtil;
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

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * 温湿度图表Fragment
 */
public class GraphFragmentNew extends BaseFragment {
    /**
     * Tag for every AppLogger call here; it is the runtime class's simple name, so a subclass logs
     * under its own name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * What codes mHandler switches on: SaveGraphImageThread posts this one with a 1000 ms delay,
     * PrepareDataThread posts PREPARE_DATA_OK and PrepareFullDataThread posts
     * PREPARE_FULL_DATA_OK.
     */
    private static final int SAVE_GRAPH_IMAGE = 100;

    private static final int PREPARE_DATA_OK = 200;
    private static final int PREPARE_FULL_DATA_OK = 300;
    /**
     * Used both as the size above which isInkLongRecord is true and as the sample count for
     * downsampleDataList; e.g. 12000 readings give step 2, indices 0..9998 (5000 entries), and
     * then index 11999 is appended, giving 5001.
     */
    private static final int PREVIEW_CHART_POINTS_INK = 5000; // INK长记录预览模式渲染的采样点上限

    /**
     * Frame that saveToPath captures as the exported image, so the PNG holds the whole frame
     * rather than only the chart view.
     */
    private FrameLayout flChart;
    private View ivHum;
    /**
     * Humidity legend, title and marker are hidden for single-probe loggers and relabelled for a
     * second temperature probe by setupHumidityAlarmLimits and showHumidityUIElements.
     */
    private TextView tvHumChartLegend;
    private TextView tvGraphHumTitle;
    private LineChart chart;
    private TextView tvLogPoint;
    private TextView tvLoggerMin;
    private TextView tvLoggerAvg;
    private TextView tvLoggerMax;
    private TextView tvLoggerMkt;

    /**
     * Typeface applied to every limit-line label; it is loaded in initView before any rendering
     * can start.
     */
    private Typeface mTf;

    private String protocolVersion;
    private LoggerStopData loggerStopData;

    /**
     * List that renderChart draws from; the background threads and the preview path replace it
     * with a new list rather than editing it.
     */
    private List<DataDetail> dataList = new ArrayList<>();

    // 长记录采样前的全量数据缓存（用于后台异步渲染）
    private List<DataDetail> mFullDataList;

    // 进度条
    private CustomProgressDialog waitDialog;

    /**
     * If there is no stop data or the fragment is detached, every view field stays null and no
     * loading thread starts, so no later stage runs.
     */
    private void initView(View view) {
        if (loggerStopData == null || getActivity() == null) {
            return;
        }
        mTf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");

        flChart = view.findViewById(R.id.fl_chart);
        ivHum = view.findViewById(R.id.v_hum);
        tvHumChartLegend = view.findViewById(R.id.tv_hum_chart_legend);
        tvGraphHumTitle = view.findViewById(R.id.tv_graph_hum_title);
        chart = view.findViewById(R.id.chart);

        tvLogPoint = view.findViewById(R.id.tv_log_point);
        tvLoggerMin = view.findViewById(R.id.tv_logger_min);
        tvLoggerAvg = view.findViewById(R.id.tv_logger_avg);
        tvLoggerMax = view.findViewById(R.id.tv_logger_max);
        tvLoggerMkt = view.findViewById(R.id.tv_logger_mkt);
        // For logger type "0xE001" the min/max values row is removed, and its title row is made
        // invisible, which still keeps its space in the layout.
        if ("0xE001".equals(loggerStopData.getLoggerType())) {
            view.findViewById(R.id.ll_min_max).setVisibility(View.GONE);
            view.findViewById(R.id.ll_min_max_title).setVisibility(View.INVISIBLE);
        }

        // initData writes to the TextViews bound above, so it must run after them.
        initData();
    }

    /**
     * Summary values are the preformatted strings from the stop data, not values computed from the
     * readings; the chart itself is drawn only after the loading thread reports back.
     */
    private void initData() {

        // Shows the logged count in brackets, e.g. "(1200" followed by the localized points text
        // and ")".
        tvLogPoint.setText("(" + loggerStopData.getLoggerCount() + getString(R.string.logger_graph_data_points) + ")");

        tvLoggerMkt.setText(loggerStopData.getMktTemp());
        // With more than one probe, each summary cell shows two lines, temperature then the second
        // probe; the MKT cell gains a second temperature line only when the second probe is not
        // humidity.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            tvLoggerMin.setText(loggerStopData.getMinTemp() + "\n" + loggerStopData.getMinHum());
            tvLoggerAvg.setText(loggerStopData.getAvgTemp() + "\n" + loggerStopData.getAvgHum());
            tvLoggerMax.setText(loggerStopData.getMaxTemp() + "\n" + loggerStopData.getMaxHum());
            if (!LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                tvLoggerMkt.setText(loggerStopData.getMktTemp() + "\n" + loggerStopData.getMktTemp2());
            }
        } else {
            tvLoggerMin.setText(loggerStopData.getMinTemp());
            tvLoggerAvg.setText(loggerStopData.getAvgTemp());
            tvLoggerMax.setText(loggerStopData.getMaxTemp());
        }

        // 在加载线程前显示 LoadingDialog
        addLoad();

        // 异步获取图表数据（避免在主线程解析耗时数据）
        new PrepareDataThread().start();
    }

    /**
     * 初始化图表视图（渲染图表 → 创建进度条 → 延时保存位图）
     */
    private void initChartView() {
        // Draws whatever dataList holds at this moment, then schedules a save; it runs once on the
        // direct path and once after the full-data swap, and when the fragment is detached it
        // draws but schedules no save.
        renderChart();

        if (getActivity() == null) {
            AppLogger.w(LOG_TAG, "getActivity is null, cannot create dialog for saving chart");
            return;
        }

        // Outside touches do not close the dialog, so it stays until the SAVE_GRAPH_IMAGE case
        // dismisses it.
        waitDialog = CustomProgressDialog.createDialog(getActivity());
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();

        // Thread only posts SAVE_GRAPH_IMAGE with a one-second delay, so the capture runs on
        // mHandler's thread after the chart has been invalidated above.
        new SaveGraphImageThread().start();
    }

    /**
     * 生成图表位图
     */
    public static Bitmap getBitmap(View view) {
        // May return null; saveToPath treats that as a failed save.
        return ChartExportBitmapUtil.capture(view);
    }

    /**
     * Stop data travels as a Serializable under the "loggerStopData" key, which onCreate reads
     * back.
     */
    public static GraphFragmentNew getInstance(LoggerStopData loggerStopData) {
        GraphFragmentNew fragment = new GraphFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable("loggerStopData", loggerStopData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments loggerStopData stays null, and initView then returns without binding
        // views.
        if (getArguments() != null) {
            loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");
        }

        if (loggerStopData != null) {
            protocolVersion = loggerStopData.getProtocolVersion();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and data loading starts here, before the inflated view is handed back to
        // the framework.
        View view = inflater.inflate(R.layout.fragment_logger_graph_new, null);
        initView(view);
        return view;
    }

    /**
     * 保存位图到本地
     */
    public boolean saveToPath(String name, String _path) {
        // Writes the captured frame to external-files-dir + _path + "/" + name + ".png"; _path is
        // appended as-is, so it needs a leading slash, e.g. "/Chart" gives
        // .../Chart/chart_image.png. Returns false on a null bitmap, a detached fragment, no
        // external directory or a write exception.
        File file = null;
        Bitmap bit = GraphFragmentNew.getBitmap(flChart);
        if (bit == null) {
            AppLogger.w(LOG_TAG, "getBitmap returned null, cannot save chart image");
            return false;
        }
        File filedir = null;
        if (getActivity() != null)
            filedir = getActivity().getExternalFilesDir(null);
        if (filedir != null) {
            file = new File(filedir.getPath() + _path);
            // Directory chain is created if absent; a failure here surfaces as an exception when
            // the stream is opened.
            if (!file.exists()) file.mkdirs();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file.getAbsolutePath() + "/" + name + ".png");
                // Android's PNG encoding is lossless and ignores the quality argument.
                bit.compress(Bitmap.CompressFormat.PNG, 40, fos);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                // Stream is closed on both the success and the exception path, including after
                // return false.
                try {
                    if (fos != null)
                        fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment; every case below runs there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SAVE_GRAPH_IMAGE: {
                    // Dialog is dismissed before the attachment check, so it closes even when the
                    // save is skipped.
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    if (getActivity() == null) {
                        AppLogger.w(LOG_TAG, "Fragment not attached, skip saving");
                        break;
                    }
                    SharedPreferences app_data = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = app_data.edit();
                    // Short-circuits: a missing chart or one with zero width is never captured and
                    // counts as a failed save.
                    boolean isSaveChart = chart != null && chart.getWidth() > 0 && saveToPath("chart_image", "/Chart");
                    if (isSaveChart) {
                        AppLogger.d(LOG_TAG, "chart -> save success");
                        File fileDir = getActivity().getExternalFilesDir(null);
                        if (fileDir != null) {
                            // Path is rebuilt to match what saveToPath("chart_image", "/Chart")
                            // wrote.
                            editor.putString("chart_path", fileDir.getAbsolutePath() + "/Chart/chart_image.png");
                        } else {
                            editor.putString("chart_path", "");
                        }
                    } else {
                        AppLogger.d(LOG_TAG, "chart -> save failed");
                        // An empty string overwrites any path kept from an earlier successful
                        // save.
                        editor.putString("chart_path", "");
                    }
                    // commit writes synchronously on this thread before the case ends.
                    editor.commit();
                    break;
                }
                case PREPARE_DATA_OK: {
                    removeLoad(); // 关闭 LoadingDialog

                    // 检测 INK 长记录场景：数据量超过上限则采样预览 + 后台加载全量数据
                    if (isInkLongRecord()) {
                        // 保存采样前的全量数据
                        mFullDataList = new ArrayList<>(dataList);
                        // dataList is copied into mFullDataList above before this replaces it with
                        // a new sampled list. The preview is only rendered, not saved; the save is
                        // scheduled later through PREPARE_FULL_DATA_OK and initChartView.
                        dataList = downsampleDataList(dataList, PREVIEW_CHART_POINTS_INK);

                        // 渲染采样后的预览数据
                        renderChart();

                        // 后台切换到全量数据
                        new PrepareFullDataThread().start();
                    } else {
                        // 直接渲染图表并保存位图
                        initChartView();
                    }
                    break;
                }
                // Re-renders with the full list, which clears the preview, and schedules the image
                // save; skipped when detached.
                case PREPARE_FULL_DATA_OK: {
                    if (getActivity() == null) {
                        break;
                    }
                    // 用全量数据重新渲染图表（会覆盖之前采样数据的渲染）
                    initChartView();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 检测是否为 INK 长记录场景
     */
    private boolean isInkLongRecord() {
        // e.g. type "0xD00B" with 5000 readings gives false and with 5001 gives true; any other
        // type is always false.
        return loggerStopData != null
                && "0xD00B".equals(loggerStopData.getLoggerType())
                && dataList != null
                && dataList.size() > PREVIEW_CHART_POINTS_INK;
    }

    /**
     * 预览下采样
     */
    private List<DataDetail> downsampleDataList(List<DataDetail> list, int maxPoints) {
        // Always returns a new list, so the caller may keep or change it without touching the
        // input.
        if (list == null) return new ArrayList<>();
        if (list.size() <= maxPoints) return new ArrayList<>(list);

        List<DataDetail> result = new ArrayList<>(maxPoints + 1);
        // Integer division floors the step, e.g. 12000 / 5000 = 2, so every second reading is kept
        // until maxPoints entries are taken.
        int step = list.size() / maxPoints;
        if (step < 1) step = 1;
        for (int i = 0; i < list.size(); i += step) {
            result.add(list.get(i));
            if (result.size() >= maxPoints) break;
        }
        // 保证包含最后一条数据，以包含最新数据
        DataDetail last = list.get(list.size() - 1);
        // Reference comparison is enough because the sampled entries are the same objects as those
        // in the source list; the last reading is appended only if sampling did not already take
        // it.
        if (result.isEmpty() || result.get(result.size() - 1) != last) {
            result.add(last);
        }
        AppLogger.i(LOG_TAG, "downsampleDataList for INK: " + list.size() + " -> " + result.size());
        return result;
    }

    /**
     * 渲染图表
     */
    private void renderChart() {
        // Order matters: the line data must exist before the alarm-limit setup, which reads its
        // min and max to size the axes, and both run before the data is applied and the chart
        // redrawn.
        chart.clear();

        // 计算探头数量和类型
        int probeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
        boolean isHumidityProbe = LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType());

        // 设置图表视图样式
        ChartUtil.setUpChartView(getActivity(), chart, loggerStopData.getUnit(), dataList, probeNum, isHumidityProbe, 0);

        // 生成图表数据（温度 + 湿度两条线）
        LineData data = generateAllDataLine();

        // 设置报警限值
        setupTemperatureAlarmLimits(data);
        setupHumidityAlarmLimits(data);

        // 应用图表数据
        ChartUtil.setUpChartData(chart, data);
        chart.invalidate();
    }

    /**
     * 生成图表折线数据
     */
    private LineData generateAllDataLine() {
        // Returns an empty LineData when there are no readings or no stop data.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        if (dataList == null || dataList.isEmpty() || loggerStopData == null) {
            return new LineData(dataSets);
        }

        // Each map goes from a segment number to one run of entries; a segment ends wherever a
        // reading's validity changes, so invalid stretches split the line into separate data sets.
        Map<Integer, ArrayList<Entry>> sets1 = new HashMap<>(), sets2 = new HashMap<>();
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            // 双探头：温度 + 湿度/第二温度
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();

            int setIndex1 = 0, setIndex2 = 0;

            for (int i = 0, n = dataList.size(); i < n; i++) {
                DataDetail detailData = dataList.get(i);
                float temp = (float) detailData.getTemperature();
                // Temperature is invalid when probe 1's error flag is positive.
                setIndex1 = processProbeData(values1, sets1, setIndex1, i, temp, detailData.getErrorProbe1() > 0);

                float humi = (float) detailData.getHumidity();
                // Second-probe reading is invalid when its error flag is positive or its value is
                // 400 or more, e.g. 400.0 becomes NaN.
                setIndex2 = processProbeData(values2, sets2, setIndex2, i, humi, detailData.getErrorProbe2() > 0 || humi >= 400);
            }

            // Last open run is stored here by the caller; unlike a run closed inside
            // processProbeData, it is stored even if every entry in it is NaN.
            if (!values1.isEmpty())
                sets1.put(setIndex1, values1);
            if (!values2.isEmpty())
                sets2.put(setIndex2, values2);

            // 添加温度数据集
            String tempLabel = getString(R.string.logger_graph_temperature) + " " + loggerStopData.getUnit();
            // Temperature segments go on the left axis.
            createLineDataSets(dataSets, sets1, tempLabel, YAxis.AxisDependency.LEFT, getResources().getColor(R.color.salmon));

            // 添加湿度/第二温度数据集
            if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                String humLabel = getString(R.string.prob_para_dap) + " " + getString(R.string.humidity_unit);
                createLineDataSets(dataSets, sets2, humLabel, YAxis.AxisDependency.RIGHT, 0xFF47D247);
            } else {
                String temp2Label = getString(R.string.logger_graph_temperature) + " " + loggerStopData.getUnit();
                createLineDataSets(dataSets, sets2, temp2Label, YAxis.AxisDependency.LEFT, 0xFF47D247);
                chart.getAxisRight().setDrawZeroLine(false);
            }
        } else {
            // 单探头：仅温度
            ArrayList<Entry> values = new ArrayList<>();
            int setIndex = 0;

            for (int i = 0, n = dataList.size(); i < n; i++) {
                DataDetail detailData = dataList.get(i);
                float temp = (float) detailData.getTemperature();
                setIndex = processProbeData(values, sets1, setIndex, i, temp, detailData.getErrorProbe1() > 0);
            }

            if (!values.isEmpty())
                sets1.put(setIndex, values);
            String tempLabel = getString(R.string.logger_graph_temperature) + " " + loggerStopData.getUnit();
            createLineDataSets(dataSets, sets1, tempLabel, YAxis.AxisDependency.LEFT, 0xFFFA8072);
            chart.getAxisRight().setDrawZeroLine(false);
        }

        return new LineData(dataSets);
    }

    /**
     * 处理探头数据
     *
     * @param values    当前集合
     * @param sets      所有集合
     * @param setIndex  集合索引
     * @param index     数据索引
     * @param value     数据值
     * @param isInvalid 是否无效数据
     * @return 集合索引
     */
    private int processProbeData(ArrayList<Entry> values, Map<Integer, ArrayList<Entry>> sets, int setIndex, int index, float value, boolean isInvalid) {
        // Adds one entry at x = index, using NaN for invalid readings. When validity flips from
        // the previous entry, the current run is stored under setIndex only if it holds a real
        // value, setIndex then advances and the run restarts. e.g. valid, valid, invalid, invalid,
        // valid stores readings 0-1 as segment 0, drops the NaN run 2-3, and returns 1 with
        // reading 4 open.
        if (values.isEmpty()) {
            values.add(new Entry(index, isInvalid ? Float.NaN : value));
            return setIndex;
        }
        boolean lastIsNaN = Float.isNaN(values.get(values.size() - 1).getY());
        if ((isInvalid && !lastIsNaN) || (!isInvalid && lastIsNaN)) {
            boolean hasEnabled = false;
            for (Entry entry : values) {
                if (!Float.isNaN(entry.getY())) {
                    hasEnabled = true;
                    break;
                }
            }
            if (hasEnabled) {
                // Copied because values is cleared on the next line.
                sets.put(setIndex, new ArrayList<>(values));
                setIndex++;
            }
            values.clear();
        }
        values.add(new Entry(index, isInvalid ? Float.NaN : value));
        return setIndex;
    }

    /**
     * 创建折线数据集
     */
    private void createLineDataSets(ArrayList<ILineDataSet> dataSets, Map<Integer, ArrayList<Entry>> sets, String label, YAxis.AxisDependency axisDependency, int color) {
        // One LineDataSet per segment, all with the same label, axis and colour.
        for (Integer key : sets.keySet()) {
            LineDataSet set = new LineDataSet(sets.get(key), label);
            set.setAxisDependency(axisDependency);
            ChartUtil.setUpLineDataSet(set, color);
            dataSets.add(set);
        }
    }

    /**
     * 设置温度报警限值
     */
    private void setupTemperatureAlarmLimits(LineData data) {
        // Alarm type is matched against localized strings. Multiple alarms draw high levels 3, 2,
        // 1 and low levels 2, 1, with levels 3 and high/low 2 skipped when the logger type is
        // "0xE001" or null. Single alarms draw level 1 only. With neither, the left axis is padded
        // by 10 around the data, e.g. readings 2..8 give an axis of -8..18.
        String alarmType = loggerStopData.getAlarmType();
        if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
            // 多级告警
            String loggerType = loggerStopData.getLoggerType();
            if (loggerType != null && !loggerType.equals("0xE001")) {
                setupTemperatureLimit(data, loggerStopData.getHigh3TempLimit(), true, 3);
                setupTemperatureLimit(data, loggerStopData.getHigh2TempLimit(), true, 2);
                setupTemperatureLimit(data, loggerStopData.getLow2TempLimit(), false, 2);
            }
            setupTemperatureLimit(data, loggerStopData.getHigh1TempLimit(), true, 1);
            setupTemperatureLimit(data, loggerStopData.getLow1TempLimit(), false, 1);
        } else if (getString(R.string.logger_single_alarm).equals(alarmType)) {
            // 单级告警
            setupTemperatureLimit(data, loggerStopData.getHigh1TempLimit(), true, 1);
            setupTemperatureLimit(data, loggerStopData.getLow1TempLimit(), false, 1);
        } else {
            // 无告警：设置Y轴范围
            AxisBase leftAxis = chart.getAxisLeft();
            // Checking data set 0 only guards against empty data; the range is taken from every
            // left-axis set.
            if (data != null && data.getDataSetCount() > 0) {
                ILineDataSet mainDataSet = (ILineDataSet) data.getDataSetByIndex(0);
                if (mainDataSet != null) {
                    float dataMax = getSafeMaxY(data, YAxis.AxisDependency.LEFT);
                    float dataMin = getSafeMinY(data, YAxis.AxisDependency.LEFT);
                    leftAxis.setAxisMaximum(dataMax + 10f);
                    leftAxis.setAxisMinimum(dataMin - 10f);
                }
            }
        }
    }

    /**
     * 设置单个温度限值
     */
    private void setupTemperatureLimit(LineData data, String limit, boolean isUpper, int level) {
        // A limit containing "--" counts as not set. The label is empty, so the limit lines carry
        // no text.
        if (limit != null && !limit.contains("--")) {
            double limitValue = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limit, loggerStopData.getUnit());
            String label = "";
            if (isUpper) {
                setUpLimit((float) limitValue, label, data, chart);
            } else {
                setLowLimit((float) limitValue, label, data, chart);
            }
        }
    }

    /**
     * 设置湿度报警限值
     */
    private void setupHumidityAlarmLimits(LineData data) {
        // Only level-1 limits are drawn for the second probe, for both single and multiple alarm
        // types. Single-probe loggers hide the humidity title, marker and legend instead.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            showHumidityUIElements();
            String hum1State = loggerStopData.getAlarmType();
            // A humidity limit is converted with "%RH" and drawn on the right axis; a
            // second-temperature limit uses the logger unit and goes on the left axis.
            if (getString(R.string.logger_multiple_alarm).equals(hum1State) || getString(R.string.logger_single_alarm).equals(hum1State)) {
                setupHumidityLimit(data, loggerStopData.getHigh1HumLimit(), true);
                setupHumidityLimit(data, loggerStopData.getLow1HumLimit(), false);
            } else {
                // 无告警：设置右轴范围
                AxisBase rightAxis = chart.getAxisRight();
                // Needs at least two data sets, but the range is then taken from all right-axis
                // sets.
                if (data != null && data.getDataSetCount() > 1) {
                    ILineDataSet secondDataSet = (ILineDataSet) data.getDataSetByIndex(1);
                    if (secondDataSet != null) {
                        float dataMax = getSafeMaxY(data, YAxis.AxisDependency.RIGHT);
                        float dataMin = getSafeMinY(data, YAxis.AxisDependency.RIGHT);
                        rightAxis.setAxisMaximum(dataMax + 10f);
                        rightAxis.setAxisMinimum(dataMin - 10f);
                    }
                }
            }
        } else {
            tvGraphHumTitle.setVisibility(View.GONE);
            ivHum.setVisibility(View.GONE);
            tvHumChartLegend.setVisibility(View.GONE);
        }
    }

    /**
     * 显示湿度相关UI元素
     */
    private void showHumidityUIElements() {
        // Humidity probes show "prob_para_dap" as the legend with a visible title; a second
        // temperature probe shows "prob_para_tem" and keeps the title's space but hides it.
        tvGraphHumTitle.setVisibility(View.VISIBLE);
        if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
            tvHumChartLegend.setText(getString(R.string.prob_para_dap));
            tvGraphHumTitle.setVisibility(View.VISIBLE);
        } else {
            tvHumChartLegend.setText(getString(R.string.prob_para_tem));
            tvGraphHumTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置单个湿度限值
     */
    private void setupHumidityLimit(LineData data, String limit, boolean isUpper) {
        if (limit != null && !limit.contains("--")) {
            double limitValue = LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())
                    ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(limit, "%RH")
                    : ConfigAlarmLimitUtil.getDoubleAlarmLimit(limit, loggerStopData.getUnit());
            String label = "";
            if (isUpper) {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    setHumUpLimit((float) limitValue, label, data, chart);
                } else {
                    setUpLimit((float) limitValue, label, data, chart);
                }
            } else {
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    setHumLowLimit((float) limitValue, label, data, chart);
                } else {
                    setLowLimit((float) limitValue, label, data, chart);
                }
            }
        }
    }

    /**
     * 安全获取最大Y值
     */
    private float getSafeMaxY(LineData data, YAxis.AxisDependency axis) {
        // Skips NaN entries, which mark invalid readings, and infinite entries; returns 0 when
        // data is null or no axis entry has a usable value, detected by the max still being the
        // sentinel.
        if (data == null) return 0f;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet dataSet = (ILineDataSet) data.getDataSetByIndex(i);
            if (dataSet != null && dataSet.getAxisDependency() == axis) {
                for (int j = 0; j < dataSet.getEntryCount(); j++) {
                    Entry entry = dataSet.getEntryForIndex(j);
                    if (entry != null && !Float.isNaN(entry.getY()) && !Float.isInfinite(entry.getY())) {
                        if (entry.getY() > max) max = entry.getY();
                    }
                }
            }
        }
        return max != -Float.MAX_VALUE ? max : 0f;
    }

    /**
     * 安全获取最小Y值
     */
    private float getSafeMinY(LineData data, YAxis.AxisDependency axis) {
        // Same scan as getSafeMaxY with the opposite comparison; returns 0 when nothing usable is
        // found.
        if (data == null) return 0f;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet dataSet = (ILineDataSet) data.getDataSetByIndex(i);
            if (dataSet != null && dataSet.getAxisDependency() == axis) {
                for (int j = 0; j < dataSet.getEntryCount(); j++) {
                    Entry entry = dataSet.getEntryForIndex(j);
                    if (entry != null && !Float.isNaN(entry.getY()) && !Float.isInfinite(entry.getY())) {
                        if (entry.getY() < min) min = entry.getY();
                    }
                }
            }
        }
        return min != Float.MAX_VALUE ? min : 0f;
    }

    // 限值线设置方法：添加限值线并扩展坐标轴范围
    public void setHumLowLimit(float low, String limitString, LineData data, LineChart chart) {
        // New axis minimum is the lower of the right-axis data minimum and the limit, minus 10% of
        // its magnitude, e.g. data 30 and limit 20 give 18, and -5 gives -5.5; a minimum of 0 gets
        // no padding.
        AxisBase rightAxis = chart.getAxisRight();
        float minY = getSafeMinY(data, YAxis.AxisDependency.RIGHT);
        LimitLine lowLimitLine = new LimitLine(low, limitString);
        lowLimitLine.setLineWidth(2f);
        lowLimitLine.enableDashedLine(20f, 15f, 0f);
        lowLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowLimitLine.setTextColor(getResources().getColor(R.color.mediumblue));
        lowLimitLine.setTextSize(6f);
        lowLimitLine.setTypeface(mTf);
        rightAxis.addLimitLine(lowLimitLine);
        minY = Math.min(minY, low);
        rightAxis.setAxisMinimum(minY - Math.abs((minY) * 0.1f));
    }

    public void setHumUpLimit(float high, String limitString, LineData data, LineChart chart) {
        // New axis maximum is the higher of the data maximum and the limit plus 10% of its
        // magnitude, e.g. data 60 and limit 80 give 88.
        AxisBase rightAxis = chart.getAxisRight();
        float maxY = getSafeMaxY(data, YAxis.AxisDependency.RIGHT);
        LimitLine upLimitLine = new LimitLine(high, limitString);
        upLimitLine.setLineWidth(2f);
        upLimitLine.enableDashedLine(20f, 15f, 0f);
        upLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upLimitLine.setTextColor(getResources().getColor(R.color.red));
        upLimitLine.setTextSize(6f);
        upLimitLine.setTypeface(mTf);
        rightAxis.addLimitLine(upLimitLine);
        maxY = Math.max(maxY, high);
        rightAxis.setAxisMaximum(maxY + Math.abs(maxY * 0.1f));
    }

    public void setLowLimit(float low, String limitString, LineData data, LineChart chart) {
        // Same as setHumLowLimit on the left axis, e.g. data minimum -15 and limit -20 give -22; a
        // second temperature probe's low limits also land here.
        AxisBase leftAxis = chart.getAxisLeft();
        float minY = getSafeMinY(data, YAxis.AxisDependency.LEFT);
        LimitLine lowLimitLine = new LimitLine(low, limitString);
        lowLimitLine.setLineWidth(2f);
        lowLimitLine.enableDashedLine(20f, 15f, 0f);
        lowLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lowLimitLine.setTextColor(getResources().getColor(R.color.mediumblue));
        lowLimitLine.setTextSize(6f);
        lowLimitLine.setTypeface(mTf);
        leftAxis.addLimitLine(lowLimitLine);
        minY = Math.min(minY, low);
        leftAxis.setAxisMinimum(minY - Math.abs(minY * 0.1f));
    }

    public void setUpLimit(float high, String limitString, LineData data, LineChart chart) {
        // Same as setHumUpLimit on the left axis, e.g. data maximum 8 and limit 10 give 11; each
        // call replaces the maximum set by the previous one, so the last limit drawn decides the
        // final value.
        AxisBase leftAxis = chart.getAxisLeft();
        float maxY = getSafeMaxY(data, YAxis.AxisDependency.LEFT);
        LimitLine upLimitLine = new LimitLine(high, limitString);
        upLimitLine.setLineWidth(2f);
        upLimitLine.enableDashedLine(20f, 15f, 0f);
        upLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        upLimitLine.setTextColor(getResources().getColor(R.color.red));
        upLimitLine.setTextSize(6f);
        upLimitLine.setTypeface(mTf);
        leftAxis.addLimitLine(upLimitLine);
        maxY = Math.max(maxY, high);
        leftAxis.setAxisMaximum(maxY + Math.abs(maxY * 0.1f));
    }

    /**
     * 数据加载线程（获取完整数据，不预先采样）
     */
    public class PrepareDataThread extends Thread {
        @Override
        public void run() {
            // Host is cast to DataChartActivityNew and its dataDetails is copied into a new list,
            // so later changes to the activity's list do not reach the chart. When detached,
            // nothing is posted.
            if (getActivity() != null) {
                List<DataDetail> detailList = ((DataChartActivityNew) getActivity()).dataDetails;
                if (detailList != null && !detailList.isEmpty()) {
                    dataList = new ArrayList<>(detailList);
                } else {
                    // 无数据时使用空列表
                    dataList = new ArrayList<>();
                }
                mHandler.sendEmptyMessage(PREPARE_DATA_OK);
            }
        }
    }

    /**
     * 图表图像保存线程
     */
    public class SaveGraphImageThread extends Thread {
        @Override
        public void run() {
            // Delay is counted from when this thread runs, not from when initChartView started it.
            mHandler.sendEmptyMessageDelayed(SAVE_GRAPH_IMAGE, 1000);
        }
    }

    /**
     * INK 长记录切换全量数据线程
     */
    public class PrepareFullDataThread extends Thread {
        @Override
        public void run() {
            // Moves the cached full list into dataList and clears the cache, so a second run finds
            // null and posts nothing; PREPARE_FULL_DATA_OK then re-renders and saves.
            if (getActivity() == null) return;
            List<DataDetail> fullData = mFullDataList;
            if (fullData != null) {
                // 将全量数据传递给 dataList 用于最终渲染和保存
                dataList = fullData;
                mFullDataList = null;
                mHandler.sendEmptyMessage(PREPARE_FULL_DATA_OK);
            }
        }
    }

}
