/*
 * Shows the devices of one project in a pull-to-refresh XListView. getInstance stores the project
 * id in the arguments and onCreate reads it back. onCreateView builds the view and list once and
 * returns the same view afterwards. Each onStart and each pull-to-refresh calls onQuery, whose
 * callback stops the list spinners and handles a failed response or a re-login request. On success
 * it refills the row list and authority map that the adapter and the click handler share. Tapping
 * a row opens a detail or cold-storage screen with that device and the current authority map.
 */
package com.torritro.f.ch.unit.device;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.DeviceListAdapterOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceListModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.coldstorage.ColdStorageActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ProjectDeviceListFragmentOld extends BaseFragment {

    private View view;
    private String projectId;
    private XListView mListView;
    private AppCompatTextView nullTip;
    private DeviceListAdapterOld mListAdapter;
    /**
     * The adapter's backing list; it is only cleared and refilled in place, so the adapter built
     * in init keeps seeing the current rows.
     */
    private List<DeviceBean> arrays = new ArrayList<>();
    /**
     * Holds the permissions from the latest successful response, refilled in place; it is attached
     * to a device when its row is tapped.
     */
    private Map<String, Integer> authorityMap = new HashMap<>();

    public static ProjectDeviceListFragmentOld getInstance(String projectId) {
        ProjectDeviceListFragmentOld f = new ProjectDeviceListFragmentOld();
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was made by getInstance, so other ways of
        // creating it fail here.
        projectId = getArguments().getString("project_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns it unchanged and
        // init, with its listeners and adapter, runs only once.
        if (view == null) {
            view = inflater.inflate(R.layout.project_device_list_fragment, null);
            init();
        }
        return view;
    }

    private void init() {
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        nullTip.setText(getString(R.string.no_device));
        mListView = new XListView(getActivity());
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);
        ((ViewGroup) view.findViewById(R.id.container)).addView(mListView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // List positions count the pull-to-refresh header as row 0, so the first device,
                // at pos 1, is arrays index 0.
                DeviceBean bean = arrays.get(pos - 1);
                Intent intent;
                // 部门2、8下0x8000(32768)以上设备类型，为冷库设备
                if ((bean.getDeviceDepartmentId() != 2 && bean.getDeviceDepartmentId() != 8) || bean.getTypeCode() < Integer.parseInt("8000", 16)) {
                    intent = new Intent(mContext, DeviceDetailActivityOld.class);
                } else {
                    intent = new Intent(mContext, ColdStorageActivity.class);
                }
                bean.setAuthorityMap(authorityMap);
                intent.putExtra("data", bean);
                intent.putExtra("select", 0);
                // Started from the fragment, so the result for request code 2 comes back to this
                // fragment.
                ProjectDeviceListFragmentOld.this.startActivityForResult(intent, 2);
            }
        });
        mListAdapter = new DeviceListAdapterOld(mContext, arrays);
        mListView.setAdapter(mListAdapter);
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh hides the empty tip and turns off load-more before the new query runs.
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more calls the same query without clearing, so the response is appended to the
            // rows already shown.
            onQuery(false);
        }
    };

    public void onQuery(final boolean isRefresh) {
        // paramsMap is shared with the base class and cleared first, so keys from an earlier
        // request are not sent again.
        paramsMap.clear();
        paramsMap.put("projectId", projectId);
        paramsMap.put("userId", ApplicationEx.getUserId(mContext));
        paramsMap.put("typeList", "0");
        APIActionOld.getDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both spinners are stopped because the callback does not know whether a refresh
                // or a load-more started the request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The JSON is parsed twice: first only the status wrapper to check for success,
                // then the full device model.
                BaseResponseModelOld basicModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!basicModel.isSuccess()) {
                    //如果不成功，首先得到的返回信息是否为一个字符串，如果是字符串，并且为login，就重新登录，否则提示服务器错误
                    if (basicModel.getResult() instanceof String) {
                        String msg = (String) basicModel.getResult();
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("login".equals(msg)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }

                DeviceListModelOld deviceModel = JsonUtils.fromJson(result, DeviceListModelOld.class);
                if (deviceModel != null) {
                    // An answer with no authority map keeps the previous permissions rather than
                    // clearing them.
                    if (deviceModel.getAuthorityMap() != null) {
                        authorityMap.clear();
                        authorityMap.putAll(deviceModel.getAuthorityMap());
                    }
                    // Only a refresh clears the rows, and it tells the adapter at once, so the
                    // list never draws with stale positions.
                    if (isRefresh) {
                        arrays.clear();
                        mListAdapter.notifyDataSetChanged();
                    }

                    List<DeviceBean> items = deviceModel.getRows();
                    arrays.addAll(items);
                    // The empty tip depends on the whole list after the append, not only on this
                    // response.
                    showNull(arrays.size() == 0);
                    mListAdapter.notifyDataSetChanged();
                    // Load-more is turned off again after every successful response.
                    mListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from a detail screen, so the list is always
        // reloaded from the server.
        onQuery(true);
    }

    // 无数据时显示空提示
    public void showNull(boolean isNull) {
        if (isNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * The analytics page is started here and ended in onPause under the same name; both names must
     * match for the pair to count as one visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("设备列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("设备列表");
    }
}
