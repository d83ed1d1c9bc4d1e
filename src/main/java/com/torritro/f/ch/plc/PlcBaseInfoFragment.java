/*
 * Shows the detail page of one device and lets a permitted user edit it or act on it. onCreateView
 * inflates the layout once and calls queryDeviceDetailInfo. That query's success stores the record
 * in device, paints it through initDataView, then loads the scene, trade and time-zone lists that
 * the pickers in onClick read. Field edits go out through modifyDevice, manageDevice or
 * changeDeviceScenes, while the popup actions first pass a server-side permission check in
 * selectDevicePermission. The device manual is downloaded on a worker thread, which reports back
 * through handler.
 */
package com.torritro.f.ch.plc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.BleConfigNetJsonActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.adapter.DeviceProbeListAdapter;
import com.torritro.f.ch.iot.device.model.BaiduReverseGeocoding;
import com.torritro.f.ch.iot.device.model.GoogleReverseGeocoding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceScenesResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.TradeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.EventKeys;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles its own view clicks and swipe-to-refresh. Each request that changes server state ends by
 * reloading the record, finishing the host activity, or updating the one label it affects.
 */
public class PlcBaseInfoFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view, inflated once in onCreateView and kept, so later onCreateView calls return it
     * without inflating or querying again.
     */
    private View view;
    private SwipeRefreshLayout srl_detail;
    private RelativeLayout rl_detail;
    private LinearLayout ll_detail;
    private TextView mAdreessTv;
    private TextView mNameTv;
    private TextView mTypeTv;
    private TextView mState;
    private TextView mCreatorTv;
    private TextView mguidTv;
    private ImageView iv_service_type;
    private TextView data_time_idTv;
    private ImageView iv_sim_or_wifi;
    private ImageView iv_battery;
    private ImageView iv_device_img;
    private LinearLayout ll_sms;
    private TextView tv_sms_count;
    private LinearLayout ll_voice;
    private TextView tv_voice_count;
    private TextView txtExpirationTime;
    private TextView tv_charge;
    private LinearLayout ll_service_expire_time;
    private LinearLayout ll_timezone;
    private TextView tv_timezone;
    private LinearLayout ll_scenes;
    private TextView tv_scenes;
    private LinearLayout ll_trade;
    private TextView tv_trade;
    private LinearLayout ll_instructions;
    private TextView tv_instructions_view;

    private ListView mListView;
    private DeviceProbeListAdapter mListAdapter;

    private TextView tv_more;
    private ImageView iv_arrow;

    /**
     * Server id of the shown device, read from the arguments in onCreate. The detail query, the
     * permission check and the modify, stop/start, scrap and delete requests send it.
     */
    private long deviceId;
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Edit permission for this page. Only the value 1 opens the rename dialog and the time-zone
     * picker; any other value shows a permission-denied toast. The scene and trade pickers do not
     * check it.
     */
    private int setStatus;
    /**
     * Action popup built by showPopup, kept as a field so each item's click listener can dismiss
     * it before acting.
     */
    private QMUIPopup popup;

    /**
     * Backing lists handed to DeviceProbeListAdapter in onCreateView. initDataView clears and
     * refills these same instances, so notifyDataSetChanged shows new probe data without a new
     * adapter.
     */
    private ArrayList<DeviceDetailResponse.DataBeanX.ProbeListBean> probeListBean = new ArrayList<>();
    private ArrayList<DeviceDetailResponse.DataBeanX.DataBean> arrays = new ArrayList<>();

    private static final String TAG = "DeviceDetailFragment";

    /**
     * Latest detail record. It is null until the first successful detail query, which is why the
     * more-button checks it before opening the popup.
     */
    private DeviceDetailResponse.DataBeanX device;

    /**
     * When true, showPopup hides the transfer item.
     */
    private boolean assetFlag = false;

    /**
     * Time-zone dictionary entries and their labels, kept index-aligned: timeZoneList.get(i) is
     * the label of dataBeanList.get(i). The picker shows labels, and manageDevice maps the picked
     * label back to its dataCode through dataBeanList.
     */
    private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();

    /**
     * Scene entries and their labels. queryDeviceScenes adds to both only when the label is
     * non-empty, which keeps them index-aligned, so a picker position indexes casesList directly.
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();

    /**
     * Trade entries and their labels, filled together by queryTradeDict, so a picker position is
     * also an index into tradeBeanList.
     */
    private List<TradeResponse.DataBean> tradeBeanList = new ArrayList<>();
    private List<String> tradeList = new ArrayList<>();

    /**
     * Progress dialog for the manual download. The worker thread writes progress into it, and the
     * handler dismisses it when the download ends.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Message codes that the download thread sends to handler. A success message carries the final
     * File in obj; an error message carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * fragment. For normal fragment creation that is the main thread, so handleMessage may touch
     * dialogs and toasts posted from the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message can arrive after the fragment is detached. isAdded skips it then, because
            // getString throws when the fragment is not attached.
            if (isAdded()) {
                switch (msg.what) {
                    case DOWNLOAD_SUCCESS_OPEN:
                        File file = (File) msg.obj;
                        // The file opens only while the progress dialog is still showing, so a
                        // late success message dismisses nothing and opens nothing.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            IntentUtil.toFileActivity(mContext, file.getPath());
                        }
                        break;
                    case DOWNLOAD_ERROR:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // The error toast is shown whether or not the dialog was still up.
                        Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };


    /**
     * Factory that packs the four values into the argument bundle for onCreate to read back, so
     * the fragment must be built here rather than with the bare constructor. The permission list
     * is stored with a Serializable cast, so the list passed in must be a serializable
     * implementation such as ArrayList.
     */
    public static PlcBaseInfoFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, boolean assetFlag) {
        PlcBaseInfoFragment fragment = new PlcBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("setStatus", setStatus);
        bundle.putBoolean("assetFlag", assetFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the bundle written by getInstance. The keys must match those in getInstance
        // exactly, or the defaults apply (0, null, 0, false).
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        assetFlag = getArguments().getBoolean("assetFlag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Reuses the cached view when the fragment's view is recreated. Layout lookup, adapter
        // setup and the first detail query therefore run once per fragment instance.
        if (view == null) {
            // Inflated without a parent, so the container does not supply layout params for the
            // root.
            view = inflater.inflate(R.layout.device_detail_fragment,null);
            initView();
            // The adapter holds arrays and probeListBean by reference, and initDataView refills
            // them in place.
            mListAdapter = new DeviceProbeListAdapter(getActivity(), mListView, arrays, probeListBean);
            mListView.setAdapter(mListAdapter);

            // First load. Its success drives initDataView and the three dictionary queries.
            queryDeviceDetailInfo();
        }

        return view;
    }

    /**
     * Looks up every view and wires the click and refresh listeners. iv_sim_or_wifi is not wired
     * here; initDataView adds its listener only for devices whose netType is 1.
     */
    private void initView() {
        srl_detail = (SwipeRefreshLayout) view.findViewById(R.id.srl_detail);
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green,
                R.color.orange);
        srl_detail.setOnRefreshListener(this);

        rl_detail = (RelativeLayout) view.findViewById(R.id.rl_detail);
        rl_detail.setOnClickListener(this);
        ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
        mAdreessTv = (TextView) view.findViewById(R.id.device_address);
        mNameTv = (TextView) view.findViewById(R.id.device_name);
        mNameTv.setOnClickListener(this);
        mTypeTv = (TextView) view.findViewById(R.id.device_type);
        mState = (TextView) view.findViewById(R.id.device_state);
        mCreatorTv = (TextView) view.findViewById(R.id.project_creator);
        mguidTv = (TextView) view.findViewById(R.id.device_guid);
        mguidTv.setTextIsSelectable(true);
        data_time_idTv = (TextView) view.findViewById(R.id.data_time_id);
        iv_service_type = (ImageView) view.findViewById(R.id.iv_service_type);

        iv_sim_or_wifi = (ImageView) view.findViewById(R.id.iv_sim_or_wifi);
        iv_battery = (ImageView) view.findViewById(R.id.iv_battery);
        iv_device_img = (ImageView) view.findViewById(R.id.iv_device_img);

        ll_sms = (LinearLayout)view.findViewById(R.id.ll_sms);
        tv_sms_count = (TextView)view.findViewById(R.id.tv_sms_count);
        ll_voice = (LinearLayout)view.findViewById(R.id.ll_voice);
        tv_voice_count = (TextView)view.findViewById(R.id.tv_voice_count);
        txtExpirationTime = (TextView)view.findViewById(R.id.txtExpirationTime);

        //监测项
        mListView = (ListView) view.findViewById(R.id.lv_probe_data);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);

        tv_charge = (TextView)view.findViewById(R.id.tv_charge);
        tv_charge.setOnClickListener(this);
        // The charge link starts INVISIBLE, keeping its space, and the expiry row starts GONE.
        // initDataView shows both only when nodeType is 1.
        tv_charge.setVisibility(View.INVISIBLE);
        ll_service_expire_time = (LinearLayout)view.findViewById(R.id.ll_service_expire_time);
        ll_service_expire_time.setVisibility(View.GONE);

        ll_timezone = (LinearLayout)view.findViewById(R.id.ll_timezone);
        ll_timezone.setOnClickListener(this);
        tv_timezone = (TextView)view.findViewById(R.id.tv_timezone);

        ll_scenes = (LinearLayout)view.findViewById(R.id.ll_scenes);
        ll_scenes.setOnClickListener(this);
        tv_scenes = (TextView)view.findViewById(R.id.tv_scenes);

        ll_trade = (LinearLayout)view.findViewById(R.id.ll_trade);
        ll_trade.setOnClickListener(this);
        tv_trade = (TextView)view.findViewById(R.id.tv_trade);

        ll_instructions = (LinearLayout)view.findViewById(R.id.ll_instructions);
        tv_instructions_view = (TextView)view.findViewById(R.id.tv_instructions_view);
        tv_instructions_view.setOnClickListener(this);

        // The device image stays hidden even though initDataView loads it through Glide.
        iv_device_img.setVisibility(View.GONE);
    }

    /**
     * Single click dispatch for every clickable view on the page, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Toggles the collapsible detail section. The arrow turns to 180 degrees when the
            // section opens and back to 0 when it closes.
            case R.id.rl_detail:
                if (ll_detail.getVisibility() == View.VISIBLE) {
                    ll_detail.setVisibility(View.GONE);
                    iv_arrow.animate().rotation(0);
                } else {
                    ll_detail.setVisibility(View.VISIBLE);
                    iv_arrow.animate().rotation(180);
                }
                break;
            case R.id.device_name:
                if (setStatus == 1) {
                    renameDialog();
                } else {
                    Toast.makeText(mContext, R.string.permission_denied,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_more:
                // device stays null until the first detail load succeeds, and showPopup reads it,
                // so a loading toast is shown instead.
                if (device != null) {
                    showPopup();
                } else {
                    Toast.makeText(mContext, "正在加载数据，请稍后...",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_charge:
                // Moves the host activity's pager to its last page. This needs a NoScrollViewPager
                // with id viewpager in the activity layout.
                NoScrollViewPager mViewPager = (NoScrollViewPager) getActivity().findViewById(R.id.viewpager);
                mViewPager.setCurrentItem(mViewPager.getAdapter().getCount() - 1);
                break;
            case R.id.iv_sim_or_wifi:
                // wifiType picks which network-setup screen to launch, with the argument 1001.
                // Types 4, 6, 7 and 8 also pass the device guid under "guid". A null type launches
                // nothing, and any type outside 1 to 8 falls back to WiFiConfigActivity. Any
                // result delivered to onActivityResult reloads the detail.
                Integer wifiType = device.getWifiType();
                if (wifiType != null) {
                    switch (wifiType){
                        case 1:
                            IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class,true, 1001);
                            break;
                        case 2:
                            IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class,true, 1001);
                            break;
                        case 3:
                            IntentUtil.startActivity(mContext, EsptouchConfigActivity.class,true, 1001);
                            break;
                        case 4:
                            Map<String, Object> map3 = new HashMap<String, Object>();// 使用 设备guid
                            map3.put("guid", device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class,map3,true, 1001);
                            break;
                        case 5:
                            IntentUtil.startActivity(mContext, BleConfigNetActivity.class,true, 1001);
                            break;
                        case 6:
                            Map<String, Object> map = new HashMap<String, Object>();// 使用 设备guid
                            map.put("guid", device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class,map,true, 1001);
                            break;
                        case 7:
                            Map<String, Object> map1 = new HashMap<String, Object>();// 使用 设备guid
                            map1.put("guid", device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, BleConfigNetJsonActivity.class,map1,true, 1001);
                            break;
                        case 8:
                            Map<String, Object> map2 = new HashMap<String, Object>();// 使用 设备guid
                            map2.put("guid", device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, BleConfigNetDTUScanActivity.class,map2,true, 1001);
                            break;
                        default:
                            IntentUtil.startActivity(mContext, WiFiConfigActivity.class,true, 1001);
                            break;
                    }
                }
                break;
            case R.id.ll_timezone:
                // Needs edit permission and a loaded time-zone list. With an empty list the tap
                // does nothing.
                if (setStatus == 1) {
                    if (timeZoneList.size() > 0) {
                        try{
                            // The picker hands back the chosen label, which manageDevice converts
                            // to a dataCode before sending. Exceptions while building the picker
                            // are logged and not shown.
                            PickerUtils.onPickerTimezone(getActivity(), tv_timezone, timeZoneList, new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String timezone) {
                                    manageDevice("timeZone", timezone);
                                }
                            });
                        }catch (Exception e){
                            AppLogger.e("DeviceDetailFragment",e.toString());
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.permission_denied,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_scenes:
                // scenesList is empty until queryDeviceScenes succeeds, so taps before that do
                // nothing.
                if (scenesList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_scenes, scenesList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position,String value) {
                            // position indexes casesList because scenesList and casesList are
                            // filled in step.
                            DeviceScenesResponse.DataBean.CasesBean bean = casesList.get(position);
                            tv_scenes.setText(bean.getLabel());
                            int typeScenes = bean.getDataValue();
                            // A request goes out only when the picked scene differs from the
                            // device's current one. The label is set first, whatever the outcome,
                            // and a successful change finishes the activity.
                            if (typeScenes != device.getTypeScenes()) {
                                changeDeviceScenes(typeScenes);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_trade:
                if (tradeList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_trade, tradeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position,String value) {
                            // Same index alignment as the scene picker: tradeList and
                            // tradeBeanList are filled together.
                            TradeResponse.DataBean bean = tradeBeanList.get(position);
                            tv_trade.setText(bean.getLabel());
                            int tradeId = bean.getDataValue();
                            // Sends nothing when the picked trade equals the current one. A device
                            // with no trade yet always sends. The label is updated before the
                            // request, whatever its outcome.
                            if (device.getTradeId() != null && tradeId == device.getTradeId()) {

                            } else {
                                manageDevice("tradeId", String.valueOf(tradeId));
                            }
                        }
                    });
                }
                break;
            case R.id.tv_instructions_view:
                // Manuals are cached in a Manual folder under the app's external files dir. The
                // folder is created on first use.
                String dirPath = getActivity().getExternalFilesDir(null).getPath() + "/Manual";
                final File dir = new File(dirPath);
                if(!dir.exists())
                    dir.mkdirs();
                // The file is named after the device type, so all devices of one type share one
                // cached manual.
                String fileName = device.getDeviceTypeName()+".pdf";
                final File file = new File(dir, fileName);
                // A non-empty cached file opens at once. A missing or zero-length file triggers a
                // fresh download.
                if (file.exists() && file.length() > 0) {
                    IntentUtil.toFileActivity(mContext, file.getPath());
                }else{
                    // 初始化ProgressDialog
                    mProgressDialog = new ProgressDialog(mContext);
                    // Blocking dialog: neither an outside touch nor Back closes it, so the user
                    // waits until the handler dismisses it. The horizontal style with a max of 100
                    // matches the 0 to 100 percentage that downLoad writes.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    // 设置是否可以通过点击Back键取消
                    mProgressDialog.setCancelable(false);
                    // 设置对话框显示的内容
                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    // 设置对话框的进度条风格
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // 设置对话框的进度条是否显示进度
                    mProgressDialog.setIndeterminate(false);
                    // 设置对话框显示的最大的进度
                    mProgressDialog.setMax(100);
                    // 设置初始进度为0
                    mProgressDialog.setProgress(0);
                    // 显示对话框
                    mProgressDialog.show();

                    // Network and file I/O run off the main thread, and the result goes back
                    // through handler.
                    new Thread() {
                        @Override
                        public void run() {
                            // Downloads to a separate temp name and renames only after a full
                            // read. A broken download therefore never leaves a partial file under
                            // the final name, which the cache check above relies on.
                            String tempName = device.getDeviceTypeName()+"_temp.pdf";
                            final File tempFile = new File(dir, tempName);
                            // Passes the dialog so downLoad can set its progress from this worker
                            // thread.
                            File temp = downLoad(device.getManualUrl(), tempFile.getAbsolutePath(), mProgressDialog);
                            Message message = Message.obtain();
                            if (temp != null) {
                                // A failed download or a failed rename deletes the temp file and
                                // reports DOWNLOAD_ERROR. Only a successful rename sends the final
                                // file with DOWNLOAD_SUCCESS_OPEN.
                                if (!temp.renameTo(file)) {
                                    if (tempFile.exists()){
                                        tempFile.delete();
                                    }
                                    message.what = DOWNLOAD_ERROR;
                                } else {
                                    message.obj = file;
                                    message.what = DOWNLOAD_SUCCESS_OPEN;
                                }
                            } else {
                                if (tempFile.exists()){
                                    tempFile.delete();
                                }
                                message.what = DOWNLOAD_ERROR;
                            }
                            // Exactly one message is sent on every path, so the handler always
                            // gets a chance to close the dialog.
                            handler.sendMessage(message);
                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * Copies the loaded record into the views. It reads device without a null check, so it is
     * called only after device is set: from the detail query's success and the rename success.
     */
    private void initDataView() {

        mNameTv.setText(device.getDeviceName());
        mTypeTv.setText(device.getDeviceTypeName());
        // Status text priority: stop-use wins over deprecated, which wins over online and alarm
        // state. In the last case the text is built from parts. An offline device with an alarm
        // shows the offline string, a space, then the alarm string. An online device with an alarm
        // shows a leading space and the alarm string. An online device without an alarm shows
        // empty text.
        if (device.isStopUse()) {
            mState.setText(R.string.device_state_stop_use);
        } else if (device.isDeprecated()) {
            mState.setText(R.string.device_state_deprecated);
        } else {
            String msg = "";
            if (!device.isOnlineFlag()) {
                msg += getString(R.string.off_line);
            }
            if (device.isAlarmFlag()) {
                msg += " " + getString(R.string.device_alarm);
            }
            mState.setText(msg);
        }
        mCreatorTv.setText(device.getCreatorName());
        mguidTv.setText(GuidUtil.getGuidToShow(device.getDeviceGuid()));
        // An empty timestamp means no data has been uploaded, and a fixed string is shown.
        if (!TextUtils.isEmpty(device.getGmtRealTimeData())) {
            data_time_idTv.setText(device.getGmtRealTimeData());
        } else {
            data_time_idTv.setText(R.string.data_noup);
        }

        // nodeType 1 reveals the charge link and the service expiry row. Any other value hides
        // them again, so a refresh can switch either way.
        if(device.getNodeType() == 1){
            tv_charge.setVisibility(View.VISIBLE);
            ll_service_expire_time.setVisibility(View.VISIBLE);
        }else{
            tv_charge.setVisibility(View.INVISIBLE);
            ll_service_expire_time.setVisibility(View.GONE);
        }
        // Shows the first ten characters of the expire date, the date part of a date-time string.
        // If the first four characters are digits forming a year of 2099 or more, a fixed lifetime
        // label replaces it. A year of 2098 still shows the date, and a non-numeric start shows
        // the ten characters as they are.
        DeviceDetailResponse.DataBeanX.VipInfoBean vipInfoBean = device.getVipInfo();
        if (vipInfoBean!=null && !TextUtils.isEmpty(vipInfoBean.getDeviceExpireDate())) {
            String time = vipInfoBean.getDeviceExpireDate().substring(0,10);
            String yearStr = time.substring(0,4);
            boolean isNumber = FormatCheckUtil.isNumber(yearStr);
            if (isNumber) {   //排除字符串
                if (Integer.parseInt(yearStr) >= 2099) {
                    txtExpirationTime.setText("终身有效");
                }else{
                    txtExpirationTime.setText(time);
                }
            }else{
                txtExpirationTime.setText(time);
            }
            // States 2 and 1 select fixed icons and text colours. Any other state loads the level
            // icon from its URL with Glide instead.
            int state = vipInfoBean.getState();
            if(state == 2){
                iv_service_type.setImageResource(R.mipmap.ic_service_expired);
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
            }else if(state == 1){
                iv_service_type.setImageResource(R.mipmap.ic_service_expire);
                txtExpirationTime.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else{
                Glide.with(mContext).load(vipInfoBean.getLevelIcon()).into(iv_service_type);
            }
        }else {
            // With no expire date the text shows "--". The level icon is still loaded when vip
            // info exists.
            txtExpirationTime.setText("--");
            if (vipInfoBean != null) {
                String url = vipInfoBean.getLevelIcon();
                Glide.with(mContext).load(url).into(iv_service_type);
            }
        }
        // A null count leaves the previous text in place. Otherwise the remain_count format
        // receives the number.
        Integer smsCount = device.getSmsCount();
        if (smsCount != null) {
            tv_sms_count.setText(String.format(getString(R.string.remain_count),smsCount));
        }
        Integer voiceCount = device.getVoiceCount();
        if (voiceCount != null) {
            tv_voice_count.setText(String.format(getString(R.string.remain_count),voiceCount));
        }
        Glide.with(mContext).load(device.getDeviceImg()).fitCenter().placeholder(R.mipmap.ic_device_default).into(iv_device_img);
        // Stopped, unused or deprecated devices show neither the network icon nor the battery
        // icon.
        if (device.isStopUse() || !device.isUseFlag() || device.isDeprecated()) {
            iv_sim_or_wifi.setVisibility(View.GONE);
            iv_battery.setVisibility(View.GONE);
        } else {
            // Online devices map power to five battery icons: above 75 gives level 4, above 50
            // level 3, above 25 level 2, above 0 level 1, and anything else level 0. For example,
            // 60 gives level 3, and exactly 75 also gives level 3. A null power hides the icon.
            if (device.isOnlineFlag()) {
                if (device.getDevicePower() != null) {
                    Integer power = device.getDevicePower();
                    iv_battery.setVisibility(View.VISIBLE);
                    if (power > 75) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                    } else if (power > 50) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                    } else if (power > 25) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                    } else if (power > 0) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                    } else {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                    }
                } else {
                    iv_battery.setVisibility(View.GONE);
                }

                // Signal strength maps to steps of 80 or more, above 50, above 20, above 0, and
                // the lowest icon otherwise. For example, 80 gives level 4 and exactly 50 gives
                // level 2. netType 2 uses SIM icons, netType 1 uses WiFi icons and makes the icon
                // tappable for setup, and any other type hides it.
                if (device.getSignalStrength() != null) {
                    Integer strength = device.getSignalStrength();
                    if (device.getNetType() == 2) {
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (strength >= 80) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                        } else if (strength > 50) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                        } else if (strength > 20) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                        } else if (strength > 0) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                        } else {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                    } else if (device.getNetType() == 1) {
                        iv_sim_or_wifi.setOnClickListener(this);
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (strength >= 80) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                        } else if (strength > 50) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                        } else if (strength > 20) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                        } else if (strength > 0) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_1);
                        } else {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        }
                    } else {
                        iv_sim_or_wifi.setVisibility(View.GONE);
                    }
                } else {
                    // An online device with no strength reported shows the full-strength icon of
                    // its kind.
                    if (device.getNetType() == 1) {
                        iv_sim_or_wifi.setOnClickListener(this);
                        iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                    } else {
                        iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                    }
                    iv_sim_or_wifi.setVisibility(View.VISIBLE);
                }
            } else {
                // Offline devices always show the network icon, in its lowest SIM form or its WiFi
                // configure form, and hide the battery. Only netType 1 makes the icon tappable to
                // start network setup.
                if (device.getNetType() == 1) {
                    iv_sim_or_wifi.setOnClickListener(this);
                    iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
                } else {
                    iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                }
                iv_sim_or_wifi.setVisibility(View.VISIBLE);
                iv_battery.setVisibility(View.GONE);
            }
        }

        // Uses the stored address when present. Otherwise it calls Baidu reverse geocoding with
        // "lat,lng" built from the stored coordinates, so latitude 31.2 and longitude 121.5 become
        // "31.2,121.5". Without coordinates it shows "--".
        if (TextUtils.isEmpty(device.getDeviceAddress())) {
            if (device.getGaodeLatitude()!=null && device.getGaodeLongitude() != null) {
                getAddressByLocationBaidu(device.getGaodeLatitude() + "," + device.getGaodeLongitude());
            }else{
                mAdreessTv.setText("--");
            }
        } else {
            mAdreessTv.setText(device.getDeviceAddress());
        }

        // Both lists are cleared first, so a device without data or probes shows an empty list
        // instead of stale rows. They are refilled only when both server lists are present.
        arrays.clear();
        probeListBean.clear();
        if (device.getData() != null && device.getProbeList() != null) {
            arrays.addAll(device.getData());
            probeListBean.addAll(device.getProbeList());
        }
        mListAdapter.notifyDataSetChanged();

        // The manual row appears only when a manual URL exists, and the download in onClick reads
        // that URL.
        if(TextUtils.isEmpty(device.getManualUrl())){
            ll_instructions.setVisibility(View.GONE);
        }else{
            ll_instructions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 通过经纬度获取地址
     */
    private String getAddress(double latitude, double longitude) {
        List<Address> addresses = new ArrayList<>();
        String address = "";
        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                try {
                    address = addresses.get(0).getAddressLine(0) + addresses.get(0).getAddressLine(1);
                } catch (Exception e) {
                    address = addresses.get(0).getAddressLine(0);
                }
            }
            address = address.replace("null", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Fills mAdreessTv from a Baidu reverse-geocoding reply. Status 0 shows formatted_address and
     * any other status shows "--". Failures and errors only log, leaving the address text
     * unchanged.
     */
    private void getAddressByLocationBaidu(String location) {
        APIAction.getAddressByLocationBaidu(location, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaiduReverseGeocoding geocoding = JsonUtils.fromJson(result, BaiduReverseGeocoding.class);
                if (geocoding.getStatus() == 0) {
                    mAdreessTv.setText(geocoding.getResult().getFormatted_address());
                } else {
                    mAdreessTv.setText("--");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    private void getAddressByLocationGoogle(String location) {
        APIAction.getAddressByLocationGoogle(location, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                GoogleReverseGeocoding geocoding = JsonUtils.fromJson(result, GoogleReverseGeocoding.class);
                if (geocoding.getStatus().equals("OK") && geocoding.getResults() != null
                        && geocoding.getResults().size() > 0) {
                    mAdreessTv.setText(geocoding.getResults().get(0).getFormatted_address());
                } else {
                    mAdreessTv.setText("--");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pull-to-refresh reloads the detail. Each callback of queryDeviceDetailInfo stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        queryDeviceDetailInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.e(TAG, "onResume");
        // Analytics page timing opens here and closes in onPause under the same page name, so the
        // two calls must stay paired.
        MobclickAgent.onPageStart("设备详情");

        //监测项修改返回的时候刷新
        boolean modifyProbeNameBack = PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_detail", false);
        // When the modify_probe_name_detail flag is set, it is cleared before reloading, so each
        // setting of the flag causes one refresh.
        if (modifyProbeNameBack) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_detail", false);
            queryDeviceDetailInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every delivered result, whatever the request or result code, so returning
        // from the network-setup screens shows fresh data.
        queryDeviceDetailInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.e(TAG, "onPause");
        MobclickAgent.onPageEnd("设备详情");
    }

    /**
     * 查询设备详情
     */
    private void queryDeviceDetailInfo() {
        // Loads the full record for deviceId. Every callback removes the loading indicator and
        // stops the swipe spinner.
        APIAction.queryDeviceDetailInfo(mContext,mOkHttpHelper,String.valueOf(deviceId), new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // The reply is parsed twice: first as BaseResponse to read the code and message,
                // then, only when the code is 0, as DeviceDetailResponse for the data.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceDetailResponse response1 = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    if (response1 != null && response1.getData() != null) {
                        device = response1.getData();
                        // The reply may land after the fragment is detached. device is stored
                        // either way, but views and getString are touched only while the fragment
                        // is added.
                        if (isAdded()) {
                            initDataView();

                            // These three queries depend on device. Scenes are fetched by its
                            // guid, and the trade and time-zone rows are labelled from its current
                            // values.
                            queryDeviceScenes();

                            queryTradeDict();

                            queryTimeZoneDict(device.getTimeZone());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // Only a 401 reply leads to relogin; other errors just stop the indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询设备场景
     */
    private void queryDeviceScenes() {
        // paramsMap is shared by several requests in this class, so each one clears it before
        // filling it. The scene list is requested by device guid.
        paramsMap.clear();
        paramsMap.put("deviceGuid", device.getDeviceGuid());
        APIAction.queryDeviceScenes(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceScenesResponse response1 = JsonUtils.fromJson(result, DeviceScenesResponse.class);
                    casesList.clear();
                    scenesList.clear();
                    // Entries with an empty label stay out of the picker lists. They can still set
                    // tv_scenes when their value matches the device's current scene.
                    List<DeviceScenesResponse.DataBean.CasesBean> list = response1.getData().getCases();
                    if (list != null && list.size() > 0) {
                        int typeScenes = device.getTypeScenes();
                        for (DeviceScenesResponse.DataBean.CasesBean bean : list) {
                            if (!TextUtils.isEmpty(bean.getLabel())) {
                                scenesList.add(bean.getLabel());
                                casesList.add(bean);
                            }
                            int dataValue = bean.getDataValue();
                            if (dataValue == typeScenes) {
                                tv_scenes.setText(bean.getLabel());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 设备重命名
     */
    private void renameDialog() {
        // Rename dialog. autoDismiss(false) keeps it open on invalid input, so only a valid or
        // unchanged name dismisses it, and Cancel cancels it explicitly.
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_rename_title)
                .content(R.string.dialog_rename_message)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 50)
                .input(device.getDeviceName(), device.getDeviceName(),
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String newDeviceName = input.toString();
                                // Checks run in order: emoji, then blank (empty or whitespace
                                // only, such as three spaces), then more than 50 characters. A
                                // device with no name skips the equality test. Otherwise an
                                // unchanged name just closes the dialog without sending a request.
                                if (ContainsEmojiEditText.containsEmoji(newDeviceName)) {
                                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                } else {
                                    if (TextUtils.isEmpty(device.getDeviceName())) {
                                        if (TextUtils.isEmpty(newDeviceName) || TextUtils.isEmpty(newDeviceName.trim())) {
                                            Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                        } else if (newDeviceName.length() > 50) {
                                            Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                        } else {
                                            dialog.dismiss();
                                            modifyDevice("deviceName", newDeviceName);
                                        }
                                    } else {
                                        if (!device.getDeviceName().equals(newDeviceName)) {
                                            if (TextUtils.isEmpty(newDeviceName) || TextUtils.isEmpty(newDeviceName.trim())) {
                                                Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                            } else if (newDeviceName.length() > 50) {
                                                Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                            } else {
                                                dialog.dismiss();
                                                modifyDevice("deviceName", newDeviceName);
                                            }
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }).positiveText(R.string.done).negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                }).autoDismiss(false).show();
    }

    /**
     * 查询时区列表
     */
    public void queryTimeZoneDict(final String timezone) {
        // Requests the TIME_ZONE dictionary. timezone is the device's current code and is used
        // only to label the row.
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse response1 = JsonUtils.fromJson(result, DictListResponse.class);
                    timeZoneList.clear();
                    dataBeanList.clear();
                    // Each dictionary entry adds one label at the same index, keeping the two
                    // lists aligned for the picker.
                    dataBeanList.addAll(response1.getData());
                    for (DictListResponse.DataBean bean : dataBeanList) {
                        timeZoneList.add(bean.getLabel());
                    }
                    // Shows the label whose dataCode matches the device's code. With no match,
                    // index stays 0 and the first label is shown. An empty code shows a fixed
                    // default label instead.
                    if (!TextUtils.isEmpty(timezone)) {
                        int index = 0;
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            DictListResponse.DataBean bean = dataBeanList.get(i);
                            if (bean.getDataCode().equals(timezone)) {
                                index = i;
                                break;
                            }
                        }
                        tv_timezone.setText(timeZoneList.get(index));
                    } else {
                        tv_timezone.setText("(GMT+08:00)Shanghai");
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询行业类型
     */
    public void queryTradeDict() {
        // Requests the TRADE_TYPE dictionary. The result feeds the trade picker and labels the row
        // with the device's current trade.
        paramsMap.clear();
        paramsMap.put("dataType", "TRADE_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    TradeResponse response1 = JsonUtils.fromJson(result, TradeResponse.class);
                    tradeBeanList.clear();
                    tradeList.clear();
                    List<TradeResponse.DataBean> list = response1.getData();
                    if (list != null && list.size() > 0) {
                        tradeBeanList.addAll(list);
                        // A null current trade leaves tv_trade unchanged, and the loop still fills
                        // the picker list.
                        Integer current = device.getTradeId();
                        for (TradeResponse.DataBean bean : tradeBeanList) {
                            tradeList.add(bean.getLabel());
                            if (current != null && bean.getDataValue() == current) {
                                tv_trade.setText(bean.getLabel());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends one field change keyed by deviceId, used by the rename dialog. A timeZone value
     * arrives as a label and is swapped for its dataCode. When several entries match, the last one
     * wins, and no match sends an empty string.
     */
    private void modifyDevice(final String key, final String value) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", String.valueOf(deviceId));
        if ("timeZone".equals(key)) {
            String timeZone = "";
            for (DictListResponse.DataBean bean : dataBeanList) {
                if (bean.getLabel().equals(value)) {
                    timeZone = bean.getDataCode();
                }
            }
            paramsObjectMap.put(key, timeZone);
        } else {
            paramsObjectMap.put(key, value);
        }
        APIAction.modifyDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    // A successful rename updates the in-memory record and repaints through
                    // initDataView instead of reloading. It also sets the addDevice preference
                    // flag.
                    if (key.equals("deviceName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                        device.setDeviceName(value);
                        initDataView();
                    } else if (key.equals("timeZone")) {
                        tv_timezone.setText(value);
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Handles labels and codes the same way as modifyDevice, but sends through manageDevice and is
     * used by the time-zone and trade pickers. On success only a timeZone change updates its label
     * here, because the trade picker already set its own.
     */
    private void manageDevice(final String key, final String value) {
        paramsObjectMap.clear();
        // The id comes from the loaded record, unlike modifyDevice, which uses deviceId from the
        // arguments.
        paramsObjectMap.put("id", device.getId());
        if ("timeZone".equals(key)) {
            String changeTimezone = "";
            for (DictListResponse.DataBean bean : dataBeanList) {
                if (bean.getLabel().equals(value)) {
                    changeTimezone = bean.getDataCode();
                }
            }
            paramsObjectMap.put(key, changeTimezone);
        } else {
            paramsObjectMap.put(key, value);
        }
        APIAction.manageDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator added here is removed in each of success, failure and
                // error.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    if (key.equals("timeZone")) {
                        tv_timezone.setText(value);
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the picked scene value with the record id. Success sets addDevice and finishes the
     * host activity rather than reloading.
     */
    private void changeDeviceScenes(int typeScenes) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", device.getId());
        paramsObjectMap.put("typeScenes", typeScenes);
        APIAction.changeDeviceScenes(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + response.code());
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the current permission list from the server. It runs the action for permissionCode
     * only if an entry with that code has setStatus 1; otherwise it shows permission denied.
     */
    private void selectDevicePermission(final String permissionCode) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    boolean isResult = false;
                    for (DevicePermissionResponse.DataBean dataBean : permissionResponse.getData()) {
                        // The first entry matching both the code and setStatus 1 ends the loop.
                        if (permissionCode.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                            isResult = true;
                            break;
                        }
                    }
                    if (isResult) {
                        // Share and transfer open ShareDeviceActivity with actionFlag 1 or 2 and
                        // scenesType 1. The other known codes call the matching server request,
                        // and unknown codes do nothing.
                        switch (permissionCode) {
                            case "DEVICE_DETAIL_USE_STATUS":  //停启用设备
                                startAndStoUseDevice();
                                break;
                            case "DEVICE_DETAIL_SHARE":  //分享
                                Map<String, Object> map = new HashMap<>();
                                map.put("deviceId", device.getId());
                                map.put("actionFlag", 1);
                                map.put("scenesType", 1);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                break;
                            case "DEVICE_DETAIL_TRANSFER":  //移交
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("deviceId", device.getId());
                                map1.put("actionFlag", 2);
                                map1.put("scenesType", 1);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map1);
                                break;
                            case "DEVICE_DETAIL_SCRAP":  //报废
                                deprecateDevice();
                                break;
                            case "DEVICE_DETAIL_DELETE":  //删除
                                deleteDevice();
                                break;
                            default:
                                break;
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the use-state request for deviceId; it is called both to start and to stop use. It
     * fills a local map, so the shared paramsObjectMap is left alone. Success sets addDevice and
     * reloads, so the status text and popup labels show the new state.
     */
    private void startAndStoUseDevice() {
        HashMap<String, Object> paramsObjectMap = new HashMap<String, Object>();
        paramsObjectMap.put("id", deviceId);
        paramsObjectMap.put("click", 1);
        APIAction.startAndStoUseDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    queryDeviceDetailInfo();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * The id list is sent in its toString form, so deviceId 42 becomes "[42]". Success sets
     * addDevice and reloads, so the deprecated state shows.
     */
    private void deprecateDevice() {
        List<Long> list = new ArrayList<>();
        list.add(deviceId);
        APIAction.deprecateDevice(mContext, mOkHttpHelper, list.toString(), new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    queryDeviceDetailInfo();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the id as "[id]", as deprecateDevice does. Success sets addDevice, posts a
     * project_modify event on the default EventBus, and finishes the activity.
     */
    private void deleteDevice() {
        List<Long> list = new ArrayList<>();
        list.add(deviceId);
        APIAction.deleteDevice(mContext, mOkHttpHelper, list.toString(), new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                if (response1.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Streams url to path in 1024-byte chunks and returns the file when the server answers 200.
     * Any other status or any exception returns null. Both the connect and read timeouts are 5000
     * ms.
     */
    public static File downLoad(String url, String path, ProgressDialog pd) {
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)u.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() == 200) {
                int max = conn.getContentLength();
                InputStream in = conn.getInputStream();
                File file = new File(path);
                FileOutputStream out = new FileOutputStream(file);
                byte buff[] = new byte[1024];
                int hasread = 0;
                int num  = 0;
                while ((num = in.read(buff)) != -1) {
                    out.write(buff,0,num);
                    hasread += num;
                    // Percentage of the Content-Length read so far. For example, 50,000 of 200,000
                    // bytes gives 50000*100/200000 = 25. It is written to the dialog from the
                    // calling worker thread.
                    int progress = hasread*100/max;
                    pd.setProgress(progress);
                }
                out.flush();
                out.close();
                in.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the action popup anchored on tv_more. Share and transfer go straight to the
     * permission check, while scrap, stop/start use and delete ask for confirmation through
     * showActionDialog first.
     */
    private void showPopup() {
        LayoutInflater ll = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = ll.inflate(R.layout.layout_popup_device_detail_action, null);
        TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        TextView tv_deprecate = (TextView) view.findViewById(R.id.tv_deprecate);
        tv_deprecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // An already deprecated device only gets a toast.
                if (device.isDeprecated()) {
                    Toast.makeText(mContext, R.string.toast_device_deprecated, Toast.LENGTH_SHORT).show();
                } else {
                    String title = String.format(getString(R.string.device_deprecated_title),device.getDeviceName());
                    String content = getString(R.string.device_deprecated_content);
                    showActionDialog("DEVICE_DETAIL_SCRAP", title, content);
                }
            }
        });
        TextView tv_stop_use = (TextView) view.findViewById(R.id.tv_stop_use);
        // The label reads device_state_stop_use only for a used, running device; otherwise it uses
        // email_push_status.
        if (device.isUseFlag()) {
            if (device.isStopUse()) {
                tv_stop_use.setText(R.string.email_push_status);
            } else {
                tv_stop_use.setText(R.string.device_state_stop_use);
            }
        } else {
            tv_stop_use.setText(R.string.email_push_status);
        }
        tv_stop_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // A used device asks for confirmation first. A device whose use flag is false
                // calls startAndStoUseDevice directly, with no confirmation or permission check.
                if (device.isUseFlag()) {
                    if (device.isStopUse()) { //启用
                        String title = String.format(getString(R.string.device_start_use_title),device.getDeviceName());
                        String content = getString(R.string.device_start_use_content);
                        showActionDialog("DEVICE_DETAIL_USE_STATUS", title, content);
                    } else { //停用
                        String title = String.format(getString(R.string.device_stop_use_title),device.getDeviceName());
                        String content = getString(R.string.device_stop_use_content);
                        showActionDialog("DEVICE_DETAIL_USE_STATUS", title, content);
                    }
                } else {
                    startAndStoUseDevice();
                }
            }
        });
        TextView tv_transfer = (TextView) view.findViewById(R.id.tv_transfer);
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                String title = String.format(getString(R.string.delete_device_title),device.getDeviceName());
                String content = getString(R.string.delete_device_content);
                showActionDialog("DEVICE_DETAIL_DELETE", title, content);
            }
        });
        // Deprecated devices keep only the delete item, and assetFlag also hides transfer.
        if (device.isDeprecated()) {
            tv_share.setVisibility(View.GONE);
            tv_deprecate.setVisibility(View.GONE);
            tv_stop_use.setVisibility(View.GONE);
            tv_transfer.setVisibility(View.GONE);
        }
        if (assetFlag) {
            tv_transfer.setVisibility(View.GONE);
        }
        // The content view and the popup are both given 150 dp of width, converted to pixels.
        int width = DensityUtil.dp2px(getActivity(),150);
        LinearLayout.LayoutParams linearOrViewParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(linearOrViewParams);
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.view(view);
        popup.preferredDirection(1);
        popup.show(tv_more);
    }

    /**
     * Confirmation dialog. OK dismisses it and calls selectDevicePermission(code), so the action
     * still needs the server's permission; Cancel only dismisses.
     */
    public void showActionDialog(String code, String title, String takeEffectDec) {
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tvTitle = (TextView) viewDialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) viewDialog.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(takeEffectDec);
        Button button_popup_confim_cancel = (Button) viewDialog.findViewById(R.id.btn_cancel);
        Button button_popup_confim_ok = (Button) viewDialog.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(viewDialog,false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is 80 percent of the display width, so 1080 px gives 864, and the
        // height wraps its content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        button_popup_confim_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_popup_confim_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectDevicePermission(code);
            }
        });
    }

}
