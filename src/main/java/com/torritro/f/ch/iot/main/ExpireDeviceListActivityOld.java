/*
 * Shows a paged list of devices returned by a tip query, filtered by a numeric type from 1 to 4
 * and a day window, and lets the user change both filters through single-choice pickers. onCreate
 * binds the views, builds the list and adapter in initView, then fills the picker choices. A
 * filter change or a pull-to-refresh calls onQuery(true), and scrolling to the footer calls
 * onQuery(false). onQuery sends deviceId, type and day, appends the returned page to arrays and
 * keeps the last row's id in deviceId as the cursor for the next page. The adapter reads the
 * current type at bind time to choose what each row shows.
 */
package com.torritro.f.ch.iot.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityExpireDeviceListOldBinding;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceTipsListResponse;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.coldstorage.ServiceActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * 套餐预警列表
 */
public class ExpireDeviceListActivityOld extends BaseActivity implements View.OnClickListener {

    NavigationBar nav_bar;
    AppCompatTextView nullTip;

    LinearLayout ll_search_type;
    TextView tv_type;
    LinearLayout ll_search_day;
    TextView tv_day;

    private XListView mListView;
    /**
     * Paging cursor: 0 asks for the first page; otherwise it holds the id of the last row
     * received, so the next request continues after it.
     */
    public int deviceId = 0;
    /**
     * The adapter is built over this same list, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<DeviceTipsListResponse.ResultBean.ListBean> arrays = new ArrayList<>();
    private CommonAdapter<DeviceTipsListResponse.ResultBean.ListBean> commonAdapter;
    private List<String> typeList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * Filter code from 1 to 4, equal to the picked position plus one; the adapter also reads it to
     * pick each row's title and value.
     */
    private int type = 1;
    /**
     * Sent to the server as picked; it starts at "0" and is forced back to "0" whenever type 1 or
     * 2 is chosen.
     */
    private String day = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are copied out of the binding into plain fields, which the rest of the class uses
        // instead of the binding.
        ActivityExpireDeviceListOldBinding binding = (ActivityExpireDeviceListOldBinding) DataBindingUtil.setContentView(this, R.layout.activity_expire_device_list_old);
        nav_bar = binding.navBar;
        nullTip = binding.nullTip;
        ll_search_type = binding.llSearchType;
        tv_type = binding.tvType;
        ll_search_day = binding.llSearchDay;
        tv_day = binding.tvDay;
        // initView runs before the choice lists are filled, which works because the pickers that
        // read them only open on a later click.
        initView();
        // The order here defines the type codes: the first label is type 1 and the fourth is type
        // 4, because onPickClick adds 1 to the picked position.
        typeList.add("短信不足");
        typeList.add("语音不足");
        typeList.add("会员到期");
        typeList.add("流量到期");
        dayList.add("0");
        dayList.add("3");
        dayList.add("7");
        dayList.add("15");
        dayList.add("30");
        dayList.add("60");
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.expire_device));
        // Tapping the empty-list tip retries a fresh first-page query.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        // The list is built in code and added to the container view; loading more starts disabled
        // and onQuery turns it on only while rows remain on the server.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.addView(mListView);

        commonAdapter = new CommonAdapter<DeviceTipsListResponse.ResultBean.ListBean>(mContext, R.layout.item_expire_device_old, arrays) {
            @Override
            public void convert(ViewHolder holder, DeviceTipsListResponse.ResultBean.ListBean bean) {
                holder.setText(R.id.tv_deviceName, bean.getName());
                holder.setText(R.id.tv_guid, bean.getGuid());
                // Chooses the row text from the current type. For type 1 with a limit of 100 and a
                // count of 37, the value shown is 63 followed by the unit suffix; types 3 and 4
                // show an expiry time string instead.
                switch (type) {
                    case 1:
                        holder.setText(R.id.tv_title, "短信剩余条数：");
                        holder.setText(R.id.tv_expire_time, bean.getSmspushlimit() - bean.getSmspushcount() + "条");
                        break;
                    case 2:
                        holder.setText(R.id.tv_title, "语言剩余条数：");
                        holder.setText(R.id.tv_expire_time, bean.getCallpushlimit() - bean.getCallpushcount() + "条");
                        break;
                    case 3:
                        holder.setText(R.id.tv_title, "到期时间：");
                        holder.setText(R.id.tv_expire_time, bean.getServiceExpiredTime());
                        break;
                    case 4:
                        holder.setText(R.id.tv_title, "到期时间：");
                        holder.setText(R.id.tv_expire_time, bean.getIccidExpiredTime());
                        break;
                }
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        ll_search_type.setOnClickListener(this);
        ll_search_day.setOnClickListener(this);
    }

    /**
     * Fetches one device's full record by id and type name and, on success, opens ServiceActivity
     * with it passed under the key "device".
     */
    private void getDevice(DeviceTipsListResponse.ResultBean.ListBean device) {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getDeviceTypeName());
        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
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
                    public void onSuccess(Response httpResponse, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        removeLoad();
                        BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                        // Only a String result is handled on failure: "login" triggers relogin,
                        // and an empty or any other message shows the server-error toast.
                        if (!baseResponseModel.isSuccess()) {
                            if (baseResponseModel.getResult() instanceof String) {
                                String errorMsg = (String) baseResponseModel.getResult();
                                if (TextUtils.isEmpty(errorMsg)) {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else if ("login".equals(errorMsg)) {
                                    relogin();
                                } else {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // The generic result object is turned into a DeviceBean by writing it
                            // to JSON and parsing it back; a null bean skips navigation.
                            DeviceBean deviceBean = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), DeviceBean.class);
                            if (deviceBean == null)
                                return;
                            Map<String, Object> param = new HashMap<>();
                            param.put("device", deviceBean);
                            IntentUtil.startActivity(mContext, ServiceActivity.class, param);
                        }
                    }

                    @Override
                    public void onError(Response httpResponse, int httpCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search_type:
                PickerUtils.onSinglePicker(this, tv_type, typeList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String name) {
                        tv_type.setText(name);
                        // Picker positions start at 0 and type codes at 1, so position 2 becomes
                        // type 3.
                        int index = position + 1;
                        // Re-picking the current type sends no request. Types 1 and 2 ignore the
                        // day window, so day resets to "0" and the day selector is hidden while
                        // keeping its space.
                        if (type != index) {
                            type = index;
                            if (type == 1 || type == 2) {
                                day = "0";
                                ll_search_day.setVisibility(View.INVISIBLE);
                            } else {
                                ll_search_day.setVisibility(View.VISIBLE);
                            }
                            onQuery(true);
                        }
                    }
                });
                break;
            case R.id.ll_search_day:
                PickerUtils.onSinglePicker(this, tv_day, dayList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String name) {
                        tv_day.setText(name);
                        // Compared as text, so picking the day already in use sends no request.
                        if (!day.equals(name)) {
                            day = name;
                            onQuery(true);
                        }
                    }
                });
                break;
        }
    }

    /**
     * With refresh true the cursor is reset to 0 and the first page replaces the list; with false
     * the next page after deviceId is appended.
     */
    public void onQuery(final boolean refresh) {
        if (refresh)
            deviceId = 0;
        // paramsMap is also used by getDevice, so it is cleared first to drop keys from an earlier
        // request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("day", day);
        APIActionOld.getListForTips(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        // The loading indicator is shown only for a refresh; a load-more request
                        // relies on the list footer instead.
                        if (refresh)
                            addLoad();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        // Both list indicators are stopped in every outcome, since the callback
                        // does not track which one started the request.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        removeLoad();
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        removeLoad();
                        BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                        if (!baseResponseModel.isSuccess()) {
                            // A non-String result counts as an empty message. Empty or "error"
                            // shows the toast, "login" triggers relogin, and any other message is
                            // ignored.
                            String errorMsg = baseResponseModel.getResult() instanceof String ? (String) baseResponseModel.getResult() : null;
                            if (TextUtils.isEmpty(errorMsg)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();

                            } else if ("error".equals(errorMsg)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();

                            } else if ("login".equals(errorMsg)) {
                                relogin();
                            }
                        } else {
                            // The same body is parsed a second time into the typed response to
                            // reach the page rows and the total count.
                            DeviceTipsListResponse deviceTipsListResponse = JsonUtils.fromJson(result, DeviceTipsListResponse.class);
                            // Old rows are cleared only after a successful reply, so a failed
                            // refresh leaves the previous list on screen.
                            if (refresh)
                                arrays.clear();
                            DeviceTipsListResponse.ResultBean resultBean = deviceTipsListResponse.getResult();
                            List<DeviceTipsListResponse.ResultBean.ListBean> list = resultBean.getList();
                            if (list != null && list.size() > 0) {
                                arrays.addAll(resultBean.getList());
                                // Example: with a total count of 25 and pages of 10, the first two
                                // replies leave 10 and 20 rows, so the cursor moves and loading
                                // more stays on; the third brings 25, which is not below 25, so it
                                // turns off.
                                if (arrays.size() < resultBean.getCount()) {
                                    deviceId = list.get(list.size() - 1).getId();
                                    mListView.setPullLoadEnable(true);
                                } else {
                                    mListView.setPullLoadEnable(false);
                                }

                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                            commonAdapter.notifyDataSetChanged();
                            // The empty tip shows only when no rows remain after this reply, not
                            // when just this page was empty.
                            showNull(arrays.size() == 0);
                        }
                    }

                    @Override
                    public void onError(Response httpResponse, int httpCode, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        removeLoad();
                        // A 401 status leads to relogin; other HTTP errors only stop the
                        // indicators.
                        if (httpResponse.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Connects the list's pull gestures to onQuery.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Before the refresh, the empty tip is hidden and loading more is turned off, so no
            // load-more can start with a stale cursor while the first page is fetched.
            deviceId = 0;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // The cursor is left as is, so the request asks for rows after the last one shown.
            onQuery(false);
        }
    };

}
