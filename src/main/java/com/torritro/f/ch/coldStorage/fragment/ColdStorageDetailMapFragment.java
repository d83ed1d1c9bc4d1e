/*
 * Shows one cold storage site on a Baidu map. Once the view is built and the base class reports it
 * visible, it requests the site's info by cold storage and device id, clears the map, drops a
 * marker at the returned coordinates and animates there at zoom 18. Tapping the marker shows the
 * address in an info window, and tapping the map hides it. The location button repeats the request
 * while spinning, and the other button opens the device address list. The view is inflated once
 * and reused, and the MapView must receive the fragment's pause, resume and destroy calls.
 */
package com.torritro.f.ch.coldStorage.fragment;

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
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class ColdStorageDetailMapFragment extends LazyBaseFragment {
    private MapView mMapView;
    private InfoWindow mInfoWindow;
    /**
     * Created when the fragment is constructed and reused for every marker; recycled in onDestroy,
     * so no marker may use it after that.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    /**
     * Holds the latest data from a successful response; the marker click listener reads its
     * address, and it is non-null whenever a marker exists, because markers are only added after
     * it is assigned.
     */
    private ColdStorageInfoResponse.DataBean dataBean;
    private BaiduMap mBaiduMap;
    private ImageButton btnLocation;
    private Animation animation;
    private View view;
    private long deviceId, coldStorageId;
    private Button btn_find_device;
    private boolean isPrepared, mHasLoadedOnce;
    /**
     * Static, so the last plotted position is shared by every instance and outlives this fragment;
     * it is set only when a response carries latitude, longitude and a non-empty address.
     */
    public static LatLng latLng;


    /**
     * 将普通坐标转换为百度坐标
     */
    public static LatLng fromGPStoBD(LatLng lng) {
        // Converts a point from the COMMON coordinate type to Baidu map coordinates; the response
        // coordinates plotted below are used as given, without this conversion.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(lng);
        return converter.convert();
    }

    @Override
    public View initView() {
        // Returns null because inflation happens in onCreateView, which also caches the view.
        return null;
    }

    @Override
    public void initData() {
        // Requests data only when the view is built, the fragment is visible and mHasLoadedOnce is
        // false; both onCreateView and lazyLoad call this, so whichever runs last with the
        // conditions met starts the request.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            getColdStorageInfo();
        }
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so instances must be created through
        // getInstance, which stores both ids under these keys.
        deviceId = getArguments().getLong("deviceId");
        coldStorageId = getArguments().getLong("coldStorageId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the map only on the first call; later calls return the cached view so
        // the map and its listeners are not rebuilt.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);
            initView(view);
            initMap();
            // isPrepared must be set before initData runs, otherwise the guard there blocks the
            // first request.
            isPrepared = true;
            initData();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Cleared first so a later lazyLoad cannot start a request against the destroyed map.
        isPrepared = false;
        mBaiduMap.setMyLocationEnabled(false);
        // The MapView is destroyed with its host and the reference is then nulled, so onPause,
        // onResume and the listeners must not touch it afterwards.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        markerIcon.recycle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the MapView's rendering in step with the fragment
        // lifecycle.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    private void initView(View view) {
        mMapView = view.findViewById(R.id.bmapView);
        btnLocation = view.findViewById(R.id.loc_btn_request);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);

        btn_find_device = view.findViewById(R.id.btn_find_device);
        // Forced visible here, whatever the layout sets.
        btn_find_device.setVisibility(View.VISIBLE);
        btn_find_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // Only the device id is passed, through IntentUtil's extras map.
                map.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, DeviceAddressListActivity.class, map);
            }
        });

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spin is cleared in the failure, error and success callbacks, so it runs only
                // while the request is in flight.
                btnLocation.startAnimation(animation);
                getColdStorageInfo();
            }
        });
    }

    private void initMap() {
        mMapView.showZoomControls(true);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        // Own-location display stays off; only the storage marker is drawn.
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Builds the info window content on each click from the current address in
                // dataBean.
                TextView textView = new TextView(mContext);
                textView.setText(dataBean.getAddress());
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(20, 20, 20, 20);
                textView.setBackgroundResource(R.drawable.shape_white_radius_little);
                LatLng pt = marker.getPosition();
                // The -60 y offset lifts the window above the marker icon so it does not cover it.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), pt, -60, null);
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning true consumes the click so the map does not handle it as well.
                return true;
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map closes the open info window.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    public static ColdStorageDetailMapFragment getInstance(long deviceId, long coldStorageId) {
        ColdStorageDetailMapFragment storageMapFragment = new ColdStorageDetailMapFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putLong("coldStorageId", coldStorageId);
        storageMapFragment.setArguments(bundle);
        return storageMapFragment;
    }

    private void getColdStorageInfo() {
        // paramsMap is shared and reused, so it is cleared to drop keys left over from earlier
        // requests.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        //查询冷库的信息
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }


            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                btnLocation.clearAnimation();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                btnLocation.clearAnimation();
                // On HTTP 401 the user is sent through relogin; other error codes only stop the
                // loading state.
                if (response.code() == 401) {
                    relogin();
                }

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                btnLocation.clearAnimation();
                // The body is parsed twice: first as the generic envelope to check the code, then
                // as the full typed response only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                //返回码： 0表示返回成功， 其它表示返回失败
                if (baseResponse.getCode() != 0) {
                    // Any non-zero code shows the server message and leaves the previous marker
                    // and map position untouched.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                //冷库的数据信息
                ColdStorageInfoResponse pointStatistic = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                //使用最新的数据
                dataBean = pointStatistic.getData();

                //先清除图层
                mBaiduMap.clear();

                // All three fields are required; a missing coordinate or empty address leaves the
                // map cleared with no marker and shows a toast.
                if (dataBean.getLatitude() != null && dataBean.getLongitude() != null && !TextUtils.isEmpty(dataBean.getAddress())) {
                    // Unboxed only after the null checks above, so these assignments cannot throw.
                    double lat = dataBean.getLatitude();
                    double lon = dataBean.getLongitude();
                    //定位标记
                    latLng = new LatLng(lat, lon);
                    //构建MarkerOption,用于在地图上添加Marker
                    MarkerOptions mMarkerA = new MarkerOptions().position(latLng)
                            .icon(markerIcon);
                    //在地图上添加Marker,并显示
                    mBaiduMap.addOverlay(mMarkerA);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Centres on the marker at zoom 18 with an animated move.
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                } else {
                    Toast.makeText(mContext, "未查询到位置信息！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
