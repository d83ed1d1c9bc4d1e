/*
 * Shows the user's cold-storage devices as clustered markers on a Baidu map and opens a device's
 * detail screen from a marker's info window. onCreateView builds the view once, wires the map and
 * cluster manager, then calls onQuery, which fetches every device for the current typeScenes. A
 * non-empty result replaces deviceList and goes through setBoundCenter, which builds cluster items
 * and fits the camera; an empty result starts device location instead. Tapping a marker stores its
 * bean in currentDb and draws an info window; tapping that window checks the device permission and
 * launches one of three detail activities. deviceList, items, currentDb and the inherited
 * paramsMap are shared across these asynchronous callbacks.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.baidu.MyItem;
import com.torritro.f.ch.coldStorage.ColdStorageListAdapter;
import com.torritro.f.ch.coldStorage.activity.ColdControlStorageDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.BaiduLocationSession;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import com.squareup.okhttp.Request;
import unnamed.BluetoothSupportChecker;
import com.squareup.okhttp.Response;

/**
 * Caches its inflated view, so map setup and the first query run once per fragment instance, not
 * once per onCreateView call.
 */
public class ColdStorageMapFragment extends BaseFragment {

    protected final String LOG_TAG = this.getClass().getSimpleName();

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private ImageButton btnLocation;
    private Animation animation;

    /**
     * Registered on each LocationClient that initLocation creates; it writes the static latLng and
     * pushes location data into mBaiduMap.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;
    /**
     * Static, so it is shared by every instance of this class; it stays null until the first fix
     * and is overwritten on every fix after that.
     */
    public static LatLng latLng;

    /**
     * Only the first fix moves the camera; nothing in this class sets it back to true, so later
     * fixes only update the location data.
     */
    boolean isFirstLoc = true; // 是否首次定位

    private ClusterManager<MyItem> mClusterManager;
    /**
     * Replaced in full only when a query returns a non-empty list; an empty list leaves the
     * previous devices here.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();
    /**
     * Mirrors exactly what was last handed to mClusterManager, after thinning to at most
     * MAX_CLUSTER_ITEMS entries.
     */
    private List<MyItem> items = new ArrayList<>();
    private InfoWindow mInfoWindow;
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    /**
     * Read from the arguments in onCreate; it is sent as a query filter and, when it is 2, selects
     * ColdStorageDetailActivity.
     */
    private int typeScenes;
    /**
     * Set when a marker is tapped and read by showMapInfoWindow and selectDevicePermission; it is
     * null until the first tap.
     */
    private ColdStorageListResponse.DataBean.ListBean currentDb;

    private View view;

    /**
     * Upper bound on markers given to the cluster manager; setBoundCenter samples the list evenly
     * down to this count.
     */
    private static final int MAX_CLUSTER_ITEMS = 3000;

    /**
     * Put typeScenes into the arguments bundle so it survives recreation; building the fragment
     * with a plain constructor leaves getArguments() null, and onCreate would then throw.
     */
    public static ColdStorageMapFragment getInstance(int typeScenes) {
        ColdStorageMapFragment coldStorageMapFragment = new ColdStorageMapFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", typeScenes);
        coldStorageMapFragment.setArguments(bundle);
        return coldStorageMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取参数
        typeScenes = getArguments().getInt("typeScenes");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // A second onCreateView returns the same view without re-running map setup or the query.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);

            // initView must run first because initMap reads mMapView, and initMap must precede
            // onQuery because the success callback uses mClusterManager.
            initView(view);

            initMap();

            onQuery();
        }
        return view;
    }

    private void initMap() {
        mMapView.showZoomControls(true);//设置地图自带缩放控件,true显示,false隐藏
        mMapView.showScaleControl(false);//设置隐藏默认比例尺控件

        mBaiduMap = mMapView.getMap();
        // The map's own location layer stays off even though the location listener still feeds
        // setMyLocationData.
        mBaiduMap.setMyLocationEnabled(false);//禁用自带定位功能

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map closes whichever info window is open.
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        // The cluster manager listens to status changes, so it re-clusters after pans and zooms,
        // and to marker clicks, which it routes to the cluster and item listeners below.
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Returning false leaves cluster taps to the library's default handling.
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                mBaiduMap.hideInfoWindow();

                // Every MyItem is built in setBoundCenter with a ListBean as its data, so the cast
                // holds for items this fragment added.
                currentDb = (ColdStorageListResponse.DataBean.ListBean) item.getmData();

                showMapInfoWindow(item.getPosition());

                return false;
            }
        });
    }

    private void initView(View view) {
        mMapView = view.findViewById(R.id.bmapView);
        btnLocation = (ImageButton) view.findViewById(R.id.loc_btn_request);

        // The refresh animation spins the location button while a query runs; each terminal
        // onQuery callback clears it.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnLocation.startAnimation(animation);
                // The button re-runs the device query rather than locating directly; location only
                // starts when that query returns an empty list.
                onQuery();
            }
        });
    }

    /**
     * Starts location only when fine-location permission is already granted; it never asks for the
     * permission itself.
     */
    private void initLocation() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Returns without locating when BluetoothSupportChecker.isBleSupported reports false.
            if (!BluetoothSupportChecker.isBleSupported(mContext)) {
                return;
            }

            //设置是否同意隐私政策
            LocationClient.setAgreePrivacy(true);

            // Stops and unregisters any earlier client so two clients never deliver fixes to the
            // same listener.
            if (mLocClient != null) {
                BaiduLocationSession.unregister(mLocClient);
                mLocClient.stop();
            }

            //声明LocationClient类
            try {
                // Any exception during construction or start is printed and location is skipped,
                // leaving the map where it was.
                mLocClient = new LocationClient(getActivity());

                //注册监听函数
                mLocClient.registerLocationListener(myListener);

                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);  //打开GPS
                // bd09ll coordinates match the map's own system, so fixes need no conversion
                // before use.
                option.setCoorType("bd09ll"); //设置返回经纬度坐标类型
                // A 500 ms span asks for a fix every half second, and each one calls
                // onReceiveLocation.
                option.setScanSpan(500);  //设置发起定位请求的间隔，单位ms
                mLocClient.setLocOption(option);

                BaiduLocationSession.start(mLocClient);//启动定位
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats the input as COMMON-type coordinates and returns the converter's result in the map's
     * coordinate system.
     */
    public static LatLng fromGPStoBD(LatLng gps) {
        //将GPS设备采集的原始GPS坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        // sourceLatLng待转换坐标
        converter.coord(gps);
        return converter.convert();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flags written elsewhere ask for a refresh; both are cleared before querying, so one set
        // of flags causes exactly one reload.
        boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
        if (addDevice || payResult) {
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            onQuery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment lifecycle to the MapView, which the map SDK needs to pause and
        // resume rendering.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        // Location updates stop before the map is destroyed because the listener writes into
        // mBaiduMap.
        if (mLocClient != null) {
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        mMapView.onDestroy();
        // mMapView is null after this point.
        mMapView = null;
        super.onDestroy();
        // markerIcon is created when the fragment is constructed and released here, after the map
        // is gone.
        markerIcon.recycle();
    }

    public void onQuery() {
        // paramsMap is inherited and also filled by selectDevicePermission, so it is cleared
        // before each use.
        paramsMap.clear();
        // A page size of 9999 starting at 1 asks the server for all devices in a single page.
        paramsMap.put("pageSize", "9999");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();

                btnLocation.clearAnimation();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();

                btnLocation.clearAnimation();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse to read the code, and only for
                // code 0 as the full list response.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ColdStorageListResponse coldStorageListResponse = JsonUtils.fromJson(result,
                            ColdStorageListResponse.class);
                    ColdStorageListResponse.DataBean data = coldStorageListResponse.getData();
                    if (data != null && data.getList() != null) {
                        List<ColdStorageListResponse.DataBean.ListBean> dbList = data.getList();
                        // With devices present, the old list and all cluster items are replaced;
                        // with none, the map centers on the user's location instead.
                        if (dbList != null && dbList.size() > 0) {
                            deviceList.clear();
                            deviceList.addAll(dbList);

                            items.clear();
                            // Clearing the manager before setBoundCenter adds the new items
                            // removes markers left over from the previous query.
                            mClusterManager.clearItems();

                            setBoundCenter();
                        } else {
                            initLocation();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called! ");
                removeLoad();

                btnLocation.clearAnimation();

                // A 401 triggers relogin; any other error only clears the loading state and
                // animation.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void selectDevicePermission() {
        // An id of zero or less counts as no device, so no request is sent.
        if (currentDb.getId() <= 0) {
            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            return;
        }

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(currentDb.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");

                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result,
                            DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        // This local map shadows the inherited paramsMap; its typed values are
                        // passed to the detail activity through IntentUtil.
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("coldStorageId", currentDb.getStorageId());
                        paramsMap.put("deviceId", currentDb.getId());

                        // A null energyModel or ecoStatus is sent as 0, so the receiving activity
                        // always gets an int.
                        int energyModel = currentDb.getEnergyModel() == null ? 0 : currentDb.getEnergyModel();
                        int ecoStatus = currentDb.getEcoStatus() == null ? 0 : currentDb.getEcoStatus();
                        paramsMap.put("energyModel", energyModel);
                        paramsMap.put("ecoStatus", ecoStatus);
                        paramsMap.put("typeId", currentDb.getTypeId());
                        paramsMap.put("deviceName", currentDb.getStorageName());
                        paramsMap.put("deviceGuid", currentDb.getDeviceGuid());
                        paramsMap.put("deviceTypeName", currentDb.getDeviceTypeName());
                        paramsMap.put("gmtRealTimeData", currentDb.getGmtRealTimeData());

                        // The permission data is forwarded unchanged, while select and recharge
                        // are fixed to 0 and false for launches from the map.
                        paramsMap.put("permission", devicePermissionResponse.getData());
                        paramsMap.put("select", 0);
                        paramsMap.put("recharge", false);

                        // Classification 5 always opens the alarm screen; otherwise typeScenes
                        // picks the screen, for example classification 3 with typeScenes 2 opens
                        // ColdStorageDetailActivity and with typeScenes 1 opens
                        // ColdControlStorageDetailActivity.
                        if (currentDb.getTypeClassification() == 5) {
                            IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, paramsMap);
                        } else {
                            if (typeScenes == 2) {
                                IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, paramsMap);
                            } else {
                                IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, paramsMap);
                            }
                        }
                    } else {
                        // A successful response with null data is treated as having no permission
                        // for this device.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();

                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fills the temperature row from the first sensor whose code is CUSTOM_MAIN_SENSOR, colored by
     * that sensor's state; the humidity fields only ever get placeholders.
     */
    private void setProbeValue(ColdStorageListResponse.DataBean.ListBean db, LinearLayout llProbeTemper, ImageView ivImage1,
                               TextView tvTemperValue, TextView tvTemperUnit, TextView tvProbeState,
                               LinearLayout llProbeHumidity, ImageView ivImage2,
                               TextView tvHumidityValue, TextView tvHumidityUnit) {
        List<ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean> customSensorList = db
                .getCustomSensorList();

        ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean mainSensorBean = null;
        if (customSensorList != null && customSensorList.size() > 0) {
            for (ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean customSensorBean : customSensorList) {
                String vocationalDetailCode = customSensorBean.getVocationalDetailCode();
                // The first matching sensor wins, and any later ones with the same code are
                // ignored.
                if (!TextUtils.isEmpty(vocationalDetailCode) && vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                    mainSensorBean = customSensorBean;
                    break;
                }
            }
            if (mainSensorBean != null) {
                llProbeTemper.setVisibility(View.VISIBLE);

                String value = mainSensorBean.getValue();
                // A missing reading is shown as "--".
                if (TextUtils.isEmpty(value)) {
                    value = "--";
                }
                String unitCode = mainSensorBean.getUnitCode();
                if (TextUtils.isEmpty(unitCode)) {
                    unitCode = "";
                }
                // When FormatCheckUtil.isNumber rejects the value, the unit is blanked so no unit
                // appears beside a non-numeric reading.
                if (!FormatCheckUtil.isNumber(value)) { //非正常值，单位隐藏
                    unitCode = "";
                }

                int state = mainSensorBean.getState();
                // States 1 and 2 both show red text with the alarm icon, 3 shows orange with the
                // normal icon, and any other state uses the theme's main text color.
                if (state == 1) {//显示红色，告警图标
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit_alarm);
                } else if (state == 2) {//显示红色，告警图标
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit_alarm);
                } else if (state == 3) {//显示橙色
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit);
                } else {//显示默认文字颜色
                    // The dark-mode check and colors come from the application instance, not from
                    // mContext.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tvTemperValue.setTextColor(
                                ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        tvTemperUnit.setTextColor(
                                ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        tvTemperValue.setTextColor(
                                ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        tvTemperUnit.setTextColor(
                                ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    }
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit);
                }

                tvTemperValue.setText(value);
                tvTemperUnit.setText(unitCode);
            } else {
                tvTemperValue.setText("--");
                tvTemperUnit.setText("");
            }

            tvHumidityValue.setText("--");
            tvHumidityUnit.setText("");

            // INVISIBLE rather than GONE keeps the humidity row's space in the layout.
            llProbeHumidity.setVisibility(View.INVISIBLE);
        } else {
            tvTemperValue.setText("--");
            tvTemperUnit.setText("");
            tvHumidityValue.setText("--");
            tvHumidityUnit.setText("");

            // With no sensors at all, the temperature row is hidden while still taking up space.
            llProbeTemper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns deviceList into cluster items, then fits the camera to every placed device, or to a
     * fixed default point when none is placed.
     */
    private void setBoundCenter() {
        LatLngBounds.Builder mlatLngBuilder = new LatLngBounds.Builder();

        List<MyItem> itemList = new ArrayList<>();
        ColdStorageListResponse.DataBean.ListBean db;
        // Walking backwards adds items in reverse device order.
        for (int i = deviceList.size() - 1; i >= 0; i--) {
            db = deviceList.get(i);
            try {
                double latitude = db.getLatitude();
                double longitude = db.getLongitude();
                // A zero latitude or zero longitude marks a device as unplaced; it gets no marker
                // and does not count toward the bounds.
                if (latitude != 0 && longitude != 0) {
                    LatLng latLng = new LatLng(latitude, longitude);
                    mlatLngBuilder.include(latLng);
                    itemList.add(new MyItem(latLng, db));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());
            }
        }

        // 点数超过上限时均匀抽稀
        if (itemList.size() > MAX_CLUSTER_ITEMS) {
            List<MyItem> middleList = new ArrayList<>();
            // Step is size/cap, for example 7500 items gives 2.5 and picks indices 0, 2, 5, 7 … up
            // to 7497, keeping exactly 3000 in their original order.
            double size = (double) itemList.size() / MAX_CLUSTER_ITEMS;
            for (int i = 0; i < MAX_CLUSTER_ITEMS; i++) {
                middleList.add(itemList.get((int) (i * size)));
            }
            itemList = middleList;
        }

        items.clear();
        items.addAll(itemList);
        // The bounds builder still includes the points that thinning dropped, so the camera frames
        // every placed device, not just the sampled ones.
        mClusterManager.addItems(items);

        if (items.size() < 1) {
            // The default point keeps the bounds from being empty when no device has coordinates.
            LatLng latLng = new LatLng(39.904989, 116.405285);
            mlatLngBuilder.include(latLng);
        }

        LatLngBounds bounds = mlatLngBuilder.build();
        int width = mMapView.getWidth();
        int height = mMapView.getHeight();
        // The bounds are fitted to the map view's current pixel size.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(bounds, width, height);
        // 改变地图状态
        mBaiduMap.setMapStatus(msu);
    }

    /**
     * Inflates a fresh layout on every tap, fills it from currentDb, and shows it as an info
     * window anchored at the tapped point.
     */
    private void showMapInfoWindow(LatLng point) {
        AppLogger.e(LOG_TAG, point.longitude + "," + point.latitude);
        View markerLayout = getLayoutInflater().inflate(R.layout.layout_map_storage_info, null);
        TextView tvName = (TextView) markerLayout.findViewById(R.id.tv_name);
        TextView tvDeviceGuid = (TextView) markerLayout.findViewById(R.id.tv_device_guid);
        TextView tvAddress = (TextView) markerLayout.findViewById(R.id.tv_address);

        tvName.setText(currentDb.getStorageName());
        tvAddress.setText(currentDb.getAddress());
        tvDeviceGuid.setText(currentDb.getDeviceGuid());

        //探头
        ImageView ivImage1 = (ImageView) markerLayout.findViewById(R.id.iv_image_1);
        ImageView ivImage2 = (ImageView) markerLayout.findViewById(R.id.iv_image_2);
        TextView tvTemperValue = (TextView) markerLayout.findViewById(R.id.tv_temper_value);
        TextView tvTemperUnit = (TextView) markerLayout.findViewById(R.id.tv_temper_unit);
        TextView tvHumidityValue = (TextView) markerLayout.findViewById(R.id.tv_humidity_value);
        TextView tvHumidityUnit = (TextView) markerLayout.findViewById(R.id.tv_humidity_unit);
        TextView tvState = (TextView) markerLayout.findViewById(R.id.tv_state);

        LinearLayout llProbeTemper = (LinearLayout) markerLayout.findViewById(R.id.ll_probe_temper);
        LinearLayout llProbeHumidity = (LinearLayout) markerLayout.findViewById(R.id.ll_probe_humidity);

        setProbeValue(currentDb, llProbeTemper, ivImage1, tvTemperValue, tvTemperUnit, tvState,
                llProbeHumidity, ivImage2, tvHumidityValue, tvHumidityUnit);

        // Online shows green "正常" or red "告警"; offline is always red, reading "离线" or "离线 告警"
        // depending on the alarm flag.
        if (currentDb.isOnlineFlag()) {
            if (!currentDb.isAlarmFlag()) {//正常
                tvState.setText("正常");
                tvState.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {//告警
                tvState.setText("告警");
                tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {//离线
            if (!currentDb.isAlarmFlag()) {//正常
                tvState.setText("离线");
            } else {//告警
                tvState.setText("离线 告警");
            }
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        //状态
        LinearLayout llState = (LinearLayout) markerLayout.findViewById(R.id.ll_state);

        LinearLayout llStatus1 = (LinearLayout) markerLayout.findViewById(R.id.ll_status1);
        ImageView ivStatus1 = (ImageView) markerLayout.findViewById(R.id.iv_status1);
        TextView tvStatus1 = (TextView) markerLayout.findViewById(R.id.tv_status1);

        LinearLayout llStatus2 = (LinearLayout) markerLayout.findViewById(R.id.ll_status2);
        ImageView ivStatus2 = (ImageView) markerLayout.findViewById(R.id.iv_status2);
        TextView tvStatus2 = (TextView) markerLayout.findViewById(R.id.tv_status2);

        LinearLayout llStatus3 = (LinearLayout) markerLayout.findViewById(R.id.ll_status3);
        ImageView ivStatus3 = (ImageView) markerLayout.findViewById(R.id.iv_status3);
        TextView tvStatus3 = (TextView) markerLayout.findViewById(R.id.tv_status3);

        // Every state row starts hidden and is shown only for an active bit state.
        llState.setVisibility(View.GONE);
        llStatus1.setVisibility(View.GONE);
        llStatus2.setVisibility(View.GONE);
        llStatus3.setVisibility(View.GONE);

        List<ColdStorageListResponse.DataBean.ListBean.BitStateModelListBean> bitStateModelList = currentDb
                .getBitStateModelList();
        if (bitStateModelList != null && bitStateModelList.size() > 0) {
            int stateNum = 0;
            for (ColdStorageListResponse.DataBean.ListBean.BitStateModelListBean stateModel : bitStateModelList) {
                if (stateModel.isState()) {
                    stateNum++;
                    // The count goes up before this check, so the fourth active state ends the
                    // loop and at most three are shown.
                    if (stateNum > 3) {//最多3个
                        break;
                    }
                    if (stateNum == 1) {
                        llStatus1.setVisibility(View.VISIBLE);
                        ColdStorageListAdapter.setStateValue(mContext, stateModel, tvStatus1, ivStatus1);
                    } else if (stateNum == 2) {
                        llStatus2.setVisibility(View.VISIBLE);
                        ColdStorageListAdapter.setStateValue(mContext, stateModel, tvStatus2, ivStatus2);
                    } else {
                        llStatus3.setVisibility(View.VISIBLE);
                        ColdStorageListAdapter.setStateValue(mContext, stateModel, tvStatus3, ivStatus3);
                    }
                }
            }

            // The state section appears only when at least one state is active.
            if (stateNum > 0) {
                llState.setVisibility(View.VISIBLE);
            }
        }

        // 为弹出的InfoWindow添加点击事件
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                // Tapping the window runs the permission check for whichever device currentDb
                // currently holds.
                selectDevicePermission();
            }
        };
        // 创建InfoWindow，传入这个 view ， 地理坐标， y 轴偏移量
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(markerLayout), point, -60, listener);
        // 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Runs for every fix, about every 500 ms, and updates both the shared latLng and the map's
         * location data.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .satellitesNum(location.getSatelliteNumber())
                    .speed(location.getSpeed())
                    .build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                // The first fix centers the camera on the user at zoom 7.
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(7.0f).build());
                mBaiduMap.animateMapStatus(msu);
            }
        }

    }
}
