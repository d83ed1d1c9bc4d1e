/*
 * Shows a paged, pull-to-refresh list of devices for one scene type, optionally limited to one
 * project, and puts every tap and most long-press actions behind a server permission check.
 * onQuery fetches pages of ten into the shared deviceList that the adapter renders. A refresh
 * resets to page one and replaces the rows on success, while load-more appends and advances the
 * page only when the server says more pages remain. Taps and the popup's share and delete actions
 * go through selectDevicePermission before opening the detail screen, the share screen or the
 * delete dialog. Delete, subscribe and remove-from-project each call the server and then reload
 * from page one.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.iot.device.adapter.DeviceListAdapter;
import com.torritro.f.ch.main.ScenesTypeFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PermissionDiagnostics;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdChainListFragment extends BaseFragment {
    private View view;
    private XListView mListView;
    private DeviceListAdapter mListAdapter;
    private TextView nullTip;
    /**
     * Page number sent as "start" on the next query; set back to 1 on refresh and advanced only
     * after a page that is not the last.
     */
    private int page;
    /**
     * Set after a successful subscribe so the reload that follows scrolls to the first device row;
     * cleared once that scroll has run.
     */
    private boolean actionFlag = false;
    /**
     * Shared with the adapter, which receives this same list in its constructor, so rows are
     * changed in place and followed by notifyDataSetChanged rather than by replacing the list.
     */
    private List<DeviceListResponse.DataBeanX.ListBean> deviceList = new ArrayList<>();
    private int typeScenes;
    /**
     * One popup is reused for every long press; its content view is rebuilt and swapped in each
     * time.
     */
    private QMUIPopup popup;
    /**
     * Zero means no project. A positive value adds a projectId filter to queries, shows the
     * remove-from-project action and stops the empty-scene removal in onQuery.
     */
    private int projectId = 0;

    /**
     * Leaves out the projectId key, so onCreate keeps projectId at 0 and the list is not scoped to
     * a project.
     */
    public static ColdChainListFragment getInstance(int typeScenes) {
        ColdChainListFragment instance = new ColdChainListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Stores both values; a projectId of 0 or less here still behaves like no project, since every
     * check tests projectId > 0 or < 1.
     */
    public static ColdChainListFragment getInstance(int typeScenes, int projectId) {
        ColdChainListFragment instance = new ColdChainListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        args.putInt("projectId", projectId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be built through one of the
        // getInstance factories.
        typeScenes = getArguments().getInt("typeScenes");
        if (getArguments().containsKey("projectId")) {
            projectId = getArguments().getInt("projectId");
        }
        // Popup width is 150dp, the same width given to its content view in the long-press
        // handler.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the inflation and listener setup run once per fragment
        // instance and later calls return the same view with its rows intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cold_chain_list, null);
            mListView = (XListView) view.findViewById(R.id.mListView);
            nullTip = (TextView) view.findViewById(R.id.nullTip);
            nullTip.setText(getString(R.string.no_device));

            mListAdapter = new DeviceListAdapter(mContext, deviceList, typeScenes);
            mListView.setFetchMore(1);
            mListView.setHeaderDividersEnabled(false);
            mListView.setPullRefreshEnable(true);
            mListView.setVerticalScrollBarEnabled(false);
            mListView.setXListViewListener(new IXListViewListener() {
                @Override
                public void onLoadMore() {
                    onQuery(false);
                }

                @Override
                public void onRefresh() {
                    // Resets to page one, hides the empty tip and turns off load-more until the
                    // response says whether more pages exist.
                    page = 1;
                    showNull(false);
                    mListView.setPullLoadEnable(false);
                    onQuery(true);
                }
            });

            mListView.setDivider(new ColorDrawable());
            mListView.setDividerHeight(-1);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // List position 0 is not a device row, so position p maps to deviceList index
                    // p - 1; for example a tap at position 3 opens the device at index 2. The size
                    // check skips rows past the data.
                    if (position > 0 && deviceList.size() > position - 1) {
                        // A null code asks selectDevicePermission to open the detail screen
                        // instead of checking a specific action.
                        selectDevicePermission(position - 1, null);
                    }
                }
            });

            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same position-to-index mapping as the tap handler; returning false leaves
                    // non-device rows unconsumed.
                    if (position < 1 || deviceList.size() <= position - 1) {
                        return false;
                    }
                    final DeviceListResponse.DataBeanX.ListBean device = deviceList.get(position - 1);
                    // Highlights the pressed row; the dismiss listener below restores the white
                    // background.
                    view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_light_gray);
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View rootView = inflater.inflate(R.layout.layout_popup_device_action, null);
                    TextView tv_share = (TextView) rootView.findViewById(R.id.tv_share);
                    tv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            selectDevicePermission(position - 1, "DEVICE_DETAIL_SHARE");
                        }
                    });
                    // Deprecated devices get no share action.
                    if (device.isDeprecated()) {
                        tv_share.setVisibility(View.GONE);
                    }

                    TextView tv_top = (TextView) rootView.findViewById(R.id.tv_top);
                    // Only the label depends on the focus flag; the click below calls
                    // subscribeDevice in both cases.
                    if (device.isFocusFlag()) {
                        tv_top.setText(R.string.unsubscribe);
                    } else {
                        tv_top.setText(R.string.subscribe);
                    }
                    tv_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            subscribeDevice(device.getId());
                        }
                    });
                    TextView tv_delete = (TextView) rootView.findViewById(R.id.tv_delete);
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            selectDevicePermission(position - 1, "DEVICE_DETAIL_DELETE");
                        }
                    });
                    // 判断是否是从项目中跳转，如果是，则显示删除关联的action
                    TextView tvDeleteFromProject = (TextView) rootView.findViewById(R.id.tv_delete_from_project);
                    // The remove-from-project action is shown only inside a project, and greyed
                    // out and disabled for a device whose id is below 1, so its click listener
                    // never fires for that row.
                    if (projectId > 0) {
                        tvDeleteFromProject.setVisibility(View.VISIBLE);
                        if (deviceList.get(position - 1).getId() < 1) {
                            tvDeleteFromProject.setEnabled(false);
                            tvDeleteFromProject.setTextColor(getResources().getColor(R.color.lightgray));
                        }
                    }
                    tvDeleteFromProject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            showDeleteFromProjectDialog(position - 1);
                        }
                    });


                    // Content width matches the 150dp popup width set in onCreate.
                    rootView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT));
                    popup.view(rootView);
                    popup.preferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                    // Shifts the popup up by 50dp when it opens below the row.
                    popup.offsetYIfBottom(DensityUtil.dp2px(getActivity(), -50));
                    popup.show(view);
                    // Restores the row background however the popup closes, whether from an action
                    // click or from touching outside it.
                    popup.onDismiss(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_white);
                        }
                    });
                    // Returning true consumes the long press so the item click does not also fire.
                    return true;
                }
            });

            mListView.setAdapter(mListAdapter);
        }
        return view;
    }

    /**
     * Confirmation dialog for deleting the device at deviceList index position, titled with its
     * name; OK dismisses and calls deleteDevice. It is reached only after selectDevicePermission
     * finds the delete permission enabled.
     */
    public void showDeleteDialog(final int position) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setText(String.format(getString(R.string.delete_device_title), deviceList.get(position).getDeviceName()));
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) inflate.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(inflate, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        // 获取屏幕宽高
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Dialog width is 80% of the display width, truncated; on a 1080px-wide display that is
        // 864px.
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteDevice(position);
            }
        });
    }

    /**
     * Same dialog setup as showDeleteDialog, but with no device name in the title, and OK calls
     * deleteDeviceFromProject for the given deviceList index.
     */
    public void showDeleteFromProjectDialog(final int position) {
        final View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device_from_project, null);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) inflate.findViewById(R.id.btn_ok);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(inflate, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        // 获取屏幕宽高
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteDeviceFromProject(position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d(TAG, "onPause -> 冷链监测列表");
        MobclickAgent.onPageEnd("冷链监测列表");
    }

    /**
     * 查询场景的设备
     *
     * @param isFirst
     */
    public void onQuery(final boolean isFirst) {
        // Only a first-page query resets page; load-more sends page as left by the last successful
        // response.
        if (isFirst) {
            page = 1;
        }
        // paramsObjectMap is shared with deleteDeviceFromProject, so it is cleared to keep keys
        // such as deviceIds out of the list query.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageSize", 10);
        // "start" carries the page number, not a row offset: the third page sends start=3 with
        // pageSize 10.
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("typeScenes", typeScenes);
        if (projectId > 0) {
            paramsObjectMap.put("projectId", projectId);
        }
        APIAction.getDeviceListNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response httpResponse, String o) {
                AppLogger.i(TAG, "onSuccess,result->" + o);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The generic envelope is parsed first to check the code, then the same text is
                // parsed again as DeviceListResponse.
                BaseResponse baseResponse = JsonUtils.fromJson(o, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceListResponse deviceListResponse = JsonUtils.fromJson(o, DeviceListResponse.class);
                    if (deviceListResponse.getData().getList() != null) {
                        // Rows are cleared only when a first-page response arrives, so old rows
                        // stay visible while a refresh is pending and after it fails.
                        if (isFirst) {
                            deviceList.clear();
                        }
                        deviceList.addAll(deviceListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        showNull(deviceList.size() == 0);
                        // On the last page load-more is disabled; otherwise it is enabled and page
                        // advances, so after a non-last page 1 the next load-more sends start=2.
                        if (deviceListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }

                        // Posted so the selection applies after the list has laid out the new
                        // rows; index 1 is the first device row. If the list is empty, actionFlag
                        // stays set and a later query retries the scroll.
                        if (actionFlag) {
                            mListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceList.size() > 0) {
                                        mListView.setSelection(1);
                                        actionFlag = false;
                                    }
                                }
                            });
                        }
                    } else if (isFirst) {
                        deviceList.clear();
                        mListAdapter.notifyDataSetChanged();
                        showNull(true);
                    }

                    // 项目内场景不属于任何一个类别，不生成模块
                    if (projectId < 1 && deviceList.size() < 1) {
                        try {
                            // 删除该场景
                            FragmentManager fm = getActivity().getSupportFragmentManager();// 声明Fragment管理者
                            List<Fragment> fragments = fm.getFragments();// 获取存在的fragment集合
                            ((ScenesTypeFragment) fragments.get(0)).removeScenes(typeScenes);
                        } catch (Exception e) {
                            AppLogger.e(TAG, e.toString());
                        }
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Only a 401 triggers relogin; other HTTP errors just stop the indicators.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, "onResume -> 冷链监测列表");
        MobclickAgent.onPageStart("冷链监测列表");

        // Either preference flag causes one reload through firstLoad; both are cleared first so
        // the next resume does not reload again. addDevice also sets the addScenes flag.
        boolean result = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
        if (addDevice) {
            PreferenceUtils.setPrefBoolean(getActivity(), "addScenes", true);
        }
        if (addDevice || result) {
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            mListView.firstLoad();
        }
    }

    /**
     * Toggles the empty-list tip; VISIBLE and GONE are the only two states used.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * position is a deviceList index. An empty or null code fetches permissions and opens the
     * detail screen; any other code must appear in the result with setStatus 1 before its action
     * runs. Each outcome is written to the PermissionDiagnostics trace started here.
     */
    private void selectDevicePermission(final int position, final String code) {
        // The trace id links this start record to the result, toast and error records written by
        // the callbacks below.
        String traceId = PermissionDiagnostics.begin("ColdChainListFragment.selectDevicePermission",
                "deviceId=" + deviceList.get(position).getId()
                        + " action=" + (TextUtils.isEmpty(code) ? "open_detail" : code));
        //初始化参数
        paramsMap.clear();
        // paramsMap is shared with subscribeDevice, hence the clear just above before the device
        // id is set.
        paramsMap.put("deviceId", String.valueOf(deviceList.get(position).getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Loading indicator shown here is removed in onFailure, onSuccess and onError, so
                // each ending of the request hides it.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                PermissionDiagnostics.failure(traceId, e);
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // count is 0 when data is null and is logged before any branching.
                    int count = devicePermissionResponse.getData() == null ? 0 : devicePermissionResponse.getData().size();
                    PermissionDiagnostics.write(traceId, "permission_result dataNull=" + (devicePermissionResponse.getData() == null) + " count=" + count);
                    if (devicePermissionResponse.getData() != null) {
                        // With no code, any non-null permission list, even an empty one, opens the
                        // detail screen with that list passed along.
                        if (TextUtils.isEmpty(code)) {
                            DeviceListResponse.DataBeanX.ListBean listBean = deviceList.get(position);
                            Map<String, Object> map = new HashMap<>();
                            map.put("deviceId", listBean.getId());
                            map.put("typeId", listBean.getTypeId());
                            map.put("deviceName", listBean.getDeviceName());
                            map.put("deviceGuid", listBean.getDeviceGuid());
                            map.put("deviceTypeName", listBean.getDeviceTypeName());
                            map.put("gmtRealTimeData", listBean.getGmtRealTimeData());
                            map.put("permission", devicePermissionResponse.getData());
                            map.put("nodeType", listBean.getNodeType());
                            map.put("select", 0);
                            // typeScenes 99 opens PlcDetailActivity with the PLC manufacturer
                            // added; every other scene type opens DeviceDetailActivity with the
                            // same map.
                            if (typeScenes == 99) {
                                map.put("plcManufacture", listBean.getPlcManufacture());
                                IntentUtil.startActivity(mContext, PlcDetailActivity.class, map, true, 2);
                            } else {
                                IntentUtil.startActivity(mContext, DeviceDetailActivity.class, map, true, 2);
                            }
                        } else {
                            // Allowed only if some item has the same code and setStatus 1; for
                            // example DEVICE_DETAIL_DELETE with setStatus 0 leads to the denied
                            // toast.
                            boolean allowed = false;
                            for (DevicePermissionResponse.DataBean item : devicePermissionResponse.getData()) {
                                if (code.equals(item.getPermissionCode()) && item.getSetStatus() == 1) {
                                    allowed = true;
                                    break;
                                }
                            }
                            if (allowed) {
                                PermissionDiagnostics.write(traceId, "action_allowed");
                                // An allowed delete shows the confirmation dialog; an allowed
                                // share opens ShareDeviceActivity with actionFlag and scenesType
                                // both 1. An allowed code that is neither does nothing further.
                                if ("DEVICE_DETAIL_DELETE".equals(code)) {
                                    showDeleteDialog(position);
                                } else if ("DEVICE_DETAIL_SHARE".equals(code)) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("deviceId", deviceList.get(position).getId());
                                    map.put("actionFlag", 1);
                                    map.put("scenesType", 1);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                }
                            } else {
                                PermissionDiagnostics.write(traceId, "permission_toast reason=no_enabled_permission action=" + code);
                                Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        PermissionDiagnostics.write(traceId, "permission_toast reason=null_permission_data");
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PermissionDiagnostics.write(traceId, "business_rejected code=" + baseResponse.getCode());
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Logs the HTTP status before hiding the loader, and a 401 also triggers relogin.
                PermissionDiagnostics.write(traceId, "http_error status=" + response.code());
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the id list as its toString() form, so device id 42 goes out as "[42]". The server
     * message is toasted whatever the code; on code 0 the deleteDevice preference is set, a
     * project_modify event is posted and the list reloads from page one.
     */
    private void deleteDevice(final int position) {
        List list = new ArrayList<>();
        list.add(deviceList.get(position).getId());
        APIAction.deleteDevice(mContext, mOkHttpHelper, list.toString(), new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the same request whether the row was subscribed or not. On code 0 it sets actionFlag
     * so the following reload scrolls back to the first device.
     */
    private void subscribeDevice(long deviceId) {
        //初始化参数
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.subscribeDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    actionFlag = true;
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Unlike deleteDevice, the id list goes into paramsObjectMap as a list object along with
     * projectId. On code 0 the list reloads from page one and a project_modify event is posted.
     */
    private void deleteDeviceFromProject(int position) {
        List list = new ArrayList<>();
        list.add(deviceList.get(position).getId());
        paramsObjectMap.clear();
        paramsObjectMap.put("projectId", projectId);
        paramsObjectMap.put("deviceIds", list);
        APIAction.deleteDeviceOfProject(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

}
