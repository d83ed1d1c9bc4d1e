/*
 * Looks up a device GUID or waybill number and shows the matches as either a device list or a
 * waybill list, with a shared empty-state tip when there are none. The term comes from the
 * launching intent, the search field's keyboard action or a scanned QR code, and it always goes
 * through quickSearch. quickSearch calls onQuery when the first match carries a waybill number.
 * Tapping a device first fetches its permissions. The download action of an ended waybill passes
 * export options, either saved ones or ones picked in a dialog, to waybillReport, which streams
 * the PDF on a worker thread that reports to the UI only through handler.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.iot.device.adapter.QuickDeviceListAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.QuickSearchListResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.newModel.WayBillListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * The two XListViews share one screen, and each search result handler makes at most one of them
 * visible. When neither list is visible, nullTip is shown in their place.
 */
public class QuickSearchListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This request code is sent with the scanner launch, and onActivityResult checks for it before
     * it reads a scanned code.
     */
    private static final int REQUEST_CODE_QRCODE = 0x1;

    private NavigationSearchBar nav_bar;
    private XListView lv_waybill;
    private XListView lv_device;
    private CommonAdapter commonAdapter;
    private QuickDeviceListAdapter deviceAdapter;
    /**
     * Backs commonAdapter. onQuery replaces its contents as a whole on success, and waybill row
     * taps read it with position - 1.
     */
    private List<WayBillDTO> arrays = new ArrayList<>();
    /**
     * Backs deviceAdapter. quickSearch refills it only when the first match has no waybill number,
     * and device row taps read it with position - 1.
     */
    private List<QuickSearchListResponse.DataBeanX.ListBean> deviceList = new ArrayList<>();
    private ClearableEditText et_guid_orderId;
    /**
     * Sent as "start" by onQuery only; quickSearch always asks for start 1.
     */
    public int page = 1;
    private int pageSize = 10;
    /**
     * Starts as the "guid_orderId" intent extra and is overwritten from the search field at the
     * start of every quickSearch, so onQuery sends the term that was last searched.
     */
    private String guidOrWaybill;// 输入的guid或运单

    /**
     * The shared empty-state view. Every no-data or error-code branch of both searches shows it
     * and hides both lists.
     */
    private AppCompatTextView nullTip;

    /**
     * Set by quickSearch from the first match and sent by onQuery as "waybillNumOrGuid".
     * waybillReport uses a local variable of the same name instead.
     */
    private String waybillNum;// 查询的运单号

    /**
     * Built in onCreate as a horizontal bar with a range of 0 to 100. waybillReport shows it
     * before the request, and handler dismisses it on each outcome message.
     */
    private ProgressDialog mProgressDialog;
    /**
     * The "what" codes the download thread posts to handler. For the success codes, obj holds the
     * written File; for progress, obj holds an Integer percentage.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Holds whichever export dialog, from exportConfig or exportFile, was shown last. handler
     * closes it when a download opens successfully, so the dialog stays up while the file
     * downloads.
     */
    private MaterialDialog exportDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread. That lets the download thread post messages here that update dialogs and start
     * activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    // obj was boxed from an int by the download loop, so this cast unboxes it. The
                    // dialog's maximum of 100 matches the percentage scale.
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                // Opening a finished file also closes the export dialog if it is showing, then
                // hands the file path to IntentUtil to open.
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                // The share path dismisses only the progress dialog and leaves any export dialog
                // open.
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                // Any failure of the download request or the file copy ends up here: the progress
                // dialog closes and a single toast reports the error.
                case DOWNLOAD_ERROR:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Handles only the scanner's result. A non-empty code fills the search field and runs
     * quickSearch; an empty or unparsable code gets a toast and no search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");

        // A cancelled scan is only logged, and any other request code is ignored.
        if (resultCode == RESULT_OK) { //  Result OK
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_QRCODE) {
                // When the result is RESULT_OK, the code reads data without a null check, so the
                // scanner is expected to return an Intent that carries a "result" extra.
                final Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    String code = bundle.getString("result", "");
                    AppLogger.i(TAG, "result ->" + code);
                    // An empty "result" string counts as a failed scan.
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else {
                        // 解析出一个GUID来了
                        if (code.contains("#")) {
                            // A code that contains '#' goes to QrCodeBean.generateQRCode. A null
                            // result counts as an unreadable code; otherwise only the parsed GUID
                            // is searched.
                            final QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(code);
                            if (qrCodeBean == null) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                // The text must be set before quickSearch, because quickSearch
                                // reads its term back from this field.
                                et_guid_orderId.setText(qrCodeBean.getGuid());
                                quickSearch();
                            }
                        } else {
                            // A code without '#' is used as the search term exactly as scanned,
                            // whether it is a GUID or a waybill number.
                            et_guid_orderId.setText(code);
                            quickSearch();
                        }
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            }
        } else if (resultCode == RESULT_CANCELED) { // RESULT CANCEL
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * The intent extra is read before initView, because initView copies it into the search field
     * and starts the first search.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_device_list);
        guidOrWaybill = getIntent().getStringExtra("guid_orderId");
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum of 100 matches the percentage that waybillReport's copy loop computes.
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        initView();
    }

    // 运单列表
    public void onQuery(int creatorId) {
        //  请求参数
        paramsMap.clear();
        // Loads the waybill list for the number quickSearch found. onQuery is only reached from
        // quickSearch, which sets waybillNum first. paramsMap is cleared first so that no key from
        // an earlier request is sent along.
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("guidOrWaybill", guidOrWaybill);
        paramsMap.put("waybillNumOrGuid", waybillNum);
        paramsMap.put("creatorId", String.valueOf(creatorId));

        // Every outcome stops the list indicators and calls removeLoad. Only a success with code 0
        // and a non-empty list makes the waybill list visible.
        APIAction.quickWayBillList(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // A transport failure leaves both lists and nullTip as they were, so rows from an
                // earlier search stay on screen.
                lv_waybill.stopRefresh();
                lv_waybill.stopLoadMore();
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                lv_waybill.stopRefresh();
                lv_waybill.stopLoadMore();
                removeLoad();
                // A 401 triggers relogin. Any other HTTP error is only logged and changes no view
                // state.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                lv_waybill.stopRefresh();
                lv_waybill.stopLoadMore();
                removeLoad();
                // The body is parsed twice: once as BaseResponse to check the server code, and
                // then, only when the code is 0, as WayBillListResponse for the rows.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // For a non-zero server code, the server message is shown, the rows are cleared
                // and both lists are hidden behind nullTip.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    arrays.clear();
                    commonAdapter.notifyDataSetChanged();
                    lv_device.setVisibility(View.GONE);
                    lv_waybill.setVisibility(View.GONE);
                    nullTip.setVisibility(View.VISIBLE);
                } else {
                    WayBillListResponse listResponse = JsonUtils.fromJson(result, WayBillListResponse.class);
                    // A null or empty list only swaps the visibility. The old rows stay in arrays
                    // but are hidden until the next successful query replaces them.
                    if (listResponse.getData().getList() != null && listResponse.getData().getList().size() > 0) {

                        arrays.clear();
                        arrays.addAll(listResponse.getData().getList());
                        commonAdapter.notifyDataSetChanged();

                        // Waybill results replace any device results on screen, so the device list
                        // is hidden here.
                        lv_device.setVisibility(View.GONE);
                        lv_waybill.setVisibility(View.VISIBLE);
                        nullTip.setVisibility(View.GONE);
                    } else {
                        lv_device.setVisibility(View.GONE);
                        lv_waybill.setVisibility(View.GONE);
                        nullTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the search field, scan button and both lists, then runs the first search with the
     * intent's term. Paging and pull-to-refresh stay off, so each list shows a single request's
     * rows.
     */
    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        et_guid_orderId = findViewById(R.id.et_guid_orderId);
        et_guid_orderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so a raw key event only counts when it is an Enter
                // key-down. Any of the four IME actions counts on its own.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_GO
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    // The keyboard is hidden before the empty check, so it closes even when no
                    // search is sent.
                    hintKbTwo();
                    String searchInput = et_guid_orderId.getText().toString();
                    // Only this path refuses an empty term. The scan and onCreate paths call
                    // quickSearch without that check.
                    if (TextUtils.isEmpty(searchInput)) {
                        Toast.makeText(mContext, "请输入设备GUID或运单号", Toast.LENGTH_SHORT).show();
                    } else {
                        quickSearch();
                    }
                }
                // Returning true consumes every editor action, including ones that did not match
                // the condition above.
                return true;
            }
        });
        // The scanner is launched for a result, and its code comes back through onActivityResult
        // with REQUEST_CODE_QRCODE.
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });
        nullTip = findViewById(R.id.nullTip);

        //  运单列表
        lv_waybill = findViewById(R.id.lv_waybill);
        // Pull-to-refresh and load-more are disabled, so the stopRefresh and stopLoadMore calls in
        // the callbacks only reset the indicators.
        lv_waybill.setPullRefreshEnable(false);
        lv_waybill.setPullLoadEnable(false);
        lv_waybill.setHeaderDividersEnabled(false);
        lv_waybill.setFooterDividersEnabled(false);
        // A ColorDrawable with the default color 0 is transparent, so the 30-pixel divider shows
        // as an empty gap between the cards.
        lv_waybill.setDivider(new ColorDrawable());
        lv_waybill.setDividerHeight(30);

        // Binds one WayBillDTO per row. The waybill state picks the layout, and the online flag,
        // temperature limit flag and numeric check of the reading pick the live-value text and
        // colors.
        commonAdapter = new CommonAdapter<WayBillDTO>(mContext,
                R.layout.item_way_bill, arrays) {
            @Override
            public void convert(ViewHolder holder, final WayBillDTO deviceWaybillInfoModel) {

                // A missing order number is shown as "--" after the label, not as an empty value.
                if (TextUtils.isEmpty(deviceWaybillInfoModel.getOrderNum())) {
                    holder.setText(R.id.tv_wayBillNo, mContext.getString(R.string.waybill_number) + "：" + "--");
                } else {
                    holder.setText(R.id.tv_wayBillNo, mContext.getString(R.string.waybill_number) + "：" + deviceWaybillInfoModel.getOrderNum());
                }
                holder.setText(R.id.tv_guid, GuidUtil.getGuidToShow(deviceWaybillInfoModel.getDeviceGuid()));

                // State 0 shows only a blank start row. State 1 adds the start time and last
                // address. Any other value gets the ended layout, with both times, the status icon
                // in place of the text, and the config and download actions.
                int status = deviceWaybillInfoModel.getWaybillState();
                String address = deviceWaybillInfoModel.getWaybillAddress();
                String state = "";
                if (status == 0) {//未开启
                    holder.setVisible(R.id.ll_start_time, true);
                    holder.setVisible(R.id.ll_end_time, false);
                    holder.setText(R.id.tv_start_time, "--");
                    holder.setText(R.id.tv_last_address, "--");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.colorPrimary));
                    holder.setVisible(R.id.tv_status, true);
                    holder.setVisible(R.id.iv_status, false);
                    holder.setVisible(R.id.tv_export_config, false);
                    holder.setVisible(R.id.tv_action, false);

                    state = "未开启";
                } else if (status == 1) {//进行中
                    // For a running waybill the end row stays hidden, and an empty address is
                    // shown as "--".
                    holder.setVisible(R.id.ll_start_time, true);
                    holder.setVisible(R.id.ll_end_time, false);
                    holder.setText(R.id.tv_start_time, deviceWaybillInfoModel.getWaybillStart());
                    holder.setText(R.id.tv_last_address, "--");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.colorPrimary));
                    holder.setVisible(R.id.tv_status, true);
                    holder.setVisible(R.id.iv_status, false);
                    holder.setVisible(R.id.tv_export_config, false);
                    holder.setVisible(R.id.tv_action, false);

                    if (!TextUtils.isEmpty(address)) {
                        holder.setText(R.id.tv_last_address, address);
                    } else {
                        holder.setText(R.id.tv_last_address, "--");
                    }

                    state = "进行中";
                } else {//已结束
                    // Every value other than 0 and 1 lands here, so an unexpected state is drawn
                    // as ended, with download enabled.
                    holder.setVisible(R.id.ll_end_time, true);
                    holder.setText(R.id.tv_start_time, deviceWaybillInfoModel.getWaybillStart());
                    holder.setVisible(R.id.ll_start_time, true);
                    holder.setText(R.id.tv_end_time, deviceWaybillInfoModel.getWaybillEnd());
                    holder.setText(R.id.tv_last_address, "--");
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.colorPrimary));
                    holder.setVisible(R.id.tv_status, false);
                    holder.setVisible(R.id.iv_status, true);
                    holder.setVisible(R.id.tv_export_config, true);
                    holder.setText(R.id.tv_action, "下载");
                    holder.setVisible(R.id.tv_action, true);

                    if (!TextUtils.isEmpty(address)) {
                        holder.setText(R.id.tv_last_address, address);
                    } else {
                        holder.setText(R.id.tv_last_address, "--");
                    }

                    // The listener is set again on every bind and captures the current row's final
                    // model, so a recycled view always downloads the waybill it now shows.
                    holder.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Once exportFile's OK button has saved "export_no_remind" as true in
                            // the "userInfo" preferences, the dialog is skipped and the options
                            // saved through PreferenceUtils are used directly.
                            SharedPreferences settings = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                            boolean export_no_remind = settings.getBoolean("export_no_remind", false);
                            if (export_no_remind) {
                                boolean geoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                                int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                                // The defaults apply when nothing has been saved: no geo
                                // positions, an interval of 0 and unit 1.
                                int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);//1C2F

                                waybillReport(deviceWaybillInfoModel, geoPosition, temperatureUnit, dataInterval);
                            } else {
                                exportFile(deviceWaybillInfoModel);
                            }
                        }
                    });
                    // The settings action only edits and saves the export options. It starts no
                    // download.
                    holder.getView(R.id.tv_export_config).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exportConfig();
                        }
                    });

                    state = "已结束";
                }
                // The status text is set for every state, even though the ended layout hides it
                // behind the icon.
                holder.setText(R.id.tv_status, state);


                // The value color is reset on each bind, so a recycled view does not keep the red
                // or green of an earlier row.
                if (darkMode) {
                    holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.white));
                } else {
                    holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.black));
                }
                String temp = "--";
                String range = "";
                // States 0 and 2 show no live state. Any other value, including 1 and anything
                // outside 0 to 2, takes the live-reading branch. A value such as 3 therefore gets
                // the ended layout above together with a live reading.
                if (status == 0) {
                    holder.setText(R.id.tv_state, "");
                } else if (status == 2) {
                    holder.setText(R.id.tv_state, "");
                } else {
                    // Reading rules: an empty reading becomes "--". A non-numeric reading is shown
                    // as sent, in red. A numeric reading gets the unit code appended and a color
                    // from the limit flag.
                    boolean onlineFlag = deviceWaybillInfoModel.isOnlineFlag();
                    temp = deviceWaybillInfoModel.getTempRealData();
                    // When temp is empty it is replaced by "--" and the value color stays at the
                    // default set above.
                    if (TextUtils.isEmpty(temp)) {
                        temp = "--";
                    } else if (!FormatCheckUtil.isNumber(temp)) {
                        holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.red));
                    } else {
                        // For example, a reading "25.3" with unit code "C" and limit flag 1
                        // becomes "25.3C" followed by the over-limit marker, in red. Flag 0 gives
                        // green with no marker, and any other flag value keeps the default color.
                        temp += deviceWaybillInfoModel.getTempUnitCode();
                        int tempLimitFlag = deviceWaybillInfoModel.getTempLimitFlag();
                        if (tempLimitFlag == 0) {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.green));
                        } else if (tempLimitFlag == 1) {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.red));
                            temp += "超温";
                        } else if (tempLimitFlag == 2) {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.red));
                            temp += "低温";
                        }
                    }

                    // An offline device overrides everything above it: the value color goes back
                    // to the default and the value becomes "--", whatever reading was sent.
                    if (onlineFlag) {
                        holder.setText(R.id.tv_state, "运行");
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.green));
                    } else {
                        if (darkMode) {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.white));
                        } else {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.black));
                        }

                        holder.setText(R.id.tv_state, "离线");
                        holder.setTextColor(R.id.tv_state, getResources().getColor(R.color.gray));
                        temp = "--";
                    }
                }

                holder.setText(R.id.tv_value, temp);
                // Empty limits become "--" and an empty unit code becomes "". For example, limits
                // "2" and "8" with unit "C" give "(2 ~ 8C)", and with nothing set the range reads
                // "(-- ~ --)".
                try {
                    String lowerLimit = deviceWaybillInfoModel.getLowerLimit();
                    lowerLimit = TextUtils.isEmpty(lowerLimit) ? "--" : lowerLimit;
                    String upperLimit = deviceWaybillInfoModel.getUpperLimit();
                    upperLimit = TextUtils.isEmpty(upperLimit) ? "--" : upperLimit;
                    String tempUnitCode = deviceWaybillInfoModel.getTempUnitCode();
                    tempUnitCode = TextUtils.isEmpty(tempUnitCode) ? "" : tempUnitCode;
                    range = "(" + lowerLimit + " ~ " + upperLimit + tempUnitCode + ")";
                } catch (Exception e) {
                    AppLogger.e("WayBillAdapter", e.toString());
                }

                holder.setText(R.id.tv_range, range);
            }
        };
        lv_waybill.setAdapter(commonAdapter);
        // Position 0 is treated as the list's header row, so data item n arrives as position n +
        // 1. That is why the code reads arrays.get(position - 1) and ignores position 0.
        lv_waybill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    WayBillDTO data = arrays.get(position - 1);
                    Intent intent = new Intent(mContext, QuickWayBillDetailActivity.class);
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }
        });

        //  设备列表
        deviceAdapter = new QuickDeviceListAdapter(mContext, deviceList);
        // The device list gets the same transparent 30-pixel gap and disabled paging as the
        // waybill list. Its taps use the same header offset.
        lv_device = findViewById(R.id.lv_device);
        lv_device.setPullRefreshEnable(false);
        lv_device.setPullLoadEnable(false);
        lv_device.setHeaderDividersEnabled(false);
        lv_device.setFooterDividersEnabled(false);
        lv_device.setDivider(new ColorDrawable());
        lv_device.setDividerHeight(30);
        lv_device.setAdapter(deviceAdapter);
        lv_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // A device tap never opens the detail screen directly. It first waits for the
                    // permission lookup in selectQuickDevicePermission.
                    QuickSearchListResponse.DataBeanX.ListBean device = deviceList.get(position - 1);
                    selectQuickDevicePermission(device);
                }
            }
        });

        // quickSearch reads its term from the field, so the intent's value has to be placed there
        // first for the initial search to use it.
        et_guid_orderId.setText(guidOrWaybill);
        quickSearch();// 初始化数据
    }

    // 选择设备时---查询权限
    private void selectQuickDevicePermission(final QuickSearchListResponse.DataBeanX.ListBean device) {
        // The lookup key is the literal prefix followed by the type id, so a type id of 7 gives
        // "deviceTypeId7". Devices of the same type therefore share one permission request.
        String deviceGuid = "deviceTypeId" + device.getTypeId();
        APIAction.quickDevicePermission(mOkHttpHelper, deviceGuid, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            // Failures and HTTP errors are only logged. The tap then does nothing visible and no
            // relogin is attempted.
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // A non-empty permission list opens the detail screen with the device's fields
                    // and the permissions in one map. A null or empty list shows a
                    // permission-denied toast instead.
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null && devicePermissionResponse.getData().size() > 0) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("deviceGuid", device.getDeviceGuid());
                        params.put("deviceId", device.getId());
                        params.put("typeId", device.getTypeId());
                        params.put("deviceName", device.getDeviceName());
                        params.put("deviceTypeName", device.getDeviceTypeName());
                        params.put("gmtRealTimeData", device.getGmtRealTimeData());
                        params.put("permission", devicePermissionResponse.getData());
                        IntentUtil.startActivity(mContext, QuickDeviceDetailActivity.class, params);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    // 查询设备
    public void quickSearch() {
        // The field is the source of truth: every call reads the term from it and always requests
        // start 1 with 10 rows, ignoring the page and pageSize fields.
        guidOrWaybill = et_guid_orderId.getText().toString();

        //  请求参数
        paramsObjectMap.clear();
        // paramsObjectMap is cleared right before this, because waybillReport fills the same map
        // with its own keys.
        paramsObjectMap.put("start", 1);
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("guidOrWaybill", guidOrWaybill);
        APIAction.quickSearch(mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Failures and HTTP errors only stop the device list indicators. Both lists keep
                // their earlier visibility, and there is no 401 handling here.
                lv_device.stopRefresh();
                lv_device.stopLoadMore();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                lv_device.stopRefresh();
                lv_device.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                lv_device.stopRefresh();
                lv_device.stopLoadMore();

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // For a non-zero server code, the message is shown, the device rows are cleared
                // and both lists are hidden behind nullTip.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    deviceList.clear();
                    deviceAdapter.notifyDataSetChanged();
                    lv_waybill.setVisibility(View.GONE);
                    lv_device.setVisibility(View.GONE);
                    nullTip.setVisibility(View.VISIBLE);
                } else {
                    QuickSearchListResponse listResponse = JsonUtils.fromJson(result, QuickSearchListResponse.class);
                    if (listResponse.getData().getList() != null && listResponse.getData().getList().size() > 0) {
                        // Only the first match decides the view. If its waybill number is
                        // non-empty, for example "W1", the number is stored and onQuery runs with
                        // that match's creator id. Otherwise every match goes into the device
                        // list.
                        QuickSearchListResponse.DataBeanX.ListBean dataBean = listResponse.getData().getList().get(0);
                        waybillNum = dataBean.getQuickSearchWaybillNum();
                        if (TextUtils.isEmpty(waybillNum)) {//设备列表
                            lv_waybill.setVisibility(View.GONE);
                            lv_device.setVisibility(View.VISIBLE);
                            nullTip.setVisibility(View.GONE);

                            deviceList.clear();
                            deviceList.addAll(listResponse.getData().getList());
                            deviceAdapter.notifyDataSetChanged();
                        } else {//运单列表
                            // Here the visibility is left to onQuery's callback, so the screen
                            // keeps its earlier state until the waybill list arrives.
                            onQuery(dataBean.getCreatorId());
                        }
                    } else {
                        // An empty or null result list hides both lists but does not clear
                        // deviceList.
                        lv_waybill.setVisibility(View.GONE);
                        lv_device.setVisibility(View.GONE);
                        nullTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // 运单报告
    private void waybillReport(WayBillDTO deviceWaybillInfoModel, boolean geoPosition, int temperatureUnit, int dataInterval) {
        // This local hides the waybillNum field, so the report always uses the row's own number,
        // not the last searched one.
        String waybillNum = deviceWaybillInfoModel.getWaybillNum();
        long deviceId = deviceWaybillInfoModel.getDeviceId();
        long deviceTypeId = deviceWaybillInfoModel.getDeviceTypeId();

        String waybillStart = deviceWaybillInfoModel.getWaybillStart();
        String waybillEnd = deviceWaybillInfoModel.getWaybillEnd();

        // paramsObjectMap is shared with quickSearch, so it is cleared before the report keys are
        // added.
        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        // The data list is always requested. Geo positions, unit and interval come from the
        // caller: 1 or 2 for the unit and 0 or more for the interval.
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", geoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);//1C2F
        paramsObjectMap.put("dataInterval", dataInterval);
        // The times are parsed in the device's default time zone and sent as whole seconds. For
        // example, a getTime() of 1,000,500 ms is sent as "1000".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date startDate = simpleDateFormat.parse(waybillStart);
            paramsObjectMap.put("startTimeStamp", String.valueOf(startDate.getTime() / 1000));
            String endDatetime = waybillEnd;
            // A waybill with no end time is reported up to the current moment, formatted in the
            // same pattern so the same parser reads it.
            if (TextUtils.isEmpty(waybillEnd)) {
                endDatetime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            Date endDate = simpleDateFormat.parse(endDatetime);
            paramsObjectMap.put("endTimeStamp", String.valueOf(endDate.getTime() / 1000));
        } catch (ParseException e) {
            // If either time fails to parse, the remaining timestamp keys are skipped and the
            // request is still sent without them. A start that fails to parse leaves both
            // timestamps out.
            e.printStackTrace();
        }

        // The report goes into an "Export" folder in the app's external files directory, and the
        // folder is created on first use.
        String path = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        String today = com.torritro.f.ch.bleLogger.utils.DateUtils.getTodayDate("yyyyMMddHHmmss");
        // The name joins the waybill number, the device name and the current time as
        // yyyyMMddHHmmss. For example, "W1" and "D2" give "W1-D2-" followed by 14 digits and
        // ".pdf", so repeated downloads do not overwrite each other.
        String fileName = deviceWaybillInfoModel.getWaybillNum() + "-" + deviceWaybillInfoModel.getDeviceName() + "-" + today + ".pdf";
        final File file = new File(filePath, fileName);


        // The response body is used as the PDF stream. The String result passed to onSuccess is
        // not read.
        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The progress dialog opens before the request. A failure, a non-401 error or the
                // copy thread posts the message that closes it.
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 only triggers relogin and posts no message to handler.
                if (response.code() == 401) {
                    relogin();
                    return;
                }
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(final Response response, final String result) {
                // The copy runs on a new thread, and every UI change from it goes through
                // handler's messages.
                new Thread() {
                    public void run() {
                        InputStream is = null;
                        // The body is copied in chunks of up to 2048 bytes, and a progress message
                        // is posted after each chunk.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // contentLength is the divisor of the progress percentage computed
                            // below.
                            long total = response.body().contentLength();
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // The percentage uses float division before the cast. For example,
                                // 4096 of 8192 bytes gives 0.5 × 100 = 50, which feeds setProgress
                                // on the 0 to 100 bar.
                                int progress = (int) (sum * 1.0f / total * 100);
                                //    下载中
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            // The file is flushed before the success message, so the opener sees
                            // the complete content.
                            fos.flush();
                            Message message = new Message();
                            message.obj = file;
                            message.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            // Any exception during the copy, including an I/O error, posts the
                            // error message. A partly written file stays in the folder.
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            // Both streams are closed in finally whatever the outcome, and errors
                            // from close are ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }.start();
            }
        });

    }

    /**
     * Edits the saved export options without starting a download. The dialog is pre-filled from
     * preferences, and OK writes the three option keys back.
     */
    private void exportConfig() {
        final boolean geoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        final int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        final int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);//1C2F

        // It inflates the same layout as exportFile, but hides the record-interval text and the
        // no-remind box, which only matter for a specific download.
        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = popupView.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(geoPosition);
        final TextView tv_current_interval = popupView.findViewById(R.id.tv_current_interval);
        tv_current_interval.setVisibility(View.GONE);
        final LinearLayout ll_data_interval_enable = popupView.findViewById(R.id.ll_data_interval_enable);
        final ImageView iv_tip = popupView.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        final SwitchCompat sc_interval = popupView.findViewById(R.id.sc_interval);
        final EditText et_interval = popupView.findViewById(R.id.et_interval);
        et_interval.setText(String.valueOf(dataInterval));
        // Turning the switch on sets the interval field to "1" and shows the interval row. Turning
        // it off sets "0" and hides the row.
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // This runs after the listener is set. The switch is on when an interval is saved, and the
        // field is then refilled with the saved interval.
        sc_interval.setChecked(dataInterval > 0);
        // For example, with a saved interval of 5, setChecked(true) fires the listener, which
        // writes "1", and this line restores "5". With a saved interval of 0, the switch stays off
        // and the field reads "0".
        et_interval.setText(String.valueOf(dataInterval));
        final RadioButton rb_c = popupView.findViewById(R.id.rb_c);
        final RadioButton rb_f = popupView.findViewById(R.id.rb_f);
        // Each button unchecks the other when it becomes checked. Together with the initial state
        // set below, this leaves exactly one unit selected.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_c.setChecked(false);
                }
            }
        });
        // A saved unit of 1 selects the first button. Any other saved value selects the second,
        // which OK stores as 2.
        if (temperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }
        CheckBox cb_no_remind = popupView.findViewById(R.id.cb_no_remind);
        // No-remind is hidden here. It is only offered in the per-download dialog.
        cb_no_remind.setVisibility(View.GONE);

        Button btn_cancel = popupView.findViewById(R.id.btn_cancel);
        Button btn_ok = popupView.findViewById(R.id.btn_ok);

        // The dialog is shown first and then resized: its window gets a rounded background, 90% of
        // the screen width and a content-wrapped height. For example, a 1080-pixel-wide screen
        // gives a width of 972.
        exportDialog = new MaterialDialog.Builder(mContext)
                .customView(popupView, false)
                .show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = exportDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        exportDialog.getWindow().setAttributes(p); // 设置生效
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();

            }
        });
        // The interval is only checked when the switch is on. Empty text or a value below 1 shows
        // a toast and keeps the dialog open. With the switch off, the interval is forced to 0.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean geoPosition = cb_geo_position.isChecked();
                // The unit is stored as 2 when the second button is checked and as 1 otherwise.
                int temperatureUnit = rb_f.isChecked() ? 2 : 1;//1C2F
                String interval = et_interval.getText().toString();
                if (sc_interval.isChecked()) {
                    if (TextUtils.isEmpty(interval)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (NumberUtil.toInt(interval, 0) < 1) {
                        Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    interval = "0";
                }
                int dataInterval = NumberUtil.toInt(interval, 0);

                // Only these three keys are written, all through PreferenceUtils. The no-remind
                // flag is left unchanged.
                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", geoPosition);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", dataInterval);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", temperatureUnit);

                exportDialog.dismiss();

            }
        });
    }

    /**
     * Shows the export options for one waybill and starts its download on OK. Geo and unit are
     * pre-filled from preferences, but the interval always starts off. OK saves only the no-remind
     * flag, not the options.
     */
    private void exportFile(final WayBillDTO deviceWaybillInfoModel) {
        final boolean geoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        final int dataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        final int temperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);//1C2F

        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = popupView.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(geoPosition);
        final TextView tv_current_interval = popupView.findViewById(R.id.tv_current_interval);
        // Shows the waybill's own recording interval. For example, 5 becomes "x  5 min".
        tv_current_interval.setText("x  " + deviceWaybillInfoModel.getRecordInterval() + " min");
        final LinearLayout ll_data_interval_enable = popupView.findViewById(R.id.ll_data_interval_enable);
        final ImageView iv_tip = popupView.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        final SwitchCompat sc_interval = popupView.findViewById(R.id.sc_interval);
        final EditText et_interval = popupView.findViewById(R.id.et_interval);
        // The field starts at "0" and the switch is set off below, so each download defaults to an
        // interval of 0 even when a different interval is saved.
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        sc_interval.setChecked(false);
        final RadioButton rb_c = popupView.findViewById(R.id.rb_c);
        final RadioButton rb_f = popupView.findViewById(R.id.rb_f);
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_c.setChecked(false);
                }
            }
        });
        if (temperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }
        // This box feeds the "export_no_remind" flag that the row's download action checks.
        final CheckBox cb_no_remind = popupView.findViewById(R.id.cb_no_remind);

        Button btn_cancel = popupView.findViewById(R.id.btn_cancel);
        Button btn_ok = popupView.findViewById(R.id.btn_ok);

        exportDialog = new MaterialDialog.Builder(mContext)
                .customView(popupView, false)
                .show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = exportDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        exportDialog.getWindow().setAttributes(p); // 设置生效
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();

            }
        });
        // Validation matches exportConfig, but the chosen values go straight to waybillReport. The
        // dialog stays open until handler closes it after a successful open.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean geoPosition = cb_geo_position.isChecked();
                // Once no-remind is saved as true, later downloads skip this dialog and use the
                // options saved by exportConfig, or their defaults.
                boolean noRemind = cb_no_remind.isChecked();
                int temperatureUnit = rb_f.isChecked() ? 2 : 1;//1C2F
                String interval = et_interval.getText().toString();
                if (sc_interval.isChecked()) {
                    if (TextUtils.isEmpty(interval)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (NumberUtil.toInt(interval, 0) < 1) {
                        Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    interval = "0";
                }
                int dataInterval = NumberUtil.toInt(interval, 0);

                SharedPreferences uprefereces = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
                // commit writes the flag synchronously, so it is stored before the download
                // request starts.
                uprefereces.edit().putBoolean("export_no_remind", noRemind).commit();//保存不再提醒设置
                waybillReport(deviceWaybillInfoModel, geoPosition, temperatureUnit, dataInterval);
            }
        });
    }

    /**
     * Hides the soft keyboard for the focused window. Nothing happens when no view has focus or
     * the input method is inactive.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is checked for null first, because the later calls read its window
        // token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Switches the shared empty-state tip on or off without changing either list's visibility.
     */
    public void showNull(boolean show) {
        if (show) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
