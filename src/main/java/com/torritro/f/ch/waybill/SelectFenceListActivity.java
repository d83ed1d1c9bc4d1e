/*
 * Shows a paged list of electric fences loaded from the server, lets the user mark one, and
 * returns its name and id to the caller as the "fenceName" and "fenceId" extras with RESULT_OK. It
 * reuses the device-selection layout but binds rows with item_select_fence and does no
 * search-field handling. The empty-state tip and the list's load-more both call onQuery. The
 * onQuery callback fills fenceList and adds one false flag per fence to selectIndexList; the row
 * click handler flips those flags and records selectFence, which the OK button reads. The two
 * lists must stay the same length and in step.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.FenceModelListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class SelectFenceListActivity extends BaseActivity {

    private NavigationBar nav_bar;

    private AppCompatTextView nullTip;

    private XListView mListView;
    private CommonAdapter<FenceModelListResponse.DataBean.ListBean> commonAdapter;
    /**
     * Backing list shared by reference with commonAdapter, so it is mutated in place and followed
     * by notifyDataSetChanged.
     */
    private List<FenceModelListResponse.DataBean.ListBean> fenceList = new ArrayList<>();
    /**
     * Selection flags kept parallel to fenceList at the same indices; at most one is true after a
     * row tap.
     */
    private List<Boolean> selectIndexList = new ArrayList<>();
    /**
     * Page sent as start; it is incremented only after a successful page that is not the last, and
     * nothing in this class sets it back to 1.
     */
    private int page = 1;

    private Button btn_cancel, btn_ok;
    /**
     * Fence picked by the last row tap; null until then.
     */
    private FenceModelListResponse.DataBean.ListBean selectFence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        initView();
    }

    /**
     * Static accessors used by the anonymous listeners below, which pass
     * SelectFenceListActivity.this.
     */
    public static CommonAdapter getCommonAdapter(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.commonAdapter;
    }

    public static List getFenceList(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.fenceList;
    }

    public static XListView getListView(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.mListView;
    }

    public static int getPage(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.page;
    }

    public static FenceModelListResponse.DataBean.ListBean getSelectFence(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.selectFence;
    }

    public static List getSelectIndexList(SelectFenceListActivity selectFenceListActivity) {
        return selectFenceListActivity.selectIndexList;
    }

    public static void setPage(SelectFenceListActivity selectFenceListActivity, int i) {
        selectFenceListActivity.page = i;
    }

    public static void setSelectFence(SelectFenceListActivity selectFenceListActivity, FenceModelListResponse.DataBean.ListBean listBean) {
        selectFenceListActivity.selectFence = listBean;
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString("选择围栏");

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        // The empty-state tip acts as a retry that runs onQuery with isSearch true.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        mListView = (XListView) findViewById(R.id.lv_user);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Only load-more paging is enabled; onQuery disables it after the last page.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);

        commonAdapter = new CommonAdapter<FenceModelListResponse.DataBean.ListBean>(mContext,
                R.layout.item_select_fence, fenceList) {
            @Override
            public void convert(ViewHolder holder, FenceModelListResponse.DataBean.ListBean item) {
                holder.setText(R.id.tv_device_name, item.getElectricFenceName());

                // Flags are indexed by row position; when none are loaded the icon is not touched.
                if (getSelectIndexList(SelectFenceListActivity.this).size() > 0) {
                    if ((boolean) getSelectIndexList(SelectFenceListActivity.this).get(holder.getPosition())) {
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
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Position i maps to fenceList index i - 1 because list positions run one ahead of
                // the data; tapping position 1 selects the first fence and clears every other
                // flag.
                for (int j = 0; j < selectIndexList.size(); j++) {
                    if (j == i - 1) {
                        selectIndexList.set(j, true);
                        setSelectFence(SelectFenceListActivity.this, fenceList.get(j));
                    } else {
                        selectIndexList.set(j, false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
        });

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are read from selectFence, so nothing is returned until a row has
                // been tapped.
                if (getSelectFence(SelectFenceListActivity.this) != null) {
                    Intent resultIntent = new Intent();
                    // Only the fence name and id are passed back, not the whole ListBean.
                    resultIntent.putExtra("fenceName", getSelectFence(SelectFenceListActivity.this).getElectricFenceName());
                    resultIntent.putExtra("fenceId", getSelectFence(SelectFenceListActivity.this).getId());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else
                    Toast.makeText(mContext, "请先选择一个围栏！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 下拉刷新加载更多监听器
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        // Empty because pull-to-refresh is disabled in initView.
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Appends the next page to the rows already shown.
            onQuery(false);
        }
    };

    /**
     * 请求数据
     *
     * @param isSearch 是否清空已有列表并显示加载
     */
    public void onQuery(boolean isSearch) {

        // page is sent as it stands; isSearch only decides whether existing rows are replaced and
        // whether the loader appears.
        paramsObjectMap.clear();
        paramsObjectMap.put("start", page);
        // Requests 20 fences per page with no filter parameters.
        paramsObjectMap.put("pageSize", 20);

        final boolean finalIsSearch = isSearch;
        APIAction.getFenceList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                getListView(SelectFenceListActivity.this).stopRefresh();
                getListView(SelectFenceListActivity.this).stopLoadMore();
                removeLoad();

                // The envelope is parsed first to check code; only code 0 leads to parsing the
                // full FenceModelListResponse.
                BaseResponse resBase = JsonUtils.fromJson(result, BaseResponse.class);
                int code = resBase.getCode();
                if (code != 0)
                    Toast.makeText(mContext, resBase.getMessage(), Toast.LENGTH_SHORT).show();
                else {//请求正常
                    FenceModelListResponse resonse = JsonUtils.fromJson(result, FenceModelListResponse.class);
                    if (resonse.getData() != null && resonse.getData().getList() != null) {
                        // A search replaces rows and flags together so their indices stay aligned.
                        if (finalIsSearch) {
                            fenceList.clear();
                            selectIndexList.clear();
                        }
                        fenceList.addAll(resonse.getData().getList());
                        // Adds one false flag per added fence; for example, 20 existing plus 20
                        // new gives 40 of each.
                        for (int i = 0; i < resonse.getData().getList().size(); i++) {
                            selectIndexList.add(false);
                        }
                        commonAdapter.notifyDataSetChanged();
                        showNull(fenceList.size() == 0);
                        //设置加载更多/刷新
                        if (resonse.getData().isIsLastPage()) {
                            getListView(SelectFenceListActivity.this).setPullLoadEnable(false);

                        } else {
                            getListView(SelectFenceListActivity.this).setPullLoadEnable(true);
                            // A page that is not the last advances page by one, for example from 1
                            // to 2, for the next load-more.
                            page++;
                        }
                    } else {//没有数据
                        // A response without data stops paging and shows the tip only if no fences
                        // are held.
                        getListView(SelectFenceListActivity.this).setPullLoadEnable(false);
                        showNull(fenceList.size() == 0);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                getListView(SelectFenceListActivity.this).stopRefresh();
                getListView(SelectFenceListActivity.this).stopLoadMore();
                removeLoad();
                // HTTP 401 triggers relogin; other errors just end the loading state.
                if (response.code() == 401) {//用户重新登录
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                getListView(SelectFenceListActivity.this).stopRefresh();
                getListView(SelectFenceListActivity.this).stopLoadMore();
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The blocking loader appears only for search requests, not for load-more.
                if (finalIsSearch)
                    addLoad();
            }
        });
    }

    /**
     * Toggles the empty tip between VISIBLE and GONE.
     */
    public void showNull(boolean value) {
        if (value) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
