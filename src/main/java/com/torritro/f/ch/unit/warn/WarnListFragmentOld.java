/*
 * Shows a paged list of alarms for one device, gated by the logged-in user's level, and lets the
 * user classify an unhandled alarm or dial a support number. The device comes from the fragment
 * arguments, and the user level and support number come from shared preferences. If the level is
 * high enough, showView wires up the list, the call button and the item dialogs, and starts
 * loading the alarm classifications. Pull-to-refresh and load-more both go through onQuery, which
 * appends server rows to arrays (the list the adapter reads) and advances page. Picking a
 * classification for an unhandled alarm calls dealAlarm, which posts it and marks the row handled.
 */
package com.torritro.f.ch.unit.warn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.WarnListAdapter;
import com.torritro.f.ch.bean.AlarmBean;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.AlarmClassifyModel;
import com.torritro.f.ch.network.volley.AlarmListModelOld;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class WarnListFragmentOld extends BaseFragment {
    /**
     * Root view is kept across onCreateView calls, so the layout is inflated and wired only once
     * per fragment instance.
     */
    private View view;
    private AppCompatTextView nullTip;
    private FloatingActionButton mFloatingAb;

    private XListView mListView;
    private WarnListAdapter mListAdapter;

    /**
     * The same list object is handed to WarnListAdapter in showView, so it must be changed in
     * place (clear, addAll, set) and never reassigned, followed by notifyDataSetChanged.
     */
    private List<AlarmBean> arrays = new ArrayList<AlarmBean>();
    /**
     * Holds the next page to request: it starts at 1, is reset to 1 by pull-to-refresh, and grows
     * by one only after a full page comes back.
     */
    private int page = 1;
    /**
     * Rows requested per page; a response with exactly this many rows is taken to mean more pages
     * may follow.
     */
    private int cnt = 20;
    private DeviceBean device;
    //所查询的设备（等级是根据查询的设备而来的）
    private SharedPreferences sp;
    private String supportPhone;  //拨打服务电话
    private int authLevel;  //当前登录用户的等级

    /**
     * Kept index-aligned with alarmTypes by getAlarmTypeList, so the index chosen in the type
     * dialog picks the matching entry here.
     */
    private List<AlarmClassifyModel.ApiAlarmClassifyVo> apiAlarmClassifyVos = new ArrayList<AlarmClassifyModel.ApiAlarmClassifyVo>();
    /**
     * Labels shown in the classification dialog; stays empty until getAlarmTypeList succeeds, so
     * an early dialog has no items.
     */
    private List<String> alarmTypes = new ArrayList<>();

    /**
     * Packs the refresh flag and the device into the argument bundle; onCreate reads the device
     * back from it, so the device must be given here.
     */
    public static WarnListFragmentOld getInstance(boolean param1, DeviceBean device) {
        WarnListFragmentOld fragment = new WarnListFragmentOld();
        Bundle arg = new Bundle();
        arg.putBoolean("needRefresh", param1);
        arg.putSerializable("device", device);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The device is required by onCreateView, onQuery and dealAlarm, which all dereference it.
        device = (DeviceBean) getArguments().getSerializable("device");
        sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        // An empty string here means no support number; the call button then shows a toast instead
        // of dialing.
        supportPhone = sp.getString("support_phone", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.alarm_list_fragment_old,
                    null);
            final TextView tvTip = (TextView) view.findViewById(R.id.tv_vip_tip);
            authLevel = sp.getInt("authLevel", 0);
            // The level the device demands for alarms is looked up under "DEVICE_ALARM". For
            // example, with authLevel 1 and levelNeed 2, the tip shows level 2 and showView is
            // never called, so the list stays unwired.
            int levelNeed = device.getAuthorityMap().get("DEVICE_ALARM");
            if (authLevel < levelNeed) {
                tvTip.setVisibility(View.VISIBLE);
                // Level 3 gets its own fixed message; any other insufficient level is formatted
                // into the generic text.
                if (levelNeed == 3) {
                    tvTip.setText(R.string.auth_tip_svip);
                } else {
                    tvTip.setText(String.format(getString(R.string.auth_tip), levelNeed));
                }
            } else {
                tvTip.setVisibility(View.GONE);
                showView();
            }
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end use the same label so the analytics service can pair them into one
        // page visit.
        MobclickAgent.onPageStart("告警信息列表");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警信息列表");
    }

    /**
     * 显示主界面
     */
    private void showView() {
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        nullTip.setText(getString(R.string.pj_alram_hint));
        nullTip.setEnabled(true);
        // Tapping the empty hint reloads with refresh=true, so arrays is cleared before rows are
        // added; page is left at its current value.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onQuery(true);
            }
        });

        mListView = (XListView) view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable has color 0, so rows are separated by a transparent 30-pixel gap
        // rather than a visible line.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);

        mFloatingAb = (FloatingActionButton) view.findViewById(R.id.fab_call);
        mFloatingAb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(supportPhone)) {
                    Toast.makeText(mContext, R.string.toast_no_set_phone_number, Toast.LENGTH_SHORT).show();
                } else {
                    callPhone(supportPhone);
                }
            }
        });

        mListAdapter = new WarnListAdapter(mContext, arrays, device);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // List positions are one ahead of arrays, so position 1 maps to arrays index 0.
                // Only alarms with state 0 (unhandled) open the dialogs; other taps do nothing.
                final int state = arrays.get(position - 1).getState();
                if (state == 0) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.dialog_title_alarm_deal)
                            .content(R.string.dialog_content_alarm_deal)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The second dialog lists alarmTypes with the first entry
                                    // preselected, and the chosen index is looked up in
                                    // apiAlarmClassifyVos.
                                    new MaterialDialog.Builder(mContext)
                                            .title(R.string.dialog_title_alarm_type)
                                            .items(alarmTypes)
                                            .itemsColorRes(R.color.colorPrimary)
                                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                @Override
                                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                    // Guards against an index outside the classification
                                                    // list, for example when it is still empty.
                                                    // Returning true keeps the selection without sending
                                                    // anything.
                                                    if (which < 0 || which >= apiAlarmClassifyVos.size()) {
                                                        return true;
                                                    }
                                                    // The trailing "other" entry has an empty title, so
                                                    // choosing it sends an empty alarmClassify.
                                                    String alarmName = apiAlarmClassifyVos.get(which).getTitle();
                                                    dealAlarm(position - 1, alarmName);
                                                    return true;
                                                }
                                            })
                                            .positiveText(R.string.label_input_add_device_sure) // set the positive text
                                            .negativeText(R.string.cancel) // set the negative text
                                            .show();
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        // Classifications are fetched once the list is wired, so the type dialog has labels by the
        // time an alarm is tapped, if the request has finished.
        getAlarmTypeList();
    }

    /**
     * 是否显示空提示
     *
     * @param isShow
     */
    public void showNull(boolean isShow) {
        // nullTip is only assigned in showView, so this must not run before showView.
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Restarts paging from the first page and disables load-more until the response shows
            // whether a full page came back.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    public void onQuery(final boolean refresh) {
        // paramsMap is shared by every request in this class and is cleared before each one fills
        // it, so stale keys from another request are not sent.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("page", page + "");
        paramsMap.put("rows", cnt + "");
        APIActionOld.getAlarmList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both indicators are stopped whichever gesture started the request, so the
                // refresh and load-more paths share this callback.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is parsed once as the generic response to check the success flag, then
                // again as the typed list model.
                BaseResponseModelOld<String> baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel.isSuccess()) {
                    AlarmListModelOld model = JsonUtils.fromJson(result, AlarmListModelOld.class);
                    if (model != null) {
                        if (refresh) {
                            // A refresh drops all loaded rows before the new first page is
                            // appended.
                            arrays.clear();
                            mListAdapter.notifyDataSetChanged();
                        }

                        List<AlarmBean> tempArrays = model.getRows();
                        if (tempArrays != null && tempArrays.size() > 0) {
                            arrays.addAll(tempArrays);
                            showNull(arrays.size() == 0);
                            mListAdapter.notifyDataSetChanged();
                            // Example: the first call returns 20 rows, so page becomes 2 and
                            // load-more is enabled. A later call returns 7 rows, which are
                            // appended, page stays 2, and load-more is turned off.
                            if (tempArrays.size() == cnt) {
                                ++page;
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        } else {
                            // An empty page hides load-more, and the empty hint appears only if
                            // nothing at all is loaded.
                            showNull(arrays.size() == 0);
                            mListView.setPullLoadEnable(false);
                        }
                    }
                } else {
                    // A string result of "login" triggers relogin(); an empty or other string
                    // shows a server error toast; a non-string result shows nothing.
                    if (baseResponseModel.getResult() instanceof String) {
                        String errCode = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(errCode)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(errCode)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // On transport or HTTP errors the list and page are left unchanged, and only the
                // indicators stop.
                mListView.stopRefresh();
                mListView.stopLoadMore();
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
     * position is already an arrays index (the caller subtracts the list offset), and the alarm's
     * creation time is sent as a 14-digit yyyyMMddHHmmss timestamp together with its id.
     */
    public void dealAlarm(final int position, final String alarmClassify) {
        AlarmBean alarmBean = arrays.get(position);
        long alarmId = alarmBean.getId();
        String dateStr = DateUtils.formatDate1(alarmBean.getCreateTime().time, "yyyyMMddHHmmss");
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("dataTime", dateStr);
        paramsMap.put("alarmId", String.valueOf(alarmId));
        paramsMap.put("alarmClassify", alarmClassify);
        APIActionOld.dealAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld<String> baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel.isSuccess()) {
                    Toast.makeText(mContext, R.string.toast_alarm_deal_success, Toast.LENGTH_SHORT).show();
                    // On success the row is updated locally to the chosen classification and state
                    // 1 (handled), so it no longer opens the dialog, with no reload from the
                    // server.
                    AlarmBean bean = arrays.get(position);
                    bean.setAlarmClassify(alarmClassify);
                    bean.setState(1);  //0-未处理，1-已处理
                    arrays.set(position, bean);  //已处理
                    mListAdapter.notifyDataSetChanged();
                } else {
                    if (baseResponseModel.getResult() instanceof String) {
                        String errCode = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(errCode)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(errCode)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors and failures are only logged; the row keeps state 0 and can be tried
                // again.
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(phoneIntent);
    }

    public void getAlarmTypeList() {
        paramsMap.clear();
        APIActionOld.getAlarmTypeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld<String> baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel.isSuccess()) {
                    AlarmClassifyModel model = JsonUtils.fromJson(result, AlarmClassifyModel.class);
                    // Replaces the classification list with the server's, then rebuilds alarmTypes
                    // from the same entries in the same order so the indexes line up.
                    apiAlarmClassifyVos = model.getResult();
                    alarmTypes.clear();
                    for (int i = 0; i < apiAlarmClassifyVos.size(); i++) {
                        alarmTypes.add(apiAlarmClassifyVos.get(i).getTitle());
                    }
                    // An extra "other" entry is appended to both lists, keeping them the same
                    // length. Example: 3 server classifications give 4 entries, and index 3 sends
                    // an empty classification.
                    AlarmClassifyModel.ApiAlarmClassifyVo otherVo = new AlarmClassifyModel.ApiAlarmClassifyVo();
                    otherVo.setTitle("");
                    apiAlarmClassifyVos.add(otherVo);
                    alarmTypes.add("其他");
                } else {
                    if (baseResponseModel.getResult() instanceof String) {
                        String errCode = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(errCode)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(errCode)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On error or failure the lists are left as they were, which is empty on the first
                // call.
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }
        });

    }
}
