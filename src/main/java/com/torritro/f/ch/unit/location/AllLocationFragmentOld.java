/*
 * Shows one device's position on a map, then lets the user pick one of the last six months and a
 * day range, fetches that span's track points from the server and draws them as markers joined by
 * a polyline. onCreate reads the device argument and builds the progress dialog. onCreateView
 * inflates the layout, fills the month spinner, wires the listeners and places the device's
 * current-position marker. Choosing a month refills both day spinners. The query button runs
 * initLocation, which clears the old overlays and sends the request. Its success callback fills
 * dataList and draws through initData, or places one marker when a single point comes back.
 */
package com.torritro.f.ch.unit.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.Location;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.TrackListModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.MapInfoDetailUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * 设备定位轨迹
 */
public class AllLocationFragmentOld extends BaseFragment {

	/**
	 * Uses the runtime class's simple name, so a subclass logs under its own name.
	 */
	protected final String LOG_TAG = getClass().getSimpleName();
	/**
	 * Compared in onCreateView with the device's "MAP_LOCATION" level to choose between the map
	 * panel and the upgrade tip.
	 */
	int authLevel;
	private View view;

	private MapView mapView;
	private BaiduMap mBaiduMap;
	private InfoWindow mInfoWindow;

	/**
	 * Points in draw order that feed the track polyline; initLocation empties it before each
	 * query.
	 */
	private List<LatLng> latLngPolygon = new ArrayList<>();
	/**
	 * Every marker placed on the map, kept so initLocation can remove them before the next query
	 * draws new ones.
	 */
	private List<Marker> MarkerList = new ArrayList<>();
	private List<PolylineOptions> polylineList = new ArrayList<>();
	private Spinner spYear, spstartDay, spendDay;

	private List<DeviceDataBean> dataList = new ArrayList<>();

	/**
	 * yearValue holds a "yyyy-MM" string from getDate; the two day values hold spinner items
	 * shaped like "dd日".
	 */
	private String yearValue, startDayValue, endDayValue;

	private DeviceBean device;


	private BitmapDescriptor bitmap;

	private ProgressDialog pd;

	/**
	 * Camera target: the converted device position at first, then the track's end point or the
	 * single returned point.
	 */
	private LatLng cenpt = null;

	private SharedPreferences sp;
	boolean isVip;
	int vipLevel;
	
	private LinearLayout linVipExpired;
	private LinearLayout linVip;
	private TextView tv_vip_tip;

	/**
	 * Both strings are parsed with the day-only pattern "dd", so both fall in the same base month
	 * and only the day numbers matter. Returns 1 when dt1 is the later day, -1 when it is earlier,
	 * and 0 when they are equal or either fails to parse. For example, "05" against "12" gives -1.
	 */
	public static int compare_date(String dt1, String dt2) {

		DateFormat df = new SimpleDateFormat("dd");
		try {
			Date date1 = df.parse(dt1);
			Date date2 = df.parse(dt2);
			if (date1.getTime() > date2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (date1.getTime() < date2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	private Map<String, String> getChargeAtrr(Location value) {
		Map<String, String> map = new HashMap<>();

		map.put("lat", value.getLatitude());
		map.put("lng", value.getLongitude());

		// The formatted time looks like "yyyy-MM-dd HH:mm:ss", so cutting it at index 8 keeps "dd
		// HH:mm:ss". Replacing the space then turns "07 14:30:00" into "07日14:30:00".
		String time = DateUtils.formatDate1(value.getCreateTime().time, "yyyy-MM-dd HH:mm:ss");

		String times = time.substring(8).replace(" ", "日");
		map.put("times", times);


		return map;
	}

	/**
	 * The device is passed through the arguments bundle under "device", which onCreate reads back,
	 * so the value is kept when the system recreates the fragment.
	 */
	public static AllLocationFragmentOld getInstance(DeviceBean device) {
		AllLocationFragmentOld newFragment = new AllLocationFragmentOld();
		Bundle bundle = new Bundle();
		bundle.putSerializable("device", device);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	/**
	 * Adds one month, then subtracts the new day-of-month, landing on the last day of the original
	 * month. From the 1st of a month followed by a 30-day month, for example, it moves to the 1st
	 * of that next month. That day number is 1, so it steps back one day.
	 */
	private static Date getMonthEnd(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/**
	 * Subtracts (day - 1) days to reach the 1st of the same month: from the 15th it subtracts 14.
	 * The time of day stays as it was.
	 */
	private static Date getMonthStart(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1 - calendar.get(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/**
	 * Calendar rolls the month and year over, so the last day of a month is followed by the 1st of
	 * the next.
	 */
	private static Date getNext(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}


	private void initCurrentPosition() {
		// Nothing is drawn for a device that does not support maps.
		if (device.isSupportMap()) {
			MarkerList.clear();
			try {
				// The device keeps its coordinates as strings. A value that fails to parse throws
				// here, is caught and logged below, and no marker or camera move happens.
				LatLng ll = new LatLng(Double.valueOf(device.getLatitude()),
						Double.valueOf(device.getLongitude()));

				AppLogger.i(LOG_TAG, device.getLatitude() + "," + device.getLongitude());

				// The raw device position goes through LocationFragment's converter before it is
				// drawn; both values are logged for comparison.
				cenpt = LocationFragment.fromGPStoBD(ll);

				AppLogger.i(LOG_TAG, cenpt.latitude + "," + cenpt.longitude);

				OverlayOptions option = new MarkerOptions()
						.position(cenpt)
						.icon(bitmap)
						.zIndex(9)
						.draggable(true);
				Marker marker = (Marker) mBaiduMap.addOverlay(option);

				// The marker click listener reads the bean back under the key "data", so every
				// marker must carry one; here it is built from the device itself.
				Bundle bundle = new Bundle();
				bundle.putSerializable("data", new DeviceDataBean(device));
				marker.setExtraInfo(bundle);
				marker.setClickable(true);
				MarkerList.add(marker);
				MapStatus mMapStatus = new MapStatus.Builder()
						.target(cenpt)
						.zoom(16)
						.build();
				MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
				mBaiduMap.setMapStatus(mMapStatusUpdate);
			} catch (Exception e) {
				e.printStackTrace();
				AppLogger.e(LOG_TAG, e.getMessage());
			}
		}
	}

	/**
	 * Runs the drawing on the activity's UI thread, because the map overlays are changed from the
	 * network callback. Callers only call it with more than one point, so the first and last
	 * points are distinct.
	 */
	private void initData() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MarkerList.clear();
				polylineList.clear();
				// Index of the last point, which gets the end icon and becomes the camera target.
				int POSITION = dataList.size() - 1;
				for (int i = 0; i < dataList.size(); i++) {
					DeviceDataBean bean = dataList.get(i);
					LatLng ll = new LatLng(bean.getLatitude(), bean.getLongitude());
					// The first point gets the start icon, the last the end icon, and all the
					// others the shared default bitmap.
					if (i == 0) {
						BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.drawable.start_zh);
						OverlayOptions option = new MarkerOptions()
								.position(ll)
								.icon(startBitmap);
						Marker marker = (Marker) mBaiduMap.addOverlay(option);

						Bundle bundle = new Bundle();
						bundle.putSerializable("data", bean);
						marker.setExtraInfo(bundle);
						marker.setClickable(true);
						MarkerList.add(marker);
					} else if (i == POSITION) {
						BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.drawable.end_zh);
						OverlayOptions option = new MarkerOptions()
								.position(ll)
								.icon(endBitmap);
						Marker marker = (Marker) mBaiduMap.addOverlay(option);

						Bundle bundle = new Bundle();
						bundle.putSerializable("data", bean);
						marker.setExtraInfo(bundle);
						marker.setClickable(true);
						MarkerList.add(marker);
						cenpt = ll;
					} else {
						OverlayOptions option = new MarkerOptions()
								.position(ll)
								.icon(bitmap);
						Marker marker = (Marker) mBaiduMap.addOverlay(option);

						Bundle bundle = new Bundle();
						bundle.putSerializable("data", bean);
						marker.setExtraInfo(bundle);
						marker.setClickable(true);
						MarkerList.add(marker);
					}

					// Every point, whatever its icon, is added to the polyline in list order, so
					// the line follows the server's row order.
					latLngPolygon.add(ll);
				}
				// 0xAAFF0000 is ARGB: red with alpha 0xAA, so the line is partly transparent. A
				// single polyline covers the whole track.
				PolylineOptions ooPolyline = new PolylineOptions().width(3)
						.color(0xAAFF0000).points(latLngPolygon);
				ooPolyline.clickable(false);
				mBaiduMap.addOverlay(ooPolyline);
				polylineList.add(ooPolyline);
				// The camera centres on the end point set in the loop, at zoom 16.
				MapStatus mMapStatus = new MapStatus.Builder()
						.target(cenpt)
						.zoom(16)
						.build();
				MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
						.newMapStatus(mMapStatus);
				mBaiduMap.setMapStatus(mMapStatusUpdate);
			}
		});
	}

	// String转换成时间型
	public static Date strToDateLong(String strDate, String dateFmtName) {
		// The ParsePosition form of parse returns null on text that does not match, instead of
		// throwing ParseException.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFmtName);
		ParsePosition pos = new ParsePosition(0);
		return formatter.parse(strDate, pos);
	}

	/**
	 * Returns six "yyyy-MM" strings, starting with the current month and going back one month each
	 * time. Calendar handles the year change, so January is followed by December of the previous
	 * year.
	 */
	public List<String> getDate() {
		List<String> list = new ArrayList<>();
		DateFormat df = new SimpleDateFormat("yyyy-MM");
		Date d;
		Calendar cal_2 = Calendar.getInstance();
		d = new Date();
		cal_2.setTime(d);
		for (int n = 0; n < 6; n++) {
			d = cal_2.getTime();
			String _day = df.format(d);
			list.add(_day);
			cal_2.add(Calendar.MONTH, -1);
		}
		return list;
	}


	/**
	 * Each of the three spinner values must be non-empty, or the method returns without any
	 * message. Only an unsupported device gets a toast.
	 */
	public void initLocation() {
		if (device.isSupportMap()) {
			if (yearValue != null && !"".equals(yearValue)) {
				if (startDayValue != null && !"".equals(startDayValue)) {
					if (endDayValue != null && !"".equals(endDayValue)) {
						// Takes the two-digit day from an item like "07日".
						String start_DayValue = startDayValue.substring(0, 2);
						String end_DayValue = endDayValue.substring(0, 2);
						// A start day later than the end day is refused with a toast before any
						// request is made; equal days are allowed.
						if (compare_date(start_DayValue, end_DayValue) == 1) {
							Toast.makeText(getActivity(), getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
							return;
						}
						pd.show();
						dataList.clear();

						// Old markers are removed one by one, and the map is also cleared as a
						// whole, so no overlay from the last query remains. latLngPolygon is
						// emptied so the new polyline starts fresh.
						for (int i = 0; i < MarkerList.size(); i++) {
							Marker point = MarkerList.get(i);
							point.remove();
						}
						for (int i = 0; i < polylineList.size(); i++) {
							PolylineOptions polyline = polylineList.get(i);
							polyline.visible(false);
						}
						MarkerList.clear();
						polylineList.clear();
						mBaiduMap.clear();
						mapView.invalidate();
						latLngPolygon.clear();


						// Builds "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59", so both chosen
						// days are covered in full.
						String startTime = yearValue + "-" + start_DayValue + " 00:00:00";
						String endTime = yearValue + "-" + end_DayValue + " 23:59:59";
						AppLogger.i(LOG_TAG, startTime + "----" + endTime);

						paramsMap.clear();
						paramsMap.put("startDate", startTime);
						paramsMap.put("endDate", endTime);
						paramsMap.put("deviceId", device.getId()+"");
						// Asks for the first page with up to 2000 rows.
						paramsMap.put("page", "1");
						paramsMap.put("rows", "2000");
						
						APIActionOld.getTrackList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

							@Override
							public void onError(Response response, int errorCode, Exception e) {
								AppLogger.i(TAG, "onError called!");
								if (pd != null && pd.isShowing()) {
									pd.dismiss();
								}
							}

							@Override
							public void onFailure(Request request, Exception exception) {
								AppLogger.i(TAG, "onFailure called!");
								if (pd != null && pd.isShowing()) {
									pd.dismiss();
								}
							}

							@Override
							public void onRequestBefore() {
								AppLogger.i(TAG, "onRequestBefore called!");
							}

							@Override
							public void onSuccess(Response response, String result) {
								AppLogger.i(TAG, "onSuccess,result->" + result);
								if (pd != null && pd.isShowing()) {
									pd.dismiss();
								}
								// The body is parsed twice: first as the base model to read the
								// success flag, then as the track list model for total and rows.
								BaseResponseModelOld baseRes = JsonUtils.fromJson(result, BaseResponseModelOld.class);
								if (baseRes.isSuccess()) {
									TrackListModelOld trackListModel = JsonUtils.fromJson(result, TrackListModelOld.class);
									int total = trackListModel.getTotal();
									// A total of -1 means the server does not support tracks for
									// this device, and 0 means no points in the range. Any other
									// total draws the returned rows.
									if (total == -1) {
										Toast.makeText(mContext, "不支持地图轨迹功能!", Toast.LENGTH_SHORT).show();
										return;
									} else if (total == 0) {
										Toast.makeText(mContext, "暂无轨迹!", Toast.LENGTH_SHORT).show();
									} else {

										try {
											List<DeviceDataBean> dwsList = trackListModel.getRows();
											dataList.clear();
											dataList.addAll(dwsList);
											// Two or more points are drawn as a track. Otherwise
											// the first row is shown as a single marker and
											// centred at zoom 16.
											if (dataList.size() > 1) {
												initData();
											} else {
												DeviceDataBean dwsl = dataList.get(0);
												MarkerList.clear();
												try {
													LatLng ll = new LatLng(dwsl.getLatitude(),
															dwsl.getLongitude());

													cenpt = ll;

													OverlayOptions option = new MarkerOptions()
															.position(cenpt)
															.icon(bitmap)
															.zIndex(9)
															.draggable(true);
													Marker marker = (Marker) mBaiduMap.addOverlay(option);

													Bundle bundle = new Bundle();
													bundle.putSerializable("data", dwsl);
													marker.setExtraInfo(bundle);
													marker.setClickable(true);
													MarkerList.add(marker);
													MapStatus mMapStatus = new MapStatus.Builder()
															.target(cenpt)
															.zoom(16)
															.build();
													MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
													mBaiduMap.setMapStatus(mMapStatusUpdate);
												} catch (Exception e) {
													e.printStackTrace();
													AppLogger.e(LOG_TAG, e.getMessage());
												}

											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} else {
									// On a failed response, a result string of "login" triggers
									// relogin and any other string shows a server error toast. A
									// result that is not a string is ignored.
									Object obj = baseRes.getResult();
									if (obj instanceof String) {
										if ("login".equals(obj)) {
											relogin();
										} else {
											Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
					}
				}
			}
		} else {
			Toast.makeText(mContext, "不支持地图轨迹功能!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Reads the device and prepares the shared preferences and the dialog before onCreateView,
	 * which needs all three.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		device = (DeviceBean) getArguments().getSerializable("device");

		sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);

		pd = new ProgressDialog(mContext);
		pd.setMessage("查询数据中...");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached in a field, so returning to this fragment reuses it and the
		// listeners are only set up once.
		if (view == null) {
			view = inflater.inflate(R.layout.map_fragment_1, container, false);

			isVip = sp.getBoolean("isVip", false);
			vipLevel = sp.getInt("vipLevel", 0);
			authLevel = sp.getInt("authLevel", 0);
			linVipExpired = view.findViewById(R.id.linVipExpired);
			tv_vip_tip = view.findViewById(R.id.tv_vip_tip);
			linVip = view.findViewById(R.id.linVip);
			
			// The level needed for the map feature comes from the device's authority map. The
			// stored authLevel must be at least this value, or the upgrade tip replaces the map
			// panel.
			int vipValue = (Integer) device.getAuthorityMap().get("MAP_LOCATION");
			
			if (authLevel < vipValue ) {
				linVipExpired.setVisibility(View.VISIBLE);
				linVip.setVisibility(View.GONE);
				// Level 3 has its own tip text; any other level is formatted into the general tip.
				if (vipValue == 3) {
					tv_vip_tip.setText(R.string.auth_tip_svip);
				}else {
					tv_vip_tip.setText(String.format(getString(R.string.auth_tip), vipValue));
				}
			} else {
				linVipExpired.setVisibility(View.GONE);
				linVip.setVisibility(View.VISIBLE);
			}
			

			mapView = (MapView) view.findViewById(R.id.bmapView);
			Button btnQuery = (Button) view.findViewById(R.id.btn_query);
			spYear = (Spinner) view.findViewById(R.id.sp_year);
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item);

			List<String> lists = getDate();
			for (int i = 0; i < lists.size(); i++) {
				adapter.add(lists.get(i));
			}
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			spYear.setAdapter(adapter);

			spstartDay = (Spinner) view.findViewById(R.id.sp_startDay);
			spendDay = (Spinner) view.findViewById(R.id.sp_endDay);


			// The default marker icon must exist before initCurrentPosition and initData use it.
			bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);


			mBaiduMap = mapView.getMap();

			// Choosing a month clears both day values, then setMonSpinnerDate refills the day
			// spinners and sets the values to that month's first and last days.
			spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(
						AdapterView<?> parent, View view, int position, long id) {
					String aa = (String) parent.getItemAtPosition(position);
					AppLogger.i(LOG_TAG, aa);
					yearValue = aa;

					startDayValue = null;
					endDayValue = null;
					setMonSpinnerDate(aa);


				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			spstartDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(
						AdapterView<?> parent, View view, int position, long id) {
					String aa = (String) parent.getItemAtPosition(position);
					startDayValue = aa;
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			spendDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(
						AdapterView<?> parent, View view, int position, long id) {
					String aa = (String) parent.getItemAtPosition(position);
					endDayValue = aa;
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			btnQuery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initLocation();
				}
			});

			mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

				@Override
				public boolean onMarkerClick(Marker marker) {
					// Every marker stores its DeviceDataBean under "data", so the info window can
					// show that point's address, time and probe details.
					Bundle bundle = marker.getExtraInfo();
					DeviceDataBean data = (DeviceDataBean) bundle.getSerializable("data");
					LatLng ll = marker.getPosition();
					AppLogger.e(LOG_TAG, ll.longitude + "," + ll.latitude);
					View infoView = getLayoutInflater().inflate(R.layout.layout_track_infowindow, null);
					AppCompatTextView txtLocation = infoView.findViewById(R.id.txtLocation);
					AppCompatTextView tvTime = infoView.findViewById(R.id.tv_time);
					txtLocation.setText(data.getRealAddress());
					if (data.getCreateTime()!=null) {
						tvTime.setText(DateUtils.formatDate1(data.getCreateTime().time, "yyyy-MM-dd HH:mm:ss"));
					}

					MapInfoDetailUtil.getTrackProbeView(device,data,infoView);
					// The -60 y-offset places the window above the marker's anchor. Returning true
					// tells the map the click was handled.
					mInfoWindow = new InfoWindow(infoView, ll, -60);
					mBaiduMap.showInfoWindow(mInfoWindow);
					return true;
				}
			});

			mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
				@Override
				public void onMapPoiClick(MapPoi arg0) {

				}

				@Override
				public void onMapClick(LatLng arg0) {
					// A tap on empty map area closes any open info window.
					mBaiduMap.hideInfoWindow();
				}
			});

			// Runs last, because it needs mBaiduMap and bitmap, which are set above.
			initCurrentPosition();
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Releases the map view and the default marker bitmap; mapView is null after this.
		mBaiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		bitmap.recycle();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The MapView follows the fragment's pause and resume. The analytics page start and end
		// calls use the same page name so they pair up.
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
	 * Lists every day of the chosen "yyyy-MM" month as "dd日" in one adapter shared by both day
	 * spinners. For a 30-day month it adds "01日" to "30日", num ends at 30, and the end spinner
	 * selects index 29.
	 */
	public void setMonSpinnerDate(String aa) {
		ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item);
		DateFormat df = new SimpleDateFormat("dd");
		Date ds = strToDateLong(aa, "yyyy-MM");
		Date mst = getMonthStart(ds);
		Date med = getMonthEnd(ds);
		int num = 0;
		String _day = "";
		String des_day = "";
		// mst and med both sit at midnight, since the month string has no time, so "not after"
		// keeps the last day in the loop.
		while (!mst.after(med)) {
			des_day = df.format(mst) + "日";
			if (num == 0) {
				_day = df.format(mst) + "日";
			}
			adapter.add(df.format(mst) + "日");
			mst = getNext(mst);
			num++;
		}
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spstartDay.setAdapter(adapter);
		spendDay.setAdapter(adapter);
		spendDay.setSelection(num - 1, true);

		// The values are set here directly, so a query works on the defaults even before the user
		// picks a day.
		startDayValue = _day;
		endDayValue = des_day;
		AppLogger.i(LOG_TAG, startDayValue + "----" + endDayValue);

	}

}
