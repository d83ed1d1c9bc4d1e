/*
 * Shows a paged, pull-to-refresh list of assets, where each asset row holds a horizontal strip of
 * its bound devices and each device holds a strip of temperature and humidity probe readings. Data
 * enters through onQuery, which fetches one page with APIAction.getAssetsList and either replaces
 * or extends the shared arrays list behind commonAdapter; the page counter only advances while the
 * server reports more pages. Each row's menu (setPopup) opens edit, bind, manage, start/stop and
 * delete actions, and child screens launched with REQUEST_CODE_ADD_ASSETS trigger a reload from
 * page 1 when they return RESULT_OK. Tapping a device or probe first asks selectDevicePermission
 * for the user's rights before opening the device detail screen.
 */
package com.torritro.f.ch.assets.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.assets.fragment.AssetsDeviceDetailActivity;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityAssetsListBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class AssetsListActivity extends BaseActivity {
    /**
     * Assigned from the data binding in onCreate, before initView reads it.
     */
    NavigationBar nav_bar;
    TextView tv_query;
    AppCompatTextView nullTip;

    /**
     * Single request code shared by every child screen this list launches, so onActivityResult
     * treats add, edit, bind, manage and start/stop returns alike.
     */
    private static final int REQUEST_CODE_ADD_ASSETS = 201;
    private XListView mListView;
    /**
     * Number of the next page to request; onQuery(true) resets it to 1 and a successful non-last
     * page increments it.
     */
    public int page = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to commonAdapter by reference, so every change here must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private List<AssetsListResponse.DataBeanX.ListBean> arrays = new ArrayList<>();
    private CommonAdapter<AssetsListResponse.DataBeanX.ListBean> commonAdapter;
    /**
     * Holds the most recently shown menu so its item handlers can dismiss it; each call to
     * setPopup replaces it.
     */
    private QMUIPopup popup;

    /**
     * Connects XListView's pull gestures to onQuery: pulling down reloads page 1, pulling up
     * appends the next page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh disables load-more and hides the empty tip until the response
            // arrives; onSuccess re-enables load-more unless the server reports the last page.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Passing false keeps the page value advanced by the previous success, appends the
            // results instead of clearing, and shows no loading overlay.
            onQuery(false);
        }
    };

    /**
     * Deletes one asset on the server and, only when the reply code is 0, removes that same entry
     * from arrays locally instead of reloading, so the page counter is left unchanged.
     */
    private void deleteAssets(final AssetsListResponse.DataBeanX.ListBean assets) {
        // The id is sent as a "id=<id>" form string rather than through paramsMap.
        String params = "id=" + assets.getId();

        APIAction.deleteAssets(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String res) {
                AppLogger.i(TAG, "onSuccess,result->" + res);
                removeLoad();
                BaseResponse bsr = JsonUtils.fromJson(res, BaseResponse.class);
                // The server message is shown whatever the code, so failures are reported through
                // this same toast.
                Toast.makeText(mContext, bsr.getMessage(), Toast.LENGTH_SHORT).show();
                if (bsr.getCode()==0) {
                    arrays.remove(assets);
                    commonAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 reply hands control to BaseActivity's relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });

    }

    /**
     * Hides the soft keyboard when a view has focus; the nested checks skip the call when nothing
     * is focused or the focused view has no window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Sets up the navigation bar and search entry, builds the XListView in code, adds it to
     * R.id.container, and defines the three nested row adapters.
     */
    private void initView() {
        nav_bar.setTitleString(getString(R.string.app_service_assets));
        nav_bar.setBtnRight(R.drawable.ic_add_normal);
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes REQUEST_CODE_ADD_ASSETS, the code onActivityResult checks before it
                // reloads the list.
                IntentUtil.startActivity(mContext,AssetsAddActivity.class,true,REQUEST_CODE_ADD_ASSETS);
            }
        });
        tv_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext,SearchAssetsActivity.class);
            }
        });
        // The list is created here rather than inflated, so its scrolling and divider behaviour is
        // configured entirely by the calls below.
        mListView = new XListView(mContext);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        // Load-more starts enabled; onRefresh and onQuery later switch it according to the
        // server's isLastPage flag.
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable is transparent, so together with a divider height of 30 pixels
        // it leaves a blank gap between asset cards instead of drawing a line.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        ViewGroup viewGroup = findViewById(R.id.container);
        viewGroup.addView(mListView);
        // Binds one asset row: its name, number, state, menu button, device strip and detail tap
        // target.
        commonAdapter = new CommonAdapter<AssetsListResponse.DataBeanX.ListBean>(mContext, R.layout.item_assets,
                arrays) {
            @Override
            public void convert(ViewHolder holder, AssetsListResponse.DataBeanX.ListBean assets) {
                holder.setText(R.id.tv_name, assets.getCombName());
                holder.setText(R.id.tv_number, assets.getCombNum());
                // Only combState 1 counts as normal and is shown in green; any other value shows
                // the stop-use label in red.
                if (assets.getCombState() == 1) {
                    holder.setText(R.id.tv_state, getString(R.string.logger_normal));
                    holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.green));
                } else {
                    holder.setText(R.id.tv_state, getString(R.string.device_state_stop_use));
                    holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                }
                if (darkMode) {
                    holder.setImageResource(R.id.iv_more, R.mipmap.ic_more_white);
                } else {
                    holder.setImageResource(R.id.iv_more, R.mipmap.ic_more_black);
                }
                // The listener is set again on every bind because rows are recycled, so it always
                // captures the asset currently shown.
                holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPopup(v, assets);
                    }
                });

                // Copies the device list so that a null list becomes an empty one; the ll_detail
                // handler below also uses this size.
                List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> deviceArrays = new ArrayList<>();
                if (assets.getDeviceList() != null) {
                    deviceArrays.addAll(assets.getDeviceList());
                }
                // Each bind gives the device strip a new horizontal layout manager and a new
                // adapter over deviceArrays.
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_device);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new CommonRecycleAdapter<AssetsListResponse.DataBeanX.ListBean.DeviceListBean>(mContext,
                        R.layout.item_assets_device, deviceArrays) {
                    @Override
                    public void convert(ViewHolderRecycle holderRecycle, AssetsListResponse.DataBeanX.ListBean.DeviceListBean device) {
                        holderRecycle.setText(R.id.tv_deviceName, device.getDeviceName());
                        holderRecycle.setText(R.id.tv_device_type, device.getDeviceTypeName());
                        // Service badge: state 2 shows the expired icon, state 1 the expiring
                        // icon, and any other state loads the server's level icon with Glide; with
                        // no vipInfo the view becomes INVISIBLE, so it still takes up its space.
                        AssetsListResponse.DataBeanX.ListBean.DeviceListBean.VipInfoBean vipInfo = device.getVipInfo();
                        if (vipInfo != null) {
                            holderRecycle.setVisibility(R.id.iv_service_type, View.VISIBLE);
                            int vipState = vipInfo.getState();
                            if (vipState == 2) {// 已过期
                                holderRecycle.setImageResource(R.id.iv_service_type, R.mipmap.ic_service_expired);
                            } else if (vipState == 1) {// 待过期
                                holderRecycle.setImageResource(R.id.iv_service_type, R.mipmap.ic_service_expire);
                            } else {
                                Glide.with(mContext).load(vipInfo.getLevelIcon()).into((ImageView) holderRecycle.getView(R.id.iv_service_type));
                            }
                        } else {
                            holderRecycle.setVisibility(R.id.iv_service_type, View.INVISIBLE);
                        }
                        ImageView iv_battery = (ImageView) holderRecycle.getView(R.id.iv_battery);
                        ImageView iv_sim_or_wifi = (ImageView) holderRecycle.getView(R.id.iv_sim_or_wifi);
                        // Battery and signal icons appear only for online devices; offline devices
                        // hide both.
                        if (device.isOnlineFlag()) {// 在线
                            if (device.getDevicePower() != null) {// 电量
                                Integer battery = device.getDevicePower();
                                iv_battery.setVisibility(View.VISIBLE);
                                // Battery levels use strict comparisons, for example 80 gives
                                // level 4, 75 gives level 3, 30 gives level 2, 10 gives level 1,
                                // and 0 or less gives level 0.
                                if (battery > 75) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                                } else if (battery > 50) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                                } else if (battery > 25) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                                } else if (battery > 0) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                                } else {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                                }
                            } else {
                                iv_battery.setVisibility(View.GONE);
                            }
                            // The signal icon needs both a strength and a netType: type 2 uses the
                            // SIM icons, type 1 the Wi-Fi icons, and any other value or a null
                            // hides it.
                            if (device.getSignalStrength() != null) {// 信号
                                Integer strength = device.getSignalStrength();
                                if (device.getNetType() != null) {// 网络类型
                                    if (device.getNetType() == 2) {// sim卡
                                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                                        // Unlike the battery thresholds, the top threshold here
                                        // includes 80, so 80 gives level 4, while 50 gives level 2
                                        // because the next check is strictly above 50.
                                        if (strength >= 80) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                                        } else if (strength > 50) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                                        } else if (strength > 20) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                                        } else if (strength > 0) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                                        } else {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                                        }
                                    } else if (device.getNetType() == 1) {// wifi
                                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                                        if (strength >= 80) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                                        } else if (strength > 50) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                                        } else if (strength > 20) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                                        } else if (strength > 0) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_1);
                                        } else {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_0);
                                        }
                                    } else {
                                        iv_sim_or_wifi.setVisibility(View.GONE);
                                    }
                                } else {
                                    iv_sim_or_wifi.setVisibility(View.GONE);
                                }
                            } else {
                                iv_sim_or_wifi.setVisibility(View.GONE);
                            }
                        } else {
                            iv_sim_or_wifi.setVisibility(View.GONE);
                            iv_battery.setVisibility(View.GONE);
                        }

                        TextView tv_state = (TextView) holderRecycle.getView(R.id.tv_state);
                        // Sets a theme-based default color; the normal-state branch below replaces
                        // it with green or red.
                        if (darkMode) {
                            tv_state.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            tv_state.setTextColor(getResources().getColor(R.color.black));
                        }
                        // Stop-use takes priority over deprecated, and both take priority over the
                        // online and alarm flags.
                        if (device.isStopUse()) {
                            tv_state.setText(R.string.device_state_stop_use);
                        } else if (device.isDeprecated()) {
                            tv_state.setText(R.string.device_state_deprecated);
                        } else {
                            // The text is built from the flags: offline alone gives the offline
                            // label, an alarm adds a space and the alarm label, so an alarm on an
                            // online device starts with a space; no flags at all gives the green
                            // normal label.
                            String text = "";
                            if (!device.isOnlineFlag()) {
                                text = text + getString(R.string.off_line);
                            }
                            if (device.isAlarmFlag()) {
                                text = text + " " + getString(R.string.device_alarm);
                            }
                            if (TextUtils.isEmpty(text)) {
                                text = getString(R.string.logger_normal);
                                tv_state.setTextColor(getResources().getColor(R.color.green));
                            } else {
                                tv_state.setTextColor(getResources().getColor(R.color.red));
                            }
                            tv_state.setText(text);
                        }

                        // Keeps only data entries whose first detail has the unit ℃, ℉ or %RH;
                        // entries with a null or empty detail list are dropped, which keeps the
                        // get(0) call in the probe adapter within bounds.
                        List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean> data1 = new ArrayList<>();
                        if (device.getData() != null && device.getData().size() > 0) {
                            for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean data : device.getData()) {
                                if (data.getDataDetailList() != null && data.getDataDetailList().size() > 0) {
                                    String unitPic = data.getDataDetailList().get(0).getUnitCode();
                                    if (!TextUtils.isEmpty(unitPic) && (unitPic.equals("℃") || unitPic.equals("℉") || unitPic.equals("%RH"))) {
                                        // 只显示 温度和 湿度
                                        data1.add(data);
                                    }
                                }
                            }
                        }
                        RecyclerView recyclerView = (RecyclerView) holderRecycle.getView(R.id.rv_probe);
                        // Binds one probe tile from the first detail of its data entry.
                        recyclerView.setAdapter(new CommonRecycleAdapter<AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean>(mContext, R.layout.item_assets_device_probe, data1) {
                            @Override
                            public void convert(ViewHolderRecycle holderRecycle, AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean data) {
                                AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean.DataDetailListBean dataDetail = data.getDataDetailList().get(0);
                                // An empty value is shown as "--", and the unit is blanked
                                // whenever the value is not numeric; for example "23.5" with ℃
                                // shows "23.5 ℃", while an empty value shows "--" with no unit.
                                String strValue = dataDetail.getValue();
                                if (TextUtils.isEmpty(strValue)) {
                                    strValue = "--";
                                }
                                String strUnitCode = dataDetail.getUnitCode();
                                if (TextUtils.isEmpty(strUnitCode)) {
                                    strUnitCode = "";
                                }
                                if (FormatCheckUtil.isNumber(strValue)) {
                                    // value is valid decimal
                                } else {
                                    strUnitCode = "";
                                }
                                ImageView iv_probe_image = (ImageView) holderRecycle.getView(R.id.iv_probe_image);
                                TextView tv_probe_value = (TextView) holderRecycle.getView(R.id.tv_probe_value);
                                TextView tv_probe_unit = (TextView) holderRecycle.getView(R.id.tv_probe_unit);
                                // States 1 and 2 show the alarm picture in red and state 3 in
                                // orange; any other state shows the unit picture in the theme text
                                // color. A missing picture makes the image INVISIBLE.
                                int state = dataDetail.getState();
                                if (state == 1) {
                                    if (TextUtils.isEmpty(dataDetail.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetail.getAlarmPic()).into(iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                                } else if (state == 2) {
                                    if (TextUtils.isEmpty(dataDetail.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetail.getAlarmPic()).into(iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                                } else if (state == 3) {
                                    if (TextUtils.isEmpty(dataDetail.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetail.getAlarmPic()).into(iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.orange));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                                } else {
                                    if (TextUtils.isEmpty(dataDetail.getUnitPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetail.getUnitPic()).into(iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    if (darkMode) {
                                        tv_probe_value.setTextColor(getResources().getColor(R.color.main_text_color_dark));
                                        tv_probe_unit.setTextColor(getResources().getColor(R.color.main_text_color_dark));
                                    } else {
                                        tv_probe_value.setTextColor(getResources().getColor(R.color.main_text_color_light));
                                        tv_probe_unit.setTextColor(getResources().getColor(R.color.main_text_color_light));
                                    }
                                }
                                tv_probe_value.setText(strValue);
                                tv_probe_unit.setText(strUnitCode);

                                // Tapping a probe opens the same permission check and device
                                // detail flow as tapping its device.
                                holderRecycle.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectDevicePermission(device);
                                    }
                                });
                            }
                        });
                        // The device tile opens the device detail screen only after
                        // selectDevicePermission confirms the user's rights.
                        holderRecycle.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击设备，获取权限，跳转到设备详情
                                selectDevicePermission(device);
                            }
                        });
                    }
                });
                // Asset details open only when at least one device is bound; otherwise a toast
                // says no device has been added.
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceArrays.size() > 0) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("assets", assets);
                            IntentUtil.startActivity(mContext, AssetsDetailActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_add_device, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        // Attaching the adapter here makes arrays the data shown by the list from now on.
        mListView.setAdapter(commonAdapter);
    }

    /**
     * 根据设备id请求设备权限
     *
     * @param device
     */
    private void selectDevicePermission(AssetsListResponse.DataBeanX.ListBean.DeviceListBean device) {
        // paramsMap is shared with onQuery, so it is cleared first to keep the pageSize and start
        // keys out of this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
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
            public void onSuccess(Response response, String res) {
                AppLogger.i(TAG, "onSuccess,result->" + res);
                removeLoad();
                BaseResponse bsr = JsonUtils.fromJson(res, BaseResponse.class);
                // A non-zero code shows the server message; with code 0 the same body is parsed
                // again as DevicePermissionResponse, and null data means permission is denied.
                if (bsr.getCode()!=0) {
                    Toast.makeText(mContext, bsr.getMessage(), Toast.LENGTH_SHORT).show();
                }else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(res, DevicePermissionResponse.class);
                    if (permissionResponse.getData() != null) {
                        // Passes the device's identifiers, type, name, real-time timestamp and
                        // node type, along with the permission object, to the detail screen, which
                        // is started without a request code.
                        Map<String, Object> param = new HashMap<>();
                        param.put("deviceId", device.getId());
                        param.put("typeId", device.getTypeId());
                        param.put("deviceName", device.getDeviceName());
                        param.put("deviceGuid", device.getDeviceGuid());
                        param.put("deviceTypeName", device.getDeviceTypeName());
                        param.put("gmtRealTimeData", device.getGmtRealTimeData());
                        param.put("nodeType", device.getNodeType());
                        param.put("permission", permissionResponse.getData());
                        IntentUtil.startActivity(mContext, AssetsDeviceDetailActivity.class, param);
                    }else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Here a 401 from o() opens LoginActivityNew directly with FLAG_ACTIVITY_CLEAR_TOP,
                // so a LoginActivityNew already in the task is brought forward and the activities
                // above it are finished. The other callbacks call relogin() instead.
                if (response.code() == 401) {
                    Intent intent = new Intent(mContext, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }

        });

    }

    /**
     * 设置浮窗
     *
     * @param view
     */
    private void setPopup(View view, AssetsListResponse.DataBeanX.ListBean assets) {
        // A new menu view and QMUIPopup are built on every tap, each bound to the given asset.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup_assets_action, null);
        TextView tv_edit = (TextView) popupView.findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Map<String, Object> param = new HashMap<>();
                param.put("assets", assets);
                IntentUtil.startActivity(mContext, AssetsAddActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
            }
        });
        TextView tv_bind_device = popupView.findViewById(R.id.tv_bind_device);
        // Binding is offered only for combState 1 with fewer than 5 devices: 4 bound devices show
        // the item and 5 hide it. Its click listener is attached only in this branch.
        if(assets.getCombState() == 1) {
            if (assets.getDeviceList() != null && assets.getDeviceList().size() >= 5) {
                tv_bind_device.setVisibility(View.GONE);
            } else {
                tv_bind_device.setVisibility(View.VISIBLE);
            }
            tv_bind_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    Map<String, Object> param = new HashMap<>();
                    param.put("assets", assets);
                    IntentUtil.startActivity(mContext, AssetsSelectDeviceListActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
                }
            });
        }else {
            tv_bind_device.setVisibility(View.GONE);
        }

        TextView tv_manage_device = popupView.findViewById(R.id.tv_manage_device);
        // Device management appears once at least one device is bound; the listener is attached
        // either way.
        if (assets.getDeviceList() != null && assets.getDeviceList().size() >= 1) {
            tv_manage_device.setVisibility(View.VISIBLE);
        } else {
            tv_manage_device.setVisibility(View.GONE);
        }
        tv_manage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Map<String, Object> param = new HashMap<>();
                param.put("assets", assets);
                IntentUtil.startActivity(mContext, AssetsDeviceManageActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
            }
        });

        TextView tv_stop_use = (TextView) popupView.findViewById(R.id.tv_stop_use);
        // The label follows the current state, and AssetsManageActivity receives that state under
        // "type" together with the name and id.
        if (assets.getCombState() == 1) {
            tv_stop_use.setText(R.string.device_state_stop_use);
        } else {
            tv_stop_use.setText(R.string.email_push_status);
        }
        tv_stop_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                //开启启停用页面
                Map<String, Object> param = new HashMap<>();
                param.put("combName", assets.getCombName());
                param.put("id", assets.getId());
                param.put("type", assets.getCombState());
                IntentUtil.startActivity(mContext, AssetsManageActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
            }
        });
        TextView tv_delete = (TextView) popupView.findViewById(R.id.tv_delete);
        // Deleting asks for confirmation first; only the positive button calls deleteAssets, and
        // the negative button just closes the dialog.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                new MaterialDialog.Builder(mContext)
                        .title(R.string.logger_nearby_foot_delete).content(R.string.dialog_content_delete_assets).positiveText(
                        R.string.label_confirm).onPositive(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                deleteAssets(assets);
                            }
                        }).negativeText(R.string.label_cancel).onNegative(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        // The view and the popup use the same 150dp width, so the menu content fills the popup.
        popupView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.view(popupView);
        popup.preferredDirection(1);
        popup.show(view);
    }

    /**
     * Only RESULT_OK for REQUEST_CODE_ADD_ASSETS reloads from page 1 with the loading overlay; a
     * cancelled result is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADD_ASSETS) {
                onQuery(true);
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding fields must be assigned before initView, which uses nav_bar and tv_query and
        // looks up the container in this layout.
        ActivityAssetsListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_list);
        nav_bar = binding.navBar;
        tv_query = binding.tvQuery;
        nullTip = binding.nullTip;
        initView();
    }

    /**
     * showLoad also means restart: true resets page to 1, shows the loading overlay and replaces
     * arrays, while false requests the current page and appends it.
     */
    public void onQuery(boolean showLoad) {
        if (showLoad) {
            page = 1;
        }
        paramsMap.clear();
        // "start" carries the page number, not an item offset; with pageSize 10 the first call
        // sends start=1, and if that is not the last page the next load-more sends start=2.
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("start", String.valueOf(page));
        APIAction.getAssetsList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (showLoad) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both the refresh and load-more indicators are stopped, since either gesture may
                // have started this request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();

            }

            @Override
            public void onSuccess(Response response, String res) {
                AppLogger.i(TAG, "onSuccess,result->" + res);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse bsr = JsonUtils.fromJson(res, BaseResponse.class);
                if (bsr.getCode()!=0) {
                    Toast.makeText(mContext, bsr.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsListResponse assetsListResponse = JsonUtils.fromJson(res, AssetsListResponse.class);
                    // With a null list, a refresh clears the rows and shows the empty tip, while a
                    // load-more leaves the rows already shown untouched.
                    if (assetsListResponse.getData().getList() != null) {
                        if (showLoad) {
                            arrays.clear();
                        }
                        arrays.addAll(assetsListResponse.getData().getList());
                        commonAdapter.notifyDataSetChanged();
                        // The empty tip follows the total row count, not the size of this page.
                        showNull(arrays.size() == 0);
                        if (assetsListResponse.getData().isIsLastPage()) {
                            //设置为不允许上拉加载更多
                            mListView.setPullLoadEnable(false);
                        } else {
                            //设置为允许上拉加载更多
                            mListView.setPullLoadEnable(true);
                            // The page only advances when more pages remain, so a failed load-more
                            // retries the same page.
                            page++;
                        }
                    } else {
                        if (showLoad) {
                            arrays.clear();
                            commonAdapter.notifyDataSetChanged();
                            showNull(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // A 401 reply hands control to BaseActivity's relogin, as deleteAssets does.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }

    /**
     * The payResult and addDevice preference flags each trigger one reload through firstLoad; both
     * are reset before reloading so the next resume does not reload again, and addDevice also sets
     * the addScenes flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean payResult = PreferenceUtils.getPrefBoolean(mContext, "payResult", false);
        boolean addDevice = PreferenceUtils.getPrefBoolean(mContext, "addDevice", false);
        if (addDevice) {
            PreferenceUtils.setPrefBoolean(mContext, "addScenes", true);
        }
        if (addDevice || payResult) {
            PreferenceUtils.setPrefBoolean(mContext, "payResult", false);
            PreferenceUtils.setPrefBoolean(mContext, "addDevice", false);
            mListView.firstLoad();
        }
    }

    /**
     * Shows the empty-list tip or removes it from the layout with GONE.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
