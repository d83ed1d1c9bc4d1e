/*
 * Lets the user pick a circular fence on a map and returns it to the calling screen. A map tap, a
 * POI tap, a long press, the first fix of a location request, or an existing fence passed as an
 * extra stores the point in mCurrentPt and calls updateMapState. updateMapState redraws the marker
 * and circle, refits the view and starts a reverse geocode; the callback for that geocode fills
 * address and adCode. The seek bar sets the radius in whole kilometres. A location request passes
 * a permission check and then a location-services check before getCurrentLocation starts a client.
 * Saving puts the name, address, coordinates, adCode and radius into the result intent and
 * finishes.
 */
package com.torritro.f.ch.fridge;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.LatLngAndKmUtil;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.network.newModel.FenceInfoResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.BaiduLocationSession;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BluetoothSupportChecker;

/**
 * 通过地图选择围栏.
 */
public class SelectFenceByMapActivity extends BaseActivity implements OnGetGeoCoderResultListener, EasyPermissions.PermissionCallbacks {
    private NavigationBar mNav;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Marker icon shared by every redraw; it is recycled in onDestroy, so no redraw may run after
     * that.
     */
    private BitmapDescriptor mbitmap = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding);
    /**
     * Chosen fence centre; it is null until a point is picked or loaded, and updateMapState does
     * nothing while it is null.
     */
    private LatLng mCurrentPt;
    private TextView tv_address;
    private TextView tv_radius;
    private SeekBar sb_radius;
    private ContainsEmojiEditText et_name;
    /**
     * Set only from an existing fence in onCreate; the radius that is drawn and returned is read
     * from sb_radius instead.
     */
    private int radius;  //单位km
    /**
     * latitude and longitude are copied from mCurrentPt on each redraw, and these are the values
     * returned on save.
     */
    private double latitude;   //纬度
    private double longitude;  //经度
    private Button btn_ok;
    private GeoCoder mSearch;
    private String address;
    /**
     * Area code from the last successful reverse geocode, kept as a string; it stays null until a
     * lookup succeeds.
     */
    private String adCode;
    private ImageView iv_location;

    private LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();
    private MyLocationData myLocationData;
    /**
     * Set to true before a location request so that the first fix recentres the map; that fix
     * clears it.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    private boolean isLocationLayerEnable = true; // 是否开启显示定位图层
    /**
     * Non-null when an existing fence is being edited, passed in as the fenceData extra.
     */
    private FenceInfoResponse.DataDTO fenceData;


    /**
     * 检查定位权限
     */
    private void checkCustomPermissions() {
        // There are three outcomes: with the permission and location services on, the client
        // starts; with the permission but services off, the settings prompt opens; without the
        // permission, it is requested with code 10, which onPermissionsGranted and
        // onPermissionsDenied match on.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(SelectFenceByMapActivity.this, perms)) {
            if (BluetoothSupportChecker.isLocationEnabled(SelectFenceByMapActivity.this)) {
                getCurrentLocation();
            } else {
                openLocation();
            }
        } else {
            EasyPermissions.requestPermissions(SelectFenceByMapActivity.this, getString(R.string.toast_get_location_permission), 10, perms);
        }
    }

    /**
     * 获取当前位置信息
     */
    private void getCurrentLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 通过LocationClient发起定位
        LocationClient.setAgreePrivacy(true);
        try {
            // Any earlier client is unregistered and stopped first, so repeated presses of the
            // location button do not leave several clients feeding myListener.
            if (mLocClient != null) {
                BaiduLocationSession.unregister(mLocClient);
                mLocClient.stop();
            }
            mLocClient = new LocationClient(SelectFenceByMapActivity.this);
            // 注册监听函数
            mLocClient.registerLocationListener(myListener);

            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);             // 打开gps
            // Fixes are requested in bd09ll latitude/longitude so the listener can place them on
            // the map without conversion.
            option.setCoorType("bd09ll");        // 设置坐标类型
            // A 1000 ms interval makes the client keep reporting fixes until it is stopped in
            // onDestroy or replaced by a new request.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            // Every path that stops a client, here and in onDestroy, calls
            // BaiduLocationSession.unregister before stop, to pair with this start.
            BaiduLocationSession.start(mLocClient);
        } catch (Exception e) {

        }
    }

    private void initListener() {
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isFirstLoc again makes the next fix move the fence point to the device
                // position, replacing any point picked earlier.
                isFirstLoc = true;
                checkCustomPermissions();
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
                // A tap, a POI tap or a long press replaces the fence centre and redraws; the
                // radius is kept.
                mCurrentPt = point;
                updateMapState();
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                mCurrentPt = mapPoi.getPosition();
                updateMapState();
            }
        });
        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
                mCurrentPt = point;
                updateMapState();
            }
        });
        // Double taps get an empty handler and leave the fence point unchanged.
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng point) {

            }
        });
        sb_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is the radius in whole kilometres. This listener also fires for changes
                // made in code, but onCreate sets the progress before the listener is attached.
                tv_radius.setText(String.valueOf(i));
                updateMapState();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fenceName = et_name.getText().toString().trim();
                // The name is trimmed first, so input of only spaces counts as empty; a
                // 20-character name is accepted and a 21-character name is rejected.
                if (TextUtils.isEmpty(fenceName) || fenceName.trim().length() > 20) {
                    Toast.makeText(mContext, "请输入20字以内的围栏名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The caller reads these keys; latitude and longitude are the fields last written
                // by updateMapState, and radius comes from the seek bar, not from the radius
                // field.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("address", address); //地址
                bundle.putString("name", fenceName); //围栏名称
                bundle.putDouble("latitude", latitude);
                bundle.putDouble("longitude", longitude);
                bundle.putString("adCode", adCode);
                bundle.putInt("radius", sb_radius.getProgress());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is skipped.
            if (location == null || mMapView == null) {
                return;
            }
            // These locals shadow the latitude and longitude fields, so a fix on its own does not
            // change what is saved; only the first-fix branch passes it on to updateMapState.
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            //获取定位精度
            float radius = location.getRadius();
            // 构造定位数据
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            //设置定位数据
            mBaiduMap.setMyLocationData(myLocationData);
            // Only the first fix of each request recentres the map and moves the fence point. Later
            // fixes, one per second, only move the location layer, so a point the user picked is not
            // overwritten.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll2 = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 is closer than the zoom of 15 used for an existing fence; updateMapState
                // then animates again to fit the circle.
                builder.target(ll2).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mCurrentPt = new LatLng(latitude, longitude);
                updateMapState();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fridge_add_fence);
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.select_location_2));
        mNav.setBtnRight(-1);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_name = (ContainsEmojiEditText) findViewById(R.id.et_name);
        tv_radius = (TextView) findViewById(R.id.tv_radius);
        sb_radius = (SeekBar) findViewById(R.id.sb_radius);
        btn_ok = (Button) findViewById(R.id.btn_save);
        iv_location = (ImageView) findViewById(R.id.iv_location);
        Intent intent = getIntent();
        // getExtras is checked first because it returns null when the intent carries no extras.
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey("fenceData")) {
                fenceData = (FenceInfoResponse.DataDTO) intent.getSerializableExtra("fenceData");
                if (fenceData != null) {
                    latitude = fenceData.getFenceLatitude();
                    longitude = fenceData.getFenceLongitude();
                    address = fenceData.getFenceAdress();
                    tv_address.setText(address);
                    et_name.setText(fenceData.getFenceName());
                    tv_radius.setText(fenceData.getFenceAround());
                    // getFenceAround must hold a decimal integer string because it is parsed; for
                    // example, "3" puts the seek bar at a 3 km radius.
                    radius = Integer.parseInt(fenceData.getFenceAround());
                    sb_radius.setProgress(radius);
                    // Setting mCurrentPt here lets the updateMapState call at the end of onCreate
                    // draw the stored fence.
                    mCurrentPt = new LatLng(latitude, longitude);
                    //设定中心点坐标
                    LatLng cenpt = mCurrentPt;
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(cenpt).zoom(15.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
        // 初始化地理编码的接口
        mSearch = GeoCoder.newInstance();
        // This activity receives reverse-geocode results, so the listener is set before any
        // updateMapState call can start a lookup.
        mSearch.setOnGetGeoCodeResultListener(this);
        // 初始化 监听器
        initListener();
        // 更新地图
        updateMapState();
        // 检测权限
        if (TextUtils.isEmpty(address)) {
            // The location request runs at open only when there is no stored address, so an edited
            // fence keeps its saved point.
            checkCustomPermissions();
        }
    }


    /**
     * 更新地图状态显示面板
     */
    private void updateMapState() {
        if (mCurrentPt == null) {
            return;
        }
        // These fields are what the save button returns.
        latitude = mCurrentPt.latitude;
        longitude = mCurrentPt.longitude;
        int radius = sb_radius.getProgress();
        // Clearing first leaves only one marker and one circle after each redraw; it also removes
        // any other overlay on the map.
        mBaiduMap.clear();
        //定义Maker坐标点
        MarkerOptions markerOptions = new MarkerOptions().position(mCurrentPt)//确定位置
                .icon(mbitmap);//设置图标样式
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);
        //画圆形
        CircleOptions circleOptions = new CircleOptions().center(mCurrentPt)
                .radius(radius * 1000).stroke(new Stroke(5, Color.RED)).fillColor(getResources().getColor(R.color.red_tran));
        // CircleOptions takes metres, so the kilometre progress is multiplied by 1000: progress 3
        // draws a 3000 m circle, and progress 0 draws a circle of zero radius.
        mBaiduMap.addOverlay(circleOptions);

        //计算跟半径相应度数
        double m = radius;

        //计算视野
        LatLng leftup = mCurrentPt;
        // d is the radius passed through km2Degree. The bounds include the point, points 2d to the
        // west and east, and a point 4d to the south; with radius 3 the box is 4·km2Degree(3) wide
        // and reaches 4·km2Degree(3) below the centre.
        double d = LatLngAndKmUtil.km2Degree(m);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(mCurrentPt);
        LatLng newlatLng = new LatLng(leftup.latitude, leftup.longitude - 2 * d);
        builder.include(newlatLng);
        LatLng newlatLng1 = new LatLng(leftup.latitude, leftup.longitude + 2 * d);
        builder.include(newlatLng1);
        LatLng newlatLng2 = new LatLng(leftup.latitude - 2 * 2 * d, leftup.longitude);
        builder.include(newlatLng2);
        LatLng newlatLng3 = new LatLng(leftup.latitude, leftup.longitude);
        builder.include(newlatLng3);

        // The fit is sized to the MapView's current width and height in pixels.
        MapStatusUpdate adjuster = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.animateMapStatus(adjuster);

        //逆地理编码，启动事件
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(mCurrentPt)
                .newVersion(1).pageNum(0);
        // The lookup is asynchronous; address and adCode change only when
        // onGetReverseGeoCodeResult runs.
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code only shows a toast and keeps address and adCode from the
        // previous lookup.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        } else {
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            if (poiList != null && poiList.size() > 0) {
                // The name of the first listed POI is preferred. Otherwise the address joins city,
                // district and street with no separators, so "A", "B" and "C" give "ABC".
                address = poiList.get(0).getName();
            } else {
                ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                address = addressDetail.city + addressDetail.district + addressDetail.street;
            }
            // The numeric area code is stored as text for the result bundle.
            adCode = String.valueOf(reverseGeoCodeResult.getAdcode());
            tv_address.setText(address);
            AppLogger.e(TAG, "address -> " + address + "adCode -> " + adCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放定位占用的资源
        if (mLocClient != null) {
            // Unregistering and stopping the client keeps fixes from reaching myListener after the
            // map is destroyed.
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 释放地图
        mbitmap.recycle();
        mBaiduMap.clear();
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity lifecycle, so pause and resume are passed on to it.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    private void openLocation() {
        new AlertDialog.Builder(SelectFenceByMapActivity.this)
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.toast_get_location_permission)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // onActivityResult matches code 30 and checks location services again
                        // itself instead of using the result code.
                        startActivityForResult(intent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling only shows a toast; location stays off until the button is
                        // pressed again.
                        Toast.makeText(mContext, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 30) {
            // The client starts only if location services were actually turned on while the
            // settings screen was open.
            if (BluetoothSupportChecker.isLocationEnabled(SelectFenceByMapActivity.this)) {
                Toast.makeText(this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                getCurrentLocation();
            } else {
                Toast.makeText(this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to the permission helper
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // On a grant the client starts at once, without the location-services check that
        // checkCustomPermissions makes.
        if (requestCode == 10) {
            Toast.makeText(SelectFenceByMapActivity.this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            getCurrentLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(SelectFenceByMapActivity.this, R.string.toast_location_permission_denied, Toast.LENGTH_SHORT).show();
            List<String> rationale = new ArrayList<>();
            rationale.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // The app-settings dialog appears only after a permanent denial; a plain denial shows
            // a toast, and the next press of the location button asks again.
            if (EasyPermissions.somePermissionPermanentlyDenied(SelectFenceByMapActivity.this, rationale)) {
                new AppSettingsDialog.Builder(SelectFenceByMapActivity.this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        }
    }
}
