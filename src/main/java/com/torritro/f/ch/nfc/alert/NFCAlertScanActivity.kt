/*
 * Reads an NFC tag in three chained steps (config, then statistics, then records) while holding a
 * screen-bright wake lock, and opens AlertDetailsActivity when the data is stored in NFCTagNotify.
 * onResume turns on foreground dispatch and reader mode, and onPause turns both off. A discovered
 * tag goes to startRead, whose CommandViewModel callback calls startReadStatistics, whose callback
 * in turn calls startReadData. Each step saves its result in NFCTagNotify before the next step
 * reads it back. One shared ProgressDialog shows which step is running.
 */
package com.torritro.f.ch.nfc.alert

import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings

import androidx.lifecycle.ViewModelProvider

import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityNfcAlertScanBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.toJsonString
import com.torritro.f.ch.nfc.activity.CloudActivity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class NFCAlertScanActivity : MvvmBindingActivity<ActivityNfcAlertScanBinding>() {

    /**
     * Created in onCreate and released in onDestroy; each acquire is also capped by a timeout.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    var mQmuiDialog: QMUIDialog? = null

    var mNfcAdapter: NfcAdapter? = null
    var mPendingIntent: PendingIntent? = null
    /**
     * Keeps the NFC settings screen to at most one launch per activity instance, even though
     * initNfcAdapter runs on every resume.
     */
    private var nfcSettingsOpened = false

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    val commandVM: CommandViewModel by lazy {
        ViewModelProvider(this).get(CommandViewModel::class.java)
    }

    /**
     * Shared by all three read steps; it is built non-cancelable in initView, so the user cannot
     * close it during a read.
     */
    var readProgressDialog: ProgressDialog? = null

    private fun acquireWakeLock() {
        wakeLock?.let {
            if (!it.isHeld) {
                // 10 * 60 * 1000 = 600000 ms, so the lock lapses after ten minutes even if
                // releaseWakeLock is never reached; the isHeld check avoids a second acquire.
                it.acquire(10 * 60 * 1000L)
            }
        }
    }

    fun ignoreCurrentTag(tag: Tag?) {
        // NfcAdapter.ignore exists from API 24 (N); on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Suppresses rediscovery of this tag until it has been out of the field for 500 ms, so
            // a tag just read is not read again at once.
            mNfcAdapter?.ignore(tag, 500, null, null)
        }
    }

    private fun initNfcAdapter() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this)
        mNfcAdapter?.let {
            // When NFC is off, settings open once, but dispatch and reader mode are still set up
            // below.
            if (!it.isEnabled && !nfcSettingsOpened) {
                nfcSettingsOpened = true
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
            // API 31 (S) and later require a mutability flag on PendingIntents; older versions
            // pass 0.
            var mFlag = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mFlag = PendingIntent.FLAG_IMMUTABLE
            }
            // The intent targets this activity with SINGLE_TOP, so a dispatched tag reaches
            // onNewIntent instead of a new instance.
            mPendingIntent = PendingIntent.getActivity(
                this, 0,
                Intent(this, NFCAlertScanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                mFlag
            )
            mNfcAdapter?.enableForegroundDispatch(this, mPendingIntent, null, null)
            // Reader mode delivers tags to the callback in startReaderMode, which is where reading
            // begins.
            startReaderMode()
        }
        logD("initNfcAdapter ${mNfcAdapter}", LOG_TAG)
    }

    private fun initView() {
        mBinding.navBar.setLeftClickListener {
            finish()
        }
        mBinding.navBar.setTitleString(mContext.getStrRes(R.string.nfc_eli_alert_or_who))
        readProgressDialog = ProgressDialog(this).apply {
            setMessage(mContext.getStrRes(R.string.reading))
            setCancelable(false)
        }
        // The tap only shows a hint dialog; reading is started by tag discovery, not by this
        // click.
        mBinding.rlContent.onClick {
            // 显示NFC刷卡的弹窗
            showNfcDialog()
        }
        mBinding.ivCloud.onClick {
            startActivity(Intent(this@NFCAlertScanActivity, CloudActivity::class.java))
        }
    }

    fun jumpDetailActivity() {
        // Called from ViewModel callbacks, so the dismissal is posted to the UI thread, while the
        // detail screen is started directly from the calling thread.
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                if (readProgressDialog?.isShowing == true) {
                    readProgressDialog?.dismiss()
                }
            }
        }
        // The intent carries no extras; the read results are left only in NFCTagNotify.
        startActivity(Intent(this, AlertDetailsActivity::class.java))
    }

    fun disNFCDialog() {
        // startRead calls this so the hint dialog closes as soon as a tag is seen.
        mQmuiDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keep the screen on while the activity is scanning
        wakeLock =
            (getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                    "NFCAlertScanActivity::wakelock"
                )
        // Acquired in onCreate rather than onResume, so it covers the activity's lifetime up to
        // the ten-minute timeout.
        acquireWakeLock()
        initView()
    }

    override fun onDestroy() {
        releaseWakeLock()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only logs the tag; reading is driven by the reader-mode callback instead.
        logD("onNewIntent mTag = ${intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)}", LOG_TAG)
    }

    override fun onPause() {
        super.onPause()
        // Both are switched off whenever the activity leaves the foreground, and onResume turns
        // them on again.
        mNfcAdapter?.apply {
            disableForegroundDispatch(this@NFCAlertScanActivity)
            disableReaderMode(this@NFCAlertScanActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause turns off dispatch and reader mode, so both are turned on again on every resume.
        // While NFC is off, the first resume also opens the NFC settings screen.
        initNfcAdapter()
    }

    private fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    private fun startRead(tag: Tag?) {
        if (tag == null) {
            return
        }
        // The reader-mode callback does not run on the main thread, so dialog work is posted with
        // runOnUiThread.
        runOnUiThread {
            disNFCDialog()
            if (!isFinishing && !isDestroyed) {
                // A dialog already showing is left as it is, but the config read below still
                // starts.
                if (readProgressDialog?.isShowing != true) {
                    readProgressDialog?.setMessage(mContext.getStrRes(R.string.dialog_logger_content_read_config))
                    readProgressDialog?.show()
                }
            }
        }
        // Step 1 of 3: on success the config is stored and the chain moves on to statistics.
        commandVM.readConfig(tag, 0) { bean, errorString ->
            if (bean == null) {
                // The toast appears only when an error string is given; the dialog is dismissed
                // either way unless the activity is finishing.
                errorString?.let {
                    showToast(mContext.getStrRes(R.string.read_fail_please_retry))
                }
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        if (readProgressDialog?.isShowing == true) {
                            readProgressDialog?.dismiss()
                        }
                    }
                }
            } else {
                logD("startRead = ${bean.toJsonString()}", LOG_TAG)
                NFCTagNotify.setConfigBean(bean)
                startReadStatistics(tag)
            }
        }
    }

    private fun startReadData(tag: Tag) {
        // 计算 totalCount
        val statisticsBean = NFCTagNotify.getStatisticsBean()
        if (statisticsBean == null) {
            logE("statisticsBean is null", LOG_TAG)
            return
        }
        // recordCount serves as both the progress bar maximum and the list size that a complete
        // read must match.
        val totalCount = statisticsBean.recordCount
        val configBean = NFCTagNotify.getConfigBean()
        // the number of records read per frame depends on the data mode
        val timesPerFrame = if (configBean?.dataMode == 0) 30 else 120
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                if (readProgressDialog?.isShowing == true) {
                    readProgressDialog?.setMessage(mContext.getStrRes(R.string.dialog_logger_content_read_data))
                    readProgressDialog?.isIndeterminate = false
                    readProgressDialog?.max = totalCount
                    readProgressDialog?.progress = 0
                }
            }
        }
        commandVM.readData(
            0,
            tag,
            totalCount,
            timesPerFrame,
            false, { readCount, currentFrameCount ->
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        if (readProgressDialog?.isShowing == true) {
                            readProgressDialog?.progress = readCount
                            readProgressDialog?.setMessage(mContext.getStrRes(R.string.dialog_logger_content_read_data) + " (${readCount}/${currentFrameCount})")
                        }
                    }
                }
            }) { dataList, errorString ->
            if (dataList == null) {
                errorString?.let {
                    showToast(mContext.getStrRes(R.string.read_fail_please_retry))
                }
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        if (readProgressDialog?.isShowing == true) {
                            readProgressDialog?.dismiss()
                        }
                    }
                }
            } else {
                logD("totalCount = $totalCount", LOG_TAG)
                logD("bean.size = ${dataList.size}", LOG_TAG)
                logD("startReadData = ${dataList.toJsonString()}", LOG_TAG)
                NFCTagNotify.setRecordDataList(dataList)
                val recordDataList = NFCTagNotify.getRecordDataList()
                // Only a full read opens the details; for example, if totalCount is 200 and 180
                // records come back, the error toast is shown and the dialog is closed.
                if (recordDataList!!.size == totalCount) {
                    // Ignoring the tag keeps a card left on the reader from starting a new read
                    // chain straight away.
                    ignoreCurrentTag(tag)
                    jumpDetailActivity()
                    return@readData
                } else {
                    logE("NFCTagNotify.recordDataList.size != totalCount", LOG_TAG)
                    showToast(mContext.getStrRes(R.string.read_fail_please_retry))
                    if (!isFinishing && !isDestroyed) {
                        runOnUiThread {
                            if (readProgressDialog?.isShowing == true) {
                                readProgressDialog?.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Step 2 of 3: updates the dialog message, then reads the statistics whose recordCount drives
     * step 3.
     */
    private fun startReadStatistics(tag: Tag) {
        runOnUiThread {
            if (!isFinishing && !isDestroyed) {
                if (readProgressDialog?.isShowing == true) {
                    readProgressDialog?.setMessage(mContext.getStrRes(R.string.dialog_logger_content_read_statistics))
                }
            }
        }
        commandVM.readStatistics(tag, 0) { bean, errorString ->
            if (bean == null) {
                errorString?.let {
                    showToast(mContext.getStrRes(R.string.read_fail_please_retry))
                }
                if (!isFinishing && !isDestroyed) {
                    runOnUiThread {
                        if (readProgressDialog?.isShowing == true) {
                            readProgressDialog?.dismiss()
                        }
                    }
                }
            } else {
                logD("startReadStatistics = ${bean.toJsonString()}", LOG_TAG)
                NFCTagNotify.setStatisticsBean(bean)
                // A count of zero or less skips the record read and goes straight to the details
                // screen.
                if (bean.recordCount <= 0) {
                    ignoreCurrentTag(tag)
                    jumpDetailActivity()
                    return@readStatistics
                }
                startReadData(tag)
            }
        }
    }

    fun showNfcDialog() {
        // Any earlier hint dialog is closed and dropped so that only one is on screen.
        if (mQmuiDialog != null) {
            mQmuiDialog?.dismiss()
            mQmuiDialog = null
        }
        mQmuiDialog = QMUIDialog.CustomDialogBuilder(this)
            .setLayout(R.layout.dialog_nfc_hint)
            .addAction(R.string.label_cancel) { dialog, _ ->
                dialog.dismiss()
            }.create()
        mQmuiDialog?.show()
    }

    fun startReaderMode() {
        val options = Bundle()
        // 设置检测到被识别标签的超时时间（以毫秒为单位）
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 500)
        // Only NFC-A tags are polled; each tag found starts the config, statistics and data chain
        // through startRead.
        mNfcAdapter?.enableReaderMode(this, { tag: Tag ->
            logD("onTagDiscovered tag = ${tag}", LOG_TAG)
            startRead(tag)
        }, NfcAdapter.FLAG_READER_NFC_A, null)
    }
}
