/*
 * Wraps one shared Baidu LocationClient: initLocation creates the client and a single option set
 * once, then sets the scan interval on each call. start and stopLoc hand that client to
 * BaiduLocationSession. Each non-null fix reaching the inner listener is copied into static
 * ApplicationEx fields, optionally reported to GetLocationResultListener, and location stops once
 * a fix carries a non-empty address. Call setGetLocationResultListener before start(true), because
 * the listener is invoked without a null check.
 */
package com.torritro.f.ch.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.util.log.AppLogger;

@SuppressLint("SdCardPath")
public class GetLocationUtil {
    private LocationClient mLocationClient;//声明LocationClient类
    private LocationClientOption option;
    /**
     * Scan interval in milliseconds, applied only when initLocation gets isUploadLoc true;
     * otherwise 0 is set.
     */
    private int span = 3000;//默认间隔3s更新一次定位

    private GetLocationResultListener getLocationResultListener;

    /**
     * Each start call overwrites this value, and the listener reads it. When false, fixes still
     * update ApplicationEx but fire no result callback.
     */
    private boolean isNeedResult = false;
    public static GetLocationUtil instance;

    /**
     * Creates the instance on the first call; later calls return the same object, with its client
     * and option.
     */
    public static GetLocationUtil getInstance() {
        if (instance == null) {
            instance = new GetLocationUtil();
        }
        return instance;
    }

    //创建定位客户端和配置定位参数
    public void initLocation(Context context, boolean isUploadLoc) throws Exception {
        LocationClient.setAgreePrivacy(true);
        // 隐私合规要求开发者在使用定位功能前，通过接口setAgreePrivacy告知用户协议内容并取得用户对协议内容的同意
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context);//声明LocationClient类
            BaiduLocationSession.register(mLocationClient);
            // One listener for the shared client, however often initLocation is called.
            mLocationClient.registerLocationListener(new MyLocationListener());
        }
        // The option is built once and reused, so later calls change only its scan span.
        if (option == null) {
            option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            option.setOpenGps(true);//可选，设置是否使用gps，默认false
            option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
            option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息，默认收集，即参数为false
            option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        }

        // initLocation(ctx, true) requests a fix every 3000 ms, and false sets span 0 instead. In
        // both cases the shared option is re-applied to the client below.
        if (isUploadLoc) {
            option.setScanSpan(span);//可选，设置发起定位请求的间隔，int类型，单位ms
        } else {
            option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        }

        mLocationClient.setLocOption(option);
    }

    public void setGetLocationResultListener(GetLocationResultListener getLocationResultListener) {
        this.getLocationResultListener = getLocationResultListener;
    }

    public void start(boolean isNeedResult) {

        this.isNeedResult = isNeedResult;
        // mLocationClient is passed as is, so it is still null if initLocation has not run.
        BaiduLocationSession.start(mLocationClient);
    }

    public void stopLoc() {

        BaiduLocationSession.stop(mLocationClient);
    }

    //实现定位回调监听
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            if (location == null) {
                return;
            }
            // These shared ApplicationEx fields are overwritten on every non-null fix, whether or
            // not isNeedResult is set.
            ApplicationEx.myAdress = location.getAddrStr();
            ApplicationEx.lat = location.getLatitude();
            ApplicationEx.lng = location.getLongitude();
            ApplicationEx.adCode = location.getAdCode();


            AppLogger.i("address", "address:" + ApplicationEx.myAdress + " latitude:" + ApplicationEx.lat + " longitude:" + ApplicationEx.lng + "---");
            if (isNeedResult) {
                // Codes 61, TypeNetWorkLocation and 66 go to onSuccess. Every other code,
                // including 167, 63 and 62, goes to onFaile.
                int errorCode = location.getLocType();
                if (errorCode == 61) {
                    //定位成功回调信息，设置相关消息
                    getLocationResultListener.onSuccess(location);
                } else if (errorCode == BDLocation.TypeNetWorkLocation) {
                    //定位成功回调信息，设置相关消息
                    getLocationResultListener.onSuccess(location);
                } else if (errorCode == 66) {
                    //离线定位成功，离线定位结果也是有效的
                    getLocationResultListener.onSuccess(location);
                } else if (errorCode == 167) {
                    getLocationResultListener.onFaile();
                } else if (errorCode == 63) {
                    getLocationResultListener.onFaile();
                } else if (errorCode == 62) {
                    // 定位失败回调信息
                    getLocationResultListener.onFaile();
                } else {
                    // 定位失败回调信息
                    getLocationResultListener.onFaile();
                }

            }

            // Location stops after the first fix with a non-empty address, so with a 3000 ms span,
            // updates repeat only until an address arrives.
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                stopLoc();
            }
        }

    }

    public interface GetLocationResultListener {
        void onFaile();

        void onSuccess(BDLocation location);
    }
}
