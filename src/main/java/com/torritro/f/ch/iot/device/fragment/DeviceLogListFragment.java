/*
 * Shows a paged list of operation log entries for one device, filtered by a start and end
 * date-time and by an operate type picked from a popup. onCreateView builds the view once, seeds
 * the type list with an all-types entry (value -1), wires the widgets in showView, then asks the
 * server for the type dictionary, whose items are appended after that entry. Editing either time
 * field, picking a type, tapping the empty tip or pulling to refresh all call onQuery(true), which
 * checks the range and calls getDeviceOperatorLog from page one; pull-to-load calls onQuery(false)
 * to fetch the next page. Paging state lives in pageInfoBean, and both requests clear and refill
 * the shared paramsMap.
 */
package com.torritro.f.ch.iot.device.fragment;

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

import androidx.annotation.NonNull;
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

public class DeviceLogListFragment extends BaseFragment {
    /**
     * Inflated only while null, so onCreateView hands back the same view on later calls and the
     * setup inside it runs once.
     */
    private View view;

    private long deviceId;

    private Button mQueryBtn;

    private XListView mListView;

    private CommonAdapter<AssetsLogListResponse.DataBeanX.DataBean> mListAdapter;

    /**
     * Backing list of the list adapter: cleared on a fresh query and appended to on load-more.
     */
    private List<AssetsLogListResponse.DataBeanX.DataBean> arrays = new ArrayList<>();

    private AppCompatTextView mStartDateTime;

    private AppCompatTextView mEndDateTime;

    /**
     * Default dates are formatted with this day-only pattern and given a fixed time suffix, so the
     * fields hold text of the form yyyy-MM-dd HH:mm.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";

    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    private AppCompatTextView nullTip;

    /**
     * Read from the arguments in onCreate and sent with every log request.
     */
    private int deviceTypeId;

    //数据适配器
    private CommonRecycleAdapter<DictListResponse.DataBean> commonRecycleAdapter;
    //默认选中的类型
    private DictListResponse.DataBean selectedType;
    //显示类型的弹出框
    private QMUIPopup popup;
    //类型数据列表
    private List<DictListResponse.DataBean> typeList = new ArrayList<>();

    /**
     * Paging cursor for the log request: replaced with first-page values on a fresh query, then
     * overwritten from each successful response.
     */
    private PageInfoBean pageInfoBean = new PageInfoBean();

    /**
     * Set by onQuery from the field text with seconds appended, ":00" for the start and ":59" for
     * the end, then parsed in getDeviceOperatorLog.
     */
    private String jsStartTime;
    private String jsendTime;
    /**
     * Stores the two ids under the keys that onCreate reads back, so the fragment needs to be
     * built through this method.
     */
    public static DeviceLogListFragment getInstance(long deviceId, int deviceType) {
        DeviceLogListFragment fragment = new DeviceLogListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("deviceTypeId", deviceType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 显示弹出框列表
     */
    private void showPopup() {
        // If the list is absent, recreates it with only the all-types entry (value -1), matching
        // the seed in onCreateView.
        if (typeList==null){
            typeList = new ArrayList<>();
            selectedType = new DictListResponse.DataBean();
            selectedType.setLabel(getString(R.string.logger_device_nearby_tab));
            selectedType.setDataValue(-1);
            selectedType.setSelected(true);
            typeList.add(selectedType);
        }

        // The popup and its adapter are rebuilt on every tap, each time over the same typeList, so
        // items added by the dictionary query are shown.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        final View pView = inflater.inflate(R.layout.layout_popup_list, null);
        RecyclerView rcvType = pView.findViewById(R.id.rcv_data);
        commonRecycleAdapter = new CommonRecycleAdapter<DictListResponse.DataBean>(mContext, R.layout.item_type, typeList) {
            @Override
            public void convert(ViewHolderRecycle holder, final DictListResponse.DataBean typeBean) {
                holder.setText(R.id.tv_name, typeBean.getLabel());
                holder.getView(R.id.tv_name).setSelected(typeBean.isSelected());
                if (typeBean.isSelected()){
                    holder.setTextColor(R.id.tv_name, R.color.white);
                }else{
                    holder.setTextColor(R.id.tv_name, R.color.black);
                }
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Walks the whole list: any item whose value differs from the tapped one
                        // is deselected, and the matching item is selected and becomes
                        // selectedType. For example, tapping the entry with value 3 clears the -1
                        // entry.
                        if (typeList!=null){
                            DictListResponse.DataBean bean;
                            for (int i=0; i<typeList.size();i++){
                                bean = typeList.get(i);
                                if (typeBean.getDataValue()!=bean.getDataValue()){
                                    bean.setSelected(false);
                                    continue;
                                }
                                bean.setSelected(true);
                                selectedType = bean;
                            }
                        }
                        commonRecycleAdapter.notifyDataSetChanged();
                        if (mListView!=null){
                            // Load-more is turned off before the fresh query; onSuccess turns it
                            // back on only if the server reports a next page.
                            mListView.setPullLoadEnable(false);
                        }
                        // true restarts paging at page one with the new type filter.
                        onQuery(true);
                        if (popup!=null)
                        popup.dismiss();
                    }
                });
            }
        };
        rcvType.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcvType.setAdapter(commonRecycleAdapter);
        pView.setLayoutParams(new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT ));
        popup = new QMUIPopup(mContext, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        popup.view(pView);
        popup.animStyle(QMUIPopup.ANIM_GROW_FROM_LEFT);
        // Anchored below the query button, which opens the type filter here.
        popup.setFocusable(false);
        popup.show(mQueryBtn);
    }
    /**
     * 显示界面内容
     */
    private void showView() {
        mQueryBtn = (Button) view.findViewById(R.id.btn_query);
        mQueryBtn.setText(R.string.logger_alarm_type);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
        //设置默认起始时间
        Calendar calendar = Calendar.getInstance();
        // Default range: the end is today at 23:59 and the start is seven days earlier at 00:00.
        SimpleDateFormat formatter = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
        String defaultEndDate = formatter.format(calendar.getTime()) + " 23:59";
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        String defaultStartDate = formatter.format(calendar.getTime()) + " 00:00";
        mStartDateTime.setText(defaultStartDate);
        mEndDateTime.setText(defaultEndDate);
        // The watchers are attached after the default text is set, so filling in the defaults does
        // not start a query.
        mStartDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the start text reloads the list from page one.
                onQuery(true);
            }
        });
        mEndDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the end text reloads the list from page one.
                onQuery(true);
            }
        });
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
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        // The empty tip also acts as a retry button that reloads from page one.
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
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        // Binds one log entry per row; an empty operate type name or IP is shown as "--".
        mListAdapter = new CommonAdapter<AssetsLogListResponse.DataBeanX.DataBean>(this.mContext, R.layout.item_asset_log, arrays) {
            @Override
            public void convert(ViewHolder holder, AssetsLogListResponse.DataBeanX.DataBean dataBean) {
                if (TextUtils.isEmpty(dataBean.getOperateTypeName()))
                    holder.setText(R.id.tv_type, "--");
                else
                    holder.setText(R.id.tv_type, dataBean.getOperateTypeName());
                holder.setText(R.id.tv_content, dataBean.getOperateMessage());
                if (TextUtils.isEmpty(dataBean.getIp()))
                    holder.setText(R.id.tv_ip, "--");
                else
                    holder.setText(R.id.tv_ip, dataBean.getIp());
                holder.setText(R.id.tv_time, dataBean.getOperateTime());
                holder.setText(R.id.tv_user, dataBean.getAccountName());
            }
        };
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Returns true only when end is strictly later than start. Equal times give false, and a parse
     * failure is logged and also gives false. For example, "10:00:00" against "10:00:59" on the
     * same day gives true.
     */
    public boolean compareDate(String start, String end, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        boolean flag = false;
        try {
            Date startDate = df.parse(start);
            Date endDate = df.parse(end);
            if (endDate.getTime() > startDate.getTime())
                flag = true;
            else
                flag = false;
        } catch (Exception exception) {
            AppLogger.e(TAG,exception.getLocalizedMessage(),exception);
        }
        return flag;
    }

    /**
     * 获取设备操作日志列表
     *
     * @param loadMore true 时从第一页重新加载
     */
    public void getDeviceOperatorLog(final boolean loadMore) {
        // paramsMap is shared with queryTimeZoneDict, so it is cleared before this request's keys
        // are added.
        paramsMap.clear();
        paramsMap.put("deviceId",String.valueOf(deviceId));
        paramsMap.put("deviceTypeId",String.valueOf(deviceTypeId));
        // The value -1 stands for all types, so operateType is left out of the request.
        if (selectedType.getDataValue()!=-1)
            paramsMap.put("operateType",String.valueOf(selectedType.getDataValue()));
        // The times are sent as epoch seconds: parsed milliseconds divided by 1000, which drops
        // the remainder. If parsing fails, both timestamps are left out and the request is still
        // sent.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTimeStamp",String.valueOf(formatter.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTimeStamp",String.valueOf(formatter.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // true means start over: page size 10, mode 0, page 1. With false the cursor from the last
        // response is reused, so the next page is asked for.
        if (loadMore) {
            pageInfoBean = new PageInfoBean();
            pageInfoBean.setPageSize(10);
            pageInfoBean.setPageMode(0);
            pageInfoBean.setPageIndex(1);
            pageInfoBean.setHasNext(true);
        }
        APIAction.getDeviceOperatorLog(mContext, mOkHttpHelper, paramsMap, pageInfoBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is used only for fresh queries, and each callback path
                // below removes it on the same condition.
                if (loadMore)
                    addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (loadMore)
                    removeLoad();
            }

            @Override
            public void onError(Response httpResponse, int code, final Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (loadMore)
                    removeLoad();
                // A 401 status leads to relogin.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (loadMore)
                    removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and leaves the list as it was.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsLogListResponse rechargeResponse = JsonUtils.fromJson(result, AssetsLogListResponse.class);
                    AssetsLogListResponse.DataBeanX dataBeanX = rechargeResponse.getData();
                    // Missing data returns early, without clearing the list or changing the paging
                    // state.
                    if (dataBeanX==null)
                        return;
                    // Cleared only on a fresh query, so load-more results are appended after the
                    // rows already shown.
                    if (loadMore)
                        arrays.clear();
                    List<AssetsLogListResponse.DataBeanX.DataBean> appointList = dataBeanX.getData();
                    arrays.addAll(appointList);
                    mListAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                    // The response's page index, size and row keys are copied back and pageMode is
                    // set to 1, so the next load-more request continues from this page.
                    pageInfoBean.setHasNext(dataBeanX.isHasNext());
                    pageInfoBean.setPageIndex(dataBeanX.getPageIndex());
                    pageInfoBean.setPageSize(dataBeanX.getPageSize());
                    pageInfoBean.setPageMode(1);
                    pageInfoBean.setStartRowKey(dataBeanX.getStartRowKey());
                    pageInfoBean.setEndRowKey(dataBeanX.getEndRowKey());
                    // Pull-to-load stays enabled only while the server reports a next page.
                    if (!pageInfoBean.isHasNext()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, so getInstance has to be used.
        deviceId = getArguments().getLong("deviceId");
        deviceTypeId = getArguments().getInt("deviceTypeId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_alarm_list_all, null);
            // The all-types entry is added before the dictionary request, so it stays first in the
            // popup and is the initial filter.
            selectedType = new DictListResponse.DataBean();
            selectedType.setLabel(getString(R.string.logger_device_nearby_tab));
            selectedType.setDataValue(-1);
            selectedType.setSelected(true);
            typeList.add(selectedType);
            showView();
            // The dictionary request runs after showView. Its results only change typeList, which
            // the popup reads when it is opened.
            queryTimeZoneDict();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view that onResume starts under the same page name.
        MobclickAgent.onPageEnd("资产操作日志列表");
    }

    /**
     * 操作日志查询
     */
    public void onQuery(boolean loadMore) {
        // Reads the raw field text in the yyyy-MM-dd HH:mm form.
        String startDateValue = mStartDateTime.getText().toString();
        String endDateValue = mEndDateTime.getText().toString();
        // With either field empty, nothing is queried and the list indicators are left as they
        // are.
        if (TextUtils.isEmpty(startDateValue) || TextUtils.isEmpty(endDateValue)) {
            return;
        }
        // Whole minutes are padded to seconds so the range covers each end minute: "HH:mm" becomes
        // "HH:mm:00" for the start and "HH:mm:59" for the end.
        jsStartTime = startDateValue + ":00";
        jsendTime = endDateValue + ":59";
        AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
        // If the end is not after the start, a toast is shown and any refresh or load-more
        // indicator is stopped, since no request will stop it.
        if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
            getDeviceOperatorLog(loadMore);
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            mListView.stopRefresh();
            mListView.stopLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("资产操作日志列表");
    }

    /**
     * 查询字典
     *
     */
    public void queryTimeZoneDict() {
        // Clears the shared paramsMap and asks for the dictionary of type LOG_OPERATE_TYPE.
        paramsMap.clear();
        paramsMap.put("dataType","LOG_OPERATE_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response httpResponse, int code, final Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 status leads to relogin, as it does in the log request.
                if (httpResponse.code()==401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    List<DictListResponse.DataBean> dataBeans = dictListResponse.getData();
                    if (dataBeans != null) {
                        // Items are appended after the all-types entry. The popup shows them the
                        // next time it is opened, because it reads this same list.
                        typeList.addAll(dataBeans);
                    }
                }
            }
        });
    }

    /**
     * Connects the list's pull gestures to onQuery: refresh starts from page one, and load-more
     * continues from the stored cursor.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Hides the empty tip and turns off load-more until the fresh result reports whether a
            // next page exists.
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // false keeps pageInfoBean, so the request asks for the page after the last one
            // loaded.
            onQuery(false);
        }
    };

    /**
     * Shows the empty tip when true and removes it from the layout when false. onSuccess calls it
     * with true when no rows are left.
     */
    public void showNull(boolean bShown) {
        if (bShown) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
