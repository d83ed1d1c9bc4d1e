/*
 * Shows a form for adding or editing one backup receiver (name, phone, email) in a receiver list
 * passed in through the intent, and returns the updated list to the caller. In onCreate the list
 * and optional edit index are read, the other receivers are gathered for duplicate checks, and
 * initView fills the form. Saving checks name, then phone, then email, and stops with a toast at
 * the first failure. Only when all three pass is the list returned with RESULT_OK.
 */
package com.torritro.f.ch.backup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityBackupReceiverBinding;
import com.torritro.f.ch.network.newModel.BackupListResponse;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BackupReceiverActivity extends BaseActivity{
    NavigationBar    nav_bar;
    ContainsEmojiEditText et_name;
    LinearLayout     ll_phone;
    ClearableEditText et_phone;
    ClearableEditText et_email;
    Button           btn_save;

    /**
     * Receiver list received from the caller; edits change its entries in place and a new receiver
     * is appended, then the same list is sent back as the result.
     */
    private List<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverList = new ArrayList<>();
    /**
     * Index in receiverList of the receiver being edited; -1 means a new receiver is being added.
     */
    private int currentId = -1;
    // receivers other than the one being edited, used for duplicate checks
    private List<BackupListResponse.DataBean.ListBean.ReceiverListBean> receiverList2 = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBackupReceiverBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_receiver);

        nav_bar = binding.navBar;
        et_name = binding.etName;
        ll_phone = binding.llPhone;
        et_phone = binding.etPhone;
        et_email = binding.etEmail;
        btn_save = binding.btnSave;
        ll_phone.setVisibility(View.VISIBLE);

        // The "receiver" extra is cast without checking, so it must hold a serializable list of
        // receiver beans.
        receiverList = (List<BackupListResponse.DataBean.ListBean.ReceiverListBean>) getIntent().getSerializableExtra("receiver");
        // Edit mode is chosen only when the "currentId" key is present; the default 0 is never
        // used because the key is already known to exist.
        if (getIntent().getExtras().containsKey("currentId")){
            currentId = getIntent().getIntExtra("currentId",0);
            // For a list of 3 with currentId 1, receiverList2 holds entries 0 and 2, so keeping
            // the edited receiver's own phone or email does not count as a duplicate.
            for (int i = 0;i<receiverList.size();i++){
                if (currentId != i){
                    receiverList2.add(receiverList.get(i));
                }
            }
        }

        initView();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                // The trimmed name must be non-empty and at most 20 characters; in edit mode it is
                // written to the entry right away, before the phone and email are checked.
                if (! TextUtils.isEmpty(name) && name.length() <= 20){
                    if (currentId != -1){
                        receiverList.get(currentId).setReceiverName(name);
                    }
                }else {
                    Toast.makeText(mContext,R.string.toast_please_input_receiver_name,Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = et_phone.getText().toString().trim();
                // The phone must pass FormatCheckUtil.isMobileNO; in edit mode it must also differ
                // from every other receiver's phone.
                if (! TextUtils.isEmpty(phone) && FormatCheckUtil.isMobileNO(phone)){
                    if (currentId != -1){
                        if (receiverList2.size()>0){
                            for (BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean:receiverList2){
                                if (receiverListBean.getReceiverPhone().equals(phone)){
                                    Toast.makeText(mContext,R.string.toast_receiver_phone_exist,Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        receiverList.get(currentId).setReceiverPhone(phone);
                    }else {
                        // When adding, the phone is compared with every existing receiver, since
                        // none of them is being replaced.
                        for (BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean:receiverList){
                            if (receiverListBean.getReceiverPhone().equals(phone)){
                                Toast.makeText(mContext,R.string.toast_receiver_phone_exist,Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }


                }else {
                    Toast.makeText(mContext,getString(R.string.user_phone_error),Toast.LENGTH_SHORT).show();
                    return;
                }

                String email = et_email.getText().toString().trim();
                // The email follows the same rules as the phone: FormatCheckUtil.isEmail must
                // accept it, and it must not match another receiver's email.
                if (! TextUtils.isEmpty(email)  && FormatCheckUtil.isEmail(email)){
                    if (currentId != -1){
                        if (receiverList2.size()>0){
                            for (BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean:receiverList2){
                                if (receiverListBean.getReceiverEmail().equals(email)){
                                    Toast.makeText(mContext,R.string.toast_receiver_email_exist,Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }

                        receiverList.get(currentId).setReceiverEmail(email);
                    }else {
                        for (BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean:receiverList){
                            if (receiverListBean.getReceiverEmail().equals(email)){
                                Toast.makeText(mContext,R.string.toast_receiver_email_exist,Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                }else {
                    Toast.makeText(mContext,getString(R.string.toast_logger_email_invalid),Toast.LENGTH_SHORT).show();
                    return;
                }


               // The new receiver is built only after every check has passed; the phone is re-read
               // from the field and trimmed, giving the same value that was checked.
               if (currentId == -1){
                   BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean = new BackupListResponse.DataBean.ListBean.ReceiverListBean();
                   receiverListBean.setReceiverName(name);
                   receiverListBean.setReceiverPhone(et_phone.getText().toString().trim());
                   receiverListBean.setReceiverEmail(email);
                   receiverList.add(receiverListBean);
               }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole list goes back under the same "receiver" key it arrived with, so the
                // caller can replace its copy.
                bundle.putSerializable("receiver", (Serializable) receiverList);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    /**
     * Sets the title and, in edit mode, fills the fields from the receiver at currentId; it must
     * run after currentId and receiverList are set in onCreate.
     */
    private void initView() {
        nav_bar.setTitleString(getString(R.string.add_receiver));

        if (currentId != -1){
            BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean = receiverList.get(currentId);
            et_name.setText(receiverListBean.getReceiverName());
            et_phone.setText(receiverListBean.getReceiverPhone());
            et_email.setText(receiverListBean.getReceiverEmail());
        }


    }
}
