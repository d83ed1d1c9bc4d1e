/*
 * Shows one device's detail screen and lets the user act on that device. The device id, permission
 * list, setStatus and assetFlag come from the arguments built by getInstance.
 * queryDeviceDetailInfo loads the device into the device field and initDataView renders it. Only
 * after that are the scene, trade and time-zone lists fetched, because their callbacks compare
 * entries with values on device. Clicks rename the device, change the time zone, scene or trade,
 * open a Wi-Fi configuration screen, download and open a PDF manual, or run a popup action that is
 * confirmed and then checked against permissions fetched again from the server.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for most rows and as the refresh listener of the swipe layout.
 * onClick dispatches on view id and onRefresh just re-queries. Most actions read device, which
 * stays null until the first detail query succeeds.
 */
public class DeviceDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DeviceDetailFragment";
    /**
     * Message codes for handler. The download thread posts DOWNLOAD_SUCCESS_OPEN with the final
     * File in msg.obj, or DOWNLOAD_ERROR with no object.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_ERROR = 203;
    /**
     * Numeric device id from the arguments. Detail, rename, permission, delete, deprecate and
     * enable/disable requests use it. Scene, trade and time-zone requests use device.getId() from
     * the loaded detail instead.
     */
    private long deviceId;
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();
    /**
     * Edit right passed in by the creator. Only the value 1 lets the name row open the rename
     * dialog and the time-zone row open its picker; any other value shows a permission-denied
     * toast.
     */
    private int setStatus;
    /**
     * When true, the action popup hides its transfer entry.
     */
    private boolean assetFlag = false;
    private View view;
    private LinearLayout ll_detail;
    private TextView mAdreessTv;
    private TextView mNameTv;
    private TextView mTypeTv;
    private TextView mState;
    private TextView mCreatorTv;
    private TextView mguidTv;
    private TextView data_time_idTv;
    private QMUIPopup popup;
    private ListView mListView;
    private DeviceProbeListAdapter mListAdapter;
    /**
     * These two lists are handed to DeviceProbeListAdapter once in onCreateView. For that reason
     * initDataView clears and refills them in place instead of assigning new lists.
     */
    private ArrayList<DeviceDetailResponse.DataBeanX.ProbeListBean> probeListBean = new ArrayList<>();
    private ArrayList<DeviceDetailResponse.DataBeanX.DataBean> arrays = new ArrayList<>();
    //下拉刷新控件
    private SwipeRefreshLayout srl_detail;

    private TextView tv_sms_count;
    private TextView tv_voice_count;
    /**
     * Last detail loaded from the server. It is null until the first successful query and is
     * replaced on each later successful refresh.
     */
    private DeviceDetailResponse.DataBeanX device;
    private RelativeLayout rl_detail;
    private ImageView iv_device_img;
    private ImageView iv_battery;
    private ImageView iv_sim_or_wifi;
    private ImageView iv_service_type;
    private LinearLayout ll_sms;
    private LinearLayout ll_voice;
    private LinearLayout ll_timezone;
    private LinearLayout ll_scenes;
    private LinearLayout ll_trade;
    private TextView txtExpirationTime;
    private TextView tv_more;
    private ImageView iv_arrow;
    private TextView tv_charge;
    private LinearLayout ll_service_expire_time;
    /**
     * dataBeanList and timeZoneList are parallel: label i in the picker list is the label of entry
     * i. manageDevice relies on this to map a chosen label back to its data code.
     */
    private List<DictListResponse.DataBean> dataBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();
    private TextView tv_timezone;
    /**
     * casesList and scenesList stay parallel because queryDeviceScenes adds to both only for cases
     * with a non-empty label. A picker index can therefore be used directly on casesList.
     */
    private List<DeviceScenesResponse.DataBean.CasesBean> casesList = new ArrayList<>();
    private List<String> scenesList = new ArrayList<>();
    private TextView tv_scenes;
    /**
     * tradeBeanList and tradeList are parallel because every trade entry contributes exactly one
     * label. A picker index therefore selects the matching bean.
     */
    private List<TradeResponse.DataBean> tradeBeanList = new ArrayList<>();
    private List<String> tradeList = new ArrayList<>();
    private TextView tv_trade;
    /**
     * A new dialog is created for each manual download. The handler opens the downloaded file only
     * while this dialog is still showing.
     */
    private ProgressDialog mProgressDialog;
    private LinearLayout ll_instructions;
    private TextView tv_instructions_view;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * handleMessage therefore runs there rather than on the download thread, so it can touch
     * dialogs and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The download can finish after the fragment is detached. getString on a detached
            // fragment throws, so late messages are dropped.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    File file = (File) msg.obj;
                    // The file is opened only if the progress dialog is still up. A successful
                    // download therefore has no visible effect once that dialog is gone.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                        IntentUtil.toFileActivity(mContext,file.getPath());
                    }
                    break;
                case DOWNLOAD_ERROR:
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext,getString(R.string.logger_file_error),Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    //工厂化
    public static DeviceDetailFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int setStatus, boolean assetFlag) {
        // Packs all four values into the arguments Bundle so onCreate can restore them, including
        // after the system recreates the fragment. The permission list object must really be
        // Serializable, or the cast throws.
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putSerializable("permissionList", (Serializable) permissionList);
        args.putInt("setStatus", setStatus);
        args.putBoolean("assetFlag", assetFlag);
        fragment.setArguments(args);
        return fragment;
    }

    //创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the four values written by getInstance. getArguments must be non-null, so the
        // fragment has to be created through getInstance.
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        setStatus = getArguments().getInt("setStatus");
        assetFlag = getArguments().getBoolean("assetFlag");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in the view field. When the fragment's view is recreated, the
        // same tree is returned, so views, adapter and the first query are set up only once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.device_detail_fragment, null);
            initView();
            // The adapter receives the same list objects that initDataView later clears and
            // refills before calling notifyDataSetChanged.
            mListAdapter = new DeviceProbeListAdapter(getActivity(), mListView, arrays, probeListBean);
            mListView.setAdapter(mListAdapter);
            // First load. The swipe layout is not refreshing yet, so onRequestBefore also shows
            // the loading indicator.
            queryDeviceDetailInfo();
        }
        return view;
    }

    /**
     * Binds every view field and attaches this fragment as click listener for the header, name,
     * more, charge, time-zone, scene, trade and manual views. iv_sim_or_wifi gets its listener
     * later in initDataView, and only for Wi-Fi devices.
     */
    private void initView() {
        srl_detail = (SwipeRefreshLayout) view.findViewById(R.id.srl_detail);
        //设置下拉刷新的按钮的颜色
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        //设置下拉刷新监听器
        srl_detail.setOnRefreshListener(this);

        rl_detail = (RelativeLayout) view.findViewById(R.id.rl_detail);
        rl_detail.setOnClickListener(this);
        ll_detail = view.findViewById(R.id.ll_detail);
        mAdreessTv = (TextView) view.findViewById(R.id.device_address);
        mNameTv = (TextView) view.findViewById(R.id.device_name);
        mNameTv.setOnClickListener(this);
        mTypeTv = (TextView) view.findViewById(R.id.device_type);
        mState = (TextView) view.findViewById(R.id.device_state);
        mCreatorTv = (TextView) view.findViewById(R.id.project_creator);
        mguidTv = (TextView) view.findViewById(R.id.device_guid);
        // Lets the user select and copy the displayed GUID.
        mguidTv.setTextIsSelectable(true);
        data_time_idTv = (TextView) view.findViewById(R.id.data_time_id);
        iv_service_type = view.findViewById(R.id.iv_service_type);
        iv_sim_or_wifi = (ImageView) view.findViewById(R.id.iv_sim_or_wifi);
        iv_battery = view.findViewById(R.id.iv_battery);
        iv_device_img = (ImageView) view.findViewById(R.id.iv_device_img);
        ll_sms = view.findViewById(R.id.ll_sms);
        tv_sms_count = view.findViewById(R.id.tv_sms_count);
        ll_voice = view.findViewById(R.id.ll_voice);
        tv_voice_count = view.findViewById(R.id.tv_voice_count);
        txtExpirationTime = view.findViewById(R.id.txtExpirationTime);
        mListView = (ListView) view.findViewById(R.id.lv_probe_data);
        tv_more = view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        iv_arrow = view.findViewById(R.id.iv_arrow);

        tv_charge = view.findViewById(R.id.tv_charge);
        tv_charge.setOnClickListener(this);
        ll_service_expire_time = view.findViewById(R.id.ll_service_expire_time);
        // Stays hidden until initDataView sees nodeType 1.
        ll_service_expire_time.setVisibility(View.GONE);

        ll_timezone = view.findViewById(R.id.ll_timezone);
        ll_timezone.setOnClickListener(this);
        tv_timezone = view.findViewById(R.id.tv_timezone);

        ll_scenes = view.findViewById(R.id.ll_scenes);
        ll_scenes.setOnClickListener(this);
        tv_scenes = view.findViewById(R.id.tv_scenes);

        ll_trade = view.findViewById(R.id.ll_trade);
        ll_trade.setOnClickListener(this);
        tv_trade = view.findViewById(R.id.tv_trade);

        ll_instructions = view.findViewById(R.id.ll_instructions);
        tv_instructions_view = view.findViewById(R.id.tv_instructions_view);
        tv_instructions_view.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.e(TAG, "onPause");
        // Analytics page timing: onPause ends and onResume starts the page named "设备详情" (device
        // details), so both calls must use the same name.
        MobclickAgent.onPageEnd("设备详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.e(TAG, "onResume");
        MobclickAgent.onPageStart("设备详情");
        // A preference flag asks for one refresh when the screen resumes. The flag is cleared
        // before the query, so each time it is set causes only one refresh.
        boolean modify_probe_name_detail = PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_detail", false);
        if (modify_probe_name_detail) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_detail", false);
            // 刷新设备详情
            queryDeviceDetailInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result triggers a fresh detail query while the fragment is attached,
        // whatever its request or result code.
        if (isAdded() && mContext != null) {
            // 刷新单个设备详情
            queryDeviceDetailInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the swipe spinner and removes the loading indicator so neither is left showing
        // when a request is still running as the view goes away.
        finishDetailLoading();
        super.onDestroyView();
    }

    /**
     * Shared end step of the detail query. It runs on success, failure, error and view
     * destruction; the null check covers calls made before initView.
     */
    private void finishDetailLoading() {
        if (srl_detail != null) {
            srl_detail.setRefreshing(false);
        }
        removeLoad();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_detail:
                // Collapses or expands the detail block and rotates the arrow to 0 or 180 degrees
                // to match.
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
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_more:
                // device is null until the first detail query succeeds, and showPopup reads it.
                // The popup therefore waits for data and shows a "loading, please wait" toast
                // meanwhile.
                if (device != null) {
                    showPopup();
                } else {
                    Toast.makeText(mContext, "正在加载数据，请稍后...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_charge:
                // Jumps the host activity's view pager to its last page. The host layout must hold
                // a NoScrollViewPager with id viewpager that already has an adapter.
                NoScrollViewPager viewPager = (NoScrollViewPager) getActivity().findViewById(R.id.viewpager);
                viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                break;
            case R.id.iv_sim_or_wifi:
                // Picks the configuration screen from wifiType. 1 and 4 both open
                // SmartLinkConfigActivityNew, but 4 also passes the GUID; 6, 7 and 8 pass the GUID
                // as well; 2, 3 and 5 pass nothing. Any other value opens WiFiConfigActivity, and
                // null opens nothing. This view only gets a listener in initDataView, so device is
                // loaded here.
                Integer wifiType = device.getWifiType();
                if (wifiType != null) {
                    switch (wifiType) {
                        case 1:
                            IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, true, 1001);
                            break;
                        case 2:
                            //Easylink
                            IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, true, 1001);
                            break;
                        case 3:
                            //esptouch
                            IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, true, 1001);
                            break;
                        case 4:
                            //改进的smartlink
                            Map<String,Object> map = new HashMap<>();
                            map.put("guid",device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, map, true, 1001);
                            break;
                        case 5:
                            //蓝牙配网wifi
                            IntentUtil.startActivity(mContext, BleConfigNetActivity.class, true, 1001);
                            break;
                        case 6:
                            //blufi / touch
                            Map<String,Object> map1 = new HashMap<>();
                            map1.put("guid",device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, map1, true, 1001);
                            break;
                        case 7:
                            //blu  json in out
                            Map<String,Object> map2 = new HashMap<>();
                            map2.put("guid",device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, BleConfigNetJsonActivity.class, map2, true, 1001);
                            break;
                        case 8:
                            //dtu
                            Map<String,Object> map3 = new HashMap<>();
                            map3.put("guid",device.getDeviceGuid());
                            IntentUtil.startActivity(mContext, BleConfigNetDTUScanActivity.class, map3, true, 1001);
                            break;
                        default:
                            IntentUtil.startActivity(mContext, WiFiConfigActivity.class, true, 1001);
                            break;
                    }
                }
                break;
            case R.id.ll_timezone:
                // Needs edit right and a loaded time-zone list; otherwise nothing happens or a
                // denial toast shows. The picker hands back the chosen label, and manageDevice
                // turns it into a data code. Exceptions from the picker are logged and swallowed.
                if (setStatus == 1) {
                    if (timeZoneList.size() > 0) {
                        try {
                            PickerUtils.onPickerTimezone(getActivity(), tv_timezone, timeZoneList,
                                    new PickerUtils.MyPickClickListener() {
                                        @Override
                                        public void onPickClick(String result) {
                                            // 管理设备
                                            manageDevice("timeZone", result);
                                        }
                                    });
                        } catch (Exception ex) {
                            AppLogger.e(TAG, ex.toString());
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_scenes:
                // Unlike the time-zone row, there is no edit-right check here. Nothing opens until
                // queryDeviceScenes has filled the list.
                if (scenesList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_scenes, scenesList,
                            new PickerUtils.MyPickClickListener2() {
                                @Override
                                public void onPickClick(int what, String result) {
                                    // The picker index addresses casesList directly; this is valid
                                    // only because casesList and scenesList are filled in step.
                                    // The label is shown at once, before any request.
                                    final DeviceScenesResponse.DataBean.CasesBean casesBean = casesList.get(what);
                                    tv_scenes.setText(casesBean.getLabel());
                                    int dataValue = casesBean.getDataValue();
                                    // A request is sent only when the chosen value differs from
                                    // the current one. For example, choosing value 2 while
                                    // typeScenes is 2 only updates the text.
                                    if (dataValue != device.getTypeScenes()) {
                                        // 切换场景
                                        changeDeviceScenes(dataValue);
                                    }
                                }
                            });
                }
                break;
            case R.id.ll_trade:
                // Works like the scene row. The label is shown at once, and a request follows when
                // needed.
                if (tradeList.size() > 0) {
                    PickerUtils.onSinglePicker(getActivity(), tv_trade, tradeList,
                            new PickerUtils.MyPickClickListener2() {
                                @Override
                                public void onPickClick(int what, String result) {
                                    final TradeResponse.DataBean tradeBean = tradeBeanList.get(what);
                                    tv_trade.setText(tradeBean.getLabel());
                                    int tradeCode = tradeBean.getDataValue();
                                    // A request is sent when the device has no trade yet or a
                                    // different one. For example, tradeId null with code 3 sends
                                    // tradeId "3".
                                    if (device.getTradeId() == null || tradeCode != device.getTradeId()) {
                                        // 管理设备
                                        manageDevice("tradeId", String.valueOf(tradeCode));
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_instructions_view:
                //说明书保存在外部私有目录的 Manual 文件夹下，已下载则直接打开，否则先下载
                if (getActivity() == null || getActivity().getExternalFilesDir(null) == null) {
                    AppLogger.w(TAG, "getActivity or getExternalFilesDir is null, cannot open manual");
                    return;
                }
                String path = getActivity().getExternalFilesDir(null).getPath() + "/Manual";
                File file1 = new File(path);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                // The file name comes from the device type name alone, so devices of the same type
                // share one downloaded manual.
                String fileNamePath = device.getDeviceTypeName() + ".pdf";
                File file = new File(file1, fileNamePath);
                // Any non-empty file under the final name counts as complete and is opened
                // directly. The download writes to a separate temp name, so a partly written
                // download never carries the final name.
                if (file.exists() && file.length() > 0) {
                    IntentUtil.toFileActivity(mContext, file.getPath());
                } else {
                    // A non-cancelable horizontal dialog from 0 to 100. downLoad moves its
                    // progress as bytes arrive.
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress(0);
                    mProgressDialog.show();
                    // Network and file work run off the main thread. The outcome reaches the UI
                    // only through handler.
                    new Thread() {
                        @Override
                        public void run() {
                            String fileTempNamePath = device.getDeviceTypeName() + "_temp.pdf";
                            File tempFile = new File(file1, fileTempNamePath); // 临时文件名称
                            // downLoad writes to the temp path and returns that file, or null on
                            // any failure.
                            File pdfFile = downLoad(device.getManualUrl(), tempFile.getAbsolutePath(), mProgressDialog);
                            Message message = Message.obtain();
                            if (pdfFile != null) {
                                // The rename moves the finished temp file onto the final name. If
                                // the rename fails or the download returned null, the temp file is
                                // deleted and DOWNLOAD_ERROR is posted instead.
                                boolean renameTo = pdfFile.renameTo(file);
                                if (renameTo) {
                                    message.obj = file;
                                    message.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    if (tempFile.exists()) {
                                        tempFile.delete();
                                    }
                                    message.what = DOWNLOAD_ERROR;
                                }
                            } else {
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                                message.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(message);
                        }
                    }.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Downloads httpUrl to filePath and returns the written file, or null when the status is not
     * 200 or an exception occurs. Progress is the percentage of Content-Length in integer math.
     * For example, 262144 of 1048576 bytes gives 262144*100/1048576 = 25.
     */
    public static File downLoad(String httpUrl, String filePath, ProgressDialog mProgressDialog) {
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection urlConnection =
                    (HttpURLConnection) url.openConnection();
            // The connect and read timeouts are both 5000 ms.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            // Only HTTP 200 writes a file. Any other code returns null without reading the body,
            // and the caller then posts DOWNLOAD_ERROR.
            if (urlConnection.getResponseCode() == 200) {
                int fileSize = urlConnection.getContentLength();
                InputStream stream = urlConnection.getInputStream();
                File file = new File(filePath);
                FileOutputStream outStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int size = 0;
                int length;
                // Copies in 1 KB chunks until read returns -1. Each chunk's length is added to the
                // running total used for the percentage.
                while ((length = stream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, length);
                    size += length;
                    mProgressDialog.setProgress(size * 100 / fileSize);
                }
                outStream.flush();
                outStream.close();
                stream.close();
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Exceptions are printed and fall through to the final return null, which the caller
            // treats like a failed status.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the new scene value with the id from the loaded detail while the loading indicator
     * shows. The server message is toasted on every success reply. On code 0 it sets the addDevice
     * preference flag and closes the host activity instead of refreshing. A 401 in onError leads
     * to relogin.
     */
    private void changeDeviceScenes(final int scenes) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", device.getId());
        paramsObjectMap.put("typeScenes", scenes);
        APIAction.changeDeviceScenes(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + (httpResponse != null ? httpResponse.code() : "null"));
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the scene options for the device's GUID and rebuilds casesList and scenesList. It
     * reads device for both the GUID and the current scene, so it runs only after a detail query
     * has succeeded.
     */
    private void queryDeviceScenes() {
        paramsMap.clear();
        paramsMap.put("deviceGuid", device.getDeviceGuid());
        APIAction.queryDeviceScenes(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse responseModel = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseModel == null) {
                    AppLogger.w(TAG, "responseModel is null");
                    return;
                }
                if (responseModel.getCode() != 0) {
                    Toast.makeText(mContext, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The body is parsed twice: first as BaseResponse to check code and message, then
                // as DeviceScenesResponse for the data.
                DeviceScenesResponse response1 = JsonUtils.fromJson(result, DeviceScenesResponse.class);

                casesList.clear();
                scenesList.clear();
                List<DeviceScenesResponse.DataBean.CasesBean> cases = response1.getData().getCases();
                // Entries with an empty label are left out of both lists, but every entry is
                // checked against the current scene. For example, typeScenes 3 and a case with
                // value 3 labelled A puts A in the row.
                if (cases != null && cases.size() > 0) {
                    int typeScenes = device.getTypeScenes();
                    for (DeviceScenesResponse.DataBean.CasesBean casesBean : cases) {
                        if (!TextUtils.isEmpty(casesBean.getLabel())) {
                            scenesList.add(casesBean.getLabel());
                            casesList.add(casesBean);
                        }
                        if (casesBean.getDataValue() == typeScenes) {
                            tv_scenes.setText(casesBean.getLabel());
                        }
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + (httpResponse != null ? httpResponse.code() : "null"));
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Builds a 150 dp popup of device actions and anchors it below tv_more. Share and transfer go
     * straight to the permission check. Deprecate, enable/disable and delete first ask for
     * confirmation through showActionDialog. Each entry dismisses the popup before acting.
     */
    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_popup_device_detail_action, null);
        TextView share = (TextView) contentView.findViewById(R.id.tv_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                //share
                selectDevicePermission("DEVICE_DETAIL_SHARE");
            }
        });
        TextView deprecate = (TextView) contentView.findViewById(R.id.tv_deprecate);
        deprecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                //报废
                if (device.isDeprecated()) {
                    Toast.makeText(mContext, R.string.toast_device_deprecated, Toast.LENGTH_SHORT).show();
                } else {
                    String deprecatedTitle = String.format(getString(R.string.device_deprecated_title), device.getDeviceName());
                    String deprecatedContent = getString(R.string.device_deprecated_content);
                    showActionDialog("DEVICE_DETAIL_SCRAP", deprecatedTitle, deprecatedContent);//报废
                }
            }
        });
        TextView stop_use = (TextView) contentView.findViewById(R.id.tv_stop_use);
        // The label depends on useFlag and stopUse. A usable, running device shows the stop-use
        // text. A usable but stopped device, or an unusable one, shows the email_push_status text.
        if (device.isUseFlag()) {
            if (device.isStopUse()) {
                stop_use.setText(R.string.email_push_status);
            } else {
                stop_use.setText(R.string.device_state_stop_use);
            }
        } else {
            stop_use.setText(R.string.email_push_status);
        }
        stop_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                //启用 停用
                if (device.isUseFlag()) {
                    if (device.isStopUse()) {//已停用
                        // 点击启用
                        String title = String.format(getString(R.string.device_start_use_title), device.getDeviceName());
                        String content = getString(R.string.device_start_use_content);
                        showActionDialog("DEVICE_DETAIL_USE_STATUS", title, content);
                    } else {//已启用
                        // 点击停用
                        String title = String.format(getString(R.string.device_stop_use_title), device.getDeviceName());
                        String content = getString(R.string.device_stop_use_content);
                        showActionDialog("DEVICE_DETAIL_USE_STATUS", title, content);
                    }
                } else {
                    startAndStoUseDevice();
                }
            }
        });
        TextView transfer = (TextView) contentView.findViewById(R.id.tv_transfer);
        transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                //移交
                selectDevicePermission("DEVICE_DETAIL_TRANSFER");
            }
        });
        TextView delete = (TextView) contentView.findViewById(R.id.tv_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                //删除
                String title = String.format(getString(R.string.delete_device_title), device.getDeviceName());
                String content = getString(R.string.delete_device_content);
                showActionDialog("DEVICE_DETAIL_DELETE", title, content);
            }
        });
        //报废不展示
        if (device.isDeprecated()) {
            share.setVisibility(View.GONE);
            deprecate.setVisibility(View.GONE);
            stop_use.setVisibility(View.GONE);
            transfer.setVisibility(View.GONE);
        }
        if (assetFlag) {//资产
            transfer.setVisibility(View.GONE);
        }
        // 设置好参数之后再show
        contentView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.view(contentView);
        popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
        popup.show(tv_more);
    }

    /**
     * Shows a confirmation with the given title and body. OK dismisses it and passes
     * permissionCode to selectDevicePermission, which fetches current rights before the action
     * runs. Cancel only dismisses.
     */
    public void showActionDialog(final String permissionCode, String title, String content) {
        View promptView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = promptView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_content = promptView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        Button btn_cancel = promptView.findViewById(R.id.btn_cancel);
        Button btn_ok = promptView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(promptView, false)
                .show();
        dialog.setCancelable(true);
        //解决直角的问题
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // For example, a 1080 px wide display gives a dialog 864 px wide.
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕宽度的80%
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT; //高度自适应
        dialog.getWindow().setAttributes(p);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // 点击确定后校验权限
                selectDevicePermission(permissionCode);
            }
        });
    }

    //查询设备详情数据
    private void queryDeviceDetailInfo() {
        // Loads the device by id. On success it stores the data in device and, while attached,
        // renders it and starts the scene, trade and time-zone queries, all of which need device
        // set. A non-zero code only shows a toast. A null parse or null data keeps the previous
        // device.
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // During a pull-to-refresh the spinner already shows progress, so the extra
                // loading indicator is added only for other loads.
                if (srl_detail == null || !srl_detail.isRefreshing()) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.e(TAG, "onFailure called! Error: " + (ex != null ? ex.getMessage() : "null"));
                finishDetailLoading();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Loading ends before parsing, so both indicators go away even when the reply is
                // rejected below.
                finishDetailLoading();
                BaseResponse responseModel = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseModel == null) {
                    AppLogger.w(TAG, "responseModel is null");
                    return;
                }
                if (responseModel.getCode() != 0) {
                    Toast.makeText(mContext, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                DeviceDetailResponse detailResponse = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                if (detailResponse == null || detailResponse.getData() == null) {
                    return;
                }
                device = detailResponse.getData();
                // device is updated even when the fragment is detached. Views are touched and
                // follow-up queries sent only while it is attached.
                if (isAdded()) {
                    initDataView();//更新数据 init
                    queryDeviceScenes();//查询场景列表
                    queryTradeDict();//设备详情查询字典项等
                    queryTimeZoneDict(device.getTimeZone());//设备详情查询字典项等
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.e(TAG, "onError called! Code: " + code + ", Error: " + (ex != null ? ex.getMessage() : "null"));
                finishDetailLoading();
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Writes device into every view: texts, icons, expiry, counts, address, probe list and manual
     * row. It runs after each successful detail query and after a successful rename, so every
     * branch sets or hides its view rather than assuming a fresh layout.
     */
    private void initDataView() {
        mNameTv.setText(device.getDeviceName());
        mTypeTv.setText(device.getDeviceTypeName());
        // Status priority is: not usable, then stopped, then deprecated. Otherwise the offline and
        // alarm texts are combined. Offline with an alarm gives off_line, a space, then
        // device_alarm. Online with an alarm gives a leading space before device_alarm. Online
        // with no alarm leaves the text empty.
        if (!device.isUseFlag()) {//不可用
            mState.setText(R.string.unable);
        } else {
            if (device.isStopUse()) {// 停用
                mState.setText(R.string.device_state_stop_use);
            } else if (device.isDeprecated()) {
                mState.setText(R.string.device_state_deprecated);
            } else {
                String info = "";
                if (!device.isOnlineFlag()) {//未上线，离线
                    String off_line = getString(R.string.off_line);
                    info = off_line;
                }
                if (device.isAlarmFlag()) {//有告警信息
                    String device_alarm = getString(R.string.device_alarm);
                    info += " " + device_alarm;
                }
                mState.setText(info);
            }
        }
        mCreatorTv.setText(device.getCreatorName());
        mguidTv.setText(GuidUtil.getGuidToShow(device.getDeviceGuid()));
        String gmtRealTimeData = device.getGmtRealTimeData();
        // An empty real-time data stamp shows the data_noup text instead.
        if (!TextUtils.isEmpty(gmtRealTimeData)) {
            data_time_idTv.setText(gmtRealTimeData);
        } else {
            data_time_idTv.setText(R.string.data_noup);
        }
        // Only nodeType 1 shows the service expiry row; any other value hides it.
        int nodeType = device.getNodeType();
        if (nodeType == 1) {
            ll_service_expire_time.setVisibility(View.VISIBLE);
        } else {
            ll_service_expire_time.setVisibility(View.GONE);
        }
        DeviceDetailResponse.DataBeanX.VipInfoBean vipInfo = device.getVipInfo();
        // The expiry string must have at least ten characters, and only the first ten are shown.
        // If the first four parse as a number of 2099 or more, the lifetime label "终身有效" replaces
        // the date. A non-numeric year part falls back to the ten characters.
        if (vipInfo != null && !TextUtils.isEmpty(vipInfo.getDeviceExpireDate())) {
            String deviceExpireDate = vipInfo.getDeviceExpireDate();
            String s = deviceExpireDate.substring(0, 10);
            String substring = s.substring(0, 4);
            if(FormatCheckUtil.isNumber(substring)){
                int year = Integer.parseInt(substring);
                if(year >= 2099){
                    txtExpirationTime.setText("终身有效");
                }else{
                    txtExpirationTime.setText(s);
                }
            }else{
                txtExpirationTime.setText(s);
            }
            // States 2 and 1 set fixed icons and text colours. Any other state loads the level
            // icon URL with Glide.
            int state = vipInfo.getState();//服务状态  1:"即将过期", 2:"已经过期"
            if (state == 2) {
                iv_service_type.setImageResource(R.mipmap.ic_service_expired);
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
            } else if (state == 1) {
                iv_service_type.setImageResource(R.mipmap.ic_service_expire);
                txtExpirationTime.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                String levelIcon = vipInfo.getLevelIcon();
                Glide.with(mContext).load(levelIcon).into(iv_service_type);

            }
        } else {
            // Without an expiry date the text shows "--". The level icon is still loaded if
            // vipInfo exists.
            txtExpirationTime.setText("--");
            if (vipInfo != null) {
                String levelIcon = vipInfo.getLevelIcon();
                Glide.with(mContext).load(levelIcon).into(iv_service_type);
            }
        }
        // A null count leaves that text view unchanged from the previous render.
        Integer smsCount = device.getSmsCount();
        if (smsCount != null) {
            tv_sms_count.setText(String.format(getString(R.string.remain_count), smsCount));
        }

        Integer voiceCount = device.getVoiceCount();
        if (voiceCount != null) {
            tv_voice_count.setText(String.format(getString(R.string.remain_count), voiceCount));
        }
        Glide.with(mContext).load(device.getDeviceImg()).fitCenter().placeholder(R.mipmap.ic_device_default).into(iv_device_img);
        // Battery and signal icons show only for a usable, running, non-deprecated device.
        // Otherwise both are hidden.
        if (!device.isStopUse() && device.isUseFlag() && !device.isDeprecated()) {
            if (device.isOnlineFlag()) {
                Integer signalStrength = null;
                if (device.getDevicePower() != null) {
                    Integer devicePower = device.getDevicePower();
                    iv_battery.setVisibility(View.VISIBLE);
                    // Power buckets: above 75 is level 4, above 50 level 3, above 25 level 2,
                    // above 0 level 1, else level 0. For example, 75 falls to level 3 and 0 to
                    // level 0.
                    if (devicePower > 75) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                    } else if (devicePower > 50) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                    } else if (devicePower > 25) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                    } else if (devicePower > 0) {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                    } else {
                        iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                    }
                } else {
                    iv_battery.setVisibility(View.GONE);
                }
                // SIM and Wi-Fi share these cut-offs: 80 or more is level 4, above 50 level 3,
                // above 20 level 2, above 0 level 1. For example, 50 gives level 2. At 0 or below,
                // SIM shows level 0 while Wi-Fi shows the offline-config icon. netType 2 means
                // SIM, 1 means Wi-Fi, and any other value hides the icon.
                if (device.getSignalStrength() != null) {
                    signalStrength = device.getSignalStrength();
                    if (device.getNetType() == 2) {
                        //sim
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signalStrength >= 80) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                        } else if (signalStrength > 50) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                        } else if (signalStrength > 20) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                        } else if (signalStrength > 0) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                        } else {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                    } else if (device.getNetType() == 1) {
                        //wifi
                        iv_sim_or_wifi.setOnClickListener(DeviceDetailFragment.this);
                        // Only Wi-Fi devices make this icon clickable; a click leads to the
                        // wifiType switch in onClick.
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signalStrength >= 80) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                        } else if (signalStrength > 50) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                        } else if (signalStrength > 20) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                        } else if (signalStrength > 0) {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_1);
                        } else {
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        }
                    } else {
                        //暂无信号
                        iv_sim_or_wifi.setVisibility(View.GONE);
                    }
                } else {
                    // With no reported signal, the full-strength icon for the network type is
                    // shown.
                    if (device.getNetType() == 1) {
                        //wifi
                        iv_sim_or_wifi.setOnClickListener(DeviceDetailFragment.this);
                        iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                    } else {
                        iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                    }
                    iv_sim_or_wifi.setVisibility(View.VISIBLE);
                }
            } else {
                //离线
                if (device.getNetType() == 1) {
                    // An offline device shows either the clickable Wi-Fi offline-config icon or
                    // the empty SIM icon, and no battery.
                    iv_sim_or_wifi.setOnClickListener(DeviceDetailFragment.this);
                    iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
                } else {
                    iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                }
                iv_sim_or_wifi.setVisibility(View.VISIBLE);
                iv_battery.setVisibility(View.GONE);
            }
        } else {
            iv_sim_or_wifi.setVisibility(View.GONE);
            iv_battery.setVisibility(View.GONE);
        }
        //更新地址
        if (TextUtils.isEmpty(device.getDeviceAddress())) {
            // A stored address is shown as it is. Otherwise the coordinates are sent as
            // "latitude,longitude" for reverse geocoding; for example, 10.5 and 20.25 become
            // "10.5,20.25". The callback fills the text later. Without coordinates the text shows
            // "--".
            if (device.getGaodeLatitude() != null && device.getGaodeLongitude() != null) {
                getAddressByLocationBaidu(device.getGaodeLatitude() + "," + device.getGaodeLongitude());
            } else {
                mAdreessTv.setText("--");
            }
        } else {
            mAdreessTv.setText(device.getDeviceAddress());
        }

        // Both lists are cleared on every render and refilled only when data and probe list are
        // both non-null. A reply missing either one shows an empty list.
        arrays.clear();
        probeListBean.clear();
        if (device.getData() != null && device.getProbeList() != null) {
            arrays.addAll(device.getData());
            probeListBean.addAll(device.getProbeList());
        }
        mListAdapter.notifyDataSetChanged();

        // The manual row appears only when a manual URL exists.
        if (TextUtils.isEmpty(device.getManualUrl())) {
            ll_instructions.setVisibility(View.GONE);
        } else {
            ll_instructions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse-geocodes with the platform Geocoder and joins the first two address lines of the
     * first match. An outer exception returns whatever text was built so far, usually the empty
     * string.
     */
    private String getAddress(double latitude, double longitude) {
        List<Address> addList = new ArrayList<>();
        String msg = "";
        try {
            Geocoder ge = new Geocoder(getActivity(), Locale.getDefault());
            addList = ge.getFromLocation(latitude, longitude, 1);
            if (addList.size() > 0) {
                //getAddressLine(1) 可能取不到，此时只取第一行
                try {
                    // Joining a null line gives the text "null"; for example, "A" plus null gives
                    // "Anull". The replace below removes every "null" substring, including any
                    // inside real address text.
                    msg += addList.get(0).getAddressLine(0) + addList.get(0).getAddressLine(1);
                } catch (Exception e) {
                    msg += addList.get(0).getAddressLine(0);
                }
            }
            // 去掉结果中的 "null"
            msg = msg.replace("null", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    //baidu api
    private void getAddressByLocationBaidu(String location) {
        // Sends the "latitude,longitude" string to the reverse-geocoding call in APIAction.
        // Failures and errors only log, so the address text keeps its previous value.
        APIAction.getAddressByLocationBaidu(location, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaiduReverseGeocoding baiduReverseGeocoding = JsonUtils.fromJson(result, BaiduReverseGeocoding.class);
                // Status 0 shows formatted_address; any other status shows "--".
                if (baiduReverseGeocoding.getStatus() == 0) {
                    mAdreessTv.setText(baiduReverseGeocoding.getResult().getFormatted_address());
                } else {
                    mAdreessTv.setText("--");
                }

            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    //google api
    private void getAddressByLocationGoogle(String location) {
        // Same pattern for the second geocoding call, but success is keyed on the status string
        // instead of a number.
        APIAction.getAddressByLocationGoogle(location, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                GoogleReverseGeocoding googleReverseGeocoding = JsonUtils.fromJson(result, GoogleReverseGeocoding.class);
                // Needs status "OK" and at least one result. The first result's formatted_address
                // is shown; anything else shows "--".
                if (googleReverseGeocoding.getStatus().equals("OK") && googleReverseGeocoding.getResults() != null && googleReverseGeocoding.getResults().size() > 0) {
                    mAdreessTv.setText(googleReverseGeocoding.getResults().get(0).getFormatted_address());
                } else {
                    mAdreessTv.setText("--");
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Loads the TRADE_TYPE dictionary and rebuilds the parallel trade lists. It reads device for
     * the current trade, so it runs after a detail query.
     */
    public void queryTradeDict() {
        paramsMap.clear();
        paramsMap.put("dataType", "TRADE_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse responseModel = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseModel == null) {
                    AppLogger.w(TAG, "responseModel is null");
                    return;
                }
                if (responseModel.getCode() != 0) {
                    Toast.makeText(mContext, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    TradeResponse tradeResponse = JsonUtils.fromJson(result, TradeResponse.class);
                    tradeBeanList.clear();
                    tradeList.clear();
                    // An empty or null data list leaves both lists empty, and the trade row then
                    // does not open a picker.
                    if (tradeResponse.getData() != null && tradeResponse.getData().size() > 0) {
                        tradeBeanList.addAll(tradeResponse.getData());
                        Integer tradeId = device.getTradeId();
                        for (TradeResponse.DataBean bean : tradeBeanList) {
                            tradeList.add(bean.getLabel());
                            // A null tradeId leaves the row text untouched. Otherwise the entry
                            // whose dataValue equals it supplies the label.
                            if (tradeId != null) {
                                if (bean.getDataValue() == tradeId) {
                                    tv_trade.setText(bean.getLabel());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads the TIME_ZONE dictionary into the parallel lists and shows the label for the device's
     * time-zone code.
     */
    public void queryTimeZoneDict(final String timeZone) {
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        APIAction.queryTimezoneList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse responseModel = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseModel == null) {
                    AppLogger.w(TAG, "responseModel is null");
                    return;
                }
                if (responseModel.getCode() != 0) {
                    Toast.makeText(mContext, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    timeZoneList.clear();
                    dataBeanList.clear();
                    // Both lists are rebuilt from scratch, so repeated refreshes do not pile up
                    // entries.
                    dataBeanList.addAll(dictListResponse.getData());
                    for (DictListResponse.DataBean dataBean : dataBeanList) {
                        timeZoneList.add(dataBean.getLabel());
                    }

                    if (!TextUtils.isEmpty(timeZone)) {
                        int index = 0;
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            // If no code matches, index stays 0 and the first label is shown. For
                            // example, an unknown code with entries [X, Y] shows X.
                            if (dataBeanList.get(i).getDataCode().equals(timeZone)) {
                                index = i;
                                break;
                            }
                        }
                        tv_timezone.setText(timeZoneList.get(index));
                    } else {
                        // An empty timeZone shows this fixed text without consulting the list.
                        tv_timezone.setText("(GMT+08:00)Shanghai");
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Marks this device as deprecated. The id list is sent in its toString form; for example, id
     * 42 gives "[42]".
     */
    private void deprecateDevice() {
        final List<Long> idList = new ArrayList<>();
        idList.add(deviceId);
        APIAction.deprecateDevice(mContext, mOkHttpHelper, idList.toString(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On code 0 it sets the addDevice flag and re-queries, so the deprecated state and
                // the shorter popup take effect.
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    //报废状态
                    queryDeviceDetailInfo();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Toggles this device's enabled state. Both the enable and the disable paths in the popup call
     * it.
     */
    private void startAndStoUseDevice() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("id", deviceId);
        // The request carries only the id and click 1, and the same request is sent in both
        // directions.
        stringObjectHashMap.put("click", 1);
        APIAction.startAndStoUseDevice(mContext, mOkHttpHelper, stringObjectHashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On code 0 it sets the addDevice flag and re-queries to show the new state.
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    //启用
                    queryDeviceDetailInfo();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Deletes the device, sending the id in the same "[id]" form as deprecateDevice.
     */
    private void deleteDevice() {
        final List<Long> idList = new ArrayList<>();
        idList.add(deviceId);
        APIAction.deleteDevice(mContext, mOkHttpHelper, idList.toString(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    // After a successful delete, posts project_modify on the default EventBus and
                    // closes the host activity, since this screen's device no longer exists.
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //重命名
    private void renameDialog() {
        // inputType 1 is the platform's plain text input class, and inputRange(1, 50) sets the
        // accepted length. autoDismiss(false) keeps the dialog open after OK so a rejected name
        // stays editable. The input callback dismisses it on success or when the name is
        // unchanged, and Cancel calls cancel.
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_rename_title)
                .content(R.string.dialog_rename_message)
                .inputType(1)
                .inputRange(1, 50)
                .input(device.getDeviceName(), device.getDeviceName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String trim = input.toString();
                        // Emoji are rejected first. The value sent is the input as typed, and
                        // trim() only serves to reject blank input, so "  pump " is sent with its
                        // spaces.
                        if (ContainsEmojiEditText.containsEmoji(trim)) {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(device.getDeviceName())) {
                                if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                } else if (trim.length() > 50) {
                                    Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog.dismiss();
                                    modifyDevice("deviceName", trim);
                                }

                            } else {
                                // Entering the current name again just closes the dialog without a
                                // request. The branch for an empty current name has no such check.
                                if (device.getDeviceName().equals(trim)) {
                                    dialog.dismiss();
                                } else if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim.trim())) {
                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                } else if (trim.length() > 50) {
                                    Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog.dismiss();
                                    modifyDevice("deviceName", trim);
                                }
                            }
                        }
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Sends a single field change, here only deviceName, with the device id as a string. On code 0
     * it sets the addDevice flag, writes the new value into device and calls initDataView. That
     * render repeats the image load and any address lookup.
     */
    private void modifyDevice(final String name, final String value) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", String.valueOf(deviceId));
        paramsObjectMap.put(name, value);
        APIAction.modifyDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    device.setDeviceName(value);
                    //刷新设备名
                    initDataView();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    //设备管理
    private void manageDevice(final String name, final String value) {
        // Sends one managed field, timeZone or tradeId, with the loaded device's id while the
        // loading indicator shows. On code 0 the time-zone label is written to its row. The trade
        // row already shows its label from the picker.
        paramsObjectMap.clear();
        paramsObjectMap.put("id", device.getId());
        if ("timeZone".equals(name)) {
            String timeZone = "";
            // Scans every entry without breaking, so when two labels match, the later code wins.
            // No match sends an empty string.
            for (DictListResponse.DataBean dataBean : dataBeanList) {
                if (dataBean.getLabel().equals(value)) {
                    timeZone = dataBean.getDataCode();
                }
            }
            paramsObjectMap.put(name, timeZone);
        } else {
            paramsObjectMap.put(name, value);
        }
        APIAction.manageDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0 && name.equals("timeZone")) {
                    tv_timezone.setText(value);
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                AppLogger.e(TAG, "onError code ->" + (httpResponse != null ? httpResponse.code() : "null"));
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches this device's permissions from the server and decides using only that reply, not the
     * fragment's setStatus. A non-zero code shows the server message. A null list or no match
     * shows permission denied.
     */
    private void selectDevicePermission(final String string) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    AppLogger.w(TAG, "responseModel is null");
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse response1 = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    boolean flag = false;
                    if (response1.getData() != null) {
                        for (DevicePermissionResponse.DataBean dataBean : response1.getData()) {
                            // A match needs both the exact permission code and setStatus 1. An
                            // entry with the right code but another status does not count.
                            if (string.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    //确认权限  1
                    if (flag) {
                        // Use status, delete and scrap call their requests. Share and transfer
                        // both open ShareDeviceActivity with scenesType 1; only actionFlag
                        // differs, 1 or 2.
                        switch (string) {
                            case "DEVICE_DETAIL_USE_STATUS":
                                // 启用 停用
                                startAndStoUseDevice();
                                break;
                            case "DEVICE_DETAIL_DELETE":
                                // 点击删除
                                deleteDevice();
                                break;
                            case "DEVICE_DETAIL_SHARE":
                                // 分享
                                Map<String, Object> map = new HashMap<>();
                                map.put("deviceId", device.getId());
                                map.put("actionFlag", 1);
                                map.put("scenesType", 1);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                break;
                            case "DEVICE_DETAIL_SCRAP":
                                // 点击确定废弃
                                deprecateDevice();
                                break;
                            case "DEVICE_DETAIL_TRANSFER":
                                //转移
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("deviceId", device.getId());
                                map1.put("actionFlag", 2);
                                map1.put("scenesType", 1);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map1);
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
            public void onError(Response httpResponse, int code, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                if (httpResponse != null && httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh re-queries. onRequestBefore sees the spinner running and skips the
        // extra indicator, and finishDetailLoading stops the spinner.
        queryDeviceDetailInfo();
    }

}
