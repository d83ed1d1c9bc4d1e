/*
 * Shows a device's alarms for a time window as a paged, pull-to-refresh list, and lets the user
 * record how an alarm was handled. onCreateView reads the fragment arguments and builds the list
 * once. Within this class, a load runs through onQuery, which calls getAlarmList to fetch a page
 * and append it to, or replace, the shared arrays list behind the adapter. Tapping the action
 * label of an unhandled row opens a dialog. The dialog posts the result through handleAlarm, which
 * reloads from page one when the server accepts it.
 */
package com.torritro.f.ch.waybill;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.newModel.AlarmListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableAutoCompleteText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The inherited paramsMap is reused by both requests, so each request clears it first. The list
 * state (arrays, page) lives on the instance, so the cached view keeps its contents across view
 * re-creation.
 */
public class WayBillAlarmListFragment extends BaseFragment {
    private View view;
    private AppCompatTextView nullTip;
    private XListView mListView;
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;
    /**
     * Backs mListAdapter directly. A response must mutate this same list and then call
     * notifyDataSetChanged for rows to update.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    /**
     * 1-based page index, sent to the server as "start". It is incremented only after a successful
     * response that is not the last page.
     */
    private int page = 1;
    private long deviceId;
    private String startTime;
    private String endTime;
    /**
     * When true, rows get no click handlers on their action labels, so alarms can be viewed but
     * not handled from this list.
     */
    private boolean quickAction = false;

    /**
     * Stores every parameter in the argument bundle so the values survive fragment re-creation.
     * onCreateView reads them back under the same keys.
     */
    public static WayBillAlarmListFragment getInstance(long deviceId, String startTime, String endTime, boolean quickAction) {
        WayBillAlarmListFragment theFragment = new WayBillAlarmListFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putBoolean("quickAction", quickAction);
        theFragment.setArguments(args);
        return theFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. Arguments are read and widgets wired only on the first
        // call, and later calls return the same view with its list intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_way_bill_alarm_list, null);
            deviceId = getArguments().getLong("deviceId");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            quickAction = getArguments().getBoolean("quickAction");
            showView();
        }
        return view;
    }

    private void showView() {
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });
        mListView = view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // A ColorDrawable made with no color is transparent, so the 30-pixel divider shows as
        // empty space between rows.
        ColorDrawable cd = new ColorDrawable();
        mListView.setDivider(cd);
        mListView.setDividerHeight(30);
        // Binds one alarm per row. Rows are recycled, so every branch below sets both visibility
        // and text explicitly rather than relying on the previous row's state.
        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, AlarmListResponse.DataBean.ListBean alarmBean) {
                holder.setText(R.id.tv_tip_title, alarmBean.getAlarmName());
                holder.setText(R.id.tv_time, alarmBean.getAlarmTime());
                holder.setText(R.id.tv_content, alarmBean.getAlarmMessage());
                holder.setText(R.id.tv_content_detail, alarmBean.getAlarmMessage());
                // State 0 renders as unhandled in red. The handle-detail block still appears if
                // handleContent is non-empty, which happens when the "no handle" button in the
                // dialog posted state 0 with a text.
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
                    holder.setText(R.id.tv_action, getString(R.string.handled));
                    holder.setText(R.id.tv_action_detail, getString(R.string.handled));
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                }
                // showMore picks between the collapsed content block and the detailed one. The
                // flag lives on the bean, so it survives scrolling and reloads of the same
                // objects.
                if (alarmBean.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }
                // Tapping the collapsed text expands the row, and tapping the detail block
                // collapses it again. notifyDataSetChanged re-binds the visible rows so the toggle
                // takes effect.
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
                if (!quickAction) {
                    holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The state is checked at click time, so a row already handled (any
                            // non-zero state) ignores taps and no dialog opens.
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
            }
        };
        mListView.setAdapter(mListAdapter);
        // Defaults the window end to the current time, in the same pattern that getAlarmList uses
        // to parse it.
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Toggles the empty-list tip. Tapping that tip triggers a fresh query from page one.
     */
    public void showNull(boolean flag) {
        if (flag) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * No request is sent without a start time. The refresh and load-more indicators are stopped
     * anyway so the list does not stay in a loading state, and the empty tip is shown.
     */
    public void onQuery(final boolean isClear) {
        if (!TextUtils.isEmpty(startTime)) {
            getAlarmList(isClear);
        } else {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            showNull(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking. Each onPageStart here is paired with the onPageEnd in onPause under
        // the same page name.
        MobclickAgent.onPageStart("告警信息列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警信息列表");
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page one and hides the empty tip. It also disables
            // load-more until the response decides whether another page exists.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more keeps the current page. page was already advanced by the previous
            // successful, non-last response.
            onQuery(false);
        }
    };

    /**
     * Builds the query from page, a fixed page size, the device id and the time window in epoch
     * seconds. isClear resets page to 1 before the request and replaces rather than appends the
     * rows on success.
     */
    public void getAlarmList(final boolean isClear) {
        paramsMap.clear();
        if (isClear) {
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Millisecond time divided by 1000 gives seconds, for example 1700000000123 becomes
            // 1700000000. If startTime fails to parse, the exception also skips endTimeStamp, and
            // the request is still sent without the failed keys.
            paramsMap.put("startTimeStamp", String.valueOf(sdf.parse(startTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(sdf.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getWayBillAlarmList(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Indicators are stopped before parsing, so they end even when the server reports
                // an error code.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is read first as BaseResponse only to check the code. A non-zero code
                // shows the server message and leaves the list unchanged.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AlarmListResponse alarmListResponse = JsonUtils.fromJson(result, AlarmListResponse.class);
                    if (alarmListResponse != null) {
                        if (isClear) {
                            arrays.clear();
                        }
                        // For example, a refresh with 20 items replaces arrays with those 20, and
                        // a following load-more appends the next page to make 40.
                        arrays.addAll(alarmListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip reflects the whole list, not just this page, so an empty
                        // later page does not hide rows already loaded.
                        showNull(arrays.size() == 0);
                        // Only a non-last page advances page and re-enables load-more. On the last
                        // page, further pulls are disabled.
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
            public void onError(Response httpResponse, int errCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // HTTP 401 triggers the inherited relogin. Other error codes only stop the
                // indicators.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }

    /**
     * Opens the handling dialog for one alarm. OK posts state 1 with the typed or picked text, and
     * "no handle" posts state 0 with a fixed string. Both buttons dismiss the dialog before the
     * request is sent.
     */
    private void showDealAlarm(final int alarmId) {
        View alarmHandleView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle_waybill, null);
        View tv_no_handle = (TextView) alarmHandleView.findViewById(R.id.tv_no_handle);
        final ClearableAutoCompleteText et_result = (ClearableAutoCompleteText) alarmHandleView.findViewById(R.id.et_result);
        // Preset suggestions for the auto-complete input. The user can still type any text.
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.handled));
        list.add("正常使用");
        list.add("进出货物");
        list.add("除霜");
        list.add("故障");
        list.add("断电");
        list.add("未关门");
        ArrayAdapter adapter = new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item2, list);
        et_result.setAdapter(adapter);
        View btnCancel = (Button) alarmHandleView.findViewById(R.id.btn_cancel);
        View btnOk = (Button) alarmHandleView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(alarmHandleView, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        // The dialog is sized to 80% of the display width with wrap-content height. For example, a
        // 1080-pixel-wide display gives 864 pixels.
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);    //设置生效
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_result.getText().toString();
                // The length check uses the trimmed text but the untrimmed text is sent. For
                // example, 51 characters after trimming is rejected with a toast, and the dialog
                // stays open.
                if (TextUtils.isEmpty(result) || result.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                handleAlarm(alarmId, 1, result);
            }
        });
        tv_no_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handleAlarm(alarmId, 0, getString(R.string.no_handle));
            }
        });
    }

    /**
     * Posts one handling result. handleState 1 marks the alarm handled; 0 keeps it unhandled but
     * attaches handleResult as content.
     */
    private void handleAlarm(int alarmId, int handleState, String handleResult) {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(alarmId));
        paramsMap.put("handleState", String.valueOf(handleState));
        paramsMap.put("handleResult", handleResult);
        APIAction.handleAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code. Only code 0 reloads the list from
                // page one, so the row's new state and colour appear.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response httpResponse, int errCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // As in the list request, only HTTP 401 leads to relogin. Failures are just logged
                // and no list refresh follows.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }
}
