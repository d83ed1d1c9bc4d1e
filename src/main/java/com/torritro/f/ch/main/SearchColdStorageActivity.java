/*
 * Searches cold-storage records by name and opens a detail screen for the record the user taps.
 * Typing, an IME action, pull-to-refresh or a matching EventBus event calls onQuery, which posts a
 * paged request and fills deviceList, the list the adapter shows in the XListView; querySeq makes
 * only the newest reply count. While the field is empty a row of status tags is shown instead, and
 * tapping a tag opens a separate list screen with statusKey and showType. A tapped result with a
 * positive id first fetches its permissions through selectDevicePermission; otherwise it opens
 * detail from its mother-device data. A scanned QR code is written into the field, and the text
 * watcher then runs the search.
 */
package com.torritro.f.ch.main;

import android.app.Activity;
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
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.databinding.ActivitySearchBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.MotherDeviceBean;
import com.torritro.f.ch.network.okhttp.BaseCallback;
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

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventKeys;
import com.squareup.okhttp.Request;
import org.greenrobot.eventbus.Subscribe;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;
import androidx.databinding.DataBindingUtil;

public class SearchColdStorageActivity extends BaseActivity {

    /**
     * Request code for the scanner screen; onActivityResult only acts on a RESULT_OK result
     * carrying this code.
     */
    private static final int REQUEST_CODE_QRCODE = 1;

    private CommonAdapter<ColdStorageListResponse.DataBean.ListBean> commonAdapter;

    /**
     * Read from the launching intent (default 0) and passed unchanged to the status list screens.
     */
    private int showType = 0;
    
    /**
     * The value "Cold storage" selects typeScenes "2" and SearchColdStorageListActivity; any other
     * value selects "4" and SearchColdControlStorageListActivity. equals is called on it, so the
     * launching intent has to supply it.
     */
    private String scenesType;

    /**
     * Tags shown while the field is empty; after a tap exactly one entry has isSelect set.
     */
    private List<StateBean> stateList = new ArrayList<>();

    /**
     * One-based page number sent as "start"; set to 1 on each refresh and advanced only after a
     * successful page that is not the last.
     */
    public int page = 1;

    /**
     * Incremented for each search request; each callback keeps its own number, and onSuccess drops
     * any reply whose number is no longer the latest. Example: typing "a" then "ab" issues 1 and
     * 2, so reply 1 is ignored whenever it arrives.
     */
    private int querySeq = 0;

    /**
     * Backing list shared with commonAdapter: cleared and refilled on refresh, appended to on
     * load-more.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> deviceList = new ArrayList<>();

    /**
     * Value of the selected tag (0 to 4), sent as "state" in every query and passed to the status
     * list screens; stays 0 until a tag is tapped.
     */
    private int statusKey = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are taken from the binding before initView, because initView uses every one of
        // them.
        ActivitySearchBinding sbind = DataBindingUtil.setContentView(this, R.layout.activity_search);
        et_query = sbind.etQuery;
        iv_scan = sbind.ivScan;
        tv_cancel = sbind.tvCancel;
        ll_state = sbind.llState;
        tfl_state = sbind.tflState;
        mListView = sbind.xlvData;
        nullTip = sbind.nullTip;
        // Registration here is paired with the unregister in onDestroy, so events stop once the
        // screen is gone.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        showType = intent.getIntExtra("showType", 0);
        scenesType = intent.getStringExtra("scenesType");

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch the list directly; a "project_modify" event
     * re-runs the current search from page 1, which does nothing if the field is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventKeys ek){
        if (ek.key.equals("project_modify")){
            onQuery(true);
        }
    }

    /**
     * Wires the scanner button, the status tags, the search field and the result list; it has to
     * run after the view fields are assigned.
     */
    private void initView(){
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REQUEST_CODE_QRCODE is the code onActivityResult checks to read the scanned
                // text.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });

        et_query.setHint(R.string.hint_query_cold_storage_name);
        // Each tag's value equals its position (0 to 4), so statusKey ends up as the tapped
        // position.
        stateList.add(new StateBean(getString(R.string.logger_device_nearby_tab), 0));
        stateList.add(new StateBean(getString(R.string.logger_normal), 1));
        stateList.add(new StateBean(getString(R.string.on_line), 2));
        stateList.add(new StateBean(getString(R.string.offline), 3));
        stateList.add(new StateBean(getString(R.string.device_alarm), 4));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The layout allows one selected tag; the click handler below also keeps the isSelect
        // flags in step.
        tfl_state.setMaxSelectCount(1);
        tfl_state.setAdapter(new TagAdapter<StateBean>(stateList) {
            @Override
            public boolean setSelected(int position, StateBean sb) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, StateBean sb) {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_flow_state, tfl_state, false);
                TextView tv_tag = (TextView)view.findViewById(R.id.tv_tag);
                tv_tag.setText(sb.getName());
                // Styling follows the bean's isSelect flag, so the flags must be changed and
                // notifyDataChanged called for the highlight to move.
                if(sb.isSelect()){
                    view.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                    tv_tag.setTextColor(getResources().getColor(R.color.white));
                }else{
                    view.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                    tv_tag.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }
        });
        tfl_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Sets the flag only on the tapped tag and clears it on all others, then redraws.
                for (int i = 0; i < stateList.size(); i++) {
                    if(position == i){
                        stateList.get(i).setSelect(true);
                    }else{
                        stateList.get(i).setSelect(false);
                    }
                }
                tfl_state.getAdapter().notifyDataChanged();
                // Example: tapping the fourth tag (position 3) gives statusKey 3, which is passed
                // to the list screen and also used as "state" by later searches from this screen.
                statusKey = stateList.get(position).getValue();
                Map<String, Object> map = new HashMap<>();
                map.put("statusKey", statusKey);
                map.put("showType", showType);
                
                if (scenesType.equals("Cold storage")) {
                    IntentUtil.startActivity(mContext, SearchColdStorageListActivity.class, map);
                }else {
                    IntentUtil.startActivity(mContext, SearchColdControlStorageListActivity.class, map);
                }
                
                return true;
            }
        });


        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the send, done, search and go IME actions, or a hardware Enter key-down;
                // keyEvent is null for IME actions, so it is checked before use. true is returned
                // for every action, including ignored ones.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId ==  EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()
                        && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                    page = 1;
                    onQuery(true);
                    // Hides the keyboard once a search has been submitted.
                    hintKbTwo();
                }
                return true;
            }
        });

        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the tags again, empties the results and turns off
                // load-more; no request is sent. A reply already in flight is discarded by the
                // empty-field check in onSuccess.
                if (TextUtils.isEmpty(s.toString())){
                    ll_state.setVisibility(View.VISIBLE);
                    deviceList.clear();
                    commonAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
                } else {
                    // Each edit starts a new first-page search; querySeq keeps only the last one's
                    // reply.
                    ll_state.setVisibility(View.GONE);
                    page = 1;
                    onQuery(true);
                }
            }
        });

        // Pull-to-refresh is on from the start; load-more stays off until a reply reports that
        // more pages follow.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);// 去除底部线条
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Each row shows only the storage name.
        commonAdapter = new CommonAdapter<ColdStorageListResponse.DataBean.ListBean>(
                mContext, R.layout.item_user , deviceList) {

            @Override
            public void convert(ViewHolder holder, ColdStorageListResponse.DataBean.ListBean dev) {
                holder.setText(R.id.tv_name, dev.getStorageName());
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped and the data index is position - 1, which matches one
                // header row ahead of the data.
                if (position > 0) {
                    ColdStorageListResponse.DataBean.ListBean device = deviceList.get(position - 1);
                    // A positive id goes through the permission lookup first; other records fall
                    // back to their mother device.
                    if (device.getId() > 0) {
                        selectDevicePermission(position - 1);
                    } else {
                        MotherDeviceBean motherDeviceBean = device.getMotherDeivceInfo();
                        if (motherDeviceBean != null && motherDeviceBean.getId() > 0) {
                            Map<String, Object> map = new HashMap<>();
                            // On this path the energy model and eco status are fixed at 0, the
                            // permission list is empty and deviceId is the record's non-positive
                            // id.
                            map.put("energyModel", 0);
                            map.put("ecoStatus", 0);
                            map.put("coldStorageId", device.getStorageId());
                            map.put("deviceId", device.getId());
                            map.put("motherDeviceId", motherDeviceBean.getId());
                            map.put("typeId", device.getTypeId());
                            map.put("deviceName", device.getStorageName());
                            map.put("deviceGuid", device.getDeviceGuid());
                            map.put("deviceTypeName", device.getDeviceTypeName());
                            map.put("gmtRealTimeData", device.getGmtRealTimeData());
                            List<Object> permissionList = new ArrayList<>();
                            map.put("permission", permissionList);
                            map.put("select", 0);
                            map.put("recharge", false);
                            // Type classification 5 opens the alarm detail screen; every other
                            // value opens the standard detail screen.
                            if (device.getTypeClassification() == 5) {
                                IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, map);
                            } else {
                                IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                            }
                        } else {
                            // With no mother device, or one whose id is not positive, only a toast
                            // is shown.
                            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }
        });
    }

    /**
     * Refresh resets to page 1, hides the empty tip and turns off load-more until the reply
     * arrives; load-more asks for the current value of page, which the previous reply advanced.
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

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive() && getCurrentFocus() != null){
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Builds the search parameters from the field text, page, scenesType and statusKey. With an
     * empty field it only stops the refresh and load indicators and returns.
     */
    public void onQuery(boolean isRefresh){
        String content = et_query.getText().toString();
        if (TextUtils.isEmpty(content)){
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setPullLoadEnable(false);
            return;
        }
        if (isRefresh) {
            page = 1;
        }
        // paramsMap is shared with selectDevicePermission, so it is cleared before each request is
        // built.
        paramsMap.clear();
        paramsMap.put("pageSize", "20");
        // "start" carries the page number, not an item offset: after two non-last pages of 20, the
        // next load-more sends "3".
        paramsMap.put("start", String.valueOf(page));
        if (scenesType.equals("Cold storage")) {
            paramsMap.put("typeScenes", "2");
        }else {
            paramsMap.put("typeScenes", "4");
        }
        paramsMap.put("coldStorageName", content);
        paramsMap.put("state", String.valueOf(statusKey));
        // This request's number; the success callback compares it with querySeq.
        final int seq = ++querySeq;

        APIAction.getColdStorageList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Failures stop the indicators whatever their sequence number.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Stale replies are dropped before they touch the indicators or the list.
                if (seq != querySeq) {
                    return;
                }
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // Parsed first as a generic response to check code; a non-zero code shows the
                // server message and leaves the list unchanged.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The field may have been cleared while the request ran; the results are then
                // discarded and the list emptied.
                if (TextUtils.isEmpty(et_query.getText().toString())) {
                    deviceList.clear();
                    commonAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
                    return;
                }
                ColdStorageListResponse deviceListResponse = JsonUtils.fromJson(result, ColdStorageListResponse.class);
                // A null list leaves deviceList untouched; the empty tip is shown only when this
                // was a refresh.
                if (deviceListResponse.getData().getList() != null) {
                    if (isRefresh) {
                        deviceList.clear();
                    }
                    deviceList.addAll(deviceListResponse.getData().getList());
                    commonAdapter.notifyDataSetChanged();
                    // The empty tip depends on the total list size, so a load-more that adds
                    // nothing keeps earlier rows visible.
                    showNull(deviceList.size() == 0);
                    if (deviceListResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        // page advances only here, so a failed load-more retries the same page
                        // next time.
                        page++;
                    }
                }else {
                    if (isRefresh) {
                        showNull(true);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // An HTTP 401 reply triggers relogin.
                if(response.code() == 401){
                    relogin();
                }
            }
        });
    }

    /**
     * position is an index into deviceList. The record is captured before the request, so later
     * changes to the list cannot alter which record opens.
     */
    private void selectDevicePermission(int position) {
        paramsMap.clear();
        final ColdStorageListResponse.DataBean.ListBean tapped = deviceList.get(position);
        paramsMap.put("deviceId",String.valueOf(tapped.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is shown here and removed in each of the success, failure
                // and error callbacks.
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
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Null permission data means access is refused and only a toast is shown.
                    if(devicePermissionResponse.getData() != null){

                        ColdStorageListResponse.DataBean.ListBean device = tapped;
                        Map<String, Object> map = new HashMap<>();
                        // Energy model and eco status can be null and then default to 0.
                        int energyModel = 0;
                        if (device.getEnergyModel() != null) {
                            energyModel = device.getEnergyModel();
                        }
                        int ecoStatus = 0;
                        if (device.getEcoStatus() != null) {
                            ecoStatus = device.getEcoStatus();
                        }
                        map.put("energyModel", energyModel);
                        map.put("ecoStatus", ecoStatus);
                        map.put("coldStorageId", device.getStorageId());
                        map.put("deviceId", device.getId());
                        map.put("typeId", device.getTypeId());
                        map.put("deviceName", device.getStorageName());
                        map.put("deviceGuid", device.getDeviceGuid());
                        map.put("deviceTypeName", device.getDeviceTypeName());
                        map.put("gmtRealTimeData", device.getGmtRealTimeData());
                        // Unlike the mother-device path, the permission data from this reply is
                        // passed on.
                        map.put("permission", devicePermissionResponse.getData());
                        map.put("select", 0);
                        map.put("recharge", false);
                        if (device.getTypeClassification() == 5) {
                            IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, map);
                        } else {
                            IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                        }

                    }else{
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if(response.code() == 401){
                    relogin();
                }

            }
        });

    }

    /**
     * Shows either the empty tip or the list, never both.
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

        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    // Proceeds only when the scanner returned a "result" extra; otherwise it just
                    // logs.
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Text containing '#' is parsed into a QrCodeBean and its guid is
                            // used; any other text goes into the field as is. Setting the text
                            // fires the text watcher, which starts the search.
                            if (result.contains("#")) {
                                QrCodeBean codeBean = QrCodeBean.generateQRCode(result);
                                if(codeBean == null){
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    et_query.setText(codeBean.getGuid());
                                }
                            } else {
                                et_query.setText(result);
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }

    }
    
    /**
     * The view fields are assigned from the binding in onCreate and used by every listener set up
     * in initView.
     */
    ClearableEditText et_query;

    ImageView iv_scan;

    TextView tv_cancel;

    LinearLayout ll_state;

    TagFlowLayout tfl_state;

    XListView mListView;

    TextView nullTip;
}
