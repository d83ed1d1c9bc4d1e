/*
 * Shows the details of a single device, looked up by the guid-or-waybill string that getInstance
 * stores in the fragment arguments and onCreate reads back. onCreateView inflates the layout once,
 * wires the views in initView and starts queryDeviceDetailInfo, which posts a quick search. A
 * successful reply stores the first matching entry in device, and initDataView copies it into the
 * header views and the probe list, then geocodes its coordinates on a worker thread.
 * Pull-to-refresh and a preference flag checked in onResume run the same query again. Each
 * successful reply overwrites device and the contents of arrays.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.adapter.QuickDeviceProbeListAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.QuickSearchListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class QuickDeviceDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DeviceDetailFragment";
    /**
     * Search key read from the arguments in onCreate; it is sent as guidOrWaybill on every query.
     */
    private String guid;
    /**
     * Inflated root, kept across onCreateView calls so the fragment reuses one view tree and one
     * adapter instead of rebuilding and re-querying.
     */
    private View view;
    private ListView mListView;
    private TextView mAdreessTv;
    private TextView mNameTv;
    private TextView mTypeTv;
    private TextView mState;
    private TextView mCreatorTv;
    private TextView mguidTv;
    private TextView data_time_idTv;//数据更新时间：
    private LinearLayout ll_sms;
    private TextView tv_sms_count;
    private LinearLayout ll_voice;
    private TextView tv_voice_count;
    private TextView txtExpirationTime;
    private TextView tv_more;
    private ImageView iv_service_type;//服务类型icon
    private ImageView iv_device_img;//设备图片
    private ImageView iv_sim_or_wifi;//联网  wifi or sim
    private ImageView iv_battery;
    private RelativeLayout rl_detail;
    private LinearLayout ll_detail;
    private ImageView iv_arrow;
    /**
     * Latest device from the search reply. It stays null until the first successful reply with a
     * non-empty list, and initDataView dereferences it without a check.
     */
    private QuickSearchListResponse.DataBeanX.ListBean device;
    /**
     * Probe rows handed to the adapter when it is built; initDataView refills this same instance
     * rather than assigning a new list.
     */
    private ArrayList<QuickSearchListResponse.DataBeanX.ListBean.DataBean> arrays = new ArrayList<>();
    private QuickDeviceProbeListAdapter mListAdapter;

    private SwipeRefreshLayout srl_detail;

    /**
     * Reverse-geocodes one coordinate pair into a single display line and blocks while doing so,
     * which is why initDataView calls it from a worker thread. Any exception is printed and the
     * text built so far is returned, so a failed lookup yields an empty string.
     */
    private String getAddress(double lat, double lon) {
        String address = "";
        List<Address> addresses = new ArrayList<>();
        try {

            // Asks the Geocoder for at most one result; an empty list leaves the address empty.
            addresses = new Geocoder(getActivity(), Locale.getDefault()).getFromLocation(
                    lat, lon, 1);
            if (addresses.size() > 0) {
                try {
                    // Joins the first two address lines with no separator. If the address has only
                    // one line, the second lookup gives null and string concatenation appends the
                    // text "null"; the inner catch falls back to the first line alone.
                    address = addresses.get(0).getAddressLine(0) + addresses.get(0).getAddressLine(1);
                } catch (Exception e) {
                    address = addresses.get(0).getAddressLine(0);
                }
            }

            // Strips the literal "null" left by a missing line, e.g. "Main St 5" + null becomes
            // "Main St 5null" and then "Main St 5".
            address = address.replace("null", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return address;
    }


    /**
     * Factory that puts the key under "deviceGuid", the argument name onCreate reads; creating the
     * fragment any other way leaves the arguments null.
     */
    public static QuickDeviceDetailFragment getInstance(String deviceGuid) {
        QuickDeviceDetailFragment fragment = new QuickDeviceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceGuid", deviceGuid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        // Only the detail header is handled. Other views that have this fragment as their click
        // listener fall through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.rl_detail:
                // Toggles the collapsible detail panel. The arrow animates from its current angle
                // to 180 degrees when the panel collapses and back to 0 when it expands.
                if (ll_detail.getVisibility() == View.VISIBLE) {
                    ll_detail.setVisibility(View.GONE);
                    iv_arrow.animate().rotation(180f);
                } else {
                    ll_detail.setVisibility(View.VISIBLE);
                    iv_arrow.animate().rotation(0f);
                }
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将参数传给设备详情页面
        Bundle bundle = getArguments();
        // Expects arguments set by getInstance; getString returns null if the key is absent.
        this.guid = bundle.getString("deviceGuid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a second call, for example when the fragment returns from the back stack, the cached
        // view is returned as is and no new request is made.
        if (view == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied
            // until the container adds it.
            view = inflater.inflate(R.layout.device_detail_fragment, null);
            initView();
            // 设置数据源
            mListAdapter = new QuickDeviceProbeListAdapter(getActivity(), mListView,arrays);
            mListView.setAdapter(mListAdapter);
            //开始请求设备详情数据，并取得list,进行刷新列表
            queryDeviceDetailInfo();
        }
        return view;
    }

    private void initView() {
        //刷新样式设置
        srl_detail = (SwipeRefreshLayout) view.findViewById(R.id.srl_detail);
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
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
        //将mguidTv设置成可以选择的textview
        mguidTv.setTextIsSelectable(true);
        data_time_idTv = (TextView) view.findViewById(R.id.data_time_id);
        iv_service_type = (ImageView) view.findViewById(R.id.iv_service_type);
        //联网  wifi or sim
        iv_sim_or_wifi = (ImageView) view.findViewById(R.id.iv_sim_or_wifi);

        iv_battery = (ImageView) view.findViewById(R.id.iv_battery);

        iv_device_img = (ImageView) view.findViewById(R.id.iv_device_img);
        ll_sms = (LinearLayout) view.findViewById(R.id.ll_sms);
        tv_sms_count = (TextView) view.findViewById(R.id.tv_sms_count);
        ll_voice = (LinearLayout) view.findViewById(R.id.ll_voice);
        tv_voice_count = (TextView) view.findViewById(R.id.tv_voice_count);
        txtExpirationTime = (TextView) view.findViewById(R.id.txtExpirationTime);
        mListView = (ListView) view.findViewById(R.id.lv_probe_data);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        // INVISIBLE rather than GONE, so the label still takes up its space in the layout.
        tv_more.setVisibility(View.INVISIBLE);
        iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);

    }

    /**
     * 用于【手动刷新】调用的接口
     */
    @Override
    public void onRefresh() {
        //开始请求设备详情数据，并取得list,进行刷新列表
        queryDeviceDetailInfo();
    }

    /**
     * 开始请求设备详情数据，并取得list,进行刷新列表
     */
    private void queryDeviceDetailInfo() {
        // paramsObjectMap belongs to the base class and is reused across calls, so it is cleared
        // first to drop keys from any earlier request.
        paramsObjectMap.clear();
        // Asks for the first page of up to ten matches, but only the first entry of the reply is
        // ever used.
        paramsObjectMap.put("start", 1);
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("guidOrWaybill", guid);
        APIAction.quickSearch(mOkHttpHelper,paramsObjectMap,new BaseCallback<String>(){
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; each of the three outcome callbacks below calls
                // removeLoad to hide it again.
                addLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Every outcome also ends a pull-to-refresh spinner, so a manual refresh cannot
                // stay spinning after an error.
                removeLoad();
                // 手动刷新时停止刷新UI
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // A 401 status sends the user through relogin; other HTTP errors only clear the
                // loading state.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // 手动刷新时停止刷新UI
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String responseObj) {
                AppLogger.i(TAG, "onSuccess,result->" + responseObj);
                removeLoad();
                // 手动刷新时停止刷新UI
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // The body is parsed twice: first as a generic BaseResponse to read the status
                // code, then as the full search model.
                BaseResponse response = JsonUtils.fromJson(responseObj, BaseResponse.class);

                // Any non-zero code shows the server message in a toast and leaves the current
                // display unchanged.
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    QuickSearchListResponse deviceInfoResponse = JsonUtils.fromJson(responseObj, QuickSearchListResponse.class);
                    // An empty or null result list changes nothing, so the previous device, if
                    // any, stays on screen.
                    if(deviceInfoResponse.getData().getList()!=null&& deviceInfoResponse.getData().getList().size()>0){
                        //将结果赋予device
                        device = deviceInfoResponse.getData().getList().get(0);
                        // The reply can arrive after the fragment is detached; without this check,
                        // initDataView's getString and getResources calls would fail with no
                        // attached activity.
                        if (isAdded()) {
                            initDataView();
                        }
                    }

                }
            }
        });
    }
    /**
     * 初始化View
     */
    private void initDataView() {
        // Fills every header view from device, then starts the address lookup and reloads the
        // probe list. It must run on the main thread after initView and after the adapter exists.
        mNameTv.setText(device.getDeviceName());
        mTypeTv.setText(device.getDeviceTypeName());
        // Priority order is stopped, then deprecated, then online and alarm flags.
        if (device.isStopUse()) {
            mState.setText(R.string.device_state_stop_use);
        } else {
            if (device.isDeprecated()) {
                mState.setText(R.string.device_state_deprecated);
            } else {
                // Builds the combined status: offline with an alarm gives "<off_line>
                // <device_alarm>", online with an alarm gives a leading space then the alarm text,
                // and online with no alarm leaves the field empty.
                String stateInfo = "";
                if (!device.isOnlineFlag()) {
                    stateInfo = getString(R.string.off_line);
                }
                if (device.isAlarmFlag()) {
                    stateInfo = stateInfo + " " + getString(R.string.device_alarm);
                }
                mState.setText(stateInfo);
            }
        }
        mCreatorTv.setText(device.getCreatorName());
        mguidTv.setText(GuidUtil.getGuidToShow(device.getDeviceGuid()));
        if (!TextUtils.isEmpty(device.getGmtRealTimeData())) {
            data_time_idTv.setText(device.getGmtRealTimeData());
        } else {
            data_time_idTv.setText(R.string.data_noup);

        }
        //当前的时间是否大于过期时间
        if (!(TextUtils.isEmpty(device.getServiceExpiredDate()))) {
            //比较到期时间与当前时间
            int dates = DateUtil.compare_date(device.getServiceExpiredDate());
            // Keeps only the first ten characters of the expiry string, so it assumes the string
            // is at least that long.
            txtExpirationTime.setText(device.getServiceExpiredDate().substring(0, 10));
            // Any compare_date result other than 1 switches the expiry text to the txt_vip colour;
            // the colour is never reset on later refreshes.
            if (dates != 1)
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
        } else {
            txtExpirationTime.setText("--");
        }
        //短信数量
        Integer sms_count = device.getSmsCount();
        // Both counts go through the same remain_count format string, which receives the Integer
        // value as it is.
        tv_sms_count.setText(String.format(getString(R.string.remain_count), sms_count));
        //语音数量
        Integer voice_count = device.getVoiceCount();
        tv_voice_count.setText(String.format(getString(R.string.remain_count), voice_count));

        //将设备展示图片放入到
        Glide.with(mContext).load(device.getDeviceImg())
                .placeholder(R.mipmap.ic_device_default)
                .into(iv_device_img);
        //服务类型
        Glide.with(mContext).load(device.getVipInfo().getLevelIcon())
                .into(iv_service_type);
        //设备停用，或者过期，则不显示信号以及电池情况
        if (device.isStopUse() || !device.isUseFlag() || device.isDeprecated()) {
            // Stopped, not-in-use and deprecated devices hide both the signal and battery icons
            // regardless of their readings.
            iv_sim_or_wifi.setVisibility(View.GONE);
            iv_battery.setVisibility(View.GONE);
        } else {
            //离线状态的时候不显示电池情况，仅wifi设备显示信号图标
            if (device.isOnlineFlag()) {
                // Battery buckets: for example 76 uses level 4, 75 uses level 3, 26 uses level 2,
                // 25 uses level 1, and 0 or below uses level 0. A null reading hides the icon.
                if (device.getDevicePower() != null) {
                    Integer battery = device.getDevicePower();
                    //将电量放入
                    iv_battery.setVisibility(View.VISIBLE);
                    if (battery > 75) {  //100-76
                        iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                    } else if (battery > 50) { //75-51
                        iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                    } else if (battery > 25) { //50-26
                        iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                    } else if (battery > 0) { //25-1
                        iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                    } else { //0
                        iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                    }
                } else {
                    iv_battery.setVisibility(View.GONE);
                }
                // Signal buckets differ from the battery ones: for example 80 uses level 4 but 79
                // uses level 3, 50 uses level 2, 20 uses level 1, and 0 or below uses level 0. Net
                // type 2 picks the SIM icons, 1 picks the Wi-Fi icons, and any other type hides
                // the icon.
                if (device.getSignalStrength() != null) {
                    Integer signal = device.getSignalStrength();
                    //sim网络
                    if (device.getNetType() == 2) {
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signal >= 80) {  //100-80
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                        } else if (signal > 50) { //79-51
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                        } else if (signal > 20) { //50-21
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                        } else if (signal > 0) { //20-1
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                        } else { //0
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                        //wifi网络
                    } else if (device.getNetType() == 1) {
                        iv_sim_or_wifi.setOnClickListener(this);
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signal >= 80) {  //100-80
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                        } else if (signal > 50) { //79-51
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                        } else if (signal > 20) { //50-21
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                        } else if (signal > 0) { //20-1
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_1);
                        } else { //0
                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_0);
                        }
                    } else {
                        iv_sim_or_wifi.setVisibility(View.GONE);
                    }
                } else {
                    // Online with no signal value: only net type 1 still shows an icon, the
                    // zero-bar Wi-Fi one.
                    if (device.getNetType() == 1) {
                        iv_sim_or_wifi.setOnClickListener(this);
                        iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_0);
                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                    } else {
                        iv_sim_or_wifi.setVisibility(View.GONE);
                    }
                }
            } else {
                // Offline devices show the zero-bar Wi-Fi icon for net type 1 only, and always
                // hide the battery.
                if (device.getNetType() == 1) {
                    iv_sim_or_wifi.setOnClickListener(this);
                    iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_0);
                    iv_sim_or_wifi.setVisibility(View.VISIBLE);
                } else {
                    iv_sim_or_wifi.setVisibility(View.GONE);
                }
                iv_battery.setVisibility(View.GONE);
            }
        }
        //有经纬度的情况
        if (device.getGoogleLatitude() != null && device.getGoogleLongitude() != null) {
            //google经纬度
            Thread thread = new Thread() {
                public void run() {
                    // Runs off the main thread because getAddress blocks. parseDouble throws if
                    // the coordinate strings are not numeric, which ends this thread without
                    // touching the view.
                    final String address = getAddress(Double.parseDouble(device.getGoogleLatitude()), Double.parseDouble(device.getGoogleLongitude()));
                    final Activity activity = getActivity();
                    // The fragment may have been detached while geocoding ran, in which case there
                    // is no activity to post the result to.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread because detachment can also happen
                            // between posting and running.
                            if (!isAdded()) {
                                return;
                            }
                            mAdreessTv.setText(address);
                            // Addresses longer than 20 characters get the smaller sp_30 size. The
                            // pixel unit matches getDimensionPixelSize.
                            if (address.length() > 20)
                                mAdreessTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_30));
                            else mAdreessTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_38));

                        }
                    });
                }
            };
            // A new thread is started on every successful refresh; each one writes the address
            // view when it finishes, so the last to finish wins.
            thread.start();
        } else {
            // Clears any address left from a previous device when this reply has no coordinates.
            mAdreessTv.setText("");
        }
        // Refilled in place so the list passed to the adapter in onCreateView gets the new rows,
        // and notifyDataSetChanged then redraws the ListView. A null data list leaves the probe
        // list empty.
        arrays.clear();
        if (device.getData() != null) {
            arrays.addAll(device.getData());
        }
        mListAdapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onPause() {
        super.onPause();
        AppLogger.e(TAG, "onPause");
        // Ends the analytics page timer opened in onResume under the same page name.
        MobclickAgent.onPageEnd("设备详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.e(TAG, "onResume");
        // Starts the analytics page timer under the page name that onPause closes.
        MobclickAgent.onPageStart("设备详情");
        //修改了设备的名称，进行刷新这个页面的参数
        if (PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_detail", false)) {
            // The flag is reset before the reload so a single rename triggers only one refresh,
            // not one on every later resume.
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_detail", false);
            //开始请求设备详情数据，并取得list,进行刷新列表
            queryDeviceDetailInfo();
        }
    }
}
