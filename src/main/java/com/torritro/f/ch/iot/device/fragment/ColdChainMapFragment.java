/*
 * Shows a scene's devices as clustered markers on a Baidu map and opens a device's details from a
 * tapped marker. onQuery loads device positions, optionally limited by a picked start and end
 * date, and setBoundCenter turns them into cluster items, sampling down to at most 3000 and
 * fitting the camera around them. A marker tap chains three requests: device detail, then reverse
 * geocoding of the marker's coordinates, then an info window built from both. Tapping that window
 * checks the device permission and opens a detail screen chosen by the scene type. The marker tap
 * stores its data in currentDb, and each later step reads it from there.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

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
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.baidu.MyItem;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.model.BaiduReverseGeocoding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.network.newModel.DeviceMapResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.BaiduLocationSession;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BluetoothSupportChecker;
import pub.devrel.easypermissions.EasyPermissions;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class ColdChainMapFragment extends BaseFragment {

    protected final String LOG_TAG = getClass().getSimpleName();

    private View view;

    private MapView mMapView;

    private BaiduMap mBaiduMap;

    /**
     * Receives fixes only after initLocation has registered it on a started LocationClient.
     */
    public MyLocationListenner myListener = new MyLocationListenner();

    /**
     * Replaced each time initLocation runs; the old client is unregistered and stopped first, and
     * onDestroy does the same for the last one.
     */
    LocationClient mLocClient;

    /**
     * Last received location, written by the listener; being static, it is shared by every
     * instance of this fragment.
     */
    public static LatLng latLng;

    /**
     * Lets only the first fix move the camera; later fixes only update the location data.
     */
    boolean isFirstLoc = true;

    /**
     * The items most recently handed to mClusterManager; rebuilt in full by setBoundCenter.
     */
    private List<MyItem> items = new ArrayList<>();

    private LinearLayout llTimeFilter;

    private TextView tvTimeStart;

    private TextView tvTimeEnd;

    private TextView tvTimeReset;

    /**
     * Date bounds in "yyyy-MM-dd" form, or null when not picked; onQuery sends only the ones that
     * are non-empty.
     */
    private String startTime;

    private String endTime;

    /**
     * Set on each marker tap and read by queryDeviceDetailInfo, getAddressByLocationBaidu and
     * showInfoWindow, so it always holds the marker tapped last.
     */
    private DeviceMapResponse.DataBean currentDb;

    private InfoWindow mInfoWindow;

    private ImageButton btnLocation;

    private Animation animation;

    /**
     * Read from the arguments in onCreate; sent with every map query and used to choose the detail
     * activity.
     */
    private int typeScenes;

    private ClusterManager<MyItem> mClusterManager;

    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

    /**
     * Converts a point from the COMMON coordinate type to Baidu map coordinates and returns the
     * converted point.
     */
    public static LatLng fromGPStoBD(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(latLng);
        return converter.convert();

    }

    /**
     * 集群最大存储数
     */
    private static final int MAX_CLUSTER_ITEMS = 3000;

    /**
     * Holds the last non-empty device list from the server; an empty or null result leaves it
     * unchanged.
     */
    private List<DeviceMapResponse.DataBean> deviceList = new ArrayList<>();


    /**
     * onCreate reads its arguments without a null check, so the fragment has to be built through
     * this method, which stores viewType under "typeScenes".
     */
    public static ColdChainMapFragment getInstance(int viewType) {
        ColdChainMapFragment fragment = new ColdChainMapFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", viewType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeScenes = getArguments().getInt("typeScenes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated, wired and queried only once. Later calls return the same view, so
        // the map and its clusters survive. initView has to run before initMap because initMap
        // uses mMapView.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_storage_map, container, false);
            initView(view);
            initMap();
            onQuery();
        }
        return view;
    }

    private void initMap() {
        mMapView.showZoomControls(true);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        // The cluster manager is registered as both the map-status listener and the marker-click
        // listener. This lets it re-cluster on every pan or zoom and receive marker taps.
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        // 设置地图监听，当地图状态发生改变时，进行点聚合运算
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                return false;
            }
        });
        // 设置maker点击时的响应
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                // The previous window is hidden and currentDb is set before the query, because
                // queryDeviceDetailInfo reads the device id from currentDb.
                mBaiduMap.hideInfoWindow();
                currentDb = (DeviceMapResponse.DataBean) item.getmData();

                queryDeviceDetailInfo(item.getPosition());

                return false;
            }
        });
    }

    private void initTimeFilter() {
        // Layouts without the filter container skip this step, and the date views then get no
        // listeners.
        if (null == llTimeFilter) {
            return;
        }
        llTimeFilter.setVisibility(View.VISIBLE);
        tvTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(true);
            }
        });
        tvTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(false);
            }
        });
        tvTimeReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both bounds and their labels, then reloads, so the query carries no
                // date parameters.
                startTime = null;
                endTime = null;
                tvTimeStart.setText("开始时间");
                tvTimeEnd.setText("结束时间");
                onQuery();
            }
        });
    }

    private void openDatePicker(boolean isStart) {

        // The dialog always opens on today's date, not on a previously picked one.
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH);
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1. A picked month value of 2 and
                // day 5 are written as "-03-05" after the year.
                String selectedDate = String.format("%d-%02d-%02d", year, month + 1, day);
                if (isStart) {
                    startTime = selectedDate;
                    tvTimeStart.setText(selectedDate);
                } else {
                    endTime = selectedDate;
                    tvTimeEnd.setText(selectedDate);
                }
                // Each pick reloads at once; a bound that is still null is simply left out of the
                // query.
                onQuery();


            }
        }, nowYear, nowMonth, nowDay);
        datePickerDialog.show();

    }

    private void initView(View mainView) {
        mMapView = mainView.findViewById(R.id.bmapView);
        btnLocation = mainView.findViewById(R.id.loc_btn_request);
        // Spun on the location button while a query runs; each of onQuery's onFailure, onSuccess
        // and onError callbacks clears it.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
        llTimeFilter = mainView.findViewById(R.id.ll_time_filter);
        tvTimeStart = mainView.findViewById(R.id.tv_time_start);
        tvTimeEnd = mainView.findViewById(R.id.tv_time_end);
        tvTimeReset = mainView.findViewById(R.id.tv_time_reset);
        initTimeFilter();

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLocation.startAnimation(animation);
                // The location button reloads the device positions with the current date bounds.
                onQuery();
            }
        });

    }

    public void onQuery() {
        // paramsMap is also filled by selectDevicePermission, so clearing it first keeps
        // "deviceId" and stale dates out of this query.
        paramsMap.clear();
        paramsMap.put("mapType", "2");
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        if (!TextUtils.isEmpty(startTime)) {
            paramsMap.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            paramsMap.put("endTime", endTime);
        }
        APIAction.queryDeviceMapInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                btnLocation.clearAnimation();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code is reported by toast, and the map keeps its current markers.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceMapResponse tmpDeviceMapResponse = JsonUtils.fromJson(result, DeviceMapResponse.class);
                    if (tmpDeviceMapResponse.getData() != null) {
                        List<DeviceMapResponse.DataBean> list = tmpDeviceMapResponse.getData();
                        // Only a non-empty list replaces deviceList. Clearing the old clusters
                        // before setBoundCenter adds the new ones keeps points from doubling.
                        if (list != null && list.size() > 0) {
                            deviceList.clear();
                            deviceList.addAll(list);
                            items.clear();
                            mClusterManager.clearItems();
                            setBoundCenter();
                        }
                    } else {
                        // A null data field starts location tracking instead of plotting devices.
                        initLocation();
                    }

                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called! ");
                removeLoad();
                btnLocation.clearAnimation();
                // A 401 status triggers relogin; other errors only stop the loading state.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * On each fix, feeds accuracy, direction, position, satellite count and speed to the map's
     * location layer. On the first fix only, it animates the camera to that point at zoom 7.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            latLng = new LatLng(location.getLatitude(), location
                    .getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .satellitesNum(location.getSatelliteNumber()).speed(location.getSpeed()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(latLng.latitude,
                        latLng.longitude);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder()
                                .target(ll).zoom(7.0f).build());
                mBaiduMap.animateMapStatus(u);
            }

        }

    }

    //重新设置缩放比重和定位，使所有点在可以看见的区域
    private void setBoundCenter() {
        // Every plotted point goes into this builder, so the bounds cover all of them, including
        // points later dropped by sampling.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<MyItem> newItems = new ArrayList<>();

        double lat = 0.0;
        double lon = 0.0;
        // Walks the list from its end, so newItems holds the devices in reverse server order.
        for (int i = deviceList.size() - 1; i >= 0; i--) {
            DeviceMapResponse.DataBean db = deviceList.get(i);
            try {
                lat = db.getLatitude();
                lon = db.getLongitude();
                // A latitude or longitude of exactly zero counts as no position; the device is
                // left out of both the bounds and the clusters.
                if (lat == 0 || lon == 0) {
                    continue;
                }
                LatLng point = new LatLng(lat, lon);
                builder.include(point);
                MyItem myItem = new MyItem(point, db);

                newItems.add(myItem);
            } catch (Exception e) {
                // An entry whose read throws is logged and skipped, and the remaining devices are
                // still plotted.
                e.printStackTrace();
                AppLogger.e(LOG_TAG, e.getMessage());

            }
        }
        //数据量超过集群上限时均匀抽样
        if (newItems.size() > MAX_CLUSTER_ITEMS) {
            List<MyItem> tmpItems = new ArrayList<>();
            // Picks evenly spaced indices. With 7500 items the step is 2.5, giving indices 0, 2,
            // 5, 7, 10 and so on. The largest is (int)(2999 × 2.5) = 7497, and because i × step
            // stays below size, every index is in range.
            double step = newItems.size() / (double) MAX_CLUSTER_ITEMS;
            for (int i = 0; i < MAX_CLUSTER_ITEMS; i++) {
                tmpItems.add(newItems.get((int) (i * step)));

            }
            newItems = tmpItems;
        }
        items.clear();
        items.addAll(newItems);
        // The cluster manager receives the same items list this fragment keeps, after it has been
        // cleared and refilled.
        mClusterManager.addItems(items);
        //地图中心定位到北京.
        if (items.size() < 1) {
            // With no plotted item the bounds would be empty, so a single fixed point is included
            // to give the camera a target.
            builder.include(new LatLng(39.904989, 116.405285));
        }
        LatLngBounds bounds = builder.build();

        //按地图宽高计算能显示全部点的地图状态
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds, mMapView.getWidth(), mMapView.getHeight());
        // Fits the camera to the bounds using the map view's current width and height.
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void queryDeviceDetailInfo(LatLng point) {

        // Only the device id comes from currentDb; point is the tapped item's position and is
        // carried through to the info window.
        APIAction.queryDeviceDetailInfo(mContext, mOkHttpHelper, String.valueOf(currentDb.getId()), new BaseCallback<String>() {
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    DeviceDetailResponse tmpDeviceDetailResponse = JsonUtils.fromJson(result, DeviceDetailResponse.class);
                    DeviceDetailResponse.DataBeanX dataBeanX = tmpDeviceDetailResponse.getData();
                    // The window is not shown here; it waits for the address lookup. A failed or
                    // rejected detail request therefore shows no window.
                    getAddressByLocationBaidu(dataBeanX, point);

                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });

    }

    private void getAddressByLocationBaidu(DeviceDetailResponse.DataBeanX dataBeanX, LatLng latLng) {
        // The lookup string is "latitude,longitude" of currentDb, the same coordinates as the
        // tapped marker.
        String paramValue = currentDb.getLatitude() + "," + currentDb.getLongitude();
        APIAction.getAddressByLocationBaidu(paramValue, mOkHttpHelper, new BaseCallback<String>() {

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                // Once details have loaded, every outcome of the lookup, whether error, failure or
                // success, ends with a window; the address falls back to "--".
                showInfoWindow(latLng, dataBeanX, "--");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                showInfoWindow(latLng, dataBeanX, "--");

            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                BaiduReverseGeocoding baiduReverseGeocoding = JsonUtils.fromJson(result, BaiduReverseGeocoding.class);
                String address = "--";
                // Only status 0 takes the formatted address; any other status keeps "--".
                if (baiduReverseGeocoding.getStatus() == 0) {
                    address = baiduReverseGeocoding.getResult().getFormatted_address();
                }
                showInfoWindow(latLng, dataBeanX, address);
            }
        });

    }


    private void showInfoWindow(LatLng point, DeviceDetailResponse.DataBeanX dataBeanX, String address) {

        // Logs the point as longitude first, then latitude.
        AppLogger.e(LOG_TAG, point.longitude + "," + point.latitude);


        // 创建InfoWindow展示的view
        View infoWindowView =
                getLayoutInflater().inflate(R.layout.layout_map_cold_chain_info, null);

        AppCompatTextView tvName = infoWindowView.findViewById(R.id.tv_name);
        AppCompatTextView tvGuid = infoWindowView.findViewById(R.id.tv_device_guid);
        AppCompatTextView tvAddress = infoWindowView.findViewById(R.id.tv_address);
        tvName.setText(currentDb.getDeviceName());
        tvAddress.setText(address);

        tvGuid.setText(GuidUtil.getGuidToShow(dataBeanX.getDeviceGuid()));
        TextView tvState = infoWindowView.findViewById(R.id.tv_state);
        // Starts from offline or online, and appends the alarm text after a space. An online,
        // alarming device shows on_line + " " + device_alarm.
        String stateText = getString(R.string.off_line);
        if (dataBeanX.isOnlineFlag()) {
            stateText = getString(R.string.on_line);
        }
        if (dataBeanX.isAlarmFlag()) {
            stateText = stateText + " " + getString(R.string.device_alarm);
        }

        tvState.setText(stateText);

        RecyclerView recyclerView = infoWindowView.findViewById(R.id.recyclerView);
        List<DeviceDetailResponse.DataBeanX.DataBean> list = new ArrayList<>();
        // A null probe list leaves the list empty.
        if (dataBeanX.getData() != null) {
            list.addAll(dataBeanX.getData());
        }
        CommonRecycleAdapter adapter = new CommonRecycleAdapter<DeviceDetailResponse.DataBeanX.DataBean>(mContext, R.layout.item_map_probe, list) {
            @Override
            public void convert(ViewHolderRecycle holder, DeviceDetailResponse.DataBeanX.DataBean item) {
                holder.setText(R.id.tv_probe_name, item.getProbeName());
                // Only the first detail entry of each probe is shown. A probe with no entry shows
                // "--".
                boolean hasDetail = !item.getDataDetailList().isEmpty();
                // Each probe shows the value and unit of its first detail entry; a missing or
                // empty value becomes "--" and a missing unit becomes "".
                String probeValue = hasDetail ? item.getDataDetailList().get(0).getValue() : null;
                if (TextUtils.isEmpty(probeValue)) {
                    probeValue = "--";
                }
                String probeValueUnit = hasDetail ? item.getDataDetailList().get(0).getUnitCode() : null;
                if (TextUtils.isEmpty(probeValueUnit)) {
                    probeValueUnit = "";
                }
                //针对文字类型的，不加单位
                if (FormatCheckUtil.isNumber(probeValue)) {
                    // The unit is appended with no space only when FormatCheckUtil.isNumber
                    // accepts the value; "--" and text values stay bare.
                    probeValue = probeValue + probeValueUnit;
                }

                holder.setText(R.id.tv_probe_value, probeValue);


            }
        };
        // Adds a divider drawn with the transparent drawable, built with the value 50.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 50));
        recyclerView.setAdapter(adapter);

        // Define an on-click listener for the InfoWindow
        InfoWindow.OnInfoWindowClickListener infoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {

            @Override
            public void onInfoWindowClick() {
                selectDevicePermission(dataBeanX);
            }
        };

        // BitmapDescriptorFactory.fromView turns the view into an image, shown with a -60 vertical
        // offset. A tap anywhere on the window reaches the single click listener, which goes to
        // selectDevicePermission.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView), point, -60, infoWindowClickListener);

        mBaiduMap.showInfoWindow(mInfoWindow);

    }

    private void selectDevicePermission(DeviceDetailResponse.DataBeanX dataBeanX) {
        paramsMap.clear();
        // Cleared first so the map query's parameters are not sent with the permission request.
        paramsMap.put("deviceId", String.valueOf(dataBeanX.getId()));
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
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    DevicePermissionResponse tmpDevicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    List<DevicePermissionResponse.DataBean> permission = tmpDevicePermissionResponse.getData();
                    // A non-null permission list, even an empty one, opens the detail screen; null
                    // shows the permission-denied toast.
                    if (permission != null) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("deviceId", dataBeanX.getId());
                        map.put("typeId", dataBeanX.getTypeId());
                        map.put("deviceName", dataBeanX.getDeviceName());
                        map.put("deviceGuid", dataBeanX.getDeviceGuid());
                        map.put("deviceTypeName", dataBeanX.getDeviceTypeName());
                        map.put("gmtRealTimeData", dataBeanX.getGmtRealTimeData());
                        map.put("nodeType", dataBeanX.getNodeType());
                        map.put("permission", permission);
                        map.put("select", 0);
                        // typeScenes 99 opens PlcDetailActivity, and every other value opens
                        // DeviceDetailActivity, with the same parameter map.
                        if(typeScenes==99){
                            IntentUtil.startActivity(mContext, PlcDetailActivity.class, map, true, 2);

                        }else{
                            IntentUtil.startActivity(mContext, DeviceDetailActivity.class, map, true, 2);

                        }

                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                // As in the other callbacks, the loading indicator is removed here.
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * Teardown order: location layer off, location client unregistered and stopped, map view
     * destroyed and released, then the superclass, then the marker bitmap recycled.
     */
    @Override
    public void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 取消定位监听
        if (mLocClient != null) {
            // The client is unregistered from the session before it is stopped, in the same order
            // initLocation uses.
            BaiduLocationSession.unregister(mLocClient);
            mLocClient.stop();
        }
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        // 回收 bitmap 资源
        markerIcon.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads when either flag is set, and clears both flags before querying so the next
        // onStart does not reload again.
        boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
        if (addDevice || payResult) {
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            onQuery();
        }
    }


    /**
     * 定位
     */
    private void initLocation() {
        // Tracking starts only when fine-location permission is granted and
        // BluetoothSupportChecker.isBleSupported returns true; otherwise nothing happens.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean ishas = EasyPermissions.hasPermissions(getActivity(), perms);
        if (ishas && BluetoothSupportChecker.isBleSupported(mContext)) {
            // Privacy consent is set before the LocationClient is created.
            LocationClient.setAgreePrivacy(true);
            try {
                if (mLocClient != null) {
                    BaiduLocationSession.unregister(mLocClient);
                    mLocClient.stop();
                }
                mLocClient = new LocationClient(getActivity());
                // 注册监听函数
                mLocClient.registerLocationListener(myListener);

                LocationClientOption option = new LocationClientOption();
                // 打开GPS
                option.setOpenGps(true);
                // 设置坐标类型
                option.setCoorType("bd09ll");
                // Requests a fix every 500 milliseconds.
                option.setScanSpan(500);
                // 设置locationClientOption
                mLocClient.setLocOption(option);
                BaiduLocationSession.start(mLocClient);
            } catch (Exception e) {
                // Any exception while creating or starting the client is printed and swallowed, so
                // tracking just does not start.
                e.printStackTrace();

            }
        }
    }
}
