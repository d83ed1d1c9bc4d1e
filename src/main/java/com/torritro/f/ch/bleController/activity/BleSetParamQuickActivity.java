/*
 * Lets the user pick a food from a categorised list and writes that food's temperature range to a
 * BLE controller as device parameters. Food categories and foods are read from the local database
 * into a left list of category names and a right list in which each category header is followed by
 * its foods, and scrolling or tapping keeps the two lists' selections in step. Tapping a food
 * opens a dialog with its low and high temperatures. Confirming checks each value against the
 * parameter's limits in editDeviceParamDouble before setDeviceParam writes it. Writes are chained
 * through mHandler: BLE callbacks post DEVICE_* messages, and handleCallBack uses setType and
 * tryTime to send the second value after the first is acknowledged, or to retry in the opposite
 * order after a failure.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleController.adapter.ScrollLeftAdapter;
import com.torritro.f.ch.bleController.adapter.ScrollRightAdapter;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.db.dao.FoodTemperBaseDaoImpl;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.model.FoodModel;
import com.torritro.f.ch.bleController.model.FoodTypeModel;
import com.torritro.f.ch.bleController.model.QuickSetBean;
import com.torritro.f.ch.bleController.model.ScrollBean;
import com.torritro.f.ch.bleController.util.BleConParameterParse;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ByteUtils;
import unnamed.BleDeviceListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.OnServicesDiscoveredListener;
import unnamed.OnLeScanListener;
import unnamed.BleManager;
import unnamed.OnMtuChangedListener;
import unnamed.OnConnectListener;

/**
 * Description: 快速设置
 */
public class BleSetParamQuickActivity extends BaseBTControllerActivity implements OnLeScanListener,
        OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    /**
     * Message codes posted to mHandler by the BLE callbacks and dispatched in handleCallBack; each
     * code must differ from the others for the switch to tell them apart.
     */
    private static final int DEVICE_DISCONNECTED = 0xCA;     //gatt断开

    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    private static final int DEVICE_CONNECTED = 0xC9;
    private static final int DEVICE_SERVICES_DISCOVERED = 0xCB;
    private static final int DEVICE_SET_SUCCESS = 0xD2;
    private static final int DEVICE_SET_FAILED = -1;
    /**
     * Delay in milliseconds before a success ack is handled while setType is 2, that is, after the
     * first of the two values; other success acks are handled after 100 ms.
     */
    private static final int DEVICE_SETTING_DELAY = 3000;

    private NavigationBar mNav;
    private BleControllerDevice device;
    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    private ProgressDialog mProgressDialog;
    private RecyclerView recLeft, recRight;
    private List<String> left;
    private List<ScrollBean> right;
    /**
     * Index in right of each category header, in category order, so the i-th entry of left scrolls
     * to tPosition.get(i).
     */
    private List<Integer> tPosition = new ArrayList<>();
    private TextView rightTitle;
    /**
     * Height of the pinned title view, refreshed whenever the right list's scroll state changes
     * and used to push the title up as a header arrives.
     */
    private int tHeight;
    /**
     * Position of the first visible row in the right list; the pinned title shows this row's
     * category.
     */
    private int first = 0;
    private List<ApiDeviceTypeParamVo> deviceParamVoAllList = new ArrayList<>();
    /**
     * Holds the device's set, on, off and backlash temperature parameters taken from the param
     * list; a getter returning null means the device lacks that parameter, and this picks which
     * pair of values is written.
     */
    private QuickSetBean quickSetBean = new QuickSetBean();
    private LinearLayoutManager rightManager;
    private FoodTemperBaseDaoImpl foodTemperDao, foodDao;
    private List<FoodTypeModel> foodTypeList = new ArrayList<>();
    /**
     * Dialog values kept as fields because the second write, a reconnect or a retry happens later
     * in handleCallBack, outside the dialog's click handler.
     */
    private String setTemperValue, onTemperValue, offTemperValue, backLashValue;
    /**
     * The dialog sets 2, the first success ack moves it to 3 so the next ack ends the sequence,
     * and setDeviceParam sets 1 when it must connect before writing.
     */
    private int setType = 0; //0：默认;1:连接后再设置;2:设置对应的温度1或者目标温度;3:设置另一个温度2
    private String temperatureUnit; // 当前使用的温度单位
    /**
     * 1 while writing in the first order (off then on, or set then backlash); 2 once a device
     * failure or an out-of-range value has switched to the reverse order, after which a further
     * failure is reported instead of retried.
     */
    private int tryTime = 1; 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_quick_set);
        // The device, its parameter list and the temperature unit come from the launching intent;
        // quickSetBean must be built from that list before any write.
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        deviceParamVoAllList = (List<ApiDeviceTypeParamVo>) getIntent().getSerializableExtra("param");
        quickSetBean = BleConParameterParse.getQuickParamList(deviceParamVoAllList);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");
        // Two DAOs over separate tables, one for food categories and one for foods.
        foodTemperDao = new FoodTemperBaseDaoImpl(this, FoodTypeModel.class);
        foodDao = new FoodTemperBaseDaoImpl(this, FoodModel.class);
        initView();
    }

    /**
     * Fills left with one Chinese category name per type and right with a header row per type,
     * followed by a row for each food whose type column equals the type's id. Example: type A with
     * foods a1 and a2 and type B with b1 gives right = [A, a1, a2, B, b1] and tPosition = [0, 3].
     * On SQLException the lists keep what was added so far and the error is only printed.
     */
    private void initData() {
        left = new ArrayList<>();
        right = new ArrayList<>();
        List<FoodModel> allList = new ArrayList<>();
        try {
            foodTypeList = foodTemperDao.queryAll();
            for (int i = 0; i < foodTypeList.size(); i++) {
                FoodTypeModel foodTypeModel = foodTypeList.get(i);
                left.add(foodTypeModel.getName_cn());
                right.add(new ScrollBean(true, foodTypeModel.getName_cn()));
                List<FoodModel> foodModelList = foodDao.query("type", String.valueOf(foodTypeModel.get_id()));
                for (int j = 0; j < foodModelList.size(); j++) {
                    FoodModel foodModel = foodModelList.get(j);
                    right.add(new ScrollBean(new ScrollBean.ScrollItemBean(foodModel.get_id(), foodModel.getName_cn(), foodTypeModel.getName_cn(), foodModel.getLow(), foodModel.getUp())));
                }
            }

            // Headers are scanned in list order, so entry i of tPosition belongs to the category
            // at left index i.
            for (int i = 0; i < right.size(); i++) {
                if (right.get(i).isHeader) {
                    tPosition.add(i);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as initData but uses English names for categories and foods; the left-list highlighting
     * in initRight compares category names with the pinned title, so both must come from the same
     * language.
     */
    private void initDataEn() {
        left = new ArrayList<>();
        right = new ArrayList<>();
        List<FoodModel> allList = new ArrayList<>();
        try {
            foodTypeList = foodTemperDao.queryAll();
            for (int i = 0; i < foodTypeList.size(); i++) {
                FoodTypeModel foodTypeModel = foodTypeList.get(i);
                left.add(foodTypeModel.getName_en());
                right.add(new ScrollBean(true, foodTypeModel.getName_en()));
                List<FoodModel> foodModelList = foodDao.query("type", String.valueOf(foodTypeModel.get_id()));
                for (int j = 0; j < foodModelList.size(); j++) {
                    FoodModel foodModel = foodModelList.get(j);
                    right.add(new ScrollBean(new ScrollBean.ScrollItemBean(foodModel.get_id(), foodModel.getName_en(), foodTypeModel.getName_en(), foodModel.getLow(), foodModel.getUp())));
                }
            }

            for (int i = 0; i < right.size(); i++) {
                if (right.get(i).isHeader) {
                    tPosition.add(i);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    // 初始化标题列表
    private void initLeft() {
        // The adapter, layout manager and divider are attached only on the first call; later calls
        // only refresh.
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recLeft.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData( left);
        // Tapping a category selects it and scrolls the right list so that category's header sits
        // at the top; position indexes tPosition, which holds one entry per category.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    //滑动右边列表到指定位置，并设置标题为选中状态
                    leftAdapter.selectItem(position);
                    rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });
    }

    // 列表数据
    private void initRight() {
        // rightManager is also used by the left list's click handler, so initRight must run before
        // a category can be tapped.
        rightManager = new LinearLayoutManager(mContext);
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, R.layout.layout_right_title, null);
            recRight.setLayoutManager(rightManager);
            recRight.addItemDecoration(new SimpleDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        rightAdapter.setNewData(right);
        // Shows the first header in the pinned title before any scroll happens; right must hold at
        // least one row here.
        if (right.get(first).isHeader)
            rightTitle.setText(right.get(first).header);
        recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                tHeight = rightTitle.getHeight();// 获得当前标题的高度
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While the first visible row is a header, the pinned title is placed at the
                // header's top minus the title height, or at 0 when the header is higher. Example:
                // with tHeight 40 and a header top of 55 the title moves to Y 15.
                if (right.get(first).isHeader) {
                    View view = rightManager.findViewByPosition(first);
                    if (view != null) {
                        //当标题滑动到顶部，固定这个标题，此时只需改变标题的Y坐标就可以了，
                        if (view.getTop() >= tHeight) {
                            rightTitle.setY(view.getTop() - tHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }

                // When the first visible row changes, the title returns to the top and shows that
                // row's category: a header's own text, or a food row's type name.
                int first2 = rightManager.findFirstVisibleItemPosition();
                if (first != first2 && first2 >= 0) {
                    first = first2;
                    rightTitle.setY(0);
                    //设置标题栏
                    if (right.get(first).isHeader) {
                        rightTitle.setText(right.get(first).header);
                    } else {
                        rightTitle.setText(right.get(first).t.getType());
                    }
                }

                //设置左边列表栏点中效果
                for (int i = 0; i < left.size(); i++) {
                    if (left.get(i).equals(rightTitle.getText().toString())) {
                        leftAdapter.selectItem(i);
                    }
                }
                // When the last row is fully visible the last category is selected, because a
                // short final section may never reach the top of the list.
                if (rightManager.findLastCompletelyVisibleItemPosition() == (right.size() - 1)) {
                    leftAdapter.selectItem(left.size() - 1);
                }
            }
        });
        // Header taps are ignored; a food tap opens the limit dialog with that food's range.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScrollBean detail = right.get(position);
                if (!detail.isHeader) {
                    String low = detail.t.getLow();
                    String up = detail.t.getUp();
                    // Food limits are stored in Celsius; for any other unit they are converted to
                    // Fahrenheit and formatted with one decimal in Locale.US, so the dot separator
                    // parses back later. Example: a low of 60 becomes "140.0".
                    if(!temperatureUnit.equals("\u2103")){
                        //如果设置的单位为华氏度，则需要将摄氏度数据转换为华氏度
                        low = String.format(Locale.US, "%.1f",Float.parseFloat(low)*1.8+32);
                        up = String.format(Locale.US, "%.1f",Float.parseFloat(up)*1.8+32);
                    }
                    // The low value goes into the dialog's off field and the up value into its on
                    // field.
                    setLimitValue(low, up);
                }
            }
        });
    }

    /**
     * Sets up the title, a spinner dialog that a touch outside cannot cancel and that shows during
     * writes, then loads data before building both lists, since the adapters read left and right.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.quick_setting));
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        recLeft = findViewById(R.id.rec_left);
        recRight = findViewById(R.id.rec_right);
        rightTitle = findViewById(R.id.right_title);
        initData();
        initLeft();
        initRight();
    }

    /**
     * 发送数据
     *
     * @param address 地址
     * @param sendData 数据
     * @return true表示发送成功
     */
    private boolean sendData(String address, byte[] sendData) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.bytesToHexString(sendData));
        // Writes to characteristic fff2 of service fff0. A true result only means BleManager took
        // the write; the device's answer arrives separately as a notification in
        // onCharacteristicChanged.
        return BleManager.writeCharacteristic(address,
                CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(),
                sendData);
    }

    
    /**
     * Advances the write sequence from the messages posted by the BLE callbacks, so every step
     * runs on mHandler's thread.
     */
    @Override
    public void handleCallBack(Message msg) {
        BluetoothDevice device;
        switch (msg.what) {
            // Nothing happens on connect; writing waits for DEVICE_SERVICES_DISCOVERED, which
            // arrives after notifications are enabled.
            case DEVICE_CONNECTED:// 连接成功
            	
            	break;
            // Shows a connection failure toast and leaves setType and tryTime as they are.
            case DEVICE_DISCONNECTED:// 连接断开
                device = (BluetoothDevice) msg.obj;
                Toast.makeText(BleSetParamQuickActivity.this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                break;
            case DEVICE_SERVICES_DISCOVERED:// 发现服务
            	 // Only a connection opened by setDeviceParam (setType 1) continues. The first
            	 // value is then written: the set temperature if the device has one, else the off
            	 // temperature.
            	 if(setType == 1){
            	     setType = 2;
	             	 //获取参数
	                if (quickSetBean.getSetTemper() != null) {
		                setDeviceParam(quickSetBean.getSetTemper(), setTemperValue);
	                } else {
	                	setDeviceParam(quickSetBean.getOffTemper(), offTemperValue);
	                }
            	 }
            	 break;
            case DEVICE_SET_SUCCESS:// 设置成功

                // An ack while setType is 2 means the first value is stored, so the second is
                // written with setType 3. With tryTime 1 the second is the on temperature, or the
                // backlash when there is no on temperature. With tryTime 2 the order is reversed,
                // so the second is the off temperature, or the set temperature when there is no
                // off temperature.
                if (setType == 2) {
                    setType = 3;
                    if (tryTime == 1) {
                        //第一次发送的两个温度
                        if (quickSetBean.getOnTemper() == null) {
                            //反转温度
                            setDeviceParam(quickSetBean.getBackLash(), backLashValue);
                        } else {
                            setDeviceParam(quickSetBean.getOnTemper(), onTemperValue);
                        }
                    } else {
                        //第二次发送的三个温度
                        if (quickSetBean.getOffTemper() == null) {
                            setDeviceParam(quickSetBean.getSetTemper(), setTemperValue);
                        } else {
                            setDeviceParam(quickSetBean.getOffTemper(), offTemperValue);
                        }
                    }
                } else if (setType == 3) {
	                // An ack while setType is 3 completes the sequence: the spinner closes and
	                // success is shown.
	                if (mProgressDialog != null && mProgressDialog.isShowing()) {
		                mProgressDialog.dismiss();
	                }
	                Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                }
                break;
            case DEVICE_SET_FAILED:
	            // A failure during the reversed order ends the sequence with a failure toast.
	            if (tryTime == 2) {
		            if (mProgressDialog != null && mProgressDialog.isShowing()) {
			            mProgressDialog.dismiss();
		            }
		            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
	            } else {
		            //快捷设置的第一次失败的话，可能是修改顺序的原因
                    tryTime = 2;
		            setType = 2;
		            // Restarts with setType 2 in reverse order, beginning with the on temperature
		            // when both on and off exist, else with the backlash. The value goes through
		            // editDeviceParamDouble, so it is checked against its limits again.
		            if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
			            editDeviceParamDouble(quickSetBean.getOnTemper(), onTemperValue);
		            } else {
			            editDeviceParamDouble(quickSetBean.getBackLash(), backLashValue);
		            }
	            }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
	/**
	 * Scan and connected-device callbacks are required by the listener interfaces but do nothing
	 * here; this screen connects only through setDeviceParam.
	 */
	@Override
	public void retrieveConnectedDevices() {
	
	}
	
	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
	
	}

	@Override
	public void onLeScanStarted() {

	}

	@Override
	public void onLeScanStoped() {

	}
	
	@Override
	public void onCharacteristicChanged(String address, byte[] receiveData) {
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called ,address:" + address + ",receiveData:" + ByteUtils.bytesToHexString(receiveData));
        // Frames are handled only while ActivityUtil reports this activity in the foreground. A
        // frame whose second byte is 6 and whose length is 8 counts as success. A frame with that
        // byte above 0x80 (read unsigned) and length 5 counts as failure. Any other frame is
        // ignored.
        if (ActivityUtil.isForeground(this)) {
            Message msg = new Message();
            // 这里未对接收设备的校验
             byte type = receiveData[1];
            if (type == 6 && receiveData.length == 8) {
                msg.what = DEVICE_SET_SUCCESS;
                msg.obj = address;

                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                msg.setData(bundle);
                // A success after the first value (setType 2) is handled 3000 ms later, so the
                // second write follows the first ack by that delay; any other success is handled
                // after 100 ms.
                if(setType == 2){
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                }else{
                    mHandler.sendMessageDelayed(msg, 100);
                }
	            
            } else if (ByteUtils.toUnsignedInt(type) > 0x80 && receiveData.length == 5) {
                msg.what = DEVICE_SET_FAILED;
                msg.obj = address;

                Bundle bundle = new Bundle();
                bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                msg.setData(bundle);
                // A failure is handled 200 ms later, which can start the reverse-order retry in
                // handleCallBack.
                mHandler.sendMessageDelayed(msg, 200);
            }
        }
	}
	
	@Override
	public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Only disconnect and connect are passed on, each 1000 ms later; connecting and
        // disconnecting are just logged.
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
	
	@Override
	public void onServicesDiscovered(BluetoothDevice device, int status) {
		// Enables notifications on fff1 of service fff0 so device acks reach
		// onCharacteristicChanged, then posts DEVICE_SERVICES_DISCOVERED 400 ms later so
		// handleCallBack can start a pending write.
		if(ActivityUtil.isForeground(this)){
			AppLogger.i(LOG_TAG , "onServicesDiscovered called,and then you can communicate with this device");
            ParcelUuid FF0_SERVICE = CommonBluetoothUuid.uuidFff0;
            if (FF0_SERVICE.getUuid() != null) {
                ParcelUuid FF1_NOTIFY = CommonBluetoothUuid.uuidFff1;
                if (FF1_NOTIFY.getUuid() != null) {
                    BleManager.enableNotify(device.getAddress(), FF0_SERVICE.getUuid().toString(), FF1_NOTIFY.getUuid().toString());
                    AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
	
	                Message msg = new Message();
	                msg.what = DEVICE_SERVICES_DISCOVERED;
	                msg.obj = device;
	                mHandler.sendMessageDelayed(msg, 400);
                }
            }
		}
	}
	
	@Override
	public void onMtuChanged(BluetoothDevice device , int mtu , int status) {
		
	}
	/**
	 * @param leftPoint 操作参数MODEL
	 * @param rightPoint 传入值
	 */
	public void editDeviceParamDouble(final ApiDeviceTypeParamVo leftPoint, final String rightPoint) {
		
		// Bounds come from the parameter itself: min and max normally, min1 and max1 when cfFlag
		// is set and the unit is ℃, and min17 and max17 when cfFlag is set with any other unit.
		// equalMin and equalMax make the matching bound inclusive.
		boolean equalMin = leftPoint.isEqualMin();
		boolean equalMax = leftPoint.isEqualMax();
		boolean cfFlag = leftPoint.isCfFlag();
		/*** 下限值数 ***/
		Object lower = leftPoint.getMin();
		Object lower1 = leftPoint.getMin1();
		Object lower17 = leftPoint.getMin17();
        // A positive minKey replaces all three lower bounds with the current value of the
        // parameter whose key matches, so one parameter's limit can follow another parameter's
        // value; with no match the parameter's own bounds stay.
        Integer minKey = leftPoint.getMinKey();
        if (minKey.intValue() > 0) {
            for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                ApiDeviceTypeParamVo deviceParamVo = deviceParamVoAllList.get(i);
                if (minKey.equals(deviceParamVo.getKey())) {
                    lower = deviceParamVo.getValue();
                    lower1 = deviceParamVo.getValue();
                    lower17 = deviceParamVo.getValue();
                    break;
                }
            }
        }
		/*** 上限值数 ***/
		Object upper = leftPoint.getMax();
		Object upper1 = leftPoint.getMax1();
		Object upper17 = leftPoint.getMax17();
        // Same lookup for the upper bounds through maxKey.
        Integer maxKey = leftPoint.getMaxKey();
        if (maxKey.intValue() > 0) {
            for (int i = 0; i < deviceParamVoAllList.size(); i++) {
                ApiDeviceTypeParamVo deviceParamVo = deviceParamVoAllList.get(i);
                if (maxKey.equals(deviceParamVo.getKey())) {
                    upper = deviceParamVo.getValue();
                    upper1 = deviceParamVo.getValue();
                    upper17 = deviceParamVo.getValue();
                    break;
                }
            }
        }
		// All bounds must parse as numbers. Example: with cfFlag set, unit ℃, min1 0, max1 100 and
		// neither bound inclusive, a value must lie strictly between 0 and 100.
		double lowerDouble = Double.parseDouble(lower.toString());
		double upperDouble = Double.parseDouble(upper.toString());
		if (cfFlag){
			if(temperatureUnit.equals("℃")){
				lowerDouble = Double.parseDouble(lower1.toString());
				upperDouble = Double.parseDouble(upper1.toString());
			}else{
				lowerDouble = Double.parseDouble(lower17.toString());
				upperDouble = Double.parseDouble(upper17.toString());
			}
		}
		
		// The value must be non-blank, at most 10 characters once trimmed, free of emoji, and must
		// parse as a double.
		if (!TextUtils.isEmpty(rightPoint) && rightPoint.trim().length() > 0) {//参数不为空
			if (rightPoint.trim().length() <= 10) {
                if (!ContainsEmojiEditText.containsEmoji(rightPoint)) {
                    double rightPointDouble = Double.parseDouble(rightPoint.trim());

                    // An out-of-range value on the first try sets tryTime to 2 and starts over
                    // with the other value (the on temperature when both on and off exist, else
                    // the backlash), so the pair is written in reverse order; on the second try it
                    // is rejected with a toast. Example: with an exclusive maximum of 100, a first
                    // value of 100 switches to the on or backlash value.
                    if (equalMax) {
                        if (rightPointDouble > upperDouble) {
                            if (tryTime == 1) {
                                tryTime = 2;

                                if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
                                    editDeviceParamDouble(quickSetBean.getOnTemper(), onTemperValue);
                                } else {
                                    editDeviceParamDouble(quickSetBean.getBackLash(), backLashValue);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    } else {
                        if (rightPointDouble >= upperDouble) {
	                        if (tryTime == 1) {
		                        tryTime = 2;

		                        if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
			                        editDeviceParamDouble(quickSetBean.getOnTemper(), onTemperValue);
		                        } else {
			                        editDeviceParamDouble(quickSetBean.getBackLash(), backLashValue);
		                        }
		                        return;
	                        } else {
		                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
		                        return;
	                        }
                        }
                    }
                    if (equalMin) {
                        if (rightPointDouble < lowerDouble) {
	                        if (tryTime == 1) {
		                        tryTime = 2;

		                        if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
			                        editDeviceParamDouble(quickSetBean.getOnTemper(), onTemperValue);
		                        } else {
			                        editDeviceParamDouble(quickSetBean.getBackLash(), backLashValue);
		                        }
		                        return;
	                        } else {
		                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
		                        return;
	                        }
                        }
                    } else {
                        if (rightPointDouble <= lowerDouble) {
                            if (tryTime == 1) {
                                tryTime = 2;

                                if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
                                    editDeviceParamDouble(quickSetBean.getOnTemper(), onTemperValue);
                                } else {
                                    editDeviceParamDouble(quickSetBean.getBackLash(), backLashValue);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    // Only a value inside the bounds reaches the device, trimmed.
                    setDeviceParam(leftPoint, rightPoint.trim());
                } else {
                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                }
			} else {
				Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
			}
		}else if(rightPoint.trim().length() > 10){
			Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Converts dp to pixels by the screen density, adding 0.5 before truncating so positive
	 * results round to nearest. Example: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
	 */
	public int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        //四舍五入取整
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    /**
     * Returns a dimension resource in dp: getDimension yields pixels, which are divided by the
     * density. Example: 48 px at density 3 gives 16.
     */
    public float getDimens(Context context,int id) {
	    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
	    float px = context.getResources().getDimension(id);
	    float dp = px / metrics.density;
	    return dp;
    }

	/**
	 * 设置参数命令
	 *
	 * @param lowerPoint 操作参数MODEL
	 * @param value      传入值
	 */
	public void setDeviceParam(ApiDeviceTypeParamVo lowerPoint, String value) {
		// The spinner is shown for the whole sequence; handleCallBack closes it on completion or
		// on a final failure.
		if (mProgressDialog != null && !mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
		// The value is sent as a scaled integer. factor is 10 to the parameter's scale, and the
		// product is rounded to the nearest integer, so scale 1 turns "25.5" into 255 and "-3.46"
		// into -35.
		int factor = (int) Math.pow(10.0, lowerPoint.getScale());
		double rawUp2 = Double.parseDouble(value) * factor;
		byte[] data  = BleControllerParse.getSet(lowerPoint.getKey(), (int) Math.round(rawUp2));
		// The frame is sent only if the device's MAC is in the connected list. Otherwise this
		// frame is dropped and setType 1 makes the service-discovery step restart from the first
		// value once the device is connected.
		List deviceList = BleManager.getConnectedDevices();
		if (deviceList != null && deviceList.contains(device.getMac())) {
			boolean isSuc = sendData(device.getMac(), data);
			// A write that BleManager rejects ends the sequence at once with no retry.
			if (!isSuc) {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
			}
		} else {
            // 未连接时先连接，连接成功后再设置
            setType = 1;
			BleManager.connect(device.getMac());
		}
	}

	public void setLimitValue(String upper, String down) {
		// Builds a dialog prefilled with the food's range: the first argument goes into the off
		// field and the second into the on field, and both titles show the current unit.
		View editView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_food_tem_limit,null);
		ImageView iv_closed = editView.findViewById(R.id.iv_close);
		TextView tv_lower_title = editView.findViewById(R.id.tv_off_title);
		TextView tv_upper_title = editView.findViewById(R.id.tv_on_title);
		tv_lower_title.setText(getString(R.string.off_temper) + "(" + temperatureUnit + ")");
		tv_upper_title.setText(getString(R.string.on_temper) + "(" + temperatureUnit + ")");
		final EditText et_lower_value = editView.findViewById(R.id.et_off_temper);
		final EditText et_upper_value = editView.findViewById(R.id.et_on_temper);
		et_upper_value.setText(down);
		et_lower_value.setText(upper);
		Button btn_ok = editView.findViewById(R.id.btn_ok);

		// The dialog can be cancelled and is sized to 80% of the display width, with the height
		// wrapping its content.
		final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
				.customView(editView, false)
				.show();
		dialog.setCancelable(true);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

		Display display = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * 0.8);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);

		iv_closed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// upperValue holds the off field and downValue the on field; both must parse, and
				// off must be below on.
				Float upperValue = NumberUtil.toFloatOrNull(et_lower_value.getText().toString());
				Float downValue = NumberUtil.toFloatOrNull(et_upper_value.getText().toString());
				if (upperValue == null || downValue == null) {
					Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
				} else if (upperValue >= downValue) {
					Toast.makeText(mContext, R.string.toast_off_small_on, Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
					//发送数据
					tryTime = 1;
					setType = 2;
					if (quickSetBean.getOnTemper() != null && quickSetBean.getOffTemper() != null) {
						onTemperValue = et_upper_value.getText().toString();
						offTemperValue = et_lower_value.getText().toString();
						editDeviceParamDouble(quickSetBean.getOffTemper(), offTemperValue);
					} else {
						setTemperValue = et_lower_value.getText().toString();
						// 反转温度计算
						backLashValue = String.valueOf(downValue - upperValue);
						editDeviceParamDouble(quickSetBean.getSetTemper(), setTemperValue);
					}
				}
			}
		});
	}
}
