/*
 * Shows a paged list of AI fault diagnoses for the device named by the "deviceId" extra, and lets
 * the user confirm or give feedback on each unconfirmed item. onCreate binds the views, builds the
 * adapter in initView, then loads page 1. Pull-to-refresh and load-more both go through onQuery,
 * which fills the shared arrays list behind the adapter and advances page. Confirming an item
 * calls updatePredictionResult; feedback opens ColdStorageAIFeedBackActivity. An accepted
 * confirmation, or a RESULT_OK return from feedback, reloads the list from page 1.
 */
package com.torritro.f.ch.coldStorage.ai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityColdStorageAiTroubleListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.PredictionFaultListResponse;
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

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * AI故障检测
 */
public class ColdStorageAITroubleListActivity extends BaseActivity {
    /**
     * Next page to request. It is reset to 1 by a clearing query and incremented only after a
     * non-empty page that reports more pages, so it always names the page load-more should fetch.
     */
    public int page = 1;
    XListView mListView;
    NavigationBar nav_bar;
    AppCompatTextView nullTip;
    /**
     * Rows requested per page, sent as "pageSize".
     */
    private int pageSize = 10;
    private CommonAdapter<PredictionFaultListResponse.DataDTO.ListDTO> commonAdapter;
    /**
     * Backing list handed to commonAdapter. onQuery clears it or appends to it and then notifies
     * the adapter, so it must stay this same instance.
     */
    private List<PredictionFaultListResponse.DataDTO.ListDTO> arrays = new ArrayList<>();
    /**
     * Device whose diagnoses are listed, read once in onCreate; it defaults to 0 when the extra is
     * absent.
     */
    private long deviceId;
    private static final int REQUEST_CODE_FEED_BACK = 1;

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh resets paging and hides the empty tip before the request. Load-more stays
            // off until a response reports another page.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more keeps the current page and rows, so the fetched page is appended.
            onQuery(false);
        }
    };

    /**
     * Sets the list up for pull-to-refresh with load-more off at first, and builds the adapter
     * that renders each diagnosis row from arrays.
     */
    private void initView() {
        nav_bar.setTitleString("AI 故障诊断");
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDividerHeight(20);
        // convert runs for every row shown. Rows are reused, so each handled confirmResult branch
        // sets the visibility of both ll_action and tv_result.
        commonAdapter = new CommonAdapter<PredictionFaultListResponse.DataDTO.ListDTO>(mContext, R.layout.item_cold_storage_ai_fault, arrays) {
            @Override
            public void convert(ViewHolder holder, PredictionFaultListResponse.DataDTO.ListDTO listBean) {
                String diagClfLabel = listBean.getDiagClfLabel();
                String diagnosticTypeLabel = listBean.getDiagnosticTypeLabel();
                holder.setText(R.id.tv_name, diagClfLabel);
                holder.setText(R.id.tv_time, listBean.getStartTime());
                holder.setText(R.id.tv_fault, diagnosticTypeLabel);
                // Fault text colour depends on diagnosticType: below 10 is red, 10 or above is
                // green, null is gray. For example, type 3 is red and type 12 is green.
                Integer diagnosticType = listBean.getDiagnosticType();
                if (null != diagnosticType) {
                    if (diagnosticType < 10) {
                        holder.setTextColor(R.id.tv_fault, getResources().getColor(R.color.red));
                    } else {
                        holder.setTextColor(R.id.tv_fault, getResources().getColor(R.color.green));
                    }
                } else {
                    holder.setTextColor(R.id.tv_fault, getResources().getColor(R.color.gray));
                }
                // confirmResult 0 shows the confirm and feedback buttons. Values 1 and 2 hide them
                // and show the stored verdict instead.
                int confirmResult = listBean.getConfirmResult();
                if (confirmResult == 0) {
                    holder.setVisibility(R.id.ll_action, View.VISIBLE);
                    holder.setVisibility(R.id.tv_result, View.GONE);
                    holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sends confirmResult "1" for this row's id; the list reloads once the
                            // server accepts it.
                            updatePredictionResult("1", listBean.getId());
                        }
                    });
                    holder.getView(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the whole row to the feedback screen under the key
                            // "listBean". The trailing 1 equals REQUEST_CODE_FEED_BACK, which
                            // onActivityResult checks.
                            Map map = new HashMap<>();
                            map.put("listBean", listBean);
                            IntentUtil.startActivity(ColdStorageAITroubleListActivity.this.mContext, ColdStorageAIFeedBackActivity.class, map, true, 1);
                        }
                    });
                } else if (confirmResult == 1) {
                    holder.setText(R.id.tv_result, "诊断正确");
                    holder.setVisibility(R.id.tv_result, View.VISIBLE);
                    holder.setVisibility(R.id.ll_action, View.GONE);
                } else if (confirmResult == 2) {
                    holder.setText(R.id.tv_result, "诊断错误");
                    holder.setVisibility(R.id.tv_result, View.VISIBLE);
                    holder.setVisibility(R.id.ll_action, View.GONE);
                }
            }
        };
        mListView.setAdapter(commonAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only a RESULT_OK return reloads from page 1; any other result leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_FEED_BACK:
                    onQuery(true);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityColdStorageAiTroubleListBinding activityColdStorageAiTroubleListBinding = DataBindingUtil.setContentView(this, R.layout.activity_cold_storage_ai_trouble_list);
        nav_bar = activityColdStorageAiTroubleListBinding.navBar;
        mListView = activityColdStorageAiTroubleListBinding.xlData;
        nullTip = activityColdStorageAiTroubleListBinding.nullTip;
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        // initView must run before onQuery, because the query callbacks use mListView and
        // commonAdapter.
        initView();
        onQuery(true);
    }

    /**
     * Fetches one page of diagnoses for deviceId. With isClear true it restarts at page 1 and
     * replaces arrays; with false it appends the current page.
     */
    public void onQuery(final boolean isClear) {
        if (isClear) {
            page = 1;
        }
        // The page number is sent as "start". The parameter map is shared, so these three keys are
        // overwritten on each call.
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", pageSize);
        paramsObjectMap.put("deviceId", deviceId);
        APIAction.predictionList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both stop calls run whichever gesture started the request, so the refresh and
                // load-more indicators end either way.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code only shows the server message; arrays and page stay unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                PredictionFaultListResponse predictionFaultListResponse = JsonUtils.fromJson(result, PredictionFaultListResponse.class);
                // Rows are cleared only after a successful response, so a failed refresh keeps the
                // old rows visible.
                if (isClear) {
                    arrays.clear();
                }
                PredictionFaultListResponse.DataDTO data = predictionFaultListResponse.getData();
                List<PredictionFaultListResponse.DataDTO.ListDTO> list = data.getList();
                // An empty page disables load-more without advancing page. For example, page 2
                // returning 10 items with hasNextPage true makes page 3 and enables load-more.
                if (list == null || list.size() <= 0) {
                    mListView.setPullLoadEnable(false);
                } else {
                    arrays.addAll(list);
                    if (data.getHasNextPage()) {
                        page++;
                        mListView.setPullLoadEnable(true);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                // The empty tip appears only when no rows remain after the merge.
                showNull(arrays.size() == 0);
            }

            @Override
            public void onError(Response response, int code, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 status sends the user to log in again; other errors only stop the
                // indicators.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * Toggles the empty-list tip between VISIBLE and GONE.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * 修改诊断结果
     *
     * @param id            诊断项id
     * @param confirmResult 确认结果，1-正确；2-错误
     */
    public void updatePredictionResult(String confirmResult, int id) {
        // The map is cleared so that only confirmResult is sent; the item id is passed separately
        // as a string.
        paramsMap.clear();
        paramsMap.put("confirmResult", confirmResult);
        APIAction.updatePredictionResult(mContext, mOkHttpHelper, String.valueOf(id), paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator added here is removed in each outcome callback.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    removeLoad();
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // On success the list reloads from page 1, so the row re-renders from server
                    // data with its new confirmResult.
                    onQuery(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception exception) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // As in onQuery, a 401 status leads to relogin; other errors only remove the
                // loading indicator.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }
}
