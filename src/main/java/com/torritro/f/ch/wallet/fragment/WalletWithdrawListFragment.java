/*
 * Shows the user's withdrawal requests as a paged, pull-to-refresh list, reusing the income list
 * and row layouts. onCreateView inflates the layout once, and showView sets up the empty tip, the
 * list and an adapter. The adapter turns each request's review and payment status into the text of
 * the row's name and device fields. selectAccountWithdraw loads ten records per page into arrays,
 * replacing them on refresh and appending them on load-more. page is the shared counter: a refresh
 * resets it to 1, and each successful page not marked last advances it.
 */
package com.torritro.f.ch.wallet.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WalletWithdrawListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class WalletWithdrawListFragment extends BaseFragment {
    private View view;
    private XListView mListView;
    /**
     * Rows shown by the adapter. They are changed in place on success and followed by
     * notifyDataSetChanged, so the list object must not be replaced.
     */
    private List<WalletWithdrawListResponse.DataBean.ListBean> arrays;
    private CommonAdapter<WalletWithdrawListResponse.DataBean.ListBean> mListAdapter;
    private AppCompatTextView nullTip;
    /**
     * One-based page number sent as the start parameter.
     */
    private int page;


    /**
     * Takes no arguments and sets nothing beyond what the constructor does.
     */
    public static WalletWithdrawListFragment getInstance() {
        WalletWithdrawListFragment fragment = new WalletWithdrawListFragment();

        return fragment;
    }


    public WalletWithdrawListFragment() {
        arrays = new ArrayList<WalletWithdrawListResponse.DataBean.ListBean>();
        page = 1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is cached in a field, so returning to this fragment reuses the same list and
        // adapter without running showView again.
        if (view == null) {
            // Uses the same layout as the income list, so the tip and list ids below are shared
            // with it.
            view = inflater.inflate(R.layout.fragment_wallet_income_list, null);
            showView();
        }

        return view;
    }

    private void showView() {
        nullTip = view.findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        // A tap on the empty tip reloads from page 1.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAccountWithdraw(true);
            }
        });

        mListView = (XListView) view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        // Refresh and load-more gestures are handled by mListViewListener at the end of the class.
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        ColorDrawable drawable = new ColorDrawable();
        mListView.setDivider(drawable);
        mListView.setDividerHeight(20);

        // The income row layout is reused: tv_userName holds the review status text and
        // tv_deviceName holds the detail line.
        mListAdapter = new CommonAdapter<WalletWithdrawListResponse.DataBean.ListBean>(mContext, R.layout.item_wallet_income, arrays) {
            @Override
            public void convert(ViewHolder holder, final WalletWithdrawListResponse.DataBean.ListBean item) {
                int auditingStatus = item.getAuditingStatus();
                // Status 0 means the request is pending review. It is shown in the primary colour
                // with a fixed note about how long review takes.
                if (auditingStatus == 0) {
                    holder.setText(R.id.tv_userName, "审核中");
                    holder.setText(R.id.tv_deviceName, "48小时内审核完成");
                    holder.setTextColor(R.id.tv_userName, getResources().getColor(R.color.colorPrimary));
                } else if (auditingStatus == 1) {
                    holder.setText(R.id.tv_userName, "审核通过");
                    Integer payStatus = item.getPayStatus();
                    if (payStatus != null && payStatus == 1) {
                        holder.setText(R.id.tv_deviceName, "已打款");
                    } else {
                        holder.setText(R.id.tv_deviceName, "未打款");
                    }
                    holder.setTextColor(R.id.tv_userName, getResources().getColor(R.color.green));
                } else {
                    holder.setText(R.id.tv_userName, "审核未通过");
                    holder.setText(R.id.tv_deviceName, item.getWithdrawInfo());
                    holder.setTextColor(R.id.tv_userName, getResources().getColor(R.color.red));
                }

                // The withdrawal is in cents and is rounded half-up to two decimals, so 9999
                // becomes "99.99". It is always shown with a minus sign in red.
                String walletAmount = BigDecimal.valueOf(item.getWithdrawAmount() / 100.0).setScale(2, 4).toString();
                holder.setText(R.id.tv_incomeAmount, "-¥" + walletAmount);
                holder.setTextColor(R.id.tv_incomeAmount, getResources().getColor(R.color.red));
                // Precondition: applyTime has at least ten characters, and only those first ten
                // are displayed.
                holder.setText(R.id.tv_recordTime, item.getApplyTime().substring(0, 10));
            }
        };
        mListView.setAdapter(mListAdapter);
    }


    /**
     * With refresh true it restarts at page 1 and replaces the rows once data arrives. With false
     * it fetches the current page and appends it.
     */
    public void selectAccountWithdraw(boolean refresh) {
        // Clearing the inherited map keeps earlier parameters out of this request.
        paramsMap.clear();
        if (refresh) {
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", "10");

        APIAction.selectAccountWithdraw(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Only refreshes show the loading indicator, and each completion path hides it
                // under the same condition.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Ends the list's pull-refresh or load-more state whichever gesture started the
                // request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }

                // The generic parse only checks the code. A non-zero code shows the server message
                // and keeps the current rows, and code 0 leads to the typed parse.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WalletWithdrawListResponse withdrawListResponse = JsonUtils.fromJson(result, WalletWithdrawListResponse.class);
                    if (withdrawListResponse != null) {
                        // Old rows are dropped only once a refresh succeeds, so a failed refresh
                        // leaves them visible.
                        if (refresh) {
                            arrays.clear();
                        }

                        List<WalletWithdrawListResponse.DataBean.ListBean> dataList = withdrawListResponse.getData().getList();

                        arrays.addAll(dataList);
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip reflects the combined list after this page is added.
                        showNull(arrays.size() == 0);

                        // A last page stops load-more. Otherwise page advances, so after page 3
                        // succeeds the next load-more sends start 4. An empty page still disables
                        // load-more.
                        if (withdrawListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page += 1;
                            if (dataList.size() == 0) {
                                mListView.setPullLoadEnable(false);
                            }
                        }
                    } else {
                        // A null typed parse switches load-more off and leaves the list untouched.
                        mListView.setPullLoadEnable(false);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }

                // Only a 401 status triggers relogin. Other errors just end the loading states.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * Switches the tip between VISIBLE and GONE, so when hidden it takes no space in the layout.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }


    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // Load-more stays disabled until this refresh succeeds and re-enables it for a
            // non-final, non-empty page.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            selectAccountWithdraw(true);
        }

        @Override
        public void onLoadMore() {
            // Fetches whatever page the last success left in page, which is the next one.
            selectAccountWithdraw(false);
        }

    };


}
