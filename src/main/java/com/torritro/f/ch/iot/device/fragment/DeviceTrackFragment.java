/*
 * Shows a device's current position and its recorded track on a Baidu map, with start and end time
 * fields and preset range buttons. On the first view creation the range is set to today, the
 * device detail is fetched, and one current-position marker is drawn; when the detail carries no
 * address, a Baidu reverse-geocoding request supplies one first. A query, from the query button or
 * a preset button, passes through getTrack for the permission and range checks, then through
 * loadFlowHtml for the request. A single point is drawn at once, while several points are turned
 * into marker options on PrepareDataThread and drawn with a polyline back on the UI thread. The
 * shared lists, cenpt and trackGeneration link these steps. Tapping a marker opens a cold-chain
 * dialog, an info window filled by a per-point request, or an info window built from the loaded
 * device detail.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.activity.DeviceAddressListActivity;
import com.torritro.f.ch.iot.device.model.BaiduReverseGeocoding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceTrackProbeDataResponse;
import com.torritro.f.ch.network.newModel.DeviceTrackResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.waybill.ColdChainControlDetailActivity;
import com.torritro.f.ch.waybill.ColdChainMapInfoDialog;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Relies on mContext, mOkHttpHelper, paramsMap, TAG, addLoad, removeLoad and relogin, which are
 * not declared here and come from BaseFragment, for the context, the HTTP client, the shared
 * request parameters, the loading indicator and re-login.
 */
public class DeviceTrackFragment extends BaseFragment {
    protected final String LOG_TAG = getClass().getSimpleName();
    private MapView mapView;
    /**
     * Inflated layout kept for the fragment's lifetime. Once it is set, a later onCreateView
     * returns it as is, without inflating again, attaching listeners again or querying the device
     * again.
     */
    private View view;
    private InfoWindow mInfoWindow; //地图迷你弹出框   
    private BaiduMap mBaiduMap;//地图实例
    private long deviceId;
    /**
     * Detail set only by a successful queryDeviceDetailInfo whose data has a latitude;
     * showMapInfoWindowNow reads it directly, so it expects this request to have finished.
     */
    private DeviceDetailResponse.DataBeanX device;

    private Button btn_find_device, btn_12_hour, btn_half_hour, btn_today;
    private AppCompatTextView mStartDateTime, mEndDateTime;
    /**
     * The range with seconds appended, written by getTrack and parsed again by loadFlowHtml, so
     * getTrack has to run before loadFlowHtml.
     */
    String jsStartTime, jsendTime;
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * When true, the find-device button is hidden and marker taps open ColdChainMapInfoDialog
     * instead of an info window.
     */
    private boolean coldChainControlMap;
    /**
     * Waybill id passed to the cold-chain dialog; it is 0 when the fragment was built through
     * getInstance alone.
     */
    private long waybillPk;
    /**
     * Worked out once in onCreate from permissionList; getTrack refuses every query while it is
     * false.
     */
    private boolean trackPermission;


    /**
     * Packs the arguments that onCreate reads back. The list is cast to Serializable, so a list
     * type that does not implement it throws ClassCastException here, while a null list passes and
     * is handled in onCreate.
     */
    public static DeviceTrackFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, String gmtRealTimeData) {
        DeviceTrackFragment deviceTrackFragment = new DeviceTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        deviceTrackFragment.setArguments(bundle);
        return deviceTrackFragment;
    }

    /**
     * Adds two keys to the Bundle that getInstance already attached; getArguments returns that
     * same Bundle rather than a copy, so onCreate sees the cold-chain flag and the waybill id.
     */
    public static DeviceTrackFragment getColdChainControlInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList, String gmtRealTimeData, long waybillId) {
        DeviceTrackFragment deviceTrackFragment = getInstance(deviceId, permissionList, gmtRealTimeData);
        Bundle bundle = deviceTrackFragment.getArguments();
        bundle.putBoolean("coldChainControlMap", true);
        bundle.putLong("waybillPk", waybillId);
        return deviceTrackFragment;
    }

    /**
     * Default marker icon, created in onCreateView and recycled in onDestroy; it is used for
     * current-position markers, single-point tracks and the middle points of a track.
     */
    private BitmapDescriptor bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        this.permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        this.gmtRealTimeData = getArguments().getString("gmtRealTimeData");
        // Missing keys fall back to false and 0, which is what a fragment built by getInstance
        // alone ends up with.
        coldChainControlMap = getArguments().getBoolean("coldChainControlMap", false);
        waybillPk = getArguments().getLong("waybillPk", 0);
        // Permission is granted when any DEVICE_HISTORY_TRACK entry has a view status or a set
        // status of 1. A null list, or a list without such an entry, leaves it false.
        if (permissionList != null) {
            for (DevicePermissionResponse.DataBean per : permissionList) {
                if ("DEVICE_HISTORY_TRACK".equals(per.getPermissionCode())) {
                    if (per.getViewStatus() == 1 || per.getSetStatus() == 1) {
                        trackPermission = true;
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_track, container, false);
            mapView = view.findViewById(R.id.bmapView);
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding); //自定义图标
            mBaiduMap = mapView.getMap();
            mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
            mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
            btn_find_device = view.findViewById(R.id.btn_find_device);
            if (coldChainControlMap) {
                btn_find_device.setVisibility(View.GONE);
            }
            btn_find_device.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Opens the device address list, passing this fragment's device id in the
                    // extras map.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("deviceId", deviceId);
                    IntentUtil.startActivity(mContext, DeviceAddressListActivity.class, map);
                }
            });
            mStartDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker is given the text view itself, and getTrack later parses that
                    // text with the yyyy-MM-dd HH:mm pattern.
                    PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
                }
            });
            mEndDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
                }
            });
            Button query = (Button) view.findViewById(R.id.btn_query);
            query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A manual query clears all three preset selections and gives every preset the
                    // theme's plain text color before querying whatever range the two text views
                    // hold.
                    btn_today.setSelected(false);
                    btn_12_hour.setSelected(false);
                    btn_half_hour.setSelected(false);
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    getTrack();
                }
            });
            // The preset buttons are looked up after the query listener above is attached; this
            // works because that listener reads the fields only when it is clicked, long after
            // this block has finished.
            btn_today = view.findViewById(R.id.btn_today);
            btn_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_today.setSelected(true);
                    btn_12_hour.setSelected(false);
                    btn_half_hour.setSelected(false);
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    // The day's range is the date followed by 00:00 and the date followed by
                    // 23:59; getTrack then appends :00 and :59, so the query covers the whole day
                    // up to its last second.
                    Calendar calendar1 = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    final String sTime = sdf.format(calendar1.getTime()) + " 00:00";
                    final String eTime = sdf.format(calendar1.getTime()) + " 23:59";
                    mStartDateTime.setText(sTime);
                    mEndDateTime.setText(eTime);
                    getTrack();
                }
            });
            btn_12_hour = view.findViewById(R.id.btn_12_hour);
            btn_12_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_12_hour.setSelected(true);
                    btn_today.setSelected(false);
                    btn_half_hour.setSelected(false);
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                        btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Example: at 14:05 the end reads 14:05 and the start reads 02:05, with
                    // Calendar moving the date back when the twelve hours cross midnight.
                    Calendar calendar2 = Calendar.getInstance();
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String eTime = format2.format(calendar2.getTime());
                    calendar2.add(Calendar.HOUR_OF_DAY, -12);
                    String sTime = format2.format(calendar2.getTime());
                    mStartDateTime.setText(sTime);
                    mEndDateTime.setText(eTime);
                    getTrack();
                }
            });
            btn_half_hour = view.findViewById(R.id.btn_half_hour);
            btn_half_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_half_hour.setSelected(true);
                    btn_today.setSelected(false);
                    btn_12_hour.setSelected(false);
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        btn_today.setTextColor(getResources().getColor(R.color.white));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btn_today.setTextColor(getResources().getColor(R.color.black));
                        btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                    // Example: at 14:05 the range becomes 13:35 to 14:05; the selected half-hour
                    // button is always given white text, whatever the theme.
                    Calendar calendar4 = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String eTime = format.format(calendar4.getTime());
                    calendar4.add(Calendar.MINUTE, -30);
                    String sTime = format.format(calendar4.getTime());
                    mStartDateTime.setText(sTime);
                    mEndDateTime.setText(eTime);
                    getTrack();
                }
            });
            // Every marker this fragment adds stores a DeviceTrackResponse.DataBean under the key
            // data, so the cast below holds for all of them.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    DeviceTrackResponse.DataBean info = (DeviceTrackResponse.DataBean) marker.getExtraInfo().getSerializable("data");
                    //获得marker中的数据       
                    final LatLng ll = marker.getPosition();
                    // In cold-chain mode the dialog takes the place of the info window, so any
                    // open window is hidden first.
                    if (coldChainControlMap) {
                        mBaiduMap.hideInfoWindow();
                        showColdChainMapInfoDialog(info);
                        return true;
                    }
                    // Points that carry a row key have their probe readings fetched before a
                    // window is shown. Other points, such as current-position markers, which set
                    // no row key, show the loaded device detail together with the stored address.
                    if (!TextUtils.isEmpty(info.getSelectRowKey())) {
                        getDeviceDataByRowKey(ll, info.getSelectRowKey());
                    } else {
                        showMapInfoWindowNow(ll, info.getAddress());
                    }

                    return true;
                }
            });
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 * @param latLng 点击的地理坐标
                 */
                public void onMapClick(LatLng latLng) {
                    // Tapping an empty part of the map closes the open info window.
                    mBaiduMap.hideInfoWindow();
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param mapPoi 点击的 poi 信息
                 */
                public void onMapPoiClick(MapPoi mapPoi) {
                }
            });
            /**
             * 默认显示当天的时间范围
             */
            Calendar calendar1 = Calendar.getInstance();
            // Same default as the today button, but it selects no button and sends no track query;
            // only the current position is loaded at start.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final String sTime = sdf.format(calendar1.getTime()) + " 00:00";
            final String eTime = sdf.format(calendar1.getTime()) + " 23:59";

            mStartDateTime.setText(sTime);
            mEndDateTime.setText(eTime);
            queryDeviceDetailInfo();
        }
        return view;
    }

    /**
     * 初始化当前位置数据
     */
    private void initCurrentPosition(DeviceDetailResponse.DataBeanX device) {
        // Geocoder lookups block, so the address is resolved on a new thread and the marker is
        // added only after the work is posted back to the UI thread. A fragment already detached
        // from its activity returns without drawing anything.
        if (device.getGaodeLatitude() != null && device.getGaodeLongitude() != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String address = getAddress(device.getGoogleLatitude(), device.getGoogleLongitude());
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing markerList drops only the references; overlays already on
                            // the map stay until mBaiduMap.clear runs in loadFlowHtml.
                            markerList.clear();
                            try {
                                LatLng point1 = new LatLng(device.getGaodeLatitude().doubleValue(), device.getGaodeLongitude().doubleValue());
                                AppLogger.i(LOG_TAG, device.getGaodeLatitude() + "," + device.getGaodeLongitude());
                                cenpt = point1;
                                AppLogger.i(LOG_TAG, cenpt.latitude + "," + cenpt.longitude);
                                MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap).zIndex(9).draggable(true);
                                Marker marker = (Marker) (mBaiduMap.addOverlay(option));

                                //将信息传承给内部类
                                Bundle bundle = new Bundle();
                                DeviceTrackResponse.DataBean info = new DeviceTrackResponse.DataBean();
                                info.setLatitude(String.valueOf(device.getGaodeLatitude()));
                                info.setLongitude(String.valueOf(device.getGaodeLongitude()));
                                info.setAddress(address);
                                info.setMonitorTime(device.getGmtRealTimeData());
                                bundle.putSerializable("data", info);
                                marker.setExtraInfo(bundle);
                                marker.setClickable(true);
                                markerList.add(marker);
                                // Every camera move in this fragment centres on the relevant point
                                // at zoom 16.
                                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                                mBaiduMap.setMapStatus(mMapStatusUpdate);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.e(LOG_TAG, e.getMessage());
                            }


                        }
                    });
                }
            }).start();

        }
    }

    private String getAddress(double latitude, double longitude) {
        List<Address> addresses = new ArrayList<>();
        String strAddr = "";
        try {
            // Geocoder:地址翻译 和 地址反馈
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            //参数：Latitude：座標，纬度  longitude：座標，经度 maxResults：返回的最大结果数
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (addresses.size() > 0) {
                try {
                    strAddr = addresses.get(0).getAddressLine(0) + addresses.get(0).getAddressLine(1);
                } catch (Exception ex) {
                    strAddr = addresses.get(0).getAddressLine(0);
                }
                strAddr = strAddr.replace("null", "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return strAddr;
    }

    private String gmtRealTimeData;

    /**
     * Only a response with code 0 whose data has a latitude sets device and draws the current
     * position. Any other code shows the server message in a toast, and an error with HTTP 401
     * triggers relogin.
     */
    private void queryDeviceDetailInfo() {
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // onRequestBefore shows the loading indicator, and each of the three outcomes
                // removes it.
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the code and message,
                // then as the full detail type once the code is 0.
                BaseResponse noResp = JsonUtils.fromJson(result, BaseResponse.class);
                if (noResp.getCode() == 0) {
                    DeviceDetailResponse resp = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    if (resp.getData() != null && resp.getData().getGaodeLatitude() != null) {
                        device = resp.getData();
                        initCurrentPositionNew();
                    }
                } else {
                    Toast.makeText(mContext, noResp.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//token过期
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * location is "latitude,longitude". A status other than 0 leaves the address as "--", and the
     * marker is still drawn with that text.
     */
    private void getAddressByLocationBaidu(String location) {
        APIAction.getAddressByLocationBaidu(location, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaiduReverseGeocoding baiduReverseGeocoding = JsonUtils.fromJson(result, BaiduReverseGeocoding.class);
                String address = "--";
                if (baiduReverseGeocoding.getStatus() == 0) {
                    address = baiduReverseGeocoding.getResult().getFormatted_address();
                }
                // Builds the same marker as initCurrentPositionNew does when the device already
                // has an address, but with the address fetched here.
                markerList.clear();
                try {
                    LatLng point1 = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
                    cenpt = point1;
                    MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap).zIndex(9).draggable(true);
                    Marker marker = (Marker) (mBaiduMap.addOverlay(option));

                    //将信息传承给内部类
                    Bundle bundle = new Bundle();
                    DeviceTrackResponse.DataBean info = new DeviceTrackResponse.DataBean();
                    info.setLatitude(String.valueOf(device.getGaodeLatitude()));
                    info.setLongitude(String.valueOf(device.getGaodeLongitude()));
                    info.setAddress(address);
                    info.setMonitorTime(device.getGmtRealTimeData());
                    bundle.putSerializable("data", info);
                    marker.setExtraInfo(bundle);
                    marker.setClickable(true);
                    markerList.add(marker);
                    MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.e(LOG_TAG, e.getMessage());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });

    }

    /**
     * 初始化当前位置数据
     */
    private void initCurrentPositionNew() {
        // With a stored device address the marker is drawn at once. Without one, the address is
        // fetched first, and nothing is drawn when either coordinate is null.
        if (TextUtils.isEmpty(device.getDeviceAddress())) {
            if (device.getGaodeLatitude() != null && device.getGaodeLongitude() != null) {
                getAddressByLocationBaidu(device.getGaodeLatitude() + "," + device.getGaodeLongitude());
            }

        } else {
            markerList.clear();
            try {
                LatLng point1 = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
                cenpt = point1;
                MarkerOptions option = new MarkerOptions().position(cenpt).icon(bitmap).zIndex(9).draggable(true);
                Marker marker = (Marker) (mBaiduMap.addOverlay(option));

                //将信息传承给内部类
                Bundle bundle = new Bundle();
                DeviceTrackResponse.DataBean info = new DeviceTrackResponse.DataBean();
                info.setLatitude(String.valueOf(device.getGaodeLatitude()));
                info.setLongitude(String.valueOf(device.getGaodeLongitude()));
                info.setAddress(device.getDeviceAddress());
                info.setMonitorTime(device.getGmtRealTimeData());
                bundle.putSerializable("data", info);
                marker.setExtraInfo(bundle);
                marker.setClickable(true);
                markerList.add(marker);
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());
            }

        }
    }

    /**
     * 格式：yyyy-MM-dd
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * 格式：yyyy-MM-dd HH:mm
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Track points in order, used as the polyline's vertices; it is cleared when a non-empty track
     * arrives and refilled by PrepareDataThread.
     */
    private List<LatLng> latLngPolygon = new ArrayList<LatLng>();
    /**
     * Markers currently placed, rebuilt by each drawing path.
     */
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * Points from the latest non-empty track response; PrepareDataThread copies it when the thread
     * is created.
     */
    private List<DeviceTrackResponse.DataBean> dataList = new ArrayList<DeviceTrackResponse.DataBean>();
    /**
     * Camera target: the current position, the only point of a one-point track, or the last point
     * of a longer track.
     */
    private LatLng cenpt = null;
    /**
     * Counts track loads; a PrepareDataThread whose captured value no longer matches drops its
     * result.
     */
    private int trackGeneration = 0;

    /**
     * Returns true only when date2 is strictly later than date1; equal times and parse failures
     * both return false. Example: 08:00:00 against 08:00:59 on the same day gives true.
     */
    public boolean compareDate(String date1, String date2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Fetches one point's probe readings by row key and shows them in an info window anchored at
     * ll; a code other than 0 shows the server message in a toast.
     */
    public void getDeviceDataByRowKey(final LatLng ll, String selectRowKey) {
        // paramsMap is shared with loadFlowHtml, so it is cleared first and no track-query keys go
        // along with this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("rowKey", selectRowKey);
        APIAction.getDeviceDataByRowKey(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse noResp = JsonUtils.fromJson(result, BaseResponse.class);
                if (noResp.getCode() == 0) {
                    DeviceTrackProbeDataResponse resp = JsonUtils.fromJson(result, DeviceTrackProbeDataResponse.class);
                    if (resp.getData() != null) {
                        DeviceTrackProbeDataResponse.DataBean dataBean = resp.getData();
                        showMapInfoWindow(ll, dataBean);
                    }
                } else {
                    Toast.makeText(mContext, noResp.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//token过期
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * 从网络获取轨迹数据
     */
    public void getTrack() {
        // Checks permission, both fields being non-empty, the span and the order, then hands the
        // query to loadFlowHtml. An empty field ends it silently, with no message.
        if (!trackPermission) {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        String timeStart = mStartDateTime.getText().toString();
        String timeEnd = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
            try {
                long sTimeTick = DateUtils.stringToLong(timeStart, "yyyy-MM-dd HH:mm");
                long eTimeTick = DateUtils.stringToLong(timeEnd, "yyyy-MM-dd HH:mm");
                // The difference between the two values from DateUtils.stringToLong is compared
                // with 31 * 24 * 3600; anything larger is rejected with a toast.
                if (eTimeTick - sTimeTick > 31 * 24 * 3600L) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The fields hold minutes only, so the start is widened to second 00 and the end
                // to second 59; for example 08:00 to 08:30 becomes 08:00:00 to 08:30:59.
                jsStartTime = timeStart + ":00";
                jsendTime = timeEnd + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                // Because of the :59 added to the end, picking the same minute for start and end
                // still passes: 08:00:00 is earlier than 08:00:59.
                boolean result = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
                if (result) {
                    loadFlowHtml();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载查询的数据
     */
    public void loadFlowHtml() {
        // The loading indicator shown here is removed on every outcome of the request; for tracks
        // of two or more points it stays up until refreshTrackData has drawn the line.
        addLoad();
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("coordinateSystem", "2");
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = sdf.parse(jsStartTime);
            // The server receives Unix seconds, so the milliseconds are divided by 1000 and the
            // remainder dropped; for example 59,999 ms becomes 59.
            long startUnix = start.getTime() / 1000;
            paramsMap.put("startTime", String.valueOf(startUnix));
            Date end = sdf.parse(jsendTime);
            long endUnix = end.getTime() / 1000;
            paramsMap.put("endTime", String.valueOf(endUnix));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.getDeviceTrack(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse noResp = JsonUtils.fromJson(result, BaseResponse.class);
                if (noResp.getCode() == 0) {
                    DeviceTrackResponse trackResp = JsonUtils.fromJson(result, DeviceTrackResponse.class);
                    // Old markers, overlays and points are cleared only when the new track has
                    // data, so an empty result leaves the previous track on the map.
                    if (trackResp.getData() != null && trackResp.getData().size() >= 1) {
                        // Incremented before any drawing, so a PrepareDataThread still running
                        // from an earlier query sees a different value and discards its result.
                        trackGeneration++;
                        dataList.clear();
                        markerList.clear();
                        mBaiduMap.clear();
                        mapView.invalidate();
                        latLngPolygon.clear();
                        try {
                            List<DeviceTrackResponse.DataBean> trackDataList = trackResp.getData();
                            dataList.addAll(trackDataList);
                            // Two or more points need start and end icons and a line, which
                            // PrepareDataThread prepares; a single point gets one plain marker
                            // here.
                            if (dataList.size() > 1) {
                                new PrepareDataThread().start();
                            } else {
                                removeLoad();
                                DeviceTrackResponse.DataBean info = dataList.get(0);
                                // A latitude or longitude that does not parse throws
                                // NumberFormatException, which the catch below turns into removing
                                // the loading indicator without drawing.
                                LatLng point1 = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
                                cenpt = point1;
                                MarkerOptions options1 = new MarkerOptions().position(cenpt).icon(bitmap).zIndex(9).draggable(true);
                                Marker marker1 = (Marker) (mBaiduMap.addOverlay(options1));
                                //将信息传承给内部类
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("data", info);
                                marker1.setExtraInfo(bundle1);
                                marker1.setClickable(true);
                                markerList.add(marker1);
                                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                                mBaiduMap.setMapStatus(mMapStatusUpdate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            removeLoad();
                        }
                    } else {
                        removeLoad();
                        // Shown when the data list is null or empty.
                        Toast.makeText(mContext, "暂无轨迹!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    removeLoad();
                    Toast.makeText(mContext, noResp.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//token过期
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }


    /**
     * Only started when the track has at least two points, so the first and the last index always
     * differ: the first point gets the start icon and the last point the end icon, which also sets
     * endPoint.
     */
    public class PrepareDataThread extends Thread {
        // Own copy of the points, taken on the UI thread when the thread is created. A later
        // track clears the map and moves trackGeneration on, and this result is then dropped.
        private final List<DeviceTrackResponse.DataBean> trackData = new ArrayList<DeviceTrackResponse.DataBean>(dataList);
        private final int generation = trackGeneration;

        @Override
        public void run() {
            final List<MarkerOptions> optionList = new ArrayList<MarkerOptions>();
            final List<LatLng> pointList = new ArrayList<LatLng>();
            LatLng endPoint = null;
            int startIndex = 0;
            // Example with three points: index 0 gets the start icon, index 1 the default bitmap,
            // and index 2 the end icon.
            int endIndex = trackData.size() - 1;
            int index = 0;//下标
            for (DeviceTrackResponse.DataBean info : trackData) {
                LatLng point = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
                if (index == startIndex) {
                    BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_zh);
                    MarkerOptions opStart = new MarkerOptions().position(point).icon(startIcon);
                    optionList.add(opStart);
                } else if (index == endIndex) {
                    BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.end_zh);
                    MarkerOptions opEnd = new MarkerOptions().position(point).icon(endIcon);
                    optionList.add(opEnd);
                    endPoint = point;
                } else {
                    MarkerOptions opPoint = new MarkerOptions().position(point).icon(bitmap);
                    optionList.add(opPoint);
                }
                index++;
                pointList.add(point);
            }
            // The markers, the polyline and the camera move are handed to the UI thread once every
            // point has been read.
            final LatLng centre = endPoint;
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A newer track load has already cleared the map, so drawing this older result
                    // would mix the two tracks.
                    if (generation != trackGeneration) {
                        return;
                    }
                    markerList.clear();
                    // optionList was built in the same order as trackData, so marker i carries the
                    // data of point i for the click handler.
                    for (int i = 0; i < optionList.size(); i++) {
                        Marker marker = (Marker) (mBaiduMap.addOverlay(optionList.get(i)));
                        //将信息传承给内部类
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", trackData.get(i));
                        marker.setExtraInfo(bundle);
                        marker.setClickable(true);
                        markerList.add(marker);
                    }
                    // latLngPolygon was emptied in loadFlowHtml before this thread was started, so
                    // it now holds only this track's points.
                    latLngPolygon.addAll(pointList);
                    cenpt = centre;
                    refreshTrackData();
                }
            });
        }
    }

    /**
     * Called from PrepareDataThread's UI-thread runnable; runOnUiThread runs the block at once
     * when already on the UI thread. The block ends the loading shown by loadFlowHtml, draws the
     * line and centres on cenpt.
     */
    private void refreshTrackData() {
        // Nothing is drawn if the fragment has already been detached from its activity.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeLoad();
                // The line is 3 pixels wide, in the ARGB color 0xAAFF0000, a partly transparent
                // red, and ignores taps.
                PolylineOptions ooPolyline = new PolylineOptions().width(3).color(0xAAFF0000).points(latLngPolygon);
                ooPolyline.clickable(false);
                mBaiduMap.addOverlay(ooPolyline);
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        });
    }

    /**
     * A null point gives the dialog an empty address; the dialog gets the waybill id and the HTTP
     * client for its own use.
     */
    private void showColdChainMapInfoDialog(DeviceTrackResponse.DataBean info) {
        String address = "";
        if (info != null) {
            address = info.getAddress();
        }
        ColdChainMapInfoDialog mMapInfoDialog = new ColdChainMapInfoDialog(mContext, mOkHttpHelper, waybillPk, address, new ColdChainMapInfoDialog.TabActionListener() {
            @Override
            public void onShowAlarm() {
                // The tab callbacks act only when the hosting activity is
                // ColdChainControlDetailActivity; in any other host they do nothing.
                if (getActivity() instanceof ColdChainControlDetailActivity) {
                    ((ColdChainControlDetailActivity) getActivity()).showAlarmTab();
                }
            }

            @Override
            public void onShowOverview() {
                if (getActivity() instanceof ColdChainControlDetailActivity) {
                    ((ColdChainControlDetailActivity) getActivity()).showOverviewTab();
                }
            }
        });
        mMapInfoDialog.show();
    }

    /**
     * Builds the info window for a point fetched by row key: the device name, or an empty name if
     * the detail has not loaded, plus the point's address, time, state and a probe list.
     */
    private void showMapInfoWindow(final LatLng ll, DeviceTrackProbeDataResponse.DataBean dataBean) {
        AppLogger.e(LOG_TAG, ll.longitude + "," + ll.latitude);
        View view = getLayoutInflater().inflate(R.layout.layout_map_track_info, null);
        AppCompatTextView mNameTv = (AppCompatTextView) view.findViewById(R.id.tv_name);
        AppCompatTextView mTimeiTv = (AppCompatTextView) view.findViewById(R.id.tv_time);
        AppCompatTextView mAreaTv = (AppCompatTextView) view.findViewById(R.id.tv_address);
        mNameTv.setText(device != null ? device.getDeviceName() : "");
        mAreaTv.setText(dataBean.getAddress());
        mTimeiTv.setText(dataBean.getMonitorTime());
        TextView mStateTv = (TextView) view.findViewById(R.id.tv_state);
        String state;
        // The device counts as online only when onOfflineMode is exactly 1; any other value,
        // including 0, shows offline.
        if (dataBean.getOnOfflineMode() != 1) {
            state = getString(R.string.off_line);
        } else {
            state = getString(R.string.on_line);
        }
        // Any non-null alarm info appends the alarm label, giving for example the online text, a
        // space, then the alarm text.
        if (dataBean.getAlarmInfo() != null) {
            state = state + " " + getString(R.string.device_alarm);
        }
        mStateTv.setText(state);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        List<DeviceTrackProbeDataResponse.DataBean.ParamDataModelListBean> trackProbeDataList = new ArrayList<>();
        if (dataBean.getParamDataModelList() != null) {
            trackProbeDataList.addAll(dataBean.getParamDataModelList());
        }
        // Each probe row shows the value, or "--" when it is empty, with the unit appended only
        // when the value is numeric: 5.2 with unit C shows 5.2C, while "--" shows just "--".
        CommonRecycleAdapter<DeviceTrackProbeDataResponse.DataBean.ParamDataModelListBean> adapter = new CommonRecycleAdapter<DeviceTrackProbeDataResponse.DataBean.ParamDataModelListBean>(mContext, R.layout.item_map_probe, trackProbeDataList) {
            @Override
            public void convert(ViewHolderRecycle holder, DeviceTrackProbeDataResponse.DataBean.ParamDataModelListBean model) {
                holder.setText(R.id.tv_probe_name, model.getProbeName());
                String mProbeValue = model.getParamValue();
                if (TextUtils.isEmpty(mProbeValue)) {
                    mProbeValue = "--";
                }
                String unit = model.getUnitCode();
                if (TextUtils.isEmpty(unit)) {
                    unit = "";
                }
                String showUnit;
                if (FormatCheckUtil.isNumber(mProbeValue)) {
                    showUnit = unit;
                } else {
                    showUnit = "";
                }
                // An alarm or a fault both turn the value red; otherwise the color follows the
                // theme.
                if (model.isAlarm()) {
                    holder.setTextColor(R.id.tv_probe_value, R.color.red);
                } else if (model.isFault()) {
                    holder.setTextColor(R.id.tv_probe_value, R.color.red);
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        holder.setTextColor(R.id.tv_probe_value, R.color.main_text_color_dark);
                    } else {
                        holder.setTextColor(R.id.tv_probe_value, R.color.main_text_color_light);
                    }
                }
                holder.setText(R.id.tv_probe_value, mProbeValue + showUnit);
            }
        };
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 50));
        recyclerView.setAdapter(adapter);
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(view, ll, -60);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Builds the info window for markers without a row key from the loaded device detail: name,
     * formatted GUID, the address passed in, state flags and the device's probe readings.
     */
    private void showMapInfoWindowNow(final LatLng ll, String address) {
        AppLogger.e(LOG_TAG, ll.longitude + "," + ll.latitude);
        View view = getLayoutInflater().inflate(R.layout.layout_map_cold_chain_info, null);
        AppCompatTextView mNameTv = (AppCompatTextView) view.findViewById(R.id.tv_name);
        AppCompatTextView mGuidTv = (AppCompatTextView) view.findViewById(R.id.tv_device_guid);
        AppCompatTextView mAreaTv = (AppCompatTextView) view.findViewById(R.id.tv_address);
        mNameTv.setText(device.getDeviceName());
        mAreaTv.setText(address);
        mGuidTv.setText(GuidUtil.getGuidToShow(device.getDeviceGuid()));
        TextView mStateTv = (TextView) view.findViewById(R.id.tv_state);
        String state;
        if (!device.isOnlineFlag()) {
            state = getString(R.string.off_line);
        } else {
            state = getString(R.string.on_line);
        }
        if (device.isAlarmFlag()) {
            state = state + " " + getString(R.string.device_alarm);
        }
        mStateTv.setText(state);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        List<DeviceDetailResponse.DataBeanX.DataBean> detailProbeDataList = new ArrayList<>();
        if (device.getData() != null) {
            detailProbeDataList.addAll(device.getData());
        }
        CommonRecycleAdapter<DeviceDetailResponse.DataBeanX.DataBean> adapter = new CommonRecycleAdapter<DeviceDetailResponse.DataBeanX.DataBean>(mContext, R.layout.item_map_probe, detailProbeDataList) {
            @Override
            public void convert(ViewHolderRecycle holder, DeviceDetailResponse.DataBeanX.DataBean model) {
                holder.setText(R.id.tv_probe_name, model.getProbeName());
                // Each probe shows only the first entry of its detail list, so the list needs at
                // least one entry.
                String mProbeValue = model.getDataDetailList().get(0).getValue();
                if (TextUtils.isEmpty(mProbeValue)) {
                    mProbeValue = "--";
                }
                String unit = model.getDataDetailList().get(0).getUnitCode();
                if (TextUtils.isEmpty(unit)) {
                    unit = "";
                }
                String showUnit;
                if (FormatCheckUtil.isNumber(mProbeValue)) {
                    showUnit = unit;
                } else {
                    showUnit = "";
                }
                holder.setText(R.id.tv_probe_value, mProbeValue + showUnit);
            }
        };
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 50));
        recyclerView.setAdapter(adapter);
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(view, ll, -60);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Tears down the map view, which is then set to null, and frees the marker bitmap created in
     * onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        //回收 bitmap 资源
        bitmap.recycle();
    }

    @Override
    public void onPause() {
        // The Baidu MapView is told about pause and resume, and the analytics page end here pairs
        // with the page start in onResume under the same page name.
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("轨迹");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("轨迹"); //统计页面

    }
}
