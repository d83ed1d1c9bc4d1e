/*
 * Shows one device's live status, sensor readings, load switches and alarms, and sends remote
 * parameter changes for it. getInstance packs the device id, type id and permission list into
 * arguments. initData reads them before loadData fires three independent requests: device detail,
 * remote parameter list and latest alarms. Detail and alarm responses are parsed with Gson and,
 * only when their code is 0, posted to the UI thread to redraw views, while the parameter list is
 * only cached in remoteParams for the remote control button. That button routes the chosen
 * parameter by its type to a confirm, number or paired-time dialog, and all three post to the same
 * set endpoint.
 */
package com.torritro.f.ch.iot.device.fragment

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.databinding.FragmentImsStatisticsBinding
import com.torritro.f.ch.iot.device.adapter.LoadSwitchAdapter
import com.torritro.f.ch.iot.device.adapter.RealtimeDataAdapter
import com.torritro.f.ch.iot.device.dialog.IMSAlarmListDialog
import com.torritro.f.ch.iot.device.model.AlarmDetailData
import com.torritro.f.ch.iot.device.model.AlarmDetailResponse
import com.torritro.f.ch.iot.device.model.IMS20AlarmData
import com.torritro.f.ch.iot.device.model.IMS20AlarmResponse
import com.torritro.f.ch.iot.device.model.IMS20CustomSensor
import com.torritro.f.ch.iot.device.model.IMS20DeviceDetailData
import com.torritro.f.ch.iot.device.model.IMS20DeviceDetailResponse
import com.torritro.f.ch.iot.device.model.IMS20LoadSwitch
import com.torritro.f.ch.iot.device.model.IMS20RemoteParam
import com.torritro.f.ch.iot.device.model.IMS20RemoteParamRequest
import com.torritro.f.ch.iot.device.model.IMS20RemoteParamsResponse
import com.torritro.f.ch.kotlin.base.MvvmBindingFragment
import com.torritro.f.ch.kotlin.dialog.ComposeDialogHelper
import com.torritro.f.ch.kotlin.filelog.logI
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.getGson
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.kotlin.widget.GridSpacingItemDecoration
import com.torritro.f.ch.network.newModel.DevicePermissionResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import java.io.Serializable

/**
 * IMS 统计详情 Fragment
 */
class IMSStatisticsFragment : MvvmBindingFragment<FragmentImsStatisticsBinding>() {

    /**
     * Created on the first non-empty sensor list and then kept, so later refreshes hand new data
     * to updateData instead of building a new adapter.
     */
    private var realtimeDataAdapter: RealtimeDataAdapter? = null
    /**
     * Same lifecycle as realtimeDataAdapter, for the load switch grid.
     */
    private var loadSwitchAdapter: LoadSwitchAdapter? = null

    private var typeId: Int = 0

    /**
     * Zero until initData reads the arguments; every request below sends it as the string value of
     * the deviceId parameter.
     */
    private var deviceId: Long = 0

    /**
     * Read back from the arguments under the same key that getInstance writes.
     */
    private var permissionList: List<DevicePermissionResponse.DataBean> = mutableListOf()

    // 存储告警列表数据
    private var alarmList: MutableList<AlarmDetailData> = mutableListOf()
    
    // 存储远程控制参数数据
    private var remoteParams: List<IMS20RemoteParam>? = null

    companion object {
        /**
         * The keys written here must match those read in initData; the list is cast to
         * Serializable so the Bundle can store it.
         */
        fun getInstance(deviceId: Long, permissionList: List<DevicePermissionResponse.DataBean>, typeId: Int): Fragment {
            val fragment = IMSStatisticsFragment()
            val args = Bundle()
            args.putLong("deviceId", deviceId)
            args.putInt("typeId", typeId)
            args.putSerializable("permissionList", permissionList as Serializable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * initData has to run before loadData because each request reads deviceId; initView only
     * attaches listeners that fire later on user gestures, so running it first does not affect the
     * initial load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        loadData()
    }

    /**
     * 格式化倒计时秒数为可读格式
     * @param seconds 秒数
     * @return 格式化后的时间字符串
     */
    private fun formatCountDown(seconds: Int): String {
        // Seconds below a whole minute are dropped. Example: 90061 gives days 1, hours (90061 %
        // 86400) / 3600 = 1 and minutes (90061 % 3600) / 60 = 1, so the first branch returns
        // 1天01时01分钟; 59 gives 00分钟 from the last branch.
        val days = seconds / 86400      // 计算天数
        val hours = (seconds % 86400) / 3600  // 计算剩余小时数
        val minutes = (seconds % 3600) / 60   // 计算剩余分钟数

        return when {
            days > 0 -> {
                // 显示天、时、分格式
                val formattedHours = String.format("%02d", hours)
                val formattedMinutes = String.format("%02d", minutes)
                "${days}天${formattedHours}时${formattedMinutes}分钟"
            }

            // Reached only when days is 0, so hours here is already the whole hour count below 24.
            hours > 0 -> {
                // 显示时、分格式
                val formattedHours = String.format("%02d", hours)
                val formattedMinutes = String.format("%02d", minutes)
                "${formattedHours}时${formattedMinutes}分钟"
            }

            else -> {
                // 仅显示分
                val formattedMinutes = String.format("%02d", minutes)
                "${formattedMinutes}分钟"
            }
        }
    }

    /**
     * requireArguments throws if the fragment was built without arguments, so instances need to
     * come from getInstance.
     */
    private fun initData() {
        // 接收传递的数据
        typeId = requireArguments().getInt("typeId")
        deviceId = requireArguments().getLong("deviceId")
        permissionList = requireArguments().getSerializable("permissionList") as List<DevicePermissionResponse.DataBean>
    }

    private fun initView() {
        // Pull-to-refresh reruns the full load, including the cache reset inside loadData.
        mBinding.srlDetail.setOnRefreshListener {
            loadData()
        }

        // Works only from remoteParams as cached by the last parameter response; the tap itself
        // makes no request.
        mBinding.btnRemoteControl.setOnClickListener {
            onRemoteControlClicked()
        }

        mBinding.btnError.setOnClickListener {
            // 检查告警列表是否为空
            if (alarmList.isEmpty()) {
                // The network is only queried while the cache is empty. loadData clears
                // alarmList, so after a pull-to-refresh the next tap queries again.
                getIMS20DeviceAlarmFaultCode()
            } else {
                // A non-empty cache opens the dialog directly, with no new request.
                IMSAlarmListDialog.show(
                    childFragmentManager,
                    getString(R.string.fault_diagnosis_dialog_title),
                    alarmList,
                    null
                )
            }
        }
    }

    private fun loadData() {
        // The spinner is cleared after a fixed 2000 ms and not when responses arrive, because the
        // three requests run independently and none of their callbacks touch it.
        mBinding.root.postDelayed({ mBinding.srlDetail.isRefreshing = false }, 2000)

        // Cleared before the requests start; none of the three requests below refill it.
        alarmList.clear()

        // 调用设备统计API以获取统计信息
        getIMS20DeviceDetail()

        // 调用远程控制参数API以获取远程控制参数，异步请求，将数据缓存在变量 remoteParams 中
        getIMS20RemoteParams()

        // 调用设备告警API以获取告警信息
        getIMS20DeviceAlarm()
    }

    /**
     * Fetches the latest alarm records; on code 0 with non-null data, the UI thread shows the
     * first record in the alarm bar. A failed request, a non-zero code or bad JSON only logs,
     * leaving the alarm bar as it was.
     */
    private fun getIMS20DeviceAlarm() {
        val params = HashMap<String, String>()
        params["deviceId"] = deviceId.toString()

        APIAction.getIMS20DeviceAlarm(
            context, mOkHttpHelper, params,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("getIMS20DeviceAlarm onFailure called!", TAG)
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("onFailure called!", TAG)
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logI("getIMS20DeviceAlarm onSuccess,result-> str = $result", TAG)
                    // A null body is skipped after the log line above, with no UI change.
                    result?.let { jsonString ->
                        try {
                            val gson = getGson()
                            val alarmResponse: IMS20AlarmResponse = gson.fromJson(jsonString, object : TypeToken<IMS20AlarmResponse>() {}.type)

                            alarmResponse.code.let { code ->
                                if (code == 0) { // 假设0表示成功
                                    alarmResponse.data?.let { responseData ->
                                        activity?.runOnUiThread { updateAlarmUI(responseData) }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logI("解析JSON失败: ${e.message}", TAG)
                        }
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

    /**
     * Called from the error button only while alarmList is empty; on code 0 with non-null data it
     * refills the list and opens the fault dialog.
     */
    private fun getIMS20DeviceAlarmFaultCode() {
        val params = HashMap<String, String>()
        params["deviceId"] = deviceId.toString()

        APIAction.getIMS20DeviceAlarmFaultCode(
            context, mOkHttpHelper, params,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("getIMS20DeviceAlarmFaultCode onFailure called!", TAG)
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("onFailure called!", TAG)
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logI("getIMS20DeviceAlarmFaultCode onSuccess,result-> str = $result", TAG)
                    result?.let { jsonString ->
                        try {
                            val gson = getGson()
                            val faultResponse: AlarmDetailResponse = gson.fromJson(jsonString, object : TypeToken<AlarmDetailResponse>() {}.type)

                            faultResponse.code.let { code ->
                                if (code == 0) { // 假设0表示成功
                                    faultResponse.data?.let { responseData ->
                                        activity?.runOnUiThread {
                                            // 将数据存储到变量中，以便其他地方使用
                                            if (responseData.isNotEmpty()) {
                                                alarmList.clear()
                                                alarmList.addAll(responseData)
                                            }
                                            // 显示故障诊断弹窗
                                            IMSAlarmListDialog.show(
                                                childFragmentManager,
                                                getString(R.string.fault_diagnosis_dialog_title),
                                                alarmList,
                                                null
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logI("解析JSON失败: ${e.message}", TAG)
                        }
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

    /**
     * Loads the detail that drives the status text, countdown, step icons, sensor grid, load
     * switch grid and error button; on code 0 with data, updateUI runs on the UI thread.
     */
    private fun getIMS20DeviceDetail() {
        val params = HashMap<String, String>()
        params["deviceId"] = deviceId.toString()

        APIAction.getIMS20DeviceDetail(
            context, mOkHttpHelper, params,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("getIMS20DeviceDetail onFailure called!", TAG)
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("onFailure called!", TAG)
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logI("getIMS20DeviceDetail onSuccess,result-> str = $result", TAG)
                    result?.let { jsonString ->
                        try {
                            val gson = getGson()
                            val detailResponse: IMS20DeviceDetailResponse = gson.fromJson(jsonString, object : TypeToken<IMS20DeviceDetailResponse>() {}.type)

                            detailResponse.code.let { code ->
                                if (code == 0) { // 假设0表示成功
                                    detailResponse.data?.let { responseData ->
                                        activity?.runOnUiThread { updateUI(responseData) }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            logI("解析JSON失败: ${e.message}", TAG)
                        }
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

    /**
     * alarmFlag from the detail response alone decides whether the fault diagnosis button shows;
     * the alarm bar filled by updateAlarmUI is handled separately.
     */
    private fun updateAlarmInfo(data: IMS20DeviceDetailData) {
        if(data.alarmFlag){
            mBinding.btnError.visible()
        } else {
            mBinding.btnError.gone()
        }
    }

    /**
     * runState picks which countdown to show and which step icon is lit, while state separately
     * picks the power icon and label.
     */
    private fun updateStatusInfo(data: IMS20DeviceDetailData) {
        // 更新定时开关机信息
        val runState = data.runState
        val startCountDown = data.startCountDown
        val stopCountDown = data.stopCountDown

        // A runState of 2 and above counts as running, so the stop countdown is shown, while 0 and
        // 1 show the start countdown; a null or non-positive countdown hides the label.
        if (runState >= 2) {
            // 制冰机处于开机状态，显示停机倒计时
            if (stopCountDown != null && stopCountDown > 0) {
                // The countdown is multiplied by 60 before formatting, so it is treated as
                // minutes: 150 becomes 9000 seconds, shown as 02时30分钟后关机.
                mBinding.tvTimerInfo.text = "${formatCountDown(stopCountDown*60)}后关机"
                mBinding.tvTimerInfo.visibility = View.VISIBLE
            } else {
                mBinding.tvTimerInfo.visibility = View.GONE
            }
        } else {
            // 制冰机处于关机状态，显示开机倒计时
            if (startCountDown != null && startCountDown > 0) {
                mBinding.tvTimerInfo.text = "${formatCountDown(startCountDown*60)}后开机"
                mBinding.tvTimerInfo.visibility = View.VISIBLE
            } else {
                mBinding.tvTimerInfo.visibility = View.GONE
            }
        }

        // 更新状态信息
        mBinding.tvStatusInfo.text = "· ${data.runStateName ?: ""}"

        // 设置制冰机运行状态信息
        if(data.state == 0) {
            // Any state other than 0 takes the on branch below.
            mBinding.ivPower.setImageResource(R.mipmap.ic_off)
            mBinding.tvPower.text = "关机"
        } else {
            mBinding.ivPower.setImageResource(R.mipmap.ic_on)
            mBinding.tvPower.text = "开机"
        }

        // 根据 runState 更新步骤状态
        when (runState) {
            // Each branch lights at most one step. 0–1 and 10 leave all three dark with their
            // default labels; 2–3 light the clean step, 4–8 the ice-making step and 9 the ice-full
            // step, and the lit step shows runStateName instead of its fixed label.
            0, 1 -> {
                mBinding.ivClear.setImageResource(R.mipmap.ic_step2_dark)
                mBinding.tvClear.text = "清洗"
                mBinding.ivIceIng.setImageResource(R.mipmap.ic_step3_dark)
                mBinding.tvIceIng.text = "制冰"
                mBinding.ivIceFull.setImageResource(R.mipmap.ic_step4_dark)
                mBinding.tvIceFull.text = "冰满"
            }

            2, 3 -> {
                mBinding.ivClear.setImageResource(R.mipmap.ic_step2_light)
                // A null runStateName leaves this step with an empty label.
                mBinding.tvClear.text = data.runStateName
                mBinding.ivIceIng.setImageResource(R.mipmap.ic_step3_dark)
                mBinding.tvIceIng.text = "制冰中"
                mBinding.ivIceFull.setImageResource(R.mipmap.ic_step4_dark)
                mBinding.tvIceFull.text = "冰满"
            }

            4, 5, 6, 7, 8 -> {
                mBinding.ivClear.setImageResource(R.mipmap.ic_step2_dark)

                mBinding.tvClear.text = "清洗"
                mBinding.ivIceIng.setImageResource(R.mipmap.ic_step3_light)
                mBinding.tvIceIng.text = data.runStateName
                mBinding.ivIceFull.setImageResource(R.mipmap.ic_step4_dark)
                mBinding.tvIceFull.text = "冰满"
            }

            9 -> {
                mBinding.ivClear.setImageResource(R.mipmap.ic_step2_dark)
                mBinding.tvClear.text = "清洗"
                mBinding.ivIceIng.setImageResource(R.mipmap.ic_step3_dark)
                mBinding.tvIceIng.text = "制冰"
                mBinding.ivIceFull.setImageResource(R.mipmap.ic_step4_light)
                mBinding.tvIceFull.text = data.runStateName
            }

            // Same dark layout as 0 and 1. Any runState outside 0–10 falls into the empty else and
            // keeps the step images and labels set by the previous update.
            10 -> {
                mBinding.ivClear.setImageResource(R.mipmap.ic_step2_dark)
                mBinding.tvClear.text = "清洗"
                mBinding.ivIceIng.setImageResource(R.mipmap.ic_step3_dark)
                mBinding.tvIceIng.text = "制冰"
                mBinding.ivIceFull.setImageResource(R.mipmap.ic_step4_dark)
                mBinding.tvIceFull.text = "冰满"
            }

            else -> {
            }
        }

    }

    /**
     * A null or empty list hides the grid; otherwise the adapter is created once and fed new data
     * on later calls.
     */
    private fun updateRealtimeData(customSensorList: List<IMS20CustomSensor>?) {
        if (!customSensorList.isNullOrEmpty()) {
            // The layout manager is replaced with a new two-column grid on every non-empty update.
            mBinding.rvRealtimeData.visibility = View.VISIBLE
            // 初始化RealtimeDataAdapter
            if (realtimeDataAdapter == null) {
                realtimeDataAdapter = RealtimeDataAdapter(requireContext(), customSensorList)
            } else {
                realtimeDataAdapter?.updateData(customSensorList)
            }
            // 设置RecyclerView
            mBinding.rvRealtimeData.layoutManager = GridLayoutManager(context, 2)
            // 刷新时不重复叠加间距
            if (mBinding.rvRealtimeData.itemDecorationCount == 0) {
                mBinding.rvRealtimeData.addItemDecoration(GridSpacingItemDecoration(2, getDp(10), false))
            }
            mBinding.rvRealtimeData.adapter = realtimeDataAdapter
            mBinding.rvRealtimeData.isNestedScrollingEnabled = false
        } else {
            mBinding.rvRealtimeData.visibility = View.GONE
        }
    }

    /**
     * Same flow as updateRealtimeData, with a four-column grid and 5 dp spacing.
     */
    private fun updateLoadSwitchStatus(loadSwitchList: List<IMS20LoadSwitch>?) {
        if (!loadSwitchList.isNullOrEmpty()) {
            mBinding.rvLoadSwitch.visibility = View.VISIBLE
            // 初始化LoadSwitchAdapter
            if (loadSwitchAdapter == null) {
                loadSwitchAdapter = LoadSwitchAdapter(requireContext(), loadSwitchList)
            } else {
                loadSwitchAdapter?.updateData(loadSwitchList)
            }
            // 设置RecyclerView
            mBinding.rvLoadSwitch.layoutManager = GridLayoutManager(context, 4)
            // 刷新时不重复叠加间距
            if (mBinding.rvLoadSwitch.itemDecorationCount == 0) {
                mBinding.rvLoadSwitch.addItemDecoration(GridSpacingItemDecoration(4, getDp(5), false))
            }
            mBinding.rvLoadSwitch.adapter = loadSwitchAdapter
            mBinding.rvLoadSwitch.isNestedScrollingEnabled = false
        } else {
            mBinding.rvLoadSwitch.visibility = View.GONE
        }
    }

    /**
     * Each of these calls writes its own set of views, so none depends on another having run
     * first.
     */
    private fun updateUI(data: IMS20DeviceDetailData) {
        // 更新状态信息（开关机倒计时、制冰机状态信息、进度条）
        updateStatusInfo(data)
        // 更新实时数据
        updateRealtimeData(data.customSensorList)
        // 更新负载开关状态
        updateLoadSwitchStatus(data.loadSwitchList)
        // 更新告警信息
        updateAlarmInfo(data)
    }

    /**
     * Only the first record is shown, by its alarmName; a null or empty record list hides the
     * whole alarm bar.
     */
    private fun updateAlarmUI(data: IMS20AlarmData) {
        // 更新告警信息
        val records = data.alarmHandleRecordList
        if (!records.isNullOrEmpty()) {
            mBinding.llAlarm.visible()
            val alarmInfo = records[0]
            // 如果有告警信息，显示第一条的名称
            mBinding.tvAlarm.text = alarmInfo.alarmName
        } else {
            mBinding.llAlarm.gone()
        }
    }

    /**
     * A null cache means no response with code 0 and a non-empty list has been parsed yet; that
     * case and an empty list both only show a toast.
     */
    private fun onRemoteControlClicked() {
        val controlParams = remoteParams
        if (controlParams == null || controlParams.isEmpty()) {
            Toast.makeText(context, "暂无远程控制参数", Toast.LENGTH_SHORT).show()
            return
        }

        // 使用Compose对话框显示参数选择列表
        ComposeDialogHelper.showRemoteControlListDialog(
            this,
            "远程控制",
            controlParams,
            { param -> handleRemoteControl(param) },
            {}
        )
    }

    /**
     * On code 0 with a non-empty list, the cache is replaced. An empty list, a non-zero code or a
     * failure keeps the previous cache, so after a refresh the dialog can still list the older
     * parameters.
     */
    private fun getIMS20RemoteParams() {
        val params = HashMap<String, String>()
        params["deviceId"] = deviceId.toString()

        APIAction.getIMS20RemoteParams(
            context, mOkHttpHelper, params,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("getIMS20RemoteParams onFailure called!", TAG)
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("getIMS20RemoteParams onError called!", TAG)
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logI("getIMS20RemoteParams onSuccess, result-> str = $result", TAG)
                    result?.let { jsonString ->
                        try {
                            val gson = getGson()
                            val paramsResponse: IMS20RemoteParamsResponse =
                                gson.fromJson(jsonString, object : TypeToken<IMS20RemoteParamsResponse>() {}.type)

                            if (paramsResponse.code == 0) {
                                val dataList = paramsResponse.data
                                if (!dataList.isNullOrEmpty()) {
                                    // 缓存数据
                                    remoteParams = dataList
                                }
                            }
                        } catch (e: Exception) {
                            logI("解析远程控制参数失败: ${e.message}", TAG)
                        }
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

    /**
     * Any other type value is ignored without feedback.
     */
    private fun handleRemoteControl(param: IMS20RemoteParam) {
        // 根据 Type 类型执行不同的操作
        when (param.type) {
            1 -> {
                // type: 1 - 确定弹窗
                showConfirmDialog(param)
            }

            2 -> {
                // type: 2 - 输入数字类型
                showNumberInputDialog(param)
            }

            3 -> {
                // type: 3 - 执行多条参数（需要两个参数）
                showGroupParamDialog(param)
            }
        }
    }

    /**
     * After confirmation, sends defaultValue for this parameter, or 1 when it is null; a null
     * paramId sends nothing.
     */
    private fun showConfirmDialog(param: IMS20RemoteParam) {
        MaterialDialog.Builder(requireContext()).title(param.vocationalCodeDesc).content("确认执行此操作？")
            .positiveText("确定").negativeText("取消").onPositive { _, _ ->
                param.paramId?.let { paramId ->
                    sendRemoteControl(paramId.toInt(), param.defaultValue ?: "1")
                }
            }
            .show()
    }

    /**
     * Missing or non-integer limits fall back to 0 and 100. For example, paramMin 5 with no
     * paramMax accepts 5..100, so typing 120 shows the range toast and sends nothing.
     * inputRange(1, 3) accepts one to three characters, so nothing above 999 can be submitted.
     */
    private fun showNumberInputDialog(param: IMS20RemoteParam) {
        val minValue = param.paramMin?.toIntOrNull() ?: 0
        val maxValue = param.paramMax?.toIntOrNull() ?: 100
        val currentValue = param.currentValue ?: ""

        MaterialDialog.Builder(requireContext()).title(param.vocationalCodeDesc)
            .content("请输入数值，范围：$minValue-$maxValue").inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 3)
            .input("", currentValue) { _, text ->
                try {
                    // Empty or non-numeric text makes toInt throw, which is caught and shown as
                    // the invalid number toast.
                    val inputValue = text.toString().toInt()
                    if (inputValue in minValue..maxValue) {
                        param.paramId?.let { paramId ->
                            sendRemoteControl(paramId.toInt(), inputValue.toString())
                        }
                    } else {
                        Toast.makeText(context, "请输入 $minValue-$maxValue 之间的数值", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "请输入有效的数字", Toast.LENGTH_SHORT).show()
                }
            }
            .positiveText("确定").negativeText("取消").show()
    }

    /**
     * A type 3 parameter carries a packet of sub-parameters; the time value and the switch value
     * are sent together in one request.
     */
    private fun showGroupParamDialog(param: IMS20RemoteParam) {
        val packetParams = param.packetParam

        if (packetParams.isNullOrEmpty()) {
            Toast.makeText(context, "参数配置错误", Toast.LENGTH_SHORT).show()
            return
        }

        // 分类参数 - 第一个带TIME的为时间参数，第一个不带TIME的为开关参数
        val sleepTimeParam = packetParams.firstOrNull { it.vocationalDetailCode?.contains("TIME") == true }
        // contains != true also matches a null code, so a sub-parameter with no code counts as the
        // switch. Example: codes X_TIME and X_ON pick X_TIME for time and X_ON for the switch; if
        // every code contains TIME, the switch is null and the config toast shows.
        val sleepSwitchParam = packetParams.firstOrNull { it.vocationalDetailCode?.contains("TIME") != true }

        if (sleepTimeParam == null || sleepSwitchParam == null) {
            Toast.makeText(context, "参数配置错误", Toast.LENGTH_SHORT).show()
            return
        }

        // Limits fall back to 1 and 72 hours when missing or not an integer; the same
        // three-character input limit applies.
        val minValue = sleepTimeParam.paramMin?.toIntOrNull() ?: 1
        val maxValue = sleepTimeParam.paramMax?.toIntOrNull() ?: 72
        val currentValue = sleepTimeParam.currentValue ?: ""

        MaterialDialog.Builder(requireContext()).title(param.vocationalCodeDesc)
            .content("请输入时间(小时)，范围：$minValue-$maxValue 小时").inputType(InputType.TYPE_CLASS_NUMBER).inputRange(1, 3)
            .input("", currentValue) { _, text ->
                try {
                    val inputTime = text.toString().toInt()
                    // The time gets the typed hours and the switch gets its defaultValue, or 1; if
                    // either paramId is null, the request is skipped with no message.
                    if (inputTime in minValue..maxValue) {
                        // 同时发送时间参数和开关参数
                        sleepTimeParam.paramId?.let { timeParamId ->
                            sleepSwitchParam.paramId?.let { switchParamId ->
                                sendGroupRemoteControl(
                                    timeParamId.toInt(), inputTime.toString(),
                                    switchParamId.toInt(), sleepSwitchParam.defaultValue ?: "1"
                                )
                            }
                        }
                    } else {
                        Toast.makeText(context, "请输入 $minValue-$maxValue 之间的数值", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, "请输入有效的数字", Toast.LENGTH_SHORT).show()
                }
            }
            .positiveText("确定").negativeText("取消").show()
    }

    /**
     * Wraps the single change in a one-element JSON array, the same shape that
     * sendGroupRemoteControl posts with two elements to the same endpoint.
     */
    private fun sendRemoteControl(paramId: Int, paramValue: String) {
        val request = IMS20RemoteParamRequest(
            deviceId,
            paramId,
            paramValue
        )

        val jsonString = Gson().toJson(listOf(request))
        logI("发送远程控制: $jsonString", TAG)

        APIAction.setIMS20RemoteParams(
            context, mOkHttpHelper, jsonString,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("setIMS20RemoteParams onFailure: ${e?.message}", TAG)
                    // Posted through the activity's UI thread; once the fragment is detached,
                    // activity is null and no toast is shown.
                    activity?.runOnUiThread {
                        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("setIMS20RemoteParams onError: ${e?.message}", TAG)
                    activity?.runOnUiThread {
                        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                // "设置成功" is shown for a successful HTTP response unless the body's code is
                // non-zero, which shows "设置失败".
                override fun onSuccess(response: Response?, result: String?) {
                    logI("setIMS20RemoteParams onSuccess: $result", TAG)
                    val resultCode = try {
                        // A missing code, a non-primitive code, a null body or unparseable JSON
                        // all resolve to 0 here.
                        getGson().fromJson(result, JsonObject::class.java)?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    activity?.runOnUiThread {
                        Toast.makeText(context, if (resultCode == 0) "设置成功" else "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

    /**
     * Posts both changes in one array, with the first pair as the first element; response handling
     * matches sendRemoteControl, so a single toast reports both.
     */
    private fun sendGroupRemoteControl(paramId1: Int, paramValue1: String, paramId2: Int, paramValue2: String) {
        // 创建包含两个参数的请求列表
        val requests = listOf(
            IMS20RemoteParamRequest(
                deviceId,
                paramId1,
                paramValue1
            ),
            IMS20RemoteParamRequest(
                deviceId,
                paramId2,
                paramValue2
            )
        )

        val jsonString = Gson().toJson(requests)
        logI("发送组合远程控制: $jsonString", TAG)

        APIAction.setIMS20RemoteParams(
            context, mOkHttpHelper, jsonString,
            object : BaseCallback<String>() {
                override fun onFailure(request: Request?, e: java.lang.Exception?) {
                    logI("setIMS20RemoteParams onFailure: ${e?.message}", TAG)
                    activity?.runOnUiThread {
                        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(response: Response?, code: Int, e: Exception?) {
                    logI("setIMS20RemoteParams onError: ${e?.message}", TAG)
                    activity?.runOnUiThread {
                        Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onSuccess(response: Response?, result: String?) {
                    logI("setIMS20RemoteParams onSuccess: $result", TAG)
                    val resultCode = try {
                        getGson().fromJson(result, JsonObject::class.java)?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    activity?.runOnUiThread {
                        Toast.makeText(context, if (resultCode == 0) "设置成功" else "设置失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRequestBefore() {
                }
            }
        )
    }

}
