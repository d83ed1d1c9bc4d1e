/*
 * Shows the alarm records of one cold-storage device over a chosen time window, lets the user mark
 * each alarm as handled or not handled, and can request an Excel export of the same window. Preset
 * buttons or the two date pickers fill the start and end fields. onQuery checks those fields,
 * stores them as second-precision strings and hands off to getAlarmList, which pages through the
 * server results into the shared arrays list behind the adapter. Export and the handling dialog
 * reuse the stored window and trigger a fresh page-1 query after a successful change.
 */
package com.torritro.f.ch.coldStorage.fragment;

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
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.DateFormat;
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
import com.squareup.okhttp.Response;

public class StorageAlarmListFragment extends BaseFragment {
    private View view;
    private XListView mListView;
    private Button btn_export;
    private Button mQueryBtn;
    private Button btn_today;
    private Button btn_7_day;
    private Button btn_30_day;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private AppCompatTextView nullTip;

    /**
     * Built in showView over the arrays list; it must exist before any response arrives, because
     * getAlarmList only mutates arrays and notifies this adapter.
     */
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;
    /**
     * Backing list shared with mListAdapter; cleared on a new query and appended to on load-more,
     * so it holds every page fetched since the last reset.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();

    /**
     * Next page number to request. It is reset to 1 for new queries and advanced only after a
     * successful response that is not the last page.
     */
    private int page = 1;
    /**
     * Start and end of the last accepted query window as "yyyy-MM-dd HH:mm:ss" strings; set only
     * in onQuery, and read by load-more and export instead of the date fields.
     */
    private String jsStartTime;
    private String jsendTime;


    private long coldStorageId;
    private long deviceId;
    private int coldType;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    public StorageAlarmListFragment() {
    }

    /**
     * Packs the three identifiers under the same keys that onCreateView reads back.
     */
    public static StorageAlarmListFragment getInstance(long coldStorageId, long deviceId, int coldType) {
        StorageAlarmListFragment sf = new StorageAlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("coldStorageId", coldStorageId);
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("coldType", coldType);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so on a second call the same tree is returned and arguments
        // are not reread or listeners rewired.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_alarm_list, null);
            coldStorageId = getArguments().getLong("coldStorageId");
            deviceId = getArguments().getLong("deviceId");
            coldType = getArguments().getInt("coldType");

            showView();

        }
        return view;
    }


    /**
     * Binds every widget and listener, preselects the "today" preset and prefills today's 00:00 to
     * 23:59 window without sending a query.
     */
    private void showView() {

        mQueryBtn = (Button) view.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The query button uses whatever dates are in the fields, so no preset stays
                // highlighted; in light mode all three preset labels go back to black.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // Disabling load-more before the request keeps a stale page from being requested
                // until the response says more pages exist.
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

        });
        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker writes the chosen value into the given text view, which onQuery later
                // reads with the "yyyy-MM-dd HH:mm" pattern.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }

        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }

        });

        // Each preset follows the same pattern: mark itself selected, recolour labels (white for
        // the selected one in light mode, all white in dark mode), write the window into the
        // fields, then run a fresh page-1 query.
        btn_today = (Button) view.findViewById(R.id.btn_today);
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
                // 获取当前时间
                Calendar cd = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
                // Only the day part is formatted, so the window is always the full current day
                // regardless of the current time.
                String startTime = sdf.format(cd.getTime()) + " 00:00";
                String endTime = sdf.format(cd.getTime()) + " 23:59";
                mStartDateTime.setText(startTime);
                mEndDateTime.setText(endTime);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);

            }

        });

        btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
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
                Calendar cd = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
                // The end is taken before the calendar is moved back, so it stays today at 23:59
                // while the start is seven days earlier at 00:00, eight calendar dates in all.
                String endTime = sdf.format(cd.getTime()) + " 23:59";
                cd.add(Calendar.DATE, -7);
                String startTime = sdf.format(cd.getTime()) + " 00:00";
                mStartDateTime.setText(startTime);
                mEndDateTime.setText(endTime);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

        });

        btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
                Calendar cd = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
                String endTime = sdf.format(cd.getTime()) + " 23:59";
                // Same as the 7-day preset with a 30-day offset, so the window covers 31 calendar
                // dates ending today.
                cd.add(Calendar.DATE, -30);//减少三十天
                String startTime = sdf.format(cd.getTime()) + " 00:00";
                mStartDateTime.setText(startTime);
                mEndDateTime.setText(endTime);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

        });

        // Initial state matches the "today" preset, but unlike its click handler no query is
        // issued here.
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
        Calendar cd = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
        String startTime = sdf.format(cd.getTime()) + " 00:00";
        String endTime = sdf.format(cd.getTime()) + " 23:59";
        mStartDateTime.setText(startTime);
        mEndDateTime.setText(endTime);

        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        // Tapping the empty-list tip reruns the query; onQuery(true) leads to getAlarmList(true),
        // which resets page to 1.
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
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable has colour 0, so the 30-pixel divider shows as empty spacing
        // between items.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);

        // convert runs for every row the list draws, so all visibility and colour choices are set
        // in both branches to overwrite state left over from a recycled row.
        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, final AlarmListResponse.DataBean.ListBean alarmBean) {
                holder.setText(R.id.tv_tip_title, alarmBean.getAlarmName());
                holder.setText(R.id.tv_time, alarmBean.getAlarmTime());
                holder.setText(R.id.tv_content, alarmBean.getAlarmMessage());
                holder.setText(R.id.tv_content_detail, alarmBean.getAlarmMessage());
                // handleState 0 is drawn as unhandled in red; the handle detail panel appears only
                // when the record already has handle text, such as one marked with the "no handle"
                // choice.
                if (alarmBean.getHandleState() == 0) {
                    holder.setText(R.id.tv_action, getString(R.string.unhandle));
                    holder.setText(R.id.tv_action_detail, getString(R.string.unhandle));
                    if (TextUtils.isEmpty(alarmBean.getHandleContent())) {
                        holder.setVisibility(R.id.ll_handle_detail, View.GONE);
                    } else {
                        holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                        holder.setText(R.id.tv_handle_user, alarmBean.getUserName() + " " + getString(R.string.handled));
                        holder.setText(R.id.tv_handle_result, alarmBean.getHandleContent());
                    }
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.red));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.red));
                } else {
                    holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                    holder.setText(R.id.tv_handle_user, alarmBean.getUserName() + " " + getString(R.string.handled));
                    holder.setText(R.id.tv_handle_result, alarmBean.getHandleContent());
                    holder.setText(R.id.tv_action, alarmBean.getHandleContent());
                    holder.setText(R.id.tv_action_detail, alarmBean.getHandleContent());
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                }

                // showMore is a per-record flag kept on the bean, so an expanded row stays
                // expanded while scrolling until it is tapped again or the list is reloaded.
                if (alarmBean.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }

                // Tapping the short content expands the row and tapping the expanded block
                // collapses it; notifyDataSetChanged redraws so convert picks up the new flag.
                holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alarmBean.setShowMore(true);
                        mListAdapter.notifyDataSetChanged();
                    }
                });

                holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alarmBean.setShowMore(false);
                        mListAdapter.notifyDataSetChanged();
                    }
                });

                // Both action labels open the handling dialog only for unhandled records; taps on
                // handled rows do nothing.
                holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alarmBean.getHandleState() == 0) {
                            showDealAlarm(alarmBean.getId());
                        }
                    }
                });
                holder.getView(R.id.tv_action_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alarmBean.getHandleState() == 0) {
                            showDealAlarm(alarmBean.getId());
                        }
                    }
                });
            }
        };
        mListView.setAdapter(mListAdapter);

        btn_export = (Button) view.findViewById(R.id.btn_export);
        // The export button is made visible here, so this fragment always offers export regardless
        // of the layout default.
        btn_export.setVisibility(View.VISIBLE);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportAlarm();
            }
        });
    }

    /**
     * Requests a server-side Excel export for the window of the last accepted query; it does
     * nothing until onQuery has set both window strings.
     */
    private void exportAlarm() {
        if (jsStartTime == null || jsendTime == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // getTime() is epoch milliseconds, so dividing by 1000 sends whole seconds; for
            // example 1,700,000,000,500 ms becomes 1,700,000,000.
            params.put("startTime", String.valueOf(sdf.parse(jsStartTime).getTime() / 1000));
            params.put("endTime", String.valueOf(sdf.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.exportAlarmExcel(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String bean) {
                AppLogger.i(TAG, "result->" + bean);
                removeLoad();
                // A non-zero code carries a server message that is shown as is; only code 0 leads
                // to the download-centre prompt.
                BaseResponse baseResponse = JsonUtils.fromJson(bean, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    android.widget.Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    goDownLoadCenter();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                removeLoad();
                // A 401 status sends the user through the re-login flow; other errors only clear
                // the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                addLoad();
            }
        });
    }

    /**
     * Offers a shortcut to DownloadCenterActivity, where the exported file appears; dismissing the
     * dialog leaves the user on this list.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.title_download)
                .content(R.string.content_download)
                .positiveText(R.string.go_download)
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(getActivity(), DownloadCenterActivity.class);
                        startActivity(intent);
                    }

                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Returns true only when DATE2 is strictly later than DATE1 under the given pattern; equal
     * times, an earlier DATE2 or either string failing to parse all give false.
     */
    public boolean compareDate(String DATE1, String DATE2, String DEFAULT_SHOWN_PATTERN) {
        DateFormat df = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else if (dt2.getTime() < dt1.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Pull-to-refresh starts a new page-1 query from the date fields, while load-more continues
     * with the stored window and the current page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            page = 1;
            // The empty tip is hidden first so it does not linger while the new result is loading;
            // getAlarmList shows it again if the list stays empty.
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            getAlarmList(false);
        }
    };

    /**
     * Validates the date fields and starts the list request; nothing happens when either field is
     * empty, and a parse failure is only logged.
     */
    public void onQuery(boolean isLoadNew) {
        String startDateValue = mStartDateTime.getText().toString();
        String endDateValue = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startDateValue) && !TextUtils.isEmpty(endDateValue)) {
            try {
                // The span between the two fields is compared with a fixed limit; a larger window
                // is rejected with a toast and both pull indicators are stopped so the list is not
                // left spinning.
                if (DateUtils.stringToLong(endDateValue, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDateValue, DEFAULT_SHOWN_PATTERN) > 2678400) {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minute-precision field text is widened to seconds, so a start of "08:30"
                // becomes "08:30:00" and an end of "17:45" becomes "17:45:59", keeping the whole
                // last minute in the window.
                jsStartTime = startDateValue + ":00";
                jsendTime = endDateValue + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                // A window whose end is not strictly after its start is rejected here; with the
                // ":59" suffix, start and end fields set to the same minute still pass.
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    getAlarmList(isLoadNew);
                } else {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches one page of 20 alarms for the stored window; isLoadNew restarts at page 1 and later
     * replaces the list, false appends the next page.
     */
    public void getAlarmList(final boolean isLoadNew) {
        // The shared map is cleared so keys left over from a handling request are not sent with
        // the list query.
        paramsMap.clear();
        if (isLoadNew) {
            page = 1;
        }
        // The "start" parameter carries the page number, not a record offset: the second page
        // sends "2".
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("coldId", String.valueOf(coldStorageId));
        paramsMap.put("coldType", String.valueOf(coldType));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Load-more relies on jsStartTime and jsendTime, so edits to the date fields after the
            // last accepted query do not change the paged window.
            paramsMap.put("startTimeStamp", String.valueOf(sdf.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(sdf.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getStorageAlarmList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String bean) {
                AppLogger.i(TAG, "onSuccess,result->" + bean);
                // Both indicators are stopped on every outcome so the list never stays in a
                // loading state.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is parsed twice: first as the generic envelope to read the code, then
                // as the full list type only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(bean, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    android.widget.Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                AlarmListResponse alarmListResponse = JsonUtils.fromJson(bean, AlarmListResponse.class);
                if (alarmListResponse != null) {
                    if (isLoadNew) {
                        // Clearing happens only after a successful response, so a failed new query
                        // leaves the previous results on screen.
                        arrays.clear();
                    }
                    arrays.addAll(alarmListResponse.getData().getList());
                    mListAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                    // The page counter advances only when more pages remain; for example after
                    // page 1 with isIsLastPage false, page becomes 2 and load-more is enabled.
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
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the handling decision for one alarm; handleType 1 marks it handled with the typed
     * result, 0 records the "no handle" text.
     */
    private void handleAlarm(int alarmId, int handleType, String handleResult) {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(alarmId));
        paramsMap.put("handleState", String.valueOf(handleType));
        paramsMap.put("handleResult", handleResult);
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
            public void onSuccess(Response response, String bean) {
                AppLogger.i(TAG, "onSuccess,result->" + bean);
                BaseResponse baseResponse = JsonUtils.fromJson(bean, BaseResponse.class);
                // The server message is shown for success and failure alike; only code 0 triggers
                // a full page-1 reload so the row shows its new state.
                android.widget.Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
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

    /**
     * Builds the handling dialog for one alarm, with confirm, cancel and "no handle" actions.
     */
    private void showDealAlarm(final int alarmId) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tvNoHandle = (TextView) popupView.findViewById(R.id.tv_no_handle);
        final EditText et_result = (EditText) popupView.findViewById(R.id.et_result);
        Button btnCancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) popupView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(popupView, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        // 获取屏幕尺寸
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is sized to 80% of the display width, for example 864 pixels on a
        // 1080-pixel-wide screen, with height wrapping its content.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result = et_result.getText().toString();
                // Input is accepted only when non-empty and at most 50 characters after trimming;
                // a whitespace-only entry passes the empty check but is sent as typed.
                if (!TextUtils.isEmpty(result) && result.trim().length() <= 50) {
                    dialog.dismiss();
                    handleAlarm(alarmId, 1, result);
                } else {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvNoHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing "no handle" needs no input and submits state 0 with the localised "no
                // handle" text as the result.
                dialog.dismiss();
                handleAlarm(alarmId, 0, getString(R.string.no_handle));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警信息列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("告警信息列表");
    }

    /**
     * Toggles the empty-list tip; getAlarmList passes whether arrays is empty after each
     * successful load.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
