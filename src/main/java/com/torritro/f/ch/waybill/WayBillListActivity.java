/*
 * Lists waybills page by page in a pull-to-refresh list, filtered by a search box, four state tabs
 * and two groups of quick time-range buttons, and lets the user open, receive, export, share,
 * edit, bind or create waybills one at a time or in a multi-select batch mode. Every filter change
 * funnels into onQuery, which rebuilds the inherited paramsMap, calls the server and replaces or
 * extends the rows in arrays. Both arrays and isSelectedMap are shared by reference with
 * WayBillAdapterNew. A popup menu switches the adapter into batch mode and stores the chosen label
 * in batchAction, and the bottom bar's confirm button then sends batchAction() down the branch
 * keyed by that label. Export settings live in preferences and are either asked for in a dialog or
 * reused silently when the no-remind flag is set; a single report streams to a PDF on a worker
 * thread that reports back through handler, while a batch export is built on the server and the
 * user is pointed to the download center.
 */
package com.torritro.f.ch.waybill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationWayBillBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.newModel.WayBillIdAndDeviceBean;
import com.torritro.f.ch.network.newModel.WayBillListResponse;
import com.torritro.f.ch.network.newModel.WayNumResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Util;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.BindWayBillActivity;
import com.torritro.f.ch.view.activity.QuestionActivityNew;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import com.torritro.f.ch.waybill.adapter.WayBillAdapterNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;

public class WayBillListActivity extends BaseActivity {

    /**
     * Navigation bar wired in initView: its left action finishes the activity, its right action
     * launches the QR scanner under REQUEST_CODE_QRCODE, and its menu icon is the anchor the
     * action popup is shown against.
     */
    private NavigationWayBillBar nav_bar;
    private XTabLayout tabs;
    /**
     * Search box for a waybill number or GUID. Every text change, an IME action, or a scanned code
     * written into it by onActivityResult triggers a fresh first-page query, and its text is sent
     * as waybillNumOrGuid only when it is non-empty.
     */
    private ClearableEditText et_guid_orderId;
    /**
     * Built in code rather than inflated, then added to the container view; its refresh and
     * load-more gestures call mListViewListener, and load-more is switched on or off after each
     * query according to the server's last-page flag.
     */
    private XListView mListView;
    /**
     * Receives the same arrays and isSelectedMap objects this activity mutates, so every change
     * here only shows after notifyDataSetChanged.
     */
    private WayBillAdapterNew commonAdapter;
    private AppCompatTextView nullTip;//无数据时显示
    /**
     * Next page number to request, sent as the start parameter, which is a page number and not a
     * row offset. It is reset to 1 on refresh and incremented only after a successful page that is
     * not the last, so load-more after pages 1 and 2 asks for page 3.
     */
    public int page = 1;    //加载页数
    /**
     * Rows per page, sent as pageSize on every list request.
     */
    private int pageSize = 10;  //每页条数
    /**
     * List popup built in initView; its row positions map one-to-one onto the cases of
     * itemClickListener, so reordering the datas array there requires reordering those cases too.
     */
    private QMUIPopup popup;
    /**
     * Rows currently loaded, in display order. The same list object is handed to the adapter, so
     * it is mutated in place with clear, addAll and remove rather than replaced, and the keys of
     * isSelectedMap are indices into it.
     */
    private List<WayBillDTO> arrays = new ArrayList<>();
    private ImageView iv_more_query;
    private LinearLayout ll_more_query;
    private LinearLayout ll_select_time;
    /**
     * Server state filter derived from the selected tab as position minus one: the first tab gives
     * -1, which means no waybillState parameter is sent, and the next three give 0, 1 and 2. Row
     * handling treats state 0 as openable and state 1 as receivable.
     */
    private int waybillState = -1;
    /**
     * Read once in initView; decides whether deselected quick-filter buttons get white or black
     * text, and is passed to the adapter.
     */
    private boolean darkMode = false;
    /**
     * Validity of a share link in hours, set by the share dialog's preset buttons to 8, 24, 72 or
     * 168; -1 marks the custom deadline, in which case shareWaybill sends effectiveTime instead.
     * Being a field, the last choice carries over to the next share dialog.
     */
    private int effectiveHour = 8;

    // 运单开启时间筛选条件（精确到秒）
    private String waybillOpenStart;
    /**
     * Open-time filter bounds in yyyy-MM-dd HH:mm:ss form. The three open-time quick buttons set
     * both together or clear both to an empty string; onQuery skips them when null or empty, so an
     * untouched filter is never sent.
     */
    private String waybillOpenEnd;

    // 运单停用时间筛选条件（精确到秒）
    private String waybillStopStart;
    /**
     * Stop-time filter bounds, filled and cleared by the three stop-time quick buttons in the same
     * way as the open-time pair but independently of it, so both ranges can be sent in one query.
     */
    private String waybillStopEnd;

    /**
     * Request code for the QR scanner, whose result fills the search box.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * Request code for the batch edit screen; a RESULT_OK under it ends batch mode.
     */
    private static final int REQUEST_CODE_BATCH_EDIT = 2;
    /**
     * Label of the batch mode picked from the popup, one of five string resources; batchAction()
     * compares it with those strings to choose a branch, so they must stay distinct. It is null
     * until a batch entry is chosen, and the confirm button that reads it sits in ll_batch_action,
     * which is only shown after such a choice.
     */
    private String batchAction;
    /**
     * Bottom bar holding select-all, cancel and confirm; visible only while a batch mode is
     * active.
     */
    private LinearLayout ll_batch_action;
    private TextView tv_select_all;
    private TextView tv_cancel;
    private TextView tv_selected;
    /**
     * Keys are row indices into arrays and a true value marks a selected row; the map is shared
     * with the adapter. Each batch loop checks the value, not just the key, and treats a map
     * without true entries as no selection. The map is cleared whenever a refresh replaces the
     * rows.
     */
    private HashMap<Integer, Boolean> isSelectedMap; // 用来记录每个CheckBox被选中状态
    /**
     * Horizontal progress dialog with a range of 0 to 100, matching the percentages the download
     * thread posts; it is shown when a single report request starts and dismissed by handler on
     * success or error.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Message codes for handler. For the two success codes obj carries the written File, for
     * DOWNLOAD_PROGRESS it carries an Integer percentage, and DOWNLOAD_ERROR carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    // 运单开启时间快速选择按钮
    private TextView tv_start_half_hour,tv_start_1_hour,tv_start_2_hour;

    // 运单停用时间快速选择按钮
    private TextView tv_end_half_hour,tv_end_1_hour,tv_end_2_hour;

    /**
     * Holds whichever export or export-settings dialog was shown last, because all three dialog
     * builders assign it; handler and batchDownload dismiss it once an export succeeds.
     */
    private com.afollestad.materialdialogs.MaterialDialog exportDialog;
    /**
     * Bottom-anchored share dialog from showShareDialog; only its cancel button dismisses it, so
     * sharing leaves it open.
     */
    private com.afollestad.materialdialogs.MaterialDialog shareDialog;

    /**
     * Moves download results from the worker thread in waybillReport back to the UI thread. It is
     * created with the no-argument constructor during field initialisation, so it binds to the
     * looper of the thread constructing the activity, which for an activity is the main thread,
     * and the view and dialog calls inside run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    // Successful single report: the progress and export dialogs are closed before
                    // the saved PDF is opened through IntentUtil.
                    mProgressDialog.dismiss();
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    // obj is the File the worker thread finished writing.
                    File filePath = (File)msg.obj;
                    IntentUtil.toFileActivity(mContext, filePath.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    // Same File payload as the open case, handed to FileShareUtil instead.
                    File shareFile = (File)msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                case DOWNLOAD_PROGRESS:
                    // The worker thread boxes the percentage as an Integer, so this cast unboxes
                    // it.
                    int progress = (int)msg.obj;
                    mProgressDialog.setProgress(progress);

                    break;
                case DOWNLOAD_ERROR:
                    // Posted by waybillReport's onError and onFailure and by the worker thread on
                    // any exception while streaming.
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }
        }
    };

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onLoadMore() {
            // Load-more asks for the current page number, which the previous successful query
            // already advanced, and appends the result to the rows.
            onQuery(false);
        }

        @Override
        public void onRefresh() {
            // Refresh resets to page 1, hides the empty hint and disables load-more; the query's
            // response re-enables it unless the first page is already the last.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }
    };

    /**
     * Handles the action popup. Positions follow the datas array in initView: 0 create, 1 export
     * settings, 2 batch download, 3 batch start, 4 batch end (receive), 5 batch edit, 6 bind, 7
     * batch share. Each case dismisses the popup first. The batch cases show the bottom bar, store
     * the label both here and in the adapter, turn on multi-select and redraw; the actual work
     * waits for the confirm button.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            switch (position) {
                case 0:
                    popup.dismiss();  // 关闭弹窗
                    // Creating a waybill first fetches a new waybill number; getWayNum opens the
                    // create screen only after that request succeeds.
                    getWayNum();
                    break;
                case 1:
                    popup.dismiss();  // 关闭弹窗
                    // Only edits the saved export preferences; no report is produced.
                    exportConfig();
                    break;
                case 2:
                    popup.dismiss();  // 关闭弹窗
                    ll_batch_action.setVisibility(View.VISIBLE);
                    // The resource string doubles as the mode key that batchAction() later
                    // compares against.
                    batchAction = getString(R.string.wayBill_download);
                    commonAdapter.setBatchAction(batchAction);
                    commonAdapter.setShowMulti(true);
                    commonAdapter.initDate();
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    popup.dismiss();  // 关闭弹窗
                    ll_batch_action.setVisibility(View.VISIBLE);
                    batchAction = getString(R.string.start);
                    commonAdapter.setBatchAction(batchAction);
                    commonAdapter.setShowMulti(true);
                    commonAdapter.initDate();
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    popup.dismiss();  // 关闭弹窗
                    ll_batch_action.setVisibility(View.VISIBLE);
                    batchAction = getString(R.string.take_over);
                    commonAdapter.setBatchAction(batchAction);
                    commonAdapter.setShowMulti(true);
                    commonAdapter.initDate();
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 5:  // 批量编辑
                    popup.dismiss();  // 关闭弹窗
                    ll_batch_action.setVisibility(View.VISIBLE);
                    batchAction = getString(R.string.modify);
                    commonAdapter.setBatchAction(batchAction);
                    commonAdapter.setShowMulti(true);
                    commonAdapter.initDate();
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    popup.dismiss();  // 关闭弹窗
                    // 绑定运单
                    HashMap<String, Object> params= new HashMap<>();
                    // Binding opens a separate screen with a hasToken flag and does not enter
                    // batch mode.
                    params.put("hasToken", true);
                    IntentUtil.startActivity(mContext, BindWayBillActivity.class, params);
                    break;
                case 7:
                    popup.dismiss();  // 关闭弹窗
                    ll_batch_action.setVisibility(View.VISIBLE);
                    batchAction = getString(R.string.share_2);
                    commonAdapter.setBatchAction(batchAction);
                    commonAdapter.setShowMulti(true);
                    commonAdapter.initDate();
                    commonAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests a share link for comma-separated waybill ids and delivers it according to type: 0
     * opens it in an in-app web page, 1 sends it to a WeChat chat, anything else copies it to the
     * clipboard. The validity is either effectiveHour or, when that is -1, the custom deadline
     * string; an empty or rejected deadline shows a toast and no request is made.
     */
    private void shareWaybill(int type, String waybillIds, String effectiveTime) {
        // Cleared first because paramsObjectMap is shared with the other requests in this
        // activity; without it, keys such as deviceId or ids from an earlier call would be sent
        // along.
        paramsObjectMap.clear();
        paramsObjectMap.put("waybillIds", waybillIds);
        // Preset duration: the hour count is sent and effectiveTime is ignored entirely.
        if (effectiveHour != -1) {
            paramsObjectMap.put("effectiveHour", effectiveHour);
        } else {
            if (TextUtils.isEmpty(effectiveTime)) {
                Toast.makeText(mContext, "请选择截至日期！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The deadline label is initialised in yyyy-MM-dd HH:mm form in showShareDialog,
                // so appending seconds gives yyyy-MM-dd HH:mm:ss; for example a label ending in
                // 09:30 is sent ending in 09:30:00.
                effectiveTime += ":00";
                // Only a result of 1 lets the share go ahead; any other result stops with a toast
                // and nothing is sent.
                int result = DateUtil.compare_date(effectiveTime);
                if (result != 1) {
                    Toast.makeText(mContext, "截至时间必须大于当前时间！", Toast.LENGTH_SHORT).show();
                    return;
                }
                paramsObjectMap.put("effectiveTime", effectiveTime);
            }
        }

        // The loading indicator is shown in onRequestBefore and removed in each terminal callback;
        // a 401 error additionally triggers relogin().
        APIAction.shareWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Code 0 means success, and data then holds the link as a String; any other code
                // shows the server message instead.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                removeLoad();
                if (baseResponse.getCode() == 0) {
                    String url = (String) baseResponse.getData();
                    if (type == 0) {
                        Intent intent = new Intent(mContext, QuestionActivityNew.class);
                        intent.putExtra("title", "运单分享");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else if (type == 1) {
                        ApplicationEx.getInstance().setWxType(2);
                        String appId = "YOUR_WECHAT_APP_ID";//替换appId
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, appId, false);
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(webpageObject);
                        msg.title = "运单 ";
                        msg.description = "分享运单";
                        // The launcher icon becomes the message thumbnail, converted to the byte
                        // array the message carries by Util.bmpToByteArray.
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        msg.thumbData = Util.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id makes each request distinguishable when the SDK
                        // reports back, and WXSceneSession targets a chat rather than the
                        // timeline.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        iwxapi.sendReq(req);
                    } else {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Stored as a raw URI clip so the link is pasted as-is.
                        ClipData clip = ClipData.newRawUri("运单", Uri.parse(url));
                        cmb.setPrimaryClip(clip);
                        Toast.makeText(mContext, "已复制到剪切板！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends the current time in milliseconds to type, or returns the bare time when type is
     * null; with type webpage and a clock reading of 12345 the id is webpage12345.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Runs the confirmed batch operation for the current batchAction label. Each branch turns the
     * true entries of isSelectedMap into data taken from arrays; HashMap iteration does not follow
     * row order, so the collected ids are in no particular order. The outer size check catches an
     * empty map and the inner one a map whose entries are all false, and both show the same toast.
     */
    private void batchAction() {
        if (batchAction.equals(getString(R.string.wayBill_download))) {
            if (isSelectedMap.size() > 0) {
                List<Long> waybillNums = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> entry: isSelectedMap.entrySet()) {
                    if (entry.getValue()) {
                        WayBillDTO bean = arrays.get(entry.getKey());
                        waybillNums.add(bean.getId());
                    }
                }
                if (waybillNums.size() < 1) {
                    Toast.makeText(mContext, "请先选择要下载的运单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The no-remind flag lives in the userInfo preferences file while the export
                // settings are read through PreferenceUtils. With the flag set, the dialog is
                // skipped and the saved settings are used, defaulting to no geo positions,
                // interval 0 and unit 1.
                SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                boolean isExportNoRemind = preferences.getBoolean("export_no_remind", false);
                if (isExportNoRemind) {
                    boolean export_Geo_Position = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                    int export_Data_Interval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                    int export_Temperature_Unit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

                    batchDownload(waybillNums, export_Geo_Position, export_Temperature_Unit, export_Data_Interval);
                } else {
                    // Otherwise the settings dialog collects the values and starts the batch
                    // download itself.
                    exportFileList(waybillNums);
                }
            } else {
                Toast.makeText(mContext, "请先选择要下载的运单！", Toast.LENGTH_SHORT).show();
            }

        } else if (batchAction.equals(getString(R.string.start))) {
            if (isSelectedMap.size() > 0) {
                List<Long> waybillNums = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> entry: isSelectedMap.entrySet()) {
                    if (entry.getValue()) {
                        WayBillDTO bean = arrays.get(entry.getKey());
                        waybillNums.add(bean.getId());
                    }
                }
                if (waybillNums.size() < 1) {
                    Toast.makeText(mContext, "请先选择要开启的运单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Batch start asks for confirmation showing the selected count, for example 3 when
                // three rows are ticked, and calls batchOperateWaybill with true only from the
                // positive button.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.logger_tip)
                        .content(String.format("确定要开启这%1$d条运单吗？", waybillNums.size()))
                        .positiveText(R.string.label_confirm)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();

                                batchOperateWaybill(waybillNums, true);
                            }
                        }).negativeText(R.string.label_cancel)
                        .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                Toast.makeText(mContext, "请先选择要开启的运单！", Toast.LENGTH_SHORT).show();
            }


        } else if (batchAction.equals(getString(R.string.take_over))) {
            if (isSelectedMap.size() > 0) {
                List<Long> waybillNums = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> entry: isSelectedMap.entrySet()) {
                    if (entry.getValue()) {
                        WayBillDTO bean = arrays.get(entry.getKey());
                        waybillNums.add(bean.getId());
                    }
                }
                if (waybillNums.size() < 1) {
                    Toast.makeText(mContext, "请先选择要收货的运单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Batch receive mirrors batch start but passes false; batchOperateWaybill then
                // also checks receive permission for every selected id.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.logger_tip)
                        .content(String.format("确定要对这%1$d条运单进行收货操作吗？", waybillNums.size()))
                        .positiveText(R.string.label_confirm)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();

                                batchOperateWaybill(waybillNums, false);
                            }
                        }).negativeText(R.string.label_cancel)
                        .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                Toast.makeText(mContext, "请先选择要收货的运单！", Toast.LENGTH_SHORT).show();
            }

        } else if (batchAction.equals(getString(R.string.modify))) {
            if (isSelectedMap.size() > 0) {
                // Batch edit needs each row's device id as well as its id, so it builds
                // WayBillIdAndDeviceBean pairs and hands the list to WayBillBatchEditActivity,
                // expecting a result under REQUEST_CODE_BATCH_EDIT.
                List<WayBillIdAndDeviceBean> infoList = new ArrayList<>();
                for (Map.Entry<Integer, Boolean> entry: isSelectedMap.entrySet()) {
                    if (entry.getValue()) {
                        WayBillIdAndDeviceBean infoBean = new WayBillIdAndDeviceBean();
                        WayBillDTO bean = arrays.get(entry.getKey());
                        infoBean.setId(bean.getId());
                        infoBean.setDeviceId(bean.getDeviceId());
                        infoList.add(infoBean);
                    }
                }
                if (infoList.size() < 1) {
                    Toast.makeText(mContext, "请先选择要编辑的运单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> params= new HashMap<>();
                params.put("deviceAndIdList", infoList);
                IntentUtil.startActivity(mContext, WayBillBatchEditActivity.class, params, true, REQUEST_CODE_BATCH_EDIT);
            } else {
                Toast.makeText(mContext, "请先选择要编辑的运单！", Toast.LENGTH_SHORT).show();
            }

        } else if (batchAction.equals(getString(R.string.share_2))) {
            if (isSelectedMap.size() > 0) {
                // Ids are joined with a trailing comma that is trimmed afterwards: rows with ids
                // 11 and 42 give 11,42, and then 11,42 without the comma. Nothing is requested
                // here; showShareDialog chooses validity and channel and calls shareWaybill.
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<Integer, Boolean> entry: isSelectedMap.entrySet()) {
                    if (entry.getValue()) {
                        WayBillDTO bean = arrays.get(entry.getKey());
                        builder.append(bean.getId()).append(",");
                    }
                }
                String waybillIds = builder.toString();
                if (TextUtils.isEmpty(waybillIds)) {
                    Toast.makeText(mContext, "请先选择要分享的运单！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (waybillIds.contains(",")) {
                    waybillIds = waybillIds.substring(0, waybillIds.length() - 1);
                }

                showShareDialog(waybillIds);
            } else {
                Toast.makeText(mContext, "请先选择要分享的运单！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Asks the server for a new waybill number and, on code 0, opens CreateWayBillActivity with it
     * under wayNum. The body is parsed twice, first as BaseResponse to read the code and then as
     * WayNumResponse for the typed data.
     */
    private void getWayNum() {
        // This request uses the string map paramsMap, cleared so list filters left by onQuery are
        // not sent with it.
        paramsMap.clear();

        APIAction.getWayNum(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayNumResponse bodyBean = JsonUtils.fromJson(result, WayNumResponse.class);
                    Map<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("wayNum", bodyBean.getData());
                    IntentUtil.startActivity(mContext, CreateWayBillActivity.class, hashMap);
                }
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden hint takes no space in the layout.
     */
    public void showNull(boolean visible) {
        if (visible) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_waybill_list);

        initView();
    }

    /**
     * Hides the soft keyboard after a search from the IME, but only when an input method is active
     * and a focused view with a window token exists, since hideSoftInputFromWindow needs that
     * token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Wires all views and listeners once, in an order that matters: darkMode and the progress
     * dialog first, because later listeners and the adapter use them, and isSelectedMap before the
     * adapter that receives it. initView itself does not call onQuery; queries start from the
     * search box, tabs, filters, pull gestures or onResume.
     */
    private void initView() {
        darkMode = getDarkModeStatus(mContext);

        // Max 100 so the percentage posted by the download thread maps directly onto the bar;
        // touching outside does not close it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);

        nav_bar = findViewById(R.id.nav_bar);
        et_guid_orderId = findViewById(R.id.et_guid_orderId);
        // Any of the send, done, search or go IME actions, or a hardware Enter key-down, runs a
        // fresh query and hides the keyboard; returning true consumes every editor action,
        // including ones that match none of these.
        et_guid_orderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_GO)
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onQuery(true);
                    hintKbTwo();
                }
                return true;
            }
        });
        // Every edit, including text set programmatically from a QR scan, reruns the first-page
        // query, so typing five characters sends five requests.
        et_guid_orderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onQuery(true);
            }
        });
        nav_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the scanner with moreFlag false; the scanned text comes back through
        // onActivityResult.
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentScanQR = new Intent(mContext, ScanQRActivity.class);
                intentScanQR.putExtra("moreFlag", false);
                startActivityForResult(intentScanQR, REQUEST_CODE_QRCODE);
            }
        });
        // Four tabs are added in a fixed order, and the selection listener is attached only after
        // they are all added, so only selections made after that point trigger queries.
        tabs = findViewById(R.id.tabs);
        XTabLayout.Tab tab1 = tabs.newTab();
        tab1.setText(R.string.logger_device_nearby_tab);// 全部
        tabs.addTab(tab1);
        XTabLayout.Tab tab2 = tabs.newTab();
        tab2.setText(R.string.not_started);//未开始
        tabs.addTab(tab2);
        XTabLayout.Tab tab3 = tabs.newTab();
        tab3.setText(R.string.in_progress);//进行中
        tabs.addTab(tab3);
        XTabLayout.Tab tab4 = tabs.newTab();
        tab4.setText(R.string.completed);//已完成
        tabs.addTab(tab4);
        tabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position minus one: tab 0 gives -1, meaning no state filter, and tab 3 gives 2.
                // Reselecting the current tab does nothing.
                waybillState = tab.getPosition() - 1;
                onQuery(true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // 更多搜索条件
        ll_more_query = findViewById(R.id.ll_more_query);
        ll_select_time = findViewById(R.id.ll_select_time);
        iv_more_query = findViewById(R.id.iv_more_query);
        // Toggles the time filter panel and rotates the arrow icon to 180 degrees when opening and
        // back to 0 when closing; it changes no filter by itself.
        ll_more_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_select_time.getVisibility() == View.VISIBLE) {
                    ll_select_time.setVisibility(View.GONE);
                    iv_more_query.animate().rotation(0);
                } else {
                    ll_select_time.setVisibility(View.VISIBLE);
                    iv_more_query.animate().rotation(180);
                }
            }
        });

        // 运单开启时间快速选择按钮
        tv_start_half_hour = findViewById(R.id.tv_start_half_hour);
        // The three open-time buttons act like a radio group that can be switched off. Clicking a
        // selected button clears both bounds to empty and restores its default colour; clicking an
        // unselected one sets the end to now and the start 30 minutes earlier and colours it blue.
        // Either way the other two are deselected and recoloured, and the list reloads from page
        // 1.
        tv_start_half_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_start_half_hour.isSelected()) {
                    if (darkMode) {
                        tv_start_half_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_start_half_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillOpenStart = "";
                    waybillOpenEnd = "";
                } else {
                    tv_start_half_hour.setTextColor(getResources().getColor(R.color.blue));
                    // Computed at click time: clicked at 14:05:00, the end is 14:05:00 and the
                    // start 13:35:00. The bounds stay at these values until a button is clicked
                    // again.
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.MINUTE, -30); // 半小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenStart = fmt2.format(calendar.getTime());
                }
                // The state is flipped only after the branch above has read it, so the branch
                // matches the state before this click.
                tv_start_half_hour.setSelected(!tv_start_half_hour.isSelected());
                if (darkMode) {
                    // tv_start_1_hour and tv_start_2_hour are assigned further down in initView;
                    // clicks only arrive after initView returns, so they are set by then.
                    tv_start_1_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_start_2_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_start_1_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_start_2_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_start_1_hour.setSelected(false);
                tv_start_2_hour.setSelected(false);

                onQuery(true);
            }
        });
        tv_start_1_hour = findViewById(R.id.tv_start_1_hour);
        // Same pattern as the half-hour button with a one-hour range: clicked at 14:05:00 it sends
        // 13:05:00 to 14:05:00.
        tv_start_1_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_start_1_hour.isSelected()) {
                    if (darkMode) {
                        tv_start_1_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_start_1_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillOpenStart = "";
                    waybillOpenEnd = "";
                } else {
                    tv_start_1_hour.setTextColor(getResources().getColor(R.color.blue));
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.HOUR, -1); // 1小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenStart = fmt2.format(calendar.getTime());
                }
                tv_start_1_hour.setSelected(!tv_start_1_hour.isSelected());
                if (darkMode) {
                    tv_start_half_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_start_2_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_start_half_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_start_2_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_start_half_hour.setSelected(false);
                tv_start_2_hour.setSelected(false);

                onQuery(true);
            }
        });
        tv_start_2_hour = findViewById(R.id.tv_start_2_hour);
        // Same pattern with a two-hour range: clicked at 14:05:00 it sends 12:05:00 to 14:05:00.
        tv_start_2_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_start_2_hour.isSelected()) {
                    if (darkMode) {
                        tv_start_2_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_start_2_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillOpenStart = "";
                    waybillOpenEnd = "";
                } else {
                    tv_start_2_hour.setTextColor(getResources().getColor(R.color.blue));
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.HOUR, -2); // 2小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillOpenStart = fmt2.format(calendar.getTime());
                }
                tv_start_2_hour.setSelected(!tv_start_2_hour.isSelected());
                if (darkMode) {
                    tv_start_half_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_start_1_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_start_half_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_start_1_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_start_half_hour.setSelected(false);
                tv_start_1_hour.setSelected(false);

                onQuery(true);
            }
        });

        // 运单停用时间快速选择按钮
        tv_end_half_hour = findViewById(R.id.tv_end_half_hour);
        // The stop-time buttons repeat the open-time logic but write waybillStopStart and
        // waybillStopEnd, leaving any open-time range in place; this one covers the last 30
        // minutes.
        tv_end_half_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_end_half_hour.isSelected()) {
                    if (darkMode) {
                        tv_end_half_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_end_half_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillStopStart = "";
                    waybillStopEnd = "";
                } else {
                    tv_end_half_hour.setTextColor(getResources().getColor(R.color.blue));
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.MINUTE, -30); // 半小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopStart = fmt2.format(calendar.getTime());
                }
                tv_end_half_hour.setSelected(!tv_end_half_hour.isSelected());
                if (darkMode) {
                    tv_end_1_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_end_2_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_end_1_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_end_2_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_end_1_hour.setSelected(false);
                tv_end_2_hour.setSelected(false);

                onQuery(true);
            }
        });
        tv_end_1_hour = findViewById(R.id.tv_end_1_hour);
        // One-hour stop-time range; it deselects only the other two stop-time buttons.
        tv_end_1_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_end_1_hour.isSelected()) {
                    if (darkMode) {
                        tv_end_1_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_end_1_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillStopStart = "";
                    waybillStopEnd = "";
                } else {
                    tv_end_1_hour.setTextColor(getResources().getColor(R.color.blue));
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.HOUR, -1); // 1小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopStart = fmt2.format(calendar.getTime());
                }
                tv_end_1_hour.setSelected(!tv_end_1_hour.isSelected());
                if (darkMode) {
                    tv_end_half_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_end_2_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_end_half_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_end_2_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_end_half_hour.setSelected(false);
                tv_end_2_hour.setSelected(false);

                onQuery(true);
            }
        });
        tv_end_2_hour = findViewById(R.id.tv_end_2_hour);
        // Two-hour stop-time range; clicking it again while selected clears both stop bounds.
        tv_end_2_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_end_2_hour.isSelected()) {
                    if (darkMode) {
                        tv_end_2_hour.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv_end_2_hour.setTextColor(getResources().getColor(R.color.black));
                    }
                    waybillStopStart = "";
                    waybillStopEnd = "";
                } else {
                    tv_end_2_hour.setTextColor(getResources().getColor(R.color.blue));
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopEnd = fmt.format(calendar.getTime()); // 当前时间

                    calendar.add(Calendar.HOUR, -2); // 2小时前
                    SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    waybillStopStart = fmt2.format(calendar.getTime());
                }
                tv_end_2_hour.setSelected(!tv_end_2_hour.isSelected());
                if (darkMode) {
                    tv_end_half_hour.setTextColor(getResources().getColor(R.color.white));
                    tv_end_1_hour.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_end_half_hour.setTextColor(getResources().getColor(R.color.black));
                    tv_end_1_hour.setTextColor(getResources().getColor(R.color.black));
                }
                tv_end_half_hour.setSelected(false);
                tv_end_1_hour.setSelected(false);

                onQuery(true);
            }
        });



        // 批量操作布局
        ll_batch_action = findViewById(R.id.ll_batch_action);
        tv_select_all = findViewById(R.id.tv_select_all);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_selected = findViewById(R.id.tv_selected);
        // Selection of every row is delegated to the adapter's selectAllDate, then the list is
        // redrawn.
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonAdapter.selectAllDate();
                commonAdapter.notifyDataSetChanged();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBatchAction();
            }
        });
        // The confirm button runs the branch of batchAction() for the current label.
        tv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchAction();
            }
        });

        // The order here defines the positions handled by itemClickListener; moving an entry means
        // moving its case too.
        String[] datas = {
                getString(R.string.create_waybill),
                getString(R.string.report_config),
                getString(R.string.download_export),
                getString(R.string.wayBill_batch_start),
                getString(R.string.wayBill_batch_end),
                getString(R.string.wayBill_batch_edit),
                getString(R.string.bind),
                getString(R.string.share_2)
        };
        List<String> list = new ArrayList<>();
        Collections.addAll(list, datas);
        // 这个是弹窗中的布局样式，对adapter适配器进行了封装
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item_pop_waybill, list);
        // The popup is 150 dp wide and 400 dp tall, converted to pixels with DensityUtil, and
        // shown against the nav bar's menu icon.
        popup = QMUIPopups.listPopup(mContext, DensityUtil.dp2px(mContext, 150), DensityUtil.dp2px(mContext, 400), arrayAdapter, itemClickListener);
        popup.animStyle(3);
        popup.preferredDirection(1);
        nav_bar.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show(nav_bar.getIv_waybill_menu());
            }
        });

        nullTip = findViewById(R.id.nullTip);
        // Load-more starts enabled here and is adjusted after each response.
        mListView = new XListView(mContext);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setVerticalScrollBarEnabled(false);
        // A ColorDrawable with no colour is transparent, so the 30-pixel divider height acts as
        // spacing between rows.
        mListView.setDivider(new ColorDrawable());
        int leftOfDivider = (int) 30;
        mListView.setDividerHeight(leftOfDivider);

        ViewGroup container = findViewById(R.id.container);
        container.addView(mListView);

        isSelectedMap = new HashMap<>();
        // The adapter receives the same arrays and isSelectedMap objects, so changes made here
        // appear on notifyDataSetChanged; batchAction is still null at this point and reaches the
        // adapter later through setBatchAction.
        commonAdapter = new WayBillAdapterNew(mContext, arrays, isSelectedMap, darkMode, tv_selected, batchAction);
        // 将adapter加入mListView中
        mListView.setAdapter(commonAdapter);
        // List positions are offset by one leading row, so position 0 is ignored and position p
        // opens arrays[p-1]; the size check ignores rows past the data. The whole row object is
        // passed as the data extra.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    if ((arrays.size()) > position - 1) {
                        WayBillDTO listBean = arrays.get(position - 1);
                        Intent intent = new Intent(mContext, WayBillDetailActivity.class);
                        intent.putExtra("data", listBean);
                        startActivity(intent);
                    }
                }
            }
        });
        // Callback for the action text inside a row; unlike item clicks, the position it receives
        // indexes arrays directly. State 0 offers open, state 1 offers receive, and any other
        // state exports a report.
        commonAdapter.setOnClickMyTextView(new WayBillAdapterNew.onClickMyTextView() {
            @Override
            public void myTextViewClick(int position) {
                WayBillDTO listBean = arrays.get(position);
                // Open is always confirmed first; an offline device only changes the dialog
                // wording, not whether the request is allowed.
                if (listBean.getWaybillState() == 0) {
                    String content = "确认对该运单实施开启操作？";
                    if (!listBean.isOnlineFlag()) {
                        content = "该设备处于离线状态，请确认对该运单实施开启操作？";
                    }
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(R.string.start)
                            .content(content)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                    dialog.dismiss();

                                    operateWaybill(true, listBean);
                                }
                            }).negativeText(R.string.label_cancel)
                            .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else if (listBean.getWaybillState() == 1) {
                    // Check if user has receive permission
                    
                    if (!Boolean.TRUE.equals(listBean.getHasReceivePermission())) {
                        // Receive is refused before any dialog unless hasReceivePermission is
                        // exactly TRUE, so a null permission counts as denied; operateWaybill
                        // repeats the same check.
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    
                    String content = "请确认对该运单实施收货操作？\n" + "结束运单后，设备自动停止记录。";
                    if (!listBean.isOnlineFlag()) {
                        content = "该设备处于离线状态，请确认对该运单实施收货操作？";
                    }
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                            .title(R.string.take_over)
                            .content(content)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                    dialog.dismiss();

                                    operateWaybill(false, listBean);
                                }
                            }).negativeText(R.string.label_cancel)
                            .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    // Any other state exports a report: with no-remind set, the saved settings go
                    // straight to waybillReport; otherwise exportFile asks first.
                    SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                    boolean isExportNoRemind = preferences.getBoolean("export_no_remind", false);
                    if (isExportNoRemind) {
                        boolean export_Geo_Position = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                        int export_Data_Interval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                        int export_Temperature_Unit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

                        waybillReport(listBean, export_Geo_Position, export_Temperature_Unit, export_Data_Interval);
                    } else {
                        exportFile(listBean);
                    }
                }
            }
        });
    }

    /**
     * Sends one open (true) or receive (false) request for a list of ids. For receive, every id
     * must belong to a loaded row whose hasReceivePermission is TRUE; if even one fails, the whole
     * batch is refused with a toast, so ids 5 and 9 where only row 5 has permission send nothing.
     * On success the server message is shown, batch mode ends and the list reloads from page 1.
     */
    private void batchOperateWaybill(List<Long> waybillNums, boolean openOrCloseFlag) {

        if (!openOrCloseFlag) {
            List<Long> authorizedIds = new ArrayList<>();
            // Built from all loaded rows, not only the selected ones; containsAll then checks the
            // selection against it.
            for (WayBillDTO bean : arrays) {
                if (Boolean.TRUE.equals(bean.getHasReceivePermission())) {
                    authorizedIds.add(bean.getId());
                }
            }

            if (!authorizedIds.containsAll(waybillNums)) {
                Toast.makeText(mContext, 
                    R.string.permission_denied, 
                    Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        paramsObjectMap.clear();
        // 运单ID
        paramsObjectMap.put("ids", waybillNums);
        //true开,false关
        paramsObjectMap.put("openOrCloseFlag", openOrCloseFlag);

        APIAction.batchOperateWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                removeLoad();
                // The server message is shown for any parsed response, and only code 0 leaves
                // batch mode and reloads.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    cancelBatchAction();
                    onQuery(true);
                }
            }
        });
    }

    /**
     * Single-row open or receive, keyed by waybill number and device id rather than the row id the
     * batch call uses. No loading indicator is shown for this request. A successful code reloads
     * the list from page 1 so the row shows its new state.
     */
    private void operateWaybill(boolean openOrCloseFlag, WayBillDTO listBean) {

        if (!openOrCloseFlag) {
            // Same permission rule as the batch path: anything but TRUE, including null, blocks a
            // receive.
            if (!Boolean.TRUE.equals(listBean.getHasReceivePermission())) {
                Toast.makeText(mContext,
                    R.string.permission_denied,
                    Toast.LENGTH_SHORT).show();
                return;
            }
        }
        
        paramsObjectMap.clear();
        paramsObjectMap.put("openOrCloseFlag", openOrCloseFlag);
        paramsObjectMap.put("waybillNum", listBean.getWaybillNum());
        paramsObjectMap.put("deviceId", listBean.getDeviceId());

        APIAction.operateWaybill(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    onQuery(true);
                }
            }
        });
    }

    /**
     * Deletes the row at position by its waybill number and, on success, removes it locally
     * instead of reloading; position must therefore still point at the same row when the response
     * arrives.
     */
    private void deleteWaybill(int position) {
        String waybillNum = arrays.get(position).getWaybillNum();

        APIAction.deleteWaybill(mContext, mOkHttpHelper, waybillNum, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Local removal keeps the current page and scroll position; the empty hint
                    // appears if that was the last row.
                    arrays.remove(position);
                    commonAdapter.notifyDataSetChanged();
                    showNull(arrays.size() == 0);
                }
            }
        });
    }

    /**
     * Shown after a batch export is accepted; the positive button opens DownloadCenterActivity,
     * and autoDismiss closes the dialog when the button is pressed.
     */
    private void goDownLoadCenter() {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(R.string.title_download)
                .content(R.string.content_download)
                .positiveText(R.string.go_download)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                        startActivity(new Intent(mContext, DownloadCenterActivity.class));
                    }
                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Edits the export preferences without exporting. It shows the shared export layout with the
     * saved geo, interval and unit values, hides the current-interval label and the no-remind box,
     * and on OK validates the interval and writes all three preferences back.
     */
    private void exportConfig() {

        // Defaults when nothing is saved: no geo positions, interval 0 with the switch off, and
        // unit 1 with rb_c checked.
        boolean isChecked = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int num = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int export_Temperature_Unit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = view.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(isChecked);
        final TextView tv_current_interval = view.findViewById(R.id.tv_current_interval);
        tv_current_interval.setVisibility(View.GONE);
        final LinearLayout ll_data_interval_enable = view.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = view.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        final SwitchCompat sc_interval = view.findViewById(R.id.sc_interval);
        final EditText et_interval = view.findViewById(R.id.et_interval);
        et_interval.setText(String.valueOf(num));
        // Toggling the switch rewrites the field to 1 or 0 and shows or hides the interval row, so
        // switching it on by hand always starts from 1 rather than the saved value.
        sc_interval.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // The switch is on when an interval is saved, and the field is then refilled with the
        // saved interval.
        sc_interval.setChecked(num > 0);
        // Needed because setChecked(true) fires the listener above, which writes 1: a saved
        // interval of 5 would otherwise appear as 1. With a saved 0 the switch stays off and the
        // field keeps 0.
        et_interval.setText(String.valueOf(num));

        final RadioButton rb_c = view.findViewById(R.id.rb_c);
        final RadioButton rb_f = view.findViewById(R.id.rb_f);

        // The two unit buttons uncheck each other whenever either becomes checked, keeping at most
        // one checked; the block after them then checks one according to the saved unit.
        rb_c.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_c.setChecked(false);
                }
            }
        });

        // Any saved unit other than 1 selects rb_f.
        if (export_Temperature_Unit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }

        final CheckBox cb_no_remind = view.findViewById(R.id.cb_no_remind);
        // Hidden in this dialog, and its state is not saved by the OK handler below.
        cb_no_remind.setVisibility(View.GONE);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        exportDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = exportDialog.getWindow().getAttributes();
        // The dialog is 90% of the display width, truncated to whole pixels: a 1080-pixel display
        // gives 972.
        params.width = (int)(display.getWidth() * 0.9);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(params);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean enable = cb_geo_position.isChecked();

                // Unit is 2 when rb_f is checked and 1 otherwise.
                int Temperature_Unit = 1;
                if (rb_f.isChecked()) {
                    Temperature_Unit = 2;
                }
                // 数据获取间隔
                String interval;
                // With the switch on, an empty field or a value below 1 after NumberUtil.toInt,
                // such as 0, shows a toast and leaves the dialog open; with it off the interval is
                // 0.
                if (sc_interval.isChecked()) {
                    String numStr = et_interval.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        int d = NumberUtil.toInt(numStr, 0);
                        if (d < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    interval = numStr;
                } else {
                    interval = "0";
                }
                // The validated string is parsed once more so the preference stores an int.
                int interval_value = NumberUtil.toInt(interval, 0);

                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", enable);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", interval_value);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", Temperature_Unit);

                exportDialog.dismiss();
            }
        });
    }

    /**
     * Export dialog for one row that ends in waybillReport. Unlike exportConfig it shows the row's
     * record interval, always opens with the interval switch off and the field at 0 whatever was
     * saved, leaves the no-remind box in place, and does not dismiss itself on OK; handler closes
     * exportDialog after the PDF has been written.
     */
    private void exportFile(WayBillDTO listBean) {

        boolean isChecked = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int num = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int export_Temperature_Unit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = view.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(isChecked);
        final TextView tv_current_interval = view.findViewById(R.id.tv_current_interval);
        // For a row with a record interval of 5 the label reads x  5 min.
        tv_current_interval.setText("x  " + listBean.getRecordInterval() + " min");
        final LinearLayout ll_data_interval_enable = view.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = view.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        final SwitchCompat sc_interval = view.findViewById(R.id.sc_interval);
        final EditText et_interval = view.findViewById(R.id.et_interval);
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // The switch is forced off, so this dialog does not start from the saved interval.
        sc_interval.setChecked(false);

        final RadioButton rb_c = view.findViewById(R.id.rb_c);
        final RadioButton rb_f = view.findViewById(R.id.rb_f);
        final CheckBox cb_no_remind = view.findViewById(R.id.cb_no_remind);

        rb_c.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_c.setChecked(false);
                }
            }
        });

        if (export_Temperature_Unit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        exportDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = exportDialog.getWindow().getAttributes();
        params.width = (int)(display.getWidth() * 0.9);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(params);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean enable = cb_geo_position.isChecked();
                final boolean no_remind = cb_no_remind.isChecked();

                int Temperature_Unit = 1;
                if (rb_f.isChecked()) {
                    Temperature_Unit = 2;
                }

                // 数据获取间隔
                String interval;
                if (sc_interval.isChecked()) {
                    String numStr = et_interval.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        int d = NumberUtil.toInt(numStr, 0);
                        if (d < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    interval = numStr;
                } else {
                    interval = "0";
                }
                int interval_value = NumberUtil.toInt(interval, 0);

                // No-remind is committed synchronously to userInfo before the export starts, so
                // once it is ticked, later exports of completed rows and batch downloads skip the
                // dialog and use the settings saved just below.
                SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("export_no_remind", no_remind).commit();

                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", enable);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", interval_value);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", Temperature_Unit);

                // The values just chosen are passed directly rather than reread from preferences.
                waybillReport(listBean, enable, Temperature_Unit,interval_value);
            }
        });
    }

    /**
     * Batch counterpart of exportFile: same layout and validation, a blank current-interval label,
     * and batchDownload instead of a PDF download. batchDownload dismisses exportDialog once the
     * server accepts the export.
     */
    private void exportFileList(List<Long> waybillNums) {

        boolean isChecked = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int num = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int export_Temperature_Unit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = view.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(isChecked);
        final TextView tv_current_interval = view.findViewById(R.id.tv_current_interval);
        tv_current_interval.setText(" ");
        final LinearLayout ll_data_interval_enable = view.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = view.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@androidx.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @androidx.annotation.NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        final SwitchCompat sc_interval = view.findViewById(R.id.sc_interval);
        final EditText et_interval = view.findViewById(R.id.et_interval);
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        sc_interval.setChecked(false);

        final RadioButton rb_c = view.findViewById(R.id.rb_c);
        final RadioButton rb_f = view.findViewById(R.id.rb_f);
        final CheckBox cb_no_remind = view.findViewById(R.id.cb_no_remind);

        rb_c.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    rb_c.setChecked(false);
                }
            }
        });

        if (export_Temperature_Unit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        exportDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = exportDialog.getWindow().getAttributes();
        params.width = (int)(display.getWidth() * 0.9);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        exportDialog.getWindow().setAttributes(params);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean enable = cb_geo_position.isChecked();
                final boolean no_remind = cb_no_remind.isChecked();

                int Temperature_Unit = 1;
                if (rb_f.isChecked()) {
                    Temperature_Unit = 2;
                }

                // 数据获取间隔
                String interval;
                if (sc_interval.isChecked()) {
                    String numStr = et_interval.getText().toString();
                    if (TextUtils.isEmpty(numStr)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        int d = NumberUtil.toInt(numStr, 0);
                        if (d < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    interval = numStr;
                } else {
                    interval = "0";
                }
                int interval_value = NumberUtil.toInt(interval, 0);

                SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("export_no_remind", no_remind).commit();

                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", enable);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", interval_value);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", Temperature_Unit);

                // A failed or rejected batch request leaves this dialog open, since batchDownload
                // dismisses it only on code 0.
                batchDownload(waybillNums, enable, Temperature_Unit, interval_value);
            }
        });
    }

    /**
     * Closes the analytics page opened in onResume; both calls use the same page name so
     * MobclickAgent can pair them.
     */
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("运单界面");
    }

    /**
     * Builds the list request from the current filters and either replaces the rows (refresh) or
     * extends them. refresh forces page 1, parameters are strings, and each optional filter is
     * added only when set. On success with a non-null list the new rows are appended, the empty
     * hint follows the row count, and load-more is disabled on the last page or else enabled with
     * page advanced. Example: a refresh sends start 1, a non-last page moves page to 2, and the
     * next load-more sends start 2.
     */
    public void onQuery(boolean refresh) {

        if (refresh) {
            page = 1;
        }
        // Read once and captured by the callbacks below, so onRequestBefore sees the text as it
        // was when this request was built.
        String num = et_guid_orderId.getText().toString();
        // paramsMap is inherited and also used by getWayNum; clearing it drops filters that were
        // turned off since the last query.
        paramsMap.clear();
        //每页几条
        paramsMap.put("pageSize", String.valueOf(pageSize));
        //页数
        paramsMap.put("start", String.valueOf(page));
        //运单号和guid
        if (!TextUtils.isEmpty(num)) {
            paramsMap.put("waybillNumOrGuid", num);
        }
        if (waybillState != -1) {
            paramsMap.put("waybillState", String.valueOf(waybillState));
        }
        if (!TextUtils.isEmpty(waybillOpenStart)) {
            paramsMap.put("waybillOpenStart", waybillOpenStart);
        }
        if (!TextUtils.isEmpty(waybillOpenEnd)) {
            paramsMap.put("waybillOpenEnd", waybillOpenEnd);
        }
        if (!TextUtils.isEmpty(waybillStopStart)) {
            paramsMap.put("waybillStopStart", waybillStopStart);
        }
        if (!TextUtils.isEmpty(waybillStopEnd)) {
            paramsMap.put("waybillStopEnd", waybillStopEnd);
        }

        APIAction.getWayBillListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                if (response.code() == 401) {
                    relogin();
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
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay is shown only for a refresh with an empty search box, so
                // typing a search does not raise it on every keystroke.
                if (refresh && TextUtils.isEmpty(num)) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both pull animations are stopped in every terminal callback, whichever gesture
                // started the request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillListResponse bodyBean = JsonUtils.fromJson(result, WayBillListResponse.class);

                    if (bodyBean.getData().getList() != null) {

                        // Log receive permission data
                        for (WayBillDTO item : bodyBean.getData().getList()) {
                            // Logs each row's permission flag, which decides whether receive is
                            // allowed for that row.
                            AppLogger.i(TAG, "ReceivePermission listParsed: id=" + item.getId() + ", waybillState=" + item.getWaybillState() + ", hasReceivePermission=" + item.getHasReceivePermission());
                        }

                        // Rows and selection are cleared only once the new page has arrived, so
                        // the old rows stay on screen during the request; selection indices would
                        // not fit the new rows, so the map is cleared with them.
                        if (refresh) {
                            arrays.clear();
                            isSelectedMap.clear();
                            commonAdapter.initDate();
                        }
                        arrays.addAll(bodyBean.getData().getList());

                        // Besides sharing arrays, the adapter also gets the new page through
                        // updateDate.
                        commonAdapter.updateDate(bodyBean.getData().getList());
                        commonAdapter.notifyDataSetChanged();

                        showNull(arrays.size() == 0);
                        // The server's last-page flag alone decides whether load-more stays
                        // available, and page only advances when more remains.
                        if (bodyBean.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }
                    } else {
                        // A null list clears the screen only on refresh; on load-more it leaves
                        // everything unchanged, including page.
                        if (refresh) {
                            arrays.clear();
                            isSelectedMap.clear();
                            commonAdapter.notifyDataSetChanged();
                            showNull(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the analytics page and consumes the addWayBill preference flag: it is reset to false
     * before the refresh, so one setting of the flag causes exactly one reload.
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("运单界面");

        boolean addWayBill = PreferenceUtils.getPrefBoolean(mContext, "addWayBill", false);
        if (addWayBill) {
            PreferenceUtils.setPrefBoolean(mContext, "addWayBill", false);
            onQuery(true);
        }
    }

    /**
     * Asks the server to build an export for several waybills and, when it accepts, closes the
     * export dialog, leaves batch mode and offers the download center; no file is downloaded here.
     * The values sent under waybillNums are the row ids from getId(), and the account id falls
     * back to 0 when no user_id_platform_new preference is stored.
     */
    private void batchDownload(List<Long> waybillNums, boolean geoPosition, int temperatureUnit, int interval) {
        int accountId = PreferenceUtils.getPrefInt(mContext, "user_id_platform_new", 0);
        paramsObjectMap.clear();
        paramsObjectMap.put("accountId", accountId);
        paramsObjectMap.put("waybillNums", waybillNums);
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", geoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", interval);

        APIAction.batchExportWaybillReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                removeLoad();

                // The server message is shown for any code; only code 0 goes on to the download
                // center.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    if (exportDialog != null && exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }
                    cancelBatchAction();
                    //跳转下载中心
                    goDownLoadCenter();
                }
            }
        });
    }

    /**
     * Downloads a single waybill's report as a PDF into the app's external files directory. Start
     * and end times are sent as epoch seconds; onRequestBefore opens the progress dialog, and the
     * body is copied to disk on a new thread that reports progress, success and failure through
     * handler, whose success case opens the file.
     */
    private void waybillReport(WayBillDTO listBean, boolean geoPosition, int temperatureUnit, int interval) {
        String waybillNum = listBean.getWaybillNum();
        long deviceId = listBean.getDeviceId();
        long deviceTypeId = listBean.getDeviceTypeId();
        String start_ts = listBean.getWaybillStart();
        String stop_ts = listBean.getWaybillEnd();
        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", geoPosition);
        paramsObjectMap.put("temperatureUnit", temperatureUnit);
        paramsObjectMap.put("dataInterval", interval);

        // Times are parsed as yyyy-MM-dd HH:mm:ss in the default time zone and the epoch
        // milliseconds divided by 1000 with truncation: 1,700,000,500 ms becomes 1700000.
        String dateFormation = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat fmt = new SimpleDateFormat(dateFormation);
        try {
            Date date = fmt.parse(start_ts);
            paramsObjectMap.put("startTimeStamp", String.valueOf(date.getTime() / 1000));

            // A waybill without an end time is reported up to the current time.
            if (TextUtils.isEmpty(stop_ts)) {
                stop_ts = DateUtils.getTodayDate(dateFormation);
            }
            date = fmt.parse(stop_ts);
            paramsObjectMap.put("endTimeStamp", String.valueOf(date.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Files go under the Export folder of the external files directory, created on first use;
        // the name joins waybill number, device name and a yyyyMMddHHmmss stamp, so waybill W1 on
        // device T9 gives W1-T9-<stamp>.pdf.
        String dir_path = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        final File dir = new File(dir_path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String todayDate = DateUtils.getTodayDate("yyyyMMddHHmmss");
        final String fileName = listBean.getWaybillNum() + "-" + listBean.getDeviceName() + "-" + todayDate + ".pdf";
        final File file = new File(dir, fileName);

        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                handler.sendEmptyMessage(DOWNLOAD_ERROR);
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response response, String result) {
                // The body is read on a separate thread so the callback returns without waiting
                // for the copy; that thread does not touch views, so every progress, success and
                // error update is posted to handler.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // Copies in 2048-byte chunks and posts one progress message per chunk.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            final long total = response.body().contentLength();
                            long sum = 0;
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;

                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                // Percentage of bytes written against the content length: 2048 of
                                // 4096 bytes gives 50, and when the length matches the bytes read
                                // the last chunk gives 100.
                                int progress = (int)(sum * 1.0f / total * 100);
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            // Success is posted only after the whole body has been written and
                            // flushed; any exception goes to DOWNLOAD_ERROR instead.
                            fos.flush();
                            Message message = new Message();
                            message.obj = file;
                            message.what = DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Leaves batch mode: hides the bottom bar and turns off multi-select in the adapter.
     * batchAction keeps its old label, and the confirm button that reads it is hidden along with
     * the bar.
     */
    private void cancelBatchAction() {
        ll_batch_action.setVisibility(View.GONE);
        commonAdapter.setShowMulti(false);
        commonAdapter.initDate();
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Bottom sheet for sharing the given comma-separated ids. Four preset buttons set
     * effectiveHour to 8, 24, 72 or 168 hours, and the custom button sets -1 and opens a date-time
     * picker; each button highlights itself and greys the others. The WeChat icon, link icon and
     * OK button call shareWaybill with types 1, 2 and 0, reading the deadline label at click time.
     */
    private void showShareDialog(String waybillIds) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_share, null);
        final ImageView iv_wechat = view.findViewById(R.id.iv_wechat);
        final ImageView iv_link = view.findViewById(R.id.iv_link);
        final Button btn_8_hour = view.findViewById(R.id.btn_8_hour);
        final Button btn_1_day = view.findViewById(R.id.btn_1_day);
        final Button btn_3_day = view.findViewById(R.id.btn_3_day);
        final Button btn_7_day = view.findViewById(R.id.btn_7_day);
        final Button btn_customize_time = view.findViewById(R.id.btn_customize_time);
        final TextView tv_customize_time = view.findViewById(R.id.tv_customize_time);
        // Prefilled with the current time and hidden until the custom option is chosen;
        // shareWaybill ignores it unless effectiveHour is -1.
        tv_customize_time.setText(DateUtils.getTodayDate("yyyy-MM-dd HH:mm"));
        tv_customize_time.setVisibility(View.GONE);

        btn_8_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8 hours here; the day buttons below use 24, 72 and 168, that is one, three and
                // seven days.
                effectiveHour = 8;
                btn_8_hour.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                btn_8_hour.setTextColor(getResources().getColor(R.color.white));
                btn_1_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_3_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_7_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_customize_time.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_1_day.setTextColor(getResources().getColor(R.color.black));
                btn_3_day.setTextColor(getResources().getColor(R.color.black));
                btn_7_day.setTextColor(getResources().getColor(R.color.black));
                btn_customize_time.setTextColor(getResources().getColor(R.color.black));
                tv_customize_time.setVisibility(View.GONE);
            }
        });

        btn_1_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveHour = 24;
                btn_1_day.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                btn_1_day.setTextColor(getResources().getColor(R.color.white));
                btn_8_hour.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_3_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_7_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_customize_time.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_8_hour.setTextColor(getResources().getColor(R.color.black));
                btn_3_day.setTextColor(getResources().getColor(R.color.black));
                btn_7_day.setTextColor(getResources().getColor(R.color.black));
                btn_customize_time.setTextColor(getResources().getColor(R.color.black));
                tv_customize_time.setVisibility(View.GONE);
            }
        });

        btn_3_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveHour = 72;
                btn_3_day.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                btn_3_day.setTextColor(getResources().getColor(R.color.white));
                btn_8_hour.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_1_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_7_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_customize_time.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_8_hour.setTextColor(getResources().getColor(R.color.black));
                btn_1_day.setTextColor(getResources().getColor(R.color.black));
                btn_7_day.setTextColor(getResources().getColor(R.color.black));
                btn_customize_time.setTextColor(getResources().getColor(R.color.black));
                tv_customize_time.setVisibility(View.GONE);
            }
        });

        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                effectiveHour = 168;
                btn_7_day.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                btn_7_day.setTextColor(getResources().getColor(R.color.white));
                btn_8_hour.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_3_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_1_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_customize_time.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_8_hour.setTextColor(getResources().getColor(R.color.black));
                btn_3_day.setTextColor(getResources().getColor(R.color.black));
                btn_1_day.setTextColor(getResources().getColor(R.color.black));
                btn_customize_time.setTextColor(getResources().getColor(R.color.black));
                tv_customize_time.setVisibility(View.GONE);
            }
        });

        btn_customize_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 tells shareWaybill to use the deadline label instead of an hour count.
                effectiveHour = -1;
                btn_customize_time.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                btn_customize_time.setTextColor(getResources().getColor(R.color.white));
                btn_8_hour.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_3_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_1_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_7_day.setBackground(getResources().getDrawable(R.drawable.shape_round_light_gray_2));
                btn_8_hour.setTextColor(getResources().getColor(R.color.black));
                btn_3_day.setTextColor(getResources().getColor(R.color.black));
                btn_1_day.setTextColor(getResources().getColor(R.color.black));
                btn_7_day.setTextColor(getResources().getColor(R.color.black));

                tv_customize_time.setVisibility(View.VISIBLE);
                // The picker is given tv_customize_time, the same label the share buttons read
                // when tapped.
                PickerUtils.onDateTimePicker2(WayBillListActivity.this, tv_customize_time);
            }
        });

        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so a deadline picked after the dialog opened is used.
                String effectiveTime = tv_customize_time.getText().toString();
                shareWaybill(1, waybillIds, effectiveTime);
            }
        });

        iv_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String effectiveTime = tv_customize_time.getText().toString();
                shareWaybill(2, waybillIds, effectiveTime);
            }
        });

        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

        shareDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        shareDialog.setCancelable(true);
        shareDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_top_white_big);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = shareDialog.getWindow().getAttributes();
        // Full width and anchored to the bottom so the dialog appears as a bottom sheet.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        shareDialog.getWindow().setAttributes(params);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String effectiveTime = tv_customize_time.getText().toString();
                shareWaybill(0, waybillIds, effectiveTime);
            }
        });
    }



    /**
     * Handles the scanner and batch edit results. A scan containing # is parsed with QrCodeBean
     * and its GUID placed in the search box, other text goes in unchanged, and an empty or
     * unparseable result shows an error toast; setting the text fires the search box's watcher,
     * which runs the query. A RESULT_OK from batch edit ends batch mode, and cancellations are
     * only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_QRCODE) {
                Bundle bundle = data.getExtras();
                // A result without extras, or without the result key, is only logged.
                if ((bundle == null) || (!bundle.containsKey("result"))) {
                    AppLogger.i(TAG, "data is null!");
                } else {
                    String scanResult = bundle.getString("result", "");
                    AppLogger.i(TAG, "result ->" + scanResult);

                    if (TextUtils.isEmpty(scanResult)) {
                        Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                    } else {
                        if (scanResult.contains("#")) {
                            QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(scanResult);
                            if (qrCodeBean == null) {
                                Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                et_guid_orderId.setText(qrCodeBean.getGuid());
                            }
                        } else {
                            et_guid_orderId.setText(scanResult);
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_BATCH_EDIT) {
                // The edits themselves happen on the other screen; this only leaves batch mode and
                // does not reload the list.
                cancelBatchAction();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }

        // The superclass is called last for every request code, so the base class also sees each
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
