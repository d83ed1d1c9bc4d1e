/*
 * Shows a print preview of an IoT device's recorded data and passes the formatted content to a
 * Bluetooth device list screen for printing. onCreate reads waybill fields, device details and the
 * probe list from the intent extras. initView binds views and click handlers, and initData fills
 * the header, shows the probe summary and starts a worker thread that parses the cached data list
 * from preferences. The worker posts message 1 to mHandler, which builds the column titles and the
 * data table on the UI thread and clears the loading indicator. The print button turns the
 * displayed texts and dataList into a parameter map for the next screen.
 */
package com.torritro.f.ch.iot.device.activity;

import android.annotation.SuppressLint;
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
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.iot.device.adapter.PrintDeviceDataAdapter;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.unit.device.BTDeviceListActivity;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物联网设备数据打印页
 */
@SuppressLint("ClickableViewAccessibility")
public class IotPrintActivity2 extends BaseActivity {
    protected final String LOG_TAG = getClass().getSimpleName();

    private NavigationBar mNav;
    private AppCompatButton acb_print_next;

    private String deviceName;
    private String deviceType;
    private String deviceGuid;

    private TextView tv_device_name;
    private TextView tv_deviceType_title;
    private TextView tv_device_type;
    private TextView tv_device_guid;
    private TextView tv_logger_print_time;
    private CommonAdapter<ProbeBeanPrint> commonAdapter;
    private ListView lv_data;
    private String sender;
    private String receiver;
    private String goodsName;
    private String orderNum;
    private LinearLayout ll_sender;
    private LinearLayout ll_receiver;
    private LinearLayout ll_goodsName;
    private LinearLayout ll_orderNum;
    private TextView tv_sender;
    private TextView tv_receiver;
    private TextView tv_goodsName;
    private TextView tv_orderNum;
    /**
     * When true, the sender, receiver, goods name and order number rows are shown and printed even
     * if their values are empty.
     */
    private boolean waybillFlag;

    private PrintDeviceDataAdapter mAdapter;
    /**
     * Replaced as a whole by MyThread with the list parsed from preferences; the handler and the
     * print button read it after that.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Replaced in onCreate by the "probeList" extra; its size sets the number of table columns,
     * one per probe plus the time column.
     */
    private List<ProbeBeanPrint> probeList = new ArrayList<>();
    private ListView mListView;

    // 顶端固定的标题栏
    private LinearLayout mTitleLayout;
    // 左右滚动的
    private HorizontalScrollView mHorizontalScrollView;

    /**
     * Built while the activity is constructed, so it uses that thread's looper, and messages sent
     * from MyThread are handled where views may be touched. Message 1 means dataList has been
     * loaded.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("InflateParams")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mTitleLayout != null) {
                        // Clearing first keeps titles from piling up if message 1 is handled more
                        // than once.
                        mTitleLayout.removeAllViews();
                    }
                    mHorizontalScrollView.setVisibility(View.VISIBLE);

                    // With more than four probes, each of the size + 1 columns gets a fixed
                    // quarter of the display width, so 6 probes give 7 titles spanning 1.75 screen
                    // widths and the horizontal scroll view lets the user pan. Otherwise the width
                    // is split evenly: 3 probes on a 1080-pixel display give 1080 / 4 = 270 pixels
                    // per column, using integer division.
                    if (probeList.size() > 4){
                        for (int i = 0; i < probeList.size() + 1; i++) {
                            View itemView = LayoutInflater.from(IotPrintActivity2.this).inflate(R.layout.data_print_item_title, null);
                            TextView itemTitleTv = itemView.findViewById(R.id.itemTitleTv);
                            // Column 0 holds the recording time; columns 1 to n are labelled P1 to
                            // Pn to match the probe summary numbering.
                            if (i == 0){
                                itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                            }else{
                                itemTitleTv.setText("P" + i);
                            }
                            mTitleLayout.addView(itemView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        }
                    }else{
                        for (int i = 0; i < probeList.size() + 1; i++) {
                            View itemView = LayoutInflater.from(IotPrintActivity2.this).inflate(R.layout.data_print_item_title, null);
                            TextView itemTitleTv = itemView.findViewById(R.id.itemTitleTv);
                            if (i == 0){
                                itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                            }else{
                                itemTitleTv.setText("P" + i);
                            }
                            mTitleLayout.addView(itemView, new LinearLayout.LayoutParams(Utils.displayWidth / (probeList.size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        }
                    }

                    // The adapter receives the same column count as the title row built above.
                    mAdapter = new PrintDeviceDataAdapter(mContext, dataList, probeList.size() + 1);
                    mListView.setAdapter(mAdapter);
                    break;
                default:
                    break;
            }
            // Runs for every message, including unknown ones, and ends the loading state begun by
            // the addLoad call before the worker thread starts.
            removeLoad();
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_print_new_2);
        // Extras are read before initView and initData because both use these fields. A missing
        // string extra stays null, and the later TextUtils.isEmpty checks treat it as empty.
        Bundle bundle = getIntent().getExtras();
        this.sender = bundle.getString("sender");
        this.receiver = bundle.getString("receiver");
        this.deviceName = bundle.getString("deviceName");
        this.deviceType = bundle.getString("deviceType");
        this.deviceGuid = bundle.getString("deviceGuid");
        this.goodsName = bundle.getString("goodsName");
        this.waybillFlag = bundle.getBoolean("waybillFlag");
        this.orderNum = bundle.getString("orderNum");
        // The caller must put a serializable List of ProbeBeanPrint under this key for the cast to
        // succeed.
        this.probeList = (List<ProbeBeanPrint>) bundle.getSerializable("probeList");
        // initView must run first so the views that initData fills are bound.
        initView();
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_print_preview));
        mNav.setBtnRight(R.mipmap.ic_tip);
        // The right-hand tip button opens a dialog from a custom layout. Its confirm text only
        // dismisses it, and the back key can also cancel it.
        mNav.setRightClickListener(new View.OnClickListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView tv_sure = view.findViewById(R.id.txtSure);
                AlertDialog alerDialog = new AlertDialog.Builder(mContext).setView(view).show();
                alerDialog.setCancelable(true);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击确定关闭弹窗
                        alerDialog.dismiss();
                    }

                });

            }
        });
        ll_sender = findViewById(R.id.ll_sender);
        ll_receiver = findViewById(R.id.ll_receiver);
        ll_goodsName = findViewById(R.id.ll_goodsName);
        ll_orderNum = findViewById(R.id.ll_orderNum);
        tv_sender = findViewById(R.id.tv_sender);
        tv_receiver = findViewById(R.id.tv_receiver);
        tv_goodsName = findViewById(R.id.tv_goodsName);
        tv_orderNum = findViewById(R.id.tv_orderNum);
        tv_device_name = findViewById(R.id.tv_device_name);
        tv_deviceType_title = findViewById(R.id.tv_deviceType_title);
        tv_device_type = findViewById(R.id.tv_device_type);
        tv_device_guid = findViewById(R.id.tv_device_guid);
        tv_logger_print_time = findViewById(R.id.tv_logger_print_time);
        lv_data = findViewById(R.id.lv_data);
        mHorizontalScrollView = findViewById(R.id.mHorizontalScrollView);
        mListView = findViewById(R.id.mListView);
        mTitleLayout = (LinearLayout) findViewById(R.id.titleLayout);

        acb_print_next = findViewById(R.id.acb_print_next);
        acb_print_next.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Builds the descriptive block line by line from the texts on screen, so the
                // printed values equal the preview.
                StringBuilder sb = new StringBuilder();
                // Uses the same rule as initData: each waybill line is included when it has a
                // value or waybillFlag is set.
                if (!TextUtils.isEmpty(sender) || waybillFlag) {
                    sb.append(getString(R.string.tv_shipper) + tv_sender.getText().toString() + "\n");
                }
                if (!TextUtils.isEmpty(receiver) || waybillFlag) {
                    sb.append(getString(R.string.tv_receiver) + tv_receiver.getText().toString() + "\n");
                }
                if (!TextUtils.isEmpty(goodsName) || waybillFlag) {
                    sb.append(getString(R.string.goods_name_2) + tv_goodsName.getText().toString() + "\n");
                }
                if (!TextUtils.isEmpty(orderNum) || waybillFlag) {
                    sb.append(getString(R.string.order_number_2) + tv_orderNum.getText().toString() + "\n");
                }
                sb.append(getString(R.string.device_name) + tv_device_name.getText().toString() + "\n");
                // The device type line is left out when no type was passed, just as its row is
                // hidden in the preview.
                if (!TextUtils.isEmpty(deviceType)) {
                    sb.append(getString(R.string.device_type) + tv_device_type.getText().toString() + "\n");
                }
                // The GUID line comes last and has no trailing newline.
                sb.append(getString(R.string.label_input_device_guid) + ":" + tv_device_guid.getText().toString());
                StringBuilder sb_print_time = new StringBuilder();
                sb_print_time.append(getString(R.string.print_time) + tv_logger_print_time.getText().toString());
                // tabHeaders gets the logging time title followed by P1 to Pn, one per probe.
                // tabRows gets one semicolon-separated string per entry of dataList, built by
                // setTabRow.
                List<String> tabHeaders = new ArrayList<>();
                List<String> tabRows = new ArrayList<>();
                tabHeaders.add(getString(R.string.logger_export_logging_time));
                for (int i = 0; i < probeList.size(); i++) {
                    tabHeaders.add("P" + (i + 1));
                }
                for (DeviceDataListResponse.DataBeanX.DataBean dataBean : dataList) {
                    tabRows.add(setTabRow(dataBean));
                }
                // These keys and values go to BTDeviceListActivity through IntentUtil; the sender
                // value is also sent as companyName.
                Map<String, Object> params = new HashMap<>();
                params.put("subDesc", sb);
                params.put("probeList", probeList);
                params.put("printTime", sb_print_time);
                params.put("tabHeaders", tabHeaders);
                params.put("tabRows", tabRows);
                params.put("type","iot");
                params.put("waybillFlag",waybillFlag);
                params.put("companyName",sender);
                IntentUtil.startActivity(IotPrintActivity2.this.mContext, BTDeviceListActivity.class, params);
            }
        });
    }


    /**
     *  拼接表格的一行数据
     * */
    private String setTabRow(DeviceDataListResponse.DataBeanX.DataBean dataBean) {
        // Returns the time followed by one ";"-prefixed cell per parameter, in the order of
        // getParamDataModelList, with no trailing separator. Example: time text T, value "12.5"
        // with unit "C", upper limit "10" and lower limit "2" give "T;12.5C↑". A fault entry with
        // value "x" adds just ";x".
        StringBuilder stringBuilder = new StringBuilder();
        String monitorTime = dataBean.getMonitorTime();
        // Times longer than 19 characters are cut to characters 5 through 15, which is 11
        // characters. Times of 19 characters or fewer are kept as they are.
        stringBuilder.append(monitorTime.length() > 19 ? monitorTime.substring(5, 16) : monitorTime);
        List<DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean> paramDataModelList = dataBean.getParamDataModelList();
        for (DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean paramDataModelListBean : paramDataModelList) {
            String paramValue = paramDataModelListBean.getParamValue();
            String unitCode = paramDataModelListBean.getUnitCode();

            // Only non-faulty numeric values get a unit and an out-of-range arrow. Any other value
            // is appended as its raw text.
            if (!paramDataModelListBean.isFault() && FormatCheckUtil.isNumber(paramValue)) {
                stringBuilder.append(";");
                stringBuilder.append(paramValue);
                stringBuilder.append(unitCode);
                stringBuilder.append(getRangeSymbol(paramDataModelListBean.getUpperLimit(), paramDataModelListBean.getLowerLimit(), paramValue));
            } else {
                stringBuilder.append(";");
                stringBuilder.append(paramValue);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 获取超出上下限时对应的箭头
     *
     * @param tempH  正常范围上限
     * @param tempL  正常范围下限
     * @param tempNow 当前值
     * @return 箭头
     */
    private String getRangeSymbol(String tempH, String tempL, String tempNow) {
        String range = "";
        // Returns an empty string unless all three strings are non-empty and parse as floats; a
        // parse failure is logged and also yields no arrow. Both bounds are inclusive: with upper
        // 8 and lower 2, a value of 8 gives the up arrow, 2 gives the down arrow and 5 gives
        // nothing. The upper check runs first, so it wins when both conditions hold.
        if (!TextUtils.isEmpty(tempH) && !TextUtils.isEmpty(tempL) && !TextUtils.isEmpty(tempNow)) {
            try {
                float modeTempH = Float.parseFloat(tempH);
                float modeTempL = Float.parseFloat(tempL);
                float modeTempNow = Float.parseFloat(tempNow);
                if (modeTempNow >= modeTempH) { // 超过正常范围上限
                    range = "\u2191";
                } else if (modeTempNow <= modeTempL) { // 超过正常范围下限
                    range = "\u2193";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return range;
    }


    /**
     * Needs the views bound by initView. Fills the preview header and binds the probe summary
     * list. Then it shows the loading indicator and starts the background load that ends in
     * mHandler.
     */
    private void initData() {
        // A row is hidden only when its value is empty and waybillFlag is false; otherwise it is
        // shown, possibly with empty text.
        if (TextUtils.isEmpty(sender) && !waybillFlag) {
            ll_sender.setVisibility(View.GONE);
        } else {
            ll_sender.setVisibility(View.VISIBLE);
            tv_sender.setText(sender);
        }
        if (TextUtils.isEmpty(receiver) && !waybillFlag) {
            ll_receiver.setVisibility(View.GONE);
        } else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText(receiver);
        }

        if (TextUtils.isEmpty(goodsName) && !waybillFlag) {
            ll_goodsName.setVisibility(View.GONE);
        } else {
            ll_goodsName.setVisibility(View.VISIBLE);
            tv_goodsName.setText(goodsName);
        }
        if (TextUtils.isEmpty(orderNum) && !waybillFlag) {
            ll_orderNum.setVisibility(View.GONE);
        } else {
            ll_orderNum.setVisibility(View.VISIBLE);
            tv_orderNum.setText(orderNum);
        }

        tv_device_name.setText(deviceName);
        if (TextUtils.isEmpty(deviceType)) {
            tv_deviceType_title.setVisibility(View.GONE);
            tv_device_type.setVisibility(View.GONE);
        } else {
            tv_deviceType_title.setVisibility(View.VISIBLE);
            tv_device_type.setVisibility(View.VISIBLE);
            tv_device_type.setText(deviceType);
        }
        tv_device_guid.setText(deviceGuid);
        // The print time is taken once, when the preview opens, and the print button reuses it
        // through the text view.
        String todayDate = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        tv_logger_print_time.setText(todayDate);

        commonAdapter = new CommonAdapter<ProbeBeanPrint>(this, R.layout.item_iot_probe_summary, probeList) {
            @Override
            public void convert(ViewHolder holder, ProbeBeanPrint probeBeanPrint) {
                String type = probeBeanPrint.getType();
                // Probe numbers come from the row position plus one, so the first probe is P1,
                // matching the table headers. Empty limits, maxima and minima show as "--", and
                // the limit cell reads lower~upper.
                holder.setText(R.id.tv_probe_name, "P" + (holder.getPosition() + 1) + "(" + type + ")");
                holder.setText(R.id.tv_probe_limit, (TextUtils.isEmpty(probeBeanPrint.getLowerLimit()) ? "--" : probeBeanPrint.getLowerLimit()) + "~" + (TextUtils.isEmpty(probeBeanPrint.getUpperLimit()) ? "--" : probeBeanPrint.getUpperLimit()));
                holder.setText(R.id.tv_probe_max, TextUtils.isEmpty(probeBeanPrint.getMaxValue()) ? "--" : probeBeanPrint.getMaxValue());
                holder.setText(R.id.tv_probe_min, TextUtils.isEmpty(probeBeanPrint.getMinValue()) ? "--" : probeBeanPrint.getMinValue());
            }
        };
        lv_data.setAdapter(commonAdapter);
        // The indicator stays until mHandler handles the message sent at the end of MyThread.
        addLoad();
        new MyThread().start();
    }

    /**
     * Parses the JSON stored under the "iot_print_dataList" preference off the UI thread, assigns
     * the result to dataList, then sends message 1.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            String iotPrintDataList = PreferenceUtils.getPrefString(mContext, "iot_print_dataList", "");
            Gson gson = new Gson();
            dataList = gson.fromJson(iotPrintDataList, new TypeToken<List<DeviceDataListResponse.DataBeanX.DataBean>>() {
            }.getType());
            // The message is sent only after the assignment, so the handler reads the parsed list.
            mHandler.sendEmptyMessage(1);
        }
    }

}
