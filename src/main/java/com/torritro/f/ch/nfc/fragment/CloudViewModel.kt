/*
 * Fetches the BLE device list through APIAction and publishes each result as one immutable
 * snapshot for observers. fetchBleDeviceFileList hands APIAction an anonymous BaseCallback.
 * Whichever of its success, failure or error handlers runs replaces the whole value of the private
 * MutableStateFlow, and the UI reads it through the read-only fileListState. On success the same
 * JSON is parsed twice: first as BaseResponse to check the code, then as BleDeviceListResponse to
 * build the parent and child lists.
 */
package com.torritro.f.ch.nfc.fragment

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.network.newModel.BaseResponse
import com.torritro.f.ch.network.newModel.BleDeviceListResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.network.okhttp.OkHttpHelper
import com.torritro.f.ch.util.JsonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

class CloudViewModel : ViewModel() {

    /**
     * parents[i] and children[i] describe the same device, so after a successful parse both lists
     * have the same length. code is 0 on success and -1 before any fetch or after a failure;
     * otherwise it is the value reported by the response or by the error callback.
     */
    data class CloudFileListState(
        val parents: List<BleDeviceListResponse.DataBean> = emptyList(),
        val children: List<List<BleDeviceListResponse.DataBean.FileListBean>> = emptyList(),
        val errorMsg: String? = null,
        val code: Int = -1
    )

    /**
     * Starts at the default state (empty lists, code -1), so collectors see code -1 until one of
     * the callbacks sets a value.
     */
    private val _fileListState = MutableStateFlow(CloudFileListState())
    val fileListState: StateFlow<CloudFileListState> = _fileListState.asStateFlow()

    fun fetchBleDeviceFileList(context: Context, okHttpHelper: OkHttpHelper) {
        APIAction.getBleDeviceList(context, okHttpHelper, object : BaseCallback<String>() {

            override fun onRequestBefore() {
            }

            /** 请求成功，jsonResult解析Class的数据对象 */
            override fun onSuccess(response: Response?, jsonResult: String?) {
                val responseBase = JsonUtils.fromJson (jsonResult, BaseResponse::class.java)
                    // Only code 0 counts as success; any other code leaves both lists empty and
                    // carries the server message instead.
                    if (responseBase.getCode() == 0) {
                        val bleDeviceList =
                            JsonUtils.fromJson(jsonResult, BleDeviceListResponse::class.java)

                        val parents =
                            ArrayList<BleDeviceListResponse.DataBean>()
                        val childList =
                            ArrayList<List<BleDeviceListResponse.DataBean.FileListBean>>()

                        bleDeviceList?.getData()?.let {
                            for (dataBean in it) {
                                // A device with a null or empty name is dropped entirely, with no
                                // entry in either list, which keeps parents and children aligned
                                // by index.
                                if (dataBean.deviceName.isNullOrEmpty()) {
                                    continue
                                }
                                parents.add(dataBean)
                                // A device still gets a child list even when its file list is null
                                // or every file is filtered out. For files "log" and "a.csv", only
                                // "a.csv" is kept.
                                val files = ArrayList<BleDeviceListResponse.DataBean.FileListBean>()

                                dataBean.fileList?.forEach { fileListBean ->
                                    if ( fileListBean.fileName.isNullOrEmpty() ) {
                                        // return@forEach skips only this file and moves to the
                                        // next one, acting like continue inside the lambda.
                                        return@forEach
                                    }
                                    //云端文件只展示文件名中含有.的文件
                                    if (fileListBean.fileName.contains(".")) {
                                            files.add(fileListBean)
                                    }
                                }
                                // 正常循环结束后执行的代码
                                childList.add(files)
                            }
                        }
                        // StateFlow does not emit a value equal to the current one, so a repeat
                        // fetch returning identical data class contents does not notify collectors
                        // again.
                        _fileListState.value = CloudFileListState(
                            parents = parents,
                            children = childList,
                            errorMsg = null,
                            code = 0
                        )
                    } else {
                        _fileListState.value = CloudFileListState(
                            errorMsg = responseBase.getMessage(),
                            code = responseBase.code
                        )
                    }

            }

            /** 请求失败，onFailure的Exception有时候会为空 */
            override fun onFailure(request: Request?, e: Exception?) {
                var msg: String? = null
                if (e != null) {
                    // Falls back to the network-unavailable text when there is no exception or the
                    // exception has no message.
                    msg = e.message ?: getStrRes(R.string.toast_network_unavailable)
                } else {
                    msg = getStrRes(R.string.toast_network_unavailable)
                }
                _fileListState.value = CloudFileListState(
                    errorMsg = msg,
                    code = -1
                )
            }

            /** 请求出错，按状态码或异常给出提示 */
            override fun onError(response: Response?, code: Int, e: Exception?) {
                var errorStat: String? = null
                // A 401 response takes priority over any exception. Otherwise the exception
                // message is used, or a fixed parse-error text when there is none.
                if (response != null && response.code() == 401) {
                    errorStat = "未授权，请重新登录"
                } else if (e != null) {
                    errorStat = if (e.message != null) e.message else "解析错误"
                } else {
                    errorStat = "解析错误"
                }
                // Unlike onFailure, the code stored here is whatever value the callback received,
                // not a fixed -1.
                _fileListState.value = CloudFileListState(
                    errorMsg = errorStat,
                    code = code
                )
            }
        })
    }

}
