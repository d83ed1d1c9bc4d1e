/*
 * Shows a logger's recorded readings on two line charts and then saves a snapshot of each chart as
 * a PNG file. The stop-record comes in through the fragment arguments in onCreate, and the reading
 * list is taken from the hosting activity. onViewCreated then loads the typeface, fills the header
 * and builds both charts. Each channel's readings are cut into segments wherever probe-error
 * readings begin or end, and alarm thresholds are drawn as dashed limit lines. After a one-second
 * wait, both chart containers are captured and their file paths are written to shared preferences.
 */
package com.torritro.f.ch.bleLogger.data.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityDr230FltNew
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.ChartExportBitmapUtil
import com.torritro.f.ch.bleLogger.utils.ChartUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil
import com.torritro.f.ch.databinding.FragmentLoggerGraphNewDr230fltBinding
import com.torritro.f.ch.dialog.CustomProgressDialog
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.util.log.AppLogger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

/**
 * Must be created through getInstance, because onCreate reads its stop-record from the arguments
 * and fails without it.
 */
class GraphFragmentNewDr230FLT : MvvmBindingFragment<FragmentLoggerGraphNewDr230fltBinding>() {

    /**
     * Set in onCreate; every chart, limit and label step reads its units, thresholds and counts
     * from it.
     */
    private lateinit var loggerStopData: LoggerStopData
    /**
     * Readings in recording order; each reading's index becomes its x value on both charts. Stays
     * empty when the host is neither of the two chart activities.
     */
    private var dataList = listOf<DataDetail>()
    private var waitDialog: CustomProgressDialog? = null

    /**
     * The first chart carries temperature on the left axis and humidity on the right; the second
     * carries only the second temperature channel. Limit lines are added from the built LineData
     * before it is attached, because the limit helpers read its min and max to widen the axes.
     */
    private fun initChartView(binding: FragmentLoggerGraphNewDr230fltBinding) {
        val probeNum =
            LoggerTypeUtil.getDeviceProbeNum(loggerStopData.loggerType, loggerStopData.probeType)
        val probeType =
            LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)

        // The first chart uses the device's probe count and humidity flag; the second is set up
        // with a probe count of 1 and no humidity flag.
        ChartUtil.setUpDR230FLTChartView(
            requireActivity(),
            binding.chart,
            loggerStopData.unit,
            dataList,
            probeNum,
            probeType,
            0,
            false
        )
        ChartUtil.setUpDR230FLTChartView(
            requireActivity(),
            binding.chart2,
            loggerStopData.unit,
            dataList,
            1,
            false,
            1,
            true
        )
        val allLineData = generateAllDataLineList()
        setupChartLimits(binding.chart, allLineData[0],0)
        setupChartLimits(binding.chart2, allLineData[1],1)
        val high = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.maxTemp2, loggerStopData.unit)
        val low = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.minTemp2, loggerStopData.unit)
        // These replace the range setUpLimit just gave the second chart: the top is the larger of
        // the high limit and 45, plus 2, and the bottom is the smaller of the low limit and 20,
        // minus 2. For example, a high of 50 gives 52 and a high of 30 gives 47; a low of 25 gives
        // 18 and a low of 10 gives 8.
        binding.chart2.axisLeft.axisMaximum = max(high.toFloat(), 45f) + 2
        binding.chart2.axisLeft.axisMinimum = min(low.toFloat(), 20f) - 2
        ChartUtil.setUpChartData(binding.chart, allLineData[0])
        ChartUtil.setUpChartData(binding.chart2, allLineData[1])
        // Runs only after both charts have their data, so the capture holds drawn lines.
        showDialogAndSaveChartImg()
    }

    /**
     * Because the wait runs in the fragment's lifecycleScope, it is cancelled if the fragment is
     * destroyed within the second, and then nothing is saved.
     */
    private fun showDialogAndSaveChartImg() {

        waitDialog = CustomProgressDialog.createDialog(requireActivity())
        waitDialog!!.setCanceledOnTouchOutside(false)
        waitDialog!!.show()
        // Give the charts time to render before capturing them
        lifecycleScope.launch {
            delay(1000)
            waitDialog?.dismiss()
            saveChartImages()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // A stored count of 120 shows as "(120", then the data-points string, then ")".
        mBinding.tvLogPoint.text =
            "(" + loggerStopData.loggerCount + getString(R.string.logger_graph_data_points) + ")"

        addLoad()
        // Must run before initChartView, which reads dataList.
        getDataList()
        removeLoad()

        initChartView(mBinding)
    }

    /**
     * Both paths go through one editor and are committed once with apply. A failed capture
     * therefore still overwrites its stored path with an empty string.
     */
    private fun saveChartImages() {
        val sharedPref =
            requireActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)
        val edit = sharedPref.edit()
        saveChartImage(edit, mBinding.flChart, "chart_image", "chart_path")
        saveChartImage(edit, mBinding.flChart2, "chart_image2", "chart_path2")
        edit.apply()
    }

    private fun saveChartImage(edit: SharedPreferences.Editor, view: FrameLayout, name: String, spKey: String) {
        var imgPath = ""
        // A zero width means the container is not laid out yet, so no capture is attempted and the
        // key gets an empty path.
        if (view.width > 0 && saveToPath(view, name, "/Chart")) {
            AppLogger.d("GraphFragmentNew", "$name -> save success")
            // Rebuilds the path saveToPath wrote to: the app's external files directory, then
            // /Chart/, the name and .png.
            imgPath = requireActivity().getExternalFilesDir(null)?.absolutePath + "/Chart/" + name + ".png"
        } else {
            AppLogger.d("GraphFragmentNew", "$name -> save failed")
        }
        edit.putString(spKey, imgPath)
    }

    private fun getDataList() {
        dataList = when (val activity = requireActivity()) {
            is DataChartActivityNew -> activity.dataDetails
            is DataChartActivityDr230FltNew -> activity.dataDetails
            else -> emptyList()
        }
    }

    /**
     * Walks the readings once and returns two maps from segment number to entries. For type 0, the
     * first map holds temperature and the second humidity, both split on probe 1's error flag. For
     * type 1, the first holds the second temperature, split on probe 2's flag, and the second ends
     * with a single empty list at key 0. Any other type yields zeros with no error flag, and empty
     * input returns two empty maps.
     */
    private fun processChannelData(dataList: List<DataDetail>, dataType: Int): Pair<HashMap<Int, ArrayList<Entry>>, HashMap<Int, ArrayList<Entry>>> {
        val segmentedDataMap1 = HashMap<Int, ArrayList<Entry>>()
        val segmentedDataMap2 = HashMap<Int, ArrayList<Entry>>()
        var currentValueList = ArrayList<Entry>()
        var humidityValueList = ArrayList<Entry>()
        var currentSegmentIndex = 0
        var humiditySegmentIndex = 0
        dataList.forEachIndexed { index, detail ->
            val (dataValue, secondaryValue, isAbnormal) = when (dataType) {
                0 -> Triple(detail.temperature, detail.humidity, detail.errorProbe1)
                1 -> Triple(detail.temperature2, 0.0, detail.errorProbe2)
                else -> Triple(0.0, 0.0, 0)
            }
            val result = processEntry(isAbnormal, index, dataValue.toFloat(), currentValueList, segmentedDataMap1, currentSegmentIndex)
            // processEntry may swap in a fresh list and raise the segment number, so both must be
            // carried into the next reading.
            currentValueList = result.first
            currentSegmentIndex = result.second
            if (dataType == 0) {
                val humidityResult = processEntry(isAbnormal, index, secondaryValue.toFloat(), humidityValueList, segmentedDataMap2, humiditySegmentIndex)
                humidityValueList = humidityResult.first
                humiditySegmentIndex = humidityResult.second
            }
            // A segment is stored in its map only when a switch happens, so the open one is saved
            // here after the final reading.
            if (index == dataList.size - 1) {
                segmentedDataMap1[currentSegmentIndex] = currentValueList
                segmentedDataMap2[humiditySegmentIndex] = humidityValueList
            }
        }
        return Pair(segmentedDataMap1, segmentedDataMap2)
    }

    // Starts a new segment whenever readings switch between valid and probe-error (NaN) values
    private fun processEntry(isAbnormal: Int, index: Int, value: Float, lineDataList: ArrayList<Entry>, segmentedDataMap: HashMap<Int, ArrayList<Entry>>, currentSegmentIndex: Int): Pair<ArrayList<Entry>, Int> {
        var segmentIndex = currentSegmentIndex
        var dataList = lineDataList
        val isCurrentAbnormal = isAbnormal > 0
        // An empty list counts as neither valid nor NaN, so the first reading always takes the
        // append branch, as NaN if it is an error.
        val isLastValueValid = dataList.isNotEmpty() && !dataList.last().y.isNaN()

        // Example with error flags 0,0,1,1,0 and values 20,21,-,-,22: indexes 0 and 1 append
        // (0,20) and (1,21). Index 2 stores that list as segment 0 and starts [(2,NaN)], and index
        // 3 appends (3,NaN). Index 4 stores the NaN list as segment 1 and starts [(4,22)], which
        // the caller saves as segment 2.
        when {
            isCurrentAbnormal && isLastValueValid -> {
                segmentedDataMap[segmentIndex] = dataList
                segmentIndex++
                dataList = ArrayList()
                dataList.add(Entry(index.toFloat(), Float.NaN))
            }
            !isCurrentAbnormal && dataList.isNotEmpty() && dataList.last().y.isNaN() -> {
                segmentedDataMap[segmentIndex] = dataList
                segmentIndex++
                dataList = ArrayList()
                dataList.add(Entry(index.toFloat(), value))
            }
            else -> {
                dataList.add(Entry(index.toFloat(), if (isCurrentAbnormal) Float.NaN else value))
            }
        }
        return Pair(dataList, segmentIndex)
    }

    /**
     * Always returns two LineData, one per chart, and both are empty when there are no readings.
     * The humidity map from the second temperature channel is discarded.
     */
    private fun generateAllDataLineList(): List<LineData> {
        val dataSets1 = ArrayList<ILineDataSet>()
        val dataSets2 = ArrayList<ILineDataSet>()
        if (dataList.isNotEmpty()) {
            val (segmentedDataMap1, segmentedDataMap2) = processChannelData(dataList, 0)
            val (segmentedDataMap3, _) = processChannelData(dataList, 1)
            // Temperature segments bind to the left axis and humidity to the right, which is why
            // the humidity limit helpers work on the right axis.
            processDataSet(dataSets1, segmentedDataMap1, R.string.logger_graph_temperature, loggerStopData.unit, R.color.salmon, YAxis.AxisDependency.LEFT)
            processDataSet(dataSets1, segmentedDataMap2, R.string.prob_para_dap, getString(R.string.humidity_unit), R.color.linechart_legend4, YAxis.AxisDependency.RIGHT)
            processDataSet(dataSets2, segmentedDataMap3, R.string.logger_graph_temperature, loggerStopData.unit, R.color.salmon, YAxis.AxisDependency.LEFT)
        }
        return listOf(LineData(dataSets1), LineData(dataSets2))
    }

    private fun processDataSet(
        dataSets: ArrayList<ILineDataSet>,
        segmentedDataMap: Map<Int, ArrayList<Entry>>,
        titleResId: Int,
        unit: String,
        colorResId: Int,
        axisDependency: YAxis.AxisDependency
    ) {
        // Each segment becomes its own LineDataSet with the same title and colour, so a NaN
        // stretch stays separate from the valid lines around it.
        val title = getString(titleResId) + " " + unit
        segmentedDataMap.values.forEach { values ->
            val lineDataSet = LineDataSet(values, title).apply {
                setAxisDependency(axisDependency)
            }
            ChartUtil.setUpLineDataSet(lineDataSet, getColorRes(colorResId))
            dataSets.add(lineDataSet)
        }
    }

    /**
     * Type 0 draws the first channel's temperature and humidity thresholds, while type 1 draws h1
     * to h4 as upper lines on the left axis. Each setUpLimit call resets the left axis top, so the
     * last limit that is set decides it; initChartView then overrides the second chart's range
     * anyway.
     */
    private fun setupChartLimits(chart: LineChart, lineData: LineData, type: Int) {
        if (type == 0) {
            setupLimitLine(chart, lineData, loggerStopData.high1TempLimit, loggerStopData.unit, ::setUpLimit)
            setupLimitLine(chart, lineData, loggerStopData.low1TempLimit, loggerStopData.unit, ::setLowLimit)
            // Humidity limits are converted with "%RH" as their unit instead of the temperature
            // unit.
            setupLimitLine(chart, lineData, loggerStopData.high1HumLimit, "%RH", ::setHumUpLimit)
            setupLimitLine(chart, lineData, loggerStopData.low1HumLimit, "%RH", ::setHumLowLimit)
        } else if (type == 1) {
            setupLimitLine(chart, lineData, loggerStopData.h1, loggerStopData.unit, ::setUpLimit)
            setupLimitLine(chart, lineData, loggerStopData.h2, loggerStopData.unit, ::setUpLimit)
            setupLimitLine(chart, lineData, loggerStopData.h3, loggerStopData.unit, ::setUpLimit)
            setupLimitLine(chart, lineData, loggerStopData.h4, loggerStopData.unit, ::setUpLimit)
        }
    }

    // A limit containing "--" is unset and gets no line
    private fun setupLimitLine(chart: LineChart, lineData: LineData, limit: String, unit: String, setLimitFunction: (Float, String, LineData, LineChart) -> Unit) {
        if (!limit.contains("--")) {
            // Every line gets an empty label.
            setLimitFunction(ConfigAlarmLimitUtil.getDoubleAlarmLimit(limit, unit).toFloat(), "", lineData, chart)
        }
    }

    fun getBitmap(view: View): Bitmap {
        return ChartExportBitmapUtil.capture(view)
    }

    /**
     * Returns false when there is no external files directory or the write throws. The folder is
     * created on first use, and an existing file with the same name is overwritten.
     */
    fun saveToPath(view: View, title: String, pathOnSD: String): Boolean {
        val bitmap = getBitmap(view)
        val path = requireActivity().getExternalFilesDir(null)?.path
        val file = path?.let { File(it + pathOnSD) } ?: run {
            return false
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return try {
            val outputStream = FileOutputStream(File(file, "$title.png"))
            outputStream.use {
                // PNG is lossless, so compress ignores the quality value of 40.
                bitmap.compress(Bitmap.CompressFormat.PNG, 40, it)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun addLoad() {
        super.addLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun removeLoad() {
        super.removeLoad()
    }

    /**
     * Loaded in onViewCreated before initData, because every limit helper assigns it to its label.
     */
    private lateinit var mTf: Typeface

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTf = Typeface.createFromAsset(requireActivity().assets, "OpenSans-Regular.ttf")

        initData()
    }

    /**
     * Adds a red dashed line at the threshold on the left axis and sets the axis top 10 above the
     * higher of the data's left-axis maximum and the threshold. For example, data up to 30 with a
     * limit of 25 gives a top of 40.
     */
    fun setUpLimit(up: Float, highLabel: String, lineData: LineData, lineChart: LineChart) {
        val leftAxis = lineChart.axisLeft

        val yMax: Float = lineData.getYMax(YAxis.AxisDependency.LEFT)

        val ll1 = LimitLine(up, highLabel)
        ll1.lineWidth = 2f
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textColor = resources.getColor(R.color.red)
        ll1.textSize = 6f
        ll1.typeface = mTf
        leftAxis.addLimitLine(ll1)
        leftAxis.axisMaximum = if (yMax > up) yMax + 10 else up + 10
    }

    /**
     * Lower counterpart of setUpLimit with a blue line: the axis bottom goes 10 below the lower of
     * the data's left-axis minimum and the threshold. For example, data down to 5 with a limit of
     * 8 gives -5.
     */
    fun setLowLimit(down: Float, lowLabel: String, lineData: LineData, lineChart: LineChart) {
        val leftAxis = lineChart.axisLeft

        val yMin: Float = lineData.getYMin(YAxis.AxisDependency.LEFT)

        val ll1 = LimitLine(down, lowLabel)
        ll1.lineWidth = 2f
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll1.textColor = resources.getColor(R.color.mediumblue)
        ll1.textSize = 6f
        ll1.typeface = mTf
        leftAxis.addLimitLine(ll1)
        leftAxis.axisMinimum = if (yMin < down) yMin - 10 else down - 10
    }

    /**
     * Same as setUpLimit, but it works on the right axis and reads the maximum of the right-axis
     * (humidity) sets only.
     */
    fun setHumUpLimit(up: Float, highLabel: String, lineData: LineData, lineChart: LineChart) {
        val rightAxis = lineChart.axisRight

        val yMax: Float = lineData.getYMax(YAxis.AxisDependency.RIGHT)

        val ll1 = LimitLine(up, highLabel)
        ll1.lineWidth = 2f
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll1.textColor = resources.getColor(R.color.red)
        ll1.textSize = 6f
        ll1.typeface = mTf
        rightAxis.addLimitLine(ll1)
        rightAxis.axisMaximum = if (yMax > up) yMax + 10 else up + 10
    }

    /**
     * Right-axis counterpart of setLowLimit, using the minimum of the humidity sets.
     */
    fun setHumLowLimit(down: Float, lowLabel: String, lineData: LineData, lineChart: LineChart) {
        val rightAxis = lineChart.axisRight

        val yMin: Float = lineData.getYMin(YAxis.AxisDependency.RIGHT)

        val ll1 = LimitLine(down, lowLabel)
        ll1.lineWidth = 2f
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll1.textColor = resources.getColor(R.color.mediumblue)
        ll1.textSize = 6f
        ll1.typeface = mTf
        rightAxis.addLimitLine(ll1)
        rightAxis.axisMinimum = if (yMin < down) yMin - 10 else down - 10
    }

    companion object {
        /**
         * Stores the stop-record as a Serializable under "loggerStopData", the key onCreate reads
         * back.
         */
        fun getInstance(loggerStopData: LoggerStopData): GraphFragmentNewDr230FLT {
            val fragment = GraphFragmentNewDr230FLT()
            val args = Bundle()
            args.putSerializable("loggerStopData", loggerStopData)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the null value cannot be cast to LoggerStopData and this line throws.
        loggerStopData = arguments?.getSerializable("loggerStopData") as LoggerStopData
    }


}
