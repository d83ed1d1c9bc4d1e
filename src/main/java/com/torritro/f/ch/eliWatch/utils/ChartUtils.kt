/*
 * Turns raw probe time and value strings into ChartPoint lists and draws them on an MPAndroidChart
 * LineChart. mapProbeToPoints builds the points. setupTemperatureChart applies data-independent
 * styling and a y-axis formatter bound to one unit. setTemperatureData loads the entries and
 * rebinds an x-axis formatter and a marker that both read the same points list. X values are list
 * positions rather than times, so the formatter maps each index back to its point's timestamp.
 * processDataSet is the shared step that wraps entry lists into styled line data sets.
 */
package com.torritro.f.ch.eliWatch.utils

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.ChartUtil
import com.torritro.f.ch.view.activity.base.BaseActivity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

object ChartUtils {
    /**
     * Adds one LineDataSet per entry list to graphDataSets, all sharing the label "<label>
     * <unit>", one color and one axis; cubic mode draws smoothed curves, otherwise straight
     * segments.
     */
    private fun processDataSet(
        context: Context, graphDataSets: ArrayList<ILineDataSet>, yValuesSets: List<ArrayList<Entry>>,
        labelResource: Int, unit: String, colorResource: Int, axisDependency: YAxis.AxisDependency, isCubic: Boolean
    ) {
        val graphLabel =
            "${context.getString(labelResource)} $unit"
        val graphColor = context.resources.getColor(colorResource)
        for (yValue in yValuesSets) {
            val graphDataSet = LineDataSet(yValue, graphLabel).apply {
                this.axisDependency = axisDependency
            }
            ChartUtil.setUpLineDataSet(graphDataSet, graphColor)
            graphDataSet.mode =
                if (isCubic) LineDataSet.Mode.CUBIC_BEZIER else LineDataSet.Mode.LINEAR
            graphDataSets.add(graphDataSet)
        }
    }

    fun mapProbeToPoints(
        monitorTimeList: List<String?>,
        valueList: List<String?>,
        unit: String
    ): List<ChartPoint> {
        val parser = LabelTimeParser()
        // Times and values are paired by position. An index is dropped when its time is null, its
        // value is missing or not a float, or the parser returns null for the time. For example,
        // values ["20.5", "21", "x"] with times [t0, null, t2] keep at most index 0, and only if
        // t0 parses. Values past the end of monitorTimeList are ignored.
        return monitorTimeList.indices.mapNotNull { index ->
            val time = monitorTimeList[index] ?: return@mapNotNull null
            val value = valueList.getOrNull(index)?.toFloatOrNull() ?: return@mapNotNull null
            val timestamp = parser.parse(time) ?: return@mapNotNull null
            ChartPoint(timestamp, value, unit)
        }
    }

    fun setTemperatureData(
        context: Context,
        chart: LineChart,
        points: List<ChartPoint>,
        isCubic: Boolean = false
    ) {
        val yValues = ArrayList<Entry>()

        // Using the index as x spaces readings evenly whatever the time gaps between them; the
        // x-axis formatter converts each index back to a time.
        points.forEachIndexed { index, probePoint ->
            yValues.add(Entry(index.toFloat(), probePoint.temperature))
        }

        // Returns before the formatter, axis bounds and marker are rebound.
        if (yValues.isEmpty()) {
            chart.clear()
            return
        }

        val dataSets = ArrayList<ILineDataSet>()
        val yValuesSets = ArrayList<ArrayList<Entry>>()
        yValuesSets.add(yValues)

        // The dataset label uses the last point's unit, while the y-axis labels keep the unit
        // given to setupTemperatureChart.
        processDataSet(
            context = context,
            graphDataSets = dataSets,
            yValuesSets = yValuesSets,
            labelResource = R.string.logger_graph_temperature,
            unit = points.lastOrNull()?.unit ?: "℃",
            colorResource = R.color.colorPrimary,
            axisDependency = YAxis.AxisDependency.LEFT,
            isCubic = isCubic,
        )

        val newData = LineData(dataSets)
        ChartUtil.setUpChartData(chart, newData)

        val xAxis = chart.xAxis
        // The lambda captures this call's points, so labels follow the latest list and indices
        // outside it get an empty label. A timestamp is formatted as epoch milliseconds; for
        // example, index 2 of a 5-point list shows that reading as MM-dd HH:mm.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            if (index < 0 || index >= points.size)
                return@IAxisValueFormatter ""
            //  Show intermediate condensed label: MM-DD HH:MM
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(points[index].timestamp)
        }
        //   important: let the axis know the number of points (0..points.size-1)
        xAxis.apply {
            // With fewer than three points, one label per point is requested.
            if (points.size >= 3) {
                setLabelCount(3, true) // Display three labels: the first, middle, and last
            } else {
                setLabelCount(
                    max(points.size, 1),
                    false
                ) // Display however many points there are
            }
            // Bounds match the index range: 5 points give 0 to 4, and a single point gives 0 to 0.
            axisMinimum = 0f
            axisMaximum = max(points.size - 1, 0).toFloat()
            setAvoidFirstLastClipping(true)
        }

        // Marker
        chart.setMarkerView(
            TemperatureMarkerView(
                context,
                chart,
                R.layout.layout_custom_marker_view,
                points
            )
        )
    }

    /**
     * Styling here does not depend on data. The y-axis unit is fixed by this call, so a unit
     * change needs it to be called again.
     */
    fun setupTemperatureChart(context: Context, chart: LineChart, unit: String) {
        // Background border/grid
        chart.setDrawBorders(false)
        chart.setBorderColor(Color.LTGRAY)
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(0xFFEEEE)

        chart.description.isEnabled = false
        chart.setNoDataText(context.getString(R.string.tv_no_data))

        // Interaction
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        // With pinch zoom off, the x and y axes scale independently.
        chart.setPinchZoom(false)
        chart.isHighlightPerDragEnabled = true
        chart.isHighlightPerTapEnabled = true

        // Legend
        chart.legend.isEnabled = false

        // X-axis
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawLabels(true)
        xAxis.setTextSize(5f)

        xAxis.isGranularityEnabled = true
        // A step of 1 keeps x labels on whole indices, so each label maps to exactly one point.
        xAxis.granularity = 1f

        // Avoid drawing partial text at ends
        xAxis.setAvoidFirstLastClipping(true)

        // Reserve bottom and right space for labels
        chart.setExtraBottomOffset(20f)
        chart.setExtraRightOffset(30f)

        // Left Y-axis
        val yLeft = chart.axisLeft
        yLeft.setDrawGridLines(true)
        yLeft.enableGridDashedLine(10f, 10f, 0f)

        yLeft.setDrawLabels(true)
        yLeft.textSize = 10f
        // A step of 0.1 matches the one-decimal formatter below; for example, 23.46 is labelled
        // 23.5 followed by the unit.
        yLeft.granularity = 0.1f

        // Value labels with one decimal and the unit
        yLeft.valueFormatter = IAxisValueFormatter { value, _ ->
            val numberFormat = DecimalFormat("0.0")
            "${numberFormat.format(value)}$unit"
        }

        // Right Y hide
        val yRight = chart.axisRight
        yRight.isEnabled = false

        // Axis text and grid colours are white when getDarkModeStatus returns true and black
        // otherwise.
        if (BaseActivity.getDarkModeStatus(context)) {
            xAxis.textColor = Color.WHITE
            xAxis.gridColor = Color.WHITE
            yLeft.textColor = Color.WHITE
            yLeft.gridColor = Color.WHITE
        } else {
            xAxis.textColor = Color.BLACK
            xAxis.gridColor = Color.BLACK
            yLeft.textColor = Color.BLACK
            yLeft.gridColor = Color.BLACK
        }
    }
}
