/*
 * Shows and edits the settings of one BLE-connected watch device. Click handlers in initView open
 * dialogs or pickers, then either build a command frame with EliWatchCommandBuilder or pass the
 * value to a small action object. Frames are sent through sendAndAwait, which holds requestMutex
 * so that only one request waits for its ack at a time. Notifications reach
 * onCharacteristicChanged: frames with function code 4 carry the live state that updateUI renders,
 * and codes 1, 3 and 5 complete the pending ack that sendAndAwait is suspended on. The pending
 * deferred and the expected function code, address and count are shared by these two paths, and
 * they are cleared when an ack matches, the wait times out or the send fails.
 */
package com.torritro.f.ch.eliWatch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.base.BaseBTActivity
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ActivityEliwatchDetailLayoutBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.base.dialog.CheckListDialog
import com.torritro.f.ch.kotlin.base.dialog.EditTextDialog
import com.torritro.f.ch.kotlin.base.dialog.UserInputDialog
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnThread
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.kotlin.utils.retry
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import unnamed.OnConnectListener
import unnamed.BleConnectionManager
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.OnServicesDiscoveredListener
import unnamed.OnLeScanListener

/**
 * The scan, MTU, service-discovery and several base callbacks are empty; only connection-state and
 * characteristic-change callbacks act.
 */
class EliwatchDetailActivity : BaseBTActivity(), OnConnectListener, OnLeScanListener,
    OnMtuChangedListener, BleDeviceListener, OnServicesDiscoveredListener {

    internal lateinit var mBinding: ActivityEliwatchDetailLayoutBinding

    /**
     * Holds the result of one request: responseSuc comes from the last byte of the ack payload,
     * and data is the whole payload. equals and hashCode are overridden because a data class would
     * otherwise compare the ByteArray by reference. With these overrides, two acks are equal when
     * both the flag and the byte content match.
     */
    data class ResponseAck(val responseSuc: Boolean, val data: ByteArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ResponseAck
            if (responseSuc != other.responseSuc) return false
            if (!data.contentEquals(other.data)) return false
            return true
        }

        override fun hashCode(): Int {
            return responseSuc.hashCode() * 31 + data.contentHashCode()
        }
    }

    /**
     * Read lazily from the "device" intent extra on first access; if the extra is missing, the
     * cast to the non-null type throws.
     */
    internal val deviceBean: EliWatchDevice by lazy {
        intent.getSerializableExtra("device") as EliWatchDevice
    }

    internal var connectDialog: ProgressDialog? = null
    internal var realTimeInfo: EliWatchRealTimeInfo? = null
    private val parser = EliWatchRealtimeParser()
    /**
     * Serializes sendAndAwait calls so that pendingAck and the expected* fields always describe a
     * single request.
     */
    private val requestMutex = kotlinx.coroutines.sync.Mutex()
    /**
     * Deferred that the current sendAndAwait is suspended on; completePendingAck completes it from
     * the notification callback, and it is null when no request waits.
     */
    private var pendingAck: kotlinx.coroutines.CompletableDeferred<ResponseAck>? = null
    /**
     * Function code (byte 8) of the last sent frame; a response matches only when its parsed
     * function code equals this value. It starts at -1 and is not reset after a request ends.
     */
    private var expectedFunctionCode: Int = -1
    /**
     * Address taken from bytes 9 and 10 of a function 1 or 3 frame; when it is null, isExpectedAck
     * skips the address check.
     */
    private var expectedAckAddress: Int? = null
    /**
     * Set only for function 3 frames: the count read from bytes 11 and 12, which the 5-byte ack
     * must repeat.
     */
    private var expectedAckCount: Int? = null
    private var refreshJob: Job? = null

    /**
     * Antenna choices "1" to "8" for the port dialog.
     */
    private val antennaList = (1..8).map { it.toString() }
    /**
     * User name saved in preferences under "username"; updateStatusIcons compares it with the
     * device's account.
     */
    internal val curUserName: String? by lazy { mSharedPreferences.getString("username", "") }
    /**
     * Power choices come from the reader vendor of the latest realTimeInfo, falling back to
     * UNKNOWN before any info arrives; each preset value is shown as a whole number.
     */
    private fun getRfPowerList(): List<String> {
        val reader = realTimeInfo?.getReaderVendor() ?: EliwatchReaderVendor.UNKNOWN
        return reader.presetPowerRange.values().map { it.toInt().toString() }
    }
    /**
     * Auto-read periods from 10 to 40, each followed by the second label; the wake-time picker
     * strips the label off again.
     */
    private fun getReadTagSecList() = (10..40).map {
        it.toString() + getString(R.string.second)
    }
    /**
     * Pairs the mode codes sent to setReadMode with their labels; the picker shows only the labels
     * and maps the chosen one back to its code.
     */
    private fun getModePairList(): List<Pair<Int, String>> = listOf(
        0 to getString(R.string.eliwatch_read_mode_config_read_all),
        1 to getString(R.string.eliwatch_read_mode_config_alarm),
        2 to getString(R.string.eliwatch_read_mode_config_summary)
    )

    /**
     * Wires every setting row to its editor. Rows take their current value from realTimeInfo, so
     * before the first function 4 frame their dialogs open with nothing preselected.
     */
    private fun initView() {
        mBinding.titleBar.setTitleString(getString(R.string.eliwatch_device_detail_title))
        mBinding.titleBar.setLeftClickListener { finish() }

        mBinding.itemDeviceName.setClick {
            EditTextDialog.show(
                supportFragmentManager,
                getString(R.string.eliwatch_device_name),
                deviceBean.deviceName,
                cancelAble = true,
                sureClick = { onDeviceNameEntered(it.toString()) }
            )
        }

        mBinding.itemDeviceWifi.setClick {
            realTimeInfo?.wifiRssi
        }

        mBinding.itemDeviceUser.setClick {
            val user = realTimeInfo?.userName
            UserInputDialog.show(
                fragmentManager = supportFragmentManager,
                title = getString(R.string.eliwatch_device_account),
                value = user,
                inputChecker = { it.isNotEmpty() },
                positiveClick = this::onUserNameEntered
            )
        }

        mBinding.itemAntennaPort.setClick {
            // The antenna number is turned into its decimal string so CheckListDialog can
            // preselect the matching entry of antennaList.
            val ant = realTimeInfo?.getAntenna()
            CheckListDialog.show(
                supportFragmentManager,
                getString(R.string.eliwatch_antenna_port),
                antennaList,
                ant?.toString(),
                onSelectedConfirm = { it?.let(this::onAntennaSelected) }
            )
        }
        mBinding.itemRfPower.setClick {
            // Only the first byte of the power bytes is used to preselect an entry in the dialog.
            val rfPower = realTimeInfo?.getRfPower()
            CheckListDialog.show(
                supportFragmentManager,
                getString(R.string.eliwatch_transmit_power),
                getRfPowerList(),
                rfPower?.firstOrNull()?.toString(),
                720,
                onSelectedConfirm = { it?.let(this::onRfPowerSelected) }
            )
        }
        mBinding.itemBand.setClick {
            // The current band bytes become an int handed to SetAbandActivity; with no info yet, a
            // single byte 1 is used instead. The result returns to onActivityResult under request
            // code 4097.
            val band = realTimeInfo?.getAband_2() ?: byteArrayOf(1)
            val initType = ByteUtil.byteArrayToInt(band)
            val intent = Intent(this, SetAbandActivity::class.java)
            intent.putExtra("extra_init_band_type", initType)
            startActivityForResult(intent, 4097)
        }
        mBinding.itemWakeTime.setClick {
            val tvValue = mBinding.itemWakeTime.getRootContainer().tvValue
            PickerUtils.onSinglePicker(this, tvValue, getReadTagSecList()) {
                // The picked text is the number followed by the second label, so removing the
                // label leaves an int from 10 to 40.
                val sec = it.replace(getString(R.string.second), "").toInt()
                val cmd = EliWatchCommandBuilder.setAutoReadTime(sec)
                AppLogger.d(LOG_TAG, "设置自动读取周期事件指令 -> ${ByteUtil.getHexString(cmd)}")
                // Sending suspends until the ack arrives, so it runs off the main thread; the row
                // text changes only after a successful ack.
                launchOnThread(lifecycleScope) {
                    setWakeTimeOnDevice(cmd, it)
                }
            }
        }
        mBinding.itemSleepCycle.setClick {
            val tvValue = mBinding.itemSleepCycle.getRootContainer().tvValue
            // The sleep cycle is picked as minutes and seconds between 1 and 1800 seconds, and the
            // picked text is passed on.
            pickMS(this, tvValue, 1, 1800, this::onSleepCycleSelected)
        }
        mBinding.itemModeConfig.setClick {
            val tvValue = mBinding.itemModeConfig.getRootContainer().tvValue
            // 读取模式选项
            val options = getModePairList()
            PickerUtils.onSinglePicker(this, tvValue, options.map {it.second}) {
                // Looks up the code for the chosen label; if no label matches, mode 0 is sent.
                val modeType = options.filter { m -> m.second == it }.lastOrNull()?.first ?: 0
                val cmd = EliWatchCommandBuilder.setReadMode(modeType)
                AppLogger.d(LOG_TAG, "设置模式指令 -> ${ByteUtil.getHexString(cmd)}")
                launchOnThread(lifecycleScope) {
                    setReadModeOnDevice(cmd, it)
                }
            }
        }
    }

    /**
     * These handlers each build a fresh action object bound to this activity and invoke it with
     * the chosen value.
     */
    private fun onDeviceNameEntered(name: String) {
        DeviceNameSetter(this)(name)
    }

    private fun onUserNameEntered(userName: String) {
        // Only the row text changes; no frame is sent here.
        mBinding.itemDeviceUser.setValue(userName)
    }

    private fun onAntennaSelected(antenna: String) {
        AntennaPortAction(this)(antenna)
    }

    private fun onRfPowerSelected(power: String) {
        RfPowerAction(this)(power)
    }

    private fun onSleepCycleSelected(value: String) {
        AutoReadIntervalSetter(this)(value)
    }

    /**
     * Waits for the ack off the main thread, then switches to Main to touch views;
     * setReadModeOnDevice works the same way. A null ack (send refused, send failed or timeout) or
     * a zero last byte leaves the row unchanged.
     */
    private suspend fun setWakeTimeOnDevice(cmd: ByteArray, value: String) {
        val ack = sendAndAwait(deviceBean.address, cmd)
        withContext(Dispatchers.Main) {
            if (ack?.responseSuc == true) {
                mBinding.itemWakeTime.setValue(value)
            }
        }
    }

    private suspend fun setReadModeOnDevice(cmd: ByteArray, value: String) {
        val ack = sendAndAwait(deviceBean.address, cmd)
        withContext(Dispatchers.Main) {
            if (ack?.responseSuc == true) {
                mBinding.itemModeConfig.setValue(value)
            }
        }
    }

    /**
     * Runs on Main after the band frame; the row shows the option name only when the device
     * acknowledged with a non-zero last byte.
     */
    private fun applyBandResult(ack: ResponseAck?, option: EliWatchRealTimeInfo.BandOption) {
        if (ack?.responseSuc == true) {
            mBinding.itemBand.setValue(option.name)
        }
    }

    /**
     * Seeds the picker from the text already in textView, so an empty or unparsable value starts
     * at 0 minutes 0 seconds. On confirm, the text view is updated before block runs, whatever the
     * device later answers.
     */
    fun pickMS(activity: Activity, textView: TextView, minSec: Int, maxSec: Int, block: (String) -> Unit) {
        val (curMinute, curSecond) = readTimeParts(textView.text.toString())
        PickerUtils.onMSPicker(
            activity,
            curMinute,
            curSecond,
            getString(R.string.minute),
            getString(R.string.second),
            minSec,
            maxSec
        ) {
            textView.text = it
            block.invoke(it)
        }
    }

    /**
     * Reverses readTimeText. Example: with M as the minute label and S as the second label,
     * "2M30S" gives 2 to 30, and "45S" has no minute label so it gives 0 to 45. Any part that
     * fails to parse becomes 0.
     */
    internal fun readTimeParts(timeStr: String): Pair<Int, Int> {
        val minStr = getString(R.string.minute)
        val secStr = getString(R.string.second)
        val hasMinute = timeStr.contains(minStr)
        val minutes = if (hasMinute) timeStr.substringBefore(minStr).trim().toIntOrNull() ?: 0 else 0
        val remaining = if (hasMinute) timeStr.substringAfter(minStr) else timeStr
        val seconds = remaining.removeSuffix(secStr).trim().toIntOrNull() ?: 0
        return minutes to seconds
    }

    /**
     * Negative input is clamped to 0. Example: 150 gives "2", the minute label, "30" and the
     * second label. 45 gives only "45" and the second label, because minutes appear only from 60
     * seconds up.
     */
    private fun readTimeText(second: Int): String {
        val s = second.coerceAtLeast(0)
        return buildString {
            if (s >= 60) {
                append(s / 60)
                append(getString(R.string.minute))
            }
            append(s % 60)
            append(getString(R.string.second))
        }
    }

    /**
     * Cancels any earlier refresh so only the newest block is kept. repeatOnLifecycle runs block
     * each time the activity reaches RESUMED, so the latest info is rendered again after returning
     * from SetAbandActivity or the background.
     */
    private fun refreshUIResume(block: () -> Unit) {
        refreshJob?.cancel()
        refreshJob = launchOnUi(lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                block.invoke()
            }
        }
    }

    /**
     * Handles the band picked in SetAbandActivity; a cancelled result or null data sends nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            if (data != null) {
                val bandName = data.getStringExtra("extra_result_band_name")
                val startFreq = data.getStringExtra("extra_result_min_freq")
                val endFreq = data.getStringExtra("extra_result_max_freq")

                AppLogger.d(LOG_TAG, "选择频段 -> name=$bandName, min=$startFreq, max=$endFreq")

                // An unknown or null band name falls back to the last entry of BAND_OPTIONS.
                val option = EliWatchRealTimeInfo.BAND_OPTIONS.find { it.name == bandName } ?: EliWatchRealTimeInfo.BAND_OPTIONS.last()
                val cmd = EliWatchCommandBuilder.setBand(option.getByteArray())
                AppLogger.d(LOG_TAG, "设置频段指令 -> ${ByteUtil.getHexString(cmd)}")
                launchOnThread(lifecycleScope) {
                    // A band change waits up to 8000 ms instead of the default 5000.
                    val ack = sendAndAwait(deviceBean.address, cmd, timeoutMs = 8000L)
                    withContext(kotlinx.coroutines.Dispatchers.Main) {
                        applyBandResult(ack, option)
                    }
                }
            }
        }
    }

    /**
     * Sends one frame and suspends until a matching ack arrives, the wait times out or the send
     * fails. Inside the mutex it records the expected function code (byte 8), the address and, for
     * function 3, the count. It then installs a fresh deferred before sending, so a reply always
     * has something to complete. Returns the ack, or null on a refused or failed send and on
     * timeout. The frame needs at least 9 bytes, since byte 8 is read without a size check.
     */
    internal suspend fun sendAndAwait(address: String, data: ByteArray, timeoutMs: Long = 5000): ResponseAck? {
        return requestMutex.withLock {
            expectedFunctionCode = data[8].toInt() and 0xFF
            val ackAddr = extractExpectedAckAddress(data)
            expectedAckAddress = ackAddr
            // Example: a frame whose byte 8 is 3 and which has 13 or more bytes stores the count
            // that ByteUtil decodes from bytes 11 and 12; any other frame leaves the count null.
            expectedAckCount = if (expectedFunctionCode == 3 && data.size >= 13) {
                ByteUtil.byteArrayToInt(byteArrayOf(data[11], data[12]))
            } else {
                null
            }
            val deferred = CompletableDeferred<ResponseAck>()
            pendingAck = deferred
            val sent = sendData(address, data)
            if (!sent) {
                // The identity check clears the state only while it still belongs to this request.
                if (pendingAck === deferred) {
                    pendingAck = null
                    expectedAckAddress = null
                    expectedAckCount = null
                }
                return@withLock null
            }
            try {
                // withTimeout throws when time runs out; the catch turns that into null and clears
                // the expected state, so a late ack finds no pending request and is ignored.
                withTimeout(timeoutMs) {
                    deferred.await()
                }
            } catch (e: Exception) {
                if (pendingAck === deferred) {
                    pendingAck = null
                    expectedAckAddress = null
                    expectedAckCount = null
                }
                null
            }
        }
    }

    /**
     * Only function codes 1 and 3 carry a two-byte address at bytes 9 and 10. A frame shorter than
     * 11 bytes or with any other code gives null, which turns off the address check.
     */
    private fun extractExpectedAckAddress(data: ByteArray): Int? {
        if (data.size < 11) return null
        val funcCode = data[8].toInt() and 0xFF
        return when (funcCode) {
            1, 3 -> {
                ByteUtil.byteArrayToInt(byteArrayOf(data[9], data[10]))
            }
            else -> null
        }
    }

    /**
     * For function 3, the payload must be exactly 5 bytes, with bytes 2 and 3 equal to
     * expectedAckCount. Then, if an address is expected, bytes 0 and 1 must equal it. On a
     * mismatch the ack stays pending, and the request keeps waiting until it times out.
     */
    private fun isExpectedAck(data: ByteArray): Boolean {
        if (expectedFunctionCode == 3) {
            if (data.size != 5) return false
            val count = ByteUtil.byteArrayToInt(byteArrayOf(data[2], data[3]))
            if (count != expectedAckCount) return false
        }
        val expectedAddress = expectedAckAddress ?: return true
        if (data.size < 2) return false
        val actualAddress = ByteUtil.byteArrayToInt(byteArrayOf(data[0], data[1]))
        val matched = actualAddress == expectedAddress
        if (!matched) {
            AppLogger.i(
                LOG_TAG,
                "ignore ack address actual=${String.format("%04X", actualAddress)} expected=${String.format("%04X", expectedAddress)}"
            )
        }
        return matched
    }
    
    /**
     * Posts the dialog change to the UI scope, so callers off the main thread, such as the
     * function 4 branch of the BLE callback, can use it.
     */
    fun controlConnectDialog(show: Boolean) {
        launchOnUi(lifecycleScope) {
            updateConnectDialog(show)
        }
    }

    /**
     * Creates the ProgressDialog once and reuses it; hiding only dismisses it, so the same
     * instance can be shown again.
     */
    private fun updateConnectDialog(show: Boolean) {
        if (show) {
            if (connectDialog == null) {
                connectDialog = ProgressDialog(this)
            }
            connectDialog?.show()
        } else {
            connectDialog?.dismiss()
        }
    }

    fun getConnectDialog(): ProgressDialog? = connectDialog
    fun setConnectDialog(dialog: ProgressDialog?) {
        connectDialog = dialog
    }

    fun getCurUserName() = curUserName

    /**
     * Returns false without writing when EliwatchDeviceAccess refuses the frame. Otherwise the
     * write goes through retry with 100 ms between tries, and a missing BLE service counts as a
     * failed try. The result is whether retry ended in success.
     */
    private fun sendData(address: String, data: ByteArray): Boolean {
        if (!EliwatchDeviceAccess.allowCommand(this, address, data)) {
            return false
        }
        return retry(delayMillis = 100L, onRetry = {
            AppLogger.i("sendData", "发送失败，正在重试...")
        }, tag = "sendData", block = {
            val service = BleConnectionManager.service ?: return@retry false
            // Account frames carry the password, so only their length is logged.
            AppLogger.d(LOG_TAG, "sendData -> " + if (EliwatchDeviceAccess.isAccountConfigurationCommand(data)) "${data.size} bytes" else ByteUtil.getHexString(data))
            service.writeData(
                address,
                EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
                data
            )
        }).isSuccess
    }

    // =================================================================================
    // UI Update Logic
    // =================================================================================

    internal fun updateUI(realTimeInfo: EliWatchRealTimeInfo) {
        // Access is recorded for the device's current account first, so the canWrite and
        // canConfigureAccount checks below reflect this frame.
        EliwatchDeviceAccess.remember(deviceBean.address, realTimeInfo.userName)
        val canWrite = EliwatchDeviceAccess.canWrite(deviceBean.address)
        listOf(
            mBinding.itemDeviceName,
            mBinding.itemDeviceUser,
            mBinding.itemAntennaPort,
            mBinding.itemRfPower,
            mBinding.itemBand,
            mBinding.itemWakeTime,
            mBinding.itemSleepCycle,
            mBinding.itemModeConfig
        ).forEach { item ->
            val enabled = if (item == mBinding.itemDeviceUser) EliwatchDeviceAccess.canConfigureAccount(deviceBean.address) else canWrite
            item.setEnabled(enabled)
            item.getRootContainer().root.setEnabled(enabled)
            // Disabled rows are dimmed to half opacity, except the device name row, which keeps
            // full opacity.
            item.alpha = if (item == mBinding.itemDeviceName || enabled) 1.0F else 0.5F
        }
        // Stored before the rows are filled, so the click handlers and getRfPowerList read this
        // frame.
        this.realTimeInfo = realTimeInfo
        // 基础信息
        mBinding.itemDeviceId.setValue(deviceBean.sn)
        mBinding.itemDeviceName.setValue(deviceBean.deviceName ?: "")
        mBinding.itemDeviceWifi.setValue(realTimeInfo.wifiSsid)
        mBinding.itemDeviceUser.setValue(realTimeInfo.userName)
        // A missing antenna value is shown as 0.
        mBinding.itemAntennaPort.setValue((realTimeInfo.getAntenna()?.toInt() ?: 0).toString())
        mBinding.itemRfPower.setValue("${ByteUtil.byteArrayToInt(realTimeInfo.getRfPower())} dBm")
        mBinding.itemBand.setValue(realTimeInfo.getAband()?.name ?: "")
        mBinding.itemWakeTime.setValue(readTimeText(realTimeInfo.readTagCycleSec))
        mBinding.itemSleepCycle.setValue(readTimeText(realTimeInfo.readTagIntervalSec))
        mBinding.itemModeConfig.setValue(realTimeInfo.getModeStr(this))

        // 状态图标
        updateStatusIcons(realTimeInfo)
    }

    private fun updateStatusIcons(info: EliWatchRealTimeInfo) {
        AppLogger.i(LOG_TAG, "updateStatusIcons: info=$info")
        if (info.userName.isNotEmpty()) {
            mBinding.ivStatusAccount.setImageResource(R.mipmap.eliwatch_account_active)
        } else {
            mBinding.ivStatusAccount.setImageResource(R.mipmap.eliwatch_account_default)
        }
        // The mismatch hint appears only when the device has an account and it differs from the
        // name saved in preferences.
        if (curUserName == info.userName || info.userName.isEmpty()){
            mBinding.itemDeviceUser.setValueHint(null)
        }else {
            mBinding.itemDeviceUser.setValueHint(getString(R.string.eliwatch_account_not_equal_remind))
        }
        mBinding.ivStatusNetwork.setImageResource(info.getWifiImgRes())
        if (info.workStatus == 1) { // 读取中
            mBinding.tvWorkingStatus.text = getString(R.string.eliwatch_reading)
            // 设置读取图标
            mBinding.ivStatusReadingIcon.setImageResource(R.mipmap.eliwatch_status_reading)
            val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            mBinding.ivStatusReadingIcon.startAnimation(rotation)
        } else {
            mBinding.tvWorkingStatus.text = getString(R.string.eliwatch_idle)
            // 设置空闲图标
            mBinding.ivStatusReadingIcon.clearAnimation()
            mBinding.ivStatusReadingIcon.setImageResource(R.mipmap.eliwatch_status_default)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {}

    override fun onLeScanStarted() {}
    override fun onLeScanStoped() {}

    /**
     * State 0 for this activity's device closes the screen; other devices and other states are
     * only logged.
     */
    override fun onConnectionStateChange(device: BluetoothDevice, state: Int) {
        AppLogger.i(LOG_TAG, "2.onConnectionStateChange() state = $state ; isConnected = ${state == 2}")
        AppLogger.i(LOG_TAG, "2.onConnectionStateChange() address = ${device.address} ; curConnectDevice = ${deviceBean.address} ")
        if (device.address == deviceBean.address && state == 0) {
            AppLogger.i(LOG_TAG, "Device disconnected, finishing activity")
            finish()
        }
    }

    override fun retrieveConnectedDevices() {}
    override fun handleCallBack(message: Message?) {}
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) {}
    override fun onServicesDiscovered(device: BluetoothDevice, status: Int) {}
    /**
     * Parses every notification and drops unparsable frames and error responses. Function 4
     * carries live state to render. Codes 1, 3 and 5 are acks: they complete a waiting
     * sendAndAwait only when the code equals expectedFunctionCode, and codes 1 and 3 must also
     * pass isExpectedAck.
     */
    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        AppLogger.i(LOG_TAG, "5.onCharacteristicChanged() address = $address ; receiveData = ${ByteUtil.getHexString(receiveData)} ")
        val parseResult = parser.parse(receiveData) ?: return
        if (!parseResult.success) {
            AppLogger.i(LOG_TAG, "Parse failed or error response: code=${parseResult.functionCode}, err=${parseResult.errorCode}")
            return
        }

        when (parseResult.functionCode) {
            1 -> {
                val responseData = parseResult.data ?: return
                val pending = pendingAck
                if (pending != null && parseResult.functionCode == expectedFunctionCode) {
                    if (!isExpectedAck(responseData)) return
                    completePendingAck(responseData)
                }
            }
            4 -> {
                // The first live-state frame closes the connecting dialog opened in onCreate.
                controlConnectDialog(false)
                val info = parseResult.uhfInfo ?: return
                // Rendering goes through refreshUIResume, so it runs in the UI scope and only
                // while the activity is resumed.
                refreshUIResume { updateUI(info) }
            }
            3 -> {
                val responseData = parseResult.data ?: return
                AppLogger.i(LOG_TAG, "Write/Read response success: cmd=${parseResult.functionCode} data = ${ByteUtil.getHexString(responseData)}")
                val pending = pendingAck
                if (pending != null && parseResult.functionCode == expectedFunctionCode) {
                    if (!isExpectedAck(responseData)) return
                    completePendingAck(responseData)
                }
            }
            5 -> {
                AppLogger.i(LOG_TAG, "Network config response success")
                val responseData = parseResult.data ?: return
                val pending = pendingAck
                // Function 5 acks skip isExpectedAck, so any code 5 payload completes the waiting
                // request.
                if (pending != null && parseResult.functionCode == expectedFunctionCode) {
                    completePendingAck(responseData)
                }
            }
        }
    }

    private fun completePendingAck(responseData: ByteArray) {
        // Success means the last payload byte is non-zero, and an empty payload counts as failure.
        // Example: a payload ending in 00 gives responseSuc false. The expected state is cleared
        // so the next request starts fresh.
        val responseAck = responseData.lastOrNull()?.toInt()?.and(0xFF) ?: 0
        pendingAck?.complete(ResponseAck(responseAck != 0, responseData))
        pendingAck = null
        expectedAckAddress = null
        expectedAckCount = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initView because initView reads mBinding.
        mBinding = ActivityEliwatchDetailLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()
        // Closes the screen when this device's address is not among the connected devices.
        val isConnected = BleConnectionManager.getConnectedDevices().any { it.address == deviceBean.address }
        AppLogger.d(LOG_TAG, "是否有连接设备 = ${isConnected}")
        if (!isConnected) {
            finish()
        }
        // Starts watching this address through the BLE service; onDestroy undoes it with unwatch.
        BleConnectionManager.service.watch(deviceBean.address)
        // The dialog stays open until the first function 4 frame arrives.
        controlConnectDialog(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d(LOG_TAG, "onDestroy")
        BleConnectionManager.service?.unwatch(deviceBean.address)
    }

}
