/*
 * Shows the video service plans available for one device type as selectable cards and sends the
 * chosen plan to a purchase screen. onCreate reads the current package and device details from
 * intent extras, sets up the header and the order button, then calls fetchVideoDepositInfo. On a
 * successful response the level list is stored, a default card is picked (the level matching
 * vipLev, otherwise the first), and renderCards, updateTopBenefit and renderRights draw the cards,
 * the top benefit line and the rights list. A card click changes mSelected and selectedLevelId and
 * redraws both areas; the order button reads these two fields, so it does nothing until a fetch
 * has produced a selection.
 */
package com.torritro.f.ch.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.network.newModel.DeviceServiceLevelListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 视频套餐充值中心
 */
public class VipRechargeActivity extends BaseActivity {

    private NavigationBar mNav;
    private TextView tvUnopened;
    private LinearLayout llVipInfo;
    private TextView tvPackageName;
    private TextView tvExpireTime;
    private LinearLayout llVipCardsContainer;
    private LinearLayout llRightsContainer;
    private Button btnOrder;
    private TextView tvPackageBenefit;
    private LinearLayout llBenefitTip;

    /**
     * A value above 0 means the device already has a package; it switches the button label, the
     * header block, mOpenedLevel and the current-plan badge.
     */
    private int packageId;
    private String levelName;
    private String serviceExpireDate;
    /**
     * Compared with each level's levelId to find the card of the plan already held.
     */
    private int vipLev;
    private int deviceTypeId;
    private long deviceId;
    /**
     * Kept in step with mSelected by the fetch and by card clicks; it is 0 when the list is empty
     * or nothing has loaded.
     */
    private int selectedLevelId;
    private List<DeviceServiceLevelListResponse.DataBean> mLevelList;
    private DeviceServiceLevelListResponse.DataBean mSelected;
    /**
     * Set to the default selection only when packageId > 0, so it becomes the first level if no
     * level matches vipLev.
     */
    private DeviceServiceLevelListResponse.DataBean mOpenedLevel;
    /**
     * Written only by updateTopBenefit, so it stays null until a fetch returns an opened level; it
     * is sent as rightsSummary.
     */
    private String packageBenefit;

    /**
     * Binds views and reads extras before the fetch starts, because the fetch callback renders
     * into these views and reads packageId and vipLev.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_recharge);

        mNav = findViewById(R.id.nav_bar);
        if (mNav != null) {
            mNav.setTitleString("视频套餐充值中心");
            mNav.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        TextView tvDeviceName = findViewById(R.id.tv_device_name);
        // The device name is only replaced when the extra exists; otherwise the layout's own text
        // stays.
        if (tvDeviceName != null && getIntent().hasExtra("deviceName")) {
            tvDeviceName.setText(getIntent().getStringExtra("deviceName"));
        }

        tvUnopened = findViewById(R.id.tv_unopened);
        llVipInfo = findViewById(R.id.ll_vip_info);
        tvPackageName = findViewById(R.id.tv_package_name);
        tvPackageBenefit = findViewById(R.id.tv_package_benefit);
        tvExpireTime = findViewById(R.id.tv_expire_time);
        llVipCardsContainer = findViewById(R.id.ll_vip_cards_container);
        llRightsContainer = findViewById(R.id.ll_rights_container);
        llBenefitTip = findViewById(R.id.ll_benefit_tip);

        // Missing extras default to 0, which here means no package and no current level.
        packageId = getIntent().getIntExtra("packageId", 0);
        levelName = getIntent().getStringExtra("levelName");
        serviceExpireDate = getIntent().getStringExtra("serviceExpireDate");
        vipLev = getIntent().getIntExtra("vipLev", 0);
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        // Held in a final local so the button listener can capture it.
        final Integer videoId = getIntent().getIntExtra("videoId", 0);

        btnOrder = findViewById(R.id.btn_order_now);
        if (btnOrder != null) {
            btnOrder.setText(packageId > 0 ? "立即续费" : "立即订购");

            btnOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prefers the clicked level id and falls back to the selected bean's id when
                    // the field is still 0.
                    int levelId = selectedLevelId;
                    if (levelId == 0 && mSelected != null) {
                        levelId = mSelected.getLevelId();
                    }
                    // 尚未加载到任何套餐时无法下单
                    if (mSelected == null) {
                        return;
                    }
                    // The price is passed in whole yuan, e.g. a serviceFee of 29900 becomes 299.
                    Map<String, Object> params = new HashMap<>();
                    params.put("levelId", levelId);
                    params.put("packageId", mSelected.getPackageId());
                    params.put("levelName", levelName);
                    params.put("isUvRecharge", true);
                    params.put("rightsSummary", packageBenefit);
                    params.put("serviceExpireDate", serviceExpireDate);
                    params.put("uvPriceYuan", getSelectedPriceYuan(mSelected));
                    params.put("videoId", videoId);
                    params.put("selectedLevelData", mSelected);

                    IntentUtil.startActivity(mContext, RechargeServiceActivity.class, params);
                }
            });
        }

        // With a package the name and expiry block is shown; without one only the not-opened label
        // is shown.
        if (packageId > 0) {
            if (tvUnopened != null) tvUnopened.setVisibility(View.GONE);
            if (llVipInfo != null) llVipInfo.setVisibility(View.VISIBLE);
            if (tvPackageName != null) {
                tvPackageName.setText("套餐名：" + (levelName != null ? levelName : ""));
            }
            if (tvExpireTime != null) {
                tvExpireTime.setText("到期时间：" + (serviceExpireDate != null ? serviceExpireDate : ""));
            }
        } else {
            if (tvUnopened != null) tvUnopened.setVisibility(View.VISIBLE);
            if (llVipInfo != null) llVipInfo.setVisibility(View.GONE);
        }

        // Runs last so every view field is already bound when the response arrives.
        fetchVideoDepositInfo();
    }

    /**
     * Joins the non-empty item names with "、", e.g. names A, empty and B give "A、B"; a null bean
     * or item list gives "".
     */
    private String buildRightsSummary(DeviceServiceLevelListResponse.DataBean bean) {
        if (bean == null || bean.getItemLevelRelList() == null) return "";
        StringBuilder sb = new StringBuilder();
        for (DeviceServiceLevelListResponse.DataBean.ItemLevelRelListBean it : bean.getItemLevelRelList()) {
            String n = it.getItemName();
            if (n != null && n.length() > 0) {
                if (sb.length() > 0) sb.append("、");
                sb.append(n);
            }
        }
        return sb.toString();
    }

    /**
     * Resolves deviceTypeId from the intent, posts it to the server, and on success fills the
     * selection state and redraws the page.
     */
    private void fetchVideoDepositInfo() {
        // If the extra is absent the field keeps its current value, 0 on first call, and that is
        // what gets sent.
        if (getIntent().hasExtra("deviceTypeId")) {
            try {
                // getIntExtra gives the default 0 when the extra was stored as a String, so a 0
                // result triggers a second read as text.
                deviceTypeId = getIntent().getIntExtra("deviceTypeId", 0);
                if (deviceTypeId == 0) {
                    String dtStr = getIntent().getStringExtra("deviceTypeId");
                    if (dtStr != null && dtStr.length() > 0) {
                        // A non-numeric string throws NumberFormatException, which is caught and
                        // logged, leaving deviceTypeId at 0.
                        deviceTypeId = Integer.parseInt(dtStr);
                    }
                }
            } catch (Exception e) {
                AppLogger.i(TAG, "parse deviceTypeId error: " + e.getMessage());
            }
        }
        AppLogger.i(TAG, "fetchVideoDepositInfo with deviceTypeId=" + deviceTypeId);

        Map<String, Object> body = new HashMap<>();
        body.put("deviceTypeId", deviceTypeId);

        APIAction.selectVideoDepositInfo(mContext, mOkHttpHelper, body, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The loading indicator shown here is removed in each of the three completion
                // callbacks.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String s) {
                removeLoad();
                try {
                    Gson gson = new Gson();
                    DeviceServiceLevelListResponse rsp = gson.fromJson(s, DeviceServiceLevelListResponse.class);
                    // Only code 0 with non-null data updates the page; any other reply or a parse
                    // exception leaves the cards and rights empty.
                    if (rsp != null && rsp.getCode() == 0 && rsp.getData() != null) {
                        mLevelList = rsp.getData();

                        // 1) 查找与 vipLev 对应的卡片
                        DeviceServiceLevelListResponse.DataBean opened = null;
                        // The first level whose levelId equals vipLev wins; null entries are
                        // skipped.
                        for (DeviceServiceLevelListResponse.DataBean d : mLevelList) {
                            if (d != null && d.getLevelId() == vipLev) { opened = d; break; }
                        }
                        // 2) 计算默认选择（优先 vipLev，否则第一张）
                        DeviceServiceLevelListResponse.DataBean def = null;
                        if (opened != null) {
                            def = opened;
                        } else if (mLevelList != null && !mLevelList.isEmpty()) {
                            def = mLevelList.get(0);
                        }
                        mSelected = def;
                        // With an empty list def is null, so selection is cleared and the order
                        // button stays inert.
                        selectedLevelId = def != null ? def.getLevelId() : 0;
                        mOpenedLevel = (packageId > 0) ? def : null;

                        // 3) 渲染
                        renderCards(mLevelList);
                        // 未传入套餐名时展示选中套餐名
                        if (mSelected != null && (levelName == null || levelName.length() == 0)) {
                            if (tvPackageName != null) {
                                tvPackageName.setText("套餐名：" + (mSelected.getLevelName() != null ? mSelected.getLevelName() : ""));
                            }
                        }
                        // 顶部展示已开通套餐权益
                        updateTopBenefit(mOpenedLevel);
                        // 底部权益区跟随选中卡片（先默认）
                        renderRights(mSelected);
                    }
                } catch (Exception e) {
                    AppLogger.i(TAG, "parse error: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError: code=" + code);
            }
        });
    }

    /**
     * Rebuilds every card from scratch on each call, so selection styling is reapplied by
     * comparing each levelId with selectedLevelId.
     */
    private void renderCards(List<DeviceServiceLevelListResponse.DataBean> levels) {
        if (llVipCardsContainer == null) return;
        llVipCardsContainer.removeAllViews();
        if (levels == null || levels.isEmpty()) return;

        for (DeviceServiceLevelListResponse.DataBean d : levels) {
            final DeviceServiceLevelListResponse.DataBean clickedBean = d;
            // Inflated with attachToRoot false so the custom layout params below apply before
            // addView.
            View card = LayoutInflater.from(this).inflate(R.layout.item_vip_card, llVipCardsContainer, false);

            TextView title = card.findViewById(R.id.tv_card_title);
            TextView desc = card.findViewById(R.id.tv_card_desc);
            TextView price = card.findViewById(R.id.tv_card_price);
            ImageView iv = card.findViewById(R.id.iv_current_plan);

            title.setText(d.getLevelName() != null ? d.getLevelName() : "");
            desc.setText(d.getLevelDescribe() != null ? d.getLevelDescribe() : "");
            int yuan = getSelectedPriceYuan(d);
            price.setText("¥" + yuan + "/年");

            // Zero width with weight 1 makes the cards share the row equally, e.g. three cards
            // each take a third, minus 6dp margins on each side, at 128dp high.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(128), 1f);
            lp.setMargins(dp(6), 0, dp(6), 0);
            card.setLayoutParams(lp);

            boolean selectedCard = d.getLevelId() == selectedLevelId;
            card.setBackgroundResource(selectedCard ? R.drawable.bg_card_selected : R.drawable.bg_card);
            card.setElevation(dp(3));

            // The badge appears only when a package exists, the card matches vipLev and that card
            // is the one currently selected.
            boolean isCurrent = packageId > 0 && d.getLevelId() == vipLev;
            if (iv != null) iv.setVisibility((isCurrent && selectedCard) ? View.VISIBLE : View.GONE);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates both selection fields, then redraws cards and rights so the
                    // highlight and rights list follow the click.
                    selectedLevelId = clickedBean.getLevelId();
                    mSelected = clickedBean;
                    renderCards(mLevelList);
                    renderRights(mSelected);
                }
            });
            llVipCardsContainer.addView(card);
        }
    }

    /**
     * Converts dp to pixels rounding half up, e.g. 6dp at density 2.75 gives 16.5 + 0.5, truncated
     * to 17.
     */
    private int dp(int v) {
        float s = getResources().getDisplayMetrics().density;
        return (int) (v * s + 0.5f);
    }

    /**
     * Lists one row per non-empty item name of the given level and shows the benefit tip only if
     * at least one name contains the cloud storage text; null clears the list and hides the tip.
     */
    private void renderRights(DeviceServiceLevelListResponse.DataBean selected) {
        if (llRightsContainer == null) return;
        llRightsContainer.removeAllViews();

        boolean hasVideoCloud = false; // 标记是否包含视频动检云存储
        if (selected != null && selected.getItemLevelRelList() != null) {
            for (DeviceServiceLevelListResponse.DataBean.ItemLevelRelListBean item : selected.getItemLevelRelList()) {
                String name = item.getItemName();
                if (name == null || name.length() == 0) continue;
                View row = LayoutInflater.from(this).inflate(R.layout.item_right_row, llRightsContainer, false);
                ImageView icon = row.findViewById(R.id.iv_right_icon);
                TextView tvName = row.findViewById(R.id.tv_right_name);
                TextView tvSuffix = row.findViewById(R.id.tv_right_suffix);
                ImageView check = row.findViewById(R.id.iv_right_check);
                tvName.setText(name);
                // Matching is by substring, so any name containing that text gets the second icon.
                boolean highlight = name.contains("视频动检云存储");
                if (highlight) {
                    icon.setImageResource(R.mipmap.ic_rights_interests_2);
                    hasVideoCloud = true;
                } else {
                    icon.setImageResource(R.mipmap.ic_rights_interests_1);
                }
                // 右侧后缀文本不显示
                tvSuffix.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                check.setImageResource(R.mipmap.ic_checkmark);
                llRightsContainer.addView(row);
            }
        }

        // Decided after the loop because any one matching row is enough to show the tip.
        if (llBenefitTip != null) {
            llBenefitTip.setVisibility(hasVideoCloud ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * serviceFee is in fen; negatives clamp to 0 and integer division drops the remainder, e.g.
     * 1999 gives 19.
     */
    private int getSelectedPriceYuan(DeviceServiceLevelListResponse.DataBean d) {
        if (d == null) return 0;
        int fee = d.getServiceFee();
        return Math.max(0, fee) / 100;
    }

    /**
     * Builds the same "、"-joined list as buildRightsSummary, stores it in packageBenefit and shows
     * it after the label; with no opened level only the label shows and packageBenefit keeps its
     * previous value.
     */
    private void updateTopBenefit(DeviceServiceLevelListResponse.DataBean opened) {
        if (tvPackageBenefit == null) return;
        if (opened != null && opened.getItemLevelRelList() != null) {
            StringBuilder sb = new StringBuilder();
            for (DeviceServiceLevelListResponse.DataBean.ItemLevelRelListBean it : opened.getItemLevelRelList()) {
                String n = it.getItemName();
                if (n != null && n.length() > 0) {
                    if (sb.length() > 0) sb.append("、");
                    sb.append(n);
                }
            }
            packageBenefit = sb.toString();
            tvPackageBenefit.setText("套餐权益：" + sb.toString());
        } else {
            tvPackageBenefit.setText("套餐权益：");
        }
    }
}
