/*
 * Shows a paged list of backup reports for one report id and lets the user download a chosen
 * report into app storage, then open or share it. getInstance stores the id in the fragment
 * arguments; onCreateView builds the view, progress dialog and adapter once, and pull-to-refresh,
 * load-more and taps on the empty tip all go through getBackupReportList, which reads and advances
 * the shared page counter. A download streams the response body on a worker thread and posts
 * progress, result or error messages to handler, which updates the dialog and opens or shares the
 * file. All list state lives in arrays, which the adapter reads directly.
 */
package com.torritro.f.ch.backup;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.network.newModel.BackupReportListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class BackupReportListFragment extends BaseFragment {
    /**
     * Page number sent as "start" and counted from 1; it is reset to 1 on a refresh and
     * incremented after each successful response that is not the last page, so it always names the
     * next page to request.
     */
    private int page = 1;
    private XListView mListView;
    private ProgressDialog mProgressDialog;
    private CommonAdapter<BackupReportListResponse.DataBean.ListBean> mListAdapter;
    /**
     * Kept after the first inflate so that later onCreateView calls return the same view without
     * wiring it up again.
     */
    private View view;
    private AppCompatTextView nullTip;
    /**
     * Read from the arguments in onCreateView and sent with every list request.
     */
    private int reportRelId;

    /**
     * Message codes the download code sends to handler: both success codes carry the written File
     * in obj, PROGRESS carries an Integer percent and ERROR carries nothing.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Backing list shared with mListAdapter; it is changed in place, so the adapter only shows the
     * changes after notifyDataSetChanged.
     */
    private List<BackupReportListResponse.DataBean.ListBean> arrays = new ArrayList<>();

    /**
     * Handles download messages on the looper of the thread that builds the fragment. Messages
     * that arrive after the fragment is detached are dropped, because getString and mContext need
     * an attached fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!BackupReportListFragment.this.isAdded()) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    //打开
                    mProgressDialog.dismiss();
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext,file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    //分享
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, shareFile);
                    break;
                case DOWNLOAD_PROGRESS:
                    //进度
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                case DOWNLOAD_ERROR:
                    //出错
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
            }
        }
    };

    /**
     * Puts the id in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static BackupReportListFragment getInstance(int reportRelId) {
        BackupReportListFragment instance = new BackupReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("reportRelId", reportRelId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, dialog and adapter are created only on the first call; later calls reuse the
        // cached view.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_way_bill_alarm_list, null);
            reportRelId = getArguments().getInt("reportRelId");
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The maximum of 100 matches the percent computed in the download loop.
            mProgressDialog.setMax(100);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // Runs after view is assigned, because showView looks up its children from it.
            showView();
        }
        return view;
    }

    private void showView() {
        // The empty tip also works as a retry button: a tap reloads from page 1.
        nullTip = (AppCompatTextView) view.findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBackupReportList(true);
            }
        });

        mListView = (XListView) view.findViewById(R.id.xl_alarm);
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // An empty ColorDrawable is transparent, so the 30-pixel divider shows as a blank gap
        // between rows.
        mListView.setDivider(new ColorDrawable());
        mListView.setDividerHeight(30);
        // Binds each ListBean in arrays to an item_backup_report row.
        mListAdapter = new CommonAdapter<BackupReportListResponse.DataBean.ListBean>(mContext, R.layout.item_backup_report, arrays) {
            @Override
            public void convert(com.torritro.f.ch.bleLogger.common.ViewHolder viewHolder, BackupReportListResponse.DataBean.ListBean listBean) {
                viewHolder.setText(R.id.tv_time, listBean.getStartTime() + " - " + listBean.getEndTime());
                viewHolder.setText(R.id.tv_send_time, listBean.getSendTime());
                // A null or empty receiver list is shown as "--".
                if (TextUtils.isEmpty(listBean.getReceivers())) {
                    viewHolder.setText(R.id.tv_receiver, getString(R.string.email_push_receiver) + "：--");
                } else {
                    viewHolder.setText(R.id.tv_receiver, getString(R.string.email_push_receiver) + "：" + listBean.getReceivers());
                }

                // The listener is set again on every bind, so each click uses the listBean
                // currently shown in that row.
                viewHolder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .title(R.string.dialog_action_title)
                                .titleGravity(GravityEnum.CENTER)
                                .items(R.array.select_action_type)
                                .itemsGravity(GravityEnum.CENTER)
                                .itemsColorRes(R.color.colorPrimary)
                                .itemsCallback(new MaterialDialog.ListCallback() {
                                    @Override
                                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                        // Reports are saved under the app's external files
                                        // directory in "Backup", which is created if it is
                                        // missing.
                                        String rootPath = getActivity().getApplicationContext().getExternalFilesDir(null).getPath() + "/Backup";
                                        File rootFile = new File(rootPath);
                                        if (!rootFile.exists()) {
                                            rootFile.mkdirs();
                                        }
                                        String reportUrl = listBean.getReportUrl();
                                        // Takes the text after the last "/" and cuts any query, so
                                        // ".../r/a.pdf?t=1" becomes "a.pdf?t=1" and then "a.pdf".
                                        // A URL with no "/" is used whole, and a name that starts
                                        // with "?" is kept whole because index is 0.
                                        String fileName = reportUrl.substring(reportUrl.lastIndexOf("/") + 1);
                                        int index = fileName.indexOf("?");
                                        if (index > 0) {
                                            fileName = fileName.substring(0, index);
                                        }
                                        File file = new File(rootFile, fileName);
                                        // Position 0 downloads and opens, position 1 downloads and
                                        // shares; any other position does nothing.
                                        switch (position) {
                                            case 0:
                                                //打开
                                                downLoadReport(listBean.getId() + "", file.getAbsolutePath(), 0);
                                                break;
                                            case 1:
                                                //分享
                                                downLoadReport(listBean.getId() + "", file.getAbsolutePath(), 1);
                                                break;
                                            default:
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }
        };
        mListView.setAdapter(mListAdapter);
    }


    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Starts again from page 1, hides the empty tip and turns off load-more until the
            // response says whether more pages exist.
            page = 1;
            showNull(false);
            mListView.setPullLoadEnable(false);
            getBackupReportList(true);
        }

        @Override
        public void onLoadMore() {
            // Uses page as it stands, which the previous successful response has already advanced.
            getBackupReportList(false);
        }
    };


    /**
     * Downloads report id to filePth; a type of 0 opens the file afterwards and any other value
     * shares it.
     */
    public void downLoadReport(String id, final String filePth, final int type) {

        APIAction.downLoadBackupReport(mContext, mOkHttpHelper, id, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The dialog shown here is dismissed by handler on success or error.
                mProgressDialog.show();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, final String result) {
                String contentType = response.header("Content-Type");
                // A JSON content type means the server sent an error body instead of the file. The
                // message is logged if it can be parsed, parse failures are ignored, and an error
                // is posted either way.
                if (null != contentType && contentType.toLowerCase().contains("json")) {
                    //如果返回的是一个Json字符串，表示不能正常下载文件
                    try {
                        String s = response.body().string();
                        BaseResponse baseResponse = JsonUtils.fromJson(s, BaseResponse.class);
                        AppLogger.e(TAG, "下载备份报告失败: " + (baseResponse != null ? baseResponse.getMessage() : s));
                    } catch (Exception e) {
                    }
                    Message msg = new Message();
                    msg.what = DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                    return;
                }
                // The body is copied on a separate thread so the file writing does not block the
                // callback; progress and results reach the UI only through handler.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        try {
                            inputStream = response.body().byteStream();
                            long responseLength = response.body().contentLength();
                            byte[] bytes = new byte[2048];
                            File file = new File(filePth);
                            outputStream = new FileOutputStream(file);
                            long completeLength = 0;
                            int len = 0;
                            while ((len = inputStream.read(bytes)) != -1) {
                                outputStream.write(bytes, 0, len);
                                completeLength += len;
                                // contentLength is not positive when the size is unknown, so
                                // progress is only posted when it is known. For example, 1024 of
                                // 4096 bytes gives 0.25 × 100 = 25.
                                if (responseLength > 0) {
                                    Message msg = new Message();
                                    msg.what = DOWNLOAD_PROGRESS;
                                    msg.obj = (int) ((completeLength * 1.0f / responseLength) * 100);
                                    handler.sendMessage(msg);
                                }
                            }
                            outputStream.flush();
                            // The File is passed on so that handler can open or share it, as type
                            // chose.
                            Message msg = new Message();
                            msg.obj = file;
                            if (type == 0) {
                                msg.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                msg.what = DOWNLOAD_SUCCESS_SHARE;
                            }
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = DOWNLOAD_ERROR;
                            handler.sendMessage(msg);
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the output close.
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                            }
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 response sends the user to log in again instead of posting a download
                // error.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                } else {
                    Message msg = new Message();
                    msg.what = DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * With clear true, the list is reloaded from page 1 and replaces arrays; with clear false, the
     * next page is appended. paramsMap is shared, so it is cleared first to stop earlier
     * parameters from going out with this request.
     */
    public void getBackupReportList(final boolean clear) {
        paramsMap.clear();
        if (clear) {
            page = 1;
        }
        paramsMap.put("start", String.valueOf(page));
        // Requests 10 rows per page.
        paramsMap.put("pageSize", "10");
        paramsMap.put("reportRelId", String.valueOf(reportRelId));

        APIAction.getBackupReportList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both indicators are stopped, whether the request came from a refresh or a
                // load-more.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code shows the server message and leaves the list and page unchanged.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                BackupReportListResponse backupReportListResponse = JsonUtils.fromJson(result, BackupReportListResponse.class);
                // A null list leaves arrays, the tip and paging untouched.
                if (backupReportListResponse.getData().getList() != null) {
                    if (clear) {
                        arrays.clear();
                    }
                    arrays.addAll(backupReportListResponse.getData().getList());
                    mListAdapter.notifyDataSetChanged();
                    // The empty tip is shown only when arrays is empty after the merge.
                    showNull(arrays.size() == 0);
                    // The last page turns off pull-up loading. Otherwise page is advanced, so
                    // after page 1 returns with more to come, the next load-more asks for page 2.
                    if (backupReportListResponse.getData().isIsLastPage()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception error) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Shows the empty or retry tip when isShow is true and removes it from the layout otherwise.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page view begun in onResume under the same page name.
        MobclickAgent.onPageEnd("云备份报告列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("云备份报告列表");
    }
}
