/*
 * Shows a PLC device's recorded parameter values for one chosen parameter group over a chosen time
 * range, either as a paged table in an XListView or as a line chart, and lets the user request an
 * export of that group. Loading is lazy: once the view exists and the fragment is visible, the
 * group list is fetched, the first group is selected and today's range is queried. The group
 * picker, the date fields, the quick-range buttons, the query button and the list/chart toggle all
 * lead to getDataList or getChartData. Those check the range, store it in jsStartTime/jsendTime
 * and call the matching loadFlowHtml overload. Every request method clears and refills the
 * inherited paramsMap or paramsObjectMap, and the data requests all read selectedGroup, so a group
 * must be chosen before any data request runs.
 */
package com.torritro.f.ch.plc;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.adapter.PlcDataAdapter;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.PlcDataChartResponse;
import com.torritro.f.ch.network.newModel.PlcDataGroupListResponse;
import com.torritro.f.ch.network.newModel.PlcDataGroupResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNewPlc;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcDataChartFragment extends LazyBaseFragment {
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Format of the text in the two date/time fields; getDataList and getChartData parse both
     * fields with it to measure the range before querying.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Backing list handed to PlcDataAdapter; it is only cleared and appended in place, never
     * reassigned, so the adapter built from it keeps seeing every page that is added.
     */
    private List<PlcDataGroupListResponse.DataDTO.DataDTOX> deviceDataBeans = new ArrayList<>();
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * Filled from the permission list in onCreate with the setStatus of the matching permission
     * code; stays 0 when no entry matches.
     */
    private int exportExcelPermission = 0;
    private int exportPdfPermission = 0;
    private LayoutInflater inflater = null;
    private XListView mListView;
    private PlcDataAdapter mAdapter;
    /**
     * True while the chart is shown instead of the table; every range or group change checks it to
     * decide between getChartData and getDataList.
     */
    private boolean showChart = false;
    /**
     * Row-key cursor returned by the last list response; sent back with pageMode 1 when the next
     * page is requested by load-more.
     */
    private String startRowKey;
    private String endRowKey;
    private LinearLayout mTitleLayout;
    /**
     * Set once onCreateView has wired up all views and cleared in onDestroyView; initData refuses
     * to load before it is set.
     */
    private boolean isPrepared;
    /**
     * Set only after a successful group-list response, so a failed or rejected group fetch is
     * retried the next time initData passes its other checks.
     */
    private boolean mHasLoadedOnce;
    private LineChart lc_chart;
    private TextView tv_empty;
    private TextView tv_group;
    private LinearLayout ll_data, ll_select_time, ll_quick_time;
    private Button btn_today, btn_7_day, btn_30_day, btn_export;
    private TextView tv_change;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private long deviceId;
    private int typeId;
    /**
     * Range in "yyyy-MM-dd HH:mm:ss" form, written by getDataList/getChartData and later parsed by
     * both loadFlowHtml overloads and by exportFile to build second-based timestamps.
     */
    String jsStartTime, jsendTime;
    /**
     * 0 for a fresh first page, 1 for a continuation page that carries startRowKey/endRowKey;
     * chosen by the clear flag in loadFlowHtml(boolean).
     */
    private int pageMode = 0;

    /**
     * Packs the device id, type id, a real-time data string and the permission list into the
     * arguments bundle; onCreate reads deviceId, typeId and permissionList back, and the list must
     * not be null because onCreate iterates it.
     */
    public static PlcDataChartFragment getInstance(long deviceId, int typeId, String gmtRealTimeData, List<DevicePermissionResponse.DataBean> permissionList) {
        PlcDataChartFragment fragment = new PlcDataChartFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Opens a dialog with two checkboxes and, on OK, sends an export request for the whole
     * selected group over the current jsStartTime/jsendTime range; on success the dialog closes
     * and goDownLoadCenter offers to open the download center.
     */
    private void exportFile() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        final View outerView = layoutInflater.inflate(R.layout.layout_custom_popup_plc_export, null);
        final CheckBox cb_data_list = outerView.findViewById(R.id.cb_data_list);
        final CheckBox cb_alarm = outerView.findViewById(R.id.cb_alarm);
        Button btn_cancel = outerView.findViewById(R.id.btn_cancel);
        Button btn_ok = outerView.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(outerView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        // The dialog takes 90% of the display width with wrapped height, e.g. a 1080 px wide
        // display gives a 972 px dialog.
        dialogParams.width = (int) (display.getWidth() * 0.9);
        dialogParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(dialogParams);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean exportDataList = cb_data_list.isChecked();
                boolean exportAlarm = cb_alarm.isChecked();
                // Every parameter id of the selected group is exported, in the order the group
                // lists them.
                List plcParamIds = new ArrayList();
                // With no group selected there is nothing to export, so the dialog just closes
                // without a request.
                if (selectedGroup == null) {
                    dialog.dismiss();
                    return;
                }

                for (PlcDataGroupResponse.DataDTO.ParamListDTO paramDTO :
                        selectedGroup.getParamList()) {
                    plcParamIds.add(paramDTO.getId());
                }


                // paramsObjectMap is shared with the chart and list requests, so it is cleared
                // first to drop their keys before the export keys are added.
                paramsObjectMap.clear();
                paramsObjectMap.put("deviceId", deviceId);
                paramsObjectMap.put("deviceTypeId", typeId);

                paramsObjectMap.put("exportDataList", exportDataList);
                paramsObjectMap.put("exportGeoPosition", false);
                paramsObjectMap.put("exportRemark", false);
                paramsObjectMap.put("exportAlarm", exportAlarm);
                paramsObjectMap.put("showAllProbe", "0");
                paramsObjectMap.put("plcParamIds", plcParamIds);

                // The stored strings end in ":00"/":59", so this seconds pattern matches them; on
                // ParseException the timestamp keys are left out and the request is still sent.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date dateStartTime = sdf.parse(jsStartTime);
                    // Milliseconds since the epoch divided by 1000 gives whole seconds, sent as a
                    // string.
                    paramsObjectMap.put("startTimeStamp", String.valueOf(dateStartTime.getTime() / 1000));
                    Date dateEndTime = sdf.parse(jsendTime);
                    paramsObjectMap.put("endTimeStamp", String.valueOf(dateEndTime.getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // The loading indicator is shown in onRequestBefore and removed in each of the
                // three result callbacks.
                APIAction.exportQuickExcel(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                    @Override
                    public void onError(Response o, int errNo, Exception e) {
                        AppLogger.e(TAG, "onError called", e);
                        removeLoad();
                        // An HTTP 401 from the server sends the user through relogin.
                        if (o.code() == 401) {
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
                    public void onSuccess(Response o, String result) {
                        AppLogger.i(TAG, "result->" + result);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // A non-zero code keeps the dialog open and shows the server message, so
                        // the user can change the selection and retry.
                        if (baseResponse.getCode() != 0) {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            goDownLoadCenter();
                        }
                    }
                });

            }
        });


    }

    /**
     * 前往下载中心
     */
    private void goDownLoadCenter() {
        // The file is not fetched here; the dialog only offers to open DownloadCenterActivity, and
        // autoDismiss closes it when a button is pressed.
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                    }
                })
                .autoDismiss(true).show();
    }

    /**
     * Group list and its display names are parallel: the position the picker returns in
     * groupStrList indexes the same group in groupList.
     */
    private List<PlcDataGroupResponse.DataDTO> groupList = new ArrayList<>();
    private List<String> groupStrList = new ArrayList<>();

    /**
     * Group whose data every list, chart and export request uses; set to the first group by
     * getPlcDataGroupList and changed by the group picker.
     */
    private PlcDataGroupResponse.DataDTO selectedGroup;

    /**
     * Returns no view; the layout is inflated and wired in onCreateView instead.
     */
    @Nullable
    @Override
    public View initView() {
        return null;
    }

    /**
     * Reads the launch arguments and scans the permission list for the two export permission
     * codes; if a code appears more than once, the last entry's status wins.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");

        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            //导出报告(PDF)
            if (dataBean.getPermissionCode().equals("DEVICE_PRINT_REPORT")) {
                exportPdfPermission = dataBean.getSetStatus();
            }

            //导出列表
            if (dataBean.getPermissionCode().equals("DEVICE_EXPORT_EXCEL")) {
                exportExcelPermission = dataBean.getSetStatus();
            }
        }

    }

    /**
     * Inflates the layout, configures the list, wires every picker and button, presets today's
     * range in list mode, then marks the fragment prepared and tries the lazy first load.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field; the header building later inflates through
        // LayoutInflater.from(mContext) instead.
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_data_chart_plc, null);
        mListView = view.findViewById(R.id.mListView);

        // Refresh stays off until getPlcDataGroupList has selected a group, because every data
        // request needs selectedGroup.
        mListView.setPullRefreshEnable(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);

        ll_data = view.findViewById(R.id.ll_data);
        mTitleLayout = view.findViewById(R.id.titleLayout);
        // Screen size is stored in the shared Utils fields because the table header computes its
        // column widths from Utils.displayWidth.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;

        lc_chart = view.findViewById(R.id.lc_chart);

        tv_empty = view.findViewById(R.id.tv_empty);
        tv_group = view.findViewById(R.id.tv_group);
        ll_select_time = view.findViewById(R.id.ll_select_time);
        ll_quick_time = view.findViewById(R.id.ll_quick_time);
        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);

        // The picker shows groupStrList; choosing an entry reloads whichever view is active, list
        // or chart.
        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onSinglePicker(mActivity, tv_group, groupStrList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String pickTxt) {
                        PlcDataGroupResponse.DataDTO dataDTO = groupList.get(position);
                        // Choosing the group that is already selected does nothing; only a
                        // different id triggers a reload. Objects.equals also covers null ids.
                        if (!Objects.equals(dataDTO.getId(), selectedGroup.getId())) {
                            tv_group.setText(pickTxt);
                            selectedGroup = dataDTO;
                            if (!showChart) {
                                getDataList(true);
                            } else {
                                getChartData();
                            }
                        }
                    }
                });
            }
        });

        // Each field opens a date-time picker that writes straight into that field; nothing is
        // queried until the query or a quick-range button is pressed.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });

        // Queries the range typed or picked in the two fields, so all quick-range buttons lose
        // their selected state first.
        Button btn_query = view.findViewById(R.id.btn_query);
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // In dark mode all three buttons use white text, otherwise black, since none is
                // selected now.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });


        // Quick range for the current day only.
        btn_today = view.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Start field becomes today at 00:00 and end field today at 23:59, e.g. "…-dd
                // 00:00" to "…-dd 23:59".
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String endDateTime = sdf.format(calendar.getTime()) + " 00:00";
                String starDateTime = sdf.format(calendar.getTime()) + " 23:59";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(starDateTime);
                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });
        // Quick range reaching back 7 days.
        btn_7_day = view.findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // End is today at 23:59 and start is the date 7 days earlier at 00:00, so the
                // range covers 8 calendar dates counting today.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String starDateTime = sdf.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -7);
                String endDateTime = sdf.format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(starDateTime);
                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });
        // Quick range reaching back 30 days.
        btn_30_day = view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                }
                // The 30-day button gets white text in both themes because it is now the selected
                // one.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String starDateTime = sdf.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -30);
                String endDateTime = sdf.format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(starDateTime);

                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });

        // Initial state matches the "today" button: it is selected and the fields hold today 00:00
        // to 23:59.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        // Same range as the today button, computed here so the first automatic query after the
        // group list arrives has a range.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String endDateTime = sdf.format(calendar.getTime()) + " 00:00";
        String starDateTime = sdf.format(calendar.getTime()) + " 23:59";

        mStartDateTime.setText(endDateTime);
        mEndDateTime.setText(starDateTime);//结束
        // Export always opens the dialog; whether a group exists is checked only when OK is
        // pressed.
        btn_export = view.findViewById(R.id.btn_export);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportFile();
            }
        });
        // The fragment starts in list mode, matching showChart being false.
        lc_chart.setVisibility(View.GONE);
        tv_change = view.findViewById(R.id.tv_change);
        tv_change.setText("切换\n曲线");
        // Switches between table and chart, updates the button label and reloads data for the new
        // view with the current range and group.
        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showChart) {//如果已经显示了图表，则这时切换为列表显示
                    showChart = false;
                    lc_chart.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    tv_change.setText("切换\n曲线");
                    getDataList(true);
                } else {
                    showChart = true;
                    ll_data.setVisibility(View.GONE);
                    lc_chart.setVisibility(View.VISIBLE);
                    tv_change.setText("切换\n列表");
                    getChartData();
                }
            }
        });
        // isPrepared must be set before initData, which otherwise returns without loading.
        isPrepared = true;
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resetting both flags makes a recreated view fetch the group list again instead of showing
     * empty widgets.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        mHasLoadedOnce = false;
    }

    /**
     * Called by the base class for lazy loading; the actual guards live in initData.
     */
    @Override
    public void lazyLoad() {
        initData();
    }

    /**
     * Fetches the group list only when the view is built, the fragment is visible and no
     * successful load has happened since the view was created.
     */
    @Override
    public void initData() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            getPlcDataGroupList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Toggles between the empty message and the table; the chart is hidden in both cases, so it is
     * used by the list path.
     */
    public void showNull(boolean isEmpty) {
        if (isEmpty) {
            tv_empty.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }
        lc_chart.setVisibility(View.GONE);

    }


    /**
     * Sends a remark for one data row, keyed by its row key; on code 0 the row object is updated
     * locally and the adapter refreshed instead of reloading the page.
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
            public void onError(Response o, int errNo, Exception e) {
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
            public void onSuccess(Response o, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for both success and failure codes.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    dataBean.setRemark(remark);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * 判断截止时间是否晚于初始时间
     */
    public boolean compareDate(String startDate, String endDate, String pattern) {
        // Stays false when parsing fails, so an unparsable range is treated like a reversed one.
        boolean isAbled = false;
        // 注意：SimpleDateFormat构造函数的样式与字符串的样式必须相符
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date startParse = sdf.parse(startDate);// 初始日期
            Date endParse = sdf.parse(endDate);// 截止日期
            long start = startParse.getTime();// 初始日期毫秒数
            long end = endParse.getTime();// 截止日期毫秒数
            // Strictly later is required: equal start and end, e.g. both "10:00:00" on the same
            // day, returns false.
            if (end > start) {
                isAbled = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return isAbled;
    }

    /**
     * Validates the two date fields and loads the table; clear=true starts again at page 1,
     * clear=false appends the next page.
     */
    public void getDataList(boolean clear) {
        ll_data.setVisibility(View.VISIBLE);
        String startStart = mStartDateTime.getText().toString();
        String startEnd = mEndDateTime.getText().toString();
        // With an empty field nothing is requested and nothing is shown; the list's refresh or
        // load-more indicator is not stopped on this path.
        if (!TextUtils.isEmpty(startStart) && !TextUtils.isEmpty(startEnd)) {
            try {
                // Both fields are converted by DateUtils.stringToLong with the minute pattern and
                // their difference is compared against a fixed maximum span; a longer range only
                // shows a toast.
                long curInterval = DateUtils.stringToLong(startEnd, DEFAULT_SHOWN_PATTERN)
                        - DateUtils.stringToLong(startStart, DEFAULT_SHOWN_PATTERN);
                long fixInterval = 2678400L;
                if (curInterval > fixInterval) {
                    // Stopping refresh and load-more here keeps the XListView header and footer
                    // from spinning when no request is sent.
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Appending ":00" and ":59" turns minute precision into seconds so the end minute
                // is included, e.g. "… 23:59" becomes "… 23:59:59".
                jsStartTime = startStart + ":00";
                jsendTime = startEnd + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                // The end must be strictly after the start; otherwise a toast is shown and no
                // request is made.
                boolean compareDate = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
                if (compareDate) {
                    loadFlowHtml(clear);
                } else {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT)
                            .show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same checks as getDataList, then loads the chart; the table container is hidden first.
     */
    public void getChartData() {
        ll_data.setVisibility(View.GONE);
        String startStart = mStartDateTime.getText().toString();
        String startEnd = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(startStart) && !TextUtils.isEmpty(startEnd)) {
            try {
                long curInterval = DateUtils.stringToLong(startEnd, DEFAULT_SHOWN_PATTERN)
                        - DateUtils.stringToLong(startStart, DEFAULT_SHOWN_PATTERN);
                long fixInterval = 2678400L;
                if (curInterval > fixInterval) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }

                jsStartTime = startStart + ":00";
                jsendTime = startEnd + ":59";

                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);

                boolean curResult = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
                if (curResult) {
                    loadFlowHtml();
                } else {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.timeLimit),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Page number sent with the next list request; reset to 1 for a fresh query and increased by
     * one only when the server reports more rows.
     */
    public int page = 1;
    /**
     * Rows per page requested from the server.
     */
    private int rows = 20;

    /**
     * Pull-to-refresh reloads from page 1; pull-up load-more appends the next page with the stored
     * row keys.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            // Load-more is disabled during a refresh and is only re-enabled by a successful
            // response that reports more rows.
            mListView.setPullLoadEnable(false);
            getDataList(true);
        }

        @Override
        public void onLoadMore() {
            getDataList(false);
        }
    };

    /**
     * Requests one page of table rows for the selected group. Device, group and range go in
     * paramsMap; paging goes in paramsObjectMap.
     */
    public void loadFlowHtml(boolean clear) {
        // A fresh query always restarts at page 1; a continuation keeps the page set by the last
        // successful response.
        if (clear) {
            page = 1;
        }
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // selectedGroup must be set; getPlcDataGroupList sets it before enabling refresh and
        // calling getDataList.
        paramsMap.put("groupId", String.valueOf(selectedGroup.getId()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateStartTime = sdf.parse(jsStartTime);
            paramsMap.put("startTime", String.valueOf(dateStartTime.getTime() / 1000));
            Date dateEndTime = sdf.parse(jsendTime);
            paramsMap.put("endTime", String.valueOf(dateEndTime.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Cleared so keys from an earlier chart or export request are not sent along with the
        // paging keys.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageIndex", page);
        paramsObjectMap.put("pageSize", rows);
        // A continuation sends the row keys from the previous response and pageMode 1; a fresh
        // query sends neither key and pageMode 0.
        if (!clear) {
            paramsObjectMap.put("startRowKey", startRowKey);
            paramsObjectMap.put("endRowKey", endRowKey);
            pageMode = 1;
        } else {
            pageMode = 0;
        }
        paramsObjectMap.put("pageMode", pageMode);


        // The loading indicator is tied to clear, so load-more pages rely only on the list footer
        // while loading.
        APIAction.getPlcGroupDataList(mContext, mOkHttpHelper, paramsMap, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response o, int errNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Only fresh queries showed the loading indicator in onRequestBefore, so only they
                // remove it.
                if (clear) {
                    removeLoad();
                }
                if (o.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (clear) {
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (clear) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response o, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (clear) {
                    removeLoad();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The response can arrive after the fragment is detached; then no list or view
                    // state is touched.
                    if (isAdded()) {
                        if (clear) {
                            // A fresh query replaces the rows; a continuation appends to them.
                            deviceDataBeans.clear();
                        }
                        PlcDataGroupListResponse plcDataListResponse = JsonUtils.fromJson(result, PlcDataGroupListResponse.class);
                        // Cursor for the next continuation page, taken from every successful
                        // response, including an empty page.
                        startRowKey = plcDataListResponse.getData().getStartRowKey();
                        endRowKey = plcDataListResponse.getData().getEndRowKey();

                        List<PlcDataGroupListResponse.DataDTO.DataDTOX> listTemp = plcDataListResponse.getData().getData();
                        // An empty page leaves the header and adapter as they were and only turns
                        // off load-more.
                        if (listTemp.size() > 0) {
                            if (clear) {
                                // Column count passed to the adapter is one time column plus one
                                // per parameter of the first row, e.g. 3 parameters give 4
                                // columns.
                                mAdapter = new PlcDataAdapter(mContext, deviceDataBeans, listTemp.get(0).getPlcTimeSeriesDataModelList().size() + 1);
                                mListView.setAdapter(mAdapter);
                            }

                            //表头超过4列时每列占屏宽的四分之一，否则平均分配屏宽
                            if (mTitleLayout != null) {
                                mTitleLayout.removeAllViews();
                            }
                            // The header is rebuilt on every non-empty page from that page's first
                            // row: a recording-time column, then one column per parameter name.
                            if (listTemp.get(0).getPlcTimeSeriesDataModelList().size() > 4) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = view.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(R.string.datapage_recording_time);
                                // With more than 4 parameters every column is a quarter of the
                                // screen width, e.g. 1080 px gives 270 px per column, so 6
                                // parameters make 7 columns and 1890 px in total.
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams((int) (0.25f * Utils.displayWidth),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                for (int i = 0; i < listTemp.get(0).getPlcTimeSeriesDataModelList().size(); i++) {
                                    View itemTitleView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView itemTitleTvItem = itemTitleView.findViewById(R.id.itemTitleTv);
                                    itemTitleTvItem.setText(listTemp.get(0).getPlcTimeSeriesDataModelList().get(i).getParamName());
                                    if (itemTitleTvItem.getText().length() > 10) {
                                        // Names longer than 10 characters use the smaller sp_30
                                        // size, shorter ones sp_34.
                                        itemTitleTvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        itemTitleTvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }

                                    mTitleLayout.addView(itemTitleView, new LinearLayout.LayoutParams((int) (0.25f * Utils.displayWidth), LinearLayout.LayoutParams.MATCH_PARENT,
                                            1));
                                }
                            } else {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = view.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(R.string.datapage_recording_time);
                                // With 4 or fewer parameters the screen width is split evenly over
                                // time plus parameters, e.g. 1080 px with 3 parameters gives 1080
                                // / 4 = 270 px per column.
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams(Utils.displayWidth / (listTemp.get(0).getPlcTimeSeriesDataModelList().size() + 1),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                for (int i = 0; i < listTemp.get(0).getPlcTimeSeriesDataModelList().size(); i++) {
                                    View itemTitleView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView itemTitleTvItem = itemTitleView.findViewById(R.id.itemTitleTv);
                                    itemTitleTvItem.setText(listTemp.get(0).getPlcTimeSeriesDataModelList().get(i).getParamName());
                                    if (itemTitleTvItem.getText().length() > 10) {
                                        itemTitleTvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        itemTitleTvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    mTitleLayout.addView(itemTitleView, new LinearLayout.LayoutParams(Utils.displayWidth / (listTemp.get(0).getPlcTimeSeriesDataModelList().size() + 1),
                                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                }
                            }


                            // Rows are appended to the same list the adapter holds, so
                            // notifyDataSetChanged below shows them.
                            deviceDataBeans.addAll(listTemp);
                            // hasNext decides whether load-more stays available and whether page
                            // moves forward for the next request.
                            if (plcDataListResponse.getData().getHasNext()) {
                                mListView.setPullLoadEnable(true);
                                page += 1;
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        } else {
                            //没有了更多数据
                            mListView.setPullLoadEnable(false);
                        }

                        // Null until the first non-empty fresh page has created an adapter.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // Empty state depends on all rows held, not just this page, so an empty
                        // continuation page keeps earlier rows visible.
                        showNull(deviceDataBeans.size() == 0 ? true : false);
                    }
                }
            }
        });
    }


    /**
     * 加载曲线数据
     */
    public void loadFlowHtml() {
        // Requests chart points for the selected group over jsStartTime/jsendTime; everything goes
        // in paramsObjectMap, which is cleared first for the same reason as in the list request.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", typeId);
        paramsObjectMap.put("dataChart", true);
        paramsObjectMap.put("showAllProbe", "0");
        // Like the list request, this needs selectedGroup to be set.
        paramsObjectMap.put("groupId", selectedGroup.getId());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateStartTime = sdf.parse(jsStartTime);
            paramsObjectMap.put("startTime", String.valueOf(dateStartTime.getTime() / 1000));
            Date dateEndTime = sdf.parse(jsendTime);
            paramsObjectMap.put("endTime", String.valueOf(dateEndTime.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Unlike the list request, the chart request always shows and removes the loading
        // indicator.
        APIAction.getPlcGroupDataChartList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response o, int errNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (o.code() == 401) {
                    relogin();
                }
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
            public void onSuccess(Response o, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Chart widgets are left alone once the fragment is detached.
                    if (!isAdded()) {
                        return;
                    }
                    PlcDataChartResponse plcDataListResponse = JsonUtils.fromJson(result, PlcDataChartResponse.class);
                    List<PlcDataChartResponse.DataDTO> listTemp = plcDataListResponse.getData();
                    // The old chart is cleared and redrawn first, so an empty result does not
                    // leave stale lines behind the empty message.
                    lc_chart.clear();
                    lc_chart.invalidate();
                    if (listTemp != null && listTemp.size() > 0) {
                        tv_empty.setVisibility(View.GONE);
                        lc_chart.setVisibility(View.VISIBLE);
                        List<List<Float>> values = new ArrayList<List<Float>>();
                        List<List<String>> units = new ArrayList<List<String>>();
                        List<Integer> colors = new ArrayList<>();
                        List<String> names = new ArrayList<>();


                        // Series layout comes from the first point: one value list, one label
                        // list, one name and one color per parameter, in that order.
                        List<PlcDataChartResponse.DataDTO.PlcTimeSeriesDataModelListDTO> paramList = listTemp.get(0).getPlcTimeSeriesDataModelList();
                        for (int i = 0; i < paramList.size(); i++) {

                            values.add(new ArrayList<Float>());
                            units.add(new ArrayList<String>());
                            names.add(paramList.get(i).getParamName());
                            // Colors cycle through eight legend colors by index, e.g. index 0
                            // gives legend1 and index 9 gives 9 % 8 + 1 = 2, legend2.
                            switch (i % 8 + 1) {
                                case 1:
                                    colors.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 2:
                                    colors.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 3:
                                    colors.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 4:
                                    colors.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 5:
                                    colors.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 6:
                                    colors.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 7:
                                    colors.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 8:
                                    colors.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                            }

                        }


                        List<String> dataTimes = new ArrayList<String>();

                        // Each point adds one time label and, for each parameter index i, one
                        // value to series i; every point must list its parameters in the first
                        // point's order and have no more of them than the first point, since index
                        // i goes to series i.
                        for (int j = 0; j < listTemp.size(); j++) {
                            PlcDataChartResponse.DataDTO dataDTOTemp = listTemp.get(j);
                            dataTimes.add(dataDTOTemp.getMonitorTime());
                            List<PlcDataChartResponse.DataDTO.PlcTimeSeriesDataModelListDTO> paramList2 = dataDTOTemp.getPlcTimeSeriesDataModelList();
                            for (int i = 0; i < paramList2.size(); i++) {
                                PlcDataChartResponse.DataDTO.PlcTimeSeriesDataModelListDTO paramValueDTO = paramList2.get(i);
                                String sensorData = paramValueDTO.getValue();
                                String unit = paramValueDTO.getParamUnitCode();
                                // A missing unit becomes an empty string so the label reads only
                                // the value instead of containing "null".
                                unit = TextUtils.isEmpty(unit) ? "" : unit;
                                List<String> unitList = units.get(i);
                                unitList.add(sensorData + unit);
                                //判断是否是数值
                                if (FormatCheckUtil.isNumber(sensorData)) {
                                    // Non-numeric values are stored as NaN, so each series stays
                                    // the same length as dataTimes while that point holds no
                                    // number.
                                    values.get(i).add(Float.parseFloat(sensorData));
                                } else {
                                    values.get(i).add(Float.NaN);
                                }
                            }
                        }

                        // LineChartManagerNewPlc gets the names, the value-plus-unit labels and
                        // the time labels for the chart, then draws the value series with the
                        // matching colors.
                        LineChartManagerNewPlc lineChartManager = new LineChartManagerNewPlc(getActivity(),
                                lc_chart, names, units, dataTimes);
                        lineChartManager.showLineChartNew(values, names, colors);
                        lineChartManager.setDescription("");

                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        lc_chart.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    //获取组数据列表
    public void getPlcDataGroupList() {
        // Fetches the device's parameter groups, fills the picker, selects the first group and
        // starts the first table load; with no groups the picker is disabled and the time controls
        // hidden.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.getPlcDataGroupList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response o, int errNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (o.code() == 401) {
                    relogin();
                }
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
            public void onSuccess(Response o, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    PlcDataGroupResponse plcDataGroupResponse = JsonUtils.fromJson(result, PlcDataGroupResponse.class);
                    // Marked loaded on any code-0 response, even one with no groups, so initData
                    // will not fetch again until the view is recreated.
                    mHasLoadedOnce = true;
                    // Replaces the list, which may be null; groupStrList is rebuilt so picker
                    // positions keep matching groupList indexes.
                    groupList = plcDataGroupResponse.getData();
                    groupStrList.clear();
                    if (groupList != null && groupList.size() > 0) {
                        for (PlcDataGroupResponse.DataDTO dataDTO : groupList) {
                            groupStrList.add(dataDTO.getGroupName());
                        }
                    }

                    // The first group is the default selection, and refresh is enabled only now
                    // that selectedGroup is set.
                    if (groupStrList.size() > 0) {
                        tv_group.setEnabled(true);
                        tv_group.setText(groupList.get(0).getGroupName());
                        tv_group.setAlpha(1.0f);
                        selectedGroup = groupList.get(0);
                        //有分组，默认选中第一组并加载数据
                        mListView.setPullRefreshEnable(true);
                        getDataList(true);
                        tv_change.setVisibility(View.VISIBLE);
                        ll_select_time.setVisibility(View.VISIBLE);
                        ll_quick_time.setVisibility(View.VISIBLE);
                    } else {
                        // Without groups selectedGroup stays unset, so every control that would
                        // trigger a data request by tapping the picker, pulling to refresh or
                        // changing the range or view is disabled or hidden.
                        tv_group.setEnabled(false);
                        tv_group.setText("--");
                        tv_group.setAlpha(0.5f);
                        //无分组
                        mListView.setPullRefreshEnable(false);
                        tv_change.setVisibility(View.GONE);
                        ll_select_time.setVisibility(View.GONE);
                        ll_quick_time.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


}
