/*
 * Shows a paged, searchable list of waybill devices fetched from the server, lets the user mark a
 * single row, and returns that device to the caller as the "deviceInfo" extra with RESULT_OK.
 * initView wires the search box, the empty-state tip and the list's load-more so that each of them
 * calls onQuery. The onQuery callback appends or replaces rows in deviceList and adds one false
 * flag per row to selectIndexList. The two lists, page and selectDevice are shared between the
 * click handlers, the adapter and the network callback, so rows and flags are cleared together and
 * grown together. page moves forward only after a successful page that is not the last.
 */
package com.torritro.f.ch.waybill;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillDeviceDTO;
import com.torritro.f.ch.network.newModel.WayBillDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 选择设备页面
 */
public class SelectDeviceListActivity extends BaseActivity {

    private NavigationBar nav_bar;

    private AppCompatTextView nullTip;

    private LinearLayout ll_query;
    private EditText et_query;
    private Button btn_query;

    private XListView mListView;
    private CommonAdapter<WayBillDeviceDTO> commonAdapter;
    /**
     * Backing list for commonAdapter; the adapter receives this same reference, so onQuery mutates
     * it in place and then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<WayBillDeviceDTO> deviceList = new ArrayList<>();
    /**
     * One selection flag per entry of deviceList at the same index; onQuery appends a false for
     * every device it adds and clears it whenever deviceList is cleared, and the click handler
     * sets at most one flag to true.
     */
    private List<Boolean> selectIndexList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; onQuery resets it on a new search and increments
     * it only when the server reports that more pages exist.
     */
    private int page = 1;

    private Button btn_cancel, btn_ok;
    /**
     * Device chosen by the last row tap; it stays null until then, which makes the OK button show
     * a prompt instead of returning.
     */
    private WayBillDeviceDTO selectDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        initView();
    }

    /**
     * The static accessors below read or write this instance's fields for the anonymous listeners
     * and callbacks, which pass SelectDeviceListActivity.this.
     */
    public static CommonAdapter getCommonAdapter(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.commonAdapter;
    }

    public static List getDeviceList(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.deviceList;
    }

    public static XListView getListView(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.mListView;
    }

    public static int getPage(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.page;
    }

    public static WayBillDeviceDTO getSelectDevice(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.selectDevice;
    }

    public static List getSelectIndexList(SelectDeviceListActivity selectDeviceListActivity) {
        return selectDeviceListActivity.selectIndexList;
    }

    public static void hintKeyboard(SelectDeviceListActivity selectDeviceListActivity) {
        selectDeviceListActivity.hintKbTwo();
    }

    public static void setPage(SelectDeviceListActivity selectDeviceListActivity, int i) {
        selectDeviceListActivity.page = i;
    }

    public static void setSelectDevice(SelectDeviceListActivity selectDeviceListActivity, WayBillDeviceDTO wayBillDeviceDTO) {
        selectDeviceListActivity.selectDevice = wayBillDeviceDTO;
    }

    /**
     * Hides the soft keyboard only when the input method is active and some view holds focus with
     * a window token; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.select_device));

        ll_query = (LinearLayout) findViewById(R.id.ll_query);
        et_query = (EditText) findViewById(R.id.et_query);
        btn_query = (Button) findViewById(R.id.btn_query);
        et_query.setHint(R.string.hint_query_name_mode_id);
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Runs a fresh search for the IME send, done, search or go actions, or for a
                // hardware Enter key-down; event can be null for IME actions, hence the null check
                // before reading it.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event
                                .getKeyCode()
                                && KeyEvent.ACTION_DOWN == event.getAction())) {

                    onQuery(true);
                    hintKeyboard(SelectDeviceListActivity.this);
                    return true;
                }
                // Other actions are also reported as handled, so the editor never falls back to
                // its default handling for them.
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
                // Clearing the field reloads the unfiltered list from page 1, since onQuery omits
                // dimContent when the text is empty.
                if (TextUtils.isEmpty(editable.toString())) {
                    onQuery(true);
                }
            }
        });
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });
        ll_query.setVisibility(View.VISIBLE);

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        // The empty-state tip doubles as a retry button that reruns the search from page 1.
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        mListView = (XListView) findViewById(R.id.lv_user);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // Pull-to-refresh stays off; paging happens only through load-more, which onQuery switches
        // off once the last page arrives.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);

        commonAdapter = new CommonAdapter<WayBillDeviceDTO>(mContext,
                R.layout.item_select_device, deviceList) {
            @Override
            public void convert(ViewHolder holder, WayBillDeviceDTO item) {
                holder.setText(R.id.tv_device_name, item.getDeviceName());
                holder.setText(R.id.tv_device_guid, GuidUtil.getGuidToShow(item.getDeviceGuid()));

                // The flag list is indexed by the row position and read only when it has entries;
                // with no flags loaded the icon is left untouched.
                if (getSelectIndexList(SelectDeviceListActivity.this).size() > 0) {
                    if ((boolean) getSelectIndexList(SelectDeviceListActivity.this).get(holder.getPosition())) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                    }
                }
            }
        };

        mListView.setAdapter(commonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // The click position counts one ahead of the data, so position i selects
                // deviceList index i - 1; for example, tapping position 3 marks index 2 and stores
                // deviceList.get(2), while every other flag is reset to false.
                for (int j = 0; j < selectIndexList.size(); j++) {
                    if (j == i - 1) {
                        selectIndexList.set(j, true);
                        setSelectDevice(SelectDeviceListActivity.this, deviceList.get(j));
                    } else {
                        selectIndexList.set(j, false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
        });

        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectDevice != null) {
                    // An offline device is still returned; the toast only warns before the
                    // activity finishes.
                    if (!selectDevice.isOnlineFlag())
                        Toast.makeText(mContext, R.string.toast_select_offline_device, Toast.LENGTH_SHORT).show();

                    Intent resultIntent = new Intent();
                    // The DTO itself goes into the extra under "deviceInfo", so the caller reads
                    // the whole object back rather than separate fields.
                    resultIntent.putExtra("deviceInfo", selectDevice);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                } else
                    Toast.makeText(mContext, R.string.toast_select_device, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 下拉刷新加载更多监听器
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        // Left empty because pull-to-refresh is disabled in initView.
        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadMore() {
            // Load-more requests the page currently held in page and appends the result to the
            // existing rows.
            onQuery(false);
        }
    };

    /**
     * 请求数据
     *
     * @param isSearch 是否从第一页重新查询
     */
    public void onQuery(boolean isSearch) {

        // A new search restarts at page 1; load-more keeps the page that the previous success
        // advanced to.
        if (isSearch)
            page = 1;
        // The shared request map is cleared first so keys from an earlier query, such as an old
        // dimContent, are not sent again.
        paramsObjectMap.clear();
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("useFlag", true);
        // dimContent is sent only when the field has text, so an empty box requests all devices.
        String dimContent = et_query.getText().toString();
        if (!TextUtils.isEmpty(dimContent))
            paramsObjectMap.put("dimContent", dimContent);
        paramsObjectMap.put("itemCode", "WAY_BILL");


        // Copied into a final local so the callback sees the value the request was made with.
        final boolean finalIsSearch = isSearch;
        APIAction.getWayBillDeviceList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both list animations are stopped and the loader is removed on every success,
                // including responses that carry a server error code.
                getListView(SelectDeviceListActivity.this).stopRefresh();
                getListView(SelectDeviceListActivity.this).stopLoadMore();
                removeLoad();

                // The body is parsed twice: first as the base envelope to read code and message,
                // then, only when code is 0, as the full list response.
                BaseResponse res基础 = JsonUtils.fromJson(result, BaseResponse.class);
                int code = res基础.getCode();
                // A non-zero code leaves the loaded rows, flags and page unchanged.
                if (code != 0)
                    Toast.makeText(mContext, res基础.getMessage(), Toast.LENGTH_SHORT).show();
                else {//请求正常
                    WayBillDeviceListResponse resonse = JsonUtils.fromJson(result, WayBillDeviceListResponse.class);
                    if (resonse.getData() != null && resonse.getData().getList() != null) {
                        // Only a new search replaces the rows; the flags are cleared alongside so
                        // indices stay aligned with deviceList.
                        if (finalIsSearch) {
                            deviceList.clear();
                            selectIndexList.clear();
                        }
                        deviceList.addAll(resonse.getData().getList());
                        // Appends one false flag per new device; for example, 10 rows already
                        // loaded plus 10 more gives 20 rows and 20 flags.
                        for (int i = 0; i < resonse.getData().getList().size(); i++) {
                            selectIndexList.add(false);
                        }
                        commonAdapter.notifyDataSetChanged();
                        showNull(deviceList.size() == 0);
                        //设置加载更多/刷新
                        if (resonse.getData().isIsLastPage()) {
                            // On the last page, load-more is turned off and page is not advanced.
                            getListView(SelectDeviceListActivity.this).setPullLoadEnable(false);

                        } else {
                            getListView(SelectDeviceListActivity.this).setPullLoadEnable(true);
                            // Example: page 1 comes back with isIsLastPage false, so page becomes
                            // 2 and the next load-more sends start = 2.
                            page++;
                        }
                    } else {//没有数据
                        // With no data or list in the response, paging stops and the empty tip
                        // appears only if nothing was loaded before.
                        getListView(SelectDeviceListActivity.this).setPullLoadEnable(false);
                        showNull(deviceList.size() == 0);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                getListView(SelectDeviceListActivity.this).stopRefresh();
                getListView(SelectDeviceListActivity.this).stopLoadMore();
                removeLoad();
                // An HTTP 401 hands off to relogin; other error codes only end the loading state.
                if (response.code() == 401) {//用户重新登录
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                getListView(SelectDeviceListActivity.this).stopRefresh();
                getListView(SelectDeviceListActivity.this).stopLoadMore();
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The blocking loader is shown only for new searches; load-more requests add none
                // from here.
                if (finalIsSearch)
                    addLoad();
            }
        });
    }

    /**
     * Shows the tip when value is true and sets it to GONE otherwise, so it takes no layout space.
     */
    public void showNull(boolean value) {
        if (value) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
