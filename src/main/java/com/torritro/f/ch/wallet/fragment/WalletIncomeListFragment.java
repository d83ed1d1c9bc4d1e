/*
 * Shows the user's wallet income records as a paged, pull-to-refresh list. onCreateView inflates
 * the layout once, and showView wires up the empty-state tip, the list view and a row adapter over
 * the arrays list. selectIncomeList fetches a page of ten records and either replaces or extends
 * arrays. The page counter is shared state: a refresh resets it to 1, and each successful page not
 * marked last advances it so the next load-more asks for the following page.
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
import com.torritro.f.ch.network.newModel.WalletIncomeListResponse;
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

public class WalletIncomeListFragment extends BaseFragment {
    private View view;
    private XListView mListView;
    /**
     * Rows shown by the adapter. The success handler fills this list in place and then calls
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private List<WalletIncomeListResponse.DataBean.ListBean> arrays;
    private CommonAdapter<WalletIncomeListResponse.DataBean.ListBean> mListAdapter;
    private AppCompatTextView nullTip;
    /**
     * One-based page number sent as the start parameter. It stays at 1 until a page that is not
     * marked last succeeds.
     */
    private int page;


    /**
     * Takes no arguments and sets nothing, so it gives the same result as the public constructor.
     */
    public static WalletIncomeListFragment getInstance() {
        WalletIncomeListFragment fragment = new WalletIncomeListFragment();

        return fragment;
    }


    public WalletIncomeListFragment() {
        arrays = new ArrayList<WalletIncomeListResponse.DataBean.ListBean>();
        page = 1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field. Later calls return the same view, list and
        // adapter, and showView runs only once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wallet_income_list, null);
            showView();
        }

        return view;
    }

    private void showView() {
        nullTip = view.findViewById(R.id.nullTip);
        // Tapping the empty-state tip starts a full refresh from page 1.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIncomeList(true);
            }
        });

        mListView = (XListView) view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        // Pull-to-refresh and load-more gestures come back through mListViewListener below.
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        ColorDrawable drawable = new ColorDrawable();
        mListView.setDivider(drawable);
        mListView.setDividerHeight(20);

        mListAdapter = new CommonAdapter<WalletIncomeListResponse.DataBean.ListBean>(mContext, R.layout.item_wallet_income, arrays) {
            @Override
            public void convert(ViewHolder holder, final WalletIncomeListResponse.DataBean.ListBean item) {
                holder.setText(R.id.tv_userName, item.getUserName());

                // The amount arrives in cents, is divided by 100 and rounded half-up (mode 4) to
                // two decimals. For example, 12345 becomes "123.45" and 50 becomes "0.50".
                String incomeAmount = BigDecimal.valueOf(item.getIncomeAmount() / 100.0).setScale(2, 4).toString();
                // Type 2 is shown as money going out. Any leading minus is removed so the sign
                // appears only once, so -1500 and 1500 both render as "-¥15.00" in red.
                if (item.getIncomeType() == 2) {
                    incomeAmount = (incomeAmount.startsWith("-")) ? incomeAmount.substring(1) : incomeAmount;
                    holder.setText(R.id.tv_incomeAmount, "-¥" + incomeAmount);
                    holder.setTextColor(R.id.tv_incomeAmount, getResources().getColor(R.color.red));
                    holder.setText(R.id.tv_type, "");
                } else if (item.getIncomeType() == 3) {
                    holder.setText(R.id.tv_incomeAmount, "+¥" + incomeAmount);
                    holder.setTextColor(R.id.tv_incomeAmount, getResources().getColor(R.color.green));
                    holder.setText(R.id.tv_type, "节能激励");
                } else {
                    holder.setText(R.id.tv_incomeAmount, "+¥" + incomeAmount);
                    holder.setTextColor(R.id.tv_incomeAmount, getResources().getColor(R.color.green));
                    holder.setText(R.id.tv_type, "");
                }
                holder.setText(R.id.tv_deviceName, item.getDeviceName());
                // Precondition: the record time has at least ten characters, and only the first
                // ten are shown.
                holder.setText(R.id.tv_recordTime, item.getRecordTime().substring(0, 10));


            }
        };
        mListView.setAdapter(mListAdapter);
    }


    /**
     * With refresh true the fetch restarts from page 1 and replaces the rows on success. With
     * false it requests the current page and appends it.
     */
    public void selectIncomeList(boolean refresh) {
        // The inherited map is cleared first so keys from an earlier request are not sent again.
        paramsMap.clear();
        if (refresh) {
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", "10");

        APIAction.selectIncomeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is added only for refreshes, and every completion path
                // removes it under the same check. Load-more requests never show it.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both stop calls run whichever gesture started the request, which ends the list's
                // refresh or load-more state.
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

                // The body is parsed twice. It is first read as a generic response to check the
                // code, and only when the code is 0 is it read as the typed list response. A
                // non-zero code shows the server message and leaves the rows unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WalletIncomeListResponse incomeListResponse = JsonUtils.fromJson(result, WalletIncomeListResponse.class);
                    if (incomeListResponse != null) {
                        // Rows are cleared only here, after a successful refresh, so a failed
                        // refresh keeps the old list on screen.
                        if (refresh) {
                            arrays.clear();
                        }

                        List<WalletIncomeListResponse.DataBean.ListBean> dataList = incomeListResponse.getData().getList();

                        arrays.addAll(dataList);
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip is shown whenever the combined list is empty after this
                        // page.
                        showNull(arrays.size() == 0);

                        // A last page turns load-more off. Otherwise page advances, so after page
                        // 1 succeeds it becomes 2. An empty page still turns load-more off even
                        // though the counter has moved.
                        if (incomeListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page += 1;
                            if (dataList.size() == 0) {
                                mListView.setPullLoadEnable(false);
                            }
                        }
                    } else {
                        // If the typed parse yields null, load-more is turned off and the rows are
                        // left as they are.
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

                // A 401 status leads to relogin. Other error codes only end the loading states.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /**
     * The tip is VISIBLE for true and GONE for false, so it takes no space when hidden.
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
            // Load-more is disabled while the refresh runs. The success handler turns it back on
            // unless the page is last or empty.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            selectIncomeList(true);
        }

        @Override
        public void onLoadMore() {
            // Uses the page left by the last success, so it fetches the following page.
            selectIncomeList(false);
        }

    };


}
