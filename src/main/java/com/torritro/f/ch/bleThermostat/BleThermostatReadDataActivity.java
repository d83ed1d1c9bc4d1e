/*
 * Reads logged temperature and humidity records from a BLE thermostat over a GATT link, stores
 * them in a local database and lists them for a chosen time range. A query packet carrying the
 * range goes out first. The device's 0x15 reply gives a start index, end index and record count,
 * which drive a read request, and the 0x16 replies stream 16-byte records into dataByteList. Once
 * enough bytes arrive, a worker thread decodes them, saves new ones, sorts and converts units,
 * then posts the list back through mHandler for display. Both requests resend on handler timers
 * until a reply clears their flags, and at start-up cached rows for today's range load only if a
 * previous read was recorded.
 */
package com.torritro.f.ch.bleThermostat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityBleThermostatDataBinding;
import com.torritro.f.ch.databinding.ItemLoggerDataBinding;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * Implements the scan, connect, MTU, service and device listener callbacks; the scan and
 * connected-device callbacks are empty, and the GATT callbacks do nothing unless the activity is
 * in the foreground.
 */
public class BleThermostatReadDataActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnMtuChangedListener, OnServicesDiscoveredListener, BleDeviceListener {
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * What codes for messages posted to mHandler and dispatched in handleCallBack; they must stay
     * distinct from each other.
     */
    private final static int DEVICE_CONNECTED = 0xc9;
    private final static int DEVICE_DISCONNECTED = 0xca;
    private final static int DEVICE_SERVICES_DISCOVERED = 0xcb;
    private final static String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * PARSE_DATA_OK and GET_TODAY_DATA_OK carry a decoded record list in msg.obj; the codes after
     * them drive timers.
     */
    private final static int PARSE_DATA_OK = 0xd0;
    private final static int GET_TODAY_DATA_OK = 0xd1;
    /**
     * Retry timers: each time one fires it resends the pending query or read packet, as long as
     * its need flag is still set.
     */
    private final static int QUERY_DATA_SECOND = 0xd2;
    private final static int READ_DATA_SECOND = 0xd3;
    /**
     * Fires one second after initQuery and makes the query and preset buttons clickable again,
     * which throttles repeated taps.
     */
    private final static int READ_DATA_DELAY = 0xd4;

    NavigationBar mNav;
    ImageView iv_chart;
    AppCompatTextView mStartDateTime;
    AppCompatTextView mEndDateTime;
    Button mQueryBtn;
    Button btn_today;
    Button btn_7_day;
    Button btn_30_day;
    ListView mListView;
    TextView txtNoData;

    TextView tv_log_temp, tv_log_hum;
    LinearLayout ll_data;
    TextView tv_last_time;

    /**
     * Adapter over dataList; both result messages change dataList in place (clear then addAll), so
     * the adapter keeps the same backing list.
     */
    private CommonAdapter<BleThermostatDataBean> mAdapter;
    /**
     * Created anew for each 0x15 reply with a positive count; its maximum is the record count, and
     * its current progress is what the completion check compares against.
     */
    private MaterialDialog readingDataDialog;
    /**
     * 0 unless the intent supplies a value. 2 enables the temperature column, the
     * temperature/humidity row layout and unit conversion. The value is also passed into the query
     * and read packets and used to filter cached rows.
     */
    private int functionMode = 0;
    /**
     * Address from the intent, used as the write target, the disconnect filter, each saved
     * record's mac and the preference key prefix.
     */
    private String mac;
    private BaseDaoImpl<BleThermostatDataBean, Integer> bleThermostatDataDao;
    private ProgressDialog mProgressDialog = null;
    private AlertDialog cancelDialog = null;
    private int oneDataLength = 16;//一条数据的长度
    /**
     * Overwritten in onCreate by the intent extra; compared against the exact strings ℃ and ℉ when
     * converting, and appended to each displayed temperature.
     */
    private String temperUnit = " ";
    /**
     * Record count from the latest 0x15 reply; the read finishes once progress reaches it and
     * dataByteList holds at least dataCount * oneDataLength bytes.
     */
    private int dataCount;
    /**
     * Payload bytes of every 0x16 packet of the current read, in arrival order; cleared only when
     * initQuery sends a new query, and consumed by MyThread.
     */
    private List<Byte> dataByteList = new ArrayList<Byte>();
    private List<BleThermostatDataBean> dataList = new ArrayList<BleThermostatDataBean>();
    /**
     * Last query packet, kept so QUERY_DATA_SECOND can resend it unchanged.
     */
    private byte[] queryData = null;
    /**
     * Cleared by a valid 0x15 reply; while it is true, each QUERY_DATA_SECOND resends the query.
     */
    private boolean needReQuery = true;
    private int reQueryCount = 0;//第一次默认查询,次数不算做重试次数,所以默认为0
    /**
     * Seconds between query resends, recomputed from the range length in initQuery with a floor of
     * 2.
     */
    private int delayResend = 2;
    /**
     * Last read packet, kept so READ_DATA_SECOND can resend it unchanged.
     */
    private byte[] readData = null;
    /**
     * Cleared by the first 0x16 packet, which stops the read resend loop.
     */
    private boolean needReread = true;
    private int rereadCount = 0;//第一次默认查询,次数不算做重试次数,所以默认为0


    /**
     * Reads the intent extras, builds the dialogs and views, and loads cached rows if a read has
     * finished before; no query is sent from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fields are copied into the view fields; the temperature and humidity header
        // views come from the nested item binding.
        ActivityBleThermostatDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ble_thermostat_data);
        mNav = binding.navBar;
        mStartDateTime = binding.actvStartDateTime;
        mEndDateTime = binding.actvEndDateTime;
        mQueryBtn = binding.btnQuery;
        mListView = binding.mListView;
        txtNoData = binding.txtNoData;

        btn_today = binding.btnToday;
        btn_7_day = binding.btn7Day;
        btn_30_day = binding.btn30Day;

        ItemLoggerDataBinding bindingItemLogger = binding.bindingItemLoggerData;
        tv_log_temp = bindingItemLogger.tvLogTemp;
        tv_log_hum = bindingItemLogger.tvLogHum;
        ll_data = binding.llData;
        iv_chart = binding.ivChart;
        tv_last_time = binding.tvLastTime;

        // mac is needed for every write and for the cache key; functionMode defaults to 0 when the
        // extra is absent.
        mac = getIntent().getStringExtra("mac");
        functionMode = getIntent().getIntExtra("functionMode", 0);
        temperUnit = getIntent().getStringExtra("temperUnit");

        // The temperature header column shows only in mode 2; humidity always shows.
        if (functionMode == 2) {
            tv_log_temp.setVisibility(View.VISIBLE);
        } else {
            tv_log_temp.setVisibility(View.GONE);
        }
        tv_log_hum.setVisibility(View.VISIBLE);

        mProgressDialog = new ProgressDialog(this);
        bleThermostatDataDao = new BaseDaoImpl<>(this, BleThermostatDataBean.class);
        // Built once and reused. It appears only from the reading dialog's cancel button, so
        // readingDataDialog already exists when either button runs. Confirm cancels the read
        // dialog; the other button shows it again.
        cancelDialog = new AlertDialog.Builder(mContext).setTitle(R.string.logger_tip)
                .setMessage(R.string.msg_read_data_cancel)
                .setPositiveButton(R.string.label_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDialog.dismiss();
                        readingDataDialog.cancel();
                    }
                }).setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelDialog.dismiss();
                        readingDataDialog.show();
                    }
                }).create();
        // initView must run before the cache load below, because it fills the date fields with
        // today's range and GetTodayDataMyThread reads those fields.
        initView();

        // A non-empty time stored under mac + "_last_time" means an earlier read finished, since
        // PARSE_DATA_OK writes it. Cached rows for today's range are then loaded from the
        // database, and GET_TODAY_DATA_OK removes the loading view.
        String last_time = PreferenceUtils.getPrefString(mContext, (mac + "_last_time"), "");
        if (!TextUtils.isEmpty(last_time)) {
            tv_last_time.setText(getString(R.string.last_update_time) + last_time);
            addLoad();
            new GetTodayDataMyThread().start();

        }
    }

    /**
     * Wires the query, date picker, preset range and chart controls, selects the today preset,
     * fills today's range and attaches the list adapter; no query is sent until a button is
     * pressed.
     */
    private void initView() {
        mNav.setTitleString(getString(R.string.chartdata));
        // A manual query clears every preset selection and resets all three text colours, then
        // queries whatever the two date fields hold.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode every button's text is white. In light mode only the selected
                // preset is white and the rest are black, a pattern repeated in each preset
                // handler and in the initial state below.
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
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
                PickerUtils.onDateTimePicker(BleThermostatReadDataActivity.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(BleThermostatReadDataActivity.this, mEndDateTime);
            }
        });
        // Today preset: the range runs from today 00:00 to 23:59, written in the yyyy-MM-dd HH:mm
        // form that initQuery parses.
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar calendar = Calendar.getInstance();
                String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });
        // Seven-day preset: the end is taken as today 23:59 before the calendar moves back seven
        // days for the 00:00 start, so the range covers eight calendar days.
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar calendar = Calendar.getInstance();
                String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -7);
                String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });
        // Thirty-day preset: the start is 30 days back at 00:00 and the end today at 23:59, which
        // is 31 calendar days in all.
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar calendar = Calendar.getInstance();
                String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -30);
                String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(startDateTime);
                mEndDateTime.setText(endDateTime);
                initQuery();
            }
        });

        // The initial state matches the today preset but sends no query.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
        if (darkModeStatus) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar calendar = Calendar.getInstance();
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
        mStartDateTime.setText(startDateTime);
        mEndDateTime.setText(endDateTime);

        // Mode 2 uses the item_logger_data_th row and any other mode item_logger_data_h; convert
        // sets both the temperature and humidity text ids either way.
        int layoutId = R.layout.item_logger_data_h;
        if (functionMode == 2) {
            layoutId = R.layout.item_logger_data_th;
        }
        mAdapter = new CommonAdapter<BleThermostatDataBean>(mContext, layoutId, dataList) {
            // Values at or above 3276 show as Err; other values get a unit suffix, temperUnit for
            // temperature and % for humidity. The check sees values after any unit conversion that
            // ran before the list reached dataList.
            @Override
            public void convert(ViewHolder viewHolder, BleThermostatDataBean bleThermostatDataBean) {
                viewHolder.setText(R.id.tv_log_time, bleThermostatDataBean.getTime());
                if (bleThermostatDataBean.getTemper() >= 3276) {
                    viewHolder.setText(R.id.tv_log_temp, "Err");
                } else {
                    viewHolder.setText(R.id.tv_log_temp, bleThermostatDataBean.getTemper() + temperUnit);
                }
                if (bleThermostatDataBean.getHumidity() >= 3276) {
                    viewHolder.setText(R.id.tv_log_hum, "Err");
                } else {
                    viewHolder.setText(R.id.tv_log_hum, bleThermostatDataBean.getHumidity() + "%");
                }
            }
        };
        mListView.setAdapter(mAdapter);
        // The chart screen gets the current text of the date fields, not the last range that was
        // queried, along with the mode, mac and unit, through IntentUtil's parameter map.
        iv_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDateTime = mStartDateTime.getText().toString();
                String endDateTime = mEndDateTime.getText().toString();

                Map<String, Object> parames = new HashMap<>();
                parames.put("functionMode", functionMode);
                parames.put("mac", mac);
                parames.put("startDateTime", startDateTime);
                parames.put("endDateTime", endDateTime);
                parames.put("temperUnit", temperUnit);
                IntentUtil.startActivity(mContext, BleThermostatChartActivity.class, parames);
            }
        });
    }

    /**
     * Orders records newest first by their yyyy-MM-dd HH:mm time and, when times are equal, by the
     * larger index first; both the fresh-read and cached-load paths sort with it.
     */
    public static class JsonComparator implements Comparator<BleThermostatDataBean> {
        /**
         * If either time fails to parse or parses to null, the pair compares as equal (0) instead
         * of throwing. Example: 10:05 against 10:04 on the same day returns -1, so 10:05 sorts
         * first.
         */
        @Override
        public int compare(BleThermostatDataBean paramT1, BleThermostatDataBean paramT2) {
            // 日期降序排列
            SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dt1;
            try {
                dt1 = myFormatter.parse(paramT1.getTime());

                Date dt2 = myFormatter.parse(paramT2.getTime());
                if (dt1 == null || dt2 == null) {
                    return 0;
                }
                if (dt1.getTime() - dt2.getTime() > 0) {
                    return -1;
                } else if (dt1.getTime() - dt2.getTime() < 0) {
                    return 1;
                } else {
                    //当时间相同时,按序号大小排列
                    long thanLong = paramT1.getIndex() - paramT2.getIndex();
                    // Example: indexes 12 and 9 with the same time give a difference of 3, so 12
                    // sorts first.
                    if (thanLong > 0) {
                        return -1;
                    } else if (thanLong < 0) {
                        return 1;
                    } else {
                        return 0;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Writes one packet to characteristic Fff2 of service Fff0 at the given address and logs it as
     * hex; it returns BleManager's result, which the callers here do not check.
     */
    private boolean sendData(String mac, byte[] data) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(data));
        return BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    /**
     * Last step of link setup: after the MTU request from onServicesDiscovered completes,
     * notifications on Fff1 are enabled so that replies reach onCharacteristicChanged. mtu and
     * status are not examined, and the delayed DEVICE_SERVICES_DISCOVERED message does nothing in
     * handleCallBack.
     */
    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(),
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                        CommonBluetoothUuid.uuidFff1.getUuid().toString()
                );
                Message msg = new Message();
                msg.what = DEVICE_SERVICES_DISCOVERED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);

            }
        }
    }

    /**
     * Requests an MTU of 100 through the shared BleManager.service once services are found.
     * Notifications are enabled only in onMtuChanged, so replies depend on that callback firing.
     */
    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                String mac = device.getAddress();
                boolean b = BleManager.service.requestMtu(mac, 100);
                AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + String.valueOf(b));
            }
        }
    }

    /**
     * Sorts device notifications by their second byte: 0x15 answers the query with an index range
     * and count, and 0x16 carries read payload. data[1] is read before any length check, so
     * packets must be at least two bytes long.
     */
    @Override
    public void onCharacteristicChanged(String mac, byte[] data) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "receive data -> " + ByteUtils.bytesToHexString(data));
            // A query reply must be exactly 16 bytes; a 0x15 packet of any other length fails both
            // tests, is dropped, and leaves the query timer running.
            if (data[1] == 0x15 && data.length == 16) {
                needReQuery = false;
                mHandler.removeMessages(QUERY_DATA_SECOND);
                removeLoad();
                // Bytes 2–5, 6–9 and 10–13 hold the start index, end index and record count, each
                // decoded by ByteUtils.bytesToInt; bytes 14–15 are not read.
                byte[] indexS = {data[2], data[3], data[4], data[5]};
                byte[] indexE = {data[6], data[7], data[8], data[9]};
                byte[] indexC = {data[10], data[11], data[12], data[13]};
                int start = ByteUtils.bytesToInt(indexS);
                int end = ByteUtils.bytesToInt(indexE);
                dataCount = ByteUtils.bytesToInt(indexC);
                // A positive count opens a determinate dialog with maximum dataCount and sends the
                // read request. A count of zero or less empties the list and shows the no-data
                // view instead.
                if (dataCount > 0) {
                    readingDataDialog = new MaterialDialog
                            .Builder(mContext)
                            .title(R.string.dialog_logger_title_read_data)
                            .content(R.string.dialog_logger_content_read_data)
                            .progress(false, dataCount, true)
                            .cancelable(false)
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog
                                    .SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if (!cancelDialog.isShowing()) {
                                        cancelDialog.show();
                                    }
                                }
                            }).show();
                    // Starting at 1 allows the initial send plus at most three timer resends, 500
                    // ms apart, before handleCallBack gives up.
                    rereadCount = 1;
                    needReread = true;

                    readData = BleThermostatParse.getReadData(functionMode, start, end, dataCount);
                    sendData(this.mac, readData);
                    mHandler.sendEmptyMessageDelayed(READ_DATA_SECOND, 500);
                } else {
                    dataList.clear();
                    mAdapter.notifyDataSetChanged();

                    ll_data.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    iv_chart.setVisibility(View.GONE);
                }

            } else if (data[1] == 0x16) {
                // Any 0x16 packet stops the read resend timer, even one whose offset is rejected
                // below.
                needReread = false;
                mHandler.removeMessages(READ_DATA_SECOND);
                // data[2] is this chunk's offset. Only offsets divisible by 16 are accepted, and
                // progress rises by offset / 16. Example: offset 32 adds 2 to the progress, while
                // offset 20 adds nothing and its payload is dropped.
                int index = data[2];
                if (index % oneDataLength == 0) {
                    int position = index / oneDataLength;
                    readingDataDialog.incrementProgress(position);
                    // The payload is bytes 3 through length − 3, leaving out the first three and
                    // the last two bytes. Example: a 20-byte packet contributes 15 bytes.
                    for (int i = 3; i < data.length - 2; i++) {
                        byte bl = data[i];
                        dataByteList.add(bl);
                    }
                }

                // Completion needs both the progress to reach dataCount and enough bytes. Example:
                // dataCount 3 needs at least 48 bytes; if progress reaches 3 with only 32, the
                // read stops with a length error toast and the bytes stay in dataByteList until
                // the next query.
                if (dataCount <= readingDataDialog.getCurrentProgress()) {
                    if (dataByteList.size() >= dataCount * oneDataLength) {
                        //读取完成后,保存数据到数据库
                        readingDataDialog.setContent(R.string.dialog_logger_read_ok);
                        // Fills the bar to its maximum before closing it, so it ends full.
                        readingDataDialog.incrementProgress(readingDataDialog.getMaxProgress() - readingDataDialog.getCurrentProgress());
                        readingDataDialog.cancel();
                        if (cancelDialog.isShowing()) {
                            cancelDialog.dismiss();
                        }

                        // Records under ble_thermostat_read_data that a read completed; the
                        // spinner stays up until PARSE_DATA_OK dismisses it.
                        PreferenceUtils.setPrefBoolean(mContext, "ble_thermostat_read_data", true);
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setMessage(getString(R.string.pd_logger_parse_data));
                        mProgressDialog.show();
                        new MyThread().start();

                    } else {
                        if (cancelDialog.isShowing()) {
                            cancelDialog.dismiss();
                        }
                        readingDataDialog.cancel();
                        Toast.makeText(mContext, R.string.toast_data_length_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Logs every state change but acts only in the foreground, and only on connect and disconnect,
     * each passed to the handler after one second; connecting and disconnecting are only logged.
     */
    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_DISCONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");

            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msg = new Message();
                msg.what = DEVICE_CONNECTED;
                msg.obj = device;
                mHandler.sendMessageDelayed(msg, 1000);

            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    /**
     * Decodes dataByteList into records on a background thread and saves any record not already
     * stored. It then hands a sorted, unit-converted list to PARSE_DATA_OK. Records are read 16
     * bytes at a time, so the byte count is expected to be a multiple of oneDataLength.
     */
    public class MyThread extends Thread {
        public void run() {
            List<BleThermostatDataBean> dataListTemp = new ArrayList<BleThermostatDataBean>();
            // Works on an array copy of dataByteList's bytes.
            int count = dataByteList.size();
            byte[] dataBytes = new byte[count];
            for (int i = 0; i < count; i++) {
                byte by = dataByteList.get(i);
                dataBytes[i] = by;
            }
            // Layout of each 16-byte record: 0–3 index, 4 year minus 2000, 5 month, 6 day, 7 hour,
            // 8 minute, 9 function-mode flags, 10–11 temperature and 12–13 humidity in tenths, 14
            // status, 15 alarm.
            for (int i = 0; i < count; i += oneDataLength) {
                BleThermostatDataBean bleThermostatDataBean = new BleThermostatDataBean();
                byte[] indexS = {dataBytes[i], dataBytes[i + 1], dataBytes[i + 2], dataBytes[i + 3]};
                byte[] alarmCount = {dataBytes[i + 10], dataBytes[i + 11]};
                byte[] alarmCount2 = {dataBytes[i + 12], dataBytes[i + 13]};
                long index = ByteUtils.bytesToInt(indexS);
                bleThermostatDataBean.setIndex(index);
                int year = ByteUtils.byteToInt(dataBytes[i + 4]) + 2000;
                int month = ByteUtils.byteToInt(dataBytes[i + 5]);
                String monthS;
                // Month, day, hour and minute are zero-padded to two digits so the time string
                // matches yyyy-MM-dd HH:mm, which JsonComparator parses and the duplicate lookup
                // matches exactly. Example: hour 9 and minute 7 give 09:07.
                if (month < 10) {
                    monthS = "0" + String.valueOf(month);
                } else {
                    monthS = String.valueOf(month);
                }
                int day = ByteUtils.byteToInt(dataBytes[i + 6]);
                String dayS;
                if (day < 10) {
                    dayS = "0" + String.valueOf(day);
                } else {
                    dayS = String.valueOf(day);
                }
                int hour = ByteUtils.byteToInt(dataBytes[i + 7]);
                String hourS;
                if (hour < 10) {
                    hourS = "0" + String.valueOf(hour);
                } else {
                    hourS = String.valueOf(hour);
                }
                int min = ByteUtils.byteToInt(dataBytes[i + 8]);
                String minS;
                if (min < 10) {
                    minS = "0" + String.valueOf(min);
                } else {
                    minS = String.valueOf(min);
                }
                String time = new StringBuffer().append(year).append("-").append(monthS).
                        append("-").append(dayS).append(" ").append(hourS).append(":").append(minS).toString();
                bleThermostatDataBean.setTime(time);
                int fm = ByteUtils.byteToInt(dataBytes[i + 9]);
                bleThermostatDataBean.setFunctionMode(fm);
                // Bit 5 of the flags sets currentFunction to 2 and bit 6 sets it to 1. If both
                // bits are set, the later check wins with 1; if neither is set, the bean's default
                // stays. The cached load filters on this field against functionMode.
                if (ByteUtils.getBit(fm, 5) != 0) {
                    bleThermostatDataBean.setCurrentFunction(2);
                }
                if (ByteUtils.getBit(fm, 6) != 0) {
                    bleThermostatDataBean.setCurrentFunction(1);
                }
                // Each two-byte value is divided by 10; for example, a raw 253 becomes 25.3.
                bleThermostatDataBean.setTemper(ByteUtils.twoBytesToInt(alarmCount) / 10f);
                bleThermostatDataBean.setHumidity(ByteUtils.twoBytesToInt(alarmCount2) / 10f);
                bleThermostatDataBean.setStatus(ByteUtils.byteToInt(dataBytes[i + 14]));
                bleThermostatDataBean.setAlarm(ByteUtils.byteToInt(dataBytes[i + 15]));
                // The record carries this activity's mac, which the cached load filters on.
                bleThermostatDataBean.setMac(mac);
                dataListTemp.add(bleThermostatDataBean);
                // Saved values are in the device's own unit, because conversion happens only after
                // this loop, and the cached load converts again when reading. A database error
                // skips saving this record but still keeps it in the displayed list.
                try {
                    Map<String, Object> param = new HashMap<>();
                    param.put("index", index);
                    param.put("time", time);//先用数据序号和时间查询记录是否已经保存
                    // The lookup matches only on index and time, so a stored record with the same
                    // index and time from another mac counts as already saved.
                    List<BleThermostatDataBean> listTempData = bleThermostatDataDao.query(param);

                    if (listTempData == null || listTempData.size() < 1) { //查询数据库表中是否有这条记录，没有就添加
                        int sbsd = bleThermostatDataDao.save(bleThermostatDataBean);
                        AppLogger.i(LOG_TAG, "save -> " + sbsd);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Sorted newest first before conversion; conversion changes neither time nor index, so
            // the order holds.
            Collections.sort(dataListTemp, new JsonComparator());

            // Only mode 2 converts, and bit 3 of the stored flags sets the direction. With ℃ shown
            // and bit 3 set, (t − 32) / 1.8 applies; with ℉ shown and bit 3 clear, t × 1.8 + 32
            // applies. Results round half up to one decimal. Values of 3276 or more stay unchanged
            // and still show as Err. Example: 77.0 becomes 25.0 under ℃.
            if (functionMode == 2) {
                for (BleThermostatDataBean blDat : dataListTemp) {
                    float temper = blDat.getTemper();
                    if (temper < 3276) {
                        int fm = ByteUtils.getBit(blDat.getFunctionMode(), 3);
                        if (temperUnit.equals("℃") && fm != 0) {
                            BigDecimal bd = new BigDecimal(temper - 32);
                            bd = bd.divide(BigDecimal.valueOf(1.8), 1, BigDecimal.ROUND_HALF_UP);
                            blDat.setTemper(bd.floatValue());

                        } else if (temperUnit.equals("℉") && fm == 0) {
                            BigDecimal bd = new BigDecimal(temper * 1.8 + 32);
                            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                            blDat.setTemper(bd.floatValue());
                        }
                    }

                }
            }

            // The list reaches the main thread in msg.obj; dataList itself is changed only in
            // PARSE_DATA_OK.
            Message msg = new Message();
            msg.what = PARSE_DATA_OK;
            msg.obj = dataListTemp;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Handles the what codes this class posts to mHandler: link events, the two resend timers, the
     * button unlock and the two result lists.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            ///////消息处理/////////
            case DEVICE_CONNECTED:
                break;
            // Closes the screen only when the dropped device is the one this screen reads.
            case DEVICE_DISCONNECTED:
                BluetoothDevice dei = (BluetoothDevice) msg.obj;
                String mac = dei.getAddress();
                if (mac.equals(this.mac)) {
                    Toast.makeText(mContext, R.string.disconnect, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                break;
            // Fires every delayResend seconds. reQueryCount starts at 1 in initQuery, so counts 1,
            // 2 and 3 each resend and the query goes out four times in all; the next firing
            // removes the loading view and shows a failure toast. A valid reply clears needReQuery
            // and removes this message, which ends the loop.
            case QUERY_DATA_SECOND:
                if (needReQuery) {
                    if (reQueryCount <= 3) {
                        reQueryCount++;
                        sendData(this.mac, queryData);
                        mHandler.sendEmptyMessageDelayed(QUERY_DATA_SECOND, delayResend * 1000);
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, R.string.query_data_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Same pattern at a fixed 500 ms: up to three resends after the first send, then the
            // read dialog is dismissed with a failure toast.
            case READ_DATA_SECOND:
                if (needReread) {
                    if (rereadCount <= 3) {
                        rereadCount++;
                        sendData(this.mac, readData);
                        mHandler.sendEmptyMessageDelayed(READ_DATA_SECOND, 500);
                    } else {
                        readingDataDialog.dismiss();
                        Toast.makeText(mContext, R.string.read_data_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Re-enables the buttons that initQuery disabled.
            case READ_DATA_DELAY:
                mQueryBtn.setClickable(true);
                btn_today.setClickable(true);
                btn_7_day.setClickable(true);
                btn_30_day.setClickable(true);
                break;
            // Replaces the displayed list with the freshly decoded one, closes the spinner and
            // stores the current time under mac + "_last_time", which makes the next onCreate load
            // cached rows.
            case PARSE_DATA_OK:
                dataList.clear();
                dataList.addAll((List<BleThermostatDataBean>) msg.obj);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mAdapter.notifyDataSetChanged();

                if (dataList.size() > 0) {
                    ll_data.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    iv_chart.setVisibility(View.VISIBLE);
                } else {
                    ll_data.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    iv_chart.setVisibility(View.GONE);
                }
                String nowTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
                PreferenceUtils.setPrefString(mContext, (this.mac + "_last_time"), nowTime);
                tv_last_time.setText(getString(R.string.last_update_time) + nowTime);
                break;
            // Result of the cached load. A null list from a database error keeps the current rows
            // instead of clearing them, and the loading view is removed either way.
            case GET_TODAY_DATA_OK:

                removeLoad();
                if (msg.obj != null) {
                    dataList.clear();
                    dataList.addAll((List<BleThermostatDataBean>) msg.obj);
                }
                mAdapter.notifyDataSetChanged();

                if (dataList.size() > 0) {
                    ll_data.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    iv_chart.setVisibility(View.VISIBLE);
                } else {
                    ll_data.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                    iv_chart.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when endTime is strictly later than beginTime under the given pattern;
     * equal times and parse failures, which are logged, return false. Example: 00:00 and 23:59 on
     * the same day return true.
     */
    public boolean compareDate(String beginTime, String endTime, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        boolean isBigger = false;
        try {
            Date beginDate = df.parse(beginTime);
            Date endDate = df.parse(endTime);
            if (endDate.getTime() > beginDate.getTime()) {
                isBigger = true;
            }
        } catch (Exception exception) {
            AppLogger.e(LOG_TAG, exception.getLocalizedMessage(), exception);
            isBigger = false;
        }
        return isBigger;
    }

    /**
     * Checks the range in the date fields and sends the query packet, starting its resend timer.
     * All four query buttons are disabled for one second first, whatever the outcome. Nothing is
     * sent if either field is empty, the span check fails, the start is not before the end, or
     * DateUtils cannot parse the text.
     */
    public void initQuery() {
        mQueryBtn.setClickable(false);
        btn_today.setClickable(false);
        btn_7_day.setClickable(false);
        btn_30_day.setClickable(false);
        mHandler.sendEmptyMessageDelayed(READ_DATA_DELAY, 1000);
        String startDateTime = mStartDateTime.getText().toString();
        String endDateTime = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            try {
                // The span is the difference of the two DateUtils.stringToLong values. The same
                // value is compared with 31*24*60*60 here and divided by 120000 for the resend
                // delay below.
                long dataSpace = DateUtils.stringToLong(endDateTime, "yyyy-MM-dd HH:mm") - DateUtils.stringToLong(startDateTime, "yyyy-MM-dd HH:mm");
                if (dataSpace > (31 * 24 * 60 * 60)) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                } else {
                    AppLogger.i(LOG_TAG, "DayValue->" + startDateTime + "----" + endDateTime);
                    if (compareDate(startDateTime, endDateTime, "yyyy-MM-dd HH:mm")) {
                        // Clears bytes left from any earlier read, since the completion check
                        // counts everything in dataByteList.
                        dataByteList.clear();
                        addLoad();
                        // Set to 1 before the first send, so the first timer firing is the first
                        // retry.
                        reQueryCount = 1;
                        needReQuery = true;
                        queryData = BleThermostatParse.getQueryData(functionMode, startDateTime, endDateTime);
                        sendData(mac, queryData);
                        // The resend delay in seconds grows with the span: dataSpace / 120000,
                        // truncated, with a floor of 2. Example: a span value of 600000 gives 5
                        // seconds; 100000 gives 0, which is raised to 2.
                        delayResend = (int) (dataSpace / (60 * 2 * 1000));
                        if (delayResend < 2) {
                            delayResend = 2;
                        }
                        mHandler.sendEmptyMessageDelayed(QUERY_DATA_SECOND, delayResend * 1000);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads stored rows for this mac whose currentFunction equals functionMode and whose time
     * falls between the two date fields. It sorts them newest first and, in mode 2, converts
     * temperatures the same way MyThread does, then posts the list, or null after a database
     * error, as GET_TODAY_DATA_OK. It reads the date fields' text from this background thread, so
     * they must already hold the range when it starts.
     */
    public class GetTodayDataMyThread extends Thread {
        public void run() {
            String beforeNow_last = mStartDateTime.getText().toString();
            String nowTime_last = mEndDateTime.getText().toString();
            List<BleThermostatDataBean> list = null;
            try {
                list = bleThermostatDataDao.queryBetween("mac", mac, "currentFunction", String.valueOf(functionMode), "time", beforeNow_last, nowTime_last);
                if (list != null) {
                    Collections.sort(list, new JsonComparator());
                    if (functionMode == 2) {
                        for (BleThermostatDataBean blDat : list) {
                            float temper = blDat.getTemper();
                            if (temper < 3276) {
                                int fm = ByteUtils.getBit(blDat.getFunctionMode(), 3);
                                if (temperUnit.equals("℃") && fm != 0) {
                                    BigDecimal bd = new BigDecimal(temper - 32);
                                    bd = bd.divide(BigDecimal.valueOf(1.8), 1, BigDecimal.ROUND_HALF_UP);
                                    blDat.setTemper(bd.floatValue());

                                } else if (temperUnit.equals("℉") && fm == 0) {
                                    BigDecimal bd = new BigDecimal(temper * 1.8 + 32);
                                    bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                                    blDat.setTemper(bd.floatValue());
                                }
                            }

                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            mHandler.obtainMessage(GET_TODAY_DATA_OK, list).sendToTarget();
        }
    }


    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void retrieveConnectedDevices() {

    }

    /**
     * Dismisses the parse spinner if it is still visible when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
