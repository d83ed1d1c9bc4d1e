/*
 * Searches devices by text the user types or scans from a QR code, and shows the results page by
 * page in a pull-to-refresh list. Every text change and keyboard search action runs onQuery, which
 * posts the query text, status key and paging fields to the device list API. Only the reply to the
 * most recent query may change the list, because querySeq is compared on success. Tapping a device
 * first asks the server for that device's permission, then opens a detail screen. Tapping a status
 * tag instead opens SearchColdChainListActivity filtered by that tag.
 */
package com.torritro.f.ch.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivitySearchBinding;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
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
 * The view fields are bound in onCreate before initView runs, because every listener set up in
 * initView reads them.
 */
public class SearchColdChainActivity extends BaseActivity {

    ClearableEditText et_query;
    ImageView iv_scan;
    TextView tv_cancel;
    LinearLayout ll_state;
    TagFlowLayout tfl_state;
    XListView mListView;
    TextView nullTip;

    /**
     * Passed to the scanner launch, and the only request code that onActivityResult handles.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * showType and typeScenes come from intent extras and default to 0. Both are forwarded to the
     * status list screen, and typeScenes is also sent with each query and picks which detail
     * screen opens.
     */
    private int showType = 0;
    private int typeScenes;
    /**
     * Holds the last QR code that parsed, but only its guid is used, as the search text.
     */
    private QrCodeBean mTempQrCodeBean;


    /**
     * Tags shown in the flow layout; each entry's value equals its index (0 to 8), so a tag
     * position and its status key agree.
     */
    private List<StateBean> stateList = new ArrayList<>();
    /**
     * Next page to request, sent as "start". It is reset to 1 on every refresh and raised only
     * after a successful page that is not the last.
     */
    public int page = 1;
    private List<DeviceListResponse.DataBeanX.ListBean> deviceList = new ArrayList<>();
    private CommonAdapter<DeviceListResponse.DataBeanX.ListBean> commonAdapter;
    /**
     * Status value of the last tapped tag. It starts at 0 and is sent with queries as the string
     * "firstItem".
     */
    private int statusKey = 0;
    private int selectPosition = 0;
    /**
     * Raised once per query that is actually sent. For example, typing "a" then "ab" sends queries
     * 1 and 2, so a late success reply for query 1 fails the seq check and is dropped.
     */
    private int querySeq = 0;

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token; both checks are needed, since getCurrentFocus() can be null.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchBinding activitySearchBinding = DataBindingUtil.setContentView(this,R.layout.activity_search);
        et_query = activitySearchBinding.etQuery;
        iv_scan = activitySearchBinding.ivScan;
        tv_cancel = activitySearchBinding.tvCancel;
        ll_state = activitySearchBinding.llState;
        tfl_state = activitySearchBinding.tflState;
        mListView = activitySearchBinding.xlvData;
        nullTip = activitySearchBinding.nullTip;

        Intent intent = getIntent();
        // Missing extras fall back to 0.
        showType = intent.getIntExtra("showType", 0);
        typeScenes = intent.getIntExtra("typeScenes",0);

        initView();
    }

    private void initView() {
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, ScanQRActivity.class,true,REQUEST_CODE_QRCODE);
            }
        });

        et_query.setHint(R.string.hint_query_name_mode_id);
        // Tag order must match the values, because the click handler looks up the bean by
        // position.
        stateList.add(new StateBean(getString(R.string.logger_device_nearby_tab), 0));
        stateList.add(new StateBean(getString(R.string.logger_normal), 1));
        stateList.add(new StateBean(getString(R.string.on_line), 2));
        stateList.add(new StateBean(getString(R.string.offline), 3));
        stateList.add(new StateBean(getString(R.string.device_alarm), 4));
        stateList.add(new StateBean(getString(R.string.device_state_stop_use), 5));
        stateList.add(new StateBean(getString(R.string.device_state_deprecated), 6));
        stateList.add(new StateBean(getString(R.string.expire), 7));
        stateList.add(new StateBean(getString(R.string.unable), 8));


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Allows only one tag to be selected at a time.
        tfl_state.setMaxSelectCount(1); // 最大选择数
        //设置适配器
        tfl_state.setAdapter(new TagAdapter<StateBean>(stateList) {
            @Override
            public boolean setSelected(int position, StateBean t) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, StateBean t) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_state,
                        tfl_state, false);
                TextView textView = view.findViewById(R.id.tv_tag);
                textView.setText(t.getName());
                // Tag colours follow StateBean.isSelect, which the click listener sets, so the
                // adapter must be redrawn after each change.
                if (t.isSelect()) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }

        });

        tfl_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Marks only the tapped tag as selected and redraws the tags. It then hands
                // statusKey, showType and typeScenes to the list screen and runs no query here;
                // returning true consumes the click.
                selectPosition = position;//当前点击位置
                StateBean bean = stateList.get(selectPosition);
                statusKey = bean.getValue();

                for (int i = 0; i < stateList.size(); i++) {
                    if (selectPosition == i) {
                        stateList.get(i).setSelect(true);
                    } else {
                        stateList.get(i).setSelect(false);
                    }
                }
                tfl_state.getAdapter().notifyDataChanged();

                Map<String, Object> param = new HashMap<>();
                param.put("statusKey", statusKey);
                param.put("showType", showType);
                param.put("typeScenes", typeScenes);
                IntentUtil.startActivity(mContext, SearchColdChainListActivity.class, param);
                return true;
            }
        });


        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts any of the send, done, search or go IME actions, or a hardware Enter key
                // on key-down, as a search. The method returns true in every case, so every editor
                // action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    page = 1;
                    onQuery(true);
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
                // Empty text shows the tags again, empties the list, hides the empty tip and turns
                // off load-more without sending a request. Any other text hides the tags and
                // starts a fresh query from page 1, so every keystroke sends a request.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_state.setVisibility(View.VISIBLE);
                    deviceList.clear();
                    // commonAdapter is assigned further down in initView, so it must exist before
                    // the first text change reaches this watcher.
                    commonAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
                    nullTip.setVisibility(View.GONE);
                } else {
                    ll_state.setVisibility(View.GONE);
                    page = 1;
                    onQuery(true);

                }
            }
        });

        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The adapter wraps deviceList itself, so changing deviceList and calling
        // notifyDataSetChanged is how the list view updates.
        commonAdapter = new CommonAdapter<DeviceListResponse.DataBeanX.ListBean>(mContext, R.layout.item_user, deviceList) {
            @Override
            public void convert(ViewHolder holder, DeviceListResponse.DataBeanX.ListBean item) {
                holder.setText(R.id.tv_name, item.getDeviceName());
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position <= 0) {
                    return;
                }
                // Shifts past the header: tapping the first device gives position 1, which becomes
                // deviceList index 0.
                selectDevicePermission(position - 1);
            }
        });
    }


    /**
     * Refresh restarts at page 1 and hides the empty tip. Load-more passes false, so onQuery keeps
     * the current page and appends to the list.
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


    public void showNull(boolean isShow) {

        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only a RESULT_OK reply to the QR request is processed. A result containing "#" is parsed
        // with QrCodeBean.generateQRCode and its guid becomes the search text; any other non-empty
        // result is used as it stands.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (!TextUtils.isEmpty(result)) {
                            if (result.contains("#")) {
                                mTempQrCodeBean = QrCodeBean.generateQRCode(result);
                                if (mTempQrCodeBean != null) {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    // setText fires the text watcher, which starts a query for the
                                    // scanned value.
                                    et_query.setText(mTempQrCodeBean.getGuid());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                et_query.setText(result);
                            }

                        } else {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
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


    public void onQuery(boolean isRefresh) {
        // An empty search only stops the refresh and load-more indicators; no request is sent and
        // querySeq is not raised.
        String name = et_query.getText().toString();
        if (TextUtils.isEmpty(name)) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setPullLoadEnable(false);
            return;
        }
        if (isRefresh) {
            page = 1;
        }
        // paramsObjectMap is shared with other calls, so it is cleared first. A page holds 20
        // items, and "start" carries the page number rather than an offset.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageSize", 20);
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("typeScenes", typeScenes);
        paramsObjectMap.put("firstItem", String.valueOf(statusKey));
        paramsObjectMap.put("dimContent", name);
        // The value is captured as a final local so the callback can tell whether a newer query
        // was sent after this one.
        final int seq = ++querySeq;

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
            public void onSuccess(Response response, String t) {
                AppLogger.i(TAG, "onSuccess,result->" + t);
                // A reply to an older query returns before touching the list or the loading
                // indicators.
                if (seq != querySeq) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(t, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    // Clearing the text sends no query and does not raise querySeq, so a reply
                    // still in flight passes the seq check. This check keeps that reply from
                    // filling the list again.
                    if (TextUtils.isEmpty(et_query.getText().toString())) {
                        deviceList.clear();
                        commonAdapter.notifyDataSetChanged();
                        mListView.setPullLoadEnable(false);
                        return;
                    }
                    DeviceListResponse deviceListResponse = JsonUtils.fromJson(t, DeviceListResponse.class);
                    // A null list on refresh empties the list and shows the tip. On load-more
                    // nothing changes, and page is not raised.
                    if (deviceListResponse.getData().getList() != null) {
                        if (isRefresh) {
                            deviceList.clear();
                        }
                        deviceList.addAll(deviceListResponse.getData().getList());
                        commonAdapter.notifyDataSetChanged();
                        showNull(deviceList.size() == 0);
                        // For example, page 1 comes back with 20 items and is not the last.
                        // Load-more is enabled and page becomes 2, so the next pull requests
                        // start=2.
                        if (deviceListResponse.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        if (isRefresh) {
                            deviceList.clear();
                            commonAdapter.notifyDataSetChanged();
                            showNull(true);
                        }
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the list as it was.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // An HTTP 401 sends the user through relogin; other errors only stop the
                // indicators.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

    /**
     * position is an index into deviceList, already shifted past the header by the click listener.
     */
    private void selectDevicePermission(final int position) {
        paramsMap.clear();
        // The tapped item is kept so the answer builds the detail parameters from it, even if the
        // list changes meanwhile.
        final DeviceListResponse.DataBeanX.ListBean tappedItem = deviceList.get(position);
        // The id is sent as a string here but passed as the raw value to the detail screen.
        paramsMap.put("deviceId", String.valueOf(tappedItem.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator shown here is removed in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String t) {
                AppLogger.i(TAG, "onSuccess,result->" + t);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(t, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DevicePermissionResponse dataBean = JsonUtils.fromJson(t, DevicePermissionResponse.class);
                    // Non-null permission data lets the detail screen open, and that data is
                    // passed on as "permission"; null data shows a permission-denied toast.
                    if (dataBean.getData() != null) {
                        DeviceListResponse.DataBeanX.ListBean item = tappedItem;
                        Map<String, Object> param = new HashMap<>();
                        param.put("deviceId", item.getId());
                        param.put("typeId", item.getTypeId());
                        param.put("deviceName", item.getDeviceName());
                        param.put("deviceGuid", item.getDeviceGuid());
                        param.put("deviceTypeName", item.getDeviceTypeName());
                        param.put("gmtRealTimeData", item.getGmtRealTimeData());
                        param.put("nodeType", item.getNodeType());
                        param.put("permission", dataBean.getData());
                        param.put("select", 0);
                        // typeScenes 99 opens PlcDetailActivity and any other value opens
                        // DeviceDetailActivity. Both launches pass code 2, which onActivityResult
                        // does not handle.
                        if (typeScenes == 99) {
                            IntentUtil.startActivity(mContext, PlcDetailActivity.class, param,true,2);
                        } else {
                            IntentUtil.startActivity(mContext, DeviceDetailActivity.class, param,true,2);
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Same 401 handling as the list query; removeLoad runs first so the loading
                // indicator is gone before relogin.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }
        });
    }

}
