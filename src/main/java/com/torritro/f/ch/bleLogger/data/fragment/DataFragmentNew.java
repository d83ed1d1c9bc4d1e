/*
 * Shows a paged list of the readings recorded by one stopped logger and exports those readings to
 * a PDF or Excel file. Readings come from the host DataChartActivityNew's dataDetails list.
 * getListData turns 20 of them at a time into DataDetailDto rows, each flagged as below (2), above
 * (1) or within (0) its alarm limits, and the list's load-more callback advances the page. The
 * export button builds a sanitized file path under the app's external files directory and starts a
 * worker thread that writes the file through the export utilities. The thread reports back through
 * myHandler, which dismisses the progress dialog, shows a toast and, on success, opens the export
 * file list; file and image are set on the UI thread before the thread starts and are read by it.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapter;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto;
import com.torritro.f.ch.bleLogger.main.activity.BlePrintActivityNew1;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;
import com.torritro.f.ch.bleLogger.utils.ExportPDFCommonUtil;
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtil;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.GravityEnum;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * 数据列表
 */
public class DataFragmentNew extends BaseFragment {
    /**
     * Message codes for myHandler. Both export threads, PDF and Excel, report through
     * EXPORT_PDF_OK and EXPORT_PDF_FAIL. getListData sends PREPARE_DATA_OK only while no adapter
     * exists yet.
     */
    private static final int EXPORT_PDF_OK = 100;
    private static final int EXPORT_PDF_FAIL = 103;
    private static final int PREPARE_DATA_OK = 200;

    private XListView lv_logger_data;

    /**
     * Rows converted per getListData call; page 2 covers indices 40 to 59 of dataList.
     */
    private final static int pageSize = 20;// 每页大小
    /**
     * Zero-based page index, reset to 0 by onRefresh and incremented by onLoadMore before
     * getListData reads it.
     */
    private int page = 0;// 当前页

    private TextView tv_temperature, tv_humidity;
    private Button btn_export;
    private Button btn_print;
    /**
     * Backing list for the adapter, which receives this same list once. Later clears and additions
     * followed by notifyDataSetChanged update the view in place.
     */
    private List<DataDetailDto> dataDtoList = new ArrayList<>();

    private LoggerStopData loggerStopData;
    private LoggerDataAdapter loggerDataAdapter;
    /**
     * Created anew at each export start and dismissed by myHandler when the worker thread reports
     * a result.
     */
    private ProgressDialog waitDialog;

    //新开线程导出pdf变量
    private File file;
    private String mPath;
    private File image;
    private String fileName;

    /**
     * Holds the host activity's dataDetails list itself, not a copy. It feeds both the list pages
     * and the export threads.
     */
    private List<DataDetail> dataList;

    /**
     * Passes the logger record through the argument bundle under "loggerStopData", which onCreate
     * reads back, so the fragment should be created here.
     */
    public static DataFragmentNew getInstance(LoggerStopData loggerStopData) {
        DataFragmentNew fragment = new DataFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loggerStopData", loggerStopData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty name returns "unnamed_" plus the current millis. Example: "Lab:A/1__x-"
     * becomes "Lab_A_1__x-" after replacement, then "Lab_A_1_x-" after collapsing underscores,
     * then "Lab_A_1_x" after trimming.
     */
    public static String sanitizeFileName(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return "unnamed_" + System.currentTimeMillis();
        }

        // 替换非法字符
        String result = fileName.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", "_");
        // 替换连续多个下划线为单个
        result = result.replaceAll("_+", "_");
        // 移除首尾的下划线和连字符
        result = sanitizeString(result);

        // 限制文件名长度
        if (result.length() > 200) {
            // Cutting at 200 characters can leave an underscore or hyphen at the end, so trimming
            // runs again.
            result = result.substring(0, 200);
            result = sanitizeString(result);
        }

        // 确保不为空
        if (result.isEmpty()) {
            return "export_" + System.currentTimeMillis();
        }

        AppLogger.d("DataFragmentNew", "文件名处理: [" + fileName + "] -> [" + result + "]");
        return result;
    }

    /**
     * Strips leading and trailing underscores and hyphens one character at a time and keeps
     * interior ones. For example, "-_a-b_" becomes "a-b", and "--" becomes "". Null and empty
     * input come back unchanged.
     */
    public static String sanitizeString(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }

        // 移除开头的下划线和连字符
        while (str.startsWith("_") || str.startsWith("-")) {
            str = str.substring(1);
        }
        // 移除结尾的下划线和连字符
        while (str.endsWith("_") || str.endsWith("-")) {
            str = str.substring(0, str.length() - 1);
        }

        return str;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by getInstance; a fragment created without them has no bundle to
        // read.
        loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logger_data_new, null);

        tv_temperature = view.findViewById(R.id.tv_temperature);
        tv_humidity = view.findViewById(R.id.tv_humidity);
        // With more than one probe the second column is shown. Probe type 8 gets CH1 temperature
        // and CH2 prob_para_dap labels. Multi-probe devices without a humidity probe get
        // temperature labels on both channels. Single-probe devices hide the second column.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
            tv_humidity.setVisibility(View.VISIBLE);

            if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                // Humidity probe types other than 8 keep the header text from the layout.
                if (loggerStopData.getProbeType() == 8) {
                    tv_temperature.setText("CH1:" + getString(R.string.prob_para_tem));
                    tv_humidity.setText("CH2:" + getString(R.string.prob_para_dap));
                }
            } else {
                tv_temperature.setText("CH1:" + getString(R.string.prob_para_tem));
                tv_humidity.setText("CH2:" + getString(R.string.prob_para_tem));
            }
        } else {
            tv_humidity.setVisibility(View.GONE);
        }
        lv_logger_data = (XListView) view.findViewById(R.id.lv_logger_data);

        btn_export = view.findViewById(R.id.btn_export);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 该类型直接导出PDF，不弹出类型选择
                if (loggerStopData.getLoggerType().equals("0xE001")) {
                    // getExternalFilesDir returns null when shared storage is unavailable. In that
                    // case the click does nothing: no dialog, no file and no message.
                    File dirDir = getActivity().getApplicationContext().getExternalFilesDir(null);
                    if (dirDir != null) {
                        // Files go into Export/<logger serial> under the app-specific external
                        // directory. mkdirs creates any missing parent folders.
                        mPath = dirDir.getPath() + "/Export/" + loggerStopData.getLoggerSerial();
                        AppLogger.i("DataFragmentNew", "generate file dir :" + mPath);

                        File dir = new File(mPath);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // The current time is passed in seconds. The file name is the logger name,
                        // an underscore and that timestamp, then sanitized so that characters from
                        // the logger name that file systems reject are replaced.
                        String dateTime = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
                        fileName = loggerStopData.getLoggerName() + "_" + dateTime;
                        // 添加这行来处理文件名
                        fileName = sanitizeFileName(fileName);

                        // The chart image path is read from preferences "APP_DATA_KEY" under
                        // "chart_path". The export utilities receive it as the image file.
                        SharedPreferences chartPathSp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                        String path = chartPathSp.getString("chart_path", "");
                        image = new File(path);

                        // Shown before the thread starts and stays up until myHandler receives the
                        // success or failure message.
                        waitDialog = new ProgressDialog(getActivity());
                        waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                        waitDialog.show();
                        //PDF文件导出到本地目录
                        file = new File(dir, fileName + ".pdf");
                        new ExportPDFThread().start();
                    }
                } else {
                    // When isLogEt5Or100 is true, the dialog uses select_export_type2, where item
                    // 0 writes a PDF. Otherwise it uses select_export_type, where item 0 writes
                    // Excel and item 1 writes PDF.
                    boolean isET5Or100 =
                            LoggerTypeUtil.isLogEt5Or100(loggerStopData.getLoggerType());
                    int selectArray = isET5Or100 ? R.array.select_export_type2 : R.array.select_export_type;
                    new MaterialDialog.Builder(getActivity()).title(R.string.dialog_export_type).titleGravity(GravityEnum.CENTER).items(selectArray).itemsGravity(GravityEnum.CENTER).itemsColorRes(R.color.colorPrimary).itemsCallback((dialog, itemView, which, text) -> {
                        File dirDir = getActivity().getApplicationContext().getExternalFilesDir(null);
                        if (dirDir != null) {
                            mPath = dirDir.getPath() + "/Export/" + loggerStopData.getLoggerSerial();
                            AppLogger.i("DataFragmentNew", "generate file dir :" + mPath);

                            File dir = new File(mPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }

                            String dateTime = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
                            fileName = loggerStopData.getLoggerName() + "_" + dateTime;
                            // 添加这行来处理文件名
                            fileName = sanitizeFileName(fileName);

                            SharedPreferences chartPathSp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                            String path = chartPathSp.getString("chart_path", "");
                            image = new File(path);

                            // which is the zero-based index of the tapped dialog item.
                            switch (which) {
                                case 0:
                                    waitDialog = new ProgressDialog(getActivity());
                                    waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                    waitDialog.show();
                                    if (isET5Or100) {
                                        //PDF文件导出到本地目录
                                        file = new File(dir, fileName + ".pdf");
                                        new ExportPDFThread().start();
                                    } else {
                                        //Excel文件导出到本地目录
                                        file = new File(dir, fileName + ".xls");
                                        new ExportExcelThread().start();
                                    }
                                    break;
                                case 1:
                                    // Item 1 only exports for the select_export_type list. With
                                    // the other list this case does nothing.
                                    if (!isET5Or100) {
                                        waitDialog = new ProgressDialog(getActivity());
                                        waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                        waitDialog.show();
                                        //PDF文件导出到本地目录
                                        file = new File(dir, fileName + ".pdf");
                                        new ExportPDFThread().start();
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).show();
                }
            }
        });

        btn_print = view.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the logger record to BlePrintActivityNew1 under the same "loggerStopData"
                // key.
                Map<String, Object> map = new HashMap<>();
                map.put("loggerStopData", loggerStopData);
                IntentUtil.startActivity(mContext, BlePrintActivityNew1.class, map);
            }
        });

        // Pull-to-refresh is off, so the list normally only pages forward through load-more.
        // onRefresh would restart at page 0 by clearing the rows.
        lv_logger_data.setPullRefreshEnable(false);
        lv_logger_data.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 0;
                getListData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before getListData runs, which then fills indices page*20 up to
                // page*20+19.
                page++;
                getListData();
            }
        });
        lv_logger_data.setDrawSelectorOnTop(true);
        // Enabled here. getListData turns load-more off once an index reaches the end of dataList.
        lv_logger_data.setPullLoadEnable(true);
        lv_logger_data.setHeaderDividersEnabled(false);
        lv_logger_data.setFooterDividersEnabled(false);
        lv_logger_data.setOverScrollMode(View.OVER_SCROLL_NEVER);//去除上下滑动的阴影
        lv_logger_data.setVerticalScrollBarEnabled(false);//去除滑动时右侧的滚动条

        // The host must be a DataChartActivityNew. dataList has to be assigned before the
        // getListData call below, which reads it.
        dataList = ((DataChartActivityNew) getActivity()).dataDetails;

        if (loggerStopData.getLoggerType().equals("0xE001")) {
            btn_print.setVisibility(View.GONE);
        }

        //准备列表数据
        getListData();
        return view;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Export threads post here, so the dialog, toast and activity start run on that thread.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The adapter is built once, over dataDtoList. Probe count and the humidity flag
                // choose its columns, and later pages only notify it.
                case PREPARE_DATA_OK: {
                    int probeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
                    boolean isHumidityProbe = LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType());
                    loggerDataAdapter = new LoggerDataAdapter(loggerStopData.getUnit(), dataDtoList, getActivity(), probeNum, isHumidityProbe, false);
                    lv_logger_data.setAdapter(loggerDataAdapter);
                    lv_logger_data.stopRefresh();
                    lv_logger_data.stopLoadMore();
                    break;
                }
                case EXPORT_PDF_OK: {
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    // The fragment may be detached by the time the export finishes. The dialog is
                    // still dismissed, but the toast and navigation are skipped.
                    if (getActivity() == null) {
                        break;
                    }
                    Toast.makeText(getActivity(), R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
                    IntentUtil.startActivity(getActivity(), ExportFileListActivity.class);
                    break;
                }
                case EXPORT_PDF_FAIL: {
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    if (getActivity() == null) {
                        break;
                    }
                    Toast.makeText(getActivity(), R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Page 0 clears the rows first. With 45 readings, page 2 adds indices 40–44 and then hits 45,
     * which turns load-more off. With exactly 40 readings, page 1 adds 20–39 and load-more stays
     * on, so the next page adds nothing and turns it off.
     */
    private void getListData() {
        if (page == 0) {
            dataDtoList.clear();
        }

        for (int i = page * pageSize; i < (page + 1) * pageSize; i++) {
            if (i >= dataList.size()) {
                //set no more
                lv_logger_data.setPullLoadEnable(false);
                break;
            }

            DataDetail data = dataList.get(i);
            DataDetailDto dataDetailDto = new DataDetailDto(data);
            double temperature = data.temperature;
            double humidity = data.humidity;
            // When the alarm type equals the localized "no alarm" text, every row gets status 0 on
            // both channels and no limits are checked.
            if (loggerStopData.getAlarmType().equals(getString(R.string.logger_no_alarm))) {
                dataDetailDto.setStatus(0);
                dataDetailDto.setHumStatus(0);
            } else {
                String protocolVersion = loggerStopData.getProtocolVersion();

                //判断是否超出温度范围
                String low1TempLimit = loggerStopData.getLow1TempLimit();
                String high1TempLimit = loggerStopData.getHigh1TempLimit();
                // A limit containing "--" counts as unset and becomes a wide bound: ±300 when
                // protocolVersion is empty or below 23, ±400 otherwise. A non-numeric version
                // makes parseInt throw. Set limits are converted with the logger's unit. Example:
                // version "25" with both limits "--" gives −400..400, so 35.2 gets status 0.
                double low1TempAlarmLimit = low1TempLimit.contains("--") ? (TextUtils.isEmpty(protocolVersion) || Integer.parseInt(protocolVersion) < 23 ? -300 : -400) : ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1TempLimit, loggerStopData.getUnit());
                double high1TempAlarmLimit = high1TempLimit.contains("--") ? (TextUtils.isEmpty(protocolVersion) || Integer.parseInt(protocolVersion) < 23 ? 300 : 400) : ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1TempLimit, loggerStopData.getUnit());

                // A value equal to a limit counts as within range; for example, 8.0 against a high
                // limit of 8.0 gets status 0.
                if (temperature < low1TempAlarmLimit) {
                    dataDetailDto.setStatus(2);
                } else if (temperature > high1TempAlarmLimit) {
                    dataDetailDto.setStatus(1);
                } else {
                    dataDetailDto.setStatus(0);
                }

                //判断是否超出湿度范围
                int probeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
                if (probeNum > 1) {
                    String low1HumLimit = loggerStopData.getLow1HumLimit();
                    String high1HumLimit = loggerStopData.getHigh1HumLimit();
                    double low1HumAlarmLimit = low1HumLimit.contains("--") ? -400 : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(low1HumLimit, loggerStopData.getUnit()));
                    double high1HumAlarmLimit = high1HumLimit.contains("--") ? 400 : (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()) ? ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit, "%RH") : ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1HumLimit, loggerStopData.getUnit()));

                    if (humidity < low1HumAlarmLimit) {
                        dataDetailDto.setHumStatus(2);
                    } else if (humidity > high1HumAlarmLimit) {
                        dataDetailDto.setHumStatus(1);
                    } else {
                        dataDetailDto.setHumStatus(0);
                    }
                }
            }

            dataDtoList.add(dataDetailDto);
        }
        // After the first PREPARE_DATA_OK an adapter exists, so later pages refresh it and stop
        // the list's indicators right here. The handler message does this on the first call
        // instead.
        if (loggerDataAdapter != null) {
            loggerDataAdapter.notifyDataSetChanged();
            lv_logger_data.stopRefresh();
            lv_logger_data.stopLoadMore();
        } else {
            myHandler.sendEmptyMessage(PREPARE_DATA_OK);
        }
    }

    /**
     * 导出PDF文件的线程
     */
    public class ExportPDFThread extends Thread {
        @Override
        public void run() {

            // Types "0xD006" and "0xD00B" use createPDFGSP6Pro from this utility. Every other type
            // goes through ExportPDFCommonUtil.createPDF with the same file, record, readings and
            // image.
            ExportPDFUtil exportPdfUtil = new ExportPDFUtil(getActivity(), file, loggerStopData, dataList, image);

            String loggerType = loggerStopData.getLoggerType();
            if ("0xD006".equals(loggerType) || "0xD00B".equals(loggerType)) {
                boolean createPDF = exportPdfUtil.createPDFGSP6Pro();
                if (createPDF) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            } else {
                boolean createPDF = new ExportPDFCommonUtil(
                        getActivity(),
                        file,
                        loggerStopData,
                        dataList,
                        image
                ).createPDF();
                if (createPDF) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            }
        }
    }

    /**
     * 导出Excel文件的线程
     */
    public class ExportExcelThread extends Thread {
        @Override
        public void run() {
            // Uses the same split as the PDF thread: createExcelGSP6Pro for "0xD006" and "0xD00B",
            // createExcel otherwise. The results reuse the EXPORT_PDF codes, so the handler's
            // success and failure paths are shared.
            ExportExcelUtil eeu = new ExportExcelUtil(getActivity(), file, loggerStopData, dataList, image);
            String loggerType = loggerStopData.getLoggerType();

            if ("0xD006".equals(loggerType) || "0xD00B".equals(loggerType)) {
                boolean createExcel = eeu.createExcelGSP6Pro();
                if (createExcel) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            } else {
                boolean createExcel = eeu.createExcel();
                if (createExcel) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            }
        }
    }
}
