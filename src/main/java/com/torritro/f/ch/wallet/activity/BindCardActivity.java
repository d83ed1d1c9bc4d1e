/*
 * Screen for entering or changing the bank account used for payouts: card number, bank name and
 * payee name. On creation it fetches the current contractor info. If a bank account is already
 * stored, it shows the values read-only in TextViews and adds an edit button that swaps back to
 * the input fields; otherwise it shows the save button. Saving validates the inputs, writes
 * bankAccount, bankDeposit and personalName into paramsMap and posts them through updateBankInfo.
 * On code 0 it returns RESULT_OK and closes. Every outcome callback calls removeLoad, and HTTP 401
 * triggers relogin.
 */
package com.torritro.f.ch.wallet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityBindCardBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserContractorInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class BindCardActivity extends BaseActivity{

    /**
     * Each input field has a TextView twin; once a stored account loads, only one of the two sets
     * is visible.
     */
    NavigationBar nav_bar;
    ContainsEmojiEditText et_cardNo;
    ContainsEmojiEditText et_bandName;
    ContainsEmojiEditText et_userName;
    TextView tv_cardNo;
    TextView tv_bandName;
    TextView tv_userName;
    Button btn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view fields below can be read only after the layout is inflated through data
        // binding.
        ActivityBindCardBinding mBinding = DataBindingUtil.setContentView(this,R.layout.activity_bind_card);
        nav_bar = mBinding.navBar;
        et_cardNo = mBinding.etCardNo;
        et_bandName = mBinding.etBandName;
        et_userName = mBinding.etUserName;
        tv_cardNo = mBinding.tvCardNo;
        tv_bandName = mBinding.tvBandName;
        tv_userName = mBinding.tvUserName;
        btn_save = mBinding.btnSave;

        nav_bar.setTitleString("绑定银行卡");

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first failure with a toast; the card number must pass
                // FormatCheckUtil.checkBankCard, while bank and payee only need to be non-empty
                // after trimming.
                String cardNo = et_cardNo.getText().toString().trim();
                if(TextUtils.isEmpty(cardNo) || !FormatCheckUtil.checkBankCard(cardNo)){
                    Toast.makeText(mContext,"请输入正确的银行账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String bandName = et_bandName.getText().toString().trim();
                if(TextUtils.isEmpty(bandName)){
                    Toast.makeText(mContext,"请输入开户银行", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userName = et_userName.getText().toString().trim();
                if(TextUtils.isEmpty(userName)){
                    Toast.makeText(mContext,"请输入收款人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing drops keys left over from earlier requests that share paramsMap.
                paramsMap.clear();
                paramsMap.put("bankAccount",cardNo);
                paramsMap.put("bankDeposit",bandName);
                paramsMap.put("personalName",userName);
                updateBankInfo();
            }
        });

        // The save button's visibility and the edit option both depend on what this fetch returns.
        getContractorInfo();
    }

    /**
     * Loads contractor info and chooses view mode or edit mode from whether a bank account is
     * stored.
     */
    private void getContractorInfo(){
        APIAction.getContractorInfo(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                AppLogger.i(TAG, "result->" + body);
                removeLoad();

                // The body is parsed first as the generic envelope for code and message, and again
                // as the typed response only when code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    UserContractorInfoResponse infoResponse = JsonUtils.fromJson(body,UserContractorInfoResponse.class);
                    UserContractorInfoResponse.DataBean dataBean = infoResponse.getData();
                    // A null or empty bank account counts as not bound and leads to the else
                    // branch, which shows only the save button.
                    if(!TextUtils.isEmpty(dataBean.getBankAccount())){
                        // The input fields are filled too, so switching to edit mode starts from
                        // the stored values.
                        et_cardNo.setText(dataBean.getBankAccount());
                        et_bandName.setText(dataBean.getBankDeposit());
                        et_userName.setText(dataBean.getPersonalName());

                        // View mode: inputs and save button are hidden, and the same values appear
                        // in the TextViews.
                        et_cardNo.setVisibility(View.GONE);
                        et_bandName.setVisibility(View.GONE);
                        et_userName.setVisibility(View.GONE);
                        btn_save.setVisibility(View.GONE);

                        tv_cardNo.setText(dataBean.getBankAccount());
                        tv_bandName.setText(dataBean.getBankDeposit());
                        tv_userName.setText(dataBean.getPersonalName());
                        tv_cardNo.setVisibility(View.VISIBLE);
                        tv_bandName.setVisibility(View.VISIBLE);
                        tv_userName.setVisibility(View.VISIBLE);
                        // The right nav button's click handler below switches the screen into edit
                        // mode.
                        nav_bar.setBtnText("编辑  ");
                        nav_bar.setRightTextClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Edit mode shows the inputs and save button again, hides the
                                // TextViews, and retitles the screen.
                                nav_bar.setTitleString("修改银行卡信息");
                                nav_bar.setBtnText("");

                                et_cardNo.setVisibility(View.VISIBLE);
                                et_bandName.setVisibility(View.VISIBLE);
                                et_userName.setVisibility(View.VISIBLE);
                                btn_save.setVisibility(View.VISIBLE);
                                // Puts the cursor in the card number field so editing can start at
                                // once.
                                et_cardNo.requestFocus();

                                tv_cardNo.setVisibility(View.GONE);
                                tv_bandName.setVisibility(View.GONE);
                                tv_userName.setVisibility(View.GONE);
                            }
                        });
                    }else{
                        btn_save.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 starts relogin; other errors are just logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; each outcome callback above hides it.
                addLoad();
            }
        });
    }

    /**
     * Posts the bank fields from paramsMap; the toast shows the server message whatever the
     * result.
     */
    private void updateBankInfo(){
        APIAction.updateBankInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String body) {
                AppLogger.i(TAG, "result->" + body);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(body, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if(baseResponse.getCode()==0){
                    // On code 0 the caller receives RESULT_OK and the screen closes; any other
                    // code keeps the form open.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Same 401 handling as in getContractorInfo.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }
}
