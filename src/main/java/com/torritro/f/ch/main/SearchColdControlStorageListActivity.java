/*
 * Shows a searchable, paged list of cold storage entries and opens a detail screen for the entry
 * the user taps. The search text is typed or filled from a QR scan, and every text change,
 * keyboard search action or pull-to-refresh calls onQuery. onQuery fills the shared paramsMap,
 * requests one page, and on success replaces or extends deviceList, which the adapter displays.
 * The querySeq counter makes sure only the newest request's success changes the list. A tapped
 * entry with a positive id has its permissions fetched by selectDevicePermission before the detail
 * screen opens; an entry whose own id is not positive falls back to its mother device.
 */
package com.torritro.f.ch.main;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.coldStorage.ColdStorageListAdapter;
import com.torritro.f.ch.coldStorage.activity.ColdControlStorageDetailActivity;
import com.torritro.f.ch.databinding.ActivitySearchListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * 搜索窗口
 */
public class SearchColdControlStorageListActivity extends BaseActivity {

    /**
     * Next page number to request. It is reset to 1 on every refresh and advanced only in
     * onQuery's success handler, and only when the server says more pages remain.
     */
    public int page = 1;
    private int showType = 0;
    ClearableEditText et_query;
    ImageView iv_scan;
    TextView tv_cancel;
    XListView mListView;
    TextView nullTip;
    /**
     * Passed when the scanner is started and matched again in onActivityResult to pick out the
     * scan result.
     */
    private static final int REQUEST_CODE_QRCODE = 1;

    private int rows = 20;
    /**
     * The same list instance is handed to the adapter in initView and is only changed in place
     * (clear/addAll) followed by notifyDataSetChanged.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();
    private ColdStorageListAdapter mListAdapter;
    /**
     * Read from the launching intent (default 0) and sent unchanged as the "state" request
     * parameter.
     */
    private int statusKey = 0;
    /**
     * Incremented by each onQuery call; each callback keeps its own value and drops its success if
     * a newer query has started. For example, typing "ab" sends seq 1 and seq 2, and a late reply
     * to seq 1 is ignored.
     */
    private int querySeq = 0;

    /**
     * A refresh restarts from page 1 and hides the empty tip, while load-more continues from
     * whatever page the last successful response left in page.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more stays off until a refresh response arrives that is not the last page;
            // onQuery's success handler turns it back on.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    /**
     * Does nothing unless the input method is active and a focused view with a window token
     * exists.
     */
    private void hintKbTwo() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Needs the view fields bound in onCreate to be set first, because it dereferences each of
     * them.
     */
    private void initView() {
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REQUEST_CODE_QRCODE is the code that onActivityResult checks when the scan
                // returns.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });
        et_query.setHint("输入冷库名称");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Always returns true, so every editor action is consumed, even when it does not trigger a
        // search. The event can be null for soft-keyboard actions, so it is null-checked before
        // its key code is read.
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘搜索键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    page = 1;
                    // The query runs before the keyboard is hidden; hiding the keyboard does not
                    // depend on the request.
                    onQuery(true);
                    // 隐藏软键盘
                    hintKbTwo();
                }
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
                // Fires on every edit, including the setText calls made after a QR scan, so each
                // keystroke sends a new refresh query and querySeq drops the stale replies.
                page = 1;
                onQuery(true);
            }
        });

        // The adapter gets deviceList itself, which is why later updates mutate that list rather
        // than replace it.
        mListAdapter = new ColdStorageListAdapter(SearchColdControlStorageListActivity.this, deviceList, 4);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one higher than deviceList indices, and position 0 is
                // ignored. For example, tapping the first row gives position 1, which reads
                // deviceList index 0.
                if (position > 0)
                    position--;
                else return;
                ColdStorageListResponse.DataBean.ListBean coldStorage = deviceList.get(position);
                // A positive id goes through the permission request first. Otherwise the mother
                // device info decides whether the detail screen can open at all.
                if (coldStorage.getId() > 0) {
                    selectDevicePermission(position);
                } else {
                    MotherDeviceBean mother = coldStorage.getMotherDeivceInfo();
                    if (mother != null && mother.getId() > 0) {
                        // In this branch the detail screen receives an empty permission list
                        // instead of one from the server.
                        List<Boolean> permissions = new ArrayList<>();
                        Map<String, Object> map = new HashMap<>();
                        map.put("energyModel", 0);
                        map.put("ecoStatus", 0);
                        map.put("coldStorageId", coldStorage.getStorageId());
                        map.put("deviceId", coldStorage.getId());
                        map.put("motherDeviceId", mother.getId());
                        map.put("typeId", coldStorage.getTypeId());
                        map.put("deviceName", coldStorage.getStorageName());
                        map.put("deviceGuid", coldStorage.getDeviceGuid());
                        map.put("deviceTypeName", coldStorage.getDeviceTypeName());
                        map.put("gmtRealTimeData", coldStorage.getGmtRealTimeData());
                        map.put("permission", permissions);
                        map.put("select", 0);
                        map.put("recharge", false);
                        IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, map);
                    } else {
                        // Reached when the entry has neither a positive own id nor a mother device
                        // with a positive id.
                        Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mListView.setAdapter(mListAdapter);
    }

    /**
     * Clears paramsMap, the same map onQuery uses. The tapped entry is captured before the
     * request, so a list refresh while the request is running cannot change which entry is opened.
     */
    private void selectDevicePermission(int position) {
        paramsMap.clear();
        final ColdStorageListResponse.DataBean.ListBean tapped = deviceList.get(position);
        paramsMap.put("deviceId", String.valueOf(tapped.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator added here is removed again in onFailure, onSuccess and
                // onError.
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
                // The reply is parsed twice: first as BaseResponse to check the code, where any
                // non-zero code shows the server message, then as DevicePermissionResponse for the
                // permission data.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // A zero code with null data is treated as no permission, and only a toast is
                    // shown.
                    if (devicePermissionResponse.getData() != null) {
                        ColdStorageListResponse.DataBean.ListBean coldStorage = tapped;
                        Map<String, Object> map = new HashMap<>();
                        map.put("coldStorageId", coldStorage.getStorageId());
                        map.put("deviceId", coldStorage.getId());
                        map.put("typeId", coldStorage.getTypeId());
                        map.put("deviceName", coldStorage.getStorageName());
                        map.put("deviceGuid", coldStorage.getDeviceGuid());
                        map.put("deviceTypeName", coldStorage.getDeviceTypeName());
                        map.put("gmtRealTimeData", coldStorage.getGmtRealTimeData());
                        map.put("permission", devicePermissionResponse.getData());
                        map.put("select", 0);
                        map.put("recharge", false);
                        IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, map);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 HTTP status sends the user through relogin; other error codes only clear
                // the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's views are copied into the fields here, before initView uses them.
        ActivitySearchListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search_list);
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_cancel = binding.tvCancel;
        mListView = binding.xlvData;
        nullTip = binding.nullTip;
        Intent intent = getIntent();
        // Both extras default to 0 when the launching intent does not supply them.
        showType = intent.getIntExtra("showType", 0);
        statusKey = intent.getIntExtra("statusKey", 0);
        initView();
    }

    /**
     * @param isRefresh 是否直接刷新
     */
    public void onQuery(final boolean isRefresh) {
        // With isRefresh true, the request starts from page 1 and its results replace deviceList;
        // otherwise it asks for the current page and its results are appended.
        String storageName = et_query.getText().toString();
        if (isRefresh) {
            page = 1;
        }
        // The requested page is captured here so the next page is computed from what this request
        // actually asked for. For example, a request for page 2 sets page to 3 on success.
        final int requestPage = page;
        // Pre-increment, so the first query gets seq 1 and each later query a strictly larger
        // value.
        final int seq = ++querySeq;
        paramsMap.clear();
        // The "start" parameter carries the page number, not a row offset.
        paramsMap.put("pageSize", "10");//每页展示数据条数
        paramsMap.put("start", String.valueOf(page));//第几页
        paramsMap.put("typeScenes", "4");
        paramsMap.put("coldStorageName", storageName);//冷库名称
        paramsMap.put("state", String.valueOf(statusKey));
        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Failure and error only stop the pull indicators and do not check seq, so an
                // older request failing can also stop the indicators of a newer one.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Stale replies return before the indicators are stopped, leaving them to the
                // newest request.
                if (seq != querySeq) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ColdStorageListResponse coldStorageListResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                    // When the list is null, a refresh shows the empty tip and a load-more leaves
                    // the current rows as they are.
                    if (coldStorageListResponse.getData().getList() != null) {
                        // A refresh replaces the rows; load-more appends the new page after the
                        // existing ones.
                        if (isRefresh)
                            deviceList.clear();

                        deviceList.addAll(coldStorageListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip depends on the combined list, so an empty later page never
                        // hides rows that are already loaded.
                        showNull(deviceList.size() == 0);
                        // On the last page, load-more is switched off and page is left unchanged;
                        // otherwise the next request asks for requestPage + 1.
                        if (coldStorageListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page = requestPage + 1;
                        }
                    } else if (isRefresh)
                        showNull(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 status triggers relogin, the same as in the permission request.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Exactly one of the empty tip and the list is visible after each call.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            nullTip.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK results are acted on; RESULT_CANCELED and any other code are just logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    // Without a "result" extra, the scan is only logged.
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else if (result.contains("#")) {
                            QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
                            if (qrCodeBean == null) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                et_query.setText(qrCodeBean.getGuid());
                            }
                        } else {
                            et_query.setText(result);
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
}
