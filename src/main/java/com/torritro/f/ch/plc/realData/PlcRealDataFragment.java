/*
 * Shows the live parameter readings of one PLC parameter group of a device as a pull-to-refresh
 * list. getInstance packs the device and group ids into the arguments, and onCreate reads them
 * back. onCreateView builds the views and adapter once and sends the first getPlcRealDataList
 * request; a swipe-refresh sends it again. Each successful response replaces the contents of
 * dataList, which the adapter renders directly, and switches between the list and the empty-state
 * text. Tapping a row opens PlcRealDataDetailActivity for that row's parameter code, and tapping a
 * value that has a description shows the description in a dialog.
 */
package com.torritro.f.ch.plc.realData;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.PlcRealDataListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcRealDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private CommonAdapter<PlcRealDataListResponse.DataDTO.ListDTO> commonAdapter;
    /**
     * Backing list shared with commonAdapter. It is changed in place with clear/addAll rather than
     * replaced, because the adapter keeps this same reference.
     */
    private List<PlcRealDataListResponse.DataDTO.ListDTO> dataList = new ArrayList<>();

    /**
     * Set in onCreate from the arguments written by getInstance, and sent as request parameters;
     * deviceId is also passed to the detail screen.
     */
    private long deviceId;
    private int groupId;

    /**
     * Root view kept across onCreateView calls, so the views, the adapter and the first request
     * are set up only once per fragment instance.
     */
    private View view;
    private SwipeRefreshLayout srl_detail;
    private ListView lv_device_setting;
    private TextView tv_no_available;


    /**
     * Create the fragment through this factory: onCreate reads deviceId and groupId from the
     * arguments Bundle, which the plain constructor leaves unset.
     */
    public static PlcRealDataFragment getInstance(long deviceId, int groupId) {
        PlcRealDataFragment fragment = new PlcRealDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches this group's readings and refreshes the list; it runs on first view creation and
     * from onRefresh.
     */
    public void getPlcRealDataList() {
        // paramsMap comes from BaseFragment and is shared, so it is cleared first to drop keys
        // left by an earlier request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("groupId", String.valueOf(groupId));
        // Always asks for start 1 with pageSize 10 and never loads further pages, so the list
        // shows only what this single response returns.
        paramsMap.put("start", "1");
        paramsMap.put("pageSize", "10");
        APIAction.selectPlcRealData(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String results) {
                AppLogger.i(TAG, "onSuccess,result->" + results);
                removeLoad();
                // Stops the swipe spinner when a pull started the request; onFailure and onError
                // repeat the same check so the spinner can't stay on.
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
                // The response is parsed first as BaseResponse to read its code. Only code 0 is
                // parsed again as the typed list response; any other code toasts the server
                // message and leaves the current list unchanged.
                BaseResponse baseResponseResponse = JsonUtils.fromJson(results, BaseResponse.class);
                if (baseResponseResponse.getCode() == 0) {
                    PlcRealDataListResponse plcRealDataListResponse = JsonUtils.fromJson(results, PlcRealDataListResponse.class);
                    // Cleared before adding so that a refresh replaces rows instead of appending
                    // them. When data is null or empty, the list ends up empty and the empty-state
                    // text is shown.
                    dataList.clear();
                    if (plcRealDataListResponse.getData() != null && plcRealDataListResponse.getData().getList().size() > 0) {
                        dataList.addAll(plcRealDataListResponse.getData().getList());
                    }
                    commonAdapter.notifyDataSetChanged();
                    if (dataList.size() > 0) {
                        lv_device_setting.setVisibility(View.VISIBLE);
                        tv_no_available.setVisibility(View.GONE);
                    } else {
                        tv_no_available.setVisibility(View.VISIBLE);
                        lv_device_setting.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mContext, baseResponseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing())
                    srl_detail.setRefreshing(false);
                // A 401 status calls relogin(); other error codes only stop the loading
                // indicators.
                if (response.code() == 401) {
                    relogin();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        groupId = getArguments().getInt("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_real_data_plc, null);
            srl_detail = view.findViewById(R.id.srl_detail);
            lv_device_setting = view.findViewById(R.id.lv_device_setting);
            tv_no_available = view.findViewById(R.id.tv_no_available);
            commonAdapter = new CommonAdapter<PlcRealDataListResponse.DataDTO.ListDTO>(mContext, R.layout.item_device_data_plc, dataList) {
                @Override
                public void convert(ViewHolder holder, PlcRealDataListResponse.DataDTO.ListDTO listDTO) {
                    holder.setText(R.id.tv_name, listDTO.getParamName());
                    String paramDefault = listDTO.getParamDefault();
                    if (TextUtils.isEmpty(paramDefault)){
                        holder.setText(R.id.tv_value, "--");
                    }else {
                        String paramUnitCode = listDTO.getParamUnitCode();
                        if (TextUtils.isEmpty(paramUnitCode)){
                            holder.setText(R.id.tv_value, paramDefault);
                        }else {
                            holder.setText(R.id.tv_value, paramDefault+paramUnitCode);
                        }
                    }
                    String paramDescription = listDTO.getParamDescription();
                    if (TextUtils.isEmpty(paramDescription)){
                        holder.setText(R.id.tv_paramDescription, "--");
                    }else {
                        holder.setText(R.id.tv_paramDescription, paramDescription);
                    }
                    holder.setText(R.id.tv_time, listDTO.getMonitorTime());
                    // The description dialog listener is attached only when the row has a
                    // description.
                    if (!TextUtils.isEmpty(listDTO.getParamDescription())){
                        holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MaterialDialog.Builder(mContext).title("描述").content(listDTO.getParamDescription()).positiveText("确定").autoDismiss(true).show();
                            }
                        });
                    }
                }

            };
            lv_device_setting.setAdapter(commonAdapter);
            lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is used as an index into dataList, the same list the adapter
                    // displays.
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceId", deviceId);
                    map.put("paramCode", dataList.get(position).getParamCode());
                    IntentUtil.startActivity(mContext, PlcRealDataDetailActivity.class, map);
                }
            });
            // Colours the refresh spinner cycles through while loading.
            srl_detail.setColorSchemeResources(
                    R.color.blue,
                    R.color.green,
                    R.color.orange
            );
            srl_detail.setOnRefreshListener(this);
            getPlcRealDataList();
        }
        return view;
    }

    @Override
    public void onRefresh() {
        getPlcRealDataList();
    }
}
