/*
 * Shows one waybill, passed in the launching intent, as six tabbed fragments, with an action menu
 * in the navigation bar whose entries depend on the waybill's state. In state 0 the menu edits,
 * opens or deletes the waybill through API calls. In any other state it edits, exports a PDF
 * report or fetches data for printing. Each request clears and refills the shared paramsObjectMap,
 * and a 401 response triggers relogin. The export download runs on a worker thread that streams
 * the response body to a file and posts progress, success or error messages to the main-thread
 * handler, which drives the progress dialog and then opens the file.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.TempHumDataListResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;

/**
 * Holds one WayBillDTO for its whole lifetime. Opening the waybill changes that object's state in
 * place, and the popup listener reads the state at click time, so the menu switches to the other
 * set of actions without the screen being rebuilt.
 */
public class WayBillDetailActivity extends BaseActivity {

    private NavigationBar mNav;

    /**
     * 分别是自动义ViewPager适配器
     */
    private NewTabFragmentPagerAdapter mAdapter;

    /**
     * 定义的一个ViewPager的对象
     */
    public NoScrollViewPager mViewPager;
    public XTabLayout tabLayout;

    /**
     * Order matters here. Index 0 must stay the overview fragment, because a successful open casts
     * fragments.get(0) to refresh it, and each index must line up with the same index in
     * fragmentTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, matched to fragments by index; the pager adapter stores this same list object.
     */
    private List<String> fragmentTitles = new ArrayList<>();

    /**
     * Deserialized from the intent extra "data" in onCreate. initView and every action dereference
     * it, so the launching intent has to supply it.
     */
    private WayBillDTO wayBill;

    /**
     * A horizontal bar with a maximum of 100, fed percentages from the download thread through the
     * handler.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Kept as a field so the handler can close it once a download succeeds. After a download error
     * it stays open, so the user can try again with the same settings.
     */
    private MaterialDialog exportDialog;

    /**
     * Backs the popup adapter. Its three entries are replaced in place when the waybill is opened,
     * so position 0 always means edit, and positions 1 and 2 mean whichever actions belong to the
     * current state.
     */
    private List<String> popupList = new ArrayList<>();

    private QMUIPopup popup;

    /**
     * Holds popupList by reference, so calling notifyDataSetChanged after that list is edited
     * refreshes the popup rows.
     */
    private ArrayAdapter adapter;

    /**
     * Message codes for handler. The download thread sends PROGRESS, SUCCESS_OPEN or ERROR, and
     * the report request callbacks send ERROR.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Created during field initialization, so the no-argument Handler binds to the looper of the
     * thread that constructs the activity, which is the main thread. This lets the worker thread
     * update dialogs only by posting messages here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    // msg.obj carries a boxed int percentage in the 0 to 100 range that matches
                    // the dialog's max.
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                // Ends a successful export. The export dialog, if it is still showing, is closed
                // here rather than when OK is pressed. The saved file's path is then handed to
                // IntentUtil.toFileActivity.
                case DOWNLOAD_SUCCESS_OPEN:
                    // 下载成功之后默认在手机中预览
                    mProgressDialog.dismiss();
                    if (null != exportDialog && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                // Closes only the progress dialog and passes the File from msg.obj to
                // FileShareUtil.shareFile.
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                // Sent both when streaming throws and when the request itself errors or fails, so
                // the progress dialog opened before the request is closed on every failing path.
                case DOWNLOAD_ERROR:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_way_bill_detail);

        wayBill = (WayBillDTO) getIntent().getSerializableExtra("data");

        // Configured once and reused for every export. setMax(100) matches the percentage formula
        // in the download loop of waybillReport.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // Runs last, because the menu and the tabs both read wayBill, which must already be
        // loaded.
        initView();
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.waybill_detail));
        mNav.setImageShare(-1);
        mNav.setBtnRight(R.mipmap.ic_more_white);

        // State 0 gets edit, open and delete; any other state gets edit, export and print. These
        // positions are what the click listener switches on, so the two lists and the two switch
        // statements must stay in step.
        if (wayBill.getWaybillState() == 0) {
            popupList.add(getString(R.string.waybill_info));
            popupList.add(getString(R.string.start));
            popupList.add(getString(R.string.logger_nearby_foot_delete));
        } else {
            popupList.add(getString(R.string.waybill_info));
            popupList.add(getString(R.string.logger_export_file));
            popupList.add(getString(R.string.title_logger_ble_print));
        }

        adapter = new ArrayAdapter(mContext, R.layout.simple_spinner_item_pop_waybill, popupList);

        // The popup is sized 150 by 400 dp, converted to pixels. The listener tests
        // getWaybillState on each click rather than once at build time, so the state change made
        // by operateWaybill applies to the very next click.
        popup = QMUIPopups.listPopup(mContext, DensityUtil.dp2px(mContext, 150), DensityUtil.dp2px(mContext, 400), adapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (wayBill.getWaybillState() == 0) {
                    switch (position) {
                        case 0:
                            popup.dismiss();
                            Map<String, Object> map = new HashMap<>();
                            map.put("data", wayBill);
                            // Both branches send position 0 to CreateWayBillActivity with the
                            // current waybill under the "data" key.
                            IntentUtil.startActivity(mContext, CreateWayBillActivity.class, map);
                            break;
                        case 1:
                            popup.dismiss();
                            // Only the confirmation wording depends on isOnlineFlag: an offline
                            // device gets extra wording. Confirming calls operateWaybill with true
                            // in both cases.
                            String msg = wayBill.isOnlineFlag() ? "确认对该运单实施开启操作？" : "该设备处于离线状态，请确认对该运单实施开启操作？";
                            new MaterialDialog.Builder(mContext).title("开启运单").content(msg).positiveText(R.string.label_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            materialDialog.dismiss();
                                            operateWaybill(true, wayBill.getWaybillNum(), wayBill.getDeviceId());
                                        }
                                    }).negativeText(R.string.label_cancel)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            materialDialog.dismiss();
                                        }
                                    }).show();
                            break;
                        case 2:
                            popup.dismiss();
                            // Deletion runs only from the positive button; the negative button
                            // just closes the dialog.
                            new MaterialDialog.Builder(mContext).title(getString(R.string.logger_nearby_foot_delete)).content(R.string.content_delete_waybill).positiveText(R.string.label_confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            materialDialog.dismiss();
                                            deleteWaybill();
                                        }
                                    }).negativeText(R.string.label_cancel)
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                            materialDialog.dismiss();
                                        }
                                    }).show();
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            popup.dismiss();
                            Map<String, Object> map = new HashMap<>();
                            map.put("data", wayBill);
                            IntentUtil.startActivity(mContext, CreateWayBillActivity.class, map);
                            break;
                        case 1:
                            popup.dismiss();
                            // When export_no_remind is true in the userInfo preferences, the
                            // export dialog is skipped. The last saved geo, interval and unit
                            // settings are reused, with the same defaults exportFile uses: false,
                            // 0 and 1.
                            SharedPreferences userInfo = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                            boolean isNoRemind = userInfo.getBoolean("export_no_remind", false);
                            if (isNoRemind) {
                                boolean isNeedGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                                int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                                int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
                                waybillReport(isNeedGeoPosition, temperatureUnit, dataInterval);
                            } else {
                                exportFile();
                            }
                            break;
                        // Printing starts with a time-range dialog; nothing is requested until its
                        // OK button passes validation.
                        case 2:
                            popup.dismiss();
                            showSelectTimeDialog();
                            break;
                    }
                }
            }
        });
        popup.animStyle(3);
        popup.preferredDirection(1);

        // The popup is anchored to the nav_imgBtn_to view each time it is shown.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupwindow
                popup.show(findViewById(R.id.nav_imgBtn_to));
            }
        });

        // Both lists are cleared before being filled, so initView leaves exactly six tabs, in the
        // order the titles are added.
        fragments.clear();
        fragmentTitles.clear();
        fragments.add(WayBillOverviewFragment.getInstance(wayBill, false));
        fragmentTitles.add(this.getString(R.string.overview));
        fragments.add(WayBillTrackFragment.getInstance(wayBill));
        fragmentTitles.add(this.getString(R.string.device_map));
        fragments.add(WayBillDataFragment.getInstance(wayBill));
        fragmentTitles.add(this.getString(R.string.chartdata));
        fragments.add(WayBillChartFragment.getInstance(wayBill));
        fragmentTitles.add("曲线");
        fragments.add(WayBillAlarmStatisticsFragment.getInstance(wayBill));
        fragmentTitles.add(this.getString(R.string.alarm_statistics));
        // The alarm list tab gets the device id and the raw start and end strings instead of the
        // whole waybill, so an empty end string reaches that fragment unchanged.
        fragments.add(WayBillAlarmListFragment.getInstance(wayBill.getDeviceId(), wayBill.getWaybillStart(), wayBill.getWaybillEnd(), false));
        fragmentTitles.add(this.getString(R.string.cold_storage_all_alarm));

        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        // 创建一个适配器
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);

        // ViewPager treats an offscreen limit below 1 as 1, so the pages next to the current one
        // are still created and kept.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle. This is why the
        // three-argument adapter constructor, which also receives the titles, is used above.
        tabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the open command for one waybill; this screen always passes true. On code 0 it marks
     * the waybill as state 1 locally, swaps the popup to the export and print entries, and asks
     * the overview fragment to reload its details.
     */
    private void operateWaybill(final boolean openOrClose, String waybillNum, long deviceId) {
        // paramsObjectMap is shared by operateWaybill, waybillReport and printReport. Each of them
        // clears it first, so keys left by an earlier request are not sent along.
        paramsObjectMap.clear();
        paramsObjectMap.put("openOrCloseFlag", openOrClose);
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);

        APIAction.operateWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code is; only code 0 changes local
                // state.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Sets the addWayBill preference flag, the same flag deleteWaybill sets after
                    // a successful delete.
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    wayBill.setWaybillState(1);
                    popupList.clear();
                    popupList.add(WayBillDetailActivity.this.getString(R.string.waybill_info));
                    popupList.add(WayBillDetailActivity.this.getString(R.string.logger_export_file));
                    popupList.add(WayBillDetailActivity.this.getString(R.string.title_logger_ble_print));
                    adapter.notifyDataSetChanged();
                    // Relies on the overview fragment having been added first in initView. If the
                    // tabs were reordered, this cast would throw.
                    WayBillOverviewFragment waybillOverviewFragment = (WayBillOverviewFragment) (fragments.get(0));

                    waybillOverviewFragment.getWayBillDetail();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 response triggers relogin; any other error code is only logged.
                if (response.code() == 401) {
                    WayBillDetailActivity.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Deletes the waybill by its number. The loading indicator added in onRequestBefore is removed
     * in each of the three outcome callbacks. On code 0 the addWayBill flag is set and the
     * activity finishes; any other code only shows the server message.
     */
    private void deleteWaybill() {
        String waybillNum = wayBill.getWaybillNum();
        // 执行删除运单操作
        APIAction.deleteWaybill(mContext, mOkHttpHelper, waybillNum, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    WayBillDetailActivity.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    /**
     * Builds and shows the export settings dialog. The geo checkbox and the unit radios are
     * pre-filled from saved preferences, but the interval switch always starts off. OK validates
     * the input, saves every setting plus the no-remind choice, and then calls waybillReport. The
     * dialog itself stays open until a download succeeds or Cancel is pressed.
     */
    private void exportFile() {
        boolean isNeedGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = (CheckBox) view.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(isNeedGeoPosition);
        TextView tv_current_interval = (TextView) view.findViewById(R.id.tv_current_interval);
        // Shows the device record interval as a multiplier label; for example, a recordInterval of
        // 5 gives "x  5 min".
        tv_current_interval.setText("x  " + wayBill.getRecordInterval() + " min");
        final LinearLayout ll_data_interval_enable = (LinearLayout) view.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext).title(R.string.tip).content(R.string.报告根据设置间隔展现).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        final SwitchCompat sc_interval = (SwitchCompat) view.findViewById(R.id.sc_interval);
        final EditText et_interval = (EditText) view.findViewById(R.id.et_interval);
        // The field starts at 0 to match the switch being off. The switch listener rewrites the
        // field to 1 and shows the interval row when the switch is turned on, and restores 0 and
        // hides the row when it is turned off.
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // setChecked(false) on a switch that is already off does not fire the listener, so the
        // listener does not run here and the 0 set above is kept.
        sc_interval.setChecked(false);
        final RadioButton rb_c = (RadioButton) view.findViewById(R.id.rb_c);
        final RadioButton rb_f = (RadioButton) view.findViewById(R.id.rb_f);
        final CheckBox cb_no_remind = (CheckBox) view.findViewById(R.id.cb_no_remind);
        // The two radio buttons clear each other by hand, so checking one always unchecks the
        // other.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_c.setChecked(false);
                }
            }
        });
        // A saved unit of 1 checks rb_c; any other stored value checks rb_f.
        if (temperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        // show() returns the displayed dialog, and the window adjustments below are applied to it
        // afterwards.
        exportDialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = WayBillDetailActivity.this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = exportDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 90 percent of the display width; for example, 1080 px gives 972 px. The
        // height wraps the content.
        p.width = (int) (d.getWidth() * 0.9);      //宽度设置为屏幕的0.9
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(p);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current controls. temperatureUnit becomes 2 only when rb_f is checked,
                // and 1 otherwise.
                boolean isNeedGeoPosition = cb_geo_position.isChecked();
                boolean isNoRemind = cb_no_remind.isChecked();
                int temperatureUnit = 1;
                if (rb_f.isChecked()) {
                    temperatureUnit = 2;
                }
                String dataIntervalString = et_interval.getText().toString();
                // With the switch on, the text must be non-empty and convert to at least 1 through
                // NumberUtil.toInt with a fallback of 0, so "0" is rejected with a toast. With the
                // switch off, the interval is forced to 0 whatever the field holds.
                if (sc_interval.isChecked()) {
                    if (TextUtils.isEmpty(dataIntervalString)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int dataIntervalInt = NumberUtil.toInt(dataIntervalString, 0);
                    if (dataIntervalInt < 1) {
                        Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    dataIntervalString = "0";
                }
                int dataInterval = NumberUtil.toInt(dataIntervalString, 0);

                // The no-remind choice is written with commit() into the userInfo preferences, the
                // same file the popup reads. Once it is true, the next export bypasses this
                // dialog.
                getSharedPreferences("userInfo", Activity.MODE_PRIVATE).edit().putBoolean("export_no_remind", isNoRemind).commit();

                // The three settings are saved before the request, so they become the defaults for
                // the next dialog and for the no-remind path.
                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", isNeedGeoPosition);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", dataInterval);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", temperatureUnit);
                waybillReport(isNeedGeoPosition, temperatureUnit, dataInterval);
            }
        });
    }

    /**
     * Requests the waybill PDF report and streams it into a new file in the Export folder under
     * the app's external files directory. An empty waybillStart stops early with a no-data toast.
     * The time window runs from waybillStart to waybillEnd, or to the current time when the
     * waybill has no end yet.
     */
    private void waybillReport(boolean exportGeoPosition, int temperatureUnit, int dataInterval) {
        String waybillNum = wayBill.getWaybillNum();
        long deviceId = wayBill.getDeviceId();
        long deviceTypeId = wayBill.getDeviceTypeId();
        String waybillStart = wayBill.getWaybillStart();
        String waybillEnd = wayBill.getWaybillEnd();
        if (TextUtils.isEmpty(waybillStart)) {
            Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
            return;
        }

        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        // exportDataList is always sent as true; the geo, unit and interval values come from the
        // caller.
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", exportGeoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", dataInterval);

        // Both times are parsed as yyyy-MM-dd HH:mm:ss and sent as strings of epoch seconds;
        // dividing by 1000 turns 1700000000123 ms into "1700000000". A ParseException is only
        // printed, so the request still goes out without whichever timestamp keys had not yet been
        // added.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsObjectMap.put("startTimeStamp", String.valueOf(dateFormat.parse(waybillStart).getTime() / 1000));
            // A waybill without an end time is reported up to the current moment.
            if(TextUtils.isEmpty(waybillEnd)){
                waybillEnd = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            paramsObjectMap.put("endTimeStamp", String.valueOf(dateFormat.parse(waybillEnd).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // mkdirs creates the Export folder on first use; a folder that already exists is left as
        // it is.
        String savePath = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String dateTime = DateUtils.getTodayDate("yyyyMMddHHmmss");
        // The name joins the waybill number, the device name and a 14-digit local time. For
        // example, number A1 and device D give A1-D-<yyyyMMddHHmmss>.pdf, so repeated exports get
        // distinct names unless two are made within the same second.
        String fileName = wayBill.getWaybillNum() + "-" + wayBill.getDeviceName() + "-" + dateTime + ".pdf";
        File saveFile = new File(dir, fileName);

        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The progress dialog opens before the request, and each later outcome closes it
                // through the handler.
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess called!s -> " + s);
                // Reading the body blocks, so the copy runs on a new thread. That thread touches
                // no views and reports only through handler messages.
                new Thread() {
                    public void run() {
                        InputStream is = null;
                        // Uses a 2048-byte buffer, and a progress message is posted after every
                        // chunk written.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = httpResponse.body().byteStream();
                            long total = httpResponse.body().contentLength();
                            fos = new FileOutputStream(saveFile);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                Message msg = new Message();
                                msg.what = DOWNLOAD_PROGRESS;
                                // The percentage is bytes written divided by Content-Length, times
                                // 100; for example, 2048 of 4096 bytes gives 50.
                                msg.obj = (int) (sum * 1.0f / total * 100);
                                handler.sendMessage(msg);
                            }
                            fos.flush();
                            // Success is posted only after the loop reaches the end of the stream
                            // and the output has been flushed.
                            Message msg = new Message();
                            msg.obj = saveFile;
                            msg.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = DOWNLOAD_ERROR;
                            handler.sendMessage(msg);
                        } finally {
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onError(Response Byteresponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Request errors also go through the handler, so the progress dialog opened in
                // onRequestBefore is dismissed here too.
                Message errorMsg = new Message();
                errorMsg.what = DOWNLOAD_ERROR;
                handler.sendMessage(errorMsg);
                if (Byteresponse.code() == 401) {
                    WayBillDetailActivity.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches temperature and humidity data for the device over the chosen range. It then opens
     * WayBillPrintActivity1 when at least one of the two lists has entries. Unlike waybillReport,
     * it takes its range from the time dialog and sends no waybill number.
     */
    private void printReport(String startTime, String endTime, int tempUnitFlag, int dataInterval) {
        long deviceId = wayBill.getDeviceId();

        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("temperatureUnit", tempUnitFlag);
        paramsObjectMap.put("dataInterval", dataInterval);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Uses the same conversion to epoch seconds as waybillReport. An empty endTime means
            // the current time, although showSelectTimeDialog always passes a non-empty one.
            paramsObjectMap.put("startTimeStamp", String.valueOf(dateFormat.parse(startTime).getTime() / 1000));
            if (TextUtils.isEmpty(endTime)) {
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            paramsObjectMap.put("endTimeStamp", String.valueOf(dateFormat.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.getTmpAndHumByDeviceId(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message. Code 0 parses the same JSON again,
                // this time as TempHumDataListResponse.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    TempHumDataListResponse dataListResponse = JsonUtils.fromJson(result, TempHumDataListResponse.class);
                    try {
                        TempHumDataListResponse.DataBean data = dataListResponse.getData();
                        if (null != data) {
                            List<TempHumDataListResponse.DataBean.TmpListBean> tempList = data.getTmpList();
                            List<TempHumDataListResponse.DataBean.HumListBean> humList = data.getHumList();
                            boolean hasTemp = false;
                            // A list counts as present only if it is non-null and non-empty.
                            if (null != tempList && tempList.size() > 0) {
                                hasTemp = true;
                            }
                            boolean hasHum = false;
                            if (null != humList && humList.size() > 0) {
                                hasHum = true;
                            }
                            // Missing lists, a null data object or any exception while reading
                            // them all lead to the same no-data toast.
                            if (!hasTemp && !hasHum) {
                                Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                            } else {
                                // The raw response string is saved under preference_print_data
                                // instead of being put in the intent map. The map carries only
                                // descriptive waybill fields and the hasTempData and hasHumData
                                // flags.
                                PreferenceUtils.setPrefString(mContext, "preference_print_data", result);

                                Map<String, Object> map = new HashMap<>();
                                map.put("deviceName", wayBill.getDeviceName());
                                map.put("deviceType", "");
                                map.put("deviceGuid", wayBill.getDeviceGuid());
                                map.put("sender", wayBill.getDeliveryCompany());
                                map.put("receiver", wayBill.getReceiverCompany());
                                map.put("goodsName", wayBill.getGoodsName());
                                map.put("orderNum", wayBill.getOrderNum());
                                map.put("waybillFlag", true);
                                map.put("hasTempData", hasTemp);
                                map.put("hasHumData", hasHum);

                                IntentUtil.startActivity(mContext, WayBillPrintActivity1.class, map);
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.i(TAG, "e ->" + e.toString());
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    WayBillDetailActivity.this.relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    /**
     * Shows the print range dialog. The start defaults to waybillStart, and the end to waybillEnd
     * or the current time. The unit and interval defaults come from the export preferences. OK
     * requires the end to be strictly after the start and a non-empty interval that converts to an
     * integer, then closes the dialog and calls printReport. Choices made here are not written
     * back to the preferences.
     */
    private void showSelectTimeDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_custom_popup_waybill_print, null);

        String waybillStart = wayBill.getWaybillStart();
        String waybillEnd = wayBill.getWaybillEnd();

        // Without a start time there is nothing to print, so the dialog is never shown.
        if(TextUtils.isEmpty(waybillStart)){
            Toast.makeText(mContext,R.string.tv_no_data,Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(waybillEnd)){
            waybillEnd = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }

        final TextView tv_start_dateTime = (TextView) view.findViewById(R.id.tv_start_dateTime);
        tv_start_dateTime.setText(waybillStart);
        tv_start_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(WayBillDetailActivity.this, tv_start_dateTime, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String yearMonthDayTime) {
                        // A picked start time gets :00 and a picked end time gets :59, so the text
                        // fits the seconds pattern that compareDate and printReport parse.
                        tv_start_dateTime.setText(yearMonthDayTime + ":00");
                    }
                });
            }
        });
        final TextView tv_end_dateTime = (TextView) view.findViewById(R.id.tv_end_dateTime);
        tv_end_dateTime.setText(waybillEnd);
        tv_end_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(WayBillDetailActivity.this, tv_end_dateTime, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String yearMonthDayTime) {
                        // The end-of-minute seconds keep a same-minute range valid: 10:15:00 to
                        // 10:15:59 passes compareDate.
                        tv_end_dateTime.setText(yearMonthDayTime + ":59");
                    }
                });
            }
        });
        int tmpUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
        int tmpInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);

        TextView tv_current_interval = (TextView) view.findViewById(R.id.tv_current_interval);
        // Uses the same multiplier label as the export dialog, with the minute unit taken from a
        // string resource.
        tv_current_interval.setText("x  " + wayBill.getRecordInterval() + " " + this.getString(R.string.push_interval_m));
        final RadioButton rb_c = (RadioButton) view.findViewById(R.id.rb_c);
        final RadioButton rb_f = (RadioButton) view.findViewById(R.id.rb_f);


        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_c.setChecked(false);
                }
            }
        });
        if (tmpUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }

        final EditText et_interval = (EditText) view.findViewById(R.id.et_interval);
        // Unlike the export dialog, this one pre-fills the saved interval and has no switch. Only
        // text that toIntOrNull cannot convert is rejected, so 0 is accepted here.
        et_interval.setText(String.valueOf(tmpInterval));
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        final MaterialDialog printDialog = new MaterialDialog.Builder(mContext).customView(view, false).show();

        printDialog.setCancelable(true);
        printDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display d = WayBillDetailActivity.this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = printDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9);      //宽度设置为屏幕的0.9
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        printDialog.getWindow().setAttributes(p);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = tv_start_dateTime.getText().toString();
                String endTime = tv_end_dateTime.getText().toString();

                // compareDate is strict, so identical start and end times, or text it cannot
                // parse, show the timeLimit toast and keep the dialog open.
                if (!compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss")) {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    return;
                }

                int tempUnitFlag = 1;
                if (rb_f.isChecked()) {
                    tempUnitFlag = 2;
                }
                String dataIntervalString = et_interval.getText().toString();

                if (TextUtils.isEmpty(dataIntervalString)) {
                    Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                    return;
                }
                Integer dataInterval = NumberUtil.toIntOrNull(dataIntervalString);
                if (dataInterval == null) {
                    Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes only after every check passes, so any failed check above
                // leaves it open for correction.
                printDialog.dismiss();
                printReport(startTime, endTime, tempUnitFlag, dataInterval);
            }
        });
    }

    /**
     * 比较两个日期
     *
     * @param start
     * @param end
     * @param pattern 日期模式
     * @return 如果start日期在end日期之前 返回true 否则返回 false
     */
    public boolean compareDate(String start, String end, String pattern) {
        // A parse failure in either string is logged and falls through to return false, the same
        // result as equal times. For example, on the same day 10:00:00 against 10:00:01 gives
        // true, and the reverse gives false.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(pattern);
        try {
            // 根据format格式将传入的字符串转换成Date类型
            Date date1 = sdf.parse(start);
            Date date2 = sdf.parse(end);

            // 将Date类型的数据转换为毫秒数据，通过两个日期的毫秒数大小比较来判断两个日期的大小
            if (date2.getTime() > date1.getTime()) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    /**
     * 分别作为fragment的自动管理者
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * 定义一个ArrayList 来存放Fragment
         */
        private List<Fragment> mFragmentList = new ArrayList<>();
        /**
         * 存放Fragment 的Title的ArrayList
         */
        private List<String> mFragmentTitleList = new ArrayList();

        /**
         * 在这里  是先定义一个含有两个参数的构造函数
         *
         * @param fm
         * @param fragmentList Fragment列表
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // The count follows the fragments list passed in, which is the activity's own list
            // object.
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet, and it then uses the pre-built instance from the list.
            return mFragmentList.get(position);
        }

        /**
         * 这个是添加TitleView的方法
         *
         * @param position
         * @return
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by the same index as the fragments, so both lists must have the
            // same length.
            return mFragmentTitleList.get(position);
        }

        /**
         * 这个是重新写的构造方法
         *
         * @param fm
         * @param fragmentList     Fragment列表
         * @param mFragmentTitleList 存有Title列表数组的参数
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                          List<String> mFragmentTitleList) {
            super(fm);
            // Both lists are stored by reference, not copied, so the activity's clear and add
            // calls made before setAdapter determine the pages.
            this.mFragmentList = fragmentList;
            this.mFragmentTitleList = mFragmentTitleList;

        }
    }
}
