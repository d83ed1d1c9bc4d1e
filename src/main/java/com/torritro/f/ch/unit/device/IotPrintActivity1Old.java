/*
 * Lets the user filter a logger's stored readings for printing, preview them in a table, and pass
 * the chosen rows on to a second print screen. onCreate decodes the readings and the probe list
 * from a JSON preference. Background threads then scan every row, widening each probe's min and
 * max in probePrints and keeping rows by the interval or alarm rule. Each thread posts its list to
 * mHandler on the main thread, which replaces dataList and rebuilds the column headers and list
 * adapter. For a preview, the handler also saves new sender and receiver names and opens
 * IotPrintActivity2Old; those database records decide which pick icons onResume shows.
 */
package com.torritro.f.ch.unit.device;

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
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.DeviceDataList;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.activity.ReceiverActivity;
import com.torritro.f.ch.bleLogger.main.activity.SenderActivity;
import com.torritro.f.ch.bleLogger.main.model.IotDataPrintOld;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.unit.device.adapter.PrintDataPageAdapterOld;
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
 * Needs a DeviceBean under the "device" extra and a JSON DeviceDataList stored under
 * preference_print_data before it starts; onCreate reads both.
 */
public class IotPrintActivity1Old extends BaseActivity {

    protected final String LOG_TAG = this.getClass().getSimpleName();
    /**
     * Request codes passed to startActivityForResult in onResume and matched in onActivityResult
     * to tell which picker answered.
     */
    private static final int REQUEST_SELECT_SENDER = 1;
    private static final int REQUEST_SELECT_RECEIVER = 2;
    private NavigationBar mNav;
    /**
     * Probe descriptions from the decoded DeviceDataList. Its size sets how many probe columns are
     * drawn and how many probe states and values are read per row; getDataStatus and setProbeData
     * match only sizes 1 to 8.
     */
    private List<ProbeBean> probes;
    /**
     * All readings decoded in onCreate and reversed in place there. The filter threads read it by
     * index, so this order decides which rows the interval keeps.
     */
    private List<DeviceDataBean> rows;
    private EditText et_sender;
    private EditText et_receiver;
    private EditText et_goodsName;
    private EditText et_orderNum;
    private ImageView iv_sender_select;
    private ImageView iv_receiver_select;
    private TextView tv_device_name;
    private TextView tv_device_type;
    private TextView tv_device_guid;
    private TextView tv_interval;
    private DeviceBean device;
    /**
     * Interval choices for the picker, replaced in initData with the resource array. The picker
     * listener set in initView reads this field only when tapped, so it sees the array even though
     * initData runs later.
     */
    private List<CharSequence> printIntervalList = new ArrayList<>();
    private BaseDao<Sender, Integer> senderDao;
    private BaseDao<Receiver, Integer> receiverDao;
    /**
     * One min and max accumulator per probe, in the same order as probes, so index k here belongs
     * to probe k+1.
     */
    private List<ProbeBeanPrint> probePrints;
    /**
     * The most recent filtered rows. mHandler replaces it with each thread's list, and this is the
     * list that gets shown, counted and serialized for printing.
     */
    private List<DeviceDataBean> dataList;
    private AppCompatButton acb_search;
    private AppCompatButton acb_preview;
    private RadioButton rb_interval;
    private RadioButton rb_alarm;
    private TextView tv_data_count;

    /*点击查询小票显示数据的控件*/
    private HorizontalScrollView mHorizontalScrollView;
    private ListView mListView;
    private LinearLayout mTitleLayout;

    /**
     * Rebuilt on every result message, with the column count set to the probe count plus one for
     * the time column.
     */
    private PrintDataPageAdapterOld mAdapter;
    private TextView tv_data_empty;
    /**
     * Filters rows off the main thread for the on-screen table and posts them with message code 1.
     * The interval text and radio states are read when the thread runs, not when the button is
     * tapped.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            int interval = NumberUtil.toInt(tv_interval.getText().toString(), 1);
            // A zero interval would make i % interval throw ArithmeticException, so it is treated
            // as 1, which keeps every row.
            if (interval == 0) {
                interval = 1;
            }

            List<DeviceDataBean> dataList = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                DeviceDataBean bean = rows.get(i);
                // Min and max are widened for every row, kept or not, so the printed range covers
                // the whole recording. Because the bounds only widen and rows never changes, a
                // repeated run leaves them the same.
                setProbeData(bean);
                // Interval mode keeps indices 0, interval, 2*interval and so on. With interval 5
                // and 12 rows, rows 0, 5 and 10 are kept.
                if (rb_interval.isChecked()) {
                    if (i % interval == 0) {
                        dataList.add(bean);
                    }
                } else if (rb_alarm.isChecked()) {
                    if (getDataStatus(bean)) {
                        dataList.add(bean);
                    } else {
                        if (i % interval == 0) {
                            dataList.add(bean);
                        }
                    }
                }
            }
            // The list travels to the main thread as the message object; the handler, not this
            // thread, replaces dataList and touches views.
            mHandler.obtainMessage(1, dataList).sendToTarget();

        }
    }
    /**
     * Same filter as MyThread, but it posts message code 3. After showing the table, the handler
     * then saves new names and opens the print screen.
     */
    public class MyThread2 extends Thread {
        @Override
        public void run() {
            int interval = NumberUtil.toInt(tv_interval.getText().toString(), 1);
            if (interval == 0) {
                interval = 1;
            }

            List<DeviceDataBean> dataList = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                DeviceDataBean bean = rows.get(i);
                setProbeData(bean);
                if (rb_interval.isChecked()) {
                    if (i % interval == 0) {
                        dataList.add(bean);
                    }
                } else if (rb_alarm.isChecked()) {
                    if (getDataStatus(bean)) {
                        dataList.add(bean);
                    } else {
                        if (i % interval == 0) {
                            dataList.add(bean);
                        }
                    }
                }
            }
            mHandler.obtainMessage(3, dataList).sendToTarget();

        }
    }
    /**
     * Created with no Looper argument while the activity is being constructed, so it is bound to
     * the main thread and every branch below may update views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A message without an object keeps the previous dataList, so code 2 leaves the
            // current rows in place.
            if (msg.obj != null) {
                dataList = (List<DeviceDataBean>) msg.obj;
            }
            switch (msg.what) {
                // Code 1 only refreshes the count, the header row and the table.
                case 1:
                    updateDataCountView(dataList.size());
                    if (dataList.size() > 0) {
                        if (mTitleLayout != null) {
                            // Headers are cleared first because each run adds a full new set of
                            // title views.
                            mTitleLayout.removeAllViews();
                        }
                        mHorizontalScrollView.setVisibility(LinearLayout.VISIBLE);
                        tv_data_empty.setVisibility(TextView.GONE);
                        // With more than four probes, each column takes a quarter of the display
                        // width, so the table is wider than the screen and scrolls; 6 probes give
                        // 7 columns, 1.75 screens wide. Otherwise the columns share the width
                        // evenly; 3 probes give 4 columns of a quarter each.
                        if (probes.size() > 4) {
                            for (int i = 0; i < probes.size() + 1; i++) {
                                View titleView = LayoutInflater.from(IotPrintActivity1Old.this).inflate(R.layout.data_print_item_title, null);
                                TextView itemTitleTv = (TextView) titleView.findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    // Probe columns are titled P1, P2 and so on, after the time
                                    // column at index 0.
                                    itemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        } else {
                            for (int i = 0; i < probes.size() + 1; i++) {
                                View titleView = LayoutInflater.from(IotPrintActivity1Old.this).inflate(R.layout.data_print_item_title, null);
                                TextView itemTitleTv = (TextView) titleView.findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    itemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(titleView, new LinearLayout.LayoutParams(Utils.displayWidth / (probes.size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }
                        // The adapter gets the full column count and the probe list so its rows
                        // line up with the headers built above.
                        mAdapter = new PrintDataPageAdapterOld(mContext, dataList, probes.size() + 1, probes);
                        mListView.setAdapter(mAdapter);
                    } else {
                        // An empty result hides the table and shows the empty-state text instead.
                        mHorizontalScrollView.setVisibility(LinearLayout.GONE);
                        tv_data_empty.setVisibility(TextView.VISIBLE);
                    }
                    break;

                case 2:
                    // Code 2 only shows the time-limit message.
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    break;
                // Code 3 redraws the table exactly as code 1 does, then continues toward printing.
                case 3:
                    updateDataCountView(dataList.size());
                    if (dataList.size() > 0) {
                        if (mTitleLayout != null) {
                            mTitleLayout.removeAllViews();
                        }
                        mHorizontalScrollView.setVisibility(LinearLayout.VISIBLE);
                        tv_data_empty.setVisibility(TextView.GONE);
                        if (probes.size() > 4) {
                            for (int i = 0; i < probes.size() + 1; i++) {
                                View titleView = LayoutInflater.from(IotPrintActivity1Old.this).inflate(R.layout.data_print_item_title, null);
                                TextView itemTitleTv = (TextView) titleView.findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    itemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(titleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        } else {
                            for (int i = 0; i < probes.size() + 1; i++) {
                                View titleView = LayoutInflater.from(IotPrintActivity1Old.this).inflate(R.layout.data_print_item_title, null);
                                TextView itemTitleTv = (TextView) titleView.findViewById(R.id.itemTitleTv);
                                if (i == 0) {
                                    itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                                } else {
                                    itemTitleTv.setText("P" + i);
                                }
                                mTitleLayout.addView(titleView, new LinearLayout.LayoutParams(Utils.displayWidth / (probes.size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }
                        mAdapter = new PrintDataPageAdapterOld(mContext, dataList, probes.size() + 1, probes);
                        mListView.setAdapter(mAdapter);
                    } else {
                        mHorizontalScrollView.setVisibility(LinearLayout.GONE);
                        tv_data_empty.setVisibility(TextView.VISIBLE);
                    }
                    // This branch calls removeLoad itself because its return skips the call after
                    // the switch. Nothing is saved and the next screen is not opened.
                    if (dataList == null || dataList.size() == 0) {
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                        removeLoad();
                        return;
                    }

                    String sender = et_sender.getText().toString();
                    String receiver = et_receiver.getText().toString();
                    try {
                        // A typed name is saved only when no record with that name exists, so
                        // repeated names are not stored twice. These records make the pick icons
                        // appear in onResume.
                        if (!TextUtils.isEmpty(sender)) {
                            List<Sender> list = new ArrayList<>();
                            list = senderDao.query("name", sender);
                            if (list == null || list.size() < 1) {
                                Sender sender0 = new Sender(sender);

                                senderDao.save(sender0);
                            }
                        }
                        if (!TextUtils.isEmpty(receiver)) {
                            List<Receiver> list2 = new ArrayList<>();
                            list2 = receiverDao.query("name", receiver);
                            if (list2 == null || list2.size() < 1) {
                                Receiver receiver0 = new Receiver(receiver);
                                receiverDao.save(receiver0);
                            }
                        }

                        // The device name and type for the print object come from the labels
                        // filled in initData; the type and guid in the map come from the
                        // DeviceBean itself.
                        String deviceName = tv_device_name.getText().toString();
                        String deviceType = tv_device_type.getText().toString();
                        String goodsName = et_goodsName.getText().toString();
                        String orderNum = et_orderNum.getText().toString();

                        // probePrints carries the min and max that setProbeData gathered over all
                        // rows, not only over the rows kept.
                        IotDataPrintOld iot = new IotDataPrintOld(sender, receiver, deviceName, deviceType, probePrints);

                        Map<String, Object> dataKeyValue = new HashMap<>();
                        dataKeyValue.put("iotDataPrint", iot);
                        dataKeyValue.put("deviceType", device.getType());
                        dataKeyValue.put("deviceGuid", device.getGuid());
                        dataKeyValue.put("goodsName", goodsName);
                        dataKeyValue.put("orderNum", orderNum);
                        Gson gson = new Gson();
                        // The filtered rows reach the next screen as JSON in preferences under
                        // iot_print_dataList, separately from the intent map.
                        String JSONString = gson.toJson(dataList);
                        PreferenceUtils.setPrefString(mContext, "iot_print_dataList", JSONString);
                        IntentUtil.startActivity(mContext, IotPrintActivity2Old.class, dataKeyValue);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // Reached after codes 1 and 2 and at the normal end of code 3; it clears the loading
            // state set by addLoad.
            removeLoad();
        }

    };

    /**
     * Reports whether any probe in the row is in alarm, counted as state 3 or 7. The switch has no
     * breaks, so it starts at the case for the probe count and runs down through probe 1. A count
     * of 0 or above 8 matches no case and returns false. With 3 probes and probe 2 in state 7,
     * case 3 checks probe 3, case 2 sets the flag, and case 1 still runs.
     */
    private boolean getDataStatus(DeviceDataBean bean) {
        boolean arlarm = false;
        switch (probes.size()) {
            case 8:
                if (bean.getProbe8State() == 3 || bean.getProbe8State() == 7) {
                    arlarm = true;
                }
            case 7:
                if (bean.getProbe7State() == 3 || bean.getProbe7State() == 7) {
                    arlarm = true;
                }
            case 6:
                if (bean.getProbe6State() == 3 || bean.getProbe6State() == 7) {
                    arlarm = true;
                }
            case 5:
                if (bean.getProbe5State() == 3 || bean.getProbe5State() == 7) {
                    arlarm = true;
                }
            case 4:
                if (bean.getProbe4State() == 3 || bean.getProbe4State() == 7) {
                    arlarm = true;
                }
            case 3:
                if (bean.getProbe3State() == 3 || bean.getProbe3State() == 7) {
                    arlarm = true;
                }
            case 2:
                if (bean.getProbe2State() == 3 || bean.getProbe2State() == 7) {
                    arlarm = true;
                }
            case 1:
                if (bean.getProbe1State() == 3 || bean.getProbe1State() == 7) {
                    arlarm = true;
                }
        }
        return arlarm;
    }

    /**
     * Runs after initView; loads the interval choices and fills the device labels. The count shown
     * here is every decoded row before filtering; filter results overwrite it later.
     */
    private void initData() {
        printIntervalList = Arrays.asList(getResources().getTextArray(R.array.logger_print_interval));
        String deviceName = device.getName();
        tv_device_name.setText(deviceName);
        String deviceType = device.getType();
        tv_device_type.setText(deviceType);
        String deviceGuid = device.getGuid();
        tv_device_guid.setText(deviceGuid);

        updateDataCountView(rows.size());
    }

    /**
     * Binds views and listeners. It also schedules a first MyThread run 200 ms later, so the table
     * fills without a tap.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_logger_ble_print));
        mNav.setBtnRight(R.mipmap.ic_tip);
        // The right navigation button opens a tip dialog that its confirm text closes;
        // setCancelable also lets the back key close it.
        mNav.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(mContext);
                View popup_tip = li.inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure = (TextView) popup_tip.findViewById(R.id.txtSure);

                final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(popup_tip).show();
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
        et_goodsName = (EditText) findViewById(R.id.et_goodsName);
        et_orderNum = (EditText) findViewById(R.id.et_orderNum);
        iv_sender_select = (ImageView) findViewById(R.id.iv_sender_select);
        iv_receiver_select = (ImageView) findViewById(R.id.iv_receiver_select);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);
        tv_interval = (TextView) findViewById(R.id.tv_interval);
        tv_data_count = (TextView) findViewById(R.id.tv_data_count);

        rb_interval = (RadioButton) findViewById(R.id.rb_interval);
        // The two radio buttons are kept exclusive here: checking one unchecks the other. This
        // listener reads rb_alarm only when it fires, which is after that field is assigned below.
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

        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.mHorizontalScrollView);
        mListView = (ListView) findViewById(R.id.mListView);
        mTitleLayout = (LinearLayout) findViewById(R.id.titleLayout);

        tv_data_empty = (TextView) findViewById(R.id.tv_data_empty);

        acb_search = (AppCompatButton) findViewById(R.id.acb_search);
        // addLoad shows the loading state; mHandler removes it once the thread's message arrives.
        acb_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                new MyThread().start();
            }
        });
        acb_preview = (AppCompatButton) findViewById(R.id.acb_preview);
        acb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoad();
                new MyThread2().start();
            }
        });
        // Hands tv_interval and the interval choices to PickerUtils. The threads later read the
        // interval from the text of tv_interval.
        tv_interval.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(IotPrintActivity1Old.this, tv_interval, printIntervalList);
            }
        });

        // This first run is not preceded by addLoad, yet mHandler still calls removeLoad when its
        // message arrives.
        acb_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                new MyThread().start();
            }
        }, 200);
    }

    /**
     * Widens each probe's min and max in probePrints with this row's reading. It is synchronized
     * because MyThread and MyThread2 can run at the same time and both change the same
     * accumulators. Like getDataStatus, it falls through from the probe count down to probe 1.
     */
    private synchronized void setProbeData(DeviceDataBean bean) {
        switch (probes.size()) {
            case 8:
                String probe8 = bean.getProbe8();
                int probe8State = bean.getProbe8State();
                // A reading counts only when its text is non-empty and its state is not 0, 5 or
                // 255; other readings change neither bound.
                if (!TextUtils.isEmpty(probe8) && probe8State != 0 && probe8State != 5 && probe8State != 255) {
                    // An empty bound takes the first valid reading. Later readings are compared as
                    // floats but stored as their original text, so readings 3.5, -1.2 and 7.0
                    // leave max "7.0" and min "-1.2".
                    if (TextUtils.isEmpty(probePrints.get(7).getMaxValue())) {
                        probePrints.get(7).setMaxValue(probe8);
                    } else if (Float.parseFloat(probe8) > Float.parseFloat(probePrints.get(7).getMaxValue())) {
                        probePrints.get(7).setMaxValue(probe8);
                    }

                    if (TextUtils.isEmpty(probePrints.get(7).getMinValue())) {
                        probePrints.get(7).setMinValue(probe8);
                    } else if (Float.parseFloat(probe8) < Float.parseFloat(probePrints.get(7).getMinValue())) {
                        probePrints.get(7).setMinValue(probe8);
                    }

                }
            // Cases 7 down to 1 repeat the same rule, with probe n going to probePrints index n-1.
            case 7:
                String probe7 = bean.getProbe7();
                int probe7State = bean.getProbe7State();
                if (!TextUtils.isEmpty(probe7) && probe7State != 0 && probe7State != 5 && probe7State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(6).getMaxValue())) {
                        probePrints.get(6).setMaxValue(probe7);
                    } else if (Float.parseFloat(probe7) > Float.parseFloat(probePrints.get(6).getMaxValue())) {
                        probePrints.get(6).setMaxValue(probe7);
                    }

                    if (TextUtils.isEmpty(probePrints.get(6).getMinValue())) {
                        probePrints.get(6).setMinValue(probe7);
                    } else if (Float.parseFloat(probe7) < Float.parseFloat(probePrints.get(6).getMinValue())) {
                        probePrints.get(6).setMinValue(probe7);
                    }
                }
            case 6:
                String probe6 = bean.getProbe6();
                int probe6State = bean.getProbe6State();
                if (!TextUtils.isEmpty(probe6) && probe6State != 0 && probe6State != 5 && probe6State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(5).getMaxValue())) {
                        probePrints.get(5).setMaxValue(probe6);
                    } else if (Float.parseFloat(probe6) > Float.parseFloat(probePrints.get(5).getMaxValue())) {
                        probePrints.get(5).setMaxValue(probe6);
                    }

                    if (TextUtils.isEmpty(probePrints.get(5).getMinValue())) {
                        probePrints.get(5).setMinValue(probe6);
                    } else if (Float.parseFloat(probe6) < Float.parseFloat(probePrints.get(5).getMinValue())) {
                        probePrints.get(5).setMinValue(probe6);
                    }
                }
            case 5:
                String probe5 = bean.getProbe5();
                int probe5State = bean.getProbe5State();
                if (!TextUtils.isEmpty(probe5) && probe5State != 0 && probe5State != 5 && probe5State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(4).getMaxValue())) {
                        probePrints.get(4).setMaxValue(probe5);
                    } else if (Float.parseFloat(probe5) > Float.parseFloat(probePrints.get(4).getMaxValue())) {
                        probePrints.get(4).setMaxValue(probe5);
                    }

                    if (TextUtils.isEmpty(probePrints.get(4).getMinValue())) {
                        probePrints.get(4).setMinValue(probe5);
                    } else if (Float.parseFloat(probe5) < Float.parseFloat(probePrints.get(4).getMinValue())) {
                        probePrints.get(4).setMinValue(probe5);
                    }
                }
            case 4:
                String probe4 = bean.getProbe4();
                int probe4State = bean.getProbe4State();
                if (!TextUtils.isEmpty(probe4) && probe4State != 0 && probe4State != 5 && probe4State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(3).getMaxValue())) {
                        probePrints.get(3).setMaxValue(probe4);
                    } else if (Float.parseFloat(probe4) > Float.parseFloat(probePrints.get(3).getMaxValue())) {
                        probePrints.get(3).setMaxValue(probe4);
                    }

                    if (TextUtils.isEmpty(probePrints.get(3).getMinValue())) {
                        probePrints.get(3).setMinValue(probe4);
                    } else if (Float.parseFloat(probe4) < Float.parseFloat(probePrints.get(3).getMinValue())) {
                        probePrints.get(3).setMinValue(probe4);
                    }
                }
            case 3:
                String probe3 = bean.getProbe3();
                int probe3State = bean.getProbe3State();
                if (!TextUtils.isEmpty(probe3) && probe3State != 0 && probe3State != 5 && probe3State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(2).getMaxValue())) {
                        probePrints.get(2).setMaxValue(probe3);
                    } else if (Float.parseFloat(probe3) > Float.parseFloat(probePrints.get(2).getMaxValue())) {
                        probePrints.get(2).setMaxValue(probe3);
                    }

                    if (TextUtils.isEmpty(probePrints.get(2).getMinValue())) {
                        probePrints.get(2).setMinValue(probe3);
                    } else if (Float.parseFloat(probe3) < Float.parseFloat(probePrints.get(2).getMinValue())) {
                        probePrints.get(2).setMinValue(probe3);
                    }
                }
            case 2:
                String probe2 = bean.getProbe2();
                int probe2State = bean.getProbe2State();
                if (!TextUtils.isEmpty(probe2) && probe2State != 0 && probe2State != 5 && probe2State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(1).getMaxValue())) {
                        probePrints.get(1).setMaxValue(probe2);
                    } else if (Float.parseFloat(probe2) > Float.parseFloat(probePrints.get(1).getMaxValue())) {
                        probePrints.get(1).setMaxValue(probe2);
                    }

                    if (TextUtils.isEmpty(probePrints.get(1).getMinValue())) {
                        probePrints.get(1).setMinValue(probe2);
                    } else if (Float.parseFloat(probe2) < Float.parseFloat(probePrints.get(1).getMinValue())) {
                        probePrints.get(1).setMinValue(probe2);
                    }
                }
            case 1:
                String probe1 = bean.getProbe1();
                int probe1State = bean.getProbe1State();
                if (!TextUtils.isEmpty(probe1) && probe1State != 0 && probe1State != 5 && probe1State != 255) {
                    if (TextUtils.isEmpty(probePrints.get(0).getMaxValue())) {
                        probePrints.get(0).setMaxValue(probe1);
                    } else if (Float.parseFloat(probe1) > Float.parseFloat(probePrints.get(0).getMaxValue())) {
                        probePrints.get(0).setMaxValue(probe1);
                    }

                    if (TextUtils.isEmpty(probePrints.get(0).getMinValue())) {
                        probePrints.get(0).setMinValue(probe1);
                    } else if (Float.parseFloat(probe1) < Float.parseFloat(probePrints.get(0).getMinValue())) {
                        probePrints.get(0).setMinValue(probe1);
                    }
                }
        }
    }

    /**
     * Fills the sender or receiver field with the name from the Serializable "result" extra
     * returned by the picker that onResume starts. Without that extra, the field keeps its text; a
     * cancelled pick is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SENDER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    Sender result = (Sender) bundle.getSerializable("result");
                    et_sender.setText(result.getName());
                }
            } else if (requestCode == REQUEST_SELECT_RECEIVER) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    Receiver result = (Receiver) bundle.getSerializable("result");
                    et_receiver.setText(result.getName());
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Creates the accumulators, DAOs and an empty dataList before initView, because the delayed
     * first filter and the handler use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_print_new_1);
        probePrints = new ArrayList<>();
        senderDao = new BaseDaoImpl<Sender, Integer>(this, Sender.class);
        receiverDao = new BaseDaoImpl<Receiver, Integer>(this, Receiver.class);
        dataList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("device")) {
            device = (DeviceBean) extras.get("device");
            String preference_print_data = PreferenceUtils.getPrefString(this, "preference_print_data", "");
            Gson gson = new Gson();
            DeviceDataList ds = gson.fromJson(preference_print_data, DeviceDataList.class);
            rows = ds.getRows();
            // Reverses the rows in place before any filter runs. Index 0, which interval mode
            // always keeps, is therefore the last row in the stored order.
            Collections.reverse(rows);
            probes = ds.getProbes();
            // One ProbeBeanPrint per probe, in order, which keeps probePrints indexed like probes.
            for (ProbeBean bean : probes) {
                probePrints.add(new ProbeBeanPrint(bean));
            }
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }

        initView();
        initData();
    }

    /**
     * Runs on every return to this screen, so names saved during a preview make the pick icons
     * appear. INVISIBLE rather than GONE keeps the icon's space in the layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            List<Sender> result = new ArrayList<>();
            result = senderDao.queryAll();
            if (result != null && result.size() > 0) {
                iv_sender_select.setVisibility(ImageView.VISIBLE);
                iv_sender_select.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IotPrintActivity1Old.this, SenderActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_SENDER);
                    }
                });
            } else {
                iv_sender_select.setVisibility(ImageView.INVISIBLE);
            }

            List<Receiver> result2 = new ArrayList<>();
            result2 = receiverDao.queryAll();
            if (result2 != null && result2.size() > 0) {
                iv_receiver_select.setVisibility(ImageView.VISIBLE);
                iv_receiver_select.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IotPrintActivity1Old.this, ReceiverActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_RECEIVER);
                    }
                });
            } else {
                iv_receiver_select.setVisibility(ImageView.INVISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a row count with a tip icon on its left. Counts above 4500 turn red; 4500 and below
     * stay black.
     */
    private void updateDataCountView(int size) {
    	tv_data_count.setText(String.format(getString(R.string.logger_print_data_count), size));
    	if (size > 4500) {
    		tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.red));
    	} else {
    		tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.black));
    	}

        Drawable success = getResources().getDrawable(R.mipmap.ic_wallet_tip);
        tv_data_count.setCompoundDrawablesWithIntrinsicBounds(success, null, null, null);
    }
}
