/*
 * Shows one NFC temperature logger reading that arrives as a serialized bean in the launching
 * intent. It fills a status header, a tabbed area (chart, reading list, configuration) and exports
 * the readings to Excel or PDF. onCreate builds the views and list adapter, then runs parseData
 * before showData: parseData empties the shared dataList and chart, and showData refills them and
 * draws the chart. After drawing, a delayed message saves a chart snapshot and stores its path
 * under "chart_path" in shared preferences. The export threads later read that path to embed the
 * image, and report back through myHandler, which also closes the progress dialogs.
 */
package com.torritro.f.ch.nfc.fmsh;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.utils.ChartUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtil;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew;
import com.torritro.f.ch.network.newModel.AddBleDeviceResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NFCUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.AxisBase;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import unnamed.NfcTagManager;

/**
 * mContext, mOkHttpHelper, paramsObjectMap, darkMode and relogin are not declared here and come
 * from the base class chain.
 */
public class NfcFMSHDataActivity extends BaseActivity {

    private static final String TAG = "NfcFMSHData";
    /**
     * Message codes handled by myHandler; EXPORT_PDF_OK and EXPORT_PDF_FAIL are sent by both the
     * Excel and the PDF thread, so they mean export success or failure of either kind.
     */
    private static final int EXPORT_PDF_OK = 100;
    private static final int EXPORT_PDF_FAIL = 103;
    private static final int SAVE_GRAPH_IMAGE = 104;

    private NavigationBar mNav;
    private TextView tv_device_name, tv_temperature_detail, tv_device_status, tv_logging_count, tv_max_temp, tv_min_temp
    ,tv_logger_config_interval,tv_logger_config_startDelay,tv_temp_h1,tv_temp_l1;
    private LoggerDetailBarViewNew tab_bar_view;
    private LineChart chart;
    private ListView lv_logger_data;
    private LinearLayout ll_graph,ll_data,ll_config;
    private TextView tv_start_time;
    private Button btn_export, btn_print;
    private NfcAdapter mDefaultAdapter;
    /**
     * One list instance is shared by the row adapter, the chart builder and the export threads, so
     * every clear or addAll must be followed by notifyDataSetChanged for the list view to match.
     */
    private List<NfcFmshBean.NfcFmshData> dataList = new ArrayList<>();
    private CommonAdapter<NfcFmshBean.NfcFmshData> commonAdapter;

    private NfcFmshBean nfcFmshBean;

    /**
     * Export target chosen in exportFile just before a worker thread starts; the export threads
     * and the upload in addRecorderData read it from this field.
     */
    private File file;
    private String mPath;
    private String fileName;
    /**
     * Preferences file "APP_DATA_KEY" carries the "chart_path" value from the chart snapshot step
     * to the export threads.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;
    private ProgressDialog waitDialog, syncDialog;

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, and
     * each message is handled there, which lets worker threads update dialogs, toasts and
     * navigation safely through it.
     */
    private Handler myHandler = new Handler(){

        @Override
        public void handleMessage(Message msg){

            //关闭等待提示信息
            if (waitDialog != null && waitDialog.isShowing()) {
                // Every message first closes whichever dialog is open, whether it was shown for
                // chart parsing, export or sync.
                waitDialog.dismiss();
            }

            if (syncDialog != null && syncDialog.isShowing()) {
                syncDialog.dismiss();
            }

            switch (msg.what) {
                case EXPORT_PDF_OK:
                    Toast.makeText(mContext, R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
                    IntentUtil.startActivity(mContext, ExportFileListActivity.class);
                    break;
                case EXPORT_PDF_FAIL:
                    Toast.makeText(mContext, R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_GRAPH_IMAGE:
                    // Width zero means the chart has not been laid out yet, so no snapshot is
                    // taken; the else branch then stores an empty path and exports proceed without
                    // an image.
                    if (chart != null && chart.getWidth() > 0 && saveToPath("chart_image", "/Chart")) {
                        AppLogger.d("GraphFragmentNew", "chart -> save success");
                        if (getExternalFilesDir(null) == null) {
                            AppLogger.w(TAG, "getExternalFilesDir is null, skip saving chart path");
                        } else {
                            // Rebuilt by hand, so it must stay in step with the "chart_image" name
                            // and "/Chart" folder passed to saveToPath just above, plus the ".png"
                            // suffix saveToPath appends.
                            String chartPath = getExternalFilesDir(null).getAbsolutePath() + "/Chart" + "/chart_image.png";
                            edit.putString("chart_path", chartPath);
                            edit.commit();
                        }
                    } else {
                        AppLogger.d("GraphFragmentNew", "chart -> save failed");
                        // An empty string is what the export threads test with TextUtils.isEmpty
                        // to mean there is no chart image.
                        edit.putString("chart_path", "");
                        edit.commit();
                    }
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);

        }

    };

    /**
     * Looks up every view once and wires the navigation bar export button and the bottom export
     * button to the same exportFile dialog.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setBtnLeft(R.drawable.ic_home_as_up_white);
        mNav.setTitleString(getString(R.string.nfc_title));
        mNav.setBtnRight(R.mipmap.ic_export);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportFile();
            }
        });

        // This screen only displays a finished reading, so the data action row is hidden.
        findViewById(R.id.ll_data_action).setVisibility(View.GONE);

        tv_device_name = findViewById(R.id.tv_device_name);
        tv_temperature_detail = findViewById(R.id.tv_temperature_detail);
        tv_logging_count = findViewById(R.id.tv_logging_count);
        tv_device_status = findViewById(R.id.tv_device_status);

        tv_start_time = findViewById(R.id.tv_start_time);
        tv_max_temp = findViewById(R.id.tv_max_temp);
        tv_min_temp = findViewById(R.id.tv_min_temp);

        tv_logger_config_interval = findViewById(R.id.tv_logger_config_interval);
        tv_logger_config_startDelay = findViewById(R.id.tv_logger_config_startDelay);

        tv_temp_h1 = findViewById(R.id.tv_temp_h1);
        tv_temp_l1 = findViewById(R.id.tv_temp_l1);

        ll_graph = findViewById(R.id.ll_graph);
        ll_data = findViewById(R.id.ll_data);
        ll_config = findViewById(R.id.ll_config);


        tab_bar_view = findViewById(R.id.tab_bar_view);
        // Tab 0 shows the graph, 1 the reading list, 2 the configuration; any other index leaves
        // the current visibility untouched.
        tab_bar_view.setCheckCallback(new LoggerDetailBarViewNew.CheckCallback() {
            @Override
            public void onCheckedChanged(int checkedItem) {
                if(checkedItem == 0){
                    ll_graph.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                    ll_config.setVisibility(View.GONE);
                }else if(checkedItem == 1){
                    ll_graph.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    ll_config.setVisibility(View.GONE);
                }else if(checkedItem == 2){
                    ll_graph.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                    ll_config.setVisibility(View.VISIBLE);
                }

            }
        });
        chart = findViewById(R.id.chart);
        lv_logger_data = findViewById(R.id.lv_logger_data);

        btn_export = findViewById(R.id.btn_export);
        btn_print = findViewById(R.id.btn_print);

        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportFile();
            }
        });

        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印
            }
        });

        // The list header keeps only one column and relabels it as temperature, to match the rows
        // built in initList, which hide the same min and avg views.
        findViewById(R.id.tv_log_min).setVisibility(View.GONE);
        findViewById(R.id.tv_log_avg).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_log_max)).setText(R.string.prob_para_tem);

    }

    /**
     * Builds at most one line dataset, with x equal to the reading's index in dataList. Readings
     * at or below -100 become NaN points, the same cutoff the list shows as "NC". For temps 20.5,
     * -120, 21 the entries are (0,20.5), (1,NaN), (2,21). An empty dataList yields LineData with
     * no datasets.
     */
    private LineData generateAllDataLine() {

        // Raw list because LineData takes a list of datasets; only one is ever added here.
        List list = new ArrayList<>();

        if(dataList != null && dataList.size() > 0){

            List<Entry> listLines = new ArrayList<Entry>();
            for(int i = 0;i < dataList.size();i++){
                float temp = dataList.get(i).getTemp();
                if(temp <= -100){
                    listLines.add(new Entry(i,Float.NaN));
                }else{
                    listLines.add(new Entry(i,temp));
                }

            }
            String legend1 = getString(R.string.prob_para_tem)+" ℃";
            LineDataSet lineDataSet = new LineDataSet(listLines,legend1);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            ChartUtil.setUpLineDataSet(lineDataSet,getResources().getColor(R.color.linechart_legend1));

            list.add(lineDataSet);
        }
        LineData lineData = new LineData(list);

        return lineData;
    }

    /**
     * Expects dataList already filled by showData and nfcFmshBean set, since both the limit lines
     * and the axis range read them.
     */
    private void initChartView() {
        //创建折线图
        ChartUtil.setUpChartView(mContext, chart, "℃", dataList);

        //生成多折现图数据
        LineData lineData = generateAllDataLine();

        //计算所有线中的上限和下限
        float upLimit = 0;
        float downLimit = 0;

        // Labels come from float concatenation, so an upper limit of 8 is drawn as "H1:8.0".
        setUpLimit(nfcFmshBean.getUpperLimit(), "H1:" + nfcFmshBean.getUpperLimit(), chart);
        setLowLimit(nfcFmshBean.getLowerLimit(), "L1:" + nfcFmshBean.getLowerLimit(), chart);

        //设置上下限
        AxisBase lef = chart.getAxisLeft();

        // The axis spans the wider of the data range and the alarm limits, padded by 10 on each
        // side. Example: data max 30 with upper limit 25 gives an axis maximum of 40; data min 2
        // with lower limit 0 gives a minimum of -10. This keeps both limit lines visible even when
        // readings never reach them.
        float top = lineData.getYMax();
        float yBuff = 10;
        upLimit = top > nfcFmshBean.getUpperLimit() ? top : nfcFmshBean.getUpperLimit();
        lef.setAxisMaximum(upLimit + yBuff);

        float buff = lineData.getYMin();
        downLimit = buff < nfcFmshBean.getLowerLimit() ? buff : nfcFmshBean.getLowerLimit();
        lef.setAxisMinimum(downLimit - yBuff);

        //绑定到表格
        ChartUtil.setUpChartData(chart, lineData);
        // This dialog stays up until the SAVE_GRAPH_IMAGE message, posted about a second later by
        // SaveGraphImageThread, reaches myHandler and dismisses it.
        waitDialog.setMessage(getString(R.string.pd_logger_parse_data));
        waitDialog.show();
        //保存图片到本地
        new SaveGraphImageThread().start();
    }

    /**
     * Rows show the log time and one temperature. Values at or below -100 read "NC" in gray; above
     * the upper limit they are red and below the lower limit blue. Values equal to a limit count
     * as normal and use white or black depending on darkMode. With an upper limit of 8, 8.0 is
     * normal and 8.1 is red.
     */
    private void initList() {
        commonAdapter = new CommonAdapter<NfcFmshBean.NfcFmshData>(mContext, R.layout.item_nfc_fmsh_data, dataList) {
            @Override
            public void convert(ViewHolder holder, NfcFmshBean.NfcFmshData nfcFmshData) {
                holder.setText(R.id.tv_log_time, nfcFmshData.getLogTime());
                float temp = nfcFmshData.getTemp();
                holder.setVisibility(R.id.tv_log_min,View.GONE);
                holder.setVisibility(R.id.tv_log_avg,View.GONE);
                if (temp <= -100){
                    holder.setText(R.id.tv_log_max, "NC");
                    holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.gray));
                } else {
                    holder.setText(R.id.tv_log_max, temp + "℃");
                    float upperLimit = nfcFmshBean.getUpperLimit();
                    float lowerLimit = nfcFmshBean.getLowerLimit();
                    if (temp > upperLimit) {
                        holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.red));
                    } else if (temp < lowerLimit) {
                        holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.mediumblue));
                    } else {
                        //在正常范围内
                        if (darkMode) {
                            holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.white));
                        } else {
                            holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.black));
                        }
                    }
                }
            }

        };

        lv_logger_data.setAdapter(commonAdapter);
    }


    /**
     * Reader mode delivers tags straight to MyReaderCallback for NFC-A and NFC-V technologies and
     * checks every 1000 ms whether the tag is still present.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableReaderMode() {
    /* for NfcAdapter.ReaderCallback, no need to handle NFC Intent in onResume/onNewIntent */
        Bundle options = new Bundle();
        /* presence check delay in milliseconds */
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);

        // Kept as a guard because enableReaderMode is public and may be called on a device without
        // NFC.
        if (mDefaultAdapter != null)
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(), NfcAdapter.FLAG_READER_NFC_A |
                    NfcAdapter.FLAG_READER_NFC_V, options);
    }

    /**
     * Logs the tag ID as colon-separated hex and passes the tag on to the NfcTagManager singleton;
     * nothing on this screen is refreshed from it.
     */
    public class MyReaderCallback implements NfcAdapter.ReaderCallback {

        @Override
        public void onTagDiscovered(final Tag tag) {
            AppLogger.e(TAG, "mStrId -> " + NFCUtils.bytesToHexString(tag.getId(), ':'));
            NfcTagManager.getInstance().handleTag(tag);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dialogs, preferences and NFC are set up first, then the views and adapter, and only then
        // the bean is parsed, because parseData and showData touch the adapter, chart and text
        // views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_fmsh_data);

        // Mode 0 is Context.MODE_PRIVATE.
        sp = getSharedPreferences("APP_DATA_KEY", 0);
        edit = sp.edit();

        syncDialog = new ProgressDialog(this);

        waitDialog = new ProgressDialog(mContext);

        mDefaultAdapter = NfcAdapter.getDefaultAdapter(this);

        if (mDefaultAdapter != null) {
            enableReaderMode();
        } else {
            // Uses the application context so the long toast does not hold this activity.
            Toast.makeText(getApplication(), R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }

        initView();
        initList();

        // Every later step dereferences this bean, so the intent must carry it under the "data"
        // key.
        nfcFmshBean = (NfcFmshBean) getIntent().getSerializableExtra("data");
        parseData();
        showData();
    }


    /**
     * Fills the text fields, then resets state left from an earlier reading: the saved chart path
     * is blanked so exports don't pick up an old image, and the list, chart and cached "dataList"
     * preference are emptied. It finishes by registering the device with the server.
     */
    private void parseData() {

        parseConfigData();
        parseStatisticsData();


        edit.putString("chart_path", "");
        edit.commit();

        dataList.clear();
        commonAdapter.notifyDataSetChanged();
        chart.clear();

        PreferenceUtils.removePreference(mContext, "dataList");

        addLogger();

    }


    /**
     * Interval and start delay are formatted by the NFC variants of the config helpers; the limits
     * are shown in ℃ and also drive the chart lines and row colors.
     */
    private void parseConfigData() {

        tv_device_name.setText(nfcFmshBean.getSn());
        tv_logging_count.setVisibility(View.VISIBLE);

        tab_bar_view.setVisibility(View.VISIBLE);

        ll_graph.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        ll_config.setVisibility(View.GONE);
        // The interval and delay come straight from the bean, and converting them to display text
        // is left to the helpers.
        String intervalStr = ConfigIntervalUtil.getStrIntervalNFC(mContext, nfcFmshBean.getInterval());
        tv_logger_config_interval.setText(intervalStr);
        String startDelayStr = ConfigStartDelayUtil.getStrStartDelayNFC(mContext, nfcFmshBean.getDelay());
        tv_logger_config_startDelay.setText(startDelayStr);

        tv_temp_h1.setText(nfcFmshBean.getUpperLimit() + "℃");
        tv_temp_l1.setText(nfcFmshBean.getLowerLimit() + "℃");

    }

    /**
     * The current temperature is the last element of the bean's data list. The status codes are 0
     * delayed start, 1 recording, 2 abnormal stop and 3 stopped. Code 0 replaces count, current,
     * max and min with "--". Any other unknown code blanks count, max and min but leaves the
     * status text and current temperature as they were.
     */
    private void parseStatisticsData() {

        if (nfcFmshBean.getDataList() != null && !nfcFmshBean.getDataList().isEmpty()) {
            tv_temperature_detail.setText(nfcFmshBean.getDataList().get(nfcFmshBean.getDataList().size() - 1).getTemp() + "℃");
        }

        tv_max_temp.setText(nfcFmshBean.getMaxTemp() + "℃");
        tv_min_temp.setText(nfcFmshBean.getMinTemp() + "℃");

        tv_start_time.setText(getString(R.string.content_logger_started_colon) + nfcFmshBean.getStartTime());

        switch (nfcFmshBean.getStatus()) {
            //延时
            case 0:
                tv_device_status.setText(R.string.logger_status_start_delay);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + "--");
                tv_temperature_detail.setText("--");
                tv_max_temp.setText("--");
                tv_min_temp.setText("--");
                break;
            //记录中
            case 1:
                tv_device_status.setText(R.string.logger_device_status_record);
                // For codes 1 to 3 the point count is the size of the bean's list, shown after the
                // localized label.
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + nfcFmshBean.getDataList().size());
                break;
            //异常停止
            case 2:
                tv_device_status.setText(R.string.abnormal_stop);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + nfcFmshBean.getDataList().size());
                break;
            //已停止
            case 3:
                tv_device_status.setText(R.string.logger_stopped);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + nfcFmshBean.getDataList().size());
                break;
            default:
                tv_logging_count.setText("--");
                tv_max_temp.setText("--");
                tv_min_temp.setText("--");
                break;

        }

    }


    /**
     * Registers the logger with the server, using its serial number as both the device name and
     * the device SN. paramsObjectMap is shared, so it is cleared first to keep keys from an
     * earlier request out of this one.
     */
    private void addLogger() {

        String sn = nfcFmshBean.getSn();

        paramsObjectMap.clear();
        paramsObjectMap.put("deviceName", sn);
        paramsObjectMap.put("deviceSN", sn);

        APIAction.addBleDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }

                // An HTTP 401 means the session has expired and the user is sent through relogin.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A code of 0 is success; any other code shows the server's message text as a
                // toast.
                if (baseResponse.getCode() == 0) {
                    AddBleDeviceResponse addBleDeviceResponse = JsonUtils.fromJson(result, AddBleDeviceResponse.class);
                } else {
                    if (syncDialog != null && syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * Uploads the exported file held in the file field, with a "deviceId=<serial>" parameter,
     * while syncDialog is shown. Each callback path closes the dialog. On success the export list
     * opens whatever code the server returned.
     */
    private void addRecorderData() {
        syncDialog.setMessage(getString(R.string.pd_logger_sync_device));
        syncDialog.show();
        String params = "deviceId" + "=" + nfcFmshBean.getSn();

        APIAction.uploadBleFile(mContext, mOkHttpHelper, params, file, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }

                // Same session handling as in addLogger: a 401 triggers relogin.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    Toast.makeText(mContext, R.string.toast_logger_file_sync_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                IntentUtil.startActivity(mContext, ExportFileListActivity.class);
            }
        });

    }

    /**
     * Tab 0 is selected before the data is loaded so the graph is what the user sees first. The
     * list must be filled before initChartView, because the chart is built from dataList.
     */
    private void showData() {
        tab_bar_view.setCheckedItem(0);
        //生成记录列表
        dataList.addAll(nfcFmshBean.getDataList());
        commonAdapter.notifyDataSetChanged();

        initChartView();
    }

    /**
     * 导出记录
     */
    private void exportFile() {

        //提示选择电子表格或PDF
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(R.string.dialog_export_type)
                .titleGravity(GravityEnum.CENTER)
                .items(R.array.select_export_type)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.colorPrimary)
                .itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // This local shadows the file field. It is null when app-specific external
                        // storage is unavailable, and then the choice is dropped without any
                        // message.
                        File file = NfcFMSHDataActivity.this.getApplicationContext().getExternalFilesDir(null);

                        if (file == null) {
                            //存储条件限制，无法进一步操作
                            return;
                        }

                        // Exports go to <external files dir>/Export/<serial>/, named
                        // <serial>_yyyy-MM-dd-HH-mm-ss with an .xls or .pdf suffix.
                        mPath = file.getPath() + "/Export/" + nfcFmshBean.getSn();

                        AppLogger.i("GraphFragment", "generate file dir :" + mPath);
                        file = new File(mPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // DateUtils.formatDate is given seconds, so the millisecond clock is
                        // divided by 1000.
                        String timestamp = DateUtils.formatDate(System.currentTimeMillis() / 1000L, "yyyy-MM-dd-HH-mm-ss");

                        String filePath;
                        fileName = nfcFmshBean.getSn() + "_" + timestamp;
                        // Index 0 is Excel and 1 is PDF, following the order of
                        // R.array.select_export_type; any other index shows no dialog and starts
                        // no thread.
                        switch (which) {
                            case 0:
                                // Excel
                                waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                waitDialog.show();
                                filePath = fileName + ".xls";
                                // Written through the outer reference because the local variable
                                // shadows the field, and the worker thread reads the field.
                                NfcFMSHDataActivity.this.file = new File(file, filePath);
                                //创建Excel
                                new NfcFMSHDataActivity.ExportExcelThread().start();
                                break;
                            case 1://PDF
                                waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                waitDialog.show();
                                filePath = fileName + ".pdf";
                                NfcFMSHDataActivity.this.file = new File(file, filePath);

                                //创建PDF
                                new NfcFMSHDataActivity.ExportPDFThread().start();
                                break;
                        }
                    }

                }).show();
    }

    /**
     * Runs the Excel export off the main thread, passing the saved chart image file, or null when
     * no snapshot path is stored. The result goes back through myHandler, which closes waitDialog
     * and shows the outcome.
     */
    public class ExportExcelThread extends Thread {
        @Override
        public void run() {
            String chartPath = sp.getString("chart_path", "");
            File file = null;
            if (!TextUtils.isEmpty(chartPath)) {
                file = new File(chartPath);
            }
            boolean result = new ExportExcelUtil(mContext, NfcFMSHDataActivity.this.file, nfcFmshBean, dataList, file).createNfcFmshExcel();
            if (result) {
                //导出成功
                myHandler.sendEmptyMessage(EXPORT_PDF_OK);
            } else {
                //导出失败
                myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
            }
        }
    }

    /**
     * Same flow as ExportExcelThread, but builds a PDF through ExportPDFUtil; success and failure
     * reuse the same two message codes.
     */
    public class ExportPDFThread extends Thread {
        @Override
        public void run() {

            String chartPath = sp.getString("chart_path", "");
            File file = null;
            if (!TextUtils.isEmpty(chartPath)) {
                file = new File(chartPath);
            }
            boolean result = new ExportPDFUtil(mContext, NfcFMSHDataActivity.this.file, nfcFmshBean, dataList, file).createNfcFmsh();
            if (result) {
                //导出成功
                myHandler.sendEmptyMessage(EXPORT_PDF_OK);
            } else {
                //导出失败
                myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
            }

        }
    }


    /**
     * 设置上限值
     *
     * @param limit
     */
    public void setUpLimit(float limit, String name, LineChart lineChart) {
        // Draws a red dashed line with its label at the top right. Each call adds a further limit
        // line to the left axis rather than replacing an earlier one.
        AxisBase lef = lineChart.getAxisLeft();
        LimitLine limitLine = new LimitLine(limit, name);
        limitLine.setLineWidth(2f);
        limitLine.enableDashedLine(20f, 15f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setLineColor(getResources().getColor(R.color.red));
        limitLine.setTextSize(6f);
        lef.addLimitLine(limitLine);
    }

    /**
     * 设置下限值
     *
     * @param limit
     */
    public void setLowLimit(float limit, String name, LineChart lineChart) {
        // Counterpart of setUpLimit, drawn in blue with its label at the bottom right so the two
        // labels do not overlap when the limits are close.
        AxisBase lef = lineChart.getAxisLeft();
        LimitLine limitLine = new LimitLine(limit, name);
        limitLine.setLineWidth(2f);
        limitLine.enableDashedLine(20f, 15f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setLineColor(getResources().getColor(R.color.mediumblue));
        limitLine.setTextSize(6f);
        lef.addLimitLine(limitLine);
    }





    /**
     * Writes the chart's current bitmap to <external files dir><path>/<filename>.png, creating the
     * folder if needed. It returns false when the chart yields no bitmap, external storage is
     * unavailable or the write throws. PNG is lossless, so the quality argument 40 is ignored by
     * Bitmap.compress.
     */
    public boolean saveToPath(String filename, String path) {
        Bitmap bitmap = chart.getChartBitmap();
        if (bitmap == null) {
            AppLogger.e(TAG, "saveToPath: chart.getChartBitmap() returned null");
            return false;
        }
        File file = getExternalFilesDir(null);
        if (file != null) {
            File dirFile = new File(file.getPath() + path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(dirFile.getAbsolutePath() + "/" + filename + ".png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 40, fos);
                fos.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Does no saving itself; it only posts SAVE_GRAPH_IMAGE with a 1000 ms delay, so the snapshot
     * is taken on the handler's thread after the chart has had time to lay out and draw.
     */
    public class SaveGraphImageThread extends Thread {
        @Override
        public void run() {
            myHandler.sendEmptyMessageDelayed(SAVE_GRAPH_IMAGE, 1000);
        }
    }


    /**
     * Unlike enableReaderMode, listens for NFC-A tags only and passes no options, so the
     * platform's default presence check delay applies.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void startReaderModeA() {
        if (mDefaultAdapter != null)
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(), NfcAdapter.FLAG_READER_NFC_A, null);
    }

}
