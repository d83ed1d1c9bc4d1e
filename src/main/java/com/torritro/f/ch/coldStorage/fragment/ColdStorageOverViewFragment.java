/*
 * Displays a cold storage device's overview and lets the user send remote commands to it. The
 * arguments carry two ids, a permission list and an energy model; onCreate reads them, and
 * onCreateView builds the view once and loads the overview and, when the energy model is positive,
 * the energy record. Tapping a remote item opens a slide-to-confirm overlay, and a completed slide
 * sends the command. When the server answers with a positive number, a progress dialog opens while
 * a thread fills it and a handler polls the pending parameters every 2 s until the sent id is
 * gone. Each request clears and refills the shared paramsMap or paramsObjectMap just before it is
 * sent.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.coldStorage.ai.ColdStorageAITroubleShootingActivity;
import com.torritro.f.ch.databinding.FragmentColdstorageOverViewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageOverViewResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.ToBeIssuedParamListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.SlideView;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragmentBackHandler;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackPressInterceptor;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 基本信息
 */
public class ColdStorageOverViewFragment extends BaseFragmentBackHandler implements BackPressInterceptor, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    private static final String TAG = "ColdStorageOverView";

    /**
     * Request code that onActivityResult matches; only a RESULT_OK result with this code reaches
     * the payResult check.
     */
    private static final int REQUEST_CODE_PAYMENT = 202;

    /**
     * Packs the four values into the arguments bundle under the keys that onCreate reads back. The
     * permission list is cast to Serializable, so the list passed in must be a serializable
     * implementation at runtime, as ArrayList is.
     */
    public static ColdStorageOverViewFragment getInstance(long coldStorageId, long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int energyModel) {
        ColdStorageOverViewFragment fragment = new ColdStorageOverViewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("coldStorageId", coldStorageId);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("energyModel", energyModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cached root view. onCreateView inflates and loads data only while this is null, so a
     * recreated view hierarchy reuses it and sends no new requests.
     */
    private View view;

    SwipeRefreshLayout srl_detail;
    RecyclerView rcv_probe;
    RecyclerView rcv_state;
    RecyclerView rcv_remote;

    LinearLayout ll_ai;
    LinearLayout ll_eco_diagnosis;
    LinearLayout ll_ai_status;
    TextView tv_eco_setting;
    TextView tv_eco_status;
    TextView tv_reducePercentage;
    TextView tv_expiredDate;
    TextView tv_contact;
    TextView tv_ai_status;
    /**
     * Energy record from the last successful getDeviceEnergyInfo call, and null until then. The AI
     * status row, updateAIView, updateEcoView, setContactDialog and updateDeviceEnergyContact all
     * read it.
     */
    private EcoInfoResponse.DataBean ecoData;
    LinearLayout ll_remote;
    LinearLayout ll_contact;

    NestedScrollView nsv_content;
    LinearLayout ll_slideToggleView;
    SlideView mSlideView;

    private long coldStorageId;
    private long deviceId;
    private int energyModel;
    /**
     * Copied from the DEVICE_REMOTE_CONTROL permission entry. Both stay 0 when the list has no
     * such entry; the code treats 1 as granted and anything below 1 as denied.
     */
    private int remoteViewPermission;
    private int remoteSetPermission;
    private List<DevicePermissionResponse.DataBean> permissionList;

    /**
     * These lists are the same instances the adapters hold, so responses clear and refill them and
     * then call notifyDataSetChanged instead of replacing them.
     */
    private List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> probeList = new ArrayList<>();
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> probeRecycleAdapter;

    private List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;

    private List<ColdStorageOverViewResponse.DataBean.RemoteListBean> remoteList = new ArrayList<>();
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.RemoteListBean> remoteRecycleAdapter;
    /**
     * Remote item the user tapped last. It is held while the confirm overlay is open and passed to
     * remoteParamSet when the slide completes.
     */
    private ColdStorageOverViewResponse.DataBean.RemoteListBean remoteBean;

    /**
     * Message code for one delayed poll of the pending parameters; each send schedules exactly one
     * getToBeIssuedParam call.
     */
    public static final int SET_PARAM_ERROR = 204;

    /**
     * Created only when a remote command gets a positive reply. Its isShowing state decides
     * whether the polling loop and SetThread keep going.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Id of the last command sent; getToBeIssuedParam looks for it among the device's pending
     * parameters.
     */
    private int setParamId;

    /**
     * A Handler built with no looper binds to the thread that creates it, here the fragment's
     * thread. A poll runs only while the progress dialog is still showing, so dismissing the
     * dialog ends the loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SET_PARAM_ERROR) {
                if (mProgressDialog.isShowing())
                    getToBeIssuedParam();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values that getInstance stored under the same keys.
        coldStorageId = getArguments().getLong("coldStorageId");
        deviceId = getArguments().getLong("deviceId");
        energyModel = getArguments().getInt("energyModel");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        // Scans every entry. If the code appears more than once, the last match sets both
        // permission values.
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_REMOTE_CONTROL")) {
                remoteViewPermission = bean.getViewStatus();
                remoteSetPermission = bean.getSetStatus();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first loads happen only on the first call. Later calls return
        // the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_coldstorage_over_view, null);
            FragmentColdstorageOverViewBinding binding = FragmentColdstorageOverViewBinding.bind(view);
            srl_detail = binding.srlDetail;
            rcv_probe = binding.rcvProbe;
            rcv_state = binding.rcvState;
            rcv_remote = binding.rcvRemote;
            ll_remote = binding.llRemote;
            nsv_content = binding.nsvContent;
            ll_slideToggleView = binding.llSlideToggleView;
            mSlideView = binding.slideview;

            ll_eco_diagnosis = binding.llEcoDiagnosis;
            tv_eco_setting = binding.tvEcoSetting;
            tv_eco_status = binding.tvEcoStatus;
            tv_reducePercentage = binding.tvReducePercentage;
            tv_expiredDate = binding.tvExpiredDate;
            ll_contact = binding.llContact;
            tv_contact = binding.tvContact;

            ll_ai = binding.llAi;
            ll_ai_status = binding.llAiStatus;
            tv_ai_status = binding.tvAiStatus;
            // initView must run before the requests below, because their callbacks call
            // notifyDataSetChanged on the adapters it creates.
            initView();

            // The remote section shows if either view or set permission is 1. A view-only user
            // sees the list, but each tap checks the set permission again.
            if (remoteViewPermission == 1 || remoteSetPermission == 1) {
                ll_remote.setVisibility(View.VISIBLE);
            } else {
                ll_remote.setVisibility(View.GONE);
            }

            // Same pair of requests as onRefresh. The energy record is fetched only for a positive
            // energy model.
            getColdStorageOverview();
            if (energyModel > 0) {
                getDeviceEnergyInfo();
            }
        }
        return view;
    }

    /**
     * Builds the three list adapters over the shared lists, adds spacing, and wires the remote
     * confirm overlay and the AI status row. The adapters it assigns are used by the network
     * callbacks, so it must run before the first request.
     */
    private void initView() {
        //刷新设置
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        //设置适配器
        probeRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.CustomSensorListBean>(mContext, R.layout.item_cold_storage_probe, probeList) {
            @Override
            public void convert(ViewHolderRecycle recycle, ColdStorageOverViewResponse.DataBean.CustomSensorListBean bean) {
                // The unit is appended only when the value is numeric: "5.2" with unit "°C" shows
                // "5.2°C", while a non-numeric text shows as it is and an empty value shows "--".
                recycle.setText(R.id.tv_probe_name, bean.getParamName() + ":");
                if (!TextUtils.isEmpty(bean.getValue())) {
                    boolean ret = FormatCheckUtil.isNumber(bean.getValue());
                    if (ret)
                        recycle.setText(R.id.tv_probe_value, bean.getValue() + bean.getUnitCode());
                    else
                        recycle.setText(R.id.tv_probe_value, bean.getValue());
                } else {
                    recycle.setText(R.id.tv_probe_value, "--");
                }
                // States 1 and 2 both color the value red and 3 colors it orange. Any other state
                // uses the theme text color chosen by dark mode.
                int state = bean.getState();
                if (state == 1) {
                    recycle.setTextColor(R.id.tv_probe_value, R.color.red);
                } else if (state == 2) {
                    recycle.setTextColor(R.id.tv_probe_value, R.color.red);
                } else if (state == 3) {
                    recycle.setTextColor(R.id.tv_probe_value, R.color.orange);
                } else {
                    boolean darkMode = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                    if (darkMode) {
                        recycle.setTextColor(R.id.tv_probe_value, R.color.main_text_color_dark);
                    } else {
                        recycle.setTextColor(R.id.tv_probe_value, R.color.main_text_color_light);
                    }
                }
            }
        };
        // Each list gets a divider built from a transparent drawable, so only its size shows; the
        // three lists pass 20, 30 and 50.
        rcv_probe.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_probe.setAdapter(probeRecycleAdapter);
        stateRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_state, stateList) {
            @Override
            public void convert(ViewHolderRecycle recycle, ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean) {
                // State rows are filled by setStateValue, which also loads the row's icon.
                setStateValue(bean, (TextView) recycle.getView(R.id.tv_state), (ImageView) recycle.getView(R.id.iv_state));
            }
        };
        rcv_state.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_state.setAdapter(stateRecycleAdapter);
        remoteRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.RemoteListBean>(mContext, R.layout.item_cold_storage_remote, remoteList) {
            @Override
            public void convert(ViewHolderRecycle recycle, ColdStorageOverViewResponse.DataBean.RemoteListBean remoteListBean) {
                recycle.setText(R.id.tv_remote, remoteListBean.getVocationalCodeDesc());
                // The listener is set again on every bind, so it always captures the item
                // currently bound to the row.
                recycle.getView(R.id.ll_remote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without set permission the tap only shows a toast; nothing is stored and
                        // no overlay opens.
                        if (remoteSetPermission < 1) {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The tap stores the item, dims the content, resets the slider and shows
                        // the overlay. No request is sent until the slide succeeds.
                        remoteBean = remoteListBean;
                        nsv_content.setAlpha(0.2f);
                        mSlideView.reset();
                        ll_slideToggleView.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
        rcv_remote.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 50));
        rcv_remote.setAdapter(remoteRecycleAdapter);
        //滑动监听
        mSlideView.addSlideListener(new SlideView.OnSlideListener() {
            @Override
            public void onSlideSuccess() {
                nsv_content.setAlpha(1.0f);
                ll_slideToggleView.setVisibility(View.GONE);
                remoteParamSet(remoteBean);
            }
        });
        //初始状态控制
        nsv_content.setAlpha(1.0f);
        ll_slideToggleView.setVisibility(View.GONE);
        // Tapping the overlay itself closes it without sending anything.
        ll_slideToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nsv_content.setAlpha(1.0f);
                ll_slideToggleView.setVisibility(View.GONE);
            }
        });

        ll_ai_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ecoData is filled only when getDeviceEnergyInfo succeeds. This listener reads
                // its expired flag, so a tap does nothing until it is present.
                if (ecoData == null) {
                    return;
                }
                // Passes both ids and the service-expired flag to the AI troubleshooting screen
                // through IntentUtil.
                Map<String, Object> map = new HashMap<>();
                map.put("coldStorageId", coldStorageId);
                map.put("deviceId", deviceId);
                map.put("serviceExpired", ecoData.isExpiredStatus());
                IntentUtil.startActivity(mContext, ColdStorageAITroubleShootingActivity.class, map);
            }
        });
        // The eco diagnosis section is hidden here; nothing else in initView makes it visible.
        ll_eco_diagnosis.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh repeats the first load. Only the overview callbacks stop the refresh
     * spinner.
     */
    @Override
    public void onRefresh() {
        getColdStorageOverview();
        if (energyModel > 0) {
            getDeviceEnergyInfo();
        }
    }

    /**
     * While the confirm overlay is open, back closes it and returns true to consume the press.
     * Otherwise the interface's default decides.
     */
    @Override
    public boolean interceptBackPressed() {
        if (ll_slideToggleView.getVisibility() == View.VISIBLE) {
            nsv_content.setAlpha(1.0f);
            ll_slideToggleView.setVisibility(View.GONE);
            return true;
        } else
            return BackPressInterceptor.super.interceptBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles only REQUEST_CODE_PAYMENT with RESULT_OK. It reads payResult when the extras hold it
     * and otherwise logs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_PAYMENT:
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("payResult")) {
                        boolean payResult = bundle.getBoolean("payResult");
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the overview for this storage and device. On success it rebuilds the probe, state
     * and remote lists and shows or hides the AI row.
     */
    private void getColdStorageOverview() {
        // paramsMap is shared by several requests, so it is cleared before this request's two keys
        // are added.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.coldStorageOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Every terminal callback stops the refresh spinner so that a pull-to-refresh
                // never stays spinning.
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // A 401 status sends the user to log in again.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // The response is first parsed as BaseResponse to check the code. A nonzero code
                // shows the server message and leaves the current lists untouched.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ColdStorageOverViewResponse response1 = JsonUtils.fromJson(result, ColdStorageOverViewResponse.class);
                    ColdStorageOverViewResponse.DataBean data = response1.getData();
                    // The AI row shows only when supportDiagnoseType is 1.
                    if (data.getSupportDiagnoseType() == 1) {
                        ll_ai.setVisibility(View.VISIBLE);
                    } else {
                        ll_ai.setVisibility(View.GONE);
                    }
                    // Only opened sensors are kept: three sensors with one not opened give two
                    // rows, and a null or empty list gives none.
                    probeList.clear();
                    List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> customSensorList = data.getCustomSensorList();
                    if (customSensorList != null && customSensorList.size() > 0) {
                        for (ColdStorageOverViewResponse.DataBean.CustomSensorListBean bean : customSensorList) {
                            if (bean.isOpened()) {
                                probeList.add(bean);
                            }
                        }
                    }
                    probeRecycleAdapter.notifyDataSetChanged();
                    // State and remote lists are replaced whole. A null list from the server
                    // leaves that list empty.
                    stateList.clear();
                    if (data.getBitStateModelList() != null) {
                        stateList.addAll(data.getBitStateModelList());
                    }
                    stateRecycleAdapter.notifyDataSetChanged();
                    remoteList.clear();
                    if (data.getRemoteList() != null) {
                        remoteList.addAll(data.getRemoteList());
                    }
                    remoteRecycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the device's energy record by device id alone. Success stores ecoData and refreshes
     * the AI status label; failure or a nonzero code keeps the previous ecoData.
     */
    private void getDeviceEnergyInfo() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    ecoData = ecoInfoResponse.getData();
                    updateAIView();
                }
            }
        });
    }

    /**
     * Fills the eco section from ecoData, which must be non-null. Empty percentage, date or
     * contact falls back to "--", and the expiry date turns red when the service has expired.
     */
    private void updateEcoView() {
        Integer i = ecoData.getEcoLevel();
        tv_eco_setting.setText("节能模式：智慧冷库ECO L" + i);
        if (ecoData.getEcoStatus() == 1) {
            tv_eco_status.setText("已开启");
        } else {
            tv_eco_status.setText("未开启");
        }
        String percent = ecoData.getReducePercentage();
        if (!TextUtils.isEmpty(percent)) {
            tv_reducePercentage.setText("节约" + percent + "%电量");
        } else {
            tv_reducePercentage.setText("--");
        }
        String date = ecoData.getExpiredDate();
        if (!TextUtils.isEmpty(date)) {
            tv_expiredDate.setText(date);
            if (ecoData.isExpiredStatus()) {
                tv_expiredDate.setTextColor(getResources().getColor(R.color.red));
            } else {
                // A date that has not expired takes the normal text color for the current dark
                // mode setting.
                if (BaseActivity.getDarkModeStatus(mContext)) {
                    tv_expiredDate.setTextColor(getResources().getColor(R.color.main_text_color_dark));
                } else {
                    tv_expiredDate.setTextColor(getResources().getColor(R.color.main_text_color_light));
                }
            }
        } else {
            tv_expiredDate.setText("--");
        }
        String contact = ecoData.getContact();
        if (!TextUtils.isEmpty(contact)) {
            tv_contact.setText(contact);
        } else {
            tv_contact.setText("--");
        }
    }

    /**
     * Sets the AI service label from ecoData's expired flag: red text on a red background when
     * expired, green text on a green background otherwise. ecoData must be non-null.
     */
    private void updateAIView() {
        //填充服务状态信息
        if (ecoData.isExpiredStatus()) {
            tv_ai_status.setText("服务到期");
            tv_ai_status.setTextColor(getResources().getColor(R.color.red));
            Drawable drawable = getResources().getDrawable(R.drawable.shape_red_light_radius_little);
            tv_ai_status.setBackground(drawable);
        } else {
            tv_ai_status.setText("进行中");
            tv_ai_status.setTextColor(getResources().getColor(R.color.green));
            Drawable drawable = getResources().getDrawable(R.drawable.shape_green_light);
            tv_ai_status.setBackground(drawable);
        }
    }

    /**
     * Sends the item's on value as paramDefault for its param key. setParamId is recorded first so
     * that later polls can find this command.
     */
    private void remoteParamSet(ColdStorageOverViewResponse.DataBean.RemoteListBean bean) {
        setParamId = bean.getParamId();
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", setParamId);
        paramsObjectMap.put("paramDefault", bean.getParamStatusOnValue());
        paramsObjectMap.put("paramKey", bean.getParamKey());

        APIAction.remoteParamSet(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is matched by removeLoad in each of the three terminal callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The data field is cast to Double. Zero or less counts as done at once and
                    // only shows a success toast; a positive value starts the progress dialog,
                    // SetThread and the first poll 2 s later.
                    double data = (Double) baseResponse.getData();
                    if (data <= 0) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog runs from 0 to 100 and cannot be closed by a touch outside
                        // it. Either SetThread's timeout or a poll finding the command gone
                        // dismisses it.
                        mProgressDialog = new ProgressDialog(mContext);
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
                        mProgressDialog.setProgress(0);
                        mProgressDialog.setMax(100);
                        mProgressDialog.show();
                        (new SetThread()).start();
                        handler.sendEmptyMessageDelayed(SET_PARAM_ERROR, 2000L);
                    }
                }
            }
        });
    }

    /**
     * Fetches the parameters still pending for the device. If setParamId is still pending, it
     * schedules another poll in 2 s; if it is absent or the list is empty, the command counts as
     * applied. Failure and error schedule nothing, so polling stops there and SetThread's timeout
     * closes the dialog.
     */
    private void getToBeIssuedParam() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getToBeIssuedParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ToBeIssuedParamListResponse response1 = JsonUtils.fromJson(result, ToBeIssuedParamListResponse.class);
                    List<ToBeIssuedParamListResponse.DataBean> paramList = response1.getData();
                    if (paramList != null && paramList.size() > 0) {
                        boolean isContainFlag = false;
                        // Stops at the first pending entry whose id matches the command just sent.
                        for (ToBeIssuedParamListResponse.DataBean item : paramList) {
                            if (item.getId() == setParamId) {
                                isContainFlag = true;
                                break;
                            }
                        }
                        if (isContainFlag) {
                            handler.sendEmptyMessageDelayed(SET_PARAM_ERROR, 2000L);
                        } else {
                            // Setting progress to 100 also meets SetThread's loop condition, so
                            // the thread stops; the dialog is already dismissed, so its final
                            // toast is skipped.
                            mProgressDialog.setProgress(100);
                            mProgressDialog.dismiss();
                            Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mProgressDialog.setProgress(100);
                        mProgressDialog.dismiss();
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 模拟后台数据载入
     */
    public class SetThread extends Thread {
        /**
         * Fills the dialog by 10 every second until it reaches its maximum. From 0 that takes ten
         * steps, about 10 s, which is how long polling has before this timeout.
         */
        @Override
        public void run() {
            int p = mProgressDialog.getMax();
            try {
                // The loop ends as soon as progress equals the maximum, including when a
                // successful poll sets it to 100.
                while (p != mProgressDialog.getProgress()) {
                    int pp = mProgressDialog.getProgress();
                    pp = pp + 10;
                    mProgressDialog.setProgress(pp);
                    sleep(1000L);
                }
                // The final step runs on the UI thread. It shows the wait-for-reply toast and
                // dismisses only if the dialog is still open, so an earlier success suppresses it.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                            mProgressDialog.dismiss();
                        }
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a contact dialog prefilled from ecoData, which must be non-null. Confirm validates the
     * input and the dialog stays open on invalid input.
     */
    public void setContactDialog() {
        View dlgView = getLayoutInflater().inflate(R.layout.layout_eco_contact_dialog, null);
        ContainsEmojiEditText et_name = (ContainsEmojiEditText) dlgView.findViewById(R.id.et_name);
        if (!TextUtils.isEmpty(ecoData.getContact())) {
            et_name.setText(ecoData.getContact());
        }
        ClearableEditText et_phone = (ClearableEditText) dlgView.findViewById(R.id.et_phone);
        if (!TextUtils.isEmpty(ecoData.getPhone())) {
            et_phone.setText(ecoData.getPhone());
        }
        ClearableEditText et_email = (ClearableEditText) dlgView.findViewById(R.id.et_email);
        if (!TextUtils.isEmpty(ecoData.getEmail())) {
            et_email.setText(ecoData.getEmail());
        }
        new MaterialDialog.Builder(mContext).customView(dlgView, false)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String contact = et_name.getText().toString().trim();
                        // After trimming, the name must hold 1 to 50 characters: a blank name or
                        // one of 51 characters is rejected.
                        if (TextUtils.isEmpty(contact) || contact.length() > 50) {
                            Toast.makeText(mContext, "请输入50个字以内的联系人名称！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String phone = et_phone.getText().toString().trim();
                        // The phone is required and must pass FormatCheckUtil.isMobileNO. The
                        // email is neither required nor checked.
                        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
                            Toast.makeText(mContext, getString(R.string.user_phone_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String email = et_email.getText().toString().trim();
                        // The dialog closes before the request, so request failures show only as
                        // toasts.
                        dialog.dismiss();
                        updateDeviceEnergyContact(contact, phone, email);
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

    /**
     * Saves contact details for the current energy record, using ecoData's id. The email key is
     * sent only when non-empty.
     */
    private void updateDeviceEnergyContact(String contact, String phone, String email) {
        paramsObjectMap.clear();
        paramsObjectMap.put("contact", contact);
        paramsObjectMap.put("phone", phone);
        if (!TextUtils.isEmpty(email)) {
            paramsObjectMap.put("email", email);
        }
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());

        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for success and failure alike.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On code 0 the local record is updated, so reopening the dialog shows the new
                // values without a reload; an empty email is stored locally as empty.
                if (baseResponse.getCode() == 0) {
                    ecoData.setContact(contact);
                    ecoData.setPhone(phone);
                    ecoData.setEmail(email);
                }
            }
        });
    }

    /**
     * Sets the state row's label, color and icon. When the state is on, the text is white or black
     * by dark mode and the icon ends in _1; when off, gray with _0. For example, detail code "A1"
     * in the on state loads host + "/upload/statusCode/A1_1.png".
     */
    private void setStateValue(ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean, TextView textView, ImageView imageView) {
        textView.setText(bean.getVocationalCodeDesc());
        if (bean.isState()) {
            boolean darkMode = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if (darkMode) {
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            Glide.with(mContext)
                    .load(AppEnvironment.baseHostOriginal() + "/upload/statusCode/" + bean.getVocationalDetailCode() + "_1.png")
                    .into(imageView);
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray));
            Glide.with(mContext)
                    .load(AppEnvironment.baseHostOriginal() + "/upload/statusCode/" + bean.getVocationalDetailCode() + "_0.png")
                    .into(imageView);
        }
    }
}
