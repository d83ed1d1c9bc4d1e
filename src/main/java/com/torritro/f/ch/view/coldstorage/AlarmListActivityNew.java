/*
 * Shows one device's alarm records for a chosen time range as a paged, pull-to-refresh list, and
 * lets the user mark an alarm as handled or export the range. The range comes from two date-time
 * text fields that the user fills by hand, with a picker, or with the today / 7-day / 30-day
 * shortcut buttons. onQuery checks that range and converts it into the second-precision strings
 * jsStartTime and jsendTime. getAlarmList and exportAlarm then read those strings, so a range only
 * takes effect after onQuery has accepted it. Paging state lives in page and the adapter's backing
 * list arrays. Every network callback clears the list view's refresh and load-more indicators and
 * sends a 401 reply to relogin.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import com.torritro.f.ch.base.widget.NavigationBar;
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

public class AlarmListActivityNew extends BaseActivity {
    /**
     * Device whose alarms are listed; it is read once from the launching intent and defaults to 0
     * when the extra is absent.
     */
    private long deviceId;
    /**
     * Start of the last range accepted by onQuery, in "yyyy-MM-dd HH:mm:ss" form. Both list
     * requests and exports parse it, so exports use the accepted range rather than whatever the
     * text fields show now.
     */
    private String jsStartTime;
    private String jsendTime;
    /**
     * Backing list handed to the adapter. Because the adapter holds this same list, every clear or
     * addAll must be followed by notifyDataSetChanged before the screen reflects it.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;

    /**
     * Next page number to request. It is reset to 1 on every fresh query and incremented only
     * after a successful reply that is not the last page.
     */
    private int page = 1;
    private NavigationBar nav_bar;
    private AppCompatTextView nullTip;
    private Button mQueryBtn;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private Button btn_today, btn_7_day, btn_30_day, btn_export;
    private XListView mListView;
    /**
     * Display patterns for the date-time fields; the fields hold minute-precision text such as
     * "yyyy-MM-dd HH:mm".
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_alarm_new);
        // A missing "deviceId" extra yields 0, which is then sent as the device filter.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the onPageStart call in onResume under the same page name, so the
        // analytics library can time each visit to this screen.
        MobclickAgent.onPageEnd("告警信息列表");
    }

    /**
     * Validates the range in the two text fields and, if it is acceptable, starts a list request.
     * The onrefresh flag is passed through to getAlarmList, where true restarts from page 1 and
     * replaces the list. Rejected ranges stop both list indicators so a pull gesture does not spin
     * forever. When either field is empty, nothing happens at all.
     */
    public void onQuery(boolean onrefresh) {
        String startDateTime = mStartDateTime.getText().toString();
        String endDateTime = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            try {
                // Rejects the range when the difference of the two parsed values exceeds 86400 *
                // 31 = 2,678,400. The 30-day shortcut yields a span of 30 days 23 hours 59
                // minutes, which stays just under that bound when counted in seconds.
                if (DateUtils.stringToLong(endDateTime, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDateTime, DEFAULT_SHOWN_PATTERN) > (86400 * 31) ) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }
                else {
                    // Widens both ends to whole minutes: an end field of "23:59" becomes
                    // "23:59:59", so alarms in the final minute are included.
                    jsStartTime = startDateTime+":00";
                    jsendTime = endDateTime+":59";
                    AppLogger.i(TAG, "endDayValue->" + jsStartTime+ "----" + jsendTime);

                    // compareDate is strict, so the end must be later than the start. A
                    // single-minute range still passes, because the start minute gets ":00" and
                    // the end minute gets ":59".
                    if (compareDate(jsStartTime,jsendTime,"yyyy-MM-dd HH:mm:ss")){
                        getAlarmList(onrefresh);
                    }else {
                        Toast.makeText(mContext,getResources().getString(R.string.timeLimit),Toast.LENGTH_SHORT).show();
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }
                }
            } catch (ParseException e) {
                // A parse failure only logs; no request is made and the list indicators are left
                // as they are.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics timing for this screen; it ends in onPause.
        MobclickAgent.onPageStart("告警信息列表");
    }

    /**
     * Toggles the empty-list tip. The tip is also tappable and re-runs the query.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }

    }

    /**
     * Binds all views and their listeners, and pre-fills today's range. It does not itself start a
     * query. The shortcut buttons must be bound before the query button can be clicked, because
     * its listener touches them.
     */
    private void initView() {
        nav_bar = this.findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.alarm_list));
        mQueryBtn = this.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query clears all shortcut selections, since the fields may no longer
                // match any preset.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode all three buttons use white text. In light mode the selected button
                // is white and the others are black, so here every button becomes black.
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // Paging restarts and load-more stays off until a reply reports a page other than
                // the last.
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        mStartDateTime = this.findViewById(R.id.actv_start_date_time);
        mEndDateTime = this.findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date-time back into the tapped field, in the
                // minute-precision form that onQuery parses.
                PickerUtils.onDateTimePicker(AlarmListActivityNew.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(AlarmListActivityNew.this, mEndDateTime);
            }
        });

        btn_today = this.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut marks itself selected, recolours the group, writes a whole-day
                // range into the fields and queries from page 1.
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                // Today's range runs from 00:00 to 23:59 on the current date.
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String start = simpleDateFormat.format(c.getTime()) +" 00:00";
                String end =simpleDateFormat.format(c.getTime()) +" 23:59";
                mStartDateTime.setText(start);
                mEndDateTime.setText(end);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        btn_7_day = this.findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String end = simpleDateFormat.format(c.getTime())+" 23:59";
                // Moves the calendar back seven days after the end is formatted. For today D the
                // range is D-7 00:00 to D 23:59, which covers eight calendar days.
                c.add(Calendar.DAY_OF_MONTH, -7);
                String start = simpleDateFormat.format(c.getTime())+" 00:00";
                mStartDateTime.setText(start);
                mEndDateTime.setText(end);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        btn_30_day = this.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar c = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String end = simpleDateFormat.format(c.getTime())+" 23:59";
                // The range D-30 00:00 to D 23:59 spans 30 days 23 hours 59 minutes, which
                // onQuery's 31-day bound still accepts.
                c.add(Calendar.DAY_OF_MONTH, -30);
                String start = simpleDateFormat.format(c.getTime())+" 00:00";
                mStartDateTime.setText(start);
                mEndDateTime.setText(end);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });
        // Start-up state matches the "today" shortcut: it is selected and its range is filled, but
        // no query is sent here.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String start = simpleDateFormat.format(c.getTime())+" 00:00";
        String end = simpleDateFormat.format(c.getTime())+" 23:59";
        mStartDateTime.setText(start);
        mEndDateTime.setText(end);
        nullTip = findViewById(R.id.nullTip);
        // Tapping the empty-list tip retries the current range from the fields.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        mListView = findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable is transparent, so the 30-pixel divider shows as blank space
        // between cards.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        // Row binder. Per-row expand state is kept on the bean itself (isShowMore), so it survives
        // view recycling. Each toggle redraws the whole list through notifyDataSetChanged.
        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, AlarmListResponse.DataBean.ListBean alarmBean) {
                holder.setText(R.id.tv_tip_title, alarmBean.getAlarmName());
                holder.setText(R.id.tv_time, alarmBean.getAlarmTime());
                holder.setText(R.id.tv_content, alarmBean.getAlarmMessage());
                holder.setText(R.id.tv_content_detail, alarmBean.getAlarmMessage());
                // A handleState of 0 means unhandled: the action label reads "unhandle" in red and
                // is tappable to open the handling dialog.
                if (alarmBean.getHandleState() == 0) {
                    holder.setText(R.id.tv_action, getString(R.string.unhandle));
                    holder.setText(R.id.tv_action_detail, getString(R.string.unhandle));

                    // An unhandled alarm can still carry handle content, such as a "no handle"
                    // note from the handling dialog. In that case the handler block is shown.
                    if (TextUtils.isEmpty(alarmBean.getHandleContent())) {
                        holder.setVisibility(R.id.ll_handle_detail, View.GONE);
                    } else {
                        holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                        holder.setText(R.id.tv_handle_user, alarmBean.getUserName() + " " + getString(R.string.handled));
                        holder.setText(R.id.tv_handle_result, alarmBean.getHandleContent());
                    }
                    holder.setTextColor(R.id.tv_action,getResources().getColor(R.color.red));
                    holder.setTextColor(R.id.tv_action_detail,getResources().getColor(R.color.red));
                } else {
                    // Handled alarms always show the handler block and put the handle content in
                    // green as the action label.
                    holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                    holder.setText(R.id.tv_handle_user, alarmBean.getUserName() + " " + getString(R.string.handled));
                    holder.setText(R.id.tv_handle_result, alarmBean.getHandleContent());
                    holder.setText(R.id.tv_action, alarmBean.getHandleContent());
                    holder.setText(R.id.tv_action_detail, alarmBean.getHandleContent());
                    holder.setTextColor(R.id.tv_action,getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail,getResources().getColor(R.color.green));
                }
                // Only one of the two content blocks is visible at a time: collapsed ll_content or
                // expanded ll_content_detail.
                if (alarmBean.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }
                // Tapping the collapsed text expands the row; tapping the expanded block collapses
                // it.
                holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alarmBean.setShowMore(true);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.ll_content_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alarmBean.setShowMore(false);
                        mListAdapter.notifyDataSetChanged();
                    }
                });
                // The action label opens the dialog only while the alarm is unhandled. Once
                // handled, taps do nothing.
                holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alarmBean.getHandleState() == 0)
                            showDealAlarm(alarmBean.getId());
                    }
                });
                holder.getView(R.id.tv_action_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alarmBean.getHandleState() == 0)
                            showDealAlarm(alarmBean.getId());
                    }
                });
            }
        };
        mListView.setAdapter(mListAdapter);
        btn_export = this.findViewById(R.id.btn_export);
        btn_export.setVisibility(View.VISIBLE);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportAlarm();
            }
        });
    }

    /**
     * Pull-down refresh restarts from page 1 through onQuery, so the range is re-validated.
     * Load-more skips validation and reuses the last accepted range with the current page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Hides the empty tip during refresh; the reply decides whether it reappears.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // false keeps the existing rows and appends the next page, using the page value
            // advanced by the previous reply.
            getAlarmList(false);
        }
    };

    /**
     * Opens a dialog for recording how an alarm was handled. OK submits the typed result with
     * handleState 1; the "no handle" option submits a fixed string with handleState 0. Cancel just
     * closes the dialog.
     */
    private void showDealAlarm(final int id) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tv_no_handle = view.findViewById(R.id.tv_no_handle);
        final EditText et_result = view.findViewById(R.id.et_result);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 80% of the display width. For example, a display 1080 px wide gives a
        // width of 864 px.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_result.getText().toString();
                // An empty result, or one longer than 50 characters after trimming, is refused
                // with a toast. The dialog stays open so the user can correct it.
                if (TextUtils.isEmpty(result) || result.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    handleAlarm(id, 1, result);
                }
            }
        });

        // Records the alarm with state 0 and the localized "no handle" text. A row in that state
        // keeps its red "unhandle" label, but now shows the handler block.
        tv_no_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handleAlarm(id, 0, getString(R.string.no_handle));
            }
        });
    }

    /**
     * Sends the handling decision for one alarm. On a success code the list is re-queried from
     * page 1 through onQuery, so the row's new state appears.
     */
    private void handleAlarm(int id, int handleState, String result) {
        // paramsMap is shared with getAlarmList, so it is cleared to keep the other request's keys
        // out of this one.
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
                // The server message is toasted whatever the code; only code 0 triggers the
                // refresh.
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Tells the user the export is being prepared and offers to open DownloadCenterActivity; the
     * dialog dismisses itself on tap.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext).title(R.string.title_download).content(R.string.content_download)
                .positiveText(R.string.go_download).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                startActivity(new Intent(mContext, DownloadCenterActivity.class));
            }
        }).autoDismiss(true).show();
    }

    /**
     * Requests a spreadsheet export of the same device and range as the list, using a fresh map
     * rather than paramsMap. A loading overlay covers the request and is removed on every outcome.
     */
    private void exportAlarm() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Converts the stored range to epoch seconds by dividing the milliseconds by 1000. If
            // parsing fails, the times are left out and the request is still sent.
            params.put("startTime", String.valueOf(simpleDateFormat.parse(jsStartTime).getTime() / 1000));
            params.put("endTime", String.valueOf(simpleDateFormat.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.exportAlarmExcel(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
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
                // A non-zero code shows the server's message. Code 0 means the export was accepted
                // and leads to the download-center prompt.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    goDownLoadCenter();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 比较时间大小，DATE2 晚于 DATE1 时返回 true
     */
    public boolean compareDate(String DATE1, String DATE2,String Default_Pattern) {

        // Parses both strings with the given pattern. Any failure, including a parse error, is
        // logged and yields false, just like an end that is not later than the start.
        DateFormat df = new SimpleDateFormat(Default_Pattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Equal times return false, so a range with identical ends is refused.
            if (dt2.getTime() > dt1.getTime()) {

                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Fetches one page of 20 alarms for the device and the last range accepted by onQuery. With
     * onRefresh true it asks for page 1 and, on success, replaces the list; with false it appends
     * the next page. The reply sets whether load-more stays enabled and advances page.
     */
    public void getAlarmList(final boolean onRefresh) {
        // Clearing the shared map keeps keys from handleAlarm out of this request.
        paramsMap.clear();
        if (onRefresh) {
            page = 1;
        }
        paramsMap.put("page", String.valueOf(page));
        // The page size is fixed at 20 rows per request.
        paramsMap.put("rows", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Times are sent as epoch seconds. For example, a parsed 1,700,000,000,000 ms becomes
            // "1700000000".
            paramsMap.put("startTime", String.valueOf(simpleDateFormat.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(simpleDateFormat.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both indicators are stopped on every reply path, because either a pull-refresh or a
        // load-more may have started this request.
        APIAction.getAlarmList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The reply is parsed twice: first as the common envelope to check code and
                // message, then as the full list type only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AlarmListResponse alarmListResponse = JsonUtils.fromJson(result, AlarmListResponse.class);
                    if (alarmListResponse != null) {
                        // Only a refresh drops the old rows; load-more replies are appended after
                        // them.
                        if (onRefresh) {
                            arrays.clear();
                        }
                        arrays.addAll(alarmListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip reflects the whole accumulated list, not just this page.
                        if (arrays.size() == 0) {
                            showNull(true);
                        } else {
                            showNull(false);
                        }
                        // Load-more is enabled only while more pages remain, and page is advanced
                        // only then. A last-page reply leaves page as it was.
                        if (alarmListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 reply sends the user to log in again; other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
