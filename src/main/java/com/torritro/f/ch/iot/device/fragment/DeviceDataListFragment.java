/*
 * Shows a device's recorded data as a paged, horizontally scrollable table for a chosen time
 * range, and offers printing and Excel/PDF export of that range. The range is held as "yyyy-MM-dd
 * HH:mm" text in two picker views. initQuery validates it, stores it as the jsStartTime/jsendTime
 * strings and calls loadFlowHtml, which fetches one page and either rebuilds the header and
 * adapter (refresh) or appends rows (load-more). doPrintOption and the export dialog read the
 * range strings that the last initQuery or doPrintOption stored, not the current picker text.
 * Paging state (page, startRowKey, endRowKey) and the inherited paramsMap are fields that
 * successive requests overwrite.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.activity.IotPrintActivity1;
import com.torritro.f.ch.iot.device.adapter.DeviceDataAdapter;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Must be created through getInstance, because onCreate reads every device field from the
 * arguments bundle without a null check.
 */
public class DeviceDataListFragment extends BaseFragment {
    private TextView txtNoData;
    /**
     * ll_data wraps the header row and the list, and is swapped with txtNoData by showNull.
     * ll_head is the header row; it holds the myHScrollView that the touch listener drives.
     */
    private LinearLayout ll_data, ll_head;
    private XListView mListView;
    private LinearLayout mTitleLayout;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private Button mQueryBtn;
    private Button btn_export;
    private TextView tv_time;
    private Button btn_today, btn_7_day, btn_30_day;

    /**
     * Paging cursors taken from every successful list response, refreshes included. They are sent
     * back only on load-more requests, so each load-more continues from the cursors of the
     * previous page.
     */
    private String startRowKey;
    private String endRowKey;
    //report interval
    private String reportInterval;

    private View view;
    /**
     * Filled once in onCreate from the arguments and sent as deviceId / deviceTypeId in every list
     * and remark request.
     */
    private long deviceId;
    private int typeId;
    private String deviceName;
    private String deviceType;
    private String gmtRealTimeData;  //最后更新时间
    private String deviceGuid; //设备guid
    private List<DevicePermissionResponse.DataBean> permissionList;

    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Matches the text the quick-range buttons write into the pickers (for example "... 00:00"),
     * and is the pattern the span check parses with.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * 1-based page number sent to the list API. Every refresh path sets it to 1 first, and it is
     * incremented only when a response reports hasNext, so it names the next page to fetch.
     */
    public int page = 1;
    /**
     * Page size for the on-screen list. doPrintOption sends 4500 rows in a single request instead.
     */
    private int rows = 20; //默认分页加载数据条数为20条

    /**
     * Rows backing the adapter. A refresh clears it in place and load-more appends to it. Each new
     * DeviceDataAdapter receives this same instance, so the list must be mutated rather than
     * reassigned, or the adapter would stop seeing new rows.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();
    private DeviceDataAdapter mAdapter;

    /**
     * Permission switches: only the value 1 allows an export, and anything else shows
     * permission_denied. Both stay 0, meaning denied, when permissionList lacks the matching code.
     */
    private int exportExcelPermission = 0;
    private int exportPdfPermission = 0;


    /**
     * Packs the device details into the fragment arguments, so they survive fragment re-creation
     * and are read back in onCreate.
     */
    public static DeviceDataListFragment getInstance(long deviceId, int typeId, String deviceName,
                                                     String deviceType, String gmtRealTimeData, String deviceGuid,
                                                     List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceDataListFragment dataListFragment = new DeviceDataListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceType", deviceType);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        bundle.putString("deviceGuid", deviceGuid);


        // The cast needs a List implementation that is Serializable, such as ArrayList; any other
        // implementation throws ClassCastException here. A null list passes through and is skipped
        // in onCreate.
        bundle.putSerializable("permissionList", (Serializable) permissionList);

        dataListFragment.setArguments(bundle);

        return dataListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so a fragment built without getInstance fails
        // here with a NullPointerException.
        Bundle bundle = getArguments();
        deviceId = bundle.getLong("deviceId");
        typeId = bundle.getInt("typeId");
        deviceName = bundle.getString("deviceName");
        deviceType = bundle.getString("deviceType");
        deviceGuid = bundle.getString("deviceGuid");
        gmtRealTimeData = bundle.getString("gmtRealTimeData");
        permissionList = (List<DevicePermissionResponse.DataBean>) bundle.getSerializable("permissionList");

        // Clears any print payload left in preferences, so the print screen can only be given data
        // that doPrintOption stores later.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        // Scans each permission entry for the two export codes and skips null entries. If a code
        // appears more than once, the last entry's setStatus wins.
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean data = permissionList.get(i);
                if (data != null) {
                    if ("DEVICE_PRINT_REPORT".equals(data.getPermissionCode())) {
                        exportPdfPermission = data.getSetStatus();
                    }

                    if ("DEVICE_EXPORT_EXCEL".equals(data.getPermissionCode())) {
                        exportExcelPermission = data.getSetStatus();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in a field. initView, and with it the first query, therefore
        // runs only on the first onCreateView of this instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_data_page_new, null);
            initView();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page timing opened in onResume under the same page name; both
        // strings must stay identical for the pair to match.
        MobclickAgent.onPageEnd("数据列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据列表");

        // A preference flag requests one reload. It is reset to false before reloading, so each
        // time the flag is set the list is re-queried once.
        boolean flag = PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false);

        if (flag) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);

            // Same refresh sequence as the pull-to-refresh and range buttons: restart at page 1,
            // hide the empty text, and block load-more until the response decides via hasNext.
            page = 1;
            txtNoData.setVisibility(View.GONE);
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When this fragment becomes the visible one, it rebinds the host activity's print control
        // to its own doPrintOption. With several fragments sharing one activity, the visible
        // fragment then handles print.
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            if (getActivity() != null) {
                // Two navigation bar types are handled. NavigationBar takes a right-click listener
                // directly, while NavigationSearchBar's print target is the separate ll_print
                // layout. With any other view, or none, nothing is bound.
                View view = getActivity().findViewById(R.id.nav_bar);
                if (view instanceof NavigationBar) {
                    ((NavigationBar) view).setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPrintOption();
                        }
                    });
                } else if (view instanceof NavigationSearchBar) {
                    LinearLayout rightLayout = getActivity().findViewById(R.id.ll_print);
                    rightLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPrintOption();
                        }
                    });
                }
            }
        }
    }

    /**
     * true shows the no-data text and hides the whole table, header included; false does the
     * reverse.
     */
    public void showNull(boolean flag) {
        if (flag) {
            txtNoData.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the list's pull gestures: pull-down restarts from page 1, and pull-up fetches
     * the next page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Load-more is disabled until the refresh response sets it again from hasNext, which
            // stops a second page request while page 1 is in flight.
            page = 1;
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Calls loadFlowHtml directly, not initQuery, so load-more keeps using the
            // jsStartTime/jsendTime of the last query even if the pickers were changed since.
            loadFlowHtml(false);
        }
    };


    private void initView() {
        // Pull-to-refresh is on from the start and load-more starts enabled; every refresh
        // disables it until a response reports hasNext.
        mListView = (XListView) view.findViewById(R.id.mListView);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        // List and header share one touch listener that forwards gestures to the header's
        // horizontal scroll view.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        txtNoData = (TextView) view.findViewById(R.id.txtNoData);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);
        // If there is no activity, dm stays at its default zero sizes, and the static widths set
        // below become 0. The header column widths computed later are derived from them.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // Static screen size kept in Utils; loadFlowHtml reads displayWidth to size the header
        // columns.
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;

        mQueryBtn = (Button) view.findViewById(R.id.btn_query);
        // Manual query: clears the quick-range selection and restores the unselected text colour,
        // then refreshes using whatever the pickers currently show.
        mQueryBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()) == true) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Shared refresh reset: page 1, empty text hidden, and load-more off until the
                // response re-enables it.
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes its result into the given text view. Nothing is queried until
                // a query or range button is pressed, and initQuery parses that text.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });

        btn_today = (Button) view.findViewById(R.id.btn_today);
        // "Today" preset: selects this button, sets today 00:00 through today 23:59 in the
        // pickers, and refreshes.
        btn_today.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // In dark mode all three buttons use white text. In light mode only the selected
                // one is white and the others are black.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()) == true) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Both pickers get the same date, so the range covers the whole current day to the
                // minute.
                Calendar c = Calendar.getInstance();
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                // The suffixes make the text match DEFAULT_SHOWN_PATTERN, which initQuery parses.
                startDate += " 00:00";
                endDate += " 23:59";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
        // "7 days" preset: the end is today 23:59 and the start is 00:00 on the date seven days
        // earlier.
        btn_7_day.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()) == true) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar c = Calendar.getInstance();
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                // Moves the same Calendar back after the end date is formatted, so the end keeps
                // today's date.
                c.add(Calendar.DATE, -7);
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                startDate += " 00:00";
                endDate += " 23:59";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
        // "30 days" preset: the end is today 23:59 and the start is 00:00 on the date thirty days
        // earlier, formatted after the Calendar is moved back.
        btn_30_day.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()) == true) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }

                Calendar c = Calendar.getInstance();
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                c.add(Calendar.DATE, -30);
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                startDate += " 00:00";
                endDate += " 23:59";

                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_export = (Button) view.findViewById(R.id.btn_export);
        // Opens a list dialog to choose the export format, and checks the matching permission
        // before building the options dialog.
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择导出类型
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Index 0 of select_export_type maps to Excel (exportFile(1)) and
                                // index 1 to PDF (exportFile(2)). Any other index does nothing.
                                switch (which) {
                                    case 0: //excel
                                        if (exportExcelPermission == 1) {
                                            exportFile(1);
                                        } else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case 1: //pdf
                                        if (exportPdfPermission == 1) {
                                            exportFile(2);
                                        } else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                                        }

                                        break;
                                }
                            }
                        })
                        .show();

            }
        });

        //default time 00:00-23:59
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);

        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()) == true) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        // Initial range equals the "today" preset. The pickers must hold text before the initQuery
        // call at the end of this method, because initQuery returns early on empty text.
        Calendar c = Calendar.getInstance();
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        startDate += " 00:00";
        endDate += " 23:59";

        mStartDateTime.setText(startDate);
        mEndDateTime.setText(endDate);

        // Binds the activity's print control at view creation. setUserVisibleHint repeats this
        // binding whenever the fragment becomes visible.
        if (getActivity() != null) {
            View view = getActivity().findViewById(R.id.nav_bar);
            if (view instanceof NavigationBar) {
                ((NavigationBar) view).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPrintOption();
                    }
                });
            } else if (view instanceof NavigationSearchBar) {
                LinearLayout rightLayout = getActivity().findViewById(R.id.ll_print);
                rightLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPrintOption();
                    }
                });
            }
        }

        // This is the only query at start-up; it runs after the default range is written.
        initQuery(true);// 第一次进入界面 查询数据
    }

    /**
     * Query range with seconds, for example "... 23:59" becomes "... 23:59:59". They are set only
     * after the span check passes and are read later by loadFlowHtml and the export request.
     */
    String jsStartTime;
    String jsendTime;

    /**
     * Print flow: validates the picker range like initQuery, fetches up to 4500 rows in one
     * request, stores the raw JSON in preferences and opens the print screen. Nothing is printed
     * if the first record carries no probe data.
     */
    private void doPrintOption() {
        // Clears the stored payload first, so a failed or empty fetch leaves no stale data for the
        // print screen.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
        String startTimeSingle = mStartDateTime.getText().toString();
        String endTimeSingle = mEndDateTime.getText().toString();
        // With an empty picker the method returns without any message.
        if (TextUtils.isEmpty(startTimeSingle) || TextUtils.isEmpty(endTimeSingle)) {
            return;
        }

        try {
            // The end-minus-start difference from DateUtils.stringToLong is compared with 2678400;
            // a larger span shows the too-long toast. A ParseException from either call skips the
            // rest of the method and is only printed.
            long endTimeL = DateUtils.stringToLong(endTimeSingle, DEFAULT_SHOWN_PATTERN);
            long startTimeL = DateUtils.stringToLong(startTimeSingle, DEFAULT_SHOWN_PATTERN);
            long dValue = endTimeL - startTimeL;
            if (dValue > 2678400) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }

            // Widens the end to the last second of its minute, so the range includes readings
            // stamped inside that minute.
            jsStartTime = startTimeSingle + ":00";
            jsendTime = endTimeSingle + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);

            // Proceeds only when the end is strictly after the start; equal or unparsable times
            // fall through to the timeLimit toast.
            if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                // paramsMap is shared with the list and remark requests. Clearing it stops
                // leftover keys, such as the load-more startRowKey/endRowKey, from being sent with
                // this request.
                paramsMap.clear();
                paramsMap.put("deviceId", String.valueOf(deviceId));
                paramsMap.put("deviceTypeId", String.valueOf(typeId));
                paramsMap.put("page", "1");
                // One oversized page is requested instead of paging through 20-row pages.
                paramsMap.put("rows", "4500");

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date start;
                try {
                    start = sf.parse(jsStartTime);
                    // Date.getTime() is in milliseconds; integer division by 1000 sends whole
                    // seconds, for example 90500 ms becomes "90". If parsing fails, the time keys
                    // are simply left out.
                    paramsMap.put("startTime", String.valueOf(start.getTime() / 1000));
                    Date end = sf.parse(jsendTime);
                    paramsMap.put("endTime", String.valueOf(end.getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // This request shows the full-screen loader (addLoad in onRequestBefore) and
                // always removes it in the terminal callbacks.
                APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        removeLoad();
                    }

                    @Override
                    public void onSuccess(Response response, String jsonStr) {
                        AppLogger.i(TAG, "onSuccess,result->" + jsonStr);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(jsonStr, BaseResponse.class);

                        // A non-zero code shows the server message and never reaches the print
                        // screen.
                        if (baseResponse.getCode() != 0) {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            DeviceDataListResponse dataListResponse = JsonUtils.fromJson(jsonStr, DeviceDataListResponse.class);
                            if (dataListResponse != null && dataListResponse.getData() != null) {
                                List<DeviceDataListResponse.DataBeanX.DataBean> list = dataListResponse.getData().getData();
                                if (list != null && list.size() > 0) {
                                    // The first record decides whether there is anything to print.
                                    // A null first record or an empty probe list shows the empty
                                    // state and a no-data toast, even if later records exist.
                                    if (list.get(0) == null || list.get(0).getParamDataModelList() == null || list.get(0).getParamDataModelList().size() <= 0) {
                                        ll_data.setVisibility(View.GONE);
                                        txtNoData.setVisibility(View.VISIBLE);
                                        txtNoData.setText(R.string.tv_no_data);
                                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();

                                        return;
                                    }

                                    // The print screen receives the full response through this
                                    // preference key, while the intent carries only name, type and
                                    // guid.
                                    PreferenceUtils.setPrefString(mContext, "preference_print_data", jsonStr);

                                    // A new local map that shadows the shared paramsMap field; it
                                    // holds the activity extras, not request parameters.
                                    Map<String, Object> paramsMap = new HashMap<>();
                                    paramsMap.put("deviceName", deviceName);
                                    paramsMap.put("deviceType", deviceType);
                                    paramsMap.put("deviceGuid", deviceGuid);
                                    IntentUtil.startActivity(mContext, IotPrintActivity1.class, paramsMap);
                                } else {
                                    ll_data.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    txtNoData.setText(R.string.tv_no_data);
                                    Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ll_data.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                                txtNoData.setText(R.string.tv_no_data);
                            }
                        }
                    }

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        addLoad();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();

                        // HTTP 401 triggers relogin; other errors only remove the loader.
                        if (response!=null &&response.code()==401) {
                            relogin();
                        }
                    }
                });
            } else {
                // Reached when the end is not strictly after the start.
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //导出excel，pdf
    private void exportFile(final int type) {
        // Builds and shows the export options dialog. type 1 is Excel and type 2 is PDF; the value
        // decides which sections are visible and which request the OK button sends.
        View viewdialog = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
        final CheckBox cb_data_list = (CheckBox) viewdialog.findViewById(R.id.cb_data_list); //数据列表
        final CheckBox cb_geo_position = (CheckBox) viewdialog.findViewById(R.id.cb_geo_position); //地理位置
        final CheckBox cb_remark = (CheckBox) viewdialog.findViewById(R.id.cb_remark); //备注
        final CheckBox cb_alarm = (CheckBox) viewdialog.findViewById(R.id.cb_alarm); //警报
        final CheckBox cb_simple = (CheckBox) viewdialog.findViewById(R.id.cb_simple); //简版
        final LinearLayout llPdfContent = (LinearLayout) viewdialog.findViewById(R.id.ll_pdf_content);
        final LinearLayout llSimple = (LinearLayout) viewdialog.findViewById(R.id.ll_simple);
        final LinearLayout llDataInterval = (LinearLayout) viewdialog.findViewById(R.id.ll_data_interval);
        final LinearLayout ll_data_interval_enable = (LinearLayout) viewdialog.findViewById(R.id.ll_data_interval_enable);
        ImageView ivTip = (ImageView) viewdialog.findViewById(R.id.iv_tip); //图标
        // The tip icon only opens an information dialog with a confirm button.
        ivTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction action) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        SwitchCompat scInterval = (SwitchCompat) viewdialog.findViewById(R.id.sc_interval); //间隔开关
        //间隔输入框
        final EditText et_interval = (EditText) viewdialog.findViewById(R.id.et_interval);
        // The interval switch writes "1" into the input when turned on and "0" when turned off,
        // and shows or hides the input row to match.
        scInterval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

        // The switch starts unchecked, so the interval is not sent unless the user turns it on.
        scInterval.setChecked(false);
        TextView tvCurrentInterval = (TextView) viewdialog.findViewById(R.id.tv_current_interval); //当前间隔
        // Shows the interval from the last successful list response after an "x" prefix.
        tvCurrentInterval.setText("x  " + reportInterval);

        ContainsEmojiEditText et_orderNumber = (ContainsEmojiEditText) viewdialog.findViewById(R.id.et_orderNumber); //订单号
        ContainsEmojiEditText et_sender = (ContainsEmojiEditText) viewdialog.findViewById(R.id.et_sender); //发货方
        ContainsEmojiEditText et_carrier = (ContainsEmojiEditText) viewdialog.findViewById(R.id.et_carrier); //承运方
        ContainsEmojiEditText et_receiver = (ContainsEmojiEditText) viewdialog.findViewById(R.id.et_receiver); //接收方
        ContainsEmojiEditText et_content = (ContainsEmojiEditText) viewdialog.findViewById(R.id.et_content); //报告内容

        RadioButton rb_c = (RadioButton) viewdialog.findViewById(R.id.rb_c);
        RadioButton rb_f = (RadioButton) viewdialog.findViewById(R.id.rb_f);

        // The two unit radio buttons are kept mutually exclusive by hand: checking one unchecks
        // the other.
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

        // Excel shows the alarm option and hides the PDF-only sections (report content, interval,
        // simple). PDF does the opposite.
        if (type == 1) { //excel
            llPdfContent.setVisibility(View.GONE);
            llDataInterval.setVisibility(View.GONE);
            cb_alarm.setVisibility(View.VISIBLE);
            llSimple.setVisibility(View.GONE);
        } else {
            llPdfContent.setVisibility(View.VISIBLE);
            llDataInterval.setVisibility(View.VISIBLE);
            llSimple.setVisibility(View.VISIBLE);
            cb_alarm.setVisibility(View.GONE);
        }

        final Button btn_cancel = (Button) viewdialog.findViewById(R.id.btn_cancel);
        final Button btn_ok = (Button) viewdialog.findViewById(R.id.btn_ok);
        //dialog参数设置
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(viewdialog, false)  //自定义布局
                .show();
        // Can be dismissed by back or an outside tap, in addition to the cancel button.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big); //设置dialog背景

        //获取当前Activity所在的窗体
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //宽度为窗体的90%,高度自适应
        lp.width = (int) (display.getWidth() * 0.9);
        // Width is 90% of the display width and height wraps the content; for example, a 1080 px
        // display gives a 972 px dialog.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Collects the choices and sends the export request that matches type. The dialog stays
        // open until the server answers with code 0.
        btn_ok.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isCheckedDataList = cb_data_list.isChecked(); //数据列表
                boolean isCheckedGeoPosition = cb_geo_position.isChecked(); //地理位置
                boolean isCheckedRemark = cb_remark.isChecked(); //备注
                boolean isCheckedAlarm = cb_alarm.isChecked(); //警报
                boolean isCheckedSimple = cb_simple.isChecked();
                // temperatureUnit is 2 only when rb_f is checked; otherwise it is 1, including
                // when neither button is checked.
                int templateType = 1;

                if (rb_f.isChecked()) {
                    templateType = 2;
                }

                String orderNumber = et_orderNumber.getText().toString(); //订单号
                String sender = et_sender.getText().toString(); //发货方
                String carrier = et_carrier.getText().toString(); //承运方
                String receiver = et_receiver.getText().toString(); //接收方
                String content = et_content.getText().toString(); //内容

                // A fresh local map, separate from the shared paramsMap field, because export
                // values are booleans and numbers rather than strings.
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("deviceId", deviceId);

                paramsMap.put("exportDataList", isCheckedDataList);
                paramsMap.put("exportGeoPosition", isCheckedGeoPosition);
                paramsMap.put("exportRemark", isCheckedRemark);
                paramsMap.put("exportAlarm", isCheckedAlarm);
                paramsMap.put("temperatureUnit", templateType);

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // Uses the range strings stored by the last initQuery or doPrintOption, not
                    // the current picker text. On a ParseException the timestamp keys are left
                    // out.
                    Date start = sf.parse(jsStartTime);
                    paramsMap.put("startTimeStamp", String.valueOf(start.getTime() / 1000));
                    Date end = sf.parse(jsendTime);
                    paramsMap.put("endTimeStamp", String.valueOf(end.getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The Excel request carries only the device, the checkbox flags, the unit and the
                // timestamps. A success offers the download center instead of returning the file.
                if (type == 1) {//excel
                    APIAction.exportExcel(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onError(Response response, int errorNo, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();

                            if (response!=null &&response.code()==401) {
                                relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "result->" + result);
                            removeLoad();
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            // A non-zero code keeps the dialog open and shows the server message,
                            // so the user can retry.
                            if (baseResponse.getCode() != 0) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                goDownLoadCenter();
                            }
                        }
                    });
                } else if (type == 2) { //pdf
                    // With the switch on, the interval must be non-empty and at least 1 after
                    // NumberUtil.toInt, which is called with 0 as its fallback. For example, "3"
                    // is sent, while "0" or an empty field shows a toast and sends nothing.
                    if (scInterval.isChecked()) { //间隔开关打开
                        String dataInterval = et_interval.getText().toString();
                        if (!TextUtils.isEmpty(dataInterval)) {
                            int interval = NumberUtil.toInt(dataInterval, 0);
                            if (interval < 1) {
                                Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The interval is sent as the raw input string when the switch is on, and
                        // as the integer 0 when it is off.
                        paramsMap.put("dataInterval", dataInterval);
                    } else {
                       paramsMap.put("dataInterval", 0);
                    }

                    // PDF-only free-text fields come from emoji-restricted inputs and are sent as
                    // typed, empty strings included.
                    paramsMap.put("orderNumber", orderNumber);
                    paramsMap.put("sender", sender);
                    paramsMap.put("carrier", carrier);
                    paramsMap.put("receiver", receiver);
                    paramsMap.put("content", content);
                    paramsMap.put("simple", isCheckedSimple);

                    // Same callback handling as the Excel request: loader around the call, relogin
                    // on 401, download center on success.
                    APIAction.exportPdf(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onError(Response response, int errorNo, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();

                            if (response!=null &&response.code()==401) {
                                relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "result->" + result);
                            removeLoad();
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            if (baseResponse.getCode() != 0) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                dialog.dismiss();
                                goDownLoadCenter();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * After a successful export request, offers to open DownloadCenterActivity. autoDismiss closes
     * the dialog when the button is pressed.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // 去到下载中心
                        startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                    }
                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Validates the picker range, stores it with seconds, then delegates to loadFlowHtml. On every
     * rejection it stops the list's refresh and load-more indicators, so a pull gesture never
     * stays spinning.
     */
    public void initQuery(boolean isRefresh) {
        String startTimeSingle = mStartDateTime.getText().toString();
        String endTimeSingle = mEndDateTime.getText().toString();
        // Returns silently on empty text, without stopping the list indicators.
        if (TextUtils.isEmpty(startTimeSingle) || TextUtils.isEmpty(endTimeSingle)) {
            return;
        }

        try {
            // The difference from DateUtils.stringToLong must not exceed 2678400, otherwise the
            // too-long toast is shown. A ParseException is only printed and no request is made.
            long endTimeL = DateUtils.stringToLong(endTimeSingle, DEFAULT_SHOWN_PATTERN);
            long startTimeL = DateUtils.stringToLong(startTimeSingle, DEFAULT_SHOWN_PATTERN);
            long dValue = endTimeL - startTimeL;
            if (dValue > 2678400) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }

            // The seconds suffixes turn the minute-precision picker text into the format that
            // compareDate and loadFlowHtml parse.
            jsStartTime = startTimeSingle + ":00";
            jsendTime = endTimeSingle + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);

            // isRefresh is passed through unchanged: true rebuilds the table and false appends to
            // it.
            if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                loadFlowHtml(isRefresh);
            } else {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when endDate is strictly later than startDate under the given pattern.
     * Equal times, or any parse failure, give false. The parameter shadows the field of the same
     * name, and callers pass the pattern with seconds.
     */
    public boolean compareDate(String startDate, String endDate, String DEFAULT_SHOWN_PATTERN) {
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
        boolean l = false;
        try {
            Date dt1 = formatter.parse(startDate);
            Date dt2 = formatter.parse(endDate);
            if (dt2.getTime() > dt1.getTime()) {
                l = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            l = false;
        }
        return l;
    }

    /**
     * 请求历史数据
     *
     */
    public void loadFlowHtml(final boolean isRefresh) {
        // Clears the shared map so keys from a print or remark request (rows 4500, remark, rowKey)
        // are not resent.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));


        // Seconds since the epoch, derived from the stored range strings; parse failures leave the
        // time keys out.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start = null;
        try {
            start = sf.parse(jsStartTime);
            paramsMap.put("startTime", String.valueOf(start.getTime() / 1000));
            Date end = sf.parse(jsendTime);
            paramsMap.put("endTime", String.valueOf(end.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cursors from the previous response are sent only on load-more, and a refresh starts
        // without them. For example: refresh gives page 1, and the next pull-up sends page 2 plus
        // that response's row keys.
        if (!isRefresh) {
            paramsMap.put("startRowKey", startRowKey);
            paramsMap.put("endRowKey", endRowKey);
        }

        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The full-screen loader is used only for refresh; load-more relies on the list
                // footer, so removeLoad must match addLoad's condition.
                if (isRefresh) {
                    removeLoad();
                }

                if (response!=null &&response.code()==401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (isRefresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String jsonStr) {
                AppLogger.i(TAG, "onSuccess,result->" + jsonStr);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }

                BaseResponse baseResponse = JsonUtils.fromJson(jsonStr, BaseResponse.class);
                if (baseResponse != null) {
                    if (baseResponse.getCode() != 0) {
                        // On refresh a server error clears the view to the empty state; on
                        // load-more the rows already shown stay.
                        if (isAdded() && isRefresh) {
                            showNull(true);
                        }
                        // The toast is only shown while this fragment is the one visible to the
                        // user.
                        if (getUserVisibleHint()) {
                            String errorInfo = "";
                            if (null != baseResponse.getMessage()) {
                                errorInfo = baseResponse.getMessage();
                            }
                            Toast.makeText(mContext, errorInfo, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Skips all view work once the fragment is detached, since getResources
                        // and the views would no longer be usable.
                        if (isAdded()) {
                            if (isRefresh) {
                                // Old rows are dropped only after a successful refresh response,
                                // so a failed refresh keeps the previous table.
                                deviceDataBeans.clear();
                            }
                            DeviceDataListResponse dataListResponse = JsonUtils.fromJson(jsonStr, DeviceDataListResponse.class);
                            if (dataListResponse != null && dataListResponse.getData() != null) {
                                // The interval and both cursors are overwritten by every
                                // successful response, whether or not it contains rows.
                                reportInterval = dataListResponse.getData().getReportInterval();
                                startRowKey = dataListResponse.getData().getStartRowKey();
                                endRowKey = dataListResponse.getData().getEndRowKey();
                                List<DeviceDataListResponse.DataBeanX.DataBean> list = dataListResponse.getData().getData();

                                if (list != null && list.size() > 0) {
                                    List<DeviceDataListResponse.DataBeanX.DataBean.ParamDataModelListBean> paramDataModelList = null;
                                    //探头列表取自第一条数据
                                    DeviceDataListResponse.DataBeanX.DataBean bean = list.get(0);
                                    // Probe columns come from the first record of the page; rows
                                    // with a different probe count are not reconciled here.
                                    if (bean != null && bean.getParamDataModelList() != null) {
                                        paramDataModelList = bean.getParamDataModelList();
                                    }

                                    if (isRefresh) { //刷新是重置适配器
                                        // Column count is the probes plus 2, for the time and
                                        // remark columns; for example, 3 probes give 5. It is
                                        // fixed until the next refresh builds a new adapter.
                                        int probeCoun = paramDataModelList == null ? 0 : paramDataModelList.size();
                                        mAdapter = new DeviceDataAdapter(mContext, deviceDataBeans,
                                                probeCoun + 2, ll_head);
                                        mListView.setAdapter(mAdapter);

                                        // Tapping a row opens a remark editor for that record.
                                        mAdapter.setOnItemClickListener(new DeviceDataAdapter.OnItemClickListener() {
                                            @Override
                                            public void onClick(final int position) {
                                                // Guards against a stale position after the list was
                                                // cleared by a refresh.
                                                if (position >= 0 && position < deviceDataBeans.size()) {
                                                    final DeviceDataListResponse.DataBeanX.DataBean dataBean = deviceDataBeans.get(position);
                                                    if (dataBean == null) {
                                                        return;
                                                    }

                                                    String dataRemarkTxt = dataBean.getRemark();
                                                    dataRemarkTxt = TextUtils.isEmpty(dataRemarkTxt) ? "" : dataRemarkTxt;

                                                    // The dialog is pre-filled with the current remark,
                                                    // and input is limited to 0–100 characters.
                                                    new MaterialDialog.Builder(mContext)
                                                            .title(R.string.data_remark_note)
                                                            .content(R.string.please_input_data_remark_note)
                                                            .inputType(InputType.TYPE_CLASS_TEXT)
                                                            .inputRange(0, 100)
                                                            .input(dataRemarkTxt, dataRemarkTxt, new MaterialDialog.InputCallback() {
                                                                @Override
                                                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                    String remark = input.toString();
                                                                    // Emoji input is rejected with a toast, and the
                                                                    // dialog stays open for correction.
                                                                    if (!ContainsEmojiEditText.containsEmoji(remark)) { //不能输入emoji
                                                                        // Dismissal is manual here because the dialog is
                                                                        // built with autoDismiss(false), which keeps it open
                                                                        // when the input is rejected.
                                                                        dialog.dismiss();
                                                                        setRemark(dataBean, remark);
                                                                    } else {
                                                                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                                                    }

                                                                }
                                                            })
                                                            .positiveText(R.string.done)
                                                            .negativeText(R.string.cancel)
                                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                    // Cancel also has to close the dialog explicitly,
                                                                    // because of autoDismiss(false).
                                                                    dialog.cancel();
                                                                }
                                                            })
                                                            .autoDismiss(false)
                                                            .show();
                                                }
                                            }
                                        });
                                    }

                                    // The header is rebuilt from this page's first record on every
                                    // response with rows, load-more included.
                                    if (mTitleLayout != null) {
                                        mTitleLayout.removeAllViews();
                                    }
                                    ll_data.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                    tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                                    tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));

                                    // The time header text is a fixed string; labels longer than
                                    // 10 characters use the smaller sp_30 size, otherwise sp_34.
                                    if (tv_time.getText().length() > 10) {
                                        tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }

                                    // With more than two probes each column is a fixed quarter of
                                    // the screen, so the table is wider than the screen and
                                    // scrolls horizontally. For example, 3 probes on 1080 px give
                                    // five 270 px columns, 1350 px in all.
                                    if (paramDataModelList != null && paramDataModelList.size() > 2) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                                        layoutParams.width = (int) (Utils.displayWidth * 0.25f);
                                        tv_time.setLayoutParams(layoutParams);

                                        for (int i = 0; i < paramDataModelList.size(); i++) {
                                            View viewTitle = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                            TextView itemTitle = (TextView) viewTitle.findViewById(R.id.itemTitleTv);
                                            String probeName = paramDataModelList.get(i) == null ? "" : paramDataModelList.get(i).getProbeName();
                                            itemTitle.setText(probeName);
                                            if (itemTitle.getText().length() > 10) {
                                                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                            } else {
                                                itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                            }

                                            // Every probe column gets the same quarter-screen
                                            // width as the time column, so header cells line up
                                            // with the row cells.
                                            mTitleLayout.addView(viewTitle, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                        }

                                        // 数据备注
                                        View viewTitle = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView itemTitle = (TextView) viewTitle.findViewById(R.id.itemTitleTv);
                                        itemTitle.setText(R.string.data_remark_note);

                                        // The last header column is always the remark column,
                                        // matching the +2 in the adapter's column count.
                                        mTitleLayout.addView(viewTitle, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                    } else {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                                        // With two or fewer probes, columns share the screen
                                        // equally; for example, 2 probes on 1080 px give 1080 / 4
                                        // = 270 px. A null probe list uses divisor 1, giving
                                        // full-width time and remark columns.
                                        int displayWidthProbeCount = paramDataModelList == null ? 1 : paramDataModelList.size() + 2;
                                        layoutParams.width = Utils.displayWidth / displayWidthProbeCount;
                                        tv_time.setLayoutParams(layoutParams);

                                        if (paramDataModelList != null) {
                                            for (int i = 0; i < paramDataModelList.size(); i++) {
                                                View viewTitle = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                                TextView itemTitle = (TextView) viewTitle.findViewById(R.id.itemTitleTv);
                                                String probeName = paramDataModelList.get(i) == null ? "" : paramDataModelList.get(i).getProbeName();

                                                itemTitle.setText(probeName);
                                                if (itemTitle.getText().length() > 10) {
                                                    itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                                } else {
                                                    itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                                }
                                                // The divisor is recomputed as probes plus 2, so
                                                // each probe column has the same width as the time
                                                // column.
                                                mTitleLayout.addView(viewTitle, new LinearLayout.LayoutParams(Utils.displayWidth / (paramDataModelList.size() + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                            }
                                        }

                                        // 数据备注
                                        View viewTitle = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView itemTitle = (TextView) viewTitle.findViewById(R.id.itemTitleTv);
                                        itemTitle.setText(R.string.data_remark_note);
                                        // Reuses the same divisor for the remark column.
                                        displayWidthProbeCount = paramDataModelList == null ? 1 : paramDataModelList.size() + 2;
                                        mTitleLayout.addView(viewTitle, new LinearLayout.LayoutParams(Utils.displayWidth / displayWidthProbeCount, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                    }

                                    // Rows are appended after the header is built. Load-more stays
                                    // enabled and page advances only when the server reports more
                                    // pages.
                                    deviceDataBeans.addAll(list);
                                    if (dataListResponse.getData().isHasNext()) {
                                        mListView.setPullLoadEnable(true);
                                        page++;
                                    } else {
                                        mListView.setPullLoadEnable(false);
                                    }
                                } else {
                                    // An empty page turns load-more off, but rows already shown
                                    // are kept.
                                    mListView.setPullLoadEnable(false);
                                }

                                // mAdapter is still null if no refresh has yet returned rows; in
                                // that case there is nothing to notify.
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }

                                // The empty state depends on all accumulated rows, so an empty
                                // load-more page never hides earlier rows.
                                if (deviceDataBeans != null && deviceDataBeans.size() != 0) {
                                    showNull(false);
                                } else {
                                    showNull(true);
                                }
                            } else {
                                showNull(true);
                            }
                        }
                    }
                } else {
                    // An unparsable response clears the view only on refresh.
                    if (isAdded() && isRefresh) {
                        showNull(true);
                    }
                }
            }
        });
    }

    /**
     * Saves one row's remark through the shared paramsMap, identified by its rowKey, with
     * modifyAccountId fixed to "0". On success the local record is updated and redrawn without
     * reloading the list.
     */
    private void setRemark(final DeviceDataListResponse.DataBeanX.DataBean dataBean, final String remark) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("remark", remark);
        paramsMap.put("rowKey", dataBean.getRowKey());
        paramsMap.put("modifyAccountId", "0");

        APIAction.setRemark(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String jsonStr) {
                AppLogger.i(TAG, "onSuccess,result->" + jsonStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(jsonStr, BaseResponse.class);
                // The server message is shown for both success and failure codes.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) { //Success
                    // The remark is changed in the row object held by deviceDataBeans, so
                    // notifyDataSetChanged redraws the edited row.
                    dataBean.setRemark(remark);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Keeps header scrolling tied to gestures on the list: every touch on the list or on the
     * header is also passed to the header's horizontal scroll view.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //当在列头 和 listView控件上touch时，将这个touch的事件分发给 ScrollView
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) ll_head
                    .findViewById(R.id.myHScrollView);
            // The header scroll view is looked up on every event, and the raw event is fed
            // straight into its onTouchEvent.
            headSrcrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the list still gets it and vertical
            // scrolling and item clicks keep working.
            return false;
        }
    }
}
