/*
 * Shows a print preview of a waybill and hands the formatted content to BTDeviceListActivity for
 * printing. onCreate copies the header values and probe list from the intent extras, initView
 * binds the views and the print button, and initData fills the header, shows the loading indicator
 * and starts MyThread. MyThread parses the JSON stored in preferences into tmpList and humList and
 * posts message 1 to mHandler. mHandler then builds the column titles, attaches
 * WayBillPrintDataAdapter and removes the loading indicator. The print button reads the same
 * probeList, tmpList and humList through setTabRow and getRangeSymbol, so its table reflects
 * whatever those fields hold at click time.
 */
package com.torritro.f.ch.waybill;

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
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.iot.device.adapter.WayBillPrintDataAdapter;
import com.torritro.f.ch.network.newModel.TempHumDataListResponse;
import com.torritro.f.ch.unit.device.BTDeviceListActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WayBillPrintActivity2 extends BaseActivity{
    protected final String LOG_TAG = getClass().getSimpleName();
    private NavigationBar mNav;
    private TextView tv_sender,tv_receiver,tv_goodsName,tv_orderNum,tv_device_name,tv_device_type,tv_device_guid,tv_logger_print_time;
    private TextView tv_deviceType_title;
    private AppCompatButton acb_print_next;
    /**
     * Header values copied from the intent extras in onCreate; whether each header row is shown
     * and printed depends on whether its value is empty.
     */
    private String sender,receiver,deviceName,deviceType,deviceGuid,goodsName,orderNum;
    /**
     * When true, the sender, receiver, goods and order rows are shown and printed even if their
     * values are empty.
     */
    private boolean waybillFlag;
    private ListView lv_data;
    private CommonAdapter<ProbeBeanPrint> commonAdapter;
    private LinearLayout ll_sender,ll_receiver,ll_goodsName,ll_orderNum;
    private HorizontalScrollView mHorizontalScrollView;
    private ListView mListView;
    private LinearLayout mTitleLayout;
    /**
     * Replaced in onCreate by the serializable extra; its size n sets both the screen table and
     * the printed table to n+1 columns, the time column plus P1..Pn.
     */
    private List<ProbeBeanPrint> probeList = new ArrayList<>();
    /**
     * Start as empty lists in onCreate and are replaced by MyThread with the lists parsed from the
     * stored response.
     */
    private List<TempHumDataListResponse.DataBean.TmpListBean> tmpList;
    private List<TempHumDataListResponse.DataBean.HumListBean> humList;
    private WayBillPrintDataAdapter mAdapter;
    /**
     * Number of printed table rows; setTabRow is called with indexes 0 to dataCount-1 and uses
     * each index directly on tmpList or humList.
     */
    private int dataCount;


    /**
     * Created as an activity field, so it is bound to the looper of the thread that constructs the
     * activity, the main thread; this lets MyThread hand the view work back to the UI.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only MyThread sends what 1; any other message just removes the loading indicator.
            if (msg.what==1){
                // Clears the old titles so that handling the message again does not append a
                // second set of columns.
                if (mTitleLayout!=null){
                    mTitleLayout.removeAllViews();
                }
                mHorizontalScrollView.setVisibility(View.VISIBLE);
                // With more than 4 probes, each column is a fixed quarter of the display width and
                // the row scrolls horizontally. For example, 6 probes give 7 columns, or 1.75
                // screen widths. Otherwise the width is split evenly; for example, 3 probes give 4
                // columns of displayWidth/4 each.
                if (probeList.size()>4){
                    for (int i = 0; i < probeList.size()+1; i++) {
                        View rowTitle=LayoutInflater.from(WayBillPrintActivity2.this).inflate(R.layout.data_print_item_title,null);
                        TextView itemTitleTv=rowTitle.findViewById(R.id.itemTitleTv);
                        // Column 0 is the recording time; columns 1..n are labelled P1..Pn,
                        // matching the printed headers.
                        if (i==0){
                            itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                        }else{
                            itemTitleTv.setText("P"+i);
                        }
                        //添加到一行中
                        mTitleLayout.addView(rowTitle,new LinearLayout.LayoutParams((int)(0.25f*Utils.displayWidth),
                                LinearLayout.LayoutParams.MATCH_PARENT,1));
                    }
                }else{
                    for (int i = 0; i < probeList.size()+1; i++) {
                        View rowTitle=LayoutInflater.from(WayBillPrintActivity2.this).inflate(R.layout.data_print_item_title,null);
                        TextView itemTitleTv=rowTitle.findViewById(R.id.itemTitleTv);
                        if (i==0){
                            itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
                        }else{
                            itemTitleTv.setText("P"+i);
                        }
                        //添加到一行中
                        mTitleLayout.addView(rowTitle,new LinearLayout.LayoutParams(Utils.displayWidth/(probeList.size()+1),
                                LinearLayout.LayoutParams.MATCH_PARENT,1));
                    }
                }
                // The column count passed here is probes plus one, the same count as the titles
                // just added.
                mAdapter=new WayBillPrintDataAdapter(mContext,tmpList,humList,probeList.size()+1);
                mListView.setAdapter(mAdapter);
            }
            // Pairs with addLoad in initData, so the indicator is removed whether or not the
            // message was what 1.
            removeLoad();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot_print_new_2);
        // Every header value, the probe list and dataCount come from these extras; a missing key
        // yields null, or 0 for dataCount.
        Bundle bundle=getIntent().getExtras();
        sender=bundle.getString("sender");
        receiver=bundle.getString("receiver");
        deviceName=bundle.getString("deviceName");
        deviceType=bundle.getString("deviceType");
        deviceGuid=bundle.getString("deviceGuid");
        goodsName=bundle.getString("goodsName");
        waybillFlag = bundle.getBoolean("waybillFlag");
        orderNum=bundle.getString("orderNum");
        probeList = (List<ProbeBeanPrint>) bundle.getSerializable("probeList");
        dataCount= bundle.getInt("dataCount");
        // Empty placeholders until MyThread assigns the parsed lists.
        tmpList=new ArrayList<TempHumDataListResponse.DataBean.TmpListBean>();
         humList=new ArrayList<TempHumDataListResponse.DataBean.HumListBean>();
        // initView must run first because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        mNav = (NavigationBar)findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.btn_print_preview));
        mNav.setBtnRight(R.mipmap.ic_tip);
        // The right navigation button opens a tip dialog; it closes on txtSure or, since it is
        // cancelable, on back or an outside touch.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_logger_print, null);
                TextView txtSure = (TextView) view.findViewById(R.id.txtSure);
                final AlertDialog mAlertDialog = new AlertDialog.Builder(mContext).setView(view).show();
                mAlertDialog.setCancelable(true);
                txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        ll_sender=(LinearLayout)findViewById(R.id.ll_sender);
        ll_receiver=(LinearLayout)findViewById(R.id.ll_receiver);
        ll_goodsName=(LinearLayout)findViewById(R.id.ll_goodsName);
        ll_orderNum=(LinearLayout)findViewById(R.id.ll_orderNum);
        tv_sender = (TextView)findViewById(R.id.tv_sender);
        tv_receiver = (TextView)findViewById(R.id.tv_receiver);
        tv_goodsName = (TextView)findViewById(R.id.tv_goodsName);
        tv_orderNum= (TextView)findViewById(R.id.tv_orderNum);
        tv_device_name = (TextView)findViewById(R.id.tv_device_name);
        tv_deviceType_title = (TextView)findViewById(R.id.tv_deviceType_title);
        tv_device_type = (TextView)findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView)findViewById(R.id.tv_device_guid);
        tv_logger_print_time = (TextView)findViewById(R.id.tv_logger_print_time);
        lv_data= (ListView)findViewById(R.id.lv_data);
        mHorizontalScrollView=(HorizontalScrollView) findViewById(R.id.mHorizontalScrollView);
        mListView=(ListView) findViewById(R.id.mListView);
        mTitleLayout=(LinearLayout) findViewById(R.id.titleLayout);
        acb_print_next = (AppCompatButton) findViewById(R.id.acb_print_next);
        acb_print_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header line is a label plus the current text of its on-screen TextView plus
                // a newline. The conditions match the visibility rules in initData, so the printed
                // header lists the same rows the preview shows.
                StringBuilder stringBuilder = new StringBuilder();
                if(!TextUtils.isEmpty(sender)||waybillFlag){
                    stringBuilder.append(getString(R.string.tv_shipper)+tv_sender.getText().toString()+"\n");
                }
                if(!TextUtils.isEmpty(receiver)||waybillFlag){
                    stringBuilder.append(getString(R.string.tv_receiver)+tv_receiver.getText().toString()+"\n");
                }
                if(!TextUtils.isEmpty(goodsName)||waybillFlag){
                    stringBuilder.append(getString(R.string.goods_name_2)+tv_goodsName.getText().toString()+"\n");
                }
                if(!TextUtils.isEmpty(orderNum)||waybillFlag){
                    stringBuilder.append(getString(R.string.order_number_2)+tv_orderNum.getText().toString()+"\n");
                }
                stringBuilder.append(getString(R.string.device_name)+tv_device_name.getText().toString()+"\n");
                if(!TextUtils.isEmpty(deviceType)){
                    stringBuilder.append(getString(R.string.device_type)+tv_device_type.getText().toString()+"\n");
                }
                // The GUID line comes last, with an explicit ':' after its label and no trailing
                // newline.
                stringBuilder.append(getString(R.string.label_input_device_guid)+":"+tv_device_guid.getText().toString());
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(getString(R.string.print_time)+tv_logger_print_time.getText().toString());
                // Headers are the logging-time label followed by P1..Pn, one per probe.
                List<String> list=new ArrayList();
                List<String> tabRows=new ArrayList();
                list.add(getString(R.string.logger_export_logging_time));
                for (int i = 0; i <probeList.size(); i++) {
                    list.add("P"+(i+1));
                }
                // Builds one ';'-separated row per index below dataCount, using the lists as they
                // stand when the button is pressed.
                for (int i = 0; i <dataCount; i++) {
                    tabRows.add(setTabRow(i));
                }
                // The keys are read by BTDeviceListActivity. companyName receives the raw sender
                // extra rather than the displayed text, and type "iot" is passed as a fixed value.
                Map<String,Object> bundle = new HashMap<String,Object>();
                bundle.put("subDesc",stringBuilder);
                bundle.put("probeList", probeList);
                bundle.put("printTime",stringBuilder1);
                bundle.put("tabHeaders", list);
                bundle.put("tabRows", tabRows);
                bundle.put("type","iot");
                bundle.put("waybillFlag",waybillFlag);
                bundle.put("companyName",sender);
                IntentUtil.startActivity(mContext, BTDeviceListActivity.class,bundle);
            }
        });

    }

    /**
     * Background loader. It reads the JSON string stored under preference_print_data, parses it
     * with Gson into TempHumDataListResponse, replaces both lists, and then signals mHandler to
     * build the table.
     */
    public class MyThread extends Thread {
        @Override
        public void run() {
            String prefString= PreferenceUtils.getPrefString(mContext, "preference_print_data", "");
            TempHumDataListResponse response=new Gson().fromJson(prefString, TempHumDataListResponse.class);
           tmpList=response.getData().getTmpList();
           humList=response.getData().getHumList();
            mHandler.sendEmptyMessage(1);
        }
    }

    private void initData() {
        // Each of the four rows is hidden only when its value is empty and waybillFlag is false.
        // For example, an empty sender with waybillFlag true still shows the row, with empty text.
        if (TextUtils.isEmpty(sender)&&!waybillFlag){
            ll_sender.setVisibility(View.GONE);
        }else {
            ll_sender.setVisibility(View.VISIBLE);
            tv_sender.setText(sender);
        }
        if (TextUtils.isEmpty(receiver)&&!waybillFlag){
            ll_receiver.setVisibility(View.GONE);
        }else {
            ll_receiver.setVisibility(View.VISIBLE);
            tv_receiver.setText(receiver);
        }
        if (TextUtils.isEmpty(goodsName)&&!waybillFlag){
            ll_goodsName.setVisibility(View.GONE);
        }else {
            ll_goodsName.setVisibility(View.VISIBLE);
            tv_goodsName.setText(goodsName);
        }
        if (TextUtils.isEmpty(orderNum)&&!waybillFlag){
            ll_orderNum.setVisibility(View.GONE);
        }else {
            ll_orderNum.setVisibility(View.VISIBLE);
            tv_orderNum.setText(orderNum);
        }

        tv_device_name.setText(deviceName);
        // The device type title and value are hidden or shown together, and the print text
        // includes the type only when it is non-empty.
        if(TextUtils.isEmpty(deviceType)){
            tv_deviceType_title.setVisibility(View.GONE);
            tv_device_type.setVisibility(View.GONE);
        }else {
            tv_deviceType_title.setVisibility(View.VISIBLE);
            tv_device_type.setVisibility(View.VISIBLE);
            tv_device_type.setText(deviceType);
        }
        tv_device_guid.setText(deviceGuid);
        // The print time is the time the preview was opened, in yyyy-MM-dd HH:mm:ss format, and it
        // is printed as shown.
        tv_logger_print_time.setText(DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"));
        commonAdapter = new CommonAdapter<ProbeBeanPrint>(this, R.layout.item_iot_probe_summary,
                probeList) {

            @Override
            public void convert(ViewHolder holder, ProbeBeanPrint ProbeBean){
                // The probe name is followed by its type in parentheses. The limits read
                // lower~upper, with "--" for an empty bound; for example, lower "2" and empty
                // upper give "2~--".
                String unit = ProbeBean.getType();
                holder.setText(R.id.tv_probe_name, ProbeBean.getName() + "(" + unit + ")");
                holder.setText(R.id.tv_probe_limit, (TextUtils.isEmpty(ProbeBean.getLowerLimit()) ? "--" : ProbeBean.getLowerLimit()) + "~" +
                        (TextUtils.isEmpty(ProbeBean.getUpperLimit()) ? "--" : ProbeBean.getUpperLimit()));
                holder.setText(R.id.tv_probe_max, TextUtils.isEmpty(ProbeBean.getMaxValue()) ? "--" : ProbeBean.getMaxValue());
                holder.setText(R.id.tv_probe_min, TextUtils.isEmpty(ProbeBean.getMinValue()) ? "--" : ProbeBean.getMinValue());
            }
        };
        lv_data.setAdapter(commonAdapter);
        // The loading indicator stays until mHandler handles the message sent by MyThread.
        addLoad();
        new MyThread().start();

    }

    /**
     * 动态设置每一行内容
     */
    private String setTabRow(int i){
        // Builds one printed row: the time first, then one ';'-prefixed value per probe. The time
        // comes from tmpList when it has entries, otherwise from humList.
        String logTime = "";
        StringBuilder stringBuilder = new StringBuilder();
       if(tmpList.size()>0){//有温度
           logTime=tmpList.get(i).getMonitorTime();
       }else {
           logTime=humList.get(i).getMonitorTime();
       }
       // Times longer than 19 characters keep only characters 5 to 15. For text shaped like
       // yyyy-MM-dd HH:mm:ss plus extra characters, that leaves MM-dd HH:mm. A 19-character time
       // is kept whole.
       if(logTime.length()>19){
           logTime=logTime.substring(5,16);
       }
        stringBuilder.append(logTime);
            // Only the first probe column can hold temperature, and only when tmpList is
            // non-empty; every other column takes the humidity entry at the same row index. For
            // example, 3 probes with temperature data give time;temp;hum;hum.
            for (int j = 0; j < probeList.size(); j++) {
                if(j==0){
                    if(tmpList.size()>0) {//有温度
                    String result="";
                    TempHumDataListResponse.DataBean.TmpListBean tmpListBean =tmpList.get(i);
                    String temp=tmpListBean.getTmp();
                    String unit=tmpListBean.getUnitName();
                    // When the reading text contains its unit, the unit is stripped and trimmed,
                    // and the number is appended followed by the unit and a range arrow. For
                    // example, "30.5 C" with unit "C" and upper limit 30 becomes ";30.5C↑".
                    // Otherwise the raw text is appended with no arrow.
                    if(temp.contains(unit)){
                       temp=temp.replace(unit,"").trim();
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                        stringBuilder.append(unit);
                       result=getRangeSymbol(tmpListBean.getTmpUpperLimit(),tmpListBean.getTmpLowerLimit(),temp);
                        stringBuilder.append(result);
                    }else{
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                    }
                }else{
                    String result="";
                    TempHumDataListResponse.DataBean.HumListBean humListBean =humList.get(i);
                   String temp=humListBean.getHum();
                    String unit=humListBean.getUnitName();
                    // Same handling as the temperature case, using the humidity limits of the same
                    // row.
                    if(temp.contains(unit)){
                        temp=temp.replace(unit,"").trim();
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                        stringBuilder.append(unit);
                        result=getRangeSymbol(humListBean.getHumUpperLimit(),humListBean.getHumLowerLimit(),temp);
                        stringBuilder.append(result);
                    }else{
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                    }
                }
            }else{
                // When tmpList is empty, or for probes after the first, the humidity reading of
                // row i is used.
                String result="";
                TempHumDataListResponse.DataBean.HumListBean humListBean =humList.get(i);
                String temp= humListBean.getHum();
                    String unit=humListBean.getUnitName();
                    if(temp.contains(unit)){
                        temp=temp.replace(unit,"").trim();
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                        stringBuilder.append(unit);
                        result=getRangeSymbol(humListBean.getHumUpperLimit(),humListBean.getHumLowerLimit(),temp);
                        stringBuilder.append(result);
                    }else{
                        stringBuilder.append(";");
                        stringBuilder.append(temp);
                    }
            }
        }
        return stringBuilder.toString();
    }
    /**
     * 获取范围比较符号
     */
    private String getRangeSymbol(String upper,String lower,String value){
        // Returns ↑ when the value is at or above upper and ↓ when it is at or below lower; the
        // bounds are inclusive, so value 30 with upper 30 gives ↑. Otherwise it returns an empty
        // string.
        String symbol = "";
        // All three strings must be non-empty; otherwise no arrow is produced.
        if (!TextUtils.isEmpty(upper) && !TextUtils.isEmpty(lower) && !TextUtils.isEmpty(value)) {
            try {
                float floatUpper = Float.parseFloat(upper);
                float floatLower = Float.parseFloat(lower);
                float floatValue = Float.parseFloat(value);
                if (floatValue >= floatUpper) {
                    symbol = "\u2191";//↑
                } else if (floatValue <= floatLower) {
                    symbol = "\u2193";//↓
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return symbol;
    }
}
