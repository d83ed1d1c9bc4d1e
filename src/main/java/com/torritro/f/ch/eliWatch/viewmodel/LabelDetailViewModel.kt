/*
 * Loads and pages the readings of one selected label over a chosen time window, and requests Excel
 * or PDF exports of that window. setTimeRange must publish a range before loadData will send
 * anything, and labelBean must be set before any request parameters can be built. Paging is two
 * steps: nextPage only advances the counter, and a later loadData(refresh = false) fetches that
 * page. Every request captures dataRequestVersion and the current range. A response is applied
 * only if both still match, so range changes, refreshes and onCleared discard late results. Export
 * progress goes to its own state flow, separate from the data list.
 */
package com.torritro.f.ch.eliWatch.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.kotlin.utils.getGson
import com.torritro.f.ch.kotlin.utils.isEmptyApiData
import com.torritro.f.ch.kotlin.utils.millisToStr
import com.torritro.f.ch.network.newModel.BaseApiResponse
import com.torritro.f.ch.network.newModel.LabelChartPageData
import com.torritro.f.ch.network.newModel.LabelChartPageDataDeserializer
import com.torritro.f.ch.network.newModel.LabelListResponse
import com.torritro.f.ch.network.newModel.LabelParamDataModel
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.network.okhttp.OkHttpHelper
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.PreferenceUtils
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

class LabelDetailViewModel : ViewModel() {
    companion object {
        private const val TAG = "LabelDetailViewModel"
    }

    /**
     * Used only for the data element of a successful envelope; the envelope itself is parsed with
     * getGson() and keeps data as a raw JsonElement.
     */
    private val labelDataGson = GsonBuilder()
        .registerTypeAdapter(LabelChartPageData::class.java, LabelChartPageDataDeserializer())
        .create()

    /**
     * Its deviceId is required for every data request, and its first and last record timestamps
     * define the clamping bounds in recordTimeBounds.
     */
    var labelBean: LabelListResponse.Item? = null

    /**
     * Stays Idle until the first setTimeRange. After that it holds a Success whose pair is in
     * milliseconds, and a null end means that side is open.
     */
    private val _timeRange = MutableStateFlow<Status<Pair<Long?, Long?>>>(Status.Idle)
    val timeRangeFlow: StateFlow<Status<Pair<Long?, Long?>>> = _timeRange.asStateFlow()

    /**
     * Starts at 1. nextPage raises it and fail lowers it again, so it always names the page the
     * next loadData will request.
     */
    var pageIndex = 1
    var pageSize = 20
    private var hasNext = false
    /**
     * Set from the last page received and sent back only when requesting page 2 or later.
     */
    private var startRowKey: String? = null
    private var endRowKey: String? = null
    /**
     * Blocks nextPage and non-refresh loads while a request is in flight; a refresh ignores it.
     */
    private var dataLoading = false

    // Incremented to invalidate responses of requests already in flight.
    private var dataRequestVersion = 0

    private val _dataListState = MutableStateFlow<Status<List<LabelParamDataModel>>>(Status.Idle)
    val dataListState = _dataListState.asStateFlow()

    /**
     * Seconds are scaled to milliseconds first, so 1700000000 becomes 1700000000000. If the start
     * ends up after the end, both bounds are dropped and clamping becomes unbounded.
     */
    val recordTimeBounds: Pair<Long?, Long?>
        get() {
            val bean = labelBean
            val rawStart = timestampToMillis(bean?.firstRecordTimestamp)
            val rawEnd = timestampToMillis(bean?.lastRecordTimestamp)
            if (rawStart != null && rawEnd != null && rawStart > rawEnd) {
                AppLogger.w(
                    TAG,
                    "[LabelDetailTrace] invalid record time bounds start=$rawStart end=$rawEnd"
                )
                return null to null
            }
            return rawStart to rawEnd
        }

    /**
     * Null before the first setTimeRange, which makes loadData and requestParams return without
     * doing anything.
     */
    val currentRange: Pair<Long?, Long?>?
        get() = (_timeRange.value as? Status.Success)?.data

    /**
     * Rows shown so far across all loaded pages of the current range.
     */
    private var displayedRows: List<LabelParamDataModel> = listOf()

    /**
     * A missing bound becomes Long.MIN_VALUE or Long.MAX_VALUE, so that side is unlimited. With
     * bounds (1000, 5000), 7000 becomes 5000 and 3000 stays 3000.
     */
    fun constrainRecordTime(time: Long): Long {
        val bounds = recordTimeBounds
        return time.coerceIn(
            bounds.first ?: Long.MIN_VALUE,
            bounds.second ?: Long.MAX_VALUE,
        )
    }

    /**
     * Inverted input is rejected before clamping. Clamping keeps an ordered pair ordered, though
     * two values outside the bounds can collapse onto the same edge. fromUser is only logged.
     */
    fun setTimeRange(start: Long?, end: Long?, fromUser: Boolean = true) {
        if (start != null && end != null && start > end) return
        val safeStart = start?.let(::constrainRecordTime)
        val safeEnd = end?.let(::constrainRecordTime)
        val newRange = Pair(safeStart, safeEnd)
        // An unchanged range returns early, so already loaded pages survive.
        if (currentRange == newRange) return

        // The version bump makes responses still in flight for the old range fail
        // isCurrentRequest. The data list flow is not touched here, so a loadData(refresh = true)
        // is needed to fetch and show rows.
        dataRequestVersion++
        dataLoading = false
        pageIndex = 1
        hasNext = false
        startRowKey = null
        endRowKey = null
        displayedRows = listOf()

        AppLogger.d(
            TAG,
            "[LabelDetailTrace] range deviceId=${labelBean?.deviceId} " +
                "fromUser=$fromUser startTime=${safeStart?.div(1000)} endTime=${safeEnd?.div(1000)} " +
                "startText=${safeStart?.millisToStr("yyyy-MM-dd HH:mm:ss")} " +
                "endText=${safeEnd?.millisToStr("yyyy-MM-dd HH:mm:ss")}",
        )
        _timeRange.value = Status.Success(newRange)
    }

    /**
     * Times are sent as whole seconds: 1700000000123 ms becomes "1700000000". The result is null
     * without a bean, a deviceId or a range.
     */
    fun requestParams(range: Pair<Long?, Long?>? = currentRange): HashMap<String, String>? {
        val item = labelBean ?: return null
        val deviceId = item.deviceId ?: return null
        val r = range ?: return null
        val params = hashMapOf(
            "deviceId" to deviceId.toString(),
        )
        r.first?.let { params["startTime"] = (it / 1000).toString() }
        r.second?.let { params["endTime"] = (it / 1000).toString() }
        return params
    }

    /**
     * Advances the counter only; it does nothing while loading or after a page reported no next
     * page.
     */
    fun nextPage() {
        if (hasNext && !dataLoading) {
            pageIndex++
        }
    }

    fun hasNextPage(): Boolean = hasNext

    /**
     * Each call takes a fresh version, so a refresh started during a load makes the earlier
     * response stale.
     */
    fun loadData(context: Context, okHttpHelper: OkHttpHelper, refresh: Boolean) {
        val range = currentRange ?: return
        val baseParams = requestParams(range) ?: return
        if (!refresh && dataLoading) return
        val currentVersion: Int
        if (refresh) {
            pageIndex = 1
            hasNext = false
            startRowKey = null
            endRowKey = null
            displayedRows = listOf()
            // Loading is published only on refresh; later pages keep the previous Success visible
            // while they load.
            _dataListState.value = Status.Loading
        }
        // The page is captured here so the callbacks work on the page actually requested, even if
        // pageIndex changes meanwhile.
        val requestedPage = pageIndex
        currentVersion = ++dataRequestVersion
        dataLoading = true
        val requestParams = hashMapOf(
            "pageIndex" to requestedPage.toString(),
            "pageSize" to pageSize.toString(),
        )
        // Page 1 carries no cursor. Later pages send pageMode 1 plus the row keys returned with
        // the previous page.
        if (requestedPage > 1) {
            requestParams["pageMode"] = "1"
            startRowKey?.let { requestParams["startRowKey"] = it }
            endRowKey?.let { requestParams["endRowKey"] = it }
        }
        val requestTrace = "deviceId=${baseParams["deviceId"]} " +
            "startTime=${baseParams["startTime"]} endTime=${baseParams["endTime"]} " +
            "requestPage=$requestedPage version=$currentVersion"
        AppLogger.d(
            TAG,
            "[LabelDetailTrace] data request $requestTrace refresh=$refresh body=$requestParams",
        )

        APIAction.getDigitalLabelDataList(
            context,
            okHttpHelper,
            baseParams,
            requestParams,
            object : BaseCallback<String>() {
                override fun onRequestBefore() {}

                // All failure paths go through fail, which applies the same staleness check as
                // onSuccess.
                override fun onFailure(request: Request?, e: Exception?) {
                    fail(
                        requestedPage, requestTrace, currentVersion, range,
                        -1, context.getString(R.string.eliwatch_network_error), e
                    )
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    fail(
                        requestedPage, requestTrace, currentVersion, range,
                        code, context.getString(R.string.eliwatch_request_error), e
                    )
                }

                override fun onSuccess(response: Response?, result: String) {
                    if (!isCurrentRequest(currentVersion, range)) {
                        AppLogger.d(
                            TAG,
                            "[LabelDetailTrace] ignore stale data response $requestTrace"
                        )
                        return
                    }
                    AppLogger.d(TAG, "[LabelDetailTrace] $requestTrace loadData result = $result")
                    // Any parse exception is swallowed and reported as a parse error below.
                    val resp: BaseApiResponse<JsonElement>? = try {
                        getGson().fromJson<BaseApiResponse<JsonElement>>(
                            result,
                            object : TypeToken<BaseApiResponse<JsonElement>>() {}.type
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    if (resp == null) {
                        fail(
                            requestedPage, requestTrace, currentVersion, range,
                            -1, context.getString(R.string.eliwatch_parse_error)
                        )
                        return
                    }
                    // A nonzero envelope code counts as a failure; the server message is preferred
                    // over the generic text.
                    if (resp.code != 0) {
                        fail(
                            requestedPage, requestTrace, currentVersion, range,
                            resp.code, resp.message ?: context.getString(R.string.eliwatch_request_error)
                        )
                        return
                    }
                    val dataElement = resp.data
                    // Empty data ends paging. On page 1 it clears the list. On a later page the
                    // rows already shown are republished unchanged.
                    if (dataElement == null || dataElement.isEmptyApiData()) {
                        dataLoading = false
                        hasNext = false
                        startRowKey = null
                        endRowKey = null
                        if (requestedPage == 1) {
                            displayedRows = listOf()
                        }
                        _dataListState.value = Status.Success(displayedRows)
                        AppLogger.d(
                            TAG,
                            "[LabelDetailTrace] data response $requestTrace empty=true",
                        )
                        return
                    }
                    val page = try {
                        labelDataGson.fromJson(dataElement, LabelChartPageData::class.java)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    // A data element that cannot be read as a page is reported as a parse error,
                    // the same as a bad envelope.
                    if (page == null) {
                        fail(
                            requestedPage, requestTrace, currentVersion, range,
                            -1, context.getString(R.string.eliwatch_parse_error)
                        )
                        return
                    }
                    // Each record is flattened into its parameter rows; a null parameter list
                    // contributes nothing.
                    val records = page.data ?: listOf()
                    // Rows inherit the record's monitor time when they have none, and always its reader name.
                    val pageRows = records.flatMap { record ->
                        val fallbackMonitorTime = record.monitorTime
                        (record.paramDataModelList ?: listOf()).map { paramData ->
                            paramData.copy(
                                monitorTime = paramData.monitorTime ?: fallbackMonitorTime,
                                readerName = record.readerName,
                            )
                        }
                    }
                    dataLoading = false
                    // A missing hasNext is treated as the last page.
                    hasNext = page.hasNext ?: false
                    startRowKey = page.startRowKey
                    endRowKey = page.endRowKey
                    // Page 1 replaces the list and later pages append, so 20 rows followed by a
                    // page of 15 shows 35.
                    displayedRows = if (requestedPage == 1) {
                        pageRows
                    } else {
                        displayedRows + pageRows
                    }
                    _dataListState.value = Status.Success(displayedRows)
                    AppLogger.d(
                        TAG,
                        "[LabelDetailTrace] data response $requestTrace " +
                            "hasNext=$hasNext records=${records.size} " +
                            "displayedRows=${displayedRows.size} " +
                            "firstMonitorTime=${records.firstOrNull()?.monitorTime} " +
                            "lastMonitorTime=${records.lastOrNull()?.monitorTime}",
                    )
                }
            })
    }

    /**
     * The version bump makes any callback arriving after clearing fail isCurrentRequest and leave
     * the flows untouched.
     */
    public override fun onCleared() {
        dataRequestVersion++
        dataLoading = false
        super.onCleared()
    }

    /**
     * Both must match; a response is dropped if either the version moved on or the published range
     * differs from the one it was requested for.
     */
    private fun isCurrentRequest(version: Int, range: Pair<Long?, Long?>?): Boolean {
        return version == dataRequestVersion && currentRange == range
    }

    // Values of up to ten digits are taken as seconds and converted to milliseconds.
    private fun timestampToMillis(value: Long?): Long? {
        if (value == null) return null
        // The range covers up to ten digits of either sign: 1700000000 becomes 1700000000000,
        // while the 13-digit 1700000000000 is left unchanged.
        return if (value in -9_999_999_999L..9_999_999_999L) value * 1000L else value
    }

    /**
     * Stale failures are ignored. Otherwise pageIndex steps back to the last loaded page, so after
     * a failed page 3 it is 2 and nextPage plus loadData retries page 3. displayedRows is kept
     * even though the flow now shows the error.
     */
    private fun fail(
        requestedPage: Int,
        requestTrace: String,
        version: Int,
        range: Pair<Long?, Long?>?,
        code: Int?,
        message: String,
        exception: Throwable? = null,
    ) {
        if (!isCurrentRequest(version, range)) return
        dataLoading = false
        if (requestedPage > 1) {
            pageIndex = requestedPage - 1
        }
        AppLogger.w(
            TAG,
            "[LabelDetailTrace] data failed $requestTrace code=$code message=$message",
        )
        _dataListState.value = Status.Error(code, message, exception)
    }

    /**
     * Returns export state to Idle, for example after a result has been handled.
     */
    fun resetExportState() {
        _exportState.value = Status.Idle
    }

    /**
     * Success carries the response body, or an empty string when the body is null.
     */
    private val _exportState = MutableStateFlow<Status<String>>(Status.Idle)
    val exportState = _exportState.asStateFlow()

    fun exportExcel(context: Context, okHttpHelper: OkHttpHelper) = exportData(context, okHttpHelper, isExcel = true)

    fun exportPdf(context: Context, okHttpHelper: OkHttpHelper) = exportData(context, okHttpHelper, isExcel = false)

    /**
     * Without a labelBean only the four export flags are sent. A null deviceId becomes an empty
     * string.
     */
    private fun exportData(context: Context, helper: OkHttpHelper, isExcel: Boolean) {
        _exportState.value = Status.Loading
        val params = hashMapOf<String, Any?>()
        labelBean?.let { bean ->
            params["deviceId"] = bean.deviceId ?: ""
            params["deviceTypeId"] = ""
            params["recordId"] = bean.id
            // The account id comes from preferences and defaults to 0 when unset.
            params["accountId"] = PreferenceUtils.getPrefInt(context, "user_id_platform_new", 0)
            currentRange?.let { range ->
                range.first?.let { s ->
                    params["startTimeStamp"] = s / 1000
                    params["start"] = s.millisToStr("yyyy-MM-dd HH:mm:ss")
                }
                range.second?.let { e ->
                    params["endTimeStamp"] = e / 1000
                    params["end"] = e.millisToStr("yyyy-MM-dd HH:mm:ss")
                }
            }
        }
        params["exportGeoPosition"] = false
        params["exportRemark"] = false
        params["exportAlarm"] = false
        params["exportDataList"] = true
        // Everything is serialized into one JSON body, which goes to the Excel endpoint or the PDF
        // endpoint.
        val jsonParams = JsonUtils.toJson(params)

        val callback = object : BaseCallback<String>() {
            override fun onRequestBefore() {}

            override fun onError(response: Response?, code: Int, e: Exception?) {
                // Failures of either kind publish the same export-failed message and differ only
                // in code: the HTTP code, or -1 when no response arrived.
                _exportState.value = Status.Error(code, context.getString(R.string.eliwatch_export_failed), e)
            }

            override fun onFailure(request: Request?, e: Exception?) {
                _exportState.value = Status.Error(-1, context.getString(R.string.eliwatch_export_failed), e)
            }

            override fun onSuccess(response: Response?, result: String?) {
                AppLogger.d(TAG, "exportData result = $result")
                _exportState.value = Status.Success(result.orEmpty())
            }
        }
        if (isExcel) {
            APIAction.exportDigitalTempExcel(context, helper, jsonParams, callback)
        } else {
            APIAction.exportDigitalTempPDF(context, helper, jsonParams, callback)
        }
    }
}
