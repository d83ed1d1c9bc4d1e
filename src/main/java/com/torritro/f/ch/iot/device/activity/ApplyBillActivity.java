/*
 * Lets the user pick one saved invoice profile for a single order and submit an invoice request
 * for it. onCreate reads the order id, code and amount from the launching intent, builds the views
 * and loads the profile list. Each successful load refills billList and the parallel
 * selectIndexList, pre-selecting default profiles. Tapping a row leaves only that row flagged, and
 * the confirm button sends the first flagged profile's billId with the order id. After a
 * successful request, a dialog closes the screen with RESULT_OK, while an OK return from the
 * add-profile screen reloads the list.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BillListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 申请开票
 */

public class ApplyBillActivity extends BaseActivity {

    /**
     * Request code used to open AddBillActivity and matched in onActivityResult, so only that
     * screen's OK result triggers a reload.
     */
    private static final int REQUEST_CODE_ADD_BILL = 1;            //新增发票信息

    private NavigationBar nav_bar;

    private TextView tv_orderCode, tv_money;

    private long orderId;
    private String orderCode;
    private String money;

    private AppCompatTextView nullTip;

    private XListView mListView;
    private List<BillListResponse.DataBean> billList = new ArrayList<>();
    /**
     * Selection flags parallel to billList: index i is true when profile i is chosen. Both lists
     * are cleared and refilled together in selectBillList, so their sizes match after each
     * successful load.
     */
    private List<Boolean> selectIndexList = new ArrayList<>();

    private Button btn_add_bill, btn_ok;

    private CommonAdapter<BillListResponse.DataBean> commonAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only an OK result for the add-profile request refreshes the list; a cancelled return is
        // just logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_ADD_BILL:
                    selectBillList();
                    break;
            }

        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bill);

        // orderId falls back to 0 when the extra is missing; a missing orderCode would show as the
        // text null in the order label.
        orderId = getIntent().getLongExtra("orderId", 0);
        orderCode = getIntent().getStringExtra("orderCode");
        money = getIntent().getStringExtra("money");

        initView();
    }

    private void initView() {

        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("申请开票");

        tv_orderCode = findViewById(R.id.tv_orderCode);
        tv_orderCode.setText("订单号:" + orderCode);

        tv_money = findViewById(R.id.tv_money);
        tv_money.setText(money);

        nullTip = findViewById(R.id.nullTip);
        // The empty-list tip doubles as a retry control, since tapping it reloads the profiles.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBillList();
            }
        });

        mListView = findViewById(R.id.lv_user);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull refresh and load-more are both turned off, so the list only changes when
        // selectBillList reloads it.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setVerticalScrollBarEnabled(false);
        // An empty drawable with zero height removes the row dividers.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(0);

        commonAdapter = new CommonAdapter<BillListResponse.DataBean>(mContext, R.layout.item_select_bill, billList) {
            @Override
            public void convert(ViewHolder holder, BillListResponse.DataBean billListBean) {
                String billName, billType;
                // invoiceType 1 shows the personal name as a personal profile, 2 shows the company
                // name as an ordinary company invoice, and any other value shows the company name
                // as a special company invoice. For example, a default profile of type 2 reads
                // (默认)name-企业普通.
                if (billListBean.getInvoiceType() == 1) {
                    billName = billListBean.getPersonalName();
                    billType = "个人";
                } else if (billListBean.getInvoiceType() == 2) {
                    billName = billListBean.getCompanyName();
                    billType = "企业普通";
                } else {
                    billName = billListBean.getCompanyName();
                    billType = "企业专票";
                }

                if (billListBean.isBillDefaultStatus()) {
                    holder.setText(R.id.tv_name, "(默认)" + billName + "-" + billType);
                } else {
                    holder.setText(R.id.tv_name, billName + "-" + billType);
                }

                // The flags are only read once the list has been filled; holder.getPosition()
                // indexes selectIndexList, which matches billList in size after a load.
                if (selectIndexList.size() > 0) {
                    if (selectIndexList.get(holder.getPosition())) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                    }
                }
            }
        };
        mListView.setAdapter(commonAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions count the list header, so tapped position p maps to bill index
                // p-1. Tapping the first bill (position 1) sets index 0 true and clears the rest,
                // and if p-1 is out of range every flag is cleared.
                for (int i = 0; i < selectIndexList.size(); i++) {
                    if (i == (position - 1)) {
                        selectIndexList.set(i, true);
                    } else {
                        selectIndexList.set(i, false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
        });

        btn_add_bill = findViewById(R.id.btn_add_bill);
        btn_add_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened for a result, so an OK return reaches onActivityResult and reloads the
                // list.
                IntentUtil.startActivity(mContext, AddBillActivity.class, true, REQUEST_CODE_ADD_BILL);
            }
        });

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no profiles the user is told to add one first. Otherwise the first flagged
                // index is sent, so if several defaults were pre-selected the earliest one wins.
                if (billList != null && billList.size() >= 1) {
                    int selectIndex = -1;
                    for (int i = 0; i < selectIndexList.size(); i++) {
                        if (selectIndexList.get(i)) {
                            selectIndex = i;
                            break;
                        }
                    }

                    // -1 means no flag is set, for example after a load with no default profile
                    // and no tap.
                    if (selectIndex == -1) {
                        Toast.makeText(mContext, "请选择开票信息！", Toast.LENGTH_SHORT).show();
                    } else {
                        applyBatchInvoice(selectIndex);
                    }
                } else {
                    Toast.makeText(mContext, "请先新增开票信息！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        selectBillList();
    }

    /**
     * Fetches the saved invoice profiles. A response with code 0 replaces the list contents and
     * selections, while a non-zero code only shows the server message and leaves the current list
     * on screen.
     */
    private void selectBillList() {
        APIAction.selectBillList(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // Only HTTP 401 gets extra handling; other errors just log and stop the list
                // indicators.
                if (response.code() == 401) { //用户没有登录,请重新登录
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // BillListResponse only when the code is 0.
                if (baseResponse.getCode() != 0) {//自定义错误
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BillListResponse billListResponse = JsonUtils.fromJson(result, BillListResponse.class);

                    // Clearing both lists before refilling keeps selectIndexList aligned with
                    // billList. Each profile starts selected exactly when its default status is
                    // set.
                    billList.clear();
                    selectIndexList.clear();

                    billList.addAll(billListResponse.getData());

                    for (int j = 0; j < billListResponse.getData().size(); j++) {
                        if (billListResponse.getData().get(j).isBillDefaultStatus()) {
                            selectIndexList.add(true);
                        } else {
                            selectIndexList.add(false);
                        }
                    }

                    commonAdapter.notifyDataSetChanged();

                    // The empty tip appears only after a successful load with zero profiles;
                    // failed loads leave its visibility unchanged.
                    showNull(billList.size() == 0);
                }
            }
        });
    }

    /**
     * Submits an invoice request binding the profile at selectIndex to this screen's order, with
     * orderIds as a one-element list holding orderId. The caller passes only an index found set in
     * selectIndexList, which matches billList in size.
     */
    private void applyBatchInvoice(int selectIndex) {
        List<Long> orderIds = new ArrayList<>();
        orderIds.add(orderId);

        Map<String, Object> params = new HashMap<>();
        params.put("billId", billList.get(selectIndex).getBillId());
        params.put("orderIds", orderIds);

        APIAction.applyBatchInvoice(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is paired with removeLoad in each of the three completion
                // callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                if (response.code() == 401) { //用户没有登录,请重新登录
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code; the success dialog follows only
                // for code 0.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // autoDismiss(false) keeps the dialog open until the positive button is
                    // pressed. Its handler dismisses the dialog, returns RESULT_OK with an empty
                    // intent and closes this screen.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.tip)
                            .content("发票申请成功，将在三个工作日内发送到您的邮箱，请注意查看您的邮件收件箱或垃圾箱。")
                            .positiveText(R.string.probe_close)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();

                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            })
                            .autoDismiss(false).show();
                }
            }
        });
    }

    /**
     * 无数据的情况显示提示
     *
     * @param isShow 是否显示
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }

    }
}
