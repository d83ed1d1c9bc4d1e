/*
 * Shows a temperature line chart and the current reading for a label, using a ViewModel that it
 * shares with the hosting Activity. When the view is created, it sets up the chart from the label
 * and then collects the ViewModel's time range flow. Each successful range calls loadData. That
 * method stamps a request version, clears the chart, shows loading and starts the chart request.
 * The callbacks drop any response whose version, range or view is no longer current. Valid
 * responses are parsed in two Gson steps and plotted, and any failure clears the chart and shows a
 * toast.
 */
package com.torritro.f.ch.eliWatch.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.eliWatch.utils.ChartUtils
import com.torritro.f.ch.eliWatch.viewmodel.LabelDetailViewModel
import com.torritro.f.ch.eliWatch.viewmodel.Status
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.utils.getGson
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.kotlin.utils.isEmptyApiData
import com.torritro.f.ch.network.newModel.BaseApiResponse
import com.torritro.f.ch.network.newModel.LabelChartDataItem
import com.torritro.f.ch.network.newModel.ProbeDataItem
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.databinding.FragmentEliwatchLabelGraphBinding
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.launch
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import java.math.BigDecimal
import java.math.RoundingMode

class LabelGraphFragment : MvvmBindingFragment<FragmentEliwatchLabelGraphBinding>() {
    /**
     * Request stamp bumped by every loadData call and by onDestroyView. A callback whose captured
     * version differs from this value fails isCurrentRequest and is ignored.
     */
    private var chartRequestVersion = 0
    // 与 Activity 共享 ViewModel
    lateinit var viewModel: LabelDetailViewModel

    @SuppressLint("SetTextI18n")
    private fun initChart() {
        // If the label, its unit or the unit symbol is missing, the method returns before chart
        // setup and the value text keeps its layout default.
        val labelBean = viewModel.labelBean ?: return
        val tempUnit = labelBean.tempUnit ?: return
        val unitSym = getTempUnitString(tempUnit, true) ?: return

        ChartUtils.setupTemperatureChart(
            requireContext(), mBinding.chart, unitSym
        )

        val currentTemp = labelBean.currentTemp
        val value = if (currentTemp != null) {
            // BigDecimal rounds half up to one decimal, so 19.75 becomes "19.8" and 20.0 becomes
            // "20.0". toPlainString avoids exponent notation.
            BigDecimal(currentTemp.toDouble()).setScale(1, RoundingMode.HALF_UP).toPlainString()
        } else {
            "--"
        }
        // A missing temperature shows "--" followed by the unit symbol.
        mBinding.tvValue.text = value + unitSym
    }

    fun loadData(range: Pair<Long?, Long?>) {
        // Null params end the call before the version bump, so any in-flight request stays
        // current.
        val params = viewModel.requestParams(range) ?: return
        // Pre-increment makes this request's version equal to the counter until the next loadData
        // call or the view is destroyed.
        val version = ++chartRequestVersion
        // Clearing first keeps the previous range's points from showing while the new range loads.
        updateChart(emptyList())
        addLoad()

        val deviceId = params["deviceId"]
        val startTime = params["startTime"]
        val endTime = params["endTime"]
        val requestTrace = "deviceId=$deviceId startTime=$startTime endTime=$endTime"
        AppLogger.d(TAG, "[LabelDetailTrace] chart request $requestTrace")

        APIAction.getDigitalLabelChartList(
            mContext,
            mOkHttpHelper,
            params,
            object : BaseCallback<String>() {
                override fun onRequestBefore() {
                }

                override fun onFailure(request: Request, e: Exception) {
                    // The staleness check comes first so that a late failure cannot clear a newer
                    // chart or show a toast for it.
                    if (!isCurrentRequest(version, range)) return
                    removeLoad()
                    showChartError(getString(R.string.eliwatch_network_error))
                }

                override fun onError(response: Response, code: Int, e: Exception) {
                    if (!isCurrentRequest(version, range)) return
                    removeLoad()
                    showChartError(getString(R.string.eliwatch_request_error))
                }

                override fun onSuccess(response: Response, t: String) {
                    if (!isCurrentRequest(version, range)) {
                        AppLogger.d(TAG, "[LabelDetailTrace] ignore stale chart response $requestTrace")
                        return
                    }
                    removeLoad()
                    AppLogger.d(TAG, "[LabelDetailTrace] chart raw $requestTrace response=$t")
                    // The body is parsed with data as a raw JsonElement so that a non-array
                    // payload can be caught before the typed list parse.
                    val responseType = object : TypeToken<BaseApiResponse<JsonElement>>() {}.type
                    val body = try {
                        getGson().fromJson<BaseApiResponse<JsonElement>>(t, responseType)
                    } catch (e: JsonParseException) {
                        AppLogger.e(TAG, "[LabelDetailTrace] invalid chart response $requestTrace", e)
                        null
                    }
                    // Gson can return null for empty input. That case is reported with the default
                    // parse error message.
                    if (body == null) {
                        showChartError()
                        return
                    }

                    // A nonzero code means the API failed. The server message is shown unless it
                    // is null or blank.
                    if (body.code != 0) {
                        val errorMessage = if (body.message.isNullOrBlank()) {
                            getString(R.string.eliwatch_operation_failed_retry)
                        } else {
                            body.message
                        }
                        AppLogger.w(TAG, "[LabelDetailTrace] chart API failed $requestTrace code=${body.code} message=${body.message} dataType=${body.data?.javaClass?.simpleName}")
                        showChartError(errorMessage)
                        return
                    }

                    // Null or empty data draws an empty chart without showing a toast.
                    val data: List<LabelChartDataItem> = if (body.data == null || isEmptyApiData(body.data)) {
                        emptyList()
                    } else if (!body.data.isJsonArray) {
                        AppLogger.w(TAG, "[LabelDetailTrace] invalid chart data $requestTrace dataType=${body.data.javaClass.simpleName}")
                        showChartError()
                        return
                    } else {
                        val listType = object : TypeToken<List<LabelChartDataItem>>() {}.type
                        try {
                            // The data array is serialized again and parsed into typed items. A
                            // malformed item aborts with a parse error.
                            getGson().fromJson<List<LabelChartDataItem>>(body.data.toString(), listType)
                        } catch (e: JsonParseException) {
                            AppLogger.e(TAG, "[LabelDetailTrace] invalid chart items $requestTrace", e)
                            showChartError()
                            return
                        }
                    }

                    // 获取第一个元素的 probeDataList
                    val probeDataList = data.firstOrNull()?.probeDataList ?: emptyList()
                    // Only the first item's probe list is drawn. The log's probeCount is the item
                    // count, and renderedPoints is that list's size.
                    val firstMonitorTime = probeDataList.firstOrNull()?.monitorTime
                    val lastMonitorTime = probeDataList.lastOrNull()?.monitorTime
                    AppLogger.d(
                        TAG,
                        "[LabelDetailTrace] chart response $requestTrace probeCount=${data.size} " +
                            "renderedPoints=${probeDataList.size} firstMonitorTime=$firstMonitorTime " +
                            "lastMonitorTime=$lastMonitorTime currentRange=${viewModel.currentRange}"
                    )
                    updateChart(probeDataList)
                }
            }
        )
    }

    private fun isCurrentRequest(version: Int, range: Pair<Long?, Long?>): Boolean {
        // All four conditions must hold. The version must be the latest, the ViewModel range must
        // still equal the requested one, and the fragment must be attached with a view, because
        // the callbacks use mBinding and getString.
        return version == chartRequestVersion &&
            viewModel.currentRange == range &&
            isAdded &&
            view != null
    }

    /**
     * The default message is resolved when the method is called, which needs an attached fragment.
     * The callbacks only reach this after isCurrentRequest.
     */
    private fun showChartError(message: String = getString(R.string.eliwatch_parse_error)) {
        updateChart(emptyList())
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    private fun updateChart(list: List<ProbeDataItem>) {
        // Times and values stay index-aligned because both are mapped from the same list.
        val times = list.map { it.monitorTime }
        val values = list.map { it.value }
        // The unit comes from the first point, and an empty list falls back to the Celsius symbol.
        val unitSym = list.firstOrNull()?.unitCode ?: "℃"
        val points = ChartUtils.mapProbeToPoints(times, values, unitSym)
        ChartUtils.setTemperatureData(requireContext(), mBinding.chart, points)
    }

    override fun onDestroyView() {
        // The version is bumped before super so that any response still in flight is discarded
        // once the view is gone.
        chartRequestVersion++
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the Activity gives the same ViewModel instance the Activity uses. initChart
        // must run after this assignment.
        viewModel = ViewModelProvider(requireActivity())[LabelDetailViewModel::class.java]
        initChart()

        // 观察 ViewModel 的时间范围变化，加载对应数据
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It is cancelled
            // on stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.timeRangeFlow.collect { status ->
                    if (status is Status.Success) {
                        // 使用 ViewModel 共享的时间范围
                        loadData(status.data)
                    }
                }
            }
        }
    }

}
