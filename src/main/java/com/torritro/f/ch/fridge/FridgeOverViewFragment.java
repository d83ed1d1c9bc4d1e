/*
 * Shows one fridge's live overview in three lists: probe readings, on/off status flags and
 * remote-control actions. Pull-to-refresh reloads all three. The device's remote-control
 * permission, passed in as an argument, decides whether the remote section is shown and whether
 * its items can be used. Tapping a remote item stores it and opens a slide-to-confirm overlay.
 * Completing the slide sends the remote parameter set request. The back key closes that overlay
 * before falling through to normal back handling.
 */
package com.torritro.f.ch.fridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentColdstorageOverViewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeOverViewResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.SlideView;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragmentBackHandler;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import unnamed.BackPressInterceptor;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ActivityBackHelper;
import com.squareup.okhttp.Response;

public class FridgeOverViewFragment extends BaseFragmentBackHandler implements BackPressInterceptor, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag shared by every request callback in this class.
     */
    private static final String TAG = "FridgeOverView";

    private long fridgeId;
    private long deviceId;
    /**
     * Permission entries for this device; only the one whose code is DEVICE_REMOTE_CONTROL is
     * read, in onCreate.
     */
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * Root view cached across onCreateView calls so the layout is inflated and the first fetch is
     * done only once per fragment instance.
     */
    private View view;
    SwipeRefreshLayout srl_detail;
    RecyclerView rcv_probe;
    RecyclerView rcv_state;
    RecyclerView rcv_remote;
    LinearLayout ll_remote;

    NestedScrollView nsv_content;
    LinearLayout ll_slideToggleView;
    SlideView mSlideView;

    /**
     * The three adapters are built over the list fields beside them, and those lists are cleared
     * and refilled in place on each successful fetch.
     */
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean> probeRecycleAdapter;
    private List<FridgeOverViewResponse.DataBean.CustomSensorListBean> probeList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;
    private List<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.RemoteListBean> remoteRecycleAdapter;
    private List<FridgeOverViewResponse.DataBean.RemoteListBean> remoteList = new ArrayList<>();
    /**
     * Copied from the DEVICE_REMOTE_CONTROL entry; 0 when no such entry exists. A value of 1 in
     * either field makes the remote section visible.
     */
    private int remoteViewPermission=0;
    /**
     * Any value below 1 makes tapping a remote item show a permission-denied toast instead of the
     * confirm overlay.
     */
    private int remoteSetPermission=0;

    /**
     * Item picked by the last remote tap; the slide listener reads it when the user confirms, so
     * it must be set before the overlay is shown.
     */
    private FridgeOverViewResponse.DataBean.RemoteListBean remoteBean;

    /**
     * Factory that stores the ids and permission list in the argument bundle, which onCreate reads
     * back. The list is cast to Serializable, so callers must pass a list type that really
     * implements it.
     */
    public static FridgeOverViewFragment getInstance(long fridgeId,long deviceId, List<DevicePermissionResponse.DataBean> dataBeanList) {
        FridgeOverViewFragment coldStorageOverViewFragment = new FridgeOverViewFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("fridgeId", fridgeId);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) dataBeanList);
        coldStorageOverViewFragment.setArguments(bundle);
        return coldStorageOverViewFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys written by getInstance; the fragment expects to be created through
        // that factory.
        fridgeId = getArguments().getLong("fridgeId");
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        // If several entries carry DEVICE_REMOTE_CONTROL, the last one wins because each match
        // overwrites both fields.
        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean=permissionList.get(i);
            if(dataBean.getPermissionCode().equals("DEVICE_REMOTE_CONTROL")){
                remoteViewPermission=dataBean.getViewStatus();
                remoteSetPermission=dataBean.getSetStatus();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is returned unchanged, so the bindings, listeners and
        // remote-section visibility from the first call are kept.
        if (view == null) {
            // Inflated with a null parent, so the container is not used for layout params here.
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

            initView();
            // Example: view status 1 and set status 0 shows the section, but taps are then refused
            // by the click handler in initView.
            if(remoteViewPermission==1 || remoteSetPermission==1){
                ll_remote.setVisibility(View.VISIBLE);
            }else{
                ll_remote.setVisibility(View.GONE);
            }
            getFridgeOverview();
        }
        return view;
    }

    @Override
    public boolean interceptBackPressed() {
        // While the slide-to-confirm overlay is open, back only dismisses it, restores full
        // opacity and consumes the event. No remote request is sent.
        if (ll_slideToggleView.getVisibility() == View.VISIBLE) {
            nsv_content.setAlpha(1.0f);
            ll_slideToggleView.setVisibility(View.GONE);
            return true;
        }

        // Otherwise the decision is left to the shared back helper.
        return ActivityBackHelper.handleBackPress(this);
    }

    private void initView() {
        // The fragment itself is the refresh listener, so a swipe runs onRefresh and refetches
        // everything.
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);

        probeRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean>(mContext, R.layout.item_cold_storage_probe, probeList) {

            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.CustomSensorListBean customSensorBean) {
                // Shows the parameter name with a trailing colon; the value goes in a separate
                // field.
                holder.setText(R.id.tv_probe_name, customSensorBean.getParamName() + ":");
                // TextUtils.isEmpty treats null and "" alike, so both show "--". A numeric value
                // gets the unit code appended (value "4.5" and unit "C" give "4.5C"). A
                // non-numeric value is shown as it is, with no unit.
                if (!TextUtils.isEmpty(customSensorBean.getValue())) {
                    if (FormatCheckUtil.isNumber(customSensorBean.getValue())) {
                        holder.setText(R.id.tv_probe_value, customSensorBean.getValue() + customSensorBean.getUnitCode());
                    } else {
                        holder.setText(R.id.tv_probe_value, customSensorBean.getValue());
                    }
                } else {
                    holder.setText(R.id.tv_probe_value, "--");
                }

                // States 1 and 2 colour the value red and 3 orange. Any other state uses the
                // normal text colour for the current light or dark theme.
                int state = customSensorBean.getState();
                switch (state) {
                    case 1:
                        holder.setTextColor(R.id.tv_probe_value, R.color.red);
                        break;
                    case 2:
                        holder.setTextColor(R.id.tv_probe_value, R.color.red);
                        break;
                    case 3:
                        holder.setTextColor(R.id.tv_probe_value, R.color.orange);
                        break;
                    default:
                        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                            holder.setTextColor(R.id.tv_probe_value, R.color.main_text_color_dark);

                        } else {
                            holder.setTextColor(R.id.tv_probe_value, R.color.main_text_color_light);
                        }
                        break;
                }

            }
        };
        rcv_probe.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rcv_probe.setAdapter(probeRecycleAdapter);

        stateRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_state, stateList) {

            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.BitStateModelListBean bitStateModel) {
                TextView tv_state = (TextView) holder.getView(R.id.tv_state);
                ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
                // Delegates to the static setStateValue so the same rendering can be reused
                // outside this adapter.
                setStateValue(mContext, bitStateModel, tv_state, iv_state);
            }
        };
        rcv_state.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rcv_state.setAdapter(stateRecycleAdapter);

        remoteRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.RemoteListBean>(mContext, R.layout.item_cold_storage_remote, remoteList) {

            @Override
            public void convert(ViewHolderRecycle holder, final FridgeOverViewResponse.DataBean.RemoteListBean remoteBean) {
                holder.setText(R.id.tv_remote, remoteBean.getVocationalCodeDesc());
                holder.getView(R.id.ll_remote).setOnClickListener(v -> {
                    // The permission is checked at click time, not bind time, so rows are still
                    // listed when the user may only view them.
                    if (remoteSetPermission < 1) {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    FridgeOverViewFragment.this.remoteBean = remoteBean;

                    // The content is dimmed to 20% opacity while the overlay is up. Each path that
                    // closes the overlay sets it back to 1.0.
                    nsv_content.setAlpha(0.2f);

                    // The slider is reset on each opening so a previous completed slide does not
                    // carry over to a new item.
                    mSlideView.reset();

                    ll_slideToggleView.setVisibility(View.VISIBLE);
                });
            }
        };
        rcv_remote.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 50));
        rcv_remote.setAdapter(remoteRecycleAdapter);

        // Fires when the slide is completed: it closes the overlay first, then sends the request
        // for the item saved by the last tap.
        mSlideView.addSlideListener(() -> {
            nsv_content.setAlpha(1.0f);
            ll_slideToggleView.setVisibility(View.GONE);
            remoteParamSet(remoteBean);
        });

        // Starts with the overlay hidden and the content fully opaque.
        nsv_content.setAlpha(1.0f);
        ll_slideToggleView.setVisibility(View.GONE);
        // Tapping the overlay area closes it without sending anything; only a completed slide
        // sends the request.
        ll_slideToggleView.setOnClickListener(v -> {
            nsv_content.setAlpha(1.0f);
            ll_slideToggleView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onRefresh() {
        getFridgeOverview();
    }

    private void getFridgeOverview() {
        // paramsMap is inherited and reused across requests, so it is cleared first to drop keys
        // left by an earlier call. Both ids are sent as strings.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.fridgeOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is paired with removeLoad in each of the other three callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // Stops the pull-to-refresh spinner if this fetch came from a swipe; the initial
                // fetch leaves it untouched.
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }

                // A 401 status sends the user through the inherited relogin flow; other error
                // codes only end the loading state.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }

                // The body is parsed twice: first as the generic envelope to check the result
                // code, and then, only when it is 0, as the full overview model. A nonzero code
                // shows the server's message and leaves all three lists as they were.
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeOverViewResponse fridgeRecordResponse = JsonUtils.fromJson(s, FridgeOverViewResponse.class);
                    FridgeOverViewResponse.DataBean data = fridgeRecordResponse.getData();

                    //探头数据
                    probeList.clear();
                    List<FridgeOverViewResponse.DataBean.CustomSensorListBean> sensorList = data.getCustomSensorList();
                    // Only sensors marked opened are listed. Example: three sensors of which one
                    // is closed leaves two rows.
                    if (sensorList != null && sensorList.size() > 0) {
                        for (FridgeOverViewResponse.DataBean.CustomSensorListBean sensorBean : sensorList) {
                            if (sensorBean.isOpened()) {
                                probeList.add(sensorBean);
                            }
                        }
                    }

                    probeRecycleAdapter.notifyDataSetChanged();

                    //布尔值状态数据
                    stateList.clear();
                    // A null state list or remote list simply leaves that section empty after the
                    // clear.
                    if (data.getBitStateModelList() != null) {
                        stateList.addAll(data.getBitStateModelList());
                    }
                    stateRecycleAdapter.notifyDataSetChanged();

                    //远程控制数据
                    remoteList.clear();
                    if (data.getRemoteList() != null) {
                        remoteList.addAll(data.getRemoteList());
                    }
                    remoteRecycleAdapter.notifyDataSetChanged();
                }
            }

        });

    }

    private void remoteParamSet(FridgeOverViewResponse.DataBean.RemoteListBean remoteBean) {
        // Uses the inherited object-valued map, so deviceId goes in as a number rather than a
        // string. The map is cleared first so no keys from an earlier request remain.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", remoteBean.getParamId());
        // The item's "on" value is sent as paramDefault.
        paramsObjectMap.put("paramDefault", remoteBean.getParamStatusOnValue());
        paramsObjectMap.put("paramKey", remoteBean.getParamKey());
        APIAction.remoteParamSet(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Unlike the overview fetch, no refresh spinner is involved here, so only the
                // loading indicator is removed.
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
            public void onSuccess(Response response, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // With code 0, the data field is read as a number. Zero or less means the
                    // setting was applied (0 shows the set-success toast). A positive value, such
                    // as 1, means the command is waiting for the device to reply.
                    Double status = (Double) baseResponse.getData();
                    if (status <= 0) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    /**
     * Static so it can be used without a fragment instance. It sets the description text and then
     * picks the colour and icon from the boolean state.
     */
    public static void setStateValue(Context context, FridgeOverViewResponse.DataBean.BitStateModelListBean bitStateModel, TextView tv_state, ImageView iv_state) {
        tv_state.setText(bitStateModel.getVocationalCodeDesc());
        // When on, the text is white in dark mode and black in light mode, and the icon is the
        // "_1" image. When off, the text is gray and the icon is the "_0" image.
        if (bitStateModel.isState()) {
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                tv_state.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tv_state.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The icon URL is built from the host, a fixed path and the detail code plus suffix.
            // Example: detail code "D5" while on loads <host>/upload/statusCode/D5_1.png.
            Glide.with(context).load(AppEnvironment.baseHostOriginal() + "/upload/statusCode/" + bitStateModel.getVocationalDetailCode() + "_1.png").into(iv_state);
        } else {
            tv_state.setTextColor(context.getResources().getColor(R.color.gray));
            Glide.with(context).load(AppEnvironment.baseHostOriginal() + "/upload/statusCode/" + bitStateModel.getVocationalDetailCode() + "_0.png").into(iv_state);
        }

    }
}
