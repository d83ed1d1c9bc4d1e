/*
 * Android screen that lets the user pick devices for one scene type from a paged, searchable list
 * and hands the chosen set back to the caller. onCreate reads scenesType and the already chosen
 * deviceList from the launching Intent, then initView wires the search box, the list and the save
 * button. onQuery sends one of three list requests chosen by scenesType, replaces or extends the
 * rows, and pre-ticks every row whose id matches an entry in selectDeviceList. Row taps edit both
 * the row's select flag and selectDeviceList, and the save button returns that list with
 * RESULT_OK.
 */
package com.torritro.f.ch.iot.device.activity;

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
import androidx.databinding.DataBindingUtil;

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

/**
 * 按场景类型选择设备
 */
public class SelectDeviceListByScenesActivity extends BaseActivity {
    NavigationBar nav_bar;
    ClearableEditText et_query;
    AppCompatTextView nullTip;
    private CommonAdapter<DeviceBeanNew> commonAdapter;

    XListView mListView;
    TextView tv_selected;
    ImageView iv_search;
    Button btn_save;
    /**
     * One-based page number sent as "start". onQuery(true) and onRefresh reset it to 1, and a
     * successful response that is not the last page increments it.
     */
    public int page = 1;
    private int pageSize = 10;
    /**
     * Backing list of the adapter. The same instance is passed to CommonAdapter, so it is only
     * cleared and added to in place; replacing it would detach the adapter.
     */
    private List<DeviceBeanNew> arrays = new ArrayList<>();
    /**
     * Replaced in onCreate by the list from the Intent. It is then edited in place by row taps and
     * returned as is on save.
     */
    private List<DeviceBeanNew> selectDeviceList = new ArrayList<>();
    /**
     * Chooses both the request and the name shown per row: 3 and 9 use the fridge list and fridge
     * name, 2 and 4 use the cold storage list and storage name, and any other value uses the
     * device list and device name.
     */
    private int scenesType = 1;

    /**
     * activity初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        ActivityBackupDeviceListBinding dataBindingUtil = DataBindingUtil.setContentView(this, R.layout.activity_backup_device_list);
        nav_bar = dataBindingUtil.navBar;
        et_query = dataBindingUtil.etQuery;
        nullTip = dataBindingUtil.nullTip;
        mListView = dataBindingUtil.lvDevice;
        tv_selected = dataBindingUtil.tvSelected;
        iv_search = dataBindingUtil.ivSearch;
        btn_save = dataBindingUtil.btnSave;
        Intent intent = getIntent();
        // The default of 1 falls into the generic device list branch of onQuery and the device
        // name branch of the adapter.
        scenesType = intent.getIntExtra("scenesType", 1);
        // The cast is unchecked. initView reads size() from this list, so it must be set before
        // initView runs.
        selectDeviceList = (List<DeviceBeanNew>) intent.getSerializableExtra("deviceList");//获取列表数据
        initView();
    }

    // 隐藏键盘的方法
    private void hintKbTwo() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists. HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 初始化view
     **/
    private void initView() {
        nav_bar.setTitleString(getString(R.string.select_device));
        // The counter starts from the preselected entries, e.g. two devices passed in show the
        // select_count text formatted with 2.
        tv_selected.setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {     //搜索实现
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of four IME actions or a hardware Enter key-down starts a fresh search. The
                // listener returns true for every action, so the editor's default handling is
                // always consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    onQuery(true);
                    hintKbTwo();
                }
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box re-runs an unfiltered first-page query, so removing the
                // text restores the full list without pressing search.
                if (TextUtils.isEmpty(s.toString())) {
                    onQuery(true);
                }
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {               //进行搜索按钮的进入
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });
        // Pull-to-refresh stays off. Load-more starts off and is switched on only by a successful
        // response that is not the last page.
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
            public void convert(ViewHolder holder, DeviceBeanNew deviceBeanNew) {
                // This name choice must stay in step with the scene type branches in onQuery,
                // since each request returns beans with a different name field filled.
                if (scenesType == 2 || scenesType == 4) {
                    holder.setText(R.id.tv_name, deviceBeanNew.getStorageName());
                } else if (scenesType == 3 || scenesType == 9) {
                    holder.setText(R.id.tv_name, deviceBeanNew.getFridgeName());
                } else {
                    holder.setText(R.id.tv_name, deviceBeanNew.getDeviceName());
                }
                // The checkbox state is re-applied from the bean on every convert, so recycled row
                // views never keep a previous row's tick.
                holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean's flag is flipped first and the checkbox redrawn from it, so
                        // the bean, not the view, is the source of truth.
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {//取消选择
                            // Removal matches by getId rather than by object, because preselected
                            // entries from the Intent can be different objects than the rows
                            // loaded from the server. Only the first match is removed. Example:
                            // selection holds one device with id 5; unticking row id 5 removes it
                            // and the counter shows 0.
                            for (int i = 0; i < selectDeviceList.size(); i++) {
                                DeviceBeanNew deviceIceSource = selectDeviceList.get(i);
                                if (deviceIceSource.getId() == deviceBeanNew.getId()) {
                                    selectDeviceList.remove(deviceIceSource);
                                    break;
                                }
                            }
                        } else {
                            // The row's own bean is added, so a later untick of the same row finds
                            // it again by id.
                            selectDeviceList.add(deviceBeanNew);
                        }
                        tv_selected.setText(String.format(getString(R.string.select_count), selectDeviceList.size()));
                    }
                });
                // Tapping the name repeats exactly the checkbox toggle above; changes to one
                // handler must be copied to the other.
                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deviceBeanNew.setSelect(!deviceBeanNew.isSelect());
                        holder.setChecked(R.id.cb_check, deviceBeanNew.isSelect());
                        if (!deviceBeanNew.isSelect()) {//取消选择
                            for (int i = 0; i < selectDeviceList.size(); i++) {
                                DeviceBeanNew deviceIceSource = selectDeviceList.get(i);
                                if (deviceIceSource.getId() == deviceBeanNew.getId()) {
                                    selectDeviceList.remove(deviceIceSource);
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
            public void onClick(View v) {
                // An empty selection shows a toast and returns without setting a result, so the
                // screen stays open.
                if (selectDeviceList.size() < 1) {
                    Toast.makeText(mContext, R.string.toast_select_device, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();  //Bundle一种objectmap
                // The edited list goes back under the same "deviceList" key it arrived with, so
                // the caller reads the result the same way it passed the input.
                b.putSerializable("deviceList", (Serializable) selectDeviceList);
                intent.putExtras(b);
                // The result must be set before finish so the caller receives RESULT_OK with the
                // list.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Resets paging and hides the empty notice. Load-more stays off until the fresh
            // response decides whether more pages exist.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Requests the current page, which the last successful response has already advanced,
            // so the next page is fetched and appended.
            onQuery(false);
        }
    };

    /**
     * 根据条件和页数获取设备列表
     */
    public void onQuery(final boolean isGetList) {
        // isGetList true means start again at page 1 and replace the rows; false appends the page
        // held in page.
        if (isGetList)
            page = 1;
        // The query text is captured once, so the callback judges the loading indicator by the
        // text at request time.
        final String query = et_query.getText().toString();
        // Generic device branch for every scene type other than 2, 3, 4 and 9. It fills
        // paramsObjectMap with numeric paging values, while the other two branches fill paramsMap
        // with strings.
        if (scenesType != 2 && scenesType != 4 && scenesType != 3 && scenesType != 9) {
            paramsObjectMap.clear();
            paramsObjectMap.put("pageSize", pageSize);
            paramsObjectMap.put("start", page);
            paramsObjectMap.put("typeScenes", String.valueOf(scenesType));
            // An empty query leaves out "dimContent", so the server receives an unfiltered
            // request.
            if (!TextUtils.isEmpty(query)) {
                paramsObjectMap.put("dimContent", query);
            }
            APIAction.getDeviceListNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    // The loading indicator appears only for a fresh, unfiltered load, yet
                    // removeLoad runs in every outcome, so no path leaves it showing.
                    if (isGetList) {
                        if (TextUtils.isEmpty(query))
                            addLoad();
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    // On failure both list animations stop and rows and page stay unchanged, so a
                    // retry asks for the same page again.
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
                    // The body is parsed twice: first as BaseResponse for the code, where a
                    // non-zero code only shows the server message and leaves the list as it was.
                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    if (baseResponse.getCode() != 0) {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        BackupDeviceListResponse backupDeviceListResponse = JsonUtils.fromJson(result, BackupDeviceListResponse.class);
                        List<DeviceBeanNew> list = backupDeviceListResponse.getData().getList();
                        if (list != null) {
                            // Rows are cleared only for a fresh query; a load-more response is
                            // appended to what is already shown.
                            if (isGetList) {
                                arrays.clear();
                            }
                            // Each new row whose id appears in the selection is pre-ticked, so
                            // ticks survive searching and paging. The check costs one pass over
                            // the selection per row, for up to 10 rows a page.
                            for (DeviceBeanNew deviceBeanNew : list) {
                                for (DeviceBeanNew deviceIceSource : selectDeviceList) {
                                    if (deviceIceSource.getId() == deviceBeanNew.getId()) {
                                        deviceBeanNew.setSelect(true);
                                        break;
                                    }
                                }
                            }
                            arrays.addAll(list);
                            commonAdapter.notifyDataSetChanged();
                            // The empty notice depends on all rows gathered, not on this page
                            // alone, so an empty later page keeps earlier rows visible.
                            showNull(arrays.size() == 0);
                            // Example: page 1 returns ten rows and is not the last page, so
                            // load-more is enabled and page becomes 2; the next onLoadMore then
                            // sends start 2.
                            if (backupDeviceListResponse.getData().isIsLastPage()) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                mListView.setPullLoadEnable(true);
                                page++;
                            }
                        } else {
                            // A null list on a fresh query empties the screen and shows the
                            // notice; on load-more it changes nothing, and load-more stays
                            // enabled.
                            if (isGetList) {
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
                    // Only HTTP 401 leads to relogin; any other error just stops the animations
                    // and loading indicator. The status is read from response, not from the code
                    // parameter.
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
        } else if (scenesType == 3 || scenesType == 9) {
            paramsMap.clear();
            paramsMap.put("pageSize", String.valueOf(pageSize));
            paramsMap.put("start", String.valueOf(page));
            paramsMap.put("typeScenes", String.valueOf(scenesType));
            if (!TextUtils.isEmpty(query)) {
                paramsMap.put("dimContent", query);
            }
            // This callback repeats the generic branch's handling line for line; any change to
            // result handling must be made in all three callbacks.
            APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    if (isGetList) {
                        if (TextUtils.isEmpty(query))
                            addLoad();
                    }
                }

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
                    if (baseResponse.getCode() != 0) {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        BackupDeviceListResponse backupDeviceListResponse = JsonUtils.fromJson(result, BackupDeviceListResponse.class);
                        List<DeviceBeanNew> list = backupDeviceListResponse.getData().getList();
                        if (list != null) {
                            if (isGetList) {
                                arrays.clear();
                            }
                            for (DeviceBeanNew deviceBeanNew : list) {
                                for (DeviceBeanNew deviceIceSource : selectDeviceList) {
                                    if (deviceIceSource.getId() == deviceBeanNew.getId()) {
                                        deviceBeanNew.setSelect(true);
                                        break;
                                    }
                                }
                            }
                            arrays.addAll(list);
                            commonAdapter.notifyDataSetChanged();
                            showNull(arrays.size() == 0);
                            if (backupDeviceListResponse.getData().isIsLastPage()) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                mListView.setPullLoadEnable(true);
                                page++;
                            }
                        } else {
                            if (isGetList) {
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
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
        } else {
            paramsMap.clear();
            paramsMap.put("pageSize", String.valueOf(pageSize));
            paramsMap.put("start", String.valueOf(page));
            paramsMap.put("typeScenes", String.valueOf(scenesType));
            if (!TextUtils.isEmpty(query)) {
                paramsMap.put("dimContent", query);
            }
            // Same callback logic as the other two branches, applied to the cold storage response.
            APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                    if (isGetList) {
                        if (TextUtils.isEmpty(query))
                            addLoad();
                    }
                }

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
                    if (baseResponse.getCode() != 0) {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        BackupDeviceListResponse backupDeviceListResponse = JsonUtils.fromJson(result, BackupDeviceListResponse.class);
                        List<DeviceBeanNew> list = backupDeviceListResponse.getData().getList();
                        if (list != null) {
                            if (isGetList) {
                                arrays.clear();
                            }
                            for (DeviceBeanNew deviceBeanNew : list) {
                                for (DeviceBeanNew deviceIceSource : selectDeviceList) {
                                    if (deviceIceSource.getId() == deviceBeanNew.getId()) {
                                        deviceBeanNew.setSelect(true);
                                        break;
                                    }
                                }
                            }
                            arrays.addAll(list);
                            commonAdapter.notifyDataSetChanged();
                            showNull(arrays.size() == 0);
                            if (backupDeviceListResponse.getData().isIsLastPage()) {
                                mListView.setPullLoadEnable(false);
                            } else {
                                mListView.setPullLoadEnable(true);
                                page++;
                            }
                        } else {
                            if (isGetList) {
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
                    if (response.code() == 401) {
                        relogin();
                    }
                }
            });
        }
    }

    /**
     * 显示为空的textView
     *
     * @param isShow
     */
    public void showNull(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden notice takes no layout space above or beside
        // the list.
        if (isShow)
            nullTip.setVisibility(View.VISIBLE);
        else
            nullTip.setVisibility(View.GONE);
    }
}
