/*
 * Shows the details read from an NFC logger tag, exports them to CSV or PDF, registers the device
 * and uploads the export to a server, and writes a new configuration back to the tag. The
 * statistics and config beans come from the shared NFCTagNotify holder, and initData uses them to
 * fill the header and start device registration. An export runs on a worker thread and reports to
 * myHandler, which either uploads the file or opens the export list. To configure, the button runs
 * prepareData to fill setParameterData and shows a hint dialog. A tag that arrives through reader
 * mode while that dialog is showing goes to configParameter, which adds the current time to the
 * buffer and sends it through commandVM.
 */
package com.torritro.f.ch.nfc.alert

import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIActionOld
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil
import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.bleLogger.utils.ExportCSVUtil
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtil
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil
import com.torritro.f.ch.databinding.ActivityNfcAlertDetailsBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingActivity
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.kotlin.utils.secToDurationStr2
import com.torritro.f.ch.kotlin.utils.setGone
import com.torritro.f.ch.kotlin.utils.simplePagerAdapter
import com.torritro.f.ch.kotlin.utils.toJsonString
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.network.volley.BaseResponseModelOld
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem
import com.torritro.f.ch.nfc.widget.AlertEquipmentView
import com.torritro.f.ch.util.IntentUtil
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.log.AppLogger

import java.io.File
import java.util.Locale

import okhttp3.internal.toHexString

import unnamed.BleDataUtils
import com.afollestad.materialdialogs.GravityEnum
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class AlertDetailsActivity : MvvmBindingActivity<ActivityNfcAlertDetailsBinding>() {

    /**
     * Set only when the server accepts the registration in addLogger; the export handler reads it
     * to choose between uploading the file and opening the export list.
     */
    private var addDeviceFlag: Boolean = false
    /**
     * Target of the latest export. exportFile sets it before starting a worker thread, which reads
     * it, and addRecorderData reads it again to upload.
     */
    private var file: File? = null
    /**
     * True when any of the four alarm triggers in the statistics equals 1; initData computes it,
     * and both exporters receive it.
     */
    var isAlarm = false
    var mNfcAdapter: NfcAdapter? = null
    var mPendingIntent: PendingIntent? = null
    /**
     * Tap-hint dialog; whether it is showing decides if a discovered tag is configured at all.
     */
    var mQmuiDialog: QMUIDialog? = null
    var readProgressDialog: ProgressDialog? = null
    private var syncDialog: ProgressDialog? = null
    private var waitDialog: ProgressDialog? = null
    val commandVM by lazy { ViewModelProvider(this)[CommandViewModel::class.java] }
    var pages: List<Pair<String, Class<out Fragment>>> = listOf(
        Pair(getStrRes(R.string.logger_detail_parameter), AlertConfigFragment::class.java),
        Pair(getStrRes(R.string.logger_data_graph), AlertGraphFragment::class.java),
        Pair(getStrRes(R.string.chartdata), AlertDataFragment::class.java)
    )
    /**
     * Captured once, when the activity is constructed; onBackPressed resets NFCTagNotify, but
     * these fields keep the references taken here.
     */
    val statisticsBean = NFCTagNotify.statisticsBean
    val configBean = NFCTagNotify.configBean
    /**
     * Config buffer that prepareData and configParameter write into at fixed indices before
     * writeConfig sends it. When it is null, every set call on it is skipped.
     */
    var setParameterData = configBean?.readConfigData
    private var fileName = ""
    private var image: File? = null
    /**
     * Keeps the NFC settings redirect to once per activity instance, because initNfcAdapter runs
     * on every resume.
     */
    private var nfcSettingsOpened = false

    /**
     * Bound to the main looper, so results posted by the export threads reach dialogs, toasts and
     * navigation on the UI thread.
     */
    private val myHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EXPORT_PDF_OK -> {
                    waitDialog?.dismiss()
                    Toast.makeText(
                        mContext,
                        R.string.toast_logger_export_ok,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // If the device was registered, the upload runs first and opens the list when
                    // its response arrives; otherwise the list opens now.
                    if (addDeviceFlag) {
                        addRecorderData()
                    } else {
                        IntentUtil.startActivity(mContext, ExportFileListActivity::class.java)
                    }
                }

                EXPORT_PDF_FAIL -> {
                    waitDialog?.dismiss()
                    Toast.makeText(
                        mContext,
                        R.string.toast_logger_export_fail,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Registers the logger with the server using "r" plus the serial as hard id; for example,
     * serial 12345 gives device.hardid "r12345" and device.name "12345". Only initData calls it,
     * after its null check. Success only sets addDeviceFlag, while failures become a toast.
     */
    private fun addLogger() {
        val deviceSN = configBean?.deviceSN.toString()
        paramsMap.clear()
        paramsMap["device.hardid"] = "r$deviceSN"
        paramsMap["device.name"] = deviceSN
        APIActionOld.addRecordDevice(
            mContext,
            mOkHttpHelper,
            paramsMap,
            object : BaseCallback<String>() {
                override fun onError(response: Response, errorCode: Int, e: Exception) {
                    AppLogger.i(TAG, "onError called!")
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                }

                override fun onFailure(request: Request, e: Exception) {
                    AppLogger.i(TAG, "onFailure called!")
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                }

                override fun onRequestBefore() {
                    AppLogger.i(TAG, "onRequestBefore called!")
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logD("addLogger,result->$result")
                    val resp = JsonUtils.fromJson(result, BaseResponseModelOld::class.java)
                    // Maps the server's result text to a message. Empty or unknown text keeps the
                    // generic failure string, and "error" appends an extra detail string to it.
                    if (!resp.isSuccess) {
                        if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                        val response = resp.result
                        if (response is String) {
                            var res = this@AlertDetailsActivity.getString(R.string.toast_add_device_fail)
                            if (TextUtils.isEmpty(response)) {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_add_device_fail)
                            } else if (response == "hardidinvalid") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_logger_add_device_hardid_invalid)
                            } else if (response == "saveexcption") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_add_device_fail)
                            } else if (response == "error") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_add_device_fail) +
                                            this@AlertDetailsActivity.getString(R.string.toast_add_device_error)
                            }
                            Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        addDeviceFlag = true
                    }
                }
            },
        )
    }

    /**
     * Shows the sync dialog and uploads the exported file under the same "r"-prefixed id that
     * addLogger registered; every callback path dismisses the dialog.
     */
    private fun addRecorderData() {
        syncDialog?.setMessage(this@AlertDetailsActivity.getString(R.string.pd_logger_sync_device))
        syncDialog?.show()
        val deviceSN = "r" + configBean?.deviceSN.toString()
        APIActionOld.addRecordData(
            mContext,
            mOkHttpHelper,
            deviceSN,
            file,
            object : BaseCallback<String>() {
                override fun onError(response: Response, errorCode: Int, e: Exception) {
                    AppLogger.i(LOG_TAG, "onError called!")
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                    // An HTTP 401 from the upload hands off to relogin.
                    if (response.code() == 401) {
                        relogin()
                    }
                }

                override fun onFailure(request: Request, e: Exception) {
                    AppLogger.i(LOG_TAG, "onFailure called!")
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                }

                override fun onRequestBefore() {
                    AppLogger.i(LOG_TAG, "onRequestBefore called!")
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logD("addRecorderData,result->$result")
                    if (syncDialog != null && syncDialog!!.isShowing) syncDialog!!.dismiss()
                    val resp = JsonUtils.fromJson(result, BaseResponseModelOld::class.java)
                    // Same mapping as in addLogger, with upload-specific messages; unrecognised
                    // text falls back to the generic failure string.
                    if (!resp.isSuccess) {
                        val response = resp.result
                        if (response is String) {
                            var res = this@AlertDetailsActivity.getString(R.string.toast_add_device_fail)
                            if (TextUtils.isEmpty(response)) {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_add_device_fail)
                            } else if (response == "nodevice") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_add_device_noexist)
                            } else if (response == "norecords ") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_logger_upload_file_empty)
                            } else if (response == "error") {
                                res =
                                    this@AlertDetailsActivity.getString(R.string.toast_logger_upload_fail)
                            }

                            Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(
                            mContext, R.string.toast_logger_file_sync_success,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Runs after any parsed response, success or not; network errors and failures
                    // keep the user on this screen.
                    IntentUtil.startActivity(mContext, ExportFileListActivity::class.java)
                }
            },
        )
    }

    /**
     * Invoked from the reader-mode callback. It swaps the hint dialog for the progress dialog on
     * the UI thread, stamps the current time into the buffer and writes the buffer to the tag.
     */
    private fun configParameter(tag: Tag?) {
        if (tag == null) return
        runOnUiThread {

            disNFCDialog()

            if (isFinishing
                || isDestroyed
            ) {
                // This return only leaves the posted block; the time stamping and the write below
                // still run.
                return@runOnUiThread
            }
            if (readProgressDialog?.isShowing != true) readProgressDialog?.show()
        }
        // Copies elements 0, 1 and 3 to 6 of the time array into slots 39, 40 and 42 to 45; slot
        // 41 keeps whatever prepareData or the read left there.
        val currentTimeZoneGMT: String = ConfigTimeZoneUtil.getCurrentTimeZoneGMT()
        val currentTimeData = ConfigDateUtil.setNfcTime(currentTimeZoneGMT)
        setParameterData?.set(39, currentTimeData[0])
        setParameterData?.set(40, currentTimeData[1])
        setParameterData?.set(42, currentTimeData[3])
        setParameterData?.set(43, currentTimeData[4])
        setParameterData?.set(44, currentTimeData[5])
        setParameterData?.set(45, currentTimeData[6])
        AppLogger.i(TAG, "currentTimeData->" + BleDataUtils.bytesToHexString(currentTimeData))

        // Sends the whole buffer, starting at offset 0, to the tag that was just discovered; with
        // a null buffer nothing is written.
        setParameterData?.let { data ->
            commandVM.writeConfig(0, data, tag) { success, err ->
                if (isFinishing || isDestroyed) {
                    return@writeConfig
                }
                runOnUiThread {
                    if (readProgressDialog?.isShowing == true) {
                        readProgressDialog?.dismiss()
                    }
                }
                // A non-null result with isSuc true ignores the tag and shows the success toast,
                // and one with isSuc false shows nothing. The error text is shown only when the
                // result is null.
                success?.let {
                    logD("writeConfig = ${it.toJsonString()}", TAG)
                    if (it.isSuc) {
                        // Keeps the same tag, still held against the phone, from firing another
                        // write at once.
                        ignoreCurrentTag(tag)
                        showToast(R.string.toast_set_success)
                    }
                } ?: run { err?.let { showToast(it) } }
            }
        }
    }

    /**
     * Offers the export types, where index 0 is CSV and 1 is PDF. It builds <external
     * files>/Export/<serial>/<serial>_yyyy-MM-dd-HH-mm-ss.<ext>, loads the chart image path, and
     * starts a worker thread whose outcome comes back through myHandler.
     */
    private fun exportFile() {
        com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
            .title(R.string.dialog_export_type)
            .titleGravity(GravityEnum.CENTER).items(R.array.select_export_type_new)
            .itemsGravity(GravityEnum.CENTER)
            .itemsColorRes(R.color.colorPrimary)
            .itemsCallback { _, _, which, _ ->
                val exportFileDir = mContext.applicationContext.getExternalFilesDir(null)
                    ?: return@itemsCallback
                val exportFilePath = "${exportFileDir.path}/Export/${configBean?.deviceSN}"
                AppLogger.i("GraphFragment", "generate file dir :$exportFilePath")
                val exportDir = File(exportFilePath)
                if (!exportDir.exists()) exportDir.mkdirs()
                val timeYYYYMMDDHHmm =
                    DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss")
                fileName = "${configBean?.deviceSN}_$timeYYYYMMDDHHmm"
                loadChartImages()
                showExportProgressDialog()
                file = File(exportDir, fileName + ".pdf")
                when (which) {
                    0 -> {
                        waitDialog?.setMessage(getString(R.string.pd_logger_content_export))
                        waitDialog?.show()
                        file = File(exportDir, fileName + ".csv")
                        //导csv
                        ExportCSVThread().start()
                    }

                    //导pdf
                    1 -> {
                        waitDialog?.setMessage(getString(R.string.pd_logger_content_export))
                        waitDialog?.show()
                        file = File(exportDir, fileName + ".pdf")
                        ExportPDFThread().start()
                    }
                }
            }.show()
    }

    /**
     * NfcAdapter.ignore needs API 24; below that, nothing happens. With a 500 ms debounce, the tag
     * stays ignored until it has been out of range for that long.
     */
    private fun ignoreCurrentTag(tag: Tag?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mNfcAdapter?.ignore(tag, 500, null, null)
        }
    }

    /**
     * Builds the CSV off the main thread from the chosen file, both beans and the shared record
     * list, then reports with the same codes the PDF path uses.
     */
    inner class ExportCSVThread : Thread() {
        override fun run() {
            val exportCSV = ExportCSVUtil(
                mContext,
                file,
                configBean,
                statisticsBean,
                NFCTagNotify.recordDataList,
                configBean?.let { statisticsBean?.getAlarmStatusEnableList(it) },
                isAlarm,
            )
            val isOK = exportCSV.createNfcCSVAlert()
            myHandler.sendEmptyMessage(if (isOK) EXPORT_PDF_OK else EXPORT_PDF_FAIL)
        }
    }

    /**
     * Same flow as the CSV thread, but it also passes the chart image chosen by loadChartImages.
     */
    inner class ExportPDFThread : Thread() {
        override fun run() {
            val exportPDF = ExportPDFUtil(
                mContext,
                file,
                configBean,
                statisticsBean,
                NFCTagNotify.recordDataList,
                configBean?.let { statisticsBean?.getAlarmStatusEnableList(it) },
                isAlarm, image
            )
            val isOK = exportPDF.createNfcPDFAlert()
            myHandler.sendEmptyMessage(if (isOK) EXPORT_PDF_OK else EXPORT_PDF_FAIL)
        }
    }

    /**
     * Returns without filling the header or registering when either bean is missing. Otherwise it
     * builds the header view data, starts registration and shows or hides the tabs and config
     * button by recorderStatus.
     */
    private fun initData() {
        if (statisticsBean == null || configBean == null) {
            return
        }
        logD("statisticsBean = ${statisticsBean.toJsonString()} ")
        logD("configBean ${configBean.toJsonString()} ")
        isAlarm =
            statisticsBean.alarm1Tigger == 1
                    || statisticsBean.alarm2Tigger == 1
                    || statisticsBean.alarm3Tigger == 1
                    || statisticsBean.alarm4Tigger == 1
        // The hex is rebuilt as an uppercase lookup key; for example, deviceType 42 gives "2a",
        // then "2A", then "0x2A".
        val deviceType = configBean.deviceType.toHexString().uppercase(Locale.ROOT)
        val loggerType = LoggerTypeUtil.getDeviceType("0x$deviceType", 0)
        // Below status 7, high, low and average show "--" plus the unit and the duration shows
        // "--"; at status 4 or lower the start time is "--" too.
        val equipmentData = AlertEquipmentView.EquipmentData(
            loggerType,
            configBean.deviceSN,
            configBean.getTempWithUnitStrNC(configBean.currentTemperature),
            configBean.recorderStatus,
            configBean.deviceTimeStr,
            if (configBean.recorderStatus >= 7) configBean.getTempWithUnitStrNC(statisticsBean.highTemp) else "--${configBean.temperatureUnit.getTempUnitString()}",
            if (configBean.recorderStatus >= 7) configBean.getTempWithUnitStrNC(statisticsBean.lowTemp) else "--${configBean.temperatureUnit.getTempUnitString()}",
            if (configBean.recorderStatus >= 7) configBean.getTempWithUnitStrNC(statisticsBean.averageTemp) else "--${configBean.temperatureUnit.getTempUnitString()}",
            statisticsBean.recordCount,
            if (configBean.recorderStatus <= 4) "--" else statisticsBean.startRecordTimeStr,
            statisticsBean.stopRecordTimeStr,
            if (configBean.recorderStatus >= 7) statisticsBean.recordTotalSec.secToDurationStr2() else "--",
            isAlarm,
        )
        mBinding.alertEquipmentView.setData(mContext, equipmentData)
        // Registration starts as soon as details load, so addDeviceFlag may already be set when a
        // later export finishes.
        addLogger()
        // There are three bands. At 7 or higher, the button gets setGone(false) and the tabs
        // setGone(true); at 5 and 6, both get setGone(false); at 4 or lower, the tabs get
        // setGone(false) and the button setGone(true).
        if (configBean.recorderStatus >= 7) {
            mBinding.btnConfig.setGone(false)
            mBinding.tabLayout.setGone(true)
        } else {
            mBinding.tabLayout.setGone(false)
            if (configBean.recorderStatus <= 4) {
                mBinding.btnConfig.setGone(true)
            } else {
                mBinding.btnConfig.setGone(false)
            }
        }
    }

    /**
     * Runs on every resume, and onPause undoes both foreground dispatch and reader mode. On
     * devices without NFC the adapter is null, and nothing is enabled.
     */
    private fun initNfcAdapter() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this)
        mNfcAdapter?.let {
            // When NFC is off this opens the system settings screen once; dispatch is still set up,
            // for when the user comes back.
            if (!it.isEnabled && !nfcSettingsOpened) {
                nfcSettingsOpened = true
                // 调用系统功能，允许用户开启 Nfc
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            }
            // SINGLE_TOP routes a dispatched tag intent to this instance's onNewIntent instead of
            // a new activity. From Android 12, FLAG_MUTABLE lets the system add the tag extras.
            mPendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(
                    this,
                    AlertDetailsActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            mNfcAdapter?.enableForegroundDispatch(this, mPendingIntent, null, null)

            startReaderMode()
        }
        logD("initNfcAdapter $mNfcAdapter", TAG)
    }

    /**
     * Must run before initData, as onCreate orders it, because it creates the sync and progress
     * dialogs that the network and NFC callbacks use.
     */
    private fun initView() {

        mBinding.navBar.run {
            setBtnLeft(R.drawable.ic_home_as_up_white)
            setTitleString(
                mContext.getStrRes(
                    if (NFCTagNotify.isWho == true) R.string.nfc_eli_alert_who else R.string.nfc_eli_alert
                )
            )
            setLeftClickListener { onBackPressed() }
            configBean?.let {
                // Export is offered only from status 7, the same band in which initData shows
                // statistics.
                if (it.recorderStatus >= 7) {
                    setBtnRight(R.mipmap.ic_export)
                    setRightClickListener { exportFile() }
                }
            }

        }
        initViewPager()
        mBinding.btnConfig.setOnClickListener {
            // The hint dialog opens only after prepareData has filled the buffer; a tag that
            // arrives while it is showing triggers configParameter.
            if (prepareData()) {
                showNfcDialog()
            }
        }


        syncDialog = ProgressDialog(mContext)
        readProgressDialog = ProgressDialog(mContext).also {
            it.setMessage(mContext.getStrRes(R.string.dialog_logger_content_config))
        }
    }

    /**
     * Rebuilds the page titles through mContext and creates each page reflectively from its
     * no-argument constructor, so every page fragment needs one.
     */
    private fun initViewPager() {
        pages = listOf(
            Pair(mContext.getStrRes(R.string.logger_detail_parameter), AlertConfigFragment::class.java),
            Pair(mContext.getStrRes(R.string.logger_data_graph), AlertGraphFragment::class.java),
            Pair(mContext.getStrRes(R.string.chartdata), AlertDataFragment::class.java)
        )
        mBinding.viewPager.simplePagerAdapter(supportFragmentManager, lifecycle, pages) { _, pair ->
            pair.second.getDeclaredConstructor().newInstance()
        }
        setupTabLayout(pages)
        // With swiping off, pages change only through the tabs. A limit of 2 keeps all three pages
        // alive, so prepareData can still find the first page.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.offscreenPageLimit = 2
    }

    /**
     * Reads the saved chart path for the PDF; when there are no records, image keeps whatever
     * value it already had.
     */
    private fun loadChartImages() {
        if (statisticsBean != null && statisticsBean.recordCount > 0) {
            image =
                File(mContext.getSharedPreferences("APP_DATA_KEY", MODE_PRIVATE).getString("chart_path", "") ?: "")
        }
    }

    /**
     * Copies the settings from the config page's list into the buffer at fixed indices. It returns
     * false, so no dialog opens, when the fragment tagged "f0" is not found or the interval is
     * zero or less.
     */
    private fun prepareData(): Boolean {
        // 获取参数页AlertConfigFragment中的配置列表
        val list = (supportFragmentManager.findFragmentByTag("f0") as? AlertConfigFragment)?.configList ?: run {
            logD("获取AlertConfigFragment中的configList失败")
            return false
        }

        // 记录记录配置信息
        var data = list.firstOrNull { it is ConfigItem.Record } as ConfigItem.Record
        // Slot 15 takes dataMode, and 16 and 17 take the two start-delay bytes.
        setParameterData?.set(15, data.dataMode.toByte())

        val startDelayBytes = ConfigLimitAlarmDelayUtil
            .getByteAlarmDelayToMinutes(data.startDelay)
        setParameterData?.set(16, startDelayBytes[0])
        setParameterData?.set(17, startDelayBytes[1])
        if (data.recordInterval <= 0) {
            showToast(mContext.getStrRes(R.string.toast_logger_interval))
            return false
        }
        val byteInterval = ConfigIntervalUtil.getByteInterval(data.recordInterval)
        setParameterData?.set(18, byteInterval[0])
        setParameterData?.set(19, byteInterval[1])

        // dataMode 0 selects 7000 and any other mode 30000; the first two elements go to slots 24
        // and 25.
        val recorderDeviceTime = BleDataUtils
            .intToBytes(if (data.dataMode == 0) 7000 else 30000)
        setParameterData?.set(24, recorderDeviceTime[0])
        setParameterData?.set(25, recorderDeviceTime[1])
        setParameterData?.set(26, data.buttonStop.toByte())
        setParameterData?.set(35, data.tempUnit.toByte())

        // Slot 36 is always 4; slots 89 and 90 take the start and end timezone values of the
        // current zone.
        setParameterData?.set(36, 4.toByte())
        val currentTimeZoneGMT: String = ConfigTimeZoneUtil.getCurrentTimeZoneGMT()
        val startTimezone = ConfigTimeZoneUtil.getIntTimezone(currentTimeZoneGMT)
        val endTimeZone = ConfigTimeZoneUtil.getIntTimezoneEnd(currentTimeZoneGMT)
        setParameterData?.set(89, startTimezone.toByte())
        setParameterData?.set(90, endTimeZone.toByte())

        // 记录报警配置信息
        val alarms = list.filterIsInstance<ConfigItem.Alarm>()

        // Alarm n sets bit n of each mask, so bit 0 stays clear. enabledFlag counts only open
        // alarms, enableLow every low-limit alarm whether open or not, and cumulativeFlag those in
        // cumulative mode. For example, open alarms 1 and 3 give 0b1010, which is 10.
        var enabledFlag = 0
        var cumulativeFlag = 0
        var low = -400f
        var high = 400f
        var enableLow = 0

        alarms.forEach { item ->
            val v = item.tempThreshold
            when (item.index) {
                1 -> {
                    if (item.isOpen) enabledFlag += 0b10
                    if (item.isHighLimit) {
                        if (item.isOpen) high = v
                    } else {
                        enableLow += 0b10
                        if (item.isOpen) low = v
                    }
                    if (item.isCumulativeMode) {
                        cumulativeFlag += 0b10
                    }
                    // Threshold and delay bytes are written even for alarms that are not open.
                    val tempBytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(item.tempThreshold)
                    val delayBytes = ConfigLimitAlarmDelayUtil
                        .getByteAlarmDelayToMinutes(item.timeThreshold)
                    setParameterData?.set(48, tempBytes[0])
                    setParameterData?.set(49, tempBytes[1])
                    setParameterData?.set(64, delayBytes[0])
                    setParameterData?.set(65, delayBytes[1])
                }

                2 -> {
                    if (item.isOpen) enabledFlag += 0b100
                    if (item.isHighLimit) {
                        if (item.isOpen) if (v < high) {
                            high = v
                        }
                    } else {
                        enableLow += 0b100
                        if (item.isOpen) if (v > low) {
                            low = v
                        }
                    }
                    if (item.isCumulativeMode) {
                        cumulativeFlag += 0b100
                    }
                    val tempBytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(item.tempThreshold)
                    val delayBytes = ConfigLimitAlarmDelayUtil
                        .getByteAlarmDelayToMinutes(item.timeThreshold)
                    setParameterData?.set(50, tempBytes[0])
                    setParameterData?.set(51, tempBytes[1])
                    setParameterData?.set(66, delayBytes[0])
                    setParameterData?.set(67, delayBytes[1])
                }

                3 -> {
                    if (item.isOpen) enabledFlag += 0b1000
                    if (item.isHighLimit) {
                        if (item.isOpen) if (v < high) {
                            high = v
                        }
                    } else {
                        enableLow += 0b1000
                        if (item.isOpen) if (v > low) {
                            low = v
                        }
                    }
                    if (item.isCumulativeMode) {
                        cumulativeFlag += 0b1000
                    }
                    val tempBytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(item.tempThreshold)
                    val delayBytes = ConfigLimitAlarmDelayUtil
                        .getByteAlarmDelayToMinutes(item.timeThreshold)
                    setParameterData?.set(52, tempBytes[0])
                    setParameterData?.set(53, tempBytes[1])
                    setParameterData?.set(68, delayBytes[0])
                    setParameterData?.set(69, delayBytes[1])
                }

                4 -> {
                    if (item.isOpen) enabledFlag += 0b10000
                    if (item.isHighLimit) {
                        if (item.isOpen) if (v < high) {
                            high = v
                        }
                    } else {
                        enableLow += 0b10000
                        if (item.isOpen) if (v > low) {
                            low = v
                        }
                    }
                    if (item.isCumulativeMode) {
                        cumulativeFlag += 0b10000
                    }
                    val tempBytes = ConfigAlarmLimitUtil.getByteAlarmLimit2(item.tempThreshold)
                    val delayBytes = ConfigLimitAlarmDelayUtil
                        .getByteAlarmDelayToMinutes(item.timeThreshold)
                    setParameterData?.set(54, tempBytes[0])
                    setParameterData?.set(55, tempBytes[1])
                    setParameterData?.set(70, delayBytes[0])
                    setParameterData?.set(71, delayBytes[1])
                }
            }
        }

        // 报警开启、下限报警、累计模式的标志位
        setParameterData?.set(27, BleDataUtils.intToByte(enabledFlag))
        // Slot 27 takes the enabled mask just above, 28 the low-limit mask and 29 the cumulative
        // mask.
        setParameterData?.set(28, BleDataUtils.intToByte(enableLow))
        setParameterData?.set(29, BleDataUtils.intToByte(cumulativeFlag))
        return true
    }

    /**
     * Tab titles come from the list by position, so the list must match the one given to the pager
     * adapter.
     */
    private fun setupTabLayout(list: List<Pair<String, Class<out Fragment>>>) {
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager
        ) { tab, position ->
            tab.text = list[position].first
        }.attach()
    }

    /**
     * Creates a new waitDialog for each export, so the handler dismisses the one for the latest
     * export.
     */
    private fun showExportProgressDialog() {
        waitDialog = ProgressDialog(mContext).also {
            it.setMessage(getString(R.string.pd_logger_content_export))
            it.show()
        }
    }

    fun disNFCDialog() {
        mQmuiDialog?.dismiss()
    }

    /**
     * Replaces any existing hint dialog. Cancel only dismisses it, so the reference stays but
     * isShowing turns false and later taps are ignored.
     */
    fun showNfcDialog() {
        mQmuiDialog?.let {
            it.dismiss()
            mQmuiDialog = null
        }
        mQmuiDialog = QMUIDialog.CustomDialogBuilder(this@AlertDetailsActivity).setLayout(R.layout.dialog_nfc_hint)
            .addAction(R.string.label_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
        mQmuiDialog?.show()
    }

    fun startReaderMode() {
        Bundle().putInt("presence", 500)
        // Reader mode is limited to NFC-A; a discovered tag is configured only while the hint
        // dialog is showing, and otherwise it is only logged.
        mNfcAdapter?.enableReaderMode(this, { tag ->
            logD("onTagDiscovered tag = $tag", TAG)
            mQmuiDialog?.let {
                if (mQmuiDialog != null && mQmuiDialog!!.isShowing) {
                    configParameter(tag)
                }
            }
        }, NfcAdapter.FLAG_READER_NFC_A, null)
    }

    /**
     * Clears the shared NFCTagNotify state before leaving.
     */
    override fun onBackPressed() {
        NFCTagNotify.reset()
        super.onBackPressed()
    }

    /**
     * The view must be set up before the data, because initData fills views and its callbacks use
     * dialogs that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Only logs; tags are handled through the reader-mode callback.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logD("onNewIntent mTag = ${intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)}", TAG)
    }

    /**
     * Undoes what initNfcAdapter enabled on resume.
     */
    override fun onPause() {
        super.onPause()
        if (mNfcAdapter != null) {
            mNfcAdapter?.disableForegroundDispatch(this)
            mNfcAdapter?.disableReaderMode(this)
        }
    }

    override fun onResume() {
        super.onResume()
        initNfcAdapter()
    }

    companion object {
        /**
         * Both export threads report with these codes, CSV included.
         */
        private const val EXPORT_PDF_FAIL = 103
        private const val EXPORT_PDF_OK = 100
    }
}
