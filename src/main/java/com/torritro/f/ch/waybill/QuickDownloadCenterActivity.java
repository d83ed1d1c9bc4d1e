/*
 * Shows a list of server-side file records chosen by IDs kept in the "quick_download" preference,
 * and lets the user download a ready file and then open or share it. Pull-to-refresh, a tap on the
 * empty tip, or load-more runs onQuery, which posts the page, the page size and the ID list, then
 * fills the shared arrays list behind the adapter. Each row's download button opens a choice
 * dialog and passes the choice to downLoadSysFile. That method streams the response body to a file
 * on a worker thread and posts progress and result messages to the handler, which drives one
 * shared progress dialog on the UI thread.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.QuickFileDownloadListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class QuickDownloadCenterActivity extends BaseActivity {

    private NavigationBar nav_bar;
    private AppCompatTextView nullTip;
    private LinearLayout ll_search;

    private XListView mListView;
    /**
     * Sent as "start" in every list request; onRefresh resets it to 1.
     */
    public int page = 1;
    /**
     * Sent as "pageSize", so each request asks for up to 20 records.
     */
    private int rows = 20;

    private CommonAdapter<QuickFileDownloadListResponse.DataBean> commonAdapter;
    /**
     * The adapter is built on this same list object, so onQuery changes it in place and must call
     * notifyDataSetChanged afterwards.
     */
    private List<QuickFileDownloadListResponse.DataBean> arrays = new ArrayList<>();
    /**
     * Message codes for the handler: the two success codes carry the saved File in obj,
     * DOWNLOAD_PROGRESS carries an Integer percent, and DOWNLOAD_ERROR carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;
    /**
     * Built during activity construction, so it is bound to the main thread; messages sent from
     * the download thread are handled here, where touching the dialog and starting activities is
     * allowed. Every case except progress closes the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                case DOWNLOAD_PROGRESS:
                    // Unboxes the Integer that the download loop stored in obj.
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                case DOWNLOAD_ERROR:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * One dialog is reused for every download; its max of 100 matches the percent values posted by
     * the download loop.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Hides the soft keyboard only when it is active and the focused view has a window token,
     * since hideSoftInputFromWindow needs that token.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_center);

        // Created before initView so that the row buttons and download callbacks always find a
        // dialog to show.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.title_download_center));
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search.setVisibility(View.GONE);

        nullTip = (AppCompatTextView) findViewById(R.id.nullTip);
        // Tapping the empty-state tip reloads with refresh semantics, so old rows are cleared
        // first.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });

        // The list is created in code and added to the layout container, with pull-to-refresh on
        // and pull-to-load off.
        mListView = new XListView(this);
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(ll);

        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条会覆盖在内容之上
        ViewGroup container = (ViewGroup) findViewById(R.id.container);
        container.addView(mListView);

        // 绑定数据适配器
        commonAdapter = new CommonAdapter<QuickFileDownloadListResponse.DataBean>(mContext, R.layout.item_download_center_file, arrays) {
            @Override
            public void convert(ViewHolder holder, final QuickFileDownloadListResponse.DataBean listBean) {
                holder.setText(R.id.tv_title, listBean.getTitle());
                holder.setText(R.id.tv_deviceName, listBean.getDeviceName());
                holder.setText(R.id.tv_type, listBean.getTypeName());
                holder.setText(R.id.tv_gmtCreate, listBean.getGmtCreate());

                // Until the server reports the file as created, the row shows a "generating"
                // status instead of the download button, so nothing can be downloaded yet.
                if (listBean.isFileCreated()) {
                    holder.setVisibility(R.id.tv_status, View.GONE);
                    holder.setVisibility(R.id.tv_download, View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_status, getString(R.string.file_generation));
                    holder.setVisibility(R.id.tv_status, View.VISIBLE);
                    holder.setVisibility(R.id.tv_download, View.GONE);
                }

                holder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_action_title).titleGravity(GravityEnum.CENTER)
                                .items(R.array.select_action_type).itemsGravity(GravityEnum.CENTER)
                                .itemsColorRes(R.color.colorPrimary)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        // Files go to an "Export" folder under the app-specific
                                        // external files directory; mkdirs also creates any
                                        // missing parent folders.
                                        String dirs = getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
                                        File dirsFile = new File(dirs);
                                        if (!dirsFile.exists()) {
                                            dirsFile.mkdirs();
                                        }

                                        String absoluteName = listBean.getPath();
                                        // Keeps the part from the last slash on, including the
                                        // slash: "/x/y/report.csv" becomes "/report.csv", which
                                        // new File(dir, child) resolves as a child of Export. A
                                        // file with the same name is overwritten when the stream
                                        // opens.
                                        absoluteName = absoluteName.substring(absoluteName.lastIndexOf("/"));
                                        File savedFile = new File(dirsFile, absoluteName);
                                        // which is the index picked from select_action_type. Index
                                        // 0 downloads and then opens the file, index 1 downloads
                                        // and then shares it, and any other index does nothing.
                                        switch (which) {
                                            case 0:
                                                downLoadSysFile(listBean.getId(), savedFile.getAbsolutePath(), 0);
                                                break;
                                            case 1:
                                                downLoadSysFile(listBean.getId(), savedFile.getAbsolutePath(), 1);
                                                break;
                                        }
                                    }
                                }).show();
                    }
                });
            }
        };
        mListView.setAdapter(commonAdapter);
    }

    /**
     * Requests the file by record id. type selects the message sent after a complete write: 0
     * means open, anything else means share.
     */
    public void downLoadSysFile(long id, final String savedfilepath, final int type) {
        APIAction.downLoadSysFile(mContext, mOkHttpHelper, String.valueOf(id), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                mProgressDialog.show();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 leads to relogin instead of the error toast.
                if (response.code() == 401) {
                    relogin();
                } else {
                    Message message = new Message();
                    message.what = DOWNLOAD_ERROR;
                    handler.sendMessage(message);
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
            public void onSuccess(final Response response, String result) {
                // The body is read on a new thread because the reads block. This thread only posts
                // messages and never touches views.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // Read once so each chunk can be reported as a share of the whole.
                            long total = response.body().contentLength();
                            File file = new File(savedfilepath);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Float division, then truncation to an int: 1024 bytes of 4096
                                // gives 0.25 × 100 = 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            fos.flush();

                            Message message = new Message();
                            message.obj = file;
                            // The success message is sent only after the whole body has been
                            // written.
                            if (type == 0) {
                                message.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                message.what = DOWNLOAD_SUCCESS_SHARE;
                            }
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            // Each stream is closed in its own try, so a failure closing one does
                            // not stop the other from closing; close errors are ignored.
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
     * Rebuilds the shared request map on every call, so values from an earlier query do not carry
     * over. isRefresh decides whether the existing rows are cleared before new ones are added.
     */
    public void onQuery(final boolean isRefresh) {
        paramsObjectMap.clear();
        paramsObjectMap.put("start", page);
        paramsObjectMap.put("pageSize", rows);
        List<Long> fileRecordIdList = new ArrayList<>();
        // The ID list is filled only when the stored string contains a comma. For example,
        // "12,34," gives [12, 34] because empty pieces are skipped, while "12" on its own gives an
        // empty list.
        String quickDownLoadId = PreferenceUtils.getPrefString(mContext, "quick_download", "");
        if (!TextUtils.isEmpty(quickDownLoadId)) {
            if (quickDownLoadId.contains(",")) {
                String idArrays[] = quickDownLoadId.split(",");
                for (String id : idArrays) {
                    if (!TextUtils.isEmpty(id)) {
                        fileRecordIdList.add(Long.parseLong(id));
                    }
                }
            }
        }
        paramsObjectMap.put("fileRecordIdList", fileRecordIdList);
        // Both error paths stop the refresh and load indicators, so the list is not left spinning.
        APIAction.getQuickDownloadList(mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (response.code() == 401) {
                    relogin();
                }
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
                mListView.stopRefresh();
                mListView.stopLoadMore();

                // The body is parsed twice: first as the generic envelope to check its code, then
                // as the typed list response when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    QuickFileDownloadListResponse quickFileDownloadListResponse = JsonUtils.fromJson(result, QuickFileDownloadListResponse.class);
                    // Refresh replaces the rows, while load-more appends to them.
                    if (isRefresh) {
                        arrays.clear();
                    }
                    if (quickFileDownloadListResponse.getData() != null && quickFileDownloadListResponse.getData() != null && quickFileDownloadListResponse.getData().size() > 0) {
                        arrays.addAll(quickFileDownloadListResponse.getData());
                        // Pull-to-load stays off whether or not data came back, so only refresh
                        // can fetch again.
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // The empty tip reflects the list after the update, including when a refresh
                    // returned nothing.
                    showNull(arrays.size() == 0);
                }
            }
        });
    }

    /**
     * Pull-to-refresh resets the page, hides the empty tip and disables load-more before querying.
     * Load-more queries with the current page and keeps the existing rows.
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
     * Switches the empty-state tip between visible and gone; callers pass true only when arrays
     * holds no rows.
     */
    public void showNull(boolean bNull) {
        if (bNull) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
