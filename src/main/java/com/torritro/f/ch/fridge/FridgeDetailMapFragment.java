/*
 * Shows a fridge's last reported position on a Baidu map inside a lazily loaded fragment. Device
 * and fridge ids come in through the argument bundle. onCreateView inflates the layout once and
 * wires the buttons and map listeners, then initData asks the server for fridge info once the view
 * is prepared and the base class's isVisible flag is set. A successful reply clears the map,
 * places a marker at the returned coordinates and animates the camera there. Tapping the marker
 * shows the address in an info window, and tapping the map hides it. The locate button repeats the
 * request, and the find-device button opens the device address list.
 */
package com.torritro.f.ch.fridge;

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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.DeviceAddressListActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class FridgeDetailMapFragment extends LazyBaseFragment {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private ImageButton btnLocation;
    private Animation animation;
    private boolean isPrepared, mHasLoadedOnce;
    private View view;
    private FridgeInfoResponse.DataBean dataBean;
    /**
     * Built when the fragment is constructed and shared by every marker this fragment adds;
     * onDestroy recycles it.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    private InfoWindow mInfoWindow;
    private long deviceId;//冰箱的设备id
    private Button btn_find_device;//查找冰箱实时位置
    private long fridgeId;//冰箱id

    /**
     * Stores both ids under the keys "deviceId" and "fridgeId", which onCreate reads back; a
     * fragment made without this bundle would have null arguments in onCreate.
     */
    public static FridgeDetailMapFragment getInstance(long deviceId, long fridgeId) {
        FridgeDetailMapFragment sf = new FridgeDetailMapFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putLong("fridgeId", fridgeId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        fridgeId = getArguments().getLong("fridgeId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the first inflated view, so a repeated onCreateView returns it without rebuilding
        // the map. isPrepared is set before initData so that the first creation can trigger the
        // load.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);
            initView(view);
            initMap();
            isPrepared = true;
            initData();
        }
        return view;
    }

    /**
     * The base class's no-argument hook is left empty; all setup happens in initView(View).
     */
    @Override
    public View initView() {
        return null;
    }


    private void initView(View view) {
        mMapView = view.findViewById(R.id.bmapView);
        btnLocation = view.findViewById(R.id.loc_btn_request);
        // The animation plays on the locate button until the request ends; the failure, success
        // and error callbacks each clear it.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
        btn_find_device = view.findViewById(R.id.btn_find_device);
        btn_find_device.setVisibility(View.VISIBLE);
        btn_find_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, DeviceAddressListActivity.class, params);
            }
        });
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLocation.startAnimation(animation);
                getFridgeInfo();
            }
        });
    }

    private void initMap() {
        mMapView.showZoomControls(true);//是否显示缩放控件信息
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);//关闭定位图层。
        // Markers are added only after a response with a non-null dataBean, and every later
        // successful response clears the map first, so dataBean is set whenever a marker can be
        // tapped.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(final Marker marker) {
                TextView location = new TextView(mContext);
                location.setText(dataBean.getAddress());
                location.setGravity(Gravity.CENTER);
                location.setPadding(20, 20, 20, 20);
                location.setBackgroundResource(R.drawable.shape_white_radius_little);
                final LatLng latLng = marker.getPosition();
                InfoWindow.OnInfoWindowClickListener listener = null;
                // -60 is the info window's vertical offset from the marker position. The null
                // listener leaves the window with no tap handler.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(location), latLng, -60, listener);
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning true marks the marker click as handled.
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    /**
     * Static, so it is shared by all instances; each response with a usable position overwrites
     * it.
     */
    public static LatLng latLng;

    //冰箱信息获取
    private void getFridgeInfo() {
        // paramsMap comes from the base class and is reused across calls, so it is cleared first
        // to drop entries left from an earlier request. Both ids are sent as strings.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFridgeInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Each ending callback below calls removeLoad to balance this call.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                btnLocation.clearAnimation();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                btnLocation.clearAnimation();
                // The body is parsed twice: first as the generic envelope to read the code, then
                // as the full fridge type only when the code is 0. Any other code shows the
                // server's message.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    FridgeInfoResponse response = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    dataBean = response.getData();
                    // Clearing happens before the position check, so an old marker is removed even
                    // when the new reply has no usable position.
                    mBaiduMap.clear();
                    // A marker is shown only when the latitude, the longitude and the address are
                    // all present; for example, valid coordinates with an empty address still show
                    // the "no location" toast.
                    if (dataBean != null && dataBean.getLatitude() != null && dataBean.getLongitude() != null && !TextUtils.isEmpty(dataBean.getAddress())) {
                        double latiture = dataBean.getLatitude();
                        double longitude = dataBean.getLongitude();
                        latLng = new LatLng(latiture, longitude);
                        MarkerOptions option = new MarkerOptions().position(latLng).icon(markerIcon);
                        mBaiduMap.addOverlay(option);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        // Zoom 18 centres the camera on the marker at a close street level.
                        builder.target(latLng).zoom(18.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    } else {
                        Toast.makeText(mContext, "未查询到位置信息！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response httpResponse, int errCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                btnLocation.clearAnimation();
                // Only a 401 status triggers relogin; any other error just stops the loading
                // indicator and the animation.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 通用坐标(COMMON)转百度坐标
     */
    public static LatLng fromGPStoBD(LatLng baiduLatLon) {
        // convert returns a new point in Baidu's coordinate system; the argument is always read as
        // COMMON, whatever its name says.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);  // 设置需要转换的坐标类型
        converter.coord(baiduLatLon);                        // 设置需要转换的坐标
        return converter.convert();                            // 执行转换操作
    }

    @Override
    public void lazyLoad() {
        // Sends the base class's visibility-driven load through the same guard as onCreateView.
        initData();
    }

    @Override
    public void initData() {
        // All three conditions must hold. A call that comes before the view exists, or while the
        // fragment is hidden, does nothing.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            getFridgeInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing isPrepared stops initData from firing any later request once teardown has
        // begun.
        isPrepared = false;
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        // The shared marker bitmap is released only after the map view has been destroyed.
        markerIcon.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The Baidu SDK expects the host to forward pause and resume to the MapView; onDestroy
        // forwards destroy.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

}
