/*
 * Lets the user choose a time range, a print interval and an alarm-only option for a data logger's
 * readings, filter them, list them on screen and pass the result to a print preview screen.
 * onCreate reads the logger summary from the intent and the raw readings from preferences as JSON.
 * It tags each reading with a temperature and humidity alarm status, then builds and fills the
 * views. The search and preview buttons each start a DataThread, which filters the tagged readings
 * into dataList, recomputes max and min, and posts a message to SafeHandler to update the list on
 * the main thread. For preview, the handler also stores new sender and receiver names, writes
 * dataList to preferences as JSON and starts BlePrintActivityNew2 with a LoggerDataPrint.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.app.Activity;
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
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapter;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.model.LoggerDataPrint;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The worker thread and the handler both reach into this activity's fields directly; dataList and
 * the max and min strings inside loggerStopData are the state passed from one to the other.
 */
public class BlePrintActivityNew1 extends BaseActivity {

    /**
     * Tag taken from the runtime class's simple name, so a subclass logs under its own name.
     */
    protected final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * Request codes for the sender and receiver pickers started from onResume; onActivityResult
     * tells the two replies apart by them.
     */
    private static final int REQUEST_SELECT_SENDER = 1;
    private static final int REQUEST_SELECT_RECEIVER = 2;

    /**
     * Message codes handled by SafeHandler; DataThread posts the date error on a bad range and
     * otherwise posts back whichever of search or preview it was built with.
     */
    private static final int MSG_WHAT_SEARCH = 1;
    private static final int MSG_WHAT_DATE_ERROR = 2;
    private static final int MSG_WHAT_PREVIEW = 3;

    private NavigationBar mNav;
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
    private TextView tv_log_hum;
    private ListView lv_data;
    private TextView tv_data_empty;
    private AppCompatButton acb_search;
    private AppCompatButton acb_preview;
    /**
     * One picker dialog is created on first use and then reused for both the start and end fields.
     */
    DateTimeAllPickerDialog mTimePickerDialog;

    private BaseDao<Sender, Integer> senderDao;
    private BaseDao<Receiver, Integer> receiverDao;
    /**
     * Logger summary from the intent extras; it stays null when the extra is missing, and initData
     * and refreshDataListUI then return early. DataThread overwrites its max and min temperature
     * strings after each filter.
     */
    private LoggerStopData loggerStopData;
    private LoggerDataAdapter loggerDataAdapter;
    private SafeHandler mHandler;
    /**
     * Current range bounds as yyyy-MM-dd HH:mm:ss text, seeded in initData and changed by the
     * pickers; they preselect the picker, while DataThread reads the text views instead.
     */
    private String startDateValue;
    private String endDateValue;
    private int workStatus;
    /**
     * Raw readings parsed from preferences in onCreate; after dataDtoList is built from them, only
     * their count is used.
     */
    private List<DataDetail> dataDetails;

    /*全部数据及其报警状态*/
    private List<DataDetailDto> dataDtoList = new ArrayList<>();
    /*筛选打印数据列表*/
    private List<DataDetailDto> dataList = new ArrayList<>();

    /**
     * Choices for the interval picker, loaded from the array resource in initData.
     */
    private List<CharSequence> printIntervalList = new ArrayList<>();

    /**
     * Fills the header views from loggerStopData and must run after initView, since every view it
     * writes is looked up there. When no alarm is configured, the alarm-only option is unchecked
     * and disabled, so filtering can only follow the interval rule.
     */
    private void initData() {
        if (loggerStopData == null) {
            AppLogger.w(LOG_TAG, "loggerStopData is null, cannot init print data");
            return;
        }
        printIntervalList = Arrays.asList(getResources().getTextArray(R.array.logger_print_interval));

        String loggerSerial = loggerStopData.getLoggerSerial();
        tv_logger_serial.setText(loggerSerial);

        String alarmType = loggerStopData.getAlarmType();
        if (mContext.getString(R.string.logger_no_alarm).equals(alarmType)) {
            tv_temperature_limit.setText(R.string.logger_temperature_no_setting);
            rb_alarm.setChecked(false);
            rb_alarm.setEnabled(false);
        } else {
            String low1TempLimit = loggerStopData.getLow1TempLimit();
            String high1TempLimit = loggerStopData.getHigh1TempLimit();
            tv_temperature_limit.setText(low1TempLimit + " ~ " + high1TempLimit);
            rb_alarm.setEnabled(true);
        }

        // Shows the max and min carried in loggerStopData until the first search replaces them.
        updateTemperatureSummary();

        startDateValue = loggerStopData.getStartTime();
        tv_start_dateTime.setText(startDateValue);
        workStatus = loggerStopData.getWorkStatus();
        // 9: logger has stopped recording
        if (workStatus == 9) {
            endDateValue = loggerStopData.getEndTime();
        } else {
            // For any other status the range ends at the current time, formatted with the same
            // pattern the filter parses.
            endDateValue = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        tv_end_dateTime.setText(endDateValue);

        // Before any search, the count shows every reading loaded from preferences, not the
        // filtered list.
        if (dataDetails != null) {
            updateDataCountView(dataDetails.size());
        }
    }

    /**
     * Looks up the views and wires their listeners; the nav bar's right button opens a help popup
     * that its confirm button closes.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_logger_ble_print));
        mNav.setBtnRight(R.mipmap.ic_tip);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popupView = LayoutInflater.from(BlePrintActivityNew1.this.mContext).inflate(R.layout.layout_custom_popup_logger_print, null);
                View txtSure = popupView.findViewById(R.id.txtSure);
                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(BlePrintActivityNew1.this.mContext).setView(popupView).show();
                dialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        et_sender = findViewById(R.id.et_sender);
        et_receiver = findViewById(R.id.et_receiver);

        iv_sender_select = findViewById(R.id.iv_sender_select);
        iv_receiver_select = findViewById(R.id.iv_receiver_select);

        tv_logger_serial = findViewById(R.id.tv_logger_serial);
        tv_temperature_limit = findViewById(R.id.tv_temperature_limit);
        tv_temperature_summary = findViewById(R.id.tv_temperature_summary);
        tv_start_dateTime = findViewById(R.id.tv_start_dateTime);
        tv_end_dateTime = findViewById(R.id.tv_end_dateTime);
        tv_interval = findViewById(R.id.tv_interval);
        tv_data_count = findViewById(R.id.tv_data_count);

        // The two radio buttons are kept apart by hand: each listener unchecks the other when it
        // becomes checked, so at most one is selected.
        rb_interval = findViewById(R.id.rb_interval);
        rb_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_alarm.setChecked(false);
                }
            }
        });
        rb_alarm = (RadioButton) findViewById(R.id.rb_alarm);
        rb_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_interval.setChecked(false);
                }
            }
        });

        ll_data = findViewById(R.id.ll_data);
        tv_log_hum = findViewById(R.id.tv_log_hum);
        // The extra column header appears only for loggers with more than one probe, and its label
        // is one of two strings chosen by isHumidityProbe.
        if (loggerStopData != null) {
            //判断logger是否带湿度探头
            if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                tv_log_hum.setVisibility(View.VISIBLE);
                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                    tv_log_hum.setText(R.string.prob_para_dap);
                } else {
                    tv_log_hum.setText(R.string.prob_para_tem);
                }
            } else {
                tv_log_hum.setVisibility(View.GONE);
            }
        }
        lv_data = findViewById(R.id.lv_data);
        tv_data_empty = findViewById(R.id.tv_data_empty);

        acb_search = findViewById(R.id.acb_search);
        // Both buttons show the loading indicator and run the same filter on a new thread. They
        // differ only in the message code sent back, which decides what SafeHandler does next.
        acb_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addLoad();
                DataThread dataThread= new DataThread(MSG_WHAT_SEARCH);
                dataThread.start();
            }
        });
        acb_preview = findViewById(R.id.acb_preview);
        acb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addLoad();
                DataThread dataThread= new DataThread(MSG_WHAT_PREVIEW);
                dataThread.start();
            }
        });

        // The picker opens at the current start value. On accept, the text view and startDateValue
        // are updated together, which matters because DataThread reads the text view.
        tv_start_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        startDateValue = getDateStrByPattern(date, "yyyy-MM-dd HH:mm:ss");
                        tv_start_dateTime.setText(startDateValue);
                        hideTimePickerDialog();
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                }, getDateByPattern(startDateValue, "yyyy-MM-dd HH:mm:ss"));
            }
        });
        tv_end_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                    @Override
                    public void onAcceptClick(Date date) {
                        endDateValue = getDateStrByPattern(date, "yyyy-MM-dd HH:mm:ss");
                        tv_end_dateTime.setText(endDateValue);
                        hideTimePickerDialog();
                    }

                    @Override
                    public void onCancelClick() {
                        hideTimePickerDialog();
                    }
                }, getDateByPattern(endDateValue, "yyyy-MM-dd HH:mm:ss"));
            }
        });

        // tv_interval is passed to the picker; DataThread later parses whatever text it holds as
        // the interval.
        tv_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onSinglePicker(BlePrintActivityNew1.this, tv_interval, printIntervalList);
            }
        });
    }

    /**
     * Parses with a new SimpleDateFormat in the default locale. Any failure, including a null
     * string, is logged and gives null, and showTimePickerDialog then keeps the previous
     * selection.
     */
    private Date getDateByPattern(String dateStr, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            return dateFormat.parse(dateStr);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Formats a date with a new SimpleDateFormat; a failure such as a null date is logged and
     * gives null.
     */
    private String getDateStrByPattern(Date date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }


    /**
     * Runs on the main thread from SafeHandler after DataThread has replaced dataList, and builds
     * a new adapter each time. With no rows, the list area is hidden, the empty label is shown and
     * the summary is left unchanged.
     */
    private void refreshDataListUI() {
        if (loggerStopData == null) {
            AppLogger.w(LOG_TAG, "loggerStopData is null, cannot refresh data list UI");
            return;
        }
        updateDataCountView(dataList.size());
        if (dataList.size() > 0) {
            ll_data.setVisibility(View.VISIBLE);
            tv_data_empty.setVisibility(View.GONE);
            // The adapter gets the same probe count and humidity flag that initView used to set up
            // the extra column header.
            loggerDataAdapter = new LoggerDataAdapter(loggerStopData.getUnit(), dataList, BlePrintActivityNew1.this,
                    LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()),
                    LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType()), false);
            lv_data.setAdapter(loggerDataAdapter);
            updateTemperatureSummary();
        } else {
            ll_data.setVisibility(View.GONE);
            tv_data_empty.setVisibility(View.VISIBLE);
        }
    }


    /* 按时间范围、打印间隔和报警筛选数据 */
    public class DataThread extends Thread {
        /**
         * Message code posted to mHandler when filtering succeeds: MSG_WHAT_SEARCH or
         * MSG_WHAT_PREVIEW.
         */
        private int msgWhat;

        public DataThread(int msgWhat) {
            super();
            this.msgWhat = msgWhat;
        }

        /**
         * Reads the range from the text views, checks that the end is after the start, then walks
         * dataDtoList once. It stores the result in dataList and the max and min in loggerStopData
         * before posting msgWhat, so the handler sees both.
         */
        @Override
        public void run() {
            String startTime = tv_start_dateTime.getText().toString();
            String endTime = tv_end_dateTime.getText().toString();
            // Empty range text ends the thread without posting any message.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return;
            }

            // compareDate is true only when the end is strictly later; equal times or unparsable
            // text post the date error instead.
            if (!compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss")) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_WHAT_DATE_ERROR);
                }
                return;
            }

            try {
                long startTimeLong = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss");
                long endTimeLong = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss");
                String printIntervalStr = tv_interval.getText().toString();
                // The interval text is parsed with a fallback of 1, and anything under 1 is raised
                // to 1, so the modulus below never divides by zero.
                int printInterval = NumberUtil.toInt(printIntervalStr, 1);
                if (printInterval < 1) {
                    printInterval = 1;
                }
                // A fresh list is assigned instead of clearing the old one, so the list object the
                // current adapter was given is left unchanged while this thread runs.
                dataList = new ArrayList<>();
                // -400 and 400 are start values that any counted reading between them replaces;
                // the formatting below also tests for them.
                double maxTemp = -400d, minTemp = 400d;
                // i counts only rows inside the range, so sampling restarts at the range start:
                // with interval 3, in-range rows 0, 3, 6 and so on are sampled.
                int i = 0;
                for (int j = 0; j < dataDtoList.size(); j++) {
                    DataDetailDto dto = dataDtoList.get(j);
                    long currentTime = DateUtils.stringToLong(dto.getLogTime(), "yyyy-MM-dd HH:mm:ss");
                    if (currentTime < startTimeLong || currentTime > endTimeLong) {
                        continue;
                    }
                    double temperature = dto.getTemperature();
                    boolean isStop = false;
                    // For logger type 0xD00B, a paused row or one with a probe-1 error counts as
                    // stopped; such a row can be listed but never feeds max or min.
                    if (loggerStopData != null && "0xD00B".equals(loggerStopData.getLoggerType())) {
                        if (dto.getPause() == 1 || dto.getErrorProbe1() > 0) {
                            isStop = true;
                        }
                    }
                    // Sampled rows are always listed. Example with interval 3 and alarm-only on:
                    // rows 0 and 3 are listed, while rows 1 and 2 are listed only if their status
                    // is nonzero or they are stopped.
                    if (i % printInterval == 0) {
                        dataList.add(dto);
                        if (!isStop) {
                            if (temperature > maxTemp) {
                                maxTemp = temperature;
                            }
                            if (temperature < minTemp) {
                                minTemp = temperature;
                            }
                        }
                    } else {
                        // Between samples, rows are added only in alarm-only mode. There, every
                        // non-stopped row still updates max and min even when it is not listed; in
                        // interval mode the skipped rows affect nothing.
                        if (rb_alarm.isChecked()) {
                            if (isStop) {
                                dataList.add(dto);
                            } else {
                                if (dto.getStatus() != 0) {
                                    dataList.add(dto);
                                }
                                if (temperature > maxTemp) {
                                    maxTemp = temperature;
                                }
                                if (temperature < minTemp) {
                                    minTemp = temperature;
                                }
                            }
                        }
                    }
                    i++;
                }
                // Max and min are written back as display strings with the unit, so 25.3 with unit
                // U becomes "25.3 U". For 0xD00B, a value still at its start marker shows as "--"
                // followed by the unit.
                if (loggerStopData != null) {
                    String tempUnit = loggerStopData.getUnit();
                    if ("0xD00B".equals(loggerStopData.getLoggerType())) {
                        loggerStopData.setMaxTemp(maxTemp == -400d ? "--" + tempUnit : maxTemp + " " + tempUnit);
                        loggerStopData.setMinTemp(minTemp == 400d ? "--" + tempUnit : minTemp + " " + tempUnit);
                    } else {
                        loggerStopData.setMaxTemp(maxTemp + " " + tempUnit);
                        loggerStopData.setMinTemp(minTemp + " " + tempUnit);
                    }
                }
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(msgWhat);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles DataThread's messages on the thread that created it, the main thread via onCreate.
     * The weak reference lets the activity be collected while messages wait, and messages for a
     * finishing or destroyed activity are dropped. Every handled message reaches removeLoad at the
     * end, except the empty-preview case, which calls it before returning.
     */
    public static class SafeHandler extends Handler {

        private final WeakReference<BlePrintActivityNew1> mActivityReference;

        public SafeHandler(BlePrintActivityNew1 activity) {
            mActivityReference = new WeakReference<BlePrintActivityNew1>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BlePrintActivityNew1 activity = mActivityReference.get();
            if (activity != null) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    switch (msg.what) {
                        case MSG_WHAT_SEARCH:
                            activity.refreshDataListUI();
                            break;
                        case MSG_WHAT_DATE_ERROR:
                            Toast.makeText(activity, activity.getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                            break;
                        case MSG_WHAT_PREVIEW:
                            /* 打印预览 */
                            activity.refreshDataListUI();
                            // refreshDataListUI has just run, so the on-screen list matches what
                            // is sent to the print preview.
                            List<DataDetailDto> dataList = activity.dataList;
                            if (dataList == null || dataList.size() == 0) {
                                Toast.makeText(activity, activity.getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                                activity.removeLoad();
                                return;
                            }
                            // Each name is stored only when it is not blank and no saved row has
                            // that name, so repeated previews add no duplicates; onResume then
                            // shows the select icon once a row exists.
                            String sender = BlePrintActivityNew1.getEtSender(activity).getText().toString();
                            String receiver = BlePrintActivityNew1.getEtReceiver(activity).getText().toString();
                            try {
                                if (!TextUtils.isEmpty(sender)) {
                                    List<Sender> list = activity.senderDao.query("name", sender);
                                    if (list == null || list.size() < 1) {
                                        activity.senderDao.save(new Sender(sender));
                                    }
                                }
                                if (!TextUtils.isEmpty(receiver)) {
                                    List<Receiver> list = activity.receiverDao.query("name", receiver);
                                    if (list == null || list.size() < 1) {
                                        activity.receiverDao.save(new Receiver(receiver));
                                    }
                                }
                                String loggerSerial = activity.tv_logger_serial.getText().toString();
                                String temperatureLimit = activity.tv_temperature_limit.getText().toString();
                                // LoggerDataPrint carries the header fields read back from the
                                // views plus the summary string DataThread has just updated.
                                LoggerDataPrint loggerDataPrint = new LoggerDataPrint(sender, receiver, loggerSerial, temperatureLimit, activity.getTemperatureSummary(), BlePrintActivityNew1.getLoggerStopData(activity).getUnit(), BlePrintActivityNew1.getLoggerStopData(activity).getLoggerType(), BlePrintActivityNew1.getLoggerStopData(activity).getProbeType());
                                Map<String, Object> params = new HashMap<>();
                                params.put("loggerDataPrint", loggerDataPrint);

                                // 用sharedpreferences传输String类型的dataList
                                PreferenceUtils.setPrefString(activity, "logger_print_dataList", new Gson().toJson(dataList));

                                IntentUtil.startActivity(activity, BlePrintActivityNew2.class, params);

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    activity.removeLoad();
                }
            }
        }
    }

    /**
     * Static readers of private fields, called from SafeHandler.
     */
    private static LoggerStopData getLoggerStopData(BlePrintActivityNew1 activity) {
        return activity.loggerStopData;
    }

    private static EditText getEtSender(BlePrintActivityNew1 activity) {
        return activity.et_sender;
    }

    private static EditText getEtReceiver(BlePrintActivityNew1 activity) {
        return activity.et_receiver;
    }

    /**
     * Parses both strings with the pattern and returns true only when the second is strictly
     * later. Example: 10:00 to 10:00 gives false. Any parse failure is logged and gives false.
     */
    public boolean compareDate(String s1, String s2, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            Date date1 = dateFormat.parse(s1);
            Date date2 = dateFormat.parse(s2);
            if (date2.getTime() > date1.getTime()) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    /**
     * Reuses one dialog. The preselected time is set only for a non-null date, and the listener is
     * replaced on every call, so the accept result goes to whichever field opened it. An already
     * visible dialog only takes the new listener and date; otherwise it is shown through the
     * support fragment manager unless it is already added.
     */
    public void showTimePickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener listener, Date date) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new DateTimeAllPickerDialog();
        }
        if (date != null) {
            mTimePickerDialog.setSelectedDateTime(date);
        }
        mTimePickerDialog.setOnDateTimeAllPickerClickListener(listener);
        if (mTimePickerDialog.isVisible()) {
            return;
        }
        // Pending framework fragment transactions are run first; the returned flag is only logged.
        boolean flag = BlePrintActivityNew1.this.getFragmentManager().executePendingTransactions();
        AppLogger.i(TAG, "flag:" + flag);
        if (!mTimePickerDialog.isAdded()) {
            mTimePickerDialog.show(getSupportFragmentManager(), "timePickerDialog");
        }
    }

    /**
     * Dismisses the reused dialog unless it is hidden; before the first show, it does nothing.
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog == null)
            return;
        if (!mTimePickerDialog.isHidden()) {
            mTimePickerDialog.dismiss();
        }
    }

    /**
     * Fills the sender or receiver field from the row chosen in the picker started by onResume,
     * passed as a serializable extra under result. A null intent, any other request code or a
     * cancel leaves both fields as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            AppLogger.w(LOG_TAG, "onActivityResult data is null");
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SENDER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    Sender sender = (Sender) bundle.getSerializable("result");
                    et_sender.setText(sender.getName());
                }
            } else if (requestCode == REQUEST_SELECT_RECEIVER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    Receiver receiver = (Receiver) bundle.getSerializable("result");
                    et_receiver.setText(receiver.getName());
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_print_new_1);
        // The handler is created here on the main thread before any button can post to it, and the
        // DAOs before onResume queries them.
        mHandler = new SafeHandler(this);

        senderDao = new BaseDaoImpl<>(this, Sender.class);
        receiverDao = new BaseDaoImpl<>(this, Receiver.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("loggerStopData")) {
            loggerStopData = (LoggerStopData) bundle.get("loggerStopData");

            // Readings come from preferences as JSON under dataDetails, not from the intent; if
            // nothing is parsed, dataDetails stays null and dataDtoList stays empty.
            String dataDeailsStr = PreferenceUtils.getPrefString(this, "dataDetails", "");
            dataDetails = new Gson().fromJson(dataDeailsStr, new TypeToken<List<DataDetail>>() {
            }.getType());
            if (dataDetails != null) {
                //根据报警上下限计算每条数据的温湿度状态
                for (DataDetail detail : dataDetails) {
                    DataDetailDto dto = new DataDetailDto(detail);
                    double temperature = detail.getTemperature();
                    double humidity = detail.getHumidity();
                    // Status codes: 2 below the low limit, 1 above the high limit, 0 within. With
                    // no alarm configured, both statuses are 0.
                    if (!getString(R.string.logger_no_alarm).equals(loggerStopData.getAlarmType())) {
                        String protocolVersion = loggerStopData.getProtocolVersion();
                        String lowTempLimit = loggerStopData.getLow1TempLimit();
                        String highTempLimit = loggerStopData.getHigh1TempLimit();
                        double lowTemp, highTemp, lowHum, highHum;
                        // A limit containing -- is replaced by a wide bound: -400 when the
                        // protocol version parses to 23 or more, else -300. Example: version 22,
                        // low limit --, and a reading of -35 gives status 0 if it is under the
                        // high limit.
                        if (lowTempLimit.contains("--")) {
                            if (NumberUtil.toInt(protocolVersion, 0) >= 23) {
                                lowTemp = -400d;
                            } else {
                                lowTemp = -300d;
                            }
                        } else {
                            // Set limits are turned into numbers by ConfigAlarmLimitUtil using the
                            // logger's unit.
                            lowTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowTempLimit, loggerStopData.getUnit());
                        }
                        if (highTempLimit.contains("--")) {
                            if (NumberUtil.toInt(protocolVersion, 0) >= 23) {
                                highTemp = 400d;
                            } else {
                                highTemp = 300d;
                            }
                        } else {
                            highTemp = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highTempLimit, loggerStopData.getUnit());
                        }

                        // Example: limits 2 and 8 with a reading of 9.1 give status 1, and 1.5
                        // gives status 2.
                        if (temperature < lowTemp) {
                            dto.setStatus(2);
                        } else if (temperature > highTemp) {
                            dto.setStatus(1);
                        } else {
                            dto.setStatus(0);
                        }
                        // Humidity status is computed only for loggers with more than one probe.
                        // The limits are read as %RH for a humidity probe and in the temperature
                        // unit otherwise, and an open side uses -400 or 400 whatever the protocol
                        // version.
                        if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType()) > 1) {
                            String lowHumLimit = loggerStopData.getLow1HumLimit();
                            String highHumLimit = loggerStopData.getHigh1HumLimit();
                            if (lowHumLimit.contains("--")) {
                                lowHum = -400d;
                            } else {
                                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                                    lowHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, "%RH");
                                } else {
                                    lowHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, loggerStopData.getUnit());
                                }
                            }
                            if (highHumLimit.contains("--")) {
                                highHum = 400d;
                            } else {
                                if (LoggerTypeUtil.isHumidityProbe(loggerStopData.getProbeType())) {
                                    highHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, "%RH");
                                } else {
                                    highHum = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, loggerStopData.getUnit());
                                }
                            }
                            if (humidity < lowHum) {
                                dto.setHumStatus(2);
                            } else if (humidity > highHum) {
                                dto.setHumStatus(1);
                            } else {
                                dto.setHumStatus(0);
                            }
                        }
                    } else {
                        dto.setStatus(0);
                        dto.setHumStatus(0);
                    }
                    dataDtoList.add(dto);
                }//for end
            }


        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        // initView must run before initData, which writes into the views that initView looks up.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages already queued; one posted later is still ignored by SafeHandler's
        // destroyed check.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Re-queries saved senders and receivers every time the screen comes back, so a name stored
     * during preview makes its select icon appear on return. With no rows, the icon is made
     * INVISIBLE, which keeps its space in the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            List<Sender> senderList = senderDao.queryAll();
            if (senderList == null || senderList.size() <= 0) {
                iv_sender_select.setVisibility(View.INVISIBLE);
            } else {
                iv_sender_select.setVisibility(View.VISIBLE);
                iv_sender_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BlePrintActivityNew1.this, SenderActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_SENDER);
                    }
                });
            }
            List<Receiver> receiverList = receiverDao.queryAll();
            if (receiverList == null || receiverList.size() <= 0) {
                iv_receiver_select.setVisibility(View.INVISIBLE);
            } else {
                iv_receiver_select.setVisibility(View.VISIBLE);
                iv_receiver_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BlePrintActivityNew1.this, ReceiverActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_RECEIVER);
                    }
                });
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the count through the format string; above 4500 rows the text turns red, otherwise
     * black. The tip icon is set as the left compound drawable.
     */
    private void updateDataCountView(int size) {
        String fmt = this.getString(R.string.logger_print_data_count);
        this.tv_data_count.setText(String.format(fmt, size));
        if (size > 4500) {
            this.tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            this.tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        Drawable drawableRight = this.getResources().getDrawable(R.mipmap.ic_wallet_tip);
        this.tv_data_count.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
    }

    /**
     * Logs and shows the current summary; it is called from initData and from refreshDataListUI
     * when rows exist.
     */
    private void updateTemperatureSummary() {
        String summary = getTemperatureSummary();
        AppLogger.d(LOG_TAG, "tempSummary = " + summary);
        this.tv_temperature_summary.setText(summary);
    }

    /**
     * Puts the max and min labels around the strings held in loggerStopData, which DataThread
     * replaces after each filter. initData and refreshDataListUI check loggerStopData before
     * calling, and the preview handler calls it directly.
     */
    private String getTemperatureSummary() {
        String maxTemp = loggerStopData.getMaxTemp();
        String minTemp = loggerStopData.getMinTemp();
        return this.getString(R.string.logger_graph_max) + ":" + maxTemp + "    " + this.getString(R.string.logger_graph_min) + ":" + minTemp;
    }
}
