/*
 * Shows one device's reported position as a marker on a Baidu map, with its address in a popup
 * when the marker is tapped. The device id arrives as a fragment argument. Once the view is built
 * and the base class reports the fragment visible, initData requests the device detail. A
 * successful reply with coordinates stores the device and hands it to initCurrentPositionNew. If
 * the detail has no address, the coordinates are first reverse-geocoded and the marker is placed
 * from that callback; otherwise the marker is placed at once.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.DeviceAddressListActivity;
import com.torritro.f.ch.iot.device.model.BaiduReverseGeocoding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DeviceTrackResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcDetailMapFragment extends LazyBaseFragment {

    public static LatLng latLng;

    /**
     * Set once the view and map exist and cleared in onDestroy; initData does nothing while it is
     * false, so no request starts before the map is ready.
     */
    private boolean isPrepared;
    /**
     * Third condition of the initData guard; loading proceeds only while it is false.
     */
    private boolean mHasLoadedOnce;

    private View view;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;

    private Button btn_find_device;
    private ImageButton btnLocation;
    private Animation animation;

    /**
     * Marker icon created in onCreateView; every marker placed by this class uses it.
     */
    private BitmapDescriptor bitmap;
    /**
     * Loaded from the same drawable when the fragment is constructed and recycled in onDestroy.
     */
    private BitmapDescriptor iconBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    /**
     * Holds the marker from the latest placement; it is cleared before each new marker is added,
     * so it has at most one entry.
     */
    private List<Marker> MarkerList = new ArrayList<>();
    /**
     * Centre of the latest marker, built from the latitude and longitude exactly as the server
     * reported them.
     */
    private LatLng cenpt = null;
    /**
     * Detail last returned with a non-null latitude; read by the marker click handler and by both
     * placement paths.
     */
    private DeviceDetailResponse.DataBeanX device;
    private long deviceId;
    /**
     * onCreate reads the id back from the arguments under "deviceId", so the fragment relies on
     * this factory to supply it.
     */
    public static PlcDetailMapFragment getInstance(long deviceId) {
        PlcDetailMapFragment fragment = new PlcDetailMapFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so the map, listeners and first load are set up
        // only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            initView(view);
            initMap();
            // Must come after initView and initMap and before initData, because the guard in
            // initData relies on it to know the map exists.
            isPrepared = true;
            initData();
        }
        return view;
    }

    /**
     * The layout is inflated in onCreateView instead, so this base hook returns nothing.
     */
    @Override
    public View initView() {
        return null;
    }

    @Override
    public void initData() {
        // Requests only when the view is built, the fragment is visible and the flag is clear;
        // otherwise a later lazyLoad call repeats the same check.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            queryDeviceDetailInfo();
        }
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroy() {
        // Cleared first so that a late initData or lazyLoad call does not start a request once the
        // map is gone.
        isPrepared = false;
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        // 回收 bitmap 资源
        iconBitmap.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
    }

    private void initView(View view) {
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        btnLocation = (ImageButton) view.findViewById(R.id.loc_btn_request);
        // Animation played on the locate button each time it is pressed.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);

        btn_find_device = (Button) view.findViewById(R.id.btn_find_device);
        btn_find_device.setVisibility(View.VISIBLE);
        btn_find_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device id is the only extra passed, under the key "deviceId".
                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, DeviceAddressListActivity.class, map);
            }
        });

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the same detail request as the first load, placing a marker at the
                // position it returns.
                btnLocation.startAnimation(animation);
                queryDeviceDetailInfo();
            }
        });
    }

    private void initMap() {
        // 显示缩放按钮
        mMapView.showZoomControls(true);
        // 隐藏比例尺
        mMapView.showScaleControl(false);
        // The map's own location layer stays off; positions come only from the device detail.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        // 点击标记时弹出地址信息窗
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                TextView tv = new TextView(mContext);
                // device is set before any marker exists, because markers are added only after a
                // detail with coordinates is stored, so this reads the address of the last stored
                // detail.
                tv.setText(device.getDeviceAddress());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(20, 20, 20, 20);
                tv.setBackgroundResource(R.drawable.shape_white_radius_little);
                LatLng latLng = marker.getPosition();
                // The popup is a bitmap snapshot of the text view, anchored at the tapped marker
                // with a y offset of -60; returning true consumes the tap.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(tv), latLng, -60, null);
                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapPoiClick(MapPoi poi) {

            }

            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the bare map closes the open popup.
                mBaiduMap.hideInfoWindow();
            }
        });
    }


    /**
     * An empty address sends the coordinates to reverse geocoding, whose callback places the
     * marker. Otherwise the marker is added here with a track item in its extra bundle, and the
     * map is centred on it at zoom 16. Nothing happens when the address is empty and either
     * coordinate is null.
     */
    private void initCurrentPositionNew() {
        //跳转回当前位置
        if (TextUtils.isEmpty(device.getDeviceAddress())) {
            //根据坐标获取地址
            if (device.getGaodeLatitude() != null && device.getGaodeLongitude() != null) {
                // The query is latitude then longitude joined by a comma, e.g. 31.23 and 121.47
                // give "31.23,121.47".
                getAddressByLocationBaidu(device.getGaodeLatitude() + "," + device.getGaodeLongitude());
            }
        } else {

            MarkerList.clear();

            try {

                // Only latitude is checked before this method runs; a null longitude makes
                // doubleValue throw, which the catch below logs.
                cenpt = new LatLng(device.getGaodeLatitude().doubleValue(), device.getGaodeLongitude().doubleValue());

                MarkerOptions markerOption = new MarkerOptions().position(cenpt)
                        .icon(bitmap).zIndex(9).draggable(true);
                Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOption);

                // The bundle holds, under the key "data", a track item with the coordinates as
                // strings, the address, and getGmtRealTimeData as monitor time.
                Bundle bundle = new Bundle();
                DeviceTrackResponse.DataBean item = new DeviceTrackResponse.DataBean();
                item.setLatitude(String.valueOf(device.getGaodeLatitude()));
                item.setLongitude(String.valueOf(device.getGaodeLongitude()));
                item.setAddress(device.getDeviceAddress());
                item.setMonitorTime(device.getGmtRealTimeData());
                bundle.putSerializable("data", item);

                mMarker.setExtraInfo(bundle);
                mMarker.setClickable(true);

                MarkerList.add(mMarker);

                //定义地图状态
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();

                // Moves the camera straight to the marker at zoom level 16.
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e("----error", e.getMessage());
            }
        }
    }


    /**
     * 根据经纬度获取地址
     *
     * @param latlon 纬度,经度
     */
    private void getAddressByLocationBaidu(String latlon) {
        // Runs asynchronously; the marker is placed only in onSuccess, so a failed or erroring
        // lookup places no marker for this device.
        APIAction.getAddressByLocationBaidu(latlon, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);


                BaiduReverseGeocoding reverseGeocoding = JsonUtils.fromJson(result, BaiduReverseGeocoding.class);
                // The placeholder "--" stays unless the reply status is 0, in which case the
                // formatted address replaces it.
                String address = "--";
                int returnCode = reverseGeocoding.getStatus();
                if (returnCode == 0) {
                    address = reverseGeocoding.getResult().getFormatted_address();
                }

                MarkerList.clear();

                try {

                    LatLng sourceLatLng = new LatLng(device.getGaodeLatitude(), device.getGaodeLongitude());
                    cenpt = sourceLatLng;

                    MarkerOptions markerOption = new MarkerOptions().position(cenpt)
                            .icon(bitmap).zIndex(9).draggable(true);
                    Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOption);

                    // Writing the result back into device lets the marker popup show it, and a
                    // later placement for the same device object skips geocoding because the
                    // address is no longer empty.
                    device.setDeviceAddress(address);
                    Bundle bundle = new Bundle();
                    DeviceTrackResponse.DataBean item = new DeviceTrackResponse.DataBean();
                    item.setLatitude(String.valueOf(device.getGaodeLatitude()));
                    item.setLongitude(String.valueOf(device.getGaodeLongitude()));
                    item.setAddress(device.getDeviceAddress());
                    item.setMonitorTime(device.getGmtRealTimeData());
                    bundle.putSerializable("data", item);
                    mMarker.setExtraInfo(bundle);
                    mMarker.setClickable(true);

                    MarkerList.add(mMarker);

                    // Same camera move as the direct path: centred on the marker at zoom 16.
                    MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                            .newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.e("----error", e.getMessage());
                }


            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

            }
        });

    }

    /**
     * GPS坐标转换成百度坐标
     *
     * @param sourceLatLng 原坐标
     */
    public static LatLng fromGPStoBD(LatLng sourceLatLng) {
        // 将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        // Input is read as the COMMON coordinate type, and convert returns it in Baidu
        // coordinates.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(sourceLatLng);
        return converter.convert();
    }

    private void queryDeviceDetailInfo() {
        // The id is sent as a string; onRequestBefore shows the loading indicator, and onFailure,
        // onError and onSuccess each remove it.
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse mBaseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Code 0 means success, and the body is then parsed a second time as the full
                // detail type; any other code shows the server's message as a toast.
                if (mBaseResponse.getCode() == 0) {
                    DeviceDetailResponse mDevicesResponse = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    if (mDevicesResponse.getData() != null) {
                        // A detail without latitude is ignored: device keeps its previous value
                        // and the map is not touched.
                        if (mDevicesResponse.getData().getGaodeLatitude() != null) {
                            device = mDevicesResponse.getData();
                            initCurrentPositionNew();
                        }
                    }
                } else {
                    Toast.makeText(mContext, mBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status triggers re-login through the base class; other error codes are
                // only logged.
                if (response.code() == 401) {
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
}
