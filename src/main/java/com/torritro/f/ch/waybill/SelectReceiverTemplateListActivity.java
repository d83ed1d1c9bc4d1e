/*
 * Shows a paged list of waybill templates fetched from the server and lets the user pick one,
 * returning it to the caller with RESULT_OK under the extra "selectTemplate". The list, the
 * adapter and a parallel list of selection flags share one index space, so every load, tap and
 * delete updates templateList and selectIndexList together. Pages are requested through onQuery,
 * either fresh from page 1 or appended by load-more. Rows can also open ModifyTemplateActivity or
 * delete a template after a confirm dialog. When resumed, the list reloads if a "modifyTemplate"
 * preference flag is set.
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
import com.torritro.f.ch.network.newModel.WayBillTemplateResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class SelectReceiverTemplateListActivity extends BaseActivity {

    private NavigationBar nav_bar;
    private XListView mListView;
    private CommonAdapter<WayBillTemplateResponse.DataBean.ListBean> commonAdapter;

    private AppCompatTextView nullTip;
    /**
     * Backing list handed to the adapter at construction, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<WayBillTemplateResponse.DataBean.ListBean> templateList = new ArrayList<>();
    /**
     * The template chosen by the last row tap, or null when nothing is chosen or the list was
     * reset or the chosen row was deleted; the OK button only returns it when non-null.
     */
    private WayBillTemplateResponse.DataBean.ListBean selectTemplate;
    /**
     * One flag per entry of templateList at the same index, with at most one true after a tap; it
     * must grow, shrink and clear in step with templateList or the adapter would read the wrong
     * flag or go out of range.
     */
    private List<Boolean> selectIndexList = new ArrayList<>();

    /**
     * Next page number to request; onQuery(true) resets it to 1 and a successful non-last page
     * advances it.
     */
    private int page = 1;
    private Button btn_cancel, btn_ok;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_way_bill_template);
        initView();

    }


    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.logger_button_select_template));

        // Tapping the empty-list tip retries by loading the first page again.
        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        mListView = (XListView) findViewById(R.id.lv_user);
        // Pull-to-refresh is off (its listener does nothing), while pull-to-load-more stays on
        // until the server reports the last page.
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(1);  //Item divider
        commonAdapter = new CommonAdapter<WayBillTemplateResponse.DataBean.ListBean>(mContext, R.layout.item_select_template, templateList) {
            @Override
            public void convert(final ViewHolder holder, final WayBillTemplateResponse.DataBean.ListBean templateBean) {
                holder.setText(R.id.tv_name, templateBean.getModelName());
                // Skips icon setup while no flags exist, so get() is never called on an empty
                // list.
                if (selectIndexList.size() > 0) {
                    if (selectIndexList.get(holder.getPosition())) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                    }
                }

                holder.getView(R.id.iv_modify).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ModifyTemplateActivity.class);
                        // The whole template object goes to the edit screen as an extra; this list
                        // is only reloaded later through the preference check in onResume.
                        intent.putExtra("templateBean", templateBean);
                        startActivity(intent);
                    }
                });

                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                                .title(R.string.delete_template)
                                .content(R.string.content_delete_template)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        // The row position is read when the user confirms, not
                                        // when the dialog opens, and deleteTemplate uses it as the
                                        // index into both lists.
                                        deleteTemplate(holder.getPosition());
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
            }
        };

        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the list header, so the data index is one less
                for (int i = 0; i < selectIndexList.size(); i++) {
                    // Marks the tapped row and clears all others, giving single selection; for
                    // example, a tap at position 3 sets index 2 to true, stores
                    // templateList.get(2) as the selection, and sets every other flag to false.
                    if (i == (position - 1)) {
                        selectIndexList.set(i, true);
                        selectTemplate = templateList.get(i);
                    } else {
                        selectIndexList.set(i, false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
        });

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a selection the screen stays open and only shows a hint toast.
                if (selectTemplate != null) {
                    Intent intent = new Intent();
                    intent.putExtra("selectTemplate", selectTemplate);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(mContext, R.string.toast_select_a_template, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Requests one page of 20 templates; isFirst true starts again at page 1 and replaces the
     * list, while false appends the page numbered by the current value of page.
     */
    public void onQuery(final boolean isFirst) {
        if (isFirst) {
            page = 1;
        }
        // The shared params map is cleared so keys from an earlier request are not sent again.
        paramsObjectMap.clear();
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", 20);
        APIAction.getTemplateList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code means the server refused the request; only its message is shown
                // and the list is left as it was.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillTemplateResponse templateResponse = JsonUtils.fromJson(result, WayBillTemplateResponse.class);
                    if (templateResponse.getData() != null && templateResponse.getData().getList() != null) {

                        // A fresh load drops old rows, flags and selection before adding the new
                        // page, so earlier data is not mixed with the reloaded list.
                        if (isFirst) {
                            templateList.clear();
                            selectIndexList.clear();
                            selectTemplate = null;
                        }
                        templateList.addAll(templateResponse.getData().getList());
                        // Adds one unselected flag per new row, keeping selectIndexList the same
                        // size as templateList.
                        for (int i = 0; i < templateResponse.getData().getList().size(); i++) {
                            selectIndexList.add(false);
                        }
                        commonAdapter.notifyDataSetChanged();
                        showNull((templateList.size() == 0));

                        // Paging example: the first call sends start=1; if that page is not the
                        // last, page becomes 2 and the next load-more sends start=2. On the last
                        // page, load-more is turned off and page stays unchanged.
                        if (templateResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        // A successful response without data or list stops further load-more and
                        // shows the empty tip only if nothing was loaded before.
                        mListView.setPullLoadEnable(false);
                        showNull((templateList.size() == 0));
                    }
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay appears only for first-page loads, but every callback path
                // calls removeLoad.
                if (isFirst) {
                    addLoad();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // HTTP 401 sends the user to log in again; other error codes only stop the list's
                // loading indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is reset before reloading, so one set flag triggers exactly one reload.
        if (PreferenceUtils.getPrefBoolean(mContext, "modifyTemplate", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "modifyTemplate", false);
            onQuery(true);
        }
    }

    private void deleteTemplate(final int position) {
        // The id is taken from the row at the given index at call time, and that same index is
        // removed on success.
        final long templateId = templateList.get(position).getId();
        APIAction.deleteTemplate(mContext, mOkHttpHelper, String.valueOf(templateId), new BaseCallback<String>() {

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
                // The server message is shown whatever the code; only code 0 removes the row
                // locally.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() ==0){
                    templateList.remove(position);
                    // remove(int) returns the removed flag, so the selection is cleared only when
                    // the deleted row was the selected one.
                    if (selectIndexList.remove(position)) {
                        selectTemplate = null;
                    }
                    commonAdapter.notifyDataSetChanged();
                    showNull((templateList.size() == 0));
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Called by the XListView; only load-more does anything, and it fetches the next page without
     * clearing the list.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };


    /**
     * Shows the tappable empty-list tip when true, otherwise removes it from the layout with GONE.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
