/*
 * Shows the stored records for one thermostat, chosen by the mac and functionMode intent extras,
 * whose alarm or status word is nonzero within a start and end date-time, and turns each word into
 * readable text. onCreate binds views and extras and creates the DAO, then initView wires the
 * range pickers and the today, 7-day and 30-day presets and runs a first query for today.
 * initQuery checks the range, bumps queryId, clears the list and starts MyThread, which reads the
 * DAO off the UI thread, filters and sorts rows and posts them to mHandler. The handler keeps only
 * the reply whose id matches the latest queryId, refills the shared dataList and switches between
 * the list and the no-data text.
 */
package com.torritro.f.ch.bleThermostat;

import android.annotation.SuppressLint;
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

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityBleThermostatAlarmStatusBinding;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;

/**
 * The type extra read in onCreate decides whether alarms or status are listed, for the whole life
 * of the activity; each new query replaces the whole list.
 */
public class BleThermostatAlarmActivity extends BaseActivity {

    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Message code sent by MyThread and matched in mHandler to recognise a finished read.
     */
    private static final int PARSE_DATA_OK = 0xD0;
    NavigationBar mNav;
    AppCompatTextView mStartDateTime, mEndDateTime;
    Button mQueryBtn;
    ListView mListView;
    TextView txtNoData;
    /**
     * Copied from the two text views by initQuery and read by MyThread when it runs, so they hold
     * the range of the latest accepted query.
     */
    private String startDateTime, endDateTime;
    /**
     * Only changed on the UI thread, in initQuery and in mHandler; MyThread builds its own list
     * and hands it over in a message instead.
     */
    private List<BleThermostatDataBean> dataList = new ArrayList<>();
    private CommonAdapter<BleThermostatDataBean> mAdapter;
    /**
     * Taken from the intent, default 0; it selects which bits getAlarmOrStatus decodes and is
     * passed to the DAO query as the currentFunction value.
     */
    private int functionMode;
    /**
     * 0, the intent default, lists alarm records; any other value lists status records.
     */
    private int type;
    Button btn_today;
    Button btn_7_day;
    Button btn_30_day;
    TextView tv_log_alarm_status;
    LinearLayout ll_data;
    private String mac;
    private BaseDaoImpl bleThermostatDataDao;
    /**
     * Counter of accepted queries; each MyThread keeps the value current when it was created, and
     * mHandler drops replies whose id no longer matches.
     */
    private int queryId;

    /**
     * Builds the text for one row from the alarm word when type is 0, otherwise from the status
     * word; the local type string shadows the field, so the field is read as this.type. In
     * functionMode 1 only alarm bits 0 to 2 are read, in other modes bits 4 to 6 as well. Each set
     * alarm bit appends its own label, so bits 0 and 1 set in mode 1 give "Humidity probe
     * failure;High humidity alarm" after trimming.
     */
    private String getAlarmOrStatus(BleThermostatDataBean thermostatDataBean) {
        String type = "";
        if (this.type == 0) {
            int alarm = thermostatDataBean.getAlarm();
            if (functionMode == 1) {
                if (ByteUtils.getBit(alarm, 0) != 0) {
                    type += "Humidity probe failure;";
                }
                if (ByteUtils.getBit(alarm, 1) != 0) {
                    type += "High humidity alarm;";
                }
                if (ByteUtils.getBit(alarm, 2) != 0) {
                    type += "Low humidity alarm;";
                }
            } else {
                if (ByteUtils.getBit(alarm, 0) != 0) {
                    type += "Humidity probe failure;";
                }
                if (ByteUtils.getBit(alarm, 1) != 0) {
                    type += "High humidity alarm;";
                }
                if (ByteUtils.getBit(alarm, 2) != 0) {
                    type += "Low humidity alarm;";
                }
                if (ByteUtils.getBit(alarm, 4) != 0) {
                    type += "Temperature probe failure;";
                }
                if (ByteUtils.getBit(alarm, 5) != 0) {
                    type += "High temperature alarm;";
                }
                if (ByteUtils.getBit(alarm, 6) != 0) {
                    type += "Low temperature alarm;";
                }
            }
        } else {
            // Status bits 0 to 3 are tested with else-if, so only the first set one in that order
            // is shown; with bits 1 and 2 both set the text is "Humidity delay". In functionMode
            // 1, bits 4 to 6 are independent flags that each add a label; in other modes they form
            // a second else-if chain where the lowest set bit wins.
            int status = thermostatDataBean.getStatus();
            if (functionMode == 1) {
                if (ByteUtils.getBit(status, 0) != 0) {
                    type += "Humidity;";
                } else if (ByteUtils.getBit(status, 1) != 0) {
                    type += "Humidity delay;";
                } else if (ByteUtils.getBit(status, 2) != 0) {
                    type += "Dehumidify;";
                } else if (ByteUtils.getBit(status, 3) != 0) {
                    type += "Dehumidify delay;";
                }
                if (ByteUtils.getBit(status, 4) != 0) {
                    type += "Timing1 on;";
                }
                if (ByteUtils.getBit(status, 5) != 0) {
                    type += "Timing2 on;";
                }
                if (ByteUtils.getBit(status, 6) != 0) {
                    type += "Timing3 on;";
                }
            } else {
                if (ByteUtils.getBit(status, 0) != 0) {
                    type += "Humidity;";
                } else if (ByteUtils.getBit(status, 1) != 0) {
                    type += "Humidity delay;";
                } else if (ByteUtils.getBit(status, 2) != 0) {
                    type += "Dehumidify;";
                } else if (ByteUtils.getBit(status, 3) != 0) {
                    type += "Dehumidify delay;";
                }
                if (ByteUtils.getBit(status, 4) != 0) {
                    type += "Heating;";
                } else if (ByteUtils.getBit(status, 5) != 0) {
                    type += "Cooling;";
                } else if (ByteUtils.getBit(status, 6) != 0) {
                    type += "Cooling delay;";
                }
            }
        }
        // drop the trailing separator, or show "--" when nothing is set
        if (type.contains(";"))
            type = type.substring(0, type.length() - 1);
        else
            type = "--";
        return type;
    }

    /**
     * Returns true only when s2 is strictly later than s1 under the given pattern; equal times or
     * a parse failure, which is logged, return false. For the today preset, "00:00" then "23:59"
     * on the same day gives true, while the same value in both fields gives false and initQuery
     * shows the time-limit toast.
     */
    @SuppressLint("SimpleDateFormat")
    public boolean compareDate(String s1, String s2, String format) {
        DateFormat df = new SimpleDateFormat(format);
        try {
            Date date1 = df.parse(s1);
            Date date2 = df.parse(s2);
            return date2.getTime() > date1.getTime();
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    /**
     * Does nothing if either field is empty. Otherwise it rejects a range wider than the limit,
     * then a start not strictly before the end, each with a toast. Only a range that passes both
     * checks shows the loader, empties the list, advances queryId and starts a background read. A
     * ParseException from DateUtils is printed and the query is skipped.
     */
    public void initQuery() {
        startDateTime = mStartDateTime.getText().toString();
        endDateTime = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            try {
                long start = DateUtils.stringToLong(startDateTime, DEFAULT_SHOWN_PATTERN);
                long end = DateUtils.stringToLong(endDateTime, DEFAULT_SHOWN_PATTERN);
                // The limit is 31*24*60*60 = 2,678,400, compared with the difference of the two
                // values DateUtils.stringToLong returns for the same pattern.
                if ((end - start) > 31 * 24 * 60 * 60L) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(TAG, "DayValue->" + startDateTime + "----" + endDateTime);
                    if (compareDate(startDateTime, endDateTime, DEFAULT_SHOWN_PATTERN)) {
                        addLoad();
                        dataList.clear();
                        // Must come before new MyThread(), because the thread's id field copies
                        // queryId when the object is built; that id is what lets the handler
                        // ignore replies from older queries.
                        queryId++;
                        new MyThread().start();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after onCreate has bound the views, read the extras and built the DAO, since it
     * ends with a first query. The three presets fill both fields and query at once; the query
     * button uses whatever the pickers hold and clears the preset highlight.
     */
    private void initView() {
        if (type == 0) {
            mNav.setTitleString(getString(R.string.device_alarm));
            tv_log_alarm_status.setText(getString(R.string.device_alarm));
        } else {
            mNav.setTitleString(getString(R.string.content_logger_title_status));
            tv_log_alarm_status.setText(getString(R.string.content_logger_title_status));
        }

        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A manual query is not one of the presets, so all three lose the selected state
                // and go back to the unselected text colour for the current theme.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                initQuery();
            }
        });

        mStartDateTime = findViewById(R.id.actv_start_date_time);
        mEndDateTime = findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(BleThermostatAlarmActivity.this, mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(BleThermostatAlarmActivity.this, mEndDateTime);
            }
        });

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode every preset keeps white text; in light mode only the selected one
                // is white and the others are black. The same pattern repeats in each preset
                // handler and in the start-up defaults below.
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // Both ends fall on the current day, 00:00 through 23:59.
                Calendar ca = Calendar.getInstance();
                String MyFormathired = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca.getTime());
                String Nowtime_start = MyFormathired + " 00:00";
                String Nowtime_end = MyFormathired + " 23:59";
                mStartDateTime.setText(Nowtime_start);
                mEndDateTime.setText(Nowtime_end);
                initQuery();
            }
        });

        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar ca = Calendar.getInstance();
                String MyFormathired = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca.getTime());
                String Nowtime_end = MyFormathired + " 23:59";
                // The end is today at 23:59 and the start is 00:00 seven calendar days earlier, so
                // the range covers eight dates counting today. The end text is formatted before
                // add moves the calendar back.
                ca.add(Calendar.DAY_OF_MONTH, -7);
                String MyFormathired_start = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca.getTime());
                String Nowtime_start = MyFormathired_start + " 00:00";
                mStartDateTime.setText(Nowtime_start);
                mEndDateTime.setText(Nowtime_end);
                initQuery();
            }
        });

        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar ca = Calendar.getInstance();
                String MyFormathired = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca.getTime());
                String Nowtime_end = MyFormathired + " 23:59";
                // The start is 00:00 thirty days back and the end is today at 23:59, a span of 30
                // days, 23 hours and 59 minutes.
                ca.add(Calendar.DAY_OF_MONTH, -30);
                String MyFormathired_start = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca.getTime());
                String Nowtime_start = MyFormathired_start + " 00:00";
                mStartDateTime.setText(Nowtime_start);
                mEndDateTime.setText(Nowtime_end);
                initQuery();
            }
        });

        // Starts on the today preset, matching the fields filled below, so the first query at the
        // end of this method covers the current day.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar ca1 = Calendar.getInstance();
        String MyFormathired1 = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(ca1.getTime());
        String Nowtime_start = MyFormathired1 + " 00:00";
        String Nowtime_end1 = MyFormathired1 + " 23:59";
        mStartDateTime.setText(Nowtime_start);
        mEndDateTime.setText(Nowtime_end1);
        // The adapter wraps the same list object that initQuery clears and the handler fills, so
        // notifyDataSetChanged is enough to refresh it.
        mAdapter = new CommonAdapter<BleThermostatDataBean>(mContext, R.layout.item_ble_thermostat_alarm_status, dataList) {
            @Override
            public void convert(ViewHolder holder, BleThermostatDataBean bleThermostatDataBean) {
                holder.setText(R.id.tv_log_time, bleThermostatDataBean.getTime());
                holder.setText(R.id.tv_log_alarm_status, getAlarmOrStatus(bleThermostatDataBean));
            }
        };
        mListView.setAdapter(mAdapter);
        initQuery();

    }


    /**
     * Views come from the data binding. The intent extras and the DAO must be ready before
     * initView, whose first query uses functionMode, type, mac and bleThermostatDataDao.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBleThermostatAlarmStatusBinding binding = (ActivityBleThermostatAlarmStatusBinding) DataBindingUtil.setContentView(this, R.layout.activity_ble_thermostat_alarm_status);
        mNav = binding.navBar;
        mStartDateTime = binding.actvStartDateTime;
        mEndDateTime = binding.actvEndDateTime;
        mQueryBtn = binding.btnQuery;
        mListView = binding.mListView;
        txtNoData = binding.txtNoData;
        btn_today = binding.btnToday;
        btn_7_day = binding.btn7Day;
        btn_30_day = binding.btn30Day;
        tv_log_alarm_status = binding.bindingItemBleThermostatAlarmStatus.tvLogAlarmStatus;
        ll_data = binding.llData;
        functionMode = getIntent().getIntExtra("functionMode", 0);
        type = getIntent().getIntExtra("type", 0);
        mac = getIntent().getStringExtra("mac");
        bleThermostatDataDao = new BaseDaoImpl(this, BleThermostatDataBean.class);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls removeLoad, the counterpart of the addLoad issued in initQuery, for when the
        // screen is torn down while a read is still pending.
        removeLoad();
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler is bound
     * to that looper and handleMessage runs where the views and dataList may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PARSE_DATA_OK) {
                // The loader is removed for every completed read, stale or not, before the id
                // check.
                removeLoad();
                // A reply from a query superseded by a later initQuery carries an older id and is
                // discarded, so only the newest range is shown.
                if (msg.arg1 != queryId) {
                    return;
                }
                dataList.clear();
                dataList.addAll((List<BleThermostatDataBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                if (dataList.size() > 0) {
                    ll_data.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                } else {
                    ll_data.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    // With no rows, a hint toast appears unless the ble_thermostat_read_data
                    // preference is true.
                    if (!PreferenceUtils.getPrefBoolean(mContext, "ble_thermostat_read_data", false)) {
                        Toast.makeText(mContext, R.string.toast_read_to_view, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    };

    /**
     * Background read for one query. It never touches the views; its only output is the message
     * posted to mHandler.
     */
    public class MyThread extends Thread {
        /**
         * Evaluated on the UI thread when initQuery creates the thread, right after queryId++, so
         * it records that query's number.
         */
        private final int id = queryId;

        @Override
        public void run() {
            List<BleThermostatDataBean> result = new ArrayList<>();
            try {
                // A local list that hides the field. Rows are collected and sorted here, then
                // handed to the UI thread in the completion message.
                List<BleThermostatDataBean> dataList = new ArrayList<>();
                // Reads mac, functionMode, startDateTime and endDateTime from the activity when
                // run starts. functionMode is passed as a string for the currentFunction column,
                // and the two range strings in the shown pattern are passed for the time column.
                List<BleThermostatDataBean> bleThermostatDataBeans = bleThermostatDataDao.queryBetween("mac", mac, "currentFunction", String.valueOf(functionMode), "time", startDateTime, endDateTime);
                if (bleThermostatDataBeans != null) {
                    // A row whose chosen word is 0 would decode to "--", so only rows with a
                    // nonzero alarm (type 0) or a nonzero status are kept.
                    if (type == 0) {
                        for (int i = 0; i < bleThermostatDataBeans.size(); i++) {
                            if (bleThermostatDataBeans.get(i).getAlarm() != 0) {
                                dataList.add(bleThermostatDataBeans.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < bleThermostatDataBeans.size(); i++) {
                            if (bleThermostatDataBeans.get(i).getStatus() != 0) {
                                dataList.add(bleThermostatDataBeans.get(i));
                            }
                        }
                    }
                    // Ordering comes from the comparator declared in
                    // BleThermostatReadDataActivity.
                    Collections.sort(dataList, new BleThermostatReadDataActivity.JsonComparator());
                    result = dataList;
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // arg1 carries the captured id for the staleness check and obj carries the list, which
            // is never null here.
            mHandler.obtainMessage(PARSE_DATA_OK, id, 0, result).sendToTarget();
        }
    }


}
