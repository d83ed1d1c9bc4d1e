/*
 * Shows a project's devices as markers on a Baidu map and tracks the phone's own position. Each
 * resume calls onQuery, which loads the device list from the server; its callback replaces
 * deviceBeanList and authorityMap and then calls setBoundCenter to redraw the markers and fit the
 * view around them. Tapping a marker opens an info window built from that marker's device. Tapping
 * the window opens a track or detail screen. When location starts, MyLocationListenner feeds each
 * fix to the map and moves the camera on the first fix only.
 */
package com.torritro.f.ch.unit.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceListModelOld;
import com.torritro.f.ch.unit.device.DeviceDetailActivityOld;
import com.torritro.f.ch.util.BaiduLocationSession;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.MapInfoDetailUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.coldstorage.TrackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.BluetoothSupportChecker;
import com.squareup.okhttp.Response;

public class LocationFragment extends BaseFragment {
    protected final String LOG_TAG = this.getClass().getSimpleName();
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * Built with the fragment. It only receives fixes once initLocation registers it with
     * mLocClient.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * The device whose info window was shown last. It is read later by the window's click
     * listener, so it must be set before the window is shown.
     */
    DeviceBean currentDb;
    /**
     * Read from the "device" argument. Neither getInstance factory sets that key, so it is null
     * for fragments they create. When it is non-null it overrides whichever marker was tapped.
     */
    private DeviceBean device;
    /**
     * Cached so that onCreateView inflates, sets up the map and starts location only once, even
     * when the view is requested again.
     */
    private View view;

    private ImageButton btnLocation;
    private Animation animation;
    private String projectId;
    private InfoWindow mInfoWindow;


    boolean isFirstLoc = true; // 是否首次定位

    List<DeviceBean> deviceBeanList = new ArrayList<>(); // 设备位置信息列表
    /**
     * Markers added by setBoundCenter. The list is cleared before each redraw.
     */
    private List<Marker> MarkerList = new ArrayList<>();
    /**
     * Static, so it holds the last fix received by any instance of this fragment.
     */
    public static LatLng latLng;
    /**
     * One icon shared by every marker. onDestroy recycles it.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    /**
     * Replaced from each successful server response. It is attached to a device just before that
     * device's screen is opened.
     */
    private Map<String, Integer> authorityMap = new HashMap<>();
    /**
     * Upper limit on the number of markers drawn. Larger lists are sampled down to this size in
     * setBoundCenter.
     */
    private static final int MAX_MAP_MARKERS = 1000;

    /**
     * The id is stored as a string, so 42 becomes "42". onQuery sends it unchanged as projectId.
     */
    public static LocationFragment getInstance(long projectId) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("project_id", "" + projectId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores an empty project id, which onQuery sends as projectId.
     */
    public static LocationFragment getInstance() {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("project_id","");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 定为监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Runs once per location fix, at the scan interval set in initLocation.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Updates the static latLng before anything else, so it reflects this fix even when
            // the camera does not move.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // 设置定位数据
            mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .satellitesNum(location.getSatelliteNumber())
                    .speed(location.getSpeed())
                    .build());

            // Only the first fix moves the camera. Later fixes update the location data but leave
            // the user's panning and zoom alone.
            if (isFirstLoc) {
                isFirstLoc = false; // 第一次定位

                LatLng ll = latLng;

                // Zoom level 7 is used only for this first animated move to the user's position.
                float zoomInit = 7;

                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().target(ll).zoom(zoomInit).build());
                mBaiduMap.animateMapStatus(u);

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle being present, which both getInstance factories ensure.
        projectId = getArguments().getString("project_id");

        device = (DeviceBean) getArguments().getSerializable("device");
        currentDb = device;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.map_fragment, container, false);
            initView(view);
            initMap();

            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
            // Location starts only when fine-location permission is granted and
            // BluetoothSupportChecker.isBleSupported returns true. Otherwise mLocClient stays
            // null, and onDestroy checks for that.
            if(EasyPermissions.hasPermissions(getActivity(), permissions) && BluetoothSupportChecker.isBleSupported(mContext)){
                initLocation();
            }
        }

        return view;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // -----------location config ------------
        LocationClient.setAgreePrivacy(true);
        // Any exception while building or starting the client is only printed, so the map still
        // works without the user's position.
        try {
            mLocClient = new LocationClient(getActivity());
            mLocClient.registerLocationListener(myListener); // 注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll"); // 设置坐标类型
            // Requests a new fix every 500 ms, and each one reaches onReceiveLocation.
            option.setScanSpan(500);
            mLocClient.setLocOption(option);
            // Starting goes through BaiduLocationSession. onDestroy passes the same client to
            // BaiduLocationSession.unregister before stopping it.
            BaiduLocationSession.start(mLocClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        // 缩放按钮
        mMapView.showZoomControls(true);
        // 比例尺
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(final Marker marker) {
                //地图Marker覆盖物点击事件监听函数
                mBaiduMap.hideInfoWindow();

                // Chooses the device to show. The fixed device argument wins; otherwise the bean
                // that setBoundCenter stored under "data" in the marker is used.
                if (device != null) {
                    currentDb = device;
                } else {
                    Bundle data = marker.getExtraInfo();
                    currentDb = (DeviceBean) data.getSerializable("data");
                }

                final LatLng latLng1 = marker.getPosition();
                AppLogger.e(LOG_TAG, latLng1.longitude + "," + latLng1.latitude);

                // Inflates a new window view on every tap. The view is converted to a bitmap
                // below, so it is only a snapshot and does not react to taps.
                View view = getLayoutInflater().inflate(R.layout.layout_map_infowindow, null);
                TextView tvDeviceName = (AppCompatTextView) view.findViewById(R.id.tv_device_name);
                TextView txtLocation = (AppCompatTextView) view.findViewById(R.id.txtLocation);
                TextView txtStatus = (AppCompatTextView) view.findViewById(R.id.txtStatus);
                //这里可以设置view的属性
                tvDeviceName.setText(currentDb.getName());
                txtLocation.setText(currentDb.getRealAddress());
                // Any alarm count above zero shows the alarm text; zero or a negative count shows
                // the normal text.
                if (currentDb.getAlarm() > 0) {
                    txtStatus.setText(R.string.device_alarm);
                } else {
                    txtStatus.setText(R.string.logger_normal);
                }
                // MapInfoDetailUtil fills the probe section of the same view before it becomes a
                // bitmap.
                MapInfoDetailUtil.getMapProbeView(currentDb, view);
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        mBaiduMap.hideInfoWindow();
                        // With a fixed device, a tap on the window only closes it and no screen
                        // opens.
                        if (device != null) {
                            return;
                        }
                        currentDb.setAuthorityMap(authorityMap);
                        // Example: department id 1 with type code 0x8001 opens TrackActivity.
                        // Department id 2, or type code 0x7FFF, opens DeviceDetailActivityOld with
                        // select set to 8.
                        if (currentDb.getDeviceDepartmentId() == 1 && currentDb.getTypeCode() >= 0x8000) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("device", currentDb);
                            IntentUtil.startActivity(getActivity(), TrackActivity.class, params);
                        } else {
                            Intent intent = new Intent(getActivity(), DeviceDetailActivityOld.class);
                            intent.putExtra("data", currentDb);
                            intent.putExtra("select", 8);
                            startActivity(intent);
                        }
                    }
                };
                // Anchored at the marker with a vertical offset of -60. Returning true marks the
                // click as handled.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng1, -60, listener);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // A tap on empty map closes any open info window. POI taps do nothing.
                mBaiduMap.hideInfoWindow();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param poi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });
    }

    /**
     * 初始化所有view属性
     *
     * @param view
     */
    private void initView(View view) {
        mMapView = (MapView) view.findViewById(R.id.bmapView);

        btnLocation = (ImageButton) view.findViewById(R.id.loc_btn_request);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLocation.startAnimation(animation);
                // Spins the button and reloads devices. The animation is cleared at the start of
                // onSuccess.
                onQuery();
            }
        });

    }

    /**
     * Converts a point from the converter's COMMON coordinate type into the map's coordinates.
     * setBoundCenter applies it to every device position before placing the marker.
     */
    public static LatLng fromGPStoBD(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    /**
     * Skips the redraw when the map is not set up yet or has already been torn down by onDestroy.
     */
    private void setBoundCenter() {
        if (mBaiduMap == null || mMapView == null)
            return;
        // Removes every overlay, so the old markers disappear before the new list is drawn.
        mBaiduMap.clear();
        List<DeviceBean> mBeans = new ArrayList<>();
        // Walks the list backwards, so mBeans holds the devices that support the map, in reverse
        // order.
        for (int i = deviceBeanList.size() - 1; i >= 0; i--) {
            DeviceBean bean = deviceBeanList.get(i);
            if(bean.isSupportMap()) {
                mBeans.add(bean);
            }
        }
        // 设备过多时按等间隔抽样，最多显示 MAX_MAP_MARKERS 个标注
        if (mBeans.size() > MAX_MAP_MARKERS) {
            List<DeviceBean> sampleList = new ArrayList<>();
            // Example: 2500 devices give a ratio of 2.5, so the picked indices are 0, 2, 5, … up
            // to 2497 (999 × 2.5 = 2497.5, truncated). That keeps exactly 1000 markers, evenly
            // spread.
            double ratio = (double) mBeans.size() / MAX_MAP_MARKERS;
            for (int i = 0; i < MAX_MAP_MARKERS; i++) {
                int value = (int) (i * ratio);
                DeviceBean bean = mBeans.get(value);
                sampleList.add(bean);
            }
            mBeans = sampleList;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (DeviceBean bean : mBeans) {
            try {
                // A missing or non-numeric latitude or longitude throws here. The catch below
                // skips that device, leaving it without a marker and out of the bounds.
                LatLng ll = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
                LatLng latLng1 = fromGPStoBD(ll);//开始转换坐标值
                builder.include(latLng1);
                // 添加地图标注
                MarkerOptions option = new MarkerOptions().position(latLng1).icon(markerIcon);
                Marker marker = (Marker) mBaiduMap.addOverlay(option);

                Bundle data = new Bundle();
                data.putSerializable("data", bean);
                marker.setExtraInfo(data);
                marker.setClickable(true); // 设置Marker可点击
                // The marker's extra info carries the bean, which the marker click listener reads
                // back as "data".
                MarkerList.add(marker);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());
            }

        }

        // Fits the camera so that every included point lies within the map view's current width
        // and height.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.setMapStatus(u);
    }

    @Override
    public void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // mLocClient exists only when initLocation ran, so the session unregister and the stop are
        // both guarded.
        if (mLocClient != null){
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        // Recycled after the map view is destroyed, since every marker used this icon.
        markerIcon.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Ends the page tracking started in onResume, using the same page name.
        MobclickAgent.onPageEnd("项目地图");
    }

    public void onQuery() {
        // Clears the parameter map inherited from BaseFragment before filling it, so no keys
        // remain from an earlier request.
        paramsMap.clear();
        paramsMap.put("projectId",projectId);
        paramsMap.put("userId", ApplicationEx.getUserId(mContext));
        paramsMap.put("typeList", "0");

        // Results arrive only through the callback below. onFailure and onError only log.
        APIActionOld.getDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                btnLocation.clearAnimation();
                BaseResponseModelOld baseResponse = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponse.isSuccess()) {
                    DeviceListModelOld model = JsonUtils.fromJson(result, DeviceListModelOld.class);
                    if (model != null) {
                        // Keeps the previous permissions when the response carries no authority
                        // map.
                        if (model.getAuthorityMap() != null) {
                            authorityMap.clear();
                            authorityMap.putAll(model.getAuthorityMap());
                        }
                        List<DeviceBean> beans = model.getRows();
                        // A null or empty rows list leaves deviceBeanList and the markers already
                        // on the map unchanged.
                        if (beans != null && beans.size() > 0) {
                            deviceBeanList.clear();
                            deviceBeanList.addAll(beans);
                            if (MarkerList != null)
                                MarkerList.clear();
                            setBoundCenter();
                        }
                    }
                } else {
                    // Error results that are not strings are ignored. The string "login" starts
                    // relogin, and any other string shows a server-error toast.
                    if (baseResponse.getResult() instanceof String) {
                        String sResult = (String) baseResponse.getResult();
                        if ("login".equals(sResult)) {
                            // 直接跳转到登录界面
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Reloads devices on every resume, so the markers refresh each time the user returns to
        // this screen.
        onQuery();
        MobclickAgent.onPageStart("项目地图");

    }
}
