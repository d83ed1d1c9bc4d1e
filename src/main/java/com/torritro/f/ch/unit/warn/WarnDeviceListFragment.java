/*
 * Shows the devices of one project that currently have alarms, filtered by a text query, and opens
 * a warning screen for the tapped device. onQuery fetches the project's device list, keeps only
 * rows with a positive alarm count in deviceList, then copies the matching subset into arrays,
 * which backs the adapter. Typing in the query box re-filters deviceList locally without a new
 * request, while the query button stores the text and reloads. The permission map returned with
 * the list is kept in authorityMap and attached to the device handed to WarnActivity. With the
 * title layout, the list is wrapped in a header offering a drawer menu, a switch to HomeActivity
 * and a customer-service link.
 */
package com.torritro.f.ch.unit.warn;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.DeviceListAdapterOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceListModelOld;
import com.torritro.f.ch.unit.project.ProjectDetailActivityOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.fragment.ListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * List fragment whose rows come from arrays; it also handles row taps itself through onItemClick.
 */
public class WarnDeviceListFragment extends ListFragment implements AdapterView.OnItemClickListener {
    private ImageView iv_menu;

    private String projectId;
    /**
     * Every alarmed device from the last successful fetch, unfiltered; the source that both
     * filters read from.
     */
    private List<DeviceBean> deviceList = new ArrayList<DeviceBean>();
    /**
     * Filtered view of deviceList that the adapter displays; it is cleared and refilled in place
     * so the adapter keeps pointing at the same list.
     */
    private List<DeviceBean> arrays = new ArrayList<DeviceBean>();

    private View view;
    private View v_old_version;
    private View v_new_version;
    private TextView tv_old_version;
    private TextView tv_new_version;

    private ImageView iv_customer_service;
    private EditText etQuery;
    /**
     * Permissions from the last response that carried a map; copied into each device opened from
     * the list.
     */
    private Map<String, Integer> authorityMap = new HashMap<>();
    private String querytext = "";//模糊查询内容

    /**
     * Factory that stores the three flags as arguments; onCreate and onCreateView read them back,
     * so instances need arguments in this form.
     */
    public static WarnDeviceListFragment getInstance(String projectId, boolean showTitle, boolean needRefresh) {
        WarnDeviceListFragment fragment = new WarnDeviceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("project_id", projectId);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putBoolean("needRefresh", needRefresh);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initAdapterURL() {
        // The adapter is bound to arrays, so any change to arrays must be followed by
        // notifyDataSetChanged.
        mListAdapter = new DeviceListAdapterOld(mContext,arrays);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by getInstance; without them getArguments() returns null and
        // this line throws.
        projectId = getArguments().getString("project_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached in the field, so a recreated view hierarchy reuses the
        // same widgets and listeners.
        if (view == null) {
            if (getArguments().getBoolean("showTitle")) {
                // The list view from the base class is nested inside the R.id.container slot of
                // the wrapper layout that holds the query bar and header.
                View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
                view = inflater.inflate(R.layout.fragment_my_project, null);
                ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.container);
                viewGroup.addView(fragmentView);

                LinearLayout ll_query = view.findViewById(R.id.ll_query);// 查询条件
                Button btn_query = view.findViewById(R.id.btn_query);// 查询
                etQuery = (EditText) view
                        .findViewById(R.id.et_query);// 查询内容
                etQuery.setHint(getResources().getString(R.string.hint_query_name_mode_id));
                etQuery.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Enter only hides the soft keyboard and consumes the key; it does not
                        // start a server query, since live filtering already happens in
                        // afterTextChanged.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            /*隐藏软键盘*/
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                            return true;
                        }
                        return false;
                    }
                });
                etQuery.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Filtering only runs once data has loaded; with an empty deviceList,
                        // arrays and the adapter are left as they are.
                        if (deviceList.size() > 0) {
                            arrays.clear();
                            String searcheditcontent = s.toString();
                            // Clearing the box restores the full alarmed list without a new
                            // request.
                            if (TextUtils.isEmpty(searcheditcontent)) {//搜索框为空时
                                arrays.addAll(deviceList);//返回之前的数据
                            } else {
                                for (DeviceBean deviceBean : deviceList) {
                                            // Name is matched case-insensitively only when
                                            // present; type also ignores case, but guid must match
                                            // case exactly. Example: "PUMP" matches a name "water
                                            // pump", but "ab12" does not match guid "AB12".
                                            if (deviceBean.getName() != null && deviceBean.getName().length() > 0) {
                                                if (deviceBean.getName().toLowerCase().contains(searcheditcontent.toLowerCase()) ||
                                                        deviceBean.getType().toLowerCase().contains(searcheditcontent.toLowerCase()) ||
                                                        deviceBean.getGuid().contains(searcheditcontent)) {
                                                    arrays.add(deviceBean);
                                                }
                                            } else {
                                                if (deviceBean.getType().toLowerCase().contains(searcheditcontent.toLowerCase()) ||
                                                        deviceBean.getGuid().contains(searcheditcontent)) {
                                                    arrays.add(deviceBean);
                                                }
                                            }
                                }
                            }
                            showNull(arrays.size() == 0);
                            mListAdapter.notifyDataSetChanged();
                        }
                    }
                });

                btn_query.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is saved in querytext, which onQuery also reads back from
                        // etQuery before filtering the fresh response.
                        WarnDeviceListFragment.this.querytext = etQuery.getText().toString();//获取查询文字
                        mListView.firstLoad();
                    }
                });
                ll_query.setVisibility(View.VISIBLE);// 查询

                iv_menu = view.findViewById(R.id.iv_menu);
                iv_menu.setVisibility(View.VISIBLE);
                iv_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The drawer is looked up from the window's root view, so it can belong to
                        // the host activity; if none is found, the tap does nothing.
                        DrawerLayout drawer = WarnDeviceListFragment.this.view.getRootView().findViewById(R.id.drawer_layout);
                        if (drawer != null) {
                            drawer.openDrawer(Gravity.START);
                        }
                    }
                });
                v_old_version = view.findViewById(R.id.v_old_version);
                v_old_version.setVisibility(View.VISIBLE);
                tv_old_version = view.findViewById(R.id.tv_old_version);
                tv_old_version.setTextColor(getResources().getColor(R.color.white));
                tv_new_version = view.findViewById(R.id.tv_new_version);
                tv_new_version.setTextColor(getResources().getColor(R.color.lightgray));
                tv_new_version.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_36));
                tv_new_version.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Index 0 is set on the application before HomeActivity starts, and this
                        // activity is finished so the user does not return to it with Back.
                        ApplicationEx.getInstance().setCurrentIndex(0);
                        IntentUtil.startActivityAndFinish(getActivity(), HomeActivity.class);

                    }
                });
                v_new_version = view.findViewById(R.id.v_new_version);
                v_new_version.setVisibility(View.INVISIBLE);

                iv_customer_service = view.findViewById(R.id.iv_customer_service);
                iv_customer_service.setImageResource(R.mipmap.ic_customer_service);
                iv_customer_service.setVisibility(View.VISIBLE);
                iv_customer_service.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is opened with a VIEW intent only when
                        // RechargeServiceActivity.isWXAppInstalledAndSupported confirms the
                        // required client; otherwise a long toast asks the user to install it.
                        if (RechargeServiceActivity.isWXAppInstalledAndSupported(mContext)) {
                            Intent service = new Intent();
                            service.setAction(Intent.ACTION_VIEW);
                            service.setData(Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
                            startActivity(service);
                        } else {
                            Toast.makeText(mContext, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // Without the title layout, the bare base-class list view is used only when hosted
                // by ProjectDetailActivityOld.
                if (mContext instanceof ProjectDetailActivityOld) {
                    view = super.onCreateView(inflater, container, savedInstanceState);
                }
            }
        } else {
            // A cached view may still be attached to its previous parent; Android refuses to add a
            // view that already has one, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }


        // These list settings are applied on every call, for both a newly built and a reused view.
        nullTip.setText(this.getString(R.string.no_device));
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        // A ColorDrawable with no color is transparent, so rows are drawn without a visible
        // divider.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to MobclickAgent in onResume and onPause under the same
        // name, so the pair is timed as one page visit.
        MobclickAgent.onPageStart("老版本告警设备列表"); //统计页面开始
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("老版本告警设备列表"); //统计页面结束
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, avoiding a null token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one, with position 0 treated as a header row and ignored;
        // tapping position 3 opens arrays[2].
        if (position > 0) {
            Intent intent = new Intent(mContext, WarnActivity.class);
            // The latest authorityMap is set on the device before it is put into the intent, so
            // WarnActivity receives it with the device.
            arrays.get(position - 1).setAuthorityMap(authorityMap);
            intent.putExtra("data", arrays.get(position - 1));
            // Request code 2 identifies this launch when the result returns.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onQuery(boolean showLoading) {
        if (etQuery != null) {
            this.querytext = etQuery.getText().toString();//获取查询文字
        }
        hintKbTwo();
        hintKbTwo();
        // paramsMap is shared with the base class, so it is cleared before the three parameters
        // for this request are added.
        paramsMap.clear();
        paramsMap.put("projectId", projectId);
        paramsMap.put("userId", ApplicationEx.getUserId(mContext));
        // typeList is sent as the fixed value "0".
        paramsMap.put("typeList", "0");
        APIActionOld.getDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // On failure or error, the refresh and load-more indicators are stopped so the
                // list does not stay in a loading state; the displayed data is kept.
                getListView().stopRefresh();
                getListView().stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                getListView().stopRefresh();
                getListView().stopLoadMore();

                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // The body is parsed twice: first as the generic wrapper to check success, then as
                // the device list model for rows and permissions.
                if (baseResponseModel.isSuccess()) {
                    DeviceListModelOld deviceListModel = JsonUtils.fromJson(result, DeviceListModelOld.class);
                    if (deviceListModel != null) {
                        // The stored permissions are replaced only when the response includes a
                        // map, so a response without one keeps the previous map.
                        if (deviceListModel.getAuthorityMap() != null) {
                            authorityMap.clear();
                            authorityMap.putAll(deviceListModel.getAuthorityMap());
                        }
                        // Only when showLoading is true are the displayed rows emptied before
                        // refilling.
                        if (showLoading) {
                            arrays.clear();
                            mListAdapter.notifyDataSetChanged();
                        }
                        deviceList.clear();
                        List<DeviceBean> rows = deviceListModel.getRows();
                        if (rows != null && rows.size() > 0) {
                            for(DeviceBean bean : rows){
                                // Only devices with an alarm count above zero are kept; a project
                                // whose devices all have 0 alarms ends with an empty deviceList
                                // and the empty tip.
                                if(bean.getAlarm() > 0){
                                    deviceList.add(bean);
                                }
                            }
                        }

                        if (deviceList != null && deviceList.size() > 0) {
                            //如果有搜索内容
                            if (querytext != null && querytext.length() > 0) {
                                for (DeviceBean deviceBean : deviceList) {

                                    if (deviceBean.getName() != null && deviceBean.getName().length() > 0) {
                                        if (deviceBean.getName().toLowerCase().contains(querytext.toLowerCase()) ||
                                                deviceBean.getType().toLowerCase().contains(querytext.toLowerCase()) ||
                                                deviceBean.getGuid().contains(querytext)) {
                                            arrays.add(deviceBean);
                                        }
                                    } else {
                                        if (deviceBean.getType().toLowerCase().contains(querytext.toLowerCase()) ||
                                                deviceBean.getGuid().contains(querytext)) {
                                            arrays.add(deviceBean);
                                        }
                                    }
                                }
                            }else {
                                arrays.addAll(deviceList);
                            }
                        }
                        // The empty tip is shown when nothing passed the alarm and query filters,
                        // including when rows was null or empty.
                        showNull(arrays.size() == 0);
                        mListAdapter.notifyDataSetChanged();
                        // The whole list arrives in one response, so paging with load-more is
                        // turned off.
                        getListView().setPullLoadEnable(false);
                    }
                } else {
                    // On failure, result is read as an error code only when it is a String;
                    // "login" triggers relogin, and any other value, including an empty one, shows
                    // a server-error toast.
                    if (baseResponseModel.getResult() instanceof String) {
                        String errorCode = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(errorCode)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(errorCode)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                getListView().stopRefresh();
                getListView().stopLoadMore();
            }
        });
    }
}
