/*
 * Shows a print preview of logger readings and passes the formatted report to BTDeviceListActivity
 * for printing. onCreate reads a LoggerDataPrint extra and fills the header views. A background
 * thread then loads the reading list from a JSON preference and messages a main-looper handler,
 * which binds the list adapter and removes the loading indicator. On the print button, type
 * "0xD00B" builds the report on a worker thread and writes it to a JSON file in the cache
 * directory; it passes the file path, or the lists themselves if the write fails. Other types
 * build the report on the main thread from the visible views. dataList is shared between the
 * loader thread and both report builders.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapter;
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto;
import com.torritro.f.ch.bleLogger.main.model.LoggerDataPrint;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.unit.device.BTDeviceListActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that previews a logger's readings before they are printed. The same report is built in
 * one of two ways, chosen by logger type.
 */
public class BlePrintActivityNew2 extends BaseActivity {

    protected final String LOG_TAG = getClass().getSimpleName();

    private NavigationBar mNav;
    private LinearLayout ll_sender;
    private LinearLayout ll_receiver;
    private TextView tv_sender;
    private TextView tv_receiver;
    private TextView tv_logger_serial; //仪器序号
    private TextView tv_temperature_limit; //温度限制
    private TextView tv_temperature_summary; //汇总
    private TextView tv_logger_print_time; //打印时间
    private AppCompatButton acb_print_next;

    private ListView lv_data;
    private TextView tv_log_hum;
    private LoggerDataAdapter loggerDataAdapter;
    private LoggerDataPrint loggerDataPrint;
    /**
     * The only message code the handler acts on. The handler also removes the loading indicator
     * for any message it receives.
     */
    private static final int MSG_INIT_ADAPTER = 1;
    private SafeHandler mHandler;
    /**
     * Set true on the main thread when the file-based print starts. It is cleared inside runnables
     * posted back through mHandler, so repeat clicks are ignored until preparation ends or fails.
     */
    private volatile boolean mPrintPreparing = false;
    /**
     * Starts as an empty list and is replaced by MyThread with the parsed readings. A print
     * started before loading finishes sees the empty list, and every consumer checks for null.
     */
    private List<DataDetailDto> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_print_new_2);
        // Created before initData starts the loader thread, so the thread's MSG_INIT_ADAPTER has a
        // handler to go to.
        mHandler = new SafeHandler(this);
        Bundle bundle=getIntent().getExtras();
        // Without this extra, loggerDataPrint stays null. initData then only clears the loading
        // state, and the print button just logs and returns.
        if (bundle != null && bundle.containsKey("loggerDataPrint")) {
            loggerDataPrint = (LoggerDataPrint) bundle.get("loggerDataPrint");
        }else {
            AppLogger.i(LOG_TAG,"extra data not exist");
        }
        // initView must run first: it finds the views that initData writes to, and it already
        // reads loggerDataPrint to decide whether to show the second column header.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops messages and posted runnables still queued at destroy time. Anything posted
            // later by a worker thread is not covered here.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the main looper and holds the activity only weakly. A queued message therefore does
     * not keep a destroyed screen alive, and a stale message is ignored.
     */
    public static class SafeHandler extends Handler {
        private final WeakReference<BlePrintActivityNew2> mActivity;

        public SafeHandler(BlePrintActivityNew2 activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BlePrintActivityNew2 activity = mActivity.get();
            // Ignores messages once the activity is gone, finishing or destroyed, so views are
            // never touched after teardown.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (msg.what == MSG_INIT_ADAPTER) {
                activity.initAdapter();
            }
            // Runs for every message, including unknown codes, which ends the loading indicator
            // started in initData.
            activity.removeLoad();
        }
    }

    /**
     * Fills the header views from loggerDataPrint, then shows the loading indicator and starts
     * MyThread. MyThread's message binds the list and clears the indicator.
     */
    private void initData() {
        if (loggerDataPrint == null) {
            removeLoad();
            return;
        }

        // The sender row is hidden when the sender is empty. legacyBuildAndStartPrint uses the
        // same test to leave the shipper line out of the printed header.
        if(TextUtils.isEmpty(loggerDataPrint.getSender())){
            ll_sender.setVisibility(View.GONE);
        }else {
            ll_sender.setVisibility(View.VISIBLE);
            tv_sender.setText(loggerDataPrint.getSender());
        }

        if(TextUtils.isEmpty(loggerDataPrint.getReceiver())){
            ll_receiver.setVisibility(View.GONE);
        }else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText(loggerDataPrint.getReceiver());
        }

        tv_logger_serial.setText(loggerDataPrint.getSerial());
        tv_temperature_limit.setText(loggerDataPrint.getTempLimit());
        tv_temperature_summary.setText(loggerDataPrint.getTempSummary());
        // The print time is captured when the screen opens. The legacy path prints this text,
        // while PrintPrepareThread reads the clock again at click time.
        tv_logger_print_time.setText(DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"));

        //数据
        addLoad();
        MyThread myThread = new MyThread();
        myThread.start();
    }

    private void initView() {
        mNav =  findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_print_preview));
        mNav.setBtnRight(R.mipmap.ic_tip);
        // The right navigation button opens a cancelable help dialog that its txtSure button
        // dismisses.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater. from(mContext) ;
                /*获取bottompopdialog对应的布局*/
                @SuppressLint("InflateParams")
                View bottomDialog = inflater.inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure =  bottomDialog.findViewById(R.id.txtSure);
                final AlertDialog mDialog = new AlertDialog.Builder(mContext) .setView(bottomDialog).show();
                mDialog.setCancelable(true);

                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });

            }
        });


        ll_sender =  findViewById(R.id.ll_sender);
        ll_receiver =  findViewById(R.id.ll_receiver);
        tv_sender =  findViewById(R.id.tv_sender);
        tv_receiver =  findViewById(R.id.tv_receiver);
        tv_logger_serial =  findViewById(R.id.tv_logger_serial);
        tv_temperature_limit =  findViewById(R.id.tv_temperature_limit);
        tv_temperature_summary =  findViewById(R.id.tv_temperature_summary);
        tv_logger_print_time=  findViewById(R.id.tv_logger_print_time);
        lv_data =  findViewById(R.id.lv_data);

        tv_log_hum=findViewById(R.id.tv_log_hum);
        // The extra column header appears only when the device reports more than one probe. Its
        // text is the humidity label for a humidity probe and the temperature label otherwise.
        // Both report builders and the adapter make the same probe-count check.
        if (loggerDataPrint != null && LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(), loggerDataPrint.getProbeType()) > 1) {
            tv_log_hum.setVisibility(View.VISIBLE);
            if (LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType())) {
                tv_log_hum.setText(R.string.prob_para_dap);
            } else {
                tv_log_hum.setText(R.string.prob_para_tem);
            }
        } else {
            tv_log_hum.setVisibility(View.GONE);
        }

        acb_print_next = findViewById(R.id.acb_print_next);
        acb_print_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loggerDataPrint == null) {
                    AppLogger.d(LOG_TAG, "loggerDataPrint is null");
                    return;
                }
                // Only this logger type uses the worker-thread, file-based route. Every other type
                // goes through legacyBuildAndStartPrint on the main thread.
                if ("0xD00B".equals(loggerDataPrint.getLoggerType())) {
                    // Blocks a second PrintPrepareThread while one is running. The flag is reset
                    // in startPrintViaFile, startPrintViaBundle or the error handler.
                    if (mPrintPreparing) {
                        AppLogger.d(LOG_TAG, "print preparing, ignore repeat click");
                        return;
                    }
                    mPrintPreparing = true;
                    addLoad();
                    new PrintPrepareThread().start();
                    return;
                }
                legacyBuildAndStartPrint();
            }
        });

    }

    /**
     * Builds the report on the main thread: a multi-line header taken from the shown TextViews,
     * column headers, and one ";"-separated row per reading. It then opens BTDeviceListActivity
     * with all of it in the extras.
     */
    private void legacyBuildAndStartPrint() {
        if (loggerDataPrint == null) {
            AppLogger.d(LOG_TAG, "loggerDataPrint is null");
            return;
        }
        StringBuilder builder=new StringBuilder();
        if(!TextUtils.isEmpty(loggerDataPrint.getSender())){
            builder.append(getString(R.string.tv_shipper)+tv_sender.getText().toString()+"\n");
        }
        if(!TextUtils.isEmpty(loggerDataPrint.getReceiver())){
            builder.append(getString(R.string.tv_receiver)+tv_receiver.getText().toString()+"\n");
        }
        builder.append(getString(R.string.logger_device_serial)  + tv_logger_serial.getText().toString()+"\n");
        builder.append(getString(R.string.logger_device_temperature_limit) +tv_temperature_limit.getText().toString() +"\n");
        builder.append(getString(R.string.logger_device_temperature_summary)+tv_temperature_summary.getText().toString() +"\n");
        // The last header line has no trailing newline, so the header has no blank line at its
        // end.
        builder.append( getString(R.string.print_time)+tv_logger_print_time.getText().toString());

        ArrayList<String> tabHeaders = new ArrayList<>();
        ArrayList<String> tabRows = new ArrayList<>();

        tabHeaders.add(getString(R.string.logger_export_logging_time));
        tabHeaders.add(getString(R.string.logger_graph_temperature));
        // Adds a third header only for multi-probe devices, which keeps the header count equal to
        // the field count of each row.
        if (LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(), loggerDataPrint.getProbeType()) > 1) {
            if (LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType())) {
                tabHeaders.add(getString(R.string.prob_para_dap));
            } else {
                tabHeaders.add(getString(R.string.logger_graph_temperature));
            }
        }
        if (dataList != null) {
            for (DataDetailDto dataDetailDto : dataList) {
                StringBuilder contentBuild = new StringBuilder();
                String logTime = dataDetailDto.getLogTime();
                // Drops the first five characters. For example, a "yyyy-MM-dd HH:mm:ss" value
                // becomes "MM-dd HH:mm:ss". Strings of five characters or fewer are kept whole.
                if (!TextUtils.isEmpty(logTime) && logTime.length() > 5) {
                    logTime = logTime.substring(5);
                }
                contentBuild.append(logTime).append(";");
                int errorFlag1 = dataDetailDto.getErrorProbe1();
                // A positive error flag replaces the reading with the probe_error text, and no
                // status arrow is added.
                if (errorFlag1 > 0) {
                    contentBuild.append(getText(R.string.probe_error));
                } else {
                    contentBuild.append(dataDetailDto.getTemperature())
                            .append(loggerDataPrint.getUnit());
                    int status = dataDetailDto.getStatus();
                    // Status 2 appends a down arrow and 1 an up arrow; any other value adds
                    // nothing. For example, temperature 4.2 with status 1 gives "4.2" + unit + "
                    // ↑".
                    if (status == 2) {
                        contentBuild.append(" ↓");
                    } else if (status == 1) {
                        contentBuild.append(" ↑");
                    }
                }
                // The second field is separated by ";" and comes from getHumidity. It gets "%RH"
                // for a humidity probe, or the temperature unit when the second probe measures
                // temperature.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(), loggerDataPrint.getProbeType()) > 1) {
                    int errorFlag2 = dataDetailDto.getErrorProbe2();
                    contentBuild.append(";");
                    if (errorFlag2 > 0) {
                        contentBuild.append(getText(R.string.probe_error));
                    } else {
                        contentBuild.append(dataDetailDto.getHumidity());
                        if (LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType())) {
                            contentBuild.append("%RH");
                        } else {
                            contentBuild.append(loggerDataPrint.getUnit());
                        }
                        int humStatus = dataDetailDto.getHumStatus();
                        if (humStatus == 2) {
                            contentBuild.append(" ↓");
                        } else if (humStatus == 1) {
                            contentBuild.append(" ↑");
                        }
                    }

                }
                tabRows.add(contentBuild.toString());
            }
        }

        // These keys are read by BTDeviceListActivity. Here subDesc is passed as the StringBuilder
        // itself, while startPrintViaBundle passes a String.
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("subDesc", builder);
        paraMap.put("tabHeaders", tabHeaders);
        paraMap.put("tabRows", tabRows);
        paraMap.put("type", "logger");

        IntentUtil.startActivity(mContext, BTDeviceListActivity.class, paraMap);
    }

    /**
     * Inner worker that reads the "logger_print_dataList" preference and parses it with Gson.
     * Parse errors are caught, and the message is still sent, so the loading indicator always
     * clears.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            try {
                String dataListJson = PreferenceUtils.getPrefString(mContext, "logger_print_dataList", "");
                if (!TextUtils.isEmpty(dataListJson)) {
                    Gson gson = new Gson();
                    // Replaces the shared list from this worker thread. A JSON body that parses to
                    // null leaves dataList null, which initAdapter and both builders check for.
                    dataList = gson.fromJson(dataListJson, new TypeToken<List<DataDetailDto>>() {
                    }.getType());
                    if (dataList != null) {
                        AppLogger.d(LOG_TAG, "size = " + dataList.size());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent whether loading succeeded, failed or found an empty string, so the handler both
            // binds the adapter and ends the loading state.
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_INIT_ADAPTER);
            }
        }
    }

    /**
     * Runs on the main thread from SafeHandler. It stretches the list to fill its parent and binds
     * the adapter with the unit, probe count and humidity flag. It returns early if any input is
     * still null.
     */
    private void initAdapter() {
        if (loggerDataPrint == null || dataList == null || lv_data == null) {
            return;
        }
        ViewGroup.LayoutParams params = lv_data.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lv_data.setLayoutParams(params);
        loggerDataAdapter = new LoggerDataAdapter(loggerDataPrint.getUnit(), dataList, mContext, LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(),loggerDataPrint.getProbeType()),LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType()),false);
        lv_data.setAdapter(loggerDataAdapter);

    }

    /**
     * Builds the same report as legacyBuildAndStartPrint, but from loggerDataPrint fields and a
     * fresh time, so no view is read off the main thread. It swaps "℉" for "°F" and removes the
     * space before status arrows.
     */
    public class PrintPrepareThread extends Thread {
        @Override
        public void run() {
            try {
                if (loggerDataPrint == null) {
                    AppLogger.d(LOG_TAG, "loggerDataPrint is null");
                    runOnUiThreadSafe(new Runnable() {
                        @Override
                        public void run() {
                            removeLoad();
                            mPrintPreparing = false;
                        }
                    });
                    return;
                }

                StringBuilder subDescBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(loggerDataPrint.getSender())) {
                    subDescBuilder.append(getString(R.string.tv_shipper) + loggerDataPrint.getSender() + "\n");
                }
                if (!TextUtils.isEmpty(loggerDataPrint.getReceiver())) {
                    subDescBuilder.append(getString(R.string.tv_receiver) + loggerDataPrint.getReceiver() + "\n");
                }
                subDescBuilder.append(getString(R.string.logger_device_serial) + loggerDataPrint.getSerial() + "\n");
                subDescBuilder.append(getString(R.string.logger_device_temperature_limit) + loggerDataPrint.getTempLimit() + "\n");
                subDescBuilder.append(getString(R.string.logger_device_temperature_summary) + loggerDataPrint.getTempSummary() + "\n");
                subDescBuilder.append(getString(R.string.print_time) + DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"));
                // Converts every "℉" in the header block, for example inside the temperature limit
                // and summary texts.
                String subDesc = subDescBuilder.toString().replace("℉", "°F");

                // The unit "℉" is printed as "°F".
                String unitSymbol = "℉".equals(loggerDataPrint.getUnit()) ? "°F" : loggerDataPrint.getUnit();

                ArrayList<String> tabHeaders = new ArrayList<>();
                ArrayList<String> tabRows = new ArrayList<>();

                tabHeaders.add(getString(R.string.logger_export_logging_time));
                tabHeaders.add(getString(R.string.logger_graph_temperature));
                if (LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(), loggerDataPrint.getProbeType()) > 1) {
                    if (LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType())) {
                        tabHeaders.add(getString(R.string.prob_para_dap));
                    } else {
                        tabHeaders.add(getString(R.string.logger_graph_temperature));
                    }
                }
                // Reads the dataList that MyThread left, which is still empty if loading has not
                // finished.
                if (dataList != null) {
                    for (DataDetailDto dataDetailDto : dataList) {
                        StringBuilder contentBuild = new StringBuilder();
                        String logTime = dataDetailDto.getLogTime();
                        if (!TextUtils.isEmpty(logTime) && logTime.length() > 5) {
                            logTime = logTime.substring(5);
                        }
                        contentBuild.append(logTime).append(";");
                        int errorFlag1 = dataDetailDto.getErrorProbe1();
                        if (errorFlag1 > 0) {
                            contentBuild.append(getText(R.string.probe_error));
                        } else {
                            contentBuild.append(dataDetailDto.getTemperature())
                                    .append(unitSymbol);
                            int status = dataDetailDto.getStatus();
                            if (status == 2) {
                                contentBuild.append(" ↓");
                            } else if (status == 1) {
                                contentBuild.append(" ↑");
                            }
                        }
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerDataPrint.getLoggerType(), loggerDataPrint.getProbeType()) > 1) {
                            int errorFlag2 = dataDetailDto.getErrorProbe2();
                            contentBuild.append(";");
                            if (errorFlag2 > 0) {
                                contentBuild.append(getText(R.string.probe_error));
                            } else {
                                contentBuild.append(dataDetailDto.getHumidity());
                                if (LoggerTypeUtil.isHumidityProbe(loggerDataPrint.getProbeType())) {
                                    contentBuild.append("%RH");
                                } else {
                                    contentBuild.append(unitSymbol);
                                }
                                int humStatus = dataDetailDto.getHumStatus();
                                if (humStatus == 2) {
                                    contentBuild.append(" ↓");
                                } else if (humStatus == 1) {
                                    contentBuild.append(" ↑");
                                }
                            }

                        }
                        // Removes the space before each arrow, so "4.2°F ↑" becomes "4.2°F↑".
                        // Status arrows added after the error text are handled the same way.
                        String rowContent = contentBuild.toString()
                                .replace(" ↑", "↑")
                                .replace(" ↓", "↓");
                        tabRows.add(rowContent);
                    }
                }

                // On success only the file path travels in the intent. A null path means the save
                // failed, and the lists are passed through the extras instead.
                String payloadPath = savePrintPayload(mContext, subDesc, tabHeaders, tabRows, "logger");
                if (payloadPath != null) {
                    startPrintViaFile(payloadPath);
                } else {
                    AppLogger.w(LOG_TAG, "save print payload file failed, fallback to bundle");
                    startPrintViaBundle(subDesc, tabHeaders, tabRows);
                }
            } catch (Exception e) {
                AppLogger.e(LOG_TAG, "prepare print payload failed", e);
                runOnUiThreadSafe(new Runnable() {
                    @Override
                    public void run() {
                        removeLoad();
                        mPrintPreparing = false;
                        Toast.makeText(mContext, R.string.logger_print_prepare_failed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Posts to the main-looper handler so UI work runs on the main thread. If mHandler is null,
     * the runnable is dropped.
     */
    private void runOnUiThreadSafe(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    /**
     * Fallback launch. On the main thread it ends the loading state, resets the guard, then starts
     * BTDeviceListActivity with the same keys as the legacy path.
     */
    private void startPrintViaBundle(final String subDesc,
                                     final ArrayList<String> tabHeaders,
                                     final ArrayList<String> tabRows) {
        runOnUiThreadSafe(new Runnable() {
            @Override
            public void run() {
                removeLoad();
                mPrintPreparing = false;
                Map<String, Object> paraMap = new HashMap<>();
                paraMap.put("subDesc", subDesc);
                paraMap.put("tabHeaders", tabHeaders);
                paraMap.put("tabRows", tabRows);
                paraMap.put("type", "logger");
                IntentUtil.startActivity(mContext, BTDeviceListActivity.class, paraMap);
            }
        });
    }

    /**
     * Main-thread launch that passes only the payload file path and type. BTDeviceListActivity is
     * left to read the JSON file.
     */
    private void startPrintViaFile(final String payloadPath) {
        runOnUiThreadSafe(new Runnable() {
            @Override
            public void run() {
                removeLoad();
                mPrintPreparing = false;
                Map<String, Object> paraMap = new HashMap<>();
                paraMap.put("printPayloadPath", payloadPath);
                paraMap.put("type", "logger");
                IntentUtil.startActivity(mContext, BTDeviceListActivity.class, paraMap);
            }
        });
    }

    /**
     * Writes the report as JSON to a "print_payload" folder under the app cache, in a file named
     * by the current millisecond time. It returns the absolute path, or null if the folder cannot
     * be created or any write step throws. The writer is closed in finally, and any close error is
     * ignored.
     */
    private static String savePrintPayload(Context context,
                                           final String subDesc,
                                           final ArrayList<String> tabHeaders,
                                           final ArrayList<String> tabRows,
                                           final String type) {
        Writer writer = null;
        try {
            File payloadDir = new File(context.getCacheDir(), "print_payload");
            // Creates the folder only when it is missing. A failed mkdirs returns null, so the
            // caller takes the bundle route.
            if (!payloadDir.exists() && !payloadDir.mkdirs()) {
                return null;
            }
            File payloadFile = new File(payloadDir, "payload_" + System.currentTimeMillis() + ".json");
            PrintPayload payload = new PrintPayload();
            payload.subDesc = subDesc;
            payload.tabHeaders = tabHeaders;
            payload.tabRows = tabRows;
            payload.type = type;
            Gson gson = new Gson();
            writer = new FileWriter(payloadFile);
            writer.write(gson.toJson(payload));
            writer.flush();
            return payloadFile.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.e("BlePrintActivityNew2", "savePrintPayload failed", e);
            return null;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Gson serializes these fields under their own names, so the JSON keys are subDesc,
     * tabHeaders, tabRows and type. Renaming a field changes the file format that the reader of
     * printPayloadPath sees.
     */
    public static class PrintPayload {
        String subDesc;
        ArrayList<String> tabHeaders;
        ArrayList<String> tabRows;
        String type;

        private PrintPayload() {
        }
    }
}
