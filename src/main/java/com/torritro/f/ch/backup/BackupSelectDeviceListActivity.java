/*
 * Lets the user pick devices for a backup from a paged, searchable server list, then returns the
 * picks to the caller. The caller's current selection arrives as the "deviceList" extra. Fetched
 * rows whose id matches an entry in that selection are shown checked, and toggling a row adds to
 * or removes from that same list. The save button sends the list back as the result. Searches and
 * load-more both go through onQuery, which keeps the next page in the page field and either
 * replaces or appends to the adapter's backing list.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityBackupDeviceListBinding;
import com.torritro.f.ch.network.newModel.BackupDeviceListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceBeanNew;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

//选择备份设备列表
public class BackupSelectDeviceListActivity extends BaseActivity {

    /**
     * Next page number to request, sent as "start". Every refresh resets it to 1, and each
     * successful page that is not the last advances it by one. For example, the first query sends
     * start=1; if that page is not last, page becomes 2 and the next load-more sends start=2.
     */
    public int page = 1;
    private int pageSize = 10;
    private CommonAdapter<DeviceBeanNew> commonAdapter;
    /**
     * Backing list of the adapter. onQuery clears it on refresh, appends to it on load-more, and
     * notifies the adapter after each change.
     */
    private List<DeviceBeanNew> arrays = new ArrayList<>();
    /**
     * Running selection, shared by the row click handlers and the save button. onCreate replaces
     * it with the list passed in by the caller, so picks made on other pages or under other search
     * texts are kept.
     */
    private List<DeviceBeanNew> selectDeviceList = new ArrayList<>();
    NavigationBar nav_bar;
    ClearableEditText et_query;
    AppCompatTextView nullTip;
    XListView mListView;
    TextView tv_selected;
    ImageView iv_search;
    Button btn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityBackupDeviceListBinding activityBackupDeviceListBinding = DataBindingUtil.setContentView(this, R.layout.activity_backup_device_list);
        nav_bar = activityBackupDeviceListBinding.navBar;
        et_query = activityBackupDeviceListBinding.etQuery;
        nullTip = activityBackupDeviceListBinding.nullTip;
        mListView = activityBackupDeviceListBinding.lvDevice;
        tv_selected = activityBackupDeviceListBinding.tvSelected;
        iv_search = activityBackupDeviceListBinding.ivSearch;
        btn_save = activityBackupDeviceListBinding.btnSave;
        // Must run before initView, which reads this list's size for the selection count text.
        selectDeviceList = (List<DeviceBeanNew>) getIntent().getSerializableExtra("deviceList");
        initView();
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.select_device));
        tv_selected.setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's send, done, search or go actions, or a hardware Enter key-down,
                // start a fresh search from page 1 and hide the keyboard. Returning true consumes
                // the event in every case, including actions that do nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    onQuery(true);
                    hintKbTwo();
                }
                return true;

            }
        });
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the search box becomes empty, the unfiltered list is reloaded from page 1
                // at once, without waiting for a submit.
                if (TextUtils.isEmpty(editable.toString())) {
                    onQuery(true);
                }
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });
        // Pull refresh and load-more start disabled. onQuery switches load-more on only once a
        // page reports it is not the last.
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        commonAdapter = new CommonAdapter<DeviceBeanNew>(mContext, R.layout.item_backup_device, arrays) {
            @Override
            public void convert(ViewHolder holder, final DeviceBeanNew deviceBeanNew) {
                holder.setText(R.id.tv_name, deviceBeanNew.getDeviceName());
                holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                // Tapping the check box toggles the bean's flag and mirrors it in the running
                // selection. A checked row is appended; an unchecked row removes the first
                // selection entry with the same id, since that entry may be a different object
                // passed in by the caller.
                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {
                            for (int i = 0; i < selectDeviceList.size(); i++) {
                                DeviceBeanNew selectedDevice = selectDeviceList.get(i);
                                if (selectedDevice.getId() == deviceBeanNew.getId()) {
                                    selectDeviceList.remove(selectedDevice);
                                    break;
                                }
                            }
                        } else {
                            selectDeviceList.add(deviceBeanNew);
                        }
                        tv_selected.setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                    }
                });
                // Tapping the name runs the same toggle as the check box, so either view selects
                // or deselects the row.
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {
                            for (int i = 0; i < selectDeviceList.size(); i++) {
                                DeviceBeanNew selectedDevice = selectDeviceList.get(i);
                                if (selectedDevice.getId() == deviceBeanNew.getId()) {
                                    selectDeviceList.remove(selectedDevice);
                                    break;
                                }
                            }
                        } else {
                            selectDeviceList.add(deviceBeanNew);
                        }
                        tv_selected.setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving with nothing selected only shows a toast and keeps the screen open.
                if (selectDeviceList.size() < 1) {
                    Toast.makeText(mContext, R.string.toast_select_device, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole running selection, including devices picked on other pages or
                // searches, goes back under the same "deviceList" key it arrived on.
                bundle.putSerializable("deviceList", (Serializable) selectDeviceList);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Builds the query parameters and fetches one page. With refresh true it restarts at page 1
     * and replaces the rows; with false it appends the next page.
     */
    public void onQuery(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        final String queryText = et_query.getText().toString();
        // The shared parameter map is cleared first, so a search term from an earlier call is not
        // sent once the box is empty.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageSize", pageSize);
        paramsObjectMap.put("start", page);
        // The "dimContent" filter is added only when the search box holds text.
        if (!TextUtils.isEmpty(queryText)) {
            paramsObjectMap.put("dimContent", queryText);
        }
        APIAction.getBackupDeviceList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator appears only for a fresh, unfiltered load, not for
                // searches or load-more.
                if (refresh && TextUtils.isEmpty(queryText)) {
                    addLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Every callback path stops both list animations and removes the loading indicator
                // before doing anything else.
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
                BaseResponse resultBean = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code is treated as a server-side error and its message is shown. Only
                // code 0 is parsed again as a device list.
                if (resultBean.getCode() != 0) {
                    Toast.makeText(mContext, resultBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BackupDeviceListResponse deviceListResultBean = JsonUtils.fromJson(result, BackupDeviceListResponse.class);
                    List<DeviceBeanNew> list = deviceListResultBean.getData().getList();
                    if (list != null) {
                        if (refresh) {
                            arrays.clear();
                        }
                        // Marks fetched devices that are already in the running selection, matched
                        // by id, so checked rows reflect earlier picks. For example, if the
                        // selection holds ids 3 and 7 and the page returns 5 and 7, only 7 shows
                        // checked.
                        for (DeviceBeanNew deviceBean : list) {
                            for (DeviceBeanNew deviceBeanNew : selectDeviceList) {
                                if (deviceBeanNew.getId() == deviceBean.getId()) {
                                    deviceBean.setSelect(true);
                                }
                            }
                        }
                        arrays.addAll(list);
                        commonAdapter.notifyDataSetChanged();
                        // The empty tip follows the total number of rows shown. An empty later
                        // page therefore does not show it while earlier rows remain.
                        showNull(arrays.size() == 0);
                        // Only a page that is not last enables load-more and advances page. On the
                        // last page, page keeps its value.
                        if (deviceListResultBean.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        // A missing list clears the rows only on refresh. During load-more, a
                        // missing list leaves the shown rows and the paging state unchanged.
                        if (refresh) {
                            arrays.clear();
                            commonAdapter.notifyDataSetChanged();
                            mListView.setPullLoadEnable(false);
                            showNull(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // An HTTP 401 sends the user through relogin. Other error codes only end the
                // loading state.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Pull-to-refresh hides the empty tip and turns off load-more until the fresh first page says
     * whether more pages exist.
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

    //隐藏键盘
    private void hintKbTwo() {
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise it does nothing.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Shows the empty-result tip when flag is true; otherwise it uses GONE, removing the tip from
     * the layout rather than just hiding it.
     */
    public void showNull(boolean flag) {
        if (flag) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
