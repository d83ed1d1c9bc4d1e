/*
 * Shows one waybill as six tabs and offers three actions from a popup menu at the top right:
 * reopen the waybill in CreateWayBillActivity, export a PDF report, or fetch data for a printed
 * report. The waybill arrives as a serialized intent extra and is shared by every tab fragment and
 * every request. Export and print each start from a settings dialog, or, for export, straight from
 * saved preferences. Both then fill the inherited paramsObjectMap and call APIAction. The export
 * download runs on a worker thread that reports progress, completion and errors through the
 * Handler field, which drives the progress dialog built in onCreate; print data is stored in
 * preferences and handed to WayBillPrintActivity1.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import androidx.fragment.app.FragmentPagerAdapter;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;

/**
 * Holds the waybill, its tab fragments, the menu popup and the export dialogs. wayBill must be set
 * in onCreate before initView runs, because every later method reads it.
 */
public class QuickWayBillDetailActivity extends BaseActivity {

    public XTabLayout tabLayout;
    public NoScrollViewPager mViewPager;
    private NewTabFragmentPagerAdapter mAdapter;
    /**
     * Parallel lists: the title at each index labels the fragment at the same index, and the
     * adapter reads both by position, so they must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> fragmentTitles = new ArrayList<String>();
    private NavigationBar mNav;

    private QMUIPopup popup;
    private ArrayAdapter adapter;
    /**
     * Menu entries. Their order fixes positions 0, 1 and 2 in the popup's item listener, and the
     * list stays empty when the waybill state is 0.
     */
    private List<String> popupList = new ArrayList<>();

    private WayBillDTO wayBill;

    /**
     * Horizontal style with a max of 100, so the DOWNLOAD_PROGRESS percentage maps straight onto
     * it. It is shown before the export request and dismissed by the handler or by onError.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Kept as a field so the handler can close the export settings dialog once the file is saved.
     * It stays null when export runs straight from saved preferences, hence the null check there.
     */
    private MaterialDialog exportDialog;

    /**
     * Handler message codes. DOWNLOAD_PROGRESS carries a boxed int percentage in obj, and
     * DOWNLOAD_SUCCESS_OPEN and DOWNLOAD_SUCCESS_SHARE carry a File in obj.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Created without an explicit Looper while the activity is being constructed on the main
     * thread, so it binds to the main looper. The download thread posts here because dialogs and
     * toasts must be touched on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Closes the progress dialog and any open export dialog, then opens the saved PDF
                // by its path.
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                case DOWNLOAD_PROGRESS:
                    // obj was autoboxed from the int computed in the download loop, so this cast
                    // unboxes it.
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                // Reached from onFailure and from any exception while copying the body to the
                // file.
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

        // The caller must pass a WayBillDTO under the key data; initView dereferences it at once.
        wayBill = (WayBillDTO) getIntent().getSerializableExtra("data");

        // Built before initView because the menu can start an export right away, and waybillReport
        // shows this dialog.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString("运单信息");
        mNav.setImageShare(-1);
        // Only a waybill whose state is not 0 gets the more icon and the three menu entries. With
        // state 0, setBtnRight gets -1 and popupList stays empty.
        if (wayBill.getWaybillState() != 0) {
            mNav.setBtnRight(R.mipmap.ic_more_white);
            popupList.add(getString(R.string.waybill_info));
            popupList.add(getString(R.string.logger_export_file));
            popupList.add(getString(R.string.title_logger_ble_print));
        } else {
            mNav.setBtnRight(-1);
        }

        adapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_pop_waybill, popupList);
        // The list popup is 150 dp wide and 400 dp tall, converted to pixels. Each clicked
        // position maps to the entry added above in that order.
        popup = QMUIPopups.listPopup(mContext, DensityUtil.dp2px(mContext, 150), DensityUtil.dp2px(mContext, 400),
                adapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Every branch dismisses the popup first, so it is not left over the next
                        // screen or dialog.
                        switch (position) {
                            case 0:
                                popup.dismiss();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("data", wayBill);
                                map.put("quickAction", true);
                                IntentUtil.startActivity(mContext, CreateWayBillActivity.class, map);
                                break;
                            case 1://输出文件
                                popup.dismiss();
                                // With export_no_remind set, the settings dialog is skipped and
                                // the values saved under the export_* preference keys are used
                                // instead. When unset, these default to no position data, unit 1
                                // and interval 0.
                                SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                                boolean isNoRemind = sharedPreferences.getBoolean("export_no_remind", false);
                                if (isNoRemind) { //不再提醒的话，直接执行之前的导出操作
                                    boolean isGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                                    int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                                    int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
                                    waybillReport(isGeoPosition, temperatureUnit, dataInterval);
                                } else { //启动弹框修改导出逻辑
                                    exportFile();
                                }
                                break;
                            case 2: //打印报告
                                popup.dismiss();
                                showSelectTimeDialog();
                                break;
                        }
                    }
                });
        popup.animStyle(3);
        popup.preferredDirection(1);

        // Each tap anchors the popup to the nav_imgBtn_to view.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.show(findViewById(R.id.nav_imgBtn_to));
            }
        });

        // Clearing first keeps the two lists from growing if initView runs again on this instance.
        fragments.clear();
        fragmentTitles.clear();

        // The order of these adds fixes the tab order on screen. Each fragment gets the same
        // wayBill, except the alarm list, which gets only the device id and the start and end
        // strings.
        fragments.add(WayBillOverviewFragment.getInstance(wayBill, true));
        fragmentTitles.add(getString(R.string.overview));
        fragments.add(WayBillTrackFragment.getInstance(wayBill));
        fragmentTitles.add(getString(R.string.device_map));
        fragments.add(WayBillDataFragment.getInstance(wayBill));
        fragmentTitles.add(getString(R.string.chartdata));
        fragments.add(WayBillChartFragment.getInstance(wayBill));
        fragmentTitles.add("曲线");
        fragments.add(WayBillAlarmStatisticsFragment.getInstance(wayBill));
        fragmentTitles.add(getString(R.string.alarm_statistics));
        fragments.add(WayBillAlarmListFragment.getInstance(wayBill.getDeviceId(), wayBill.getWaybillStart(), wayBill.getWaybillEnd(), true));
        fragmentTitles.add(getString(R.string.cold_storage_all_alarm));

        tabLayout = (XTabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);

        // The adapter keeps these same list objects, so later changes to fragments or
        // fragmentTitles show through it.
        mAdapter = new NewTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current page
        // stays loaded.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Scrollable mode lets all six tabs keep their natural width instead of being squeezed to
        // fit the screen.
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
     * Serves a fixed list of fragments to the pager by position. getCount uses only the fragment
     * list, so the title list must have at least as many entries. Being static, it holds no
     * reference to the activity.
     */
    public static class NewTabFragmentPagerAdapter extends FragmentPagerAdapter{
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        /**
         * Leaves the title list empty, so it suits only pagers that never ask for page titles.
         */
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }
        public NewTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,
                                       List<String> titleList) {
            super(fm);
            mFragmentList = fragmentList;
            mFragmentTitleList = titleList;
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * 导出文件
     */
    private void exportFile() {
        // Builds the export settings dialog: a position checkbox, an interval switch with its
        // field, and two unit radios that clear each other. OK validates the interval and calls
        // waybillReport with the dialog still open; the handler closes it on success.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        CheckBox cb_geo_position = (CheckBox) popupView.findViewById(R.id.cb_geo_position);
        TextView tv_current_interval = (TextView) popupView.findViewById(R.id.tv_current_interval);
        tv_current_interval.setText("x  " + wayBill.getRecordInterval() + " min");
        LinearLayout ll_data_interval_enable = (LinearLayout) popupView.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = (ImageView) popupView.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        SwitchCompat sc_interval = (SwitchCompat) popupView.findViewById(R.id.sc_interval);
        EditText et_interval = (EditText) popupView.findViewById(R.id.et_interval);
        // Starts at 0, matching the switch's off state, in which 0 is what gets sent.
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //使能间隔设置
                    // Turning the switch on seeds 1, the smallest value OK accepts; turning it off
                    // writes 0 back and hides the interval row.
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else { //间隔设置不可用
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // CompoundButton fires its listener only on a real change, so this call runs the listener
        // only if the layout had the switch on.
        sc_interval.setChecked(false);
        RadioButton rb_c = (RadioButton) popupView.findViewById(R.id.rb_c);
        RadioButton rb_f = (RadioButton) popupView.findViewById(R.id.rb_f);
        // Each radio unchecks the other when checked, so at most one stays selected. If neither is
        // selected, OK sends 1, since only rb_f gives 2.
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
        Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) popupView.findViewById(R.id.btn_ok);
        // Passing false to customView keeps the library from wrapping the view in a scroll view.
        // The dialog is shown first, and its window is sized below.
        exportDialog = new MaterialDialog.Builder(mContext).customView(popupView, false).show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = exportDialog.getWindow().getAttributes();
        // The width is 90 percent of the display, for example 972 px on a 1080 px wide screen; the
        // height follows the content.
        lp.width = (int) (display.getWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //地理位置导出
                boolean isGeoPosition = cb_geo_position.isChecked();
                //温度单位
                int temperatureUnit = rb_f.isChecked() ? 2 : 1;
                //数据间隔
                String intervalStr = et_interval.getText().toString();
                // With the switch on, empty text or a value below 1 stops here with a toast and
                // the dialog stays open. With it off, the interval is forced to 0 whatever the
                // field holds. For example, switch on with 3 sends 3, switch on with 0 is
                // rejected, and switch off sends 0.
                if (sc_interval.isChecked()) {
                    if (TextUtils.isEmpty(intervalStr)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        int dataInterval = NumberUtil.toInt(intervalStr, 0);
                        if (dataInterval < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    intervalStr = "0";
                }
                // Parsed again because the value checked above exists only inside its branch.
                int dataInterval = NumberUtil.toInt(intervalStr, 0);
                //开始下载
                waybillReport(isGeoPosition, temperatureUnit, dataInterval);
            }
        });
    }

    /**
     * 选择打印时间段
     */
    private void showSelectTimeDialog() {
        // Builds the print settings dialog, filled in with the waybill's start and end, the saved
        // unit and the saved interval. OK checks that the end is after the start and that the
        // interval parses, then closes the dialog and calls printReport.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_print, null);
        String startTime = wayBill.getWaybillStart();
        String endTime = wayBill.getWaybillEnd();
        // With no start time the dialog is not shown at all. A missing end time is replaced by the
        // current time.
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }

        TextView tv_start_dateTime = (TextView) popupView.findViewById(R.id.tv_start_dateTime);
        tv_start_dateTime.setText(startTime);
        tv_start_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(QuickWayBillDetailActivity.this, tv_start_dateTime, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String result) {
                        // Seconds are appended to each picked value: :00 for the start and :59 for
                        // the end. So the same minute picked for both still gives an end after the
                        // start, for example 10:15:00 and 10:15:59, which compareDate accepts.
                        tv_start_dateTime.setText(result + ":00");
                    }
                });
            }
        });

        TextView tv_end_dateTime = (TextView) popupView.findViewById(R.id.tv_end_dateTime);
        tv_end_dateTime.setText(endTime);
        tv_end_dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(QuickWayBillDetailActivity.this, tv_end_dateTime, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String result) {
                        tv_end_dateTime.setText(result + ":59");
                    }
                });
            }
        });

        // Defaults come from the same preference keys the no-remind export path reads: unit 1 and
        // interval 0 when unset.
        int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
        int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        TextView tv_current_interval = (TextView) popupView.findViewById(R.id.tv_current_interval);
        tv_current_interval.setText("x  " + wayBill.getRecordInterval() + " " + getString(R.string.push_interval_m));

        RadioButton rb_c = (RadioButton) popupView.findViewById(R.id.rb_c);
        RadioButton rb_f = (RadioButton) popupView.findViewById(R.id.rb_f);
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

        // Any saved unit other than 1 selects rb_f.
        if (temperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }
        EditText et_interval = (EditText) popupView.findViewById(R.id.et_interval);
        et_interval.setText(String.valueOf(dataInterval));
        Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) popupView.findViewById(R.id.btn_ok);
        // A final local, because only the listeners below close it. Unlike the export dialog, it
        // is closed before the request is sent.
        final MaterialDialog printDialog = new MaterialDialog.Builder(mContext).customView(popupView, false).show();
        printDialog.setCancelable(true);
        printDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = printDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        printDialog.getWindow().setAttributes(lp);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts must match yyyy-MM-dd HH:mm:ss. Equal times, or text that will not
                // parse, fail compareDate and show the timeLimit toast.
                String queryStartTime = tv_start_dateTime.getText().toString();
                String queryEndTime = tv_end_dateTime.getText().toString();
                if (compareDate(queryStartTime, queryEndTime, "yyyy-MM-dd HH:mm:ss")) { //结束时间大于起始时间
                    int temperatureUnit = rb_f.isChecked() ? 2 : 1;
                    String intervalStr = et_interval.getText().toString();
                    if (TextUtils.isEmpty(intervalStr)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlike export, any integer passes here, including 0 and negatives. Only
                        // text for which toIntOrNull returns null is refused.
                        Integer dataInterval = NumberUtil.toIntOrNull(intervalStr);
                        if (dataInterval == null) {
                            Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                        } else {
                            printDialog.dismiss(); //关闭弹框
                            //执行打印操作
                            printReport(queryStartTime, queryEndTime, temperatureUnit, dataInterval);
                        }
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打印报告
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param temperatureUnit 温度单位
     * @param dataInterval 数据间隔
     */
    private void printReport(String startTime, String endTime, final int temperatureUnit, final int dataInterval) {
        // Clears paramsObjectMap, the same map waybillReport uses, so export-only keys such as
        // exportGeoPosition do not carry over into this query. It then requests the temperature
        // and humidity rows for the chosen range.
        long deviceId = wayBill.getDeviceId();
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", dataInterval);
        // Times are sent as Unix seconds in strings. getTime gives milliseconds, and integer
        // division by 1000 drops the fraction, so 1700000000999 becomes 1700000000. The pattern is
        // parsed in the device's default time zone. A parse failure is only printed, and the
        // request goes out without that timestamp key.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = format.parse(startTime);
            paramsObjectMap.put("startTimeStamp", String.valueOf(startDate.getTime() / 1000));
            // An empty end falls back to the current time, as in showSelectTimeDialog.
            if (TextUtils.isEmpty(endTime)) {
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            Date endDate = format.parse(endTime);
            paramsObjectMap.put("endTimeStamp", String.valueOf(endDate.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 请求
        APIAction.getTmpAndHumByDeviceId(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server's message and stops. Otherwise the same JSON is
                // parsed a second time into the typed response.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                TempHumDataListResponse dataListResponse = JsonUtils.fromJson(result, TempHumDataListResponse.class);
                try {
                    TempHumDataListResponse.DataBean data = dataListResponse.getData();
                    if (data == null) {
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                    } else {
                        List<TempHumDataListResponse.DataBean.TmpListBean> tmpList = data.getTmpList();
                        List<TempHumDataListResponse.DataBean.HumListBean> humList = data.getHumList();
                        // Printing goes ahead if either list has rows, and the two flags tell the
                        // print screen which series exist.
                        boolean hasTmp = tmpList != null && tmpList.size() > 0;
                        boolean hasHum = humList != null && humList.size() > 0;
                        if (!hasTmp && !hasHum) {
                            Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                        } else {
                            // The whole raw JSON is stored under preference_print_data rather than
                            // in the intent extras; only waybill fields and the flags travel in
                            // the map.
                            PreferenceUtils.setPrefString(mContext, "preference_print_data", result);

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("deviceName", wayBill.getDeviceName());
                            map.put("deviceType", "");
                            map.put("deviceGuid", wayBill.getDeviceGuid());
                            map.put("sender", wayBill.getDeliveryCompany());
                            map.put("receiver", wayBill.getReceiverCompany());
                            map.put("goodsName", wayBill.getGoodsName());
                            map.put("orderNum", wayBill.getOrderNum());
                            map.put("waybillFlag", true);
                            map.put("hasTempData", hasTmp);
                            map.put("hasHumData", hasHum);
                            IntentUtil.startActivity(mContext, WayBillPrintActivity1.class, map);
                        }
                    }
                } catch (Exception e) {
                    // Any exception inside this block ends in the same no-data toast as an empty
                    // result.
                    AppLogger.i(TAG, "e ->" + e.toString());
                    Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status calls relogin; other error codes only end the loading state.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 导出运单报告
     * @param isGeoPosition 是否导出位置信息
     * @param temperatureUnit 温度单位
     * @param dataInterval 数据间隔
     */
    private void waybillReport(boolean isGeoPosition, int temperatureUnit, int dataInterval) {
        // Sends the export query covering the waybill's whole period and streams the returned PDF
        // into app storage, reporting each stage to the handler.
        String waybillNum = wayBill.getWaybillNum();
        long deviceId = wayBill.getDeviceId();
        long deviceTypeId = wayBill.getDeviceTypeId();
        String startTimeString = wayBill.getWaybillStart();
        String endTimeString = wayBill.getWaybillEnd();
        // Stops before any request or file is made when the waybill has no start time.
        if (TextUtils.isEmpty(startTimeString)) {
            Toast.makeText(mContext, R.string.tv_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        // exportDataList is always true here. The position flag, unit and interval come either
        // from the dialog or from saved preferences.
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", isGeoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", dataInterval);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = format.parse(startTimeString);
            paramsObjectMap.put("startTimeStamp", String.valueOf(startDate.getTime() / 1000));
            if (TextUtils.isEmpty(endTimeString)) {
                endTimeString = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            Date endDate = format.parse(endTimeString);
            paramsObjectMap.put("endTimeStamp", String.valueOf(endDate.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // getExternalFilesDir(null) is the app's own external directory. Files go into its Export
        // subfolder, which mkdirs creates along with any missing parents.
        final String filePath = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String dateStr = DateUtils.getTodayDate("yyyyMMddHHmmss");
        // The file name is the waybill number, the device name and a 14-digit local timestamp, for
        // example W1-D1-yyyyMMddHHmmss.pdf with the digits filled in. Two exports in the same
        // second would share a name.
        String fileName = wayBill.getWaybillNum() + "-" + wayBill.getDeviceName() + "-" + dateStr + ".pdf";
        final File file = new File(dir, fileName);
        // 请求
        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The handler closes this dialog on download success and failure; onError closes
                // it directly.
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // No HTTP response at all: the error is routed through the handler, which closes
                // the progress dialog and shows the error toast.
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(final Response response, String result) {
                // Reading the body blocks, so it runs on a new thread, and every UI change is
                // posted back as a Message.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // The body is copied in chunks of up to 2048 bytes.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Percentage written so far: for example, 4096 of 10240 bytes
                                // gives 40. One progress message is posted per chunk read.
                                int progress = (int) (sum * 1.0f / total * 100);
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            fos.flush();
                            // Success is posted only after the whole body has been copied, so the
                            // handler opens a complete file.
                            Message message = new Message();
                            message.obj = file;
                            message.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            // Any failure while reading or writing posts DOWNLOAD_ERROR. The
                            // streams are still closed in finally, each in its own try, so a
                            // failed close on one does not skip the other.
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }

                        }
                    }
                }.start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Dismisses the progress dialog directly rather than through the handler, and a
                // 401 also triggers relogin; any open export dialog stays open.
                AppLogger.i(TAG, "onError called!");
                mProgressDialog.dismiss();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * 日期的比较
     *
     * @param date1
     * @param date2
     * @param dateFormat
     * @return date2如果比date1时间大就返回true，否则返回false
     */
    public boolean compareDate(String date1, String date2, String dateFormat) {
        // Returns true only when date2 is strictly later than date1 under the given pattern, for
        // example 10:15:00 then 10:15:59. Reversed or equal times return false. If either string
        // fails to parse, the failure is logged and false is returned.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            Date dt1 = sdf.parse(date1);
            Date dt2 = sdf.parse(date2);
            if (dt2.getTime() > dt1.getTime()) { //比较时间大小,date2时间比date1时间大
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
