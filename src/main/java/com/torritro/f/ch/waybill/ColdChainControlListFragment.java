/*
 * Shows a paged list of waybill cards, optionally filtered by waybill state, and lets the user
 * start a waybill, take delivery of it, or download a PDF report for it. The fragment fetches
 * pages from the server into one list that the nested adapter reads directly, so every change to
 * that list is followed by notifyDataSetChanged. A scroll listener asks for the next page near the
 * bottom, while isLoading and hasMore stop overlapping or pointless requests. Card buttons call
 * back into the fragment, which either confirms and sends an operate request and then reloads page
 * 1, or builds report parameters and streams the returned PDF on a background thread. That thread
 * reports progress to a main-thread Handler, which opens the file when the download finishes.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.network.newModel.AlarmStatistics;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdChainControlPageResponse;
import com.torritro.f.ch.network.newModel.WaybillSensorModel;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Uses mContext, mOkHttpHelper, addLoad, removeLoad and relogin without declaring them, so they
 * come from BaseFragment. Every server call in this class passes mOkHttpHelper, and every 401
 * response leads to relogin.
 */
public class ColdChainControlListFragment extends BaseFragment {

    private static final String TAG = "ColdChainControlList";
    /**
     * Sent as pageSize on each list request. hasMore is worked out from the server's total rather
     * than from the page length, so changing this value only changes how many cards each request
     * adds.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Minimum gap in milliseconds between two end-of-list toasts. For example, with scroll events
     * at 0, 500 and 2100 ms past the last toast, only the first and third produce a toast.
     */
    private static final long NO_MORE_TOAST_INTERVAL = 2000;
    /**
     * Message.what codes passed from the download thread to handler. They only need to be distinct
     * from each other inside the handler's switch.
     */
    private static final int DOWNLOAD_SUCCESS_OPEN = 200;
    private static final int DOWNLOAD_PROGRESS = 202;
    private static final int DOWNLOAD_ERROR = 203;

    private View view;
    private RecyclerView mRecyclerView;
    private TextView nullTip;
    private ProgressBar pbLoading;
    private ProgressDialog mProgressDialog;

    /**
     * The adapter is given this same list object, so clear and addAll here change what the adapter
     * shows. Each change must happen on the main thread and be followed by a notify call.
     */
    private List<ColdChainControlPageResponse.ColdChainControlPageItem> dataList;
    private WaybillCardAdapter mAdapter;
    /**
     * Next page to request when appending. It only moves forward after a successful response that
     * still leaves hasMore true. A refresh ignores it and asks for page 1.
     */
    private int page = 1;
    /**
     * Set in onRequestBefore and cleared in each terminal callback. While it is true, loadData
     * returns at once and the scroll listener does not check the position.
     */
    private boolean isLoading = false;
    /**
     * Becomes false once the loaded list has caught up with the server total, or when the server
     * sends no list. Appending then stops until a refresh.
     */
    private boolean hasMore = true;
    /**
     * Time of the last end-of-list toast, compared against NO_MORE_TOAST_INTERVAL. A refresh sets
     * it back to 0 so the next toast is never throttled.
     */
    private long lastNoMoreToastTime = 0;
    /**
     * 运单状态筛选：-1/缺省表示全部；0 未开始；1 进行中；其他 已结束。
     * 通过 Bundle 的 waybillState 参数传入。
     */
    private int waybillState = -1;

    /**
     * The list is created once per fragment instance, so it outlives the cached view and keeps its
     * contents across onCreateView calls.
     */
    public ColdChainControlListFragment() {
        dataList = new ArrayList<>();
    }

    /**
     * The instance has no arguments, so waybillState stays at -1 and requests carry no state
     * filter.
     */
    public static ColdChainControlListFragment getInstance() {
        return new ColdChainControlListFragment();
    }

    /**
     * Stores the filter in the fragment arguments, so it is read back in onCreate, including after
     * the system recreates the fragment.
     */
    public static ColdChainControlListFragment getInstance(int waybillState) {
        ColdChainControlListFragment f = new ColdChainControlListFragment();
        Bundle b = new Bundle();
        b.putInt("waybillState", waybillState);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check is needed because getInt on a missing key returns 0, which here
        // means the not-started filter. Without the check, a fragment built with no arguments
        // would show only not-started waybills instead of all of them.
        if (getArguments() != null && getArguments().containsKey("waybillState")) {
            waybillState = getArguments().getInt("waybillState");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field. Inflating the layout, building the adapter and
        // adding listeners all happen only on the first call, and later calls return the same
        // view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cold_chain_control_list, container, false);
            mRecyclerView = view.findViewById(R.id.lv_cold_chain_control);
            nullTip = view.findViewById(R.id.tv_null_tip);
            pbLoading = view.findViewById(R.id.pb_loading);
            nullTip.setText("暂无数据");

            // One progress dialog is reused for every report download. Its maximum of 100 matches
            // the percentage values the download thread sends with DOWNLOAD_PROGRESS.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCanceledOnTouchOutside(false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A positive dy means the user scrolled down. Skipping the check while
                    // isLoading is true keeps one fling from starting several page requests.
                    if (dy > 0 && !isLoading) {
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // Loading starts when the second-to-last item becomes visible. For
                        // example, with 10 items, last visible position 8 satisfies 8 >= 10 - 2.
                        // An empty list never triggers this path.
                        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 2) {
                            if (hasMore) {
                                loadData(false);
                            } else {
                                // If there are no more pages, the user gets a throttled
                                // end-of-list toast instead of a request.
                                showNoMoreToast();
                            }
                        }
                    }
                }
            });

            mAdapter = new WaybillCardAdapter(mContext, dataList);
            // Only the card's action button reaches the fragment through this listener. Taps on
            // the card itself are handled inside the adapter.
            mAdapter.setActionListener(new WaybillCardAdapter.OnWaybillActionListener() {
                @Override
                public void onAction(ColdChainControlPageResponse.ColdChainControlPageItem item) {
                    handleWaybillAction(item);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, including when the cached view is returned again. Each run
        // reloads page 1 and replaces the list.
        loadData(true);
    }

    /**
     * With refresh true, requests page 1 and replaces the list. Otherwise it requests the page
     * field's value and appends the result. It returns without a request while another request is
     * in flight, or when appending after the last page.
     */
    public void loadData(final boolean refresh) {
        if (isLoading) return;

        // Kept final so the callbacks below use the page number this request was built with, even
        // if the page field changes before the response arrives.
        final int requestPage = refresh ? 1 : page;
        if (refresh) {
            lastNoMoreToastTime = 0;
        }

        // This check comes after the toast reset and is skipped on refresh, so a refresh always
        // fetches even when hasMore is false.
        if (!hasMore && !refresh) return;

        Map<String, Object> params = new HashMap<>();
        // "start" carries a page number, not an item offset. For example, the second page sends
        // start=2 and pageSize=10.
        params.put("start", requestPage);
        params.put("pageSize", PAGE_SIZE);
        // A filter of -1 leaves the key out entirely. The state is sent as a string, while start
        // and pageSize are sent as integers.
        if (waybillState >= 0) {
            params.put("waybillState", String.valueOf(waybillState));
        }

        APIAction.getColdChainControlPageInfo(mContext, mOkHttpHelper, params,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        isLoading = true;
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        isLoading = false;
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        AppLogger.e(TAG, "onFailure: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        isLoading = false;
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        AppLogger.i(TAG, "onSuccess: " + result);

                        try {
                            // The body is parsed twice. First it is parsed into the generic
                            // BaseResponse to check the result code, and only on code 0 is it
                            // parsed into the typed page response.
                            BaseResponse baseResp = JsonUtils.fromJson(result, BaseResponse.class);
                            if (baseResp != null && baseResp.getCode() == 0) {
                                ColdChainControlPageResponse pageResp = JsonUtils.fromJson(result,
                                        ColdChainControlPageResponse.class);
                                if (pageResp != null && pageResp.getData() != null) {
                                    List<ColdChainControlPageResponse.ColdChainControlPageItem> newList =
                                            pageResp.getData().getList();
                                    if (newList != null) {
                                        // On refresh, the old items are cleared only once a new
                                        // list has arrived. A failed refresh therefore leaves the
                                        // previous cards on screen.
                                        if (refresh) dataList.clear();
                                        dataList.addAll(newList);
                                        mAdapter.notifyDataSetChanged();
                                        showNull(dataList.size() == 0);

                                        // Compares the total against the whole accumulated list,
                                        // not against this page. For example, with total 23, after
                                        // two pages of 10 the size is 20, so hasMore is true and
                                        // page becomes 3. After the third page the size is 23 and
                                        // hasMore becomes false.
                                        hasMore = pageResp.getData().getTotal() > dataList.size();
                                        if (hasMore) page = requestPage + 1;
                                    } else {
                                        // A missing list ends paging. On refresh it also empties
                                        // the screen and shows the empty tip.
                                        hasMore = false;
                                        if (refresh) {
                                            dataList.clear();
                                            mAdapter.notifyDataSetChanged();
                                            showNull(true);
                                        }
                                    }
                                } else {
                                    // When data is missing while appending, hasMore and page stay
                                    // as they are, so the next scroll to the bottom asks for the
                                    // same page again.
                                    if (refresh) {
                                        dataList.clear();
                                        mAdapter.notifyDataSetChanged();
                                        showNull(true);
                                        hasMore = false;
                                    }
                                }
                            } else {
                                // A nonzero code shows the server message. The list is left
                                // unchanged, and on refresh the empty tip only reflects whatever
                                // items are already loaded.
                                String msg = baseResp != null ? baseResp.getMessage() : "请求失败";
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                if (refresh) {
                                    showNull(dataList.size() == 0);
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.e(TAG, "parse error: " + e.getMessage());
                            if (refresh) {
                                showNull(dataList.size() == 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        isLoading = false;
                        if (pbLoading != null) {
                            pbLoading.setVisibility(View.GONE);
                        }
                        AppLogger.e(TAG, "onError: " + e.getMessage());
                        // Only a 401 status triggers relogin. Other errors are logged without any
                        // message to the user.
                        if (response != null && response.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Chooses the action from the waybill state: 0 asks to start it, 1 asks to take delivery, and
     * any other value exports a report. An offline device gets a different confirmation text for
     * the first two.
     */
    private void handleWaybillAction(ColdChainControlPageResponse.ColdChainControlPageItem item) {
        if (item == null) {
            return;
        }
        int state = item.getWaybillState();
        if (state == 0) {
            String message = item.isOnlineFlag()
                    ? "确认对该运单实施开启操作？"
                    : "该设备处于离线状态，请确认对该运单实施开启操作？";
            // The true flag means open. It is passed on unchanged as openOrCloseFlag in
            // operateWaybill.
            showOperateConfirm(R.string.start, message, true, item);
        } else if (state == 1) {
            String message = item.isOnlineFlag()
                    ? "请确认对该运单实施收货操作？\n结束运单后，设备自动停止记录。"
                    : "该设备处于离线状态，请确认对该运单实施收货操作？";
            // Delivery sends false, which closes the waybill on the server side of the same
            // operate call.
            showOperateConfirm(R.string.take_over, message, false, item);
        } else {
            // The no-remind flag lives in the "userInfo" SharedPreferences file, while the export
            // options are read through PreferenceUtils. Both are written by the export dialog's OK
            // button, and the defaults here (interval 0, unit 1) match those in exportFile.
            SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            boolean noRemind = sp.getBoolean("export_no_remind", false);
            if (noRemind) {
                boolean geoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                int interval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                int tempUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
                waybillReport(item, geoPosition, tempUnit, interval);
            } else {
                // Without the no-remind flag, the user picks options in the export dialog, which
                // then calls waybillReport itself.
                exportFile(item);
            }
        }
    }

    /**
     * Builds a two-button confirmation dialog. Only the positive button sends the request. Both
     * buttons dismiss the dialog explicitly.
     */
    private void showOperateConfirm(int titleRes, String content, final boolean openOrCloseFlag,
                                    final ColdChainControlPageResponse.ColdChainControlPageItem item) {
        new MaterialDialog.Builder(mContext)
                .title(titleRes)
                .content(content)
                .positiveText(R.string.label_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        // Uses the item captured when the dialog was built, so a list refresh
                        // while the dialog is open does not change which waybill is operated on.
                        operateWaybill(openOrCloseFlag, item.getWaybillNum(), item.getDeviceId());
                    }
                })
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the open or close request and shows the server message, or a network-failure string
     * when the body does not parse. Only a result code of 0 reloads page 1, so the card picks up
     * its new state and button label.
     */
    private void operateWaybill(boolean openOrCloseFlag, String waybillNum, long deviceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("openOrCloseFlag", openOrCloseFlag);
        params.put("waybillNum", waybillNum);
        params.put("deviceId", deviceId);

        APIAction.operateWaybill(mContext, mOkHttpHelper, params,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        // addLoad and removeLoad come in pairs across onRequestBefore and every
                        // terminal callback of this request.
                        addLoad();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        removeLoad();
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        removeLoad();
                        BaseResponse baseResp = JsonUtils.fromJson(result, BaseResponse.class);
                        String msg = baseResp != null ? baseResp.getMessage()
                                : getString(R.string.toast_network_failed);
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        if (baseResp != null && baseResp.getCode() == 0) {
                            loadData(true);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        removeLoad();
                        if (response != null && response.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Keeps the empty tip and the list mutually exclusive, so exactly one of them is visible. The
     * null checks allow calls before the view exists.
     */
    private void showNull(boolean show) {
        if (nullTip != null) {
            nullTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void showNoMoreToast() {
        // Returns early on an empty list, because the empty tip is already shown and a last-page
        // toast would add nothing.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastNoMoreToastTime < NO_MORE_TOAST_INTERVAL) {
            return;
        }
        lastNoMoreToastTime = now;
        Toast.makeText(mContext, "已到最后一页", Toast.LENGTH_SHORT).show();
    }

    // ==================== 导出文件相关 ====================

    private MaterialDialog exportDialog;
    /**
     * A Handler built with no arguments is bound to the thread that creates the fragment, which is
     * the main thread. That is why the download thread can send UI updates here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Download messages can arrive after the fragment has left its activity. Dropping them
            // avoids calling getString and using the context with no host.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    if (mProgressDialog != null) {
                        // obj carries a boxed Integer from 0 to 100, computed in the download
                        // loop.
                        mProgressDialog.setProgress((Integer) msg.obj);
                    }
                    break;
                case DOWNLOAD_ERROR:
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                case DOWNLOAD_SUCCESS_OPEN:
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    // The export dialog is left open during the download and is closed here only
                    // after success. After an error it stays open so the user can try again.
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    // obj carries the finished PDF file, which is handed by path to the
                    // file-viewing screen.
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fills the export dialog from the saved preferences and lays it out at 90% of the screen
     * width. The OK button checks the interval, saves the choices, and starts waybillReport. The
     * dialog reference is kept in exportDialog so the handler can close it after a successful
     * download.
     */
    private void exportFile(final ColdChainControlPageResponse.ColdChainControlPageItem item) {
        boolean geoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int interval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int tempUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cbGeoPosition = contentView.findViewById(R.id.cb_geo_position);
        cbGeoPosition.setChecked(geoPosition);
        TextView tvCurrentInterval = (TextView) contentView.findViewById(R.id.tv_current_interval);
        // Shows the item's record interval after an "x" prefix, or a single space when the server
        // sent none.
        tvCurrentInterval.setText(!TextUtils.isEmpty(item.getRecordInterval())
                ? "x  " + item.getRecordInterval() + " min" : " ");
        final LinearLayout llDataIntervalEnable = (LinearLayout) contentView.findViewById(R.id.ll_data_interval_enable);
        ImageView ivTip = (ImageView) contentView.findViewById(R.id.iv_tip);
        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        final SwitchCompat scInterval = (SwitchCompat) contentView.findViewById(R.id.sc_interval);
        final EditText etInterval = (EditText) contentView.findViewById(R.id.et_interval);
        // The interval box starts at "0", and the switch listener rewrites it on each toggle: "1"
        // when switched on, "0" when switched off. The saved interval is never filled back in
        // here.
        etInterval.setText("0");
        scInterval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etInterval.setText("1");
                    llDataIntervalEnable.setVisibility(View.VISIBLE);
                } else {
                    etInterval.setText("0");
                    llDataIntervalEnable.setVisibility(View.GONE);
                }
            }
        });
        scInterval.setChecked(false);

        final RadioButton rbC = (RadioButton) contentView.findViewById(R.id.rb_c);
        final RadioButton rbF = (RadioButton) contentView.findViewById(R.id.rb_f);
        final CheckBox cbNoRemind = (CheckBox) contentView.findViewById(R.id.cb_no_remind);
        // The two unit buttons are kept exclusive by hand: checking either one unchecks the other.
        rbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbF.setChecked(false);
                }
            }
        });
        rbF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbC.setChecked(false);
                }
            }
        });
        // A saved unit of 1 selects Celsius and any other value selects Fahrenheit. This matches
        // the OK button, which writes only 1 or 2.
        if (tempUnit == 1) {
            rbC.setChecked(true);
            rbF.setChecked(false);
        } else {
            rbF.setChecked(true);
            rbC.setChecked(false);
        }

        final Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        final Button btnOk = (Button) contentView.findViewById(R.id.btn_ok);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(mContext).customView(contentView, false);
        // The dialog is shown before the window tweaks below, because its window attributes are
        // applied to the dialog that is already showing.
        exportDialog = dialogBuilder.show();
        exportDialog.setCancelable(true);

        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = exportDialog.getWindow().getAttributes();
        // For example, a display 1080 px wide gives a dialog 972 px wide, while its height follows
        // the content.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(attributes);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean b = cbGeoPosition.isChecked();
                final boolean cbNoTip = cbNoRemind.isChecked();
                final int unit = rbF.isChecked() ? 2 : 1;
                String interval1 = etInterval.getText().toString();
                // With the switch on, an empty box or a value below 1 shows a toast and returns,
                // leaving the dialog open for correction.
                if (scInterval.isChecked()) {
                    if (TextUtils.isEmpty(interval1)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (NumberUtil.toInt(interval1, 0) < 1) {
                        Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // With the switch off, the interval is forced to "0" whatever the box
                    // contains.
                    interval1 = "0";
                }
                final int interval = NumberUtil.toInt(interval1, 0);

                SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                // commit writes synchronously, so the next handleWaybillAction already sees the
                // no-remind choice.
                sp.edit().putBoolean("export_no_remind", cbNoTip).commit();
                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", b);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", interval);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", unit);

                // The dialog is not closed here. The handler closes it once the download succeeds.
                waybillReport(item, b, unit, interval);
            }
        });
    }

    /**
     * Builds the report request from the waybill and the chosen options, then downloads the
     * returned PDF into the app's external files folder. A missing or unparseable start time stops
     * the request with an error toast.
     */
    private void waybillReport(final ColdChainControlPageResponse.ColdChainControlPageItem item,
                               boolean exportGeoPosition, int temperatureUnit, int interval) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getWaybillStart())) {
            Toast.makeText(mContext, R.string.logger_file_error, Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("waybillNum", item.getWaybillNum());
        params.put("deviceId", item.getDeviceId());
        params.put("deviceTypeId", item.getDeviceTypeId());
        params.put("exportDataList", true);
        params.put("exportGeoPosition", exportGeoPosition);
        params.put("temperatureUnit", temperatureUnit);
        params.put("dataInterval", interval);

        // The pattern must match the server's time strings exactly. Either parse failing ends the
        // method before any request or file is created.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = format.parse(item.getWaybillStart());
            // Times are sent as whole epoch seconds in strings. For example, 1700000000123 ms
            // becomes "1700000000", and the milliseconds are dropped by integer division.
            params.put("startTimeStamp", String.valueOf(parse.getTime() / 1000));
            String endTime = item.getWaybillEnd();
            if (TextUtils.isEmpty(endTime)) {
                // A waybill with no end time uses the current time as its end, so the report
                // covers the span up to now.
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            Date parse1 = format.parse(endTime);
            params.put("endTimeStamp", String.valueOf(parse1.getTime() / 1000));
        } catch (ParseException e) {
            Toast.makeText(mContext, R.string.logger_file_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // Files go into an "Export" subfolder of the app-specific external directory, and mkdirs
        // creates any missing parents.
        String file = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File dir = new File(file);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = DateUtils.getTodayDate("yyyyMMddHHmmss");
        // The name combines the waybill number, the device name (or "--" when it is blank) and a
        // timestamp with seconds, ending in ".pdf".
        final File pdfFile = new File(dir,
                item.getWaybillNum() + "-"
                        + (!TextUtils.isEmpty(item.getDeviceName()) ? item.getDeviceName() : "--")
                        + "-" + fileName + ".pdf");

        APIAction.waybillReport(null, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                if (mProgressDialog != null) {
                    // The progress dialog opens before the request starts, and it is closed only
                    // by a DOWNLOAD_ERROR or DOWNLOAD_SUCCESS_OPEN message.
                    mProgressDialog.show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(final Response httpResponse, String response) {
                // The body is streamed to disk on a new thread. Every UI update goes back through
                // handler instead of touching views from this thread.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = httpResponse.body().byteStream();
                            long total = httpResponse.body().contentLength();
                            long sum = 0;

                            fos = new FileOutputStream(pdfFile);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Gives the percentage of bytes received, or 100 when the length
                                // is unknown. For example, 1024 of 4096 bytes gives 25. One
                                // message is sent for each chunk read, each up to 2048 bytes.
                                int progress = (int) (total > 0 ? sum * 1.0f / total * 100 : 100);
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            fos.flush();

                            // The success message is sent only after the whole body has been
                            // written and flushed.
                            Message message = new Message();
                            message.obj = pdfFile;
                            message.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A 401 triggers relogin, and an error message still follows so the progress
                // dialog is closed.
                if (response != null && response.code() == 401) {
                    relogin();
                }
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Asks the server for a new waybill number and, when the code is 0, opens
     * CreateWayBillActivity with that number as wayNum and menuType 1. Otherwise it shows the
     * server message or a parse-error toast.
     */
    private void getWayNumAndCreate() {
        HashMap<String, String> params = new HashMap<>();
        APIAction.getWayNum(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.VISIBLE);
                }
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                removeLoad();
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.GONE);
                }
                Toast.makeText(mContext, "获取运单号失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {
                removeLoad();
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.GONE);
                }
                try {
                    // This response is read with fastjson's JSONObject instead of JsonUtils, so
                    // "code" and "data" are taken out by key name.
                    JSONObject jsonObject = JSON.parseObject(response);
                    Integer code = jsonObject.getInteger("code");
                    // The code is boxed, so the null check is needed before unboxing a response
                    // that has no "code" field.
                    if (code != null && code == 0) {
                        String data = jsonObject.getString("data");
                        Map<String, Object> params = new HashMap<>();
                        params.put("wayNum", data);
                        params.put("menuType", 1);
                        IntentUtil.startActivity(mContext, CreateWayBillActivity.class, params);
                    } else {
                        String msg = jsonObject.getString("message");
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "解析异常", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                if (pbLoading != null) {
                    pbLoading.setVisibility(View.GONE);
                }
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 冷链管控运单卡片列表适配器
     */
    public static class WaybillCardAdapter extends RecyclerView.Adapter<WaybillCardAdapter.ViewHolder> {

        /**
         * The adapter passes only the action button's taps back through this interface, together
         * with the item bound to that card.
         */
        public interface OnWaybillActionListener {
            void onAction(ColdChainControlPageResponse.ColdChainControlPageItem item);
        }

        private Context context;
        /**
         * This is the same list object the fragment fills, so the item count and the bound items
         * always follow the fragment's changes.
         */
        private List<ColdChainControlPageResponse.ColdChainControlPageItem> list;
        private OnWaybillActionListener actionListener;

        /**
         * Stores the list reference without copying it. Changes are seen after the fragment calls
         * a notify method.
         */
        public WaybillCardAdapter(Context context, List<ColdChainControlPageResponse.ColdChainControlPageItem> list) {
            this.context = context;
            this.list = list;
        }

        public void setActionListener(OnWaybillActionListener actionListener) {
            this.actionListener = actionListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_waybill_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The item is read from the shared list by its position at bind time.
            final ColdChainControlPageResponse.ColdChainControlPageItem item = list.get(position);
            if (item == null) return;

            holder.tvWaybillNum.setText(item.getWaybillNum() != null ? item.getWaybillNum() : "--");
            bindWaybillStatus(holder.tvStatus, item.getWaybillState());

            // Online and offline cards share one border background but differ in text and color,
            // and any compound drawable on the view is removed.
            holder.tvOnlineStatus.setText(context.getString(item.isOnlineFlag() ? R.string.online : R.string.offline));
            holder.tvOnlineStatus.setTextColor(context.getResources().getColor(
                    item.isOnlineFlag() ? R.color.green : R.color.light_gray));
            holder.tvOnlineStatus.setBackgroundResource(R.drawable.shape_round_green_border);
            holder.tvOnlineStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            holder.tvDeviceName.setText(item.getDeviceName() != null ? item.getDeviceName() : "--");
            holder.tvGuid.setText(item.getDeviceGuid() != null ? item.getDeviceGuid() : "--");
            holder.tvLocation.setText(item.getWaybillAddress() != null ? item.getWaybillAddress() : "--");

            bindTempRows(holder, item.getTempList());

            AlarmStatistics alarm = item.getAlarmStatistics();
            // The alarm block appears only when a count is present and not the literal "0". The
            // duration line additionally needs non-blank text.
            if (alarm != null && alarm.getAlarmCount() != null && !"0".equals(alarm.getAlarmCount())) {
                holder.llAlarm.setVisibility(View.VISIBLE);
                holder.tvAlarmInfo.setText(buildAlarmSummaryText(alarm));
                if (!isBlank(alarm.getAlarmDuration())) {
                    holder.tvDuration.setVisibility(View.VISIBLE);
                    holder.tvDuration.setText(alarm.getAlarmDuration());
                } else {
                    holder.tvDuration.setVisibility(View.GONE);
                }
            } else {
                holder.llAlarm.setVisibility(View.GONE);
                holder.tvDuration.setVisibility(View.GONE);
            }

            // Blank start or end times are each shown as "--", joined by " ~ ".
            holder.tvWaybillTime.setText(buildWaybillTime(item.getWaybillStart(), item.getWaybillEnd()));
            holder.tvLastTime.setText(item.getLastsessionTime() != null
                    ? item.getLastsessionTime() : "--");

            bindActionButton(holder, item);

            // Power maps to four signal levels. For example, 76 shows four bars, 75 and 51 show
            // three, 26 shows two, and 25, 0 or a negative value shows one.
            int power = item.getDevicePower();
            if (power > 75) {
                holder.ivSignal.setImageResource(R.drawable.ic_signal_4);
            } else if (power > 50) {
                holder.ivSignal.setImageResource(R.drawable.ic_signal_3);
            } else if (power > 25) {
                holder.ivSignal.setImageResource(R.drawable.ic_signal_2);
            } else {
                holder.ivSignal.setImageResource(R.drawable.ic_signal_1);
            }

            // The position is read at click time, not bind time, so the detail screen opens for
            // whatever item currently sits at that position. NO_POSITION (-1) and stale positions
            // fail the bounds check, and the item's id must be positive.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0 && pos < list.size()) {
                        ColdChainControlPageResponse.ColdChainControlPageItem detailItem = list.get(pos);
                        if (detailItem != null && detailItem.getId() > 0) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("waybillPk", detailItem.getId());
                            IntentUtil.startActivity(context, ColdChainControlDetailActivity.class, params);
                        }
                    }
                }
            });
        }

        /**
         * State 0 and state 1 share the green border and differ in text and color. Every other
         * state gets the completed text with a blue border.
         */
        private void bindWaybillStatus(TextView tvStatus, int waybillState) {
            if (tvStatus == null) {
                return;
            }
            if (waybillState == 0) {
                tvStatus.setText(context.getString(R.string.not_started));
                tvStatus.setTextColor(context.getResources().getColor(R.color.light_gray));
                tvStatus.setBackgroundResource(R.drawable.shape_round_green_border);
            } else if (waybillState == 1) {
                tvStatus.setText(context.getString(R.string.in_progress));
                tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                tvStatus.setBackgroundResource(R.drawable.shape_round_green_border);
            } else {
                tvStatus.setText(context.getString(R.string.completed));
                tvStatus.setTextColor(context.getResources().getColor(R.color.blue));
                tvStatus.setBackgroundResource(R.drawable.shape_round_blue_border);
            }
        }

        /**
         * Always builds exactly three rows. Sensors beyond index 2 are ignored, and a missing
         * sensor still gets a row with its default label and the fault text. removeAllViews comes
         * first because holders are reused, and without it the rows would pile up on each bind.
         */
        private void bindTempRows(ViewHolder holder, List<WaybillSensorModel> tempList) {
            if (holder.llTempRowsContainer == null) {
                return;
            }
            holder.llTempRowsContainer.removeAllViews();
            for (int i = 0; i < 3; i++) {
                WaybillSensorModel sensor = getSensor(tempList, i);
                // A sensor name that is blank or only spaces counts as absent, so the default
                // label for that position is used instead.
                String label = (sensor == null || isBlank(sensor.getSenorName()))
                        ? getDefaultTempLabel(i) : sensor.getSenorName();
                boolean isFirstRow = i == 0;
                holder.llTempRowsContainer.addView(createTempRow(sensor, label, isFirstRow));
            }
        }

        /**
         * Builds one row with an icon, a label and a value. Only the first row shows the icon. The
         * others keep an INVISIBLE icon so their text lines up under the first row, and they get a
         * top margin.
         */
        private View createTempRow(WaybillSensorModel sensor, String label, boolean showIcon) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (!showIcon) {
                rowLp.setMargins(0, dpDesign(15), 0, 0);
            }
            row.setLayoutParams(rowLp);

            ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.ic_temperature_solid);
            // INVISIBLE keeps the icon's 40-unit space in the layout, unlike GONE, so all three
            // rows share the same left edge.
            icon.setVisibility(showIcon ? View.VISIBLE : View.INVISIBLE);
            icon.setLayoutParams(new LinearLayout.LayoutParams(dpDesign(40), dpDesign(40)));
            row.addView(icon);

            TextView labelView = createTempTextView(0xFF000000);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            labelLp.setMargins(dpDesign(10), 0, 0, 0);
            row.addView(labelView, labelLp);

            TextView valueView = createTempTextView(0xFF000000);
            row.addView(valueView);

            // The label passed in already holds the sensor name when one exists, so both branches
            // produce the same text followed by a full-width colon.
            labelView.setText((sensor != null && !isBlank(sensor.getSenorName())
                    ? sensor.getSenorName() : label) + "：");

            String paramValue = sensor != null ? sensor.getParamValue() : null;
            // A blank or non-numeric value shows the fault text in red. For example, "-18.5" is
            // shown with its unit, while "" or a null sensor shows the fault text.
            boolean fault = !isValidNumber(paramValue);
            if (fault) {
                valueView.setText("故障");
                valueView.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                // The unit falls back to "℃" when the sensor has no unit code.
                valueView.setText(appendUnit(paramValue, getSensorUnit(sensor, "℃")));
                valueView.setTextColor(0xFF000000);
            }
            return row;
        }

        private TextView createTempTextView(int color) {
            TextView textView = new TextView(context);
            textView.setTextColor(color);
            // The size is given in pixels because spDesign already applies scaledDensity.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spDesign(32));
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textView.setSingleLine(true);
            return textView;
        }

        /**
         * Divides by 2.88 and then converts dp to pixels. For example, dpDesign(40) gives 13.89
         * dp, and at density 3.0 that is 41.67 + 0.5, truncated to 42 px.
         */
        private int dpDesign(float dp) {
            return dp(dp / 2.88f);
        }

        /**
         * Same scaling as dpDesign, but using scaledDensity so the user's font-size setting
         * applies. For example, spDesign(32) at scaledDensity 3.0 is 33.33 + 0.5, truncated to 33
         * px.
         */
        private int spDesign(float sp) {
            return (int) (sp / 2.88f * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }

        /**
         * Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
         * always rounding down.
         */
        private int dp(float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * Returns the first entry of the type-count map with a positive count, in the map's own
         * iteration order. For example, {LOW_TEMP=0, OVER_TEMP=3} gives the over-temperature name,
         * then " 3" and the count unit. With no such entry, it falls back to the alarm's name and
         * count, with fixed defaults when those are blank.
         */
        private String buildAlarmSummaryText(AlarmStatistics alarm) {
            if (alarm == null) {
                return "";
            }
            Map<String, Integer> alarmTypeCountMap = alarm.getAlarmTypeCountMap();
            if (alarmTypeCountMap != null && !alarmTypeCountMap.isEmpty()) {
                for (Map.Entry<String, Integer> entry : alarmTypeCountMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue() > 0) {
                        return getAlarmTypeName(entry.getKey()) + " " + entry.getValue()
                                + context.getString(R.string.alarm_count_unit);
                    }
                }
            }
            String alarmName = !isBlank(alarm.getAlarmName()) ? alarm.getAlarmName() : "温度异常";
            String alarmCount = !isBlank(alarm.getAlarmCount()) ? alarm.getAlarmCount() : "0";
            return alarmName + " " + alarmCount + context.getString(R.string.alarm_count_unit);
        }

        /**
         * Maps the normalized key to a fixed display name. An unrecognized type is shown as
         * received, and a blank type falls back to the over-temperature name.
         */
        private String getAlarmTypeName(String alarmType) {
            String key = normalizeAlarmTypeKey(alarmType);
            if ("OVER_TEMP".equals(key)) {
                return "温度异常";
            }
            if ("LOW_TEMP".equals(key)) {
                return "低温";
            }
            if ("DOOR_OPEN".equals(key)) {
                return "开门";
            }
            if ("BATTERY".equals(key)) {
                return "电量";
            }
            if ("OFFLINE".equals(key)) {
                return "离线警告";
            }
            return isBlank(alarmType) ? "温度异常" : alarmType;
        }

        /**
         * Turns an English code (matched after trim and upper-casing) or Chinese text (matched by
         * substring) into one of five keys. The checks run in order, so text matching several
         * groups takes the earliest one; the door check matches any text containing the single
         * door character. Anything unmatched is returned trimmed but with its original case.
         */
        private String normalizeAlarmTypeKey(String alarmType) {
            if (isBlank(alarmType)) {
                return "";
            }
            String value = alarmType.trim();
            String upper = value.toUpperCase();
            if ("OVER_TEMP".equals(upper) || "HIGH_TEMP".equals(upper)
                    || value.contains("温度异常") || value.contains("超温") || value.contains("高温")
                    || value.contains("温度超上限")) {
                return "OVER_TEMP";
            }
            if ("LOW_TEMP".equals(upper) || value.contains("低温") || value.contains("温度超下限")) {
                return "LOW_TEMP";
            }
            if ("DOOR_OPEN".equals(upper) || value.contains("开门") || value.contains("门")) {
                return "DOOR_OPEN";
            }
            if ("BATTERY".equals(upper) || "POWER".equals(upper)
                    || value.contains("电量") || value.contains("电池") || value.contains("电压")) {
                return "BATTERY";
            }
            if ("OFFLINE".equals(upper) || value.contains("离线") || value.contains("掉线")) {
                return "OFFLINE";
            }
            return value;
        }

        /**
         * For example, start "A" with a null end gives "A ~ --".
         */
        private String buildWaybillTime(String start, String end) {
            String safeStart = isBlank(start) ? "--" : start;
            String safeEnd = isBlank(end) ? "--" : end;
            return safeStart + " ~ " + safeEnd;
        }

        /**
         * Sets the label from the state using the same 0, 1 and other split as
         * handleWaybillAction. The enabled flag, background and text color are set again on every
         * bind because holders are reused.
         */
        private void bindActionButton(ViewHolder holder,
                                      final ColdChainControlPageResponse.ColdChainControlPageItem item) {
            if (holder.btnWaybillAction == null || item == null) {
                return;
            }
            int state = item.getWaybillState();
            if (state == 0) {
                holder.btnWaybillAction.setText("开启");
            } else if (state == 1) {
                holder.btnWaybillAction.setText("收货");
            } else {
                holder.btnWaybillAction.setText("下载");
            }
            holder.btnWaybillAction.setEnabled(true);
            holder.btnWaybillAction.setBackgroundResource(R.drawable.shape_blue);
            holder.btnWaybillAction.setTextColor(context.getResources().getColor(R.color.white));
            // Captures the item from bind time, unlike the card tap, which looks the item up by
            // position when clicked.
            holder.btnWaybillAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onAction(item);
                    }
                }
            });
        }

        /**
         * Returns null for a missing list or an index outside its bounds, which the row builder
         * treats as a faulty sensor.
         */
        private WaybillSensorModel getSensor(List<WaybillSensorModel> tempList, int index) {
            if (tempList == null || index < 0 || index >= tempList.size()) {
                return null;
            }
            return tempList.get(index);
        }

        private String getSensorUnit(WaybillSensorModel sensor, String defaultUnit) {
            if (sensor == null || isBlank(sensor.getUnitCode())) {
                return defaultUnit;
            }
            return sensor.getUnitCode();
        }

        /**
         * Index 0 and 1 have their own labels, and every higher index shares the third label.
         */
        private String getDefaultTempLabel(int index) {
            if (index == 0) {
                return "前箱温";
            } else if (index == 1) {
                return "后箱温";
            } else {
                return "回风温";
            }
        }

        /**
         * Adds the unit only when the value does not already end with it. For example, "5" with
         * "℃" gives "5℃", while "5℃" is returned unchanged. A blank unit returns the value as it
         * is.
         */
        private String appendUnit(String value, String unit) {
            if (isBlank(unit) || value.endsWith(unit)) {
                return value;
            }
            return value + unit;
        }

        /**
         * Accepts anything Double.parseDouble accepts after trimming, including forms such as
         * "1e3" and "NaN". Blank text and parse errors return false.
         */
        private boolean isValidNumber(String value) {
            if (isBlank(value)) {
                return false;
            }
            try {
                Double.parseDouble(value.trim());
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Text made only of spaces counts as blank, the same as null or empty.
         */
        private boolean isBlank(String value) {
            return value == null || value.trim().length() == 0;
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return list != null ? list.size() : 0;
        }

        /**
         * Looks up each view of a card once, when the card is inflated. findViewById returns null
         * for an id missing from the layout, which is why the bind helpers check the rows
         * container and the action button for null.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvWaybillNum;
            TextView tvStatus;
            TextView tvOnlineStatus;
            TextView tvDeviceName;
            LinearLayout llGuid;
            TextView tvGuidLabel;
            TextView tvGuid;
            LinearLayout llLocation;
            ImageView ivLocation;
            TextView tvLocationLabel;
            TextView tvLocation;
            LinearLayout llTempAlarm;
            FrameLayout llTempLeft;
            LinearLayout llTempRowsContainer;
            LinearLayout llTempFront;
            ImageView ivTempFront;
            TextView tvTempFrontLabel;
            TextView tvTempFront;
            LinearLayout llTempBack;
            ImageView ivTempBack;
            TextView tvTempBackLabel;
            TextView tvTempBack;
            LinearLayout llTempReturn;
            ImageView ivTempReturn;
            TextView tvTempReturnLabel;
            TextView tvTempReturn;
            View viewDividerTempAlarm;
            LinearLayout llAlarmRight;
            LinearLayout llAlarm;
            ImageView ivAlarmBell;
            TextView tvAlarmInfo;
            TextView tvDuration;
            LinearLayout llWaybillTime;
            ImageView ivTime;
            TextView tvWaybillTimeLabel;
            TextView tvWaybillTime;
            LinearLayout llLastCommunication;
            ImageView ivSignal;
            TextView tvLastCommunicationLabel;
            TextView tvLastTime;
            Button btnWaybillAction;

            /**
             * Each lookup runs only once per inflated card, and the reused holder then serves
             * every later bind of that card.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvWaybillNum = itemView.findViewById(R.id.tv_waybill_num);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvOnlineStatus = itemView.findViewById(R.id.tv_online_status);
                tvDeviceName = itemView.findViewById(R.id.tv_device_name);
                llGuid = itemView.findViewById(R.id.ll_guid);
                tvGuidLabel = itemView.findViewById(R.id.tv_guid_label);
                tvGuid = itemView.findViewById(R.id.tv_guid);
                llLocation = itemView.findViewById(R.id.ll_location);
                ivLocation = itemView.findViewById(R.id.iv_location);
                tvLocationLabel = itemView.findViewById(R.id.tv_location_label);
                tvLocation = itemView.findViewById(R.id.tv_location);
                llTempAlarm = itemView.findViewById(R.id.ll_temp_alarm);
                llTempLeft = itemView.findViewById(R.id.ll_temp_left);
                llTempRowsContainer = itemView.findViewById(R.id.ll_temp_rows_container);
                llTempFront = itemView.findViewById(R.id.ll_temp_front);
                ivTempFront = itemView.findViewById(R.id.iv_temp_front);
                tvTempFrontLabel = itemView.findViewById(R.id.tv_temp_front_label);
                tvTempFront = itemView.findViewById(R.id.tv_temp_front);
                llTempBack = itemView.findViewById(R.id.ll_temp_back);
                ivTempBack = itemView.findViewById(R.id.iv_temp_back);
                tvTempBackLabel = itemView.findViewById(R.id.tv_temp_back_label);
                tvTempBack = itemView.findViewById(R.id.tv_temp_back);
                llTempReturn = itemView.findViewById(R.id.ll_temp_return);
                ivTempReturn = itemView.findViewById(R.id.iv_temp_return);
                tvTempReturnLabel = itemView.findViewById(R.id.tv_temp_return_label);
                tvTempReturn = itemView.findViewById(R.id.tv_temp_return);
                viewDividerTempAlarm = itemView.findViewById(R.id.view_divider_temp_alarm);
                llAlarmRight = itemView.findViewById(R.id.ll_alarm_right);
                llAlarm = itemView.findViewById(R.id.ll_alarm);
                ivAlarmBell = itemView.findViewById(R.id.iv_alarm_bell);
                tvAlarmInfo = itemView.findViewById(R.id.tv_alarm_info);
                tvDuration = itemView.findViewById(R.id.tv_duration);
                llWaybillTime = itemView.findViewById(R.id.ll_waybill_time);
                ivTime = itemView.findViewById(R.id.iv_time);
                tvWaybillTimeLabel = itemView.findViewById(R.id.tv_waybill_time_label);
                tvWaybillTime = itemView.findViewById(R.id.tv_waybill_time);
                llLastCommunication = itemView.findViewById(R.id.ll_last_communication);
                ivSignal = itemView.findViewById(R.id.iv_signal);
                tvLastCommunicationLabel = itemView.findViewById(R.id.tv_last_communication_label);
                tvLastTime = itemView.findViewById(R.id.tv_last_time);
                btnWaybillAction = itemView.findViewById(R.id.btn_waybill_action);
            }
        }
    }
}
