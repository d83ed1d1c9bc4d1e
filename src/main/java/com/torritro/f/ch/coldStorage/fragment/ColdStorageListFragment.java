/*
 * Lists the user's cold-storage devices for one scene type, optionally limited to a project, in a
 * paged pull-to-refresh list topped by a rental and repair entry header. onQuery fetches pages
 * into deviceList, which the adapter shares, so every add or remove followed by
 * notifyDataSetChanged redraws the rows. A tap opens a detail screen, after a permission lookup
 * for devices with a positive id or directly from mother-device info otherwise. A long press opens
 * a popup to share, subscribe, delete or remove the device from the project. onResume reloads the
 * list when other screens have set certain preference flags, and an empty result with no project
 * removes the scene from the hosting ScenesTypeFragment.
 */
package com.torritro.f.ch.coldStorage.fragment;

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

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.coldStorage.ColdStorageListAdapter;
import com.torritro.f.ch.coldStorage.ColdStorageRentalNavigator;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.main.ScenesTypeFragment;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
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

/**
 * Depends on state inherited from BaseFragment: mContext, mOkHttpHelper, the shared paramsMap and
 * paramsObjectMap request maps, the addLoad and removeLoad loading indicators, and relogin for 401
 * responses.
 */
public class ColdStorageListFragment extends BaseFragment {

    private View view;
    private XListView mListView;
    private View rentalEntryView;
    private ColdStorageListAdapter mListAdapter;
    private TextView nullTip;


    /**
     * Page number sent as "start". It is reset to 1 on refresh and raised by one after each page
     * that is not the last, so it always names the next page to fetch.
     */
    private int page;

    /**
     * Set after a successful subscribe toggle so that the next list load scrolls back to the top
     * row, then cleared once rows exist.
     */
    private boolean actionFlag = false;

    /**
     * Backing data for mListAdapter, which gets this same list instance; indices here are data
     * positions, not ListView positions, which also count header rows.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();

    /**
     * Scene type from the arguments. It is sent with every list query and used to remove the scene
     * when the list ends up empty.
     */
    private int typeScenes;
    /**
     * 0 means no project. Only values above 0 are sent to the server and show the
     * remove-from-project popup action.
     */
    private int projectId = 0;
    private boolean onlyOne = false;
    /**
     * Row tapped last. The permission callback reads its typeClassification to choose between the
     * alarm detail and the regular detail screen.
     */
    private ColdStorageListResponse.DataBean.ListBean listBean;
    /**
     * One popup is created in onCreate and reused by every long press, with new content each time.
     */
    private QMUIPopup popup;

    public ColdStorageListFragment() {
    }

    /**
     * Creates the fragment without a project, so projectId stays 0 and queries span all projects.
     */
    public static ColdStorageListFragment getInstance(int type) {
        ColdStorageListFragment coldStorageListFragment = new ColdStorageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", type);
        coldStorageListFragment.setArguments(bundle);
        return coldStorageListFragment;
    }

    /**
     * Creates the fragment scoped to a project; any projectId above 0 enables project filtering
     * and the remove-from-project action.
     */
    public static ColdStorageListFragment getInstance(int type, int projectId) {
        ColdStorageListFragment coldStorageListFragment = new ColdStorageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeScenes", type);
        bundle.putInt("projectId", projectId);
        coldStorageListFragment.setArguments(bundle);
        return coldStorageListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from a getInstance factory; without them getArguments() returns
        // null and this line throws.
        typeScenes = getArguments().getInt("typeScenes");
        // "projectId" is read only if present, so the single-argument factory keeps the default 0.
        if (getArguments().containsKey("projectId"))
            projectId = getArguments().getInt("projectId");

        // Popup width is a fixed 150dp converted to pixels; the height wraps its content. The same
        // 150dp is applied to each popup view below.
        int width = DensityUtil.dp2px(getActivity(), 150);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popup = new QMUIPopup(mContext, width, height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment container does not supply the root layout
        // params.
        view = inflater.inflate(R.layout.fragment_cold_chain_list, null);

        mListView = (XListView) view.findViewById(R.id.mListView);
        nullTip = (TextView) view.findViewById(R.id.nullTip);
        nullTip.setText(getString(R.string.no_device));
        // Adds the rental header before the adapter is set; headers added before setAdapter are
        // counted in every click position.
        refreshRentalEntry();
        // The adapter receives deviceList itself, not a copy, which is why later code mutates
        // deviceList and only calls notifyDataSetChanged.
        mListAdapter = new ColdStorageListAdapter(getActivity(), deviceList, typeScenes);

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);

        mListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // pull refresh
                page = 1;
                showNull(false);
                // Load-more stays off until the response shows whether another page exists, so a
                // load-more cannot start while the first page is loading.
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }

            @Override
            public void onLoadMore() {
                // Fetches the page number left by the previous success, without clearing existing
                // rows.
                onQuery(false);
            }
        });

        // A default ColorDrawable is transparent, so rows are drawn without a visible divider
        // line.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);



        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the ListView position to a deviceList index by subtracting header rows;
                // header taps give negative indices and are ignored below.
                int dataPosition = getDataPosition(position);
                if (dataPosition < 0 || deviceList.size() <= dataPosition) {
                    return;
                }
                // Kept in a field so the asynchronous permission callback can still read the
                // tapped row's classification.
                listBean = deviceList.get(dataPosition);
                ColdStorageListResponse.DataBean.ListBean bean = deviceList.get(dataPosition);
                // Devices with a positive id need a permission lookup first; null actionCode means
                // open the detail screen once permissions arrive.
                if (bean.getId() > 0) {
                    selectDevicePermission(dataPosition, null);
                } else {
                    // Rows without their own device id open through mother-device info; the extras
                    // carry motherDeviceId and an empty permission list instead of server
                    // permissions.
                    MotherDeviceBean motherDevice = bean.getMotherDeivceInfo();
                    if (motherDevice != null && motherDevice.getId() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("energyModel", 0);
                        map.put("ecoStatus", 0);
                        map.put("coldStorageId", bean.getStorageId());
                        map.put("deviceId", bean.getId());
                        map.put("motherDeviceId", motherDevice.getId());
                        map.put("typeId", bean.getTypeId());
                        map.put("deviceName", bean.getStorageName());
                        map.put("deviceGuid", bean.getDeviceGuid());
                        map.put("deviceTypeName", bean.getDeviceTypeName());
                        map.put("gmtRealTimeData", bean.getGmtRealTimeData());
                        map.put("permission", new ArrayList<>());
                        map.put("select", 0);
                        map.put("recharge", false);
                        // Classification 5 opens the alarm detail with select 0. Any other value
                        // overwrites select to 1 and opens the regular detail screen.
                        if (bean.getTypeClassification() == 5) {
                            IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, map);
                        }else {
                            map.put("select", 1);
                            IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                        }
                    } else {
                        // Shown when neither the row id nor a mother device id is positive, so no
                        // detail screen can open.
                        Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header adjustment as the click handler; header rows fall outside the range
                // check and return false.
                int dataPosition = getDataPosition(position);
                if (dataPosition >= 0 && dataPosition < deviceList.size()) {
                    ColdStorageListResponse.DataBean.ListBean device = deviceList.get(dataPosition);
                    // Highlights the pressed row while the popup is open; the dismiss listener
                    // below restores the white background.
                    view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_light_gray);

                    LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Popup content is inflated fresh on every long press, so labels and enabled
                    // states always reflect this row.
                    View popupView = layoutInflater.inflate(R.layout.layout_popup_device_action, null);
                    TextView tvShare = (TextView) popupView.findViewById(R.id.tv_share);
                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            // The row is read again at click time using the index captured at
                            // long-press time.
                            ColdStorageListResponse.DataBean.ListBean bean = deviceList.get(dataPosition);
                            if (bean.getId() > 0) {
                                // Devices with their own id must hold the DEVICE_DETAIL_SHARE
                                // permission, checked by the server, before the share screen
                                // opens.
                                selectDevicePermission(dataPosition, "DEVICE_DETAIL_SHARE");
                            } else {
                                MotherDeviceBean motherDevice = bean.getMotherDeivceInfo();
                                if (motherDevice != null && motherDevice.getId() > 0) {
                                    // Without a device id, the share permission is checked against
                                    // the mother device id instead.
                                    selectDevicePermissionToShare(motherDevice.getId());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });

                    TextView tvTop = (TextView) popupView.findViewById(R.id.tv_top);
                    // The same action subscribes or unsubscribes; only the label depends on the
                    // row's current state, and subscribeStorage sends just the storage id.
                    if (device.isSubscribe()) {
                        tvTop.setText(R.string.unsubscribe);
                    } else {
                        tvTop.setText(R.string.subscribe);
                    }
                    tvTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            subscribeStorage(device.getStorageId());
                        }
                    });
                    TextView tvDelete = (TextView) popupView.findViewById(R.id.tv_delete);
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            // Delete goes straight to the confirmation dialog; no permission
                            // lookup runs on this path.
                            showDeleteDialog(dataPosition);
                        }
                    });
                    TextView deleteProject = (TextView) popupView.findViewById(R.id.tv_delete_from_project);
                    // The remove-from-project action is visible only inside a project, and
                    // disabled and grayed for rows whose id is below 1, since the request sends
                    // that id.
                    if (projectId > 0) {
                        deleteProject.setVisibility(View.VISIBLE);
                        if (deviceList.get(dataPosition).getId() < 1) {
                            deleteProject.setEnabled(false);
                            deleteProject.setTextColor(getResources().getColor(R.color.lightgray));
                        }
                    }
                    // The listener is attached in every case; a disabled or hidden view does not
                    // deliver the click.
                    deleteProject.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                            showDeleteFromProjectDialog(dataPosition);
                        }
                    });
                    // Matches the 150dp width given to the popup in onCreate.
                    popupView.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(getActivity(), 150),
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    popup.view(popupView);
                    popup.preferredDirection(1);
                    popup.offsetYIfBottom(DensityUtil.dp2px(getActivity(), -50));
                    popup.show(view);
                    // The dismiss listener is set on every show and captures this row's view, so
                    // the last pressed row is the one restored.
                    popup.onDismiss(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_white);
                        }
                    });
                    // Returning true consumes the long press, so the regular item click does not
                    // also fire.
                    return true;
                }
                return false;
            }
        });

        mListView.setAdapter(mListAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, removing any existing header and adding a new one, so exactly one
        // rental header is present.
        refreshRentalEntry();
        AppLogger.d(TAG, "onResume -> 冷库列表");
        // Paired with onPageEnd in onPause under the same page name so analytics can measure time
        // on this page.
        MobclickAgent.onPageStart("冷库列表");
        // Each flag is set elsewhere to say this list is stale, for example after a payment, a new
        // device, a new cold storage or an eco-mode change.
        boolean addPayResult = PreferenceUtils.getPrefBoolean(getActivity(),
                "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(),
                "addDevice", false);
        if (addDevice) {
            // A device addition is also passed on as "addScenes" before the shared reset below
            // clears "addDevice".
            PreferenceUtils.setPrefBoolean(getActivity(), "addScenes", true);
        }
        boolean addDeviceRefresh = PreferenceUtils.getPrefBoolean(getActivity(),
                "addColdStorage", false);
        boolean ecoChange = PreferenceUtils.getPrefBoolean(mContext,
                "ecoChange", false);
        // Any one flag reloads the list, and all four are cleared together so one change causes
        // exactly one reload.
        if (addDevice || addPayResult || addDeviceRefresh || ecoChange) {
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addColdStorage", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "ecoChange", false);
            // The reload is handed to mListView.firstLoad() rather than calling onQuery directly.
            mListView.firstLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d(TAG, "onPause -> 冷库列表");
        MobclickAgent.onPageEnd("冷库列表");
    }

    public void onQuery(final boolean isTag) {
        // isTag true means refresh: start from page 1 and replace rows on success; false means
        // append the next page.
        if (isTag)
            page = 1;

        // paramsMap is shared by every request in this fragment, so it is cleared first to drop
        // keys left by a permission or subscribe call.
        paramsMap.clear();
        // "start" is a page number, not a row offset. With pageSize 10, the first query sends
        // start=1, and if that page is not the last, page becomes 2 and load-more sends start=2
        // for rows 11 to 20.
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        if (projectId > 0) {
            paramsMap.put("projectId", String.valueOf(projectId));
        }
        APIAction.getColdStorageList(mContext, mOkHttpHelper,
                paramsMap, new BaseCallback<String>() {

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        // Both indicators are stopped on every outcome, because the callback does
                        // not know whether a refresh or a load-more started it.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        // The body is parsed first as BaseResponse to read the code, and parsed
                        // again into the full list type only when the code is 0.
                        BaseResponse response1 = JsonUtils.fromJson(result, BaseResponse.class);
                        if (response1.getCode() == 0) {
                            ColdStorageListResponse coldStorageListResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                            List<ColdStorageListResponse.DataBean.ListBean> list = coldStorageListResponse.getData().getList();
                            // A null list leaves existing rows in place for load-more; only a
                            // refresh clears them, in the branch below.
                            if (null != list) {
                                // Clearing happens only once the new page has arrived, so a failed
                                // refresh keeps the old rows on screen.
                                if (isTag)
                                    deviceList.clear();

                                deviceList.addAll(list);
                                mListAdapter.notifyDataSetChanged();
                                // The empty tip follows the whole accumulated list, not just this
                                // page.
                                showNull(deviceList.size() == 0);
                                if (coldStorageListResponse.getData().isIsLastPage()) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                    // The page advances only when more exist; on the last page it
                                    // stays put and load-more is disabled.
                                    page++;
                                }

                                if (actionFlag) {
                                    // Posted so the selection runs after the list has laid out the
                                    // new rows.
                                    mListView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (deviceList.size() > 0) {
                                                // Position 1 skips the first header row; actionFlag
                                                // stays set if the list is still empty, so a later
                                                // load retries.
                                                mListView.setSelection(1);
                                                actionFlag = false;
                                            }
                                        }
                                    });
                                }
                            } else if (isTag) {
                                deviceList.clear();
                                mListAdapter.notifyDataSetChanged();
                                showNull(true);
                            }
                            // Outside a project an empty list means the scene has no devices, so
                            // it is removed from the scene tabs. This also runs after a
                            // failed-to-parse list on load-more if rows were already empty.
                            if (projectId < 1 && deviceList.size() < 1) {
                                //删除场景
                                try {
                                    // Assumes the hosting activity's first fragment is the
                                    // ScenesTypeFragment; any exception here, such as a bad cast,
                                    // an empty list or a detached fragment, is caught and only
                                    // logged.
                                    ScenesTypeFragment scenesType = (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                                    scenesType.removeScenes(typeScenes);
                                } catch (Exception e) {
                                    AppLogger.e(TAG, e.toString());
                                }
                            }
                        } else {
                            // A nonzero code shows the server's message and leaves the rows
                            // unchanged.
                            Toast.makeText(mContext, response1.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode,
                                        Exception e) {
                        AppLogger.i(TAG, "onError called! ");
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        // An HTTP 401 means the session is no longer valid, so the user is sent to
                        // log in again.
                        if (response.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

    private void addRentalEntry() {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // 为ListView添加头文件
        rentalEntryView = mInflater.inflate(R.layout.item_cold_storage_rental_entry, mListView, false);

        View rentialEntryRl = rentalEntryView.findViewById(R.id.ll_cold_storage_rental_entry);
        // The rental and repair areas handle their own clicks; the header row itself is registered
        // as not selectable.
        rentialEntryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColdStorageRentalNavigator.openRental(mContext);
            }
        });
        View repairEntryRl = rentalEntryView.findViewById(R.id.ll_cold_storage_repair_entry);
        repairEntryRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColdStorageRentalNavigator.openRepair(mContext);
            }
        });
        //添加一个View到头部
        mListView.addHeaderView(rentalEntryView, null, false);
    }

    /**
     * Always true, so refreshRentalEntry always ends by adding a new header.
     */
    private boolean shouldShowRentalEntry() {
        return true;
    }

    private void refreshRentalEntry() {
        // Before onCreateView the list does not exist, so there is nothing to attach to yet.
        if (mListView == null) {
            return;
        }
        if (!shouldShowRentalEntry()) {
            if (rentalEntryView != null) {
                mListView.removeHeaderView(rentalEntryView);
                rentalEntryView = null;
            }
            return;
        }
        // The old header is removed before a new one is added, so repeated calls never stack
        // headers.
        if (rentalEntryView != null) {
            mListView.removeHeaderView(rentalEntryView);
            rentalEntryView = null;
        }
        addRentalEntry();
    }

    private int getDataPosition(int position) {
        // Example: with two header rows, ListView position 2 maps to deviceList index 0 and
        // position 1 maps to -1, which callers reject.
        return position - mListView.getHeaderViewsCount();
    }


    /**
     * true shows the no-device tip, false hides it and frees its space with GONE.
     */
    public void showNull(boolean isS) {
        if (isS) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    private void subscribeStorage(long id) {
        // paramsMap is cleared first because other requests share it; only the storage id is sent,
        // and the server toggles the subscription.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(id));
        APIAction.subscribeStorage(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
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
                // The server message is shown whether the request succeeded or not.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On success the list reloads from page 1 and actionFlag scrolls it back to
                    // the top, where the changed ordering shows.
                    actionFlag = true;
                    onQuery(true);
                }
            }
        });
    }

    // 先检测设备权限，再打开详情或执行对应操作
    private void selectDevicePermission(final int position, final String actionCode) {
        // position is a deviceList index, and the row it names must still exist when the
        // asynchronous callback runs.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceList.get(position).getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is shown before sending, and each of the three completion
                // callbacks removes it.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code ends here with the server message; no screen opens.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        // With an action code, only that permission is checked; without one, the
                        // detail screen opens with the full permission list.
                        if (!TextUtils.isEmpty(actionCode)) {
                            boolean flag = false;
                            for (DevicePermissionResponse.DataBean dataBean : devicePermissionResponse.getData()) {
                                // A permission counts only when its code matches and its setStatus
                                // is 1; any other status is treated as not granted.
                                if (actionCode.equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) {
                                // Only the delete and share codes lead anywhere; any other granted
                                // code does nothing.
                                if ("DEVICE_DETAIL_DELETE".equals(actionCode)) {
                                    showDeleteDialog(position);
                                } else if ("DEVICE_DETAIL_SHARE".equals(actionCode)) {
                                    Map<String, Object> map = new HashMap<>();
                                    // The share screen gets the row's own device id with fixed
                                    // actionFlag 1 and scenesType 2.
                                    map.put("deviceId", deviceList.get(position).getId());
                                    map.put("actionFlag", 1);
                                    map.put("scenesType", 2);
                                    IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ColdStorageListResponse.DataBean.ListBean bean = deviceList.get(position);
                            Map<String, Object> map = new HashMap<>();
                            // Missing energy model or eco status values are sent as 0 so the
                            // extras always hold ints.
                            int engergModel = bean.getEnergyModel() == null ? 0 : bean.getEnergyModel();
                            int ecoStatus = bean.getEcoStatus() == null ? 0 : bean.getEcoStatus();
                            map.put("energyModel", engergModel);
                            map.put("ecoStatus", ecoStatus);
                            map.put("coldStorageId", bean.getStorageId());
                            map.put("deviceId", bean.getId());
                            map.put("typeId", bean.getTypeId());
                            map.put("deviceName", bean.getStorageName());
                            map.put("deviceGuid", bean.getDeviceGuid());
                            map.put("deviceTypeName", bean.getDeviceTypeName());
                            map.put("gmtRealTimeData", bean.getGmtRealTimeData());
                            // The server's permission list is forwarded so the detail screen can
                            // enable only permitted actions.
                            map.put("permission", devicePermissionResponse.getData());
                            map.put("select", 0);
                            map.put("recharge", false);
                            // Classification is read from listBean, the last tapped row, rather
                            // than from the row at position.
                            if (listBean.getTypeClassification()==5){ //如果等于5报警器
                                IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, map);
                            }else {
                                map.put("select", 1);
                                IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                            }
                        }
                    } else {
                        // A null permission list is treated as no permission.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Used for rows without their own id; the id passed is the mother device's, and that id is
     * also given to the share screen.
     */
    private void selectDevicePermissionToShare(long deviceId) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        boolean flag = false;
                        for (DevicePermissionResponse.DataBean dataBean : devicePermissionResponse.getData()) {
                            // The same rule as selectDevicePermission: the share code must be
                            // present with setStatus 1.
                            if ("DEVICE_DETAIL_SHARE".equals(dataBean.getPermissionCode()) && dataBean.getSetStatus() == 1) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("deviceId", deviceId);
                            map.put("actionFlag", 1);
                            map.put("scenesType", 2);
                            IntentUtil.startActivity(mContext, ShareDeviceActivity.class, map);
                        } else {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void deleteStorage(final int position) {
        // Unlike the other requests, this one is sent as a prebuilt string, for example
        // "coldStorageId=42", not through paramsMap.
        String params = "coldStorageId=" + deviceList.get(position).getStorageId();
        APIAction.deleteStorage(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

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
                // The server message is shown on both success and failure.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Sets "deleteDevice" and posts "project_modify" so other screens can refresh
                    // their device lists.
                    PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    // Removes by the index captured when the dialog opened; the list is not
                    // reloaded from the server.
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size() < 1) {
                        showNull(true);
                        // As in onQuery, an empty list outside a project removes the scene, and
                        // any exception is only logged.
                        if (projectId < 1) {
                            //删除场景
                            try {
                                ScenesTypeFragment scenesType = (ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0);
                                scenesType.removeScenes(typeScenes);
                            } catch (Exception e) {
                                AppLogger.e(TAG, e.toString());
                            }
                        }
                    }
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

    private void deleteDeviceFromProject(final int dataPosition) {
        // The request accepts a list of ids; a single-element list removes one device from the
        // current project.
        List<Long> list = new ArrayList<>();
        list.add(deviceList.get(dataPosition).getId());
        // Uses the shared object map because deviceIds must be sent as a list, which the string
        // paramsMap cannot hold.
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
                    // The device leaves only this project list. The scene is not removed and
                    // "deleteDevice" is not set, unlike after a full delete.
                    deviceList.remove(dataPosition);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size() < 1) {
                        showNull(true);
                    }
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

    public void showDeleteDialog(final int position) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        // The delete_device_title string is formatted with the row's storage name.
        titleTv.setText(String.format(getString(R.string.delete_device_title), deviceList.get(position).getStorageName()));
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // show() builds and displays the dialog at once; the window attributes are adjusted
        // afterwards.
        final MaterialDialog dlg = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        dlg.setCancelable(true);
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        // The dialog is 80% of the display width, for example 864 px on a 1080 px display, with
        // its height wrapping the content.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dlg.getWindow().setAttributes(params);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        //点击确定
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // The dialog closes before the request is sent, and the result is reported by
                // deleteStorage's toast.
                deleteStorage(position);
            }
        });
    }

    public void showDeleteFromProjectDialog(final int dataPosition) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(
                R.layout.layout_custom_popup_delete_device_from_project, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        final MaterialDialog dlg = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        // Same sizing as the delete dialog: rounded background and 80% of the display width.
        dlg.setCancelable(true);

        dlg.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dlg.getWindow().setAttributes(params);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // Sends the index captured when the dialog opened; only the project link is
                // removed, not the cold storage itself.
                deleteDeviceFromProject(dataPosition);
            }
        });
    }
}
