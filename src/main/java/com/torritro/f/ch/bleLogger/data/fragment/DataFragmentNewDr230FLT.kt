/*
 * Shows a DR230 FLT logger's stored readings as a paged list, marks each reading against its alarm
 * limits, and exports every reading to a PDF. The stop record comes from the fragment arguments
 * set by create, and the readings come from the host activity. getListData turns 20 readings at a
 * time into display items with status codes and passes them to the adapter. Scrolling to the end
 * loads the next page, and pull-to-refresh starts again from page 0. Export shows a progress
 * dialog, writes the PDF on a worker thread and sends the result to a main-thread handler.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew
import com.torritro.f.ch.bleLogger.data.activity.ExportFileListActivity
import com.torritro.f.ch.bleLogger.data.adapter.LoggerDataAdapterFlt
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto
import com.torritro.f.ch.bleLogger.main.activity.BlePrintActivityNew1
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.bleLogger.utils.ExportPDFUtilDr230Flt
import com.torritro.f.ch.databinding.FragmentLoggerDataNewDr230FltBinding
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.addDividingWithLinearLayoutManager
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.util.IntentUtil
import com.torritro.f.ch.util.log.AppLogger
import java.io.File

/**
 * Data fragment for DR230 FLT logger
 */
class DataFragmentNewDr230FLT : MvvmBindingFragment<FragmentLoggerDataNewDr230FltBinding>() {

    /**
     * Read from the arguments in onCreate, before onViewCreated, because setupListView needs its
     * unit and the alarm checks need its limits.
     */
    private lateinit var loggerStopData: LoggerStopData
    /**
     * The full set of readings from the host activity; it stays empty until loadData runs, and the
     * PDF export uses all of it, not only the loaded pages.
     */
    private var dataList = listOf<DataDetail>()
    /**
     * Chart image files passed to the PDF writer; image2 is set only when probeType is 5.
     */
    private var image: File? = null
    private var image2: File? = null
    private var waitDialog: ProgressDialog? = null

    /**
     * Holds the display items of every page loaded so far; it is cleared only when page is 0.
     */
    private val dataDtoList = ArrayList<DataDetailDto>()
    private lateinit var loggerDataAdapter: LoggerDataAdapterFlt

    /**
     * Zero-based index of the last page converted into dataDtoList.
     */
    private var page = 0
    private var file: File? = null
    private var fileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws unless the fragment was built through create or given this key
        // some other way.
        loggerStopData = arguments?.getSerializable("loggerStopData") as LoggerStopData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the humidity column
        mBinding.tvHumidity.visible()
        // setupListView must run before loadData, because getListData submits to the lateinit
        // adapter that setupListView creates.
        setupListView()
        setupClickListeners()
        loadData()
    }

    /**
     * Load the current page of data into the list
     */
    private fun getListData() {
        mBinding.refreshLayout.isRefreshing = true
        // Clearing on page 0 makes a refresh rebuild the list instead of adding the same readings
        // twice.
        if (0 == page) {
            dataDtoList.clear()
        }

        // For page 2, start is 40 and end is 60; if only 45 readings exist, the loop stops at
        // index 45 and adds 5 items.
        val start = page * PAGE_SIZE
        val end = start + PAGE_SIZE
        for (index in start until end) {
            if (index >= dataList.size) break
            val data = dataList[index]
            val detailDto = DataDetailDto(data).apply {
                pause = data.pause
            }
            setAlarmStatus(detailDto, data)
            dataDtoList.add(detailDto)
        }
        // The same growing list instance is submitted each time, so it holds every page loaded so
        // far.
        loggerDataAdapter.submitList(dataDtoList, true)
        mBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Load chart images from SharedPreferences
     */
    private fun loadChartImages() {
        val sharedPreferences = requireActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)
        // A missing key gives an empty path, so image becomes File("").
        val path = sharedPreferences.getString("chart_path", "") ?: ""
        image = File(path)
        if (loggerStopData.probeType == 5) {
            val path2 = sharedPreferences.getString("chart_path2", "") ?: ""
            image2 = File(path2)
        }
    }

    /**
     * Load logger data from the host activity
     */
    private fun loadData() {
        // The host must be DataChartActivityDr230FltNew or the cast throws, and its list is read
        // once here.
        dataList = (requireActivity() as DataChartActivityDr230FltNew).dataDetails
        getListData()
    }

    /**
     * Load more data for pagination
     */
    fun loadMoreData() {
        // Paging stops once every reading has been converted; with 45 readings, pages 0, 1 and 2
        // are loaded and then nothing more.
        if (dataDtoList.size < dataList.size) {
            page++
            getListData()
        }
    }

    /**
     * Setup click listeners for export and print buttons
     */
    private fun setupClickListeners() {
        mBinding.btnExport.setOnClickListener {
            // With no external files directory, the click does nothing.
            val filePath: String = requireActivity().applicationContext.getExternalFilesDir(null)?.path ?: return@setOnClickListener
            val generatePath = "$filePath/Export/${loggerStopData.loggerSerial}"
            AppLogger.i("GraphFragment", "generate file dir :$generatePath")
            val fileDir = File(generatePath)
            if (!fileDir.exists()) fileDir.mkdirs()
            // The timestamp goes down to the second, so exports made in different seconds get
            // different file names.
            val time: String = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss")
            fileName = "${loggerStopData.loggerName}_${time}"
            // fileName, the image files and file are all set before the thread starts, because
            // ExportPDFThread reads these fields.
            loadChartImages()
            showExportProgressDialog()
            file = File(fileDir, "$fileName.pdf")
            ExportPDFThread().start()
        }
        mBinding.btnPrint.setOnClickListener {
            val params = mapOf("loggerStopData" to loggerStopData)
            IntentUtil.startActivity(mContext, BlePrintActivityNew1::class.java, params)
        }
    }

    /**
     * Initialize RecyclerView with DR230 FLT adapter and scroll listener
     */
    private fun setupListView() {
        val recyclerView = mBinding.rcv
        // Use LoggerDataAdapterFlt for FLT logger
        loggerDataAdapter = LoggerDataAdapterFlt(loggerStopData.unit)
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addDividingWithLinearLayoutManager(getDp(1), getColorRes(R.color.color_des))
        recyclerView.adapter = loggerDataAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager.also {
                    val lastVisibleItem = it.findLastVisibleItemPosition()
                    val totalItemCount = it.itemCount
                    // This needs the last item on screen and a downward scroll; dy > 0 skips
                    // upward scrolls and layout passes where dy is 0.
                    if (lastVisibleItem >= (totalItemCount - 1) && dy > 0) {
                        loadMoreData()
                    }
                }
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
            // Going back to page 0 makes getListData clear the list and rebuild only the first
            // page.
            page = 0
            getListData()
        }
    }

    /**
     * Set alarm status for a data item
     */
    private fun setAlarmStatus(detailDto: DataDetailDto, data: DataDetail) {
        // Temperature and humidity status
        setChannelStatus(detailDto, data.temperature, data.humidity,
            loggerStopData.low1TempLimit,
            loggerStopData.high1TempLimit,
            loggerStopData.low1HumLimit,
            loggerStopData.high1HumLimit,
            loggerStopData.unit
        )
        // Dual channel status for t2
        setChannel2Status(
            detailDto, data.temperature2,
            loggerStopData.h1,
            loggerStopData.h2,
            loggerStopData.h3,
            loggerStopData.h4,
            loggerStopData.unit
        )
    }

    /**
     * Set channel 2 status for dual-channel alarm
     */
    private fun setChannel2Status(dto: DataDetailDto, temperature: Double, high1: String, high2: String, high3: String, high4: String, unit: String) {
        val h1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(high1, unit)
        val h2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(high2, unit)
        val h3 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(high3, unit)
        val h4 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(high4, unit)

        // Only a high alarm is possible here: status2 is 1 if temperature2 is above any one of the
        // four limits. For example, with limits 30, 35, 40 and 45, a reading of 32 gives 1 and 29
        // gives 0.
        dto.status2 = when {
            temperature > h1 || temperature > h2 || temperature > h3 || temperature > h4 -> 1
            else -> 0
        }
    }

    /**
     * Helper method to set alarm status for a channel based on temperature and humidity values
     *
     * Status codes:
     * 0 - Normal
     * 1 - High alarm
     * 2 - Low alarm
     */
    private fun setChannelStatus(
        detailDto: DataDetailDto,
        temperature: Double, humidity: Double,
        lowTempLimit: String,
        highTempLimit: String,
        lowHumLimit: String,
        highHumLimit: String,
        unit: String
    ) {
        // Temperature status
        val dLowTempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowTempLimit, unit)
        // Both limits are converted with the logger's unit so they match the stored temperatures.
        val dHighTempLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highTempLimit, unit)
        // The low limit is checked first, so a reading that is both below low and above high
        // (possible only when the limits are crossed) gets 2. With limits -10 and 25, a reading of
        // 30 gives 1.
        detailDto.status = when {
            temperature < dLowTempLimit -> 2
            temperature > dHighTempLimit -> 1
            else -> 0
        }

        // Humidity status
        val dLowHumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, "%RH")
        // Humidity limits always use "%RH", whatever the temperature unit is.
        val dHighHumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, "%RH")
        detailDto.humStatus = when {
            humidity < dLowHumLimit -> 2
            humidity > dHighHumLimit -> 1
            else -> 0
        }
    }

    /**
     * Show export progress dialog
     */
    private fun showExportProgressDialog() {
        // A new dialog is made for each export; the handler dismisses it when the result arrives.
        waitDialog = ProgressDialog(requireActivity())
        waitDialog?.setMessage(getString(R.string.pd_logger_content_export))
        waitDialog?.show()
    }

    /**
     * Thread for exporting data to PDF using DR230 FLT format
     */
    inner class ExportPDFThread : Thread() {
        override fun run() {
            if (file == null) return
            // Runs on the worker thread so the PDF writing stays off the main thread;
            // createPDFDR230 returns true on success.
            val ok = ExportPDFUtilDr230Flt(requireActivity(), file!!, dataList, loggerStopData, image, image2).createPDFDR230()
            // The result goes to myHandler, because the dialog and toast must be touched on the
            // main thread.
            myHandler.sendEmptyMessage(if (ok) EXPORT_PDF_OK else EXPORT_PDF_FAIL)
        }
    }

    /**
     * Handler for export result messages
     */
    private val myHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Both branches dismiss the dialog first, and then return without a toast if the fragment
        // is no longer attached to an activity.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EXPORT_PDF_OK -> {
                    waitDialog?.dismiss()
                    val host = activity ?: return
                    Toast.makeText(host, R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show()
                    // After a successful export, the file list screen opens.
                    IntentUtil.startActivity(host, ExportFileListActivity::class.java)
                }
                EXPORT_PDF_FAIL -> {
                    waitDialog?.dismiss()
                    val host = activity ?: return
                    Toast.makeText(host, R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show()
                }
            }
            super.handleMessage(msg)
        }
    }

    companion object {
        /**
         * Message codes used only between ExportPDFThread and myHandler.
         */
        private const val EXPORT_PDF_FAIL = 103
        private const val EXPORT_PDF_OK = 100
        /**
         * Number of readings converted per page.
         */
        private const val PAGE_SIZE = 20

        /**
         * Puts the stop record in the arguments under the key that onCreate reads back.
         */
        fun create(loggerStopData: LoggerStopData): DataFragmentNewDr230FLT {
            return DataFragmentNewDr230FLT().apply {
                val bundle = Bundle().apply { putSerializable("loggerStopData", loggerStopData) }
                arguments = bundle
            }
        }
    }
}
