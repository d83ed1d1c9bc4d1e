/*
 * Shows a paged, filtered list of asset groups, each row carrying a horizontal strip of its
 * devices with battery, signal, state and first probe reading. Filter values arrive as intent
 * extras, and onQuery sends them with the page size and page number to APIAction.getAssetsList. On
 * success the shared arrays list, which backs the adapter, is refilled or appended to. A per-row
 * popup and the row's detail area open child screens with request code 201. A RESULT_OK from any
 * of them, or preference flags seen in onResume, reloads the list from page one.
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
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivityAssetsListBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import androidx.databinding.DataBindingUtil;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The activity keeps its result list, adapter and current page in fields that XListView callbacks,
 * network callbacks and row listeners all read and change on the UI thread.
 */
public class AssetsSearchListActivity extends BaseActivity {

    /**
     * Every child screen (detail, edit, bind, manage, stop/enable) is started with this one code,
     * so onActivityResult cannot tell them apart and refreshes the whole list for any of them.
     */
    private static final int REQUEST_CODE_ADD_ASSETS = 201;

    /**
     * Filter taken from the "combType" extra; -1 is the default when the extra is absent and makes
     * onQuery leave the parameter out of the request.
     */
    private int combType;

    /**
     * Filter taken from the "combState" extra; like combType, -1 means no filter and the key is
     * not sent.
     */
    private int combState;

    /**
     * Free-text filter from the "combNameOrNum" extra; may be null, and both null and empty are
     * skipped by the TextUtils.isEmpty check in onQuery.
     */
    private String combNameOrNum;

    NavigationBar nav_bar;

    TextView tv_query;

    AppCompatTextView nullTip;

    private XListView mListView;

    /**
     * Holds the page number the next request will ask for, sent as "start": reset to 1 on refresh
     * and raised by one after each successful page that is not the last.
     */
    public int page = 1;

    /**
     * Sent as "pageSize" on every request; rows per page as far as this screen is concerned.
     */
    private int pageSize = 10;

    /**
     * Backing list handed to the adapter by reference in initView, so it must be cleared and
     * filled in place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<AssetsListResponse.DataBeanX.ListBean> arrays = new ArrayList<>();

    private CommonAdapter<AssetsListResponse.DataBeanX.ListBean> commonAdapter;

    /**
     * Organization filter from the "organizationIdSet" extra, an int despite its name; -1 means it
     * is not sent.
     */
    private int organizationIdSet;

    /**
     * Holds the popup most recently shown so its item listeners can dismiss it; each setPopup call
     * replaces it with a new instance.
     */
    private QMUIPopup popup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding inflates the layout; only the nav bar, the query text and the empty-result
        // tip are used from it, and the list itself is built in code in initView.
        ActivityAssetsListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_list);
        nav_bar = binding.navBar;
        tv_query = binding.tvQuery;
        nullTip = binding.nullTip;
        Intent intent = getIntent();
        // Every int extra defaults to -1, which onQuery treats as "no filter", so an intent
        // without these keys lists all assets.
        combType = intent.getIntExtra("combType", -1);
        combState = intent.getIntExtra("combState", -1);
        combNameOrNum = intent.getStringExtra("combNameOrNum");
        organizationIdSet = intent.getIntExtra("organizationIdSet", -1);
        // initView builds the list and adapter but sends no request, so nothing appears until a
        // refresh goes through the list listener or onQuery.
        initView();
    }

    /**
     * Builds the XListView in code, adds it to R.id.container and attaches an adapter whose
     * convert method binds one asset group row, including a nested device adapter.
     */
    private void initView() {
        nav_bar.setTitleString(getString(R.string.app_service_assets));
        // The query entry is hidden because this screen only shows results for filters chosen
        // before it was opened.
        tv_query.setVisibility(View.GONE);
        mListView = new XListView(mContext);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        // The listener's onRefresh and onLoadMore are the entry points for paging; both end in
        // onQuery.
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setVerticalScrollBarEnabled(false);
        // A ColorDrawable built with no color is fully transparent, so with the 30 px divider
        // height rows are separated by empty space instead of a line.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        ViewGroup viewGroup = findViewById(R.id.container);
        viewGroup.addView(mListView);

        // convert runs each time a row is bound, so everything set here, including the nested
        // RecyclerView's layout manager and adapter, is rebuilt on every bind and must cover every
        // branch to avoid showing a recycled row's old state.
        commonAdapter = new CommonAdapter<AssetsListResponse.DataBeanX.ListBean>(mContext, R.layout.item_assets, arrays) {
            @Override
            public void convert(com.torritro.f.ch.bleLogger.common.ViewHolder holder, final AssetsListResponse.DataBeanX.ListBean listBean) {
                holder.setText(R.id.tv_name, listBean.getCombName());
                holder.setText(R.id.tv_number, listBean.getCombNum());
                // combState 1 shows the normal label in green; every other value, including an
                // unknown one, is shown as stopped in red.
                if (listBean.getCombState() == 1) {
                    holder.setText(R.id.tv_state, getString(R.string.logger_normal));
                    holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.green));
                } else {
                    holder.setText(R.id.tv_state, getString(R.string.device_state_stop_use));
                    holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.red));
                }
                // darkMode comes from the base activity and only picks the white or black variant
                // of the more icon.
                if (darkMode)
                    holder.setImageResource(R.id.iv_more, R.mipmap.ic_more_white);
                else
                    holder.setImageResource(R.id.iv_more, R.mipmap.ic_more_black);
                holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anchor is the tapped icon, so the popup opens next to the row that
                        // owns listBean.
                        setPopup(v, listBean);
                    }
                });


                // Copying into a fresh list turns a null device list into an empty one, so the
                // nested adapter and the detail click check never see null.
                final List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> deviceList = new ArrayList<>();
                if (listBean.getDeviceList() != null) {
                    deviceList.addAll(listBean.getDeviceList());
                }

                RecyclerView recyclerView = holder.getView(R.id.rv_device);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);

                // Binds each device tile: service badge, battery and signal icons when online, a
                // state text, and the first probe reading if one exists.
                recyclerView.setAdapter(new CommonRecycleAdapter<AssetsListResponse.DataBeanX.ListBean.DeviceListBean>(mContext, R.layout.item_assets_device, deviceList) {
                    @Override
                    public void convert(ViewHolderRecycle holder, AssetsListResponse.DataBeanX.ListBean.DeviceListBean deviceListBean) {
                        holder.setText(R.id.tv_deviceName, deviceListBean.getDeviceName());
                        holder.setText(R.id.tv_device_type, deviceListBean.getDeviceTypeName());

                        AssetsListResponse.DataBeanX.ListBean.DeviceListBean.VipInfoBean vipInfoBean = deviceListBean.getVipInfo();

                        // No VIP info hides the badge with INVISIBLE, not GONE, so the tile keeps
                        // its spacing; state 2 and 1 use fixed expired and expiring icons, and any
                        // other state loads the level icon URL with Glide.
                        if (vipInfoBean != null) {
                            holder.setVisibility(R.id.iv_service_type, View.VISIBLE);

                            if (vipInfoBean.getState() == 2) {
                                holder.setImageResource(R.id.iv_service_type, R.mipmap.ic_service_expired);
                            } else if (vipInfoBean.getState() == 1) {
                                holder.setImageResource(R.id.iv_service_type, R.mipmap.ic_service_expire);
                            } else
                                Glide.with(mContext).load(vipInfoBean.getLevelIcon()).into((ImageView) holder.getView(R.id.iv_service_type));
                        } else {
                            holder.setVisibility(R.id.iv_service_type, View.INVISIBLE);
                        }

                        ImageView iv_battery = holder.getView(R.id.iv_battery);
                        ImageView iv_sim_or_wifi = holder.getView(R.id.iv_sim_or_wifi);

                        // Battery and signal icons are only shown for online devices; an offline
                        // device hides both, as do a null power value or a null signal strength.
                        if (deviceListBean.isOnlineFlag()) {
                            if (deviceListBean.getDevicePower() != null) {
                                Integer power = deviceListBean.getDevicePower();
                                iv_battery.setVisibility(View.VISIBLE);
                                // Thresholds are strict, so 76 to 100 gives level 4, 51 to 75
                                // level 3, 26 to 50 level 2 and 1 to 25 level 1; for example power
                                // 50 fails ">50" and lands on level 2, while 0 or a negative value
                                // shows the empty icon.
                                if (power > 75) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                                } else if (power > 50) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                                } else if (power > 25) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                                } else if (power > 0) {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                                } else {
                                    iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                                }
                            } else {
                                iv_battery.setVisibility(View.GONE);
                            }
                            // An unknown net type hides the icon even when a signal strength is
                            // present.
                            if (deviceListBean.getSignalStrength() != null) {
                                Integer signalStrength = deviceListBean.getSignalStrength();
                                if (deviceListBean.getNetType() != null) {
                                    // 2: SIM, 1: Wi-Fi
                                    if (deviceListBean.getNetType() == 2) {
                                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                                        // The top level includes 80 itself while the lower bounds
                                        // are strict: 80 gives level 4, 51 gives 3, 50 gives 2, 21
                                        // gives 2, 20 gives 1 and 0 gives the empty icon; the
                                        // Wi-Fi branch below uses the same cut points.
                                        if (signalStrength >= 80) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                                        } else if (signalStrength > 50) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                                        } else if (signalStrength > 20) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                                        } else if (signalStrength > 0) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                                        } else {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                                        }
                                    } else if (deviceListBean.getNetType() == 1) {
                                        iv_sim_or_wifi.setVisibility(View.VISIBLE);
                                        if (signalStrength >= 80) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                                        } else if (signalStrength > 50) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                                        } else if (signalStrength > 20) {
                                            iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                                        } else if (signalStrength > 0) {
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

                        TextView tv_state = holder.getView(R.id.tv_state);
                        // Theme color is set first so stopped and deprecated devices keep it; only
                        // the last branch switches to green or red.
                        if (darkMode)
                            tv_state.setTextColor(getResources().getColor(R.color.white));
                        else
                            tv_state.setTextColor(getResources().getColor(R.color.black));

                        // Stopped wins over deprecated, and both win over the online and alarm
                        // flags, which are not shown at all in those cases.
                        if (deviceListBean.isStopUse()) {
                            tv_state.setText(R.string.device_state_stop_use);
                        } else if (deviceListBean.isDeprecated()) {
                            tv_state.setText(R.string.device_state_deprecated);
                        } else {
                            // The label is built up from the flags: offline only gives the offline
                            // text, alarm only gives a leading space then the alarm text, and both
                            // give "offline alarm"; an empty result means the device is normal and
                            // is shown in green.
                            String state = "";
                            if (!deviceListBean.isOnlineFlag()) {
                                state += getString(R.string.off_line);
                            }
                            if (deviceListBean.isAlarmFlag()) {
                                state += " " + getString(R.string.device_alarm);
                            }
                            if (TextUtils.isEmpty(state)) {
                                state = getString(R.string.logger_normal);
                                tv_state.setTextColor(getResources().getColor(R.color.green));
                            } else {
                                tv_state.setTextColor(getResources().getColor(R.color.red));
                            }
                            tv_state.setText(state);
                        }

                        List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean> data = deviceListBean.getData();

                        // Only the first data entry and its first detail are shown; a missing or
                        // empty list at either level skips the probe views, leaving whatever a
                        // recycled holder last showed in them.
                        if (data != null && data.size() > 0 && data.get(0).getDataDetailList() != null && data.get(0).getDataDetailList().size() > 0) {

                            List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean.DataDetailListBean> dataDetailListBeans = data.get(0).getDataDetailList();

                            AssetsListResponse.DataBeanX.ListBean.DeviceListBean.DataBean.DataDetailListBean dataDetailListBean = dataDetailListBeans.get(0);

                            String value = dataDetailListBean.getValue();

                            // Empty or null values are shown as "--", which
                            // FormatCheckUtil.isNumber is then expected to reject so no unit is
                            // drawn beside it.
                            String unitCodeP1 = "--";
                            if (TextUtils.isEmpty(value))
                                unitCodeP1 = "--";
                            else
                                unitCodeP1 = value;

                            String unitCodeP2 = "";
                            String unitCode = dataDetailListBean.getUnitCode();
                            if (TextUtils.isEmpty(unitCode))
                                unitCodeP2 = "";
                            else
                                unitCodeP2 = unitCode;

                            // the unit is only shown next to a numeric value
                            if (!FormatCheckUtil.isNumber(unitCodeP1)) {
                                unitCodeP2 = "";
                            }

                            ImageView iv_probe_image = holder.getView(R.id.iv_probe_image);
                            TextView tv_probe_value = holder.getView(R.id.tv_probe_value);
                            TextView tv_probe_unit = holder.getView(R.id.tv_probe_unit);

                            // Detail state 1 and 2 are drawn in red and state 3 in orange, all
                            // three with the alarm picture; any other state uses the unit picture
                            // and the theme's main text color.
                            int state1 = dataDetailListBean.getState();

                            // Colors and pictures are only applied when the layout has the probe
                            // image view, while the value and unit text below are set either way.
                            if (iv_probe_image != null) {
                                if (state1 == 1) {
                                    // Without a picture URL the image is made INVISIBLE so the
                                    // value text keeps its position in the tile.
                                    if (TextUtils.isEmpty(dataDetailListBean.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetailListBean.getAlarmPic()).into((ImageView) iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                                } else if (state1 == 2) {
                                    if (TextUtils.isEmpty(dataDetailListBean.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetailListBean.getAlarmPic()).into((ImageView) iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                                } else if (state1 == 3) {
                                    if (TextUtils.isEmpty(dataDetailListBean.getAlarmPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetailListBean.getAlarmPic()).into((ImageView) iv_probe_image);
                                        iv_probe_image.setVisibility(View.VISIBLE);
                                    }
                                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.orange));
                                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                                } else {
                                    if (TextUtils.isEmpty(dataDetailListBean.getUnitPic())) {
                                        iv_probe_image.setVisibility(View.INVISIBLE);
                                    } else {
                                        Glide.with(mContext).load(dataDetailListBean.getUnitPic()).into((ImageView) iv_probe_image);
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
                            }

                            tv_probe_value.setText(unitCodeP1);
                            tv_probe_unit.setText(unitCodeP2);
                        }

                    }

                });

                // Tapping the row body opens the detail screen only for a group that has at least
                // one device, passing the whole list item; an empty group just shows a toast.
                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deviceList.size() > 0) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("assets", listBean);
                            // Started with REQUEST_CODE_ADD_ASSETS so returning RESULT_OK from the
                            // detail screen reloads the list.
                            IntentUtil.startActivity(mContext, AssetsDetailActivity.class, params, true, REQUEST_CODE_ADD_ASSETS);
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_add_device, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };
        // Attached after the adapter is built; from here on the list reads rows from arrays
        // through commonAdapter.
        mListView.setAdapter(commonAdapter);
    }

    /**
     * Hides the soft keyboard for the focused view, and only when the input manager is active and
     * that view has a window token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // RESULT_OK with code 201 calls onQuery(true), which resets to page one and replaces the
        // rows, so an edit, bind, stop or detail change made elsewhere is reflected.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_ADD_ASSETS) {
                onQuery(true);
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Pull-to-refresh resets paging and hides the empty tip before querying; load-more asks for
     * the page number already advanced by the last successful response.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more is switched off during a refresh and only switched back on by a successful
            // response that is not the last page; after a failure it stays off.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    /**
     * refresh true restarts at page one and replaces the rows; false appends the next page; either
     * way the request parameters are rebuilt from scratch.
     */
    public void onQuery(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // paramsMap is shared with the base activity and reused, so it is cleared first to keep
        // parameters from a previous call out of this request.
        paramsMap.clear();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        // The server gets the page number, not a row offset: the first refresh sends start=1 and
        // pageSize=10, and if that page is not the last the next load-more sends start=2.
        paramsMap.put("start", String.valueOf(page));
        if (!TextUtils.isEmpty(combNameOrNum)) {
            paramsMap.put("combNameOrNum", combNameOrNum);
        }
        if (combType != -1)
            paramsMap.put("combType", String.valueOf(combType));
        if (combState != -1)
            paramsMap.put("combState", String.valueOf(combState));
        if (organizationIdSet != -1)
            paramsMap.put("organizationIdSet", String.valueOf(organizationIdSet));
        APIAction.getAssetsList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is only added for a refresh, while every result callback
                // calls removeLoad.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both stop calls run whichever gesture started the request, so the header or
                // footer spinner is closed in every outcome.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // A 401 HTTP status sends the user to log in again; other error codes only close
                // the spinners.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code in the body shows the server's message and leaves the current
                // rows unchanged; the body is parsed a second time as AssetsListResponse only when
                // the code is 0.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsListResponse searchResponse = JsonUtils.fromJson(result, AssetsListResponse.class);
                    // Rows are cleared only on refresh so that load-more appends; the empty tip is
                    // then driven by the total row count, not by the size of this page.
                    if (searchResponse.getData().getList() != null) {
                        if (refresh) {
                            arrays.clear();
                        }
                        arrays.addAll(searchResponse.getData().getList());
                        commonAdapter.notifyDataSetChanged();
                        showNull(arrays.size() == 0);
                        // On the last page load-more is turned off and page stays put; otherwise
                        // page advances so the next load-more asks for the following page.
                        if (searchResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        // A null list on refresh empties the screen and shows the tip; on
                        // load-more it changes nothing, including page and the load-more switch.
                        if (refresh) {
                            arrays.clear();
                            commonAdapter.notifyDataSetChanged();
                            showNull(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new popup for one asset group each time the more icon is tapped; every action
     * dismisses it first and passes the item to a child screen started with code 201.
     */
    private void setPopup(View anchor, final AssetsListResponse.DataBeanX.ListBean listBean) {
        LayoutInflater inflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_popup_assets_action,
                null);
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Map<String, Object> param = new HashMap<>();
                param.put("assets", listBean);
                IntentUtil.startActivity(mContext, AssetsAddActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
            }
        });
        final TextView tv_bind_device = view.findViewById(R.id.tv_bind_device);
        // Binding is offered only for groups whose combState is 1 and that hold fewer than five
        // devices; for example a group with 5 devices hides the entry, and a stopped group never
        // shows it.
        if (listBean.getCombState() == 1) {
            if (listBean.getDeviceList() != null && listBean.getDeviceList().size() >= 5) {
                tv_bind_device.setVisibility(View.GONE);
            } else
                tv_bind_device.setVisibility(View.VISIBLE);

            tv_bind_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    Map<String, Object> param = new HashMap<>();
                    param.put("assets", listBean);
                    IntentUtil.startActivity(mContext, AssetsSelectDeviceListActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
                }
            });
        } else {
            tv_bind_device.setVisibility(View.GONE);
        }
        TextView tv_manage_device = view.findViewById(R.id.tv_manage_device);
        // Device management is shown only when the group has at least one device.
        if (listBean.getDeviceList() != null && listBean.getDeviceList().size() >= 1) {
            tv_manage_device.setVisibility(View.VISIBLE);
        } else {
            tv_manage_device.setVisibility(View.GONE);
        }
        tv_manage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Map<String, Object> param = new HashMap<>();
                param.put("assets", listBean);
                IntentUtil.startActivity(mContext, AssetsDeviceManageActivity.class, param, true, REQUEST_CODE_ADD_ASSETS);
            }
        });
        final TextView tv_stop_use = view.findViewById(R.id.tv_stop_use);
        // The same entry reads "stop use" for a group whose combState is 1 and a different label
        // otherwise; the screen it opens gets the current state as "type" along with name and id.
        if (listBean.getCombState() == 1) {
            tv_stop_use.setText(R.string.device_state_stop_use);
        } else {
            tv_stop_use.setText(R.string.email_push_status);
        }
        tv_stop_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("combName", listBean.getCombName());
                params.put("id", listBean.getId());
                params.put("type", listBean.getCombState());
                IntentUtil.startActivity(mContext, AssetsManageActivity.class, params, true, REQUEST_CODE_ADD_ASSETS);
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Deletion needs a second confirmation; only the positive button calls
                // deleteAssets, and the negative one just closes the dialog.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.logger_nearby_foot_delete)
                        .content(R.string.dialog_content_delete_assets)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                                deleteAssets(listBean);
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
        });
        // The content view and the popup both use a width of 150 dp converted to pixels, so the
        // content fills the popup exactly.
        view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new QMUIPopup(mContext, DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.view(view);
        popup.preferredDirection(1);
        popup.show(anchor);
    }

    /**
     * Sends the group id as a form-style "id=<value>" string and, on a zero response code, removes
     * the same item from arrays and redraws.
     */
    private void deleteAssets(final AssetsListResponse.DataBeanX.ListBean listBean) {
        String params = "id=" + listBean.getId();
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
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server's message is shown whether or not the deletion succeeded; the row is
                // only removed when the code is 0.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Removal uses the list item captured when the popup was built, so the row
                    // disappears locally without reloading the page.
                    arrays.remove(listBean);
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Two preference flags set elsewhere ask this screen to reload when it becomes visible
        // again.
        boolean needRefresh = PreferenceUtils.getPrefBoolean(mContext, "payResult", false);
        boolean deviceState = PreferenceUtils.getPrefBoolean(mContext, "addDevice", false);
        // A pending "addDevice" flag is passed on by setting "addScenes" before it is cleared
        // below.
        if (deviceState) {
            PreferenceUtils.setPrefBoolean(mContext, "addScenes", true);
        }
        // Both flags are reset before reloading so the reload happens once per change, not on
        // every later resume.
        if (deviceState || needRefresh) {
            PreferenceUtils.setPrefBoolean(mContext, "payResult", false);
            PreferenceUtils.setPrefBoolean(mContext, "addDevice", false);
            mListView.firstLoad();
        }
    }

    /**
     * 显示无结果
     */
    public void showNull(boolean flag) {
        // Called with false when a refresh starts and with the emptiness of arrays after each
        // successful page, so the tip reflects all loaded rows.
        if (flag) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
