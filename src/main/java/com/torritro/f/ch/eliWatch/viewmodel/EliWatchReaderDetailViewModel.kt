/*
 * Runs two server calls for reader details. Loading details publishes its progress and result
 * through a shared StateFlow, while updating details reports only through a callback the caller
 * passes in. Each call builds a parameter map, passes it to APIAction with a BaseCallback, and
 * maps every outcome to an ApiUiState: a transport failure, an unparsable body, a nonzero server
 * code, an error callback, or success. A successful body is parsed first as BaseResponse to check
 * its code, and the load path then parses it again as the detail bean.
 */
package com.torritro.f.ch.eliWatch.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.bean.EliwatchReaderDetailBean
import com.torritro.f.ch.eliWatch.EliwatchReaderDialog
import com.torritro.f.ch.network.newModel.BaseResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.network.okhttp.OkHttpHelper
import com.torritro.f.ch.util.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

/**
 * 读取器详情 ViewModel
 * 负责读取器详情的网络请求和状态管理
 */
class EliWatchReaderDetailViewModel : ViewModel() {

    /**
     * Code defaults to -1. The load path also sets -1 for network and parse failures, 0 for
     * success, and otherwise passes through the server or callback code.
     */
    data class ApiUiState<T>(
        val isLoading: Boolean = false,
        val data: T? = null,
        val error: String? = null,
        val code: Int = -1
    )

    // 读取器详情相关状态
    private val _uiState = MutableStateFlow(ApiUiState<Any>())
    /**
     * Every write goes through copy, so fields not named keep their old values. For example, data
     * from an earlier successful load stays visible while a later load runs or fails.
     */
    val uiState: StateFlow<ApiUiState<Any>> = _uiState.asStateFlow()

    /**
     * 加载读取器详情
     */
    fun getReaderDetail(context: Context, okHttpHelper: OkHttpHelper, readerId: Int) {
        /**
         * Clears only error, so collectors still see the previous data and code while loading is
         * true.
         */
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)

        /**
         * The map holds String values, so the id is sent as its decimal text, for example 42
         * becomes "42".
         */
        val strParams: MutableMap<String, String> = HashMap<String, String>().apply {
            put("readerId", readerId.toString())
        }

        APIAction.getDigitalTempReaderDetail(context, okHttpHelper, strParams, object : BaseCallback<String>() {

            override fun onRequestBefore() {
                // 请求开始前的处理
            }

            // Resets code to -1 so a stale server code is not shown next to a network error.
            override fun onFailure(request: Request, e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = context.getString(R.string.eliwatch_network_error),
                    code = -1
                )
            }

            override fun onSuccess(response: Response, body: String) {
                // Checks the shared response envelope before parsing the detail bean. A null
                // result is reported as a parse error.
                val baseResult = JsonUtils.fromJson(body, BaseResponse::class.java)
                if (baseResult == null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = context.getString(R.string.eliwatch_parse_error),
                        code = -1
                    )
                    return
                }

                // Any nonzero code counts as a rejection. The server message is shown and its code
                // is kept, so a code of 5 ends up as uiState.code 5.
                if (baseResult.code != 0) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = baseResult.message,
                        code = baseResult.code
                    )
                    return
                }

                // 解析详情数据
                val res = JsonUtils.fromJson(body, EliwatchReaderDetailBean::class.java)
                // If the bean fails to parse, data becomes null even though code is 0 and error is
                // cleared.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    data = res?.data,
                    error = null,
                    code = 0
                )
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = context.getString(R.string.eliwatch_request_error),
                    code = code
                )
            }
        })
    }

    /**
     * 更新读取器详情信息
     */
    fun updateReaderDetail(
        context: Context,
        okHttpHelper: OkHttpHelper,
        id: Int,
        deviceId: Int,
        newData: EliwatchReaderDialog.ReaderData,
        block: (ApiUiState<Any>) -> Unit
    ) {
        // The loading state goes to the callback at once, before the request starts. Nothing in
        // this method touches uiState.
        block(ApiUiState<Any>(isLoading = true))

        val strParams = hashMapOf<String, Any>().apply {
            put("id", id)
            put("deviceId", deviceId)
            put("deviceName", newData.deviceName)
            // Location is sent only when all three values are present. If the address is set but
            // longitude is null, only id, deviceId and deviceName are sent.
            if (newData.addressStr != null && newData.latitude != null && newData.longitude != null) {
                put("address", newData.addressStr!!)
                put("lat", newData.latitude!!)
                put("lon", newData.longitude!!)
            }
        }

        APIAction.updateDigitalTempReader(context, okHttpHelper, strParams, object : BaseCallback<String>() {

            override fun onRequestBefore() {
                // 请求开始前的处理
            }

            override fun onFailure(request: Request, e: Exception) {
                // Every update result leaves code at its default of -1. A false data value marks a
                // failed update.
                block(ApiUiState<Any>(
                    isLoading = false,
                    data = false,
                    error = context.getString(R.string.eliwatch_network_error)
                ))
            }

            override fun onSuccess(response: Response, body: String) {
                val baseResult = JsonUtils.fromJson(body, BaseResponse::class.java)
                if (baseResult == null) {
                    block(ApiUiState<Any>(
                        isLoading = false,
                        data = false,
                        error = context.getString(R.string.eliwatch_parse_error)
                    ))
                    return
                }

                if (baseResult.code != 0) {
                    block(ApiUiState<Any>(
                        isLoading = false,
                        data = false,
                        error = baseResult.message
                    ))
                    return
                }

                // A true data value is the only success marker, and error is null only in this
                // case.
                block(ApiUiState<Any>(
                    isLoading = false,
                    data = true,
                    error = null
                ))
            }

            // Unlike getReaderDetail, this path does not pass on the code from the callback.
            override fun onError(response: Response, code: Int, e: Exception) {
                block(ApiUiState<Any>(
                    isLoading = false,
                    data = false,
                    error = context.getString(R.string.eliwatch_request_error)
                ))
            }
        })
    }
}
