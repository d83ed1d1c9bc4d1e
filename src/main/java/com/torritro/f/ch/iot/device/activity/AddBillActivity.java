/*
 * Lets the user create a new invoicing profile or edit an existing one, then validates the form
 * and sends it to the server. onCreate reads the launch mode from the intent's "type" extra. In
 * edit mode it also reads the existing record from "data", and updateView pre-fills the form. Save
 * goes to insertBill or updateBill. Both fill the shared paramsObjectMap, call APIAction, and on a
 * zero response code return RESULT_OK to the caller and close.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityAddBillBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BillListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.TransInformation;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AddBillActivity extends BaseActivity {

    /**
     * These widget references are filled once in onCreate from the generated binding, and every
     * listener and request builder below reads them directly.
     */
    EditText et_name;
    EditText et_user_name;
    LinearLayout ll_taxNumber;
    EditText et_taxNumber;
    EditText et_bill_user_name;
    EditText et_email;
    EditText et_phone;
    RadioGroup rg_type;
    RadioButton rb_company;
    RadioButton rb_personal;
    TextView tv_user_name_title;
    CheckBox cb_default;
    Button btn_cancel;
    Button btn_save;
    NavigationBar nav_bar;

    private int type; //type 1：添加 2：修改
    /**
     * Assigned only when type is 2, and updateView and updateBill dereference it, so edit mode
     * depends on the caller putting a BillListResponse.DataBean under "data".
     */
    private BillListResponse.DataBean dataBean;
    /**
     * 1 means a personal invoice and 2 a company invoice; the value decides which name key is sent
     * and whether a tax number is required. It starts at 1 in add mode and changes only through
     * the radio listener or updateView.
     */
    private int invoiceType = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddBillBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bill);
        nav_bar = binding.navBar;
        et_name = binding.etName;
        et_user_name = binding.etUserName;
        ll_taxNumber = binding.llTaxNumber;
        et_taxNumber = binding.etTaxNumber;
        et_bill_user_name = binding.etBillUserName;
        et_email = binding.etEmail;
        et_phone = binding.etPhone;
        rg_type = binding.rgType;
        rb_company = binding.rbCompany;
        rb_personal = binding.rbPersonal;
        tv_user_name_title = binding.tvUserNameTitle;
        cb_default = binding.cbDefault;
        btn_cancel = binding.btnCancel;
        btn_save = binding.btnSave;
        // When the "type" extra is missing it falls back to 1, so the screen opens in add mode.
        type = getIntent().getIntExtra("type",1);
        if (type == 2) {
            dataBean = (BillListResponse.DataBean) getIntent().getSerializableExtra("data");
        }
        initView();
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        if (type == 2) {
            nav_bar.setTitleString("修改开票信息");
        } else {
            nav_bar.setTitleString("添加开票信息");
        }
        // Cancel finishes without calling setResult, so the caller receives
        // Activity.RESULT_CANCELED.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type other than 1 or 2 makes Save do nothing.
                if (type == 1) {
                    insertBill();
                } else if (type == 2){
                    updateBill();
                }
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio choice updates three things together: the name label, the visibility
                // of the tax number row and invoiceType. For example, picking rb_company shows the
                // tax row and sets invoiceType to 2, so the next save requires companyName and
                // taxNumber.
                switch (checkedId) {
                    case R.id.rb_company:
                        tv_user_name_title.setText("企业名称:(注意填写正确，多次核对)");
                        ll_taxNumber.setVisibility(View.VISIBLE);
                        invoiceType = 2;
                        break;
                    case R.id.rb_personal:
                        tv_user_name_title.setText("姓名:");
                        ll_taxNumber.setVisibility(View.GONE);
                        invoiceType = 1;
                        break;
                }
            }
        });
        // A TransformationMethod changes only how the tax number is displayed; getText still
        // returns the typed characters that are sent to the server.
        et_taxNumber.setTransformationMethod(new TransInformation());
        // This runs after the radio listener is registered, so the setChecked calls in updateView
        // can fire it when the check state changes, keeping the label in step with the stored
        // type.
        if (type == 2) {
            updateView();
        }
    }

    private void updateView() {
        et_name.setText(dataBean.getBillName());
        invoiceType = dataBean.getInvoiceType();
        // Only 1 is treated as personal; every other stored value shows the company layout and
        // fills the tax number.
        if (invoiceType == 1) {
            ll_taxNumber.setVisibility(View.GONE);
            rb_personal.setChecked(true);
            et_user_name.setText(dataBean.getPersonalName());
        } else {
            ll_taxNumber.setVisibility(View.VISIBLE);
            rb_company.setChecked(true);
            et_user_name.setText(dataBean.getCompanyName());
            et_taxNumber.setText(dataBean.getTaxNumber());
        }
        et_bill_user_name.setText(dataBean.getBillUserName());
        et_email.setText(dataBean.getBillMail());
        et_phone.setText(dataBean.getBillPhone());
        // The default flag is restored as well, so saving without touching the checkbox sends the
        // stored value back unchanged.
        cb_default.setChecked(dataBean.isBillDefaultStatus());
    }

    private void insertBill() {
        // The map is shared through the base class, so clearing it drops keys from an earlier
        // attempt. For example, a companyName left over before the user switched to personal would
        // otherwise still be sent.
        paramsObjectMap.clear();
        paramsObjectMap.put("invoiceType", invoiceType);
        if (invoiceType == 1) {
            String personalName = et_user_name.getText().toString();
            // Validation stops at the first bad field with a toast and sends nothing. A
            // 31-character personal name is rejected, while the company name below has no length
            // limit.
            if (TextUtils.isEmpty(personalName) || personalName.length() > 30) {
                Toast.makeText(mContext, "请输入30字符以内的姓名！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("personalName", personalName);
        } else if (invoiceType == 2) {
            String companyName = et_user_name.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                Toast.makeText(mContext, "请输入企业名称！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("companyName", companyName);
            String taxNumber = et_taxNumber.getText().toString();
            if (TextUtils.isEmpty(taxNumber)) {
                Toast.makeText(mContext, "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("taxNumber", taxNumber);
        }
        String billUserName = et_bill_user_name.getText().toString();
        if (TextUtils.isEmpty(billUserName)) {
            Toast.makeText(mContext, "请输入开票人姓名！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billUserName", billUserName);
        String email = et_email.getText().toString();
        // Both checks must pass: an empty address fails before FormatCheckUtil.isEmail is called,
        // and a non-empty one must also satisfy that check.
        if (TextUtils.isEmpty(email) || !FormatCheckUtil.isEmail(email)) {
            Toast.makeText(mContext, "请输入正确的邮箱地址！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billMail", email);
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
            Toast.makeText(mContext, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billPhone", phone);
        // The checkbox state is sent as a boolean under billDefaultStatus, and no validation
        // applies to it.
        paramsObjectMap.put("billDefaultStatus", cb_default.isChecked());
        // The callback drives the loading indicator: addLoad before the request, removeLoad on
        // every completion path (failure, success and error).
        APIAction.insertBill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
            }

            /**
             * 成功
             */
            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                // The body is parsed as a BaseResponse. Its message is shown whatever the code,
                // but only code 0 returns RESULT_OK and closes the screen; any other code leaves
                // the form open for correction.
                BaseResponse baseResponse = JsonUtils.fromJson(result,BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                // An HTTP 401 sends the user through relogin; other error codes only hide the
                // loader.
                if(response.code() == 401){
                    relogin();
                }
            }
        });
    }

    private void updateBill() {
        // The same validation rules and request flow as insertBill apply here, with the billId
        // from dataBean added so the server knows which record to change. A few toast wordings
        // differ from the add flow.
        paramsObjectMap.clear();
        // getBillId is read before any validation, so dataBean must be non-null even when the form
        // input is invalid.
        paramsObjectMap.put("billId", dataBean.getBillId());
        paramsObjectMap.put("invoiceType", invoiceType);
        if (invoiceType == 1) {
            String personalName = et_user_name.getText().toString();
            // A missing name, or one longer than 30 characters, blocks the update exactly as in
            // insertBill.
            if (TextUtils.isEmpty(personalName) || personalName.length() > 30) {
                Toast.makeText(mContext, "请输入30字符以内的姓名！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("personalName", personalName);
        } else if (invoiceType == 2) {
            String companyName = et_user_name.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                Toast.makeText(mContext, "请输入企业名称！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("companyName", companyName);
            String taxNumber = et_taxNumber.getText().toString();
            if (TextUtils.isEmpty(taxNumber)) {
                Toast.makeText(mContext, "请输入纳税人识别号！", Toast.LENGTH_SHORT).show();
                return;
            }
            paramsObjectMap.put("taxNumber", taxNumber);
        }
        String billUserName = et_bill_user_name.getText().toString();
        if (TextUtils.isEmpty(billUserName)) {
            Toast.makeText(mContext, "请输入开票人姓名！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billUserName", billUserName);
        String email = et_email.getText().toString();
        // An empty or malformed address blocks the update with a toast, just as in the add flow.
        if (TextUtils.isEmpty(email) || !FormatCheckUtil.isEmail(email)) {
            Toast.makeText(mContext, "请输入合法的邮箱地址！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billMail", email);
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
            Toast.makeText(mContext, "请输入合法的手机号！", Toast.LENGTH_SHORT).show();
            return;
        }
        paramsObjectMap.put("billPhone", phone);
        // The default flag is always included, so an update can also clear it when the box is
        // unchecked.
        paramsObjectMap.put("billDefaultStatus", cb_default.isChecked());
        APIAction.updateBill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
            }

            /**
             * 成功
             */
            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result,BaseResponse.class);

                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On code 0 the caller gets RESULT_OK with an empty Intent, so it has to reload
                // the list itself to see the change.
                if (baseResponse.getCode() == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                // A 401 here likewise routes through relogin; the activity stays open underneath.
                if(response.code() == 401){
                    relogin();
                }
            }
        });
    }
}
