/*
 * Shows a device's probe parameters as a list and, when setStatus is 1, lets the user change each
 * probe's switch, name, type, limits and alarm delays. getInstance packs deviceId, paramClassify
 * and setStatus into the arguments; onCreate reads them back; onCreateView builds the view once
 * and loads the rows through getDeviceSettingList. Row clicks open a dialog that validates the
 * input, writes the new value into that row's bean and then calls one of three setDeviceParam
 * overloads, which post the whole bean through APIAction.saveProbeParam. When the server returns a
 * non-zero code, the overload puts the old value back into the bean. deviceParamVoList backs the
 * row adapter, bitList backs the type picker, and mProgressDialog is shared by every save.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceProbeParamResponse;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Probe parameter settings of a device.
 */
public class DeviceProbeSetFragment extends BaseFragment {
    /**
     * Only one of the list and the empty-state text is visible after a load; getDeviceSettingList
     * switches between them based on the row count.
     */
    private ListView lv_device_setting;
    private TextView tv_no_available;

    /**
     * Rows of the main list, flattened from every group in the response. It is cleared and
     * refilled in place, so it stays the same list object that was handed to commonAdapter.
     */
    private List<DeviceProbeParamResponse.DataBean.ProbeListBean> deviceParamVoList = new ArrayList<>();

    private CommonAdapter<DeviceProbeParamResponse.DataBean.ProbeListBean> commonAdapter;
    /**
     * Sent with each list request and stamped onto a bean as a BigInteger before every save.
     */
    private long deviceId;
    /**
     * Cached root view: onCreateView inflates and loads data only while this is null, so a later
     * onCreateView call returns the same view without fetching again.
     */
    private View view;

    /**
     * Edit switch: only the value 1 makes switches clickable and attaches the click handlers; any
     * other value leaves every row read-only.
     */
    private int setStatus;
    /**
     * Sent next to deviceId when loading, to choose which group of parameters the server returns.
     */
    private int paramClassify;

    /**
     * Options of the probe-type list in editProbeParam, rebuilt each time that dialog opens;
     * exactly one entry is flagged as selected after a tap.
     */
    private List<ParamBitBean> bitList = new ArrayList<>();

    /**
     * Recreated for each editProbeParam dialog, and used by its item click handler to redraw the
     * selection.
     */
    private CommonAdapter<ParamBitBean> probeTypeAdapter;

    /**
     * Spinner shown from onRequestBefore of every save and dismissed on each outcome; it is built
     * in onCreateView, so saves must not start before the view exists.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Factory that stores the three values under the argument keys onCreate reads. Arguments are
     * kept by the framework when the fragment is recreated, which plain fields are not.
     */
    public static DeviceProbeSetFragment getInstance(long deviceId,int paramClassify,int setStatus) {
        DeviceProbeSetFragment fragment = new DeviceProbeSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("paramClassify", paramClassify);
        bundle.putInt("setStatus", setStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments written by getInstance; the key names here must match those used
        // there.
        deviceId = getArguments().getLong("deviceId");
        paramClassify= getArguments().getInt("paramClassify");
        setStatus= getArguments().getInt("setStatus");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflate, adapter setup and first load run only for a fresh fragment instance, not on
        // every view creation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_probe_param, null);
            lv_device_setting = (ListView) view.findViewById(R.id.lv_device_setting);
            tv_no_available = (TextView) view.findViewById(R.id.tv_no_available);
            // The spinner cannot be dismissed by tapping outside it, so it stays up until the save
            // callback closes it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
            // Binds one ProbeListBean per row. Each handler captures its row's bean, so edits
            // change that bean directly in deviceParamVoList.
            commonAdapter = new CommonAdapter<DeviceProbeParamResponse.DataBean.ProbeListBean>(mContext, R.layout.item_device_probe_param, deviceParamVoList) {
                @Override
                public void convert(ViewHolder holder, final DeviceProbeParamResponse.DataBean.ProbeListBean probeListBean) {
                    // Prefers the user-set device probe name and falls back to the plain probe
                    // name when that one is empty.
                    holder.setText(R.id.tv_probe_name, TextUtils.isEmpty(probeListBean.getDeviceProbeName())?probeListBean.getProbeName():probeListBean.getDeviceProbeName());
                    holder.setSCChecked(R.id.sc_on_off,probeListBean.isProbeStatus());

                    // Three cases for the switch: a probe that is not writable is disabled and
                    // dimmed to 0.3 alpha; a writable probe with setStatus 1 is enabled and gets a
                    // listener; any other case is disabled and dimmed.
                    if (!probeListBean.isProbeReadWriteStatus()){
                        holder.getView(R.id.sc_on_off).setClickable(false);
                        holder.getView(R.id.sc_on_off).setAlpha(0.3f);
                    } else if (setStatus==1){
                        holder.getView(R.id.sc_on_off).setClickable(true);
                        holder.getView(R.id.sc_on_off).setAlpha(1f);
                        ((SwitchCompat)holder.getView(R.id.sc_on_off)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The current status is read before it is flipped. The bean is
                                // sent with the new state, and the old one is kept so the callback
                                // can restore both bean and switch: status true, tap, bean false
                                // is sent, and on failure both return to true.
                                boolean sc_on_off = probeListBean.isProbeStatus();
                                probeListBean.setProbeStatus(!sc_on_off);
                                setDeviceParam(probeListBean,sc_on_off,(SwitchCompat)holder.getView(R.id.sc_on_off));
                            }
                        });
                    }else {
                        holder.getView(R.id.sc_on_off).setClickable(false);
                        holder.getView(R.id.sc_on_off).setAlpha(0.3f);
                    }


                    // Falls back to an empty unit, because string concatenation with a null unit
                    // would append the text "null" to the limit.
                    String unitName= probeListBean.getViewParamUnitName();
                    if (unitName==null || TextUtils.isEmpty(unitName)){
                        unitName="";
                    }
                    // A set limit is shown with its unit, for example upper limit "30" with unit
                    // "%" shows "30%". An empty limit shows "--".
                    if (!TextUtils.isEmpty(probeListBean.getUpperLimit())){
                        holder.setText(R.id.tv_up_limit_value, probeListBean.getUpperLimit()+unitName);
                    }else {
                        holder.setText(R.id.tv_up_limit_value, "--");
                    }


                    // A disabled view does not fire its click listener, so a false upper-limit
                    // status also blocks editing that limit, besides dimming it.
                    if (!probeListBean.isUpperLimitStatus()){
                        holder.getView(R.id.tv_up_limit_value).setEnabled(false);
                        holder.getView(R.id.tv_up_limit_value).setAlpha(0.3f);
                    }else {
                        holder.getView(R.id.tv_up_limit_value).setEnabled(true);
                        holder.getView(R.id.tv_up_limit_value).setAlpha(1f);
                    }

                    if (!TextUtils.isEmpty(probeListBean.getLowerLimit())){
                        holder.setText(R.id.tv_low_limit_value, probeListBean.getLowerLimit()+unitName);
                    }else {
                        holder.setText(R.id.tv_low_limit_value, "--");
                    }

                    // Same enable-and-dim rule as the upper limit, driven by the lower-limit
                    // status flag.
                    if (!probeListBean.isLowerLimitStatus()){
                        holder.getView(R.id.tv_low_limit_value).setEnabled(false);
                        holder.getView(R.id.tv_low_limit_value).setAlpha(0.3f);
                    }else {
                        holder.getView(R.id.tv_low_limit_value).setEnabled(true);
                        holder.getView(R.id.tv_low_limit_value).setAlpha(1f);
                    }

                    // Each delay is stored as a key; the matching map turns that key into the text
                    // shown in the row and lists all choices for setProbeAlarmDelay.
                    final String alarmLowerDelay = probeListBean.getAlarmLowerDelay();
                    final Map<String, String> alarmLowerDelayMap = probeListBean.getAlarmLowerDelays();
                    String alarmUpperDelay = probeListBean.getAlarmUpperDelay();
                    final Map<String, String> alarmUpperDelayMap = probeListBean.getAlarmUpperDelays();

                    // A delay row is hidden when the probe has no delay key, and the map is only
                    // looked up when a key is present.
                    if (TextUtils.isEmpty(alarmLowerDelay)){
                        holder.getView(R.id.ll_alarmLowerDelay).setVisibility(View.GONE);
                    }else {
                        holder.getView(R.id.ll_alarmLowerDelay).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_alarmLowerDelay, alarmLowerDelayMap.get(alarmLowerDelay));
                    }

                    if (TextUtils.isEmpty(alarmUpperDelay)){
                        holder.getView(R.id.ll_alarmUpperDelay).setVisibility(View.GONE);
                    }else {
                        holder.getView(R.id.ll_alarmUpperDelay).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_alarmUpperDelay, alarmUpperDelayMap.get(alarmUpperDelay));
                    }

                    // The modify icon opens the name-and-type dialog when the probe offers types,
                    // and otherwise the name-only dialog.
                    if (setStatus==1){
                        holder.getView(R.id.iv_modify).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (probeListBean.getProbeTypes()!=null && probeListBean.getProbeTypes().size()>0){
                                    editProbeParam(probeListBean);
                                }else {
                                    editDeviceParamString(probeListBean);
                                }
                            }
                        });
                    }
                    if (setStatus==1){
                        holder.getView(R.id.tv_up_limit_value).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog title is taken from the row's label text.
                                // editDeviceParamDouble and the save callback compare it with
                                // R.string.upper_limit to decide which limit to change, so the
                                // label must show exactly that string.
                                String paramName = ((TextView) holder.getView(R.id.tv_up_limit_name)).getText().toString();
                                // The current limit is passed both as the dialog's prefill and as
                                // the old value to restore if the save is rejected.
                                editDeviceParamDouble(probeListBean, paramName, probeListBean.getUpperLimit());
                            }
                        });
                        holder.getView(R.id.tv_low_limit_value).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String paramName = ((TextView) holder.getView(R.id.tv_low_limit_name)).getText().toString();
                                editDeviceParamDouble(probeListBean, paramName, probeListBean.getLowerLimit());
                            }
                        });
                        holder.getView(R.id.tv_alarmUpperDelay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The literal title passed here must match the one compared in
                                // setProbeAlarmDelay and in the save callback; together they
                                // choose the upper-delay field.
                                setProbeAlarmDelay(probeListBean,"\u4e0a\u9650\u62a5\u8b66\u5ef6\u65f6",alarmUpperDelay,alarmUpperDelayMap);
                            }
                        });
                        holder.getView(R.id.tv_alarmLowerDelay).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The lower-delay literal is used the same way: setProbeAlarmDelay
                                // treats any title other than the upper literal as the lower
                                // delay.
                                setProbeAlarmDelay(probeListBean,"\u4e0b\u9650\u62a5\u8b66\u5ef6\u65f6",alarmLowerDelay,alarmLowerDelayMap);
                            }
                        });
                    }

                }
            };

            // The adapter is attached before the load starts, so the success callback only needs
            // to notify it.
            lv_device_setting.setAdapter(commonAdapter);

            // The first fetch runs once per cached view; later refreshes need an explicit call.
            getDeviceSettingList();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span opened in onResume; both calls must use the same literal
        // page name to pair up.
        MobclickAgent.onPageEnd("\u63a2\u5934\u53c2\u6570\u8bbe\u7f6e");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("\u63a2\u5934\u53c2\u6570\u8bbe\u7f6e");
    }


    /**
     * Loads the probe parameter list and refreshes the view.
     */
    public void getDeviceSettingList() {
        // The inherited map is cleared and refilled, so it carries only deviceId and paramClassify
        // into this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("paramClassify", String.valueOf(paramClassify));
        APIAction.selectDeviceProbeParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                // On an HTTP error the loading indicator is removed, and a 401 response also
                // triggers a relogin.
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is added here and removed in each of the three outcome
                // callbacks.
                addLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // DeviceProbeParamResponse only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                // A non-zero code shows the server message and leaves the current rows untouched.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceProbeParamResponse response = JsonUtils.fromJson(s, DeviceProbeParamResponse.class);
                    if (deviceParamVoList != null) {
                        deviceParamVoList.clear();
                    }

                    // Groups with a null or empty probe list are skipped. For example, groups
                    // holding 2 and 3 probes give 5 rows, in response order.
                    if (response.getData()!=null && response.getData().size()>0){
                        for (DeviceProbeParamResponse.DataBean data:response.getData()){
                            if (data.getProbeList()!=null && data.getProbeList().size()>0){
                                deviceParamVoList.addAll(data.getProbeList());
                            }
                        }
                    }

                    // The adapter is redrawn before visibility is switched, so the list shows the
                    // new rows when it appears; zero rows shows the empty text instead.
                    commonAdapter.notifyDataSetChanged();
                    if (deviceParamVoList.size() > 0) {
                        lv_device_setting.setVisibility(View.VISIBLE);
                        tv_no_available.setVisibility(View.GONE);
                    } else {
                        tv_no_available.setVisibility(View.VISIBLE);
                        lv_device_setting.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Edits the probe name and probe type in a custom dialog.
     */
    private void editProbeParam(final DeviceProbeParamResponse.DataBean.ProbeListBean data) {

        // Rebuilds the type options from the probe's types map, keeping the type code as value and
        // the display name as name, in the map's iteration order. The caller only calls this when
        // that map is non-null and non-empty.
        bitList.clear();
        String probeType = data.getProbeType();
        Map<String, String> probeTypes = data.getProbeTypes();
        for (Map.Entry<String, String> entry : probeTypes.entrySet()) {
            ParamBitBean bean = new ParamBitBean();
            String key = entry.getKey();
            String value = entry.getValue();
            bean.setName(value);
            bean.setValue(key);
            // Preselects the option whose key equals the current type; an empty current type
            // leaves nothing selected.
            if (!TextUtils.isEmpty(probeType) && probeType.equals(key)) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            bitList.add(bean);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_probe_param_edit, null);
        final EditText et_probe_name = (EditText) v.findViewById(R.id.et_probe_name);
        // The name field is prefilled only with a user-set name, so it starts empty when the row
        // shows the fallback probe name.
        if (!TextUtils.isEmpty(data.getDeviceProbeName())) {
            et_probe_name.setText(data.getDeviceProbeName());
        }
        ListView lv_probe_type = (ListView) v.findViewById(R.id.lv_probe_type);
        probeTypeAdapter = new CommonAdapter<ParamBitBean>(mContext, R.layout.item_param_type, bitList) {
            @Override
            public void convert(ViewHolder holder, ParamBitBean bean) {
                holder.setText(R.id.tv_name, bean.getName());
                // Options are dimmed when the probe type cannot be changed; in that case no item
                // listener is attached, so the list is display-only.
                if (data.isProbeTypeStatus()) {
                    holder.getView(R.id.tv_name).setAlpha(1f);
                } else {
                    holder.getView(R.id.tv_name).setAlpha(0.3f);
                }

                if (bean.isSelect()) {
                    holder.setVisibility(R.id.iv_select, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.iv_select, View.GONE);
                }
            }
        };
        lv_probe_type.setAdapter(probeTypeAdapter);

        if (data.isProbeTypeStatus()){
            lv_probe_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: every flag is cleared before the tapped one is set, then the
                    // list is redrawn to move the check mark.
                    for (ParamBitBean paramBitBean : bitList) {
                        paramBitBean.setSelect(false);
                    }
                    bitList.get(position).setSelect(true);
                    probeTypeAdapter.notifyDataSetChanged();
                }
            });
        }


        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);

        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);

        // The buttons come from the custom view, not from the dialog builder, so their listeners
        // below must dismiss the dialog themselves.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(v, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        // Sizes the dialog to 80% of the display width and content height, for example a 1080 px
        // wide display gives (int)(1080 * 0.8) = 864 px.
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_probe_name.getText().toString();

                // A trimmed name of 1 to 40 characters with no emoji is saved trimmed, for example
                // "  Tank A  " becomes "Tank A". An emoji name is rejected with a toast.
                if (!TextUtils.isEmpty(name) && name.trim().length() > 0 && name.trim().length() <= 40) {
                    if (!ContainsEmojiEditText.containsEmoji(name)) {
                        // Old name and type are captured before the bean is changed, so the
                        // four-argument overload can restore both if the server rejects the save.
                        String oldValue = data.getDeviceProbeName();
                        data.setDeviceProbeName(name.trim());
                        String oldType = data.getProbeType();
                        // The selected option's value becomes the type. If none is selected the
                        // type keeps its current value.
                        for (ParamBitBean bean : bitList) {
                            if (bean.isSelect()) {
                                data.setProbeType(bean.getValue());
                            }
                        }
                        // Calls the overload for name and type, which dismisses this dialog only
                        // on success.
                        setDeviceParam(data,oldValue,oldType,dialog);
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for a name that is empty, blank or too long; only a trimmed length
                    // above 40 is refused.
                    if (name.trim().length() > 40) {
                        Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                    } else {
                        String oldValue = data.getDeviceProbeName();
                        // An empty or blank name is saved as "", clearing the user-set name, so
                        // the row falls back to the plain probe name.
                        data.setDeviceProbeName("");
                        String oldType = data.getProbeType();
                        for (ParamBitBean bean : bitList) {
                            if (bean.isSelect()) {
                                data.setProbeType(bean.getValue());
                            }
                        }
                        setDeviceParam(data,oldValue,oldType,dialog);
                    }
                }
            }
        });
    }

    /**
     * Saves the probe on/off state; restores the switch if the request fails.
     */
    public void setDeviceParam(final DeviceProbeParamResponse.DataBean.ProbeListBean data, final boolean oldVaule, final SwitchCompat sc_view){
        // Stamps the fragment's device id on the bean, which is then posted whole, including the
        // already flipped switch state.
        data.setDeviceId(BigInteger.valueOf(deviceId));
        APIAction.saveProbeParam(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A transport or HTTP error restores both the bean state and the visible switch to
                // the value from before the tap.
                data.setProbeStatus(oldVaule);
                sc_view.setChecked(oldVaule);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A 401 also starts a relogin after the switch has been restored.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                data.setProbeStatus(oldVaule);
                sc_view.setChecked(oldVaule);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The spinner is shown before the request, and every outcome below dismisses it if
                // it is showing.
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                // A non-zero server code is treated like a failure: the switch goes back, and the
                // server message is shown.
                if (baseResponse.getCode() != 0) {
                    data.setProbeStatus(oldVaule);
                    sc_view.setChecked(oldVaule);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The cast assumes the response data is a number boxed as Double. Only exactly
                    // -1 shows the success toast here, while any other value, 0 included, shows
                    // the wait-for-device toast, unlike the other overloads, which accept any
                    // value of 0 or less.
                    double errCode = (double) baseResponse.getData();

                    if(errCode == -1){
                        Toast.makeText(mContext, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });
    }

    /**
     * Saves one edited value; on failure the value named by type is restored to old.
     */
    public void setDeviceParam(final DeviceProbeParamResponse.DataBean.ProbeListBean data, final String old, final MaterialDialog dialog, final String type) {

        // The overload used for a single edited field. type names that field and must equal one of
        // the strings matched in onSuccess, or nothing is restored on rejection.
        data.setDeviceId(BigInteger.valueOf(deviceId));
        APIAction.saveProbeParam(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                // On an HTTP error or a failure only the spinner is closed; the bean keeps the new
                // value and the input dialog stays open.
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    // On rejection, type selects which field gets the old value back, for example
                    // an upper-limit title restores the old upper limit. The dialog stays open so
                    // the user can retry.
                    if (type.equals(getString(R.string.title_probe_name))) {
                        data.setDeviceProbeName(old);
                    } else if (type.equals(getString(R.string.upper_limit))) {
                        data.setUpperLimit(old);
                    } else if (type.equals(getString(R.string.lower_limit))) {
                        data.setLowerLimit(old);
                    }else if (type.equals("\u4e0a\u9650\u62a5\u8b66\u5ef6\u65f6")) {
                        data.setAlarmUpperDelay(old);
                    }else if (type.equals("\u4e0b\u9650\u62a5\u8b66\u5ef6\u65f6")) {
                        data.setAlarmLowerDelay(old);
                    }
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The input dialogs use autoDismiss(false), so they are closed here, and only
                    // after the server accepted the save.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    double errCode = (double) baseResponse.getData();
                    // A value of 0 or less counts as applied at once, while a positive value means
                    // the device has yet to confirm. For name edits two preference flags are also
                    // set to true.
                    if (errCode <= 0) {
                        if (type.equals(getString(R.string.title_probe_name))) {
                            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_detail", true);
                            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", true);
                        }

                        Toast.makeText(mContext, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }

                    // Redraws the rows so the changed bean shows its new value and unit.
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Saves the probe name and type; on failure both are restored.
     */
    public void setDeviceParam(final DeviceProbeParamResponse.DataBean.ProbeListBean data, final String old, final String oldType, final MaterialDialog dialog) {

        // The overload for editProbeParam: name and type are sent together and are restored
        // together.
        data.setDeviceId(BigInteger.valueOf(deviceId));
        APIAction.saveProbeParam(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    // Both the name and the type go back to their values from before the dialog,
                    // so the bean matches what the server still holds.
                    data.setDeviceProbeName(old);
                    data.setProbeType(oldType);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The preference flags are set for any accepted change of 0 or less from this
                    // dialog, whether the name, the type or both changed.
                    double errCode = (double) baseResponse.getData();
                    if (errCode <= 0) {
                        PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_detail", true);
                        PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", true);

                        Toast.makeText(mContext, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Lets the user pick the upper or lower alarm delay.
     */
    public void setProbeAlarmDelay(final DeviceProbeParamResponse.DataBean.ProbeListBean data, final String title, final String value, Map<String, String> map){
        // Builds parallel key and text lists in the map's iteration order: item i of the dialog
        // shows text i and, when chosen, saves key i.
        final List<String> alarmDelayKeyList=new ArrayList<>();
        List<String> alarmDelayValueList=new ArrayList<>();
        // The default index 0 preselects the first item when the current key is not in the map.
        // For keys [a, b, c] and value b, the index becomes 1.
        int selectedIndex=0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            alarmDelayKeyList.add(entry.getKey());
            alarmDelayValueList.add(entry.getValue());
            if (entry.getKey().equals(value)){
                selectedIndex=alarmDelayValueList.size()-1;
            }
        }

        // With autoDismiss(false) the picker stays open after Set; it is closed by Cancel or by
        // the save callback once the server accepts the value.
        new MaterialDialog.Builder(mContext)
                .title(title)
                .items(alarmDelayValueList)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A negative index means no item is chosen, so nothing is saved and a
                        // toast asks for a choice.
                        if (which < 0) {
                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                        } else {
                            String alarmDelay=alarmDelayKeyList.get(which);
                            // Only the upper-delay literal writes the upper delay; any other title
                            // writes the lower delay.
                            if (title.equals("\u4e0a\u9650\u62a5\u8b66\u5ef6\u65f6")){
                                data.setAlarmUpperDelay(alarmDelay);
                            }else {
                                data.setAlarmLowerDelay(alarmDelay);
                            }
                            // Passes the old key for rollback, and the title as the type so the
                            // save callback matches the same literal to restore the right field.
                            setDeviceParam(data,value,dialog,title);
                        }
                        return false;
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Edits the upper or lower limit, checked against the allowed range.
     */
    public void editDeviceParamDouble(final DeviceProbeParamResponse.DataBean.ProbeListBean data, final String title, final String value) {
        // Bounds arrive as strings that may not be numeric. The four branches below check only the
        // numeric bounds: both, only max, only min, or neither. In every branch the upper limit
        // must stay above the lower one.
        final String min=data.getParamMin();
        final String max=data.getParamMax();
        // Shows the range text, for example min "-40" and max "85" give "(-40 ~ 85)", with the
        // localized range label in front.
        String range = getString(R.string.range) + "(" + min + " ~ " + max + ") ";
        // Accepts signed decimal input of at most 10 characters; the builder limit is checked
        // again in the callback after trimming.
        new MaterialDialog.Builder(mContext)
                .title(title)
                .content(range)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .inputRange(0, 10)
                .input(value, value, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String num = input.toString();
                        // The trimmed input must be 1 to 10 characters and must then pass the
                        // number check before any parsing.
                        if (!TextUtils.isEmpty(num) && num.trim().length() > 0 && num.trim().length() <= 10) {
                            String newValue = num.trim();
                            if (FormatCheckUtil.isNumber(newValue)) {
                                if (FormatCheckUtil.isNumber(min) && FormatCheckUtil.isNumber(max)) {
                                    // With min -40 and max 85, an input of 90 or -50 is rejected
                                    // and 25 passes to the ordering check.
                                    if (Double.parseDouble(newValue) < Double.parseDouble(min) || Double.parseDouble(newValue) > Double.parseDouble(max)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    }else {
                                        // The title decides which limit is being edited; any title
                                        // other than the upper-limit string is handled as the
                                        // lower limit.
                                        if (title.equals(getString(R.string.upper_limit))){
                                            String lowerLimit = data.getLowerLimit();
                                            // The upper limit must be strictly greater than the
                                            // current lower limit: with lower 10, an upper of 10
                                            // is refused. An empty lower limit skips the check.
                                            if (!TextUtils.isEmpty(lowerLimit) && Double.parseDouble(newValue) <= Double.parseDouble(lowerLimit)){
                                                Toast.makeText(mContext, R.string.tosat_upper_big_lower, Toast.LENGTH_SHORT).show();
                                            }else {
                                                // The bean is changed before the save, and the old
                                                // text is passed so a rejected save can put it back.
                                                data.setUpperLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }else {
                                            String upperLimit = data.getUpperLimit();
                                            // The lower limit must be strictly below the current
                                            // upper limit: with upper 50, a lower of 50 is
                                            // refused.
                                            if (!TextUtils.isEmpty(upperLimit) && Double.parseDouble(newValue) >= Double.parseDouble(upperLimit)){
                                                Toast.makeText(mContext, R.string.tosat_lower_small_upper, Toast.LENGTH_SHORT).show();
                                            }else {
                                                data.setLowerLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }
                                    }
                                }else if (!FormatCheckUtil.isNumber(min) && FormatCheckUtil.isNumber(max)) {
                                    if (Double.parseDouble(newValue) > Double.parseDouble(max)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    }else {
                                        if (title.equals(getString(R.string.upper_limit))){
                                            String lowerLimit = data.getLowerLimit();
                                            if (!TextUtils.isEmpty(lowerLimit) && Double.parseDouble(newValue) <= Double.parseDouble(lowerLimit)){
                                                Toast.makeText(mContext, R.string.tosat_upper_big_lower, Toast.LENGTH_SHORT).show();
                                            }else {
                                                data.setUpperLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }else {
                                            String upperLimit = data.getUpperLimit();
                                            if (!TextUtils.isEmpty(upperLimit) && Double.parseDouble(newValue) >= Double.parseDouble(upperLimit)){
                                                Toast.makeText(mContext, R.string.tosat_lower_small_upper, Toast.LENGTH_SHORT).show();
                                            }else {
                                                data.setLowerLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }
                                    }
                                }else if (FormatCheckUtil.isNumber(min) && !FormatCheckUtil.isNumber(max)) {
                                    if (Double.parseDouble(newValue) < Double.parseDouble(min)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                    }else {
                                        if (title.equals(getString(R.string.upper_limit))){
                                            String lowerLimit = data.getLowerLimit();
                                            if (!TextUtils.isEmpty(lowerLimit) && Double.parseDouble(newValue) <= Double.parseDouble(lowerLimit)){
                                                Toast.makeText(mContext, R.string.tosat_upper_big_lower, Toast.LENGTH_SHORT).show();
                                            }else {
                                                data.setUpperLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }else {
                                            String upperLimit = data.getUpperLimit();
                                            if (!TextUtils.isEmpty(upperLimit) && Double.parseDouble(newValue) >= Double.parseDouble(upperLimit)){
                                                Toast.makeText(mContext, R.string.tosat_lower_small_upper, Toast.LENGTH_SHORT).show();
                                            }else {
                                                data.setLowerLimit(newValue);
                                                setDeviceParam(data,value,dialog,title);
                                            }
                                        }
                                    }
                                }else {
                                    if (title.equals(getString(R.string.upper_limit))){
                                        String lowerLimit = data.getLowerLimit();
                                        if (!TextUtils.isEmpty(lowerLimit) && Double.parseDouble(newValue) <= Double.parseDouble(lowerLimit)){
                                            Toast.makeText(mContext, R.string.tosat_upper_big_lower, Toast.LENGTH_SHORT).show();
                                        }else {
                                            data.setUpperLimit(newValue);
                                            setDeviceParam(data,value,dialog,title);
                                        }
                                    }else {
                                        String upperLimit = data.getUpperLimit();
                                        if (!TextUtils.isEmpty(upperLimit) && Double.parseDouble(newValue) >= Double.parseDouble(upperLimit)){
                                            Toast.makeText(mContext, R.string.tosat_lower_small_upper, Toast.LENGTH_SHORT).show();
                                        }else {
                                            data.setLowerLimit(newValue);
                                            setDeviceParam(data,value,dialog,title);
                                        }
                                    }
                                }

                            } else {
                                Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Failed length checks are split into too long (above 10 after
                            // trimming) and empty or blank.
                            if (num.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Edits the probe name.
     */
    public void editDeviceParamString(final DeviceProbeParamResponse.DataBean.ProbeListBean data){
        // Name-only dialog for probes without type options, prefilled with the current user-set
        // name and limited to 50 characters.
        new MaterialDialog.Builder(mContext)
                .title(R.string.title_probe_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(0, 50)
                .input(getString(R.string.hint_please_input_probe_name), data.getDeviceProbeName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String name = input.toString();

                        // Unlike editProbeParam, an empty or blank name is refused here, and the
                        // length limit is 50 instead of 40.
                        if (!TextUtils.isEmpty(name) && name.trim().length() > 0 && name.trim().length() <= 50) {
                            if (!ContainsEmojiEditText.containsEmoji(name)){
                                String oldValue = data.getDeviceProbeName();
                                data.setDeviceProbeName(name.trim());
                                // Passes the probe-name title string as the type, so the save
                                // callback restores the name on rejection and sets the name-change
                                // preference flags on success.
                                setDeviceParam(data,oldValue,dialog,getString(R.string.title_probe_name));
                            }else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji,Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            if (name.trim().length() > 50) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }).positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }
}
