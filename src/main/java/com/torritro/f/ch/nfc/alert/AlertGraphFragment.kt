/*
 * Shows the recorded NFC tag temperatures as a line chart, with a dashed line for each alarm
 * threshold and summary text (point count, MKT, max, min, average). It then saves a PNG of the
 * chart and stores the file's path in shared preferences. Readings, config and statistics are read
 * from NFCTagNotify when the fragment is built. onViewCreated leads to initData, which fills the
 * text and, when readings exist, posts PREPARE_DATA_OK. That message builds the chart in
 * initChartView, which shows a wait dialog and posts SAVE_GRAPH_IMAGE one second later to dismiss
 * it and write the image.
 */
package com.torritro.f.ch.nfc.alert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.ChartUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.databinding.FragmentAlertGraphBinding
import com.torritro.f.ch.dialog.CustomProgressDialog
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import com.torritro.f.ch.util.log.AppLogger
import java.io.File
import java.io.FileOutputStream
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * 以图形展示数据
 */
class AlertGraphFragment : MvvmBindingFragment<FragmentAlertGraphBinding>() {
    /**
     * Loaded in initView and applied to every limit-line label by the four set*Limit methods; it
     * stays null if those run before initView.
     */
    private var mTf: Typeface? = null

    /**
     * 原始数据
     */
    private val dataList = NFCTagNotify.recordDataList

    /**
     * 预警配置信息
     */
    private val configBean = NFCTagNotify.configBean

    /**
     * 统计数据
     */
    private val statisticsBean = NFCTagNotify.statisticsBean

    /**
     * 警报阈值列表
     */
    private val alarmLimitList = configBean?.getAlarmList() ?: emptyList()

    /**
     * Created in initChartView and dismissed either by SAVE_GRAPH_IMAGE or by onDestroyView,
     * whichever comes first.
     */
    private var waitDialog: CustomProgressDialog? = null

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so both
     * steps run there; posting through it lets initData return before the chart is built.
     */
    private val mHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SAVE_GRAPH_IMAGE -> {
                        if (waitDialog != null) {
                            if (waitDialog!!.isShowing) {
                                waitDialog!!.dismiss()
                            }
                        }
                        // Every branch below writes chart_path, so a failed or skipped save
                        // replaces any path stored by an earlier run.
                        val shp =
                            requireActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE)
                        val edit = shp.edit()
                        val width: Int = mBinding.chart.getWidth()
                        // A width of 0 means the chart has no layout yet, and a zero-sized bitmap
                        // cannot be created, so this case counts as a failure without calling
                        // saveToPath.
                        if (width > 0) {
                            val ret = saveToPath("chart_image", "/mBinding.chart")
                            if (ret) {
                                AppLogger.d(TAG, "mBinding.chart -> save success")
                                // This path must stay in step with the file name and folder passed
                                // to saveToPath, which builds the same external-files location.
                                edit.putString("chart_path", (requireActivity().getExternalFilesDir(null)?.absolutePath) + "/mBinding.chart/chart_image.png")
                                edit.commit()
                            } else {
                                AppLogger.d(TAG, "mBinding.chart -> save failed")
                                edit.putString("chart_path", "")
                                edit.commit()
                            }
                        } else {
                            AppLogger.d(TAG, "mBinding.chart -> save failed")
                            edit.putString("chart_path", "")
                            edit.commit()
                        }
                    }

                    // removeLoad hides the indicator that addLoad showed in initData just before
                    // this message was sent.
                    PREPARE_DATA_OK -> {
                        removeLoad()
                        initChartView()
                    }
                }
            }
        }

    /**
     * 创建数据点
     * @param entries ArrayList<Entry>
     * @param data MutableMap<Int, ArrayList<Entry>>
     * @param currType Int
     * @param minValue Int
     * @param realValue Float
     * @param tagEffect Boolean
     * @return Int
     */
    private fun processProbeData(entries: ArrayList<Entry>, data: MutableMap<Int, ArrayList<Entry>>, currType: Int, minValue: Int, realValue: Float, tagEffect: Boolean): Int {
        // Splits readings into runs of valid and invalid points so each run becomes its own data
        // set. Each point has x = minValue and y = realValue, or NaN when tagEffect is set. When
        // the new point's validity differs from the last point in entries, the run is stored under
        // key type, the key is raised and entries is cleared. Example: valid, valid, invalid
        // stores two points under 0, returns 1, and leaves the NaN point in entries.
        var type = currType
        if (entries.isNotEmpty()) {
            val lastPresent = entries[entries.size - 1]
            if ((tagEffect && !lastPresent.getY().isNaN()) || (!tagEffect && lastPresent.getY().isNaN())) {
                // Copied because entries is cleared on the next line and reused for the next run.
                data[type] = ArrayList(entries)
                ++type
                entries.clear()
            }
            entries.add(Entry(minValue.toFloat(), if (tagEffect) Float.NaN else realValue))
        } else {
            entries.add(Entry(minValue.toFloat(), if (tagEffect) Float.NaN else realValue))
        }
        return type
    }

    /**
     * 创建数据集
     * @param dataSets ArrayList<ILineDataSet>
     * @param currType MutableMap<Int, ArrayList<Entry>>
     * @param label String
     * @param axisDependency YAxis.AxisDependency
     * @param color Int
     */
    private fun createLineDataSets(dataSets: ArrayList<ILineDataSet>, currType: MutableMap<Int, ArrayList<Entry>>, label: String, axisDependency: YAxis.AxisDependency, color: Int) {
        // i counts the sets added so far, so only the first carries the label and the legend gets
        // a single entry; the rest pass null.
        var i = 0
        currType.keys.forEach {
            val dataSet = LineDataSet(currType[it]!!, if (i == 0) label else null)
            dataSet.setAxisDependency(axisDependency)
            ChartUtil.setUpLineDataSet(dataSet, color)
            dataSets.add(dataSet)
            ++i
        }
    }

    /**
     * 产生所有的数据
     * @return LineData
     */
    private fun generateAllDataLine(): LineData {
        val dataSets = ArrayList<ILineDataSet>()
        // An empty list gives an empty LineData; initData only posts PREPARE_DATA_OK when the list
        // has items.
        if (dataList?.isEmpty() == true) {
            return LineData(dataSets)
        }
        var type = 0
        val tempValuesMap = HashMap<Int, ArrayList<Entry>>()
        val tempValues = ArrayList<Entry>()
        for (i in dataList!!.indices) {
            val recordDataBean = dataList[i]
            val currentTemp = recordDataBean.temp
            // A reading is drawn as a NaN gap when its tagEffect flag is set, its temperature is
            // NaN, or it is at or below -100.
            type = processProbeData(tempValues, tempValuesMap, type, i, currentTemp, recordDataBean.tagEffect || currentTemp.isNaN() || currentTemp <= -100)

            // processProbeData stores a run only when the next run starts, so the last open run is
            // put in the map here. Example: three valid readings end as {0: 3 points}.
            if (i == dataList.size - 1) {
                tempValuesMap[type] = tempValues
            }
        }
        val label1 = getString(R.string.logger_graph_temperature)
        createLineDataSets(dataSets, tempValuesMap, "$label1:${getTempUnitString(configBean!!.temperatureUnit)}", YAxis.AxisDependency.LEFT, getColorRes(R.color.black))
        // Colour 0 is fully transparent, which hides the right axis labels; every data set here is
        // bound to the left axis.
        mBinding.chart.axisRight.setTextColor(0)
        return LineData(dataSets)
    }

    /**
     * 绘制图形
     */
    private fun initChartView() {
        // Without config nothing is drawn and no image is saved.
        val bean = NFCTagNotify.configBean ?: return
        activity!!.apply {
            ChartUtil.setUpChartViewEliAlert(this, mBinding.chart, getTempUnitString(bean.temperatureUnit), dataList, bean.dataMode)
            val data = generateAllDataLine()
            setupTemperatureAlarmLimits(data, bean)
            //更新chart的Y轴描绘范围
            val leftAxis = mBinding.chart.axisLeft
            // Widens the axis to include the thresholds. The -400/400 starting values mean a
            // missing high or low kind leaves that side to the data alone. Example: data.getYMax() = 30
            // and a high threshold of 35 give a top of 45.
            if (!alarmLimitList.isNullOrEmpty()) {
                var highTempThreshold = -400f
                var lowTempThreshold = 400f
                alarmLimitList.forEach { alarm ->
                    if (alarm.isHighLimit) {
                        if (alarm.tempThreshold > highTempThreshold) {
                            highTempThreshold = alarm.tempThreshold
                        }
                    } else if (alarm.tempThreshold < lowTempThreshold) {
                        lowTempThreshold = alarm.tempThreshold
                    }
                }
                // These ranges replace the ones set by setUpLimit and setLowLimit inside
                // setupTemperatureAlarmLimits, because they are applied afterwards.
                leftAxis.setAxisMaximum(if (data.getYMax() > highTempThreshold) data.getYMax() + 10 else highTempThreshold + 10)
                leftAxis.setAxisMinimum(if (data.getYMin() < lowTempThreshold) data.getYMin() - 10 else lowTempThreshold - 10)
            } else {
                // With no thresholds the axis is the data range padded by 10 on each side, e.g.
                // 5..30 becomes -5..40.
                leftAxis.setAxisMaximum(data.getYMax() + 10)
                leftAxis.setAxisMinimum(data.getYMin() - 10)
            }
            ChartUtil.setUpChartData(mBinding.chart, data)
            // 图形生成后保存View为图片
            waitDialog = CustomProgressDialog.createDialog(this)
            waitDialog!!.setCanceledOnTouchOutside(false)
            waitDialog!!.show()
            // The one-second delay lets the chart lay out and draw before getBitmap captures it;
            // the dialog shown above stays up until that message dismisses it.
            mHandler.sendEmptyMessageDelayed(SAVE_GRAPH_IMAGE, 1000)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        mBinding.apply {
            tvDataCount.text = "(${statisticsBean?.recordCount}${getString(R.string.logger_graph_data_points)})"
            statisticsBean?.let {
                tvTempMkt.text = configBean?.getTempWithUnitStrNC(it.mktTemp)
                tvTempMax.text = configBean?.getTempWithUnitStrNC(it.highTemp)
                tvTempMin.text = configBean?.getTempWithUnitStrNC(it.lowTemp)
                tvTempAvg.text = configBean?.getTempWithUnitStrNC(it.averageTemp)
            }
            // With no readings only the no-data text is shown, so no image is saved and chart_path
            // is left unchanged.
            if (dataList.isNullOrEmpty()) {
                chart.setNoDataText(getString(R.string.tv_no_data))
                chart.invalidate()
            } else {
                addLoad()
                mHandler.sendEmptyMessage(PREPARE_DATA_OK)
            }
        }

    }

    /**
     * 初始化视图
     */
    private fun initView(view: View) {
        // Loaded before initData so the typeface is ready when the limit lines are created later.
        mTf = Typeface.createFromAsset(requireActivity().assets, "OpenSans-Regular.ttf")
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

    }

    override fun onDestroyView() {
        // Clears both pending message kinds so neither handler branch touches the binding or the
        // dialog after the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        if (waitDialog != null && waitDialog!!.isShowing) {
            waitDialog!!.dismiss()
        }
        waitDialog = null
        super.onDestroyView()
    }

    /**
     * Draws the chart into a bitmap and writes it to <external files dir><folder>/<fileName>.png,
     * creating the folder first. folder must start with a slash because it is joined straight onto
     * the directory path. Returns false when the external directory is unavailable or the write
     * throws.
     */
    fun saveToPath(fileName: String, folder: String): Boolean {
        val b: Bitmap = getBitmap(mBinding.chart)
        val path = requireActivity().getExternalFilesDir(null)
        if (path != null) {
            val folderPath = File(path.path + folder)
            if (!folderPath.exists()) {
                folderPath.mkdirs()
            }
            try {
                val fOut = FileOutputStream(folderPath.absolutePath + "/" + fileName + ".png")
                // PNG is lossless, so the quality value 40 has no effect on the output.
                b.compress(Bitmap.CompressFormat.PNG, 40, fOut)
                fOut.close()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Adds a limit line on the right axis and raises that axis top to 10 above the larger of
     * lineData.getYMax() and the limit.
     */
    fun setHumUpLimit(hum_limit: Float, tags: String?, lineData: LineData, lineChart: LineChart) {
        val rightAxis = lineChart.axisRight

        val yMax: Float = lineData.getYMax()

        val ll1 = LimitLine(hum_limit, tags) // set where the line should be drawn
        ll1.setLineWidth(2f)
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
        ll1.setLineColor(resources.getColor(R.color.red))
        ll1.setTextSize(8f)
        ll1.setTypeface(mTf)

        rightAxis.addLimitLine(ll1)
        rightAxis.setAxisMaximum(if ((yMax > hum_limit)) yMax + 10 else hum_limit + 10)
    }

    /**
     * Mirror of setHumUpLimit for a lower limit: the label sits at the bottom and the right axis
     * minimum becomes 10 below the smaller of the data minimum and the limit. Example: yMin 40 and
     * limit 30 give 20.
     */
    fun setHumLowLimit(hum_limit: Float, tags: String?, lineData: LineData, lineChart: LineChart) {
        val rightAxis = lineChart.axisRight

        val yMin: Float = lineData.getYMin()

        val ll1 = LimitLine(hum_limit, tags) // set where the line should be drawn
        ll1.setLineWidth(2f)
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll1.setLineColor(resources.getColor(R.color.mediumblue))
        ll1.setTextSize(8f)
        ll1.setTypeface(mTf)

        rightAxis.addLimitLine(ll1)
        rightAxis.setAxisMinimum(if ((yMin < hum_limit)) yMin - 10 else hum_limit - 10)
    }

    /**
     * Adds a dashed line on the left axis, with line and label in the given colour, and sets the
     * axis top to 10 above the larger of the data maximum and the limit. Example: yMax 30 and
     * limit 25 give 40. Each call overwrites the top, so with several high limits the last call
     * decides.
     */
    fun setUpLimit(limit: Float, tags: String?, lineData: LineData, lineChart: LineChart, color: Int) {
        val leftAxis = lineChart.axisLeft
        val yMax: Float = lineData.getYMax()

        val ll1 = LimitLine(limit, tags) // set where the line should be drawn
        ll1.setLineWidth(2f)
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP)
        ll1.setLineColor(color)
        ll1.setTextSize(8f)
        ll1.setTextColor(color)
        ll1.setTypeface(mTf)

        leftAxis.addLimitLine(ll1)

        leftAxis.setAxisMaximum(if ((yMax > limit)) yMax + 10 else limit + 10)
    }

    /**
     * Lower counterpart of setUpLimit on the left axis. Example: yMin 2 and limit 5 give an axis
     * minimum of -8.
     */
    fun setLowLimit(limit: Float, tags: String?, lineData: LineData, lineChart: LineChart, color: Int) {
        val leftAxis = lineChart.axisLeft
        val yMin: Float = lineData.getYMin()

        val ll1 = LimitLine(limit, tags) // set where the line should be drawn
        ll1.setLineWidth(2f)
        ll1.enableDashedLine(20f, 15f, 0f)
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
        ll1.setLineColor(color)
        ll1.setTextSize(8f)
        ll1.setTextColor(color)
        ll1.setTypeface(mTf)

        leftAxis.addLimitLine(ll1)
        leftAxis.setAxisMinimum(if ((yMin < limit)) yMin - 10 else limit - 10)
    }

    /**
     * Colours follow position in the descending order, not the limit's kind, so the highest
     * threshold always gets the first of the four colours.
     */
    private fun setupTemperatureAlarmLimits(data: LineData, configManager: NFCAlertConfigBean) {
        // 按阈值降序排序
        val sortedAlarms = alarmLimitList.sortedByDescending { it.tempThreshold }
        val colors = intArrayOf(getColorRes(R.color.color_red), getColorRes(R.color.color_orange), getColorRes(R.color.color_blue), getColorRes(R.color.color_purple))
        sortedAlarms.forEach { alarm ->
            val index = sortedAlarms.indexOf(alarm)
            // The threshold is formatted with its unit here; setupTemperatureLimit uses that text
            // as the line label and parses the number back from it.
            setupTemperatureLimit(data, configManager.getTempWithUnitStr(alarm.tempThreshold), alarm.isHighLimit, colors[index])
        }
    }

    /**
     * 温度阈值绘制
     * @param data LineData
     * @param limitDesc String?  温度线条标签
     * @param isHighLimit Boolean
     * @param color Int
     */
    private fun setupTemperatureLimit(data: LineData, limitDesc: String?, isHighLimit: Boolean, color: Int) {
        // A null description, or one containing "--", draws no line.
        if (limitDesc != null && !limitDesc.contains("--")) {
            // Recovers the numeric threshold from the label text, using the configured unit string
            // to parse it.
            val temperatureLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(limitDesc, getTempUnitString(configBean!!.temperatureUnit)).toFloat()
            if (isHighLimit) {
                setUpLimit(temperatureLimit, limitDesc, data, mBinding.chart, color)
            } else {
                setLowLimit(temperatureLimit, limitDesc, data, mBinding.chart, color)
            }
        }
    }

    companion object {
        /**
         * The two message codes only need to differ from each other; the handler switches on them.
         */
        private const val SAVE_GRAPH_IMAGE = 100
        private const val PREPARE_DATA_OK = 200

        /**
         * Renders the view at its current size into an RGB_565 bitmap, which has no alpha channel,
         * so the background or plain white is painted first to give the image a solid base. The
         * view must have a non-zero width and height, or the bitmap cannot be created.
         */
        fun getBitmap(view: View): Bitmap {
            val screenshot: Bitmap

            screenshot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val c = Canvas(screenshot)
            val b = view.background
            if (b != null) {
                b.draw(c)
            } else {
                c.drawColor(Color.WHITE)
            }
            view.draw(c)


            return screenshot
        }
    }

}
