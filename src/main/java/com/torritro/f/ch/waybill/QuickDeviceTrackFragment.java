/*
 * Shows a tracking device's current position and its history track on a Baidu map. Once the view
 * is built, queryDeviceDetailInfo looks the device up by guid and asks for a reverse geocode of
 * its coordinates. The answer arrives in onGetReverseGeoCodeResult, which places one marker that
 * carries the address. A track query starts from the search button or from one of three preset
 * range buttons. It passes through getTrack for the permission and range checks, then
 * loadFlowHtml, which clears the map and requests points; one point is drawn at once, while
 * several go through PrepareDataThread and then updateData. The counter trackQuery goes up with
 * each query so a stale background result can be dropped.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.DeviceTrackResponse;
import com.torritro.f.ch.network.newModel.QuickSearchListResponse;
import com.torritro.f.ch.network.newModel.WayBillTrackResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class QuickDeviceTrackFragment extends BaseFragment implements OnGetGeoCoderResultListener {

    private View view;
    private MapView mapView;
    private BitmapDescriptor bitmap;
    private BaiduMap mBaiduMap;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private Button btn_today, btn_12_hour, btn_half_hour;

    /**
     * Day-only pattern used to build the preset ranges, e.g. today's day followed by " 00:00" and
     * " 23:59".
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Format of the text in the start and end fields. getTrack adds seconds to it before parsing
     * with "yyyy-MM-dd HH:mm:ss".
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private long deviceId;
    private String guid;
    /**
     * Full query bounds with seconds added, set by getTrack and read by loadFlowHtml, so getTrack
     * has to run before loadFlowHtml on every query path.
     */
    String jsStartTime, jsendTime;
    /**
     * These three lists are filled on the UI thread, from what PrepareDataThread built, and read
     * by the UI-thread runnable in updateData. loadFlowHtml clears them before each new query.
     */
    private List<LatLng> latLngPolygon = new ArrayList<>();
    private List<Marker> MarkerList = new ArrayList<>();
    private List<WayBillTrackResponse.DataBean> dataList = new ArrayList<>();
    /**
     * Query generation counter. loadFlowHtml increments it, and PrepareDataThread records it at
     * construction; a thread whose recorded value no longer matches leaves the map alone.
     */
    private int trackQuery = 0;
    /**
     * Camera target shared between the drawing paths. It holds the device position, the single
     * track point, or the last point of a longer track.
     */
    private LatLng cenpt = null;
    private InfoWindow mInfoWindow;
    /**
     * Set in onCreate from the permission list. While false, getTrack shows a toast and sends no
     * request.
     */
    private boolean trackPermission = false;
    private List<DevicePermissionResponse.DataBean> permissionList;
    private GeoCoder mSearch = null; // 搜索模块

    /**
     * First quick-search hit for the guid. It is null until queryDeviceDetailInfo succeeds, and
     * initCurrentPositionNew and onGetReverseGeoCodeResult read its coordinates.
     */
    private QuickSearchListResponse.DataBeanX.ListBean device;

    /**
     * The static accessors below read and write private fields on behalf of the callbacks and the
     * inner thread. The list getters return raw types, so callers cast the elements they take out.
     */
    public static List getMarkerList(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.MarkerList;
    }

    public static BitmapDescriptor getBitmap(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.bitmap;
    }

    private String getAddress(double latitude, double longitude) {
        String address = "";
        List<Address> addressList = new ArrayList<>();
        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            addressList = geocoder.
                    getFromLocation(latitude, longitude, 1);
            if (addressList.size() > 0) {
                try {
                    address = addressList.get(0).getAddressLine(0) + addressList.get(0).getAddressLine(1);
                } catch (Exception e) {
                    address = addressList.get(0).getAddressLine(0);
                }
            }
            address = address.replace("null", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Packs the arguments that onCreate unpacks. The permission list is cast to Serializable, so
     * it must be a serializable implementation such as an ArrayList, or this cast throws.
     */
    public static QuickDeviceTrackFragment getInstance(String deviceGuid, long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        QuickDeviceTrackFragment cf = new QuickDeviceTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        cf.setArguments(bundle);
        return cf;
    }

    public static Button getBtn12Hour(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.btn_12_hour;
    }

    public static Button getBtnHalfHour(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.btn_half_hour;
    }

    /**
     * Sends an asynchronous reverse geocode for the device's coordinates, with radius 0 and page
     * 0. The result comes back to onGetReverseGeoCodeResult through the listener registered in
     * onCreate. If either coordinate is null, no request is sent and no marker appears.
     */
    private void initCurrentPositionNew() {
        if (device.getGaodeLatitude() != null && device.getGaodeLongitude()!= null) {
            LatLng ll = new LatLng(Double.parseDouble(device.getGaodeLatitude()), Double.parseDouble(device.getGaodeLongitude()));
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(ll).radius(0).pageNum(0);
            mSearch.reverseGeoCode(reverseGeoCodeOption);

        }
    }

    public static Button getBtnToday(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.btn_today;
    }

    public static LatLng getCenterPoint(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.cenpt;
    }

    public static List getDataList(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.dataList;
    }

    public static List getLatLngPolygon(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.latLngPolygon;
    }

    public static BaiduMap getBaiduMap(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.mBaiduMap;
    }

    public static AppCompatTextView getEndDateTime(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.mEndDateTime;
    }

    public static InfoWindow getInfoWindow(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.mInfoWindow;
    }

    public static AppCompatTextView getStartDateTime(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        return quickDeviceTrackFragment.mStartDateTime;
    }

    /**
     * Looks up the device by guid with the first page of ten results. The loading indicator starts
     * in onRequestBefore and stops on each outcome. An HTTP 401 on error triggers relogin. A
     * server code other than 0 shows the server's message.
     */
    private void queryDeviceDetailInfo() {
        paramsObjectMap.clear();
        paramsObjectMap.put("start",  1);
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("guidOrWaybill",  guid);

        APIAction.quickSearch(mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    QuickSearchListResponse channelInfo = JsonUtils.fromJson(result, QuickSearchListResponse.class);
                    // Only the first hit is used. An empty or null list leaves device unset, and
                    // the map stays without a current-position marker.
                    if (channelInfo.getData().getList() != null && channelInfo.getData().getList().size() > 0) {
                        device = channelInfo.getData().getList().get(0);
                        initCurrentPosition(QuickDeviceTrackFragment.this);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

        });
    }

    public static void setCenterPoint(QuickDeviceTrackFragment quickDeviceTrackFragment, LatLng latLng) {
        quickDeviceTrackFragment.cenpt = latLng;

    }


    public static void setDevice(QuickDeviceTrackFragment quickDeviceTrackFragment, QuickSearchListResponse.DataBeanX.ListBean device) {
        quickDeviceTrackFragment.device = device;
    }


    public static void setInfoWindow(QuickDeviceTrackFragment quickDeviceTrackFragment, InfoWindow infoWindow) {
        quickDeviceTrackFragment.mInfoWindow = infoWindow;
    }

    public static void initCurrentPosition(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        quickDeviceTrackFragment.initCurrentPositionNew();

    }

    /**
     * Runs the final drawing on the UI thread and also ends the loading indicator started by
     * loadFlowHtml. It is reached only from PrepareDataThread, after latLngPolygon and cenpt have
     * been filled.
     */
    private void updateData() {
        // Nothing is drawn if the fragment has already been detached from its activity.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeLoad();
                //处理轨迹点
                PolylineOptions polylineOption = new PolylineOptions()
                        .width(3)
                        .color(0xAAFF0000)
                        .points(getLatLngPolygon(QuickDeviceTrackFragment.this));
                polylineOption.clickable(false);
                getBaiduMap(QuickDeviceTrackFragment.this).addOverlay(polylineOption);
                // Centres on cenpt, which PrepareDataThread set to the last point of the response,
                // at zoom 16.
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(getCenterPoint(QuickDeviceTrackFragment.this)).zoom(16).build());
                getBaiduMap(QuickDeviceTrackFragment.this).setMapStatus(msu);
            }
        });
    }

    public static void runUpdateData(QuickDeviceTrackFragment quickDeviceTrackFragment) {
        quickDeviceTrackFragment.updateData();
    }


    //比较结束时间是否晚于开始时间
    public boolean compareDate(String startTime, String endTime, String pattern) {
        boolean bl = false;
        DateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            if (end.getTime() - start.getTime() > 0) {
                bl = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return bl;
    }

    /**
     * Validates the two fields before loadFlowHtml runs. If either field is empty, the method
     * returns without a message.
     */
    public void getTrack() {
        if (!trackPermission) {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
            return;
        }
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            try {
                // 31*24*60*60 is 2,678,400, the number of seconds in 31 days. It is compared with
                // the difference of the two values that DateUtils.stringToLong returns; a
                // ParseException from that call lands in the catch below.
                if (DateUtils.stringToLong(endTime, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startTime, DEFAULT_SHOWN_PATTERN) > 31 * 24 * 60 * 60) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Widens the range to whole minutes: start at second 00, end at second 59. A 12:00
                // to 12:30 pick covers 12:00:00 through 12:30:59.
                jsStartTime = startTime + ":00";
                jsendTime = endTime + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    loadFlowHtml();
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Starts a new query: it bumps trackQuery, empties the shared lists, and clears every overlay,
     * including the current-position marker. It then sends the range as Unix seconds. The loading
     * indicator is started here, not in onRequestBefore. Each branch that does not reach
     * PrepareDataThread ends the indicator itself.
     */
    public void loadFlowHtml() {
        addLoad();
        trackQuery++;
        dataList.clear();
        MarkerList.clear();
        mBaiduMap.clear();
        mapView.invalidate();
        latLngPolygon.clear();
        paramsMap.clear();
        paramsMap.put("deviceId",  String.valueOf(deviceId));

        // The value "2" is sent as given; the server interprets it.
        paramsMap.put("coordinateSystem",  "2");
        DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Date.getTime is in milliseconds, and dividing by 1000 gives whole seconds. If
            // parsing fails, the timestamp keys are simply missing from the request.
            paramsMap.put("startTimeStamp",  String.valueOf(timeFormat.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTimeStamp",  String.valueOf(timeFormat.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.quickWayBillDeviceTrack(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, final String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    WayBillTrackResponse trackResponse = JsonUtils.fromJson(result, WayBillTrackResponse.class);
                    if (trackResponse.getData() == null || trackResponse.getData().size() < 1) {
                        removeLoad();
                        Toast.makeText(mContext, "暂无轨迹!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        List<WayBillTrackResponse.DataBean> dataBeans = trackResponse.getData();
                        getDataList(QuickDeviceTrackFragment.this).clear();
                        getDataList(QuickDeviceTrackFragment.this).addAll(dataBeans);
                        // Two or more points need marker icons and a polyline, so they are built
                        // off the UI thread. A single point gets one default marker here and no
                        // line.
                        if (getDataList(QuickDeviceTrackFragment.this).size() > 1) {
                            new PrepareDataThread().start();

                        } else {
                            removeLoad();
                            // The getter returns a raw List, so the element is cast back. The
                            // marker's Bundle stores it under "data" so the click listener can
                            // show its address and time.
                            WayBillTrackResponse.DataBean point = (WayBillTrackResponse.DataBean) getDataList(QuickDeviceTrackFragment.this).get(0);
                            LatLng currentPoint = new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude()));
                            setCenterPoint(QuickDeviceTrackFragment.this, currentPoint);

                            MarkerOptions options = new MarkerOptions().position(getCenterPoint(QuickDeviceTrackFragment.this)).icon(getBitmap(QuickDeviceTrackFragment.this)).zIndex(9).draggable(true);
                            Marker mMarker = (Marker) getBaiduMap(QuickDeviceTrackFragment.this).addOverlay(options);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", point);
                            mMarker.setExtraInfo(bundle);
                            mMarker.setClickable(true);
                            getMarkerList(QuickDeviceTrackFragment.this).add(mMarker);
                            MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(getCenterPoint(QuickDeviceTrackFragment.this)).zoom(16).build());
                            getBaiduMap(QuickDeviceTrackFragment.this).setMapStatus(msu);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        removeLoad();
                    }
                } else {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

        });
    }

    /**
     * Builds one marker per track point, then hands off to updateData for the polyline and camera.
     * The first element in the response gets the end_zh icon and the last gets the start_zh icon.
     * Every marker stores its DataBean under "data" for the marker click listener. The thread only
     * builds the options from its own copy of the points; the map and the lists are changed on the
     * UI thread, and not at all once a newer query has started.
     */
    public class PrepareDataThread extends Thread {
        /**
         * Field initializers run when the thread object is constructed in onSuccess, before start.
         * The copy and the query number therefore belong to this response, even if dataList is
         * cleared later.
         */
        private final List<WayBillTrackResponse.DataBean> points = new ArrayList<WayBillTrackResponse.DataBean>(getDataList(QuickDeviceTrackFragment.this));
        private final int query = trackQuery;

        @Override
        public void run() {
            final List<MarkerOptions> optionList = new ArrayList<MarkerOptions>();
            final List<LatLng> pointList = new ArrayList<LatLng>();
            LatLng endPoint = null;
            // The last valid index. The caller starts this thread only for two or more points, so
            // index 0 and totalCount never point to the same element.
            int totalCount = points.size() - 1;
            int index = 0;
            for (WayBillTrackResponse.DataBean mapData : points) {
                LatLng currentPoint = new LatLng(Double.parseDouble(mapData.getLatitude()), Double.parseDouble(mapData.getLongitude()));
                // With three points: index 0 gets end_zh, index 1 the shared default icon, and
                // index 2 start_zh. Point 2 also becomes endPoint, the camera target.
                if (index == 0) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.end_zh);
                    optionList.add(new MarkerOptions().position(currentPoint).icon(bitmap));
                } else if (index == totalCount) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.start_zh);
                    optionList.add(new MarkerOptions().position(currentPoint).icon(bitmap));
                    endPoint = currentPoint;
                } else {
                    optionList.add(new MarkerOptions().position(currentPoint).icon(getBitmap(QuickDeviceTrackFragment.this)));
                }
                index++;
                pointList.add(currentPoint);

            }
            final LatLng centre = endPoint;
            // If the fragment has been detached by now, the built options are discarded and the
            // map is not touched.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A newer loadFlowHtml has already cleared the map, so these markers belong to
                    // an old query and are dropped.
                    if (query != trackQuery) {
                        return;
                    }
                    getMarkerList(QuickDeviceTrackFragment.this).clear();
                    // optionList and points share indexes, so marker i stores points.get(i) as its
                    // "data".
                    for (int i = 0; i < optionList.size(); i++) {
                        Marker mMarker = (Marker) getBaiduMap(QuickDeviceTrackFragment.this).addOverlay(optionList.get(i));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", points.get(i));
                        mMarker.setExtraInfo(bundle);
                        mMarker.setClickable(true);
                        getMarkerList(QuickDeviceTrackFragment.this).add(mMarker);
                    }
                    getLatLngPolygon(QuickDeviceTrackFragment.this).addAll(pointList);
                    setCenterPoint(QuickDeviceTrackFragment.this, centre);
                    // Draws the polyline and moves the camera in a second UI-thread post, after
                    // the markers.
                    runUpdateData(QuickDeviceTrackFragment.this);
                }
            });
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments that getInstance stored. The GeoCoder is created here, so it exists
        // before onCreateView calls queryDeviceDetailInfo and the reverse geocode it leads to.
        guid = getArguments().getString("deviceGuid");
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        for (DevicePermissionResponse.DataBean permission : permissionList) {
            // Track access is granted if any entry has the code DEVICE_HISTORY_TRACK and a view
            // status or set status of 1.
            if (permission.getPermissionCode().equals("DEVICE_HISTORY_TRACK") && (permission.getViewStatus() == 1 || permission.getSetStatus() == 1)) {
                trackPermission = true;
                break;
            }
        }
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();

        mSearch.setOnGetGeoCodeResultListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached and reused. A later onCreateView returns the same view
        // without adding listeners again or repeating the device lookup.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_track, container, false);
            mapView = (MapView) view.findViewById(R.id.bmapView);

            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            mBaiduMap = mapView.getMap();
            mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
            mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);

            mStartDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(getActivity(), getStartDateTime(QuickDeviceTrackFragment.this));
                }
            });
            mEndDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PickerUtils.onDateTimePicker(getActivity(), getEndDateTime(QuickDeviceTrackFragment.this));
                }
            });
            Button searchBtn = (Button) view.findViewById(R.id.btn_query);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A manual query clears all three preset selections and resets their text
                    // colour, white in dark mode and black otherwise.
                    getBtnToday(QuickDeviceTrackFragment.this).setSelected(false);
                    QuickDeviceTrackFragment.getBtn12Hour(QuickDeviceTrackFragment.this).setSelected(false);
                    getBtnHalfHour(QuickDeviceTrackFragment.this).setSelected(false);

                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                    }

                    getTrack();
                }
            });

            btn_today = (Button) view.findViewById(R.id.btn_today);
            btn_today.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected preset's text is white in both modes; the others follow the
                    // mode colour.
                    getBtnToday(QuickDeviceTrackFragment.this).setSelected(true);
                    QuickDeviceTrackFragment.getBtn12Hour(QuickDeviceTrackFragment.this).setSelected(false);
                    getBtnHalfHour(QuickDeviceTrackFragment.this).setSelected(false);

                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
                    // Covers the current calendar day from 00:00 to 23:59, with the same
                    // formatting as the initial fields set at the end of onCreateView.
                    String startDate = formatter.format(calendar.getTime()) + " 00:00";
                    String endDate = formatter.format(calendar.getTime()) + " 23:59";
                    getStartDateTime(QuickDeviceTrackFragment.this).setText(startDate);
                    getEndDateTime(QuickDeviceTrackFragment.this).setText(endDate);
                    getTrack();
                }
            });

            btn_12_hour = (Button) view.findViewById(R.id.btn_12_hour);
            btn_12_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuickDeviceTrackFragment.getBtn12Hour(QuickDeviceTrackFragment.this).setSelected(true);
                    getBtnToday(QuickDeviceTrackFragment.this).setSelected(false);
                    getBtnHalfHour(QuickDeviceTrackFragment.this).setSelected(false);

                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
                    String endDate = formatter.format(calendar.getTime());
                    // Goes back twelve hours from now. Calendar carries the change across days: at
                    // 06:00 the start becomes 18:00 of the previous day.
                    calendar.add(Calendar.HOUR_OF_DAY, -12);
                    String startDate = formatter.format(calendar.getTime());
                    getStartDateTime(QuickDeviceTrackFragment.this).setText(startDate);
                    getEndDateTime(QuickDeviceTrackFragment.this).setText(endDate);
                    getTrack();
                }
            });

            btn_half_hour = (Button) view.findViewById(R.id.btn_half_hour);
            btn_half_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QuickDeviceTrackFragment.getBtnHalfHour(QuickDeviceTrackFragment.this).setSelected(true);
                    getBtnToday(QuickDeviceTrackFragment.this).setSelected(false);
                    getBtn12Hour(QuickDeviceTrackFragment.this).setSelected(false);

                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        getBtnToday(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                        getBtn12Hour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.black));
                    }

                    // Half-hour text is white in both modes.
                    getBtnHalfHour(QuickDeviceTrackFragment.this).setTextColor(getResources().getColor(R.color.white));

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
                    String endDate = formatter.format(calendar.getTime());
                    // Goes back thirty minutes from now. For example, 10:15 gives a start of
                    // 09:45, and getTrack adds the seconds to both ends.
                    calendar.add(Calendar.MINUTE, -30);
                    String startDate = formatter.format(calendar.getTime());

                    getStartDateTime(QuickDeviceTrackFragment.this).setText(startDate);
                    getEndDateTime(QuickDeviceTrackFragment.this).setText(endDate);
                    getTrack();
                }
            });

            // Reads the point stored under "data" on the marker and shows its address and time in
            // an info window. Track markers hold a WayBillTrackResponse.DataBean, the current
            // position a DeviceTrackResponse.DataBean. The state row is hidden. Returning true
            // consumes the click.
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Serializable point = marker.getExtraInfo().getSerializable("data");
                    boolean trackPoint = point instanceof WayBillTrackResponse.DataBean;
                    LatLng ll = marker.getPosition();
                    AppLogger.e("location", ll.longitude + "," + ll.latitude);
                    View infowindow = getLayoutInflater().inflate(R.layout.layout_track_infowindow, null);
                    TextView txtLocation = (AppCompatTextView) infowindow.findViewById(R.id.txtLocation);
                    TextView tvTime = (AppCompatTextView) infowindow.findViewById(R.id.tv_time);
                    txtLocation.setText(trackPoint ? ((WayBillTrackResponse.DataBean) point).getAddress() : ((DeviceTrackResponse.DataBean) point).getAddress());
                    tvTime.setText(trackPoint ? ((WayBillTrackResponse.DataBean) point).getMonitorTime() : ((DeviceTrackResponse.DataBean) point).getMonitorTime());
                    LinearLayout llState = (LinearLayout) infowindow.findViewById(R.id.ll_state);
                    llState.setVisibility(View.GONE);

                    // The third argument is the info window's vertical offset relative to the
                    // marker position. The window is stored so the accessor can show it.
                    setInfoWindow(QuickDeviceTrackFragment.this, new InfoWindow(infowindow, ll, -60));
                    getBaiduMap(QuickDeviceTrackFragment.this).showInfoWindow(getInfoWindow(QuickDeviceTrackFragment.this));
                    return true;
                }
            });

            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    // A tap on empty map closes any open info window. A tap on a point of interest
                    // does nothing.
                    getBaiduMap(QuickDeviceTrackFragment.this).hideInfoWindow();
                }

                @Override
                public void onMapPoiClick(MapPoi poi) {

                }
            });

            // Starts with today's range in the fields. Only the current position is loaded
            // automatically; the track waits for a button press.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
            String startDate = formatter.format(calendar.getTime()) + " 00:00";
            String endDate = formatter.format(calendar.getTime()) + " 23:59";
            getStartDateTime(QuickDeviceTrackFragment.this).setText(startDate);
            getEndDateTime(QuickDeviceTrackFragment.this).setText(endDate);

            queryDeviceDetailInfo();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 同时关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        bitmap.recycle();

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Builds the current-position marker. The position comes from the device's own
        // coordinates, and only the address text comes from the geocode result. The click listener
        // receives a DeviceTrackResponse.DataBean here, unlike the WayBillTrackResponse points on
        // track markers. Any parse failure is logged, and no marker is placed.
        if (result != null) {
            MarkerList.clear();

            try {
                LatLng currentPoint = new LatLng(Double.parseDouble(device.getGaodeLatitude()), Double.parseDouble(device.getGaodeLongitude()));
                setCenterPoint(QuickDeviceTrackFragment.this, currentPoint);
                MarkerOptions options = new MarkerOptions().position(getCenterPoint(QuickDeviceTrackFragment.this)).icon(bitmap).zIndex(9).draggable(true);
                Marker mMarker = (Marker) getBaiduMap(QuickDeviceTrackFragment.this).addOverlay(options);
                Bundle bundle = new Bundle();
                DeviceTrackResponse.DataBean point = new DeviceTrackResponse.DataBean();
                point.setLatitude(String.valueOf(device.getGaodeLatitude()));
                point.setLongitude(String.valueOf(device.getGaodeLongitude()));
                point.setAddress(result.getAddress());
                // The device's real-time data timestamp is the time shown in the info window for
                // this marker.
                point.setMonitorTime(device.getGmtRealTimeData());

                bundle.putSerializable("data", point);
                mMarker.setExtraInfo(bundle);
                mMarker.setClickable(true);
                MarkerList.add(mMarker);
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(getCenterPoint(QuickDeviceTrackFragment.this)).zoom(16).build());
                getBaiduMap(QuickDeviceTrackFragment.this).setMapStatus(msu);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.e("----error", e.getMessage());
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView is paused and resumed together with the fragment. Analytics page tracking
        // starts and ends under the same page name.
        mapView.onPause();
        MobclickAgent.onPageEnd("轨迹");

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("轨迹");

    }
}
