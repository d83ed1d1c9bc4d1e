/*
 * Shows one waybill's summary and lets the user start, close or delete it, or export a PDF report
 * of it. The summary covers goods and order numbers, the live temperature and its state, the limit
 * range, the elapsed duration, the alarm totals and the max/min readings. The waybill arrives
 * serialized in the arguments set by getInstance and is read once in onCreateView, and showView
 * renders it. A successful getWayBillDetail replaces the wayBill field with a fresh server copy
 * and renders again. showView also sets startTime and endTime, which the alarm-count and max/min
 * requests turn into second-based timestamps, so it must run before them. Report export goes
 * through exportFile's dialog, or through saved options, into wayBillReport, whose download thread
 * reports back only through handler.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.databinding.FragmentWayBillOverviewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.MaxMinDataResponse;
import com.torritro.f.ch.network.newModel.WayBillAlarmCountDTO;
import com.torritro.f.ch.network.newModel.WayBillAlarmCountResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.newModel.WayBillDetailResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Registers itself as the pull-to-refresh listener in onCreateView, so a swipe calls onRefresh,
 * which reloads the detail and both statistics requests.
 */
public class WayBillOverviewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * These views are bound once from the view binding in onCreateView and stay null until then,
     * so nothing that touches them may run before the first onCreateView.
     */
    SwipeRefreshLayout srl_detail;
    TextView tv_goodsName;
    TextView tv_wayBillNum;
    TextView tv_orderNum;
    TextView tv_start_time;
    TextView tv_temperature;
    TextView tv_range;
    TextView tv_duration;
    TextView tv_alarm_count;
    TextView tv_last_time;
    TextView tv_wayBill_state;
    TextView tv_device_state;
    TextView tv_max;
    TextView tv_min;
    TextView tv_light;
    TextView tv_temperature_state;
    TextView tv_wayBill_info;
    TextView tv_wayBill_state_action;
    TextView tv_generate_report;
    /**
     * The root is inflated once and kept, so a later onCreateView returns the same hierarchy, with
     * its listeners and shown values, instead of building it again.
     */
    private View view;
    /**
     * Holds the current waybill. It is taken from the arguments, then replaced whole by each
     * successful detail response. Every click handler reads it at click time, so actions always
     * use the latest copy rather than the one passed to getInstance.
     */
    private WayBillDTO wayBill;

    /**
     * Created in onCreateView with a 0–100 range. The report request shows it, and only handler
     * updates or dismisses it, so it must exist before any export starts.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Codes the download thread posts to handler. Each case there casts message.obj to what it
     * expects: a File for the two success codes, an Integer percent for progress, and nothing for
     * the error code.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;
    /**
     * Both hold "yyyy-MM-dd HH:mm:ss" strings copied from the waybill by showView. endTime is
     * empty while a waybill is still running, and onCreateView and onRefresh then fill it with the
     * current time before the statistics requests parse it.
     */
    private String startTime;
    private String endTime;

    /**
     * Read from the arguments. When true, showView hides the start/close button, and for a
     * not-started waybill the delete button too; the flag is also passed on when the info screen
     * is opened.
     */
    private boolean quickAction = false;
    /**
     * Keeps the last export options dialog so the open-on-success branch of handler can close it
     * before the downloaded file is shown.
     */
    private MaterialDialog exportDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Messages posted from the download thread in wayBillReport are therefore handled there, where
     * it is allowed to touch dialogs and views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message message){
            // Drops messages that arrive after the fragment is detached, because getString and the
            // dialogs below need an attached fragment and a live context.
            if(!WayBillOverviewFragment.this.isAdded()) {
                return;
            }
            switch(message.what){
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    // The success message carries the written PDF; its path is handed to the file
                    // viewer only after the progress dialog and export dialog are closed.
                    File file = (File) message.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) message.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                case DOWNLOAD_PROGRESS:
                    // The download thread boxes an int percent into obj, so this unboxes it
                    // straight into the 0–100 range set on the dialog.
                    int progress = (Integer)message.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                case DOWNLOAD_ERROR:
                    // The error case reaches here from the streaming thread and from the request's
                    // onError and onFailure, so one place closes the dialog and shows the file
                    // error toast.
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT)
                            .show();
                    break;
            }
        }
    };

    public WayBillOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the waybill and flag in the arguments rather than in fields, so they survive when the
     * system recreates the fragment through the empty constructor. The keys "wayBill" and
     * "quickAction" must match the ones read in onCreateView.
     */
    public static WayBillOverviewFragment getInstance(WayBillDTO detail, boolean quickAction){
        WayBillOverviewFragment fragment = new WayBillOverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wayBill", detail);
        bundle.putBoolean("quickAction", quickAction);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup is inside this check, so listeners, the progress dialog and the first load run
        // once per fragment instance even if the view is requested again.
        if (view == null){

            view = inflater.inflate(R.layout.fragment_way_bill_overview, null);
            FragmentWayBillOverviewBinding binding = FragmentWayBillOverviewBinding.bind(view);
            tv_goodsName = binding.tvGoodsName;
            tv_wayBillNum = binding.tvWaybillNum;
            tv_orderNum = binding.tvOrderNum;
            tv_start_time = binding.tvStartTime;
            tv_temperature = binding.tvTemperature;
            tv_temperature_state = binding.tvTemperatureState;
            tv_range = binding.tvRange;
            tv_duration = binding.tvDuration;
            tv_alarm_count = binding.tvAlarmCount;
            tv_last_time = binding.tvLastTime;
            tv_wayBill_state = binding.tvWaybillState;
            tv_device_state = binding.tvDeviceState;
            tv_max = binding.tvMax;
            tv_min = binding.tvMin;
            tv_light = binding.tvLight;
            tv_wayBill_info = binding.tvWayBillInfo;
            tv_wayBill_state_action = binding.tvWayBillStateAction;
            tv_generate_report = binding.tvGenerateReport;
            srl_detail = binding.srlDetail;
            // getArguments must not be null here, so the fragment has to be made through
            // getInstance; the waybill is read only on the first creation.
            wayBill = (WayBillDTO) getArguments().getSerializable("wayBill");
            quickAction = getArguments().getBoolean("quickAction");

            srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
            srl_detail.setOnRefreshListener(this);

            // Built once and reused for every export. Its max of 100 matches the percent computed
            // in the download loop, and outside taps do not close it during a download.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));

            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCanceledOnTouchOutside(false);
            tv_wayBill_info.setText("查看"+getString(R.string.waybill_info));
            tv_wayBill_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The info screen receives the whole current waybill under "data" together
                    // with the quickAction flag.
                    Map<String, Object> params = new HashMap<>();
                    params.put("data", wayBill);
                    params.put("quickAction", quickAction);
                    IntentUtil.startActivity(mContext, CreateWayBillActivity.class, params);
                }
            });

            tv_wayBill_state_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int state = wayBill.getWaybillState(); // 0: not started, 1: in progress, 2: completed
                    // A not-started waybill gets a start confirmation, with the wording chosen by
                    // whether the device is online. A running one gets a close confirmation. A
                    // completed one does nothing here, and showView hides this button in that
                    // state.
                    if (state == 0) {
                        String content = wayBill.isOnlineFlag() ?
                                "确认对该运单实施开启操作？" : "该设备处于离线状态，请确认对该运单实施开启操作？";
                        new MaterialDialog.Builder(mContext)
                        .title(R.string.start)
                        .content(content)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // true asks the server to start the waybill, and the number and
                                // device id come from the current wayBill at confirm time.
                                operateWaybill(true, wayBill.getWaybillNum(), wayBill.getDeviceId());
                            }
                        })
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                    } else if (state == 1) {
                        String content = wayBill.isOnlineFlag() ?
                                "请确认对该运单实施收货操作？\n结束运单后，设备自动停止记录。" :
                                "该设备处于离线状态，请确认对该运单实施结束操作？";
                        new MaterialDialog.Builder(mContext)
                        .title(R.string.take_over)
                        .content(content)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                // false asks to close the waybill; operateWaybill silently returns
                                // when the waybill lacks the receive permission, even after the
                                // user confirmed.
                                operateWaybill(false, wayBill.getWaybillNum(), wayBill.getDeviceId());
                            }
                        })
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                    }
                }
            });

            tv_generate_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int waybillState = wayBill.getWaybillState(); // 0: not started, 1: in progress, 2: completed
                    // The same button deletes a not-started waybill and exports a report
                    // otherwise, matching the label that showView gives it for each state.
                    if (waybillState == 0) {
                        new MaterialDialog.Builder(mContext)
                        .title(getString(R.string.logger_nearby_foot_delete))
                        .content(R.string.content_delete_waybill)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                deleteWaybill();
                            }
                        })
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                    } else {
                        SharedPreferences sp = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        boolean noHint = sp.getBoolean("export_no_remind", false);
                        // When the user earlier ticked "no remind" in the export dialog, the saved
                        // options are reused directly. The defaults (no position, interval 0, unit
                        // 1) are the same ones exportFile uses to pre-fill its dialog.
                        if(noHint) {
                            boolean exportGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                            int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);//默认为0
                            int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
                            wayBillReport(exportGeoPosition, temperatureUnit, dataInterval);
                        } else {
                            exportFile();
                        }
                    }
                }
            });

            // showView must run first because it fills startTime and endTime, which the checks and
            // requests below read.
            showView();
            if (TextUtils.isEmpty(endTime)){
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            // Both statistics requests parse startTime, so a waybill without a start time never
            // asks for them and keeps the layout's default text.
            if (!TextUtils.isEmpty(startTime)){
                getWayBillAlarmCount();
                getMaxMinData();
            }
        }
        return view;
    }

    /**
     * Builds the export options dialog, pre-filled from saved preferences. Its OK button validates
     * the input, saves the choices, including "no remind", and passes them to wayBillReport. The
     * dialog stays open during the download and is closed by the success branch of handler.
     */
    private void exportFile(){
        boolean cb_geo_position_check = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int interval_check = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);//默认为0
        int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View exportView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        CheckBox cb_geo_position = exportView.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(cb_geo_position_check);

        TextView tv_current_interval = exportView.findViewById(R.id.tv_current_interval);
        // Shows the waybill's own record interval, so a record interval of 5 reads "x  5 min"
        // beside the interval field.
        tv_current_interval.setText("x  " + wayBill.getRecordInterval() + " min");

        final LinearLayout ll_data_interval_enable = exportView.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = exportView.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(mContext)
                    .title(R.string.tip)
                    .content(R.string.报告根据设置间隔展现)
                    .positiveText(R.string.label_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            }
        });
        final SwitchCompat sc_interval = exportView.findViewById(R.id.sc_interval);
        final EditText et_interval = exportView.findViewById(R.id.et_interval);
        et_interval.setText("0");
        // Turning the switch on puts "1" in the field and shows the interval row. Turning it off
        // resets the field to "0" and hides the row, so the field never keeps a stale value across
        // toggles.
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                    {
                        et_interval.setText("1");
                        ll_data_interval_enable.setVisibility(View.VISIBLE);
                        return;
                    }
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        );
        // The dialog always opens with the interval switch off, whatever interval was saved. The
        // listener above fires only if this call actually changes the state.
        sc_interval.setChecked(false);
        final RadioButton rb_c = exportView.findViewById(R.id.rb_c);
        final RadioButton rb_f = exportView.findViewById(R.id.rb_f);
        CheckBox cb_no_remind = exportView.findViewById(R.id.cb_no_remind);
        // Each unit button unchecks the other when it becomes checked, so at most one unit is
        // selected at a time.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) rb_f.setChecked(false);
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) rb_c.setChecked(false);
            }
        });
        // 1: Celsius, 2: Fahrenheit
        if(temperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }
        Button btn_cancel = exportView.findViewById(R.id.btn_cancel);
        Button btn_ok = exportView.findViewById(R.id.btn_ok);
        exportDialog = new MaterialDialog.Builder(mContext)
            .customView(exportView, false)
            .show();

        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = exportDialog.getWindow().getAttributes();
        // Sizes the dialog to 90% of the screen width, so a 1080 px wide display gives 972 px,
        // with height fitted to the content.
        p.width = (int) (d.getWidth() * 0.9);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(p);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean exportGeoPosition = cb_geo_position.isChecked();
                boolean noRemind = cb_no_remind.isChecked();
                // Encodes the chosen unit as the same 2/1 code that is saved below and sent to the
                // server.
                int temperatureUnit = rb_f.isChecked() ? 2 : 1;

                String interval = et_interval.getText().toString();
                // With the switch on, the field must be non-empty and parse to at least 1. For
                // example "3" passes, while "" or "0" shows a toast and keeps the dialog open
                // without saving anything.
                if (sc_interval.isChecked()){
                    if (TextUtils.isEmpty(interval)){
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (NumberUtil.toInt(interval, 0) < 1){
                        Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // With the switch off, the interval is forced to 0 regardless of the text in
                    // the field.
                    interval = "0";
                }

                int dataInterval = NumberUtil.toInt(interval, 0);

                SharedPreferences sp = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                // commit writes synchronously, so "no remind" is already stored if the user taps
                // export again before this request returns.
                sp.edit().putBoolean("export_no_remind", noRemind).commit();
                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", exportGeoPosition);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", dataInterval);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", temperatureUnit);
                wayBillReport(exportGeoPosition, temperatureUnit, dataInterval);
            }
        });
    }

    /**
     * Sends the open (true) or close (false) request for a waybill. Closing without the receive
     * permission returns before any request or message. On a zero result code, it sets the
     * "addWayBill" flag that onResume checks and reloads the detail so the screen shows the new
     * state.
     */
    private void operateWaybill(boolean operateFlag, String waybillNum, long deviceId) {
        // closing a waybill requires the receive permission
        if (!operateFlag && !Boolean.TRUE.equals(wayBill.getHasReceivePermission())) {
            return;
        }
        // paramsObjectMap is a shared map, cleared so keys from an earlier report request are not
        // sent with this one.
        paramsObjectMap.clear();
        paramsObjectMap.put("openOrCloseFlag", operateFlag); // true 运单启用，false 关闭运单
        paramsObjectMap.put("waybillNum", waybillNum); //运单号
        paramsObjectMap.put("deviceId", deviceId); //设备 id
        APIAction.operateWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                // The server message is shown whatever the result code, so the user sees both
                // confirmations and refusals.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0){
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    getWayBillDetail();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 sends the user to log in again; other errors and failures are only logged.
                if (response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Deletes the waybill by its number. On a zero result code it sets the "addWayBill" flag and
     * finishes the host activity, so the user leaves a screen whose waybill no longer exists.
     */
    private void deleteWaybill() {
        String waybillNum = wayBill.getWaybillNum();
        APIAction.deleteWaybill(mContext, mOkHttpHelper, waybillNum, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Renders every field of wayBill and sets startTime and endTime from it. It picks the content
     * by state: no live data when not started, dashes for temperature and light when completed,
     * full readings while running. It ends by setting the state label and the visibility of both
     * action buttons.
     */
    private void showView() {
        startTime = wayBill.getWaybillStart();
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        endTime = wayBill.getWaybillEnd();

        if (TextUtils.isEmpty(wayBill.getGoodsName())) {
            tv_goodsName.setText("--");
        } else {
            tv_goodsName.setText(wayBill.getGoodsName());
        }
        tv_wayBillNum.setText(wayBill.getWaybillNum());
        if (TextUtils.isEmpty(wayBill.getOrderNum())) {
            tv_orderNum.setText("--");
        } else {
            tv_orderNum.setText(wayBill.getOrderNum());
        }
        String temperature = "";
        int waybillState = wayBill.getWaybillState(); // 0: not started, 1: in progress, 2: completed
        // A not-started waybill has no readings, so temperature, last contact, device state and
        // light all show "--".
        if (waybillState == 0) {
            temperature = "--";
            tv_last_time.setText("--");
            tv_device_state.setText("--");
            tv_light.setText("--");
        } else {
            // A completed waybill still shows device state and last contact below, but no live
            // temperature or light.
            if (waybillState == 2) {
                temperature = "--";
                tv_light.setText("--");
            } else {
                temperature = wayBill.getTempRealData();
                if (!TextUtils.isEmpty(temperature)){
                    // A numeric reading gets the unit code appended, so "4.5" with unit code "u"
                    // shows "4.5u". tempLimitFlag 0 colours it white, and 1 or 2 colour it red
                    // with a matching label. Any other flag leaves the colours and label from the
                    // previous render.
                    if (FormatCheckUtil.isNumber(temperature)){
                        String unit = wayBill.getTempUnitCode();
                        temperature += (TextUtils.isEmpty(unit) ? "" : unit);
                        int isLimit = wayBill.getTempLimitFlag();
                        if (isLimit == 0){//正常
                            tv_temperature.setTextColor(getResources().getColor(R.color.white));
                            tv_temperature_state.setTextColor(getResources().getColor(R.color.white));
                            tv_temperature_state.setText("正常");
                        }else if (isLimit == 1){//超温
                            tv_temperature.setTextColor(getResources().getColor(R.color.red));
                            tv_temperature_state.setTextColor(getResources().getColor(R.color.red));
                            tv_temperature_state.setText("超温");
                        }else if (isLimit == 2){//低温
                            tv_temperature.setTextColor(getResources().getColor(R.color.red));
                            tv_temperature_state.setTextColor(getResources().getColor(R.color.red));
                            tv_temperature_state.setText("低温");
                        }
                    }else {
                        // A non-numeric reading is either one of two probe codes, mapped to
                        // localized text, or is shown as it came. In every case it is red and the
                        // state label is cleared.
                        if (temperature.equals("probe.fault")){
                            temperature = mContext.getString(R.string.probe_error);
                        }
                        else if (temperature.equals("probe.close")){
                            temperature = mContext.getString(R.string.probe_closed);
                        }
                        tv_temperature.setTextColor(getResources().getColor(R.color.red));
                        tv_temperature_state.setTextColor(getResources().getColor(R.color.red));
                        tv_temperature_state.setText("");
                    }
                }else {
                    // An empty reading shows "--" and clears the label, but keeps whatever text
                    // colour the previous render left.
                    temperature = "--";
                    tv_temperature_state.setText("");
                }

                String light = wayBill.getLightIntensityStr();
                if (TextUtils.isEmpty(light)) {
                    light = "--";
                }
                tv_light.setText(light);
            }

            // The alarm flag decides device state for both running and completed waybills: red for
            // an alarm, white otherwise.
            if (wayBill.isWaybillHasAlarm()){
                tv_device_state.setText("告警");
                tv_device_state.setTextColor(getResources().getColor(R.color.red));
            }else {
                tv_device_state.setText("安全");
                tv_device_state.setTextColor(getResources().getColor(R.color.white));
            }
            if (TextUtils.isEmpty(wayBill.getLastsessionTime())) {
                tv_last_time.setText("--");
            } else {
                tv_last_time.setText(wayBill.getLastsessionTime());
            }
        }
        // Set once after the branches, so every state writes the temperature text, including "--".
        tv_temperature.setText(temperature);

        try {
            String lowerLimit = wayBill.getLowerLimit();
            if (TextUtils.isEmpty(lowerLimit)) {
                lowerLimit = "--";
            }
            String upperLimit = wayBill.getUpperLimit();
            if (TextUtils.isEmpty(upperLimit)) {
                upperLimit = "--";
            }
            String tempUnitCode = wayBill.getTempUnitCode();
            if (TextUtils.isEmpty(tempUnitCode)) {
                tempUnitCode = "";
            }
            // Builds the range from both limits plus the unit code, so lower "2", upper "8" and
            // unit "u" give "2 ~ 8u". Empty parts become "--" or nothing, and any exception is
            // only logged.
            tv_range.setText(lowerLimit + " ~ " + upperLimit + tempUnitCode);
        } catch (Exception e){
            AppLogger.e(TAG, e.toString());
        }

        // Duration is end minus start when the waybill has an end time, otherwise the current time
        // minus start. A start time that fails to parse leaves the previous duration text.
        if (!TextUtils.isEmpty(startTime)) {
            long stamp = 0, end;
            try {
                stamp = DateUtils.stringToLongLocal(startTime, "yyyy-MM-dd HH:mm:ss");
                if (!TextUtils.isEmpty(endTime)){
                    end = DateUtils.stringToLongLocal(endTime, "yyyy-MM-dd HH:mm:ss");
                    stamp = end - stamp;
                    String duration = DateUtils.getDurationTimeDifference2(mContext, stamp);
                    tv_duration.setText(duration);
                } else {
                    end = DateUtils.getUnixStamp();
                    stamp = end - stamp;
                    String duration = DateUtils.getDurationTimeDifference2(mContext, stamp);
                    tv_duration.setText(duration);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Not started offers start and delete. Running offers close only with the receive
        // permission, the same check operateWaybill applies, plus export. Completed offers export
        // only.
        if (waybillState == 0) {
            tv_wayBill_state.setText(R.string.not_started);
            tv_wayBill_state_action.setText(R.string.start);
            tv_wayBill_state_action.setVisibility(View.VISIBLE);
            tv_generate_report.setText(R.string.logger_nearby_foot_delete);
        } else if (waybillState == 1) {
            tv_wayBill_state.setText(R.string.in_progress);
            tv_wayBill_state_action.setText(R.string.take_over);
            tv_wayBill_state_action.setVisibility(Boolean.TRUE.equals(wayBill.getHasReceivePermission()) ? View.VISIBLE : View.GONE);
            tv_generate_report.setText(R.string.logger_export_file);
        } else {
            tv_wayBill_state.setText(R.string.completed);
            tv_wayBill_state_action.setVisibility(View.GONE);
            tv_generate_report.setText(R.string.logger_export_file);
        }
        // In quick-action mode the state button is always hidden, and a not-started waybill also
        // loses its delete button.
        if (quickAction) {
            if (waybillState == 0) {
                tv_generate_report.setVisibility(View.GONE);
            }
            tv_wayBill_state_action.setVisibility(View.GONE);
        }
        AppLogger.i(TAG, "ReceivePermission buttonState: id=" + wayBill.getId()
                + ", waybillState=" + waybillState
                + ", hasReceivePermission=" + wayBill.getHasReceivePermission()
                + ", quickAction=" + quickAction
                + ", receiveVisible=" + (waybillState == 1
                && tv_wayBill_state_action.getVisibility() == View.VISIBLE));
    }

    /**
     * Reloads the waybill by its primary key. A loading indicator is added before the request and
     * removed on every outcome, and the pull-to-refresh spinner is stopped too. On a zero code the
     * new waybill replaces wayBill and showView renders it; alarm count and max/min are not
     * reloaded here.
     */
    public void getWayBillDetail() {
        paramsMap.clear();
        paramsMap.put("waybillPk", String.valueOf(wayBill.getId()));
        APIAction.getWayBillExtInfoByPkForWeb(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();
                if (srl_detail.isRefreshing()){
                    srl_detail.setRefreshing(false);
                }

                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                // The reply is first read as a plain response to check the code, and only a zero
                // code is read again as the typed detail response.
                if (baseResponse.getCode() != 0){
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillDetailResponse wayBillDetailResponse = JsonUtils.fromJson(s, WayBillDetailResponse.class);
                    WayBillDTO parsed = wayBillDetailResponse.getData();
                    AppLogger.i(TAG, "ReceivePermission detailParsed: id=" + parsed.getId()
                            + ", previousPermission=" + wayBill.getHasReceivePermission()
                            + ", returnedPermission=" + parsed.getHasReceivePermission());
                    wayBill = parsed;
                    showView();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (srl_detail.isRefreshing()){
                    srl_detail.setRefreshing(false);
                }
                if (response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing()){
                    srl_detail.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Asks for the alarm total between startTime and endTime, sent as whole seconds. The division
     * by 1000 turns a parse of 1,700,000,000,123 ms into "1700000000". The result shows the count
     * followed by the total alarm time on a second line when the server provides one.
     */
    public void getWayBillAlarmCount() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(wayBill.getDeviceId()));
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String strRec = String.valueOf(format.parse(startTime).getTime() / 1000);
            paramsMap.put("startTime", strRec);
            String strEnd = String.valueOf(format.parse(endTime).getTime() / 1000);
            paramsMap.put("endTime", strEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getWayBillAlarmCount(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0){
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillAlarmCountResponse wayBillAlarmCountResponse = JsonUtils.fromJson(s, WayBillAlarmCountResponse.class);

                    WayBillAlarmCountDTO alarmCount = wayBillAlarmCountResponse.getData();
                    // Null data leaves the alarm text from the previous load untouched.
                    if (alarmCount != null){
                        String alarmNumer = alarmCount.getTotal_size();
                        String alarmTime = alarmCount.getTotal_time();
                        if (TextUtils.isEmpty(alarmTime)) {
                            tv_alarm_count.setText(alarmNumer + "次");
                        } else {
                            tv_alarm_count.setText(alarmNumer + "次\n累计"+alarmTime);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    /**
     * Asks for the maximum and minimum readings over the same seconds range as the alarm count. It
     * shows the last entry of the returned list with the waybill's unit code. Unlike the other
     * loads it shows no loading indicator.
     */
    public void getMaxMinData() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(wayBill.getDeviceId()));
        paramsMap.put("deviceTypeId", String.valueOf(wayBill.getDeviceTypeId()));
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String strRec = String.valueOf(format.parse(startTime).getTime() / 1000);
            paramsMap.put("startTime", strRec);
            String strEnd = String.valueOf(format.parse(endTime).getTime() / 1000);
            paramsMap.put("endTime", strEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getMaxMinData(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);

                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0){
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    MaxMinDataResponse maxMinDataResponse = JsonUtils.fromJson(s, MaxMinDataResponse.class);
                    List<MaxMinDataResponse.DataBean> maxMinList = maxMinDataResponse.getData();
                    if (maxMinList != null && maxMinList.size() > 0){
                        // Only the last entry is shown. An empty or null list leaves tv_max and
                        // tv_min as they were, and an empty value in the entry shows "--".
                        MaxMinDataResponse.DataBean dataBean = maxMinList.get(maxMinList.size() - 1);
                        if (TextUtils.isEmpty(dataBean.getMaxValue())) {
                            tv_max.setText("--");
                        } else {
                            tv_max.setText(dataBean.getMaxValue() + wayBill.getTempUnitCode());
                        }
                        if (TextUtils.isEmpty(dataBean.getMinValue())) {
                            tv_min.setText("--");
                        } else {
                            tv_min.setText(dataBean.getMinValue() + wayBill.getTempUnitCode());
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * Requests the PDF report with the chosen options and the waybill's start and end as seconds;
     * an empty end means now. The progress dialog is shown before the request. The body is
     * streamed on a new thread into an app-specific file, and progress, success and error reach
     * the UI only through handler.
     */
    private void wayBillReport(boolean exportGeoPosition, int temperatureUnit, int dataInterval) {
        String waybillNum = wayBill.getWaybillNum();
        long deviceId = wayBill.getDeviceId();
        long deviceTypeId = wayBill.getDeviceTypeId();

        String strRec = wayBill.getWaybillStart();
        String strEnd = wayBill.getWaybillEnd();

        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", exportGeoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", dataInterval);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            strRec = String.valueOf(format.parse(strRec).getTime() / 1000);
            paramsObjectMap.put("startTimeStamp", strRec);
            if (TextUtils.isEmpty(strEnd)){
                strEnd = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            strEnd = String.valueOf(format.parse(strEnd).getTime() / 1000);
            paramsObjectMap.put("endTimeStamp", strEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // getExternalFilesDir is the app's own external folder, which needs no storage permission,
        // and the Export subfolder is created on first use.
        String appDirectoryPath = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File appDirectory = new File(appDirectoryPath);

        if (!appDirectory.exists())
            appDirectory.mkdirs();

        // The second-resolution timestamp in the name keeps exports of the same waybill and device
        // from overwriting each other unless they start within the same second.
        String date = DateUtils.getTodayDate("yyyyMMddHHmmss");
        String reportName = wayBill.getWaybillNum() + "-" + wayBill.getDeviceName() + "-" + date + ".pdf";
        File pdfFile = new File(appDirectory, reportName);

        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess called!s -> " + s);
                // The body is read on its own thread so the callback returns at once. All UI work
                // from this thread goes through handler instead of touching views.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null ;
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            fos = new FileOutputStream(pdfFile);
                            long sum = 0;

                            // The body is copied in 2 KB chunks, and a progress message is sent
                            // after each chunk.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Progress is the share of bytes written so far, so 512 of 2048
                                // bytes gives 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                // 下载中
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }

                            fos.flush();

                            // The success message is sent only after the loop ends and the stream
                            // is flushed, so the viewer opens a complete file.
                            Message message = new Message();
                            message.obj = pdfFile;
                            message.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message);

                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e){}
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {}
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 goes to login without a message to handler; any other HTTP error closes
                // the progress dialog with the file error toast.
                if (response.code() == 401){
                    relogin();
                } else {
                    Message message = new Message();
                    message.what = DOWNLOAD_ERROR;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Reloads the detail when the "addWayBill" flag is set, which the successful start, close and
     * delete calls here do. The analytics page timing started here is ended in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("运单概览");
        boolean ifFresh = PreferenceUtils.getPrefBoolean(mContext, "addWayBill", false);
        if (ifFresh){
            getWayBillDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("运单概览");
    }

    /**
     * getWayBillDetail replies later and calls only showView, so this method starts the two
     * statistics requests itself with the startTime and endTime already held.
     */
    @Override
    public void onRefresh() {
        getWayBillDetail();
        // showView() resets endTime to the waybill's end, which is empty while it is still running
        if (TextUtils.isEmpty(endTime)){
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(startTime)){
            getWayBillAlarmCount();
            getMaxMinData();
        }
    }
}
