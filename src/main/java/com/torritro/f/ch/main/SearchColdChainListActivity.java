/*
 * A search screen that looks up devices by typed or scanned text, shows the matching pages in a
 * pull-to-refresh list, and opens a detail screen for a tapped device once the server returns its
 * permissions. Typing, an editor action or a scan result calls onQuery, which sends the text with
 * the intent filters and merges the reply into deviceList, the list the adapter draws from. page
 * and querySeq are shared across calls: page holds the next page to request, and querySeq lets
 * only the newest reply change the list. A row tap calls selectDevicePermission, which picks the
 * detail screen from typeScenes.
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
import com.torritro.f.ch.databinding.ActivitySearchListBinding;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.iot.device.adapter.DeviceListAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class SearchColdChainListActivity extends BaseActivity {

    /**
     * Request code used when starting the scanner, so onActivityResult can tell that the returned
     * extras hold a scanned code.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    ClearableEditText et_query;
    ImageView iv_scan;
    TextView tv_cancel;
    XListView mListView;
    TextView nullTip;

    private DeviceListAdapter mListAdapter;
    private int showType = 0;
    /**
     * Next page number sent as "start". A refresh resets it to 1, and it goes up by one after each
     * reply that is not the last page.
     */
    public int page = 1;
    private int rows = 20;
    /**
     * The adapter gets this same list instance, so the list is cleared or filled in place and then
     * notifyDataSetChanged is called. Assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<DeviceListResponse.DataBeanX.ListBean> deviceList = new ArrayList<>();
    /**
     * statusKey and typeScenes come from the intent and are sent as filters on every query.
     * typeScenes also chooses the detail screen.
     */
    private int statusKey = 0;
    private int typeScenes;
    /**
     * Raised once per request in onQuery. A reply is applied only if its captured number still
     * equals this field, so older replies that arrive late are dropped.
     */
    private int querySeq = 0;

    private QrCodeBean mTempQrCodeBean;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are set from the binding before initView, because the listeners
        // registered there use them.
        ActivitySearchListBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_search_list);
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_cancel = binding.tvCancel;
        mListView = binding.xlvData;
        nullTip = binding.nullTip;
        // Missing extras default to 0 for all three filters.
        Intent intent = getIntent();
        showType = intent.getIntExtra("showType", 0);
        statusKey = intent.getIntExtra("statusKey", 0);
        typeScenes = intent.getIntExtra("typeScenes", 0);
        initView();
    }

    private void initView() {
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Passes REQUEST_CODE_QRCODE so the scan result reaches the QR case in
                // onActivityResult.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });

        et_query.setHint(R.string.hint_query_name_mode_id);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these IME actions, or a key-down of Enter (for example from a hardware
                // keyboard), starts a first-page search. The listener returns true for every
                // action, including ones not matched here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                        page = 1;
                        onQuery(true);
                    // Hides the soft keyboard after the search so the results are not covered.
                    hintKbTwo();
                }
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new first-page query, including the setText done after a
                // scan. With fast typing, querySeq keeps only the last reply on screen.
                page = 1;
                onQuery(true);
            }
        });

        mListAdapter = new DeviceListAdapter(mContext, deviceList, typeScenes);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setVerticalScrollBarEnabled(false);
        // A pull-to-refresh reloads page 1, hides the empty tip and turns off load-more until the
        // reply decides. Load-more requests the current page value.
        mListView.setXListViewListener(new IXListViewListener() {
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
        });
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(-1);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // 刷新HeaderView占了一个位置
                if (position > 0) {
                    // Checks the index against the list size before reading, because the list can
                    // change under a tap.
                    if (deviceList.size() > (position - 1)) {
                        selectDevicePermission(position - 1);
                    }
                }
            }
        });
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Builds the request from the current text and page. With refresh true, it asks for page 1 and
     * the reply replaces the rows. With refresh false, it asks for the stored page and the reply
     * adds rows.
     */
    public void onQuery(final boolean refresh) {
        String dimContent = et_query.getText().toString();
        if (refresh) {
            page = 1;
        }
        // The sequence number is captured now so the callback can compare it with querySeq, which
        // later calls may have raised.
        final int seq = ++querySeq;

        // The shared parameter map is cleared first so keys left by an earlier call are not sent
        // again.
        paramsObjectMap.clear();
        // Each request asks for 10 rows, and "start" carries the page counter.
        paramsObjectMap.put("pageSize",10);
        paramsObjectMap.put("start",page);
        paramsObjectMap.put("typeScenes",String.valueOf(typeScenes));
        paramsObjectMap.put("firstItem", String.valueOf(statusKey));
        paramsObjectMap.put("dimContent",dimContent);

        APIAction.getDeviceListNew(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Example: typing "a" then "ab" sends seq 1 and then seq 2. If the reply for seq 1
                // arrives after seq 2 was issued, 1 != 2, so it returns without touching the list.
                // The reply for seq 2 stops the refresh indicators.
                if (seq != querySeq) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(result,BaseResponse.class);
                // A nonzero code shows the server message and leaves the list and page unchanged.
                if (baseResponse.getCode()!=0) {
                    Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    DeviceListResponse deviceListResponse = JsonUtils.fromJson(result,DeviceListResponse.class);
                    // With a null list, a refresh empties the list and shows the empty tip, while a
                    // load-more leaves the current rows and the load-more setting unchanged.
                    if (deviceListResponse.getData().getList()!=null) {
                        if (refresh) {
                            deviceList.clear();
                        }
                        deviceList.addAll(deviceListResponse.getData().getList());
                        mListAdapter.notifyDataSetChanged();
                        // The empty tip follows the merged list, so a load-more that adds nothing
                        // still leaves earlier rows visible.
                        showNull(deviceList.size() == 0);
                        // On the last page, load-more is turned off and page stays the same.
                        // Otherwise page advances. For example, a refresh that returns page 1, not
                        // last, sets page to 2 for the next load-more.
                        if (deviceListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }

                    } else {
                        if (refresh) {
                            deviceList.clear();
                            mListAdapter.notifyDataSetChanged();
                            showNull(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 reply sends the user to log in again. Other errors only stop the refresh
                // indicators.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Shows nullTip for true and removes it from layout (GONE) for false.
     */
    private void showNull(boolean flag){
        if (flag) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view has a window
        // token. Without these checks there is no token to pass.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Asks the server for the tapped device's permissions and opens its detail screen only if
     * permission data comes back. position is an index into deviceList, already shifted past the
     * header.
     */
    private void selectDevicePermission(final int position){
        // Uses paramsMap, cleared first, which is separate from the map onQuery fills, so a list
        // query and a permission check do not share parameters.
        paramsMap.clear();
        // The row is read at tap time, because a refresh may clear or refill deviceList before
        // this reply arrives.
        final DeviceListResponse.DataBeanX.ListBean selectedBean = deviceList.get(position);
        paramsMap.put("deviceId",String.valueOf(selectedBean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result,BaseResponse.class);
                // A nonzero code shows the server message and does not navigate.
                if (baseResponse.getCode()!=0) {
                    Toast.makeText(mContext,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result,DevicePermissionResponse.class);
                    // Null permission data is treated as no access and shows the permission-denied
                    // toast.
                    if (devicePermissionResponse.getData()!=null) {
                        // The item is the row that was tapped, taken when the request was made.
                        DeviceListResponse.DataBeanX.ListBean itemBean = selectedBean;
                        // Collects the row's fields, the returned permission data and a "select"
                        // value of 0 into a map that IntentUtil passes to the detail screen.
                        Map<String, Object> map = new HashMap<>();
                        map.put("deviceId", itemBean.getId());
                        map.put("typeId", itemBean.getTypeId());
                        map.put("deviceName", itemBean.getDeviceName());
                        map.put("deviceGuid", itemBean.getDeviceGuid());
                        map.put("deviceTypeName", itemBean.getDeviceTypeName());
                        map.put("gmtRealTimeData", itemBean.getGmtRealTimeData());
                        map.put("permission", devicePermissionResponse.getData());
                        map.put("select", 0);
                        map.put("nodeType",itemBean.getNodeType());
                        // typeScenes 99 opens PlcDetailActivity, and any other value opens
                        // DeviceDetailActivity. Both use request code 2.
                        if (typeScenes == 99) {
                            IntentUtil.startActivity(mContext, PlcDetailActivity.class, map, true, 2);
                        } else {
                            IntentUtil.startActivity(mContext, DeviceDetailActivity.class, map, true, 2);
                        }

                    } else {
                        Toast.makeText(mContext,R.string.permission_denied,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK is acted on. A cancel is just logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode){
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    // The scanner's text is read from the "result" extra. A bundle without that
                    // key is only logged.
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG,"result ->"+result);
                        // An empty scan result is reported as a QR error, and the search text is
                        // not changed.
                        if (TextUtils.isEmpty(result)){
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Text containing "#" is parsed into a QrCodeBean and only its guid
                            // goes into the search box, while a failed parse (null) shows the
                            // error toast. Text without "#" is used as-is. Either setText fires
                            // afterTextChanged, which runs a new query.
                            if (result.contains("#")){
                                mTempQrCodeBean = QrCodeBean.generateQRCode(result);
                                if (mTempQrCodeBean==null) {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    et_query.setText(mTempQrCodeBean.getGuid());
                                }
                            } else {    //如果扫描到的是guid码
                                et_query.setText(result);
                            }
                        }

                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED){
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }

    }

}
