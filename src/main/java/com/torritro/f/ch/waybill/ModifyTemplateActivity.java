/*
 * Lets the user edit a waybill template passed in the launching intent: two company fields and a
 * list of alarm contacts, each shown as a row with a name, a phone and an email. Stored contacts
 * arrive as three comma-joined strings, which initView splits into rows through addUserView. The
 * rows live in ll_alarm_contact, where the user can add or delete them. On confirm, modifyTemplate
 * checks every row, joins the fields back into comma-separated strings and sends them to the
 * server with the template id and name. The screen closes when the reply code is 0.
 */
package com.torritro.f.ch.waybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityModifyTemplateBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillTemplateResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * The view fields are taken from the data binding in onCreate and must be set before initView
 * runs, since initView fills and wires them.
 */
public class ModifyTemplateActivity extends BaseActivity{
    ContainsEmojiEditText et_deliveryMan;
    ContainsEmojiEditText et_receiverMan;
    LinearLayout ll_alarm_contact;
    TextView tv_add_contact;
    Button btn_cancel;
    Button btn_ok;
    NavigationBar nav_bar;
    /**
     * Template being edited, read from the "templateBean" extra; initView reads its fields and
     * modifyTemplate sends its id and model name back unchanged, so the screen needs this extra.
     */
    private WayBillTemplateResponse.DataBean.ListBean templateBean;
    /**
     * Static entry points that forward to the private instance methods; the click listeners in
     * initView call through them.
     */
    public static void addContact(ModifyTemplateActivity ctl,String name, String phone, String email){
        ctl.addUserView(name, phone,email);
    }

    public static void submitTemplate(ModifyTemplateActivity ctl) {
        ctl.modifyTemplate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityModifyTemplateBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_modify_template);
        nav_bar = binding.navBar;
        et_deliveryMan = binding.etDeliveryMan;
        et_receiverMan = binding.etReceiverMan;
        ll_alarm_contact = binding.llAlarmContact;
        tv_add_contact = binding.tvAddContact;
        btn_cancel = binding.btnCancel;
        btn_ok = binding.btnOk;
        // Read before initView, which fills the company fields and contact rows from it.
        templateBean = (WayBillTemplateResponse.DataBean.ListBean) getIntent().getSerializableExtra("templateBean");
        initView();
    }

    private void initView(){
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.edit_template));
        et_receiverMan.setText(templateBean.getReceiverCompany());
        et_deliveryMan.setText(templateBean.getDeliveryCompany());
        String alarmContact = templateBean.getAlarmContact();
        String alarmPhone = templateBean.getAlarmPhone();
        String alarmEmail = templateBean.getAlarmEmail();
        // A stored template keeps contacts as parallel comma-joined lists: names "A,B", phones
        // "1,2" and emails "x,y" give the rows (A,1,x) and (B,2,y).
        if(!TextUtils.isEmpty(alarmContact)) {
            if (alarmContact.contains(",")) {
                String[] names = alarmContact.split(",");
                for (int i = 0; i < names.length; i++) {
                    String phone = "";
                    // Phones and emails are split only when they contain a comma, and a list that
                    // runs short leaves "" for that row. For example, names "A,B" with phones "1"
                    // give both rows an empty phone.
                    if(alarmPhone.contains(",")) {
                        String[] phoneString = alarmPhone.split(",");
                        if(phoneString.length > i) {
                            phone = phoneString[i];
                        }
                    }
                    String email = "";
                    if(alarmEmail.contains(",")){
                        String[] emailString = alarmEmail.split(",");
                        if(emailString.length > i){
                            email = emailString[i];
                        }
                    }
                    addUserView(names[i], phone, email);
                }
            } else {
                // A single name takes the phone and email strings whole.
                addUserView(alarmContact, alarmPhone, alarmEmail);
            }
        }else{
            // With no stored contact, the list starts with one empty row.
            addUserView(null,null,null);
        }
        tv_add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContact(ModifyTemplateActivity.this,null,null,null);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTemplate(ModifyTemplateActivity.this);
            }
        });

    }

    /**
     * Inflates one contact row and fills it when a name is given (null leaves it blank). It then
     * wires the row's delete icon and appends the row to ll_alarm_contact.
     */
    private void addUserView(String name,String phone,String email){
        // The count is taken before the new row is added, so the add link is hidden once a third
        // row goes in (two existing rows, then this one).
        if(ll_alarm_contact.getChildCount()>=2) {
            tv_add_contact.setVisibility(View.GONE);
        }
        final View child = LayoutInflater.from(mContext).inflate(R.layout.item_waybill_alarm_contact, null);
        if(name != null) {
            ContainsEmojiEditText name1 = child.findViewById(R.id.et_contact_name);
            name1.setText(name);
            EditText phone1 = child.findViewById(R.id.et_contact_phone);
            phone1.setText(phone);
            EditText email1 = child.findViewById(R.id.et_contact_email);
            email1.setText(email);
        }
        child.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation first. Confirming removes this row and shows the
                // add link again, whatever the remaining count.
                if(ll_alarm_contact.getChildCount()>0)
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.dialog_tip)
                            .content(R.string.content_delete_receiver)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    ll_alarm_contact.removeView(child);
                                    tv_add_contact.setVisibility(View.VISIBLE);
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
        ll_alarm_contact.addView(child);
    }

    /**
     * Reads the companies and every contact row, checks them and sends the request. Any failed
     * check shows a toast naming the row by its 1-based number and returns without sending.
     */
    private void modifyTemplate(){
        String deliverMan = et_deliveryMan.getText().toString().trim();
        String receiverMan = et_receiverMan.getText().toString().trim();
        String names = "";
        String phones = "";
        String emails = "";
        int childCount = ll_alarm_contact.getChildCount();
        String msg;
        // With two or more rows, each row needs a name, a phone that is empty or passes
        // isMobileNO, an email that is empty or passes isEmail, and at least one of phone and
        // email.
        if(childCount>1) {
            for (int i = 0; i < childCount; i++) {
                // The cast relies on each row's root view in item_waybill_alarm_contact being a
                // LinearLayout.
                LinearLayout v = (LinearLayout) ll_alarm_contact.getChildAt(i);
                ContainsEmojiEditText name = v.findViewById(R.id.et_contact_name);
                String nameString = name.getText().toString().trim();
                if (TextUtils.isEmpty(nameString)) {
                    msg = String.format(getString(R.string.toast_push_receiver_name_empty),i+1);
                    Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText phone1 = v.findViewById(R.id.et_contact_phone);
                // Unlike the name, the phone and email are not trimmed, so surrounding spaces
                // reach the format checks as typed.
                String phoneString = phone1.getText().toString();
                if(TextUtils.isEmpty(phoneString)){
                    phoneString = "";
                }else if (!FormatCheckUtil.isMobileNO(phoneString)) {
                    msg = String.format(getString(R.string.toast_push_receiver_phone_illegal),i+1);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                EditText email = v.findViewById(R.id.et_contact_email);
                String emailString = email.getText().toString();
                if(TextUtils.isEmpty(emailString)){
                    emailString = "";
                }else if (!FormatCheckUtil.isEmail(emailString)) {
                    msg = String.format(getString(R.string.toast_push_receiver_email_illegal),i+1);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(phoneString)&&TextUtils.isEmpty(emailString)){
                    msg = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty),i+1);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each value gets a trailing comma, and the last comma is cut off after the
                // branches. Empty slots keep the lists aligned by index: rows (A,1,"") and
                // (B,"",x) give "A,B", "1," and ",x".
                names += nameString + ",";
                phones += phoneString + ",";
                emails += emailString + ",";
            }
        }else if(childCount == 1){
            LinearLayout v = (LinearLayout) ll_alarm_contact.getChildAt(0);
            ContainsEmojiEditText name = v.findViewById(R.id.et_contact_name);
            String nameString = name.getText().toString().trim();
            EditText phone = v.findViewById(R.id.et_contact_phone);
            String phoneString = phone.getText().toString();
            EditText email = v.findViewById(R.id.et_contact_email);
            String emailString = email.getText().toString();
            // A name is required only once a phone or email has been typed.
            if(TextUtils.isEmpty(nameString)&&(!TextUtils.isEmpty(phoneString)||!TextUtils.isEmpty(emailString))){
                msg = String.format(getString(R.string.toast_push_receiver_name_empty),1);
                Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(phoneString)) {
                if (!FormatCheckUtil.isMobileNO(phoneString)) {
                    msg = String.format(getString(R.string.toast_push_receiver_phone_illegal),1);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
            }else{
                phoneString = "";
            }
            if(!TextUtils.isEmpty(emailString)) {
                if (!FormatCheckUtil.isEmail(emailString)) {
                    msg = String.format(getString(R.string.toast_push_receiver_email_illegal),1);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
            }else{
                emailString = "";
            }
            if(!TextUtils.isEmpty(nameString)&&(TextUtils.isEmpty(phoneString)&&TextUtils.isEmpty(emailString))){
                msg = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty),1);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            names = nameString + ",";
            phones = phoneString + ",";
            emails = emailString + ",";
        }

        // Drops the final comma. The isEmpty check covers the case of zero rows, where the strings
        // stay empty and substring would get an end index of -1.
        if(!TextUtils.isEmpty(names))
            names = names.substring(0,names.length()-1);
        if(!TextUtils.isEmpty(phones))
            phones = phones.substring(0,phones.length()-1);
        if(!TextUtils.isEmpty(emails))
            emails = emails.substring(0,emails.length()-1);
        // Cleared first so that keys left on this map by an earlier request are not sent.
        paramsObjectMap.clear();
        // Id and model name come from the template unchanged; only the companies and contacts are
        // edited here.
        paramsObjectMap.put("id",templateBean.getId());
        paramsObjectMap.put("modelName",templateBean.getModelName());
        paramsObjectMap.put("deliveryCompany",deliverMan);
        paramsObjectMap.put("receiverCompany",receiverMan);
        paramsObjectMap.put("alarmContact",names);
        paramsObjectMap.put("alarmPhone",phones);
        paramsObjectMap.put("alarmEmail",emails);
        APIAction.modifyTemplate(mContext,mOkHttpHelper,paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG,"onRequestBefore called!");
                // Each addLoad here is matched by removeLoad in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                removeLoad();
                // The server message is shown whatever the code; only code 0 counts as success.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                if(baseResponse.getCode()==0){
                    //修改电子面单成功
                    PreferenceUtils.setPrefBoolean(mContext, "modifyTemplate", true);
                    ModifyTemplateActivity.this.finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG,"onError called!");
                removeLoad();
                // HTTP 401 sends the user through relogin; other errors only hide the loading
                // indicator.
                if (response.code() == 401) {
                    ModifyTemplateActivity.this.relogin();
                }
            }
        });
    }
}
