/*
 * Lets the user narrow stored NFC logger readings to a time range and sampling rule, then preview
 * them for printing. onCreate takes the logger summary and limits from intent extras and reads the
 * full reading list as JSON from preferences. initView wires the widgets and the list adapter, and
 * initData fills the header views. The search and preview buttons each start a worker thread that
 * filters the full list and posts the subset to mHandler, which swaps it into the adapter-bound
 * dataList on the UI thread. Preview also records new sender and receiver names, stores the subset
 * as JSON and opens BlePrintNfcActivity2 with the print settings.
 */
package com.torritro.f.ch.nfc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.activity.ReceiverActivity;
import com.torritro.f.ch.bleLogger.main.activity.SenderActivity;
import com.torritro.f.ch.bleLogger.main.model.LoggerDataPrint;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In this class dataDtoList is assigned only in onCreate, and dataList changes only inside
 * mHandler, so every change to the displayed rows happens on the main thread.
 */
public class BlePrintNfcActivity1 extends BaseActivity {
    /**
     * Only onActivityResult logs with this tag; the other log calls use TAG.
     */
    protected final String LOG_TAG = getClass().getSimpleName();
    private NavigationBar mNav;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * worker threads hand their results to the UI thread through it. Message 1 carries search
     * results, 2 asks for the time-range toast, and 3 carries preview results and continues to the
     * print screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A non-null obj replaces the contents of dataList in place instead of assigning a new
            // list, because the adapter holds this same instance. Message 2 has no obj and leaves
            // the displayed rows as they were.
            if (msg.obj != null) {
                getDataList().clear();
                getDataList().addAll((List<NfcDataDetail>) msg.obj);
            }
            switch (msg.what) {
                case 1:
                    updateDataCountView(getDataList().size());

                    // Shows either the list pane or the empty label. The adapter is notified only
                    // when there are rows to draw.
                    if (getDataList().size() > 0) {
                        getLlData().setVisibility(View.VISIBLE);
                        getTvDataEmpty().setVisibility(View.GONE);
                        getCommonAdapter().notifyDataSetChanged();
                    } else {
                        getLlData().setVisibility(View.GONE);
                        getTvDataEmpty().setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();

                    break;
                case 3:
                    updateDataCountView(getDataList().size());

                    if (getDataList().size() > 0) {
                        getLlData().setVisibility(View.VISIBLE);
                        getTvDataEmpty().setVisibility(View.GONE);
                        getCommonAdapter().notifyDataSetChanged();
                    } else {
                        getLlData().setVisibility(View.GONE);
                        getTvDataEmpty().setVisibility(View.VISIBLE);
                    }

                    // Preview stops on an empty result. removeLoad is called here because the
                    // return skips the call at the end of handleMessage.
                    if (getDataList() == null || getDataList().size() == 0) {
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                        removeLoad();
                        return;
                    }

                    String senderName = getEtSender().getText().toString();
                    String receiverName = getEtReceiver().getText().toString();
                    try {
                        // A name is saved only when no row with that name exists, so repeated
                        // previews add no duplicates. Once the table is non-empty, onResume shows
                        // the picker icon for it.
                        if (!TextUtils.isEmpty(senderName)) {
                            List<Sender> senderList = new ArrayList<>();
                            senderList = getSenderDao().query("name", senderName);
                            if (senderList == null || senderList.size() < 1) {
                                getSenderDao().save(new Sender(senderName));
                            }
                        }

                        if (!TextUtils.isEmpty(receiverName)) {
                            List<Receiver> receiverList = new ArrayList<>();
                            receiverList = getReceiverDao().query("name", receiverName);
                            if (receiverList == null || receiverList.size() < 1) {
                                getReceiverDao().save(new Receiver(receiverName));
                            }
                        }

                        //Logger serial nbr
                        String loggerSerial = getTvLoggerSerial().getText().toString();
                        //Temperature limit
                        String temperatureLimit = getTvTemperatureLimit().getText().toString();
                        //Temperaturre summary
                        String temperatureSummary = getTvTemperatureSummary().getText().toString();

                        // The print header is built from the texts currently shown in the header
                        // views, plus the unit and logger type taken from loggerStopData.
                        LoggerDataPrint print = new LoggerDataPrint(senderName, receiverName, loggerSerial, temperatureLimit, temperatureSummary, getLoggerStopData().getUnit(), getLoggerStopData().getLoggerType(), 0);
                        Map<String, Object> values = new HashMap<>();
                        values.put("loggerDataPrint", print);
                        values.put("upLimitMin", getUpLimitMin());
                        values.put("lowLimitMax", getLowLimitMax());
                        values.put("dataType", getLoggerStopData().getDataType());
                        values.put("dataStorageType", getLoggerStopData().getStorageType());
                        // The filtered rows go into preferences under "logger_print_dataList"
                        // instead of into the values map that IntentUtil.startActivity receives
                        // together with BlePrintNfcActivity2.
                        String dataJson = new Gson().toJson(getDataList());
                        PreferenceUtils.setPrefString(mContext, "logger_print_dataList", dataJson);
                        IntentUtil.startActivity(mContext, BlePrintNfcActivity2.class, values);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            // Each branch that leaves the switch ends the loading indicator that the button
            // handlers start with addLoad.
            removeLoad();
        }
    };


    /**
     * Request codes that onActivityResult compares to tell a sender pick from a receiver pick.
     */
    private final static int REQUEST_SELECT_SENDER = 1;
    private final static int REQUEST_SELECT_RECEIVER = 2;
    /**
     * Created in onCreate, queried in onResume, and written by the preview branch of mHandler.
     */
    private BaseDao<Sender, Integer> senderDao;
    private BaseDao<Receiver, Integer> receiverDao;

    private EditText et_sender;
    private EditText et_receiver;
    private ImageView iv_sender_select;
    private ImageView iv_receiver_select;
    private TextView tv_logger_serial;
    private TextView tv_temperature_limit;
    private TextView tv_temperature_summary;
    private TextView tv_start_dateTime;
    private TextView tv_end_dateTime;
    private TextView tv_interval;
    private TextView tv_data_count;
    private RadioButton rb_interval;
    private RadioButton rb_alarm;
    private LinearLayout ll_data;
    private ListView lv_data;
    private TextView tv_data_empty;
    private TextView tv_log_max;
    private TextView tv_log_min;
    private TextView tv_log_avg;
    private AppCompatButton acb_search;
    private AppCompatButton acb_preview;

    /**
     * Logger summary from the "loggerStopData" extra. initView, initData and the adapter all
     * dereference it.
     */
    private LoggerStopData loggerStopData;
    /**
     * Number of limits from the extras. Zero makes initData show the no-setting text and disable
     * alarm mode.
     */
    private int limitCount;

    /**
     * Full set of readings deserialized from the "dataList" preference. Both worker threads filter
     * it by index.
     */
    private List<NfcDataDetail> dataDtoList = new ArrayList<>();
    /**
     * Rows currently displayed. The adapter is constructed on this exact instance.
     */
    private List<NfcDataDetail> dataList = new ArrayList<>();

    private CommonAdapter<NfcDataDetail> commonAdapter;
    /**
     * Start and end strings in "yyyy-MM-dd HH:mm:ss". They start as the logger's start time and
     * last sampling time, and the date pickers replace them.
     */
    private String startDateValue;
    private String endDateValue;
    private List<CharSequence> printIntervalList = new ArrayList<>();
    /**
     * The defaults 400 and -400 mean "no bound" and initData checks for them. With the extras
     * present, both are overwritten from "upLimitMin" and "lowLimitMax".
     */
    private double upLimitMin = 400.0d;
    private double lowLimitMax = -400.0d;
    /**
     * Readings at or below this value show as "NC" in storage-type-0 rows. It stays at -35 for ℃,
     * and initView lowers it to -31 for any other unit.
     */
    private double ncLimit = -35.0d;


    /**
     * One dialog instance, created lazily and reused for both date fields.
     */
    DateTimeAllPickerDialog mTimePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into the views that initView
        // looks up. The extras must be read first, because both methods use loggerStopData and the
        // limits.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_print_1);
        senderDao = new BaseDaoImpl(this, Sender.class);
        receiverDao = new BaseDaoImpl(this, Receiver.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !bundle.containsKey("loggerStopData")) {
            AppLogger.i(TAG, "extra data not exist");
        } else {
            loggerStopData = (LoggerStopData) bundle.get("loggerStopData");
            limitCount = bundle.getInt("limitCount");
            upLimitMin = bundle.getDouble("upLimitMin");
            lowLimitMax = bundle.getDouble("lowLimitMax");

            // The full reading list comes from preferences as JSON, not from the bundle, and is
            // rebuilt as a List through a TypeToken.
            String dataJson = PreferenceUtils.getPrefString(this, "dataList", "");
            dataDtoList = (List<NfcDataDetail>) new Gson().fromJson(dataJson, new TypeToken<List<NfcDataDetail>>() {
            }.getType());
        }
        initView();
        initData();
    }

    private void initData() {
        // The interval choices come from an array resource and are offered by PickerUtils when
        // tv_interval is tapped.
        printIntervalList = Arrays.asList(getResources().getTextArray(R.array.logger_print_interval));

        String loggerSerial = loggerStopData.getLoggerSerial();
        tv_logger_serial.setText(loggerSerial);

        //Warning: temperature no setting.
        if (limitCount == 0) {
            tv_temperature_limit.setText(R.string.logger_temperature_no_setting);
            rb_alarm.setChecked(false);
            rb_alarm.setEnabled(false);
        } else if (lowLimitMax != -400.0d && upLimitMin != 400.0d) {
            tv_temperature_limit.setText(lowLimitMax + loggerStopData.getUnit() + " ~ " + upLimitMin + loggerStopData.getUnit());
            rb_alarm.setEnabled(true);
        } else if (lowLimitMax == -400.0d) {
            tv_temperature_limit.setText("-∞ ~ " + upLimitMin + loggerStopData.getUnit());
            rb_alarm.setEnabled(true);
        } else if (upLimitMin == 400.0d) {
            tv_temperature_limit.setText(lowLimitMax + loggerStopData.getUnit() + " ~ +∞");
            rb_alarm.setEnabled(true);
        }

        String maxTemp = loggerStopData.getMaxTemp();
        String minTemp = loggerStopData.getMinTemp();
        String tempSummary = getString(R.string.logger_graph_max) + ":" + maxTemp + "    "
                + getString(R.string.logger_graph_min) + ":" + minTemp;
        tv_temperature_summary.setText(tempSummary);

        startDateValue = loggerStopData.getStartTime();
        tv_start_dateTime.setText(startDateValue);
        endDateValue = loggerStopData.getLastSamplingTime();
        tv_end_dateTime.setText(endDateValue);

        // The first count shown is the logger's own total. The first search or preview replaces it
        // with the size of the filtered list.
        updateDataCountView(loggerStopData.getLoggerCount());
    }

    private void initView() {
        mNav = (NavigationBar) this.findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_logger_ble_print));
        mNav.setBtnRight(R.mipmap.ic_tip);
        // The right navigation button opens a cancelable help dialog from a custom layout, and its
        // txtSure view closes the dialog.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater mInflater = LayoutInflater.from(mContext);
                View view = mInflater.inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure = (TextView) view.findViewById(R.id.txtSure);
                AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
                dialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        et_sender = (EditText) findViewById(R.id.et_sender);
        et_receiver = (EditText) findViewById(R.id.et_receiver);
        iv_sender_select = (ImageView) findViewById(R.id.iv_sender_select);
        iv_receiver_select = (ImageView) findViewById(R.id.iv_receiver_select);
        tv_logger_serial = (TextView) findViewById(R.id.tv_logger_serial);
        tv_temperature_limit = (TextView) findViewById(R.id.tv_temperature_limit);
        tv_temperature_summary = (TextView) findViewById(R.id.tv_temperature_summary);
        tv_start_dateTime = (TextView) findViewById(R.id.tv_start_dateTime);
        tv_end_dateTime = (TextView) findViewById(R.id.tv_end_dateTime);

        tv_interval = (TextView) findViewById(R.id.tv_interval);
        tv_data_count = (TextView) findViewById(R.id.tv_data_count);
        // A tap shows a fixed hint toast whose text names the same 4500 figure that
        // updateDataCountView checks.
        tv_data_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("最多支持打印最新的4500条数据");
            }
        });

        rb_interval = (RadioButton) findViewById(R.id.rb_interval);
        // The two mode listeners each uncheck the other button when their own is checked. If
        // neither mode is checked, the worker loops add no rows at all.
        rb_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getRbAlarm().setChecked(false);
                }
            }
        });
        rb_alarm = (RadioButton) findViewById(R.id.rb_alarm);
        rb_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getRbInterval().setChecked(false);
                }
            }
        });

        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        lv_data = (ListView) findViewById(R.id.lv_data);
        tv_data_empty = (TextView) findViewById(R.id.tv_data_empty);
        //update data
        acb_search = (AppCompatButton) findViewById(R.id.acb_search);
        // Search runs MyThread, which posts message 1. Preview runs MyThread2, which posts message
        // 3. The handler calls removeLoad to balance the addLoad made here.
        acb_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                new MyThread().start();
            }
        });
        //print preview
        acb_preview = (AppCompatButton) findViewById(R.id.acb_preview);
        acb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                new MyThread2().start();
            }
        });

        tv_start_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener listener = new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date selectedDate) {
                        // The chosen date is formatted with the same pattern the worker threads
                        // parse, so the field stays parsable.
                        setStartDateValue(getDateStrByPattern(selectedDate, "yyyy-MM-dd HH:mm:ss"));
                        getTvStartDateTime().setText(getStartDateValue());
                        hideTimePickerDialog();
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                };

                // getDateByPattern returns null when the stored string does not parse, and
                // showTimePickerDialog then leaves the dialog's previous selection.
                showTimePickerDialog(listener, getDateByPattern(getStartDateValue(), "yyyy-MM-dd HH:mm:ss"));
            }
        });

        tv_end_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener listener = new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date selectedDate) {
                        setEndDateValue(getDateStrByPattern(selectedDate, "yyyy-MM-dd HH:mm:ss"));
                        getTvEndDateTime().setText(getEndDateValue());
                        hideTimePickerDialog();
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                };

                showTimePickerDialog(listener, getDateByPattern(getEndDateValue(), "yyyy-MM-dd HH:mm:ss"));
            }
        });

        tv_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The worker threads read the interval back from tv_interval's text, not from a
                // field.
                PickerUtils.onSinglePicker(BlePrintNfcActivity1.this, getTvInterval(), getPrintIntervalList());
            }
        });

        tv_log_max = (TextView) findViewById(R.id.tv_log_max);
        tv_log_min = (TextView) findViewById(R.id.tv_log_min);
        tv_log_avg = (TextView) findViewById(R.id.tv_log_avg);
        // The avg column header shows the logger's data type string. For storage types other than
        // 0, only the first column remains, relabelled as a single temperature.
        tv_log_avg.setText(loggerStopData.getDataType());
        if (loggerStopData.getStorageType() == 0) {
            tv_log_max.setText(R.string.logger_graph_max);
        } else {
            tv_log_max.setText(R.string.logger_graph_temperature);
            tv_log_min.setVisibility(View.GONE);
            tv_log_avg.setVisibility(View.GONE);
        }
        // The unit is compared with the exact "℃" string. Any other unit lowers the NC threshold
        // to -31.
        if (!loggerStopData.getUnit().equals("℃"))
            ncLimit = -31.0d;


        // The adapter is constructed on dataList itself, so mHandler's in-place replacement
        // followed by notifyDataSetChanged is enough to refresh the list.
        CommonAdapter<NfcDataDetail> adapter = commonAdapter = new CommonAdapter<NfcDataDetail>(mContext, R.layout.item_nfc_data, dataList) {
            @Override
            public void convert(ViewHolder holder, NfcDataDetail nfcDataDetail) {
                holder.setText(R.id.tv_log_time, nfcDataDetail.getLogTime());

                // Storage type 0 rows show max, min and avg, and the NC check comes before the
                // limit checks. For example, with ℃, ncLimit -35 and upLimitMin 8, a value of 9.5
                // shows "9.5℃ ↑" and -40 shows "NC" even though it is below lowLimitMax.
                if (getLoggerStopData().getStorageType() == 0) {
                    // Both branches set the column visibility explicitly because ListView reuses
                    // row views, and a row last bound in the other mode would otherwise keep its
                    // old visibility.
                    holder.setVisibility(R.id.tv_log_min, View.VISIBLE);
                    holder.setVisibility(R.id.tv_log_avg, View.VISIBLE);
                    double maxTem = nfcDataDetail.getMaxTemperature();
                    if (maxTem <= ncLimit) {
                        holder.setText(R.id.tv_log_max, "NC");
                    } else if (maxTem > getUpLimitMin()) {
                        holder.setText(R.id.tv_log_max, maxTem + getLoggerStopData().getUnit() + " ↑");
                    } else if (maxTem < getLowLimitMax()) {
                        holder.setText(R.id.tv_log_max, maxTem + getLoggerStopData().getUnit() + " ↓");
                    } else {
                        holder.setText(R.id.tv_log_max, maxTem + getLoggerStopData().getUnit());
                    }

                    double minTem = nfcDataDetail.getMinTemperature();
                    if (minTem <= ncLimit) {
                        holder.setText(R.id.tv_log_min, "NC");
                    } else if (minTem > getUpLimitMin()) {
                        holder.setText(R.id.tv_log_min, minTem + getLoggerStopData().getUnit() + " ↑");
                    } else if (minTem < getLowLimitMax()) {
                        holder.setText(R.id.tv_log_min, minTem + getLoggerStopData().getUnit() + " ↓");
                    } else {
                        holder.setText(R.id.tv_log_min, minTem + getLoggerStopData().getUnit());
                    }


                    double avgTem = nfcDataDetail.getAvgTemperature();
                    if (avgTem <= ncLimit) {
                        holder.setText(R.id.tv_log_avg, "NC");
                    } else if (avgTem > getUpLimitMin()) {
                        holder.setText(R.id.tv_log_avg, avgTem + getLoggerStopData().getUnit() + " ↑");
                    } else if (avgTem < getLowLimitMax()) {
                        holder.setText(R.id.tv_log_avg, avgTem + getLoggerStopData().getUnit() + " ↓");
                    } else {
                        holder.setText(R.id.tv_log_avg, avgTem + getLoggerStopData().getUnit());
                    }
                } else {
                    holder.setVisibility(R.id.tv_log_min, View.GONE);
                    holder.setVisibility(R.id.tv_log_avg, View.GONE);
                    // Other storage types hold one temperature in the max column. Here the NC
                    // threshold is a fixed -100, not ncLimit.
                    double tem = nfcDataDetail.getTemperature();
                    if (tem <= -100.0d) {
                        holder.setText(R.id.tv_log_max, "NC");
                    } else if (tem > getUpLimitMin()) {
                        holder.setText(R.id.tv_log_max, tem + getLoggerStopData().getUnit() + " ↑");
                    } else if (tem < getLowLimitMax()) {
                        holder.setText(R.id.tv_log_max, tem + getLoggerStopData().getUnit() + " ↓");
                    } else {
                        holder.setText(R.id.tv_log_max, tem + getLoggerStopData().getUnit());
                    }
                }
            }
        };
        lv_data.setAdapter(adapter);
    }

    /**
     * Counts above 4500 turn the text red, while exactly 4500 stays black. The tip icon is set
     * again on every call.
     */
    private void updateDataCountView(int count) {
        tv_data_count.setText(String.format(getString(R.string.logger_print_data_count), count));
        if (count > 4500) {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        Drawable tipDrawable = getResources().getDrawable(R.mipmap.ic_wallet_tip);
        tv_data_count.setCompoundDrawablesWithIntrinsicBounds(tipDrawable, null, null, null);
    }


    /**
     * The thread from local data query
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            // Both times are read from the views, so any date accepted in the picker dialog takes
            // effect at the next search.
            String startTime = getTvStartDateTime().getText().toString();
            String endTime = getTvEndDateTime().getText().toString();
            // With either time empty the thread posts message 2, as for a range it cannot parse.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                mHandler.sendEmptyMessage(2);
                return;
            }
            // compareDate returns false both when the end is not after the start and when either
            // string fails to parse. Either case leads to the same toast.
            if (!compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss")) {
                mHandler.sendEmptyMessage(2);
            } else {
                try {
                    long start = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
                    long end = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                    String interval = getTvInterval().getText().toString();
                    // NumberUtil.toInt is given 1 as its fallback, and a parsed 0 is raised to 1
                    // so the modulo below never divides by zero.
                    int inter = NumberUtil.toInt(interval, 1);
                    if (inter == 0)
                        inter = 1;

                    // The rows are gathered in a list of their own; the handler puts them into
                    // dataList, the list the adapter is bound to, on the UI thread in case 1 or 3.
                    List<NfcDataDetail> rows = new ArrayList<>();
                    // i counts positions in the whole dataDtoList, not within the chosen range.
                    // With inter 3, only rows at full-list positions 0, 3, 6 and so on are kept,
                    // so if the range starts at position 4, the first kept row is at position 6.
                    for (int i = 0; i < getDataDtoList().size(); i++) {
                        NfcDataDetail loggerDataDetail = getDataDtoList().get(i);
                        long logTimeLong = DateUtils.stringToLong(loggerDataDetail.getLogTime(), "yyyy-MM-dd HH:mm:ss");
                        // Both range ends are inclusive, so a reading logged exactly at the start
                        // or end time is kept.
                        if (logTimeLong < start || logTimeLong > end) {
                            continue;
                        }
                        if (getRbInterval().isChecked()) {
                            if (i % inter == 0) {
                                rows.add(loggerDataDetail);
                            }
                        } else if (getRbAlarm().isChecked()) {
                            // Alarm mode keeps every reading with a nonzero status whatever the
                            // interval, and samples the others by position the same way interval
                            // mode does.
                            if (loggerDataDetail.getStatus() != 0) {
                                rows.add(loggerDataDetail);
                            } else {
                                if (i % inter == 0) {
                                    rows.add(loggerDataDetail);
                                }
                            }
                        }
                    }
                    // The rows list goes to the UI thread as the message obj, and case 1 copies it
                    // into dataList there.
                    mHandler.obtainMessage(1, rows).sendToTarget();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Filters exactly as MyThread does and differs only in posting message 3, so any change to the
     * filtering rules has to be made in both threads.
     */
    public class MyThread2 extends Thread {
        @Override
        public void run() {
            String startTime = getTvStartDateTime().getText().toString();
            String endTime = getTvEndDateTime().getText().toString();
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                mHandler.sendEmptyMessage(2);
                return;
            }
            if (!compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss")) {
                mHandler.sendEmptyMessage(2);
            } else {
                try {
                    long start = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
                    long end = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                    String interval = getTvInterval().getText().toString();
                    int inter = NumberUtil.toInt(interval, 1);
                    if (inter == 0)
                        inter = 1;

                    List<NfcDataDetail> rows = new ArrayList<>();
                    for (int i = 0; i < getDataDtoList().size(); i++) {
                        NfcDataDetail loggerDataDetail = getDataDtoList().get(i);
                        long logTimeLong = DateUtils.stringToLong(loggerDataDetail.getLogTime(), "yyyy-MM-dd HH:mm:ss");
                        if (logTimeLong < start || logTimeLong > end) {
                            continue;
                        }
                        if (getRbInterval().isChecked()) {
                            if (i % inter == 0) {
                                rows.add(loggerDataDetail);
                            }
                        } else if (getRbAlarm().isChecked()) {
                            if (loggerDataDetail.getStatus() != 0) {
                                rows.add(loggerDataDetail);
                            } else {
                                if (i % inter == 0) {
                                    rows.add(loggerDataDetail);
                                }
                            }
                        }
                    }
                    mHandler.obtainMessage(3, rows).sendToTarget();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only when date2 is strictly later than date1. Equal times, an earlier date2 or
     * any parse exception give false, and an exception is logged.
     */
    public boolean compareDate(String date1, String date2, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date maxDate;
        Date minDate;
        try {
            minDate = sdf.parse(date1);
            maxDate = sdf.parse(date2);
            if (maxDate.getTime() > minDate.getTime()) {
                return true;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Returns null when dateValue does not match the pattern, and callers treat null as "no
     * initial selection".
     */
    private Date getDateByPattern(String dateValue, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(dateValue);
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return null;
    }

    /**
     * Any exception from format, including one caused by a null date, is logged and turns into a
     * null result.
     */
    private String getDateStrByPattern(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.format(date);
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return null;
    }

    /**
     * A non-null date preselects that time in the dialog. The listener is replaced on every call,
     * so the last field tapped receives the result. The dialog is shown only when it is neither
     * visible nor already added, so it is never added twice.
     */
    public void showTimePickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener listener, Date mCalendar) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new DateTimeAllPickerDialog();
        }
        if (mCalendar != null) {
            mTimePickerDialog.setSelectedDateTime(mCalendar);
        }
        mTimePickerDialog.setOnDateTimeAllPickerClickListener(listener);
        if (!mTimePickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mTimePickerDialog.isAdded()) {
                mTimePickerDialog.show(getSupportFragmentManager(), "timePickerDialog");
            }
        }
    }

    /**
     * Dismisses the shared dialog unless it is hidden. Calling this before any dialog was created
     * is a no-op.
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog == null) {
            return;
        }
        if (!mTimePickerDialog.isHidden()) {
            mTimePickerDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_SELECT_SENDER) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        Sender sender = (Sender) bundle.getSerializable("result");
                        getEtSender().setText(sender.getName());
                    }
                } else if (requestCode == REQUEST_SELECT_RECEIVER) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        Receiver receiver = (Receiver) bundle.getSerializable("result");
                        getEtReceiver().setText(receiver.getName());
                    }
                }
                break;
            case RESULT_CANCELED:
                AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            List<Sender> senderListt = new ArrayList<>();
            senderListt = senderDao.queryAll();
            if (senderListt != null && senderListt.size() > 0) {
                getIvSenderSelect().setVisibility(View.VISIBLE);
                getIvSenderSelect().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BlePrintNfcActivity1.this, SenderActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_SENDER);
                    }
                });
            } else {
                getIvSenderSelect().setVisibility(View.INVISIBLE);
            }

            List<Receiver> receiverList = new ArrayList<>();
            receiverList = receiverDao.queryAll();
            if (receiverList != null && receiverList.size() > 0) {
                getIvReceiverSelect().setVisibility(View.VISIBLE);
                getIvReceiverSelect().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BlePrintNfcActivity1.this, ReceiverActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_RECEIVER);
                    }
                });
            } else {
                getIvReceiverSelect().setVisibility(View.INVISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The header getters return views assigned in initView, so they are null before initView runs.
     */
    public TextView getTvLoggerSerial() {
        return tv_logger_serial;
    }

    public TextView getTvTemperatureLimit() {
        return tv_temperature_limit;
    }

    public TextView getTvTemperatureSummary() {
        return tv_temperature_summary;
    }

    public TextView getTvStartDateTime() {
        return tv_start_dateTime;
    }

    public TextView getTvEndDateTime() {
        return tv_end_dateTime;
    }

    public TextView getTvInterval() {
        return tv_interval;
    }

    public RadioButton getRbInterval() {
        return rb_interval;
    }

    public RadioButton getRbAlarm() {
        return rb_alarm;
    }

    public LinearLayout getLlData() {
        return ll_data;
    }

    public TextView getTvDataEmpty() {
        return tv_data_empty;
    }

    public EditText getEtSender() {
        return et_sender;
    }

    public EditText getEtReceiver() {
        return et_receiver;
    }

    public ImageView getIvSenderSelect() {
        return iv_sender_select;
    }

    public ImageView getIvReceiverSelect() {
        return iv_receiver_select;
    }

    public BaseDao<Sender, Integer> getSenderDao() {
        return senderDao;
    }

    public BaseDao<Receiver, Integer> getReceiverDao() {
        return receiverDao;
    }

    public LoggerStopData getLoggerStopData() {
        return loggerStopData;
    }

    public String getStartDateValue() {
        return startDateValue;
    }

    public void setStartDateValue(String startDateValue) {
        this.startDateValue = startDateValue;
    }

    public String getEndDateValue() {
        return endDateValue;
    }

    public void setEndDateValue(String endDateValue) {
        this.endDateValue = endDateValue;
    }

    public List<CharSequence> getPrintIntervalList() {
        return printIntervalList;
    }

    /**
     * The adapter was built on this instance, so it must be updated in place and then followed by
     * notifyDataSetChanged.
     */
    public List<NfcDataDetail> getDataList() {
        return dataList;
    }

    /**
     * Full set of readings that both worker threads filter. It is not changed after onCreate.
     */
    public List<NfcDataDetail> getDataDtoList() {
        return dataDtoList;
    }

    /**
     * 400 here means there is no upper bound. Rows above this value get the "↑" marker.
     */
    public double getUpLimitMin() {
        return upLimitMin;
    }

    /**
     * -400 here means there is no lower bound. Rows below this value get the "↓" marker.
     */
    public double getLowLimitMax() {
        return lowLimitMax;
    }

    /**
     * Created in initView, and mHandler notifies it after each non-empty result.
     */
    public CommonAdapter<NfcDataDetail> getCommonAdapter() {
        return commonAdapter;
    }
}
