/*
 * Shows a paged, pull-to-refresh list of alarms for one device within a start/end time window, and
 * lets the user record how an unhandled alarm was dealt with. getInstance packs the device id and
 * times into arguments, onCreateView reads them once, and showView wires the list, its adapter and
 * the empty-tip retry. onQuery and getAlarmList fetch pages of 20 into the shared arrays list,
 * which the adapter renders. Tapping an unhandled row's action opens showDealAlarm, whose choice
 * is posted by handleAlarm, and a successful post reloads from page 1. The page counter, the
 * arrays list and the inherited paramsMap are shared by both request paths, so each request
 * rebuilds paramsMap from scratch.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Alarm list screen for a single device, fed by the quickAlarmList request and refreshed after
 * each handling request.
 */
public class QuickWayBillAlarmListFragment extends BaseFragment {

    private View view;
    private AppCompatTextView nullTip;
    private XListView mListView;
    private CommonAdapter<AlarmListResponse.DataBean.ListBean> mListAdapter;
    /**
     * The adapter is built on this same list, so the code changes it in place (clear/addAll) and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    private List<AlarmListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    /**
     * One-based number of the next page to request. Refresh resets it to 1, and it is advanced
     * only after a page that the server says is not the last.
     */
    private int page = 1;
    private long deviceId;
    /**
     * Both are expected in "yyyy-MM-dd HH:mm:ss" form, because getAlarmList parses them with that
     * pattern.
     */
    private String startTime, endTime;

    public static QuickWayBillAlarmListFragment getInstance(long deviceId, String startTime, String endTime) {
        QuickWayBillAlarmListFragment fragment = new QuickWayBillAlarmListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated the same tree is returned and
        // the arguments are not read again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_way_bill_alarm_list, null);
            deviceId = getArguments().getLong("deviceId");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            showView();
        }
        return view;
    }

    private void showView() {
        nullTip = view.findViewById(R.id.nullTip);
        // The empty tip doubles as a tap-to-retry control that reruns a refresh query.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        mListView = view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // A no-argument ColorDrawable is transparent, so the 30 px divider shows as a blank gap
        // between rows.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        mListAdapter = new CommonAdapter<AlarmListResponse.DataBean.ListBean>(mContext, R.layout.tip_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, final AlarmListResponse.DataBean.ListBean alarmBean) {

                holder.setText(R.id.tv_tip_title, alarmBean.getAlarmName());
                holder.setText(R.id.tv_time, alarmBean.getAlarmTime());

                // The same message goes into both the collapsed and the expanded views. isShowMore
                // decides which of the two is visible.
                holder.setText(R.id.tv_content, alarmBean.getAlarmMessage());
                holder.setText(R.id.tv_content_detail, alarmBean.getAlarmMessage());

                // State 0 shows the localized unhandled label in red, and that label is the tap
                // target for handling. The handler detail block appears only if some handle
                // content already exists.
                if (alarmBean.getHandleState() == 0) {
                    // 未处理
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
                    // 已处理
                    holder.setVisibility(R.id.ll_handle_detail, View.VISIBLE);
                    holder.setText(R.id.tv_handle_user, alarmBean.getUserName() + " " + getString(R.string.handled));
                    holder.setText(R.id.tv_handle_result, alarmBean.getHandleContent());

                    holder.setText(R.id.tv_action, alarmBean.getHandleContent());
                    holder.setText(R.id.tv_action_detail, alarmBean.getHandleContent());
                    holder.setTextColor(R.id.tv_action, getActivity().getResources().getColor(R.color.green));
                    holder.setTextColor(R.id.tv_action_detail, getActivity().getResources().getColor(R.color.green));
                }

                // Rows are recycled, so both layouts get their visibility set on every bind.
                // Setting only one would leave stale state from a previously bound alarm.
                if (alarmBean.isShowMore()) {
                    holder.getView(R.id.ll_content).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content_detail).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_content_detail).setVisibility(View.GONE);
                    holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
                }

                // The expand flag lives on the bean itself, so it survives recycling.
                // notifyDataSetChanged rebinds every row to apply it.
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

                // Listeners are reattached on each bind with the current bean. The state check
                // keeps taps on handled alarms from opening the dialog.
                holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alarmBean.getHandleState() == 0) {
                            // 点击处理
                            showDealAlarm(alarmBean.getId());
                        }
                    }
                });
                holder.getView(R.id.tv_action_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alarmBean.getHandleState() == 0) {
                            // 点击处理
                            showDealAlarm(alarmBean.getId());
                        }
                    }
                });
            }

        };
        mListView.setAdapter(mListAdapter);

        // endTime defaults to the current time in the parse pattern, so the end timestamp can be
        // computed. startTime has no default, and without it onQuery shows the empty tip instead
        // of requesting.
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Opens a dialog with three exits: cancel does nothing, OK sends state 1 with the typed text,
     * and the no-handle link sends state 0.
     */
    private void showDealAlarm(final int alarmId) {
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_alarm_handle, null);
        TextView tv_no_handle = dialogView.findViewById(R.id.tv_no_handle);
        final EditText et_result = dialogView.findViewById(R.id.et_result);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = dialogView.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 80% of the display width, so a 1080 px wide screen gives an 864 px dialog.
        // The height wraps the content.
        params.width = (int) (display.getWidth() * 0.8);//设置宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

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
                // Rejects an empty entry or one whose trimmed length is over 50 characters. For
                // example, 51 letters shows the toast and leaves the dialog open.
                if (TextUtils.isEmpty(result) || result.trim().length() > 50) {
                    Toast.makeText(mContext, R.string.please_input_handle_result, Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The dialog is dismissed before the request, so the result of the request is
                // reported only through toasts.
                handleAlarm(alarmId, 1, result);
            }
        });

        tv_no_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // State 0 with the localized no-handle string as the result text.
                handleAlarm(alarmId, 0, getString(R.string.no_handle));
            }
        });
    }


    /**
     * Posts a handling decision for one alarm. paramsMap is cleared first because getAlarmList
     * also fills it. The server message is toasted whatever the code, and code 0 triggers a reload
     * from page 1 so the row shows its new state.
     */
    private void handleAlarm(int id, int handleState, String handleResult) {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(id));
        paramsMap.put("handleState", String.valueOf(handleState));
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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr,
                        BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // HTTP 401 means the session is no longer accepted, so the base fragment's relogin
                // is started.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }


    /**
     * Callbacks from the pull-to-refresh list: pulling down reloads from the start, and scrolling
     * to the end fetches the next page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more stays off until a response reports that another page exists.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Uses the current page value, which was already advanced after the last non-final
            // page arrived.
            onQuery(false);
        }
    };

    // 刷新或者加载更多
    public void onQuery(boolean isRefresh) {
        // A request is made only when a start time exists. Otherwise the spinners are stopped and
        // the empty tip is shown, so the list never hangs in a loading state.
        if (!TextUtils.isEmpty(startTime)) {
            getAlarmList(isRefresh);
        } else {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            showNull(true);
        }
    }

    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    public void getAlarmList(final boolean isRefresh) {
        paramsMap.clear();
        if (isRefresh) {
            page = 1;
        }
        // "start" carries the page number, not a row offset. For example, page 3 with pageSize 20
        // sends start=3.
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsing uses the device's default time zone, and the milliseconds are divided by
            // 1000 for seconds. For example, 1700000000000 ms is sent as 1700000000.
            paramsMap.put("startTimeStamp", String.valueOf(sdf.parse(startTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(sdf.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.quickAlarmList(mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                // The spinners are stopped before any code check, so they end even when the server
                // reports an error.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr,
                        BaseResponse.class);
                // The body is first read as a BaseResponse to check the code. Only on code 0 is it
                // read again as the full list model.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                AlarmListResponse alarmListResponse = JsonUtils.fromJson(resultStr, AlarmListResponse.class);
                if (alarmListResponse != null) {
                    // A refresh replaces the rows, and a load-more appends to them. The empty tip
                    // reflects the combined count.
                    if (isRefresh) {
                        arrays.clear();
                    }
                    arrays.addAll(alarmListResponse.getData().getList());
                    mListAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                    // On the last page, load-more is disabled and page stays put. Otherwise page
                    // increments, so after page 1 arrives with more to come, the next load-more
                    // asks for page 2.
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
                // Same 401 handling as the handling request: start relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: each onPageStart here is paired with onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("告警信息列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警信息列表");
    }

}
