/*
 * Shows a device's PLC parameter list and lets the user change the entries that may be written.
 * The device id, the parameter list and a set-status flag travel through the argument bundle built
 * by getInstance and are read back in onCreate, and that list feeds the adapter built in
 * onCreateView. Tapping a row either opens an editor chosen by the parameter's data type or shows
 * the parameter's description. Each editor, once accepted, hands a string to savePlcParam, which
 * writes it into the list item, posts it, and puts the old value back if the request fails or is
 * refused.
 */
package com.torritro.f.ch.plc.param;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.PlcParamListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.DatePickerDialog;
import com.torritro.f.ch.view.widget.DateTimeAllPickerDialog;
import com.torritro.f.ch.view.widget.TimePickerDialog;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class PlcParamSetFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Cached root view: onCreateView inflates and wires everything only while this is null, so a
     * later call returns the same view without rebuilding the adapter or listeners.
     */
    private View view;
    private SwipeRefreshLayout srl_detail;
    private ListView lv_device_setting;
    /**
     * Built over deviceParamVoList, and refreshed by savePlcParam once the server accepts a value,
     * so that the edited item is drawn again.
     */
    private PlcParamSettingAdapter settingListAdapter;

    /**
     * Each of these three picker fragments is created on its first show and reused afterwards;
     * every show call replaces its click listener, so the most recent caller receives the result.
     */
    TimePickerDialog mTimePickerDialog;
    DatePickerDialog mDatePickerDialog;
    DateTimeAllPickerDialog mDateTimeAllPickerDialog;
    //时间格式
    private final String DEFAULT_SHOWN_DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Each pattern is used both to parse the stored value into the picker's starting point and to
     * format the picked value, so the saved string has the same shape as the one that was read.
     */
    private final String DEFAULT_SHOWN_TIME_PATTERN = "HH:mm:ss";

    private final String DEFAULT_SHOWN_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Written into every parameter just before it is saved, because the request carries the item
     * itself.
     */
    private long deviceId;
    private List<PlcParamListResponse.DataBean.ParamListBean> deviceParamVoList = new
            ArrayList<>();
    private ProgressDialog mProgressDialog;

    /**
     * Editing is allowed only when this equals 1; with any other value, every tap falls through to
     * the description dialog.
     */
    private int setStatus;

    /**
     * The list is cast to Serializable to go into the bundle, and the cast throws
     * ClassCastException if the given List type does not implement it.
     */
    public static PlcParamSetFragment getInstance(long id, List<PlcParamListResponse.DataBean.ParamListBean> deviceParamVoList, int setStatus) {
        PlcParamSetFragment plcParamSetFragment = new PlcParamSetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", id);
        bundle.putSerializable("deviceParamVoList", (Serializable) deviceParamVoList);
        bundle.putInt("setStatus", setStatus);
        plcParamSetFragment.setArguments(bundle);
        return plcParamSetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the bundle from getInstance; without arguments getArguments() returns null and
        // these reads throw.
        deviceId = getArguments().getLong("deviceId");
        deviceParamVoList = (List<PlcParamListResponse.DataBean.ParamListBean>) getArguments().getSerializable("deviceParamVoList");
        setStatus = getArguments().getInt("setStatus");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_other_param, null);
            srl_detail = (SwipeRefreshLayout) view.findViewById(R.id.srl_detail);
            lv_device_setting = (ListView) view.findViewById(R.id.lv_device_setting);
            settingListAdapter = new PlcParamSettingAdapter(getActivity(), deviceParamVoList);
            lv_device_setting.setAdapter(settingListAdapter);

            // Shown by savePlcParam's onRequestBefore and dismissed in every result callback;
            // tapping outside it does not close it while a save is running.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
            //下拉刷新
            srl_detail.setColorSchemeResources(
                    R.color.blue, R.color.green, R.color.orange);
            srl_detail.setOnRefreshListener(this);
            // The swipe gesture is turned off, so the colour scheme and the refresh listener
            // registered above are not triggered by the user.
            srl_detail.setEnabled(false);
            lv_device_setting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes deviceParamVoList directly, so the list and the
                    // adapter must keep the same order.
                    PlcParamListResponse.DataBean.ParamListBean deviceParamVo = deviceParamVoList.get(position);
                    // A row opens an editor when its read/write type is anything but 1 and
                    // setStatus is 1; otherwise a description dialog appears, and nothing happens
                    // if the description is empty.
                    if (deviceParamVo.getReadWriteType() != 1 && setStatus == 1) {
                        dialogSetting(deviceParamVo);
                    } else {
                        if (!TextUtils.isEmpty(deviceParamVo.getParamDescription()))
                            new MaterialDialog.Builder(mContext)
                                    .title("描述")
                                    .content(deviceParamVo.getParamDescription())
                                    .positiveText("确定")
                                    .autoDismiss(true).show();
                    }

                }
            });

        }
        return view;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 设置 dataType
     * 数据类型，1 字符串 7 日期 8 时间 9 日期+时间
     */
    public void dialogSetting(final PlcParamListResponse.DataBean.ParamListBean data) {
        String paramName = data.getParamName();
        final int intValue = data.getDataType();
        final String paramDefault = data.getParamDefault();
        // Type codes 1, 10, 11, 14, 17, 18, 20 and 21 get the text editor, 2 an option list, 7, 8
        // and 9 a date, time or date-time picker, and every other code the numeric editor.
        switch (intValue) {
            case 1:
            case 10:
            case 11:
            case 14:
            case 17:
            case 18:
            case 20:
            case 21:
                editDeviceParamString(data, paramDefault);
                break;
            case 2:
                // valueRange holds comma-separated key:label pairs; "0:Off,1:On" splits into
                // options ["0:Off","1:On"] and titles ["Off","On"]. A range with no comma,
                // including a single pair, shows no dialog.
                if (TextUtils.isEmpty(data.getValueRange()) || !data.getValueRange().contains(",")) {
                    return;
                }
                final String[] options = data.getValueRange().split(",");
                // String.split drops trailing empty strings, so a range such as "," yields an
                // empty array, and this return catches that case.
                if (options.length <= 0) {
                    return;
                }

                String[] optionsTitle = new String[options.length];
                for (int i = 0; i < options.length; i++) {
                    String optionTmp = options[i];
                    // The title is the text after the first colon; an entry with no colon or only
                    // two characters leaves its title slot null.
                    if (optionTmp != null && optionTmp.contains(":") && optionTmp.length() > 2) {
                        optionsTitle[i] = optionTmp.split(":")[1];
                    }
                }

                // Preselects the option whose key equals the current value; -1 leaves no item
                // checked.
                int keyValue = getOptionKey(options, paramDefault);
                new MaterialDialog.Builder(mContext)
                        .title(paramName) //标题
                        .items(optionsTitle) //显示列表
                        .itemsColorRes(R.color.colorPrimary)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(keyValue, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // A negative index means no item is checked, so the user is asked
                                // to choose instead of a value being saved.
                                if (which < 0) {
                                    Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The key before the colon is what gets saved: picking "1:On"
                                    // sends "1", and an entry without a colon sends "0".
                                    String dialogValue = options[which];
                                    String saveValue = "0";
                                    if (dialogValue != null && dialogValue.contains(":")) {
                                        saveValue = dialogValue.split(":")[0];
                                    }
                                    savePlcParam(data, saveValue, null);
                                }
                                // No dialog is passed to savePlcParam here, so after a save this
                                // list dialog is not dismissed by the save callback.
                                return false;
                            }
                        })
                        .positiveText(R.string.dialog_set)
                        .negativeText(R.string.cancel)
                        .show();

                break;
            case 7:
                // A null current value opens no picker at all. An unparsable value becomes a null
                // start date, and the picker keeps whatever selection it already had.
                if (paramDefault != null) {
                    showDatePickerDialog(new DatePickerDialog.OnDatePickerClickListener() {
                        @Override
                        public void onAcceptClick(Date selectedDateTime) {
                            String selectDate = getDateStrByPattern(selectedDateTime, DEFAULT_SHOWN_DATE_PATTERN);
                            // The picker is closed before the request starts, so it is gone
                            // whether the save later succeeds or is rolled back.
                            hideDatePickerDialog();
                            savePlcParam(data, selectDate, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideDatePickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_DATE_PATTERN));
                }
                break;
            case 8:
                if (paramDefault != null) {
                    showTimePickerDialog(new TimePickerDialog.OnTimePickerClickListener() {
                        @Override
                        public void onAcceptClick(Date selectedDateTime) {
                            String selectTime = getDateStrByPattern(selectedDateTime, DEFAULT_SHOWN_TIME_PATTERN);
                            hideTimePickerDialog();

                            savePlcParam(data, selectTime, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideTimePickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_TIME_PATTERN));
                }
                break;
            case 9:
                if (paramDefault != null) {
                    showDateTimeAllPickerDialog(new DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener() {
                        @Override
                        public void onAcceptClick(Date selectedDateTime) {
                            String selectDateTime = getDateStrByPattern(selectedDateTime, DEFAULT_SHOWN_DATETIME_PATTERN);
                            hideDateTimeAllPickerDialog();
                            savePlcParam(data, selectDateTime, null);
                        }

                        @Override
                        public void onCancelClick() {
                            hideDateTimeAllPickerDialog();
                        }
                    }, getDateByPattern(paramDefault, DEFAULT_SHOWN_DATETIME_PATTERN));
                }
                break;

            default:
                editDeviceParamDouble(data, paramDefault);
        }

    }

    /**
     * Parses with the given pattern and returns null after logging if parsing throws; the show
     * methods skip setting a start date when they receive null.
     */
    private Date getDateByPattern(String dateStr, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(dateStr);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }


    /**
     * Returns null after logging if formatting throws, and the callers pass that null on to
     * savePlcParam unchanged.
     */
    private String getDateStrByPattern(Date selectedDateTime, String pattern) {
        DateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.format(selectedDateTime);
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    /**
     * Numeric editor: a precision unit of 0 gives a signed-integer keyboard, and any other value
     * also allows a decimal point. autoDismiss(false) keeps the dialog open until a successful
     * save dismisses it, or until Cancel is pressed.
     */
    public void editDeviceParamDouble(final PlcParamListResponse.DataBean.ParamListBean data, String paramDefault) {
        String confirmStr;
        String paramUnitCode = data.getParamUnitCode();
        if (TextUtils.isEmpty(paramUnitCode)) {
            confirmStr = paramDefault;
        } else {
            confirmStr = paramDefault;
        }

        //0 整数，其它 小数
        int inputTypeFlag;
        if (data.getPrecisionUnit() == 0) {
            inputTypeFlag = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        } else {
            inputTypeFlag = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        }
        new MaterialDialog.Builder(mContext)
                .title(data.getParamName())
                .inputType(inputTypeFlag)
                .inputRange(0, 16)
                .input(confirmStr, paramDefault, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String inputStr = input.toString();
                        // The trimmed input must be 1 to 16 characters: "  12.5 " is saved as
                        // "12.5", a 17-character entry shows the too-long toast, and blank or
                        // whitespace-only input shows the empty toast. In each of the failing
                        // cases the dialog stays open.
                        if (!TextUtils.isEmpty(inputStr) && inputStr.trim().length() > 0 && inputStr.trim().length() <= 16) {
                            savePlcParam(data, inputStr.trim(), dialog);
                        } else if (!TextUtils.isEmpty(inputStr) && inputStr.trim().length() > 16) {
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Needed because autoDismiss(false) also stops the negative button from
                        // closing the dialog by itself.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Text editor with the same flow as the numeric one, but with a 50-character limit on the
     * trimmed text and a check that rejects emoji, which keeps the dialog open.
     */
    public void editDeviceParamString(final PlcParamListResponse.DataBean.ParamListBean data, String paramDefault) {
        String confirmStr;

        confirmStr = paramDefault;
        new MaterialDialog.Builder(mContext)
                .title(data.getParamName())
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(0, 50)
                .input(confirmStr, paramDefault, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String inputStr = input.toString();
                        if (!TextUtils.isEmpty(inputStr) && inputStr.trim().length() > 0 && inputStr.trim().length() <= 50) {
                            if (!ContainsEmojiEditText.containsEmoji(inputStr)) {
                                savePlcParam(data, inputStr.trim(), dialog);
                            } else {
                                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                            }
                        } else if (!TextUtils.isEmpty(inputStr) && inputStr.trim().length() > 50) {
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Returns the index of the first option whose key (the text before the first colon) equals
     * paramDefault: for ["0:Off","1:On"] and "1" it returns 1. A null default, or no match, gives
     * -1.
     */
    public int getOptionKey(String[] options, String paramDefault) {
        int i = 0;
        for (; i < options.length; i++) {
            String value = options[i];
            if (value != null && value.contains(":")) {
                String key = value.split(":")[0];
                if (key.equals(paramDefault)) {
                    return i;
                }

            }
        }
        return -1;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page record under a fixed page name.
        MobclickAgent.onPageEnd("参数设置");
    }

    /**
     * The list item is changed in place before the request is sent, and its earlier value is put
     * back if the call fails or the server answers a non-zero code. The list is redrawn only when
     * the server answers code 0.
     */
    public void savePlcParam(final PlcParamListResponse.DataBean.ParamListBean data, final String paramDefault, final MaterialDialog dialog) {
        // Kept so that each failing path can restore the item, because the new value is written
        // into the shared list item before the server answers.
        final String oldParamDefault = data.getParamDefault();
        data.setParamDefault(paramDefault);
        data.setDeviceId(deviceId);
        APIAction.savePlcParam(mContext, mOkHttpHelper, data, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Called before the request is sent, so the spinner covers the whole round trip.
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Restores the old value, but the adapter is not notified here, so the row shows
                // whatever it last drew.
                data.setParamDefault(oldParamDefault);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Code 0 means accepted. For any other code the old value is put back and the
                // server's message is shown, while an editor dialog stays open so the user can try
                // again.
                BaseResponse resultResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (resultResponse.getCode() != 0) {
                    data.setParamDefault(oldParamDefault);
                    Toast.makeText(mContext, resultResponse.getMessage(), Toast
                            .LENGTH_SHORT).show();
                } else {
                    // Only the text and numeric editors pass a dialog; the option list and the
                    // pickers pass null.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    settingListAdapter.notifyDataSetChanged();

                    // The cast expects getData to hold a Double. A positive value shows the
                    // wait-for-device-reply toast, and zero or a negative value shows the plain
                    // success toast.
                    if ((Double) (resultResponse.getData()) > 0) {
                        //需要等待设备回应
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, R.string.modify_success, Toast
                                .LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                data.setParamDefault(oldParamDefault);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A 401 status starts a new login; any other error code only restores the old
                // value and hides the spinner.
                if (response.code() == 401) {
                    relogin();
                }

            }
        });
    }

    /**
     * Shows the {@link DatePickerDialog}
     */
    public void showDatePickerDialog(DatePickerDialog.OnDatePickerClickListener onDatePickerClickListener, Date selectedDate) {
        // Same sequence as the other two show methods: create the picker on first use, set its
        // start date only when one was parsed, replace the listener, and then show it.
        if (mDatePickerDialog == null) {
            mDatePickerDialog = new DatePickerDialog();
        }
        if (selectedDate != null) {
            mDatePickerDialog.setSelectedDateTime(selectedDate);
        }
        mDatePickerDialog.setOnDatePickerClickListener(onDatePickerClickListener);
        if (!mDatePickerDialog.isVisible()) {
            // Runs any pending fragment transactions first so that isAdded reflects an earlier
            // show or dismiss, and the same dialog fragment is not added twice.
            boolean flag = getFragmentManager().executePendingTransactions();
            AppLogger.i(TAG, "flag:" + flag);
            if (!mDatePickerDialog.isAdded()) {
                mDatePickerDialog.show(getFragmentManager(), "datePickerDialog");
            }

        }
    }

    /**
     * Hides the {@link DatePickerDialog} if visible.
     */
    public void hideDatePickerDialog() {
        if (mDatePickerDialog == null) {
            return;
        }
        // Dismisses only while this fragment is resumed, because dismissing commits a fragment
        // transaction, and doing that after the state has been saved throws IllegalStateException.
        if (!mDatePickerDialog.isHidden() && isResumed()) {
            mDatePickerDialog.dismiss();
        }
    }

    /**
     * Shows the {@link TimePickerDialog}
     */
    public void showTimePickerDialog(TimePickerDialog.OnTimePickerClickListener onTimePickerClickListener, Date selectedDate) {
        // The time picker is lazily created and reused in the same way as the date picker above.
        if (mTimePickerDialog == null) {
            mTimePickerDialog = new TimePickerDialog();
        }
        if (selectedDate != null) {
            mTimePickerDialog.setSelectedDateTime(selectedDate);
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
     * Hides the {@link TimePickerDialog} if visible.
     */
    public void hideTimePickerDialog() {
        if (mTimePickerDialog == null) {
            return;
        }
        if (!mTimePickerDialog.isHidden() && isResumed()) {
            mTimePickerDialog.dismiss();
        }
    }

    /**
     * Shows the {@link DateTimeAllPickerDialog}
     */
    public void showDateTimeAllPickerDialog(DateTimeAllPickerDialog.OnDateTimeAllPickerClickListener onDateTimeAllPickerClickListener, Date selectedDate) {
        // The date-time picker follows the same create-once, set-date and replace-listener
        // sequence as the date picker.
        if (mDateTimeAllPickerDialog == null) {
            mDateTimeAllPickerDialog = new DateTimeAllPickerDialog();
        }
        if (selectedDate != null) {
            mDateTimeAllPickerDialog.setSelectedDateTime(selectedDate);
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
     * Hides the {@link DateTimeAllPickerDialog} if visible.
     */
    public void hideDateTimeAllPickerDialog() {
        if (mDateTimeAllPickerDialog == null) {
            return;
        }
        if (!mDateTimeAllPickerDialog.isHidden() && isResumed()) {
            mDateTimeAllPickerDialog.dismiss();
        }
    }

}
