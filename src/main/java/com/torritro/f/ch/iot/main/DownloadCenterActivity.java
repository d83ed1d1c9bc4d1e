/*
 * Shows a paged list of server-generated files, filtered by a type picker and a device-name search
 * box. Each file can be downloaded into app storage and then opened or shared, and a record can be
 * deleted with a swipe. Startup builds the progress dialog and views, loads the first page, then
 * fetches the type dictionary. Pull gestures, text edits, type picks, the empty-list tip and QR
 * scan results all end in onQuery, which fills or extends the adapter and moves the shared page
 * counter forward. A download streams on a worker thread and reports progress and its outcome to
 * the main thread as handler messages keyed by the DOWNLOAD_ constants.
 */
package com.torritro.f.ch.iot.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.FileDownTypeListResponse;
import com.torritro.f.ch.network.newModel.FileDownloadListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;

/**
 * 下载中心：分页查询已生成的文件，可下载后打开或分享，也可删除记录。
 */
public class DownloadCenterActivity extends BaseActivity {
    /**
     * Next page number to request; reset to 1 for a fresh query and increased only after a
     * successful page that is not the last.
     */
    public int page = 1;
    /**
     * Page size sent as "pageSize" with every list query.
     */
    private int rows = 20;
    private ClearableEditText et_query;
    private ImageView iv_scan;
    private static final int REQUEST_CODE_QRCODE = 1;
    private TextView tv_type;
    /**
     * Picker labels: index 0 is a fixed first entry, and each later entry is the label of
     * typeBeanList at one index lower.
     */
    private List<String> typeList = new ArrayList<>();
    private List<FileDownTypeListResponse.DataBean> typeBeanList = new ArrayList<>();
    private Adapter mAdapter;
    private QMUIPullLayout pull_layout;
    private NavigationBar nav_bar;
    private RecyclerView recyclerView;
    private AppCompatTextView nullTip;
    private ProgressDialog mProgressDialog;
    /**
     * Dictionary value of the chosen type; onQuery sends it only while the type label is not the
     * fixed first entry.
     */
    private int typeId;

    /**
     * Created while the activity is constructed, so its messages run on the main thread; the
     * download worker thread posts here so that all dialog and UI changes happen on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    getProgressDialog().dismiss();
                    // For both success codes msg.obj holds the written File; its path is passed to
                    // IntentUtil.toFileActivity.
                    File result = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, result.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    getProgressDialog().dismiss();
                    result = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, result);
                    break;
                case DOWNLOAD_PROGRESS:
                    // msg.obj is a boxed int percentage computed in downLoadSysFile, on the same 0
                    // to 100 scale as the dialog's max.
                    int curProgress = (int) msg.obj;
                    getProgressDialog().setProgress(curProgress);
                    break;
                case DOWNLOAD_ERROR:
                    getProgressDialog().dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Message codes carried in msg.what; handleMessage switches on these four values, so each must
     * stay distinct.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_center);
        // One dialog is reused for every download; max 100 matches the percentage the download
        // loop reports.
        mProgressDialog = new ProgressDialog(DownloadCenterActivity.this);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // initView must run before onQuery, because onQuery reads tv_type, et_query and the pull
        // layout that initView looks up.
        initView();
        onQuery(true, null);
        queryDictByType();
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_download_center));

        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typeList stays empty until queryDictByType succeeds, so before then a tap only
                // shows a wait toast.
                if (typeList.size() > 0) {
                    PickerUtils.onSinglePicker(DownloadCenterActivity.this, tv_type, typeList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int index, String item) {
                            tv_type.setText(item);
                            // The first picker entry has no dictionary bean, so bean positions are
                            // one lower: picking index 2 reads typeBeanList.get(1). Picking index
                            // 0 leaves typeId as it was, but onQuery then omits it because the
                            // label equals that first entry.
                            if (index > 0) {
                                typeId = typeBeanList.get(index - 1).getDataValue();
                            }
                            page = 1;
                            onQuery(true, null);
                        }
                    });
                } else {
                    Toast.makeText(mContext, "正在加载数据，请稍后...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_query = (ClearableEditText) findViewById(R.id.et_query);
        // Any of these IME actions, or an Enter key-down, reloads from page 1; the listener
        // returns true for every action, so all of them are consumed.
        et_query.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_GO
                    || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())
            ) {
                page = 1;
                onQuery(true, null);
                //隐藏键盘
                hintKbTwo();
            }
            return true;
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
                // Every edit reloads page 1, so typing sends one request per change; text set from
                // a QR scan also goes through here.
                page = 1;
                onQuery(true, null);
            }
        });
        et_query.clearFocus();
        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        // Tapping the empty-list tip retries the first page.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true, null);
            }
        });
        pull_layout = (QMUIPullLayout) findViewById(R.id.pull_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        pull_layout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(QMUIPullLayout.PullAction pullAction) {
                // 2: pulled from the top edge (refresh), 8: pulled from the bottom edge (load more)
                if (pullAction.getPullEdge() == 2) {
                    onQuery(true, pullAction);
                } else if (pullAction.getPullEdge() == 8) {
                    onQuery(false, pullAction);
                }

            }
        });


        // Both tapping the revealed delete action and completing a swipe route to deleteReport
        // with the row's adapter position.
        new QMUIRVItemSwipeAction(false, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return 1;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeTouchHelper, RecyclerView.ViewHolder source, QMUISwipeAction action) {
                super.onClickAction(swipeTouchHelper, source, action);
                deleteReport(source.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                deleteReport(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);

        // Overridden so every row spans the full list width and wraps its content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new Adapter(mContext);
        recyclerView.setAdapter(mAdapter);

        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result comes back through onActivityResult under REQUEST_CODE_QRCODE.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE);
            }
        });
    }

    /**
     * Asks for confirmation, then sends the record id as "pk". The id is read from the adapter at
     * the captured position when Confirm is pressed.
     */
    private void deleteReport(final int postion) {
        new MaterialDialog.Builder(mContext).title(R.string.logger_tip).content(R.string.content_delete_record).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                        String params = "pk=" + mAdapter.getData().get(postion).getId();
                        APIAction.deleteReport(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                AppLogger.i(TAG, "onError called!");
                                // A 401 status sends the user through relogin; other errors are
                                // only logged.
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
                                BaseResponse responseBean = JsonUtils.fromJson(result, BaseResponse.class);
                                // The server message is toasted whether or not the delete
                                // succeeded.
                                Toast.makeText(mContext, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                                // Code 0 is the success value this class checks in every server
                                // envelope; only then is the row removed locally.
                                if (responseBean.getCode() == 0) {
                                    mAdapter.remove(postion);
                                }

                            }
                        });
                    }
                })
                .negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Hides the soft keyboard only when a focused view with a window token exists, to avoid
     * calling hide without a token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * isDown true loads page 1 and replaces the list; false requests the current page and appends
     * to it. pullAction is non-null only when a pull gesture started the query, and it is finished
     * in every outcome so the pull indicator stops.
     */
    public void onQuery(boolean isDown, final QMUIPullLayout.PullAction pullAction) {
        // The parameter map is shared from the base activity, so it is cleared to drop keys left
        // by an earlier query, such as a removed typeId or deviceName.
        paramsObjectMap.clear();
        if (isDown)
            page = 1;
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", rows);
        String typeStr = tv_type.getText().toString();
        // The type filter is sent only when a type label is set and it is not the fixed first
        // entry of typeList.
        if (!TextUtils.isEmpty(typeStr)&&!typeStr.equals(getString(R.string.logger_device_nearby_tab))) {
           paramsObjectMap.put("typeId", typeId);
        }
        String deviceName = et_query.getText().toString();
        // Blank or whitespace-only text adds no filter; other text is sent as typed, without
        // trimming.
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceName.trim())) {
            paramsObjectMap.put("deviceName", deviceName);
        }
        APIAction.getPageInfoByCondition(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (pullAction != null)
                    getPullLayout().finishActionRun(pullAction);
                // A 401 status sends the user through relogin.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (pullAction != null)
                    getPullLayout().finishActionRun(pullAction);
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (pullAction != null)
                    getPullLayout().finishActionRun(pullAction);
                BaseResponse responseBean = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is first parsed as the generic envelope to check its code, then parsed
                // again as the list response only on success.
                if (responseBean.getCode() != 0) {
                    Toast.makeText(mContext, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FileDownloadListResponse fileDownloadListResponse = JsonUtils.fromJson(result, FileDownloadListResponse.class);
                    if (fileDownloadListResponse.getData() != null && fileDownloadListResponse.getData().getList() != null) {
                        // A refresh replaces the rows and a load-more appends the returned page to
                        // the current ones.
                        if (isDown) {
                            mAdapter.setData(fileDownloadListResponse.getData().getList());
                        } else {
                            mAdapter.append(fileDownloadListResponse.getData().getList());
                        }
                        showNull(mAdapter.getData().size() == 0);
                        // For example, the first query sends start=1 and, when more pages exist,
                        // page becomes 2 and both edges are enabled; a bottom pull then sends
                        // start=2, and if that page is the last, only the top edge stays enabled,
                        // so loading more stops.
                        if (fileDownloadListResponse.getData().isIsLastPage()) {
                            getPullLayout().setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
                        } else {
                            page++;
                            getPullLayout().setEnabledEdges(QMUIPullLayout.PUL_EDGE_ALL);
                        }
                    } else {
                        // A success with no data or list keeps the current rows, shows the tip
                        // only if they are empty, and turns off load-more.
                        showNull(mAdapter.getData().size() == 0);
                        getPullLayout().setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP);
                    }


                }
            }
        });
    }

    /**
     * Fetches the FILE_DOWN_TYPE dictionary that feeds the type picker; a loading indicator is
     * added before the request and removed in every outcome.
     */
    public void queryDictByType() {
        paramsMap.clear();
        paramsMap.put("dataType", "FILE_DOWN_TYPE");
        APIAction.queryDictByType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                BaseResponse responseBean = JsonUtils.fromJson(result, BaseResponse.class);
                if (responseBean.getCode() != 0) {
                    Toast.makeText(mContext, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FileDownTypeListResponse response_ = JsonUtils.fromJson(result, FileDownTypeListResponse.class);
                    // Both lists are cleared first, so a repeated call rebuilds them instead of
                    // adding duplicates, and the one-off index offset between them is kept.
                    typeBeanList.clear();
                    typeBeanList.addAll(response_.getData());
                    typeList.clear();
                    // The fixed first entry uses the same string resource that onQuery compares
                    // against to skip the type filter.
                    typeList.add(getString(R.string.logger_device_nearby_tab));
                    for (FileDownTypeListResponse.DataBean bean : typeBeanList) {
                        typeList.add(bean.getLabel());
                    }

                }
            }
        });
    }

    /**
     * Shows the tappable empty-list tip when there are no rows and removes it from layout
     * otherwise.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    /**
     * Downloads the file with the given id into savedfilepath. type 0 opens the file on success,
     * and any other value shares it. Every result reaches the UI as a handler message.
     */
    public void downLoadSysFile(long fileId, String savedfilepath, int type) {
        APIAction.downLoadSysFile(mContext, mOkHttpHelper, String.valueOf(fileId), new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // On 401 the user is sent to relogin and no error message is posted; other error
                // statuses post DOWNLOAD_ERROR, which dismisses the dialog.
                if (response.code() == 401) {
                    relogin();
                } else {
                    Message message = new Message();
                    message.what = DOWNLOAD_ERROR;
                    getHandler().sendMessage(message);
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                getHandler().sendMessage(message);
            }

            @Override
            public void onRequestBefore() {
                // The progress dialog is shown before the request starts and is dismissed by the
                // handler on success or error.
                getProgressDialog().show();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                // The response body is read on a new thread so that file writing stays off the
                // main thread; that thread reaches the UI only through handler messages.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // Data is copied in 2048-byte chunks, and a progress message is posted
                        // after each chunk is written.
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {

                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            File file = new File(savedfilepath);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                // Percentage of bytes received so far out of the Content-Length:
                                // with total 4096, the first 2048-byte chunk gives sum 2048 and
                                // (int)(0.5 * 100) = 50.
                                message.obj = (int) (sum * 1.0f / total * 100);
                                getHandler().sendMessage(message);
                            }
                            // Written data is flushed before the success message, so the file is
                            // complete when it is opened or shared.
                            fos.flush();
                            Message message = new Message();
                            message.obj = file;
                            // Only 0 selects opening; every other type value selects sharing.
                            if (type == 0) {
                                message.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                message.what = DOWNLOAD_SUCCESS_SHARE;
                            }
                            getHandler().sendMessage(message);
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            getHandler().sendMessage(message);
                        } finally {
                            // Both streams are closed whether the copy succeeded or failed, and
                            // errors while closing are ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }

                    }
                }.start();


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK results are handled; a cancel is just logged.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_QRCODE:
                    Bundle bundle = data.getExtras();
                    // The scanner returns its text under the "result" extra, and an empty value is
                    // reported as a bad code.
                    if (bundle != null && bundle.containsKey("result")) {
                        String result = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + result);
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        } else {
                            // Text containing "#" is parsed by QrCodeBean.generateQRCode and only
                            // its guid goes into the search box; a null parse shows an error
                            // toast. Setting the text fires the text watcher, which runs a fresh
                            // query.
                            if (result.contains("#")) {
                                QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(result);
                                if (qrCodeBean == null) {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    et_query.setText(qrCodeBean.getGuid());
                                }
                            } else {
                                // Text without "#" is used as the search term as it is.
                                et_query.setText(result);
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Binds file records to swipeable rows. Each row shows a generated-file status or a download
     * button, and the download button offers open or share before calling downLoadSysFile.
     */
    public class Adapter extends RecyclerView.Adapter {
        private List<FileDownloadListResponse.DataBean.ListBean> mData = new ArrayList<>();
        private final QMUISwipeAction mDeleteAction;

        public Adapter(Context context) {
            // One delete action is built per adapter and added to every view holder, with sizes
            // converted from 14sp text and 14dp padding.
            mDeleteAction = new QMUISwipeAction.ActionBuilder()
                    .textSize(DensityUtil.sp2px(context, 14))
                    .textColor(Color.WHITE)
                    .paddingStartEnd(DensityUtil.dp2px(mContext, 14))
                    .text(getString(R.string.logger_nearby_foot_delete))
                    .backgroundColor(Color.RED)
                    .build();

        }

        /**
         * Inserts one item and notifies just that position, unlike append and prepend, which
         * redraw the whole list.
         */
        public void add(int position, FileDownloadListResponse.DataBean.ListBean item) {
            mData.add(position, item);
            notifyItemInserted(position);
        }

        public void append(List<FileDownloadListResponse.DataBean.ListBean> items) {
            mData.addAll(items);
            notifyDataSetChanged();
        }

        public List<FileDownloadListResponse.DataBean.ListBean> getData() {
            return mData;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates a QMUISwipeViewHolder for every
            // row.
            onBindViewHolder((QMUISwipeViewHolder) holder, position);
        }

        public void prepend(List<FileDownloadListResponse.DataBean.ListBean> items) {
            mData.addAll(0, items);
            notifyDataSetChanged();
        }

        /**
         * Removes the item and notifies only that position; position must be a valid index into
         * mData.
         */
        public void remove(int position) {
            mData.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * 设置数据
         */
        public void setData(List<FileDownloadListResponse.DataBean.ListBean> list) {
            // Clears first, so a null list leaves the adapter empty rather than keeping old rows.
            mData.clear();
            if (list != null)
                mData.addAll(list);
            notifyDataSetChanged();
        }

        public void onBindViewHolder(final QMUISwipeViewHolder holder, final int position) {
            final FileDownloadListResponse.DataBean.ListBean deviceEntity = mData.get(position);
            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
            TextView tv_deviceName = (TextView) holder.itemView.findViewById(R.id.tv_deviceName);
            TextView tv_type = (TextView) holder.itemView.findViewById(R.id.tv_type);
            TextView tv_gmtCreate = (TextView) holder.itemView.findViewById(R.id.tv_gmtCreate);
            TextView tv_status = (TextView) holder.itemView.findViewById(R.id.tv_status);
            TextView tv_download = (TextView) holder.itemView.findViewById(R.id.tv_download);
            tv_title.setText(deviceEntity.getTitle());
            tv_deviceName.setText(deviceEntity.getDeviceName());
            tv_type.setText(deviceEntity.getTypeName());
            tv_gmtCreate.setText(deviceEntity.getGmtCreate());
            // Only files the server reports as created get a download button; the rest show a
            // generation status text instead.
            if (deviceEntity.isFileCreated()) {
                tv_status.setVisibility(View.GONE);
                tv_download.setVisibility(View.VISIBLE);
            } else {
                tv_status.setText(getString(R.string.file_generation));
                tv_status.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
            }
            // The listener is set again on each bind, so a recycled row acts on the item it
            // currently shows.
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(mContext).title(R.string.dialog_action_title).titleGravity(GravityEnum.CENTER).items(R.array.select_action_type).itemsGravity(GravityEnum.CENTER).itemsColorRes(R.color.colorPrimary).itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Files are saved under an Export folder in the app's external files
                            // directory, which is created on first use.
                            String folder = getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
                            File destDir = new File(folder);
                            if (!destDir.exists()) {//判断文件夹是否存在
                                destDir.mkdirs();
                            }
                            String fileName = deviceEntity.getPath();
                            // Keeps the leading slash: a path like "dir/report.csv" gives
                            // "/report.csv", which the File(parent, child) constructor joins as
                            // Export/report.csv. The server path is expected to contain a slash.
                            fileName = fileName.substring(fileName.lastIndexOf("/"));
                            File file = new File(destDir, fileName);
                            // Choice 0 is passed as type 0, which opens the file after download,
                            // and choice 1 as type 1, which shares it; other choices do nothing.
                            switch (which) {
                                case 0:
                                    downLoadSysFile(deviceEntity.getId(), file.getAbsolutePath(), 0);
                                    break;
                                case 1:
                                    downLoadSysFile(deviceEntity.getId(), file.getAbsolutePath(), 1);
                                    break;
                            }
                        }
                    }).show();
                }
            });


        }


        @Override
        public QMUISwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_download_center_file, parent, false);
            final QMUISwipeViewHolder vh = new QMUISwipeViewHolder(itemView);

            // Attaches the shared delete action so the swipe helper can reveal it on this row.
            vh.addSwipeAction(mDeleteAction);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return vh;
        }
    }

    /**
     * The getters below give the anonymous callbacks and the worker thread access to the dialog,
     * pull layout and handler held by this activity.
     */
    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public QMUIPullLayout getPullLayout() {
        return pull_layout;
    }

    public TextView getTypeView() {
        return tv_type;
    }

    public List<FileDownTypeListResponse.DataBean> getTypeBeanList() {
        return typeBeanList;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    /**
     * Returns the main-thread handler that the download thread posts its progress and result
     * messages to.
     */
    public Handler getHandler() {
        return handler;
    }
}
