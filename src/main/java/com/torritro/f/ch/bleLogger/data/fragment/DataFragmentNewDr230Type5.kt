/*
 * Shows a stored logger's readings in a paged list with alarm flags, and exports them to PDF or
 * hands them to the print screen. On view creation, the full reading list is taken from the host
 * activity. getListData turns it into DTOs 20 at a time, computing alarm states against the limits
 * in LoggerStopData. updateUI either refreshes the existing adapter or posts PREPARE_DATA_OK so
 * the adapter is built once on the main thread. Export runs PDF generation on a background thread
 * that reports back through the same handler, and LoggerStopData must be read in onCreate before
 * any of this runs.
 */
package com.torritro.f.ch.bleLogger.data.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapterDr230
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto
import com.torritro.f.ch.bleLogger.main.activity.BlePrintActivityNew1
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtil
import com.torritro.f.ch.databinding.FragmentLoggerDataNewDr230Binding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.util.log.AppLogger
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener
import java.io.File

class DataFragmentNewDr230Type5 : MvvmBindingFragment<FragmentLoggerDataNewDr230Binding>() {


    /**
     * Every reading from the host activity; paging slices it by index, and the PDF export receives
     * this whole list rather than only the pages loaded so far.
     */
    private var dataList: List<DataDetail> = emptyList()
    private var loggerDataAdapter: LoggerDataAdapterDr230? = null
    /**
     * Zero-based page index; page 0 means the shown rows are cleared and rebuilt from the start.
     */
    private var page = 0
    private lateinit var loggerStopData: LoggerStopData
    private var image: File? = null
    /**
     * Set only when probeType is 5, so for other probes it stays null when handed to the PDF
     * export.
     */
    private var image2: File? = null
    /**
     * Assigned on the main thread just before ExportPDFThread starts, and read by that thread.
     */
    private var file: File? = null
    private var waitDialog: ProgressDialog? = null
    private var fileName = ""

    companion object {
        private const val EXPORT_PDF_OK = 100
        private const val EXPORT_PDF_FAIL = 103
        private const val PREPARE_DATA_OK = 200
        /**
         * Number of readings converted per getListData call.
         */
        private const val PAGE_SIZE = 20

        fun getInstance(loggerStopData: LoggerStopData): DataFragmentNewDr230Type5 {
            val fragment = DataFragmentNewDr230Type5().apply {
                arguments = Bundle().apply {
                    putSerializable("loggerStopData", loggerStopData)
                }
            }
            return fragment
        }
    }

    /**
     * Rows currently shown; this list is passed to the adapter when it is built, so later clears
     * and adds followed by notifyDataSetChanged change what the list displays.
     */
    private val dataDtoList = ArrayList<DataDetailDto>()

    /**
     * Bound to the main looper so results posted from ExportPDFThread and the first-load message
     * touch views on the UI thread.
     */
    private val myHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EXPORT_PDF_OK -> {
                    waitDialog?.dismiss()
                    // If the fragment was detached while the export ran, the dialog is still
                    // dismissed but the toast and file-list screen are skipped.
                    val host = activity ?: return
                    Toast.makeText(
                        host,
                        R.string.toast_logger_export_ok,
                        Toast.LENGTH_SHORT
                    ).show()
                    com.torritro.f.ch.util.IntentUtil.startActivity(
                        host,
                        ExportFileListActivity::class.java
                    )
                }

                EXPORT_PDF_FAIL -> {
                    waitDialog?.dismiss()
                    val host = activity ?: return
                    Toast.makeText(
                        host,
                        R.string.toast_logger_export_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Reached only when no adapter exists yet; later pages go through
                // notifyDataSetChanged in updateUI instead.
                PREPARE_DATA_OK -> {
                    val loggerType = loggerStopData.loggerType
                    val deviceProbeNum =
                        com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil.getDeviceProbeNum(
                            loggerType,
                            loggerStopData.probeType
                        )
                    val isHumidityProbe =
                        com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil.isHumidityProbe(
                            loggerStopData.probeType
                        )
                    val unit = loggerStopData.unit
                    loggerDataAdapter = LoggerDataAdapterDr230(
                        unit, dataDtoList, requireActivity(), deviceProbeNum, isHumidityProbe
                    )
                    mBinding.lvLoggerData.adapter = loggerDataAdapter
                    mBinding.lvLoggerData.stopRefresh()
                    mBinding.lvLoggerData.stopLoadMore()
                }
            }
            super.handleMessage(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the bundle filled by getInstance; with no arguments the cast fails and the
        // fragment cannot be created.
        loggerStopData = arguments?.getSerializable("loggerStopData") as LoggerStopData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvHumidity.visible()
        setupListView()
        setupClickListeners()
        loadData()
    }

    private fun setupListView() {
        mBinding.lvLoggerData.apply {
            // Pull-to-refresh is off, so onRefresh only runs if the list view calls it some other
            // way; load-more drives paging.
            setPullRefreshEnable(false)
            setXListViewListener(object : IXListViewListener {
                override fun onRefresh() {
                    page = 0
                    getListData()
                }

                override fun onLoadMore() {
                    // Advances to the next page; getListData then appends that slice without
                    // clearing.
                    page++
                    getListData()
                }
            })

            // Additional list view setup
            setDrawSelectorOnTop(true)
            setPullLoadEnable(true)
            setHeaderDividersEnabled(false)
            setFooterDividersEnabled(false)
            overScrollMode = View.OVER_SCROLL_ALWAYS
            isVerticalScrollBarEnabled = false
        }
    }

    private fun setupClickListeners() {
        mBinding.btnExport.setOnClickListener {
            // Returns null when external storage is not available, in which case the export does
            // nothing.
            val externalCacheDir = requireActivity().applicationContext.getExternalFilesDir(null)
                ?: return@setOnClickListener
            // Files for one logger share a folder named after its serial, e.g. Export/<serial>/
            // under the app's external files directory.
            val saveDirPath =
                "${externalCacheDir.path}/Export/${loggerStopData.loggerSerial}"

            AppLogger.i("GraphFragment", "generate file dir :$saveDirPath")

            val saveDir = File(saveDirPath)
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }

            // The timestamp is passed in epoch seconds, so exports of the same logger in different
            // seconds get distinct names.
            fileName =
                loggerStopData.loggerName + "_" + DateUtils.formatDate(
                    System.currentTimeMillis() / 1000,
                    "yyyy-MM-dd-HH-mm-ss"
                )

            // Chart image paths are resolved before the thread starts, so the thread only reads
            // the fields.
            loadChartImages()
            showExportProgressDialog()

            // Must be set before the thread starts, since the thread reads the field when it runs.
            file = File(saveDir, "$fileName.pdf")
            ExportPDFThread().start()
        }

        mBinding.btnPrint.setOnClickListener {
            val bundle = mapOf("loggerStopData" to loggerStopData)
            com.torritro.f.ch.util.IntentUtil.startActivity(
                mContext,
                BlePrintActivityNew1::class.java,
                bundle
            )
        }
    }

    private fun loadChartImages() {
        val sharedPreferences =
            requireActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)

        // A missing key yields an empty path, so image becomes a File with an empty path, not
        // null.
        val chartFilePath = sharedPreferences.getString("chart_path", "") ?: ""
        image = File(chartFilePath)
        if (loggerStopData.probeType == 5) {
            val chartFilePath2 = sharedPreferences.getString("chart_path2", "") ?: ""
            image2 = File(chartFilePath2)
        }
    }

    private fun showExportProgressDialog() {
        waitDialog = ProgressDialog(requireActivity()).apply {
            setMessage(getString(R.string.pd_logger_content_export))
            show()
        }
    }

    private fun loadData() {
        // Only these two host activities supply readings; any other host leaves the list empty and
        // nothing is shown.
        dataList = when (val activity = requireActivity()) {
            is com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew -> activity.dataDetails
            is com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew -> activity.dataDetails
            else -> emptyList()
        }
        page = 0
        // Clearing the adapter forces updateUI down the handler path, so a fresh adapter is built
        // for the reloaded data.
        loggerDataAdapter = null
        getListData()
    }

    private fun getListData() {
        if (page == 0) {
            dataDtoList.clear()
        }

        // Example with 45 readings: page 2 gives start 40 and end min(60, 45) = 45, so 5 rows are
        // added; a page past the end makes the loop empty.
        val start = page * PAGE_SIZE
        val end = minOf((page + 1) * PAGE_SIZE, dataList.size)

        for (i in start until end) {
            val detail = dataList[i]
            val dto = DataDetailDto(detail).apply {
                pause = detail.pause
                setAlarmStatus(detail)
            }
            dataDtoList.add(dto)
        }

        updateUI()
    }

    private fun updateUI() {
        // Load-more stays enabled while fewer rows are shown than readings exist, e.g. 40 of 45,
        // and turns off once all 45 are loaded.
        if (dataDtoList.size < dataList.size) {
            mBinding.lvLoggerData.setPullLoadEnable(true)
        } else {
            mBinding.lvLoggerData.setPullLoadEnable(false)
        }
        // With no adapter yet, the message is queued instead, so the adapter is created on a later
        // pass of the main loop rather than inside this call.
        loggerDataAdapter?.let {
            it.notifyDataSetChanged()
            mBinding.lvLoggerData.stopRefresh()
            mBinding.lvLoggerData.stopLoadMore()
        } ?: myHandler.sendEmptyMessage(PREPARE_DATA_OK)
    }

    // Status codes: 2 = below the lower limit, 1 = above the upper limit, 0 = normal
    private fun DataDetailDto.setAlarmStatus(detail: DataDetail) {
        // Channel 1 temperature limits are read in the logger's unit, while humidity limits are
        // always read as %RH.
        setChannelStatus(
            detail.temperature, detail.humidity,
            loggerStopData.low1TempLimit, loggerStopData.high1TempLimit,
            loggerStopData.low1HumLimit, loggerStopData.high1HumLimit,
            loggerStopData.unit
        )

        setChannel2Status(
            detail.temperature2, detail.humidity2,
            loggerStopData.ch2TempLowerLimit,
            loggerStopData.ch2TempUpperLimit,
            loggerStopData.ch2HumLowerLimit,
            loggerStopData.ch2HumUpperLimit,
            loggerStopData.unit
        )
    }

    private fun DataDetailDto.setChannel2Status(
        temperature: Double,
        humidity: Double,
        ch2TempLowerLimit: String,
        ch2TempUpperLimit: String,
        ch2HumLowerLimit: String,
        ch2HumUpperLimit: String,
        unit: String
    ) {
        // The lower limit is tested first and both comparisons are strict, so a reading exactly on
        // a limit counts as normal (0).
        status2 = when {
            temperature < com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                ch2TempLowerLimit,
                unit
            ) -> 2

            temperature > com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                ch2TempUpperLimit,
                unit
            ) -> 1

            else -> 0
        }
        // Humidity limits for channel 2 ignore the logger's unit and are converted as %RH.
        humStatus2 = when {
            humidity < com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                ch2HumLowerLimit,
                "%RH"
            ) -> 2

            humidity > com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                ch2HumUpperLimit,
                "%RH"
            ) -> 1

            else -> 0
        }
    }

    private fun DataDetailDto.setChannelStatus(
        temp: Double,
        hum: Double,
        lowTemp: String,
        highTemp: String,
        lowHum: String,
        highHum: String,
        unit: String
    ) {
        // Same rules as channel 2: below the lower limit gives 2, above the upper limit gives 1,
        // and a value on a limit stays 0.
        status = when {
            temp < com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                lowTemp,
                unit
            ) -> 2

            temp > com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                highTemp,
                unit
            ) -> 1

            else -> 0
        }
        humStatus = when {
            hum < com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                lowHum,
                "%RH"
            ) -> 2

            hum > com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                highHum,
                "%RH"
            ) -> 1

            else -> 0
        }
    }

    inner class ExportPDFThread : Thread() {
        override fun run() {
            // Runs off the main thread and uses the full dataList plus both chart images, which
            // may be null or point to empty paths.
            val success = ExportPDFUtil(
                requireActivity(),
                file,
                loggerStopData,
                dataList,
                image,
                image2
            ).createPDFDR230()
            // The result is handed to the main-thread handler, which closes the progress dialog
            // and reports success or failure.
            myHandler.sendEmptyMessage(if (success) EXPORT_PDF_OK else EXPORT_PDF_FAIL)
        }
    }
}
