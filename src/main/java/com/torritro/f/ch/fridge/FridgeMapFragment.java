/*
 * Shows the user's devices of one scene type as clustered markers on a Baidu map and opens a
 * device's detail screen from its marker. onCreateView builds the view once, wiring the map and
 * cluster manager before the first list request. Each successful list response either replaces the
 * device list, rebuilds the cluster items and fits the camera around them, or, when the response
 * carries no list, starts location tracking instead. Tapping a marker stores its device in
 * currentDb, which both the info window and the later permission request read. The inherited
 * paramsMap is cleared before each request, so the list and permission requests never mix
 * parameters.
 */
package com.torritro.f.ch.fridge;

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
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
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

public class FridgeMapFragment extends BaseFragment {
    protected final String LOG_TAG = this.getClass().getSimpleName();
    // 定位相关
    LocationClient mLocClient;
    /**
     * Static, so every instance of this fragment shares the latest fix written by the location
     * listener; it stays null until a first location arrives.
     */
    public static LatLng latLng;// 经纬度
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared on the first fix, so the camera animates to the user only once per fragment instance
     * while later fixes just update location data.
     */
    boolean isFirstLoc = true;// 是否首次定位
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Holds the devices from the last non-empty list response; setBoundCenter builds markers from
     * it.
     */
    private List<FridgeListResponse.DataBean.ListBean> deviceList = new ArrayList<>();
    /**
     * Read from the arguments in onCreate; it is sent as a request parameter and forwarded to the
     * detail screen.
     */
    private int typeScenes = 0;
    /**
     * Set when a marker is tapped; showMapInfoWindow and selectDevicePermission both dereference
     * it, so they must only run after a marker click.
     */
    private FridgeListResponse.DataBean.ListBean currentDb;// 当前选中的设备
    private ClusterManager<MyItem> mClusterManager;
    /**
     * The items currently handed to the cluster manager, after any downsampling to
     * MAX_CLUSTER_ITEMS.
     */
    private List<MyItem> items = new ArrayList<>();
    private ImageButton btnLocation;// 定位
    private Animation animation;
    /**
     * Upper bound on markers given to the cluster manager; larger point sets are sampled evenly
     * down to this count.
     */
    private static final int MAX_CLUSTER_ITEMS = 3000;
    /**
     * Cached root view, so onCreateView inflates and issues the first query only once even if the
     * view is requested again.
     */
    private View view;
    private InfoWindow mInfoWindow;// 弹窗
    private BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_gcoding);

    /**
     * onCreate reads "typeScenes" from the arguments without a null check, so instances should be
     * created through this method.
     */
    public static FridgeMapFragment getInstance(int typeScenes) {
        FridgeMapFragment fragment = new FridgeMapFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", typeScenes);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 将GPS点的经纬度转为百度点的经纬度
    public static LatLng fromGPStoBD(LatLng gpsPoint) {
        // Each call builds a fresh converter, so the method keeps no state between calls.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(gpsPoint);
        return converter.convert();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeScenes = getArguments().getInt("typeScenes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Everything below runs only on the first call; initView must come before initMap
            // because initMap uses mMapView, and onQuery needs both the cluster manager and
            // btnLocation.
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);
            initView(view);
            initMap();
            onQuery();
        }
        return view;
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        String[] per = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Location tracking is only set up when fine location permission is already granted;
        // nothing here requests it.
        if (EasyPermissions.hasPermissions(getActivity(), per)) {
            // A second gate: when this check returns false, no location client is created and the
            // map keeps its current position.
            if (BluetoothSupportChecker.isBleSupported(mContext)) {
                // Set before the client is constructed; the construction sits inside the try, so
                // any exception it throws is only printed.
                LocationClient.setAgreePrivacy(true);
                try {
                    // Unregisters and stops a previous client first, so repeated calls never leave
                    // two clients delivering fixes to the same listener.
                    if (mLocClient != null) {
                        BaiduLocationSession.unregister(mLocClient);
                        mLocClient.stop();
                    }
                    mLocClient = new LocationClient(getActivity());
                    mLocClient.registerLocationListener(myListener); //注册监听函数
                    LocationClientOption option = new LocationClientOption();
                    option.setOpenGps(true);
                    option.setCoorType("bd09ll");//设置返回的定位结果坐标系
                    // Interval in milliseconds between location requests, so fixes arrive about
                    // twice per second while the client runs.
                    int span = 500;
                    option.setScanSpan(span);//设置发起定位请求的间隔

                    mLocClient.setLocOption(option);
                    // Starts the client through the shared session helper; onDestroy and the reset
                    // above unregister it the same way.
                    BaiduLocationSession.start(mLocClient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initMap() {
        mMapView.showZoomControls(true);//是否显示地图放大缩小控件
        mMapView.showScaleControl(false);//是否显示比例尺控件

        mBaiduMap = mMapView.getMap();
        // The location layer stays off, so location data set by the listener does not draw a
        // location marker.
        mBaiduMap.setMyLocationEnabled(false);// 关闭定位图层

        // 设置地图点击事件监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // 当前点击了地图部分，原来的弹框要隐藏
                FridgeMapFragment.this.mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {

            }
        });
        // 地图上设备点的聚合操作
        mClusterManager = new ClusterManager<MyItem>(getActivity(), mBaiduMap);
        //设置地图监听，当地图状态发生改变时，进行点聚合运算
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);

        //设置maker点击时的响应
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        //设置聚合簇点击事件
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            /**
             * 当点击簇图标时回调此方法
             * @param cluster，点击的簇内容。
             * @return true，拦截事件；false，向下传递事件。
             */
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Returning false leaves the cluster tap to the cluster manager's default
                // handling.
                return false;
            }
        });
        // A single-marker tap closes any open window, records the device carried by the item and
        // shows a new window at the item's position.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem marker) {
                FridgeMapFragment.this.mBaiduMap.hideInfoWindow();
                // The item's payload is the device bean stored in setBoundCenter, so this cast
                // matches how items are built.
                currentDb = (FridgeListResponse.DataBean.ListBean) marker.getmData();
                showMapInfoWindow(marker.getPosition());
                // Returning false lets the event continue past this listener after the info window
                // is shown.
                return false;
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView(View view) {
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        btnLocation = (ImageButton) view.findViewById(R.id.loc_btn_request);
        // The same refresh animation instance is reused for every tap and cleared when the query
        // callback finishes.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button refreshes the device list rather than locating the user; the
                // animation runs until onQuery's callback clears it.
                btnLocation.startAnimation(animation);
                onQuery();
            }
        });
    }

    /**
     * 展示多个点的范围中心位置
     */
    private void setBoundCenter() {
        // Every device point with a usable position is added to the builder, so the final camera
        // covers all of them.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        //创建点聚合需要所需的点list
        List<MyItem> hibPoints = new ArrayList<>();
        // Walks the list from last to first, so items are created in reverse list order and
        // sampling below keeps that order.
        for (int i = deviceList.size() - 1; i >= 0; i--) {
            FridgeListResponse.DataBean.ListBean db = deviceList.get(i);
            try {
                double lat = db.getLatitude();
                double lng = db.getLongitude();
                // A latitude or longitude of exactly 0 marks a device without a position; it gets
                // neither a marker nor a place in the bounds.
                if (lat != 0 && lng != 0) {
                    LatLng latLng1 = new LatLng(lat, lng);
                    builder.include(latLng1);
                    MyItem item = new MyItem(latLng1, db);
                    hibPoints.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());
            }
        }
        // Sampling keeps the points evenly spread: with 4500 points the rate is 1.5, so indices 0,
        // 1, 3, 4, 6 and so on are taken, the last being (int) 4498.5 = 4498.
        if (hibPoints.size() > MAX_CLUSTER_ITEMS) {//点数量太多时，砍掉一些
            // Dividing by a double keeps the fractional rate; integer division would give 1 for
            // 4500 points and keep only the first 3000.
            double rate = hibPoints.size() / (double) MAX_CLUSTER_ITEMS;
            List<MyItem> tempList = new ArrayList<>();
            for (int i = 0; i < MAX_CLUSTER_ITEMS; i++) {
                tempList.add(hibPoints.get((int) (i * rate)));
            }
            hibPoints = tempList;
        }
        // The bounds builder already includes every valid point, so after sampling the camera
        // still covers points that have no marker.
        items.clear();
        items.addAll(hibPoints);
        mClusterManager.addItems(items);

        // Nothing valid to show, so a fixed default point is included, giving the builder one
        // point to fit.
        if (items.size() < 1) {//没有点，设置默认中心位置
            builder.include(new LatLng(39.904989, 116.405285));
        }
        LatLngBounds latLngBounds = builder.build();
        // The bounds are fitted to the map view's current pixel size.
        MapStatusUpdate mapStuatusUpdate = MapStatusUpdateFactory.newLatLngBounds(latLngBounds, mMapView.getWidth(), mMapView.getHeight());
        mBaiduMap.setMapStatus(mapStuatusUpdate);
    }

    /**
     * 展示弹窗
     */
    private void showMapInfoWindow(LatLng latLng) {
        // Logs at error level, though it only records the tapped position.
        AppLogger.e(LOG_TAG, latLng.longitude + "," + latLng.latitude);
        //将自定义的View转为Bitmap
        View window = getLayoutInflater().inflate(R.layout.layout_map_storage_info, null);
        // The popup is built fresh for every tap from a layout that is then rendered to a bitmap,
        // so views in it show state but cannot take clicks of their own.
        TextView tvName = window.findViewById(R.id.tv_name);
        TextView tvDeviceGuid = window.findViewById(R.id.tv_device_guid);
        TextView tvAddress = window.findViewById(R.id.tv_address);
        tvName.setText(currentDb.getFridgeName());
        tvAddress.setText(currentDb.getAddress());
        tvDeviceGuid.setText(currentDb.getDeviceGuid());

        ImageView ivImage1 = window.findViewById(R.id.iv_image_1);
        ImageView ivImage2 = window.findViewById(R.id.iv_image_2);
        TextView tvTemperValue = window.findViewById(R.id.tv_temper_value);
        TextView tvTemperUnit = window.findViewById(R.id.tv_temper_unit);
        TextView tvHumidityValue = window.findViewById(R.id.tv_humidity_value);
        TextView tvHumidityUnit = window.findViewById(R.id.tv_humidity_unit);
        TextView tvState = window.findViewById(R.id.tv_state);
        LinearLayout llProbeTemper = window.findViewById(R.id.ll_probe_temper);
        LinearLayout llProbeHumidity = window.findViewById(R.id.ll_probe_humidity);

        // Fills the temperature and humidity rows before the status text is set below.
        setProbeValue(currentDb, llProbeTemper, ivImage1, tvTemperValue, tvTemperUnit, tvState,
                llProbeHumidity, ivImage2, tvHumidityValue, tvHumidityUnit);

        // Online devices show green for normal or red for alarm; offline devices are always red,
        // with the alarm word added when the alarm flag is also set.
        if (currentDb.isOnlineFlag()) {
            if (!currentDb.isAlarmFlag()) {
                tvState.setText("正常");
                tvState.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tvState.setText("告警");
                tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            if (!currentDb.isAlarmFlag()) {
                tvState.setText("离线");
            } else {
                tvState.setText("离线 告警");
            }
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        LinearLayout llState = window.findViewById(R.id.ll_state);
        LinearLayout llStatus1 = window.findViewById(R.id.ll_status1);
        ImageView ivStatus1 = window.findViewById(R.id.iv_status1);
        TextView tvStatus1 = window.findViewById(R.id.tv_status1);
        LinearLayout llStatus2 = window.findViewById(R.id.ll_status2);
        ImageView ivStatus2 = window.findViewById(R.id.iv_status2);
        TextView tvStatus2 = window.findViewById(R.id.tv_status2);
        LinearLayout llStatus3 = window.findViewById(R.id.ll_status3);
        ImageView ivStatus3 = window.findViewById(R.id.iv_status3);
        TextView tvStatus3 = window.findViewById(R.id.tv_status3);
        // All status slots start hidden, so slots not filled by the loop stay gone.
        llState.setVisibility(View.GONE);
        llStatus1.setVisibility(View.GONE);
        llStatus2.setVisibility(View.GONE);
        llStatus3.setVisibility(View.GONE);
        List<FridgeListResponse.DataBean.ListBean.BitStateModelListBean> bitStateModelList = currentDb.getBitStateModelList();
        if (bitStateModelList != null && bitStateModelList.size() > 0) {
            int index = 0;
            // Only entries whose state is true take a slot, in list order; for states false, true,
            // true, true, true the second to fourth entries fill slots 1 to 3 and the fifth hits
            // the break.
            for (FridgeListResponse.DataBean.ListBean.BitStateModelListBean model : bitStateModelList) {
                boolean state = model.isState();
                if (state) {
                    index++;
                    // At most three active states are shown; the counter passes 3 only on a fourth
                    // active entry, which ends the loop.
                    if (index > 3) {
                        break;
                    }
                    if (index == 1) {
                        llStatus1.setVisibility(View.VISIBLE);
                        FridgeListAdapter.setStateValue(mContext, model, tvStatus1, ivStatus1);
                    } else if (index == 2) {
                        llStatus2.setVisibility(View.VISIBLE);
                        FridgeListAdapter.setStateValue(mContext, model, tvStatus2, ivStatus2);
                    } else {
                        llStatus3.setVisibility(View.VISIBLE);
                        FridgeListAdapter.setStateValue(mContext, model, tvStatus3, ivStatus3);
                    }
                }
            }
            // The section header appears only when at least one slot was filled.
            if (index > 0) {
                llState.setVisibility(View.VISIBLE);
            }
        }

        // 监听点击infoWindow
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                selectDevicePermission();
            }
        };
        // 将信息窗加入地图并展示
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(window), latLng,
                -60, listener);
        // Showing a window replaces any window already shown on the map.
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 设置探头值
     */
    private void setProbeValue(FridgeListResponse.DataBean.ListBean db,
                               LinearLayout llProbeTemper, ImageView ivImage1, TextView tvTemperValue,
                               TextView tvTemperUnit, TextView tvState, LinearLayout llProbeHumidity,
                               ImageView ivImage2, TextView tvHumidityValue, TextView tvHumidityUnit) {
        // Only the temperature row carries data; humidity is always shown as "--" and hidden
        // whenever the device has any sensors.
        List<FridgeListResponse.DataBean.ListBean.CustomSensorListBean> customSensorList = db.getCustomSensorList();
        if (customSensorList != null && customSensorList.size() > 0) {
            FridgeListResponse.DataBean.ListBean.CustomSensorListBean customSensorListBean = null;
            // Picks the first sensor whose detail code is the main sensor code; other sensors are
            // ignored.
            for (FridgeListResponse.DataBean.ListBean.CustomSensorListBean bean : customSensorList) {
                String vocationalDetailCode = bean.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode) && vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                    customSensorListBean = bean;
                    break;
                }
            }
            if (customSensorListBean != null) {
                llProbeTemper.setVisibility(View.VISIBLE);
                String value = customSensorListBean.getValue();
                // Empty values display as "--".
                value = TextUtils.isEmpty(value) ? "--" : value;
                String vocationalDetailUnit = customSensorListBean.getUnitCode();
                vocationalDetailUnit = TextUtils.isEmpty(vocationalDetailUnit) ? "" : vocationalDetailUnit;
                // A non-numeric value is shown without a unit, so "--" or a text reading never
                // gets a unit suffix.
                if (!FormatCheckUtil.isNumber(value)) {
                    vocationalDetailUnit = "";
                }
                int state = customSensorListBean.getState();
                // States 1 and 2 both draw red text with the alarm icon, state 3 draws orange text
                // with the normal icon, and any other value uses the theme's main text color.
                if (state == 1) {
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit_alarm);
                } else if (state == 2) {
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.red));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit_alarm);
                } else if (state == 3) {
                    tvTemperValue.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tvTemperUnit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit);
                } else {
                    // Dark or light mode picks the normal text color, read through the application
                    // context instead of mContext.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tvTemperValue.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        tvTemperUnit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        tvTemperValue.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        tvTemperUnit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    }
                    ivImage1.setImageResource(R.mipmap.ic_temper_unit);
                }
                tvTemperValue.setText(value);
                tvTemperUnit.setText(vocationalDetailUnit);
            } else {
                // Sensors exist but none is the main sensor, so the temperature row keeps its
                // layout visibility and shows placeholders.
                tvTemperValue.setText("--");
                tvTemperUnit.setText("");
            }
            tvHumidityValue.setText("--");
            tvHumidityUnit.setText("");
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            llProbeHumidity.setVisibility(View.INVISIBLE);
        } else {
            tvTemperValue.setText("--");
            tvTemperUnit.setText("");
            tvHumidityValue.setText("--");
            tvHumidityUnit.setText("");
            // With no sensor list the temperature row is hidden while keeping its space; the
            // humidity row's visibility is left as the layout defines it.
            llProbeTemper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 查询用户下的设备列表
     */
    public void onQuery() {
        // paramsMap is shared with selectDevicePermission, so it is cleared to drop that request's
        // deviceId.
        paramsMap.clear();
        // A page size of 9999 starting at page 1 fetches the whole list in one request; devices
        // beyond that count are not loaded.
        paramsMap.put("pageSize", "9999");
        paramsMap.put("start", "1");
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                // Each addLoad is paired with removeLoad in the failure, success and error
                // callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();
                // Stops the refresh button's animation, whichever path ends the request.
                btnLocation.clearAnimation();
            }


            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                btnLocation.clearAnimation();
                // Parsed first as the base type only to read the code and message; the full list
                // type is parsed only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    FridgeListResponse listResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                    FridgeListResponse.DataBean data = listResponse.getData();
                    // A response without a list starts location tracking, so the map moves to the
                    // user instead of to devices.
                    if (data == null || data.getList() == null) {
                        initLocation();
                    } else {
                        List<FridgeListResponse.DataBean.ListBean> list = data.getList();
                        // An empty list leaves the previous devices and markers on the map
                        // unchanged.
                        if (list != null && list.size() > 0) {
                            deviceList.clear();
                            deviceList.addAll(list);
                            // Items and cluster contents are cleared before setBoundCenter adds
                            // new ones, so markers from the last query are not kept.
                            items.clear();
                            mClusterManager.clearItems();
                            //设置地图中心位置
                            setBoundCenter();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called! ");
                removeLoad();
                btnLocation.clearAnimation();
                // A 401 status sends the user to log in again; other error codes only remove the
                // loading state.
                if (response.code() == 401) {//401重新登录
                    relogin();
                }
            }

        });
    }

    /**
     * 查询设备权限，有权限时进入设备详情
     */
    private void selectDevicePermission() {
        // An id of zero or less means there is nothing to open, so no request is sent.
        if (currentDb.getId() <= 0) {
            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears the list query's keys from the shared map before adding deviceId.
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
                    // Entry is allowed only when the permission data is non-null; that data is
                    // forwarded unchanged to the detail screen.
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        Map<String, Object> args = new HashMap<>();
                        args.put("fridgeId", currentDb.getFridgeId());
                        args.put("deviceId", currentDb.getId());
                        args.put("typeId", currentDb.getTypeId());
                        args.put("deviceName", currentDb.getFridgeName());
                        args.put("deviceGuid", currentDb.getDeviceGuid());
                        args.put("deviceTypeName", currentDb.getDeviceTypeName());
                        args.put("gmtRealTimeData", currentDb.getGmtRealTimeData());
                        args.put("permission", devicePermissionResponse.getData());
                        // Fixed values for the detail screen: select index 0 and recharge off,
                        // together with the scene type this fragment was created with.
                        args.put("select", 0);
                        args.put("recharge", false);// 不触发充值
                        args.put("typeScenes", typeScenes);
                        IntentUtil.startActivity(mContext, FridgeDetailActivity.class, args);
                    } else {
                        // A null permission object counts as no access.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();
                // Same 401 handling as the list query: the user is asked to log in again.
                if (response.code() == 401) {//401重新登录
                    relogin();
                }
            }

        });
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Written to the shared static field on every fix, replacing the previous one.
            latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            // 此处设置开发者获取到的方向信息，顺时针0-360
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())// 设置定位数据的精度信息，单位：米
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .satellitesNum(location.getSatelliteNumber())
                    .speed(location.getSpeed()).build();// 构建地理坐标点
            // Location data is updated on every fix, about every 500 ms while the client runs.
            mBaiduMap.setMyLocationData(locData);//设置定位数据
            // Only the first fix moves the camera, so the user can pan freely afterwards.
            if (isFirstLoc) {
                isFirstLoc = false;
                // Centers on the fix at zoom level 7 with an animated transition.
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder().target(latLng).zoom(7)).build());
                mBaiduMap.animateMapStatus(msu);//设置地图新状态
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's resume and pause so its rendering runs only while
        // the fragment is visible.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Other screens set these flags after a device is added or a payment finishes; this check
        // runs on every start.
        boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
        if (addDevice || payResult) {//添加设备或支付，回调刷新
            // Both flags are reset before querying, so one add or payment triggers a single
            // refresh.
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            onQuery();
        }
    }

    /**
     * Teardown order: location updates are stopped before the map view they write to is destroyed.
     */
    @Override
    public void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 退出时销毁定位
        if (mLocClient != null) {
            // Unregisters from the session helper before stopping, mirroring how initLocation
            // started the client.
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        mMapView.onDestroy();
        // Nulled after destruction, so any later map call on this fragment fails instead of
        // reaching a destroyed view.
        mMapView = null;
        super.onDestroy();
        // 释放bitmap资源
        bitmapDescriptor.recycle();
    }

}
