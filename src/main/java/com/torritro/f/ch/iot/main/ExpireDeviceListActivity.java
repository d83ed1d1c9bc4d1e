/*
 * Shows one account's devices whose service expires this week, expires this month or has already
 * expired, loaded page by page from the server. onCreate binds the views, reads the account id and
 * calls initView, which builds the pull-to-refresh list and its adapter over the shared arrays
 * list. Tab clicks, pull-to-refresh, load-more and a tap on the empty tip all go through onQuery,
 * which sends page, rows, accountId and expiredFlag. On success it replaces or extends the rows,
 * advances page and turns load-more on or off. Tapping a row opens ServiceNewActivity with that
 * device's id.
 */
package com.torritro.f.ch.iot.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityExpireDeviceListBinding;
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ExpireDeviceListResponse;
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
import androidx.databinding.DataBindingUtil;

public class ExpireDeviceListActivity extends BaseActivity implements View.OnClickListener {

    private XListView mListView;

    /**
     * One-based page number sent as "start"; reset to 1 on every refresh and advanced only after a
     * response reports a next page.
     */
    public int page = 1;
    private int rows = 20;
    /**
     * Rows shared by the adapter and the item click handler; on refresh they are cleared only once
     * the request succeeds, so a failed refresh keeps the old rows on screen.
     */
    private List<ExpireDeviceListResponse.DataBean.ListBean> arrays = new ArrayList<>();
    private CommonAdapter<ExpireDeviceListResponse.DataBean.ListBean> commonAdapter;
    /**
     * accountId comes from the launching intent, 0 if absent; expiredFlag picks the filter and
     * starts at 2, the tab initView highlights.
     */
    private int accountId,expiredFlag = 2;

    NavigationBar nav_bar;
    AppCompatTextView nullTip;
    TextView tv_week_expire,tv_month_expire,tv_month_expired;

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more is switched off here and switched on again only by onSuccess when the
            // server reports another page.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Sends the current page, which onSuccess already moved one past the last page loaded.
            onQuery(false);
        }
    };

    private void initView() {
        nav_bar.setTitleString(getString(R.string.expire_device));
        // Highlights the month tab so the screen matches the initial expiredFlag of 2.
        tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
        tv_month_expire.setTextColor(getResources().getColor(R.color.white));
        expiredFlag=2;
        // Tapping the empty-list tip retries from the first page.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        // The list is created in code and added to the container view, not taken from the binding.
        mListView = new XListView(ExpireDeviceListActivity.this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ((ViewGroup) findViewById(R.id.container)).addView(mListView);

        // The adapter reads arrays directly, so every change to arrays must be followed by
        // notifyDataSetChanged.
        commonAdapter = new CommonAdapter<ExpireDeviceListResponse.DataBean.ListBean>(mContext,
                R.layout.item_expire_device, arrays) {
            @Override
            public void convert(ViewHolder holder, ExpireDeviceListResponse.DataBean.ListBean listBean) {
                holder.setText(R.id.tv_deviceName,listBean.getDeviceName());
                holder.setText(R.id.tv_guid,listBean.getDeviceGuid());
                holder.setText(R.id.tv_level_name,listBean.getLevelName());
                holder.setText(R.id.tv_expire_time,listBean.getServiceExpiredDate());
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of arrays: position 3 maps to arrays[2], while
                // position 0 and positions past the last row are ignored.
                if (arrays.size()>(position-1)&&(position-1)>=0){
                    Map<String, Object> map = new HashMap<>();
                    map.put("deviceId", arrays.get(position-1).getId());
                    IntentUtil.startActivity(mContext, ServiceNewActivity.class, map);
                }
            }
        });

        tv_week_expire.setOnClickListener(this);
        tv_month_expire.setOnClickListener(this);
        tv_month_expired.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab highlights itself, greys the other two, sets expiredFlag and reloads from page
        // 1.
        switch (v.getId()){
            case R.id.tv_week_expire:
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.white));
                expiredFlag=1;
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.black));
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            case R.id.tv_month_expire:
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.white));
                expiredFlag=2;
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.black));
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            case R.id.tv_month_expired:
                tv_month_expired.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                tv_month_expired.setTextColor(getResources().getColor(R.color.white));
                expiredFlag=3;
                tv_month_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_month_expire.setTextColor(getResources().getColor(R.color.black));
                tv_week_expire.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                tv_week_expire.setTextColor(getResources().getColor(R.color.black));
                onQuery(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must be assigned before initView runs, since initView uses all of them.
        ActivityExpireDeviceListBinding binding = (ActivityExpireDeviceListBinding) DataBindingUtil.setContentView(this,R.layout.activity_expire_device_list);
        nav_bar = binding.navBar;
        nullTip = binding.nullTip;
        tv_week_expire=binding.tvWeekExpire;
        tv_month_expire=binding.tvMonthExpire;
        tv_month_expired=binding.tvMonthExpired;

        accountId=getIntent().getIntExtra("accountId",0);
        initView();
    }

    /**
     * A refresh requests page 1 and replaces the rows; a load-more requests the current page and
     * appends to them.
     */
    public void onQuery(final boolean isRefresh) {
        // a refresh always starts again from the first page
        if (isRefresh) {
            page = 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(page));
        params.put("pageSize", String.valueOf(rows));
        params.put("accountId", String.valueOf(accountId));
        // expiredFlag 1 means expiring this week, 2 expiring this month, 3 already expired.
        params.put("expiredFlag", String.valueOf(expiredFlag));//1本周过期，2本月即将过期，3已经过期

        APIAction.getExpiredServiceDevice(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is shown only for a refresh; a load-more does not show it.
                if (isRefresh) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both stop calls are made because either a refresh or a load-more may have
                // started this request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String json) {
                AppLogger.i(TAG, "onSuccess,result->" + json);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                // A non-zero code shows the server message and leaves the rows and page unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext,baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ExpireDeviceListResponse expireDeviceListResponse = JsonUtils.fromJson(json, ExpireDeviceListResponse.class);
                    // Clearing happens here, after success, rather than before the request is
                    // sent.
                    if (isRefresh) {
                        arrays.clear();
                    }
                    ExpireDeviceListResponse.DataBean dataBean = expireDeviceListResponse.getData();
                    // Example: a refresh returns 20 rows with hasNextPage true, so arrays holds 20
                    // rows, page becomes 2 and load-more is enabled. The next load-more sends
                    // start=2; if that returns 5 rows with no next page, arrays holds 25 and
                    // load-more is disabled. An empty or missing list only disables load-more.
                    if (dataBean != null && dataBean.getList()!=null && dataBean.getList().size() > 0) {
                        arrays.addAll(dataBean.getList());
                        if (dataBean.isHasNextPage()) {
                            ++page;
                            mListView.setPullLoadEnable(true);
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                    commonAdapter.notifyDataSetChanged();

                    // The empty tip shows only when no rows remain, for example after a refresh
                    // that returned nothing.
                    showNull(arrays.size() == 0);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // A 401 status sends the user through relogin; other error codes only stop the
                // loading state.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    /**
     * Toggles the empty-list tip between VISIBLE and GONE.
     */
    public void showNull(boolean flag){
        if (flag){
            nullTip.setVisibility(View.VISIBLE);
        }else {
            nullTip.setVisibility(View.GONE);
        }
    }

}
