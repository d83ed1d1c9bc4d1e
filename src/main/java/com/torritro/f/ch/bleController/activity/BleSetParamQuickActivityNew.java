/*
 * Shows a two-pane picker of food categories and foods read from a local database, and turns a
 * chosen food's low and high temperatures into a short sequence of BLE parameter writes to the
 * controller passed in the intent. Tapping a food opens a dialog. On confirm, the first parameter
 * is checked against its limits and written, and the controller's acknowledgement, arriving
 * through onCharacteristicChanged and then handleCallBack, triggers the second write. The fields
 * setType and tryTime carry the sequence between callbacks: setType marks which write is in
 * flight, and tryTime records whether the write order has already been swapped after a rejection.
 * When the device is not connected, the write waits for a reconnect and services discovery, which
 * restart the sequence.
 */
package com.torritro.f.ch.bleController.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torritro.f.ch.bleController.util.BleConParameterParseNew;
import com.torritro.f.ch.bleController.util.BleControllerParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 快捷设置
 */
public class BleSetParamQuickActivityNew extends BaseBTControllerActivity
        implements OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    private NavigationBar mNav;
    private ProgressDialog mProgressDialog;
    private RecyclerView recRight, recLeft;
    private ScrollLeftAdapter leftAdapter;
    private ScrollRightAdapter rightAdapter;
    private LinearLayoutManager rightManager;

    /**
     * Category names shown on the left, one per food type, in query order.
     */
    private List<String> left;
    /**
     * Rows for the right list: each type contributes a header row followed by one item row per
     * food of that type.
     */
    private List<ScrollBean> right;

    private BleControllerDevice device;

    private TextView rightTitle;
    /**
     * Index in right of each header row; entry k belongs to left entry k because both lists gain
     * one element per food type in the same loop.
     */
    private List<Integer> tPosition = new ArrayList<>();
    /**
     * Adapter position of the first visible row on the right, used to drive the pinned title.
     */
    private int first = 0;
    /**
     * Height of the pinned title, refreshed on each scroll-state change; it is 0 until the first
     * such change.
     */
    private int tHeight;
    /**
     * Full parameter list from the intent; editDeviceParamDouble searches it by id to resolve
     * bounds that refer to other parameters.
     */
    private List<BleParamListResponse.DataBean.TypeParamListBean> deviceParamVoAllList = new ArrayList<>();

    /**
     * Reads FoodModel rows (bound in onCreate).
     */
    private FoodTemperBaseDaoImpl foodDao;
    /**
     * Reads FoodTypeModel rows (bound in onCreate).
     */
    private FoodTemperBaseDaoImpl foodTemperDao;

    /**
     * Replaced in onCreate with the quick-set parameters picked from the parameter list; its
     * getters may return null, and the branches below choose the off/on pair or the
     * set-temperature/backlash pair by those null checks.
     */
    private QuickSetBean quickSetBean = new QuickSetBean();

    /**
     * Bundle key under which the raw reply frame is attached to handler messages.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * Handler message codes; they only need to differ from each other within handleCallBack.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int DEVICE_SETTING_DELAY = 3000;//测温差加热，设置短温设置温度后需要延时一段时间才能设置测温差

    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_SUCCESS = 210;

    private String temperatureUnit;
    private List<FoodTypeModel> foodTypeList = new ArrayList<>();

    /**
     * Values typed in the dialog, kept in fields because the second write of a pair is issued
     * later from handleCallBack, not from the dialog.
     */
    private String setTemperValue;
    private String offTemperValue;
    private String backLashValue;
    private String onTemperValue;

    private int setType = 0;//快捷设置方式切换 0-正常发送一个参数 1-发送设置短温 2-发送测温差 3-发送开短温

    /**
     * After a swap it stays 2, so a second rejection ends the sequence with a failure toast
     * instead of another swap.
     */
    private int tryTime = 1;//发送设置短温+测温差+开短温后失败重试次数

    /**
     * Fills left, right and tPosition from the database using the name_cn names; initView calls
     * this before building the adapters.
     */
    private void initData() {
        left = new ArrayList<>();
        right = new ArrayList<>();
        List<ScrollBean.ScrollItemBean> rightDate = new ArrayList<>();
        try {
            foodTypeList = foodTemperDao.queryAll();
            for (int i = 0; i < foodTypeList.size(); i++) {
                FoodTypeModel foodTypeModel = foodTypeList.get(i);
                left.add(foodTypeModel.getName_cn());
                ScrollBean headerScrollBean = new ScrollBean(true, foodTypeModel.getName_cn());
                right.add(headerScrollBean);

                // Foods are matched to their type by the "type" column holding the type's id as a
                // string.
                List<FoodModel> list = foodDao.query("type", String.valueOf(foodTypeModel.get_id()));
                for (int j = 0; j < list.size(); j++) {
                    FoodModel foodModel = list.get(j);
                    ScrollBean.ScrollItemBean scrollBean = new ScrollBean.ScrollItemBean(foodModel.get_id(), foodModel.getName_cn(), foodTypeModel.getName_cn(), foodModel.getLow(), foodModel.getUp());
                    ScrollBean itemScrollBean = new ScrollBean(scrollBean);
                    right.add(itemScrollBean);
                }
            }
            // Header positions are collected after all rows exist, so each index is final.
            for (int i = 0; i < right.size(); i++) {
                if (right.get(i).isHeader) tPosition.add(i);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as initData but labels every row with the name_en names.
     */
    private void initDataEn() {
        left = new ArrayList<>();
        right = new ArrayList<>();
        List<ScrollBean.ScrollItemBean> rightDate = new ArrayList<>();
        try {
            foodTypeList = foodTemperDao.queryAll();
            for (int i = 0; i < foodTypeList.size(); i++) {
                FoodTypeModel foodTypeModel = foodTypeList.get(i);
                left.add(foodTypeModel.getName_en());
                ScrollBean headerScrollBean = new ScrollBean(true, foodTypeModel.getName_en());
                right.add(headerScrollBean);

                List<FoodModel> list = foodDao.query("type", String.valueOf(foodTypeModel.get_id()));
                for (int j = 0; j < list.size(); j++) {
                    FoodModel foodModel = list.get(j);
                    ScrollBean.ScrollItemBean scrollBean = new ScrollBean.ScrollItemBean(foodModel.get_id(), foodModel.getName_en(), foodTypeModel.getName_en(), foodModel.getLow(), foodModel.getUp());
                    ScrollBean itemScrollBean = new ScrollBean(scrollBean);
                    right.add(itemScrollBean);
                }
            }
            for (int i = 0; i < right.size(); i++) {
                if (right.get(i).isHeader) tPosition.add(i);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the category list once and feeds it the left names; on later calls only the data is
     * refreshed.
     */
    private void initLeft() {
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftAdapter(R.layout.scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            recLeft.addItemDecoration(new SimpleDividerItemDecoration(mContext, RecyclerView.VERTICAL));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }

        leftAdapter.setNewData(left);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    leftAdapter.selectItem(position);
                    // Tapping a category highlights it and scrolls the right list so that
                    // category's header sits flush at the top, using tPosition to map the category
                    // index to a row index.
                    rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });
    }

    /**
     * Builds the right list with headers and a pinned title view that tracks the section at the
     * top, keeping the left highlight in step while scrolling.
     */
    private void initRight() {
        // A fresh manager is created on every call, but it is attached to recRight only when the
        // adapter is first created.
        rightManager = new LinearLayoutManager(mContext);
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightAdapter(R.layout.scroll_right, R.layout.layout_right_title, null);
            recRight.setLayoutManager(rightManager);
            recRight.addItemDecoration(new SimpleDividerItemDecoration(mContext, RecyclerView.VERTICAL));
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }

        rightAdapter.setNewData(right);

        // Seeds the pinned title with the first section name before any scroll happens.
        if (right.get(first).isHeader) {
            rightTitle.setText(right.get(first).header);
        }

        recRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                tHeight = rightTitle.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the row at first is a header, the pinned title sits with its bottom on that
                // header's top edge while the header top is at least tHeight down; otherwise it is
                // pinned at 0. Example: tHeight 40 and header top 55 give setY(15).
                if (right.get(first).isHeader) {
                    View view = rightManager.findViewByPosition(first);
                    if (view != null) {
                        if (view.getTop() >= tHeight) {
                            rightTitle.setY(view.getTop() - tHeight);
                        } else {
                            rightTitle.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the title returns to the top and shows that
                // row's section: a header's own text, or for a food row the type name stored with
                // it.
                int i = rightManager.findFirstVisibleItemPosition();
                // i is negative when no row is laid out, so that case is ignored.
                if (first != i && i >= 0) {
                    first = i;
                    rightTitle.setY(0);
                    if (right.get(first).isHeader) {
                        rightTitle.setText(right.get(first).header);
                    } else {
                        rightTitle.setText(((ScrollBean.ScrollItemBean) right.get(first).t).getType());
                    }
                }
                // The category highlight follows the title by string match; if two categories
                // share a name, the later one ends up selected.
                for (int j = 0; j < left.size(); j++) {
                    if (left.get(j).equals(rightTitle.getText().toString())) {
                        leftAdapter.selectItem(j);
                    }
                }
                // Once the last row is fully visible, the last category is highlighted, since its
                // header may never reach the top.
                if (rightManager.findLastCompletelyVisibleItemPosition() == right.size() - 1) {
                    leftAdapter.selectItem(left.size() - 1);
                }
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are ignored; only food rows open the limit dialog.
                if (!right.get(position).isHeader) {
                    String lowValue = ((ScrollBean.ScrollItemBean) right.get(position).t).getLow();
                    String upValue = ((ScrollBean.ScrollItemBean) right.get(position).t).getUp();
                    // Stored limits are treated as Celsius, and any unit other than the Celsius
                    // sign converts them. Example: low "60" becomes "140.0" (60 × 1.8 + 32),
                    // formatted with Locale.US so the decimal separator is a dot.
                    if (!temperatureUnit.equals("\u2103")) {
                        lowValue = String.format(Locale.US, "%.1f", (Float.parseFloat(lowValue) * 1.8 + 32));
                        upValue = String.format(Locale.US, "%.1f", (Float.parseFloat(upValue) * 1.8 + 32));
                    }
                    setLimitValue(lowValue, upValue);
                }
            }
        });
    }

    /**
     * Order matters: views are looked up before the lists are built, and initLeft runs before
     * initRight because the right list's scroll listener selects items on leftAdapter.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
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
     * Writes one frame to characteristic fff2 of service fff0 and returns what writeCharacteristic
     * reports; setDeviceParam treats false as a failed setting.
     */
    private boolean sendData(String address, byte[] bytes) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(bytes));
        return BleManager.writeCharacteristic(address,
                CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(),
                bytes);
    }

    /**
     * Adds 0.5 before truncation so the pixel count is rounded; 3 dp at density 1.5 gives
     * (int)(4.5 + 0.5) = 5.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns a dimension resource in dp: the pixel value divided by density, so a 24 px dimension
     * at density 2 returns 12.
     */
    public float getDimens(Context context, int id) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return context.getResources().getDimension(id) / (dm.density);
    }

    /**
     * float类型
     */
    public void editDeviceParamDouble(BleParamListResponse.DataBean.TypeParamListBean params, String setValue) {
        // Resolves min and max into numbers in the display unit and checks the typed value against
        // them. The value is then either written through setDeviceParam, or, on a range failure
        // during the first attempt, the pair restarts from its other parameter.
        boolean paramEnableConvert = params.isAutoConvert();
        String paramMin = params.getParamMin();
        int paramMinType = params.getParamMinType();
        String paramMax = params.getParamMax();
        int paramMaxType = params.getParamMaxType();
        // A min or max type of 1 means the bound holds the id of another parameter; it is replaced
        // by that parameter's default value, and left as the id if no parameter matches.
        if (paramMinType == 1 || paramMaxType == 1) {
            if (paramMinType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    //判断编码是否一样
                    if (String.valueOf(bean.getId()).equals(paramMin)) {
                        paramMin = bean.getParamDefault();
                        break;
                    }
                }
            }
            if (paramMaxType == 1) {
                for (BleParamListResponse.DataBean.TypeParamListBean bean : deviceParamVoAllList) {
                    //判断编码是否一样
                    if (String.valueOf(bean.getId()).equals(paramMax)) {
                        paramMax = bean.getParamDefault();
                        break;
                    }
                }
            }
        }
        String paramUnitName = params.getParamUnitName();
        if (android.text.TextUtils.isEmpty(paramUnitName)) paramUnitName = "";
        // Bounds are converted only when the parameter is defined in Celsius and the screen shows
        // Fahrenheit. With auto-convert, "0" and "100" become "32.0" and "212.0"; without it, the
        // parameter's own Fahrenheit bounds are used. Referenced bounds are not converted.
        if (!android.text.TextUtils.isEmpty(paramMin) && !TextUtils.isEmpty(paramMax)) {
            if (paramUnitName.equals("\u2103") && temperatureUnit.equals("\u2109")) {
                if (paramEnableConvert) {
                    if (paramMinType != 1) {
                        paramMin = String.valueOf(Double.parseDouble(paramMin) * 1.8 + 32);
                    }
                    if (paramMaxType != 1) {
                        paramMax = String.valueOf(Double.parseDouble(paramMax) * 1.8 + 32);
                    }
                } else {
                    if (paramMinType != 1) {
                        paramMin = params.getParamMinF();
                    }
                    if (paramMaxType != 1) {
                        paramMax = params.getParamMaxF();
                    }
                }
            }
        }

        double minValue = Double.parseDouble(paramMin);
        double maxValue = Double.parseDouble(paramMax);

        // These flags decide whether a bound itself is accepted (inclusive) or rejected
        // (exclusive).
        boolean paramMaxEqual = params.isParamMaxEqual();
        boolean paramMinEqual = params.isParamMinEqual();


        // Blank input and input longer than 10 characters after trimming are rejected with a toast
        // before any parsing.
        if (android.text.TextUtils.isEmpty(setValue) || setValue.trim().length() <= 0 || setValue.trim().length() > 10) {
            if (setValue.trim().length() > 10) {
                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (ContainsEmojiEditText.containsEmoji(setValue)) {
            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
            return;
        }

        double mInputValue = Double.parseDouble(setValue.trim());
        // Each range check below follows one rule. On the first attempt (tryTime 1), an
        // out-of-range value sets tryTime to 2 and starts the pair again from its other parameter:
        // on-temperature when both off and on parameters exist, otherwise backlash. On the second
        // attempt, a range failure shows an illegal-value toast.
        if (paramMaxEqual) {
            //输入值不能大于最大值
            if (mInputValue > maxValue) {
                if (tryTime == 1) {
                    tryTime = 2;
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        editDeviceParamDouble(quickSetBean.getOnTemperNew(), onTemperValue);
                    } else {
                        editDeviceParamDouble(quickSetBean.getBackLashNew(), backLashValue);
                    }
                } else {
                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } else {
            //输入值不能大于或等于最大值
            if (mInputValue >= maxValue) {
                if (tryTime == 1) {
                    tryTime = 2;
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        editDeviceParamDouble(quickSetBean.getOnTemperNew(), onTemperValue);
                    } else {
                        editDeviceParamDouble(quickSetBean.getBackLashNew(), backLashValue);
                    }
                } else {
                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        // Minimum checks mirror the maximum checks above. Example: min 0 with paramMinEqual false
        // rejects 0 but accepts 0.1.
        if (paramMinEqual) {
            //输入值不能小于最小值
            if (mInputValue < minValue) {
                if (tryTime == 1) {
                    tryTime = 2;
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        editDeviceParamDouble(quickSetBean.getOnTemperNew(), onTemperValue);
                    } else {
                        editDeviceParamDouble(quickSetBean.getBackLashNew(), backLashValue);
                    }
                } else {
                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } else {
            //输入值不能小于或等于最小值
            if (mInputValue <= minValue) {
                if (tryTime == 1) {
                    tryTime = 2;
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        editDeviceParamDouble(quickSetBean.getOnTemperNew(), onTemperValue);
                    } else {
                        editDeviceParamDouble(quickSetBean.getBackLashNew(), backLashValue);
                    }
                } else {
                    Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }

        //设置参数
        setDeviceParam(params, setValue.trim());
    }

    /**
     * 设置设备参数
     */
    public void setDeviceParam(BleParamListResponse.DataBean.TypeParamListBean param, String setValue) {
        // Shows the spinner, then encodes and sends one parameter frame; the spinner is closed
        // later by handleCallBack, or here if the write call fails.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // The value is scaled to an integer by 10 to the power of the precision. At precision 1,
        // "25.5" becomes 255; at precision 0 it becomes 26. The result is rounded to the nearest
        // integer, so "-3.25" at precision 1 becomes -32.
        int unit = (int) Math.pow(10, param.getPrecisionUnit());
        int setData = (int) Math.round(Double.parseDouble(setValue) * unit);
        //生成设置参数帧
        byte[] setting_cmd = BleControllerParse.getSet(param.getParamKey(), setData);

        // The device counts as connected only if its MAC is in BleManager's connected list; a null
        // list counts as not connected.
        List<String> addressList = BleManager.getConnectedDevices();
        boolean isConnected = false;
        //判断设备是否连接
        if (addressList != null) {
            if (addressList.contains(device.getMac())) {
                isConnected = true;
            }
        }

        if (isConnected) {
            boolean result = sendData(device.getMac(), setting_cmd);
            //发送结果失败展示设置失败提示
            if (!result) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            // setType 1 tells the services-discovered handler to restart the pair after
            // reconnecting; the frame built here is not sent.
            setType = 1;
            BleManager.connect(device.getMac());
        }
    }

    /**
     * 设置快捷温度限
     *
     * @param lowValue 短温
     * @param upValue  开温
     */
    public void setLimitValue(String lowValue, String upValue) {
        // Opens a dialog prefilled with the food's low (off) and high (on) values and, on confirm,
        // starts the two-write sequence.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_food_tem_limit, null);
        View iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_tipContent = (TextView) view.findViewById(R.id.tv_off_title);
        // Titles carry the current unit, matching the converted values passed in.
        String s_off_title = getString(R.string.off_temper) + "(" + temperatureUnit + ")";
        String s_on_title = getString(R.string.on_temper) + "(" + temperatureUnit + ")";
        tv_tipContent.setText(s_off_title);
        TextView tv_onTitle = (TextView) view.findViewById(R.id.tv_on_title);
        tv_onTitle.setText(s_on_title);
        final EditText et_off_temper = (EditText) view.findViewById(R.id.et_off_temper);
        final EditText et_on_temper = (EditText) view.findViewById(R.id.et_on_temper);
        et_on_temper.setText(upValue);
        et_off_temper.setText(lowValue);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Dialog width is 80% of the display width; height wraps its content.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inputs that do not parse to a number give null and lead to the invalid-value
                // toast.
                Float dialog_offTem = NumberUtil.toFloatOrNull(et_off_temper.getText().toString());
                Float dialog_onTem = NumberUtil.toFloatOrNull(et_on_temper.getText().toString());
                if (dialog_offTem != null && dialog_onTem != null) {
                    // The off value must be strictly below the on value; equal values are refused
                    // too.
                    if (dialog_offTem >= dialog_onTem) {
                        Toast.makeText(mContext, R.string.toast_off_small_on, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    // Resets the sequence: original order, first write of a pair in progress.
                    tryTime = 1;
                    setType = 2;
                    // Devices with both off and on parameters get off, then on. Otherwise the set
                    // temperature takes the off value and backlash takes the gap; off 20 and on
                    // 25.5 send set "20" first, then backlash "5.5".
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        onTemperValue = et_on_temper.getText().toString();
                        offTemperValue = et_off_temper.getText().toString();
                        editDeviceParamDouble(quickSetBean.getOffTemperNew(),
                                offTemperValue);
                    } else {
                        setTemperValue = et_off_temper.getText().toString();
                        backLashValue = String.valueOf(dialog_onTem - dialog_offTem);
                        editDeviceParamDouble(quickSetBean.getSetTemperNew(),
                                setTemperValue);
                    }
                } else {
                    Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_controller_quick_set);
        // The device, its parameter list and the display unit all come from intent extras;
        // quickSetBean is derived from the list before any view exists.
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        List<BleParamListResponse.DataBean.TypeParamListBean> param = (List<BleParamListResponse.DataBean.TypeParamListBean>) getIntent().getSerializableExtra("param");
        deviceParamVoAllList = param;
        quickSetBean = BleConParameterParseNew.getQuickParamList(deviceParamVoAllList);
        temperatureUnit = getIntent().getStringExtra("temperatureUnit");

        // Each DAO is bound to one model class: foodTemperDao to food types, foodDao to foods.
        foodTemperDao = new FoodTemperBaseDaoImpl(this, FoodTypeModel.class);
        foodDao = new FoodTemperBaseDaoImpl(this, FoodModel.class);

        // initView builds the lists, so the DAOs and temperatureUnit must already be set.
        initView();

    }

    /**
     * No-op; this screen reacts only to connection, services-discovered and notification
     * callbacks.
     */
    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {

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
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onCharacteristicChanged(String address, byte[] receiveData) {
        // Turns a notification frame into a delayed handler message, reading the frame type from
        // byte 1; replies are ignored while the activity is not in the foreground.
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called " + ",address:" + address + ",receiveData:" + ByteUtils.toHexString(receiveData));
        if (ActivityUtil.isForeground(this)) {
            Message message = new Message();
            byte frameDataType = receiveData[1];
            // Type 0x06 with exactly 8 bytes is taken as an acknowledgement; other lengths are
            // dropped.
            if (frameDataType == 0x06) {
                if (receiveData.length == 8) {
                    message.what = DEVICE_SET_SUCCESS;
                    message.obj = address;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                    message.setData(bundle);
                    // After the first write of a pair, the next step waits DEVICE_SETTING_DELAY;
                    // otherwise it waits 100 ms.
                    if (setType == 2) {
                        mHandler.sendMessageDelayed(message, DEVICE_SETTING_DELAY);
                    } else {
                        mHandler.sendMessageDelayed(message, 100);//设置成功后，延时设置
                    }
                }
            } else if (ByteUtils.toUnsignedInt(frameDataType) > 0x80) {
                // A frame type above 0x80, read as unsigned, with exactly 5 bytes is taken as a
                // rejection and handled after 200 ms.
                if (receiveData.length == 5) {
                    message.what = DEVICE_SET_FAILED;
                    message.obj = address;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
                    message.setData(bundle);
                    mHandler.sendMessageDelayed(message, 200);
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // Subscribes to notifications on fff1 so that replies to writes on fff2 reach
        // onCharacteristicChanged.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null && CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                BleManager.enableNotify(device.getAddress(),
                        CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                        CommonBluetoothUuid.uuidFff1.getUuid().toString());
                AppLogger.i(LOG_TAG, "connected and start notify device:" + device.getAddress());
                Message message = new Message();
                message.what = DEVICE_SERVICES_DISCOVERED;
                message.obj = device;
                // The resend runs 400 ms after notifications are enabled, through
                // DEVICE_SERVICES_DISCOVERED in handleCallBack.
                mHandler.sendMessageDelayed(message, 400);
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Connected and disconnected states reach handleCallBack after 1 s; connecting and
        // disconnecting are only logged.
        if (ActivityUtil.isForeground(this)) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message message = new Message();
                message.what = DEVICE_DISCONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message message = new Message();
                message.what = DEVICE_CONNECTED;
                message.obj = device;
                mHandler.sendMessageDelayed(message, 1000);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Advances the write sequence from the delayed messages posted by the BLE callbacks. Example
     * for an off/on device: the dialog sends off (setType 2), its acknowledgement sends on
     * (setType 3), and that acknowledgement shows success.
     */
    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case DEVICE_SET_SUCCESS:
                // setType 3 means the second write of the pair was acknowledged, so the sequence
                // is complete.
                if (setType == 3) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_LONG).show();
                } else if (setType == 2) {//第一个参数设置成功后设置第二个参数
                    // The first write was acknowledged, so the second is marked in flight and its
                    // partner is sent. With tryTime 1 the partner is on-temperature or backlash;
                    // with tryTime 2 the order was swapped, so the partner is off-temperature or
                    // set temperature.
                    setType = 3;
                    if (tryTime == 1) {
                        if (quickSetBean.getOnTemperNew() == null) {
                            setDeviceParam(quickSetBean.getBackLashNew(), backLashValue);
                        } else {
                            setDeviceParam(quickSetBean.getOnTemperNew(), onTemperValue);
                        }
                    } else {
                        if (quickSetBean.getOffTemperNew() == null) {
                            setDeviceParam(quickSetBean.getSetTemperNew(), setTemperValue);
                        } else {
                            setDeviceParam(quickSetBean.getOffTemperNew(), offTemperValue);
                        }
                    }
                }
                break;
            case DEVICE_SET_FAILED:
                // A rejection after the order was swapped is final.
                if (tryTime == 2) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_LONG).show();
                } else {//失败后调换两个参数的发送顺序重试
                    // On the first rejection, the order is swapped and the pair starts again from
                    // its second parameter, going through the range check.
                    tryTime = 2;
                    setType = 2;
                    if (quickSetBean.getOnTemperNew() != null && quickSetBean.getOffTemperNew() != null) {
                        editDeviceParamDouble(quickSetBean.getOnTemperNew(),
                                onTemperValue);
                    } else {
                        editDeviceParamDouble(quickSetBean.getBackLashNew(),
                                backLashValue);
                    }
                }
                break;
            case DEVICE_CONNECTED:
                // No action on connect; the resend waits for services discovery.
                break;
            case DEVICE_DISCONNECTED:
                BluetoothDevice btDevice = (BluetoothDevice) msg.obj;
                // Any disconnect reported in the foreground shows a connection-failure toast.
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                break;
            case DEVICE_SERVICES_DISCOVERED:
                // Only a reconnect started by setDeviceParam (setType 1) resumes the sequence. It
                // begins the pair again with set temperature if the device has it, otherwise
                // off-temperature, skipping the range check.
                if (setType == 1) {
                    setType = 2;
                    if (quickSetBean.getSetTemperNew() != null) {
                        setDeviceParam(quickSetBean.getSetTemperNew(), setTemperValue);
                    } else {
                        setDeviceParam(quickSetBean.getOffTemperNew(), offTemperValue);
                    }
                }
                break;
        }
    }
}
