/*
 * Shows a list of devices, each with its cloud files, in an expandable list, and lets the user
 * open or share one of those files. CloudViewModel.fetchBleDeviceFileList runs on every resume and
 * on swipe-to-refresh, and its results arrive through fileListState. The collector in
 * setupViewModel copies each successful result into parentData and childData, then posts message 1
 * so the handler redraws the adapter. Tapping a child opens an action dialog. The chosen action
 * runs on an IO coroutine, which reuses a local copy of the file or downloads it with downLoad,
 * then posts a DOWNLOAD_* message so the handler opens or shares the file.
 */
package com.torritro.f.ch.nfc.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.torritro.f.ch.R
import com.torritro.f.ch.base.adapter.MyViewHolderExpandbleListView
import com.torritro.f.ch.base.adapter.TypedExpandableListAdapter
import com.torritro.f.ch.bleLogger.utils.FileShareUtil
import com.torritro.f.ch.databinding.FragmentLoggerNfcCloudBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.network.newModel.BleDeviceListResponse.DataBean
import com.torritro.f.ch.network.newModel.BleDeviceListResponse.DataBean.FileListBean
import com.torritro.f.ch.util.IntentUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.afollestad.materialdialogs.GravityEnum
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class CloudFragment : MvvmBindingFragment<FragmentLoggerNfcCloudBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in setupViewModel. The resume block in initView calls this field, so setupViewModel
     * must run before that block's first resume.
     */
    private lateinit var viewModel: CloudViewModel
    /**
     * Holds one entry per group. childData[i] holds the files of parentData[i], and selectAction
     * indexes childData with the list's positions.
     */
    private val parentData = ArrayList<DataBean>()
    /**
     * The adapter holds these same list objects, so they are cleared and refilled in place rather
     * than replaced.
     */
    private val childData = ArrayList<List<DataBean.FileListBean>>()
    private var adapter: TypedExpandableListAdapter<DataBean, DataBean.FileListBean>? = null
    /**
     * Shared by both actions. downLoad sets its max to the content length and its progress to the
     * bytes written so far.
     */
    private var downloadProgressDialog: ProgressDialog? = null
    /**
     * A new dialog is made on every resume. It is dismissed by the collector or by the handler's
     * message 1.
     */
    private var syncDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.swipeContainer.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange)
        mBinding.swipeContainer.setOnRefreshListener(this)

        adapter = object : TypedExpandableListAdapter<DataBean, FileListBean>(
            mContext, parentData, childData,
            R.layout.item_parent, R.layout.item_child
        ) {
            // The extension is taken from the first dot onward. For example, "a.pdf" gives ".pdf"
            // and the pdf icon, while "a.v1.xlsx" gives ".v1.xlsx" and the excel icon. A name with
            // no dot gives "" and also gets the excel icon. The call throws if fileName is null.
            override fun convertChild(holder: MyViewHolderExpandbleListView, child: FileListBean, childPosition: Int, groupPosition: Int) {
                val ivType = holder.getView(R.id.iv_fileType) as ImageView
                val fileName = child.fileName!!
                val indexOf = fileName.indexOf(".", 0)
                val substring = if (indexOf >= 0) fileName.substring(indexOf) else ""
                ivType.setImageResource(if (substring.contains("pdf")) R.mipmap.ic_file_pdf else R.mipmap.ic_file_excel)
                (holder.getView(R.id.tv1) as TextView).text = fileName
            }

            override fun convertParent(holder: MyViewHolderExpandbleListView, bean: DataBean, groupPosition: Int) {
                (holder.getView(R.id.tv1) as TextView).text = bean.deviceName
            }
        }
        mBinding.elvFile.setAdapter(adapter)
        // Returning true tells the list that the child click has been handled.
        mBinding.elvFile.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            selectAction(groupPosition, childPosition)
            true
        }

        // Made once per view and reused for every download.
        downloadProgressDialog = ProgressDialog(mContext)
        downloadProgressDialog!!.setMessage(getString(R.string.toast_logger_file_pause))
        downloadProgressDialog!!.setCanceledOnTouchOutside(false)

        setupViewModel()
        // Show a sync dialog and reload the file list each time the fragment is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each resume shows the dialog and then starts a fetch. The collector dismisses
                // the dialog when the result arrives.
                syncDialog = ProgressDialog(mContext)
                syncDialog!!.setMessage(getString(R.string.pd_logger_get_pdf))
                syncDialog!!.setCanceledOnTouchOutside(false)
                syncDialog!!.show()
                viewModel.fetchBleDeviceFileList(mContext, mOkHttpHelper)
            }
        }
    }

    /**
     * Called with the clicked positions. The dialog's item index picks the action, and files are
     * stored in an Export folder under the app's external files directory.
     */
    private fun selectAction(groupPosition: Int, childPosition: Int) {
        MaterialDialog.Builder(mContext)
            .title(R.string.dialog_action_title)
            .titleGravity(GravityEnum.CENTER)
            .items(R.array.select_action_type)
            .itemsGravity(GravityEnum.CENTER)
            .itemsColorRes(R.color.colorPrimary)
            .itemsCallback { dialog, itemView, which, text ->
                val filePath = mContext.applicationContext.getExternalFilesDir(null)?.path + "/Export"
                val file = File(filePath)
                // mkdirs creates any missing parent folders, so the later FileOutputStream has a
                // place to write.
                if (!file.exists()) file.mkdirs()

                // The group and child positions come straight from the list click, so they match
                // the current contents of childData.
                val fileBean = childData[groupPosition][childPosition]
                val fileUrl = fileBean.fileUrl
                val toFile = File(file, fileBean.fileName)
                // Rejects file names that resolve outside Export. For example, "../x.pdf"
                // canonicalizes to the parent folder and fails the prefix test. A rejected name
                // shows the error toast and starts no download.
                if (!isInsideDir(file, toFile)) {
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show()
                    return@itemsCallback
                }
                // 0: open the file, 1: share the file; a local copy is reused if present
                when (which) {
                    0 -> {
                        downloadProgressDialog?.show()
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            if (toFile.exists()) {
                                // The message is sent from an IO thread and handled on the
                                // handler's looper, which is where opening the file happens.
                                handler.sendMessage(Message.obtain().apply { obj = toFile; what = DOWNLOAD_SUCCESS_OPEN })
                                withContext(Dispatchers.Main) { downloadProgressDialog?.dismiss() }
                                return@launch
                            }
                            val down = downLoad(toFile.absolutePath, downloadProgressDialog, fileUrl)
                            // If the view's lifecycle ended during the download, this throws a
                            // CancellationException, so no message is posted and the dialog is not
                            // touched.
                            ensureActive()
                            handler.sendMessage(Message.obtain().apply {
                                if (down != null) {
                                    obj = down
                                    what = DOWNLOAD_SUCCESS_OPEN
                                } else {
                                    what = DOWNLOAD_ERROR
                                }
                            })
                            withContext(Dispatchers.Main) { downloadProgressDialog?.dismiss() }
                        }
                    }
                    // Follows the same steps as case 0, but reports DOWNLOAD_SUCCESS_SHARE so the
                    // handler shares the file instead of opening it.
                    1 -> {
                        downloadProgressDialog?.show()
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            if (toFile.exists()) {
                                handler.sendMessage(Message.obtain().apply { obj = toFile; what = DOWNLOAD_SUCCESS_SHARE })
                                withContext(Dispatchers.Main) { downloadProgressDialog?.dismiss() }
                                return@launch
                            }
                            val down = downLoad(toFile.absolutePath, downloadProgressDialog, fileUrl)
                            ensureActive()
                            handler.sendMessage(Message.obtain().apply {
                                if (down != null) {
                                    obj = down
                                    what = DOWNLOAD_SUCCESS_SHARE
                                } else {
                                    what = DOWNLOAD_ERROR
                                }
                            })
                            withContext(Dispatchers.Main) { downloadProgressDialog?.dismiss() }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * canonicalPath resolves ".." and symbolic links. The separator is appended so that a sibling
     * such as "/Export2/x" does not pass as a child of "/Export". An exception while resolving
     * counts as outside.
     */
    private fun isInsideDir(dir: File, target: File): Boolean {
        return try {
            target.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The collector runs only while the view is resumed, and it stops when the view leaves that
     * state.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[CloudViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fileListState.collect { state ->
                    // Initial state without a result yet
                    if (state.code == -1 && state.errorMsg == null) return@collect
                    // Any real result, success or failure, stops both the swipe spinner and the
                    // sync dialog.
                    if (mBinding.swipeContainer.isRefreshing) mBinding.swipeContainer.setRefreshing(false)
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                    // Code 0 is success. Any other code keeps the old list and only reports
                    // errorMsg if one is present.
                    if (state.code == 0) {
                        parentData.clear(); childData.clear()
                        parentData.addAll(state.parents); childData.addAll(state.children)
                        // The list redraw is posted 200 ms later as message 1, not done here.
                        handler.sendMessageDelayed(Message.obtain().apply { what = 1 }, 200)
                    } else {
                        if (state.errorMsg != null) Toast.makeText(mContext, state.errorMsg, Toast.LENGTH_SHORT).show()
                        // A 401 code also calls relogin, after any error toast.
                        if (state.code == 401) relogin()
                    }
                }
            }
        }
    }

    // what == 1 refreshes the list; the other codes report download results
    private val handler: Handler = object : Handler() {
        // Runs on the looper of the thread that created the fragment. The download codes 200, 201
        // and 203 do not overlap with the refresh code 1.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Shows the empty view only when there are no groups. A group with no files still
                // counts as a group.
                1 -> {
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                    if (adapter != null) {
                        if (mBinding.swipeContainer.isRefreshing) mBinding.swipeContainer.setRefreshing(false)
                        adapter!!.notifyDataSetChanged()
                        mBinding.tvEmpty.visibility = if (parentData.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                DOWNLOAD_SUCCESS_OPEN -> {
                    // The type check drops any message whose payload is not a File.
                    val file = if (msg.obj is File) msg.obj as File else null
                    if (file == null) return
                    IntentUtil.toFileActivity(mContext, file.path)
                }
                DOWNLOAD_SUCCESS_SHARE -> {
                    val file = if (msg.obj is File) msg.obj as File else null
                    if (file == null) return
                    FileShareUtil.shareFile(mContext, file)
                }
                DOWNLOAD_ERROR -> Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Downloads [downLoadUrl] to [path], updating [progress] as bytes arrive.
     * Returns the written file, or null on a non-200 response or any error.
     */
    fun downLoad(path: String?, progress: ProgressDialog?, downLoadUrl: String?): File? {
        // Set as soon as the output file is opened, so the catch block can delete a partly written
        // file.
        var written: File? = null
        try {
            val url = URL(downLoadUrl)
            val connection = url.openConnection() as HttpURLConnection
            // Only the connect timeout is set. Reads use the connection's default timeout.
            connection.connectTimeout = 5000
            if (connection.responseCode == 200) {
                // contentLength is -1 when the server sends no length.
                progress?.max = connection.contentLength
                val inputStream = connection.inputStream
                val file = File(path)
                val fileOutputStream = FileOutputStream(file)
                written = file
                var count = 0
                var len = 0
                val bytes = ByteArray(1024)
                // The loop reads in 1024-byte chunks. For example, a 2500-byte body is read as
                // 1024, 1024 and 452 bytes, so len goes 1024, 2048, 2500, and the next read
                // returns -1.
                while (inputStream.read(bytes).also { count = it } != -1) {
                    fileOutputStream.write(bytes, 0, count)
                    len += count
                    progress?.progress = len
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
                return file
            }
        } catch (e: Exception) {
            // Any failure, including a bad URL or a read error, deletes the partial file and
            // returns null.
            written?.delete()
            return null
        }
        // A non-200 response returns null without creating a file.
        return null
    }

    /**
     * Only starts a fetch. The collector stops the spinner when the result arrives.
     */
    override fun onRefresh() {
        viewModel.fetchBleDeviceFileList(mContext, mOkHttpHelper)
    }

    companion object {
        /**
         * Message codes for the handler. They are kept apart from the refresh code 1 so that each
         * message goes to the right branch.
         */
        const val DOWNLOAD_SUCCESS_OPEN = 200
        const val DOWNLOAD_SUCCESS_SHARE = 201
        const val DOWNLOAD_ERROR = 203
    }
}
