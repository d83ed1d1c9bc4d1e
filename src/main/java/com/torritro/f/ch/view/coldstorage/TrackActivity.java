/*
 * Shows a device's recorded track on a Baidu map for a day range inside one of the last six
 * months. onCreate reads the device from the intent and calls initView, which fills the month
 * spinner and wires the listeners. Picking a month rebuilds both day spinners through
 * setMonSpinnerDate. The query button runs initLocation, which checks the selection, clears the
 * previous overlays and sends the request; on success the rows go into dataList and initData draws
 * start, middle and end markers plus a polyline. Tapping a marker reads the row stored in its
 * extra bundle and shows it in an info window, and the map view follows the activity's pause,
 * resume and destroy callbacks.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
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
import com.torritro.f.ch.view.activity.base.BaseActivity;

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
import com.squareup.okhttp.Response;

/**
 * 设备详情里面的轨迹查询
 */

public class TrackActivity extends BaseActivity {


   /**
    * Points of the current track in row order; initData appends to it, it feeds the polyline, and
    * initLocation clears it before each query.
    */
   private List<LatLng> latLngPolygon = new ArrayList<LatLng>();
   /**
    * Markers drawn for the current track, kept so initLocation can remove them from the map before
    * the next query.
    */
   private List<Marker> MarkerList=new ArrayList<>();
   private List<PolylineOptions> polylineList=new ArrayList<>();
   /**
    * Device passed in the intent under "device"; initView and initLocation dereference it, so the
    * activity needs that extra.
    */
   private DeviceBean device;
   private List<DeviceDataBean> dataList=new ArrayList<>();
   private MapView mapView;
   /**
    * Default icon for middle track points, loaded in initView and recycled in onDestroy; the start
    * and end branches use their own local icons.
    */
   private BitmapDescriptor bitmap;
   private BaiduMap mBaiduMap;
   // 信息窗口
   private InfoWindow mInfoWindow;
   /**
    * Target the camera moves to after drawing: set by the start branch and by the end branch, so
    * with two or more rows it ends as the last point.
    */
   private LatLng cenpt = null;
   //自定义标题栏
   private NavigationBar mNav;
   /**
    * Shown when a query is sent and dismissed in each of onSuccess, onError and onFailure.
    */
   private ProgressDialog pd;
   private LinearLayout linVipExpired,linVip;
   boolean isVip;
   /**
    * authLevel is compared with the device's required map level in initView.
    */
   int vipLevel,authLevel;
   private TextView tv_vip_tip;
   private Spinner spYear,spstartDay,spendDay;
   /**
    * yearValue holds a "yyyy-MM" month and the day values hold labels such as "05日"; initLocation
    * returns silently while any of them is null or empty.
    */
   private String yearValue,startDayValue,endDayValue;


    /**
     * Parsing with a ParsePosition returns null on failure instead of throwing, and any text after
     * the matched pattern is ignored; a "yyyy-MM" input yields the first of that month at midnight
     * local time.
     */
    public static Date strToDateLong(String strDate,String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }



    /**
     * 返回从当前月份起往前共6个月的列表，格式为yyyy-MM
     */
    public List<String> getDate(){

        List<String> lists = new ArrayList<String>();
        DateFormat df = new SimpleDateFormat("yyyy-MM");

        Calendar startDate = Calendar.getInstance();

        startDate.setTime(new Date());

        // Index 0 is the current month and each pass steps back one month; Calendar.add rolls the
        // year, so a list started in January continues with December of the year before.
        for (int i = 0; i < 6; i++) {
            lists.add(df.format(startDate.getTime()));
            startDate.add(Calendar.MONTH, -1);
        }

        return lists;
    }


   public void initLocation(){

       // A device without map support gets only the toast in the else branch, and no request is
       // sent.
       if(device.isSupportMap()){
           if(yearValue==null || "".equals(yearValue)){
               return;
           }
           if(startDayValue==null || "".equals(startDayValue)){
               return;
           }
           if(endDayValue==null || "".equals(endDayValue)){
               return;
           }
           // The first two characters are the zero-padded day, because setMonSpinnerDate builds
           // the labels with "dd"; for example, "05日" gives "05".
           String sTime=startDayValue.substring(0,2);
           String eTime=endDayValue.substring(0,2);
           // Only a start day later than the end day is rejected, so a single-day range is
           // allowed; for example, "20" against "05" returns 1 and shows the limit toast.
           if(compare_date(sTime,eTime)==1){
               Toast.makeText(this,getResources().getString(R.string.timeLimit),Toast.LENGTH_SHORT).show();
               return;
           }

           pd.show();
           //重置
           dataList.clear();
           // Markers are removed one by one and the map is cleared as well, so nothing from the
           // previous query stays drawn when the new rows arrive.
           for(int i=0;i<MarkerList.size();i++){
               MarkerList.get(i).remove();
           }
           for(int i=0;i<polylineList.size();i++){
               polylineList.get(i).visible(false);
           }
           MarkerList.clear();
           polylineList.clear();
           mBaiduMap.clear();
           mapView.invalidate();

           latLngPolygon.clear();

           // For example, a month "yyyy-03" with days "05" and "12" gives "yyyy-03-05 00:00:00" to
           // "yyyy-03-12 23:59:59", covering both whole days.
           String startDate=yearValue+"-"+sTime+" 00:00:00";
           String endDate=yearValue+"-"+eTime+" 23:59:59";


           AppLogger.i("byes----eyes",startDate+"----"+endDate);

           // 包装请求参数
           paramsMap.clear();
           // paramsMap is shared by the activity; the clear above keeps keys from an earlier
           // request out of this one.
           paramsMap.put("startDate",startDate);
           paramsMap.put("endDate",endDate);
           paramsMap.put("deviceId",String.valueOf(device.getId()));
           paramsMap.put("page","1");
           // Only page 1 with up to 2000 rows is requested, so a longer track is cut at 2000
           // points.
           paramsMap.put("rows","2000");
           APIActionOld.getTrackList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

               @Override
               public void onRequestBefore() {
                   AppLogger.i(TAG,"onRequestBefore called!");
               }

               @Override
               public void onSuccess(Response response, String result) {
                   AppLogger.i(TAG,"onSuccess,result->"+result);

                   // The dialog is dismissed before parsing, so it also closes when the response
                   // is a failure.
                   if(pd!=null && pd.isShowing()){
                       pd.dismiss();
                   }

                   // The body is parsed twice: first as the generic response for the success flag,
                   // then as the track list model for the total and rows.
                   BaseResponseModelOld vo = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                   if(!vo.isSuccess()){
                       //失败
                       if (vo.getResult() instanceof String) {
                           //校验用户是否登录
                           if ("login".equals(vo.getResult())) {
                               relogin();
                           }else{
                               Toast.makeText(mContext,getString(R.string.toast_server_error),Toast.LENGTH_SHORT).show();
                           }
                       }
                   }else{
                       //成功
                       TrackListModelOld tt = JsonUtils.fromJson(result, TrackListModelOld.class);
                       int total=tt.getTotal();
                       // A total of -1 is treated like a device without map support and 0 as no
                       // track; only a positive total reaches the drawing step.
                       if(total==-1){
                           Toast.makeText(mContext,"不支持地图轨迹功能!",Toast.LENGTH_SHORT).show();
                       }else if(total==0){
                           Toast.makeText(mContext,"暂无轨迹!",Toast.LENGTH_SHORT).show();
                       }else{
                           try {
                               List<DeviceDataBean> rows = tt.getRows();
                               dataList.clear();
                               dataList.addAll(rows);
                               // dataList is filled before initData runs, because initData reads
                               // the field rather than taking a parameter.
                               initData();
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }
                   }
               }

               @Override
               public void onError(Response response, int errorCode, Exception e) {
                   AppLogger.i(TAG,"onError called!");

                   if(pd!=null && pd.isShowing()){
                       pd.dismiss();
                   }
               }

               @Override
               public void onFailure(Request request, Exception e) {
                   AppLogger.i(TAG,"onFailure called!");

                   if(pd!=null && pd.isShowing()){
                       pd.dismiss();
                   }
               }

           });
       }else{
           Toast.makeText(mContext,"不支持地图轨迹功能!",Toast.LENGTH_SHORT).show();
       }

   }


    private void initData(){
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it, so the map overlays are changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            MarkerList.clear();
            polylineList.clear();
            int position=0;
            // size is the index of the last row, which lets the loop tell the end point apart from
            // the middle points.
            int size=dataList.size()-1;
            for(DeviceDataBean trackData:dataList){
                LatLng point = new LatLng(trackData.getLatitude(), trackData
                        .getLongitude());

                // With a single point this branch wins, so no end marker is added and cenpt is the
                // start point.
                if(position==0){
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.start_zh);
                    MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", trackData);
                    marker.setExtraInfo(bundle);
                    marker.setClickable(true);//设置可以点击
                    MarkerList.add(marker);
                    cenpt=point;
                }else if(position==size){
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.end_zh);
                    MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", trackData);
                    marker.setExtraInfo(bundle);
                    marker.setClickable(true);//设置可以点击
                    MarkerList.add(marker);
                    cenpt=point;
                }else {
                    // Middle points use the shared icon field, because the local bitmap variables
                    // exist only inside the start and end branches.
                    MarkerOptions option = new MarkerOptions()
                            .position(point).icon(bitmap);
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", trackData);
                    marker.setExtraInfo(bundle);
                    marker.setClickable(true);//设置可以点击
                    MarkerList.add(marker);
                }
                position++;
                latLngPolygon.add(point);
            }

            // A polyline needs at least two points, so a single-row track shows only its start
            // marker.
            if(latLngPolygon.size()>=2){
            PolylineOptions ooPolyline = new PolylineOptions().width(3).color(0xAAFF0000).points(latLngPolygon);
            ooPolyline.clickable(false);
            mBaiduMap.addOverlay(ooPolyline);
            polylineList.add(ooPolyline);
            }

            // The camera centres on cenpt at zoom level 16; the zoom does not change to fit the
            // whole track.
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(
                    new com.baidu.mapapi.map.MapStatus
                            .Builder()
                            .target(cenpt)
                            .zoom(16)
                            .build()
            );
            mBaiduMap.setMapStatus(u);
            }
        });

    }


    /**
     * 比较两个日期中的日（格式为dd）的大小
     * @param str1 the first day
     * @param str2 the second day
     * @return 1 前者大于后者，-1 前者小于后者，0 相等或解析失败
     */
    public static int compare_date(String str1, String str2) {
        // Both strings are parsed as a day of month alone, so they fall in the same reference
        // month and comparing their times compares the days; a parse failure is caught and returns
        // 0, so initLocation then goes ahead with the query.
        DateFormat df = new SimpleDateFormat("dd");
        try
        {
            Date dt1 = df.parse(str1);
            Date dt2 = df.parse(str2);
            if (dt1.getTime() > dt2.getTime())
            {
                System.out.println("dt1 在dt2前");
                return 1;
            }
            else if (dt1.getTime() < dt2.getTime())
            {
                System.out.println("dt1在dt2后");
                return -1;
            }
            else
            {
                return 0;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

   /**
    * The times value keeps only the part from the day onward: for example, "yyyy-MM-05 14:30:00"
    * becomes "05 14:30:00" and then "05日14:30:00".
    */
   private Map<String,String> getChargeAtrr(Location location){
       Map<String,String> attrs=new HashMap<>();
       attrs.put("lat",location.getLatitude());
       attrs.put("lng",location.getLongitude());
       attrs.put("times", DateUtils.formatDate1(location.getCreateTime().time,"yyyy-MM-dd HH:mm:ss").substring(8).replace(" ","日"));
       return attrs;
   }



    private static Date getMonthStart(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Moves back by the day of month minus one and keeps the time of day; for example, day 17
        // moves back 16 days to day 1.
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    private static Date getNext(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH,1 );
        return c.getTime();
    }

    /**
     * Goes forward one month, then back by the resulting day of month. From the 1st of a 30-day
     * month this lands on the 1st of the next month, and moving back one day gives the 30th.
     */
    private static Date getMonthEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -c.get(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }
    public void setMonSpinnerDate(String yearMonth){
        ArrayAdapter<String> spinnerAdapter=
                new ArrayAdapter<String>(this, R.layout.simple_spinner_item);
        SimpleDateFormat sdfs = new SimpleDateFormat("dd");
        String ds = "";
        String de = "";
        int i=0;

        // d2 and d3 keep d1's midnight time, so the after test below includes the last day of the
        // month.
        Date d1 = strToDateLong(yearMonth,"yyyy-MM"); //所选月份
        Date d2 = getMonthStart(d1);//月初
        Date d3=getMonthEnd(d1);//月末
        // Walks one day at a time from the first to the last day of the month, adding one "dd日"
        // label per day.
        while(d2.after(d3)==false){
            if(i==0){
                ds=sdfs.format(d2)+"日";
            }
            de=sdfs.format(d2)+"日";
            spinnerAdapter.add(sdfs.format(d2)+"日");
            d2=getNext(d2);
            i++;
        }

        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        // Both day spinners share one adapter holding every day of the month.
        spstartDay.setAdapter(spinnerAdapter);
        spendDay.setAdapter(spinnerAdapter);
        // i ends as the number of days, so i-1 selects the last day; for a 30-day month that is
        // index 29, "30日".
        spendDay.setSelection(i-1,true);
        // The defaults are stored here directly, so the range spans the whole month even before
        // the spinner listeners report a selection.
        startDayValue=ds;
        endDayValue=de;
        AppLogger.i("-------endDayValue",startDayValue+"----"+endDayValue);
    }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_cold_storage_track);
      // The device must be present; initView reads its authority map and initLocation reads its
      // support flag.
      device = (DeviceBean) getIntent().getSerializableExtra("device");
      pd=new ProgressDialog(mContext);
      pd.setMessage("查询数据中...");
      initView();
   }

   private void initView(){
      mNav = (NavigationBar) findViewById(R.id.nav_bar);
      mNav.setTitleString(getString(R.string.devicedetail_map));

      isVip=mSharedPreferences.getBoolean("isVip",false);
      vipLevel=mSharedPreferences.getInt("vipLevel",0);
      authLevel=mSharedPreferences.getInt("authLevel",0);
      linVipExpired=(LinearLayout)findViewById(R.id.linVipExpired);
      tv_vip_tip=(TextView)findViewById(R.id.tv_vip_tip);
      linVip=(LinearLayout)findViewById(R.id.linVip);
      // The value is unboxed to int, so the authority map needs a "MAP_LOCATION" entry, or
      // unboxing throws NullPointerException.
      int mapAuthLevel=device.getAuthorityMap().get("MAP_LOCATION");
      // A user level below the device's required level hides the query panel and shows the expired
      // panel. Level 3 has its own message, and any other level is formatted into the generic tip.
      if(authLevel<mapAuthLevel){
         linVipExpired.setVisibility(View.VISIBLE);
         linVip.setVisibility(View.GONE);
         if(mapAuthLevel==3){
            tv_vip_tip.setText(R.string.auth_tip_svip);
         }else{
            tv_vip_tip.setText(String.format(getString(R.string.auth_tip),mapAuthLevel));
         }
      }else{
         linVipExpired.setVisibility(View.GONE);
         linVip.setVisibility(View.VISIBLE);
      }

      mapView = (MapView) findViewById(R.id.bmapView);

      Button btnQuery=(Button)findViewById(R.id.btn_query);
      spYear=(Spinner)findViewById(R.id.sp_year);
      ArrayAdapter<String> spinnerAdapter=
              new ArrayAdapter<String>(this, R.layout.simple_spinner_item);
      // getDate returns the current month first, so when the adapter is set the month spinner's
      // first selection fills the day spinners for the current month.
      List<String> dateList=getDate();
      for(int i=0;i<dateList.size();i++){
          spinnerAdapter.add(dateList.get(i));
      }
      spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
      spYear.setAdapter(spinnerAdapter);
      spstartDay=(Spinner)findViewById(R.id.sp_startDay);
      spendDay=(Spinner)findViewById(R.id.sp_endDay);


      bitmap = BitmapDescriptorFactory
              .fromResource(R.drawable.icon_gcoding);
      mBaiduMap = mapView.getMap();// 获取百度地图单位对象


      spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

          @Override
          public void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
              String year = (String)parent.getItemAtPosition(position);//获取选中项的值
              AppLogger.i("---yearValue--------",year);
              yearValue=year;
              // The day values are reset because the old labels may not exist in the new month;
              // setMonSpinnerDate then sets them to the new month's first and last day.
              startDayValue=null;
              endDayValue=null;
              setMonSpinnerDate(year);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
          }
      });

      spstartDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

          @Override
          public void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
              String startDay = (String)parent.getItemAtPosition(position);//获取选中项的值
              startDayValue=startDay;
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
          }
      });


      spendDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

          @Override
          public void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
              String endDay = (String)parent.getItemAtPosition(position);//获取选中项的值
              endDayValue=endDay;
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {
          }
      });

        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               initLocation();
            }
        });

      // 监听地图marker
      mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
         @Override
         public boolean onMarkerClick(final Marker marker) {
            // Every marker drawn by initData carries its row under "data", so this cast gets the
            // row behind the tapped point.
            DeviceDataBean trackData = (DeviceDataBean) marker.getExtraInfo()
                    .getSerializable("data");
            //获得marker中的数据
            LatLng ll = marker.getPosition();
            AppLogger.e("location", ll.longitude + "," + ll.latitude);

            final View contentView = getLayoutInflater().inflate(
                    R.layout.layout_track_infowindow, null);
            AppCompatTextView textView = (AppCompatTextView) contentView
                    .findViewById(R.id.txtLocation);
            TextView tv = (AppCompatTextView) contentView.findViewById(R.id.tv_time);
            textView.setText(trackData.getRealAddress());
            if (trackData.getCreateTime() != null) {
               tv.setText(DateUtils.formatDate1(trackData.getCreateTime().time, "yyyy-MM-dd HH:mm:ss"));
            }

            MapInfoDetailUtil.getTrackProbeView(device,trackData,contentView);

            //创建InfoWindow
            mInfoWindow = new InfoWindow(contentView, ll, -60);
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
            // Returning true marks the tap as handled by this listener.
            return true;
         }
      });
   }


   @Override
   public void onDestroy() {
      super.onDestroy();
      // 关闭定位图层
      mBaiduMap.setMyLocationEnabled(false);
      // The map view is destroyed and set to null before the shared marker icon is recycled.
      mapView.onDestroy();
      mapView = null;
      bitmap.recycle();
   }

   @Override
   public void onPause() {
      // Pausing the map view together with the activity keeps the map's own lifecycle in step with
      // the activity.
      super.onPause();
      //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
      mapView.onPause();
   }

   @Override
   public void onResume() {
      //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
      mapView.onResume();
      super.onResume();
   }
}
