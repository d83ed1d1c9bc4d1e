/*
 * Collects waybill details for printing a logger's recorded data (sender, receiver, goods name,
 * order number) and shows the readings in a table under a header row. onCreate reads the device
 * fields and flags from the intent extras and the temperature and humidity lists from a JSON
 * string kept in preferences. initView then binds the views and sets up the buttons, and initData
 * fills them, builds one probe summary per data kind that is present, and builds the table.
 * onResume shows the sender and receiver picker icons only when saved names exist, and picked
 * names come back through onActivityResult. The preview button saves any new names and passes
 * everything on to WayBillPrintActivity2.
 */
package com.torritro.f.ch.waybill;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.bleLogger.data.model.Receiver;
import com.torritro.f.ch.bleLogger.data.model.Sender;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.activity.ReceiverActivity;
import com.torritro.f.ch.bleLogger.main.activity.SenderActivity;
import com.torritro.f.ch.databinding.ActivityWaybillPrintNew1Binding;
import com.torritro.f.ch.databinding.DataPrintItemTitleBinding;
import com.torritro.f.ch.databinding.LayoutCustomPopupLoggerPrintBinding;
import com.torritro.f.ch.iot.device.adapter.WayBillPrintDataAdapter;
import com.torritro.f.ch.network.newModel.TempHumDataListResponse;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线日志打印输入信息
 */

public class WayBillPrintActivity1 extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell a sender pick
     * from a receiver pick.
     */
    private static final int REQUEST_SELECT_SENDER = 1;
    private static final int REQUEST_SELECT_RECEIVER = 2;

    private TextView tv_data_empty;
    private LinearLayout mTitleLayout;
    private HorizontalScrollView mHorizontalScrollView;
    private ListView mListView;
    /**
     * Both lists start empty in onCreate and are replaced by the parsed preference data only when
     * intent extras exist; the adapter reads them directly.
     */
    private List<TempHumDataListResponse.DataBean.TmpListBean> tempList;
    private List<TempHumDataListResponse.DataBean.HumListBean> humList;
    protected final String LOG_TAG = getClass().getSimpleName();

    private NavigationBar mNav;
    private ActivityWaybillPrintNew1Binding binding;

    private ImageView iv_sender_select;
    private ImageView iv_receiver_select;
    /**
     * Preview reads the current text of these fields, so a name picked or typed here goes into the
     * next screen even if it is not yet in the fields below.
     */
    private EditText et_sender, et_receiver, et_goodsName, et_orderNum;
    private AppCompatButton acb_preview;
    private BaseDaoImpl senderDao, receiverDao;
    private String sender;
    private String receiver;
    private String goodsName;
    private String orderNum;
    private String deviceName;
    private String deviceType;
    /**
     * Summary rows, one per data kind present: at most two, temperature first, then humidity.
     */
    private List<ProbeBeanPrint> probeList;
    /**
     * When false, initData leaves the order number field unset, but preview still sends whatever
     * the field holds.
     */
    private boolean waybillFlag;

    private boolean hasTempData;

    private boolean hasHumData;

    private TextView tv_device_name;

    private TextView tv_deviceType_title;

    private TextView tv_device_type;

    private TextView tv_device_guid;

    private String deviceGuid;

    /**
     * Set by updateDataCountView; if both data kinds are present, the humidity count is the one
     * kept.
     */
    private int dataCount;
    private WayBillPrintDataAdapter mAdapter;

    /**
     * Layout must be set before initView reads views from the binding, and initView must run
     * before initData fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_waybill_print_new_1);

        // DAO over the locally stored senders; preview and onResume use it, with the receiver DAO
        // below.
        senderDao = new BaseDaoImpl<>(this, Sender.class);
        receiverDao = new BaseDaoImpl<>(this, Receiver.class);


        probeList = new ArrayList<>();
        tempList = new ArrayList<>();
        humList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceName = bundle.getString("deviceName");
            deviceType = bundle.getString("deviceType");
            deviceGuid = bundle.getString("deviceGuid");
            // The raw guid from the extras is replaced by its display form before it is shown and
            // forwarded.
            deviceGuid = GuidUtil.getGuidToShow(deviceGuid);
            sender = bundle.getString("sender");
            receiver = bundle.getString("receiver");
            goodsName = bundle.getString("goodsName");
            waybillFlag = bundle.getBoolean("waybillFlag");
            orderNum = bundle.getString("orderNum");
            hasTempData = bundle.getBoolean("hasTempData");
            hasHumData = bundle.getBoolean("hasHumData");

            // The readings come through preferences as JSON, not through the intent; Gson maps
            // this string onto TempHumDataListResponse.
            String data = PreferenceUtils.getPrefString(this, "preference_print_data", "");
            TempHumDataListResponse bean = new Gson().fromJson(data, TempHumDataListResponse.class);
            tempList = bean.getData().getTmpList();
            humList = bean.getData().getHumList();
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        initView();
        initData();
    }

    /**
     * Fills the input fields from the stored extras, turns the last reading of each present list
     * into a probe summary, then builds a header with one column more than the probe count.
     */
    private void initData() {
        tv_device_name.setText(deviceName);
        tv_device_type.setText(deviceType);
        // With no device type, both the label and its value are hidden rather than left blank.
        if(TextUtils.isEmpty(deviceType)){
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

        // Probe names count up from P1 in the order added, so humidity becomes P2 when temperature
        // is also present and P1 when it is alone.
        int index = 0;
        if (hasTempData) {
            updateDataCountView(tempList.size());
            // Limits, max and min come from the last element of the list, e.g. element 119 of a
            // 120-reading list.
            TempHumDataListResponse.DataBean.TmpListBean tmpListBean = tempList.get(tempList.size() - 1);
            ProbeBeanPrint probeBeanPrint = new ProbeBeanPrint();
            probeBeanPrint.setName("P" + (index + 1));
            probeBeanPrint.setType(tmpListBean.getUnitName());
            probeBeanPrint.setLowerLimit(tmpListBean.getTmpLowerLimit());
            probeBeanPrint.setUpperLimit(tmpListBean.getTmpUpperLimit());
            probeBeanPrint.setMaxValue(tmpListBean.getTmpMax());
            probeBeanPrint.setMinValue(tmpListBean.getTmpMin());
            probeList.add(probeBeanPrint);
            index++;
        }

        if (hasHumData) {
            updateDataCountView(humList.size());
            TempHumDataListResponse.DataBean.HumListBean humListBean = humList.get(humList.size() - 1);
            ProbeBeanPrint probeBeanPrint = new ProbeBeanPrint();
            probeBeanPrint.setName("P" + (index + 1));
            probeBeanPrint.setType(humListBean.getUnitName());
            probeBeanPrint.setLowerLimit(humListBean.getHumLowerLimit());
            probeBeanPrint.setUpperLimit(humListBean.getHumUpperLimit());
            probeBeanPrint.setMaxValue(humListBean.getHumMax());
            probeBeanPrint.setMinValue(humListBean.getHumMin());
            probeList.add(probeBeanPrint);
        }
        // Old header cells are removed first, so repeated calls do not stack up columns.
        if (mTitleLayout != null) {
            mTitleLayout.removeAllViews();
        }
        mHorizontalScrollView.setVisibility(View.VISIBLE);
        tv_data_empty.setVisibility(View.GONE);
        // Example: with both temperature and humidity, probeList has 2 entries, so the loop runs
        // for pi 0 to 2 and makes the time column plus P1 and P2.
        for (int pi = 0; pi < probeList.size() + 1; pi++) {// column 0 is the recording time, then one per probe
            DataPrintItemTitleBinding titleBinding = DataPrintItemTitleBinding.inflate(LayoutInflater.from(mContext), mTitleLayout, false);
            TextView itemTitleTv = titleBinding.itemTitleTv;
            if (pi == 0) {
                itemTitleTv.setText(getResources().getString(R.string.datapage_recording_time));
            } else {
                itemTitleTv.setText("P" + pi);
            }

            // Each cell gets displayWidth divided by the column count, e.g. one third of the
            // screen for three columns, with weight 1 on each.
            mTitleLayout.addView(titleBinding.getRoot(), new LinearLayout.LayoutParams(Utils.displayWidth / (probeList.size() + 1), ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        }

        // The column count passed to the adapter matches the header, so rows and titles line up.
        mAdapter = new WayBillPrintDataAdapter(mContext, tempList, humList, probeList.size() + 1);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Binds views from the binding to fields, sets a tips dialog on the right navigation button,
     * and sets up the preview button.
     */
    private void initView() {
        mNav = binding.navBar;
        mNav.setTitleString(getString(R.string.title_logger_ble_print));
        mNav.setBtnRight(R.mipmap.ic_tip);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutCustomPopupLoggerPrintBinding tipsBinding = LayoutCustomPopupLoggerPrintBinding.inflate(LayoutInflater.from(mContext));
                View tipsView = tipsBinding.getRoot();
                // The dialog is shown right away; its confirm button in the tips layout closes it.
                AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(tipsView).show();
                alertDialog.setCancelable(true);
                tipsBinding.txtSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        // The local copy shadows the field only so the long chain of lookups below stays short.
        ActivityWaybillPrintNew1Binding binding = this.binding;
        et_sender = binding.printInput.etSender;
        et_receiver = binding.printInput.etReceiver;
        et_goodsName = binding.printInput.etGoodsName;
        et_orderNum = binding.printInput.etOrderNum;
        iv_sender_select = binding.printInput.ivSenderSelect;
        iv_receiver_select = binding.printInput.ivReceiverSelect;
        tv_device_name = binding.printInput.tvDeviceName;
        tv_deviceType_title = binding.printInput.tvDeviceTypeTitle;
        tv_device_type = binding.printInput.tvDeviceType;
        tv_device_guid = binding.printInput.tvDeviceGuid;
        tv_data_count = binding.printInput.tvDataCount;
        mHorizontalScrollView = binding.mHorizontalScrollView;
        mListView = binding.mListView;
        mTitleLayout = binding.titleLayout;

        tv_data_empty = binding.tvDataEmpty;

        acb_preview = binding.acbPreview;
        // On preview, the typed sender and receiver names are saved locally if new, then every
        // field and the probe list go to the next screen as parameters.
        acb_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sender = et_sender.getText().toString();
                receiver = et_receiver.getText().toString();
                try {
                    if (!TextUtils.isEmpty(sender)) {
                        List<Sender> queryList = new ArrayList<>();
                        // A name is saved only when querying the "name" column finds no match, so
                        // an existing name gets no duplicate row; an empty name is never queried
                        // or saved.
                        queryList = senderDao.query("name", sender);
                        if (queryList == null || queryList.size() < 1) {
                            senderDao.save(new Sender(sender));
                        }
                    }
                    if (!TextUtils.isEmpty(receiver)) {
                        List<Receiver> queryList = new ArrayList<>();
                        queryList = receiverDao.query("name", receiver);
                        if (queryList == null || queryList.size() < 1) {
                            receiverDao.save(new Receiver(receiver));
                        }
                    }
                    goodsName = et_goodsName.getText().toString();
                    orderNum = et_orderNum.getText().toString();

                    // dataCount is zero here unless updateDataCountView ran, that is, unless
                    // temperature or humidity data was present.
                    Map<String, Object> params = new HashMap<>();
                    params.put("sender", sender);
                    params.put("receiver", receiver);
                    params.put("goodsName", goodsName);
                    params.put("waybillFlag", waybillFlag);
                    params.put("orderNum", orderNum);
                    params.put("deviceName", deviceName);
                    params.put("deviceGuid", deviceGuid);
                    params.put("deviceType", deviceType);
                    params.put("probeList", probeList);
                    params.put("dataCount", dataCount);
                    IntentUtil.startActivity(mContext, WayBillPrintActivity2.class, params);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the count and shows it in the formatted string resource; counts above 4500 are shown
     * in red, all others in black, with the tip icon placed to the left.
     */
    private void updateDataCountView( int dataCount) {
        this.dataCount = dataCount;
        tv_data_count.setText(String.format(getString(R.string.logger_print_data_count), dataCount));
        if (dataCount > 4500) {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tv_data_count.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_wallet_tip);
        tv_data_count.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }



    private TextView tv_data_count;

    /**
     * Runs on each return to this screen, so an icon appears once its table gains a row, for
     * example after a preview saved a new name.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each picker icon is visible and clickable only when its table has at least one row;
            // otherwise it is made invisible but still takes up space.
            final List<Sender> queryList = senderDao.queryAll();
            if (queryList != null && queryList.size() > 0) {
                iv_sender_select.setVisibility(View.VISIBLE);
                iv_sender_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WayBillPrintActivity1.this, SenderActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_SENDER);
                    }
                });
            } else {
                iv_sender_select.setVisibility(View.INVISIBLE);
            }

            final List<Receiver> queryList2 = receiverDao.queryAll();
            if (queryList2 != null && queryList2.size() > 0) {
                iv_receiver_select.setVisibility(View.VISIBLE);
                iv_receiver_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WayBillPrintActivity1.this, ReceiverActivity.class);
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

    /**
     * Picked names are written only into the edit texts; the sender and receiver fields are
     * updated when preview is next pressed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and each needs a "result" extra holding the picked
        // Sender or Receiver as a Serializable.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SENDER) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("result")) {
                        Sender sender = (Sender) extras.getSerializable("result");
                        et_sender.setText(sender.getName());
                    }
                }
            } else if (requestCode == REQUEST_SELECT_RECEIVER) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("result")) {
                        Receiver receiver = (Receiver) extras.getSerializable("result");
                        et_receiver.setText(receiver.getName());
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }
}
