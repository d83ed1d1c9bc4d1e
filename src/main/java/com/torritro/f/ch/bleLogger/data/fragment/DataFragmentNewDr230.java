/*
 * Shows the readings of a stopped logger as a list that grows by twenty rows per load-more. Each
 * reading is marked, on two channels for temperature and humidity, as below, above or within its
 * alarm limits. The readings come from the hosting DataChartActivityNew, and the logger settings
 * come from the fragment arguments set by getInstance. Exports to PDF or Excel run on a worker
 * thread that reads the file, chart image and data fields the click handler assigns just before
 * starting it. The thread then reports success or failure to myHandler, which closes the progress
 * dialog on the main thread and also builds the list adapter after the first page is filled.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapterDr230;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto;
import com.torritro.f.ch.bleLogger.main.activity.BlePrintActivityNew1;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;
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

public class DataFragmentNewDr230 extends BaseFragment {

    /**
     * 导出pdf成功
     */
    private static final int EXPORT_PDF_OK = 100;
    /**
     * 导出pdf失败
     */
    private static final int EXPORT_PDF_FAIL = 103;
    /**
     * 准备数据成功
     */
    private static final int PREPARE_DATA_OK = 200;
    /**
     * 温度数据
     */
    private List<DataDetail> dataList;
    /**
     * Logger settings and alarm limits, read from the arguments in onCreate; every row
     * classification and every export reads from it.
     */
    private LoggerStopData loggerStopData;
    /**
     * Replaced with a new dialog for each export and dismissed by myHandler when the result
     * message arrives.
     */
    private ProgressDialog waitDialog;
    private String fileName;
    /**
     * Target of the running export, assigned with its .pdf or .xls extension right before the
     * export thread starts.
     */
    private File file;
    private LoggerDataAdapterDr230 loggerDataAdapter;
    /**
     * Rows shown by the list, built from dataList one page at a time and cleared when page returns
     * to 0.
     */
    private List<DataDetailDto> dataDtoList = new ArrayList<>();
    private String mPath;
    /**
     * Chart images read from the paths saved under chart_path and chart_path2; image2 is only
     * reassigned when the probe type is 5, otherwise it keeps its earlier value.
     */
    private File image;
    private File image2;

    /**
     * Builds the DR230 PDF from the current field values off the main thread and posts the outcome
     * to myHandler, which does the UI work on the main thread.
     */
    public class ExportPDFThread extends Thread {
        @Override
        public void run() {
            ExportPDFUtil exportPDFUtil = new ExportPDFUtil(getActivity(), file, loggerStopData, dataList, image, image2);
            boolean state = exportPDFUtil.createPDFDR230();
            if (state) {
                myHandler.sendEmptyMessage(EXPORT_PDF_OK);
            } else {
                myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
            }
        }
    }

    /**
     * Builds an Excel file off the main thread: logger types 0xD006 and 0xD00B get the
     * createExcelGSP6Pro layout, every other type gets createExcel, and only the first chart image
     * is passed.
     */
    public class ExportExcelThread extends Thread {
        @Override
        public void run() {
            ExportExcelUtil exportExcelUtil = new ExportExcelUtil(getActivity(), file, loggerStopData, dataList, image);
            if(loggerStopData.getLoggerType().equals("0xD006") ||
                    loggerStopData.getLoggerType().equals("0xD00B")){
                boolean state = exportExcelUtil.createExcelGSP6Pro();
                if (state) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            }else{
                boolean state = exportExcelUtil.createExcel();
                if (state) {
                    myHandler.sendEmptyMessage(EXPORT_PDF_OK);
                } else {
                    myHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                }
            }

        }
    }

    private XListView lv_logger_data;
    private Button btn_export, btn_print;
    /**
     * Zero-based index of the last page loaded; each page covers pageSize rows of dataList.
     */
    private int page = 0;
    private static final int pageSize = 20;

    /**
     * Stores the logger data in the arguments under the same key onCreate reads, so it comes back
     * with the fragment's arguments when Android recreates the fragment.
     */
    public static DataFragmentNewDr230 getInstance(LoggerStopData loggerStopData) {
        DataFragmentNewDr230 instance = new DataFragmentNewDr230();
        Bundle bundle = new Bundle();
        bundle.putSerializable("loggerStopData", loggerStopData);
        instance.setArguments(bundle);
        return instance;//	带参数new的实例
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be created through getInstance so that these arguments exist.
        loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(
                R.layout.fragment_logger_data_new_dr230, null);
        lv_logger_data = (XListView) fragmentView.findViewById(R.id.lv_logger_data);
        // The humidity column header is shown for every logger this fragment displays.
        fragmentView.findViewById(R.id.tv_humidity).setVisibility(View.VISIBLE);
        btn_export = fragmentView.findViewById(R.id.btn_export);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logger type 0xE001 skips the format chooser and always exports PDF; other types
                // pick Excel or PDF from a dialog.
                if (loggerStopData.getLoggerType().equals("0xE001")) {
                    // When the external files directory is null, the click does nothing and shows
                    // no dialog or message.
                    File externalFilesDir = getActivity().getApplicationContext().getExternalFilesDir(null);
                    if (externalFilesDir != null) {
                        // Exports go under the external files directory in Export/<logger serial>,
                        // created with its parents when missing.
                        mPath = externalFilesDir.getPath() + "/Export/" + loggerStopData.getLoggerSerial();
                        AppLogger.i("GraphFragment", "generate file dir :" + mPath);
                        File fileDir = new File(mPath);
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                        // The clock is passed in seconds, so a logger named T1 yields T1_ followed
                        // by the date and time in this pattern, and two exports within the same
                        // second get the same name.
                        String time = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
                        fileName = loggerStopData.getLoggerName() + "_" + time;
                        // The chart image paths are read from the APP_DATA_KEY preferences and
                        // handed to the export utilities as files.
                        SharedPreferences sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                        String imagePath = sp.getString("chart_path", "");
                        image = new File(imagePath);
                        if (loggerStopData.getProbeType() == 5) {
                            String imagePath2 = sp.getString("chart_path2", "");
                            image2 = new File(imagePath2);
                        }
                        // The dialog is shown before the thread starts and stays until myHandler
                        // receives the result.
                        waitDialog = new ProgressDialog(getActivity());
                        waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                        waitDialog.show();
                        // file must be set before start because the thread reads the field when it
                        // runs.
                        file = new File(fileDir, fileName + ".pdf");
                        ExportPDFThread exportPDFThread = new ExportPDFThread();
                        exportPDFThread.start();
                    }
                } else {
                    new MaterialDialog.Builder(getActivity()).title(R.string.dialog_export_type)
                            .titleGravity(GravityEnum.CENTER)
                            .items(R.array.select_export_type)
                            .itemsGravity(GravityEnum.CENTER)
                            .itemsColorRes(R.color.colorPrimary)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                    // Same directory, name and image set-up as the 0xE001 path,
                                    // repeated here once a format is chosen.
                                    File externalFilesDir = getActivity().getApplicationContext().getExternalFilesDir(null);
                                    if (externalFilesDir != null) {
                                        mPath = externalFilesDir.getPath() + "/Export/" + loggerStopData.getLoggerSerial();
                                        AppLogger.i("GraphFragment", "generate file dir :" + mPath);
                                        File fileDir = new File(mPath);
                                        if (!fileDir.exists()) {
                                            fileDir.mkdirs();
                                        }
                                        String time = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
                                        fileName = loggerStopData.getLoggerName() + "_" + time;
                                        SharedPreferences sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
                                        String imagePath = sp.getString("chart_path", "");
                                        image = new File(imagePath);
                                        if (loggerStopData.getProbeType() == 5) {
                                            String imagePath2 = sp.getString("chart_path2", "");
                                            image2 = new File(imagePath2);
                                        }
                                        // which is the index in select_export_type: 0 writes .xls
                                        // through ExportExcelThread, 1 writes .pdf through
                                        // ExportPDFThread, and any other index starts nothing.
                                        switch (which) {
                                            case 0:
                                                waitDialog = new ProgressDialog(getActivity());
                                                waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                                waitDialog.show();
                                                file = new File(fileDir, fileName + ".xls");
                                                ExportExcelThread exportExcelThread = new ExportExcelThread();
                                                exportExcelThread.start();
                                                break;
                                            case 1:
                                                waitDialog = new ProgressDialog(getActivity());
                                                waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                                waitDialog.show();
                                                file = new File(fileDir, fileName + ".pdf");
                                                ExportPDFThread exportPDFThread = new ExportPDFThread();
                                                exportPDFThread.start();
                                                break;

                                        }
                                    }
                                }
                            })
                            .show();
                }
            }
        });
        btn_print = fragmentView.findViewById(R.id.btn_print);
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The print screen receives the same logger data under the key loggerStopData.
                Map<String, Object> map = new HashMap<>();
                map.put("loggerStopData", loggerStopData);
                IntentUtil.startActivity(mContext, BlePrintActivityNew1.class, map);
            }
        });
        // Pull-to-refresh is off, so the list only grows through load-more; onRefresh below resets
        // to the first page if it is ever triggered.
        lv_logger_data.setPullRefreshEnable(false);
        lv_logger_data.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh() {
                page = 0;
                getListData();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page, and getListData appends its rows to those already shown.
                page++;
                getListData();
            }

        });
        lv_logger_data.setDrawSelectorOnTop(true);
        // Load-more starts enabled, and getListData turns it off once the index runs past the end
        // of dataList.
        lv_logger_data.setPullLoadEnable(true);
        lv_logger_data.setHeaderDividersEnabled(false);
        lv_logger_data.setFooterDividersEnabled(false);
        lv_logger_data.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        lv_logger_data.setVerticalScrollBarEnabled(false);
        // Requires the host to be DataChartActivityNew, since the list reads that activity's
        // dataDetails directly.
        dataList = ((DataChartActivityNew) getActivity()).dataDetails;
        // Builds the first page, which also leads to adapter creation through myHandler.
        getListData();
        return fragmentView;
    }


    /**
     * Converts the rows of the current page into DataDetailDto items with alarm states and appends
     * them. With 45 readings, page 2 covers indices 40 to 59: rows 40 to 44 are added and index 45
     * disables load-more. When the size is an exact multiple of 20, the last full page leaves
     * load-more on, and the next call adds nothing before turning it off.
     */
    private void getListData() {


        // Page 0 starts over so that a refresh does not duplicate rows.
        if (page == 0) {
            dataDtoList.clear();
        }
        int endIndex = (page + 1) * pageSize;
        for (int i = page * pageSize; i < endIndex; i++) {
            if (i >= dataList.size()) {
                lv_logger_data.setPullLoadEnable(false);
                break;
            }
            DataDetail dataDetail = dataList.get(i);
            DataDetailDto dataDetailDto = new DataDetailDto(dataDetail);
            dataDetailDto.setPause(dataDetail.getPause());
            double temp = dataDetail.getTemperature();
            double hum = dataDetail.getHumidity();
            // Limits are stored as text and parsed in the logger's unit.
            String tempLow = loggerStopData.getLow1TempLimit();
            String tempHigh = loggerStopData.getHigh1TempLimit();
            double tempDoubleLow = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tempLow, loggerStopData.getUnit());
            double tempDoubleHigh = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tempHigh, loggerStopData.getUnit());
            // Status codes are 2 below the low limit, 1 above the high limit and 0 otherwise, so a
            // value equal to a limit counts as normal; with limits 2 and 8, a reading of 1.5 gives
            // 2, 8.0 gives 0 and 9.1 gives 1.
            if (temp < tempDoubleLow) {
                dataDetailDto.setStatus(2);
            } else if (temp > tempDoubleHigh) {
                dataDetailDto.setStatus(1);
            } else {
                dataDetailDto.setStatus(0);
            }
            String humLow = loggerStopData.getLow1HumLimit();
            String humHigh = loggerStopData.getHigh1HumLimit();
            // Humidity limits are always parsed as %RH, whatever the temperature unit.
            double humDoubleLow = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humLow, "%RH");
            double humDoubleHigh = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humHigh, "%RH");
            if (hum < humDoubleLow) {
                dataDetailDto.setHumStatus(2);
            } else if (hum > humDoubleHigh) {
                dataDetailDto.setHumStatus(1);
            } else {
                dataDetailDto.setHumStatus(0);
            }
            // The second channel is classified the same way against the ch2 limits, for every row
            // whatever the probe count.
            double temp2 = dataDetail.getTemperature2();
            double hum2 = dataDetail.getHumidity2();
            String tempLow2 = loggerStopData.getCh2TempLowerLimit();
            String tempHigh2 = loggerStopData.getCh2TempUpperLimit();
            double tempDoubleLow2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tempLow2, loggerStopData.getUnit());
            double tempDoubleHigh2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(tempHigh2, loggerStopData.getUnit());
            if (temp2 < tempDoubleLow2) {
                dataDetailDto.setStatus2(2);
            } else if (temp2 > tempDoubleHigh2) {
                dataDetailDto.setStatus2(1);
            } else {
                dataDetailDto.setStatus2(0);
            }
            String humLow2 = loggerStopData.getCh2HumLowerLimit();
            String humHigh2 = loggerStopData.getCh2HumUpperLimit();
            double humDoubleLow2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humLow2, "%RH");
            double humDoubleHigh2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humHigh2, "%RH");
            if (hum2 < humDoubleLow2) {
                dataDetailDto.setHumStatus2(2);
            } else if (hum2 > humDoubleHigh2) {
                dataDetailDto.setHumStatus2(1);
            } else {
                dataDetailDto.setHumStatus2(0);
            }
            dataDtoList.add(dataDetailDto);
        }
        // Later pages reuse the existing adapter and only notify it; the first call has no adapter
        // yet and leaves its creation to myHandler.
        if (loggerDataAdapter != null) {
            loggerDataAdapter.notifyDataSetChanged();
            lv_logger_data.stopRefresh();
            lv_logger_data.stopLoadMore();
        } else {
            myHandler.sendEmptyMessage(PREPARE_DATA_OK);
        }
    }



    /**
     * Created without an explicit looper, so it runs on the looper of the thread that constructs
     * the fragment; the export threads reach the UI only through it.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case EXPORT_PDF_OK:
                    // The dialog is dismissed before the activity check, so it is closed even when
                    // the fragment has been detached in the meantime.
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.dismiss();
                    if (getActivity() == null)
                        break;
                    Toast.makeText(getActivity(), R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
                    // On success, the export file list screen opens.
                    IntentUtil.startActivity(getActivity(), ExportFileListActivity.class);
                    break;
                case EXPORT_PDF_FAIL:
                    if (waitDialog != null && waitDialog.isShowing())
                        waitDialog.dismiss();
                    if (getActivity() == null)
                        break;
                    Toast.makeText(getActivity(), R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
                    break;
                case PREPARE_DATA_OK:
                    // The adapter gets the unit, the row list, the probe count for this logger
                    // type and probe type, and whether the probe measures humidity.
                    loggerDataAdapter = new LoggerDataAdapterDr230
                            (loggerStopData.getUnit(), dataDtoList, getActivity(), LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()),
                                    LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()));
                    lv_logger_data.setAdapter(loggerDataAdapter);
                    lv_logger_data.stopRefresh();
                    lv_logger_data.stopLoadMore();
                    break;
            }
            super.handleMessage(msg);
        }
    };


}
