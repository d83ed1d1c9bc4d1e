/*
 * Android screen that shows one device's service subscription: its name, grouped guid, service and
 * SIM expiry, SMS quota, and the perks of four service tiers that the user picks from as tabs.
 * Each onStart fetches the device and the tier fee list through APIActionOld. The device reply
 * refreshes the header and, for the service types it knows, selects the matching tab; the fee
 * reply parses each tier's serviceContent into one of four ServiceDetail lists. The field items
 * holds the rows the adapter shows, and every tab switch or successful fee reply refills it from
 * the list chosen by chooseServiceType. A one-time discount lookup decides which of two subscribe
 * controls is visible, and either control opens RechargeActivityOld once the WeChat SDK check
 * passes.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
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
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Activity for the subscription screen and its own click listener: the four tabs, the more hint,
 * the SIM tip icon and both subscribe controls are all dispatched by view id in onClick.
 */
public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    private NavigationBar mNav;
    /**
     * Tab captions and the tier badges beside them; each tab method colours its own caption and
     * badge colorPrimaryDark and the other six xlist_header_title.
     */
    private TextView txtZunXiang, txtSVIP, txtVipService, txtV2, txtStandardService, txtV1, txtFree, txtV0;
    /**
     * Indicators under the four tabs (v0 free, v1 standard, v2 vip, v3 ZunXiang); after any tab
     * method exactly one is VISIBLE and the rest are INVISIBLE, which keeps their layout space.
     */
    private View v0, v1, v2, v3;
    private ImageView iv_v2_gsp, iv_svip_fda;
    private LinearLayout ll_service_bg;
    private LinearLayout linStandardService, linVipService, linZunXiangService, linFreeService;
    private TextView tv_more;
    private ListView lstItems;
    private CommonAdapter<ServiceDetail> itemAdapter;
    private TextView txtDeviceName, txtDeviceGuid, txtExpirationTime, tv_sms_total, tv_sim_time;
    private ImageView iv_sim_tip;
    private Button btn_subscribe;
    private ImageView iv_discount_subscribe;
    /**
     * Starts as the copy passed in the intent and is replaced by the server copy on each
     * successful getDevice reply.
     */
    private DeviceBean device;
    /**
     * Raw fee entries from the last successful fee reply, handed whole to RechargeActivityOld on
     * subscribe.
     */
    private List<ServiceFeeVosBean> serviceFeeVosBeans;

    /**
     * Rows currently shown by itemAdapter; always refilled from one of the four tier lists below,
     * then followed by notifyDataSetChanged.
     */
    private List<ServiceDetail> items;
    /**
     * Per-tier perks parsed from the fee list: itemStandad for serviceType 3, itemVip1 for 4,
     * itemVip2 for 8, itemFree for 0. A list is cleared only when its type appears in a reply, so
     * a tier missing from a later reply keeps its earlier entries.
     */
    private List<ServiceDetail> itemStandad;
    private List<ServiceDetail> itemVip1;
    private List<ServiceDetail> itemVip2;
    private List<ServiceDetail> itemFree;


    /**
     * Tier code of the selected tab, one of 0, 3, 4 or 8 as set by the tab methods; starting at 0
     * means the free list is the one shown until the device reply picks a tab.
     */
    private int chooseServiceType = 0;
    private boolean discountStatus = false;//为true时显示折扣订阅按钮
    String uServiceType;

    /**
     * Runs on first display and on each return to this screen, for example after
     * RechargeActivityOld closes, so device details and tier perks are fetched again; both
     * requests read device, which onCreate must set first.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDevice();
        getServiceFeeList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_service);
        // The intent must carry a DeviceBean under "device": onStart, which runs after onCreate,
        // reads its id, type, guid and subuid to build both requests.
        device =  (DeviceBean)getIntent().getSerializableExtra("device");
        serviceFeeVosBeans = new ArrayList<>();

        // The lists are created before initView because the adapter built there is given items and
        // the scroll listener reads items.size().
        items = new ArrayList<>();
        itemStandad = new ArrayList<>();
        itemVip1 = new ArrayList<>();
        itemVip2 = new ArrayList<>();
        itemFree = new ArrayList<>();


        uServiceType = mSharedPreferences.getString("servicetype", "");

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds views and listeners, starts the more hint's frame animation, builds the adapter and
     * sends the discount request; this runs once per activity instance, unlike the device and fee
     * requests in onStart.
     */
    private void initView(){
        mNav = (NavigationBar) findViewById(R.id.nav_bar); mNav.setTitleString(getString(R.string.btn_recharge));
        tv_more = (TextView) findViewById(R.id.tv_more);
        // The cast needs tv_more's background in the layout to be an AnimationDrawable; otherwise
        // it throws here.
        AnimationDrawable animationDrawable = (AnimationDrawable) tv_more.getBackground();
        animationDrawable.start();
        tv_more.setOnClickListener(this);
        txtV1 = (TextView) findViewById(R.id.txtV1);
        txtV2 = (TextView) findViewById(R.id.txtV2);
        txtSVIP = (TextView) findViewById(R.id.txtSVIP);
        txtV0 = (TextView) findViewById(R.id.txtV0);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        txtStandardService = (TextView) findViewById(R.id.txtStandardService);
        txtVipService = (TextView) findViewById(R.id.txtVipService);
        txtZunXiang = (TextView) findViewById(R.id.txtZunXiang);
        txtFree = (TextView) findViewById(R.id.txtFree);

        ll_service_bg = (LinearLayout) findViewById(R.id.ll_service_bg);
        linStandardService = (LinearLayout) findViewById(R.id.linStandardService);
        linVipService = (LinearLayout) findViewById(R.id.linVipService);
        linZunXiangService = (LinearLayout) findViewById(R.id.linZunXiangService);
        linFreeService = (LinearLayout) findViewById(R.id.linFreeService);

        linStandardService.setOnClickListener(this);
        linVipService.setOnClickListener(this);
        linZunXiangService.setOnClickListener(this);
        linFreeService.setOnClickListener(this);

        lstItems = (ListView) findViewById(R.id.lstItems);
        // The two callbacks drive the tv_more hint: while scrolling it is hidden only when every
        // row is on screen, and when scrolling settles it is hidden only if the last row is fully
        // inside the list.
        lstItems.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断滚动到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (isListViewReachBottomEdge(view)) {
                        tv_more.setVisibility(View.GONE);
                    } else {
                        tv_more.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // visibleItemCount includes rows only partly on screen, so with 5 items and all 5
                // at least partly showing, the hint is hidden.
                if(visibleItemCount == items.size()){
                    tv_more.setVisibility(View.GONE);
                }else {
                    tv_more.setVisibility(View.VISIBLE);
                }


            }
        });

        txtDeviceName = (TextView) findViewById(R.id.txtDeviceName);
        txtDeviceGuid = (TextView) findViewById(R.id.txtDeviceGuid);
        txtExpirationTime = (TextView) findViewById(R.id.txtExpirationTime);
        tv_sms_total = (TextView) findViewById(R.id.tv_sms_total);
        tv_sim_time = (TextView) findViewById(R.id.tv_sim_time);
        iv_sim_tip = (ImageView) findViewById(R.id.iv_sim_tip);iv_sim_tip.setOnClickListener(this);
        btn_subscribe = (Button) findViewById(R.id.btn_subscribe);btn_subscribe.setOnClickListener(this);
        iv_discount_subscribe = (ImageView) findViewById(R.id.iv_discount_subscribe);iv_discount_subscribe.setOnClickListener(this);

        v0 = findViewById(R.id.v0);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);

        iv_v2_gsp = (ImageView)findViewById(R.id.iv_v2_gsp);
        iv_svip_fda = (ImageView)findViewById(R.id.iv_svip_fda);

        // Binds one ServiceDetail per row from device_detail_vip_item. Every optional view has its
        // visibility set in both branches, so what a row shows depends only on its current item.
        itemAdapter = new CommonAdapter<ServiceDetail>(this, R.layout.device_detail_vip_item, items) {
            @Override
            public void convert(ViewHolder holder, ServiceDetail item) {
                holder.setText(R.id.tv_comment, item.getComment());
                // The icon field is a file name; each known name maps to the bundled mipmap with
                // the same stem, and any other name gets m_default.
                String icon = item.getIcon();
                switch (icon) {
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
                    case "m3_1.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_1);
                        break;
                    case "m3_2.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_2);
                        break;
                    case "m3_3.png":
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m3_3);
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
                    default:
                        holder.setImageResource(R.id.iv_icon, R.mipmap.m_default);
                        break;
                }

                // Supplement and label are hidden when null or empty, since TextUtils.isEmpty
                // covers both.
                String supplement = item.getSupplement();
                if (TextUtils.isEmpty(supplement)) {
                    holder.setVisibility(R.id.tv_supplement, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_supplement, View.VISIBLE);
                    holder.setText(R.id.tv_supplement, supplement);
                }

                String label = item.getLabel();
                if (TextUtils.isEmpty(label)) {
                    holder.setVisibility(R.id.tv_label, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_label, View.VISIBLE);
                    holder.setText(R.id.tv_label, label);
                }

                // enabled decides the check icon and the label colour: colorPrimary when enabled,
                // color_gray otherwise.
                boolean enabled = item.isEnabled();
                if (enabled) {
                    holder.setVisibility(R.id.iv_enable, View.VISIBLE);
                    holder.setTextColor(R.id.tv_label, ServiceActivity.this.getResources().getColor(R.color.colorPrimary));
                } else {
                    holder.setVisibility(R.id.iv_enable, View.GONE);
                    holder.setTextColor(R.id.tv_label, ServiceActivity.this.getResources().getColor(R.color.color_gray));
                }

                // A non-empty time takes the check icon's place: the time text shows and iv_enable
                // hides even for an enabled item. With no time, iv_enable follows enabled as set
                // just above.
                String time = item.getTime();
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
        lstItems.setAdapter(itemAdapter);

        // Requested only here, once per activity; the flag it sets is reused by every later
        // subscribe click.
        getMoreYearDiscount();
    }

    /**
     * True only when the last adapter position is on screen and its view's bottom edge lies within
     * the list height. Example: 10 rows, first visible 6, last visible 9, so child index 3 is
     * checked; with its bottom at 780 and list height 800 the result is true, at 820 it is false.
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // getChildAt takes an index among on-screen children, hence the first visible position
            // is subtracted from the adapter position.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Scrolls to the adapter's last row; the scroll listener then hides tv_more once
                // that row is fully shown.
                lstItems.smoothScrollToPosition(itemAdapter.getCount() - 1);
                break;
            // Tab clicks call the same methods initDataView uses, so a manual choice also changes
            // chooseServiceType and therefore what subscribe sends.
            case R.id.linFreeService:
                initFree();
                break;
            case R.id.linStandardService:
                initStandard();
                break;
            case R.id.linVipService:
                initVip();
                break;
            case R.id.linZunXiangService:
                initZunXiang();
                break;
            case R.id.btn_subscribe:
            case R.id.iv_discount_subscribe:
                // Both subscribe controls share this path; the recharge screen opens only when the
                // WeChat SDK check passes, otherwise a long toast is shown.
                if (isWXAppInstalledAndSupported()) {
                    Intent intent = new Intent(mContext, RechargeActivityOld.class);
                    intent.putExtra("device", device);
                    intent.putExtra("chooseServiceType", chooseServiceType);
                    // ArrayList implements Serializable, so the cast holds for the list created in
                    // onCreate; the whole fee list is sent, not only the chosen tier's entry.
                    intent.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeans);
                    intent.putExtra("discountStatus", discountStatus);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "支付调起失败，请先安装微信客户端！", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_sim_tip:
                // Explains the tip icon that initDataView shows for a cellular device without a
                // SIM ICCID; the single positive button only dismisses the dialog.
                new MaterialDialog.Builder(mContext)
                        .title("温馨提示")
                        .titleGravity(GravityEnum.CENTER)
                        .content("检测您的设备未使用示例平台专用SIM卡，无法显示和提醒流量到期时间。为保证设备联网正常，建议您使用示例平台SIM卡，详情咨询 4000000000转6。")
                        .positiveText(R.string.probe_closed)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;

            default:
                break;
        }
    }

    /**
     * Creates a WeChat SDK handle, registers the app id, and returns true only if the SDK's
     * reported supported API level is at least the fixed threshold; a new handle is built on every
     * call.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.getWXAppSupportAPI() >= 570425345;

        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Fetches the latest device record by the id and type of the current device. On success it
     * replaces device, saves isVip, vipLevel and authLevel to shared preferences and redraws the
     * header and tab; on a failure reply it shows a toast or calls relogin.
     */
    private void getDevice(){
        // paramsMap is shared with getServiceFeeList and cleared before each use so keys from the
        // other request are not sent along.
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getType());

        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            // Network failures and error responses are only logged; the screen keeps whatever it
            // already shows.
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponseModelOld baseResponseModelOld = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModelOld.isSuccess()){
                    // getResult() is an untyped object, so it is written back to JSON and parsed
                    // again by fastjson as a DeviceBean; a null parse leaves device and the screen
                    // unchanged.
                    DeviceBean _device = JSON.parseObject(JSON.toJSONString(baseResponseModelOld.getResult()), DeviceBean.class);

                    if (_device == null) return;

                    device = _device;

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putBoolean("isVip", device.isVip());
                    editor.putInt("vipLevel", device.getVipLevel());
                    editor.putInt("authLevel", device.getAuthLevel());
                    // commit writes the three values synchronously before returning, so they are
                    // stored by the time initDataView runs.
                    editor.commit();

                    initDataView();
                }else {
                    // A failure reply may carry a string: empty gives a server-error toast,
                    // "login" calls relogin(), anything else gives the same toast; a result that
                    // is not a string is ignored without any message.
                    Object obj = baseResponseModelOld.getResult();
                    if(obj instanceof String) {
                        String entity = (String)obj;
                        if(TextUtils.isEmpty(entity)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if("login".equals(entity)) {
                            relogin();
                        }else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

            }
        });

    }

    /**
     * Asks the server for the multi-year discount and sets discountStatus. A failure reply shows a
     * toast and leaves the flag false; network failures and error responses are only logged.
     */
    private void getMoreYearDiscount(){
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

                MoreYearDiscountResponse moreYearDiscountResponse = JsonUtils.fromJson(result, MoreYearDiscountResponse.class);
                boolean success = moreYearDiscountResponse.isSuccess();
                if (!success){
                    Toast.makeText(mContext, "折扣信息获取失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first result entry is read; an empty result means no discount. The
                // flag both swaps the two subscribe buttons below and is passed on to
                // RechargeActivityOld.
                discountStatus = !moreYearDiscountResponse.getResult().isEmpty() && ((MoreYearDiscountResponse.ResultBean) moreYearDiscountResponse.getResult().get(0)).isDiscountStatus();
                if (discountStatus == true){
                    iv_discount_subscribe.setVisibility(View.VISIBLE);
                    btn_subscribe.setVisibility(View.GONE);
                }else{
                    iv_discount_subscribe.setVisibility(View.GONE);
                    btn_subscribe.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Fetches the fee entries for this device's guid and subuid, stores them for the recharge
     * screen, splits their perk lists into the four tier lists and refreshes the shown rows.
     * Failure replies are handled as in getDevice.
     */
    private void getServiceFeeList(){
        paramsMap.clear();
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
                BaseResponseModelOld baseResponseModelOld = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModelOld.isSuccess()) {
                    // The result is re-serialised and parsed by fastjson into a list, using the
                    // type taken from a Gson TypeToken; fastjson accepts any
                    // java.lang.reflect.Type here.
                    List<ServiceFeeVosBean> _serviceFeeVosBeans = JSON.parseObject(JSON.toJSONString(baseResponseModelOld.getResult()), new TypeToken<List<ServiceFeeVosBean>>() {
                    }.getType());

                    if (_serviceFeeVosBeans == null) return;

                    // Cleared and refilled in place rather than replaced, since onClick passes
                    // this same list object to RechargeActivityOld.
                    serviceFeeVosBeans.clear();
                    serviceFeeVosBeans.addAll(_serviceFeeVosBeans);

                    Type type=new TypeToken<List<ServiceDetail>>(){}.getType();

                    Gson gson = new Gson();
                    for(int i = 0; i < serviceFeeVosBeans.size(); i++){
                        // Each entry's serviceContent is itself a JSON string holding that tier's
                        // perk list, decoded with Gson. When two entries share a type the later
                        // one wins, because the target list is cleared first; types other than 3,
                        // 4, 8 and 0 stay in serviceFeeVosBeans but feed no tab.
                        List<ServiceDetail> serviceDetails = gson.fromJson(serviceFeeVosBeans.get(i).getServiceContent(), type);
                        if (serviceFeeVosBeans.get(i).getServiceType() == 3){
                            itemStandad.clear();
                            itemStandad.addAll(serviceDetails);
                        }else if (serviceFeeVosBeans.get(i).getServiceType() == 4){
                            itemVip1.clear();
                            itemVip1.addAll(serviceDetails);
                        }else if (serviceFeeVosBeans.get(i).getServiceType() == 8){
                            itemVip2.clear();
                            itemVip2.addAll(serviceDetails);
                        }else if (serviceFeeVosBeans.get(i).getServiceType() == 0){
                            itemFree.clear();
                            itemFree.addAll(serviceDetails);
                        }
                    }
                    // Rebuilds the shown rows for the current tab because this reply may arrive
                    // after getDevice's reply already picked a tab from still-empty lists. Any
                    // chooseServiceType other than 4, 3 or 0, which in this class means 8, shows
                    // itemVip2.
                    items.clear();
                    if(chooseServiceType == 4){
                        items.addAll(itemVip1);
                    }else if (chooseServiceType == 3){
                        items.addAll(itemStandad);
                    }else if(chooseServiceType == 0){
                        items.addAll(itemFree);
                    }else{
                        items.addAll(itemVip2);
                    }
                    itemAdapter.notifyDataSetChanged();
                } else {
                    // Same failure handling as in getDevice: empty string toast, "login" relogin,
                    // other strings toast, non-strings ignored.
                    Object obj = baseResponseModelOld.getResult();
                    if(obj instanceof String) {
                        String entity = (String)obj;
                        if(TextUtils.isEmpty(entity)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if("login".equals(entity)) {
                            relogin();
                        }else {
                            Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Fills the header from device and selects a tab. Colours and the SIM tip visibility are reset
     * before each branch, so a repeated call after a later onStart does not keep an earlier
     * warning state.
     */
    private void initDataView(){
        txtDeviceName.setText(device.getName());

        // guid shown in groups of four characters
        String guid = device.getGuid();
        String delimiter = " ";
        String tgstring = "";
        // A space goes before every index that is a nonzero multiple of 4; for example
        // "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
        for(int i = 0; i < guid.length(); i++) {
            if(i != 0 && i % 4 == 0) tgstring += delimiter ;
            tgstring += guid.charAt(i);
        }
        txtDeviceGuid.setText(tgstring);

        txtExpirationTime.setTextColor(getResources().getColor(R.color.white));
        if(device.getServiceExpiredTime() != null) {
            // The full timestamp goes to DateUtil.compare_date while only the date part is shown;
            // any result other than 1 switches the text from white to txt_vip.
            int dateStatus = DateUtil.compare_date(DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
            String dt = DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd");
            txtExpirationTime.setText(dt);
            if (dateStatus != 1) {
                txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
            }
        }else {
            txtExpirationTime.setText("无");
        }

        tv_sim_time.setTextColor(getResources().getColor(R.color.white));
        // Hidden by default and shown only for a cellular device without an ICCID.
        iv_sim_tip.setVisibility(View.GONE);
        // Devices with isWifi true show no SIM term. Otherwise the checks run in order: no ICCID,
        // then simState 0 with a month count, then an expiry date; if none applies, tv_sim_time
        // keeps its previous text.
        if (device.isWifi()){
            tv_sim_time.setText("无");
        }else {
            if (TextUtils.isEmpty(device.getSimIccid())){
                tv_sim_time.setText("未绑定示例平台SIM卡");
                iv_sim_tip.setVisibility(View.VISIBLE);
            }else if (device.getSimState() == 0 && device.getSimPayMonth() != null){
                int simPayMonth = device.getSimPayMonth();
                tv_sim_time.setText("剩余" + simPayMonth + "个月");
            }else if(device.getSimExpiredTime() != null) {
                int dateStatus = DateUtil.compare_date(DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
                String dt = DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd");
                if (dateStatus != 1) {
                    tv_sim_time.setText(dt);
                    tv_sim_time.setTextColor(getResources().getColor(R.color.txt_vip));
                } else {
                    tv_sim_time.setText(dt);
                }
            }
        }

        tv_sms_total.setTextColor(getResources().getColor(R.color.white));
        // A null limit or count is taken as 0. Example: limit 100, count 30 shows 70 remaining of
        // 100 in white; a count of 100 or more switches to txt_vip. The remainder is not clamped,
        // so count 120 shows -20.
        int smsPushLimitT = 0, smsPushCountT = 0;
        if (device.getSmsPushLimit() != null) smsPushLimitT = device.getSmsPushLimit();
        if (device.getSmsPushCount() != null) smsPushCountT = device.getSmsPushCount();
        if (smsPushCountT >= smsPushLimitT) tv_sms_total.setTextColor(getResources().getColor(R.color.txt_vip));
        int smsPushLimitR = smsPushLimitT - smsPushCountT;
        tv_sms_total.setText("剩余"+ smsPushLimitR +"条/共"+smsPushLimitT+"条");

        // All four badges are hidden, then only the one for the device's tier is shown. Service
        // types map to tabs as 0 free, 1/3/5 standard, 4/6/7 vip and 8/9/10 ZunXiang; any other
        // type shows no badge and leaves the background and tab as they were.
        txtV0.setVisibility(View.GONE);
        txtV1.setVisibility(View.GONE);
        txtV2.setVisibility(View.GONE);
        txtSVIP.setVisibility(View.GONE);
        if(device.getServiceType() == 0){
            txtV0.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v0_bg));

            initFree();
        }else if(device.getServiceType() == 1 || device.getServiceType() == 3 || device.getServiceType() == 5){
            txtV1.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v1_bg));

            initStandard();
        }else if(device.getServiceType() == 4 || device.getServiceType() == 6 || device.getServiceType() == 7){
            txtV2.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_v2_bg));

            initVip();
        }else if(device.getServiceType() == 8 || device.getServiceType() == 9 || device.getServiceType() == 10){
            txtSVIP.setVisibility(View.VISIBLE);
            ll_service_bg.setBackground(getResources().getDrawable(R.mipmap.ic_svip_bg));

            initZunXiang();
        }
    }

    /**
     * Selects the standard tab (code 3): when the tab changes, the list is faded, then indicator,
     * tab backgrounds, alphas and caption colours are set and items is refilled from itemStandad.
     * The styling runs even when the tab was already chosen, so repeated calls from initDataView
     * are harmless.
     */
    private void initStandard(){
        if(chooseServiceType != 3) {
            chooseServiceType = 3;
            // fadeOut sets the list GONE at once, so the visibility check in fadeIn passes and the
            // list reappears with a 200 ms alpha rise from 0 to 1.
            fadeOut(lstItems);
            fadeIn(lstItems);
        }
        v1.setVisibility(View.VISIBLE);
        v0.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

        iv_v2_gsp.setImageResource(R.mipmap.ic_v2_gsp_unselected);
        iv_svip_fda.setImageResource(R.mipmap.ic_svip_fda_unselected);

        // The selected tab gets shape_round_top at full alpha; the other three go transparent at
        // 0.6 alpha.
        linStandardService.setBackground(getResources().getDrawable(R.drawable.shape_round_top));
        linStandardService.setAlpha(1f);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6f);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6f);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6f);
        txtStandardService.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtV1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        txtVipService.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV2.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtZunXiang.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtSVIP.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtFree.setTextColor(getResources().getColor(R.color.xlist_header_title));
        txtV0.setTextColor(getResources().getColor(R.color.xlist_header_title));

        items.clear();
        items.addAll(itemStandad);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as initStandard for code 4 and itemVip1; here iv_v2_gsp is the only image
     * switched to its selected form.
     */
    private void initVip(){
        if(chooseServiceType != 4) {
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
        linVipService.setAlpha(1f);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6f);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6f);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6f);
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
    }

    /**
     * Same steps for code 8 and itemVip2, with iv_svip_fda as the selected image;
     * getServiceFeeList also shows itemVip2 for every chosen code outside 0, 3 and 4.
     */
    private void initZunXiang(){
        if(chooseServiceType != 8) {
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
        linZunXiangService.setAlpha(1f);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6f);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6f);
        linFreeService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linFreeService.setAlpha(0.6f);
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
    }

    /**
     * Same steps for code 0 and itemFree. While chooseServiceType is still its initial 0, the fade
     * is skipped and only the styling and rows are applied.
     */
    private void initFree(){
        if(chooseServiceType != 0) {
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
        linFreeService.setAlpha(1f);
        linZunXiangService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linZunXiangService.setAlpha(0.6f);
        linVipService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linVipService.setAlpha(0.6f);
        linStandardService.setBackground(getResources().getDrawable(R.drawable.transparent));
        linStandardService.setAlpha(0.6f);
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
    }


    /**
     * Fade in the given view if it is not already visible
     */
    public static void fadeIn(final View v, float from, float to, long time) {
        // A view that is already VISIBLE is left as is with no animation; otherwise it becomes
        // visible first so the alpha animation is actually drawn.
        if(v.getVisibility() == View.VISIBLE) return;

        // initialize the animation
        v.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(time);

        // and start the animation
        v.startAnimation(alphaAnimation);
    }

    /**
     * Default fade-in from alpha 0 to 1 over 200 ms. setEnabled(true) runs even when the view was
     * already visible, undoing the disable done by fadeOut.
     */
    public static void fadeIn(final View v) {
        fadeIn(v,0,1,200);
        v.setEnabled(true);
    }
    /**
     * Fade out the given view if it is visible, disabling it
     */
    public static void fadeOut(final View v) {
        // Views that are not VISIBLE return early. Otherwise the view is disabled, a 200 ms alpha
        // animation from 1 to 0 starts, and the view is set GONE right away without waiting for
        // the animation to end.
        if(v.getVisibility() != View.VISIBLE) return;

        v.setEnabled(false);
        // create the animation
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(200);
        // start the animation
        v.startAnimation(alphaAnimation);

        v.setVisibility(View.GONE);
    }


}
