/*
 * Shows a device's recorded data as a paged, horizontally scrollable table filtered by a start/end
 * time range, and starts print and export jobs for that range. The time buttons and pickers fill
 * the two date fields, and initQuery checks them and stores second-precision copies in jsStartTime
 * and jsendTime. loadFlowHtml then requests one page and appends it to deviceDataBeans, which the
 * adapter displays. Paging state (page, pageMode and the two row keys) carries from one request to
 * the next, so a load-more only works after a successful query. The print and export paths reuse
 * the same stored range and the inherited paramsObjectMap.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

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
import com.torritro.f.ch.iot.device.adapter.QuickDeviceDataAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.QuickDownLoadResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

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
 * The fragment is built through getInstance, because onCreate reads its four values from the
 * arguments bundle and would fail on a missing bundle. The view is inflated once and cached, so
 * list state survives view re-creation.
 */
public class QuickDeviceDataListFragment extends BaseFragment {
    /**
     * The three range buttons act as a single-choice group: each click handler selects one, clears
     * the others and recolours all three.
     */
    private Button btnToday, btn7Day, btn30Day, btnExport;
    private AppCompatTextView mEndDateTime, mStartDateTime;
    private Button mQueryBtn;
    private long deviceId;
    /**
     * rows is the page size sent with every list request. typeId is sent as deviceTypeId.
     */
    private int typeId, rows = 20;
    /**
     * page is the 1-based page index sent to the server. It is reset to 1 before every fresh query
     * and incremented after each page that reports more data. pageMode is 0 for a fresh query and
     * becomes 1 once a page reports more data.
     */
    public int pageMode = 0, page = 1;
    private String deviceName, deviceType;
    private View view;
    private TextView noDataView;
    private QuickDeviceDataAdapter mAdapter;
    private LinearLayout dataLayout;
    private LinearLayout headLayout;
    /**
     * Backing list shared by reference with QuickDeviceDataAdapter. It is cleared and appended in
     * place rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();
    /**
     * Neither date pattern constant is used by the range buttons. They build the same "yyyy-MM-dd
     * HH:mm" shape by hand.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private XListView mListView;
    /**
     * Row-key cursor taken from the last successful response. It is sent back only on load-more
     * requests so the server can continue from where the previous page ended.
     */
    private String startRowKey,endRowKey;
    private TextView timeView;
    private LinearLayout mTitleLayout;

    /**
     * Factory that packs the device id, type id, name and type into the arguments bundle. The key
     * strings must match the ones read back in onCreate.
     */
    public static QuickDeviceDataListFragment getInstance(long deviceId, int typeId, String deviceName, String deviceType) {
        QuickDeviceDataListFragment instance = new QuickDeviceDataListFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putInt("typeId", typeId);
        args.putString("deviceName", deviceName);
        args.putString("deviceType", deviceType);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Pull-to-refresh restarts from page 1 and runs the full validation in initQuery. Load-more
     * skips validation and reuses the range already stored by the last query.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            page = 1;
            // Load-more is turned off until the fresh result decides whether more pages exist.
            // This stops a load-more from racing the refresh.
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Passing false keeps existing rows, sends the stored row keys and hides the
            // full-screen loading indicator.
            loadFlowHtml(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        deviceId = param.getLong("deviceId");
        typeId = param.getInt("typeId");
        deviceName = param.getString("deviceName");
        deviceType = param.getString("deviceType");
        // Clears any table data cached for printing by an earlier session, so the print screen
        // cannot show data from another device.
        PreferenceUtils.setPrefString(mContext,"preference_print_data","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // The inflated view is kept in a field and reused. Later onCreateView calls return the same
       // tree without running initView again, so listeners and the loaded rows are set up only
       // once.
       if(view == null){
            // Inflated without a parent, so layout params on the root come from the layout file
            // rather than from the container.
            view = inflater.inflate(R.layout.fragment_data_page_new, null);
            initView();
        }

        return view;
    }

    private void initView() {
        mListView = view.findViewById(R.id.mListView);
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
        // Touches on both the list and the header row are forwarded to the header's horizontal
        // scroll view. This keeps the header's scroll in step with what the user drags.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        noDataView = (TextView) view.findViewById(R.id.txtNoData);
        dataLayout = view.findViewById(R.id.ll_data);
        headLayout = view.findViewById(R.id.ll_head);
        headLayout.setFocusable(true);
        headLayout.setClickable(true);
        headLayout.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        timeView = view.findViewById(R.id.tv_time);
        mTitleLayout = view.findViewById(R.id.titleLayout);

        /***获取屏幕宽度***/
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen size is stored in static Utils fields. loadFlowHtml later reads displayWidth to
        // size the time column and each probe column.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Utils.displayWidth = screenWidth;
        Utils.displayHeight = screenHeight;

        //查询按钮
        mQueryBtn = (Button) view.findViewById(R.id.btn_query);
        // A manual query clears all three range buttons, because the picked times may not match
        // any preset. It then runs a fresh query from page 1.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setSelected(false);
                btn7Day.setSelected(false);
                btn30Day.setSelected(false);
                // In dark mode every range button uses white text. In light mode only the selected
                // button is white and the rest are black.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btnToday.setTextColor(getResources().getColor(R.color.white));
                    btn7Day.setTextColor(getResources().getColor(R.color.white));
                    btn30Day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnToday.setTextColor(getResources().getColor(R.color.black));
                    btn7Day.setTextColor(getResources().getColor(R.color.black));
                    btn30Day.setTextColor(getResources().getColor(R.color.black));
                }
                page = 1;
                noDataView.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes its result straight into the text view, and that text is what
                // initQuery later parses. Picking a time does not start a query by itself.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });

        btnToday = (Button) view.findViewById(R.id.btn_today);
        // Sets the range to the whole current day, from 00:00 to 23:59, and queries at once.
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setSelected(true);
                btn7Day.setSelected(false);
                btn30Day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btnToday.setTextColor(getResources().getColor(R.color.white));
                    btn7Day.setTextColor(getResources().getColor(R.color.white));
                    btn30Day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnToday.setTextColor(getResources().getColor(R.color.white));
                    btn7Day.setTextColor(getResources().getColor(R.color.black));
                    btn30Day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar = Calendar.getInstance();
                // The preset strings are built as a date plus a fixed time so they match the
                // "yyyy-MM-dd HH:mm" pattern used in initQuery. For example, a date D gives "D
                // 00:00" and "D 23:59".
                String today00 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                String todayNow = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                mStartDateTime.setText(today00);
                mEndDateTime.setText(todayNow);
                page = 1;
                noDataView.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn7Day = (Button) view.findViewById(R.id.btn_7_day);
        // Sets a range from 00:00 seven days back until 23:59 today.
        btn7Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn7Day.setSelected(true);
                btnToday.setSelected(false);
                btn30Day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btnToday.setTextColor(getResources().getColor(R.color.white));
                    btn7Day.setTextColor(getResources().getColor(R.color.white));
                    btn30Day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnToday.setTextColor(getResources().getColor(R.color.black));
                    btn7Day.setTextColor(getResources().getColor(R.color.white));
                    btn30Day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar = Calendar.getInstance();
                // The end string must be formatted before calendar.add shifts the same Calendar
                // back. Reversing these steps would make both ends fall on the past date.
                String todayNow = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                String last7Days00 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(last7Days00);
                mEndDateTime.setText(todayNow);
                page = 1;
                noDataView.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn30Day = (Button) view.findViewById(R.id.btn_30_day);
        btn30Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn30Day.setSelected(true);
                btnToday.setSelected(false);
                btn7Day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btnToday.setTextColor(getResources().getColor(R.color.white));
                    btn7Day.setTextColor(getResources().getColor(R.color.white));
                    btn30Day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnToday.setTextColor(getResources().getColor(R.color.black));
                    btn7Day.setTextColor(getResources().getColor(R.color.black));
                    btn30Day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar calendar = Calendar.getInstance();
                // Same order as the seven-day preset: format today's end first, then move the
                // Calendar back 30 days for the start.
                String todayNow = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                String last30Days00 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(last30Days00);
                mEndDateTime.setText(todayNow);
                page = 1;
                noDataView.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btnExport = (Button) view.findViewById(R.id.btn_export);
        // Opens a list dialog to choose the export format. Each choice then opens the options
        // dialog in exportFile.
        btnExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //导出：选择导出类型的列表对话框
                new MaterialDialog.Builder(mContext).title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 maps to flag 1 (Excel) and position 1 to flag 2
                                // (PDF). Any other position does nothing.
                                switch (position) {
                                    case 0:
                                        //excel
                                        exportFile(1);
                                        break;
                                    case 1:
                                        //pdf
                                        exportFile(2);
                                        break;
                                }
                            }
                        }).show();
            }
        });
        // The initial state matches the today preset: today is selected and the fields hold today
        // 00:00 to 23:59. A first query runs straight away.
        btnToday.setSelected(true);
        btn7Day.setSelected(false);
        btn30Day.setSelected(false);
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            btnToday.setTextColor(getResources().getColor(R.color.white));
            btn7Day.setTextColor(getResources().getColor(R.color.white));
            btn30Day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btnToday.setTextColor(getResources().getColor(R.color.white));
            btn7Day.setTextColor(getResources().getColor(R.color.black));
            btn30Day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar calendar = Calendar.getInstance();
        String today00 = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
        String todayNow = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
        mStartDateTime.setText(today00);
        mEndDateTime.setText(todayNow);
        // This first query is fresh (true), so it shows the loading indicator and creates the
        // adapter once data arrives.
        initQuery(true);

        // The print action is attached to whichever navigation bar the host activity has. A
        // NavigationBar gets a right-click listener, a NavigationSearchBar gets its print layout
        // wired, and any other bar leaves printing unreachable from here.
        View navBar = getActivity().findViewById(R.id.nav_bar);
        if(navBar instanceof NavigationBar){
            ((NavigationBar) navBar).setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPrintOption();
                }
            });
        }else if(navBar instanceof NavigationSearchBar){
            LinearLayout printBtn = getActivity().findViewById(R.id.ll_print);
            printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPrintOption();
                }
            });
        }

    }
    /**
     * Second-precision copies of the chosen range, for example "yyyy-MM-dd 08:30" becomes
     * "...08:30:00" and "...08:30:59". They are written by initQuery and doPrintOption and read by
     * loadFlowHtml and exportFile.
     */
    String jsStartTime, jsendTime;
    /**
     * Validates the range the same way initQuery does, then fetches up to 2000 rows in one
     * request. On success it hands the raw JSON to the print screen through preferences.
     */
    private void doPrintOption() {
        // Clears the cached print data first, so a failed or empty request cannot leave an older
        // result for the print screen.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();

        // Quietly does nothing if either time field is empty.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }

        try {
            long startMills = DateUtils.stringToLong(startTime,DEFAULT_SHOWN_PATTERN);
            long endMills = DateUtils.stringToLong(endTime,DEFAULT_SHOWN_PATTERN);
            // The difference of the two parsed values is compared with the constant 2678400. If it
            // is larger, the range is rejected with a toast.
            if (endMills - startMills > 2678400L){
                Toast.makeText(mContext, R.string.toast_query_time_too_max,Toast.LENGTH_SHORT).show();
                return;
            }

            // The minute-precision text gets seconds added so the end minute is fully included. A
            // range ending at 23:59 ends at 23:59:59.
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";

            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            // compareDate returns true only when the end is strictly later than the start. Equal
            // times, reversed times and parse errors all show the timeLimit toast.
            boolean isTimeLimit = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
            if(isTimeLimit){
                Map<String, String> timeParams = new HashMap<>();
                timeParams.put("deviceId", String.valueOf(deviceId));
                timeParams.put("deviceTypeId", String.valueOf(typeId));
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Times are sent as Unix seconds: the millisecond value is divided by 1000.
                    timeParams.put("startTime", String.valueOf(sdf.parse(jsStartTime).getTime() / 1000));
                    timeParams.put("endTime", String.valueOf(sdf.parse(jsendTime).getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // paramsObjectMap is inherited and shared with loadFlowHtml. It is cleared so no
                // row keys or pageMode from list paging leak into this request.
                paramsObjectMap.clear();
                paramsObjectMap.put("pageIndex",1);
                // Print asks for page 1 of size 2000 in a single call, with no row keys or
                // pageMode.
                paramsObjectMap.put("pageSize",2000);

                APIAction.quickDeviceDataList(mOkHttpHelper, timeParams, paramsObjectMap, new BaseCallback<String>() {
                    @Override
                    public void onError(Response httpResponse, int responseCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                        // A 401 status sends the user to log in again. Other HTTP errors only hide
                        // the loading indicator.
                        if (httpResponse.code() == 401) {
                            relogin();
                        }
                    }

                    @Override
                    public void onFailure(Request httpRequest, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        removeLoad();
                    }

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        addLoad();
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // A non-zero code in the common envelope means the server refused. Its
                        // message is shown and the body is not parsed further.
                        if (baseResponse.getCode() != 0)
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        else {
                            DeviceDataListResponse deviceDataListResponse = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                            List<DeviceDataListResponse.DataBeanX.DataBean> data = deviceDataListResponse.getData().getData();

                            // The full response string is saved under "preference_print_data" for
                            // the print activity to read, and only the device name and type travel
                            // in the intent extras.
                            if(data.size() > 0){
                                PreferenceUtils.setPrefString(mContext, "preference_print_data", result);
                                Map<String, Object> map = new HashMap<>();
                                map.put("deviceName", deviceName);
                                map.put("deviceType", deviceType);
                                IntentUtil.startActivity(mContext, IotPrintActivity1.class, map);
                            }else{
                                // An empty result also hides the table and shows the no-data text
                                // on this screen, in addition to the toast.
                                dataLayout.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                                noDataView.setText(R.string.tv_no_data);
                                Toast.makeText(mContext,getString(R.string.label_no_data_to_print),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * flag 1 means Excel and flag 2 means PDF. Both build the same base parameters from the
     * checkboxes and unit choice, and PDF adds the waybill text fields. A successful request
     * records the returned download id and offers to open the download centre.
     */
    private void exportFile(int flag) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
        CheckBox cbDataList = layout.findViewById(R.id.cb_data_list);
        CheckBox cbGeoPosition = layout.findViewById(R.id.cb_geo_position);
        CheckBox cbRemark = layout.findViewById(R.id.cb_remark);
        CheckBox cbAlarm = layout.findViewById(R.id.cb_alarm);
        LinearLayout llPdfContent = layout.findViewById(R.id.ll_pdf_content);
        // The PDF-only fields are hidden for Excel. They are still read on OK but sent only when
        // flag is 2.
        if (flag == 1) {
            llPdfContent.setVisibility(View.GONE);
        } else {
            llPdfContent.setVisibility(View.VISIBLE);
        }
        ContainsEmojiEditText etOrderNumber = layout.findViewById(R.id.et_orderNumber);
        ContainsEmojiEditText etSender = layout.findViewById(R.id.et_sender);
        ContainsEmojiEditText etCarrier = layout.findViewById(R.id.et_carrier);
        ContainsEmojiEditText etReceiver = layout.findViewById(R.id.et_receiver);
        ContainsEmojiEditText etContent = layout.findViewById(R.id.et_content);
        RadioButton rbC = layout.findViewById(R.id.rb_c);
        RadioButton rbF = layout.findViewById(R.id.rb_f);
        // The two unit buttons are made mutually exclusive by hand: checking one unchecks the
        // other.
        rbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbF.setChecked(false);
                }
            }
        });
        rbF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbC.setChecked(false);
                }
            }
        });
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnOk = layout.findViewById(R.id.btn_ok);
        // customView's second argument (false) means the custom layout is not wrapped in a scroll
        // view.
        MaterialDialog.Builder popUpWindow = new MaterialDialog.Builder(mContext).customView(layout, false);
        final MaterialDialog dialog = popUpWindow.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutpar = dialog.getWindow().getAttributes();
        // The dialog width is set to 90% of the display width. For example, a 1080 px display
        // gives 972 px, with the height wrapping the content.
        layoutpar.width = (int) (display.getWidth() * 0.9);
        layoutpar.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutpar);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean exportDataList = cbDataList.isChecked();
                boolean exportGeoPosition = cbGeoPosition.isChecked();
                boolean exportRemark = cbRemark.isChecked();
                boolean exportAlarm = cbAlarm.isChecked();
                // The unit is sent as 2 when the F button is checked and 1 otherwise, including
                // when neither is checked.
                int temperatureUnit = rbF.isChecked() ? 2 : 1;
                String orderNumber = etOrderNumber.getText().toString();
                String sender = etSender.getText().toString();
                String carrier = etCarrier.getText().toString();
                String receiver = etReceiver.getText().toString();
                String content = etContent.getText().toString();
                Map<String, Object> params = new HashMap<>();
                params.put("deviceId", deviceId);
                params.put("exportDataList", exportDataList);
                params.put("exportGeoPosition", exportGeoPosition);
                params.put("exportRemark", exportRemark);
                params.put("exportAlarm", exportAlarm);
                params.put("temperatureUnit", temperatureUnit);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // The export range comes from the last stored jsStartTime and jsendTime, not
                    // from the current field text, so edits made since the last query are not
                    // used.
                    params.put("startTimeStamp",String.valueOf(sdf.parse(jsStartTime).getTime()/1000 ));
                    params.put("endTimeStamp", String.valueOf(sdf.parse(jsendTime).getTime()/1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only flags 1 and 2 send a request. Any other value closes nothing and sends
                // nothing.
                if (flag == 1) {
                    APIAction.exportQuickExcel(null, mOkHttpHelper, params, new BaseCallback<String>() {

                        @Override
                        public void onError(Response httpResponse, int responseCode, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();
                            if (httpResponse.code() == 401) {
                                relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request httpRequest, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response httpResponse, String result) {
                            AppLogger.i(TAG, "result->" + result);
                            removeLoad();
                            QuickDownLoadResponse downLoadResponse = JsonUtils.fromJson(result, QuickDownLoadResponse.class);
                            if(downLoadResponse.getCode() != 0)
                                Toast.makeText(mContext, downLoadResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            else {
                                // The options dialog is closed only on success, so after an error
                                // the user can change the options and press OK again.
                                dialog.dismiss();
                                Long downLoadId = downLoadResponse.getData();
                                String downLoadIds = PreferenceUtils.getPrefString(mContext,"quick_download", "");
                                // Download ids are kept as a comma-terminated string that grows
                                // with each export. For example, "" becomes "42," and then
                                // "42,57,".
                                downLoadIds = downLoadIds + downLoadId + ",";
                                PreferenceUtils.setPrefString(mContext,"quick_download", downLoadIds);
                                openDownloadCenter();
                            }
                        }
                    });
                }else if (flag == 2){
                    // Waybill fields are added only for PDF and are sent as typed, empty strings
                    // included.
                    params.put("orderNumber", orderNumber);
                    params.put("sender", sender);
                    params.put("carrier", carrier);
                    params.put("receiver", receiver);
                    params.put("content", content);
                    APIAction.exportQuickPdf(null, mOkHttpHelper, params, new BaseCallback<String>() {

                        @Override
                        public void onError(Response httpResponse, int responseCode, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();
                            if (httpResponse.code() == 401) {
                                relogin();
                            }
                        }

                        @Override
                        public void onFailure(Request httpRequest, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response httpResponse, String result) {
                            AppLogger.i(TAG, "result->" + result);
                            removeLoad();
                            QuickDownLoadResponse downLoadResponse = JsonUtils.fromJson(result, QuickDownLoadResponse.class);
                            if(downLoadResponse.getCode() != 0)
                                Toast.makeText(mContext, downLoadResponse.getMessage(),Toast.LENGTH_SHORT).show();
                            else {
                                dialog.dismiss();
                                Long downLoadId = downLoadResponse.getData();
                                String downLoadIds = PreferenceUtils.getPrefString(mContext,"quick_download", "");
                                downLoadIds = downLoadIds + downLoadId + ",";
                                PreferenceUtils.setPrefString(mContext,"quick_download", downLoadIds);
                                openDownloadCenter();
                            }
                        }
                    });

                }
            }
        });

    }

    // 请求成功后提示前往下载中心
    private void openDownloadCenter() {
        // Confirms that the export request was accepted. The positive button opens
        // QuickDownloadCenterActivity, and the dialog closes itself.
        new MaterialDialog.Builder(mContext).title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(getActivity(),QuickDownloadCenterActivity.class));
                    }
                }).autoDismiss(true).show();
    }

    /**
     * Parses both strings with the given pattern and returns true only if the second is strictly
     * later. Any parse failure is logged and counts as false.
     */
    public boolean compareDate(String s, String e, String fomate) {
        SimpleDateFormat sdf = new SimpleDateFormat(fomate);
        try {
            Date date1 = sdf.parse(s);
            Date date2 = sdf.parse(e);
            return date2.getTime() > date1.getTime();

        } catch (Exception eParse) {
            AppLogger.e(TAG, eParse.getLocalizedMessage(), eParse);
        }
        return false;
    }

    //时间查询
    public void initQuery(boolean remove) {
        // Reads the two fields, rejects an empty, too long or non-increasing range, and stores the
        // second-precision bounds before loading. The remove flag is passed through to
        // loadFlowHtml unchanged.
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();

        // An empty field returns at once without stopping the list's refresh animation.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }

        try {
            long startMills = DateUtils.stringToLong(startTime,DEFAULT_SHOWN_PATTERN);
            long endMills = DateUtils.stringToLong(endTime,DEFAULT_SHOWN_PATTERN);
            // On rejection the list's refresh and load-more states are stopped, so a pull gesture
            // does not stay spinning.
            if (endMills - startMills > 2678400L){
                Toast.makeText(mContext, R.string.toast_query_time_too_max,Toast.LENGTH_SHORT).show();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                return;
            }

            // These stored bounds are what later load-more calls and exports use until the next
            // successful validation.
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";

            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            boolean isTimeLimit = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
            // Only a strictly later end time reaches the network. Otherwise the timeLimit toast is
            // shown and the list's loading states are stopped.
            if(isTimeLimit){
                loadFlowHtml(remove);
            }else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Requests one page for the stored range. With remove true it resets pageMode, shows the
     * loading indicator, clears the old rows and builds a new adapter. With remove false it sends
     * the row-key cursor and appends the new rows.
     */
    public void loadFlowHtml(boolean remove) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", String.valueOf(deviceId));
        params.put("deviceTypeId", String.valueOf(typeId));
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A parse failure here is printed and the start or end time is left out of the
            // request.
            params.put("startTime", String.valueOf(sdf.parse(jsStartTime).getTime() / 1000));
            params.put("endTime", String.valueOf(sdf.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The shared map is rebuilt from scratch for each page, so any keys from a print request
        // are dropped.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageIndex",page);
        paramsObjectMap.put("pageSize",rows);
        // Load-more sends the row keys from the previous response. A fresh query drops them and
        // forces pageMode back to 0.
        if(!remove){
            paramsObjectMap.put("startRowKey",startRowKey);
            paramsObjectMap.put("endRowKey",endRowKey);
        }else {
            pageMode = 0;
        }
        paramsObjectMap.put("pageMode",pageMode);

        APIAction.quickDeviceDataList(mOkHttpHelper, params, paramsObjectMap, new BaseCallback<String>() {

            // Every callback stops both list animations. The full-screen indicator is only touched
            // for fresh queries, matching onRequestBefore, which shows it only when remove is
            // true.
            @Override
            public void onError(Response httpResponse, int responseCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if(remove){
                    removeLoad();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if(remove){
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if(remove){
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if(remove){
                    removeLoad();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    // The result is ignored once the fragment is detached, because the code below
                    // needs resources and the context.
                    if(!isAdded())
                        return;

                    // Old rows are cleared only after a successful fresh response, so a failed
                    // refresh keeps showing the previous data.
                    if(remove){
                        deviceDataBeans.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    DeviceDataListResponse deviceDataListResponse = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                    // The cursor is updated from every successful response, empty ones included,
                    // and the next load-more sends it back.
                    startRowKey = deviceDataListResponse.getData().getStartRowKey();
                    endRowKey = deviceDataListResponse.getData().getEndRowKey();
                    List<DeviceDataListResponse.DataBeanX.DataBean> data = deviceDataListResponse.getData().getData();

                    if (data.size() > 0){
                        if(remove){
                            // The adapter is created only on a fresh query with data. Its column
                            // count is the first row's probe count plus one for the time column.
                            // Three probes, for example, give 4 columns.
                            mAdapter = new QuickDeviceDataAdapter(mContext,deviceDataBeans,data.get(0).getParamDataModelList().size() + 1,headLayout);
                            mListView.setAdapter(mAdapter);
                        }

                        // The header titles are rebuilt from the first row of each page that has
                        // data, load-more pages included, so the header follows the latest page's
                        // probe names.
                        if (mTitleLayout != null)
                            mTitleLayout.removeAllViews();
                        dataLayout.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        timeView.setText(getResources().getString(R.string.datapage_recording_time));
                        timeView.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Labels longer than 10 characters use the smaller sp_30 size, and shorter
                        // ones use sp_34. The same rule applies to each probe title below.
                        if (timeView.getText().length() > 10){
                            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                    getDimensionPixelSize(R.dimen.sp_30));
                        }else {
                            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                    getDimensionPixelSize(R.dimen.sp_34));
                        }

                        // With more than 4 probes every column is a fixed quarter of the screen.
                        // For example, 1080 px gives 270 px per column, so 6 probes plus time need
                        // 1890 px and the header scrolls sideways.
                        if (data.get(0).getParamDataModelList().size() > 4){
                            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) timeView.getLayoutParams();
                            para.width = (int)(0.25f * Utils.displayWidth);
                            timeView.setLayoutParams(para);

                            for (int i = 0; i < data.get(0).getParamDataModelList().size(); i++) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = (TextView) view.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(data.get(0).getParamDataModelList().get(i).getProbeName());
                                if (itemTitleTv.getText().length() > 10){
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                            getDimensionPixelSize(R.dimen.sp_30));
                                }else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                            getDimensionPixelSize(R.dimen.sp_34));
                                }
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams((int) (0.25f * Utils.displayWidth), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }else {
                            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) timeView.getLayoutParams();
                            // With 4 or fewer probes the screen is shared equally among the probes
                            // plus the time column. For example, 1080 px with 3 probes gives 1080
                            // / 4 = 270 px each.
                            para.width = (Utils.displayWidth) / (data.get(0).getParamDataModelList().size() + 1);
                            timeView.setLayoutParams(para);

                            for (int i = 0; i < data.get(0).getParamDataModelList().size(); i++) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = (TextView) view.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(data.get(0).getParamDataModelList().get(i).getProbeName());
                                if (itemTitleTv.getText().length() > 10){
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                            getDimensionPixelSize(R.dimen.sp_30));
                                }else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().
                                            getDimensionPixelSize(R.dimen.sp_34));
                                }
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams((Utils.displayWidth) /
                                        (data.get(0).getParamDataModelList().size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }

                        // Rows are appended to the shared list and the adapter is notified, which
                        // also covers load-more pages where the adapter already exists.
                        deviceDataBeans.addAll(data);
                        mAdapter.notifyDataSetChanged();

                        // When the server reports more data, load-more is enabled, pageMode
                        // switches to 1 and page is advanced for the next request. Otherwise
                        // load-more is turned off.
                        if (deviceDataListResponse.getData().isHasNext()){
                            mListView.setPullLoadEnable(true);
                            pageMode = 1;
                            page++;
                        }else {
                            mListView.setPullLoadEnable(false);
                        }
                    }else {
                        // An empty page turns off load-more but keeps any rows already loaded.
                        mListView.setPullLoadEnable(false);
                    }
                    // The no-data text follows the total number of rows held, not the size of this
                    // page, so an empty load-more page does not show it.
                    showNull(deviceDataBeans.size() == 0);
                }
            }
        });

    }

    /**
     * Only toggles the no-data text. It does not change the table layout's visibility.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes each touch on to the header's HorizontalScrollView so it scrolls in step. Returning
     * false lets the touched view handle the event as well, so list scrolling and clicks still
     * work.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) headLayout
                    .findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume starts under the same page name, so each
        // start has a matching end.
        MobclickAgent.onPageEnd("数据列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据列表");
        // A "modify_probe_name_data" flag left in preferences means the probe names may have
        // changed. The flag is cleared first, then a fresh page-1 query reloads the table and
        // rebuilds the header titles.
        boolean hasModify = PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false);
        if(hasModify){
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);
            page = 1;
            noDataView.setVisibility(View.GONE);
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }
    }
}
