/*
 * Shows a paged, pull-to-refresh list of fridge devices for one scene type, optionally limited to
 * one project, and handles the actions a user can take on each row. onQuery fills the shared
 * deviceList, which the adapter renders. A tap runs a permission query before opening the detail
 * screen. A long press opens a popup menu for share, subscribe, delete and remove-from-project.
 * Each action makes a server call: on success most actions edit deviceList in place, while
 * subscribe starts a full refresh that then scrolls to the top through actionFlag. Rows whose id
 * is not positive are treated as mother devices and take separate paths that skip or change the
 * permission check.
 */
package com.torritro.f.ch.fridge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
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
import com.torritro.f.ch.iot.device.activity.IMSDetailActivity;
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.DensityUtil;
import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;

public class ICMakerListFragment extends BaseFragment {
    // 操作流程标志
    private boolean actionFlag = false;

    /**
     * One popup instance is created in onCreate and reused for every long press; each press
     * replaces its content view and dismiss listener before showing it again.
     */
    private QMUIPopup popup;
    private ICMakerAdapter mListAdapter;//设备列表适配器

    private XListView mListView;//设备列表

    /**
     * Backing list shared by reference with the adapter; queries, deletes and removals edit this
     * list and then call notifyDataSetChanged. The code treats list position 0 as a header, so a
     * view position is one higher than the index here.
     */
    private List<FridgeListResponse.DataBean.ListBean> deviceList = new ArrayList<FridgeListResponse.DataBean.ListBean>();
    /**
     * Next page number sent as start. A refresh resets it to 1 and each non-final page advances
     * it: a refresh asks for 1, then load-more asks for 2, 3 and so on until isIsLastPage is true.
     */
    private int page;
    private int typeScenes;
    /**
     * Zero means the list is not scoped to a project. In that case no projectId is sent with
     * queries, the remove-from-project item is not made visible, and deleting the last device also
     * removes the scene type.
     */
    private int projectId = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here, so the fragment has to be created through one of the
        // getInstance factories; both factories always put typeScenes.
        typeScenes = getArguments().getInt("typeScenes");
        // projectId is optional; only the two-argument factory supplies it, otherwise it stays 0.
        if (getArguments().containsKey("projectId")) {
            projectId = getArguments().getInt("projectId");
        }
        // Popup width is fixed at 150 dp, the same width given to each menu view in the long-press
        // handler.
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 获取实例
     */
    public static ICMakerListFragment getInstance(int typeScenes) {
        ICMakerListFragment listFragment = new ICMakerListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        listFragment.setArguments(args);
        return listFragment;
    }

    /**
     * Same as the one-argument factory, but it also scopes queries to a project and enables the
     * remove-from-project action through projectId.
     */
    public static ICMakerListFragment getInstance(int typeScenes, int projectId) {
        ICMakerListFragment listFragment = new ICMakerListFragment();
        Bundle args = new Bundle();
        args.putInt("typeScenes", typeScenes);
        args.putInt("projectId", projectId);
        listFragment.setArguments(args);
        return listFragment;
    }

    /**
     * 视图
     */
    private View view;
    private TextView nullTip;
    private ImageView iv_tools;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a recreated view hierarchy reuses it, and the
        // listeners, adapter and list settings below are wired only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cold_chain_list, null);

            // 初始化视图
            mListView = (XListView) view.findViewById(R.id.mListView);

            nullTip = (TextView) view.findViewById(R.id.nullTip);
            nullTip.setText(getString(R.string.no_device));

            iv_tools = view.findViewById(R.id.iv_tools);
            iv_tools.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {     // 打开uniapp 小程序
                    try {
                        // Opens a mini program through DCUniMPSDK with default options; any
                        // exception from the SDK is only printed, so a failed launch leaves the
                        // screen unchanged.
                        UniMPOpenConfiguration options = new UniMPOpenConfiguration();
                        DCUniMPSDK.getInstance().openUniMP(mContext, "__UNI__XXXXXXX", options);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // 初始化数据
            mListAdapter = new ICMakerAdapter(mContext, deviceList, typeScenes);

            // 配置列表
            mListView.setFetchMore(1);//设置上拉加载更多
            mListView.setHeaderDividersEnabled(false);
            mListView.setPullRefreshEnable(true);
            mListView.setVerticalScrollBarEnabled(false);
            mListView.setXListViewListener(new IXListViewListener() {
                @Override
                public void onRefresh() {
                    // Load-more stays off until onQuery's response decides whether another page
                    // exists, so a pull-up during the refresh does not request an old page number.
                    page = 1;
                    showNull(false);//隐藏无数据提示
                    mListView.setPullLoadEnable(false);
                    //查询
                    onQuery(true);
                }

                // Load-more reuses the current page value, which the last successful response
                // already advanced.
                @Override
                public void onLoadMore() {
                    //查询
                    onQuery(false);
                }
            });
            mListView.setDivider(new ColorDrawable());
            mListView.setDividerHeight(-1);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position 0 is skipped, and i - 1 maps the view position to a deviceList
                    // index; the size check guards positions past the last item, such as a footer.
                    if (i > 0 && deviceList.size() > i - 1) {
                        final FridgeListResponse.DataBean.ListBean bean = deviceList.get(i - 1);
                        // A positive id marks an ordinary device, which needs a permission lookup
                        // before the detail screen; passing null as the code selects the
                        // detail-page branch in selectDevicePermission.
                        if (bean.getId() > 0) {
                            selectDevicePermission(i - 1, null);
                        } else {//点击母设备，跳转至设备详情界面，不做权限查询
                            // Otherwise the row stands for a mother device. It opens the detail
                            // screen directly, but only when mother-device info with a positive id
                            // is present; if not, a no-data toast is shown.
                            final MotherDeviceBean motherDeviceBean = bean.getMotherDeivceInfo();
                            if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("fridgeId", bean.getFridgeId());
                                map.put("deviceId", bean.getId());
                                map.put("motherDeviceId", motherDeviceBean.getId());
                                map.put("typeId", bean.getTypeId());
                                map.put("deviceName", bean.getFridgeName());
                                map.put("deviceGuid", bean.getDeviceGuid());
                                map.put("deviceTypeName", bean.getDeviceTypeName());
                                map.put("gmtRealTimeData", bean.getGmtRealTimeData());
                                // An empty permission list is passed because this path makes no
                                // permission query.
                                ArrayList<DevicePermissionResponse.DataBean> beanList = new ArrayList<>();//空权限列表
                                map.put("permission", beanList);
                                map.put("select", 0);
                                map.put("recharge", false);
                                map.put("typeScenes", typeScenes);
                                IntentUtil.startActivity(mContext, IMSDetailActivity.class, map, true, 2);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View itemView, final int position, long id) {
                    // 头部和底部视图没有对应的设备
                    if (position < 1 || position > deviceList.size()) {
                        // Returning false leaves the long press unhandled for header and footer
                        // positions, which have no device.
                        return false;
                    }
                    final FridgeListResponse.DataBean.ListBean device = deviceList.get(position - 1);
                    // Highlights the pressed row; the dismiss listener set below restores the
                    // white background.
                    itemView.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_light_gray);

                    // A fresh menu view is inflated on each long press, so its listeners capture
                    // this press's position and device.
                    final LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View _view = mInflater.inflate(R.layout.layout_popup_device_action, null);
                    TextView tvShare = (TextView) _view.findViewById(R.id.tv_share);
                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            // The bean is read again from deviceList when Share is tapped. An
                            // ordinary device goes through the permission check with the share
                            // code. A mother device uses its own id and a separate share check.
                            final FridgeListResponse.DataBean.ListBean bean = deviceList.get(position - 1);
                            if (bean.getId() > 0) {
                                //设备分享
                                selectDevicePermission(position - 1, "DEVICE_DETAIL_SHARE");
                            } else {
                                // 母设备分享
                                final MotherDeviceBean motherDeviceBean = bean.getMotherDeivceInfo();
                                if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                                    selectDevicePermissionToShare(motherDeviceBean.getId());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    //设置置顶
                    TextView tvTop = (TextView) _view.findViewById(R.id.tv_top);
                    // Only the label reflects the subscription state; both labels send the same
                    // subscribeFridge call.
                    if (device.isSubscribe()) {
                        tvTop.setText(R.string.unsubscribe);  // 对已订阅的设备取消订阅
                    } else {
                        tvTop.setText(R.string.subscribe);
                    }
                    tvTop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            // Uses the device captured at long-press time, not a fresh read of
                            // deviceList.
                            subscribeFridge(device.getFridgeId());
                        }
                    });

                    //设备删除
                    TextView tvDelete = (TextView) _view.findViewById(R.id.tv_delete);
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            // Delete goes straight to the confirmation dialog, with no permission
                            // query.
                            showDeleteDialog(position - 1);
                        }
                    });

                    //项目中删除设备
                    TextView tvDeleteFromProject = (TextView) _view.findViewById(R.id.tv_delete_from_project);
                    // The remove-from-project item is made visible only inside a project. It is
                    // disabled and greyed for mother-device rows, whose id is below 1.
                    if (projectId > 0) {
                        tvDeleteFromProject.setVisibility(View.VISIBLE);
                        final FridgeListResponse.DataBean.ListBean bean1 = deviceList.get(position - 1);
                        if (bean1.getId() < 1) {//项目内设备删除 除母设备以外的设备
                            tvDeleteFromProject.setEnabled(false);
                            tvDeleteFromProject.setTextColor(getResources().getColor(R.color.lightgray));
                        }
                    }
                    // The listener is attached even when the item is disabled; a disabled view
                    // does not deliver clicks, so mother-device rows cannot reach the removal
                    // dialog.
                    tvDeleteFromProject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popup.dismiss();
                            showDeleteFromProjectDialog(position - 1);
                        }
                    });

                    // The menu view gets the same 150 dp width that the popup was built with.
                    _view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(getActivity(), 150), LinearLayout.LayoutParams.WRAP_CONTENT));
                    popup.view(_view);
                    popup.preferredDirection(Gravity.CENTER_HORIZONTAL);
                    // Applies a -50 dp vertical offset for the case where QMUIPopup places the
                    // menu at the bottom.
                    popup.offsetYIfBottom(DensityUtil.dp2px(getActivity(), -50));
                    popup.show(itemView);
                    // The dismiss listener is replaced on every long press, so it always restores
                    // the background of the row pressed last.
                    popup.onDismiss(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            itemView.findViewById(R.id.ll_device).setBackgroundResource(R.drawable.shape_round_white);
                        }
                    });
                    // Returning true consumes the long press, so the item click listener does not
                    // also fire.
                    return true;
                }
            });
            mListView.setAdapter(mListAdapter);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.d(TAG, "onResume -> 冷柜列表");
        // Page analytics start here and end in onPause, so the pair brackets the time the list is
        // visible.
        MobclickAgent.onPageStart("冷柜列表");
        // Other screens write these preference flags to mark the list as possibly stale, and
        // addDevice also sets addScenes. If any of the three is set, all three are cleared before
        // the reload, so one change causes one reload.
        boolean payResult = PreferenceUtils.getPrefBoolean(getActivity(), "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(getActivity(), "addDevice", false);
        if (addDevice) {
            PreferenceUtils.setPrefBoolean(getActivity(), "addScenes", true);
        }
        boolean addFridge = PreferenceUtils.getPrefBoolean(getActivity(), "addFridge", false);
        if (addDevice || payResult || addFridge) {
            PreferenceUtils.setPrefBoolean(getActivity(), "payResult", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", false);
            PreferenceUtils.setPrefBoolean(getActivity(), "addFridge", false);
            // The flags are cleared before this call, so coming back again without a new change
            // does not reload the list.
            mListView.firstLoad();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.d(TAG, "onPause -> 冷柜列表");
        MobclickAgent.onPageEnd("冷柜列表");
    }

    /**
     * 查询设备列表
     */
    public void onQuery(final boolean isRefresh) {
        // A refresh restarts from page 1; load-more sends whatever page the previous success left.
        if (isRefresh) {
            page = 1;
        }

        // paramsMap is an inherited field shared by every request in this fragment, so it is
        // cleared and refilled before each call.
        paramsMap.clear();
        // Ten rows per page; start is filled with the page number.
        paramsMap.put("pageSize", "10");
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        if (projectId > 0) {
            paramsMap.put("projectId", String.valueOf(projectId));
        }

        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

                //停止刷新
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);

                //停止刷新
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // The body is parsed twice. It is first read as BaseResponse to check the code;
                // any nonzero code shows the server message and leaves the list unchanged. It is
                // then read as FridgeListResponse for the rows.
                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse model = JsonUtils.fromJson(resp, FridgeListResponse.class);
                    // A missing data or list shows the empty tip only on a refresh. A load-more
                    // returns silently, keeping the existing rows and the page number.
                    if (model == null || model.getData() == null || model.getData().getList() == null) {

                        if (isRefresh) {
                            showNull(true);
                        }

                        return;
                    }

                    if (isRefresh) {
                        // A refresh replaces the rows and a load-more appends them, so page 2
                        // lands after the ten rows of page 1.
                        deviceList.clear();
                    }

                    deviceList.addAll(model.getData().getList());
                    mListAdapter.notifyDataSetChanged();
                    // The empty tip follows the combined list: an empty refresh shows it and any
                    // non-empty result hides it.
                    showNull(deviceList.size() == 0);
                    //判断是否还有下一页
                    if (model.getData().isIsLastPage()) {
                        // On the last page, pull-up is disabled and page stays the same. Otherwise
                        // page advances; for example, after a refresh of page 1 it becomes 2 for
                        // the next load-more.
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }

                    // 操作完毕后，定位到列表顶部
                    if (actionFlag) {
                        // After a subscribe change the list scrolls to its top. The selection is
                        // posted so it runs after the adapter change is laid out, and position 1
                        // is the first device because 0 is the header. actionFlag is cleared only
                        // when rows exist, so an empty result keeps it set for the next load.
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
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");

                //停止刷新
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // Only HTTP 401 triggers relogin; other errors just stop the refresh and load-more
                // indicators.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Confirmation dialog for deleting the fridge at deviceList index position. The title embeds
     * that row's fridge name, and only OK calls deleteFridge.
     */
    public void showDeleteDialog(final int position) {
        // 载入对话框UI
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(String.format(getString(R.string.delete_device_title), deviceList.get(position).getFridgeName()));
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) view.findViewById(R.id.btn_ok);

        // 设置对话框属性
        final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        // Cancelable, so pressing back dismisses the dialog without deleting.
        materialDialog.setCancelable(true);
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big); //设置dialog背景

        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = materialDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a display 1080 px wide the dialog is 864 px wide, and its height wraps its
        // content.
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的80%
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Writing the attributes back is what applies the new size to the dialog that is already
        // shown.
        materialDialog.getWindow().setAttributes(p);

        // 定义事件处理
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                deleteFridge(position);
            }
        });
    }

    /**
     * 删除冷柜
     */
    private void deleteFridge(final int position) {

        // Sent as a form-style string rather than through paramsMap; the fridge id is read from
        // the row at position when the request is built.
        String paramsString = "fridgeId=" + deviceList.get(position).getFridgeId();

        APIAction.deleteFridge(mContext, mOkHttpHelper, paramsString, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);

                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                // The server message is shown for success and failure alike.
                Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    // On success the deleteDevice flag is set and a project_modify event is posted
                    // for subscribers. The row is then removed locally, without another query.
                    PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", true);
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size() < 1) {
                        showNull(true);
                        // When the last row of a non-project list is gone, the scene type itself
                        // is removed through the first fragment of the activity, which is cast to
                        // ScenesTypeFragment; a failed cast or lookup is only logged.
                        if (projectId < 1) {//非项目中删除
                            try {
                                ((ScenesTypeFragment) getActivity().getSupportFragmentManager().getFragments().get(0)).removeScenes(typeScenes);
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
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 冰箱详情页面权限询问
     */
    private void selectDevicePermission(final int position, final String permissionCode) {
        // Queries the permissions of one device. A null or empty permissionCode opens the detail
        // screen with the returned permissions; otherwise the method acts only if that code is
        // present with setStatus 1.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceList.get(position).getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is paired with removeLoad in onFailure, onSuccess and onError, so
                // the loading indicator is closed whichever outcome arrives.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);
                removeLoad();

                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionRsp = JsonUtils.fromJson(resp, DevicePermissionResponse.class);
                    if (permissionRsp.getData() != null) {
                        // 判断权限
                        if (!TextUtils.isEmpty(permissionCode)) {
                            // The first entry whose code matches and whose setStatus is 1 decides.
                            // The method returns right after acting, so the denial toast appears
                            // only when no entry qualifies.
                            Iterator<DevicePermissionResponse.DataBean> iter = permissionRsp.getData().iterator();
                            while (iter.hasNext()) {
                                DevicePermissionResponse.DataBean permission = iter.next();
                                // 只要有权限
                                if (permissionCode.equals(permission.getPermissionCode()) && permission.getSetStatus() == 1) {
                                    // A delete code leads to the confirmation dialog. A share code
                                    // opens the share screen with scenesType 3, while
                                    // mother-device sharing passes 2.
                                    if ("DEVICE_DETAIL_DELETE".equals(permissionCode)) {
                                        showDeleteDialog(position);
                                    } else if ("DEVICE_DETAIL_SHARE".equals(permissionCode)) {
                                        // This local map shadows the shared paramsMap field and
                                        // holds Object values for the activity extras.
                                        Map<String, Object> paramsMap = new HashMap<>();
                                        paramsMap.put("deviceId", deviceList.get(position).getId());
                                        paramsMap.put("actionFlag", 1);
                                        paramsMap.put("scenesType", 3);
                                        IntentUtil.startActivity(mContext, ShareDeviceActivity.class, paramsMap);
                                    }

                                    return;
                                }
                            }
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        } else {
                            // 详情页面
                            FridgeListResponse.DataBean.ListBean bean = deviceList.get(position);
                            Map<String, Object> map = new HashMap<>();
                            map.put("fridgeId", bean.getFridgeId());
                            map.put("deviceId", bean.getId());
                            map.put("typeId", bean.getTypeId());
                            map.put("deviceName", bean.getFridgeName());
                            map.put("deviceGuid", bean.getDeviceGuid());
                            map.put("deviceTypeName", bean.getDeviceTypeName());
                            map.put("gmtRealTimeData", bean.getGmtRealTimeData());
                            // The returned permission list is passed as the permission extra; the
                            // mother-device path passes an empty list in its place.
                            map.put("permission", permissionRsp.getData());
                            map.put("select", 0);
                            map.put("recharge", false);
                            map.put("typeScenes", typeScenes);
                            IntentUtil.startActivity(mContext, IMSDetailActivity.class, map, true, 2);
                        }
                    } else {
                        // A null permission list is treated the same as having no permission.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 母设备分享-权限询问
     */
    private void selectDevicePermissionToShare(final long deviceId) {
        // Same permission query as selectDevicePermission, but keyed by a mother-device id and
        // fixed to the share check, so no deviceList index is involved.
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
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);
                removeLoad();

                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionRsp = JsonUtils.fromJson(resp, DevicePermissionResponse.class);
                    if (permissionRsp.getData() != null) {
                        // 判断权限
                        Iterator<DevicePermissionResponse.DataBean> iter = permissionRsp.getData().iterator();
                        while (iter.hasNext()) {
                            DevicePermissionResponse.DataBean permission = iter.next();
                            // 有分享权限
                            if ("DEVICE_DETAIL_SHARE".equals(permission.getPermissionCode()) && permission.getSetStatus() == 1) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put("deviceId", deviceId);// 母设备 id
                                paramsMap.put("actionFlag", 1);
                                paramsMap.put("scenesType", 2);
                                IntentUtil.startActivity(mContext, ShareDeviceActivity.class, paramsMap);

                                return;
                            }
                        }
                        // No matching entry with setStatus 1 ends in the denial toast, as does a
                        // null list below.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 设置置顶
     *
     * @param id 冷柜的 fridgeId
     */
    private void subscribeFridge(long id) {
        // The request carries only the fridge id, with no subscribe or unsubscribe flag, so the
        // same call serves both menu labels.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(id));
        APIAction.subscribeFridge(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);

                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                // The server message is shown whatever the code.
                Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    // Success sets actionFlag and refreshes from page 1, so the new rows are
                    // fetched and the list then scrolls to its top.
                    actionFlag = true;
                    // 刷新
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Same sizing and button handling as showDeleteDialog, but with its own layout and no title
     * text; OK calls deleteDeviceFromProject.
     */
    public void showDeleteFromProjectDialog(final int position) {
        // 载入对话框UI
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_delete_device_from_project, null);

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) view.findViewById(R.id.btn_ok);

        // 设置对话框属性
        final MaterialDialog materialDialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        materialDialog.setCancelable(true);
        materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big); //设置dialog背景

        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = materialDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度为屏幕的80%
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        materialDialog.getWindow().setAttributes(p);

        // 定义事件处理
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                deleteDeviceFromProject(position);
            }
        });
    }

    private void deleteDeviceFromProject(final int position) {
        // The request sends a list of device ids, here always holding one, together with the
        // project id.
        List<Long> deviceIds = new ArrayList<>();
        // Uses the row's device id, not its fridge id.
        deviceIds.add(deviceList.get(position).getId());

        // paramsObjectMap is an inherited shared map, so it is cleared before being refilled.
        paramsObjectMap.clear();
        paramsObjectMap.put("projectId", projectId);
        paramsObjectMap.put("deviceIds", deviceIds);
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
            public void onSuccess(Response response, String resp) {
                AppLogger.i(TAG, "onSuccess,result->" + resp);

                BaseResponse result = JsonUtils.fromJson(resp, BaseResponse.class);
                Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    // Unlike deleteFridge, removal from a project neither sets the deleteDevice
                    // flag nor removes the scene type; it only updates the list and posts
                    // project_modify.
                    deviceList.remove(position);
                    mListAdapter.notifyDataSetChanged();
                    if (deviceList.size() < 1) {
                        showNull(true);
                    }
                    // 通知项目已修改
                    EventBus.getDefault().post(EventKeys.create("project_modify"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 显示无数据布局
     */
    public void showNull(boolean b) {
        // true shows the empty-list tip and false hides it with GONE, so it takes no space.
        // nullTip is assigned in onCreateView, so this must run after the view exists.
        if (b) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
