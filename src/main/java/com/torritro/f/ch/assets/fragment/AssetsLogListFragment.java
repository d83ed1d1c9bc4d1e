/*
 * Shows a paged list of asset operation log entries for one combId, filtered by a date-time range
 * and an optional operation type. Date edits, type picks, pull-to-refresh and taps on the empty
 * tip all go through onQuery, which checks the range and calls getAssetOperatorLog. That method
 * builds the request from paramsMap, selectedType and pageInfoBean, then replaces or extends the
 * shared arrays list behind mListAdapter. pageInfoBean carries paging state between calls: a
 * refresh resets it to page 1, and each successful response stores the values the next load-more
 * sends.
 */
package com.torritro.f.ch.assets.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.AssetsLogListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.PageInfoBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AssetsLogListFragment extends BaseFragment {

    private AppCompatTextView mStartDateTime, mEndDateTime;
    private View view;
    private XListView mListView;
    private CommonAdapter<AssetsLogListResponse.DataBeanX.DataBean> mListAdapter;
    /**
     * Backing list of mListAdapter; a refresh clears it before adding the new rows, and a
     * load-more appends to it.
     */
    private List<AssetsLogListResponse.DataBeanX.DataBean> arrays = new ArrayList<AssetsLogListResponse.DataBeanX.DataBean>();
    private AppCompatTextView nullTip;
    private Button mQueryBtn;
    //开始结束时间(yyyy-MM-dd)
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Set by onQuery from the shown "yyyy-MM-dd HH:mm" text with seconds added, so "10:30" in the
     * start field becomes "10:30:00" and in the end field "10:30:59".
     */
    private String jsStartTime, jsendTime; //传递到后台的开始和结束时间
    /**
     * Paging state sent with every request; replaced on refresh and overwritten from each
     * successful response so load-more can continue.
     */
    private PageInfoBean pageInfoBean = new PageInfoBean();
    private int combId;
    private QMUIPopup popup;

    private CommonRecycleAdapter<DictListResponse.DataBean> commonRecycleAdapter;
    /**
     * Operation type dictionary from the arguments plus a local "all" entry; shared by the popup
     * adapter and the row label lookup.
     */
    private List<DictListResponse.DataBean> typeList = new ArrayList<>();
    /**
     * Current type filter; a dataValue of -1 means no operateType parameter is sent.
     */
    private DictListResponse.DataBean selectedType;

    /**
     * typeList is cast to Serializable for the bundle, so the list passed in must be serializable
     * or the cast throws ClassCastException.
     */
    public static AssetsLogListFragment getInstance(int combId, List<DictListResponse.DataBean> typeList) {

        AssetsLogListFragment contentFragment = new AssetsLogListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("combId", combId);
        bundle.putSerializable("typeList", (Serializable) typeList);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, which adds to typeList, so these arguments must have been set
        // through getInstance.
        combId = getArguments().getInt("combId");
        typeList = (List<DictListResponse.DataBean>) getArguments().getSerializable("typeList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so setup runs once; without this check a recreated view would
        // append another "all" entry and rebuild every listener.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_alarm_list_all, null);

            //将全部设置为默认
            selectedType = new DictListResponse.DataBean();
            selectedType.setLabel(getString(R.string.logger_device_nearby_tab));
            // The -1 value is the marker getAssetOperatorLog checks to leave operateType out of
            // the request.
            selectedType.setDataValue(-1);
            selectedType.setSelected(true);
            // The entry is appended to the list from the arguments, so it is also listed in the
            // popup and can match in row label lookup.
            typeList.add(selectedType);

            showView();
        }

        return view;
    }

    /**
     * Builds a new adapter and popup on each call, anchored to mQueryBtn, over the same typeList
     * so the current selection flags carry over.
     */
    private void showPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcvData = pView.findViewById(R.id.rcv_data);

        commonRecycleAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_type, typeList) {
            @Override
            public void convert(ViewHolderRecycle holder, DictListResponse.DataBean item) {
                holder.setText(R.id.tv_name, item.getLabel());
                // The selected flag drives the item's selected state and its text color: white
                // when selected, black otherwise.
                holder.getView(R.id.tv_name).setSelected(item.isSelected());
                if (item.isSelected()) {
                    holder.setTextColor(R.id.tv_name, R.color.white);
                } else {
                    holder.setTextColor(R.id.tv_name, R.color.black);
                }
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Matching is by dataValue, so entries sharing a dataValue are all marked
                        // selected and the last one becomes selectedType.
                        for (DictListResponse.DataBean dataBean : typeList) {
                            if (item.getDataValue() == dataBean.getDataValue()) {
                                dataBean.setSelected(true);
                                selectedType = dataBean;
                            } else {
                                dataBean.setSelected(false);
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                        // Load-more is turned off before the first-page query; the response turns
                        // it back on if the server reports another page.
                        mListView.setPullLoadEnable(false);
                        onQuery(true);

                        //关闭PopupWindow
                        popup.dismiss();
                    }
                });
            }
        };
        rcvData.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcvData.setAdapter(commonRecycleAdapter);
        pView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popup = new QMUIPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.view(pView);
        popup.preferredDirection(1);
        // Touching outside does not close the popup; picking an item dismisses it after starting
        // the query.
        popup.dismissIfOutsideTouch(false);
        popup.show(mQueryBtn);
    }

    /**
     * Binds the query button, the date fields, the empty tip and the list, and sets a default
     * range of the last seven days.
     */
    private void showView() {
        mQueryBtn = view.findViewById(R.id.btn_query);
        mQueryBtn.setText(R.string.logger_alarm_type);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
        mStartDateTime = view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = view.findViewById(R.id.actv_end_date_time);

        Calendar calendar = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);

        // End is today at 23:59 and start, seven calendar days earlier, is at 00:00, both in the
        // shown "yyyy-MM-dd HH:mm" form.
        String endDay = df.format(calendar.getTime()) + " 23:59";

        calendar.add(Calendar.DATE, -7);
        String startDay = df.format(calendar.getTime()) + " 00:00";

        // The defaults are set before the watchers below are attached, so setting them does not
        // trigger a query.
        mStartDateTime.setText(startDay);
        mEndDateTime.setText(endDay);

        // Any change to the start text, such as one written by the picker, re-runs the query from
        // the first page.
        mStartDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }
        });

        // Same as the start field: an edited end time restarts the query at page 1.
        mEndDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }
        });

        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view is handed to the picker; the watcher above reacts to whatever text
                // ends up in it.
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });


        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        // Tapping the empty tip retries the first-page query.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });

        mListView = (XListView) view.findViewById(R.id.xl_alarm);

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull-to-refresh is always on; pull-to-load is switched by each response's hasNext.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.divider_color));
        mListView.setDivider(drawable);
        mListView.setDividerHeight(1);

        mListAdapter = new CommonAdapter<AssetsLogListResponse.DataBeanX.DataBean>(mContext, R.layout.item_asset_log, arrays) {
            @Override
            public void convert(ViewHolder holder, AssetsLogListResponse.DataBeanX.DataBean dataBean) {
                // Linear search of typeList for the dataValue equal to the row's operateType; the
                // first match gives the label, and "--" stays when none matches.
                String type = "--";
                if (null != typeList && typeList.size() > 0) {
                    for (DictListResponse.DataBean type2 : typeList) {
                        if (type2.getDataValue() == dataBean.getOperateType()) {
                            type = type2.getLabel();
                            break;
                        }
                    }
                }
                holder.setText(R.id.tv_type, type);
                holder.setText(R.id.tv_content, dataBean.getOperateMessage());

                //IP、时间、操作用户
                holder.setText(R.id.tv_ip, dataBean.getIp());
                holder.setText(R.id.tv_time, dataBean.getOperateTime());
                holder.setText(R.id.tv_user, dataBean.getAccountName());
            }
        };
        mListView.setAdapter(mListAdapter);
    }

    // 判断结束时间是否晚于开始时间
    public boolean compareDate(String startTime, String endTime, String PATTERN) {

        boolean flag = false;
        // 创建指定时间格式的DateFormat对象
        DateFormat df = new SimpleDateFormat(PATTERN);

        try {

            // 将两个时间字符串，使用刚才创建的df对象的parse()方法，解析成Date对象
            Date date1 = df.parse(startTime);
            Date date2 = df.parse(endTime);

            if (date2.getTime() > date1.getTime()) {
                flag = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return flag;
    }

    /**
     * Refresh hides the empty tip, disables load-more and reloads page 1; load-more sends the
     * pageInfoBean left by the last successful response.
     */
    public com.torritro.f.ch.view.widget.xlistview.IXListViewListener mListViewListener
            = new IXListViewListener() {
        @Override
        public void onRefresh() {
            //刷新
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            //加载更多
            onQuery(false);
        }
    };

    /**
     * 获取资产操作日志
     *
     * @param refresh 是否从第一页重新加载
     */
    public void getAssetOperatorLog(final boolean refresh) {
        // Cleared on each call so an operateType from an earlier filter is not carried into an
        // "all" query.
        paramsMap.clear();
        paramsMap.put("combId", String.valueOf(combId));
        if (selectedType.getDataValue() != -1) {
            paramsMap.put("operateType", String.valueOf(selectedType.getDataValue()));
        }
        // Times are sent as Unix seconds (milliseconds / 1000); if a parse fails, the timestamps
        // not yet added are left out of the request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTimeStamp", String.valueOf((sdf.parse(jsStartTime).getTime() / 1000)));
            paramsMap.put("endTimeStamp", String.valueOf((sdf.parse(jsendTime).getTime() / 1000)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A refresh restarts at page 1 with size 10 and mode 0; load-more sends the stored state,
        // where the last success set mode 1 and the row keys.
        if (refresh) {
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setPageSize(10);
            pageInfoBean.setPageMode(0);
            pageInfoBean.setPageIndex(1);
            pageInfoBean.setHasNext(true);
        }
        APIAction.getAssetOperatorLog(mContext, mOkHttpHelper, paramsMap, pageInfoBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay is shown only for refreshes; load-more uses the list's own
                // footer.
                if (refresh) addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both indicators are stopped because the callback does not know whether a refresh
                // or a load-more started the request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) removeLoad();

                // The response is first read as BaseResponse for its code; a nonzero code shows
                // the server message and leaves the list and paging state unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsLogListResponse listResponse = JsonUtils.fromJson(result, AssetsLogListResponse.class);

                    AssetsLogListResponse.DataBeanX dataBeanX = listResponse.getData();
                    if (dataBeanX != null) {
                        // A refresh replaces the rows; a load-more keeps them and appends the new
                        // page.
                        if (refresh) arrays.clear();

                        List<AssetsLogListResponse.DataBeanX.DataBean> arrayList = dataBeanX.getData();

                        arrays.addAll(arrayList);

                        mListAdapter.notifyDataSetChanged();

                        //没有数据的情况下，占位页面显示
                        showNull(arrays.size() == 0);

                        //是否有下一页
                        pageInfoBean.setHasNext(dataBeanX.isHasNext());
                        //当前页数
                        pageInfoBean.setPageIndex(dataBeanX.getPageIndex());
                        //分页大小
                        pageInfoBean.setPageSize(dataBeanX.getPageSize());
                        // From here on, requests use mode 1 with the stored page index and row
                        // keys, which is what lets load-more continue after this page.
                        pageInfoBean.setPageMode(1);
                        //查询的开始key
                        pageInfoBean.setStartRowKey(dataBeanX.getStartRowKey());
                        //查询的结束key
                        pageInfoBean.setEndRowKey(dataBeanX.getEndRowKey());

                        // The load-more footer follows the server's hasNext flag.
                        if (!pageInfoBean.isHasNext()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) removeLoad();

                // A 401 response starts a new login; other errors only stop the indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询日志
     *
     * @param refresh 是否从第一页重新加载
     */
    public void onQuery(boolean refresh) {
        // Nothing is sent when either field is empty.
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {

            // Start gets ":00" and end ":59" so the whole end minute is included.
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";

            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                getAssetOperatorLog(refresh);
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit),
                        Toast.LENGTH_SHORT).show();
                // On an invalid range the indicator of the gesture that called this is stopped,
                // since no request will stop it.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        }
    }

    /**
     * Toggles the empty-state tip between VISIBLE and GONE.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same page name as the onPageStart call in onResume, so the analytics start and end for
        // this page use matching names.
        MobclickAgent.onPageEnd("资产操作日志列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资产操作日志列表");
    }
}
