/*
 * Shows one device's service plan: its name, GUID, expiry dates, SMS quota, and a tabbed list of
 * features for each service tier. The fragment is built through getInstance with the device in its
 * arguments, and the view is inflated once. On every start it sends two requests. getDevice
 * refreshes the device, saves its VIP flags to preferences and calls initDataView, which opens the
 * tab that matches the device's service type. getServiceFeeList splits the server's fee entries
 * into four per-tier lists and refills the list the adapter shows. Tab clicks swap that shared
 * list in place, and the subscribe views open the recharge screen with the chosen tier, the fee
 * entries and the discount flag.
 */
package com.torritro.f.ch.unit.device;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ServiceDetail;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.MoreYearDiscountResponse;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Acts as the single click handler for the tabs, the subscribe views, the SIM tip icon and the
 * "more" hint, and dispatches on view id in onClick.
 */
public class DevServiceFragmentOld extends BaseFragment implements View.OnClickListener {

    /**
     * Built in initView over items. Every content change mutates items and then calls
     * notifyDataSetChanged on this adapter.
     */
    private CommonAdapter<ServiceDetail> itemAdapter;
    /**
     * 单项信息
     */
    private List<ServiceDetail> itemStandad;
    /**
     * Details for service type 4, filled by getServiceFeeList and shown when initVip selects the
     * VIP tab.
     */
    private List<ServiceDetail> itemVip1;
    /**
     * Details for service type 8, filled by getServiceFeeList and shown by initZunXiang.
     */
    private List<ServiceDetail> itemVip2;
    /**
     * Details for service type 0, filled by getServiceFeeList and shown by initFree.
     */
    private List<ServiceDetail> itemFree;
    /**
     * Created once in onCreateView and never reassigned after that. The tab methods and
     * getServiceFeeList only clear and refill it, because the adapter was built over this list.
     */
    private List<ServiceDetail> items;//当前需要显示的信息
    /**
     * Starts as the copy passed through the arguments, then is replaced by the server copy in
     * getDevice. The request parameters, initDataView and the recharge intent all read whichever
     * copy is current.
     */
    private DeviceBean device;
    /**
     * Cached root view, so later onCreateView calls return the same hierarchy instead of inflating
     * and wiring it again.
     */
    private View view;
    private TextView txtV1;
    private TextView txtV2;
    private TextView txtSVIP;
    private TextView txtV0;
    private TextView txtStandardService;
    private LinearLayout linStandardService;
    private TextView txtVipService;
    private TextView txtZunXiang;
    private LinearLayout linVipService;
    private LinearLayout linZunXiangService;
    private LinearLayout linFreeService;
    private TextView txtFree;
    private ListView lstItems;
    private TextView txtDeviceName;
    private TextView txtDeviceGuid;
    private TextView txtExpirationTime;
    private TextView tv_sim_time;
    private ImageView iv_sim_tip;
    private TextView tv_sms_total;
    private Button btn_subscribe;
    private View v0;
    private View v1;
    private View v2;
    private View v3;
    private LinearLayout ll_service_bg;
    private TextView tv_more;
    /**
     * Fee entries from the last successful fee-list response. They are forwarded whole to the
     * recharge screen, and the list stays empty until that response arrives.
     */
    private List<ServiceFeeVosBean> serviceFeeVosBeans;
    private ImageView iv_v2_gsp;
    private ImageView iv_svip_fda;
    protected SharedPreferences mSharedPreferences;
    String uServiceType;
    /**
     * Tier code of the selected tab: 0 free, 3 standard, 4 VIP, 8 for the initZunXiang tab. It
     * starts at 0, so the first initFree call skips the fade. It is sent to the recharge screen as
     * chooseServiceType.
     */
    private int chooseServiceType = 0;
    /**
     * Discount variant of the subscribe button. getMoreYearDiscount shows it in place of
     * btn_subscribe when a discount is active.
     */
    private ImageView iv_discount_subscribe;

    /**
     * Stays false until getMoreYearDiscount gets a successful response. It decides which subscribe
     * view is visible and is forwarded to the recharge screen.
     */
    private boolean discountStatus = false;


    /**
     * Stores the device under the "device" key that onCreate reads back. Arguments survive
     * fragment recreation, whereas constructor fields would not.
     */
    public static DevServiceFragmentOld getInstance(DeviceBean device) {
        DevServiceFragmentOld fragment = new DevServiceFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment came from getInstance or was otherwise
        // given arguments.
        device = (DeviceBean) getArguments().getSerializable("device");
        // Same preferences file that getDevice writes isVip, vipLevel and authLevel into.
        mSharedPreferences = getActivity().getSharedPreferences("APP_DATA_KEY", Activity.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything below runs only on the first call, while view is still null.
        if (view == null) {
            // Inflated without a parent. The fragment framework attaches the returned view itself.
            view = inflater.inflate(R.layout.fragment_service_old, null);
            // The lists must exist before initView, because the adapter built there wraps items
            // and the scroll listener reads its size.
            serviceFeeVosBeans = new ArrayList<>();
            items = new ArrayList<>();
            itemStandad = new ArrayList<>();
            itemVip1 = new ArrayList<>();
            itemVip2 = new ArrayList<>();
            itemFree = new ArrayList<>();
            // 从Preferences中取出key为servicetype数据
            uServiceType = mSharedPreferences.getString("servicetype", "");
            // Finds the views, sets up the adapter and also starts the discount request.
            initView(view);

        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking start. onPause ends the same page name, and the two names must match for
        // the pair to be counted together.
        MobclickAgent.onPageStart("Vip服务"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Vip服务");
    }

    /**
     * 初始化界面
     */
    private void initView(View view) {
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        // The background of tv_more must be an AnimationDrawable, otherwise this cast throws.
        // Starting it makes the "more" hint animate.
        AnimationDrawable frameAnimation = (AnimationDrawable) tv_more.getBackground();
        frameAnimation.start();
        tv_more.setOnClickListener(this);
        txtV1 = (TextView) view.findViewById(R.id.txtV1);
        txtV2 = (TextView) view.findViewById(R.id.txtV2);
        txtSVIP = (TextView) view.findViewById(R.id.txtSVIP);
        txtV0 = (TextView) view.findViewById(R.id.txtV0);
        txtStandardService = (TextView) view.findViewById(R.id.txtStandardService);
        txtVipService = (TextView) view.findViewById(R.id.txtVipService);
        txtZunXiang = (TextView) view.findViewById(R.id.txtZunXiang);
        txtFree = (TextView) view.findViewById(R.id.txtFree);
        ll_service_bg = (LinearLayout) view.findViewById(R.id.ll_service_bg);
        linStandardService = (LinearLayout) view.findViewById(R.id.linStandardService);
        linVipService = (LinearLayout) view.findViewById(R.id.linVipService);
        linZunXiangService = (LinearLayout) view.findViewById(R.id.linZunXiangService);
        linFreeService = (LinearLayout) view.findViewById(R.id.linFreeService);

        linStandardService.setOnClickListener(this);
        linVipService.setOnClickListener(this);
        linZunXiangService.setOnClickListener(this);
        linFreeService.setOnClickListener(this);

        lstItems = (ListView) view.findViewById(R.id.lstItems);
        // Shows tv_more while rows are still hidden below and hides it once the list end is
        // reached.
        lstItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks the bottom edge only after scrolling stops, when child positions are
                // final.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 当不滚动时
                    if (isListViewReachBottomEdge(view)) {
                        // 判断是否滚动到底部
                        tv_more.setVisibility(View.GONE);
                    } else {
                        tv_more.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compares rows on screen with the list size. For example, 5 items with 5 visible
                // hides the hint, while 12 items with 7 visible shows it. This runs on every
                // scroll callback as well as at idle.
                if (visibleItemCount == items.size()) {
                    // 全部条目都可见时隐藏“更多”提示
                    tv_more.setVisibility(View.GONE);
                } else {
                    tv_more.setVisibility(View.VISIBLE);
                }
            }
        });

        txtDeviceName = (TextView) view.findViewById(R.id.txtDeviceName);
        txtDeviceGuid = (TextView) view.findViewById(R.id.txtDeviceGuid);
        // Lets the user select and copy the spaced GUID text.
        txtDeviceGuid.setTextIsSelectable(true);
        txtExpirationTime = (TextView) view.findViewById(R.id.txtExpirationTime);
        tv_sms_total = (TextView) view.findViewById(R.id.tv_sms_total);
        tv_sim_time = (TextView) view.findViewById(R.id.tv_sim_time);
        iv_sim_tip = (ImageView) view.findViewById(R.id.iv_sim_tip);
        iv_sim_tip.setOnClickListener(this);
        btn_subscribe = (Button) view.findViewById(R.id.btn_subscribe);
        btn_subscribe.setOnClickListener(this);
        iv_discount_subscribe = (ImageView) view.findViewById(R.id.iv_discount_subscribe);
        iv_discount_subscribe.setOnClickListener(this);

        v0 = view.findViewById(R.id.v0);
        v1 = view.findViewById(R.id.v1);
        v2 = view.findViewById(R.id.v2);
        v3 = view.findViewById(R.id.v3);

        iv_v2_gsp = (ImageView) view.findViewById(R.id.iv_v2_gsp);
        iv_svip_fda = (ImageView) view.findViewById(R.id.iv_svip_fda);

        // Binds each ServiceDetail row: comment text, icon, optional supplement and label, and
        // either an enabled mark or a time text.
        itemAdapter = new CommonAdapter<ServiceDetail>(getActivity(), R.layout.device_detail_vip_item, items) {
            @Override
            public void convert(ViewHolder holder, final ServiceDetail bean) {
                holder.setText(R.id.tv_comment, bean.getComment());
                // Maps the server's icon file name to a bundled mipmap, and any unmatched name
                // falls back to m_default. getIcon must not return null, because a switch on a
                // null String throws NullPointerException.
                switch (bean.getIcon()) {
                    case "u3.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u3);
                        break;
                    case "u4.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u4);
                        break;
                    case "u5.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u5);
                        break;
                    case "u6.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u6);
                        break;
                    case "u7.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u7);
                        break;
                    case "u8.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u8);
                        break;
                    case "u9.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u9);
                        break;
                    case "u10.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u10);
                        break;
                    case "u11.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u11);
                        break;
                    case "u12.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u12);
                        break;
                    case "u13.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u13);
                        break;
                    case "u14.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.u14);
                        break;
                    case "m1.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m1);
                        break;
                    case "m2.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m2);
                        break;
                    case "m4.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m4);
                        break;
                    case "m5.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m5);
                        break;
                    case "m6.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m6);
                        break;
                    case "m7.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m7);
                        break;
                    case "m8.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m8);
                        break;
                    case "m9.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m9);
                        break;
                    case "m10.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m10);
                        break;
                    case "m11.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m11);
                        break;
                    case "m12.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m12);
                        break;
                    case "m13.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m13);
                        break;
                    case "m14.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m14);
                        break;
                    case "m3_1.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_1);
                        break;
                    case "m3_2.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_2);
                        break;
                    case "m3_3.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_3);
                        break;
                    default:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m_default);
                }
                // Null or empty supplement text hides its view, so recycled rows do not keep an
                // earlier row's text.
                String supplement = bean.getSupplement();
                if (TextUtils.isEmpty(supplement)) {
                    holder.setVisibility(R.id.tv_supplement, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_supplement, View.VISIBLE);
                    holder.setText(R.id.tv_supplement, supplement);
                }
                // Same hide-when-empty rule for the label. Its color is set just below based on
                // enabled.
                String label = bean.getLabel();
                if (TextUtils.isEmpty(label)) {
                    holder.setVisibility(R.id.tv_label, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_label, View.VISIBLE);
                    holder.setText(R.id.tv_label, label);
                }

                // Enabled rows show the mark and a primary-colored label, and disabled rows hide
                // the mark and gray the label.
                boolean enabled = bean.isEnabled();
                if (enabled) {
                    holder.setVisibility(R.id.iv_enable, View.VISIBLE);
                    holder.setTextColor(R.id.tv_label, getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setVisibility(R.id.iv_enable, View.GONE);
                    holder.setTextColor(R.id.tv_label, getResources().getColor(R.color.color_gray));
                }
                // A non-empty time wins over the mark. For example, an enabled row with time set
                // shows only tv_time, with iv_enable hidden. With no time, the mark follows
                // enabled.
                String time = bean.getTime();
                if (TextUtils.isEmpty(time)) {
                    if (enabled) {
                        holder.setVisibility(R.id.iv_enable, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.iv_enable, View.GONE);
                    }
                    holder.setVisibility(R.id.tv_time, View.GONE);
                } else {
                    holder.setText(R.id.tv_time, time);
                    holder.setVisibility(R.id.iv_enable, View.GONE);
                    holder.setVisibility(R.id.tv_time, View.VISIBLE);
                }
            }
        };
        // The adapter starts empty here. Rows appear after getServiceFeeList fills the tier lists
        // and items.
        lstItems.setAdapter(itemAdapter);

        // Needs no device data, so it can run as soon as the views exist.
        getMoreYearDiscount();
    }

    /**
     * Returns true only when the reported supported API value is at least 0x22000001. Any smaller
     * value, including a negative one, gives false, and the subscribe click then shows a toast
     * instead.
     */
    private boolean isWXAppInstalledAndSupported() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Queried after registerApp on the same API instance.
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion < 0x22000001) {
            return false;
        }
        return true;
    }

    /**
     * 判断ListView是否滚动到底部
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt takes an index among the visible children, so the first visible position
            // is subtracted from the adapter position.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both subscribe views behave the same. Only one of them is visible, depending on
            // discountStatus.
            case R.id.btn_subscribe:
            case R.id.iv_discount_subscribe:
                // Opens the recharge screen only when the WeChat check passes. Otherwise a toast
                // asks the user to install the client.
                if (isWXAppInstalledAndSupported()) {
                    Intent intent1 = new Intent(mContext, RechargeActivityOld.class);
                    intent1.putExtra("device", device);
                    intent1.putExtra("chooseServiceType", chooseServiceType);
                    // Cast so putExtra takes the Serializable overload. This works because the
                    // field is always an ArrayList.
                    intent1.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeans);
                    intent1.putExtra("discountStatus", discountStatus);
                    startActivity(intent1);
                } else {
                    Toast.makeText(getActivity(), "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
                break;
            // Each tier tab calls its matching init method, which updates the styling,
            // chooseServiceType and the shown items together.
            case R.id.linZunXiangService:
                initZunXiang();
                break;
            case R.id.linVipService:
                initVip();
                break;
            case R.id.linStandardService:
                initStandard();
                break;
            case R.id.linFreeService:
                initFree();
                break;
            // The icon is visible only when initDataView finds no SIM ICCID. The dialog just
            // explains this and closes on its positive button.
            case R.id.iv_sim_tip:
                new MaterialDialog.Builder(mContext).title("温馨提示").titleGravity(GravityEnum.CENTER)
                        .content("检测您的设备未使用示例平台专用SIM卡，无法显示和提醒流量到期时间。为保证设备联网正常，建议您使用示例平台SIM卡，详情咨询 4000000000转6。")
                        .positiveText(R.string.probe_closed).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_more:
                // Scrolls to the last row, the same place the "more" hint points to.
                lstItems.smoothScrollToPosition(itemAdapter.getCount() - 1);
                break;
        }
    }

    /**
     * Selects the standard tier (type 3). It fades the list only when the tier changes, moves the
     * indicator to v1, highlights this tab, dims the others to alpha 0.6, swaps in itemStandad and
     * returns to the top.
     */
    private void initStandard() {
        if (chooseServiceType != 3) {
            chooseServiceType = 3;
            // fadeOut sets the list GONE at once, so the following fadeIn sees it hidden and plays
            // the 0-to-1 alpha animation. The visible effect is a 200 ms fade-in of the new
            // content.
            fadeOut(lstItems);
            fadeIn(lstItems);
        }

        v1.setVisibility(View.VISIBLE);
        v0.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        // Neither badge image is shown as selected on this tab. initVip and initZunXiang each
        // switch one of them to selected.
        iv_v2_gsp.setImageResource(R.mipmap.ic_v2_gsp_unselected);
        iv_svip_fda.setImageResource(R.mipmap.ic_svip_fda_unselected);

        // The selected tab gets the rounded-top background at full alpha. All four tier methods
        // set every tab, so the result does not depend on which tab was selected before.
        linStandardService.setBackground(getResources().getDrawable(R.drawable.shape_round_top));
        linStandardService.setAlpha(1.0F);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6F);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6F);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6F);

        txtStandardService.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtV1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        txtVipService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV2.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtZunXiang.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtSVIP.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtFree.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV0.setTextColor(getResources().getColor(R.color.xlist_header_title));

        // Refilled in place, so the adapter sees the new rows after the notify call.
        items.clear();
        items.addAll(itemStandad);
        itemAdapter.notifyDataSetChanged();

        // Smooth scroll first, then a jump to row 0 after 300 ms, so the list ends exactly at the
        // top once the animated scroll has had time to run.
        lstItems.smoothScrollToPosition(0);
        lstItems.postDelayed(new Runnable() {
            @Override
            public void run() {
                lstItems.setSelection(0);
            }
        }, 300);
    }

    /**
     * Selects the VIP tier (type 4). It follows the same steps as initStandard, but uses indicator
     * v2, the selected iv_v2_gsp image and the itemVip1 list.
     */
    private void initVip() {
        if (chooseServiceType != 4) {
            chooseServiceType = 4;
            fadeOut(lstItems);
            fadeIn(lstItems);
        }

        v2.setVisibility(View.VISIBLE);
        v0.setVisibility(View.INVISIBLE);
        v1.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        iv_v2_gsp.setImageResource(R.mipmap.ic_v2_gsp_selected);
        iv_svip_fda.setImageResource(R.mipmap.ic_svip_fda_unselected);

        linVipService.setBackground(getResources().getDrawable(R.drawable.shape_round_top));
        linVipService.setAlpha(1.0F);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6F);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6F);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6F);

        txtVipService.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtV2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        txtStandardService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV1.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtZunXiang.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtSVIP.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtFree.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV0.setTextColor(getResources().getColor(R.color.xlist_header_title));

        items.clear();
        items.addAll(itemVip1);
        itemAdapter.notifyDataSetChanged();
        lstItems.smoothScrollToPosition(0);
        lstItems.postDelayed(new Runnable() {
            @Override
            public void run() {
                lstItems.setSelection(0);
            }
        }, 300);
    }

    /**
     * Selects tier 8. It follows the same steps, but uses indicator v3, the selected iv_svip_fda
     * image and the itemVip2 list.
     */
    private void initZunXiang() {
        if (chooseServiceType != 8) {
            chooseServiceType = 8;
            fadeOut(lstItems);
            fadeIn(lstItems);
        }

        v3.setVisibility(View.VISIBLE);
        v0.setVisibility(View.INVISIBLE);
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);

        iv_v2_gsp.setImageResource(R.mipmap.ic_v2_gsp_unselected);
        iv_svip_fda.setImageResource(R.mipmap.ic_svip_fda_selected);

        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.shape_round_top));
        linZunXiangService.setAlpha(1.0F);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6F);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6F);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6F);

        txtZunXiang.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtSVIP.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        txtVipService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV2.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtStandardService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV1.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtFree.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV0.setTextColor(getResources().getColor(R.color.xlist_header_title));

        items.clear();
        items.addAll(itemVip2);
        itemAdapter.notifyDataSetChanged();
        lstItems.smoothScrollToPosition(0);
        lstItems.postDelayed(new Runnable() {
            @Override
            public void run() {
                lstItems.setSelection(0);
            }
        }, 300);

    }

    /**
     * Selects the free tier (type 0) with indicator v0 and itemFree. On the first call no fade
     * runs, because chooseServiceType already starts at 0.
     */
    private void initFree() {
        if (chooseServiceType != 0) {
            chooseServiceType = 0;
            fadeOut(lstItems);
            fadeIn(lstItems);
        }
        v0.setVisibility(View.VISIBLE);
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        iv_v2_gsp.setImageResource(R.mipmap.ic_v2_gsp_unselected);
        iv_svip_fda.setImageResource(R.mipmap.ic_svip_fda_unselected);

        linFreeService.setBackground(getResources().getDrawable(R.drawable.shape_round_top));
        linFreeService.setAlpha(1.0F);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6F);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6F);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6F);

        txtStandardService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV1.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtVipService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV2.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtZunXiang.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtSVIP.setTextColor(getResources().getColor(R.color.xlist_header_title));

        txtFree.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtV0.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        items.clear();
        items.addAll(itemFree);
        itemAdapter.notifyDataSetChanged();

        lstItems.smoothScrollToPosition(0);
        lstItems.postDelayed(new Runnable() {
            @Override
            public void run() {
                lstItems.setSelection(0);
            }
        }, 300);
    }

    /**
     * 淡入
     */
    public static void fadeIn(final View view) {
        // Fades over 200 ms. It then re-enables the view, which undoes the setEnabled(false) in
        // fadeOut.
        fadeIn(view, 0.0f, 1.0f, 200);
        view.setEnabled(true);
    }

    /**
     * 淡入
     *
     * @param view
     * @param fromAlpha
     */
    public static void fadeIn(final View view, float fromAlpha, float toAlpha, long duration) {
        // Does nothing for a view that is already visible, so the animation only plays when the
        // view comes back from INVISIBLE or GONE.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * 淡出
     *
     * @param view 淡出显示的视图
     */
    public static void fadeOut(final View view) {
        // Only a visible view is faded. Calls on a hidden view return without changes.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The view is disabled during the fade and set GONE right after the animation starts, so
        // layout treats it as gone at once.
        view.setEnabled(false);
        Animation animation = new AlphaAnimation(1, 0);
        long duration = 200;
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests run again each time the fragment starts, so returning from the recharge
        // screen reloads the device and the fee data.
        getDevice();
        getServiceFeeList();
    }

    private void getDevice() {
        // paramsMap is shared with getServiceFeeList, and each request clears it first so keys
        // from the other request are not sent.
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getType());
        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                // The response envelope is parsed first. Only a successful envelope is treated as
                // device data.
                BaseResponseModelOld response1 = JsonUtils.fromJson(result,
                        BaseResponseModelOld.class);
                if (response1.isSuccess()) {
                    // The generic result is written back to JSON and parsed as a DeviceBean. A
                    // null parse stops here and leaves the old device in place.
                    DeviceBean device = JSON.parseObject(JSON.toJSONString(response1.getResult()), DeviceBean.class);
                    if (device == null) {
                        return;
                    }

                    // Later reads, including the recharge intent and the next start's requests,
                    // use this server copy.
                    DevServiceFragmentOld.this.device = device;

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean("isVip", DevServiceFragmentOld.this.device.isVip());
                    editor.putInt("vipLevel", DevServiceFragmentOld.this.device.getVipLevel());
                    editor.putInt("authLevel", DevServiceFragmentOld.this.device.getAuthLevel());
                    // commit writes synchronously on this thread, so the values are stored before
                    // the view update below.
                    editor.commit();//提交修改
                    //更新界面
                    if (isAdded()) {
                        // isAdded guards initDataView, which calls getResources and needs the
                        // fragment attached to its activity.
                        initDataView();
                    }
                } else {
                    // Only String error results are handled. "login" starts relogin, and an empty
                    // or any other string shows the server-error toast. Other result types are
                    // ignored.
                    if (response1.getResult() instanceof String) {
                        String error = (String) response1.getResult();
                        if (TextUtils.isEmpty(error)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(error)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * 请求网络更新数据
     */
    private void getServiceFeeList() {
        // Cleared for the same reason as in getDevice, since both requests build their parameters
        // in this one map.
        paramsMap.clear();
        // Uses the current device. On the first start that is the argument copy, because
        // getDevice's response may not have arrived yet.
        paramsMap.put("deviceGuid", device.getGuid());
        paramsMap.put("deviceSubid", String.valueOf(device.getSubuid()));
        APIActionOld.getServiceFeeListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                BaseResponseModelOld response1 = JsonUtils.fromJson(result,
                        BaseResponseModelOld.class);
                if (response1.isSuccess()) {
                    // A Gson TypeToken supplies the generic List type that fastjson needs to parse
                    // a typed list.
                    Type type = new TypeToken<List<ServiceFeeVosBean>>() {
                    }.getType();
                    List<ServiceFeeVosBean> serviceFeeVosBeanList = JSON.parseObject(JSON.toJSONString(response1.getResult()), type);
                    if (serviceFeeVosBeanList == null) {
                        return;
                    }

                    // Replaced in place, so the list object forwarded to the recharge screen stays
                    // the same.
                    serviceFeeVosBeans.clear();
                    serviceFeeVosBeans.addAll(serviceFeeVosBeanList);

                    //更新界面
                    Gson gson = new Gson();
                    Type type2 = new TypeToken<List<ServiceDetail>>() {
                    }.getType();
                    // Each entry's serviceContent holds a JSON array of ServiceDetail, routed by
                    // serviceType 3, 4, 8 or 0. Entries of other types are skipped, and a later
                    // entry with the same type overwrites an earlier one.
                    for (int i = 0; i < serviceFeeVosBeans.size(); i++) {
                        List<ServiceDetail> itemList = gson.fromJson(serviceFeeVosBeans.get(i).getServiceContent(), type2);
                        if (serviceFeeVosBeans.get(i).getServiceType() == 3) {
                            itemStandad.clear();
                            itemStandad.addAll(itemList);
                        } else if (serviceFeeVosBeans.get(i).getServiceType() == 4) {
                            itemVip1.clear();
                            itemVip1.addAll(itemList);
                        } else if (serviceFeeVosBeans.get(i).getServiceType() == 8) {
                            itemVip2.clear();
                            itemVip2.addAll(itemList);
                        } else if (serviceFeeVosBeans.get(i).getServiceType() == 0) {
                            itemFree.clear();
                            itemFree.addAll(itemList);
                        }
                    }
                    // Rebuilds the shown rows for the current tab. Any chooseServiceType other
                    // than 4, 3 or 0 falls through to itemVip2.
                    items.clear();
                    if (chooseServiceType == 4) {
                        items.addAll(itemVip1);
                    } else if (chooseServiceType == 3) {
                        items.addAll(itemStandad);
                    } else if (chooseServiceType == 0) {
                        items.addAll(itemFree);
                    } else {
                        items.addAll(itemVip2);
                    }

                    itemAdapter.notifyDataSetChanged();
                } else {
                    if (response1.getResult() instanceof String) {
                        String error = (String) response1.getResult();
                        if (TextUtils.isEmpty(error)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(error)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * 将数据显示到view
     */
    private void initDataView() {
        // Fills the header from device, then opens the tab that matches the device's service type.
        txtDeviceName.setText(device.getName());
        String guid = device.getGuid();
        String guid_view = "";
        // Inserts a space before every fourth character after the first. For example, "ABCDEFGHIJ"
        // becomes "ABCD EFGH IJ". device.getGuid() must be non-null here.
        for (int i = 0; i < guid.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                guid_view += " ";
            }
            guid_view += guid.charAt(i);
        }
        txtDeviceGuid.setText(guid_view);
        //服务到期时间
        txtExpirationTime.setTextColor(getResources().getColor(R.color.white));
        // The full timestamp is passed to compare_date and only the date part is shown. Any result
        // other than 1 switches the text to the txt_vip color.
        if (device.getServiceExpiredTime() != null) {
            int flag = DateUtil.compare_date(DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
            String time = DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd");
            txtExpirationTime.setText(time);
            if (flag != 1) {
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
            }
        } else {
            txtExpirationTime.setText("无");
        }

        //sim卡流量到期时间
        tv_sim_time.setTextColor(getResources().getColor(R.color.white));
        // Hidden first, so only the unbound-SIM branch below shows the tip.
        iv_sim_tip.setVisibility(View.GONE);
        // Wi-Fi devices show "无", the same text as a missing service expiry.
        if (device.isWifi()) {
            //wifi
            tv_sim_time.setText("无");
        } else {
            //是否有SIM卡
            if (TextUtils.isEmpty(device.getSimIccid())) {
                //未绑定SIM卡
                tv_sim_time.setText("未绑定示例平台SIM卡");
                iv_sim_tip.setVisibility(View.VISIBLE);
            } else {
                //已绑定SIM卡
                if ((device.getSimState() == 0) && (device.getSimPayMonth() != null)) {
                    int month = device.getSimPayMonth();
                    tv_sim_time.setText("剩余" + month + "个月");
                } else {
                    if (device.getSimExpiredTime() != null) {
                        int flag = DateUtil.compare_date(DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
                        String time = DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd");
                        if (flag != 1) {
                            tv_sim_time.setText(time);
                            tv_sim_time.setTextColor(getResources().getColor(R.color.txt_vip));
                        } else {
                            tv_sim_time.setText(time);
                        }
                    }
                }
            }
        }

        //短信总量
        tv_sms_total.setTextColor(getResources().getColor(R.color.white));
        // Missing counts are treated as 0. For example, a limit of 100 with 30 used shows 70 of
        // 100. A used count at or above the limit, including 0 of 0, turns the text txt_vip, and
        // 120 used of 100 shows -20.
        int total = device.getSmsPushLimit() != null ? device.getSmsPushLimit() : 0;
        int used = device.getSmsPushCount() != null ? device.getSmsPushCount() : 0;
        int left = total - used;
        if (used >= total) {
            tv_sms_total.setTextColor(getResources().getColor(R.color.txt_vip));
        }
        tv_sms_total.setText("剩余" + left + "条/共" + total + "条");

        //服务等级图标
        txtV0.setVisibility(View.GONE);
        txtV1.setVisibility(View.GONE);
        txtV2.setVisibility(View.GONE);
        txtSVIP.setVisibility(View.GONE);
        // Groups the service type codes: 0 free, 1/3/5 standard, 4/6/7 VIP, 8/9/10 for the
        // initZunXiang tier. Any other code leaves all four badges hidden and the current tab
        // unchanged.
        if (device.getServiceType() == 0) {
            txtV0.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v0_bg));
            initFree();
        } else if (device.getServiceType() == 1 || device.getServiceType() == 3 || device.getServiceType() == 5) {
            txtV1.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v1_bg));
            initStandard();
        } else if (device.getServiceType() == 4 || device.getServiceType() == 6 || device.getServiceType() == 7) {
            txtV2.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v2_bg));
            initVip();
        } else if (device.getServiceType() == 8 || device.getServiceType() == 9 || device.getServiceType() == 10) {
            txtSVIP.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_svip_bg));
            initZunXiang();
        }
    }

    /**
     * 超值折扣
     */
    private void getMoreYearDiscount() {
        // Independent of the device. It only decides which subscribe view is shown and what
        // discountStatus the recharge screen receives.
        APIActionOld.getMoreYearDiscount(mContext, mOkHttpHelper, new BaseCallback<String>() {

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
                MoreYearDiscountResponse response1 = JsonUtils.fromJson(result,
                        MoreYearDiscountResponse.class);
                if (response1.isSuccess()) {
                    // True only when the result list is non-empty and its first entry has the
                    // discount flag set. An empty list gives false.
                    discountStatus = !response1.getResult().isEmpty() && response1.getResult().get(0).isDiscountStatus();
                    // Exactly one of the two subscribe views stays visible, and both lead to the
                    // same click branch.
                    if (discountStatus) {
                        iv_discount_subscribe.setVisibility(View.VISIBLE);
                        btn_subscribe.setVisibility(View.GONE);
                    } else {
                        iv_discount_subscribe.setVisibility(View.GONE);
                        btn_subscribe.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a failed envelope discountStatus keeps its previous value, so the visible
                    // subscribe view does not change.
                    Toast.makeText(mContext, "折扣信息获取失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

}
