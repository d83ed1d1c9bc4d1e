/*
 * Shows and edits a device's push settings: an alarm-category switch, a warning-push switch, a
 * grid of alarm categories and a list of threshold warning rules. Each time the view is created it
 * fetches the settings, keeps the response data in dataBean and fills every list through
 * updateView. Each edit (switch click, category tap, bottom-dialog selection or threshold input)
 * builds a parameter map and sends it through one of the update methods, which share one progress
 * dialog. After a successful rule, category or threshold change the settings are fetched again, so
 * the screen is rebuilt from the server's state. Edits are sent only when setStatus is 1; any
 * other value dims the switches or shows a permission toast.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingAlarmClassifyBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePushSettingResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Needs the "deviceId" and "setStatus" arguments, so create it through getInstance, which supplies
 * both for onCreate to read.
 */
public class DevicePushAlarmClassifyFragment extends BaseFragment {

    /**
     * Added to every request this fragment sends; read once from the arguments in onCreate.
     */
    private long deviceId;
    /**
     * Cached root view: inflated and wired only on the first onCreateView, then returned again as
     * is, so adapters and listeners are set up once per fragment instance.
     */
    private View view;
    SwitchCompat sc_alarm_classify; //告警类别采集
    SwitchCompat sc_warn_push; //事件告警推送
    RecyclerView rc_rule; //采集告警列表
    ListView lv_warn_rule; //预警规则数据列表
    TextView tv_add_more; //显示更多告警分类
    TextView txtNoData;
    /**
     * Only the value 1 allows edits; any other value leaves both switches dimmed and unclickable
     * and makes the tap handlers show a permission toast.
     */
    private int setStatus; //是否拥有设置权限
    /**
     * Backing list of the category grid, holding at most the first six rules; commonAdapter keeps
     * this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<DevicePushSettingResponse.DataBean.RuleListBean> showList = new ArrayList<>();
    private CommonRecycleAdapter<DevicePushSettingResponse.DataBean.RuleListBean> commonAdapter;
    /**
     * Adapter of the bottom dialog's full category list, built anew each time showBottomDialog
     * opens it.
     */
    private CommonRecycleAdapter<DevicePushSettingResponse.DataBean.RuleListBean> commonAdapter2;
    private CommonAdapter<DevicePushSettingResponse.DataBean.WarnRuleListBean> commonAdapter3;
    /**
     * Data of the last successful fetch; null until then, and updateDevicePush and
     * showBottomDialog return early while it is null.
     */
    private DevicePushSettingResponse.DataBean dataBean;
    /**
     * Selected and unselected categories combined for the bottom dialog; created in onCreateView,
     * so showBottomDialog relies on the view having been built first.
     */
    private List<DevicePushSettingResponse.DataBean.RuleListBean> allList;
    /**
     * Backing list of commonAdapter3; like showList it is refilled in place by updateView.
     */
    private List<DevicePushSettingResponse.DataBean.WarnRuleListBean> warnRuleList = new ArrayList<>();
    /**
     * One progress dialog shared by every update request; created once in onCreateView, shown in
     * onRequestBefore and dismissed in each completion callback.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Stores both values in the argument bundle under the keys onCreate reads back, so they are
     * available again when the system recreates the fragment.
     */
    public static DevicePushAlarmClassifyFragment getInstance(long deviceId, int setStatus) {
        DevicePushAlarmClassifyFragment fragment = new DevicePushAlarmClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("setStatus", setStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by getInstance; getArguments() returns null for an instance
        // built any other way and this line would then throw.
        deviceId = getArguments().getLong("deviceId");
        setStatus = getArguments().getInt("setStatus");
    }

    /**
     * Builds and wires the view on first call, then starts a settings fetch on every call, whether
     * or not the view was just inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_push_setting_alarm_classify, null);
            FragmentDevicePushSettingAlarmClassifyBinding viewBinding = FragmentDevicePushSettingAlarmClassifyBinding.bind(view);
            sc_alarm_classify = viewBinding.scAlarmClassify;
            sc_warn_push = viewBinding.scWarnPush;
            rc_rule = viewBinding.rcRule;
            lv_warn_rule = viewBinding.lvWarnRule;
            tv_add_more = viewBinding.tvAddMore;
            txtNoData = viewBinding.txtNoData;
            allList = new ArrayList<>();

            // Spinner dialog that a touch outside cannot close, so it stays up until a request
            // callback dismisses it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
            // Editing is enabled only for setStatus 1; the master switches get listeners only in
            // this branch.
            if (setStatus == 1) {
                sc_alarm_classify.setClickable(true);
                sc_alarm_classify.setAlpha(1f);
                sc_alarm_classify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // A switch has already toggled itself when its click listener runs, so
                        // isChecked() here is the new state; if the server rejects it,
                        // updateDevicePush sets the switch back from dataBean.
                        map.put("alarmActive", sc_alarm_classify.isChecked());
                        updateDevicePush(map);
                    }
                });
                sc_warn_push.setClickable(true);
                sc_warn_push.setAlpha(1f);
                sc_warn_push.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (setStatus == 1) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("warnActive", sc_warn_push.isChecked());
                            updateDevicePush(map);
                        } else {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // No listeners are attached here, and 30% alpha marks the switches as read-only.
                sc_alarm_classify.setClickable(false);
                sc_alarm_classify.setAlpha(0.3f);
                sc_warn_push.setClickable(false);
                sc_warn_push.setAlpha(0.3f);
            }
            // Opens the full category list for every user; the confirm button inside the dialog
            // performs the permission check.
            tv_add_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomDialog();
                }
            });
            // Category chips laid out three per row in a vertical grid.
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rc_rule.setLayoutManager(layoutManager);
            // Each chip shows its rule name and is drawn selected when ruleStatus is true; it is
            // enabled only while the alarm-category switch is checked, so after the switch changes
            // the grid must be rebound, which updateDevicePush does with notifyDataSetChanged.
            commonAdapter = new CommonRecycleAdapter<DevicePushSettingResponse.DataBean.RuleListBean>(mContext, R.layout.item_device_push_alarm_classify, showList) {
                @Override
                public void convert(ViewHolderRecycle holder, DevicePushSettingResponse.DataBean.RuleListBean ruleListBean) {
                    holder.setText(R.id.tv_alarm_classify, ruleListBean.getRuleName());
                    holder.getView(R.id.tv_alarm_classify).setSelected(ruleListBean.isRuleStatus());
                    if (sc_alarm_classify.isChecked()) {
                        holder.getView(R.id.tv_alarm_classify).setEnabled(true);
                        holder.getView(R.id.tv_alarm_classify).setAlpha(1f);
                    } else {
                        holder.getView(R.id.tv_alarm_classify).setEnabled(false);
                        holder.getView(R.id.tv_alarm_classify).setAlpha(0.3f);
                    }
                    holder.getView(R.id.tv_alarm_classify).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (setStatus == 1) {
                                // The chip flips its own selected state first and the bean is
                                // updated from it, so the request carries the new state; ruleType
                                // 1 is sent with it, and a successful response triggers a fresh
                                // fetch that redraws the grid.
                                v.setSelected(!v.isSelected());
                                ruleListBean.setRuleStatus(v.isSelected());
                                Map<String, Object> map = new HashMap<>();
                                map.put("ruleId", ruleListBean.getRuleId());
                                map.put("ruleStatus", ruleListBean.isRuleStatus());
                                map.put("ruleType", 1);
                                updateRule(map);
                            } else {
                                Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            };
            rc_rule.setAdapter(commonAdapter);
            // Each warning row shows the rule name with an upper- or lower-limit suffix and the
            // current value followed by its unit.
            commonAdapter3 = new CommonAdapter<DevicePushSettingResponse.DataBean.WarnRuleListBean>(mContext, R.layout.item_device_push_warn_rule, warnRuleList) {
                @Override
                public void convert(ViewHolder holder, DevicePushSettingResponse.DataBean.WarnRuleListBean warnRuleListBean) {
                    // Comparator 2 is labeled as an upper limit; every other comparator value is
                    // labeled as a lower limit.
                    if (warnRuleListBean.getComparator() == 2) {
                        holder.setText(R.id.tv_warn_label, warnRuleListBean.getRuleName() + getString(R.string.upper_limit));
                    } else {
                        holder.setText(R.id.tv_warn_label, warnRuleListBean.getRuleName() + getString(R.string.lower_limit));
                    }
                    // Prefers the current unit name and falls back to the parameter's unit name
                    // when that is null or empty.
                    String unit = warnRuleListBean.getParamCurrentUnitName();
                    if (TextUtils.isEmpty(unit)) {
                        unit = warnRuleListBean.getParamUnitName();
                    }
                    // Value and unit are joined with no space, for example value "30" with unit
                    // "%" gives "30%".
                    holder.setText(R.id.tv_warn_value, warnRuleListBean.getValue() + unit);
                }
            };
            lv_warn_rule.setAdapter(commonAdapter3);
            lv_warn_rule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (setStatus == 1) {
                        // Position indexes warnRuleList directly, which works because
                        // commonAdapter3 displays that same list in the same order.
                        DevicePushSettingResponse.DataBean.WarnRuleListBean bean = warnRuleList.get(position);
                        String min = bean.getParamMin();
                        String max = bean.getParamMax();
                        // Bounds are shown as text next to the range label, for example min "0"
                        // and max "100" give "(0 ~ 100) ".
                        String range = getString(R.string.range) + "(" + min + " ~ " + max + ") ";
                        String title = "";
                        if (bean.getComparator() == 2) {
                            title = bean.getRuleName() + getString(R.string.upper_limit);
                        } else {
                            title = bean.getRuleName() + getString(R.string.lower_limit);
                        }
                        // The input accepts digits and a minus sign, allows 0 to 10 characters and
                        // starts with the current value as both hint and prefill;
                        // autoDismiss(false) keeps the dialog open after Set, so a rejected value
                        // can be corrected and the dialog closes only through an explicit dismiss
                        // or cancel.
                        new MaterialDialog.Builder(mContext).title(title)
                                .content(range)
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED)
                                .inputRange(0, 10)
                                .input(bean.getValue(), bean.getValue(), new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        String value = input.toString();
                                        // Checks run in order: a trimmed length of 1 to 10 goes on
                                        // to the range test, more than 10 gives the too-long
                                        // toast, and anything else counts as empty.
                                        if (!TextUtils.isEmpty(value) && value.trim().length() > 0 && value.trim().length() <= 10) {
                                            // input that cannot be parsed counts as out of range
                                            boolean inRange;
                                            try {
                                                // Both bounds are inclusive; with min "-20" and max
                                                // "80", input "-20" passes while "85" fails because
                                                // 85 > 80; a value, min or max that does not parse
                                                // also ends up as out of range.
                                                inRange = (Double.parseDouble(value) >= Double.parseDouble(min)) && (Double.parseDouble(value) <= Double.parseDouble(max));
                                            } catch (NumberFormatException e) {
                                                inRange = false;
                                            }
                                            if (inRange) {
                                                //更新预警规则
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("id", bean.getId());
                                                map.put("ruleId", bean.getRuleId());
                                                map.put("triggerId", bean.getTriggerId());
                                                // The typed string is sent as entered, not the
                                                // parsed number.
                                                map.put("value", value);
                                                updateWarn(map);
                                                // Closed only on a valid value, after the request
                                                // has been started; an invalid value keeps the
                                                // dialog open behind the toast.
                                                dialog.dismiss();
                                            } else {
                                                Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (value.trim().length() > 10) {
                                            Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .positiveText(R.string.dialog_set)
                                .negativeText(R.string.cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Closing has to be done here because autoDismiss(false)
                                        // stops the buttons from closing the dialog themselves.
                                        dialog.cancel();
                                    }
                                })
                                .autoDismiss(false).show();
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Called on every onCreateView, so coming back to this fragment with the cached view still
        // reloads the settings.
        selectDevicePushSetting();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timing, ended by the matching call in onPause.
        MobclickAgent.onPageStart("告警类别与预警");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("告警类别与预警");
    }

    /**
     * 获取推送设置消息
     */
    private  void selectDevicePushSetting() {
        // paramsMap is shared through the base class, so it is emptied first to keep keys from an
        // earlier request out of this one; deviceId is sent here as a string.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePushSetting(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Paired with removeLoad in each completion callback below.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                removeLoad();
                // The body is parsed twice: as a BaseResponse to read the code, where 0 means
                // success, and only then as the full settings response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() !=  0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePushSettingResponse devicePushResponse = JsonUtils.fromJson(result, DevicePushSettingResponse.class);
                    dataBean = devicePushResponse.getData();
                    if (dataBean != null) {
                       updateView();
                    } else {
                        // Data missing from a successful response shows the no-data view and
                        // leaves the lists as they were.
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                }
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
                // A 401 status starts a new login; other error statuses are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Copies dataBean into the adapters' backing lists and sets both switches and the more button;
     * dataBean must be non-null when this runs.
     */
    private void updateView() {
        showList.clear();
        if (dataBean.getRuleList() != null) {
            List<DevicePushSettingResponse.DataBean.RuleListBean> ruleListBeans = new ArrayList<>();
            ruleListBeans.addAll(dataBean.getRuleList());
            // The main grid shows at most six categories: with 9 rules, indices 0 to 5 are shown
            // and the other three only in the bottom dialog.
            if (ruleListBeans.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    showList.add(ruleListBeans.get(i));
                }
            } else {
                showList.addAll(ruleListBeans);
            }
        }
        commonAdapter.notifyDataSetChanged();

        warnRuleList.clear();
        if (dataBean.getWarnRuleList() != null) {
            warnRuleList.addAll(dataBean.getWarnRuleList());
        }
        commonAdapter3.notifyDataSetChanged();
        // The no-data view depends only on the warning-rule list, not on the categories.
        if (warnRuleList.size() > 0) {
            txtNoData.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.VISIBLE);
        }

        // setChecked does not fire the click listeners, so setting the switches from loaded data
        // sends no request.
        sc_alarm_classify.setChecked(dataBean.isAlarmActive());
        // The more button is usable only while the alarm-category switch is on, the same rule the
        // grid chips follow.
        if (sc_alarm_classify.isChecked()) {
            tv_add_more.setEnabled(true);
            tv_add_more.setAlpha(1f);
        } else {
            tv_add_more.setEnabled(false);
            tv_add_more.setAlpha(0.3f);
        }
        sc_warn_push.setChecked(dataBean.isWarnActive());
    }
    /**
     * Opens a bottom dialog listing every category, with selected ones marked, and sends the final
     * selection when the user confirms.
     */
    private void showBottomDialog() {
        final Dialog bottomDialog = new Dialog(getContext(), R.style.BottomDialog);
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_device_push_alarm_rule, null);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        RecyclerView rc_rule_all = (RecyclerView) contentView.findViewById(R.id.rc_rule_all);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rc_rule_all.setLayoutManager(layoutManager);
        // allList is cleared before the null check, and with no loaded data the method returns
        // without showing the dialog.
        allList.clear();
        if (dataBean == null) {
            return;
        }
        // Rules from the rule list start selected and those from the unselected list start
        // unselected; both go into allList in that order.
        if (dataBean.getRuleList() != null && dataBean.getRuleList().size() > 0) {
            for (int i = 0; i < dataBean.getRuleList().size(); i++) {
                DevicePushSettingResponse.DataBean.RuleListBean ruleListBean = dataBean.getRuleList().get(i);
                ruleListBean.setRuleStatus(true);
                allList.add(ruleListBean);
            }
        }
        if (dataBean.getUnRuleList() != null && dataBean.getUnRuleList().size() > 0) {
            for (int i = 0; i < dataBean.getUnRuleList().size(); i++) {
                DevicePushSettingResponse.DataBean.RuleListBean ruleListBean = dataBean.getUnRuleList().get(i);
                ruleListBean.setRuleStatus(false);
                allList.add(ruleListBean);
            }
        }
        // Taps in this dialog change only the local ruleStatus flags; nothing is sent until
        // confirm.
        commonAdapter2 = new CommonRecycleAdapter<DevicePushSettingResponse.DataBean.RuleListBean>(mContext, R.layout.item_device_push_alarm_classify, allList) {
            @Override
            public void convert(ViewHolderRecycle holder, DevicePushSettingResponse.DataBean.RuleListBean ruleListBean) {
                holder.setText(R.id.tv_alarm_classify, ruleListBean.getRuleName());
                holder.getView(R.id.tv_alarm_classify).setSelected(ruleListBean.isRuleStatus());
                holder.getView(R.id.tv_alarm_classify).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (setStatus == 1) {
                            v.setSelected(!v.isSelected());
                            ruleListBean.setRuleStatus(v.isSelected());
                        } else {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        };

        rc_rule_all.setAdapter(commonAdapter2);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setStatus == 1) {
                    // Collects the ids of all selected entries, for example A selected, B not and
                    // C selected gives [idA, idC], sent with ruleType 1.
                    List<Integer> cModuleQueue = new ArrayList<>();
                    for (DevicePushSettingResponse.DataBean.RuleListBean bean : allList) {
                        if (bean.isRuleStatus()) {
                            cModuleQueue.add(bean.getRuleId());
                        }
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("ruleIds", cModuleQueue);
                    map.put( "ruleType", 1);
                    insertRuleList(map);
                    // Closed right after the request is started; the outcome arrives later as a
                    // toast and, on success, a fresh fetch.
                    bottomDialog.dismiss();
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Full screen width and 60% of screen height, for example 2000 px tall gives 1200 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        contentView.setLayoutParams(layoutParams);
        // Attached to the bottom edge, with the window animation from the dialog style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.CustomDialog_style);
        bottomDialog.show();
    }

    /**
     * 更新推送设置
     */
    private  void updateDevicePush(Map<String, Object> paramMap) {
        // Without loaded settings there is no settings id to send, so the switch the click already
        // toggled is flipped back and no request is made.
        if (dataBean == null) {
            if (paramMap.containsKey("alarmActive")) {
                sc_alarm_classify.setChecked(!sc_alarm_classify.isChecked());
            } else if (paramMap.containsKey("warnActive")) {
                sc_warn_push.setChecked(!sc_warn_push.isChecked());
            }
            return;
        }
        // Adds the device id and the loaded settings id to the caller's map, which holds the
        // single switch key.
        paramMap.put("deviceId", deviceId);
        paramMap.put("id", dataBean.getId());
        APIAction.updateDevicePushSetting(mContext, mOkHttpHelper, paramMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is toasted whatever the code.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On success the new switch state stays; the more button is re-enabled or
                    // dimmed and the grid is rebound so the chips follow the alarm-category
                    // switch.
                    if (sc_alarm_classify.isChecked()) {
                        tv_add_more.setEnabled(true);
                        tv_add_more.setAlpha(1f);
                    } else {
                        tv_add_more.setEnabled(false);
                        tv_add_more.setAlpha(0.3f);
                    }
                    commonAdapter.notifyDataSetChanged();
                } else {
                    // On a rejected change only the switch named in the map is set back to the
                    // value last loaded into dataBean.
                    if (paramMap.containsKey("alarmActive")) {
                        sc_alarm_classify.setChecked(dataBean.isAlarmActive());
                    } else if (paramMap.containsKey("warnActive")){
                        sc_warn_push.setChecked(dataBean.isWarnActive());
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the category selection from the bottom dialog with the device id and fetches the
     * settings again on success, so the main grid shows the new selection.
     */
    private void insertRuleList(Map<String, Object> map) {
        map.put("deviceId", deviceId);
        APIAction.insertRuleList(mContext, mOkHttpHelper, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Refetching rebuilds showList and warnRuleList from the server instead of
                    // patching them locally.
                    selectDevicePushSetting();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends one category's new state from a grid tap with the device id; on success the settings
     * are fetched again so the grid is redrawn from server data.
     */
    private void updateRule(Map<String, Object> map) {
        map.put("deviceId", deviceId);
        APIAction.updateRule(mContext, mOkHttpHelper, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    selectDevicePushSetting();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends one warning rule's new threshold with its id, rule id, trigger id and the device id;
     * on success the settings are fetched again so the list shows the stored value.
     */
    private void updateWarn(Map<String, Object> map) {
        map.put("deviceId", deviceId);
        APIAction.updateWarn(mContext, mOkHttpHelper, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess," + "result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    selectDevicePushSetting();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Like the other requests, a 401 status starts a new login while other failures
                // only close the progress dialog.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
