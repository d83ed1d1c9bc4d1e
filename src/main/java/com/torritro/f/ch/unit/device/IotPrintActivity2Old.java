/*
 * Builds a print preview of stored probe readings for one device and, on request, packs the
 * preview into text for printing. onCreate reads the payload from the intent extras and wires the
 * views before filling them. A background thread then loads the reading list from preferences and
 * posts a message, and the handler builds the data table's column titles and adapter on the UI
 * thread. The print button reads the same shared dataList and probe list to build header text,
 * column headers and one semicolon-joined row per reading.
 */
package com.torritro.f.ch.unit.device;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.main.model.IotDataPrintOld;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.unit.device.adapter.PrintDataPageAdapterOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IotPrintActivity2Old extends BaseActivity {
    protected final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * Payload read from the intent extras; supplies sender, receiver, device name and type, and
     * the per-probe print entries.
     */
    private IotDataPrintOld iotDataPrintOld;
    private LinearLayout ll_sender, ll_receiver, ll_goodsName, ll_orderNum;
    private TextView tv_sender, tv_receiver, tv_goodsName, tv_orderNum;
    /**
     * Optional fields: an empty value hides its row on screen and leaves its line out of the print
     * description.
     */
    private String goodsName, orderNum;
    private TextView tv_device_name, tv_device_type, tv_device_guid, tv_logger_print_time;
    private ListView lv_data;
    private CommonAdapter<ProbeBeanPrint> commonAdapter;
    private AppCompatButton acb_print_next;
    /**
     * One entry per probe, in P1..Pn order; the summary list, the table headers and every printed
     * row take their probe numbering from this order, and setTabRow reads at most its first eight
     * entries.
     */
    private List<ProbeBeanPrint> probeBeanPrints = new ArrayList<>();
    private String deviceType;
    private String deviceGuid;
    private NavigationBar mNav;
    /**
     * Replaced by MyThread from preferences; the handler and the print button both read it
     * afterwards, so it stays the initial empty list until the load finishes.
     */
    private List<DeviceDataBean> dataList = new ArrayList<>();
    /**
     * Built from probeBeanPrints one-to-one; its size plus one for the time column sets the
     * table's column count.
     */
    private List<ProbeBean> probes = new ArrayList<>();

    //for new adapter
    private HorizontalScrollView mHorizontalScrollView;
    private ListView mListView;
    private LinearLayout mTitleLayout;
    private PrintDataPageAdapterOld mAdapter;
    /**
     * Handler created with the activity, so handleMessage runs on the UI thread; this is where
     * MyThread hands over the loaded list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mTitleLayout != null) {
                        mTitleLayout.removeAllViews();
                    }

                    mHorizontalScrollView.setVisibility(View.VISIBLE);

                    //添加列头
                    if (probes.size() > 4) {
                        // More than four probes: each column gets a fixed quarter of the screen
                        // width, so with six probes the seven columns span 175% of the width and
                        // the horizontal scroll view is needed.
                        for (int i = 0; i < probes.size() + 1; i++) {
                            View view = LayoutInflater.from(IotPrintActivity2Old.this).inflate(R.layout.data_print_item_title, null);
                            TextView tv = (TextView) view.findViewById(R.id.itemTitleTv);

                            // Column 0 is the recording-time title; columns 1..n are labelled
                            // P1..Pn to match the probe order.
                            if (i == 0) {
                                tv.setText(getResources().getString(R.string.datapage_recording_time));
                            } else {
                                tv.setText("P" + i);
                            }

                            mTitleLayout.addView(view, new LinearLayout.LayoutParams((int) ((Utils.displayWidth) * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                        }
                    } else {
                        // Four or fewer probes: columns share the screen evenly, e.g. three probes
                        // on a 1080-pixel display give four columns of 270 pixels each.
                        for (int i = 0; i < probes.size() + 1; i++) {
                            View view = LayoutInflater.from(IotPrintActivity2Old.this).inflate(R.layout.data_print_item_title, null);
                            TextView tv = (TextView) view.findViewById(R.id.itemTitleTv);

                            if (i == 0) {
                                tv.setText(getResources().getString(R.string.datapage_recording_time));
                            } else {
                                tv.setText("P" + i);
                            }

                            mTitleLayout.addView(view, new LinearLayout.LayoutParams((Utils.displayWidth) / (probes.size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        }
                    }

                    //ListView
                    mAdapter = new PrintDataPageAdapterOld(mContext, dataList, probes.size() + 1, probes);
                    // The row adapter gets the same column count and probe list as the titles
                    // above, so cells line up with their headers.
                    mListView.setAdapter(mAdapter);
                    break;
            }
            // Placed outside the switch, so any message ends the loading indicator started in
            // initData.
            removeLoad();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without the "iotDataPrint" extra none of the fields below are set and only a log line is
        // written.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_print_new_2);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("iotDataPrint")) {
            deviceType = bundle.getString("deviceType");
            deviceGuid = bundle.getString("deviceGuid");
            iotDataPrintOld = (IotDataPrintOld) bundle.get("iotDataPrint");
            goodsName = bundle.getString("goodsName");
            orderNum = bundle.getString("orderNum");

            // ProbeBean copies are built here so the table adapter gets probe objects, while the
            // print entries themselves stay in probeBeanPrints for the summary list and print
            // rows.
            probeBeanPrints = iotDataPrintOld.getProbeBeanPrints();

            for (ProbeBeanPrint probeBeanPrint : probeBeanPrints) {
                ProbeBean probeTemp = new ProbeBean(probeBeanPrint);
                probes.add(probeTemp);
            }
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        // initView must run first because initData writes into the views it looks up.
        initView();
        initData();
    }

    /**
     * Fills the header fields, builds the per-probe summary list, then starts the background load
     * of readings.
     */
    private void initData() {
        if (TextUtils.isEmpty(iotDataPrintOld.getSender()))
            ll_sender.setVisibility(View.GONE);
        else {
            ll_sender.setVisibility(View.VISIBLE);
            tv_sender.setText(iotDataPrintOld.getSender());
        }
        if (TextUtils.isEmpty(iotDataPrintOld.getRecever()))
            ll_receiver.setVisibility(View.GONE);
        else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText(iotDataPrintOld.getRecever());
        }
        if (TextUtils.isEmpty(goodsName))
            ll_goodsName.setVisibility(View.GONE);
        else {
            ll_goodsName.setVisibility(View.VISIBLE);
            tv_goodsName.setText(goodsName);
        }
        if (TextUtils.isEmpty(orderNum))
            ll_orderNum.setVisibility(View.GONE);
        else {
            ll_orderNum.setVisibility(View.VISIBLE);
            tv_orderNum.setText(orderNum);
        }

        tv_device_name.setText(iotDataPrintOld.getDeviceName());
        tv_device_type.setText(iotDataPrintOld.getDeviceType());
        tv_device_guid.setText(deviceGuid);
        // The print time is the moment the preview opens, not when the print button is pressed.
        tv_logger_print_time.setText(DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"));

        // Summary adapter over probeBeanPrints: one row per probe showing its name, allowed range
        // and recorded extremes.
        commonAdapter = new CommonAdapter<ProbeBeanPrint>(this, R.layout.item_iot_probe_summary, probeBeanPrints) {
            @Override
            public void convert(ViewHolder holder, ProbeBeanPrint probeBeanPrint) {
                String name = probeBeanPrint.getType();
                // holder.getPosition() is zero-based, so the first row reads e.g. "P1(type)".
                holder.setText(R.id.tv_probe_name, "P" + (holder.getPosition() + 1) + "(" + name + ")");
                holder.setText(R.id.tv_probe_limit, probeBeanPrint.getLowerLimit() + "~" + probeBeanPrint.getUpperLimit());
                // A missing max or min shows "---" instead of an empty cell.
                holder.setText(R.id.tv_probe_max, TextUtils.isEmpty(probeBeanPrint.getMaxValue()) ? "---" : probeBeanPrint.getMaxValue());
                holder.setText(R.id.tv_probe_min, TextUtils.isEmpty(probeBeanPrint.getMinValue()) ? "---" : probeBeanPrint.getMinValue());
            }
        };
        lv_data.setAdapter(commonAdapter);

        // The loader shown here is dismissed by the handler once MyThread posts its message.
        addLoad();
        new MyThread().start();
    }

    /**
     * Looks up every view and sets the two click handlers; it must finish before initData fills
     * the views.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_print_preview));
        mNav.setBtnRight(R.mipmap.ic_tip);
        //提示
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                final View textEntryView = inflater.inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure = (TextView) textEntryView.findViewById(R.id.txtSure);
                // Help dialog built from a custom layout; its confirm text only dismisses it.
                final AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setView(textEntryView)
                        .show();
                dialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        ll_sender = (LinearLayout) findViewById(R.id.ll_sender);
        ll_receiver = (LinearLayout) findViewById(R.id.ll_receiver);
        ll_goodsName = (LinearLayout) findViewById(R.id.ll_goodsName);
        ll_orderNum = (LinearLayout) findViewById(R.id.ll_orderNum);
        tv_sender = (TextView) findViewById(R.id.tv_sender);
        tv_receiver = (TextView) findViewById(R.id.tv_receiver);
        tv_goodsName = (TextView) findViewById(R.id.tv_goodsName);
        tv_orderNum = (TextView) findViewById(R.id.tv_orderNum);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);
        tv_logger_print_time = (TextView) findViewById(R.id.tv_logger_print_time);
        lv_data = (ListView) findViewById(R.id.lv_data);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.mHorizontalScrollView);
        mListView = (ListView) findViewById(R.id.mListView);
        mTitleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        //打印下一步
        acb_print_next = (AppCompatButton) findViewById(R.id.acb_print_next);
        // Builds the print content from what is currently shown and passes it, with
        // BTDeviceListActivity, to IntentUtil.startActivity.
        acb_print_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder subDesc = new StringBuilder();
                // Same emptiness checks as initData, so a line is added only for a row that is
                // visible.
                if (!TextUtils.isEmpty(iotDataPrintOld.getSender()))
                    subDesc.append(getString(R.string.tv_shipper) + tv_sender.getText().toString() + "\n");
                if (!TextUtils.isEmpty(iotDataPrintOld.getRecever()))
                    subDesc.append(getString(R.string.tv_receiver) + tv_receiver.getText().toString() + "\n");
                if (!TextUtils.isEmpty(goodsName))
                    subDesc.append(getString(R.string.goods_name_2) + tv_goodsName.getText().toString() + "\n");
                if (!TextUtils.isEmpty(orderNum))
                    subDesc.append(getString(R.string.order_number_2) + tv_orderNum.getText().toString() + "\n");
                subDesc.append(getString(R.string.device_name) + tv_device_name.getText().toString() + "\n")
                        .append(getString(R.string.device_type) + tv_device_type.getText().toString() + "\n")
                        .append(getString(R.string.device_guid) + tv_device_guid.getText().toString());

                //打印时间
                StringBuilder sbPrintDate = new StringBuilder();
                sbPrintDate.append(getString(R.string.print_time) + tv_logger_print_time.getText().toString());
                //打印数据
                List<String> tabHeaders = new ArrayList<>();
                List<String> tabRows = new ArrayList<>();
                // Header count is one time column plus one per probe, matching the cell count of
                // each row from setTabRow.
                tabHeaders.add(getString(R.string.logger_export_logging_time));
                for (int i = 0; i < probeBeanPrints.size(); i++) {
                    tabHeaders.add("P" + (i + 1));
                }

                // Uses whatever dataList holds at click time; rows appear only once the background
                // load has replaced the list.
                for (DeviceDataBean bean : dataList) {
                    tabRows.add(setTabRow(bean));
                }

                // Keys under which the print parts travel; "type" marks the content as coming from
                // this IoT preview.
                Map<String, Object> map = new HashMap<>();
                map.put("subDesc", subDesc);
                map.put("probeList", probeBeanPrints);
                map.put("printTime", sbPrintDate);
                map.put("tabHeaders", tabHeaders);
                map.put("tabRows", tabRows);
                map.put("type", "iot");
                IntentUtil.startActivity(mContext, BTDeviceListActivity.class, map);
            }
        });
    }

    /**
     * Builds one printed row: the time as "MM-dd HH:mm", then for each configured probe up to
     * eight a ";" and its value plus a range arrow, e.g. "03-05 14:30;5.2;9.5↑".
     */
    private String setTabRow(DeviceDataBean bean) {
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtils.formatDate1(bean.getCreateTime().time, "MM-dd HH:mm"));
        // Stays "--" only if no probe is configured; each probe block below overwrites it before
        // use.
        String probeData = "--";
        if (probeBeanPrints.size() > 0) {
            // Probe states 0 and 5 both print the closed text; otherwise an empty reading prints
            // the error text, except that for probes 1 and 2 on one specific device type it prints
            // "--".
            if (bean.getProbe1State() == 0 || bean.getProbe1State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe1()) ? (deviceType.equals("RCW-310V2.0") ? "--" : getString(R.string.probe_error)) : bean.getProbe1();

            // Limits come from the print entry at the same index, so column k is checked against
            // probe k's own range.
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(0).getUpperLimit(), probeBeanPrints.get(0).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 1) {
            if (bean.getProbe2State() == 0 || bean.getProbe2State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe2()) ? (deviceType.equals("RCW-310V2.0") ? "--" : getString(R.string.probe_error)) : bean.getProbe2();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(1).getUpperLimit(), probeBeanPrints.get(1).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        // Probes 3 to 8 have no device-type exception: an empty reading always prints the error
        // text.
        if (probeBeanPrints.size() > 2) {
            if (bean.getProbe3State() == 0 || bean.getProbe3State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe3()) ? getString(R.string.probe_error) : bean.getProbe3();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(2).getUpperLimit(), probeBeanPrints.get(2).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 3) {
            if (bean.getProbe4State() == 0 || bean.getProbe4State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe4()) ? getString(R.string.probe_error) : bean.getProbe4();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(3).getUpperLimit(), probeBeanPrints.get(3).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 4) {
            if (bean.getProbe5State() == 0 || bean.getProbe5State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe5()) ? getString(R.string.probe_error) : bean.getProbe5();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(4).getUpperLimit(), probeBeanPrints.get(4).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 5) {
            if (bean.getProbe6State() == 0 || bean.getProbe6State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe6()) ? getString(R.string.probe_error) : bean.getProbe6();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(5).getUpperLimit(), probeBeanPrints.get(5).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 6) {
            if (bean.getProbe7State() == 0 || bean.getProbe7State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe7()) ? getString(R.string.probe_error) : bean.getProbe7();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(6).getUpperLimit(), probeBeanPrints.get(6).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        if (probeBeanPrints.size() > 7) {
            if (bean.getProbe8State() == 0 || bean.getProbe8State() == 5)
                probeData = getString(R.string.probe_closed);
            else
                probeData = TextUtils.isEmpty(bean.getProbe8()) ? getString(R.string.probe_error) : bean.getProbe8();
            String rangeSymbol = getRangeSymbol(probeBeanPrints.get(7).getUpperLimit(), probeBeanPrints.get(7).getLowerLimit(), probeData);
            sb.append(";").append(probeData).append(rangeSymbol);
        }
        // A bean with more than eight configured probes still yields only eight value columns.
        return sb.toString();
    }

    /**
     * Returns "↑" when the value is above the upper limit, "↓" when below the lower limit, else
     * "". Example: limits 2 and 8 with value "9.5" give "↑", value "2" gives "".
     */
    private String getRangeSymbol(String maxValue, String minValue, String dataValue) {
        String symbol = "";
        // Any empty input yields no arrow without trying to parse.
        if (!TextUtils.isEmpty(maxValue) && !TextUtils.isEmpty(minValue) && !TextUtils.isEmpty(dataValue)) {
            try {
                float max = Float.parseFloat(maxValue);
                float min = Float.parseFloat(minValue);
                float data = Float.parseFloat(dataValue);
                // Bounds are exclusive: a value equal to either limit counts as in range.
                if (data > max)
                    symbol = "↑";
                else if (data < min)
                    symbol = "↓";
            } catch (NumberFormatException e) {
                // Non-numeric text, such as the closed or error strings, lands here and leaves the
                // symbol empty.
                e.printStackTrace();
            }
        }
        return symbol;
    }

    /**
     * Reads the reading list off the UI thread and signals the handler with message 1 when done.
     */
    public class MyThread extends Thread {
        @Override// 子线程内容
        public void run() {
            //从偏好设置中读取数据列表
            String jsonData = PreferenceUtils.getPrefString(mContext, "iot_print_dataList", "");
            Gson gson = new Gson();
            // Gson turns the stored JSON array into DeviceDataBean objects and this assignment
            // replaces the shared list.
            dataList = gson.fromJson(jsonData, new TypeToken<List<DeviceDataBean>>() {
            }.getType());

            // Posts to the UI-thread handler, which builds the table from the new dataList and
            // removes the loader.
            mHandler.sendEmptyMessage(1);
        }
    }

}
