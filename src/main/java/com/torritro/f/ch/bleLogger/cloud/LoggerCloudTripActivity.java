/*
 * Shows one logger trip record that arrives in the launching Intent under the key "listDTO".
 * onCreate fills the header text views from that record. initView then wires the export and print
 * buttons and puts a data-list tab and a chart tab into a pager that cannot be swiped. Printing
 * fetches the trip's rows, stores the raw JSON response in a preference and opens the print
 * screen. Exporting sends one of two export requests and, once the server accepts it, offers a
 * jump to the download center. The static helpers take the activity explicitly and forward to its
 * private methods, and every method reads the same listDTO field.
 */
package com.torritro.f.ch.bleLogger.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityLoggerCloudTripDetailBinding;
import com.torritro.f.ch.iot.device.activity.IotPrintActivity1;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.LoggerTripListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class LoggerCloudTripActivity extends BaseActivity {
    NavigationBar mNav;
    TextView tv_name;
    TextView tv_sn;
    TextView tv_start;
    TextView tv_end;
    XTabLayout tabLayout;
    NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * fragments and fragmentTitles are parallel lists: the title at index i labels the fragment at
     * index i. The adapter holds these same list objects rather than copies.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    Button btn_export;

    Button btn_print;

    /**
     * Serves pages straight from the lists it is given. getPageTitle supplies the tab labels once
     * tabLayout is linked to the pager. This activity uses the three-argument constructor, so
     * titles come from the title list.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        public NewTabFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragmentList) {
            super(manager);
            // Stores the caller's list reference, so adding to or clearing that list later changes
            // what getCount and getItem return.
            mFragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList, List<String> mFragmentTitleList) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.mFragmentTitleList = mFragmentTitleList;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    /**
     * The trip shown by this screen. It is assigned once in onCreate and read by the header, the
     * fragments, the print request and the export request.
     */
    private LoggerTripListResponse.DataDTO.ListDTO listDTO;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoggerCloudTripDetailBinding binding = (ActivityLoggerCloudTripDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_logger_cloud_trip_detail);
        mNav = binding.navBar;
        tv_name = binding.tvName;
        tv_sn = binding.tvSn;
        tv_start = binding.tvStart;
        tv_end = binding.tvEnd;
        tabLayout = binding.tabs;
        mViewPager = binding.viewpager;
        btn_export = binding.btnExport;
        btn_print = binding.btnPrint;

        // Precondition: the launching Intent must carry a trip under "listDTO". The next lines
        // dereference it without a null check.
        listDTO = (LoggerTripListResponse.DataDTO.ListDTO) getIntent().getSerializableExtra("listDTO");
        tv_name.setText(listDTO.getDeviceName());
        tv_sn.setText(listDTO.getDeviceSN());
        tv_start.setText(getString(R.string.start_time)+listDTO.getStartAt());
        // Picks the label for the stop time. A tripState of 2 or more gets the export stop-time
        // label; a tripState of 1 or below gets the last-record-time label, because that trip's
        // stop value is only the latest record time.
        if(listDTO.getTripState()>1){
            tv_end.setText(getString(R.string.logger_export_stop_time)+listDTO.getStopAt());
        }else{
            tv_end.setText(getString(R.string.last_data_record_time)+listDTO.getStopAt());
        }
        // Must run after listDTO is assigned, because both fragments are built from it.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The stored print data is blanked first, so a failed or empty request does not leave an
     * earlier trip's rows for the print screen.
     */
    private void doPrintOption() {
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listDTO.getDeviceId()));
        paramsMap.put("deviceTypeId", String.valueOf(listDTO.getDeviceTypeId()));
        paramsMap.put("recordId", String.valueOf(listDTO.getId()));
        // Only page 1 is requested, with at most 2000 rows, so a trip with more rows prints just
        // the first 2000.
        paramsMap.put("page", String.valueOf(1));
        paramsMap.put("rows", String.valueOf(2000));
        try {
            // Both times are parsed as "yyyy-MM-dd HH:mm:ss" in the trip's time zone. If the start
            // fails to parse, neither time key is added. If only the stop fails, startTime is
            // already in the map and endTime is missing.
            paramsMap.put("startTime", String.valueOf(DateUtils.stringToLong(listDTO.getStartAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
            paramsMap.put("endTime", String.valueOf(DateUtils.stringToLong(listDTO.getStopAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getLoggerTripDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Every later callback path calls removeLoad, so the loading indicator shown here
                // is always closed again.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String resultCode) {
                AppLogger.i(TAG, "onSuccess,result->" + resultCode);
                removeLoad();
                // The body is first read as a BaseResponse just to check the code. A non-zero code
                // shows the server's message. Code 0 parses the same string again as a
                // DeviceDataListResponse.
                BaseResponse rs = JsonUtils.fromJson(resultCode, BaseResponse.class);
                if (rs.getCode() != 0) {
                    Toast.makeText(mContext, rs.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceDataListResponse dev = JsonUtils.fromJson(resultCode, DeviceDataListResponse.class);
                    List<DeviceDataListResponse.DataBeanX.DataBean> dataRows = dev.getData().getData();
                    // Printing goes ahead only when there is at least one row and the first row
                    // has a non-empty param list. The full response JSON is then saved under
                    // "preference_print_data" for the print screen. Otherwise a no-data toast is
                    // shown.
                    if (dataRows != null && dataRows.size() > 0 && dataRows.get(0).getParamDataModelList() != null &&
                            dataRows.get(0).getParamDataModelList().size() > 0) {
                        PreferenceUtils.setPrefString(mContext, "preference_print_data", resultCode);
                        Map<String, Object> m = new HashMap<>();
                        // getTripRecord returns this activity's listDTO, so the print screen
                        // receives the trip's device name, type name and serial number as extras.
                        m.put("deviceName", getTripRecord(LoggerCloudTripActivity.this).getDeviceName());
                        m.put("deviceType", getTripRecord(LoggerCloudTripActivity.this).getDeviceTypeName());
                        m.put("deviceGuid", getTripRecord(LoggerCloudTripActivity.this).getDeviceSN());
                        IntentUtil.startActivity(mContext, IotPrintActivity1.class, m);
                    } else {
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int state, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only an HTTP 401 triggers relogin. Any other error status just closes the
                // loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
    /**
     * These static helpers take the activity as an argument and forward to its private fields and
     * methods. The anonymous callbacks in this class reach it through them.
     */
    public static LoggerTripListResponse.DataDTO.ListDTO getTripRecord(LoggerCloudTripActivity trip) {
        return trip.listDTO;
    }
    public  static void startPrint(LoggerCloudTripActivity trip){
        trip.doPrintOption();
    }

    public static void exportTrip(LoggerCloudTripActivity trip,int type){
        trip.exportFile(type);
    }
    /**
     * Builds the export body in the shared paramsObjectMap, which is cleared first so keys from an
     * earlier call do not leak in. The account id comes from the "user_id_platform_new"
     * preference, defaulting to 0. The flags ask for the data list only, without positions,
     * remarks or alarms. A type other than 1 or 2 fills the map but sends no request.
     */
    private void exportFile(int type) {
        paramsObjectMap.clear();
        paramsObjectMap.put("accountId", PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0));
        paramsObjectMap.put("deviceId", listDTO.getDeviceId());
        paramsObjectMap.put("deviceTypeId", listDTO.getDeviceTypeId());
        paramsObjectMap.put("recordId", listDTO.getId());
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", false);
        paramsObjectMap.put("exportRemark", false);
        paramsObjectMap.put("exportAlarm", false);
        // The timestamps below are parsed in the trip's own time zone, as in the print request.
        paramsObjectMap.put("start",   listDTO.getStartAt());
        paramsObjectMap.put("end", listDTO.getStopAt());
        try{
            // stringToLong gives whole seconds, e.g. "1700000000". On a parse failure the
            // timestamp keys are left out and the export still runs.
            paramsObjectMap.put("startTimeStamp",   String.valueOf(DateUtils.stringToLong(listDTO.getStartAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
            // If only the stop time fails to parse, startTimeStamp is already in the map and only
            // endTimeStamp is missing from the body.
            paramsObjectMap.put("endTimeStamp", String.valueOf(DateUtils.stringToLong(listDTO.getStopAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
        }catch (ParseException e) {
            e.printStackTrace();
        }
        // Type 1, chosen by the first item of the export dialog, calls exportExcelLogger.
        if (type == 1) {
            APIAction.exportExcelLogger(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    addLoad();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.e(TAG, "onFailure called", e);
                    removeLoad();
                }

                @Override
                public void onSuccess(Response response, String resultCode) {
                    AppLogger.i(TAG, "result->" + resultCode);
                    removeLoad();
                    BaseResponse rs = JsonUtils.fromJson(resultCode, BaseResponse.class);
                    if (rs.getCode() != 0) {
                        Toast.makeText(mContext, rs.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Code 0 means the request was accepted. No file is handled here; the user
                        // is offered the download center instead.
                        showDownloadCenter(LoggerCloudTripActivity.this);
                    }
                }

                @Override
                public void onError(Response response, int state, Exception e) {
                    AppLogger.e(TAG, "onError called", e);
                    removeLoad();
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
        } else if (type == 2) {
            // Type 2, the second dialog item, calls exportPdfLogger. Its callbacks behave exactly
            // like those of type 1.
            APIAction.exportPdfLogger(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    addLoad();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.e(TAG, "onFailure called", e);
                    removeLoad();
                }

                @Override
                public void onSuccess(Response response, String resultCode) {
                    AppLogger.i(TAG, "result->" + resultCode);
                    removeLoad();
                    BaseResponse rs = JsonUtils.fromJson(resultCode, BaseResponse.class);
                    if (rs.getCode() != 0) {
                        Toast.makeText(mContext, rs.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        showDownloadCenter(LoggerCloudTripActivity.this);
                    }
                }

                @Override
                public void onError(Response response, int state, Exception e) {
                    AppLogger.e(TAG, "onError called", e);
                    removeLoad();
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
        }
    }
    public static void showDownloadCenter(LoggerCloudTripActivity trip){
        trip.goDownLoadCenter();
    }
    /**
     * Shows a dialog with a single positive button that starts DownloadCenterActivity. autoDismiss
     * closes the dialog when the button is pressed.
     */
    private void goDownLoadCenter() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(mActivity, DownloadCenterActivity.class));
                    }
                }).autoDismiss(true)
                .show();
    }
    // Initializing Views
    private void initView() {
        mNav.setTitleString(getString(R.string.logger_export_trip_information));
        mNav.setImageShare(-1);
        mNav.setImageShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lists the export types from the select_export_type array. Item 0 maps to export
                // type 1 and item 1 to type 2; any other index does nothing.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        exportTrip(LoggerCloudTripActivity.this,1);
                                        break;
                                    case 1:
                                        exportTrip(LoggerCloudTripActivity.this,2);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
            }
        });
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a fresh data request. Nothing stops a second tap while a request
                // is still loading.
                startPrint(LoggerCloudTripActivity.this);
            }
        });
        // Both lists are cleared before filling, so running initView again still gives exactly two
        // tabs. Index 0 is the data list and index 1 is the chart, and the titles are added in the
        // same order.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(LoggerDataListFragment.getInstance(listDTO));
        fragmentTitles.add(getString(R.string.chartdata));
        fragments.add(LoggerChartFragment.getInstance(listDTO));
        fragmentTitles.add(getString(R.string.chart));
        mAdapter = new NewTabFragmentPagerAdapter(this.getSupportFragmentManager(), fragments, fragmentTitles);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(true);//设置mViewPager不可左右滑动;
        mViewPager.setAdapter(mAdapter);
        // Runs after setAdapter, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(0);
    }



}
