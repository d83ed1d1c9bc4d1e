/*
 * Shows one recorded logger trip as a paged, pull-to-refresh table whose columns come from the
 * probes in the returned rows. The trip record arrives in the fragment arguments and supplies the
 * device, record and time-range query parameters for every request. A refresh resets to page 1,
 * clears the rows, rebuilds the adapter and then rebuilds the header columns. A load-more appends
 * the next page, using the page counter and the start and end row keys from the previous response.
 * Touches on the list and on the header are passed to the header's horizontal scroller.
 */
package com.torritro.f.ch.bleLogger.cloud;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.LoggerTripListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class LoggerDataListFragment extends BaseFragment {

    /**
     * Cached root view, so that later onCreateView calls return the same inflated layout and do
     * not repeat initView or the first request.
     */
    private View view;
    private XListView mListView;
    private TextView tv_time;
    private TextView txtNoData;
    private LinearLayout ll_data;
    private LinearLayout ll_head;
    private LinearLayout mTitleLayout;
    /**
     * Page number sent with each request; set to 1 by a pull-to-refresh and raised by one only
     * after a successful response whose hasNext is true.
     */
    public int page = 1;
    private int rows = 20;
    private LoggerCloudDataAdapter mAdapter;
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();
    /**
     * Row keys from the most recent successful response, sent back only on load-more requests.
     */
    private String startRowKey, endRowKey;
    /**
     * Trip record read from the arguments in onCreate; every request takes its ids and time range
     * from it, so it must be set before getDeviceDataList runs.
     */
    private LoggerTripListResponse.DataDTO.ListDTO listDTO;

    /**
     * Stores the record under the "listDTO" key, which onCreate reads back.
     */
    public static LoggerDataListFragment getInstance(LoggerTripListResponse.DataDTO.ListDTO listDTO) {
        LoggerDataListFragment fragment = new LoggerDataListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listDTO", listDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listDTO = (LoggerTripListResponse.DataDTO.ListDTO) getArguments().getSerializable("listDTO");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only once keeps the list, adapter and header views the same when the
        // fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_logger_cloud_data, null);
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
        // Both the list and the header get this listener, so a horizontal drag on either one moves
        // the header's scroller.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        tv_time = view.findViewById(R.id.tv_time);
        txtNoData = view.findViewById(R.id.txtNoData);
        ll_data = view.findViewById(R.id.ll_data);
        ll_head = view.findViewById(R.id.ll_head);
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        mTitleLayout = view.findViewById(R.id.titleLayout);
        // The screen width stored here is used later for the column widths, so it must be set
        // before the first response arrives, which is why it comes before the request.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        Utils.displayWidth = metric.widthPixels;  // 屏幕宽度（像素）
        Utils.displayHeight = metric.heightPixels;
        // Initial load, done as a refresh so that the loading indicator is shown and the adapter
        // is created.
        getDeviceDataList(true);
    }

    /**
     * Sends each touch event to the header's HorizontalScrollView.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            HorizontalScrollView headScrollView = ll_head.findViewById(R.id.myHScrollView);
            headScrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the list still scrolls vertically
            // and the header still gets its click.
            return false;
        }
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Load-more stays off until a successful response shows there is a next page.
            page = 1;
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }

        @Override
        public void onLoadMore() {
            // Does not change page here; onSuccess has already advanced it when the previous
            // response had more data.
            getDeviceDataList(false);
        }
    };


    /**
     * Builds the query in the shared paramsMap and starts the request; refresh decides whether the
     * loading indicator is shown, whether the rows are cleared and whether the adapter is rebuilt.
     */
    public void getDeviceDataList(final boolean refresh) {
        // Clearing first stops row keys from an earlier load-more from being sent with a refresh.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listDTO.getDeviceId()));
        paramsMap.put("deviceTypeId", String.valueOf(listDTO.getDeviceTypeId()));
        paramsMap.put("recordId", String.valueOf(listDTO.getId()));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        // If startAt fails to parse, neither time is sent; if only stopAt fails, only startTime is
        // sent. The request goes out in both cases.
        try {
            paramsMap.put("startTime", String.valueOf(DateUtils.stringToLong(listDTO.getStartAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
            paramsMap.put("endTime", String.valueOf(DateUtils.stringToLong(listDTO.getStopAt(), "yyyy-MM-dd HH:mm:ss",listDTO.getTimeZone())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Row keys are sent only when paging forward; a refresh starts again from the time range
        // alone.
        if(!refresh){
            paramsMap.put("startRowKey",startRowKey);
            paramsMap.put("endRowKey",endRowKey);
        }

        APIAction.getLoggerTripDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Only refresh requests show the loading indicator, so only refresh requests
                // remove it in each callback.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Every callback stops both the refresh and load-more animations, because the
                // request may have been started by either gesture.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                // 401: session expired, log in again
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                //发生错误
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server rejected the call; its message is shown, and
                // the rows already loaded stay in place.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    showNull(deviceDataBeans.size() == 0);
                } else {
                    // The fragment must still be attached before getResources and the view updates
                    // below can run.
                    if (isAdded()) {
                        // Rows are cleared before the new page is parsed, so a refresh replaces
                        // the rows and does not add to them.
                        if (refresh) {
                            deviceDataBeans.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        DeviceDataListResponse deviceDataListResponse = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                        startRowKey = deviceDataListResponse.getData().getStartRowKey();
                        endRowKey = deviceDataListResponse.getData().getEndRowKey();

                        List<DeviceDataListResponse.DataBeanX.DataBean> list = deviceDataListResponse.getData().getData();
                        // An empty page keeps the current adapter and header and turns load-more
                        // off.
                        if (list.size() > 0) {
                            if (refresh) {
                                // The column count comes from the first row's probe list, and the
                                // adapter shares deviceDataBeans, so rows added later show without
                                // building a new adapter.
                                mAdapter = new LoggerCloudDataAdapter(mContext, deviceDataBeans, list.get(0).getParamDataModelList().size(), ll_head);
                                mListView.setAdapter(mAdapter);
                            }
                            // Header columns are removed before they are rebuilt, because this
                            // runs for every non-empty page and would otherwise add a second set
                            // of titles.
                            if (mTitleLayout != null) {
                                mTitleLayout.removeAllViews();
                            }
                            ll_data.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);
                            tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                            tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                            // Labels longer than 10 characters use the smaller sp_30 size; others
                            // use sp_34. The probe names below follow the same rule.
                            if (tv_time.getText().length() > 10) {
                                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }
                            // With more than two probes, every column is a quarter of the screen
                            // and the header scrolls; for example, a 1080 px width gives 270 px
                            // per column.
                            if (list.get(0).getParamDataModelList().size() > 2) {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                                lp.width = (int) (Utils.displayWidth * 0.25f);
                                tv_time.setLayoutParams(lp);
                                for (int i = 0; i < list.get(0).getParamDataModelList().size(); i++) {
                                    //创建一个子View， 不需要填服父布局
                                    View child = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView nameTextView = child.findViewById(R.id.itemTitleTv);
                                    nameTextView.setText(list.get(0).getParamDataModelList().get(i).getProbeName());
                                    if (nameTextView.getText().length() > 10) {
                                        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    //然后把这个子View  加入到主LinearLayout中
                                    mTitleLayout.addView(child, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                }
                            } else {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                                // With two or fewer probes, the time column and the probe columns
                                // share the width equally; for example, 1080 / (2 + 1) = 360 px
                                // each.
                                lp.width = Utils.displayWidth / (list.get(0).getParamDataModelList().size() + 1);
                                tv_time.setLayoutParams(lp);
                                for (int i = 0; i < list.get(0).getParamDataModelList().size(); i++) {
                                    //创建一个子View， 不需要填服父布局
                                    View child = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView nameTextView = child.findViewById(R.id.itemTitleTv);
                                    nameTextView.setText(list.get(0).getParamDataModelList().get(i).getProbeName());
                                    if (nameTextView.getText().length() > 10) {
                                        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    //然后把这个子View  加入到主LinearLayout中
                                    mTitleLayout.addView(child, new LinearLayout.LayoutParams(Utils.displayWidth / (list.get(0).getParamDataModelList().size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                }
                            }
                            // The new page is appended to the list the adapter holds and then
                            // shown.
                            deviceDataBeans.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // page advances only when the server reports more data, so the next
                            // onLoadMore asks for the following page.
                            if (deviceDataListResponse.getData().isHasNext()) {
                                mListView.setPullLoadEnable(true);
                                page++;
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                        // The no-data text depends on the total rows held, not on the size of this
                        // page.
                        showNull(deviceDataBeans.size() == 0);
                    }
                }
            }
        });
    }

    /**
     * Changes only the visibility of the no-data text; ll_data is left as it is.
     */
    public void showNull(boolean showOrNot) {
        if (showOrNot) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

}
