/*
 * Shows cloud-stored files grouped by device in an expandable list, and downloads a chosen file
 * into the app's external "Export" folder so it can be opened or shared. getDeviceList asks the
 * server for the user's devices and rebuilds two parallel lists in place: device names for the
 * groups and, at the same index, file names for the children. The adapter reads those same list
 * objects, and message 1 tells it to redraw. A tap on a file asks whether to open or share it; a
 * worker thread reuses a non-empty local copy or calls downLoad, then posts the outcome to the
 * handler.
 */
package com.torritro.f.ch.nfc.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.base.adapter.MyBaseAdapterExpandbleListview;
import com.torritro.f.ch.base.adapter.MyViewHolderExpandbleListView;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bleLogger.main.model.PdfFile;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.MySortList;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceListModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class CloudActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private NavigationBar mNav;//导航栏
    private SwipeRefreshLayout swipe_container; // 下拉刷新view

    private ExpandableListView elv_file;
    /**
     * Built once in initView over mListParentData and mListChildData, so those lists must be
     * changed in place and never reassigned, or the adapter would keep showing the old objects.
     */
    private MyBaseAdapterExpandbleListview<String> adapter;

    private TextView tv_empty;//空数据显示

    /**
     * Group titles; entry i names the device whose file names are in mListChildData at index i, so
     * both lists are cleared and filled together.
     */
    private List<String> mListParentData = new ArrayList<>();
    private List<List<String>> mListChildData = new ArrayList<>();

    /**
     * Shown while a single file is being fetched, with its progress set from the download byte
     * count.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Shown during the device-list request; every request callback and message 1 dismiss it.
     */
    private ProgressDialog syncDialog;

    //文件下载成功后打开文件
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    //文件下载成功后分享文件
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    //文件下载失败
    public static final int DOWNLOAD_ERROR = 203;


    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the
     * activity's main thread, so the worker threads in selectAction post results here for UI work.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    File file = (File) msg.obj;

                    // msg.obj is the local File, either the cached copy or the one downLoad just
                    // wrote.
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE: {
                    File file1 = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, file1);
                }
                break;
                case DOWNLOAD_ERROR:
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                // Sent by getDeviceList after the lists are rebuilt; it stops the pull-to-refresh
                // spinner, redraws, and shows the empty text only when no device group is left.
                case 1:
                    if (syncDialog != null && syncDialog.isShowing()) {
                        syncDialog.dismiss();
                    }
                    if (adapter != null) {
                        if (swipe_container.isRefreshing()) {
                            swipe_container.setRefreshing(false);
                        }

                        adapter.notifyDataSetChanged();
                        if (mListParentData.size() > 0) {
                            tv_empty.setVisibility(View.GONE);
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_nfc_cloud);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list; the spinner is turned off again in the request
        // callbacks or in message 1.
        getDeviceList();
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_title_cloud));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipe_container.setColorSchemeResources(R.color.blue,
                R.color.green, R.color.orange);
        swipe_container.setOnRefreshListener(this);

        //列表空页面隐藏
        elv_file = (ExpandableListView) findViewById(R.id.elv_file);
        tv_empty = (TextView) findViewById(R.id.tv_empty);

        // 初始化列表数据
        adapter = new MyBaseAdapterExpandbleListview<String>(mContext, mListParentData, mListChildData, R.layout.item_parent, R.layout.item_child) {
            @Override
            public void convertParent(MyViewHolderExpandbleListView holder, String item, int groupPosition) {
                TextView tv_groupName = holder.getView(R.id.tv1);

                tv_groupName.setText(item);
            }

            @Override
            public void convertChild(MyViewHolderExpandbleListView holder, String item, final int groupPosition, final int childPosition) {
                ImageView iv_fileType = holder.getView(R.id.iv_fileType);
                // The icon is picked from the text after the last dot: "report.pdf" gives ".pdf",
                // which contains "pdf", so it gets the PDF icon; any other ending gets the
                // spreadsheet icon.
                String type = item.substring(item.lastIndexOf("."), item.length());
                if (type.contains("pdf")) {
                    iv_fileType.setImageResource(R.mipmap.ic_file_pdf);
                } else {
                    iv_fileType.setImageResource(R.mipmap.ic_file_excel);
                }

                TextView tv_fileName = holder.getView(R.id.tv1);
                tv_fileName.setText(item);
            }
        };

        elv_file.setAdapter(adapter);


        //文件点击事件，下载文件并打开或分享文件
        elv_file.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                AppLogger.d("CloudFragmentNew", "groupPosition -> " + groupPosition + "\nchildPosition -> " + childPosition);
                selectAction(groupPosition, childPosition);
                // Returning true marks the click as handled, so the list does not also treat it as
                // a plain child click.
                return true;
            }
        });

        elv_file.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setCanceledOnTouchOutside(false);


        syncDialog = new ProgressDialog(this);
        syncDialog.setMessage(getString(R.string.pd_logger_get_pdf));
        syncDialog.setCanceledOnTouchOutside(false);
        // The sync dialog is shown before the first request so it covers the initial load; the
        // callbacks and message 1 hide it.
        syncDialog.show();

        //获取pdf文件列表
        getDeviceList();
    }

    private void selectAction(final int groupPosition, final int childPosition) {
        // Item index 0 of the dialog leads to the open path and index 1 to the share path; both
        // resolve the file in the same way and differ only in the message they post.
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_action_title)
                .titleGravity(GravityEnum.CENTER)
                .items(R.array.select_action_type)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.colorPrimary)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Files are kept under the app's external files directory in an "Export"
                        // subfolder, created on first use, so a file downloaded once is reused
                        // later.
                        final String filePath = getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
                        File exportDir = new File(filePath);
                        if (!exportDir.exists()) {
                            exportDir.mkdirs();
                        }
                        final String fileName = mListChildData.get(groupPosition).get(childPosition);
                        final File file = new File(exportDir, fileName);
                        // Rejects a name that, once resolved, points outside Export, for example
                        // one containing "../"; the error toast is shown and nothing is read or
                        // written.
                        if (!isInsideDir(exportDir, file)) {
                            handler.sendEmptyMessage(DOWNLOAD_ERROR);
                            return;
                        }

                        switch (which) {
                            case 0:
                                mProgressDialog.show();

                                new Thread() {
                                    public void run() {
                                        // A non-empty local copy is used as is, with no network
                                        // request.
                                        if (file.exists() && file.length() > 0) {
                                            Message msg = Message.obtain();
                                            msg.obj = file;
                                            msg.what = DOWNLOAD_SUCCESS_OPEN;
                                            handler.sendMessage(msg);

                                            mProgressDialog.dismiss();
                                        } else {
                                            File path = downLoad(fileName, file.getAbsolutePath(), mProgressDialog);
                                            Message msg = Message.obtain();
                                            if (path != null) {
                                                msg.obj = path;
                                                msg.what = DOWNLOAD_SUCCESS_OPEN;
                                            } else {
                                                // On a failed download the file at that path is
                                                // deleted, so a partly written file is not taken as
                                                // a cached copy next time.
                                                file.delete();
                                                msg.what = DOWNLOAD_ERROR;
                                            }
                                            handler.sendMessage(msg);

                                            mProgressDialog.dismiss();
                                        }
                                    }
                                }.start();

                                break;
                            case 1:
                                mProgressDialog.show();

                                new Thread() {
                                    public void run() {
                                        if (file.exists() && file.length() > 0) {
                                            Message msg = Message.obtain();
                                            msg.obj = file;
                                            msg.what = DOWNLOAD_SUCCESS_SHARE;
                                            handler.sendMessage(msg);

                                            mProgressDialog.dismiss();
                                        } else {
                                            File path = downLoad(fileName, file.getAbsolutePath(), mProgressDialog);
                                            Message msg = Message.obtain();
                                            if (path != null) {
                                                msg.obj = path;
                                                msg.what = DOWNLOAD_SUCCESS_SHARE;
                                            } else {
                                                file.delete();
                                                msg.what = DOWNLOAD_ERROR;
                                            }
                                            handler.sendMessage(msg);

                                            mProgressDialog.dismiss();
                                        }
                                    }
                                }.start();

                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved before the check. The
     * separator is added so a sibling such as ".../Export2/a.pdf" does not pass as being inside
     * ".../Export". If either path cannot be resolved, the answer is false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fetches one file over plain HttpURLConnection and writes it to path, updating progressDialog
     * as bytes arrive. It returns the written File only for HTTP 200; any other status, or any
     * exception during connect, read or write, gives null. It blocks, so callers run it off the
     * main thread.
     */
    public static File downLoad(String fileName, String path, ProgressDialog progressDialog) {
        try {
            // The server identifies the file by "1_" plus its name, for example fileName "a.pdf"
            // gives fileId=1_a.pdf.
            String urlPath = AppEnvironment.baseUrl() + "/apiResourceAction.do?method=get&fileId=" + "1" + "_" + fileName;

            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect step is limited to 5 seconds; no read timeout is set.
            conn.setConnectTimeout(5 * 1000);
            int code = conn.getResponseCode();
            if (code == 200) {
                // 获取文件的长度
                int contentLength = conn.getContentLength();
                // getContentLength is -1 when the server sends no length, in which case the max is
                // not a real size.
                progressDialog.setMax(contentLength);
                // 获取输入流
                InputStream is = conn.getInputStream();

                File file = new File(path);

                // 文件输出流
                FileOutputStream fs = new FileOutputStream(file);

                // 已经下载的数据长度
                int len = 0;
                // 缓存数据的
                byte[] buffer = new byte[1024];
                // 每次读取到的数据的长度
                int length;
                // Copies in 1024-byte chunks; read returns -1 at end of stream, and len keeps the
                // running total, so the progress shows bytes received so far.
                while ((length = is.read(buffer)) != -1) {
                    fs.write(buffer, 0, length);
                    // 累加每次下载的总长度
                    len += length;
                    // 设置当前的进度
                    progressDialog.setProgress(len);
                }
                fs.flush();
                fs.close();
                is.close();

                return file;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 获取创建设备和pdf文件列表
     */
    private void getDeviceList() {
        // paramsMap is shared, so it is cleared first to drop keys from an earlier request before
        // this one's four keys are set.
        paramsMap.clear();
        paramsMap.put("projectId", "");
        paramsMap.put("userId", ApplicationEx.getUserId(mContext));
        paramsMap.put("typeList", "1");
        APIActionOld.getDeviceList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }

                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {

                AppLogger.i(TAG, "onSuccess,result->" + result);

                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }

                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }

                // The reply is parsed twice: first as the common envelope to read the success
                // flag, then, on success, as a device list.
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);

                if (!responseModel.isSuccess()) {
                    if (swipe_container.isRefreshing()) {
                        swipe_container.setRefreshing(false);
                    }

                    // A failed reply whose result is the string "login" starts the re-login flow;
                    // an empty or other string shows a server-error toast; a non-string result
                    // shows nothing.
                    if (responseModel.getResult() instanceof String) {
                        String msgStr = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(msgStr)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(msgStr)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // If this parse returns null, the lists are left untouched and no redraw
                    // message is sent.
                    DeviceListModelOld deviceListModel = JsonUtils.fromJson(result, DeviceListModelOld.class);
                    if (deviceListModel != null) {
                        List<DeviceBean> listDevice = deviceListModel.getRows();

                        // Both lists are cleared in place, keeping the objects the adapter holds.
                        if (mListParentData != null && mListParentData.size() > 0) {
                            mListParentData.clear();
                        }
                        if (mListChildData != null && mListChildData.size() > 0) {
                            mListChildData.clear();
                        }

                        if (listDevice != null && listDevice.size() > 0) {

                            for (DeviceBean device : listDevice) {
                                String temp = device.getHardid();

                                // Only devices whose hardid contains "r" are listed; the others
                                // are skipped entirely.
                                if (TextUtils.isEmpty(temp) || !temp.contains("r")) {//设备型号过滤（只处理r型设备）
                                    continue;
                                }

                                // replaceFirst swaps only the first "r", so "r12" becomes "Log12"
                                // and "ar5r" becomes "aLog5r".
                                String deviceName = temp.replaceFirst("r", "Log");

                                List<PdfFile> listPdf = new ArrayList();

                                temp = device.getRecordIds();
                                // Record ids must contain "_"; otherwise the device gets no group.
                                // The group name is added only after this check, so every added
                                // name is followed by a child list at the same index, even if all
                                // of its files later fail to parse.
                                if (TextUtils.isEmpty(temp) || !temp.contains("_")) {
                                    continue;
                                }

                                mListParentData.add(deviceName);

                                // Several ids are joined by commas; a single id has no comma and
                                // is parsed the same way on its own.
                                if (temp.contains(",")) {
                                    String[] ids = temp.split(",");
                                    for (String id : ids) {
                                        String[] temp2 = id.split("_");

                                        try {
                                            // Each id is split into four parts: the text before
                                            // the first "_", everything after the first "_", the
                                            // 19 characters ending just before the last dot, and
                                            // the ending from the last dot. With "12_name.pdf"
                                            // there are only 7 characters before the dot, so the
                                            // 19-character slice starts below zero, substring
                                            // throws, and the catch drops just that id.
                                            listPdf.add(new PdfFile(temp2[0], id.substring(id.indexOf("_") + 1), id.substring(id.lastIndexOf(".") - 19, id.lastIndexOf(".")), id.substring(id.lastIndexOf("."))));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    String[] temp2 = temp.split("_");
                                    try {
                                        // Same split as for each comma-separated id, applied to
                                        // the whole recordIds string.
                                        listPdf.add(new PdfFile(temp2[0], temp.substring(temp.indexOf("_") + 1), temp.substring(temp.lastIndexOf(".") - 19, temp.lastIndexOf(".")), temp.substring(temp.lastIndexOf("."))));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // PDF文件列表按照创建时间排序
                                MySortList<PdfFile> pdfSortList = new MySortList<>();
                                // Orders the device's files by the values returned from
                                // getCreateTime before their names are copied out.
                                pdfSortList.sortByMethod(listPdf, "getCreateTime", true);
                                // Only the names go to the adapter, in the sorted order; the
                                // PdfFile objects are discarded after this loop.
                                List fileNames = new ArrayList();
                                for (PdfFile pdf : listPdf) {
                                    fileNames.add(pdf.getFileName());
                                }
                                mListChildData.add(fileNames);
                            }
                        }

                        // The list is redrawn through message 1 right after the lists are rebuilt,
                        // also when no rows came back.
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A server error is handled like a failure: the spinner and sync dialog are
                // cleared and the list stays as it was.
                AppLogger.i(TAG, "onError called!");
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }

                if (syncDialog != null && syncDialog.isShowing()) {
                    syncDialog.dismiss();
                }
            }
        });
    }
}
