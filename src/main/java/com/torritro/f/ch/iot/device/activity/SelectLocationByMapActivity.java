/*
 * Lets the user pick a point on a Baidu map and returns its address, coordinates and area code to
 * the caller. onCreate marks the latitude and longitude passed in the intent. With no address
 * given, it asks for location permission and starts locating. Map taps, long taps, POI taps and
 * the first location fix all set mCurrentPt and call updateMapState. That method moves the marker,
 * copies the coordinates and starts a reverse geocode whose callback fills address and adCode. The
 * OK button returns whatever those four fields hold when pressed.
 */
package com.torritro.f.ch.iot.device.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.util.BaiduLocationSession;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BluetoothSupportChecker;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectLocationByMapActivity extends BaseActivity implements OnGetGeoCoderResultListener, EasyPermissions.PermissionCallbacks {

    private NavigationBar mNav;
    // 图标
    private BitmapDescriptor mbitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);


    private GeoCoder mSearch;

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    //定位相关
    private LocationClient mLocClient;
    /**
     * Created once with the activity. Each new LocationClient in getCurrentLocation registers this
     * same instance.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private MyLocationData myLocationData;
    //是否首次定位
    private boolean isFirstLoc = true;
    //是否开启定位
    private boolean isLocationLayerEnable = true;

    private TextView tv_address;
    private Button btn_ok;

    /**
     * Coordinates handed back on OK. They start as the intent extras and are overwritten by
     * updateMapState each time the marker moves.
     */
    private double latitude;
    private double longitude;
    /**
     * address and adCode change only in onGetReverseGeoCodeResult, so they lag behind latitude and
     * longitude until the lookup for the newest point returns. adCode stays null until the first
     * successful lookup.
     */
    private String address;
    private String adCode;

    /**
     * The point the marker sits on. Every path that moves the marker assigns it before calling
     * updateMapState.
     */
    private LatLng mCurrentPt;
    private ImageView iv_location;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_map_select_location);

        Intent intent = getIntent();
        // Missing extras give 0 for both coordinates, so the first marker then sits at latitude 0,
        // longitude 0.
        latitude = intent.getDoubleExtra("latitude",0);
        longitude =intent.getDoubleExtra("longitude",0);
        address =intent.getStringExtra("address");

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.select_location_2));
        mNav.setBtnRight(-1);

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(address);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        iv_location = (ImageView) findViewById(R.id.iv_location);

        mCurrentPt = new LatLng(latitude, longitude);

        // 覆盖物
        OverlayOptions ooA = new MarkerOptions()
                .position(mCurrentPt)//设置覆盖物位置
                .icon(mbitmap);//设置图标
        // Overlays are cleared before the marker is added, so one marker shows at a time.
        // updateMapState repeats the same clear-then-add.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(ooA);
        MapStatus mapStatus = new MapStatus.Builder().target(mCurrentPt).zoom(18).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);


        // 初始化Geo编码检索实例
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        initListener();

        // Automatic locating runs only when the intent carried no address, meaning null or empty.
        // The locate button can still start it later.
        if(TextUtils.isEmpty(address)){
            checkCustomPermissions();
        }

    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code keeps the previous address and adCode and only shows a
        // toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }

        address = result.getAddress();
        // The adcode from the result is stored as its decimal string.
        adCode = String.valueOf(result.getAdcode());
        tv_address.setText(address);
        AppLogger.e(TAG, "address -> " + address + "adCode -> " + adCode);
    }


    /**
     * 检查定位权限并开启定位
     */
    private void checkCustomPermissions() {
        // There are three outcomes. If the permission is missing, a request with code 10 is made
        // and answered in onPermissionsGranted or onPermissionsDenied. If the permission is held
        // but location services are off, the settings prompt opens. If both are present, locating
        // starts at once.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            //用于判断手机上是否开启GPS
            if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                openLocation();
            } else {
                getCurrentLocation();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.toast_get_location_permission),
                    10, perms);
        }
    }

    /**
     * Privacy consent is set before the LocationClient is constructed. A client from an earlier
     * call is stopped first. If construction fails, mLocClient stays null, so onDestroy skips it.
     */
    private void getCurrentLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置用户隐私协议同意
        LocationClient.setAgreePrivacy(true);
        // A client left by an earlier call is unregistered and stopped first, so pressing the
        // locate button again does not leave the previous client running.
        if (null != mLocClient) {
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
            mLocClient = null;
        }
        try {
            mLocClient = new LocationClient(this);
            //注册监听函数
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll");// 设置坐标类型
            // A scan span of 1000 ms asks for a fix about once a second for as long as this client
            // runs, which lasts until the next getCurrentLocation call or onDestroy.
            option.setScanSpan(1000);
            mLocClient.setLocOption(option);
            BaiduLocationSession.start(mLocClient);
        } catch (Exception exc) {

        }
    }

    /**
     * 实现定位
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix that arrives without a location, or after the map view is gone, is dropped.
            if (location == null || mMapView == null) {
                return;
            }

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            float locationAccuracy = location.getRadius();

            // Every fix updates the my-location layer switched on in getCurrentLocation, using the
            // fix radius as its accuracy.
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(myLocationData);

            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mCurrentPt = new LatLng(latitude, longitude);

                // Moves the marker to the fix and reverse-geocodes it, so the shown address comes
                // from the device location.
                updateMapState();

            }
        }

    }

    private void initListener() {
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCustomPermissions();
            }
        });

        // Plain taps and POI taps both relocate the marker. A POI tap uses the POI's own position
        // rather than the touched point.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mCurrentPt = latLng;
                updateMapState();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                mCurrentPt = mapPoi.getPosition();
                updateMapState();
            }
        });

        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                mCurrentPt = latLng;
                updateMapState();
            }
        });
        // The double-tap handler is empty, so a double tap does not move the marker.
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {


            }
        });

        // The result bundle carries address, latitude, longitude and adCode under those key names.
        // The first three match the extra names read in onCreate.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("address",address);
                bundle.putDouble("latitude",latitude);
                bundle.putDouble("longitude",longitude);
                bundle.putString("adCode",adCode);
                intent.putExtras(bundle);

                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 打开位置
     */
    private void openLocation() {
        new AlertDialog.Builder(this).setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.toast_get_location_permission)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Request code 30 sends the user to the system location settings.
                        // onActivityResult checks the setting again on return.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(mContext, R.string.logger_location_closed,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    private void updateMapState() {
        // The coordinates update at once, while address follows only when the reverse geocode
        // answers.
        latitude = mCurrentPt.latitude;
        longitude = mCurrentPt.longitude;

        // 覆盖物
        OverlayOptions ooA = new MarkerOptions()
                .position(mCurrentPt)//设置覆盖物位置
                .icon(mbitmap);//设置图标
        mBaiduMap.clear();
        mBaiduMap.addOverlay(ooA);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(mCurrentPt);
        mBaiduMap.animateMapStatus(u);
        // The lookup is asynchronous, and its answer arrives in onGetReverseGeoCodeResult.
        ReverseGeoCodeOption param = new ReverseGeoCodeOption().location(mCurrentPt).newVersion(1).pageNum(0);
        mSearch.reverseGeoCode(param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 30 is handled here. The location setting is read again instead of using
        // resultCode.
        if (requestCode == 30) {
            if (BluetoothSupportChecker.isLocationEnabled(this)) {
                Toast.makeText(this, R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                getCurrentLocation();
            } else {
                Toast.makeText(this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what invokes onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 10 is the request made in checkCustomPermissions. A grant starts locating directly.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            getCurrentLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(this, R.string.toast_location_permission_denied, Toast.LENGTH_SHORT).show();
            List permissionNames = new ArrayList<>();
            permissionNames.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // If the permission was denied permanently, the app settings dialog is shown with a
            // rationale, because the system no longer shows the request prompt in that case.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permissionNames)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the MapView so it follows the activity lifecycle.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client exists only if getCurrentLocation ran. It is unregistered and
        // stopped before the map is torn down.
        if (null != mLocClient) {
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        // The marker icon is released here, before the overlays are cleared and the map view is
        // destroyed.
        mbitmap.recycle();
        // 让mBaiduMap对象清理自身持有的Overlay资源
        mBaiduMap.clear();
        mMapView.onDestroy();
    }


}
