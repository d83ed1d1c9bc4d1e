/*
 * Searches devices by name and opens the selected one. Text typed into the query box, or a scanned
 * QR code written into it, starts paged searches whose results fill a pull-to-refresh list;
 * tapping a state tag instead opens a separate list screen filtered by that state. onCreate binds
 * the views and reads the intent extras before initView wires the listeners. The text watcher,
 * editor action and list refresh and load-more callbacks all lead to onQuery, which shares page,
 * querySeq, statusKey and deviceList with them. Tapping a result either asks the server for device
 * permissions before routing to the detail screen, or routes directly using the mother device
 * info.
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
import com.torritro.f.ch.databinding.ActivitySearchBinding;
import com.torritro.f.ch.fridge.FridgeDetailRouter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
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

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class SearchFridgeActivity extends BaseActivity {

    /**
     * Request code passed when launching ScanQRActivity; onActivityResult only acts on results
     * carrying this code.
     */
    private static final int REQUEST_CODE_QRCODE = 1;

    /**
     * Read from the intent in onCreate and only forwarded as an extra to SearchFridgeListActivity;
     * it is not sent with searches.
     */
    private int showType = 0;

    /**
     * Read from the intent (default 0), sent as a string with every search and forwarded to the
     * state list and detail screens.
     */
    private int typeScenes;
    ClearableEditText et_query;
    ImageView iv_scan;
    TextView tv_cancel;
    LinearLayout ll_state;
    TagFlowLayout tfl_state;
    XListView mListView;
    TextView nullTip;
    /**
     * Holds the five state tags built in initView, with values 0 to 4 in list order; each bean's
     * select flag drives how its tag is drawn.
     */
    private List<StateBean> stateList = new ArrayList<>();

    /**
     * Next page number to request. It is reset to 1 on every refresh and advanced only after a
     * successful page that is not the last one.
     */
    public int page = 1;

    /**
     * Raised by one for each search request; a success callback whose captured number no longer
     * matches is dropped, so only the newest search can change the list.
     */
    private int querySeq = 0;

    private CommonAdapter<FridgeListResponse.DataBean.ListBean> commonAdapter;
    /**
     * Backing list of commonAdapter; it is cleared on a refresh or an empty query and extended on
     * load-more, so list positions index into it after the header offset.
     */
    private List<FridgeListResponse.DataBean.ListBean> deviceList = new ArrayList<>();


    private String scenesType;

    /**
     * Value of the last tapped state tag (0 until one is tapped); later name searches send it as
     * "state".
     */
    private int statusKey = 0;

    /**
     * onRefresh resets the page, shows the list again and disables load-more until the response
     * decides whether more pages exist. onLoadMore keeps the current page, so results are appended
     * rather than replaced.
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
     * window token exists, so no null token is passed.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView() {
        iv_scan.setVisibility(View.VISIBLE);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });
        // Only these two scene types change the hint; any other value keeps the hint set in the
        // layout.
        if (scenesType.equals("FREEZER")) {
            et_query.setHint(R.string.hint_query_freezer_name);
        } else if (scenesType.equals("INDUSTRIAL_REFRIGERATION")) {
            et_query.setHint(R.string.hint_device_name_guid);
        }
        // The value stored with each tag, not its position, becomes statusKey when the tag is
        // tapped.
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
        // Only one state tag may be selected at a time.
        tfl_state.setMaxSelectCount(1);
        tfl_state.setAdapter(new TagAdapter<StateBean>(stateList) {

            @Override
            public View getView(FlowLayout parent, int position, StateBean bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow_state, tfl_state, false);
                TextView textView = (TextView) view.findViewById(R.id.tv_tag);
                textView.setText(bean.getName());
                // Colours follow the bean's own select flag, which onTagClick keeps up to date
                // before asking for a redraw.
                if (bean.isSelect()) {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius_little_3));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }

            @Override
            public boolean setSelected(int position, StateBean bean) {
                return true;
            }
        });
        tfl_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Marks the tapped tag as the only selected one, then notifyDataChanged redraws
                // every tag with its new colours.
                for (int i = 0; i < stateList.size(); i++) {
                    if (position == i) {
                        stateList.get(i).setSelect(true);
                    } else {
                        stateList.get(i).setSelect(false);
                    }
                }
                tfl_state.getAdapter().notifyDataChanged();
                // statusKey is stored before the state list screen opens, so later name searches
                // on this screen also filter by the chosen state.
                statusKey = stateList.get(position).getValue();
                Map<String, Object> param = new HashMap<>();
                param.put("statusKey", statusKey);
                param.put("showType", showType);
                param.put("scenesType", scenesType);
                param.put("typeScenes", typeScenes);
                IntentUtil.startActivity(mContext, SearchFridgeListActivity.class, param);
                return true;
            }
        });

        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts on any of the four IME actions or on a hardware Enter key-down.
                // Checking ACTION_DOWN keeps one Enter press from searching twice, on key-down and
                // again on key-up. The listener returns true for every action, consuming it.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_GO)
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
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
                // An empty box shows the state tags again and clears the results without a
                // request. Any other edit hides the tags and starts a page-1 search, so several
                // requests can be in flight at once, which querySeq handles.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_state.setVisibility(View.VISIBLE);
                    deviceList.clear();
                    commonAdapter.notifyDataSetChanged();
                    mListView.setPullLoadEnable(false);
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
        mListView.setOverScrollMode(XListView.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(XListView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Each row shows only the device name from the item_user layout.
        commonAdapter = new CommonAdapter<FridgeListResponse.DataBean.ListBean>(mContext, R.layout.item_user, deviceList) {
            @Override
            public void convert(ViewHolder viewHolder, FridgeListResponse.DataBean.ListBean item) {
                viewHolder.setText(R.id.tv_name, item.getFridgeName());
            }
        };
        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header, so taps on it do nothing and item positions are
                // shifted down by one to index deviceList.
                if (position > 0) {
                    // the list view's header occupies position 0
                    int index = position - 1;
                    final FridgeListResponse.DataBean.ListBean bean = deviceList.get(index);
                    // A device with a positive id needs a permission lookup first. Otherwise the
                    // mother device is used, with an empty permission list; for example id 0 with
                    // mother id 7 opens the detail screen with deviceId 0 and motherDeviceId 7.
                    if (bean.getId() > 0) {
                        selectDevicePermission(index);
                    } else {
                        final MotherDeviceBean motherDeviceBean = bean.getMotherDeivceInfo();
                        if (motherDeviceBean != null &&
                                motherDeviceBean.getId() > 0) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("fridgeId", bean.getFridgeId());
                            param.put("deviceId", bean.getId());
                            param.put("motherDeviceId", motherDeviceBean.getId());
                            param.put("typeId", bean.getTypeId());
                            param.put("deviceName", bean.getFridgeName());
                            param.put("deviceGuid", bean.getDeviceGuid());
                            param.put("deviceTypeName", bean.getDeviceTypeName());
                            param.put("gmtRealTimeData", bean.getGmtRealTimeData());
                            param.put("permission", new ArrayList<>());
                            param.put("select", 0);
                            param.put("recharge", false);
                            param.put("typeScenes", typeScenes);
                            FridgeDetailRouter.startActivity(mContext, bean.getSeriesCode(), param);
                        } else {
                            //显示提示
                            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the tapped device's permissions and, when the server returns them, opens its detail
     * screen with them. The bean is captured before the request, so the device that gets opened
     * does not change if deviceList is refilled while the request runs. paramsMap is shared with
     * onQuery and is cleared first so search keys are not sent here. The loading view added in
     * onRequestBefore is removed in every outcome.
     */
    private void selectDevicePermission(final int position) {
        paramsMap.clear();
        final FridgeListResponse.DataBean.ListBean tapped = deviceList.get(position);
        paramsMap.put("deviceId", String.valueOf(tapped.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // HTTP 401 means the login has expired, so relogin is started.
                if (response.code() == 401) {
                    //登录过期，重新登录
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                //请求数据返回成功
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as the generic response to read the code, then,
                // only when the code is 0, as the typed permission response.
                if (baseResponse.getCode() == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Null permission data is treated as no access and only shows a toast.
                    if (devicePermissionResponse.getData() != null) {
                        //跳转详情
                        FridgeListResponse.DataBean.ListBean bean = tapped;
                        Map<String, Object> param = new HashMap<>();
                        param.put("fridgeId", bean.getFridgeId());
                        param.put("deviceId", bean.getId());
                        param.put("typeId", bean.getTypeId());
                        param.put("deviceName", bean.getFridgeName());
                        param.put("deviceGuid", bean.getDeviceGuid());
                        param.put("deviceTypeName", bean.getDeviceTypeName());
                        param.put("gmtRealTimeData", bean.getGmtRealTimeData());
                        param.put("permission", devicePermissionResponse.getData());
                        param.put("select", 0);
                        param.put("recharge", false);
                        param.put("typeScenes", typeScenes);
                        FridgeDetailRouter.startActivity(mContext, bean.getSeriesCode(), param);

                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    // A non-zero code shows the server's message instead of opening the device.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });

    }

    /**
     * Only a successful QR scan is handled; the scanned text arrives in the "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("result")) {
                        String code = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + code);
                        if (TextUtils.isEmpty(code)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // A code containing '#' is parsed by QrCodeBean.generateQRCode and
                            // only its GUID is used; any other code is used as it is. Either way,
                            // setting the text fires the text watcher, which starts a search for
                            // it.
                            if (code.contains("#")) {
                                QrCodeBean bean = QrCodeBean.generateQRCode(code);
                                if (bean != null) {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    et_query.setText(bean.getGuid());
                                } else {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                et_query.setText(code);
                            }

                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;


                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * The views must be bound before initView runs because initView uses every one of them.
     * Missing int extras default to 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        et_query = binding.etQuery;
        iv_scan = binding.ivScan;
        tv_cancel = binding.tvCancel;
        ll_state = binding.llState;
        tfl_state = binding.tflState;
        mListView = binding.xlvData;
        nullTip = binding.nullTip;

        Intent intent = getIntent();
        showType = intent.getIntExtra("showType", 0);
        typeScenes = intent.getIntExtra("typeScenes", 0);
        scenesType = intent.getStringExtra("scenesType");
        initView();
    }

    /**
     * Searches by the query text for the page held in page and either replaces or extends
     * deviceList. With an empty query no request is sent; the pull indicators are just stopped and
     * load-more is disabled.
     */
    public void onQuery(boolean isRefresh) {
        String key = et_query.getText().toString();
        if (TextUtils.isEmpty(key)) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            mListView.setPullLoadEnable(false);
        } else {
            if (isRefresh) {
                page = 1;
            }
            // paramsMap is shared with selectDevicePermission, so it is cleared to drop any
            // deviceId left from a permission lookup.
            paramsMap.clear();
            // The sequence number captured here is compared with querySeq when the response
            // arrives.
            final int seq = ++querySeq;
            // "start" carries the page number, not an item offset; with 20 items per page, the
            // third page is requested with start "3".
            paramsMap.put("pageSize", "20");
            paramsMap.put("start", String.valueOf(page));
            paramsMap.put("typeScenes", String.valueOf(typeScenes));
            paramsMap.put("fridgeName", key);
            paramsMap.put("state", String.valueOf(statusKey));
            APIAction.getFridgeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                @Override
                public void onFailure(Request request, Exception e) {
                    AppLogger.i(TAG, "onFailure called!");
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    AppLogger.i(TAG, "onError called! ");
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    if (response.code() == 401) {
                        //登录过期，重新登录
                        relogin();
                    }
                }

                @Override
                public void onSuccess(Response response, String result) {
                    AppLogger.i(TAG, "onSuccess,result->" + result);
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    // The pull indicators are stopped before the stale check, so even a dropped
                    // response ends the refresh animation.
                    if (seq != querySeq) {
                        return;
                    }
                    //请求数据返回成功
                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    if (baseResponse.getCode() == 0) {
                        // The box is checked again because it may have been cleared while the
                        // request was running; in that case the results are cleared instead of
                        // shown.
                        if (TextUtils.isEmpty(et_query.getText().toString())) {
                            deviceList.clear();
                            commonAdapter.notifyDataSetChanged();
                            mListView.setPullLoadEnable(false);
                        } else {
                            FridgeListResponse fridgeListResponse = JsonUtils.fromJson(result, FridgeListResponse.class);
                            // A null list leaves the current rows in place; on a refresh it shows
                            // the empty tip.
                            if (fridgeListResponse.getData().getList() != null) {
                                if (isRefresh) {
                                    deviceList.clear();
                                }
                                deviceList.addAll(fridgeListResponse.getData().getList());
                                commonAdapter.notifyDataSetChanged();
                                showNull(deviceList.size() == 0);
                                // The last page disables load-more. Otherwise load-more is enabled
                                // and page is advanced; for example, a refresh that gets page 1
                                // with more pages left sets page to 2, so the next onLoadMore
                                // sends start "2".
                                if (fridgeListResponse.getData().isIsLastPage()) {
                                    mListView.setPullLoadEnable(false);
                                } else {
                                    mListView.setPullLoadEnable(true);
                                    page++;
                                }
                            } else {
                                if (isRefresh) {
                                    showNull(true);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!");
                }
            });
        }
    }


    /**
     * Shows either the empty tip or the list, never both; true means there are no results.
     */
    public void showNull(boolean flag) {
        if (flag) {
            nullTip.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            nullTip.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

}
