/*
 * Shows a paged, pull-to-refresh list of fridge devices for one scene type, optionally limited to
 * one project, and routes row taps and long-press actions to detail, share, subscribe, delete and
 * remove-from-project flows. onQuery fetches pages of ten into deviceList, which the adapter
 * renders; onResume triggers a reload when preference flags set by other screens say a device,
 * fridge or payment was added. List rows sit one position past their deviceList index because row
 * 0 is the list header, so each handler subtracts one. Detail and share screens open only after a
 * server permission check, and the delete, subscribe and remove results either reload or trim
 * deviceList in place. Requests that send the shared paramsMap clear it first, so parameters from
 * an earlier call never leak into the next.
 */
package com.torritro.f.ch.fridge;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.main.ScenesTypeFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Fragment for one scene type, created through one of the two getInstance factories so that
 * onCreate finds its arguments.
 */
public class FridgeListFragment extends BaseFragment {

    /**
     * Set after a subscribe succeeds so the following successful onQuery scrolls back to the first
     * data row once; it is cleared only when that scroll actually runs on a non-empty list.
     */
    private boolean actionFlag = false;
    private XListView mListView;
    private FridgeListAdapter mListAdapter;
    private TextView nullTip;
    private View view;
    /**
     * Next page number, sent as "start"; reset to 1 by refresh and by onQuery(true), and advanced
     * only after a page that the server says is not the last.
     */
    private int page;
    /**
     * The same list instance is handed to the adapter and is never reassigned, so in-place add,
     * clear and remove followed by notifyDataSetChanged is how the rows update.
     */
    private List<FridgeListResponse.DataBean.ListBean> deviceList = new ArrayList<>();
    private int typeScenes;
    /**
     * One popup is reused for every long press; its content view is replaced each time a row is
     * pressed.
     */
    private QMUIPopup popup;
    /**
     * Zero means the list is not tied to a project; a positive value adds projectId to the query,
     * shows the remove-from-project action, and stops an empty list from removing the scene tab.
     */
    private int projectId = 0;
    private ImageView iv_tools;

    /**
     * Stores only typeScenes, so the fragment keeps projectId at 0 and behaves as the plain scene
     * list.
     */
    public static FridgeListFragment getInstance(int typeScenes) {
        FridgeListFragment fragment = new FridgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", typeScenes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist, as they do when built by getInstance; projectId is read only
        // when that key was stored, otherwise the field keeps 0.
        typeScenes = getArguments().getInt("typeScenes");
        if (getArguments().containsKey("projectId")) {
            projectId = getArguments().getInt("projectId");
        }
        // Popup width of 150dp matches the layout params given to each popup content view in the
        // long-press handler.
        popup = new QMUIPopup(mContext,
                DensityUtil.dp2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and wired only once per fragment instance; later onCreateView
        // calls return the cached hierarchy, so listeners and loaded rows survive view recreation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cold_chain_list, null);
            mListView = view.findViewById(R.id.mListView);
            nullTip = (TextView) view.findViewById(R.id.nullTip);
            nullTip.setText(getString(R.string.no_device));
            iv_tools = (ImageView) view.findViewById(R.id.iv_tools);
            iv_tools.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception thrown while opening the UniMP app is printed and swallowed so
                    // the tap cannot crash the fragment.
                    try {
                        UniMPOpenConfiguration openConfiguration = new UniMPOpenConfiguration();
                        DCUniMPSDK.getInstance().openUniMP(mContext, "YOUR_UNIMP_APP_ID", openConfiguration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The adapter receives deviceList by reference and typeScenes to choose how rows are
            // drawn.
            mListAdapter = new FridgeListAdapter(mContext, deviceList, typeScenes);
            mListView.setFetchMore(1);
            mListView.setHeaderDividersEnabled(false);
            mListView.setPullRefreshEnable(true);
            mListView.setVerticalScrollBarEnabled(false);
            // Load-more appends the next page; refresh restarts at page 1, hides the empty tip and
            // disables load-more until the response says whether more pages exist.
            mListView.setXListViewListener(new IXListViewListener() {
                @Override
                public void onLoadMore() {
                    onQuery(false);
                }

                @Override
                public void onRefresh() {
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
                    // position 0 is the list header
                    if (position > 0 && deviceList.size() > position - 1) {
                        // Maps the list position to a deviceList index, e.g. position 3 reads
                        // deviceList[2].
                        int i = position - 1;
                        FridgeListResponse.DataBean.ListBean deviceBean = deviceList.get(i);
                        // A row with its own positive device id fetches that device's permissions
                        // first; otherwise the mother device info stands in and the detail screen
                        // opens directly with an empty permission list.
                        if (deviceBean.getId() > 0) {
                            selectDevicePermission(i, null);
                        } else {
                            MotherDeviceBean motherDeviceBean = deviceBean.getMotherDeivceInfo();
                            if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                // Same keys as the permission-checked path in
                                // selectDevicePermission, plus motherDeviceId, so the detail
                                // screen can work from the mother device.
                                Map<String, Object> tempMap = new HashMap<>();
                                tempMap.put("fridgeId", deviceBean.getFridgeId());
                                tempMap.put("deviceId", deviceBean.getId());
                                tempMap.put("motherDeviceId", motherDeviceBean.getId());
                                tempMap.put("typeId", deviceBean.getTypeId());
                                tempMap.put("deviceName", deviceBean.getFridgeName());
                                tempMap.put("deviceGuid", deviceBean.getDeviceGuid());
                                tempMap.put("deviceTypeName", deviceBean.getDeviceTypeName());
                                tempMap.put("gmtRealTimeData", deviceBean.getGmtRealTimeData());
                                tempMap.put("permission", new ArrayList<>());
                                tempMap.put("select", 0);
                                tempMap.put("recharge", false);
                                tempMap.put("typeScenes", typeScenes);
                                jumpDetail(deviceBean, tempMap);
                            } else {
                                // Neither a device id nor a usable mother device id exists, so
                                // there is nothing to open.
                                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                    // header and footer rows carry no device
                    if (position < 1 || position > deviceList.size()) {
                        return false;
                    }
                    // This bean, captured at press time, drives the subscribe label and the
                    // subscribe action; the share handler re-reads the list when clicked.
                    final FridgeListResponse.DataBean.ListBean deviceBean = deviceList.get(position - 1);
                    // Highlights the pressed row while the popup is open; the dismiss listener set
                    // after show restores the white background.
                    view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_light_gray);
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View contentView = inflater.inflate(R.layout.layout_popup_device_action, null);
                    TextView tv_share = contentView.findViewById(R.id.tv_share);
                    tv_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            FridgeListResponse.DataBean.ListBean deviceBean = deviceList.get(position - 1);
                            // Own device id goes through the DEVICE_DETAIL_SHARE check in
                            // selectDevicePermission; otherwise the share check runs against the
                            // mother device id.
                            if (deviceBean.getId() > 0) {
                                selectDevicePermission(position - 1, "DEVICE_DETAIL_SHARE");
                            } else {
                                MotherDeviceBean motherDeviceBean = deviceBean.getMotherDeivceInfo();
                                if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                    selectDevicePermissionToShare(motherDeviceBean.getId());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                    TextView tv_top = contentView.findViewById(R.id.tv_top);
                    // The label reflects the current subscription, but both labels call the same
                    // subscribeFridge request and the reloaded list brings the new state.
                    if (deviceBean.isSubscribe()) {
                        tv_top.setText(R.string.unsubscribe);
                    } else {
                        tv_top.setText(R.string.subscribe);
                    }
                    tv_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            subscribeFridge(deviceBean.getFridgeId());
                        }
                    });
                    TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                    tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            // Delete goes straight to the confirmation dialog with the same
                            // deviceList index.
                            showDeleteDialog(position - 1);
                        }
                    });
                    TextView tv_delete_from_project = contentView.findViewById(R.id.tv_delete_from_project);
                    // Remove-from-project is shown only inside a project; rows without their own
                    // device id are greyed and disabled because deleteDeviceFromProject sends that
                    // id.
                    if (projectId > 0) {
                        tv_delete_from_project.setVisibility(View.VISIBLE);
                        if (deviceList.get(position - 1).getId() < 1) {
                            tv_delete_from_project.setEnabled(false);
                            tv_delete_from_project.setTextColor(getResources().getColor(R.color.lightgray));
                        }
                    }
                    tv_delete_from_project.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            showDeleteFromProjectDialog(position - 1);
                        }
                    });
                    // Fixes the content width to the popup's 150dp before the popup is configured
                    // and anchored to the pressed row.
                    contentView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150), ViewGroup.LayoutParams.WRAP_CONTENT));
                    popup.view(contentView);
                    popup.preferredDirection(1);
                    popup.offsetYIfBottom(DensityUtil.dp2px(getActivity(), -50));
                    popup.show(view);
                    popup.onDismiss(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_white);
                        }
                    });
                    // Returning true consumes the long press so the item click handler does not
                    // also fire.
                    return true;
                }
            });
            mListView.setAdapter(mListAdapter);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts, keeping the two calls paired.
        AppLogger.d(TAG, "onPause -> 冷柜列表");
        MobclickAgent.onPageEnd("冷柜列表");
    }

    /**
     * clearFlag true restarts at page 1 and replaces the list on success; false keeps the current
     * page and appends. With pageSize 10, a refresh sends start=1 and, if more pages remain,
     * leaves page at 2 for the next load-more.
     */
    public void onQuery(final boolean clearFlag) {
        if (clearFlag) {
            page = 1;
        }

        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        if (projectId > 0) {
            paramsMap.put("projectId", String.valueOf(projectId));
        }
        // The callback runs after the request completes; clearFlag is captured so the reply knows
        // whether to replace or append.
        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorNumType,
                                Exception e) {
                AppLogger.i(TAG, "onError called! ");
                // Both failure paths stop the refresh and load-more indicators so they do not keep
                // spinning; a 401 error additionally triggers relogin.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // The reply is parsed first as the generic BaseResponse for code and message, and
                // only on code 0 as the full FridgeListResponse.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse lightPoleListResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                    // A null list leaves existing rows untouched and shows the empty tip only for
                    // a refresh, so a failed load-more keeps earlier pages on screen.
                    if (lightPoleListResponse.getData().getList() != null) {
                        if (clearFlag) {
                            deviceList.clear();
                        }
                        deviceList.addAll(lightPoleListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        showNull(deviceList.size() == 0);
                        // 分页处理
                        if (lightPoleListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            // 分页处理
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                        if (actionFlag){
                            // Posted so the selection applies after the adapter has laid out the
                            // new rows; selection 1 is the first data row after the header.
                            mListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceList.size()>0){
                                        mListView.setSelection(1);
                                        actionFlag = false;
                                    }
                                }
                            });
                        }
                    } else {
                        if (clearFlag) {
                            showNull(true);
                        }
                    }
                    // Outside a project, an empty list after a successful reply removes this scene
                    // type from ScenesTypeFragment, taken as the activity's first fragment; a
                    // failed cast or lookup is only logged.
                    if (projectId < 1 && deviceList.size() < 1) {
                        try {
                            ScenesTypeFragment fragment= (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                            fragment.removeScenes(typeScenes);
                        } catch (Exception e) {
                            AppLogger.e(TAG,e.toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, "onResume -> 冷柜列表");
        MobclickAgent.onPageStart("冷柜列表");

        // These flags are raised elsewhere; an added device also raises addScenes for other
        // screens to see.
        boolean isPay = PreferenceUtils.getPrefBoolean(getActivity(),
                "payResult", false);
        boolean bindDevice = PreferenceUtils.getPrefBoolean(getActivity(),
                "addDevice", false);
        if (bindDevice){
            PreferenceUtils.setPrefBoolean(getActivity(),
                    "addScenes", true);
        }
        boolean bindFridge = PreferenceUtils.getPrefBoolean(getActivity(),
                "addFridge", false);
        // Any raised flag clears all three before reloading, so a later resume does not reload
        // again for the same event.
        if (bindDevice || isPay || bindFridge) {
            PreferenceUtils.setPrefBoolean(getActivity(),
                    "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(),
                    "addDevice", false);
            PreferenceUtils.setPrefBoolean(getActivity(),
                    "addFridge", false);
            mListView.firstLoad();
        }
    }

    /**
     * Toggles the empty-list tip; GONE rather than INVISIBLE frees its space when hidden.
     */
    public void showNull(boolean isShow){
        if (isShow){
            nullTip.setVisibility(View.VISIBLE);
        }else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到设备详情页面
     *
     * @param deviceBean 设备实体类
     * @param tempMap    设备及权限数据
     */
    private void jumpDetail(FridgeListResponse.DataBean.ListBean deviceBean, Map<String, Object> tempMap) {
        // The device's series code lets FridgeDetailRouter pick the detail screen, which receives
        // the prepared map.
        FridgeDetailRouter.startActivity(mContext, deviceBean.getSeriesCode(), tempMap);
    }

    /**
     * 请求设备操作权限
     *
     * @param permissionCode 设备权限
     */
    private void selectDevicePermission(final int position, final String permissionCode) {
        // With a null permissionCode the detail screen opens carrying the returned permission
        // list; with a code, the action proceeds only if an entry has that code and setStatus 1.
        // For entries [SHARE:0, SHARE:1] the loop reaches the second, so sharing proceeds.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceList.get(position).getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorNumType,
                                Exception e) {
                AppLogger.i(TAG, "onError called!");
                // removeLoad on every outcome pairs with addLoad in onRequestBefore, so the
                // loading indicator is always taken down.
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse response1 = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (response1.getData() != null) {
                        if (!TextUtils.isEmpty(permissionCode)) {
                            boolean boo = false;
                            if (response1.getData() != null) {
                                for (DevicePermissionResponse.DataBean mDate : response1.getData()) {
                                    if (permissionCode.equals(mDate.getPermissionCode())) {
                                        if (mDate.getSetStatus() == 1) {
                                            boo = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (boo) {
                                // Only the delete and share codes lead anywhere; share opens
                                // ShareDeviceActivity for this device id with scenesType 3.
                                if ("DEVICE_DETAIL_DELETE".equals(permissionCode)) {
                                    showDeleteDialog(position);
                                } else if ("DEVICE_DETAIL_SHARE".equals(permissionCode)) {
                                    Map<String, Object> tempMap = new HashMap<>();
                                    tempMap.put("deviceId", deviceList.get(position).getId());
                                    tempMap.put("actionFlag", 1);
                                    tempMap.put("scenesType", 3);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, tempMap);
                                }
                            } else {
                                // Permission missing or not enabled for the requested code.
                                Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            FridgeListResponse.DataBean.ListBean deviceBean = deviceList.get(position);
                            Map<String, Object> tempMap = new HashMap<>();
                            tempMap.put("fridgeId", deviceBean.getFridgeId());
                            tempMap.put("deviceId", deviceBean.getId());
                            tempMap.put("typeId", deviceBean.getTypeId());
                            tempMap.put("deviceName", deviceBean.getFridgeName());
                            tempMap.put("deviceGuid", deviceBean.getDeviceGuid());
                            tempMap.put("deviceTypeName", deviceBean.getDeviceTypeName());
                            tempMap.put("gmtRealTimeData", deviceBean.getGmtRealTimeData());
                            // The server's permission list goes to the detail screen so it can
                            // enable or disable its own actions.
                            tempMap.put("permission", response1.getData());
                            tempMap.put("select", 0);
                            tempMap.put("recharge", false);
                            tempMap.put("typeScenes", typeScenes);
                            jumpDetail(deviceBean, tempMap);
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 分享前校验设备操作权限
     */
    private void selectDevicePermissionToShare(final long deviceId) {
        // Checks DEVICE_DETAIL_SHARE for a mother device id passed in directly rather than a list
        // index, and opens sharing with scenesType 2 instead of 3.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorNumType,
                                Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse response1 = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (response1.getData() != null) {
                        boolean boo = false;
                        if (response1.getData() != null) {
                            for (DevicePermissionResponse.DataBean mDate : response1.getData()) {
                                if ("DEVICE_DETAIL_SHARE".equals(mDate.getPermissionCode())) {
                                    if (mDate.getSetStatus() == 1) {
                                        boo = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Sharing opens only when an entry with the share code has setStatus 1.
                        if (boo) {
                            // 跳转到分享页面
                            Map<String, Object> tempMap = new HashMap<>();
                            tempMap.put("deviceId", deviceId);
                            tempMap.put("actionFlag", 1);
                            tempMap.put("scenesType", 2);
                            IntentUtil.startActivity(mContext, ShareDeviceActivity.class, tempMap);
                        }
                        else {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 关注冷柜
     */
    private void subscribeFridge(long fridgeId) {
        // The server message is toasted whatever the result; on code 0 the list reloads from page
        // 1 and actionFlag scrolls it back to the top afterwards.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        APIAction.subscribeFridge(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorNumType,
                                Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Set before the reload so the scroll-to-top check in onQuery sees it.
                    actionFlag = true;
                    onQuery(true);
                }
            }
        });
    }

    /**
     * 显示删除设备弹出框
     *
     * @param position 需要删除的设备索引
     */
    public void showDeleteDialog(final int position) {
        // The dialog title is filled with the fridge name at the given index, which must still be
        // valid in deviceList.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(String.format(getString(R.string.delete_device_title), deviceList.get(position).getFridgeName()));
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .show();
        // Cancelable, so back or an outside tap closes it without deleting.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //设置dialog的宽度为屏幕宽度的80%
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, e.g. 1080 px gives 864 px; height wraps the content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        //设置点击事件
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before starting the delete so the dialog closes even while the request
                // runs.
                dialog.dismiss();
                deleteFridge(position);
            }
        });
    }

    /**
     * Stores projectId as well, which turns on the project-specific query and actions.
     */
    public static FridgeListFragment getInstance(int typeScenes, int projectId){
        FridgeListFragment fridgeListFragment = new FridgeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", typeScenes);
        bundle.putInt("projectId", projectId);
        fridgeListFragment.setArguments(bundle);
        return fridgeListFragment;
    }

    /**
     * 显示从项目中移除设备弹出框
     *
     * @param position 需要移除的设备索引
     */
    public void showDeleteFromProjectDialog(final int position) {
        // Same sizing and behaviour as the delete dialog, but without a name in the title and
        // ending in deleteDeviceFromProject.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device_from_project, null);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        //设置dialog的宽度为屏幕宽度的80%
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        //设置点击事件
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteDeviceFromProject(position);
            }
        });
    }

    /**
     * Sends the project id and a one-element list holding the row's device id through
     * paramsObjectMap, since the id list cannot be sent in the string-valued paramsMap.
     */
    private void deleteDeviceFromProject(final int position) {
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(deviceList.get(position).getId());
        paramsObjectMap.clear();
        paramsObjectMap.put("projectId", projectId);
        paramsObjectMap.put("deviceIds", deviceIds);
        APIAction.deleteDeviceOfProject(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On success the row is removed locally without refetching, the empty tip shows if
                // nothing remains, and a project_modify event tells other listeners the project
                // changed.
                if (baseResponse.getCode() == 0) {
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size()<1){
                        showNull(true);
                    }
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                }
            }
        });
    }

    /**
     * 删除冷柜
     */
    private void deleteFridge(final int position) {
        // The fridge id travels in a query string rather than a parameter map.
        String queryString = "fridgeId=" + deviceList.get(position).getFridgeId();
        APIAction.deleteFridge(mContext, mOkHttpHelper, queryString, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On success the deleteDevice flag is stored for other screens, project_modify is
                // posted and the row is removed locally; an emptied list outside a project also
                // removes this scene tab, with failures only logged.
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size()<1){
                        showNull(true);
                        if (projectId < 1) {
                            try {
                                ScenesTypeFragment fragment= (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                                fragment.removeScenes(typeScenes);
                            } catch (Exception e) {
                                AppLogger.e(TAG,e.toString());
                            }
                        }
                    }
                }
            }
        });
    }
}
