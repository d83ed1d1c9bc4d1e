/*
 * Draws a two-channel logger record as two line charts and then saves both charts as PNG files.
 * Each chart plots temperature on the left axis and humidity on the right. onCreate reads a
 * LoggerStopData from the arguments, and onViewCreated loads a typeface and calls initData.
 * initData fills the summary text views, takes the DataDetail list from the host activity and
 * hands off to initChartView. There, each channel's rows are split into segments wherever valid
 * and error points switch, built into LineData, given limit lines that can widen the axes, and
 * attached to the charts. After a one-second delay behind a progress dialog, each chart frame is
 * captured and written under the app's external files directory, and its path is stored in the
 * "APP_DATA_KEY" preferences.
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
import androidx.lifecycle.viewmodel.CreationExtras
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
import com.torritro.f.ch.databinding.FragmentLoggerGraphNewDr230Binding
import com.torritro.f.ch.dialog.CustomProgressDialog
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.util.log.AppLogger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 双通道图
 */
class GraphFragmentNewDr230Type5 :
    MvvmBindingFragment<FragmentLoggerGraphNewDr230Binding>() {
    /**
     * Set in onCreate from the arguments; initData and the limit setup both read it, so it must be
     * set before the view is created.
     */
    private lateinit var loggerStopData: LoggerStopData
    /**
     * Stays empty until getDataList runs; an empty list gives both charts a LineData with no data
     * sets.
     */
    private var dataList: List<DataDetail> = emptyList()
    /**
     * Assigned in onViewCreated before initData, because the four limit-line functions set it on
     * every LimitLine they create.
     */
    private lateinit var mTf: Typeface

    /**
     * Kept in a field so the delayed coroutine in showDialogAndSaveChartImg can dismiss it.
     */
    private  var waitDialog : CustomProgressDialog?=null

    /**
     * Always returns exactly two LineData, so callers can index 0 and 1 safely: index 0 holds
     * channel 1 (chart) and index 1 holds channel 2 (chart2). Each segment from processChannelData
     * becomes its own LineDataSet, so a channel with gaps gets several data sets that share one
     * label and colour.
     */
    private fun generateAllDataLineList(): List<LineData> {
        val ch1DataSets = ArrayList<ILineDataSet>()
        val ch2DataSets = ArrayList<ILineDataSet>()

        if (dataList.isNotEmpty()) {
            val (ch1TemperatureDataMap, ch1HumidityDataMap) = processChannelData(dataList, 0)
            val (ch2TemperatureDataMap, ch2HumidityDataMap) = processChannelData(dataList, 1)

            processDataSet(
                ch1DataSets,
                ch1TemperatureDataMap,
                R.string.logger_graph_temperature,
                loggerStopData.unit,
                R.color.salmon,
                YAxis.AxisDependency.LEFT
            )
            processDataSet(
                ch1DataSets,
                ch1HumidityDataMap,
                R.string.prob_para_dap,
                getString(R.string.humidity_unit),
                R.color.linechart_legend4,
                YAxis.AxisDependency.RIGHT
            )

            processDataSet(
                ch2DataSets,
                ch2TemperatureDataMap,
                R.string.logger_graph_temperature,
                loggerStopData.unit,
                R.color.salmon,
                YAxis.AxisDependency.LEFT
            )
            processDataSet(
                ch2DataSets,
                ch2HumidityDataMap,
                R.string.prob_para_dap,
                getString(R.string.humidity_unit),
                R.color.linechart_legend4,
                YAxis.AxisDependency.RIGHT
            )

        }
        return listOf(LineData(ch1DataSets), LineData(ch2DataSets))
    }

    /**
     * Only the two known chart activities supply rows; any other host leaves the list empty and
     * the charts are drawn without data.
     */
    private fun getDataList() {
        when (val activity=requireActivity()) {
            is DataChartActivityNew -> {
                dataList = activity.dataDetails
            }
            is DataChartActivityDr230FltNew -> {
                dataList = activity.dataDetails
            }
            else -> {
                dataList = emptyList()
            }
        }
    }

    /**
     * 处理数据
     */
    private fun initChartView(fragmentLoggerGraphBinding: FragmentLoggerGraphNewDr230Binding) {
        // Probe count and humidity flag go to ChartUtil for both charts; the last argument picks
        // the channel, 0 or 1.
        val deviceProbeNum =
            LoggerTypeUtil.getDeviceProbeNum(loggerStopData.loggerType, loggerStopData.probeType)
        val humidityProbe =
            LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)
        ChartUtil.setUpChartView(
            requireActivity(),
            fragmentLoggerGraphBinding.chart,
            loggerStopData.unit,
            dataList,
            deviceProbeNum,
            humidityProbe,
            0
        )
        ChartUtil.setUpChartView(
            requireActivity(),
            fragmentLoggerGraphBinding.chart2,
            loggerStopData.unit,
            dataList,
            deviceProbeNum,
            humidityProbe,
            1
        )

        // setupChartLimits reads the Y min and max of these same LineData objects to size the
        // axes, so the data has to be generated before the limits are added.
        val lineDatas = generateAllDataLineList()
        setupChartLimits(fragmentLoggerGraphBinding.chart, lineDatas[0], 0)
        setupChartLimits(fragmentLoggerGraphBinding.chart2, lineDatas[1], 1)

        ChartUtil.setUpChartData(
            fragmentLoggerGraphBinding.chart,
            lineDatas[0]
        )
        ChartUtil.setUpChartData(
            fragmentLoggerGraphBinding.chart2,
            lineDatas[1]
        )

        // Runs only after both charts hold their data, so the delayed capture sees the drawn
        // curves.
        showDialogAndSaveChartImg()
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Each statistic view shows the temperature value on its first line and the humidity value
        // on its second, for channel 1 and then channel 2.
        mBinding.apply {
            //logger points
            tvLogPoint.text =
                "(" + loggerStopData.loggerCount + getString(R.string.logger_graph_data_points) + ")"

            //ch1
            tvLoggerMin.text = loggerStopData.minTemp + "\n" + loggerStopData.minHum //min
            tvLoggerAvg.text = loggerStopData.avgTemp + "\n" + loggerStopData.avgHum //avg
            tvLoggerMax.text = loggerStopData.maxTemp + "\n" + loggerStopData.maxHum //max
            tvLoggerMkt.text = loggerStopData.mktTemp //mkt


            //ch2
            tvLoggerMin2.text =
                loggerStopData.minTemp2+"\n" + loggerStopData.minHum2 //min
            tvLoggerAvg2.text =
                loggerStopData.avgTemp2+"\n" + loggerStopData.avgHum2 //avg
            tvLoggerMax2.text =
                loggerStopData.maxTemp2+"\n" + loggerStopData.maxHum2 //max
            tvLoggerMkt2.text = loggerStopData.mktTemp2 //mkt
        }

        // addLoad and removeLoad only delegate to the base class here and wrap the synchronous
        // read from the activity.
        addLoad()
        getDataList()
        removeLoad()

        // Must follow getDataList, since initChartView builds both charts from dataList.
        initChartView(mBinding)
    }

    /**
     * 遍历每一条数据
     */
    private fun processChannelData(
        dataList: List<DataDetail>,
        channel: Int
    ): Pair<HashMap<Int, ArrayList<Entry>>, HashMap<Int, ArrayList<Entry>>> {
        // Both maps are keyed by segment number, and each value holds entries whose x is the row
        // index. Traced example with error flags [0,0,1,1,0] and temps [10,11,-,-,12]: segment 0
        // is (0,10),(1,11); segment 1 is (2,NaN),(3,NaN); segment 2 is (4,12), which is stored by
        // the final flush.
        val temperatureData = HashMap<Int, ArrayList<Entry>>()
        val humidityData = HashMap<Int, ArrayList<Entry>>()

        var ch2Value = ArrayList<Entry>()
        var humValueCh2 = ArrayList<Entry>()
        var idxForTemp = 0
        var idNumForHum = 0
        for (i in dataList.indices) {
            val data = dataList[i]

            // Any channel other than 0 or 1 reads as zero temperature and humidity with no error
            // flag.
            val errorProbe = when (channel) {
                0 -> {
                    //通道1数据
                    Triple(data.temperature, data.humidity, data.errorProbe1)
                }

                1 -> {
                    //通道2数据
                    Triple(data.temperature2, data.humidity2, data.errorProbe2)
                }

                else -> {
                    //不支持其他通道
                    Triple(0.0, 0.0, 0)
                }
            }

            val temp = errorProbe.first


            val hum = errorProbe.second
            val tempError = errorProbe.third

            //温度处理
            val processTemperature = processEntry(
                tempError,
                i,
                temp.toFloat(),
                ch2Value,
                temperatureData,
                idxForTemp
            )
            ch2Value = processTemperature.first
            idxForTemp = processTemperature.second

            //湿度处理
            val processHumidity = processEntry(
                tempError,
                i,
                hum.toFloat(),
                humValueCh2,
                humidityData,
                idNumForHum
            )
            humValueCh2 = processHumidity.first
            idNumForHum = processHumidity.second

            // processEntry stores a segment only when the next one starts, so the open segment is
            // flushed after the last row. With an empty list the loop never runs and both maps
            // stay empty.
            if (i == dataList.size - 1) {
                temperatureData[idxForTemp] = ch2Value
                humidityData[idNumForHum] = humValueCh2
            }
        }
        return Pair(temperatureData, humidityData)
    }

    private fun processDataSet(
        dataSets: ArrayList<ILineDataSet>,
        dataMap: Map<Int, ArrayList<Entry>>,
        stringResId: Int,
        unit: String,
        colorResId: Int,
        axisDependency: YAxis.AxisDependency
    ) {
        // Label is the resource string, a space and the unit, e.g. the temperature string followed
        // by the logger's unit.
        val label = getString(stringResId) + " " + unit
        for (vals in dataMap.values) {
            val d = LineDataSet(
                vals,
                label
            )
            // Temperature sets go to the left axis and humidity sets to the right, which is the
            // axis each limit function reads when it sizes its bounds.
            d.axisDependency = axisDependency
            ChartUtil.setUpLineDataSet(d, getColorRes(colorResId))
            dataSets.add(d)
        }
    }

    /**
     * 错误点与有效点之间切换时开始一段新的曲线
     */
    private fun processEntry(
        tempError: Int,
        index: Int,
        value: Float,
        currentChannelValue: ArrayList<Entry>,
        channelData: HashMap<Int, ArrayList<Entry>>,
        idNum: Int
    ): Pair<ArrayList<Entry>, Int> {
        // There are three cases. An error row after a valid point closes the segment and starts a
        // new one with a NaN placeholder at the same x. A valid row after a NaN closes the NaN
        // segment and starts a new one with the value. Anything else, including an empty list,
        // appends the value or NaN. The caller must store back both the returned list and the
        // segment number.
        var updatedIdNum = idNum
        var updatedChannelValue = currentChannelValue
        val isError = tempError > 0
        val lastValueIsValid =
            currentChannelValue.isNotEmpty() && !currentChannelValue.last().y.isNaN()
        val lastValueIsNaN =
            currentChannelValue.isNotEmpty() && currentChannelValue.last().y.isNaN()

        when {
            isError && lastValueIsValid -> {
                channelData[updatedIdNum] = updatedChannelValue
                updatedIdNum++
                updatedChannelValue = ArrayList()
                updatedChannelValue.add(Entry(index.toFloat(), Float.NaN))
            }

            !isError && lastValueIsNaN -> {
                channelData[updatedIdNum] = updatedChannelValue
                updatedIdNum++
                updatedChannelValue = ArrayList()
                updatedChannelValue.add(Entry(index.toFloat(), value))
            }

            else -> {
                updatedChannelValue.add(Entry(index.toFloat(), if (isError) Float.NaN else value))
            }
        }
        return Pair(updatedChannelValue, updatedIdNum)
    }

    /**
     * 存储每一个chart的图片到本地路径
     */
    private fun saveChartImages() {
        // Both paths go into one editor and are committed together by apply(), which writes
        // asynchronously.
        val sharedPreferences =
            requireActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        saveChartImage(editor, mBinding.flChart, "chart_image", "chart_path")
        saveChartImage(editor, mBinding.flChart2, "chart_image2", "chart_path2")

        editor.apply()
    }

    private fun saveChartImage(
        editor: SharedPreferences.Editor,
        chartLayout: FrameLayout,
        fileName: String,
        pathKey: String
    ) {
        // A width of 0 means the frame has not been laid out, so no capture is tried. On failure
        // the key is set to an empty string rather than keeping an earlier path.
        if (chartLayout.width > 0 && saveToPath(chartLayout, fileName, "/Chart")) {
            AppLogger.d("GraphFragmentNew", "$fileName -> save success")
            // Built the same way saveToPath builds its file: external files dir + "/Chart/" + name
            // + ".png".
            val path = requireActivity().getExternalFilesDir(null)?.absolutePath + "/Chart/$fileName.png"
            editor.putString(pathKey, path)
        } else {
            AppLogger.d("GraphFragmentNew", "$fileName -> save failed")
            editor.putString(pathKey, "")
        }
    }

    /**
     * Channel 1、Channel 2
     */
    private fun setupChartLimits(chart: LineChart, lineData: LineData, channel: Int) {
        // Channel 0 uses the high1/low1 limits and channel 1 the ch2 limits; any other value adds
        // no lines.
        when (channel) {
            0 -> {
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.high1TempLimit,
                    loggerStopData.unit,
                    ::setUpLimit
                )
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.low1TempLimit,
                    loggerStopData.unit,
                    ::setLowLimit
                )
                // Humidity limits pass "%RH" as the unit for conversion, while temperature limits
                // pass the logger's unit.
                setupLimitLine(chart, lineData, loggerStopData.high1HumLimit, "%RH", ::setHumUpLimit)
                setupLimitLine(chart, lineData, loggerStopData.low1HumLimit, "%RH", ::setHumLowLimit)
            }

            1 -> {
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.ch2TempUpperLimit,
                    loggerStopData.unit,
                    ::setUpLimit
                )
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.ch2TempLowerLimit,
                    loggerStopData.unit,
                    ::setLowLimit
                )
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.ch2HumUpperLimit,
                    "%RH",
                    ::setHumUpLimit
                )
                setupLimitLine(
                    chart,
                    lineData,
                    loggerStopData.ch2HumLowerLimit,
                    "%RH",
                    ::setHumLowLimit
                )
            }
        }
    }

    private fun setupLimitLine(
        chart: LineChart,
        lineData: LineData,
        limitValue: String,
        unit: String,
        limitFunction: (Float, String, LineData, LineChart) -> Unit
    ) {
        // A limit string containing "--" counts as unset: no line is drawn and the axis range is
        // left alone. Lines are always added with an empty label.
        if (!limitValue.contains("--")) {
            val value =
                ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitValue, unit).toFloat()
            limitFunction(value, "", lineData, chart)
        }
    }

    private fun showDialogAndSaveChartImg() {
        //显示等待dialog
        val dialog = CustomProgressDialog.createDialog(requireActivity())
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        waitDialog = dialog
        // The delay gives the charts time to lay out and draw before capture. The coroutine runs
        // in the fragment's lifecycleScope, so if the fragment is destroyed within the second,
        // neither the dismiss nor the save happens.
        lifecycleScope.launch {
            delay(1000)
            waitDialog?.dismiss()
            saveChartImages()
        }
    }

    companion object {
        /**
         * Stores the data under "loggerStopData", the key onCreate reads with a non-null cast, so
         * a fragment created any other way fails in onCreate.
         */
        fun getInstance(
            loggerStopData: LoggerStopData
        ): GraphFragmentNewDr230Type5 {
            val fragment = GraphFragmentNewDr230Type5()
            val bundle = Bundle()
            bundle.putSerializable("loggerStopData", loggerStopData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun addLoad() {
        super.addLoad()
    }

    fun getBitmap(view: View): Bitmap {
        return ChartExportBitmapUtil.capture(view)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loggerStopData = arguments?.getSerializable("loggerStopData") as LoggerStopData
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTf =
            Typeface.createFromAsset(
                requireActivity().assets,
                "OpenSans-Regular.ttf"
            )
        initData()
    }

    override fun removeLoad() {
        super.removeLoad()
    }

    /**
     * 保存
     */
    fun saveToPath(view: View, title: String, pathOnSD: String): Boolean {
        // The capture happens before the directory check, and the method returns false when
        // external storage has no files directory. If mkdirs fails, FileOutputStream throws; the
        // exception is caught and the method returns false.
        val bitmap: Bitmap = getBitmap(view)
        val path = requireActivity().getExternalFilesDir(null) ?: return false
        val targetFilePath = path.path + pathOnSD
        val imagePath = File(targetFilePath)
        if (!imagePath.exists()) {
            imagePath.mkdirs()
        }
        val iconPicFile = File(imagePath, "$title.png")
        var result = false
        try {
            // For PNG the quality value 40 is ignored by Android, since PNG is lossless.
            FileOutputStream(iconPicFile).use { fos ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    40,
                    fos
                )
            }
            result = true
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        return result
    }

    /**
     * Humidity lower limit on the right axis. The axis minimum becomes 10 below whichever is
     * lower, data or limit: data min 35 with limit 40 gives 25, and data min 50 with limit 40
     * gives 30.
     */
    fun setHumLowLimit(
        value: Float,
        lowLabel: String,
        lineData: LineData,
        lineChart: LineChart
    ) {
        val yAxis = lineChart.axisRight
        val l: LimitLine = LimitLine(value, lowLabel)
        l.lineWidth = 2f
        l.enableDashedLine(20f, 15f, 0f)
        l.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        l.lineColor = resources.getColor(R.color.mediumblue)
        l.textSize = 6f
        l.typeface = mTf
        yAxis.addLimitLine(l)
        val dataMin = lineData.getYMin(YAxis.AxisDependency.RIGHT)
        yAxis.axisMinimum = if (dataMin < value) dataMin - 10 else value - 10
    }

    /**
     * Humidity upper limit on the right axis. The axis maximum becomes 10 above whichever is
     * higher: data max 80 with limit 75 gives 90, and data max 60 with limit 75 gives 85.
     */
    fun setHumUpLimit(value: Float, highLabel: String, lineData: LineData, lineChart: LineChart) {
        val yAxis = lineChart.axisRight
        val l: LimitLine = LimitLine(value, highLabel)
        l.lineWidth = 2f
        l.enableDashedLine(20f, 15f, 0f)
        l.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_TOP
        l.lineColor = resources.getColor(R.color.red)
        l.textSize = 6f
        l.typeface = mTf
        yAxis.addLimitLine(l)
        val dataMax = lineData.getYMax(YAxis.AxisDependency.RIGHT)
        yAxis.axisMaximum = if (dataMax > value) dataMax + 10 else value + 10
    }

    /**
     * Temperature lower limit; it works like setHumLowLimit but uses the left axis and the
     * left-axis data minimum.
     */
    fun setLowLimit(value: Float, lowLabel: String, lineData: LineData, lineChart: LineChart) {
        val yAxis = lineChart.axisLeft
        val l: LimitLine = LimitLine(value, lowLabel)
        l.lineWidth = 2f
        l.enableDashedLine(20f, 15f, 0f)
        l.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        l.lineColor = resources.getColor(R.color.mediumblue)
        l.textSize = 6f
        l.typeface = mTf
        yAxis.addLimitLine(l)
        val dataMin = lineData.getYMin(YAxis.AxisDependency.LEFT)
        yAxis.axisMinimum = if (dataMin < value) dataMin - 10 else value - 10
    }

    /**
     * Temperature upper limit; it works like setHumUpLimit but uses the left axis and the
     * left-axis data maximum.
     */
    fun setUpLimit(value: Float, highLabel: String, lineData: LineData, lineChart: LineChart) {
        val yAxis = lineChart.axisLeft
        val l: LimitLine = LimitLine(value, highLabel)
        l.lineWidth = 2f
        l.enableDashedLine(20f, 15f, 0f)
        l.labelPosition =
            LimitLine.LimitLabelPosition.RIGHT_TOP
        l.lineColor = resources.getColor(R.color.red)
        l.textSize = 6f
        l.typeface = mTf
        yAxis.addLimitLine(l)
        val dataMax = lineData.getYMax(YAxis.AxisDependency.LEFT)
        yAxis.axisMaximum = if (dataMax > value) dataMax + 10 else value + 10
    }

}
