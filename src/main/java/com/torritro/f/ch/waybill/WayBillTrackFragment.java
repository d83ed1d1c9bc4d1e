/*
 * Shows a waybill device's recorded track on a Baidu map. onCreate reads the waybill, its device
 * and its time range from the arguments, and onCreateView builds the map and its click listeners.
 * initData, reached from onCreateView or lazyLoad, starts loadFlowHtml once the view is ready and
 * the fragment is visible. A one-point reply is drawn at once; a longer track goes through
 * PrepareDataThread, which posts markers back to the UI thread and then calls updateData to draw
 * the line and center the map. The trackQuery counter lets a thread from an older request drop its
 * results, and the MapView lifecycle is forwarded from onResume, onPause and onDestroy.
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
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.newModel.WayBillTrackResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class WayBillTrackFragment extends LazyBaseFragment {
    private View view;
    private WayBillDTO waybill;
    private long deviceId;
    private MapView mapView;
    private BaiduMap mBaiduMap;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private InfoWindow mInfoWindow;
    /**
     * Polyline points of the current track; cleared at each request and filled only on the UI
     * thread by PrepareDataThread before updateData reads it.
     */
    private List<LatLng> latLngPolygon = new ArrayList<LatLng>();
    private BitmapDescriptor bitmap;
    /**
     * Points returned by the latest successful request; PrepareDataThread takes its own copy when
     * it is constructed.
     */
    private List<WayBillTrackResponse.DataBean> dataList = new ArrayList<>();
    /**
     * Map center: the single point of a one-point track, or the last point of a longer one.
     */
    private LatLng cenpt = null;
    private long deviceTypeId;
    private String startTime;
    private String endTime;
    /**
     * Incremented by every loadFlowHtml call; a PrepareDataThread compares its captured value with
     * this to tell whether a newer request has started since.
     */
    private int trackQuery = 0;

    /**
     * The waybill travels as a Serializable under the "waybill" key, which onCreate reads back, so
     * the fragment has to be built through this method for onCreate to find its arguments.
     */
    public static WayBillTrackFragment getInstance(WayBillDTO waybill) {
        WayBillTrackFragment f = new WayBillTrackFragment();
        Bundle args = new Bundle();
        args.putSerializable("waybill", waybill);
        f.setArguments(args);
        return f;
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waybill = (WayBillDTO) getArguments().getSerializable("waybill");
        deviceId = waybill.getDeviceId();
        deviceTypeId = waybill.getDeviceTypeId();
        // startTime and endTime are text in the "yyyy-MM-dd HH:mm:ss" form that loadFlowHtml
        // parses; an empty startTime means initData never requests a track.
        startTime = waybill.getWaybillStart();
        endTime = waybill.getWaybillEnd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the map and listeners are set up only once even if the
        // view is requested again; each time it is returned the track loads again if visible.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_way_bill_track, container, false);
            mapView = (MapView) view.findViewById(R.id.bmapView);
            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            mBaiduMap = mapView.getMap();
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    // Every marker this fragment adds carries its DataBean under "data", in both
                    // the one-point path and PrepareDataThread, so this cast finds a value.
                    WayBillTrackResponse.DataBean data = (WayBillTrackResponse.DataBean) marker.getExtraInfo().getSerializable("data");
                    final LatLng ll = marker.getPosition();
                    AppLogger.e("location", ll.longitude + "," + ll.latitude);
                    View views = getLayoutInflater().inflate(R.layout.layout_track_infowindow, null);
                    final TextView txtLocation = (AppCompatTextView) views.findViewById(R.id.txtLocation);
                    final TextView tv_time = (AppCompatTextView) views.findViewById(R.id.tv_time);
                    txtLocation.setText(data.getAddress());
                    tv_time.setText(data.getMonitorTime());
                    final LinearLayout ll_state = (LinearLayout) views.findViewById(R.id.ll_state);
                    // The track info window shows only the address and the monitor time, so the
                    // state row of the shared layout is hidden.
                    ll_state.setVisibility(View.GONE);
                    // -60 is the y offset handed to InfoWindow, which keeps the window clear of
                    // the marker icon.
                    mInfoWindow = new InfoWindow(views, ll, -60);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    // Returning true reports the click as handled by this listener.
                    return true;
                }
            });
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                /**
                 * 地图单击事件回调函数
                 * @param point 点击的地理坐标
                 */
                @Override
                public void onMapClick(LatLng point) {
                    // A tap anywhere else on the map closes the open info window.
                    mBaiduMap.hideInfoWindow();
                }

                /**
                 * 地图内 Poi 单击事件回调函数
                 * @param mapPoi 点击的 poi 信息
                 */
                @Override
                public void onMapPoiClick(MapPoi mapPoi) {

                }
            });
        }
        // isPrepared is set before initData so the load can start here if the fragment is
        // already visible, or later from lazyLoad.
        isPrepared = true;
        //初始化加载数据
        initData();
        return view;
    }

    public void getTrack() {
        // A missing end time becomes the current time in the pattern loadFlowHtml parses, so an
        // open waybill shows its track up to now. The field keeps that value, so later loads reuse
        // the same end.
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        loadFlowHtml();
    }

    @Override
    public void initData() {
        // Loads only when the view exists, the fragment is visible and nothing has loaded yet.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        if (!TextUtils.isEmpty(startTime)) {
            getTrack();
        }

    }

    public void loadFlowHtml() {
        // Shows the loading indicator. Each way out of the callback removes it: failure, error,
        // non-zero code, empty data, the single-point branch, a caught exception, or updateData
        // after PrepareDataThread.
        addLoad();
        // The counter is raised before the map is cleared, so a thread still working on an earlier
        // reply finds a mismatch and leaves this map alone.
        trackQuery++;
        dataList.clear();
        mBaiduMap.clear();
        mapView.invalidate();
        latLngPolygon.clear();
        // paramsMap is shared state, so it is emptied first to keep earlier keys out of this
        // request.
        paramsMap.clear();

        paramsMap.put("deviceId", String.valueOf(deviceId));

        paramsMap.put("coordinateSystem", "2");
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The server takes whole seconds: a parse giving 1,500,000,123,456 ms sends
            // "1500000123". If startTime fails to parse, neither timestamp is put; if only endTime
            // fails, just the start goes. The request is sent either way.
            paramsMap.put("startTimeStamp", String.valueOf(sdf.parse(startTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(sdf.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getWayBillDeviceTrack(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The reply is read first as a BaseResponse to check its code; on a non-zero code
                // the server's message is shown and the track model is never parsed.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillTrackResponse flowMapResponse = JsonUtils.fromJson(result, WayBillTrackResponse.class);
                    // A null or empty data list ends the loading and shows a no-track toast.
                    if (flowMapResponse.getData() != null && flowMapResponse.getData().size() >= 1) {
                        try {
                            List<WayBillTrackResponse.DataBean> dataBeans = flowMapResponse.getData();
                            dataList.clear();
                            dataList.addAll(dataBeans);
                            // Two or more points go to the background thread; exactly one is drawn
                            // right here as a single marker.
                            if (dataList.size() > 1) {
                                new PrepareDataThread().start();
                            } else {
                                removeLoad();
                                WayBillTrackResponse.DataBean dataBean = dataList.get(0);
                                // Coordinates arrive as strings; a malformed value throws
                                // NumberFormatException, which the catch below handles by removing
                                // the loading indicator.
                                final LatLng latLng = new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude()));
                                cenpt = latLng;
                                MarkerOptions ooA = new MarkerOptions().position(cenpt).icon(bitmap).zIndex(9).draggable(true);
                                Marker mTrack = (Marker) (mBaiduMap.addOverlay(ooA));
                                Bundle forMarker = new Bundle();
                                forMarker.putSerializable("data", dataBean);
                                mTrack.setExtraInfo(forMarker);
                                mTrack.setClickable(true);
                                // The map is centered on the single point at zoom level 16, the
                                // same zoom updateData uses for longer tracks.
                                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                                mBaiduMap.setMapStatus(mMapStatusUpdate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            removeLoad();
                        }
                    } else {
                        removeLoad();
                        Toast.makeText(mContext, "暂无轨迹!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An HTTP 401 from the server starts a fresh login; other error codes only clear
                // the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Called from the UI thread by PrepareDataThread's runnable, and runOnUiThread runs a task at
     * once when already on the UI thread, so the polyline follows the markers without delay.
     */
    private void updateData(final String start) {
        // Nothing is drawn if the fragment has already been detached from its activity.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeLoad();
                //画线路
                PolylineOptions ooPolyline = new PolylineOptions().width(3).color(0xAAFF0000).points(latLngPolygon);
                ooPolyline.clickable(false);
                mBaiduMap.addOverlay(ooPolyline);
                // cenpt is the track's last point at this stage, so the view opens on where the
                // device was most recently seen.
                MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(16).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs its own lifecycle calls; the shared marker bitmap is recycled once the map
        // is gone. A fragment restored detached never built its view, so it has no map.
        if (mapView == null) {
            return;
        }
        // The map is shut down and its reference dropped before the shared marker bitmap is
        // recycled, because markers drawn with it belong to that map.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        bitmap.recycle();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag stops initData from touching a map whose view is being torn down until
        // onCreateView sets it again.
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("轨迹");
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("轨迹");
    }

    /**
     * Reverse-geocodes with the platform Geocoder and joins the first two address lines of the
     * first result. If reading the second line throws, the first line alone is kept. Any "null"
     * text left by concatenation is removed, and any failure returns whatever was built so far, or
     * "".
     */
    private String getAddress(double latitude, double longitude) {
        String address = "";
        List<Address> addresses = new ArrayList<>();
        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses.size() > 0) {
                try {
                    address = addresses.get(0).getAddressLine(0) + addresses.get(0).getAddressLine(1);
                } catch (Exception e) {
                    address = addresses.get(0).getAddressLine(0);
                }
            }
            try {
                address = address.replace("null", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Returns true only when secondDate is strictly later: with pattern "HH:mm", "08:00" then
     * "09:30" gives true, and equal times give false. A parse failure is logged and gives false.
     */
    public boolean compareDate(String firstDate, String secondDate, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date first = df.parse(firstDate);
            Date second = df.parse(secondDate);
            return second.getTime() > first.getTime();
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }

    // Builds the start/end marker options and the polyline points off the UI thread, from its own
    // copy of the points; the map is changed on the UI thread, and not at all once a newer query
    // has started.
    public class PrepareDataThread extends Thread {
        /**
         * Constructed on the UI thread in onSuccess, so the copy and the captured query number
         * match that reply even if a newer request clears dataList while this thread runs.
         */
        private final List<WayBillTrackResponse.DataBean> items = new ArrayList<>(dataList);
        private final int query = trackQuery;

        @Override
        public void run() {
            // items always has at least two entries here, so index 0 and lastIndex are different
            // points and each gets its own marker.
            int lastIndex = items.size() - 1;
            int index = 0;
            BitmapDescriptor bitmapLast = null;
            final List<MarkerOptions> markerOptions = new ArrayList<>();
            final List<WayBillTrackResponse.DataBean> markerData = new ArrayList<>();
            final List<LatLng> points = new ArrayList<>();
            LatLng lastPoint = null;
            for (WayBillTrackResponse.DataBean data : items) {
                final LatLng latLngTrack = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
                // Only the first and last points get markers; every point, these two included,
                // goes into the polyline.
                if (index == 0) {
                    BitmapDescriptor bitmapS = BitmapDescriptorFactory
                            .fromResource(R.drawable.start_zh);
                    MarkerOptions ooTrackS = new MarkerOptions().position(latLngTrack).icon(bitmapS);
                    markerOptions.add(ooTrackS);
                    markerData.add(data);
                } else if (index == lastIndex) {
                    // A waybill in state 2 ends with the end_zh icon; any other state ends with
                    // ic_processing.
                    if (waybill.getWaybillState() == 2) {
                        bitmapLast = BitmapDescriptorFactory
                                .fromResource(R.drawable.end_zh);
                    } else {
                        bitmapLast = BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_processing);
                    }
                    MarkerOptions ooTrackS = new MarkerOptions().position(latLngTrack).icon(bitmapLast);
                    markerOptions.add(ooTrackS);
                    markerData.add(data);
                    lastPoint = latLngTrack;
                }
                index++;
                points.add(latLngTrack);
            }
            final LatLng endPoint = lastPoint;
            // The first point's monitor time is passed to updateData as the track start.
            final String start = items.get(0).getMonitorTime();
            // If the fragment is no longer attached to an activity, the prepared overlays are
            // dropped and the map is left untouched.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Discards this result when a newer request has cleared the map since the
                    // thread began.
                    if (query != trackQuery) {
                        return;
                    }
                    for (int i = 0; i < markerOptions.size(); i++) {
                        Marker mTrackS = (Marker) (mBaiduMap.addOverlay(markerOptions.get(i)));
                        Bundle forMarkerTrack = new Bundle();
                        // Attaches the point's data so the marker click listener can fill the info
                        // window.
                        forMarkerTrack.putSerializable("data", markerData.get(i));
                        mTrackS.setExtraInfo(forMarkerTrack);
                        mTrackS.setClickable(true);
                    }
                    latLngPolygon.addAll(points);
                    // The last track point becomes the center that updateData moves the map to.
                    cenpt = endPoint;
                    updateData(start);
                }
            });
        }
    }
}
