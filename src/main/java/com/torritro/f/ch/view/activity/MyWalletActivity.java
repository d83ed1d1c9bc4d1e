/*
 * Shows the user's wallet: three summary amounts and a list of wallet entries loaded from the
 * server in pages of 20. Pulling the list down resets page to 1 and calls onQuery(true), and
 * loading more calls onQuery(false) with the page number the previous success already advanced. On
 * success, onQuery fills the summary through updateView, appends rows to arrays (the adapter's
 * backing list) and decides whether load-more stays enabled. Two icons open one-button information
 * dialogs, and nullTip is shown when the merged list is empty.
 */
package com.torritro.f.ch.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.WalletBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.MyWalletListModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * @Description 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;
    private TextView tv_total_money, tv_remain_money, tv_withdraw_money, tv_total_money_2, tv_tip;
    private ImageView iv_tip, iv_withdraw;
    private AppCompatTextView nullTip; // 无数据提示

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a full page
     * arrives, so after a full page it points at the first page not yet fetched.
     */
    public int page = 1;
    /**
     * Page size sent to the server, also compared with each response's row count to tell whether
     * more pages may exist.
     */
    private int rows = 20;
    /**
     * Backing list shared with walletAdapter; onQuery changes it and then notifies the adapter.
     */
    private List<WalletBean> arrays = new ArrayList<WalletBean>();
    private XListView mListView;
    private CommonAdapter<WalletBean> walletAdapter;

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("钱包");

        iv_tip = findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(this);

        iv_withdraw = findViewById(R.id.iv_withdraw);
        iv_withdraw.setOnClickListener(this);

        tv_total_money = findViewById(R.id.tv_total_money);
        tv_total_money_2 = findViewById(R.id.tv_total_money_2);
        tv_withdraw_money = findViewById(R.id.tv_withdraw_money);
        tv_remain_money = findViewById(R.id.tv_remain_money);
        tv_tip = findViewById(R.id.tv_tip);

        // Legend explaining the sign convention; the refund marker gets red, matching the red
        // amount color used for status 3 rows in the adapter.
        RxTextToolUtil.getBuilder("").setBold()
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .append("注: + 表示收益、- 表示提现、")
                .append("-").setForegroundColor(Color.RED).append(" 表示退款。")
                .setForegroundColor(Color.BLACK).into(tv_tip);

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        nullTip.setOnClickListener(this);

        // The list is built in code and added to R.id.container; load-more starts disabled and
        // onQuery turns it on only after a full page arrives.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);

        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mListView.setVerticalScrollBarEnabled(false);

        ViewGroup mContainer = (ViewGroup) findViewById(R.id.container);
        mContainer.addView(mListView);

        //设置列表适配器
        walletAdapter = new CommonAdapter<WalletBean>(this, R.layout.wallet_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, final WalletBean bean) {
                holder.setText(R.id.tv_device_name, bean.getDeviceName() == null ? "" : bean.getDeviceName());
                holder.setText(R.id.tv_time, DateUtils.formatDate1(bean.getCreateTime().time, "yyyy-MM-dd HH:mm:ss"));
                // Prices come in hundredths, so getPrice() 1234 becomes "12.34". String.format
                // uses the default locale, so the decimal separator can differ by device.
                String mMoney = String.format("%.2f", ((double) bean.getPrice() / 100));

                // Status 1 gets a "+" prefix and black text, status 3 gets red text with no prefix
                // added, and any other status stays black with no prefix. Any minus comes from the
                // price itself, so -500 shows as "-5.00".
                if (1 == bean.getStatus()) {
                    mMoney = "+" + mMoney;
                    holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.black));
                } else if (3 == bean.getStatus()) {
                    holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.red));
                } else {
                    holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.black));
                }
                holder.setText(R.id.tv_money, mMoney);
            }
        };
        mListView.setAdapter(walletAdapter);
    }

    /**
     * Refresh clears state before querying, so a stale load-more footer or empty tip isn't shown
     * while the first page loads.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_withdraw:
                new MaterialDialog.Builder(mContext).content("尊敬的用户，您好。当前暂不支持线上兑换，如需提现，请联系您的客户经理。如有其它疑问，可电话联系--客服经理 000-00000000。").positiveText("知道了").positiveColor(getResources().getColor(R.color.blue)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).autoDismiss(true).show();
                break;

            case R.id.iv_tip:
                new MaterialDialog.Builder(mContext).content("累积收益金额 = 总收益 - 消费 - 退款。").positiveText("知道了").positiveColor(getResources().getColor(R.color.blue)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).autoDismiss(true).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取我的钱包
     */
    public void onQuery(final boolean isRefresh) {
        // 参数
        paramsMap.clear();
        // paramsMap is inherited and reused; it is cleared just above so only page and rows are
        // sent.
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));

        // 请求
        APIActionOld.getMyWallet(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both indicators stop before parsing, so the list leaves its loading state even
                // when the response is rejected below.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is parsed twice: first as a generic envelope to check success, then as
                // the wallet model. On failure, a String result of "login" calls relogin() and any
                // other String result shows a server-error toast. A null envelope or a non-String
                // result returns silently.
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseResponseModel == null || !baseResponseModel.isSuccess()) {
                    if (baseResponseModel != null && baseResponseModel.getResult() instanceof String) {
                        String mErrStr = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(mErrStr)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(mErrStr)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    return;
                }
                MyWalletListModelOld myWalletModel = JsonUtils.fromJson(result, MyWalletListModelOld.class);
                if (myWalletModel == null) {
                    return;
                }
                updateView(myWalletModel);

                /*
                 * 重置页面数据
                 */
                if (isRefresh) {
                    // Old rows are cleared only here, after a successful response, so a failed
                    // refresh keeps the previous list on screen.
                    arrays.clear();
                    walletAdapter.notifyDataSetChanged();
                }

                List<WalletBean> mWalletBeans = myWalletModel.getRows();
                if (mWalletBeans == null || mWalletBeans.size() <= 0) {
                    mListView.setPullLoadEnable(false);
                } else {
                    arrays.addAll(mWalletBeans);
                    walletAdapter.notifyDataSetChanged();

                    // A full page of 20 rows suggests more data, so page moves on (1 to 2, and so
                    // on) and load-more is enabled; a shorter or empty page disables it. With
                    // exactly 40 entries, the third request returns nothing and turns load-more
                    // off.
                    if (mWalletBeans.size() == rows) {
                        page++;
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                }

                // Checked after merging, so the empty tip reflects the whole list, not just this
                // page.
                showNull(arrays.size() == 0);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Transport or HTTP errors only stop the indicators; rows, page and summary stay
                // as they were.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * 更新视图
     */
    private void updateView(MyWalletListModelOld model) {
        // Server amounts are in hundredths, so 25000 becomes "250.00"; the total is written to two
        // views.
        String totalMoneyStr = String.format("%.2f", ((double) model.getTotalMoney() / 100));
        tv_total_money.setText(totalMoneyStr);
        tv_total_money_2.setText(totalMoneyStr);

        String remainMonyStr = String.format("%.2f", ((double) model.getRemainingMoney() / 100));
        tv_remain_money.setText(remainMonyStr);

        // Withdrawals may arrive negative; Math.abs shows them unsigned, so -1500 and 1500 both
        // become "15.00".
        String withdrawMoneyStr = String.format("%.2f", ((double) Math.abs(model.getWithdrawMoney()) / 100));
        tv_withdraw_money.setText(withdrawMoneyStr);
    }

    public void showNull(boolean isShow) {
        if (isShow) {
            // GONE rather than INVISIBLE, so the hidden tip takes no layout space.
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
