/*
 * Lets the user ask for a wallet withdrawal. On creation it binds the layout, sets up an input
 * filter and click handlers, then requests the contractor wallet so the balance (kept in cents)
 * and its two-decimal yuan text can be filled in. The amount field's watcher trims typed text into
 * a money format, and the withdraw-all link copies the yuan text into that field. The withdraw
 * button checks the amount against fixed limits and the loaded balance before posting it. Both
 * requests go through APIAction with the inherited context, OkHttp helper and shared parameter
 * map, and a 401 reply on either starts relogin.
 */
package com.torritro.f.ch.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityWalletWithdrawBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.UserWalletResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class WalletWithdrawActivity extends BaseActivity {
    NavigationBar nav_bar;
    ContainsEmojiEditText et_withdraw_value;
    TextView tv_balance;
    TextView tv_withdraw_all;
    Button btn_withdraw;

    /**
     * Wallet balance in cents as last returned by the server; it stays 0 until the wallet request
     * succeeds.
     */
    private double balance;
    /**
     * The same balance in yuan with exactly two decimals, for example 12345 cents gives 123.45; it
     * is null until the wallet request succeeds.
     */
    private String balanceStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields below are read from the generated binding once, and all later code goes
        // through them rather than the binding.
        ActivityWalletWithdrawBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_withdraw);
        nav_bar = binding.navBar;
        et_withdraw_value = binding.etWithdrawValue;
        tv_balance = binding.tvBalance;
        tv_withdraw_all = binding.tvWithdrawAll;
        btn_withdraw = binding.btnWithdraw;

        nav_bar.setTitleString("申请提现");
        tv_withdraw_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the yuan text, not the cent value, so the button parses it the same way
                // as typed input.
                et_withdraw_value.setText(balanceStr);
            }
        });
        et_withdraw_value.requestFocus();
        et_withdraw_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A lone minus sign is left untouched so nothing below rewrites it; the button
                // later rejects it because parsing it fails.
                if (editable.toString().equals("-")){
                    return;
                }
                // Keep at most two decimal places
                if (editable.toString().contains(".") && editable.length() - 1 - editable.toString().indexOf(".") > 2) {
                    // Here the text has more than two digits after the point: 12.345 gives 6 - 1 -
                    // 2 = 3 > 2, so it is cut to its first 2 + 3 = 5 characters, 12.34.
                    CharSequence sequence = editable.toString().subSequence(0, editable.toString().indexOf(".") + 3);
                    // Calling setText inside the watcher runs afterTextChanged again on the new
                    // text, which then passes this check; the cursor is moved to the end because
                    // setText resets it.
                    et_withdraw_value.setText(sequence);
                    et_withdraw_value.setSelection(sequence.length());
                }

                if (editable.toString().trim().equals(".")) {
                    // A bare point becomes 0., with the cursor placed after both characters.
                    et_withdraw_value.setText("0.");
                    et_withdraw_value.setSelection(2);
                    return;
                }

                // Drop a leading zero that is not followed by a decimal point
                if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1 && editable.toString().charAt(1)
                        != '.') {
                    // Text such as 05 is reset to its first character alone, 0, with the cursor
                    // after it; 0.5 is kept because its second character is the point.
                    et_withdraw_value.setText(editable.subSequence(0, 1));
                    et_withdraw_value.setSelection(1);
                }
            }
        });
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // balance is still 0 until the wallet reply sets it, so a tap before loading ends
                // here.
                if (balance<=0){
                    Toast.makeText(mContext, "当前余额不足，无法提现！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String withdrawAmountStr = et_withdraw_value.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawAmountStr)){
                    Toast.makeText(mContext, "请输入提现金额！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double value;
                try {
                    // Text such as - passes the empty check but fails here and shows the same
                    // prompt, while 0. parses to 0 and is caught by the minimum below.
                    value = Double.parseDouble(withdrawAmountStr);
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入提现金额！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Amount in cents
                int withdrawAmount = (int) Math.rint(value * 100);
                // The amount is rounded to whole cents, for example 100.5 gives 10050; the
                // accepted range is 10000 to 50000 cents, that is 100 to 500 yuan, both ends
                // included.
                if (withdrawAmount<10000){
                    Toast.makeText(mContext, "提现金额必须大于等于100元！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (withdrawAmount>50000){
                    Toast.makeText(mContext, "单次提现金额不能大于500元！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both sides are in cents here: with a balance of 30000, entering 400 gives 40000
                // and is refused.
                if (withdrawAmount > balance) {
                    Toast.makeText(mContext, "当前余额不足，无法提现！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The shared map is emptied first so it holds only withdrawAmount, in cents, when
                // doApplyWithdraw passes it on.
                paramsObjectMap.clear();
                paramsObjectMap.put("withdrawAmount",withdrawAmount);
                doApplyWithdraw();
            }
        });

        // Started last, after all listeners are in place; the balance fields are filled only when
        // this request succeeds.
        getContractorWallet();
    }

    private void getContractorWallet() {
        APIAction.getContractorWallet(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only an HTTP 401 leads to relogin; other errors and failures are just logged,
                // leaving the balance at its last value.
                if (response.code()==401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "result->" + result);
                // The reply is parsed twice: first as BaseResponse to check the code and message,
                // then, only when the code is 0, as UserWalletResponse for the wallet data.
                BaseResponse resData = JsonUtils.fromJson(result, BaseResponse.class);
                if (resData.getCode() != 0) {
                    Toast.makeText(mContext, resData.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                UserWalletResponse walletResponse = JsonUtils.fromJson(result, UserWalletResponse.class);
                UserWalletResponse.DataBean data = walletResponse.getData();
                // 12345 cents becomes 123.45 by dividing by 100.0, then BigDecimal fixes two
                // places with half-up rounding, so 10000 cents shows as 100.00.
                balance = data.getWalletBalance();
                // Balance is in cents; show it in yuan
                balanceStr = BigDecimal.valueOf(balance/100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tv_balance.setText("当前钱包余额" + balanceStr + "元，");

            }
        });
    }

    private void doApplyWithdraw() {
        // Sends the map filled by the button handler; each of the three outcomes below calls
        // removeLoad first.
        APIAction.applyWithdraw(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                if (response.code()==401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                removeLoad();
                AppLogger.i(TAG, "result->" + result);
                BaseResponse resData = JsonUtils.fromJson(result, BaseResponse.class);
                // The server's message is shown whether or not the request was accepted.
                Toast.makeText(mContext, resData.getMessage(), Toast.LENGTH_SHORT).show();
                if(resData.getCode() == 0){
                    // RESULT_OK tells the screen that started this one that the withdrawal was
                    // accepted, just before this one closes.
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
    }
}
