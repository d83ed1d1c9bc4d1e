/*
 * Lists one classification of a device's parameters in a pull-to-refresh list and lets the user
 * edit them. getInstance stores deviceId, paramClassify and setStatus as arguments, and onCreate
 * reads them back. onCreateView builds the view once, wires the item click and calls
 * getDeviceSettingList, which refills deviceParamVoList, the list the adapter draws from. A
 * type-12 item decodes into bitList and opens a read-only popup. Other items open a dialog chosen
 * in dialogSetting, but only when setStatus is 1 and the item is not read-only, and every
 * confirmed value goes through setDeviceParam, which saves it and redraws the list.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.iot.device.adapter.DeviceOtherSettingAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.OtherParamListResponse;
import com.torritro.f.ch.network.newModel.ParamBitBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.DatePickerDialog;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;
import com.torritro.f.ch.view.widget.TimePickerDialog;

import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class DeviceOtherSetFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These patterns both parse the stored default into a preselected date and format the picked
     * date, so the value sent back has the same shape as the one read.
     */
    private final String DEFAULT_SHOWN_DATE_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_TIME_PATTERN = "HH:mm:ss";
    private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Backing list of settingListAdapter; getDeviceSettingList clears and refills this same object
     * rather than replacing it, so the adapter keeps seeing the current rows.
     */
    private List<OtherParamListResponse.DataBean.ParamListBean> deviceParamVoList = new ArrayList<>();
    /**
     * Bits of the most recently clicked type-12 item; rebuilt on each such click and then shown by
     * showBitListView.
     */
    private List<ParamBitBean> bitList = new ArrayList<>();
    private ListView lv_device_setting;
    private TextView tv_no_available;
    private DeviceOtherSettingAdapter settingListAdapter;
    private SwipeRefreshLayout srl_detail;
    /**
     * Read from the arguments in onCreate; deviceId and paramClassify are sent with the list
     * request, and deviceId is attached to every saved item.
     */
    private long deviceId;
    private int paramClassify;
    /**
     * Only the value 1 lets non-bit items open an edit dialog.
     */
    private int setStatus;
    private CommonAdapter<ParamBitBean> commonAdapter;

    public DeviceOtherSetFragment() {
        // Required empty public constructor
    }

    /**
     * Each picker is created on first use and reused afterwards, with its listener replaced on
     * every show.
     */
    DatePickerDialog mDatePickerDialog;
    DateTimeAllPickerDialog mDateTimeAllPickerDialog;
    TimePickerDialog mTimePickerDialog;

    /**
     * 按日期格式 格式化日期显示字符串
     */
    private String getDateStrByPattern(Date date, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern);
        String result = null;
        try {
            result = sdf.format(date);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return result;
    }

    /**
     * 按日期格式 解析字符串，返回日期
     */
    private Date getDateByPattern(String datestional, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(datestional);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DeviceOtherSetFragment.
     */
    public static DeviceOtherSetFragment getInstance(long deviceId, int paramClassify, int setStatus) {
        DeviceOtherSetFragment fragment = new DeviceOtherSetFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putInt("paramClassify", paramClassify);
        args.putInt("setStatus", setStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through getInstance; without arguments getArguments
        // returns null here.
        deviceId = getArguments().getLong("deviceId");
        paramClassify = getArguments().getInt("paramClassify");
        setStatus = getArguments().getInt("setStatus");
    }

    private View view;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView returns it as is and
        // neither rebuilds the list nor reloads it; the first load happens only here.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_other_param, null);
            srl_detail = view.findViewById(R.id.srl_detail);
            lv_device_setting = view.findViewById(R.id.lv_device_setting);
            tv_no_available = view.findViewById(R.id.tv_no_available);
            // The adapter wraps deviceParamVoList itself, so list positions in the click handler
            // index that same list.
            settingListAdapter = new DeviceOtherSettingAdapter(getActivity(), deviceParamVoList);
            lv_device_setting.setAdapter(settingListAdapter);

            // Shown by setDeviceParam while a save is in flight; touching outside does not close
            // it, so the user waits for the result.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false); //禁止点击屏幕以外区域关闭progressDialog
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

            srl_detail.setColorSchemeResources(R.color.blue, R.color.green,
                    R.color.orange);
            srl_detail.setOnRefreshListener(this);

            lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    OtherParamListResponse.DataBean.ParamListBean data = deviceParamVoList.get(position);
                    int dataType = data.getDataType();
                    // Bit-type items are only displayed, never edited, so they open whether or not
                    // setStatus allows editing.
                    if (dataType ==12){
                        String paramDefault = data.getParamDefault();
                        String[] ss;
                        bitList.clear();
                        // With no default, every comma-separated bit label becomes an entry with
                        // value "0". For the label text "A:x,B" this adds "A:x" and "B", both off;
                        // the part before the colon is only used to skip entries such as ":x"
                        // whose name part is empty.
                        if (TextUtils.isEmpty(paramDefault)){//1:默认值为空不为默认选中,存储默认值和比特标签
                            ss = data.getBitLabel().split(",");
                            if (ss.length > 0){
                                for (int i =0;i < ss.length;i++){
                                    String name = ss[i];
                                    if (!TextUtils.isEmpty(name)){
                                        String fullName = name.contains(":")?name.split(":")[0]:name;
                                        if (!TextUtils.isEmpty(fullName)){
                                            ParamBitBean bitBean = new ParamBitBean();
                                            bitBean.setValue("0");
                                            bitBean.setName(name);
                                            bitList.add(bitBean);
                                        }
                                    }
                                }
                            }

                        }else {//2:默认值为拼接存储默认值和比特标签
                            // Each comma-separated entry is a one-character value followed by the
                            // bit name. For "1Alarm,0Fault:" this gives Alarm with value 1 and
                            // Fault with value 0; entries such as "1" or "1:x", whose name is
                            // empty or starts with a colon, are skipped.
                            ss = paramDefault.split(",");
                            if (ss.length > 0){
                                for (int i =0;i < ss.length;i++){
                                    String st = ss[i];
                                    String value = "0";
                                    if (st.length() >0){//第一个为值，后面都比特名称
                                        value = st.substring(0,1);
                                    }
                                    if (!TextUtils.isEmpty(st)) {
                                        String name = st.substring(1);
                                        if (TextUtils.isEmpty(name)||name.startsWith(":")){//如果为空或者冒号开头则跳过
                                            continue;
                                        }
                                        ParamBitBean bitBean = new ParamBitBean();
                                        bitBean.setValue(value);
                                        if (name.endsWith(":")){//以冒号结尾时去掉冒号
                                            // Removes every colon in the name, not only the
                                            // trailing one that triggers this branch.
                                            name = name.replace(":","");
                                        }
                                        bitBean.setName(name);
                                        bitList.add(bitBean);
                                    }

                                }
                            }
                        }

                        // The popup reads bitList, which was cleared and rebuilt above just before
                        // this call.
                        showBitListView(data.getParamName());
                    }else {
                        // A readWriteType of 1 marks a read-only parameter, so nothing opens for
                        // it.
                        if (setStatus == 1 && data.getReadWriteType() != 1) {
                            //非只读设置参数，1为只允许读取参数
                            dialogSetting(data);
                        }
                    }

                }
            });

            getDeviceSettingList();
        }
        return view;
    }

    /**
     * Shows bitList in a popup where entries with value "1" are drawn red and all others in the
     * text color of the current light or dark theme. The popup is sized to 80% of the display
     * width, so on a 1080-pixel-wide screen it is 864 pixels wide.
     */
    private void showBitListView(String bitTitle) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_param_bit_list, null);
        ListView lv_bit = dialogView.findViewById(R.id.lv_bit);
        // A new adapter is built on every call over the shared bitList, so the popup always
        // reflects the latest click.
        commonAdapter = new CommonAdapter<ParamBitBean>(mContext,R.layout.item_param_bit,bitList) {
            @Override
            public void convert(ViewHolder holder, ParamBitBean param) {
                holder.setText(R.id.tv_name, param.getName());
                if (param.getValue().equals("1")){
                    holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.red));
                }else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                        holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.main_text_color_dark));
                    }else {
                        holder.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.main_text_color_light));
                    }
                }
            }
        };
        lv_bit.setAdapter(commonAdapter);
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(bitTitle);
        Button btn_cancel = dialogView.findViewById(R.id.btn_cancel);
        // show() is called before the window attributes are changed, because the dialog's window
        // is only set up once the dialog exists.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(dialogView,false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (defaultDisplay.getWidth() * 0.8);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the time this
        // fragment is in the foreground.
        MobclickAgent.onPageStart("参数设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("参数设置");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 设备默认参数
     */
    public void getDeviceSettingList() {
        // paramsMap is reused between requests, so it is cleared first to keep keys from an
        // earlier request out of this one.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("paramClassify", String.valueOf(paramClassify));
        // onRequestBefore adds the loading indicator, and each of the error, failure and success
        // callbacks removes it and stops the pull-to-refresh spinner, so neither stays on after a
        // request ends.
        APIAction.selectDeviceParamByClassify(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (getSrlDetail(DeviceOtherSetFragment.this).isRefreshing()) {
                    getSrlDetail(DeviceOtherSetFragment.this).setRefreshing(false);
                }
                // A 401 status means the session is no longer accepted, so the user is sent
                // through relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (getSrlDetail(DeviceOtherSetFragment.this).isRefreshing()) {
                    getSrlDetail(DeviceOtherSetFragment.this).setRefreshing(false);
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (getSrlDetail(DeviceOtherSetFragment.this).isRefreshing()) {
                    getSrlDetail(DeviceOtherSetFragment.this).setRefreshing(false);
                }
                // The body is parsed twice: first as BaseResponse to check the code, and only for
                // code 0 as the full list response.
                BaseResponse fromJson = JsonUtils.fromJson(result,
                        BaseResponse.class);
                if (fromJson.getCode() == 0) {
                    OtherParamListResponse response1 = JsonUtils.fromJson(result, OtherParamListResponse.class);
                    if (getDeviceParamVoList(DeviceOtherSetFragment.this) != null) {
                        getDeviceParamVoList(DeviceOtherSetFragment.this).clear();
                    }
                    // The server groups parameters; their paramList entries are flattened into one
                    // list, skipping groups whose list is null or empty.
                    if (response1.getData() != null && response1.getData().size() > 0) {
                        for (OtherParamListResponse.DataBean dataBean : response1.getData()) {
                            if (dataBean.getParamList() != null && dataBean.getParamList().size() > 0) {
                                getDeviceParamVoList(DeviceOtherSetFragment.this).addAll(dataBean.getParamList());
                            }
                        }
                    }
                    // Notified even when the result is empty, so rows from a previous load
                    // disappear; the empty-state text then replaces the list.
                    getSettingListAdapter(DeviceOtherSetFragment.this).notifyDataSetChanged();
                    if (getDeviceParamVoList(DeviceOtherSetFragment.this).size() > 0) {
                        getLvDeviceSetting(DeviceOtherSetFragment.this).setVisibility(View.VISIBLE);
                        getTvNoAvailable(DeviceOtherSetFragment.this).setVisibility(View.GONE);
                    } else {
                        getTvNoAvailable(DeviceOtherSetFragment.this).setVisibility(View.VISIBLE);
                        getLvDeviceSetting(DeviceOtherSetFragment.this).setVisibility(View.GONE);
                    }
                } else {
                    // On a non-zero code the server message is shown and the current rows stay as
                    // they were.
                    Toast.makeText(mContext, fromJson.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same request as the first load.
        getDeviceSettingList();
    }

    /**
     * These static accessors give the anonymous callbacks access to the fragment's private state
     * through an explicit fragment reference.
     */
    public static void showBitList(DeviceOtherSetFragment bsetf,String title){
        bsetf.showBitListView(title);
    }

    public static DeviceOtherSettingAdapter getSettingListAdapter(DeviceOtherSetFragment bsetf) {
        return bsetf.settingListAdapter;
    }

    public static List getDeviceParamVoList(DeviceOtherSetFragment bsetf) {
        return bsetf.deviceParamVoList;
    }

    public static List getBitList(DeviceOtherSetFragment bsetf) {
        return bsetf.bitList;
    }

    public static SwipeRefreshLayout getSrlDetail(DeviceOtherSetFragment bsetf) {
        return bsetf.srl_detail;
    }

    public static ListView getLvDeviceSetting(DeviceOtherSetFragment bsetf) {
        return bsetf.lv_device_setting;
    }

    public static int getSetStatus(DeviceOtherSetFragment bsetf) {
        return bsetf.setStatus;
    }

    public static TextView getTvNoAvailable(DeviceOtherSetFragment bsetf) {
        return bsetf.tv_no_available;
    }

    public static ProgressDialog getProgressDialog(DeviceOtherSetFragment bsetf) {
        return bsetf.mProgressDialog;
    }

    /**
     * 按日期格式 格式化日期显示字符串
     */
    public static String formatDate(DeviceOtherSetFragment bsetf, Date date, String pattern) {
        return bsetf.getDateStrByPattern(date, pattern);
    }
    /**
     * 弹出设置框
     */
    public void dialogSetting(final OtherParamListResponse.DataBean.ParamListBean data) {
        String paramName = data.getParamName();
        int dataType = data.getDataType();
        String paramDefault = data.getParamDefault();
        switch (dataType) {
            case 1:
            case 10:
            case 11:
            case 14: {
                editDeviceParamString(data, paramDefault);
                break;
            }
            case 2: {
                final String[] arrValue = new String[]{getString(R.string.boolean_true), getString(R.string.boolean_false)};
                // A default of "1" preselects true at index 0; any other default, null included,
                // preselects false at index 1.
                int selectPos = "1".equals(paramDefault) ? 0 : 1;
                // Every tap on an option sends its value straight away; no dialog reference is
                // passed to setDeviceParam, so this dialog is not closed by a successful save.
                new MaterialDialog.Builder(this.mContext)
                        .title(paramName)
                        .items(arrValue)
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(selectPos, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                String value = "";
                                // A negative position means no option is selected, so only a
                                // prompt is shown and nothing is sent.
                                if (position < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The tapped label is mapped back to the stored form, "1" for
                                    // true and "0" for false.
                                    value = getString(R.string.boolean_true).equals(arrValue[position]) ? "1" : "0";
                                    setDeviceParam(data, value, null);
                                }
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();
                break;
            }
            case 7: {
                // A null default opens no picker at all; a default that does not parse still opens
                // it, just without a preselected date.
                if (paramDefault != null) {
                    showDatePickerDialog(new DatePickerDialog.OnDatePickerClickListener() {
                        @Override
                        public void onAcceptClick(Date date) {
                            // The date is formatted with the same pattern used to parse the
                            // default, then the picker is hidden before the save request starts.
                            String dateStr = formatDate(DeviceOtherSetFragment.this, date, DEFAULT_SHOWN_DATE_PATTERN);
                            hideDatePickerDialog();

                            setDeviceParam(data, dateStr, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideDatePickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_DATE_PATTERN));
                }
                break;
            }
            case 8: {
                if (paramDefault != null) {
                    showTimePickerDialog(new TimePickerDialog.OnTimePickerClickListener() {
                        @Override
                        public void onAcceptClick(Date date) {
                            String dateStr = formatDate(DeviceOtherSetFragment.this, date, DEFAULT_SHOWN_TIME_PATTERN);
                            hideTimePickerDialog();

                            setDeviceParam(data, dateStr, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideTimePickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_TIME_PATTERN));
                }
                break;
            }
            case 9: {
                if (paramDefault != null) {
                    showDateTimeAllPickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                        @Override
                        public void onAcceptClick(Date dateTime) {
                            String dateStr = formatDate(DeviceOtherSetFragment.this, dateTime, DEFAULT_SHOWN_DATETIME_PATTERN);
                            hideDateTimeAllPickerDialog();

                            setDeviceParam(data, dateStr, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideDateTimeAllPickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_DATETIME_PATTERN));
                }
                break;
            }
            case 13: {
                // The value range is a comma-separated list of key:label pairs and must contain a
                // comma, so a range with a single pair opens nothing. For "0:Off,1:On" the dialog
                // shows Off and On, and the keys 0 and 1 are what get saved.
                if (!TextUtils.isEmpty(data.getValueRange()) && data.getValueRange().contains(",")) {
                    final String[] options = data.getValueRange().split(",");
                    if (options.length > 0) {
                        String[] arrValue = new String[options.length];
                        for (int i = 0; i < options.length; i++) {
                            String option = options[i];
                            // Entries without a colon, or of two characters or fewer such as "1:",
                            // leave a null label in their slot, so label positions still line up
                            // with options.
                            if (option != null && option.contains(":") && option.length() > 2) {
                                String[] split = option.split(":");
                                arrValue[i] = split.length > 1 ? split[1] : null;
                            }
                        }

                        // Preselects the option whose key equals the current default, or nothing
                        // when getOptionKey returns -1.
                        int selectPos = getOptionKey(options, paramDefault);

                        new MaterialDialog.Builder(this.mContext)
                                .title(paramName)
                                .items(arrValue)
                                .itemsColorRes(R.color.colorPrimary)
                                .alwaysCallSingleChoiceCallback()
                                .itemsCallbackSingleChoice(selectPos, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        if (position < 0) {
                                            Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The tapped position indexes options directly, which
                                            // works because arrValue was filled slot for slot; an
                                            // option without a colon is saved as "0".
                                            String option = options[position];
                                            String value = "0";
                                            if (option != null && option.contains(":")) {
                                                String[] split = option.split(":");
                                                value = split[0];

                                            }
                                            setDeviceParam(data, value, null);
                                        }
                                        return false;
                                    }
                                })
                                .positiveText(R.string.dialog_set)
                                .negativeText(R.string.cancel)
                                .show();
                    }
                }

                break;
            }
            default: {
                // Every data type not listed above is treated as a number.
                editDeviceParamDouble(data, paramDefault);
                break;
            }
        }
    }

    /**
     * Returns the index of the first key:label entry whose key equals key, or -1 when none
     * matches, a null key included. For options "0:Off" and "1:On" and key "1" the result is 1;
     * entries without a colon are skipped.
     */
    public static int getOptionKey(String[] options, String key) {
        int selectPos = -1;
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null && option.contains(":")) {
                String[] split = option.split(":");
                if (split[0].equals(key)) {
                    selectPos = i;
                    break;
                }
            }
        }
        return selectPos;
    }

    /**
     * 修改设备数值参数
     */
    public void editDeviceParamDouble(final OtherParamListResponse.DataBean.ParamListBean data, String defaultValue) {
        final String min = data.getParamMin();
        final String max = data.getParamMax();
        String paramUnitName = data.getParamUnitName();
        if (TextUtils.isEmpty(paramUnitName)) {
            paramUnitName = "";
        }
        String content = null;
        // The range hint is shown only when both bounds are present; otherwise the dialog has no
        // content text.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            content = this.getString(R.string.range) +
                    "(" +
                    min +
                    " ~" +
                    max +
                    ")" +
                    paramUnitName;
        }
        int inputType = 0;
        int dataPrecisionUnit = 0;
        // Precision comes from the first non-null of several fields: unit 2 checks
        // viewPrecisionUnitF first, then viewPrecisionUnit and precisionUnit, other units skip the
        // first; when all are null it stays 0.
        if (data.getParamUnit() == 2) {
            if (data.getViewPrecisionUnitF() != null) {
                dataPrecisionUnit = data.getViewPrecisionUnitF();
            } else if (data.getViewPrecisionUnit() != null) {
                dataPrecisionUnit = data.getViewPrecisionUnit();
            } else if (data.getPrecisionUnit() != null) {
                dataPrecisionUnit = data.getPrecisionUnit();
            }
        } else {
            if (data.getViewPrecisionUnit() != null) {
                dataPrecisionUnit = data.getViewPrecisionUnit();
            } else if (data.getPrecisionUnit() != null) {
                dataPrecisionUnit = data.getPrecisionUnit();
            }
        }
        // Precision 0 allows only signed whole numbers on the keyboard; any higher precision also
        // allows a decimal point.
        if (dataPrecisionUnit == 0) {
            inputType = InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER;
        } else {
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER;
        }
        final int inputPrecision = dataPrecisionUnit;
        // autoDismiss is turned off, so the dialog stays open after every rejected input and
        // closes only on a successful save or on Cancel.
        new MaterialDialog.Builder(this.mContext)
                .title(data.getParamName())
                .content(content)
                .inputType(inputType)
                .inputRange(0, 10)
                .input(defaultValue, defaultValue, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String value = input.toString().trim();
                        // The trimmed value is checked in a fixed order: parse, upper bound, lower
                        // bound, then decimal places, and the first failing check shows a toast
                        // and stops.
                        if (!TextUtils.isEmpty(value) && value.trim().length() > 0 && value.trim().length() <= 10) {
                            try {
                                Double.parseDouble(value);
                            } catch (NumberFormatException e) {
                                Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // When paramMaxEqual is set the maximum itself is allowed; otherwise
                            // it is excluded. With max "100" and the flag off, 100 is rejected and
                            // 99.9 accepted.
                            if (!TextUtils.isEmpty(max)) {
                                if (data.isParamMaxEqual()) {
                                    if (Double.parseDouble(value) > Double.parseDouble(max)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (Double.parseDouble(value) >= Double.parseDouble(max)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // The minimum follows the same rule, with paramMinEqual deciding
                            // whether the bound itself is allowed.
                            if (!TextUtils.isEmpty(min)) {
                                if (data.isParamMinEqual()) {
                                    if (Double.parseDouble(value) < Double.parseDouble(min)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if (Double.parseDouble(value) <= Double.parseDouble(min)) {
                                        Toast.makeText(mContext, R.string.set_value_illegal, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // The split keeps trailing empty strings, so "1." yields an empty
                            // fraction and is rejected instead of failing on a missing element.
                            // With precision 1, "1.25" has the two-digit fraction "25" and is
                            // rejected.
                            if (inputPrecision > 0 && value.contains(".")) {
                                String decimalStr = value.split("\\.", -1)[1];
                                if (TextUtils.isEmpty(decimalStr)) {
                                    Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    if (decimalStr.length() > inputPrecision) {
                                        Toast.makeText(mContext, String.format("小数位超限，最大支持%d位小数！", inputPrecision), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // The dialog is passed along so setDeviceParam closes it only after
                            // the server accepts the value.
                            setDeviceParam(data, value.trim(), dialog);
                        } else {
                            // Input over 10 characters gets the too-long message; everything else
                            // that failed the first check is treated as empty.
                            if (!TextUtils.isEmpty(value) && value.trim().length() > 10) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .positiveText(R.string.dialog_set)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // With autoDismiss off, Cancel has to close the dialog itself.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false).show();
    }

    /**
     * 修改设备文本参数
     */
    public void editDeviceParamString(final OtherParamListResponse.DataBean.ParamListBean data, String defaultValue) {
        new MaterialDialog.Builder(this.mContext)
                .title(data.getParamName())
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(0, 50)
                .input(defaultValue, defaultValue, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String value = input.toString();
                        if (!TextUtils.isEmpty(value) && value.trim().length() > 0 && value.trim().length() <= 50) {

                            if (ContainsEmojiEditText.containsEmoji(value)) {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            } else {
                                setDeviceParam(data, value.trim(), dialog);
                            }
                        } else {
                            if (!TextUtils.isEmpty(value) && value.trim().length() > 50) {
                                Toast.makeText(mContext, R.string.toast_data_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_data_empty, Toast.LENGTH_SHORT).show();
                            }
                        }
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
                .autoDismiss(false).show();
    }


    /**
     * 更新设备参数
     */
    public void setDeviceParam(OtherParamListResponse.DataBean.ParamListBean data, final String value, final MaterialDialog dialog) {
        data.setParamDefault(value);
        // The model carries the device id as a BigInteger, so the long from the arguments is
        // converted here.
        BigInteger bigInteger = BigInteger.valueOf(deviceId);
        data.setDeviceId(bigInteger);

        APIAction.saveParam(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (getProgressDialog(DeviceOtherSetFragment.this) != null && getProgressDialog(DeviceOtherSetFragment.this).isShowing()) {
                    getProgressDialog(DeviceOtherSetFragment.this).dismiss();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (getProgressDialog(DeviceOtherSetFragment.this) != null && getProgressDialog(DeviceOtherSetFragment.this).isShowing()) {
                    getProgressDialog(DeviceOtherSetFragment.this).dismiss();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The progress dialog is shown before the request and dismissed again in each of
                // the error, failure and success callbacks.
                getProgressDialog(DeviceOtherSetFragment.this).show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (getProgressDialog(DeviceOtherSetFragment.this) != null && getProgressDialog(DeviceOtherSetFragment.this).isShowing()) {
                    getProgressDialog(DeviceOtherSetFragment.this).dismiss();
                }

                BaseResponse baseResponse = JsonUtils.fromJson(result,
                        BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    getSettingListAdapter(DeviceOtherSetFragment.this).notifyDataSetChanged();
                    // A data value of zero or less means the change is already applied; a positive
                    // value means the device still has to confirm it, so a wait-for-reply message
                    // is shown.
                    if ((double) baseResponse.getData() <= 0) {
                        Toast.makeText(mContext, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // On a non-zero code the input dialog stays open and only the server message
                    // is shown.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 显示日期选择对话框
     */
    public void showDatePickerDialog(DatePickerDialog.OnDatePickerClickListener onDatePickerClickListener, Date selectedDateTime) {
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
        }
        if (selectedDateTime != null) {
            mDatePickerDialog.setSelectedDateTime(selectedDateTime);
        }
        mDatePickerDialog.setOnDatePickerClickListener(onDatePickerClickListener);
        if (!mDatePickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mDatePickerDialog.isAdded()) {
                mDatePickerDialog.show(getFragmentManager(), "datePickerDialog");
            }
        }
    }

    /**
     * 隐藏日期选择对话框
     */
    public void hideDatePickerDialog() {
        if (mDatePickerDialog == null) return;
        if (!mDatePickerDialog.isHidden() && isResumed()) {
            mDatePickerDialog.dismiss();
        }
    }

    /**
     * 显示日期时间选择对话框
     */
    public void showDateTimeAllPickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener onDateTimeAllPickerClickListener, Date selectedDateTime) {
        if (mDateTimeAllPickerDialog == null) {
            mDateTimeAllPickerDialog = new DateTimeAllPickerDialog();
        }

        if (selectedDateTime != null) {
            mDateTimeAllPickerDialog.setSelectedDateTime(selectedDateTime);
        }

        mDateTimeAllPickerDialog.setOnDateTimeAllPickerClickListener(onDateTimeAllPickerClickListener);
        if (!mDateTimeAllPickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mDateTimeAllPickerDialog.isAdded()) {
                mDateTimeAllPickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    /**
     * 隐藏日期时间选择对话框
     */
    public void hideDateTimeAllPickerDialog() {
        if (mDateTimeAllPickerDialog == null) return;
        if (!mDateTimeAllPickerDialog.isHidden() && isResumed()) {
            mDateTimeAllPickerDialog.dismiss();
        }
    }

    /**
     * 显示时间选择对话框
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimePickerClickListener onTimePickerClickListener, Date selectedDateTime) {
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog();
        }
        if (selectedDateTime != null) {
            mTimePickerDialog.setSelectedDateTime(selectedDateTime);
        }
        mTimePickerDialog.setOnTimePickerClickListener(onTimePickerClickListener);
        if (!mTimePickerDialog.isVisible()) {
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mTimePickerDialog.isAdded()) {
                mTimePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
            }
        }
    }

    /**
     * 隐藏时间选择对话框
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog == null) return;
        if (!mTimePickerDialog.isHidden() && isResumed()) {
            mTimePickerDialog.dismiss();
        }
    }

}
