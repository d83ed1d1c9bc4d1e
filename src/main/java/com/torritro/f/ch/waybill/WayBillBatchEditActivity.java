/*
 * Edits several waybills at once: the user fills goods, order, company and temperature limit
 * fields plus alarm contact rows, and saving sends one batch request covering every waybill/device
 * pair received in the intent. onCreate binds the views and reads deviceAndIdList, then initView
 * wires the save and add-contact actions and adds one empty contact row. batchEditWaybill checks
 * the temperature limits, then the contact rows, and joins the names, phones and emails into three
 * comma-separated strings whose positions line up row by row. It posts everything through
 * APIAction.batchEditWaybill; a successful reply sets the addWayBill preference, returns RESULT_OK
 * and closes the screen.
 */
package com.torritro.f.ch.waybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityWaybillBatchEditBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillIdAndDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class WayBillBatchEditActivity extends BaseActivity {

    NavigationBar nav_bar;
    ContainsEmojiEditText et_goodsName;
    ContainsEmojiEditText et_orderNum;
    ImageView iv_scan_orderNum;
    ContainsEmojiEditText et_deliveryMan;
    ContainsEmojiEditText et_receiverMan;
    TextView tv_alarm_temp_upper_limit_title;
    TextView tv_alarm_temp_lower_limit_title;
    ContainsEmojiEditText et_alarm_temp_upper_limit;
    ContainsEmojiEditText et_alarm_temp_lower_limit;
    /**
     * Holds the contact rows inflated from item_waybill_alarm_contact; batchEditWaybill reads rows
     * by index, so their order on screen is the order inside the joined contact strings.
     */
    LinearLayout ll_alarm_contact;
    TextView tv_add_contact;

    /**
     * Waybill ids with their devices, passed unchanged as the deviceAndIdList request parameter;
     * the initial empty list is replaced by the intent extra in onCreate.
     */
    private List<WayBillIdAndDeviceBean> deviceAndIdList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWaybillBatchEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_waybill_batch_edit);
        nav_bar = binding.navBar;
        et_goodsName = binding.etGoodsName;
        et_orderNum = binding.etOrderNum;
        iv_scan_orderNum = binding.ivScanOrderNum;
        et_deliveryMan = binding.etDeliveryMan;
        et_receiverMan = binding.etReceiverMan;
        tv_alarm_temp_upper_limit_title = binding.tvAlarmTempUpperLimitTitle;
        tv_alarm_temp_lower_limit_title = binding.tvAlarmTempLowerLimitTitle;
        et_alarm_temp_upper_limit = binding.etAlarmTempUpperLimit;
        et_alarm_temp_lower_limit = binding.etAlarmTempLowerLimit;
        ll_alarm_contact = binding.llAlarmContact;
        tv_add_contact = binding.tvAddContact;
        // Unchecked cast of the intent extra; the caller must put a Serializable List of
        // WayBillIdAndDeviceBean under "deviceAndIdList".
        deviceAndIdList = (List<WayBillIdAndDeviceBean>) getIntent().getSerializableExtra("deviceAndIdList");
        initView();
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.edit_waybill));
        nav_bar.setRightText(getString(R.string.save));
        // The right text of the navigation bar acts as the save button.
        nav_bar.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWaybill(WayBillBatchEditActivity.this);
            }
        });

        tv_add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContact(WayBillBatchEditActivity.this, null, null, null);
            }
        });
        // The screen starts with one blank contact row, so the single-row rules in
        // batchEditWaybill apply until another row is added.
        addUserView(null, null, null);
    }

    /**
     * Static entry that forwards to addUserView on the given activity; a null contactName leaves
     * the new row's fields empty.
     */
    public static void addContact(WayBillBatchEditActivity context, String contactName, String contactPhone, String contactEmail) {
        context.addUserView(contactName, contactPhone, contactEmail);
    }

    private void addUserView(String contactName, String contactPhone, String contactEmail) {
        // The count is checked before the new row is added: with 0 or 1 rows the button stays
        // visible, with 2 rows it is hidden while the third row is added, so the button allows at
        // most three rows.
        if (ll_alarm_contact.getChildCount() >= 2) {
            tv_add_contact.setVisibility(View.GONE);
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_waybill_alarm_contact, null);
        // Phone and email are filled only when a name is given, so a row with phone or email but
        // no name cannot be prefilled here.
        if (contactName != null) {
            ((ContainsEmojiEditText) view.findViewById(R.id.et_contact_name)).setText(contactName);
            ((EditText) view.findViewById(R.id.et_contact_phone)).setText(contactPhone);
            ((EditText) view.findViewById(R.id.et_contact_email)).setText(contactEmail);
        }
        View iv_contact_delete = view.findViewById(R.id.iv_contact_delete);
        iv_contact_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting can remove the last remaining row, leaving childCount at 0, which
                // batchEditWaybill sends as empty contact strings.
                if (ll_alarm_contact.getChildCount() > 0) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.dialog_tip)
                            .content(R.string.content_delete_receiver)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // Removing a row frees a slot, so the add button is shown
                                    // again even if the three-row limit had hidden it.
                                    ll_alarm_contact.removeView(view);
                                    tv_add_contact.setVisibility(View.VISIBLE);
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    materialDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        ll_alarm_contact.addView(view);
    }

    /**
     * Static entry used by the save button; it only forwards to batchEditWaybill.
     */
    public static void saveWaybill(WayBillBatchEditActivity context) {
        context.batchEditWaybill();
    }

    /**
     * Validates the form and sends the batch edit only if every check passes; each failed check
     * shows a toast and returns before any request is made.
     */
    private void batchEditWaybill() {
        // These four values are sent as typed, without trimming, and may be empty.
        String orderNum = et_orderNum.getText().toString();
        String goodsName = et_goodsName.getText().toString();
        String deliveryMan = et_deliveryMan.getText().toString();
        String receiverMan = et_receiverMan.getText().toString();

        String upperTemperatureStr = et_alarm_temp_upper_limit.getText().toString().trim();
        String lowerTemperatureStr = et_alarm_temp_lower_limit.getText().toString().trim();
        // Lower is checked before upper. Both are required, and lower must be strictly below
        // upper: 5 and 5 is rejected. Non-numeric text is rejected with a message.
        if (TextUtils.isEmpty(lowerTemperatureStr)) {
            Toast.makeText(mContext, "请输入温度下限值！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(upperTemperatureStr)) {
            Toast.makeText(mContext, "请输入温度上限值！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                // The trimmed strings are parsed only for the comparison; the strings themselves,
                // not the parsed floats, are what is sent.
                if (Float.parseFloat(lowerTemperatureStr) >= Float.parseFloat(upperTemperatureStr)) {
                    Toast.makeText(mContext, "温度下限必须小于温度上限", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(mContext, "请输入有效的温度值！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String alarmContact = "";
        String alarmPhone = "";
        String alarmEmail = "";
        // Two rule sets follow: with several rows every row is mandatory, while with a single row
        // an entirely blank row is allowed and means no contact.
        int childCount = ll_alarm_contact.getChildCount();
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                // Each row is cast to LinearLayout, so the root of item_waybill_alarm_contact must
                // be one.
                LinearLayout childLayout = (LinearLayout) ll_alarm_contact.getChildAt(i);
                EditText et_contact_name = childLayout.findViewById(R.id.et_contact_name);
                String contact_name = et_contact_name.getText().toString().trim();
                if (TextUtils.isEmpty(contact_name)) {
                    // Row numbers in messages are 1-based: a problem in the second row reports 2.
                    String tip = String.format(getString(R.string.toast_push_receiver_name_empty), (i + 1));
                    Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Phone and email are not trimmed, so a value of only spaces is not empty and goes
                // on to the format checks.
                EditText et_contact_phone = childLayout.findViewById(R.id.et_contact_phone);
                String contact_phone = et_contact_phone.getText().toString();
                if (!TextUtils.isEmpty(contact_phone)) {
                    if (!FormatCheckUtil.isMobileNO(contact_phone)) {
                        String tip = String.format(getString(R.string.toast_push_receiver_phone_illegal), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    contact_phone = "";
                }

                EditText et_contact_email = childLayout.findViewById(R.id.et_contact_email);
                String contact_email = et_contact_email.getText().toString();
                if (!TextUtils.isEmpty(contact_email)) {
                    if (!FormatCheckUtil.isEmail(contact_email)) {
                        String tip = String.format(getString(R.string.toast_push_receiver_email_illegal), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    contact_email = "";
                }

                // Phone and email are each optional, but a row needs at least one of them.
                if (TextUtils.isEmpty(contact_phone) && TextUtils.isEmpty(contact_email)) {
                    String tip = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), (i + 1));
                    Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Every row appends to all three strings even with an empty phone or email, so the
                // nth entry of each belongs to the nth row: rows (A, p1, empty) and (B, empty, e2)
                // give "A,B,", "p1,," and ",e2,".
                alarmContact += contact_name + ",";
                alarmPhone += contact_phone + ",";
                alarmEmail += contact_email + ",";
            }
        } else if (childCount == 1) {
            LinearLayout childLayout = (LinearLayout) ll_alarm_contact.getChildAt(0);
            EditText et_contact_name = childLayout.findViewById(R.id.et_contact_name);
            EditText et_contact_phone = childLayout.findViewById(R.id.et_contact_phone);
            EditText et_contact_email = childLayout.findViewById(R.id.et_contact_email);
            String contact_name = et_contact_name.getText().toString().trim();
            String contact_phone = et_contact_phone.getText().toString();
            String contact_email = et_contact_email.getText().toString();

            // A name is required only when a phone or email is present; a row with all three
            // fields empty passes every check here.
            if (TextUtils.isEmpty(contact_name) && (!TextUtils.isEmpty(contact_phone) || !TextUtils.isEmpty(contact_email))) {
                String tip = String.format(getString(R.string.toast_push_receiver_name_empty), 1);
                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(contact_phone)) {
                if (!FormatCheckUtil.isMobileNO(contact_phone)) {
                    String tip = String.format(getString(R.string.toast_push_receiver_phone_illegal), 1);
                    Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                contact_phone = "";
            }
            if (!TextUtils.isEmpty(contact_email)) {
                if (!FormatCheckUtil.isEmail(contact_email)) {
                    String tip = String.format(getString(R.string.toast_push_receiver_email_illegal), 1);
                    Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                contact_email = "";
            }
            // A named row still needs a phone or an email.
            if (!TextUtils.isEmpty(contact_name) && (TextUtils.isEmpty(contact_phone) && TextUtils.isEmpty(contact_email))) {
                String tip = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), 1);
                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                return;
            }

            // Even a blank row is appended, giving "," in each string, which the stripping below
            // turns into "".
            alarmContact += contact_name + ",";
            alarmPhone += contact_phone + ",";
            alarmEmail += contact_email + ",";
        }


        // strip the trailing separator
        if (!TextUtils.isEmpty(alarmContact)) {
            alarmContact = alarmContact.substring(0, alarmContact.length() - 1);
        }
        if (!TextUtils.isEmpty(alarmPhone)) {
            // Only the last comma goes: "p1,," becomes "p1,", so an empty phone in the last row
            // still keeps its slot.
            alarmPhone = alarmPhone.substring(0, alarmPhone.length() - 1);
        }
        if (!TextUtils.isEmpty(alarmEmail)) {
            alarmEmail = alarmEmail.substring(0, alarmEmail.length() - 1);
        }

        // The shared map is cleared so no entries from an earlier save remain; the limits are sent
        // as the trimmed strings the user typed.
        paramsObjectMap.clear();
        paramsObjectMap.put("upperLimit", upperTemperatureStr);
        paramsObjectMap.put("lowerLimit", lowerTemperatureStr);
        paramsObjectMap.put("orderNum", orderNum);
        paramsObjectMap.put("goodsName", goodsName);
        paramsObjectMap.put("alarmContact", alarmContact);
        paramsObjectMap.put("alarmPhone", alarmPhone);
        paramsObjectMap.put("alarmEmail", alarmEmail);
        // The delivery and receiver fields are sent under the deliveryCompany and receiverCompany
        // keys.
        paramsObjectMap.put("deliveryCompany", deliveryMan);
        paramsObjectMap.put("receiverCompany", receiverMan);
        paramsObjectMap.put("deviceAndIdList", deviceAndIdList);

        // onRequestBefore shows the loader, and onFailure, onError and onSuccess each remove it.
        APIAction.batchEditWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onError(Response httpResponse, int responseCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status triggers relogin; the activity is not finished, so the form keeps
                // its values.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();

                BaseResponse response = JsonUtils.fromJson(s, BaseResponse.class);
                // The server message is shown whether or not the code signals success.
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();

                if (response.getCode() == 0) {
                    // On code 0 the addWayBill flag is stored as true before RESULT_OK is set and
                    // the activity finishes; a non-zero code keeps the screen open with the form
                    // intact.
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
