/*
 * Shows the user's orders as a paged, pull-to-refresh list and lets them apply for a bill or open
 * an electronic receipt for an order. onQuery sends the current page and page size to the server.
 * Its success callback replaces or extends arrays, which the adapter renders. It advances page
 * only when the server reports another page. Pull-to-refresh and a successful return from the bill
 * application screen both reset page to 1 before reloading. Tapping a paid or pending order that
 * has no application opens the application screen for a result.
 */
package com.torritro.f.ch.iot.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.coldStorage.activity.EcoBillDetailActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.OrderHistoryResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class OrderHistoryActivity extends BaseActivity {

    /**
     * Request code for ApplyBillActivity; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_APPLY_BILL = 1;

    private AppCompatTextView nullTip;
    private CommonAdapter<OrderHistoryResponse.DataBean.ListBean> commonAdapter;

    private NavigationBar nav_bar;
    private XListView mListView;
    /**
     * Next page to request, counted from 1; it is incremented after each loaded page that has a
     * successor.
     */
    public int page = 1;
    /**
     * Page size sent as pageSize with every query.
     */
    private int rows = 20;
    /**
     * Backing list handed to the adapter, so changing it and then calling notifyDataSetChanged
     * updates the rows.
     */
    private List<OrderHistoryResponse.DataBean.ListBean> arrays = new ArrayList<>();

    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Resets the paging and turns load-more off first, so no load-more can start until
            // onSuccess decides whether another page exists.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Uses the page that onSuccess already advanced past the last loaded page.
            onQuery(false);
        }

    };

    private void initView() {
        //初始化导航栏
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);

        nav_bar.setTitleString(getString(R.string.order_history));//订单历史

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });


        // The list is built in code and added to the container view instead of being inflated from
        // the layout.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        // Load-more stays off until a response reports hasNextPage.
        mListView.setPullLoadEnable(false);

        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);

        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        ((ViewGroup) findViewById(R.id.container)).addView(mListView);


        commonAdapter = new CommonAdapter<OrderHistoryResponse.DataBean.ListBean>(mContext, R.layout.order_history_list_item, arrays) {
            @Override
            public void convert(ViewHolder holder, final OrderHistoryResponse.DataBean.ListBean listBean) {
                holder.setText(R.id.txtOrderNo, listBean.getOrderCode());
                // The fee is shown divided by 100 as a float, so a payFee of 1250 displays as
                // 12.5.
                holder.setText(R.id.txtFee, listBean.getPayFee() / 100.0f + "");
                holder.setText(R.id.txtTime, listBean.getGmtCreate());

                // Status 2 and 4 show the apply marker only while isApplyFlag is false. This
                // matches the condition the item click uses to open the application screen. Status
                // 3 and any other value hide the marker.
                switch (listBean.getPayStatus()) {
                    case 2:
                        holder.setText(R.id.txtOrderStatus, getString(R.string.order_paid));//"已支付"
                        //是否是真正的申请报销
                        if (!listBean.isApplyFlag()) {
                            holder.setVisibility(R.id.iv_bu, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.iv_bu, View.INVISIBLE);
                        }
                        break;
                    case 3:
                        holder.setText(R.id.txtOrderStatus, getString(R.string.order_refunded));//"已退款"
                        holder.setVisibility(R.id.iv_bu, View.INVISIBLE);
                        break;
                    case 4:
                        holder.setText(R.id.txtOrderStatus, getString(R.string.order_untreated));//"待处理"
                        //也应该是申请状态
                        if (!listBean.isApplyFlag()) {
                            holder.setVisibility(R.id.iv_bu, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.iv_bu, View.INVISIBLE);
                        }
                        break;
                    default:
                        holder.setText(R.id.txtOrderStatus, getString(R.string.order_unpaid));//"未支付"
                        holder.setVisibility(R.id.iv_bu, View.INVISIBLE);
                        break;
                }

                //开票状态

                holder.setVisibility(R.id.tv_invoice_status_title, View.VISIBLE);
                holder.setVisibility(R.id.txtInvoiceStatus, View.VISIBLE);

                // Invoiced takes precedence over applied, so an order with both flags set shows
                // the invoiced text.
                if (listBean.isInvoiceStatus()) {

                    holder.setText(R.id.txtInvoiceStatus, "已开票");

                } else if (listBean.isApplyFlag()) {

                    holder.setText(R.id.txtInvoiceStatus, "已申请");
                } else {

                    holder.setText(R.id.txtInvoiceStatus, "未申请");
                }

                //查看电子回单
                holder.getView(R.id.tv_eco_bill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("billId", listBean.getEcoBillId());
                        IntentUtil.startActivity(OrderHistoryActivity.this.mContext, EcoBillDetailActivity.class, map);
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //position因带着header的位置从1开始，列表数据从0开始
                if (arrays.size() > position - 1 && position - 1 >= 0) {
                    OrderHistoryResponse.DataBean.ListBean listBean = arrays.get(position - 1);
                    if(listBean != null && (listBean.getPayStatus() == 2 || listBean.getPayStatus() == 4) && !listBean.isApplyFlag()) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("orderCode", listBean.getOrderCode());
                        map.put("money", "￥ " + (listBean.getPayFee() / 100));
                        map.put("orderId", listBean.getOrderId());
                        // Started for a result so that onActivityResult can reload the list after
                        // a successful application.
                        IntentUtil.startActivity(OrderHistoryActivity.this.mContext, ApplyBillActivity.class, map, true, REQUEST_CODE_APPLY_BILL);
                    }
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK triggers a reload; a cancel is only logged.
        switch (resultCode) {
            case RESULT_OK: {
                AppLogger.i(TAG, "RESULT_OK!");
                switch (requestCode) {
                    case REQUEST_CODE_APPLY_BILL: {
                        // The page is reset before the reload so that the first page is fetched
                        // again and replaces the list.
                        page = 1;
                        onQuery(true);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case RESULT_CANCELED:
                AppLogger.i(TAG, "RESULT_CANCELED!");
                break;
            default:
                break;
        }
    }

    public void onQuery(final boolean refresh) {
        // paramsMap is inherited from the base class and reused, so it is cleared to keep keys
        // from earlier calls out of this request.
        paramsMap.clear();
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(rows));

        APIAction.selectMyOrderList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both indicators are stopped because the call may have come from either a refresh
                // or a load-more.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String t) {
                AppLogger.i(TAG, "onSuccess,result->" + t);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The body is first read as a BaseResponse to check its code. A nonzero code shows
                // the server message and leaves the list and page unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(t, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(OrderHistoryActivity.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    OrderHistoryResponse orderHistoryResponse = JsonUtils.fromJson(t, OrderHistoryResponse.class);
                    if (orderHistoryResponse != null) {
                        // The list is cleared only once a successful response arrives, so a failed
                        // refresh keeps the old rows on screen.
                        if (refresh)
                            arrays.clear();

                        if (orderHistoryResponse.getData().getList() != null && orderHistoryResponse.getData().getList().size() > 0) {
                            arrays.addAll(orderHistoryResponse.getData().getList());

                            // Example: page 1 returns 20 rows with hasNextPage true, so page
                            // becomes 2 and the next onLoadMore sends start=2.
                            if (orderHistoryResponse.getData().isHasNextPage()) {
                                page++;
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        } else {
                            // An empty page turns load-more off but keeps the rows already loaded.
                            mListView.setPullLoadEnable(false);
                        }
                        commonAdapter.notifyDataSetChanged();
                        // The empty tip depends on the whole list, not on this page, so an empty
                        // later page still shows the earlier rows.
                        showNull(arrays.size() == 0);
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 status leads to a new login. Other errors only stop the indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * True makes the empty tip visible. False uses GONE, so the tip takes no space in the layout.
     */
    public void showNull(boolean refresh) {
        if (refresh) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
