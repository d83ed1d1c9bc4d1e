/*
 * Shows the stored readings of one device and lets the user filter them before printing. The list
 * is read from a stored JSON preference and held in dataBeanList. A search or preview button
 * starts a worker thread. The thread filters rows by a fixed interval or by alarm state and tracks
 * each probe's min and max. It sends the results to mHandler with message code 1 for search or 3
 * for preview. The handler swaps in the new lists, rebuilds the column header and adapter, and for
 * a preview saves sender and receiver names and opens IotPrintActivity2.
 */
package com.torritro.f.ch.iot.device.activity;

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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.activity.ReceiverActivity;
import com.torritro.f.ch.bleLogger.main.activity.SenderActivity;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.adapter.PrintDeviceDataAdapter;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * The worker threads and the handler share dataBeanList read-only and exchange fresh dataPrintList
 * and probeList objects. senderDao and receiverDao hold the names offered by the sender and
 * receiver pickers.
 */
public class IotPrintActivity1 extends BaseActivity {
    /**
     * Used only for the cancel log in onActivityResult; onCreate logs with the inherited TAG
     * instead.
     */
    protected final String LOG_TAG = getClass().getSimpleName();
    /**
     * Request codes passed to startActivityForResult in onResume and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_SELECT_SENDER = 1;
    private static final int REQUEST_SELECT_RECEIVER = 2;
    private EditText et_sender;

    private EditText et_receiver;

    private EditText et_goodsName;

    private EditText et_orderNum;

    private ImageView iv_sender_select;

    private ImageView iv_receiver_select;

    /**
     * Stays false unless the incoming bundle holds the waybillFlag key. Only when it is true is
     * orderNum copied into the order number field.
     */
    private boolean waybillFlag;
    private TextView tv_device_name;

    private TextView tv_deviceType_title;

    private TextView tv_device_type;

    private TextView tv_device_guid;
    private RadioButton rb_interval;

    private RadioButton rb_alarm;
    private TextView tv_interval;
    private TextView tv_data_count;

    private String sender;
    private String receiver;
    private String goodsName;
    private String orderNum;
    private String deviceName;
    private String deviceType;
    private String deviceGuid;

    private NavigationBar mNav;

    /**
     * Raw BaseDaoImpl instances over the Sender and Receiver models. They are queried by name
     * before a save so that each typed name is stored once.
     */
    private BaseDaoImpl senderDao;
    private BaseDaoImpl receiverDao;


    private AppCompatButton acb_search, acb_preview;
    private HorizontalScrollView mHorizontalScrollView;
    private ListView mListView;
    private LinearLayout mTitleLayout;
    private TextView tv_data_empty;
    private PrintDeviceDataAdapter mAdapter;
    private List<DeviceDataListResponse.DataBeanX.DataBean> dataBeanList;//传入的数据源
    private List<ProbeBeanPrint> probeList;//打印探头集合
    /**
     * Replaced in initData by the logger_print_interval resource array. It is offered as the
     * choices of the interval picker on tv_interval.
     */
    private List<CharSequence> printIntervalList = new ArrayList<>();
    /**
     * Replaced, not appended to, each time mHandler receives a result. It is the list shown in the
     * table and handed on for printing.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> dataPrintList; //打印数据


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_print_new_1);
        senderDao = new BaseDaoImpl<>(this, Sender.class);
        receiverDao = new BaseDaoImpl<>(this, Receiver.class);
        probeList = new ArrayList<>();
        dataPrintList = new ArrayList<>();
        // Without extras, dataBeanList stays unset while both threads and initData read it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceName = bundle.getString("deviceName");
            deviceType = bundle.getString("deviceType");
            deviceGuid = bundle.getString("deviceGuid");
            // The GUID is converted to its display form here. That form is shown and also
            // forwarded to the next screen.
            deviceGuid = GuidUtil.getGuidToShow(deviceGuid);
            sender = bundle.getString("sender");
            receiver = bundle.getString("receiver");
            goodsName = bundle.getString("goodsName");
            // The order number is read only together with the flag. A bundle without the flag
            // leaves both the flag and orderNum unset.
            if (bundle.containsKey("waybillFlag")) {
                waybillFlag = bundle.getBoolean("waybillFlag");
                orderNum = bundle.getString("orderNum");
            }
            // The full reading list does not travel in the bundle. It is read as JSON from the
            // preference_print_data preference, stored there before this screen opens, and parsed
            // into the nested DeviceDataListResponse shape.
            String deviceDataList = PreferenceUtils.getPrefString(IotPrintActivity1.this, "preference_print_data", "");
            Gson gson = new Gson();
            dataBeanList = gson.fromJson(deviceDataList, DeviceDataListResponse.class).getData().getData();
            // The rows are reversed in place after parsing. Interval filtering and the table then
            // both run in the reversed order, so row index 0 is the last element of the stored
            // list.
            Collections.reverse(dataBeanList);
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        // initView must run first: initData writes into the views that initView looks up.
        initView();

        initData();
    }

    private void initData() {
        // Arrays.asList gives a fixed-size view of the resource array. The picker only reads from
        // it.
        printIntervalList = Arrays.asList(getResources().getTextArray(R.array.logger_print_interval));
        tv_device_name.setText(deviceName);
        tv_device_type.setText(deviceType);
        // With no device type both the label and the value are hidden, so no empty row is left on
        // screen.
        if (TextUtils.isEmpty(deviceType)) {
            tv_deviceType_title.setVisibility(View.GONE);
            tv_device_type.setVisibility(View.GONE);
        }
        tv_device_guid.setText(deviceGuid);
        et_sender.setText(sender);
        et_receiver.setText(receiver);
        et_goodsName.setText(goodsName);
        if (waybillFlag) {
            et_orderNum.setText(orderNum);
        }
        // The first count shows every loaded row. The worker result later replaces it with the
        // filtered count.
        updateDataCountView(dataBeanList.size());
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_logger_ble_print));
        // The right nav button only opens a help dialog. Its confirm text dismisses it, and a tap
        // outside also closes it because it is cancelable.
        mNav.setBtnRight(R.mipmap.ic_tip);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View alertView = LayoutInflater.from(IotPrintActivity1.this.mContext).inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure = alertView.findViewById(R.id.txtSure);
                AlertDialog alertDialog = new AlertDialog.Builder(IotPrintActivity1.this.mContext).setView(alertView).show();
                alertDialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        et_sender = findViewById(R.id.et_sender);
        et_receiver = findViewById(R.id.et_receiver);
        et_goodsName = findViewById(R.id.et_goodsName);
        et_orderNum = findViewById(R.id.et_orderNum);
        iv_sender_select = findViewById(R.id.iv_sender_select);
        iv_receiver_select = findViewById(R.id.iv_receiver_select);
        tv_device_name = findViewById(R.id.tv_device_name);
        tv_deviceType_title = findViewById(R.id.tv_deviceType_title);
        tv_device_type = findViewById(R.id.tv_device_type);
        tv_device_guid = findViewById(R.id.tv_device_guid);
        tv_interval = findViewById(R.id.tv_interval);
        tv_data_count = findViewById(R.id.tv_data_count);

        rb_interval = findViewById(R.id.rb_interval);
        // Each listener unchecks the other button, so at most one of interval and alarm mode is
        // on. rb_alarm is assigned just below, and its listener only fires on a later check
        // change.
        rb_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_alarm.setChecked(false);
                }
            }
        });
        rb_alarm = findViewById(R.id.rb_alarm);
        rb_alarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rb_interval.setChecked(false);
                }
            }
        });
        mHorizontalScrollView = findViewById(R.id.mHorizontalScrollView);
        mListView = findViewById(R.id.mListView);
        mTitleLayout = findViewById(R.id.titleLayout);
        tv_data_empty = findViewById(R.id.tv_data_empty);
        acb_search = (AppCompatButton) findViewById(R.id.acb_search);
        // addLoad shows the loading state. mHandler calls removeLoad after it handles the worker's
        // message.
        acb_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                final MyThread mThread = new MyThread();
                mThread.start();
            }
        });

        acb_preview = (AppCompatButton) findViewById(R.id.acb_preview);
        // Preview runs the same filter as search through MyThread2. Its result code 3 makes the
        // handler also save names and open the next screen.
        acb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                final MyThread2 mThread = new MyThread2();
                mThread.start();
            }
        });
        // The picker writes the chosen interval straight into tv_interval. The worker threads read
        // that text when they run.
        tv_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(IotPrintActivity1.this, tv_interval, printIntervalList);
            }
        });
        // One search runs on its own 200 ms after setup, without addLoad. The table is filled
        // without a tap, and the handler's removeLoad still runs.
        acb_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                final MyThread mThread = new MyThread();
                mThread.start();
            }
        }, 200);

    }

    /**
     * Runs the filter off the main thread and posts code 1 with a new Object[] holding the
     * filtered rows and the probe summaries. It reads the interval and radio state from the views
     * each time it runs.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {// 重写run方法
            // A text of 0 is raised to 1 below, so the modulo test i % intervalInt never divides
            // by zero. For example, an interval of 3 keeps rows 0, 3, 6 and so on.
            String interval = tv_interval.getText().toString();
            int intervalInt = NumberUtil.toInt(interval, 1);
            if (intervalInt == 0) {
                intervalInt = 1;
            }
            // Both lists are made new on every run so repeated searches do not pile up rows or
            // probes.
            List<DeviceDataListResponse.DataBeanX.DataBean> dataPrintList = new ArrayList<>();
            //探头集合初始化 抓取最大值最小值
            List<ProbeBeanPrint> probeList = new ArrayList<>();
            // One probe summary is built per parameter of the first row. Names, unit codes and
            // limits all come from that row.
            for (int i = 0; i < dataBeanList.get(0).getParamDataModelList().size(); i++) {
                DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = dataBeanList.get(0).getParamDataModelList().get(i);
                ProbeBeanPrint probeBean = new ProbeBeanPrint();
                probeBean.setName(paramDataModelListBean.getProbeName());
                probeBean.setType(paramDataModelListBean.getUnitCode());
                probeBean.setLowerLimit(paramDataModelListBean.getLowerLimit());
                probeBean.setUpperLimit(paramDataModelListBean.getUpperLimit()); //上限和下限
                probeList.add(probeBean);
            }
            // Each row adds to the min and max totals and can then be picked by the active mode. A
            // row picked by neither mode still counts toward min and max.
            for (int i = 0; i < dataBeanList.size(); i++) {
                DeviceDataListResponse.DataBeanX.DataBean data = dataBeanList.get(i);
                //获取每个参数的最大值和最小值
                for (int j = 0; j < data.getParamDataModelList().size(); j++) {
                    DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = data.getParamDataModelList().get(j);
                    String paramValue = paramDataModelListBean.getParamValue();
                    // Empty or non-numeric values are skipped. Float.parseFloat below therefore
                    // only sees strings that passed FormatCheckUtil.isNumber.
                    if (TextUtils.isEmpty(paramValue)) {
                        continue;
                    } else if (!FormatCheckUtil.isNumber(paramValue)){
                        continue;
                    }
                    // Parameter j of every row is matched to probe j by position, so rows follow
                    // the first row's parameter order. Max and min stay strings but are compared
                    // as floats. For example, values "5", "12" and "3" end with max "12" and min
                    // "3".
                    if (TextUtils.isEmpty(probeList.get(j).getMaxValue())) {
                        probeList.get(j).setMaxValue(paramValue);
                    } else {
                        float curValue = Float.parseFloat(paramValue);
                        float maxValue = Float.parseFloat(probeList.get(j).getMaxValue());
                        if (curValue > maxValue) {
                            probeList.get(j).setMaxValue(paramValue);
                        }
                    }
                    if (TextUtils.isEmpty(probeList.get(j).getMinValue())) {
                        probeList.get(j).setMinValue(paramValue);
                    } else {
                        float curValue = Float.parseFloat(paramValue);
                        float minValue = Float.parseFloat(probeList.get(j).getMinValue());
                        if (curValue < minValue) {
                            probeList.get(j).setMinValue(paramValue);
                        }
                    }
                }
                // Interval mode ignores values and keeps every intervalInt-th row by index.
                if (rb_interval.isChecked()) {
                    if (i % intervalInt == 0) {
                        dataPrintList.add(data);
                    }
                } else if (rb_alarm.isChecked()) {
                    // In alarm mode the row is added at most once. Each add is followed by a
                    // break, and the parameters are checked in order until one matches.
                    for (int j = 0; j < data.getParamDataModelList().size(); j++) {
                        DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = data.getParamDataModelList().get(j);
                        String paramValueString = paramDataModelListBean.getParamValue();
                        boolean isFault = paramDataModelListBean.isFault();
                        // A parameter with no value can never flag the row, even if it is marked
                        // as a fault.
                        if (TextUtils.isEmpty(paramValueString)) {
                            continue;
                        }
                        // A fault on any parameter that has a value keeps the row, whatever its
                        // value or limits.
                        if (isFault) {
                            dataPrintList.add(data);
                            break;
                        } else {
                            // A parameter missing a limit cannot be range-checked. It then falls
                            // back to the interval rule, so the row is kept only when its index is
                            // a multiple of intervalInt.
                            if (TextUtils.isEmpty(paramDataModelListBean.getLowerLimit()) || TextUtils.isEmpty(paramDataModelListBean.getUpperLimit())) {
                                if (i % intervalInt == 0) {
                                    dataPrintList.add(data);
                                    break;
                                }
                            } else {
                                // The over-limits flag decides whether touching a limit counts as
                                // an alarm. With lower 2 and upper 8, a value of 8 is kept when
                                // the flag is set, because of the >= test. It is not kept when the
                                // flag is clear, because of the strict > test.
                                if (paramDataModelListBean.isOverLimitsStatus()) {
                                    //开区间时需判断是否是数字类型
                                    if (FormatCheckUtil.isNumber(paramValueString)) {
                                        if (Double.parseDouble(paramValueString) <= Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(paramValueString) >= Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                                            dataPrintList.add(data);
                                            break;
                                        }
                                    }
                                } else {
                                    if (FormatCheckUtil.isNumber(paramValueString)) {
                                        if (Double.parseDouble(paramValueString) < Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(paramValueString) > Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                                            dataPrintList.add(data);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The result goes out as an Object[] that is new on every run. The handler swaps it
            // into its fields on the main thread.
            mHandler.obtainMessage(1, new Object[]{dataPrintList, probeList}).sendToTarget();
        }
    }


    /**
     * Runs the same filter as MyThread, step for step, and differs only in posting code 3. Any
     * change to the filter rules has to be made in both classes to keep search and preview in
     * step.
     */
    public class MyThread2 extends Thread {
        @Override
        public void run() {// 重写run方法
            String interval = tv_interval.getText().toString();
            int intervalInt = NumberUtil.toInt(interval, 1);
            if (intervalInt == 0) {
                intervalInt = 1;
            }
            List<DeviceDataListResponse.DataBeanX.DataBean> dataPrintList = new ArrayList<>();
            //探头集合初始化 抓取最大值最小值
            List<ProbeBeanPrint> probeList = new ArrayList<>();
            for (int i = 0; i < dataBeanList.get(0).getParamDataModelList().size(); i++) {
                DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = dataBeanList.get(0).getParamDataModelList().get(i);
                ProbeBeanPrint probeBean = new ProbeBeanPrint();
                probeBean.setName(paramDataModelListBean.getProbeName());
                probeBean.setType(paramDataModelListBean.getUnitCode());
                probeBean.setLowerLimit(paramDataModelListBean.getLowerLimit());
                probeBean.setUpperLimit(paramDataModelListBean.getUpperLimit()); //上限和下限
                probeList.add(probeBean);
            }
            for (int i = 0; i < dataBeanList.size(); i++) {
                DeviceDataListResponse.DataBeanX.DataBean data = dataBeanList.get(i);
                //获取每个参数的最大值和最小值
                for (int j = 0; j < data.getParamDataModelList().size(); j++) {
                    DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = data.getParamDataModelList().get(j);
                    String paramValue = paramDataModelListBean.getParamValue();
                    if (TextUtils.isEmpty(paramValue)) {
                        continue;
                    } else if (!FormatCheckUtil.isNumber(paramValue)){
                        continue;
                    }
                    if (TextUtils.isEmpty(probeList.get(j).getMaxValue())) {
                        probeList.get(j).setMaxValue(paramValue);
                    } else {
                        float curValue = Float.parseFloat(paramValue);
                        float maxValue = Float.parseFloat(probeList.get(j).getMaxValue());
                        if (curValue > maxValue) {
                            probeList.get(j).setMaxValue(paramValue);
                        }
                    }
                    if (TextUtils.isEmpty(probeList.get(j).getMinValue())) {
                        probeList.get(j).setMinValue(paramValue);
                    } else {
                        float curValue = Float.parseFloat(paramValue);
                        float minValue = Float.parseFloat(probeList.get(j).getMinValue());
                        if (curValue < minValue) {
                            probeList.get(j).setMinValue(paramValue);
                        }
                    }
                }
                if (rb_interval.isChecked()) {
                    if (i % intervalInt == 0) {
                        dataPrintList.add(data);
                    }
                } else if (rb_alarm.isChecked()) {
                    for (int j = 0; j < data.getParamDataModelList().size(); j++) {
                        DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean = data.getParamDataModelList().get(j);
                        String paramValueString = paramDataModelListBean.getParamValue();
                        boolean isFault = paramDataModelListBean.isFault();
                        if (TextUtils.isEmpty(paramValueString)) {
                            continue;
                        }
                        if (isFault) {
                            dataPrintList.add(data);
                            break;
                        } else {
                            if (TextUtils.isEmpty(paramDataModelListBean.getLowerLimit()) || TextUtils.isEmpty(paramDataModelListBean.getUpperLimit())) {
                                if (i % intervalInt == 0) {
                                    dataPrintList.add(data);
                                    break;
                                }
                            } else {
                                if (paramDataModelListBean.isOverLimitsStatus()) {
                                    //开区间时需判断是否是数字类型
                                    if (FormatCheckUtil.isNumber(paramValueString)) {
                                        if (Double.parseDouble(paramValueString) <= Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(paramValueString) >= Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                                            dataPrintList.add(data);
                                            break;
                                        }
                                    }
                                } else {
                                    if (FormatCheckUtil.isNumber(paramValueString)) {
                                        if (Double.parseDouble(paramValueString) < Double.parseDouble(paramDataModelListBean.getLowerLimit()) || Double.parseDouble(paramValueString) > Double.parseDouble(paramDataModelListBean.getUpperLimit())) {
                                            dataPrintList.add(data);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mHandler.obtainMessage(3, new Object[]{dataPrintList, probeList}).sendToTarget();
        }
    }

    /**
     * Created as a field, so it is bound to the main thread's looper. The worker threads post
     * message codes and their result lists here, and all view and list updates happen in this method.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages carrying an Object[] replace the lists. Code 2 carries none and leaves
            // the last result in place.
            if (msg.obj instanceof Object[]) {
                Object[] lists = (Object[]) msg.obj;
                dataPrintList = (List<DeviceDataListResponse.DataBeanX.DataBean>) lists[0];
                probeList = (List<ProbeBeanPrint>) lists[1];
            }
            switch (msg.what) {
                case 1:
                    // The count shows the filtered size, and updateDataCountView turns it red
                    // above 4500.
                    updateDataCountView(dataPrintList.size());

                    if (dataPrintList.size() > 0) {
                        if (mTitleLayout != null) {
                            // The old header columns are removed first. Otherwise each new search
                            // would add another set of titles to the header row.
                            mTitleLayout.removeAllViews();
                        }
                        mHorizontalScrollView.setVisibility(View.VISIBLE);
                        tv_data_empty.setVisibility(View.GONE);
                        // With more than four probes each column gets a fixed quarter of the
                        // display width. The row then runs wider than the screen and scrolls
                        // inside mHorizontalScrollView.
                        if (probeList.size() > 4) {
                            for (int i = 0; i < probeList.size() + 1; i++) {
                                View view = LayoutInflater.from(IotPrintActivity1.this).inflate(
                                        R.layout.data_print_item_title, null);
                                TextView searchItemTitleTv = (TextView) view
                                        .findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    searchItemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    // Column 0 is the recording time. Probe columns are titled by
                                    // position, P1 to Pn, not by probe name.
                                    searchItemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams(
                                        (int) (Utils.displayWidth * 0.25F),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }
                        } else {
                            for (int i = 0; i < probeList.size() + 1; i++) {
                                View view = LayoutInflater.from(IotPrintActivity1.this).inflate(
                                        R.layout.data_print_item_title, null);
                                TextView searchItemTitleTv = (TextView) view
                                        .findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    searchItemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    searchItemTitleTv.setText("P" + i);
                                }
                                // With four probes or fewer the display width is split evenly. The
                                // split counts the first printed row's parameters plus the time
                                // column. For example, three parameters on a 1080 px width give
                                // 1080 / 4 = 270 px per column.
                                mTitleLayout.addView(view,
                                        new LinearLayout.LayoutParams(
                                                Utils.displayWidth
                                                        / (dataPrintList.get(0).getParamDataModelList().size() + 1),
                                                ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }
                        }
                        // The adapter gets the column count, probes plus the time column, so rows
                        // line up with the header built above.
                        mAdapter = new PrintDeviceDataAdapter(mContext, dataPrintList, probeList.size() + 1);
                        mListView.setAdapter(mAdapter);
                    } else {
                        // With no rows left after filtering, the table is hidden and the
                        // empty-data text is shown instead.
                        mHorizontalScrollView.setVisibility(View.GONE);
                        tv_data_empty.setVisibility(View.VISIBLE);
                    }
                    break;
                // Shows the time-limit message only; it touches neither the lists nor the table.
                case 2:
                    Toast.makeText(IotPrintActivity1.this.mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    break;
                // The preview case first redraws the table exactly as code 1 does, then goes on to
                // the print hand-off.
                case 3: //点击预览
                    updateDataCountView(dataPrintList.size());
                    if (dataPrintList.size() > 0) {
                        if (mTitleLayout != null) {
                            mTitleLayout.removeAllViews();
                        }
                        mHorizontalScrollView.setVisibility(View.VISIBLE);
                        tv_data_empty.setVisibility(View.GONE);
                        if (probeList.size() > 4) {
                            for (int i = 0; i < probeList.size() + 1; i++) {
                                View view = LayoutInflater.from(IotPrintActivity1.this).inflate(
                                        R.layout.data_print_item_title, null);
                                TextView searchItemTitleTv = (TextView) view
                                        .findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    searchItemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    searchItemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams(
                                        (int) (Utils.displayWidth * 0.25F),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }
                        } else {
                            for (int i = 0; i < probeList.size() + 1; i++) {
                                View view = LayoutInflater.from(IotPrintActivity1.this).inflate(
                                        R.layout.data_print_item_title, null);
                                TextView searchItemTitleTv = (TextView) view
                                        .findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    searchItemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    searchItemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(view,
                                        new LinearLayout.LayoutParams(
                                                Utils.displayWidth
                                                        / (dataPrintList.get(0).getParamDataModelList().size() + 1),
                                                ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }
                        }
                        mAdapter = new PrintDeviceDataAdapter(mContext, dataPrintList, probeList.size() + 1);
                        mListView.setAdapter(mAdapter);
                    } else {
                        mHorizontalScrollView.setVisibility(View.GONE);
                        tv_data_empty.setVisibility(View.VISIBLE);
                    }


                    // An empty result stops the hand-off with a message. removeLoad is called here
                    // because the return skips the one at the end of the method.
                    if (null == dataPrintList || dataPrintList.size() == 0) {
                        Toast.makeText(IotPrintActivity1.this.mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                        removeLoad();
                        return;
                    }
                    // The names are taken from the fields as they stand now, so text typed or
                    // picked since the screen opened is used.
                    sender = et_sender.getText().toString();
                    receiver = et_receiver.getText().toString();
                    try {
                        // A name is saved only if no stored row has the same name. Each new name
                        // then becomes a choice in the picker screens, and onResume shows the
                        // picker icon once any exist.
                        if (!TextUtils.isEmpty(sender)) {
                            List<Sender> sourceSenderList = new ArrayList<>();
                            //添加相同名称的单据
                            sourceSenderList = senderDao.query("name", sender);
                            if (sourceSenderList == null || sourceSenderList.size() < 1) {
                                senderDao.save(new Sender(sender));
                            }
                        }
                        if (!TextUtils.isEmpty(receiver)) {
                            List<Receiver> sourceReceiverList = new ArrayList<>();
                            sourceReceiverList = receiverDao.query("name", receiver);
                            if (sourceReceiverList == null || sourceReceiverList.size() < 1) {
                                receiverDao.save(new Receiver(receiver));
                            }
                        }
                        // The extras carry the header fields, the waybill flag and the probe
                        // summaries with their min and max.
                        goodsName = et_goodsName.getText().toString();
                        orderNum = et_orderNum.getText().toString();
                        Map<String, Object> extraMap = new HashMap<>();
                        extraMap.put("sender", sender);
                        extraMap.put("receiver", receiver);
                        extraMap.put("goodsName", goodsName);
                        extraMap.put("waybillFlag", waybillFlag);
                        extraMap.put("orderNum", orderNum);
                        extraMap.put("deviceName", deviceName);
                        extraMap.put("deviceGuid", deviceGuid);
                        extraMap.put("deviceType", deviceType);
                        extraMap.put("probeList", probeList);

                        Gson gsonData = new Gson();
                        // The filtered rows go to the next screen as JSON in the
                        // iot_print_dataList preference, not in the extras.
                        String data = gsonData.toJson(dataPrintList);
                        PreferenceUtils.setPrefString(IotPrintActivity1.this.mContext, "iot_print_dataList", data);
                        IntentUtil.startActivity(IotPrintActivity1.this.mContext, IotPrintActivity2.class, extraMap);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Runs after every handled code that breaks out of the switch, which ends the loading
            // state started by the button taps.
            removeLoad();
        }
    };

    /**
     * Fills the count text from a format resource and colours it by size. For example, 4501 rows
     * show in red and 4500 in black.
     */
    private void updateDataCountView(int dataSize) {
        tv_data_count.setText(String.format(getString(R.string.logger_print_data_count), dataSize));
        if (dataSize > 4500) {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

        // The drawable is passed in the first, left slot of
        // setCompoundDrawablesWithIntrinsicBounds, so it shows before the count text.
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.ic_wallet_tip);
        tv_data_count.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries a choice. The picker returns the chosen Sender or Receiver as a
        // Serializable under the result key, and its name is copied into the matching field.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_SENDER:
                    Bundle extras = data.getExtras();
                    if (extras != null && extras.containsKey("result")) {
                        Sender sender = (Sender) extras.getSerializable("result");
                        et_sender.setText(sender.getName());
                    }
                    break;
                case REQUEST_SELECT_RECEIVER:
                    extras = data.getExtras();
                    if (extras != null && extras.containsKey("result")) {
                        Receiver receiver = (Receiver) extras.getSerializable("result");
                        et_receiver.setText(receiver.getName());
                    }
                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled picker leaves the fields as they were; it is only logged.
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both tables are queried again on every resume. A name saved during a preview therefore
        // shows its picker icon when the user comes back.
        try {
            List<Sender> senders = senderDao.queryAll();
            if (senders != null && senders.size() > 0) {
                iv_sender_select.setVisibility(View.VISIBLE);
                iv_sender_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IotPrintActivity1.this, SenderActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_SENDER);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the field layout does not
                // shift when the first name is saved.
                iv_sender_select.setVisibility(View.INVISIBLE);
            }
            List<Receiver> receivers = receiverDao.queryAll();
            if (receivers != null && receivers.size() > 0) {
                iv_receiver_select.setVisibility(View.VISIBLE);
                iv_receiver_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IotPrintActivity1.this, ReceiverActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_RECEIVER);
                    }
                });
            } else {
                iv_receiver_select.setVisibility(View.INVISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
