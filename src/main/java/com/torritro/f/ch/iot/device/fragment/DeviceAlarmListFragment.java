/*
 * Shows one device's alarm records for a chosen time range in a paged pull-to-refresh list, and
 * lets the user mark alarms as handled, open a fault-repair page for an alarm's rule, and export
 * the range. The date pickers or the today, 7-day and 30-day buttons write minute-precision text
 * into two text views. onQuery turns that text into second-bounded strings, checks their order,
 * and then calls getAlarmList, which sends epoch seconds and the current page and merges the rows
 * into the adapter's backing list. The page counter is reset to 1 for each fresh query and
 * advanced only after a page that is not the last. Export reuses the range saved by the last
 * onQuery, and a successful handle reruns onQuery.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.network.newModel.AlarmRuleDTO;
import com.torritro.f.ch.network.newModel.AlarmRuleResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * 设备告警记录
 */
public class DeviceAlarmListFragment extends BaseFragment {

    /**
     * Backing list handed to the adapter at construction, so the adapter shows whatever this list
     * holds after notifyDataSetChanged. getAlarmList clears it only on a successful refresh and
     * otherwise appends to it.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();

    /**
     * Holds the start of the range as "yyyy-MM-dd HH:mm" text, for example "… 08:00". The picker,
     * the range buttons and the fragment arguments write it, and onQuery reads it.
     */
    private AppCompatTextView mStartDateTime;

    /**
     * Holds the end of the range in the same minute-precision form as the start view, for example
     * "… 23:59".
     */
    private AppCompatTextView mEndDateTime;

    private XListView mListView;
    private AppCompatTextView nullTip;
    /**
     * Built in showView over arrays; its convert method rebinds each visible row from the row's
     * bean.
     */
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;

    /**
     * Set only by onQuery, with seconds appended. They stay null until an onQuery call passes its
     * empty-text check, and getAlarmList and exportAlarm both parse them.
     */
    private String jsStartTime;
    private String jsendTime;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private Button mQueryBtn;
    private Button btn_today;
    private Button btn_7_day;
    private Button btn_30_day;

    /**
     * Read from the arguments in onCreate and sent with every list, rule, and export request.
     */
    private long deviceId;

    /**
     * One-based page number sent as "page". It is reset to 1 on each fresh query and incremented
     * in getAlarmList's success callback only when the server says the page was not the last, so
     * the next load-more asks for the following page.
     */
    private int page = 1;

    /**
     * Per-user device permissions passed in through the arguments; onCreate scans it once to
     * derive exportPermission.
     */
    private List<DevicePermissionResponse.DataBean> permissionList;

    /**
     * Copied from the set status of the DEVICE_ALARM_EXPORT permission entry. The export button
     * calls exportAlarm only when this equals 1. It stays 0 when the list is null or has no such
     * entry.
     */
    private int exportPermission = 0;

    private Button btn_export;

    /**
     * Fragments need a public no-argument constructor so the platform can recreate them. Callers
     * supply data through the getInstance factories, which store it in the arguments bundle.
     */
    public DeviceAlarmListFragment() {

    }

    /**
     * Root view cached across onCreateView calls. It is inflated only once, so returning to the
     * fragment reuses the same widgets, listeners and loaded rows.
     */
    private View view;

    /**
     * Packs the device id and permissions into the arguments bundle. The list is cast to
     * Serializable, so the caller must pass a serializable implementation such as ArrayList; any
     * other type fails the cast here.
     */
    public static DeviceAlarmListFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceAlarmListFragment alarmListFragment = new DeviceAlarmListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        alarmListFragment.setArguments(bundle);

        return alarmListFragment;
    }

    /**
     * Same as the two-argument factory, but also stores the device type name under its own key.
     */
    public static DeviceAlarmListFragment getInstance(long deviceId, String deviceTypeName, List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceAlarmListFragment alarmListFragment = new DeviceAlarmListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        alarmListFragment.setArguments(bundle);

        return alarmListFragment;
    }

    /**
     * Also stores start and end text. When these are present, showView puts them straight into the
     * two range views in place of the default 7-day range. They must follow the "yyyy-MM-dd HH:mm"
     * form, because onQuery appends seconds and parses them with that pattern plus ":ss".
     */
    public static DeviceAlarmListFragment getInstance(long deviceId, String deviceTypeName, List<DevicePermissionResponse.DataBean> permissionList, String startDateTime, String endDateTime) {
        DeviceAlarmListFragment alarmListFragment = new DeviceAlarmListFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("deviceTypeName", deviceTypeName);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putString("startDateTime", startDateTime);
        bundle.putString("endDateTime", endDateTime);

        alarmListFragment.setArguments(bundle);

        return alarmListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be built through one of the
        // getInstance factories.
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean item = permissionList.get(i);
                // The first entry with the export code wins; the break stops the scan so any later
                // duplicate entries are ignored.
                if (item != null && item.getPermissionCode().equals("DEVICE_ALARM_EXPORT")) {
                    exportPermission = item.getSetStatus();
                    break;
                }
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_alarm_list, null);

            // showView looks up children on the cached view, so it must run right after inflation
            // and only once per view.
            showView();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警信息列表"); // 保持和 onPageStart 中的参数相同
    }

    /**
     * compare two String value ,the args are time String
     *
     * @param startTime
     * @param endTime
     * @param pattern
     * @return if endTime > startTime ,return true
     */
    public boolean compareDate(String startTime, String endTime, String pattern) {

        // The check is strict: equal instants return false, and any parse failure is logged and
        // also returns false, so callers treat both as an invalid range. For example, start "…
        // 10:00:00" and end "… 10:00:00" give equal milliseconds and false.
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        boolean isCompare = false;
        try {
            Date begin = df.parse(startTime);
            Date end = df.parse(endTime);
            isCompare = end.getTime() > begin.getTime() ? true : false;

        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
        return isCompare;
    }

    /**
     * Entry point for every fresh or repeated query. It reads the two text views, saves the
     * widened range in the fields, and calls getAlarmList only when the end is after the start.
     * When either view is empty, it returns without touching the list or the saved range.
     */
    public void onQuery(final boolean isRefresh) {

        String startValue = mStartDateTime.getText().toString();
        String endValue = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startValue) || TextUtils.isEmpty(endValue)) {
            return;
        }
        // Widens the range to whole minutes so alarms inside the end minute are included. For
        // example, "… 08:00" becomes "… 08:00:00" and "… 09:30" becomes "… 09:30:59".
        jsStartTime = startValue + ":00";
        jsendTime = endValue + ":59";
        AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
        // Because the end gets ":59", picking the same minute for both ends still passes. For
        // example, "… 08:00:00" against "… 08:00:59" compares as later.
        if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
            getAlarmList(isRefresh);
        } else {
            // onQuery can be triggered by pull-to-refresh, so both list indicators are stopped
            // here before the range error is shown; otherwise the spinner would stay visible.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Wires every widget once per inflated view. The click listeners refer to buttons and the list
     * view that are assigned further down, which works because those listeners only run after
     * showView returns. The default range text is set before the list is configured, and no query
     * is started here.
     */
    private void showView() {

        mQueryBtn = view.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query uses whatever is in the text views, so none of the quick-range
                // buttons stays highlighted.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode all three labels are white. In light mode the selected button's
                // label is white and the others are black, so with nothing selected here all three
                // become black.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {

                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                page=1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);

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
                // Today's range runs from 00:00 to 23:59 of the current local date.
                Calendar calendar = Calendar.getInstance();

                //组合开始日期和结束日期
                String endD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                String startD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(startD);
                mEndDateTime.setText(endD);
                page=1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        btn_7_day = view.findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 7-day range starts 7 days before today at 00:00 and ends today at 23:59, so
                // it spans eight calendar days including today; for example, if today is the 10th,
                // the start is the 3rd.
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
                //获取当前日期
                Calendar calendar = Calendar.getInstance();
                //获得结束日期
                String endD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                //向前推7天
                //参数里是负数是向前推，整数是向后推
                calendar.add(Calendar.DATE, -7);
                //获得开始日期
                String startD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                //当点击7天时结束时间就是当前日期（yyyy-MM-dd 23:59）
                mStartDateTime.setText(startD);
                mEndDateTime.setText(endD);
                // Resetting page and disabling load-more before the request keeps a pull-up during
                // the refresh from asking for a page of the old range. getAlarmList enables
                // load-more again only when the server reports more pages.
                page=1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        btn_30_day = view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 30-day range starts 30 days before today at 00:00 and ends today at 23:59,
                // covering thirty-one calendar dates.
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                //获取当前日期
                Calendar calendar = Calendar.getInstance();
                //获得结束日期
                String endD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                //向前推30天
                //参数里是负数是向前推，整数是向后推
                calendar.add(Calendar.DATE, -30);
                //获得开始日期
                String startD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                //当点击30天时结束时间就是当前日期（yyyy-MM-dd 23:59）
                mStartDateTime.setText(startD);
                mEndDateTime.setText(endD);
                page=1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        // Initial highlight matches the default 7-day range built in the else branch below.
        btn_today.setSelected(false);
        btn_7_day.setSelected(true);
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
        // Only the start key is checked. The end text is read unconditionally, and the
        // three-argument factory that stores the start also stores the end.
        if(getArguments().containsKey("startDateTime")){
            String startDateTime = getArguments().getString("startDateTime");
            String endDateTime = getArguments().getString("endDateTime");
            mStartDateTime.setText(startDateTime);
            mEndDateTime.setText(endDateTime);
        }
        else{
            //获取当前日期
            Calendar calendar = Calendar.getInstance();
            //获得结束日期
            String endD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
            //向前推7天
            //参数里是负数是向前推，整数是向后推
            calendar.add(Calendar.DATE, -7);
            //获得开始日期
            String startD = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
            mStartDateTime.setText(startD);
            mEndDateTime.setText(endD);
        }

        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);

        // The empty-state tip doubles as a retry control: tapping it reruns the current range as a
        // refresh.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        mListView = (XListView) view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull-to-refresh is on from the start; the load-more footer is turned on only by
        // getAlarmList when a non-last page arrives.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);

        // A ColorDrawable built with no color is transparent, so rows are separated by a 30-pixel
        // blank gap rather than a visible line.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        // convert runs on every bind of a visible row, so each row's click listeners are attached
        // again each time and always capture the bean currently shown in that row.
        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, final AlarmListResponse.DataBean.ListBean item) {
                holder.setText(R.id.tv_tip_title, item.getAlarmName());
                holder.setText(R.id.tv_time, item.getAlarmTime());
                holder.setText(R.id.tv_content, item.getAlarmMessage());//备注内容
                holder.setText(R.id.tv_content_detail, item.getAlarmMessage());//备注内容
                // State 0 is shown as unhandled, in red, with clickable action labels. The "no
                // handle" choice in showDealAlarm sends state 0 together with handle text, so an
                // unhandled alarm can still carry content, which is why the detail block appears
                // here when that text is non-empty.
                if (item.getHandleState() == 0) {
                    holder.setText(R.id.tv_action, getString(R.string.unhandle));
                    holder.setText(R.id.tv_action_detail, getString(R.string.unhandle));
                    if (TextUtils.isEmpty(item.getHandleContent())) {
                        holder.setVisibility(R.id.ll_handle_detail, View.GONE);
                    } else {
                        holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                        String name = item.getUserName();
                        // The handler name is optional; when it is empty, the label is just a
                        // space followed by the handled text.
                        holder.setText(R.id.tv_handle_user, (TextUtils.isEmpty(name) ? "" : name) + " " + getString(R.string.handled));
                        holder.setText(R.id.tv_handle_result, item.getHandleContent());
                    }

                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.red));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.red));
                } else {
                    holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                    String name = item.getUserName();
                    holder.setText(R.id.tv_handle_user, (TextUtils.isEmpty(name) ? "" : name) + " " + getString(R.string.handled));
                    holder.setText(R.id.tv_handle_result, item.getHandleContent());

                    holder.setText(R.id.tv_action, getString(R.string.handled));
                    holder.setText(R.id.tv_action_detail, getString(R.string.handled));
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                }
                // The expanded flag lives on the bean, not the row view, so it survives row
                // recycling. Tapping the short text expands the row, tapping the expanded block
                // collapses it, and notifyDataSetChanged makes convert rebind with the new flag.
                if (item.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setShowMore(true);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setShowMore(false);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                // Both action labels open the handling dialog only while the alarm is unhandled;
                // taps on handled rows do nothing.
                holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getHandleState() == 0) {
                            showDealAlarm(item.getId());
                        }
                    }
                });
                holder.getView(R.id.tv_action_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getHandleState() == 0) {
                            showDealAlarm(item.getId());
                        }
                    }
                });
                // Without a fault code the repair row is hidden and the code label shows "--".
                String faultCode = item.getFaultCode();
                if (TextUtils.isEmpty(faultCode)) {
                    holder.setVisibility(R.id.ll_fix_info, View.GONE);
                    holder.setText(R.id.tv_error_code, "--");
                } else {
                    holder.setVisibility(R.id.ll_fix_info, View.VISIBLE);
                    holder.setText(R.id.tv_error_code, faultCode);
                }
                // Fetches the rule behind this alarm and, on success, opens the repair page built
                // from it.
                holder.getView(R.id.tv_fix).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAlarmRuleDetail(item.getAlarmRuleId());
                    }
                });

            }
        };
        mListView.setAdapter(mListAdapter);

        // The button is always shown, and permission is checked at tap time; without it, the user
        // gets a denial toast instead of a request.
        btn_export = view.findViewById(R.id.btn_export);
        btn_export.setVisibility(View.VISIBLE);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exportPermission == 1) {
                    exportAlarm();
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Requests an export of the alarms in the range saved by the last onQuery, not the current
     * text in the views. Times are sent as epoch-second strings in a map of its own. If parsing
     * fails, the time keys are left out and the request is still sent.
     */
    private void exportAlarm() {
        Map param = new HashMap();
        param.put("deviceId", deviceId);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startTime = sdf.parse(jsStartTime);
            // Parsing uses the device's default time zone, and integer division truncates
            // milliseconds; for example, 12345 ms becomes "12".
            String startTimeStr = String.valueOf(startTime.getTime() / (long) 1000);
            param.put("startTime", startTimeStr);

            Date endTime = sdf.parse(jsendTime);
            String endTimeStr = String.valueOf(endTime.getTime() / (long) 1000);
            param.put("endTime", endTimeStr);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        APIAction.exportAlarmExcel(mContext, mOkHttpHelper, param, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server refused the export; its message is shown, and
                // the download-center prompt is skipped.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A zero code leads only to the prompt that offers to open the download center.
                goDownLoadCenter();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                removeLoad();
                // A 401 status sends the user back through relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Offers a single button that opens the download center. Because the dialog is cancelable,
     * back or an outside tap dismisses it without navigating.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.title_download)
                .content(R.string.content_download)
                .negativeText(R.string.go_download)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                    }
                }).cancelable(true).show();
    }

    /**
     * Called after each successful list load with whether the merged list is empty, and with false
     * at the start of each pull-to-refresh.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the list view for both gestures. Refresh resets paging and reruns onQuery from the
     * text views.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            //刷新数据
            page = 1;
            // Hides the empty-state tip while a refresh is in flight, so it doesn't cover the
            // refresh header.
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        // Load-more keeps the last queried range and asks for the page stored in page.
        @Override
        public void onLoadMore() {
            //加载更多
            getAlarmList(false);
        }

    };

    /**
     * Loads one alarm rule and opens a repair page whose URL carries the rule's device type, fault
     * code, interpretation and suggestions. paramsMap is shared with the other requests from this
     * fragment, so it is cleared first to drop keys left by the previous call.
     */
    public void getAlarmRuleDetail(int alarmRuleId) {
        paramsMap.clear();
        paramsMap.put("ruleId", String.valueOf(alarmRuleId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceAlarmRuleById(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // A non-zero code shows the server message and opens nothing.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                AlarmRuleResponse alarmRuleResponse = JsonUtils.fromJson(result, AlarmRuleResponse.class);
                AlarmRuleDTO alarmRuleDTO = alarmRuleResponse.getData();
                String deviceTypeName = alarmRuleDTO.getDeviceTypeName();
                // An empty type name is replaced by "--" so the query always carries a value for
                // it.
                if (TextUtils.isEmpty(deviceTypeName)) {
                    deviceTypeName = "--";
                }
                String params;
                try {
                    // Each value is URL-encoded as UTF-8, and null fields become empty strings;
                    // for example, "A B&C" becomes "A+B%26C". UTF-8 is a charset every Java
                    // platform must support, so the catch below cannot fire for these names.
                    params = "deviceTypeName=" + URLEncoder.encode(deviceTypeName, "UTF-8") + "&faultCode=" + URLEncoder.encode(alarmRuleDTO.getFaultCode() == null ? "" : alarmRuleDTO.getFaultCode(), "utf-8") + "&faultInterpretation=" + URLEncoder.encode(alarmRuleDTO.getFaultInterpretation() == null ? "" : alarmRuleDTO.getFaultInterpretation(), "utf-8") + "&handleSuggestions=" + URLEncoder.encode(alarmRuleDTO.getHandleSuggestions() == null ? "" : alarmRuleDTO.getHandleSuggestions(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                // The encoded parameters are appended to the fault-code path under the
                // environment's base host.
                String url = AppEnvironment.baseHostNew() + "/appDownLoad/faultCode?" + params;
                Intent intent = new Intent(mContext, QuestionActivityNew.class);
                intent.putExtra("title", "智能维修");
                intent.putExtra("url", url);
                intent.putExtra("share", true);
                // The fault code is also passed raw, apart from the encoded copy inside the URL.
                intent.putExtra("faultCode", alarmRuleDTO.getFaultCode());
                startActivity(intent);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads one page of 20 alarms for the saved range. With isRefresh set, it resets page to 1 and
     * replaces the rows; otherwise it appends the page held in page. For example, a refresh that
     * returns a non-last page leaves page at 2 with load-more enabled, the next load-more fetches
     * page 2 and appends it, and once a page is marked last, load-more is disabled and page stops
     * advancing.
     */
    public void getAlarmList(final boolean isRefresh) {
        paramsMap.clear();
        if (isRefresh) {
            page = 1;
        }
        paramsMap.put("page", String.valueOf(page));
        // Page size is fixed at 20 rows.
        paramsMap.put("rows", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Same conversion as in exportAlarm: local-time parse, then milliseconds divided by
            // 1000 into an epoch-second string.
            Date startTime = sdf.parse(jsStartTime);
            String startTimeStr = String.valueOf(startTime.getTime() / (long) 1000);
            paramsMap.put("startTime", startTimeStr);

            Date endTime = sdf.parse(jsendTime);
            String endTimeStr = String.valueOf(endTime.getTime() / (long) 1000);
            paramsMap.put("endTime", endTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getAlarmList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // No loading overlay is shown for the list; the pull-to-refresh and load-more
                // indicators stand in for it.
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The same callback serves refresh and load-more, so both indicators are stopped
                // on every outcome.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                // A body that cannot be parsed leaves the list as it was, with no message.
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    String message = baseResponse.getMessage();
                    Toast.makeText(mContext, message == null ? "" : message, Toast.LENGTH_SHORT).show();
                    return;
                }

                AlarmListResponse alarmListResponse = JsonUtils.fromJson(result, AlarmListResponse.class);

                if (alarmListResponse != null && alarmListResponse.getData() != null) {
                    // Rows are cleared only once a refresh succeeds, so the old rows stay visible
                    // while the refresh runs and after it fails.
                    if (isRefresh) {
                        arrays.clear();
                    }
                    List<AlarmListResponse.DataBean.ListBean> list = alarmListResponse.getData().getList();
                    if (list != null) {
                        arrays.addAll(list);
                    }
                    mListAdapter.notifyDataSetChanged();
                    // The empty-state tip reflects the merged list, so a load-more that returns
                    // nothing keeps the earlier rows and the tip stays hidden.
                    showNull(arrays.size() == 0);
                    // page advances only when more pages exist, so the next load-more asks for
                    // exactly the following page.
                    if (alarmListResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The response can be null here, so it is checked before reading the status; a 401
                // leads to relogin.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Builds the handling dialog for one alarm. Confirm needs non-empty text whose trimmed length
     * is at most 50 characters, so a 51-character entry is rejected with a prompt, and the text is
     * sent exactly as typed.
     */
    private void showDealAlarm(final int alarmId) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tv_noHandle = (TextView) rootView.findViewById(R.id.tv_no_handle);
        EditText et_result = (EditText) rootView.findViewById(R.id.et_result);
        Button btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) rootView.findViewById(R.id.btn_ok);

        MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(rootView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 80 percent of the display width; for example, 1080 pixels gives 864.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = et_result.getText().toString();
                if (TextUtils.isEmpty(result) || result.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                handleAlarm(alarmId, 1, result);
            }
        });

        // "No handle" sends state 0 with the localized no-handle text, so the alarm stays
        // unhandled but gains handle content, which convert then shows in the detail block.
        tv_noHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                handleAlarm(alarmId, 0, getString(R.string.no_handle));
            }
        });
    }


    /**
     * Sends the new state and result text for one alarm. The server's message is toasted whatever
     * the code, and only a zero code reruns onQuery(true). That rerun reads the current text
     * views, so the list reloads from page 1 for the range now shown.
     */
    private void handleAlarm(int id, final int handleState, String result) {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(id));
        paramsMap.put("handleState", String.valueOf(handleState));
        paramsMap.put("handleResult", result);
        APIAction.handleAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // A non-zero code stops here, after the toast, and leaves the list unchanged.
                if (baseResponse.getCode() != 0) {

                    return;
                }
                //刷新告警信息列表
                onQuery(true);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page-end call in onPause, using the same page name string.
        MobclickAgent.onPageStart("告警信息列表"); //统计页面
    }

}
