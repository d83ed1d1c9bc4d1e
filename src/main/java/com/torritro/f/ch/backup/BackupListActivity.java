/*
 * Shows the user's scheduled backup jobs in a pull-to-refresh, paged list and lets the user search
 * them by report name, add one, open one, delete one or switch it on and off. onQuery builds the
 * paging and search parameters, asks the backend for a page and either replaces or appends to the
 * shared arrays list that backs the adapter. It also advances page when more data remains. The
 * delete and toggle actions send the row's id pair and then update arrays or the row's open flag
 * in place. The shared list is then redrawn through notifyDataSetChanged.
 */
package com.torritro.f.ch.backup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityBackupListBinding;
import com.torritro.f.ch.network.newModel.BackupListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class BackupListActivity extends BaseActivity {

    NavigationBar nav_bar;
    ClearableEditText et_query;
    AppCompatTextView nullTip;
    /**
     * One-based page number sent as the "start" parameter; reset to 1 for a fresh query and
     * incremented only after a page that is not the last.
     */
    public int page = 1;
    /**
     * Page size sent with every list request; a new page is fetched only through load-more.
     */
    private int pageSize = 10;

    private XListView mListView;

    private CommonAdapter<BackupListResponse.DataBean.ListBean> commonAdapter;
    /**
     * Backing list owned by this activity and handed to the adapter; every request callback
     * mutates it and then notifies the adapter, so it must stay the same instance.
     */
    private List<BackupListResponse.DataBean.ListBean> arrays = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBackupListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_backup_list);
        nav_bar = binding.navBar;
        et_query = binding.etQuery;
        nullTip = binding.nullTip;
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume starts under the same page name; both
        // strings must match for the pair to be counted.
        MobclickAgent.onPageEnd("定时备份界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("定时备份界面");
        // Reloads from page 1 only when the "addBackup" preference is set. The flag is cleared
        // before querying, so the reload happens once per set rather than on every resume.
        if (PreferenceUtils.getPrefBoolean(mContext, "addBackup", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "addBackup", false);
            onQuery(true);
        }
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.app_service_backup));

        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or a hardware Enter key-down, runs a fresh search with
                // the current text and then hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onQuery(true);
                    hintKbTwo();
                }
                // Returns true for every action, including ones not handled above, so the editor
                // treats all of them as consumed.
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a fresh page-1 query after every edit, so each keystroke or clear issues a
                // new list request.
                onQuery(true);
            }
        });

        nav_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nav_bar.setRightText(getString(R.string.add) + "  ");
        nav_bar.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen; the list is refreshed on return only if the "addBackup"
                // flag is set when onResume runs.
                IntentUtil.startActivity(mContext, BackupAddActivity.class);
            }
        });
        // The list view is built in code rather than taken from the binding and is added to the
        // container view below, so the layout holds no list of its own.
        mListView = new XListView(mContext);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(ListView.OVER_SCROLL_ALWAYS);
        mListView.setVerticalScrollBarEnabled(false);
        // A ColorDrawable made with no color is transparent, so with the 30-pixel height the
        // divider acts as blank spacing between cards.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);

        ((ViewGroup) findViewById(R.id.container)).addView(mListView);

        // The adapter binds each ListBean to R.layout.item_backup. Listeners are set again on
        // every bind, so each click handler captures the bean of the row currently shown.
        commonAdapter = new CommonAdapter<BackupListResponse.DataBean.ListBean>(mContext, R.layout.item_backup, arrays) {

            @Override
            public void convert(ViewHolder holder, final BackupListResponse.DataBean.ListBean listBean) {
                holder.setText(R.id.tv_name, listBean.getReportName());
                holder.setText(R.id.tv_type, listBean.getReportTypeName());
                // Joins receiver names with commas and then drops the trailing comma. For
                // receivers "A" and "B" the builder holds "A,B,", and the substring yields "A,B".
                // A null or empty receiver list shows "--" instead.
                if (listBean.getReceiverList() != null && listBean.getReceiverList().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (BackupListResponse.DataBean.ListBean.ReceiverListBean receiverListBean : listBean.getReceiverList()) {
                        stringBuilder.append(receiverListBean.getReceiverName());
                        stringBuilder.append(",");
                    }
                    String content = stringBuilder.toString();
                    holder.setText(R.id.tv_receiver, getString(R.string.email_push_receiver) + "：" + content.substring(0, content.length() - 1));
                } else {
                    holder.setText(R.id.tv_receiver, getString(R.string.email_push_receiver) + "：--");
                }
                holder.setText(R.id.tv_frequencyType, listBean.getFrequencyTypeName());
                // The switch shows the bean's current flag; a click flips the flag on the bean
                // before the request is sent, so the row already shows the new state while the
                // request runs.
                holder.setSCChecked(R.id.sc_open, listBean.isOpenFlag());

                ((SwitchCompat) holder.getView(R.id.sc_open)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isOpened = listBean.isOpenFlag();
                        listBean.setOpenFlag(!isOpened);
                        startOrPauseJob(listBean);

                    }
                });
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion needs confirmation; only the positive button calls
                        // deleteBackupJob, and both buttons dismiss the dialog.
                        new MaterialDialog.Builder(BackupListActivity.this.mContext)
                                .title(getString(R.string.logger_nearby_foot_delete))
                                .content(R.string.dialog_content_delete_backup)
                                .positiveText(R.string.label_confirm)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                        deleteBackupJob(listBean);
                                    }
                                })
                                .negativeText(R.string.label_cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                });

                holder.getView(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole bean as the "data" extra, so ListBean must be a type
                        // that Intent.putExtra accepts.
                        Intent intent = new Intent(BackupListActivity.this.mContext, BackupDetailActivity.class);
                        intent.putExtra("data", listBean);
                        startActivity(intent);
                    }
                });
            }

        };
        mListView.setAdapter(commonAdapter);
    }


    /**
     * Sends one list request. With isFresh true it restarts at page 1 and replaces arrays; with
     * false it fetches the page held in page and appends to arrays.
     */
    public void onQuery(final boolean isFresh) {
        if (isFresh) {
            page = 1;
        }
        final String querytext = et_query.getText().toString();
        // paramsMap is cleared before each request, so a reportName left over from a previous
        // search is not sent when the query text is now empty.
        paramsMap.clear();
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("start", String.valueOf(page));
        if (!TextUtils.isEmpty(querytext)) {
            paramsMap.put("reportName", querytext);
        }
        APIAction.getBackupList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay appears only for a fresh query with no search text, so
                // typing in the search box does not raise it. removeLoad runs in every outcome
                // regardless.
                if (isFresh && TextUtils.isEmpty(querytext))
                    addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // A 401 status sends the user to re-login; other errors only stop the refresh and
                // load-more indicators.
                if (response.code() == 401) {
                    relogin();
                }

            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code shows the server message and leaves the list and page untouched.
                if (base.getCode() != 0) {
                    Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                BackupListResponse backupListResponse = JsonUtils.fromJson(result, BackupListResponse.class);
                // When the data has a list, it is merged and paging is updated. For example, with
                // page 1 and a page that is not the last, the rows are added, load-more stays on
                // and page becomes 2, so the next load-more sends start=2.
                if (backupListResponse.getData().getList() != null) {
                    if (isFresh) {
                        arrays.clear();
                    }
                    arrays.addAll(backupListResponse.getData().getList());
                    commonAdapter.notifyDataSetChanged();

                    showNull(arrays.size() == 0);

                    if (backupListResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }

                } else {
                    // A null list clears the rows and shows the empty tip only on a fresh query;
                    // on load-more, what is shown stays as it was.
                    if (isFresh) {
                        arrays.clear();
                        commonAdapter.notifyDataSetChanged();
                        showNull(true);
                    }
                }
            }
        });
    }

    /**
     * Toggles the empty-list tip; GONE rather than INVISIBLE so it takes no space when rows are
     * present.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes one job by its id and xxljobinfoRelId pair, using the shared paramsObjectMap, which
     * startOrPauseJob also clears and fills.
     */
    private void deleteBackupJob(final BackupListResponse.DataBean.ListBean listBean) {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", listBean.getId());
        paramsObjectMap.put("xxljobinfoRelId", listBean.getXxljobinfoRelId());
        APIAction.deleteJob(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Removes the same bean instance that convert bound to the row, then shows the
                    // empty tip if that was the last entry. A nonzero code only shows the message.
                    arrays.remove(listBean);

                    commonAdapter.notifyDataSetChanged();

                    showNull(arrays.size() == 0 ? true : false);

                }
            }
        });
    }

    /**
     * Expects listBean's open flag to already hold the requested new state; "startOrPauseFlag"
     * sends that value.
     */
    public void startOrPauseJob(final BackupListResponse.DataBean.ListBean listBean) {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", listBean.getId());
        paramsObjectMap.put("xxljobinfoRelId", listBean.getXxljobinfoRelId());
        paramsObjectMap.put("startOrPauseFlag", listBean.isOpenFlag());

        APIAction.startOrPauseJob(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // The request failed, so the optimistic flip made in the switch click is undone
                // and the row is redrawn back to its previous state.
                listBean.setOpenFlag(!listBean.isOpenFlag());
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                listBean.setOpenFlag(!listBean.isOpenFlag());
                commonAdapter.notifyDataSetChanged();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // A zero code keeps the new flag. Any other code reverts it, as the failure and
                // error paths do, so the bean matches what the server accepted.
                if (baseResponse.getCode() == 0) {
                    commonAdapter.notifyDataSetChanged();
                } else {
                    listBean.setOpenFlag(!listBean.isOpenFlag());
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Callbacks from the XListView for pull-to-refresh and load-more.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        // 刷新
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more is switched off until the fresh response decides, from its last-page flag,
            // whether to turn it back on.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }// 加载
        public void onLoadMore() {
            // Fetches the page held in page, which the previous successful response already
            // advanced.
            onQuery(false);
        }
    };


    /**
     * Hides the soft keyboard from the focused view's window, but only when the input method is
     * active and a focused view with a window token exists.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
