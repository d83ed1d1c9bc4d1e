/*
 * Shows the Wi‑Fi networks an EliWatch device reports over BLE and lets the user pick one, or type
 * an SSID, to hand on to EliwatchWifiConfigActivity. Every request goes through sendData, which
 * writes a command and arms a retry timer. onCharacteristicChanged stops that timer on any reply
 * with function code 0x05 and routes the reply by sub-command. On open, a writable device is first
 * sent a signal threshold, and a successful reply to that starts the access-point count read. The
 * count reply starts paged list reads of up to 10 entries, and each page reply asks for the next
 * page until wifiCount entries are covered.
 */
package com.torritro.f.ch.eliWatch

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.smart.ble.model.bluetooth.CommonBluetoothUuid
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.torritro.f.ch.R
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle
import com.torritro.f.ch.configWifi.WiFiBean
import com.torritro.f.ch.databinding.ActivityEliwatchWifiListBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText
import com.torritro.f.ch.util.IntentUtil
import com.torritro.f.ch.util.log.AppLogger
import com.torritro.f.ch.view.widget.ClearableEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.BleConnectionManager
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.BleManager
import unnamed.OnServicesDiscoveredListener
import unnamed.ByteUtils
import unnamed.OnConnectListener
import unnamed.OnLeScanListener

/**
 * Eliwatch 配置Wi-Fi页面
 */
class EliwatchWifiListActivity : BaseBTControllerActivity(), OnLeScanListener,
    OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    companion object {
        /**
         * Opens this screen with the device address, serial and name as extras, plus the scan
         * RSSI; a null device name is sent as an empty string so onCreate always finds a string.
         */
        fun jump(context: Context, device: EliWatchDevice, rssi: Int) {
            IntentUtil.startActivity(
                context,
                EliwatchWifiListActivity::class.java,
                hashMapOf(
                    "mac" to device.address,
                    "guid" to device.sn,
                    "deviceName" to (device.deviceName ?: ""),
                    "deviceRssi" to rssi
                )
            )
        }
    }

    /**
     * Status text buffer; in this class it is only appended to, after an MTU change.
     */
    private val sbLog: StringBuilder = StringBuilder()
    private var mac = ""
    private var guid = ""
    private var deviceName = ""
    private var deviceRssi = 0
    /**
     * Backing list shared by the adapter and handleWifiListPayload; it is edited in place, so the
     * adapter must be notified after each change.
     */
    private val wifiBeanList: MutableList<WiFiBean> = ArrayList()
    private lateinit var adapter: CommonRecycleAdapter<WiFiBean>
    private lateinit var binding: ActivityEliwatchWifiListBinding

    /**
     * Pending connection-state check; each new state change cancels it, so only the last change
     * within one second is acted on.
     */
    private var delayedJob: Job? = null
    /**
     * Retry timer for the last written command; sendData replaces it, and any 0x05 reply cancels
     * it.
     */
    private var resendJob: Job? = null
    /**
     * Retries made for the current command; it is shared across all commands and reset to 0 only
     * when a 0x05 reply arrives.
     */
    private var resendCount = 0
    /**
     * Total access points reported by the device; it bounds how far the paged list reads go.
     */
    private var wifiCount = 0
    private var waitingDialog: ProgressDialog? = null
    private var inputSsidPwdDialog: Dialog? = null
    private var inputPwdDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchWifiListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = Intent(getIntent())
        mac = intent.getStringExtra("mac").orEmpty()
        guid = intent.getStringExtra("guid").orEmpty()
        deviceName = intent.getStringExtra("deviceName").orEmpty()
        deviceRssi = intent.getIntExtra("deviceRssi", 0)
        initView()
        addLoad()
        // A writable device is first sent a signal threshold of 70, and handleRssi reads the count
        // only after the device confirms it; otherwise the count is read straight away.
        sendData(mac, if (EliwatchDeviceAccess.canWrite(mac)) EliWatchCommandBuilder.setWifiRssiThreshold(70) else EliWatchCommandBuilder.readApCount())
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.navBar.setTitleString(getString(R.string.title_config_wifi))
        binding.navBar.setLeftClickListener { onBackPressed() }

        binding.tvName.text = deviceName
        binding.tvGuid.text = guid
        binding.tvSignal.text = "${deviceRssi}dBm"

        adapter = object : CommonRecycleAdapter<WiFiBean>(mContext, R.layout.item_wifi, wifiBeanList) {
            override fun convert(holder: ViewHolderRecycle, wiFiBean: WiFiBean) {
                holder.setText(R.id.tv_ssid, wiFiBean.ssid)
                holder.setVisibility(R.id.iv_pwd, if (wiFiBean.isPwdFlag) View.VISIBLE else View.GONE)
                // Picks a signal icon by threshold: 75 maps to icon 1, 65 to icon 2, 55 to icon 3,
                // and anything below 50 to icon 4.
                val signalImgId: Int = when {
                    wiFiBean.signal >= 70 -> {
                        R.drawable.ic_device_wifi_online_1
                    }
                    wiFiBean.signal >= 60 -> {
                        R.drawable.ic_device_wifi_online_2
                    }
                    wiFiBean.signal >= 50 -> {
                        R.drawable.ic_device_wifi_online_3
                    }
                    else -> {
                        R.drawable.ic_device_wifi_online_4
                    }
                }
                holder.setImageResource(R.id.iv_signal, signalImgId)
                holder.itemView.setOnClickListener {
                    // Without write access, tapping a network does nothing.
                    if (!EliwatchDeviceAccess.canWrite(mac)) return@setOnClickListener
                    val ssid = wiFiBean.ssid
                    val pwdFlag = wiFiBean.isPwdFlag
                    if (pwdFlag) {
                        showInputPwdDialog(ssid)
                    } else {
                        // An open network skips the password dialog and goes to configuration with
                        // an empty password.
                        val map: HashMap<String, Any> = hashMapOf(
                            "ssid" to ssid,
                            "pwd" to "",
                            "mac" to mac,
                            "guid" to guid
                        )
                        IntentUtil.startActivity(mContext, EliwatchWifiConfigActivity::class.java, map)
                    }
                }
            }
        }
        binding.rvWifi.adapter = adapter

        // Manual SSID entry is enabled only for a writable device and is dimmed to 40% opacity
        // otherwise.
        binding.tvInputWifi.isEnabled = EliwatchDeviceAccess.canWrite(mac)
        binding.tvInputWifi.alpha = if (binding.tvInputWifi.isEnabled) 1.0f else 0.4f
        binding.tvInputWifi.setOnClickListener {
            showInputSsidAndPwdDialog()
        }

        binding.ivRefresh.setOnClickListener {
            // A refresh restarts from the count read; the first page reply then clears the old
            // list because its start index is 0.
            addLoad()
            sendData(mac, EliWatchCommandBuilder.readApCount())
        }

        // Non-cancelable dialog that onMtuChanged and a disconnect dismiss if it is showing.
        waitingDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.pd_logger_message))
            setCancelable(false)
        }
    }

    // region MessageHandlerCallback.
    override fun handleCallBack(message: Message?) {
    }
    // endregion MessageHandlerCallback.

    // region LeScanCallback.
    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
    }
    // endregion LeScanCallback.

    // region BleScanListener.
    override fun onLeScanStarted() {
    }

    override fun onLeScanStoped() {
    }
    // endregion BleScanListener.


    // region BleEventListener.
    override fun onServicesDiscovered(device: BluetoothDevice, status: Int) {
        // Asks for a 500-byte MTU once services are found; the result arrives in onMtuChanged.
        val mtuSuccess =
            BleManager.service.requestMtu(device.address, 500)
        "setMtu:$mtuSuccess"
    }

    override fun onConnectionStateChange(device: BluetoothDevice, state: Int) {
        // Debounces state changes by one second so a brief drop followed by a reconnect does not
        // close the page.
        delayedJob?.cancel()
        delayedJob = lifecycleScope.launchOnUi {
            delay(1000)
            // State 0 is handled as a disconnect, but it is ignored if BleManager still lists this
            // address as connected after the delay.
            if (state == 0) {
                val macAddress: List<String?>? =
                    BleManager.getConnectedDevices()
                if (macAddress != null && macAddress.contains(device.address)) {
                    return@launchOnUi
                }
                binding.tvStatus.setText(R.string.eliwatch_disconnected)
                removeLoad()
                if (waitingDialog?.isShowing == true) {
                    waitingDialog?.dismiss()
                }
                // Losing the device ends this screen, because every action here needs the BLE
                // link.
                finish()
            }
        }
    }

    /**
     * The status argument is not checked: every MTU callback enables notifications and then
     * restarts the count read.
     */
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) {
        val address: String = device.address
        val fff0 = CommonBluetoothUuid.uuidFff0.uuid.toString()
        val fed8 = CommonBluetoothUuid.uuidFed8.uuid.toString()
        // Notifications must be enabled before replies to the commands below can reach
        // onCharacteristicChanged.
        BleManager.enableNotify(address, fff0, fed8)
        lifecycleScope.launchOnUi {
            // Waits one second after enabling notifications before sending the count read.
            delay(1000)
            sbLog.append(getString(R.string.eliwatch_connected_wait)).append("\n")
            if (waitingDialog?.isShowing == true) {
                waitingDialog?.dismiss()
            }
            addLoad()
            sendData(mac, EliWatchCommandBuilder.readApCount())
        }
    }
    // endregion BleEventListener.


    // region BleDeviceListener.
    override fun retrieveConnectedDevices() {
    }

    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        // Drops notifications from any other device and from unparseable frames.
        if (!TextUtils.isEmpty(address) && address == mac) {
            val realtimeResponse = EliWatchRealtimeParser().parse(receiveData) ?: return
            if (realtimeResponse.functionCode == 0x05) {
                // Any 0x05 reply counts as an answer to the pending command, whatever its
                // sub-command, so the retry stops and the counter starts fresh.
                resendJob?.cancel()
                resendCount = 0

                val receivedStr = ByteUtils.bytesToString(receiveData)
                AppLogger.d(LOG_TAG, "receiveStr = $receivedStr")
                //接收设备端传来的数据并处理
                lifecycleScope.launchOnUi {
                    val bs = realtimeResponse.data ?: return@launchOnUi
                    val subCmd = realtimeResponse.subCmd
                    "subCmd = $subCmd".also { AppLogger.d(LOG_TAG, it) }
                    // Sub-commands other than 0x49, 0x50 and 0x51 are ignored.
                    when (subCmd) {
                        0x49 -> {
                            // 设置Wi-Fi信号强度阈值
                            handleRssi(bs)
                        }
                        0x50 -> {
                            //读取Wi-Fi个数
                            handleWifiCountPayload(bs)
                        }
                        0x51 -> {
                            //读取Wi-Fi
                            handleWifiListPayload(bs)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleWifiListPayload(bs: ByteArray) {
        // The loading indicator is cleared on every page, even when another page is about to be
        // requested.
        removeLoad()
        var startIndex: Int
        // bs[1] is the start index of this page and bs[2] is the number of records in it.
        val b1 = bs[1]
        val b2 = bs[2]
        var ssid: String
        var pwdFlag: Boolean
        // A page that starts at 0 begins a new listing, so earlier results are dropped.
        if (b1.toInt() == 0) {
            wifiBeanList.clear()
        }
        // 每条记录: 长度(1字节) + SSID + 加密标志(1字节)
        startIndex = 3
        for (i in 0 until b2.toInt()) {
            if (startIndex >= bs.size) break
            // The length byte is read as unsigned, so it ranges from 0 to 255.
            val bLen: Int = bs[startIndex].toInt() and 0xFF
            val ssidIndex = startIndex + 1
            // ssidIndex + bLen is where this record's flag byte sits; parsing stops if that byte
            // would lie outside the payload.
            if (ssidIndex + bLen >= bs.size) break
            if (bLen > 0) {
                val temp = bs.copyOfRange(ssidIndex, ssidIndex + bLen)
                ssid = ByteUtil.byteArrayToStringFormat(temp)
            } else {
                ssid = ""
            }
            pwdFlag = bs[ssidIndex + bLen].toInt() != 0
            var wiFiBean: WiFiBean? = null
            // Records with an empty SSID are skipped but still stepped over. Duplicate SSIDs are
            // merged into one entry, which is marked as protected if any copy is.
            if (ssid.isNotEmpty()) {
                for (bean in wifiBeanList) {
                    if (bean.ssid == ssid) {
                        wiFiBean = bean
                        break
                    }
                }
                if (wiFiBean == null) {
                    wiFiBean = WiFiBean()
                    wiFiBean.ssid = ssid
                    wiFiBean.isPwdFlag = pwdFlag
                    wifiBeanList.add(wiFiBean)
                } else if (pwdFlag == true && wiFiBean.isPwdFlag == false) {
                    wiFiBean.isPwdFlag = true
                }
            }
            // Moves past the length byte, the SSID bytes and the flag byte. For example, a 4-byte
            // SSID at index 3 puts the next record at index 9.
            startIndex += bLen + 2
        }
        // Example with wifiCount 25: page (0,10) gives 10, so (10,10) is requested; page (10,10)
        // gives 20, and 20+10 is over 25, so (20,5) is requested; page (20,5) gives 25, which ends
        // paging.
        val startPos = b1 + b2
        if (startPos >= wifiCount) {
            adapter.notifyDataSetChanged()
        } else {
            var length = 10  //每次读取Wi-Fi个数
            if (startPos + length > wifiCount) {
                length = wifiCount - startPos
            }
            adapter.notifyDataSetChanged()
            sendData(mac, EliWatchCommandBuilder.getWifiList(startPos, length))
        }
    }

    private fun handleWifiCountPayload(bs: ByteArray) {
        // The count byte is read as unsigned, and a payload with no count byte counts as zero
        // networks.
        val b = if (bs.size > 1) bs[1].toInt() and 0xFF else 0
        wifiCount = b
        if (b > 0) {
            val maxCount = 10 //每次获取10个
            // The first page is capped at 10. A count of 25 requests (0,10), while a count of 4
            // requests (0,4).
            val dataLen: Int = if (b > maxCount) {
                maxCount
            } else {
                b
            }
            sendData(mac, EliWatchCommandBuilder.getWifiList(0, dataLen))
        } else {
            removeLoad()
            Toast.makeText(mContext, R.string.eliwatch_no_wifi_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleRssi(bs: ByteArray) {
        // A value of 0x01 in bs[1] means the threshold was accepted; only then is the count read
        // sent.
        if (bs[1].toInt() and 0xFF == 0x01) {
            sendData(mac, EliWatchCommandBuilder.readApCount())
        } else {
            removeLoad()
            Toast.makeText(mContext, R.string.eliwatch_wifi_signal_threshold_failed, Toast.LENGTH_SHORT).show()
        }
    }

    // endregion BleDeviceListener.

    private fun sendData(address: String, data: ByteArray): Boolean {
        // If EliwatchDeviceAccess refuses the command, nothing is written and no retry is armed.
        if (!EliwatchDeviceAccess.allowCommand(this, address, data)) {
            return false
        }
        val sendStr = ByteUtils.bytesToString(data)
        AppLogger.d(LOG_TAG, "sendStr = $sendStr")
        val isSuccess = BleConnectionManager.writeCharacteristic(
            address,
            EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
            EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
            data
        )
        // A retry is armed only after a successful write. A failed write returns false and leaves
        // no timer running.
        if (isSuccess) {
            resendJob?.cancel()
            var delayMillis = 1500L
            // Bytes 8 and 9 matching 0x05 and 0x50, the values the count reply is routed by, mark
            // the count read. It gets a 10-second wait instead of 1.5 seconds.
            if (data.size > 10 && (data[8].toInt() and 0xFF == 0x05) && (data[9].toInt() and 0xFF == 0x50)) {
                //读取Wi-Fi总数
                delayMillis = 10000L
            }
            resendJob = lifecycleScope.launchOnUi {
                delay(delayMillis)
                // Counts 0, 1 and 2 each allow one more send, so a command is written at most four
                // times before the failure toast.
                if (resendCount <= 2) {
                    resendCount++
                    sendData(address, data)
                } else {
                    removeLoad()
                    Toast.makeText(mContext, getString(R.string.eliwatch_command_fail), Toast.LENGTH_SHORT).show()
                }
            }
        }
        return isSuccess
    }

    private fun showInputPwdDialog(ssid: String) {
        inputPwdDialog = Dialog(this, R.style.BottomDialog)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_pwd, null)
        val tvBack = contentView.findViewById<TextView>(R.id.tv_back)!!
        val tvJoin = contentView.findViewById<TextView>(R.id.tv_join)!!
        contentView.findViewById<TextView>(R.id.tv_ssid)!!.text = ssid
        val etPwd = contentView.findViewById<ClearableEditText>(R.id.et_pwd)!!
        tvJoin.setOnClickListener {
            val wifiPwd = etPwd.getText().toString().trim()
            // A protected network needs a non-empty password, and emoji are rejected before
            // configuration starts.
            if (!TextUtils.isEmpty(wifiPwd)) {
                if (ContainsEmojiEditText.containsEmoji(wifiPwd)) {
                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show()
                } else {
                    inputPwdDialog?.dismiss()
                    val map: HashMap<String, Any> = hashMapOf(
                        "ssid" to ssid,
                        "pwd" to wifiPwd,
                        "mac" to mac,
                        "guid" to guid
                    )
                    IntentUtil.startActivity(mContext, EliwatchWifiConfigActivity::class.java, map)
                }
            } else {
                Toast.makeText(mContext, R.string.label_wifi_config_tips_pwd_msg, Toast.LENGTH_SHORT).show()
            }
        }
        tvBack.setOnClickListener {
            inputPwdDialog?.dismiss()
        }
        inputPwdDialog?.setContentView(contentView)
        // Layout params are read after setContentView attaches the view. The sheet then spans the
        // full screen width and 80% of its height, anchored at the bottom.
        var layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        layoutParams.height = (resources.displayMetrics.heightPixels * .8).toInt()
        contentView.layoutParams = layoutParams
        inputPwdDialog?.window?.setGravity(Gravity.BOTTOM)
        inputPwdDialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        inputPwdDialog?.show()
    }

    private fun showInputSsidAndPwdDialog() {
        inputSsidPwdDialog = Dialog(this, R.style.BottomDialog)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_ssid_pwd, null)
        val tvBack = contentView.findViewById<TextView>(R.id.tv_back)!!
        val tvJoin = contentView.findViewById<TextView>(R.id.tv_join)!!
        val etSsid = contentView.findViewById<ClearableEditText>(R.id.et_ssid)!!
        val etPwd = contentView.findViewById<ClearableEditText>(R.id.et_pwd)!!
        tvJoin.setOnClickListener {
            val ssid = etSsid.getText().toString().trim()
            // The SSID is required, but the password may be empty here, unlike in
            // showInputPwdDialog.
            if (TextUtils.isEmpty(ssid)) {
                Toast.makeText(mContext, R.string.eliwatch_enter_wifi_name, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val wifiPwd = etPwd.getText().toString().trim()
            // Only emoji are rejected; an empty password passes through to configuration.
            if (ContainsEmojiEditText.containsEmoji(wifiPwd)) {
                Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show()
            } else {
                inputSsidPwdDialog?.dismiss()
                val map: HashMap<String, Any> = hashMapOf(
                    "ssid" to ssid,
                    "pwd" to wifiPwd,
                    "mac" to mac,
                    "guid" to guid
                )
                IntentUtil.startActivity(mContext, EliwatchWifiConfigActivity::class.java, map)
            }
        }
        tvBack.setOnClickListener {
            inputSsidPwdDialog?.dismiss()
        }
        inputSsidPwdDialog?.setContentView(contentView)
        // Same bottom-sheet sizing as the password dialog: full width and 80% of the screen
        // height.
        var layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        layoutParams.height = (resources.displayMetrics.heightPixels * .8).toInt()
        contentView.layoutParams = layoutParams
        inputSsidPwdDialog?.window?.setGravity(Gravity.BOTTOM)
        inputSsidPwdDialog?.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        inputSsidPwdDialog?.show()
    }
}
