/*
 * Searches a paginated device list by name and opens a detail screen for a tapped row. Typing, the
 * keyboard action key and pull-to-refresh all call onQuery(true) for page 1, and scrolling to the
 * end calls onQuery(false) for the next page. onQuery sends the search text and the filters from
 * the launching intent to the list endpoint. Its success callback replaces or extends deviceList,
 * which the adapter renders, and a sequence counter discards replies from superseded queries. A
 * row with a positive id first passes a permission request before opening details; other rows open
 * through their mother device, and a scanned QR result is written into the search box, which
 * starts a new query.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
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
import com.torritro.f.ch.databinding.ActivitySearchListBinding;
import com.torritro.f.ch.fridge.FridgeDetailRouter;
import com.torritro.f.ch.fridge.FridgeListAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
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
 * 搜索冰箱
 */
public class SearchFridgeListActivity extends BaseActivity {

    /**
     * request code for open QRCode
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * Bound from the data-binding layout in onCreate; they must be assigned before initView runs,
     * because initView attaches every listener to them.
     */
    ClearableEditText et_query;
    ImageView iv_scan;
    TextView tv_cancel;
    XListView mListView;
    TextView nullTip;

    private FridgeListAdapter mListAdapter;
    private int showType = 0;
    /**
     * Next page number to request: set back to 1 for a new query and advanced only after a
     * successful reply that is not the last page.
     */
    public int page = 1;
    /**
     * Incremented by every onQuery call and captured by its callback, so only the newest request
     * may change the list; if "a" then "ab" are queried, the reply for "a" (seq 1) is dropped
     * because querySeq is already 2.
     */
    private int querySeq = 0;
    /**
     * The same list object is handed to FridgeListAdapter, so rows added or cleared here show up
     * after notifyDataSetChanged; click positions map to it with an offset of one for the header.
     */
    private List<FridgeListResponse.DataBean.ListBean> deviceList = new ArrayList<FridgeListResponse.DataBean.ListBean>();//返回信息集合
    /**
     * Read from the launching intent and sent as the "state" filter on every list query.
     */
    private int statusKey = 0;
    /**
     * Sent with each list query, and also passed to the adapter and into the detail parameters.
     */
    private int typeScenes;
    private String scenesType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySearchListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search_list);
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_cancel = binding.tvCancel;
        mListView = binding.xlvData;
        nullTip = binding.nullTip;

        // Intent extras are read once per creation; the int extras fall back to 0 when absent.
        Intent data = getIntent();
        showType = data.getIntExtra("showType", 0);
        statusKey = data.getIntExtra("statusKey", 0);
        typeScenes = data.getIntExtra("typeScenes", 0);
        scenesType = data.getStringExtra("scenesType");


        initView();
    }

    private void initView() {
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code lets onActivityResult recognise the scanner's reply.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });

        // Only these two scene values change the hint; any other value keeps the hint from the
        // layout.
        if (scenesType.equals("FREEZER")) {
            et_query.setHint(R.string.hint_query_freezer_name);
        } else if (scenesType.equals("INDUSTRIAL_REFRIGERATION")) {
            et_query.setHint(R.string.hint_device_name_guid);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the common IME actions and a hardware Enter key-down; the listener
                // returns true for every action, matched or not.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    page = 1;
                    onQuery(true);
                    // The keyboard is hidden after the query has been sent.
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
                // Every edit starts a fresh page-1 query, including clearing the field and the
                // setText from a QR scan; fast typing sends one request per change and querySeq
                // keeps only the last reply.
                page = 1;
                onQuery(true);
            }
        });
        mListAdapter = new FridgeListAdapter(mContext, deviceList, typeScenes);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull-down refresh is always on; pull-up loading is switched by onQuery according to the
        // server's last-page flag.
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh() {
                // Hides the empty tip and blocks load-more until the new reply says whether
                // further pages exist.
                page = 1;
                showNull(false);   //未找到无信息图标的隐藏
                mListView.setPullLoadEnable(false);   //是否可以上拉
                onQuery(true);
            }

            @Override
            public void onLoadMore() {
                // Uses the page value that the previous successful query advanced.
                onQuery(false);
            }
        });
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position > 0) {
                    // Position 0 is the header, so position 3 maps to deviceList index 2.
                    FridgeListResponse.DataBean.ListBean bean = deviceList.get(position - 1);
                    // Rows with a positive id must pass the permission request first; other rows
                    // are opened through their mother device without one.
                    if (bean.getId() > 0) {
                        //判断权限
                        selectDevicePermission(position - 1);
                    } else {
                        MotherDeviceBean motherDeviceBean = bean.getMotherDeivceInfo();
                        // Without a mother device with a positive id there is nothing to open, so
                        // only a toast is shown.
                        if (motherDeviceBean == null || motherDeviceBean.getId() <= 0) {
                            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // Keys read by the detail screen; this path alone adds motherDeviceId.
                            Map<String, Object> params = new HashMap<String, Object>();
                            // 冰箱ID
                            params.put("fridgeId", bean.getFridgeId());
                            // 设备Id
                            params.put("deviceId", bean.getId());
                            // 母设备ID
                            params.put("motherDeviceId", motherDeviceBean.getId());
                            // 设备类型
                            params.put("typeId", bean.getTypeId());
                            // 设备名称
                            params.put("deviceName", bean.getFridgeName());
                            // 设备GUID
                            params.put("deviceGuid", bean.getDeviceGuid());
                            params.put("deviceTypeName", bean.getDeviceTypeName());
                            params.put("gmtRealTimeData", bean.getGmtRealTimeData());
                            // 设备权限
                            params.put("permission", new ArrayList<Short>());
                            params.put("select", 0);
                            params.put("recharge", false);
                            params.put("typeScenes", typeScenes);
                            jumpDetail(bean, params);
                        }
                    }
                }

            }
        });
        mListView.setAdapter(mListAdapter);
    }

    /**
     * 点击进入 冰箱详情
     *
     * @param param
     */
    private void jumpDetail(FridgeListResponse.DataBean.ListBean bean, Map<String, Object> param) {
        // The series code picks which detail screen the router opens.
        FridgeDetailRouter.startActivity(mContext, bean.getSeriesCode(), param);
    }

    public void onQuery(final boolean refresh) {
        // The search text is read when the call is made, not when the edit happened.
        String fridgeName = et_query.getText().toString();

        if (refresh) {
            page = 1;
        }
        // seq and requestPage are captured so the callback can reject stale replies and advance
        // from the page it actually asked for.
        final int seq = ++querySeq;
        final int requestPage = page;
        // paramsMap is shared with selectDevicePermission, which also clears and refills it, so it
        // is rebuilt on each call.
        paramsMap.clear();
        paramsMap.put("pageSize", "10");
        // "start" carries the page number, not a row offset: page 3 with pageSize 10 sends
        // start=3.
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("typeScenes", String.valueOf(typeScenes));
        paramsMap.put("fridgeName", fridgeName);
        paramsMap.put("state", String.valueOf(statusKey));

        APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Failure only stops the refresh and load-more indicators; the list keeps its
                // current rows.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // A reply whose seq is older than querySeq is ignored, indicators included, since
                // a newer request is still pending.
                if (seq != querySeq) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The reply is parsed twice: first for the shared code and message, then as the
                // full list type only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeListResponse response1 = JsonUtils.fromJson(result, FridgeListResponse.class);
                    // A null list shows the empty tip on a refresh; on load-more nothing changes
                    // and the old rows stay.
                    if (response1.getData().getList() != null) {
                        if (refresh) {
                            // Refresh replaces the rows; load-more appends to them.
                            deviceList.clear();
                        }
                        deviceList.addAll(response1.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        //根据列表大小，来判断是否显示没有设备图标
                        showNull(deviceList.size() == 0);
                        if (response1.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            // Advanced from the captured requestPage: a reply for page 2 sets page
                            // to 3.
                            page = requestPage + 1;
                        }
                    } else {
                        if (refresh) {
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
                // A 401 status sends the user to log in again through the base activity.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 显示或隐藏 未找到设备 或 无数据
     *
     * @param show
     */
    public void showNull(boolean show) {
        // The tip and the list are never visible at the same time.
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            nullTip.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while a view has focus and that view is attached to a window.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {

                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // The outer switch is on the result code and the inner one on the request code, so only a
        // successful scan reply is handled.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                AppLogger.i(TAG, "RESULT_OK!");
                switch (requestCode) {
                    case REQUEST_CODE_QRCODE: {

                        Bundle bundle = data.getExtras();
                        // A missing bundle or missing "result" key is only logged.
                        if (bundle == null || !bundle.containsKey("result")) {
                            AppLogger.i(TAG, "data is null!");
                            break;
                        }
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error,
                                    Toast.LENGTH_SHORT).show();
                        } else if (result.contains("#")) {
                            QrCodeBean codeBean = QrCodeBean.generateQRCode(result);
                            if (codeBean == null) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_scan_success,
                                        Toast.LENGTH_SHORT).show();
                                et_query.setText(codeBean.getGuid());
                            }
                        } else {
                            et_query.setText(result);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case Activity.RESULT_CANCELED: {
                AppLogger.i(TAG, "RESULT_CANCELED!");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Has the same load-more and refresh steps as the listener attached in initView.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onLoadMore() {
            onQuery(false);

        }

        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);   //未找到无信息图标的隐藏
            mListView.setPullLoadEnable(false);   //是否可以上拉
            onQuery(true);
        }
    };

    /**
     * 设备权限相关
     *
     * @param pos position
     */
    private void selectDevicePermission(final int pos) {
        // pos is an index into deviceList. Its row is kept to build the detail params when the
        // response arrives, even if the list has changed by then.
        paramsMap.clear();
        // The tapped row is captured now, so the detail parameters are built from this row when
        // the reply arrives.
        final FridgeListResponse.DataBean.ListBean tapped = deviceList.get(pos);
        // 设备ID
        paramsMap.put("deviceId", String.valueOf(tapped.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad is paired with removeLoad, which onFailure, onSuccess and onError each
                // call.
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
                if (!(baseResponse.getCode() == 0)) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse permissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Non-null data is the device's permission set and is passed to the detail
                    // screen; null data means access is refused and only a toast is shown.
                    if (permissionResponse.getData() != null) {
                        FridgeListResponse.DataBean.ListBean bean = tapped;
                        Map<String, Object> params = new HashMap<String, Object>();
                        // Unlike the mother-device path, no motherDeviceId is sent here.
                        params.put("fridgeId", bean.getFridgeId());
                        // 设备Id
                        params.put("deviceId", bean.getId());
                        // 设备类型
                        params.put("typeId", bean.getTypeId());
                        // 设备名称
                        params.put("deviceName", bean.getFridgeName());
                        // 设备GUID
                        params.put("deviceGuid", bean.getDeviceGuid());
                        params.put("deviceTypeName", bean.getDeviceTypeName());
                        params.put("gmtRealTimeData", bean.getGmtRealTimeData());
                        // 设备权限
                        params.put("permission", permissionResponse.getData());
                        params.put("select", 0);
                        params.put("recharge", false);
                        params.put("typeScenes", typeScenes);
                        jumpDetail(bean, params);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user to log in again, as in onQuery.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
