/*
 * Reads a temperature-logging NFC tag, turns its raw values into a list of timed samples, shows
 * them on config, chart and table tabs, and sends them to a server. While the activity is resumed,
 * reader mode passes each tag to MyReaderCallback, which runs the tag operation chosen by mStatus
 * through NfcTagManager. Results come back through mOnResultCallback and sendMessage to mHandler.
 * A full read rebuilds nfcFmshBean and dataList, retimes them in dealData, draws them in showData,
 * then registers the device and uploads the new samples in batches. The export, upload-preparation
 * and chart-image threads all report back to the same handler, which does the UI work on the main
 * thread.
 */
package com.torritro.f.ch.nfc.fmsh;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity;
import com.torritro.f.ch.bleLogger.data.model.UploadDigitalTempDataBean;
import com.torritro.f.ch.bleLogger.utils.ChartUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.ExportCSVUtil;
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtil;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew;
import com.torritro.f.ch.databinding.ActivityNfcFmshBinding;
import com.torritro.f.ch.databinding.LayoutNfcFmshDataBinding;
import com.torritro.f.ch.databinding.NfcFmshContentConfigBinding;
import com.torritro.f.ch.databinding.NfcFmshContentDataBinding;
import com.torritro.f.ch.databinding.NfcFmshContentGraphBinding;
import com.torritro.f.ch.network.newModel.AddBleDeviceResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DigitalTempLastDataResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.nfc.activity.CloudActivity;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NFCUtils;
import com.torritro.f.ch.util.ScreenUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventKeys;
import unnamed.NfcResultCallback;
import unnamed.NfcTagManager;
import com.github.mikephil.charting.data.LineData;
import com.afollestad.materialdialogs.GravityEnum;
import com.github.mikephil.charting.data.LineDataSet;
import com.afollestad.materialdialogs.DialogAction;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.squareup.okhttp.Request;
import com.github.mikephil.charting.components.YAxis;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.components.LimitLine;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import org.greenrobot.eventbus.EventBus;
import androidx.databinding.DataBindingUtil;

public class NfcFMSHActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handler codes for internal messages, which are always sent with arg1 0. The CSV and PDF
     * export threads both report success or failure with the EXPORT_PDF codes.
     */
    private static final int EXPORT_PDF_OK = 100;
    private static final int EXPORT_PDF_FAIL = 103;
    private static final int SAVE_GRAPH_IMAGE = 104;

    /**
     * PREPARE_DATA_SUCCESS carries a prepared upload batch in its Bundle. UPLOAD_DATA_SUCCESS is
     * sent when a pass finds nothing to upload; it only closes the sync dialog.
     */
    public static final int PREPARE_DATA_SUCCESS = 400;
    public static final int UPLOAD_DATA_SUCCESS = 401;

    protected final String LOG_TAG = getClass().getSimpleName();

    public Tag mTag;
    /**
     * Chooses the operation for the next tag tap: 0 reads the temperature, 1 reads the status, 2
     * does a full data read and 3 stops recording. sendMessage copies it into msg.what, and the
     * handler sets it back to 2 after every tag result, so a menu choice covers one tap only. A
     * negative value makes onTagDiscovered ignore tags.
     */
    public int mStatus = 2;

    private NfcAdapter mDefaultAdapter;
    private QMUIDialog mQmuiDialog;
    /**
     * The tag ID as colon-separated hex, set on each discovery. It is shown in tv_id and stored
     * upper-cased as the bean's tag ID.
     */
    public String mStrId;

    /**
     * The samples now shown, which may be time-filtered. The list adapter, the chart, both export
     * threads and the uploader all read this same instance, so it is always changed in place with
     * clear and addAll and never reassigned.
     */
    private List<NfcFmshBean.NfcFmshData> dataList = new ArrayList<>();
    /**
     * Unfiltered copy of the last full read. applyTimeFilter always filters from it, and
     * clearTimeFilter restores from it.
     */
    private List<NfcFmshBean.NfcFmshData> originalDataList = new ArrayList<>();
    /**
     * Position in dataList where the next upload batch starts scanning. getTripBySN resets it to
     * 0, and prepareUploadData advances it once per scanned sample.
     */
    private int lastIndex = 0;

    NavigationBar mNav;
    FrameLayout fl_menu;
    LinearLayout ll_device_data;
    ImageView iv_nfc;
    ImageView iv_cloud;
    TextView tv_id;
    TextView tv_temperature;
    TextView tv_state;
    TextView tv_config;
    TextView tv_read;
    TextView tv_stop;
    TextView tv_check_status;

    TextView tv_device_name;
    TextView tv_temperature_detail;
    TextView tv_logging_count;
    TextView tv_device_status;
    TextView tv_start_time;
    TextView tv_max_temp;
    TextView tv_min_temp;
    TextView tv_logger_config_interval;
    TextView tv_logger_config_startDelay;
    TextView tv_logger_config_timezone;
    LinearLayout ll_graph;
    LinearLayout ll_data;
    LinearLayout ll_config;
    LoggerDetailBarViewNew tab_bar_view;

    LineChart chart;
    ListView lv_logger_data;

    Button btn_export;
    Button btn_print;

    Button btn_start;
    Button btn_stop;
    LinearLayout ll_logger_config_temp_h1;
    LinearLayout ll_logger_config_temp_l1;
    TextView tv_logger_config_unit;
    TextView tv_logger_config_alarmType;
    TextView tv_temp_h1;
    TextView tv_temp_l1;
    TextView tv_chart_title;


    /**
     * Holds the "chart_path" key: the saved chart PNG path, or an empty string when no current
     * image exists.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    /**
     * Built fresh by the handler on each successful full read and null before the first one.
     * btn_start checks for that null.
     */
    private NfcFmshBean nfcFmshBean;
    /**
     * Progress dialog for server calls. getTripBySN replaces it with a new instance on each call.
     */
    private ProgressDialog syncDialog;

    /**
     * Progress dialog for tag reads and exports. handleMessage dismisses it at the start of every
     * message, so it has to exist before any message can arrive.
     */
    private ProgressDialog waitDialog;

    /**
     * Set by exportFile just before an export thread starts. file is also the file that
     * addRecorderData uploads after an export succeeds.
     */
    private String mPath;
    private String fileName;
    private File file;

    private CommonAdapter<NfcFmshBean.NfcFmshData> commonAdapter;

    /**
     * Registers the logger on the server, with its SN sent as both device name and device SN. On
     * code 0 it stores the returned device id in nfcFmshBean, and addRecorderData later sends that
     * id. parseData calls this just before getTripBySN, and each request runs on its own.
     */
    private void addLogger() {
        String clientId = nfcFmshBean.getSn();
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceName", clientId);
        paramsObjectMap.put("deviceSN", clientId);
        APIAction.addBleDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int statusCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                // A 401 reply calls relogin; other HTTP errors only close the dialog.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                // The reply is parsed twice: first as BaseResponse to read the code, then as the
                // typed response to get the data.
                BaseResponse mBaseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // On success the sync dialog is not dismissed here.
                if (mBaseResponse.getCode() == 0) {
                    AddBleDeviceResponse addDeviceResponse = JsonUtils.fromJson(result, AddBleDeviceResponse.class);
                    nfcFmshBean.setDeviceId(addDeviceResponse.getData());
                } else {
                    if (syncDialog != null && syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    Toast.makeText(mContext, mBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uploads the exported CSV or PDF in file, with the device id as a form parameter. The handler
     * calls this on EXPORT_PDF_OK. The sync dialog is shown before the request and closed in every
     * callback except onRequestBefore.
     */
    private void addRecorderData() {
        syncDialog.setMessage(getString(R.string.pd_logger_sync_device));
        syncDialog.show();

        String params = "deviceId=" + nfcFmshBean.getDeviceId();
        APIAction.uploadBleFile(mContext, mOkHttpHelper, params, file, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int statusCode, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                BaseResponse mBaseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (mBaseResponse.getCode() == 0) {
                    Toast.makeText(mContext, R.string.toast_logger_file_sync_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, mBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Runs after every reply that reaches onSuccess, whatever its code, so the export
                // list opens even when the server rejects the file.
                IntentUtil.startActivity(mContext, ExportFileListActivity.class);
            }
        });
    }

    /**
     * Offers CSV (item 0) or PDF (item 1) and starts the matching export thread. The output goes
     * to externalFilesDir/Export/<SN>/<SN>_yyyy-MM-dd-HH-mm-ss.csv or .pdf, so each export gets a
     * new name down to the second.
     */
    private void exportFile() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_export_type)
                .titleGravity(GravityEnum.CENTER)
                .items(R.array.select_export_type_new)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.colorPrimary)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        /*********************** 生成文件路径 文件名称**************/
                        File f = getApplicationContext().getExternalFilesDir(null);
                        // With no external files dir, the choice does nothing: no file, no dialog
                        // and no thread.
                        if (f != null) {
                            mPath = f.getPath() + "/Export/" + nfcFmshBean.getSn();
                            AppLogger.i("GraphFragment", "generate file dir :" + mPath);

                            File downDir = new File(mPath);
                            if (!downDir.exists()) {
                                downDir.mkdirs();
                            }

                            // Seconds are passed here, matching the other DateUtils calls in this
                            // class, which multiply seconds by 1000 themselves.
                            long dateL = System.currentTimeMillis() / 1000;
                            String date = DateUtils.formatDate(dateL, "yyyy-MM-dd-HH-mm-ss");
                            fileName = nfcFmshBean.getSn() + "_" + date;

                            switch (which) {
                                //CSV
                                case 0:
                                    // The wait dialog opens before the thread starts. The handler
                                    // closes it when the thread's EXPORT message arrives.
                                    waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                    waitDialog.show();
                                    file = new File(downDir, fileName + ".csv");
                                    new ExportExcelThread().start();
                                    break;
                                //Pdf
                                case 1:
                                    waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                                    waitDialog.show();
                                    file = new File(downDir, fileName + ".pdf");
                                    new ExportPDFThread().start();
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Apply time filter to data list
     */
    private void applyTimeFilter(TextView tvStartTime, TextView tvEndTime) throws ParseException {
        // Null views mean the filter controls were not found by initDataView. In that case the
        // filter silently does nothing.
        if (tvStartTime == null || tvEndTime == null) {
            return;
        }

        String startTimeStr = tvStartTime.getText() != null ? tvStartTime.getText().toString().trim() : "";
        String endTimeStr = tvEndTime.getText() != null ? tvEndTime.getText().toString().trim() : "";

        if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
            Toast.makeText(mContext, getString(R.string.nfc_filter_select_time_range), Toast.LENGTH_SHORT).show();
            return;
        }

        // Both texts must match "yyyy-MM-dd HH:mm". A result of 0 or less counts as a parse
        // failure below. A ParseException leaves this method and the query button turns it into
        // the same parse-error toast.
        long startTimeFilter = DateUtils.stringToLongLocal(startTimeStr, "yyyy-MM-dd HH:mm");
        long endTimeFilter = DateUtils.stringToLongLocal(endTimeStr, "yyyy-MM-dd HH:mm");

        if (endTimeFilter <= 0 || startTimeFilter <= 0) {
            Toast.makeText(mContext, getString(R.string.nfc_filter_parse_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // Equal start and end are allowed. Both bounds are inclusive in the loop below.
        if (startTimeFilter > endTimeFilter) {
            Toast.makeText(mContext, getString(R.string.nfc_filter_start_after_end), Toast.LENGTH_SHORT).show();
            return;
        }

        // Takes the unfiltered snapshot only if none exists; after a full read the handler has
        // already filled it. Repeat filters therefore narrow the original data, not the previous
        // result. For example, filtering 10:00–12:00 and then 11:00–14:00 gives the original
        // samples from 11:00 to 14:00.
        if (originalDataList.isEmpty() && !dataList.isEmpty()) {
            originalDataList.addAll(dataList);
        }

        // Filter data based on timestamp
        List<NfcFmshBean.NfcFmshData> filteredList = new ArrayList<>();
        for (NfcFmshBean.NfcFmshData data : originalDataList) {
            long dataTimestamp = data.getLogTimestamp();
            if (dataTimestamp >= startTimeFilter && dataTimestamp <= endTimeFilter) {
                filteredList.add(data);
            }
        }

        // Replaced in place so the adapter, which holds this same list, sees the change.
        dataList.clear();
        dataList.addAll(filteredList);
        // showData also returns to the config tab, rebuilds the chart and saves a new chart image.
        showData(); // refresh list + chart
        // update count label
        tv_logging_count.setText(String.valueOf(dataList.size()));
    }

    /**
     * Clear time filter and restore the original data
     */
    private void clearTimeFilter(TextView tvStartTime, TextView tvEndTime) {
        // Clears both pickers. Data is restored only if a snapshot exists; otherwise the list is
        // left as it is.
        if (tvStartTime != null) {
            tvStartTime.setText("");
        }
        if (tvEndTime != null) {
            tvEndTime.setText("");
        }
        if (!originalDataList.isEmpty()) {
            dataList.clear();
            dataList.addAll(originalDataList);
            showData();
            tv_logging_count.setText(String.valueOf(dataList.size()));
        }
    }

    /**
     * Dismisses the tap prompt but keeps the reference; nfcDialog drops it when the next prompt is
     * built.
     */
    public void disNFCDialog() {
        if (mQmuiDialog != null) {
            mQmuiDialog.dismiss();
        }
    }

    /**
     * Reader mode sends NFC-A and NFC-V tags straight to MyReaderCallback while the activity is
     * resumed. The extra sets the presence-check delay to 1000 ms. onPause turns this off and
     * onResume turns it back on.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableReaderMode() {
        Bundle bundle = new Bundle();
        bundle.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
        if (mDefaultAdapter != null) {
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(),
                    NfcAdapter.FLAG_READER_NFC_A
                            | NfcAdapter.FLAG_READER_NFC_V
                    , bundle);
        }
    }

    /**
     * Asks the server for the newest record time it holds for this SN, sent as labelGuid, then
     * starts uploading samples newer than that. It uses a new ProgressDialog, shown in
     * onRequestBefore and closed on error, on failure or after the last batch.
     */
    public void getTripBySN() {
        syncDialog = new ProgressDialog(this);
        syncDialog.setMessage(getString(R.string.pd_logger_sync_device));

        paramsMap.clear();
        paramsMap.put("labelGuid", nfcFmshBean.getSn());

        APIAction.getDigitalTempLastData(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(LOG_TAG, "onError called! ");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                syncDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DigitalTempLastDataResponse digitalTempLastDataResponse = JsonUtils.fromJson(result, DigitalTempLastDataResponse.class);
                    DigitalTempLastDataResponse.DataDTO data = digitalTempLastDataResponse.getData();
                    // A missing data block leaves 0, and prepareUploadData then uploads every
                    // sample.
                    long lastDataTime = 0;
                    if (data != null) {
                        lastDataTime = data.getLastRecordTimestamp();
                    }
                    // Restarts the batch scan from the first sample.
                    lastIndex = 0; // first time to upload for one log
                    prepareUploadData(lastDataTime);
                } else {
                    if (syncDialog != null && syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    AppLogger.w(LOG_TAG, "getDigitalTempLastData failed: " + baseResponse);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Replaces any open prompt, so at most one is shown. Cancel only closes it; callers set
     * mStatus themselves right after calling this.
     */
    public void nfcDialog() {
        if (mQmuiDialog != null) {
            mQmuiDialog.dismiss();
            mQmuiDialog = null;
        }
        mQmuiDialog = new QMUIDialog.CustomDialogBuilder(mContext)
                .setLayout(R.layout.dialog_nfc_hint)
                .addAction(R.string.label_cancel, new QMUIDialogAction.ActionListener() {

                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).create();
        mQmuiDialog.show();
        // The dismiss listener is empty, so closing the prompt does not change mStatus.
        mQmuiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * While the detail view is open, back returns to the menu, hides the export button
     * (setBtnRight(-1)) and arms a full read. Otherwise it performs the normal back action.
     */
    @Override
    public void onBackPressed() {
        if (ll_device_data.getVisibility() == View.VISIBLE) {
            ll_device_data.setVisibility(View.GONE);
            fl_menu.setVisibility(View.VISIBLE);
            mNav.setBtnRight(-1);
            mStatus = 2;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Routes the menu taps. iv_nfc only shows the prompt and leaves mStatus unchanged, so the next
     * tap repeats the current mode, which is 2 after any result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nfc:
                nfcDialog();
                break;
            case R.id.iv_cloud:
                IntentUtil.startActivity(mContext, CloudActivity.class);
                break;
            // The menu entries arm their operation for the next tag: a status read (mStatus 1), the
            // full read (2) or stop (3). nfcDialog only prompts the user to tap.
            case R.id.tv_check_status:
                nfcDialog();
                mStatus = 1;
                break;
            case R.id.tv_read:
                nfcDialog();
                mStatus = 2;
                break;
            case R.id.tv_stop:
                nfcDialog();
                mStatus = 3;
                break;
            case R.id.btn_stop:
                nfcDialog();
                mStatus = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Binds views through data binding, then creates the preferences and both dialogs before
     * initView, which opens the first tap prompt. initDataView reassigns many of these fields with
     * findViewById. initList runs last so the adapter is set on whichever view lv_logger_data
     * finally refers to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcFmshBinding activityNfcFmshBinding = (ActivityNfcFmshBinding) DataBindingUtil.setContentView(this, R.layout.activity_nfc_fmsh);
        mNav = activityNfcFmshBinding.navBar;
        fl_menu = activityNfcFmshBinding.flMenu;
        iv_nfc = activityNfcFmshBinding.ivNfc;
        iv_cloud = activityNfcFmshBinding.ivCloud;
        tv_id = activityNfcFmshBinding.tvId;
        tv_temperature = activityNfcFmshBinding.tvTemperature;
        tv_state = activityNfcFmshBinding.tvState;
        tv_config = activityNfcFmshBinding.tvConfig;
        tv_read = activityNfcFmshBinding.tvRead;
        tv_stop = activityNfcFmshBinding.tvStop;
        tv_check_status = activityNfcFmshBinding.tvCheckStatus;
        // Root of the included detail layout. Its visibility swaps with fl_menu to switch between
        // the menu and the read results.
        ll_device_data = (LinearLayout) activityNfcFmshBinding.llDeviceData.getRoot();
        LayoutNfcFmshDataBinding llDeviceData = activityNfcFmshBinding.llDeviceData;
        tv_device_name = llDeviceData.tvDeviceName;
        tv_temperature_detail = llDeviceData.tvTemperatureDetail;
        tv_start_time = llDeviceData.tvStartTime;
        tv_logging_count = llDeviceData.tvLoggingCount;
        tv_device_status = llDeviceData.tvDeviceStatus;
        tv_max_temp = llDeviceData.tvMaxTemp;
        tv_min_temp = llDeviceData.tvMinTemp;
        NfcFmshContentConfigBinding llConfig = llDeviceData.llConfig;
        tv_logger_config_startDelay = llConfig.tvLoggerConfigStartDelay;
        tv_logger_config_interval = llConfig.tvLoggerConfigInterval;
        tv_logger_config_unit = llConfig.tvLoggerConfigUnit;
        tv_logger_config_timezone = llConfig.tvLoggerConfigTimezone;
        tv_logger_config_alarmType = llConfig.tvLoggerConfigAlarmType;
        ll_logger_config_temp_h1 = llConfig.llLoggerConfigTempH1;
        ll_logger_config_temp_l1 = llConfig.llLoggerConfigTempL1;
        tv_temp_h1 = llConfig.tvTempH1;
        tv_temp_l1 = llConfig.tvTempL1;
        tab_bar_view = llDeviceData.tabBarView;
        ll_graph = (LinearLayout) llDeviceData.llGraph.getRoot();
        ll_data = (LinearLayout) activityNfcFmshBinding.llDeviceData.llData.getRoot();
        ll_config = (LinearLayout) activityNfcFmshBinding.llDeviceData.llConfig.getRoot();
        NfcFmshContentGraphBinding llGraph = activityNfcFmshBinding.llDeviceData.llGraph;
        chart = llGraph.chart;
        NfcFmshContentDataBinding llData = activityNfcFmshBinding.llDeviceData.llData;
        lv_logger_data = llData.lvLoggerData;
        btn_export = llData.btnExport;
        btn_print = llData.btnPrint;
        btn_start = activityNfcFmshBinding.llDeviceData.btnStart;
        btn_stop = activityNfcFmshBinding.llDeviceData.btnStop;
        tv_chart_title = llGraph.tvChartTitle;
        // "chart_path" in this preferences file records where the last chart image was saved.
        sp = getSharedPreferences("APP_DATA_KEY", MODE_PRIVATE);
        edit = sp.edit();
        // Both dialogs are created here because handleMessage and onTagDiscovered use waitDialog
        // without checking for null.
        syncDialog = new ProgressDialog(this);
        waitDialog = new ProgressDialog(mContext);
        initView();
        initDataView();
        initList();
    }


    /**
     * Reader mode stops while paused. A null adapter means the device has no NFC, and onResume
     * reports that instead.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDefaultAdapter == null) {
            return;
        }
        mDefaultAdapter.disableReaderMode(this);
    }

    /**
     * Reader mode is turned on again on every resume. Without NFC, the not-supported toast also
     * appears on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDefaultAdapter != null) {
            enableReaderMode();
        } else {
            Toast.makeText(getApplication(), R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Captures ll_graph as a PNG at externalFilesDir<path>/<filename>.png. It uses the drawing
     * cache first and falls back to ScreenUtils. It returns true only after the file is written,
     * and every exit releases the cache. The handler calls it with "chart_image" and "/Chart",
     * which is the same file ExportPDFThread writes.
     */
    public boolean saveToPath(String filename, String path) {
        NfcFMSHActivity.this.ll_graph.setDrawingCacheEnabled(true);
        NfcFMSHActivity.this.ll_graph.setDrawingCacheBackgroundColor(Color.WHITE);
        NfcFMSHActivity.this.ll_graph.buildDrawingCache(true);
        Bitmap bitmap = NfcFMSHActivity.this.ll_graph.getDrawingCache(true);
        if (bitmap == null) {
            bitmap = ScreenUtils.getViewBitmap(NfcFMSHActivity.this.ll_graph);
        }
        File f = NfcFMSHActivity.this.getExternalFilesDir(null);
        if (f != null) {
            File downDir = new File(f.getPath() + path);
            if (!downDir.exists()) {
                downDir.mkdirs();
            }
            try {
                FileOutputStream out = new FileOutputStream(downDir.getAbsolutePath() + "/" + filename + ".png");
                // PNG is lossless, so Android ignores the quality argument of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                NfcFMSHActivity.this.ll_graph.destroyDrawingCache();
                NfcFMSHActivity.this.ll_graph.setDrawingCacheEnabled(false);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                NfcFMSHActivity.this.ll_graph.destroyDrawingCache();
                NfcFMSHActivity.this.ll_graph.setDrawingCacheEnabled(false);
                return false;
            }
        } else {
            NfcFMSHActivity.this.ll_graph.destroyDrawingCache();
            NfcFMSHActivity.this.ll_graph.setDrawingCacheEnabled(false);
            return false;
        }
    }

    /**
     * Splits dataList into separate data sets so that disconnected readings (temp ≤ -100, shown as
     * "NC" in the table) break the line. Each run of valid readings becomes one set, and each run
     * of disconnected readings becomes a set of NaN entries. X is the index in dataList, not the
     * time. Example: temps [20, 21, -120, -120, 22] give set 0 {(0,20),(1,21)}, set 1
     * {(2,NaN),(3,NaN)} and set 2 {(4,22)}.
     */
    private LineData generateAllDataLine() {
        ArrayList dataSets = new ArrayList();
        if (dataList != null && dataList.size() > 0) {
            Map<Integer, List<Entry>> entryMap = new HashMap<>();
            List<Entry> temperatures = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < dataList.size(); i++) {
                float temp = dataList.get(i).getTemp();
                if (temp <= -100f) {  //断线
                    // A disconnected reading closes the current run only if that run holds valid
                    // values, so consecutive sentinels stay together in one NaN run.
                    if (temperatures.size() > 0 && !Float.isNaN(temperatures.get(temperatures.size() - 1).getY())) {
                        entryMap.put(index, temperatures);
                        temperatures = new ArrayList<>();
                        index++;
                    }
                    temperatures.add(new Entry(i, Float.NaN));
                } else {
                    // The first valid value after a NaN run closes that run and starts a new set.
                    if (temperatures.size() > 0 && Float.isNaN(temperatures.get(temperatures.size() - 1).getY())) {
                        entryMap.put(index, temperatures);
                        temperatures = new ArrayList<>();
                        index++;
                    }
                    temperatures.add(new Entry(i, temp));
                }
                // Stores the final run on the last pass. An empty list never reaches the loop, and
                // LineData gets no sets.
                if (i == dataList.size() - 1) {
                    entryMap.put(index, temperatures);
                }
            }

            String chartTtile = getString(R.string.logger_graph_temperature) + " " + nfcFmshBean.getTempUnit();
            tv_chart_title.setText(chartTtile);

            // HashMap gives no key order, but every set gets the same colour and no label, so they
            // are added unordered.
            for (Integer key : entryMap.keySet()) {
                LineDataSet d = new LineDataSet(entryMap.get(key), null);
                d.setAxisDependency(YAxis.AxisDependency.LEFT);
                d.setForm(Legend.LegendForm.NONE);
                ChartUtil.setUpLineDataSet(d, getResources().getColor(R.color.linechart_legend1));
                dataSets.add(d);
            }
            // A colour int of 0 is fully transparent, which hides the right-axis labels.
            chart.getAxisRight().setTextColor(0);
        }
        return new LineData(dataSets);
    }

    /**
     * Sets up the chart from the current dataList and adds the limit lines when an alarm is
     * configured. An upper limit below 125 means an alarm is set, the same rule parseConfigData
     * uses. It then pads the Y range and schedules the chart image save.
     */
    private void initChartView() {
        ChartUtil.setUpChartView(mContext, chart, nfcFmshBean.getTempUnit(), dataList);
        LineData lineData = generateAllDataLine();
        chart.getAxisLeft().removeAllLimitLines();
        if (nfcFmshBean.getUpperLimit() < 125f) {
            setUpLimit(nfcFmshBean.getUpperLimit(), nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit(), chart);
            setLowLimit(nfcFmshBean.getLowerLimit(), nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit(), chart);
        }
        AxisBase yAxis = chart.getAxisLeft();
        // The Y range comes from the built data, before padding.
        float max = lineData.getYMax();
        float min = lineData.getYMin();

        // pad the axis range so data and limit lines stay inside the chart
        if (nfcFmshBean.getUpperLimit() < 125f) {
            // Padding keeps both the data and the limit lines in view. Example: data 18–26 with
            // limits 2 and 25 give max 26 > 25 → 31, and min 18 is not below 2 → 2 − 5 = −3, so
            // the axis runs from −3 to 31.
            max = max > nfcFmshBean.getUpperLimit() ? (max + 5f) : (nfcFmshBean.getUpperLimit() + 5f);
            min = min < nfcFmshBean.getLowerLimit() ? (min - 5f) : (nfcFmshBean.getLowerLimit() - 5f);
            yAxis.setAxisMaximum(max);
            yAxis.setAxisMinimum(min);
        } else {
            yAxis.setAxisMaximum(max + 5f);
            yAxis.setAxisMinimum(min - 5f);
        }

        ChartUtil.setUpChartData(chart, lineData);

        // The image is not saved here. SaveGraphImageThread posts SAVE_GRAPH_IMAGE after 1 s,
        // giving the chart time to lay out, and the handler also checks that the chart width is
        // above 0 before capturing.
        waitDialog.setMessage(getString(R.string.pd_logger_parse_data));
        waitDialog.show();
        new SaveGraphImageThread().start();
    }

    /**
     * Hides the data action row, wires the time-filter pickers and the query button, rebinds the
     * detail views by id, sets up tab switching and hooks up the export button.
     */
    private void initDataView() {
        findViewById(R.id.ll_data_action).setVisibility(View.GONE);

        TextView tvFilterStart = findViewById(R.id.tv_filter_start);
        TextView tvFilterEnd = findViewById(R.id.tv_filter_end);
        if (tvFilterStart != null) {
            tvFilterStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(NfcFMSHActivity.this, tvFilterStart);
                }
            });
        }
        if (tvFilterEnd != null) {
            tvFilterEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(NfcFMSHActivity.this, tvFilterEnd);
                }
            });
        }

        Button btnQueryFilter = findViewById(R.id.btn_query_filter);
        if (btnQueryFilter != null) {
            btnQueryFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        applyTimeFilter(tvFilterStart, tvFilterEnd);
                    } catch (ParseException e) {
                        Toast.makeText(mContext, getString(R.string.nfc_filter_parse_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // These ids are looked up in the whole content view, and findViewById returns the first
        // match in the hierarchy for each id.
        tv_device_name = findViewById(R.id.tv_device_name);
        tv_temperature_detail = findViewById(R.id.tv_temperature_detail);
        tv_logging_count = findViewById(R.id.tv_logging_count);
        tv_device_status = findViewById(R.id.tv_device_status);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_max_temp = findViewById(R.id.tv_max_temp);
        tv_min_temp = findViewById(R.id.tv_min_temp);
        tv_logger_config_interval = findViewById(R.id.tv_logger_config_interval);
        tv_logger_config_startDelay = findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_timezone = findViewById(R.id.tv_logger_config_timezone);
        tv_temp_h1 = findViewById(R.id.tv_temp_h1);
        tv_temp_l1 = findViewById(R.id.tv_temp_l1);
        ll_graph = findViewById(R.id.ll_graph);
        ll_data = findViewById(R.id.ll_data);
        ll_config = findViewById(R.id.ll_config);

        tab_bar_view = findViewById(R.id.tab_bar_view);
        // Tab index 0 shows config, 1 the graph and 2 the data table. Any other index changes
        // nothing.
        tab_bar_view.setCheckCallback(new LoggerDetailBarViewNew.CheckCallback() {
            @Override
            public void onCheckedChanged(int index) {
                if (index == 0) {
                    ll_config.setVisibility(View.VISIBLE);
                    ll_graph.setVisibility(View.GONE);
                    ll_data.setVisibility(View.GONE);
                } else if (index == 1) {
                    ll_config.setVisibility(View.GONE);
                    ll_graph.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else if (index == 2) {
                    ll_config.setVisibility(View.GONE);
                    ll_graph.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                }
            }
        });

        chart = findViewById(R.id.chart);
        lv_logger_data = findViewById(R.id.lv_logger_data);
        btn_export = findViewById(R.id.btn_export);
        btn_print = findViewById(R.id.btn_print);

        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportFile();
            }
        });
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The header keeps only the max column, relabelled as temperature, to match the adapter,
        // which hides the min and avg columns in each row.
        findViewById(R.id.tv_log_min).setVisibility(View.GONE);
        findViewById(R.id.tv_log_avg).setVisibility(View.GONE);
        TextView tvLogMax = findViewById(R.id.tv_log_max);
        tvLogMax.setText(R.string.prob_para_tem);

    }

    /**
     * The adapter holds dataList itself, so notifyDataSetChanged in showData is enough to refresh
     * the table after any in-place change.
     */
    private void initList() {
        commonAdapter = new CommonAdapter<NfcFmshBean.NfcFmshData>(mContext, R.layout.item_nfc_fmsh_data, dataList) {
            @Override
            public void convert(ViewHolder holder, NfcFmshBean.NfcFmshData o) {
                holder.setText(R.id.tv_log_time, o.getLogTime());
                holder.setVisibility(R.id.tv_log_min, View.GONE);
                holder.setVisibility(R.id.tv_log_avg, View.GONE);
                float temp = o.getTemp();
                // Same disconnected sentinel as the chart and the statistics: the row shows "NC"
                // in gray.
                if (temp <= -100f) {
                    holder.setText(R.id.tv_log_max, "NC");
                    holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.gray));
                } else {
                    holder.setText(R.id.tv_log_max, temp + nfcFmshBean.getTempUnit());
                    // Above the upper limit is red and below the lower limit is blue. In-range
                    // values are white or black depending on darkMode. Values are compared in the
                    // unit they are shown in.
                    if (temp > nfcFmshBean.getUpperLimit()) {
                        holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.red));
                    } else if (temp < nfcFmshBean.getLowerLimit()) {
                        holder.setTextColor(R.id.tv_log_max, getResources().getColor(R.color.mediumblue));
                    } else {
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
     * The nav bar's left button behaves like onBackPressed, and its right button exports. The
     * right button starts hidden and is shown only once a read with data is parsed. The NFC
     * adapter is fetched and the tap prompt opens at once, so the first tap does a full read
     * (mStatus starts at 2).
     */
    private void initView() {
        mNav.setBtnLeft(R.drawable.ic_home_as_up_white);
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_device_data.getVisibility() == View.VISIBLE) {
                    ll_device_data.setVisibility(View.GONE);
                    fl_menu.setVisibility(View.VISIBLE);
                    mNav.setBtnRight(-1);
                    mStatus = 2;
                } else {
                    finish();
                }
            }
        });
        mNav.setTitleString(getString(R.string.nfc_title));
        mNav.setBtnRight(-1);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportFile();
            }
        });
        fl_menu.setVisibility(View.VISIBLE);
        ll_device_data.setVisibility(View.GONE);
        iv_nfc.setOnClickListener(this);
        iv_cloud.setOnClickListener(this);
        tv_config.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        tv_stop.setOnClickListener(this);
        tv_check_status.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        btn_stop.setOnClickListener(this);
        // Stopping needs confirmation. Only the positive button arms mode 3 and prompts for a tap.
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.logger_tip)
                        .content(R.string.dialog_logger_content_stop)
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.cancel();
                            }
                        })
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                nfcDialog();
                                mStatus = 3;
                            }
                        })
                        .show();
            }
        });
        // Opens the config screen with a fresh bean that copies interval, delay, unit, limits and
        // device type code from the last read, passed as "configParam". It does nothing until a
        // full read has set nfcFmshBean.
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nfcFmshBean == null) {
                    AppLogger.e(LOG_TAG, "btn_start onClick: nfcFmshBean is null");
                    return;
                }
                // 传递当前配置参数
                NfcFmshBean recorderConfig = new NfcFmshBean();
                recorderConfig.setInterval(nfcFmshBean.getInterval());
                recorderConfig.setDelay(nfcFmshBean.getDelay());
                recorderConfig.setTempUnit(nfcFmshBean.getTempUnit());
                recorderConfig.setUpperLimit(nfcFmshBean.getUpperLimit());
                recorderConfig.setLowerLimit(nfcFmshBean.getLowerLimit());
                recorderConfig.setDeviceTypeCode(nfcFmshBean.getDeviceTypeCode()); // Important: pass device type code to config activity

                Map<String, Object> map = new HashMap<>();
                map.put("configParam", recorderConfig);
                IntentUtil.startActivity(mContext, NfcFMSHConfigActivity.class, map);
            }
        });


        // getDefaultAdapter returns null on devices without NFC. The reader-mode methods and
        // lifecycle callbacks check for this.
        mDefaultAdapter = NfcAdapter.getDefaultAdapter(this);
        nfcDialog();
    }

    /**
     * Fills the config tab from nfcFmshBean. An empty or zero-offset time zone becomes
     * "UTC+08:00", and a "GMT" prefix becomes "UTC": "GMT+05:30" shows as "UTC+05:30" and
     * "GMT+00:00" as "UTC+08:00". The value is written back so the upload and exports use it.
     */
    private void parseConfigData() {
        tv_device_name.setText(nfcFmshBean.getSn());
        tv_logger_config_unit.setText(nfcFmshBean.getTempUnit());
        if (tv_logger_config_timezone != null) {
            String scannedTimeZone = nfcFmshBean.getTimeZone();
            if (TextUtils.isEmpty(scannedTimeZone) || "GMT+00:00".equals(scannedTimeZone) || "UTC+00:00".equals(scannedTimeZone)) {
                scannedTimeZone = "UTC+08:00";
            }
            if (scannedTimeZone.startsWith("GMT")) {
                scannedTimeZone = scannedTimeZone.replace("GMT", "UTC");
            }
            tv_logger_config_timezone.setText(scannedTimeZone);
            nfcFmshBean.setTimeZone(scannedTimeZone);
        }

        tv_logging_count.setVisibility(View.VISIBLE);
        tab_bar_view.setVisibility(View.VISIBLE);
        // Matches showData, which checks tab 0, so the config pane is the visible one.
        ll_config.setVisibility(View.VISIBLE);
        ll_graph.setVisibility(View.GONE);
        ll_data.setVisibility(View.GONE);

        String interval = ConfigIntervalUtil.getStrIntervalNFC(mContext, nfcFmshBean.getInterval());
        tv_logger_config_interval.setText(interval);
        String delay = ConfigStartDelayUtil.getStrStartDelayNFC(mContext, nfcFmshBean.getDelay());
        tv_logger_config_startDelay.setText(delay);

        // An upper limit below 125 means an alarm is configured, so both limit rows are shown.
        // Otherwise they are hidden and the type reads as no alarm.
        if (nfcFmshBean.getUpperLimit() < 125f) {
            tv_logger_config_alarmType.setText(R.string.logger_single_alarm);
            ll_logger_config_temp_h1.setVisibility(View.VISIBLE);
            ll_logger_config_temp_l1.setVisibility(View.VISIBLE);
            tv_temp_h1.setText(nfcFmshBean.getUpperLimit() + nfcFmshBean.getTempUnit());
            tv_temp_l1.setText(nfcFmshBean.getLowerLimit() + nfcFmshBean.getTempUnit());
        } else {
            ll_logger_config_temp_h1.setVisibility(View.GONE);
            ll_logger_config_temp_l1.setVisibility(View.GONE);
            tv_logger_config_alarmType.setText(R.string.logger_no_alarm);
        }
    }

    /**
     * Fills the UI from the new read, then starts the server work: device registration, then
     * fetching the last server time, which leads into the batch upload.
     */
    private void parseData() {
        parseConfigData();
        parseStatisticsData();

        addLogger();
        getTripBySN();
    }

    /**
     * Fills the summary fields. When the factory status is missing or below 2, the samples are
     * discarded. Otherwise it shows the latest, max and min temperatures, with "--" for sentinel
     * values. It then sets the labels and buttons from the device status. The factory-status check
     * at the end overrides all of it.
     */
    private void parseStatisticsData() {
        if (dataList.size() > 0) {
            if (nfcFmshBean.getFactoryStatus() == null || Integer.parseInt(nfcFmshBean.getFactoryStatus()) < 2) {
                dataList.clear();
            } else {
                // The current temperature is the last sample.
                float temp = dataList.get(dataList.size() - 1).getTemp();
                if (temp <= -100f) {
                    tv_temperature_detail.setText("--" + nfcFmshBean.getTempUnit());
                } else {
                    tv_temperature_detail.setText(temp + nfcFmshBean.getTempUnit());
                }
                float maxTemp = nfcFmshBean.getMaxTemp();
                if (maxTemp <= -100f) {
                    tv_max_temp.setText("--" + nfcFmshBean.getTempUnit());
                } else {
                    tv_max_temp.setText(maxTemp + nfcFmshBean.getTempUnit());
                }
                float minTemp = nfcFmshBean.getMinTemp();
                if (minTemp <= -100f) {
                    tv_min_temp.setText("--" + nfcFmshBean.getTempUnit());
                } else {
                    tv_min_temp.setText(minTemp + nfcFmshBean.getTempUnit());
                }
            }
            // Also runs after the clear above, so the table and chart are redrawn empty.
            showData();
        }
        tv_start_time.setText(getString(R.string.content_logger_started_colon) + nfcFmshBean.getStartTime());
        // The status labels map 0 to start delay, 1 to recording, 2 to abnormal stop and 3 to
        // stopped. Only 1–3 show the export button. The handler sets 3 when the tag reports a stop
        // time, and dealData sets it when it trims samples.
        int status = nfcFmshBean.getStatus();
        switch (status) {
            case 0: //启动延时

                tv_device_status.setText(R.string.logger_status_start_delay);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + "--");
                tv_temperature_detail.setText("--");
                tv_max_temp.setText("--");
                tv_min_temp.setText("--");
                mNav.setBtnRight(-1);

                btn_stop.setVisibility(View.VISIBLE);
                btn_start.setVisibility(View.GONE);
                break;
            case 1:
                btn_stop.setVisibility(View.VISIBLE);
                btn_start.setVisibility(View.GONE);
                mNav.setBtnRight(R.mipmap.ic_export);
                tv_device_status.setText(R.string.logger_device_status_record);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + dataList.size());
                break;
            case 2:
                btn_stop.setVisibility(View.GONE);
                btn_start.setVisibility(View.VISIBLE);
                mNav.setBtnRight(R.mipmap.ic_export);
                tv_device_status.setText(R.string.abnormal_stop);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + dataList.size());
                break;
            case 3:
                btn_stop.setVisibility(View.GONE);
                btn_start.setVisibility(View.VISIBLE);
                mNav.setBtnRight(R.mipmap.ic_export);
                tv_device_status.setText(R.string.logger_stopped);
                tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + dataList.size());
                break;
            default:
                tv_logging_count.setText("--");
                tv_max_temp.setText("--");
                tv_min_temp.setText("--");
                mNav.setBtnRight(-1);
                break;
        }
        // A factory status below 2 means the logger was never started: the not-started state
        // replaces everything set above and the start button is shown.
        if (Integer.parseInt(nfcFmshBean.getFactoryStatus()) < 2) {
            tv_device_status.setText(R.string.not_started);
            tv_logging_count.setText(mContext.getString(R.string.logger_export_data_point) + "--");
            tv_temperature_detail.setText("--");
            tv_max_temp.setText("--");
            tv_min_temp.setText("--");
            tv_start_time.setText(getString(R.string.content_logger_started_colon) + "--");
            btn_stop.setVisibility(View.GONE);
            btn_start.setVisibility(View.VISIBLE);
            mNav.setBtnRight(-1);
        } else {
            btn_start.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one upload batch on a worker thread. It scans from lastIndex and keeps samples newer
     * than lastDataTime, or all of them when it is 0. It then posts PREPARE_DATA_SUCCESS with the
     * batch, or UPLOAD_DATA_SUCCESS when the batch is empty. uploadDigitalTempData calls this
     * again to continue.
     */
    private void prepareUploadData(long lastDataTime) {
        new Thread() {
            @Override
            public void run() {
                UploadDigitalTempDataBean uploadDigitalTempDataBean = new UploadDigitalTempDataBean();
                uploadDigitalTempDataBean.setLabelGuid(nfcFmshBean.getSn());
                uploadDigitalTempDataBean.setLabelDeviceType(LoggerTypeUtil.getDeviceType(nfcFmshBean.getTypeCode(),0));
                String androidId = Settings.Secure.getString(
                        NfcFMSHActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                uploadDigitalTempDataBean.setReaderGuid(androidId);
                uploadDigitalTempDataBean.setReaderDeviceType("Android Phone");
                // The server gets the unit as the bean's platform integer, not as the unit text.
                uploadDigitalTempDataBean.setTempUnit(nfcFmshBean.getUnitIntForPlatform());
                uploadDigitalTempDataBean.setRecordInterval(nfcFmshBean.getInterval());
                String timeZone = nfcFmshBean.getTimeZone();
                // Same GMT-to-UTC rename as parseConfigData. It calls contains() on the time zone
                // without a null check.
                if (timeZone.contains("GMT")) {
                    timeZone = timeZone.replace("GMT", "UTC");
                }
                uploadDigitalTempDataBean.setTimeZone(timeZone);

                // Limits are sent only when set; ±125 are the no-alarm values.
                if (nfcFmshBean.getUpperLimit() < 125f) {
                    uploadDigitalTempDataBean.setTempUpperLimit((double) nfcFmshBean.getUpperLimit());
                }
                if (nfcFmshBean.getLowerLimit() > -125f) {
                    uploadDigitalTempDataBean.setTempLowerLimit((double) nfcFmshBean.getLowerLimit());
                }
                uploadDigitalTempDataBean.setScanningTimeStart(nfcFmshBean.getStartTimeLong());
                if (dataList.size() > 0) {
                    uploadDigitalTempDataBean.setScanningTimeEnd(dataList.get(dataList.size() - 1).getLogTimestamp());
                }

                // Each batch gets its own number, made from the reader id and the current epoch
                // second.
                uploadDigitalTempDataBean.setBatchNo(androidId + "_" + (System.currentTimeMillis() / 1000));
                uploadDigitalTempDataBean.setDataCount(dataList.size());
                uploadDigitalTempDataBean.setOverLimitCount(nfcFmshBean.getOverUpperLimitCount() + nfcFmshBean.getOverLowerLimitCount());

                if (!TextUtils.isEmpty(ApplicationEx.myAdress)) {
                    uploadDigitalTempDataBean.setLat(ApplicationEx.lat);
                    uploadDigitalTempDataBean.setLon(ApplicationEx.lng);
                    uploadDigitalTempDataBean.setAddress(ApplicationEx.myAdress);
                }

                // An empty dataList leaves the batch list unset, which sends control to the else
                // branch below.
                if (dataList.size() > 0) {
                    List<UploadDigitalTempDataBean.DataListDTO> dataListDTOList = new ArrayList<>();
                    AppLogger.e(LOG_TAG, "upload lastIndex -> " + lastIndex);
                    // lastIndex moves forward for every scanned sample, including older ones that
                    // are skipped, so the next pass resumes after the last scanned index. The loop
                    // breaks once the batch holds more than 20000 items, so a batch has at most
                    // 20001. Example: 50000 new samples scan as 20001, then 20001, then 9998.
                    for (int i = lastIndex; i < dataList.size(); i++) {
                        lastIndex++;
                        NfcFmshBean.NfcFmshData nfcFmshData = dataList.get(i);
                        if (lastDataTime == 0) {
                            dataListDTOList.add(new UploadDigitalTempDataBean.DataListDTO(nfcFmshData));
                        } else if (nfcFmshData.getLogTimestamp() > lastDataTime) {
                            dataListDTOList.add(new UploadDigitalTempDataBean.DataListDTO(nfcFmshData));
                        }
                        if (dataListDTOList.size() > 20000) {
                            break;
                        }
                    }

                    uploadDigitalTempDataBean.setDataList(dataListDTOList);
                    if (dataListDTOList.size() > 0) {
                        AppLogger.e(LOG_TAG, "upload start -> " + dataListDTOList.get(0).getTime());
                        AppLogger.e(LOG_TAG, "upload end -> " + dataListDTOList.get(dataListDTOList.size() - 1).getTime());
                    }
                }

                // The batch goes to the main thread in a Bundle, so the upload request and its
                // callbacks start from the handler.
                if (uploadDigitalTempDataBean.getDataList() != null && uploadDigitalTempDataBean.getDataList().size() > 0) {
                    final Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putLong("lastDataTime", lastDataTime);
                    bundle.putSerializable("uploadDataBean", uploadDigitalTempDataBean);
                    msg.setData(bundle);
                    msg.what = PREPARE_DATA_SUCCESS;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(UPLOAD_DATA_SUCCESS);
                }
            }
        }.start();
    }

    /**
     * Sends a tag result to the handler with arg1 1, which marks it as a tag result. what is
     * mStatus at the time of the result, so the handler knows which operation it answers. It is
     * posted after 1 s.
     */
    private void sendMessage(boolean status, String[] datas) {
        AppLogger.e(LOG_TAG, "receive data -> " + Arrays.toString(datas) + " status -> " + status);
        Bundle bundle = new Bundle();
        bundle.putBoolean("status", status);
        bundle.putStringArray("data", datas);
        final Message msg = new Message();
        msg.what = mStatus;
        msg.obj = bundle;
        msg.arg1 = 1;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Clears the saved chart path so an old image is not used before the new one is saved. It then
     * switches from the menu to the detail view on the config tab, refreshes the table and
     * rebuilds the chart, which also schedules the new image save.
     */
    private void showData() {
        edit.putString("chart_path", "");
        edit.commit();
        chart.clear();

        fl_menu.setVisibility(View.GONE);
        ll_device_data.setVisibility(View.VISIBLE);

        tab_bar_view.setCheckedItem(0);

        commonAdapter.notifyDataSetChanged();
        initChartView();
    }

    /**
     * Sends one prepared batch. On code 0 it either prepares the next batch or, when done, posts
     * the "event_ble_logger_post_data" EventBus event. Another batch is prepared only while
     * lastIndex is below this batch's item count. A non-zero code shows the server message and
     * ends the chain.
     */
    private void uploadDigitalTempData(UploadDigitalTempDataBean uploadDataBean, long lastDataTime) {
        APIAction.uploadDigitalTempData(mContext, mOkHttpHelper, uploadDataBean, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");

            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "result->" + result);
                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The sync dialog is already closed above, whatever the code, even if another
                // batch follows.
                if (baseResponse.getCode() == 0) {
                    if (uploadDataBean.getDataList().size() == 0) {
                        EventBus.getDefault().post(EventKeys.create("event_ble_logger_post_data"));
                    } else {
                        if (lastIndex < uploadDataBean.getDataList().size()) {
                            prepareUploadData(lastDataTime);
                        } else {
                            EventBus.getDefault().post(EventKeys.create("event_ble_logger_post_data"));
                        }
                    }
                } else {
                    AppLogger.w(LOG_TAG, "uploadDigitalTempData failed: " + baseResponse);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 处理数据
     */
    public void dealData(long mStartTime, int interval) {
        // Makes the sample count fit the time the logger has run, then respaces all timestamps
        // evenly from mStartTime. Missing samples are filled with interpolated values and extra
        // samples are removed. The list is then capped at 4864 entries, and max and min are stored
        // on the bean. An empty list returns at once, since the max/min step reads index 0.
        int dateNum = dataList.size();
        if (dateNum == 0) {
            return;
        }
        // For a recording logger the expected count is elapsed seconds / interval + 1. Example: an
        // hour since start with a 300 s interval gives 3600/300 + 1 = 13 expected. With 11 samples
        // read, diffCount is 2.
        if (nfcFmshBean.getStatus() == 1) {
            //处理时间误差
            int diffCount = (int) ((System.currentTimeMillis() / 1000 - mStartTime) / nfcFmshBean.getInterval() + 1) - dateNum;
            AppLogger.e(LOG_TAG, "处理时间误差 diffCount：" + diffCount);

            if (diffCount > 0) {
                // i is the spacing of the inserts in original samples. In num, the + add term
                // accounts for earlier inserts. Example: 11 samples and diffCount 2 give i = 5.
                // The first insert goes at 5 and averages indices 4 and 5. The second is placed at
                // 11. A position whose predecessor index reaches the original count is skipped.
                int i = dateNum / diffCount;
                if (i > 0) {
                    for (int add = 0; add < diffCount; add++) {
                        int num = i * (add + 1) + add;
                        if (num - 1 < dateNum && num - 1 >= 0) {
                            NfcFmshBean.NfcFmshData nextData = dataList.get(num - 1);
                            NfcFmshBean.NfcFmshData insertData = new NfcFmshBean.NfcFmshData();
                            if (num < dateNum && num >= 0) {
                                NfcFmshBean.NfcFmshData lastData = dataList.get(num);
                                // The average is rounded HALF_UP to one decimal: 20.0 and 20.5 →
                                // 20.25 → 20.3. When num reaches the original count, the new
                                // sample copies the one before it instead.
                                insertData.setTemp(BigDecimal.valueOf((nextData.getTemp() + lastData.getTemp()) / 2f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                            } else {
                                insertData.setTemp(nextData.getTemp());
                            }
                            dataList.add(num, insertData);
                        }
                    }
                }
            } else if (diffCount < 0) {
                // In del, the − a term allows for earlier removals. Example: 11 samples and
                // diffCount −2 give i = 5, which removes original indices 5 and 10. A removal is
                // skipped when del falls past the end of the list.
                int i = dateNum / -diffCount;
                for (int a = 0; a < -diffCount; a++) {
                    int del = i * (a + 1) - a;
                    if (del < dataList.size()) {
                        dataList.remove(del);
                    }
                }
            }
            for (int i = 0; i < dataList.size(); i++) {
                // Timestamps are in seconds and evenly spaced: sample i is at mStartTime + i ×
                // interval. This overwrites the times the handler set.
                long millis = (mStartTime + i * interval) * 1000L;
                String date = DateUtils.getDate("yyyy-MM-dd HH:mm:ss", millis);
                dataList.get(i).setLogTimestamp(millis / 1000L);
                dataList.get(i).setLogTime(date);
            }
        } else if (nfcFmshBean.getStatus() == 2 && nfcFmshBean.getStopTimeLong() - mStartTime > 0) {
            //处理时间误差
            int diffCount = (int) ((nfcFmshBean.getStopTimeLong() - mStartTime) / nfcFmshBean.getInterval() + 1) - dateNum;
            // Same adjustment as the recording branch, but the expected count is measured up to
            // the tag's stop time instead of now, and only when that stop time is after the start.
            AppLogger.e(LOG_TAG, "处理时间误差 diffCount：" + diffCount);

            if (diffCount > 0) {
                int i = dateNum / diffCount;
                if (i > 0) {
                    for (int add = 0; add < diffCount; add++) {
                        int num = i * (add + 1) + add;
                        if (num - 1 < dateNum && num - 1 >= 0) {
                            NfcFmshBean.NfcFmshData nextData = dataList.get(num - 1);
                            NfcFmshBean.NfcFmshData insertData = new NfcFmshBean.NfcFmshData();
                            if (num < dateNum && num >= 0) {
                                NfcFmshBean.NfcFmshData lastData = dataList.get(num);
                                insertData.setTemp(BigDecimal.valueOf((nextData.getTemp() + lastData.getTemp()) / 2f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                            } else {
                                insertData.setTemp(nextData.getTemp());
                            }
                            dataList.add(num, insertData);
                        }
                    }
                }
            } else if (diffCount < 0) {
                int i = dateNum / -diffCount;
                for (int a = 0; a < -diffCount; a++) {
                    int del = i * (a + 1) - a;
                    if (dataList.size() > del) {
                        dataList.remove(del);
                    }
                }
            }

            for (int i = 0; i < dataList.size(); i++) {
                long millis = (mStartTime + i * interval) * 1000L;
                String date = DateUtils.getDate("yyyy-MM-dd HH:mm:ss", millis);
                dataList.get(i).setLogTimestamp(millis / 1000L);
                dataList.get(i).setLogTime(date);
            }
        }

        // The list keeps at most 4864 samples. Cutting it marks the logger as stopped (3), which
        // parseStatisticsData then shows.
        if (dataList.size() > 4864) {
            List<NfcFmshBean.NfcFmshData> subList = dataList.subList(4864, dataList.size());
            dataList.removeAll(subList);
            nfcFmshBean.setStatus(3);
        }


        // Max and min start from the first sample and then consider only non-sentinel
        // temperatures.
        float maxTemp = dataList.get(0).getTemp();
        float minTemp = dataList.get(0).getTemp();
        for (NfcFmshBean.NfcFmshData data : dataList) {
            float temp = data.getTemp();
            if (temp > -100f && temp > maxTemp) {
                maxTemp = temp;
            }
            if (temp > -100f && temp < minTemp) {
                minTemp = temp;
            }
        }
        nfcFmshBean.setMaxTemp(maxTemp);
        nfcFmshBean.setMinTemp(minTemp);
    }

    /**
     * apply the blue limit line into the chart
     */
    public void setLowLimit(float limit, String name, LineChart mChart) {
        // Lower limit: a blue dashed line (20 on, 15 off) with its label at the bottom right.
        // initChartView clears the old limit lines first, so repeated redraws do not stack them.
        AxisBase leftAxis = mChart.getAxisLeft();
        LimitLine limitLine = new LimitLine(limit, name);
        limitLine.setLineWidth(2f);
        limitLine.enableDashedLine(20f, 15f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setLineColor(getResources().getColor(R.color.mediumblue));
        limitLine.setTextSize(6f);
        leftAxis.addLimitLine(limitLine);
    }

    public void setUpLimit(float limit, String name, LineChart mChart) {
        // Upper limit: a red dashed line with its label at the top right, styled like the lower
        // one.
        AxisBase leftAxis = mChart.getAxisLeft();
        LimitLine limitLine = new LimitLine(limit, name);
        limitLine.setLineWidth(2f);
        limitLine.enableDashedLine(20f, 15f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setLineColor(getResources().getColor(R.color.red));
        limitLine.setTextSize(6f);
        leftAxis.addLimitLine(limitLine);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void startReaderModeA() {
        // Like enableReaderMode but for NFC-A only and without the presence-check extra.
        if (mDefaultAdapter != null) {
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(), NfcAdapter.FLAG_READER_NFC_A, null);
        }
    }

    /**
     * Bridges NfcTagManager results into the handler. Successes go through sendMessage, delayed 1
     * s with arg1 1. Failures are sent at once as what −1 with arg1 0, and the handler shows the
     * message in a toast.
     */
    private NfcResultCallback mOnResultCallback = new NfcResultCallback() {

        @Override
        public void onResult(boolean status, String... s) {
            sendMessage(status, s);
        }

        @Override
        public void onFailed(String msg) {
            AppLogger.e(LOG_TAG, "onFailed -> " + msg);
            Message failure = new Message();
            failure.what = -1;
            failure.obj = msg;
            failure.arg1 = 0;
            mHandler.sendMessage(failure);
        }
    };

    /**
     * Created with the no-argument Handler constructor during field initialisation, so it runs on
     * the main thread's looper. That is where all UI updates from worker threads and tag callbacks
     * land. Messages with arg1 1 are tag results, keyed by the mode in what; messages with arg1 0
     * are internal codes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message closes the wait dialog first, whether it reports success or failure.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            if (msg.arg1 == 1) {
                tv_id.setText("ID：" + mStrId);
                Bundle bundle = (Bundle) msg.obj;
                boolean status = false;
                // Fallback in case the Bundle is missing. sendMessage always attaches one.
                String[] datas = new String[10];
                if (bundle != null) {
                    status = bundle.getBoolean("status");
                    datas = bundle.getStringArray("data");
                }
                // Set back to a full read before any branch can return, so the next tap reads data
                // unless a menu choice arms another mode.
                mStatus = 2;
                switch (msg.what) {
                    case 0:
                        if (status) {
                            // Temperature read: datas[1] is rounded to one decimal and shown in ℃;
                            // datas[2] is shown with a V suffix.
                            tv_temperature.setText(BigDecimal.valueOf(Float.parseFloat(datas[1])).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "℃");
                            tv_state.setText(datas[2] + "V");
                        } else {
                            Toast.makeText(mContext, R.string.read_fail_please_retry, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        // Status read: true means recording, false means stopped.
                        if (status) {
                            tv_state.setText(R.string.logger_device_status_record);
                        } else {
                            tv_state.setText(R.string.logger_stopped);
                        }
                        break;
                    case 2:
                        if (datas == null) {
                            Toast.makeText(mContext, R.string.read_fail_please_retry, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The full-read array: 0 status, 1 config time (s), 2 capacity, 4 start
                        // delay (min), 5 interval (s), 8 lower limit, 9 upper limit, 10 and 11
                        // over-lower and over-upper counts, 12 SN, 13 unit, 14 factory status, 15
                        // stop time, 16 type code, 17 time zone, then samples from index 18.
                        if (status) {
                            // Status "0" means the logger is still in its start delay and holds no
                            // samples. The handler returns here and keeps the previous bean and
                            // list.
                            if ("0".equals(datas[0])) {
                                tv_state.setText(R.string.logger_status_start_delay);
                                Toast.makeText(mContext, R.string.logger_device_no_data, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            int interval = Integer.parseInt(datas[5]);
                            long startTime = Long.parseLong(datas[1]);
                            // The start delay is converted from minutes to seconds. The first
                            // sample is taken at config time + delay. Example: delay 5 → first
                            // sample 300 s after config time, the next one interval seconds later.
                            int delay = Integer.parseInt(datas[4]) * 60;
                            startTime = startTime + delay;

                            // Each full read builds a new bean, so values from the previous tag
                            // are not carried over.
                            nfcFmshBean = new NfcFmshBean();
                            String submitStrId = mStrId.toUpperCase();
                            nfcFmshBean.setTagId(submitStrId);

                            nfcFmshBean.setTempUnit(datas[13]);
                            nfcFmshBean.setConfigTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss", Long.parseLong(datas[1]) * 1000L));
                            nfcFmshBean.setTimeZone(datas[17]);
                            nfcFmshBean.setDelay(delay);
                            nfcFmshBean.setStartTimeLong(startTime);
                            nfcFmshBean.setStatus(Integer.parseInt(datas[0]));
                            nfcFmshBean.setCapacity(Integer.parseInt(datas[2]));
                            nfcFmshBean.setInterval(interval);
                            nfcFmshBean.setUpperLimit(Float.parseFloat(datas[9]));
                            nfcFmshBean.setLowerLimit(Float.parseFloat(datas[8]));
                            nfcFmshBean.setOverUpperLimitCount(Integer.parseInt(datas[11]));
                            nfcFmshBean.setOverLowerLimitCount(Integer.parseInt(datas[10]));
                            nfcFmshBean.setSn(datas[12].trim());

                            nfcFmshBean.setTempUnit(datas[13]);
                            nfcFmshBean.setFactoryStatus(datas[14]);
                            nfcFmshBean.setStopTimeLong(Long.parseLong(datas[15]));

                            // Fall back to TI3X when the tag reports no device type code
                            String typeFromTag = datas[16];
                            // A missing type code falls back to a fixed default before parsing.
                            if (typeFromTag == null || typeFromTag.isEmpty()) {
                                AppLogger.w(LOG_TAG, "deviceTypeCode data[16] is null or empty, defaulting to TI3X (0xC232)");
                                typeFromTag = "49714";
                            }
                            long typeLong = Long.parseLong(typeFromTag);

                            AppLogger.d(LOG_TAG, "NFC read deviceTypeCode: " + typeLong + " (hex: 0x" + Long.toHexString(typeLong) + ")");

                            // Validate device type code - only allow known NFC device types
                            if (typeLong != 0xC231 && typeLong != 0xC232 && typeLong != 0xC233) {
                                AppLogger.w(LOG_TAG, "Unknown deviceTypeCode, correcting from " + typeLong + " (0x" + Long.toHexString(typeLong) + ") to TI3X (0xC232)");
                                typeLong = 0xC232L; // default to TI3X
                            }

                            nfcFmshBean.setDeviceTypeCode(typeLong);

                            // Any non-zero stop time marks the logger as stopped, overriding the
                            // status read from datas[0].
                            if (nfcFmshBean.getStopTimeLong() > 0) {
                                nfcFmshBean.setStatus(3);
                            }

                            dataList.clear();
                            boolean isOverLimit = false;
                            // Each sample is at startTime + i × interval seconds. A value with ":"
                            // holds a temperature and a second field, and the second field is
                            // stored ×10. Temperatures are rounded to one decimal. Example:
                            // "21.46:0.5" gives temp 21.5 and filed 5.0.
                            for (int i = 0; i < datas.length - 18; i++) {
                                NfcFmshBean.NfcFmshData fmshData = new NfcFmshBean.NfcFmshData();
                                long millis = (startTime + i * interval) * 1000L;
                                String date = DateUtils.getDate("yyyy-MM-dd HH:mm:ss", millis);
                                fmshData.setLogTime(date);
                                fmshData.setLogTimestamp(millis / 1000L);
                                if (datas[i + 18].contains(":")) {
                                    String[] split = datas[i + 18].split(":");
                                    float temp = Float.parseFloat(split[0]);
                                    float filed = Float.parseFloat(split[1]);
                                    fmshData.setTemp(BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                                    fmshData.setFiled(filed * 10f);
                                    // Only the first reading above the upper limit sets the
                                    // over-limit start time.
                                    if (!isOverLimit && temp > nfcFmshBean.getUpperLimit()) {
                                        isOverLimit = true;
                                        nfcFmshBean.setOverUpperLimitStartTime(date);
                                    }
                                    if (temp < nfcFmshBean.getLowerLimit()) {
                                        isOverLimit = true;
                                        nfcFmshBean.setOverUpperLimitStartTime(date);
                                    }
                                } else {
                                    float temp = Float.parseFloat(datas[i + 18]);
                                    fmshData.setTemp(BigDecimal.valueOf(temp).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                                    if (!isOverLimit && temp > nfcFmshBean.getUpperLimit()) {
                                        isOverLimit = true;
                                        nfcFmshBean.setOverUpperLimitStartTime(date);
                                    }
                                    if (temp < nfcFmshBean.getLowerLimit()) {
                                        isOverLimit = true;
                                        nfcFmshBean.setOverUpperLimitStartTime(date);
                                    }
                                }

                                // For ℉ the rounded value is converted: 25.0 → 77.0. The limit
                                // checks above run on the value before this conversion.
                                if (nfcFmshBean.getTempUnit().equals("℉")) {
                                    fmshData.setTemp(BigDecimal.valueOf(fmshData.getTemp() * 1.8 + 32).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
                                }
                                dataList.add(fmshData);
                            }

                            // Retimes and pads or trims the list before the unfiltered snapshot is
                            // taken, so filters work on the adjusted timestamps.
                            dealData(startTime, interval);

                            originalDataList.clear();
                            originalDataList.addAll(dataList);

                            // With samples, showData draws them and the start time is taken from
                            // the first retimed sample. With none, the start time comes from the
                            // computed start and the stale chart is cleared.
                            if (dataList.size() > 0) {
                                showData();
                                nfcFmshBean.setStartTime(dataList.get(0).getLogTime());
                            } else {
                                nfcFmshBean.setStartTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss", startTime * 1000L));
                                Toast.makeText(mContext, R.string.logger_device_no_data, Toast.LENGTH_SHORT).show();
                                edit.putString("chart_path", "");
                                edit.commit();
                                chart.clear();
                            }
                            // Runs in both cases, so the device is registered and the upload check
                            // runs even for a read with no samples.
                            parseData();
                        } else {
                            if ("2".equals(datas[0])) {

                            }
                        }
                        break;
                    case 3:
                        // After a successful stop, the stop button is hidden and both status
                        // labels read as stopped.
                        if (status) {
                            btn_stop.setVisibility(View.GONE);
                            tv_state.setText(R.string.toast_logger_stop_success);
                            tv_device_status.setText(R.string.logger_stopped);
                            Toast.makeText(mContext, R.string.toast_logger_stop_success, Toast.LENGTH_SHORT).show();
                        } else {
                            tv_state.setText(R.string.toast_logger_stop_failed);
                            Toast.makeText(mContext, R.string.toast_logger_stop_failed, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            } else if (msg.arg1 == 0) {
                switch (msg.what) {
                    // The batch is built on the worker thread, but the upload request is started
                    // here, on the main thread.
                    case PREPARE_DATA_SUCCESS:
                        AppLogger.e(LOG_TAG, "prepare data success!");
                        Bundle bundle = msg.getData();
                        UploadDigitalTempDataBean uploadDataBean = (UploadDigitalTempDataBean) bundle.getSerializable("uploadDataBean");
                        long lastDataTime = bundle.getLong("lastDataTime");
                        uploadDigitalTempData(uploadDataBean, lastDataTime);
                        break;
                    case UPLOAD_DATA_SUCCESS:
                        if (syncDialog != null && syncDialog.isShowing()) {
                            syncDialog.dismiss();
                        }
                        break;
                    case SAVE_GRAPH_IMAGE:
                        // The short-circuit skips saveToPath when there is no chart or it has not
                        // been laid out (width 0). That counts as failure, and an empty path is
                        // stored.
                        boolean ret = chart != null && chart.getWidth() > 0 && saveToPath("chart_image", "/Chart");
                        if (ret) {
                            AppLogger.d("GraphFragmentNew", "chart -> save success");
                            if (getExternalFilesDir(null) != null) {
                                String chartPath = getExternalFilesDir(null).getAbsolutePath() + "/Chart/chart_image.png";
                                edit.putString("chart_path", chartPath);
                            } else {
                                AppLogger.w(LOG_TAG, "getExternalFilesDir is null, skip saving chart path");
                                // This break skips the commit, so chart_path stays empty, as
                                // showData left it.
                                break;
                            }
                        } else {
                            AppLogger.d("GraphFragmentNew", "chart -> save failed");
                            edit.putString("chart_path", "");
                        }
                        edit.commit();
                        break;
                    case -1:
                        String error = (String) msg.obj;
                        if (!TextUtils.isEmpty(error)) {
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                            AppLogger.e(LOG_TAG, "receive data -> " + error);
                        }
                        break;
                    // The CSV and PDF exports both use this code. Each successful export is then
                    // uploaded with addRecorderData.
                    case EXPORT_PDF_OK:
                        Toast.makeText(mContext, R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
                        addRecorderData();
                        break;
                    case EXPORT_PDF_FAIL:
                        Toast.makeText(mContext, R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Receives tags from reader mode. It hands the tag to NfcTagManager and starts the operation
     * chosen by mStatus. Results come back through mOnResultCallback. UI work here is posted with
     * runOnUiThread.
     */
    public class MyReaderCallback implements NfcAdapter.ReaderCallback {

        @Override
        public void onTagDiscovered(Tag tag) {
            if (mStatus < 0) {
                return;
            }
            // The tag is stored in the NfcTagManager singleton before the read, write or stop call
            // below, and that call uses it.
            mStrId = NFCUtils.bytesToHexString(tag.getId(), ':');
            AppLogger.e(LOG_TAG, "mStrId -> " + mStrId);
            NfcTagManager.getInstance().setTag(tag);
            disNFCDialog();
            // The wait dialog is shown on the UI thread, and only if it is not already showing.
            if (!waitDialog.isShowing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.setMessage(getString(R.string.pd_nfc_read_data));
                        waitDialog.show();
                    }
                });
            }

            switch (mStatus) {
                case 0:
                    NfcTagManager.getInstance().readTemperature(mOnResultCallback);
                    break;
                case 1:
                    NfcTagManager.getInstance().readStatus(mOnResultCallback);
                    break;
                case 2:
                    NfcTagManager.getInstance().readData(true, mOnResultCallback);
                    break;
                case 3:
                    String pwd = "00000000";
                    NfcTagManager.getInstance().stopRecord(pwd, mOnResultCallback);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes nfcFmshBean and the current dataList to file as CSV off the main thread. If a time
     * filter is active, only the filtered samples are written. It reports through EXPORT_PDF_OK or
     * EXPORT_PDF_FAIL.
     */
    public class ExportExcelThread extends Thread {
        @Override
        public void run() {
            ExportCSVUtil exportCSVUtil = new ExportCSVUtil(mContext, file);
            exportCSVUtil.setNfcFmshBean(nfcFmshBean);
            exportCSVUtil.setNfcDataList(dataList);

            if (exportCSVUtil.createCsvNfc()) {
                mHandler.sendEmptyMessage(EXPORT_PDF_OK);
            } else {
                mHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
            }
        }
    }

    /**
     * Only posts SAVE_GRAPH_IMAGE with a 1 s delay. The capture runs on the main thread in the
     * handler.
     */
    public class SaveGraphImageThread extends Thread {
        @Override
        public void run() {
            mHandler.sendEmptyMessageDelayed(SAVE_GRAPH_IMAGE, 1000);
        }
    }

    /**
     * All of its work is posted to the UI thread, including building the PDF. It hides the graph
     * pane, redraws the chart and waits 300 ms. It then captures the pane to
     * externalFilesDir/Chart/chart_image.png, the same file the handler saves, restores the pane's
     * visibility and builds the PDF. The PDF includes the chart only if that save succeeded.
     */
    public class ExportPDFThread extends Thread {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 使用 invalidate() 确保视图重新绘制
                        if (chart != null && ll_graph != null) {
                            // 截图前先记下原来的可见性，再把视图设为 INVISIBLE
                            final int originalVisibility = ll_graph.getVisibility();
                            // INVISIBLE still keeps the view's layout size, unlike GONE.
                            ll_graph.setVisibility(View.INVISIBLE);
                            // 通知 chart 重新绘制
                            chart.invalidate();
                            // 等待视图完成布局和绘制
                            ll_graph.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ll_graph.setDrawingCacheEnabled(true);
                                        ll_graph.setDrawingCacheBackgroundColor(Color.WHITE);
                                        ll_graph.buildDrawingCache(true);
                                        Bitmap bitmap = ll_graph.getDrawingCache(true);
                                        if (bitmap == null) {
                                            bitmap = ScreenUtils.getViewBitmap(ll_graph);
                                        }

                                        boolean chartSaved = false;
                                        if (bitmap != null) {
                                            // 截图成功，保存图片
                                            File f = getExternalFilesDir(null);
                                            if (f != null) {
                                                File downDir = new File(f.getPath() + "/Chart");
                                                if (!downDir.exists()) {
                                                    downDir.mkdirs();
                                                }

                                                FileOutputStream out = null;
                                                try {
                                                    out = new FileOutputStream(downDir.getAbsolutePath() + "/chart_image.png");
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                                                    out.close();

                                                    chartSaved = true;
                                                    AppLogger.d(LOG_TAG, "ExportPDF: chart save success, width=" 
                                                        + bitmap.getWidth() + ", height=" + bitmap.getHeight());
                                                } catch (Exception e) {
                                                    AppLogger.e(LOG_TAG, "ExportPDF: save chart file error", e);
                                                } finally {
                                                    if (out != null) {
                                                        try {
                                                            out.close();
                                                        } catch (Exception e) {
                                                            // ignore
                                                        }
                                                    }
                                                }
                                            }
                                            // The cache is released only when a bitmap was
                                            // obtained.
                                            ll_graph.destroyDrawingCache();
                                            ll_graph.setDrawingCacheEnabled(false);
                                        } else {
                                            AppLogger.e(LOG_TAG, "ExportPDF: get bitmap failed!");
                                        }
                                        
                                        // 恢复视图可见性
                                        ll_graph.setVisibility(originalVisibility);
                                        
                                        // 确定图表文件路径
                                        String chartPath = null;
                                        File chartFile = null;
                                        // chartFile stays null when the save failed, so
                                        // ExportPDFUtil gets no chart file.
                                        if (chartSaved) {
                                            File f = getExternalFilesDir(null);
                                            if (f != null) {
                                                chartPath = f.getPath() + "/Chart/chart_image.png";
                                                chartFile = new File(chartPath);
                                                AppLogger.d(LOG_TAG, "ExportPDF: chart path = " 
                                                    + chartPath + ", exists = " + chartFile.exists());
                                            }
                                        }

                                        // 创建PDF
                                        ExportPDFUtil exportPDFUtil = new ExportPDFUtil(mContext, file, nfcFmshBean, dataList, chartFile);
                                        boolean pdfCreated = exportPDFUtil.createNfcFmsh();

                                        if (pdfCreated) {
                                            mHandler.sendEmptyMessage(EXPORT_PDF_OK);
                                        } else {
                                            mHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                                        }
                                    } catch (Exception e) {
                                        // Any error in the delayed step restores the pane's
                                        // visibility and reports failure, so the wait dialog is
                                        // still closed.
                                        AppLogger.e(LOG_TAG, "ExportPDF: save chart error", e);
                                        // 恢复视图可见性
                                        ll_graph.setVisibility(originalVisibility);
                                        mHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                                    }
                                }
                            }, 300); // 延迟300ms确保视图完成绘制
                        } else {
                            // Without the chart views, the PDF is built at once with a null chart
                            // file.
                            AppLogger.e(LOG_TAG, "ExportPDF: chart or ll_graph is null!");
                            // 如果chart或ll_graph为null，直接创建PDF
                            ExportPDFUtil exportPDFUtil = new ExportPDFUtil(mContext, file, nfcFmshBean, dataList, null);
                            boolean pdfCreated = exportPDFUtil.createNfcFmsh();
                            if (pdfCreated) {
                                mHandler.sendEmptyMessage(EXPORT_PDF_OK);
                            } else {
                                mHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                            }
                        }
                    } catch (Exception e) {
                        // Errors raised before the delayed capture is scheduled are reported here
                        // as export failure.
                        AppLogger.e(LOG_TAG, "ExportPDF: error", e);
                        mHandler.sendEmptyMessage(EXPORT_PDF_FAIL);
                    }
                }
            });
        }
    }

}
