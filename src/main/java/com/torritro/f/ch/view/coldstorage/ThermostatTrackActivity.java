/*
 * Shows a device's current position and, on request, its history track on a Baidu map. Start-up
 * reads the device id and permission list from the intent, fetches the device details and
 * reverse-geocodes the device's coordinates; the geocoder callback then places an address marker
 * and centres the map. The start and end fields are filled by pickers or by the today, 12-hour and
 * half-hour buttons, and they feed getTrack, which checks the range and calls loadFlowHtml to
 * clear the map and request track points. A single point is drawn at once, while several go to
 * PrepareDataThread, which builds markers off the UI thread and hands them to updateData for the
 * polyline and centring; trackGeneration lets a newer query drop a stale thread's result.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceTrackResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Acts as its own reverse-geocode listener, so onGetReverseGeoCodeResult receives the answer to
 * the request made in initCurrentPositionNew.
 */
public class ThermostatTrackActivity extends BaseActivity implements
        OnGetGeoCoderResultListener {
    protected final String LOG_TAG = getClass().getSimpleName();
    private NavigationBar mNav;
    private MapView mapView;
    private BaiduMap mBaiduMap;
    private AppCompatTextView mStartDateTime, mEndDateTime;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private BitmapDescriptor bitmap;
    /**
     * Points of the red track polyline drawn by updateData; loadFlowHtml empties it before each
     * query.
     */
    private List<LatLng> latLngPolygon = new ArrayList<LatLng>();
    /**
     * Markers currently placed on the map; it is cleared whenever the map is cleared or redrawn.
     */
    private List<Marker> MarkerList = new ArrayList<Marker>();
    private InfoWindow mInfoWindow;
    /**
     * Track points from the latest successful query. PrepareDataThread copies it when constructed.
     */
    private List<DeviceTrackResponse.DataBean> dataList = new ArrayList<DeviceTrackResponse.DataBean>();
    /**
     * Target of the next map centring: the device position, the single track point or the track's
     * end point.
     */
    private LatLng cenpt = null;
    private long deviceId;

    private Button btn_today, btn_12_hour, btn_half_hour;
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * Set in onCreate from the DEVICE_HISTORY_TRACK permission; getTrack refuses to query while it
     * is false.
     */
    private boolean trackPermission = false;
    /**
     * Device details from queryDeviceDetailInfo; it is set only when the detail has a Gaode
     * latitude, so the reverse-geocode callback can read its coordinates.
     */
    private DeviceDetailResponse.DataBeanX device;
    private GeoCoder mSearch = null;
    private String gmtRealTimeData;

    /**
     * Does nothing unless both Gaode coordinates are present. The address lookup runs on a new
     * thread because Geocoder.getFromLocation is a blocking lookup, and the marker work is then
     * posted back to the UI thread, since map overlays must be changed there.
     */
    private void initCurrentPosition(final DeviceDetailResponse.DataBeanX device) {
        if (device.getGaodeLatitude() == null || device.getGaodeLongitude() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The address is looked up from the Google coordinates, while the marker below is
                // placed at the Gaode coordinates.
                final String address = getAddress(device.getGoogleLatitude(), device.getGoogleLongitude());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //定位标注数组相关初始化工作
                        MarkerList.clear();
                        //创建标注
                        try {
                            LatLng latLng = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
                            AppLogger.i(LOG_TAG, device.getGaodeLatitude() + "," + device.getGaodeLongitude());
                            // Stored in cenpt so the map status below centres on this marker.
                            cenpt = latLng;
                            AppLogger.i(LOG_TAG, cenpt.latitude + "," + cenpt.longitude);
                            //定义Maker坐标点
                            OverlayOptions option = new MarkerOptions()
                                    .position(cenpt)
                                    .icon(bitmap)
                                    .zIndex(9)
                                    .draggable(true);
                            //在地图上添加Marker，并显示
                            Marker marker = (Marker) mBaiduMap.addOverlay(option);
                            // The clicked-marker listener reads a DataBean stored under the key
                            // "data", so this builds one from the device fields to give the
                            // current position the same info-window content as a track point.
                            Bundle mBundle = new Bundle();
                            DeviceTrackResponse.DataBean dataBean = new DeviceTrackResponse.DataBean();
                            dataBean.setLatitude(String.valueOf(device.getGaodeLatitude()));
                            dataBean.setLongitude(String.valueOf(device.getGaodeLongitude()));
                            dataBean.setAddress(address);
                            dataBean.setMonitorTime(device.getGmtRealTimeData());
                            mBundle.putSerializable("data", dataBean);
                            marker.setExtraInfo(mBundle);
                            marker.setClickable(true);
                            //将标注添加到数组中
                            MarkerList.add(marker);
                            //构建MapStatus对象
                            MapStatus mMapStatus = new MapStatus.Builder()
                                    .target(cenpt).zoom(16).build();
                            //构建MapStatusUpdate对象
                            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                                    .newMapStatus(mMapStatus);
                            //改变地图状态
                            mBaiduMap.setMapStatus(mMapStatusUpdate);
                        } catch (Exception e) {
                            // Any failure while building the marker is only logged, leaving the
                            // map unchanged.
                            e.printStackTrace();
                            AppLogger.e(LOG_TAG, e.getMessage());
                        }
                    }
                });
            }
        }).start();
    }

    //反地理编码
    private void initCurrentPositionNew() {
        // Without Gaode coordinates no reverse-geocode request is sent, so no current-position
        // marker appears.
        if (device.getGaodeLatitude() == null || device.getGaodeLongitude() == null) {
            return;
        }
        LatLng ll = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
        // Requests the address for the device point; the answer arrives asynchronously in
        // onGetReverseGeoCodeResult.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(ll).radius(0).pageNum(0);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Returns the first geocoder match's first two address lines joined, or an empty string when
     * there is no match or the lookup throws.
     */
    private String getAddress(double latitude, double longitude) {
        String result = "";//先做一个空字符串
        List<Address> addList = new ArrayList<>();
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            //获取地址
            addList = geocoder.getFromLocation(latitude, longitude, 1);
            // With no match, result stays empty.
            if (addList.size() > 0) {//有可能为空
                try {
                    //第一行地址
                    result = addList.get(0).getAddressLine(0);
                    //拼接第二行地址
                    result = result + addList.get(0).getAddressLine(1);
                } catch (Exception e) {//部分地方或获取不到第二行地址  所以加个try catch 保证能拿多少是多少
                    // If reading the second line throws, only the first line is kept.
                    result = addList.get(0).getAddressLine(0);
                }

            }
            // Joining a missing (null) line yields the literal text "null", which is removed here;
            // for example "Main St" plus a null second line gives "Main Stnull", then "Main St".
            result = result.replace("null", "");
        } catch (Exception e) {
            // Exceptions are swallowed, so the caller receives whatever result held at that point,
            // usually the empty string.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Binds the views and listeners, fills the date fields with today's range and then requests
     * the device detail; no track is loaded until a query or quick-range button is pressed.
     */
    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.devicedetail_map));
        mapView = (MapView) findViewById(R.id.bmapView);
        // Default marker icon, shared by the current-position marker, the single-point track and
        // the middle track points; onDestroy recycles it.
        bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        mBaiduMap = mapView.getMap();
        mStartDateTime = (AppCompatTextView) findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the date-time picker on the start field; getTrack later reads the field
                // text in the yyyy-MM-dd HH:mm format.
                PickerUtils.onDateTimePicker(ThermostatTrackActivity.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(ThermostatTrackActivity.this, mEndDateTime);
            }
        });
        // A manual query clears all quick-range selections, so no quick button stays highlighted
        // for a custom range.
        Button search = (Button) findViewById(R.id.btn_query);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(false);
                btn_12_hour.setSelected(false);
                btn_half_hour.setSelected(false);
                // In dark mode every button text is white; in light mode the unselected buttons
                // turn black.
                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }
                getTrack();
            }
        });

        // Quick range for the current day, from 00:00 to 23:59.
        btn_today = (Button) findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(true);
                btn_12_hour.setSelected(false);
                btn_half_hour.setSelected(false);
                // In light mode the selected button gets white text and the other two black; in
                // dark mode all three stay white.
                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sDateFormatYmd = new SimpleDateFormat("yyyy-MM-dd");
                String queryDate = sDateFormatYmd.format(c.getTime());
                String startDate = queryDate + " " + "00:00";
                String endDate = queryDate + " " + "23:59";
                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                getTrack();
            }
        });
        // Quick range for the last 12 hours, ending now.
        btn_12_hour = (Button) findViewById(R.id.btn_12_hour);
        btn_12_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_12_hour.setSelected(true);
                btn_today.setSelected(false);
                btn_half_hour.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sDateFormatYmd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String startDate = sDateFormatYmd.format(c.getTime());
                // Despite the names, startDate holds the current time and endDate the time 12
                // hours earlier; they are written crosswise below, so at 14:05 the start field
                // shows 02:05 and the end field shows 14:05, taking the earlier day's date when
                // the hours roll back past midnight.
                c.add(Calendar.HOUR_OF_DAY, -12);
                String endDate = sDateFormatYmd.format(c.getTime());
                mStartDateTime.setText(endDate);
                mEndDateTime.setText(startDate);
                getTrack();
            }
        });
        // Quick range for the last 30 minutes, built with the same crosswise assignment as the
        // 12-hour button; at 14:05 the range becomes 13:35 to 14:05.
        btn_half_hour = (Button) findViewById(R.id.btn_half_hour);
        btn_half_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_half_hour.setSelected(true);
                btn_today.setSelected(false);
                btn_12_hour.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else{
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar c = Calendar.getInstance();
                SimpleDateFormat sDateFormatYmd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String startDate = sDateFormatYmd.format(c.getTime());
                c.add(Calendar.MINUTE, -30);
                String endDate = sDateFormatYmd.format(c.getTime());
                mStartDateTime.setText(endDate);
                mEndDateTime.setText(startDate);
                getTrack();


            }
        });

        // Every marker this activity adds carries a DataBean under the key "data", which is read
        // here to fill the info window with its address and monitor time.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                DeviceTrackResponse.DataBean data = (DeviceTrackResponse.DataBean) extraInfo.getSerializable("data");
                LatLng coord = marker.getPosition();
                AppLogger.e(LOG_TAG, coord.longitude + "," + coord.latitude);
                View view = getLayoutInflater().inflate(R.layout.layout_track_infowindow, null);
                TextView txtLocation = (AppCompatTextView) view.findViewById(R.id.txtLocation);
                TextView txtMaxTem = (AppCompatTextView) view.findViewById(R.id.tv_time);
                txtLocation.setText(data.getAddress());
                txtMaxTem.setText(data.getMonitorTime());
                LinearLayout llState= (LinearLayout) view.findViewById(R.id.ll_state);
                // The state row of the shared info-window layout is hidden, since only location
                // and time are shown here.
                llState.setVisibility(View.GONE);
                // The offset of -60 places the window above the marker point instead of over the
                // icon.
                mInfoWindow = new InfoWindow(view, coord, -60);
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning true consumes the click.
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图的时候，隐藏InfoWindow
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                return;
            }
        });

        // Initial range is today from 00:00 to 23:59, the same range the today button sets.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sDateFormatYmd = new SimpleDateFormat("yyyy-MM-dd");
        String queryDate = sDateFormatYmd.format(c.getTime());
        String startDate = queryDate + " " + "00:00";
        String endDate = queryDate + " " + "23:59";
        mStartDateTime.setText(startDate);
        mEndDateTime.setText(endDate);

        queryDeviceDetailInfo();
    }

    /**
     * Fetches the device detail to show its current position. The loading indicator is shown in
     * onRequestBefore and removed in each of the other three callbacks.
     */
    private void queryDeviceDetailInfo() {
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                removeLoad();
            }

            @Override
            public void onSuccess(Response res, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse deviceResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A code of 0 means success; any other code shows the server message.
                if (deviceResponse.getCode() == 0) {
                    DeviceDetailResponse deviceDetailResponse = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    // Only a detail with a Gaode latitude is kept, and only then is the
                    // reverse-geocode request started.
                    if (deviceDetailResponse.getData() != null && deviceDetailResponse.getData().getGaodeLatitude() != null) {
                        device = deviceDetailResponse.getData();
                        initCurrentPositionNew();
                    }

                } else {
                    Toast.makeText(mContext, deviceResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response res, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");

                removeLoad();
                // A 401 status sends the user to log in again.
                if (res.code() == 401) {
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cold_storage_track_new);
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no device id.
        deviceId = intent.getLongExtra("deviceId", 0L);
        permissionList = (List<DevicePermissionResponse.DataBean>) intent.getSerializableExtra("permissionList");
        // Track permission is granted if any DEVICE_HISTORY_TRACK entry has either view or set
        // status equal to 1; the loop stops at the first such entry.
        for (DevicePermissionResponse.DataBean permissionBean : permissionList) {
            if (permissionBean.getPermissionCode().equals("DEVICE_HISTORY_TRACK")) {
                if (permissionBean.getViewStatus() == 1 || permissionBean.getSetStatus() == 1) {
                    trackPermission = true;
                    break;
                }
            }
        }
        // 初始化地理编码模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // The listener must be registered before initView, because initView starts the detail
        // request whose success leads to reverseGeoCode.
        mSearch.setOnGetGeoCodeResultListener(this);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map before dropping the reference, then frees the default marker bitmap.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        // 释放 bitmap 的内存资源
        bitmap.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Ends the analytics page started under the same name in onResume.
        MobclickAgent.onPageEnd("轨迹");
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must follow the activity lifecycle, so resume and pause are forwarded.
        mapView.onResume();
        MobclickAgent.onPageStart("轨迹");
    }

    /**
     * Left empty because this activity only asks for reverse geocoding.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result adds no marker. The marker uses the stored device coordinates, not a
        // location from the result; only the address text comes from the result.
        if (result != null) {
            //定位标注数组相关初始化工作
            MarkerList.clear();
            //创建标注
            try {
                LatLng latLng = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
                cenpt = latLng;
                //定义Maker坐标点
                OverlayOptions option = new MarkerOptions()
                        .position(cenpt)
                        .icon(bitmap)
                        .zIndex(9)
                        .draggable(true);
                //在地图上添加Marker，并显示
                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                // Stores the same DataBean shape that track markers carry, so the shared click
                // listener can show this marker's address and time.
                Bundle mBundle = new Bundle();
                DeviceTrackResponse.DataBean dataBean = new DeviceTrackResponse.DataBean();
                dataBean.setLatitude(String.valueOf(device.getGaodeLatitude()));
                dataBean.setLongitude(String.valueOf(device.getGaodeLongitude()));
                dataBean.setAddress(result.getAddress());
                dataBean.setMonitorTime(device.getGmtRealTimeData());
                mBundle.putSerializable("data", dataBean);
                marker.setExtraInfo(mBundle);
                marker.setClickable(true);
                //将标注添加到数组中
                MarkerList.add(marker);
                //构建MapStatus对象
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt).zoom(16).build();
                //构建MapStatusUpdate对象
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            } catch (Exception e) {
                // Failures are logged and the map is left unchanged.
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());
            }
        }
    }


    /**
     * Builds marker options for a multi-point track off the UI thread, then applies them on the UI
     * thread. The first point gets the start icon, the last gets the end icon and becomes the map
     * centre, and the rest use the shared default icon.
     */
    public class PrepareDataThread extends Thread {
        // Own copy of the points, taken on the UI thread when the thread is created. A later
        // query moves trackGeneration on, and this result is then dropped.
        private final List<DeviceTrackResponse.DataBean> trackData = new ArrayList<DeviceTrackResponse.DataBean>(dataList);
        private final int generation = trackGeneration;

        @Override
        public void run() {
            final List<OverlayOptions> optionList = new ArrayList<OverlayOptions>();
            final List<LatLng> pointList = new ArrayList<LatLng>();
            LatLng endPoint = null;
            //创建标注
            LatLng latLng = null;
            // The index of the last point; with three points, size is 2, so i values 0, 1 and 2
            // get the start, middle and end icons.
            int size = trackData.size() - 1;
            int i = 0;
            for (DeviceTrackResponse.DataBean data : trackData) {
                // Latitude and longitude arrive as strings; an unparseable value throws and ends
                // this thread before anything is posted to the UI thread.
                latLng = new LatLng(Double.parseDouble(data.getLatitude()),
                        Double.parseDouble(data.getLongitude()));
                OverlayOptions option = null;
                // Only runs when there are at least two points, so the start and end checks never
                // both apply to one point.
                if (i == 0) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.start_zh);
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                } else if (i == size) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.end_zh);
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                    //以终点为地图中心
                    endPoint = latLng;
                } else {
                    // This bitmap is the activity field, because the local bitmaps above exist
                    // only inside their own branches.
                    option = new MarkerOptions()
                            .position(latLng)
                            .icon(bitmap);
                }
                optionList.add(option);


                //构建Polyline折线
                i++;
                pointList.add(latLng);
            }

            final LatLng centre = endPoint;
            runOnUiThread(new Runnable() {
                public void run() {
                    // A newer loadFlowHtml call has moved trackGeneration on and cleared the map,
                    // so this older result is dropped instead of being drawn over the newer one.
                    if (generation != trackGeneration) {
                        return;
                    }
                    //定位标注数组相关初始化工作
                    MarkerList.clear();
                    // Option j was built from trackData element j in the same order, so each
                    // marker carries the DataBean of its own point.
                    for (int j = 0; j < optionList.size(); j++) {
                        Marker marker = (Marker) mBaiduMap.addOverlay(optionList.get(j));
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data", trackData.get(j));
                        marker.setExtraInfo(mBundle);
                        marker.setClickable(true);
                        //将标注添加到数组中
                        MarkerList.add(marker);
                    }
                    // The polyline points are added only now, on the UI thread, after the
                    // generation check has passed.
                    latLngPolygon.addAll(pointList);
                    cenpt = centre;
                    updateData();
                }
            });

        }
    }


    /**
     * Draws the track polyline and centres the map on cenpt at zoom 16. When called from the UI
     * thread, runOnUiThread runs the block at once.
     */
    private void updateData() {
        runOnUiThread(new Runnable() {
            public void run() {
                removeLoad();
                // Polyline 3 pixels wide in semi-transparent red (ARGB alpha 0xAA, red 0xFF).
                PolylineOptions ooPolyline = new PolylineOptions().width(3)
                        .color(0xAAFF0000).points(latLngPolygon);
                ooPolyline.clickable(false);
                mBaiduMap.addOverlay(ooPolyline);
                //构建MapStatus对象
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt).zoom(16).build();
                //构建MapStatusUpdate对象
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                //改变地图状态
                mBaiduMap.setMapStatus(mMapStatusUpdate);

            }
        });

    }


    /**
     * Returns true only when secondDate is strictly later than firstDate under the given pattern;
     * equal times or a parse failure give false.
     */
    public boolean compareDate(String firstDate, String secondDate, String patter) {
        boolean rtn = false;
        DateFormat df = new SimpleDateFormat(patter);
        try {
            Date more = df.parse(firstDate);
            Date less = df.parse(secondDate);
            if (less.getTime() > more.getTime()) {
                rtn = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return rtn;
    }

    /**
     * Checks permission, non-empty fields and the span limit, extends both ends to second
     * precision and starts loadFlowHtml only for a range where the end is after the start.
     */
    public void getTrack() {
        if (!trackPermission) {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        try {
            long start = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm");
            long end = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm");
            // The span between the two fields, as DateUtils.stringToLong converts them, is
            // compared with 31*24*60*60 = 2,678,400; a larger span shows the too-long toast and no
            // request is sent.
            if ((end - start) > 31 * 24 * 60 * 60) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }

            // Seconds are appended so the whole end minute is included: start 08:00 becomes
            // 08:00:00 and end 08:30 becomes 08:30:59. With equal minutes, the end is still 59
            // seconds after the start and passes compareDate.
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                loadFlowHtml();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
    }


    /**
     * Second-precision bounds set by getTrack and read by loadFlowHtml, so getTrack must run
     * first.
     */
    String jsStartTime, jsendTime;
    /**
     * Incremented on each query and checked by PrepareDataThread to discard results from earlier
     * queries.
     */
    private int trackGeneration = 0;

    /**
     * Shows the loader here instead of in onRequestBefore. The map, markers, track points and
     * shared parameter map are all cleared before the request, so the current-position marker
     * disappears too.
     */
    public void loadFlowHtml() {
        addLoad();
        trackGeneration++;
        dataList.clear();
        MarkerList.clear();
        mBaiduMap.clear();
        mapView.invalidate();
        latLngPolygon.clear();
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        // Asks the server for coordinate system 2.
        paramsMap.put("coordinateSystem", "2");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Times are sent as epoch seconds, parsed in the device's default time zone; for
            // example, the getTime() value is divided by 1000 to drop the milliseconds.
            paramsMap.put("startTime", String.valueOf(df.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(df.parse(jsendTime).getTime() / 1000));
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
            public void onSuccess(Response res, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse deviceResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (deviceResponse.getCode() == 0) {//成功
                    DeviceTrackResponse deviceTrackListResponse = JsonUtils.fromJson(result, DeviceTrackResponse.class);
                    // Empty or missing data shows the no-track toast and leaves the map cleared.
                    if (deviceTrackListResponse.getData() != null && deviceTrackListResponse.getData().size() >= 1) {
                        try {
                            List<DeviceTrackResponse.DataBean> data = deviceTrackListResponse.getData();
                            dataList.clear();
                            dataList.addAll(data);
                            // Two or more points go to the background thread, which removes the
                            // loader in updateData; a single point is drawn right here.
                            if (dataList.size() > 1) {
                                PrepareDataThread prepareDataThread = new PrepareDataThread();
                                prepareDataThread.start();
                            } else {
                                removeLoad();
                                // A single point gets one default-icon marker, the map centres on
                                // it, and no polyline is drawn.
                                DeviceTrackResponse.DataBean dataBean = dataList.get(0);
                                LatLng latLng = new LatLng(Double.parseDouble(dataBean.getLatitude()),
                                        Double.parseDouble(dataBean.getLongitude()));
                                cenpt = latLng;
                                //定义Maker坐标点
                                OverlayOptions option = new MarkerOptions()
                                        .position(cenpt)
                                        .icon(bitmap)
                                        .zIndex(9)
                                        .draggable(true);
                                //在地图上添加Marker，并显示
                                Marker marker = (Marker) mBaiduMap.addOverlay(option);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("data", dataBean);
                                marker.setExtraInfo(mBundle);
                                marker.setClickable(true);
                                //将标注添加到数组中
                                MarkerList.add(marker);
                                //构建MapStatus对象
                                MapStatus mMapStatus = new MapStatus.Builder()
                                        .target(cenpt).zoom(16).build();
                                //构建MapStatusUpdate对象
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                                        .newMapStatus(mMapStatus);
                                //改变地图状态
                                mBaiduMap.setMapStatus(mMapStatusUpdate);
                            }
                        } catch (Exception e) {
                            // A parse or drawing failure removes the loader so the screen is not
                            // left blocked.
                            e.printStackTrace();
                            removeLoad();
                        }
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "暂无轨迹!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    removeLoad();
                    Toast.makeText(mContext, deviceResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response res, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user to log in again.
                if (res.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                // Only logs, because loadFlowHtml already showed the loader before the request.
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }


}
