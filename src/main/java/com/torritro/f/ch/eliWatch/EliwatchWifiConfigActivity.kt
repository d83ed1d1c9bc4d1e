/*
 * Provisions Wi-Fi on one BLE device, whose address, SSID, password and guid come from the launch
 * intent. onCreate checks write access, then startConfig makes sure Bluetooth is enabled and
 * permitted. If the device is already connected it sends the Wi-Fi command at once; otherwise it
 * connects and lets the callbacks carry on: onServicesDiscovered asks for a larger MTU, and
 * onMtuChanged enables notifications and calls bleConfigNet. sendData writes each packet and arms
 * a resend timer in resendJob, which onCharacteristicChanged cancels when a reply with function
 * code 0x05 arrives. sbLog and the three step views show progress, and a real disconnect finishes
 * the activity.
 */
package com.torritro.f.ch.eliWatch

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.torritro.f.ch.R
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity
import com.torritro.f.ch.databinding.ActivityBleConfigNetDtuBinding
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.util.ime.HideIMEUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import unnamed.BleConnectionManager
import unnamed.BleDataUtils
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.OnServicesDiscoveredListener
import unnamed.BluetoothSupportChecker
import unnamed.OnConnectListener
import unnamed.OnLeScanListener

class EliwatchWifiConfigActivity : BaseBTControllerActivity(), EasyPermissions.PermissionCallbacks,
    OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {

    companion object {
        /**
         * Request code for the system enable-Bluetooth prompt; onActivityResult reruns startConfig
         * only when this code comes back with RESULT_OK.
         */
        private const val REQUEST_ENABLE_BT = 32
    }

    lateinit var binding: ActivityBleConfigNetDtuBinding

    /**
     * Retry counter shared by every timer sendData arms. It is reset to 0 before each fresh
     * configuration send and on each 0x05 reply, so a value left over from an earlier command
     * shrinks the next command's retry budget.
     */
    var resendCount = 0

    /**
     * Timeout for the newest successful write; each accepted write cancels and replaces it, so at
     * most one resend timer is pending.
     */
    private var resendJob: Job? = null

    /**
     * Pending connection-state handler; each new state change cancels the previous one, so only
     * the latest state is acted on.
     */
    private var delayedJob: Job? = null

    private var mac: String = ""

    private var guid: String = ""
    private var ssid: String = ""
    private var pwd: String = ""

    /**
     * Non-cancelable dialog created in initView; shown while connecting and dismissed after the
     * first send or on error or disconnect.
     */
    var waitingDialog: ProgressDialog? = null

    /**
     * Running log shown in tvConfigLog; startConfig clears it only on the Bluetooth-enabled path.
     */
    val sbLog = StringBuilder()

    @SuppressLint("MissingPermission")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBleConfigNetDtuBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Missing extras become empty strings rather than null.
        val intent = Intent(getIntent())
        ssid = intent.getStringExtra("ssid") ?: ""
        pwd = intent.getStringExtra("pwd") ?: ""
        mac = intent.getStringExtra("mac") ?: ""
        guid = intent.getStringExtra("guid") ?: ""

        // initView must run before startConfig, because startConfig and the callbacks use
        // waitingDialog, which is created there.
        initView()
        // Without write access the activity closes before any animation, connection or send
        // starts.
        if (!EliwatchDeviceAccess.canWrite(mac)) {
            Toast.makeText(
                this,
                R.string.eliwatch_read_only_account_mismatch,
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        setLoadingView()
        startConfig()
    }

    /**
     * Step 2 is marked done only when the write is accepted; a rejected write leaves step 1
     * showing and arms no resend timer.
     */
    private fun bleConfigNet() {
        setStepView1()
        val configWifiCmd = EliWatchCommandBuilder.configureWifi(ssid, pwd)

        val isSuccess = sendData(mac, configWifiCmd)
        if (isSuccess) {
            setStepView2()
        }
    }

    private fun initView() {
        HideIMEUtil.wrap(this)

        binding.navBar.setTitleString(getString(R.string.title_config_wifi))

        binding.navBar.setLeftClickListener {
            onBackPressed()
        }

        waitingDialog = ProgressDialog(this)
        waitingDialog!!.setTitle(getString(R.string.dialog_config_wifi_title))
        waitingDialog!!.setMessage(getString(R.string.dialog_config_wifi_tip))
        waitingDialog!!.setCancelable(false)
    }

    /**
     * Returns false without writing when EliwatchDeviceAccess.allowCommand rejects the packet.
     * Otherwise it logs the packet as hex and writes it to PRIMARY_CHARAS_SEND, the same
     * characteristic onMtuChanged enables notifications on. The result is the write's return
     * value, and a timer is armed only when that is true.
     */
    internal fun sendData(mac: String, sendPackage: ByteArray): Boolean {
        if (!EliwatchDeviceAccess.allowCommand(this, mac, sendPackage)) return false
        val sendData = BleDataUtils.bytesToHexString(sendPackage)
        sbLog.append(getString(R.string.eliwatch_send_data, sendData)).append("\n")
        binding.tvConfigLog.text = sbLog.toString()
        val result = BleConnectionManager.writeCharacteristic(
            mac,
            EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
            EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
            sendPackage
        )
        
        if (result) {
            resendJob?.cancel()

            // A Wi-Fi command is recognised by length over 10 with bytes 8 and 9 equal to 0x05 and
            // 0x52, the same pair of values onCharacteristicChanged checks as function code and
            // first data byte.
            val isWifiConfigCommand = sendPackage.size > 10 && 
                (sendPackage[8].toInt() and 0xFF) == 0x05 && 
                (sendPackage[9].toInt() and 0xFF) == 0x52

            // Wi-Fi setup gets 40 s to answer, every other command 2 s.
            val timeout = if (isWifiConfigCommand) 40000L else 2000L

            resendJob = launchOnUi(lifecycleScope) {
                delay(timeout)
                // The resend calls sendData again, which re-checks access, logs and arms a new
                // timer. For Wi-Fi, starting from resendCount 0 there is one resend, so two writes
                // and up to 80 s in all. For other commands counts 0, 1 and 2 each resend, so four
                // writes in all. If a resend write fails, no timer is armed and no timeout toast
                // appears.
                if (isWifiConfigCommand) {
                    // WiFi 配网命令：超时提示连接超时，重试 1 次
                    if (resendCount < 1) {
                        resendCount = 1
                        sendData(mac, sendPackage)
                    } else {
                        removeLoad()
                        waitingDialog?.takeIf { it.isShowing }?.dismiss()
                        Toast.makeText(
                            mContext,
                            getString(R.string.hiflying_smartlinker_timeout),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // 其他命令：无响应提示，重试 3 次
                    if (resendCount <= 2) {
                        resendCount++
                        sendData(mac, sendPackage)
                    } else {
                        removeLoad()
                        Toast.makeText(
                            mContext,
                            R.string.eliwatch_retry_no_response,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        return result
    }

    private var anim1: ObjectAnimator? = null
    private var anim2: ObjectAnimator? = null
    private var anim3: ObjectAnimator? = null

    private fun setLoadingView() {
        // The three dots run the same alpha ramp at different phase offsets, so they pulse in turn
        // over a one-second loop that repeats forever until setStepView3 cancels it.
        anim1 = ObjectAnimator.ofFloat(
            binding.v1,
            "alpha",
            1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f, 0.2f, 0.4f, 0.6f, 0.8f
        )
        anim2 = ObjectAnimator.ofFloat(
            binding.v2,
            "alpha",
            0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f, 0.2f
        )
        anim3 = ObjectAnimator.ofFloat(
            binding.v3,
            "alpha",
            0.2f, 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f
        )
        val anims = listOf(anim1, anim2, anim3)
        for (anim in anims) {
            anim?.repeatCount = ObjectAnimator.INFINITE
            anim?.duration = 1000
            anim?.start()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setStepView1() {
        // Marks Bluetooth connected and Wi-Fi configuration pending.
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.background = resources.getDrawable(R.color.blue)

        binding.ivConfigWifi.setImageResource(R.mipmap.ic_dtu_config_step_2)
        binding.vConfigWifi.background = resources.getDrawable(R.color.gray)

        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setStepView2() {
        // Marks the Wi-Fi command as sent, with the final step still pending.
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.background = resources.getDrawable(R.color.blue)

        binding.ivConfigWifi.setImageResource(R.mipmap.ic_success_blue)
        binding.vConfigWifi.background = resources.getDrawable(R.color.blue)

        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setStepView3() {
        // Final success state; this is the only place the loading animations are stopped.
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.background = resources.getDrawable(R.color.blue)

        binding.ivConfigWifi.setImageResource(R.mipmap.ic_selected_blue)
        binding.vConfigWifi.background = resources.getDrawable(R.color.blue)

        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3_success)

        anim1?.cancel()
        anim2?.cancel()
        anim3?.cancel()
    }

    /**
     * When Bluetooth is off, Android 12 and later first need BLUETOOTH_SCAN and BLUETOOTH_CONNECT,
     * requested with code 11; onPermissionsGranted then reruns this method. Older versions go
     * straight to the enable prompt. When Bluetooth is on, nothing here checks permissions: an
     * already-connected device gets the command at once, and otherwise a connection starts and the
     * callbacks continue the flow.
     */
    private fun startConfig() {
        if (!BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val perms = arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )

                if (!EasyPermissions.hasPermissions(mContext, *perms)) {
                    EasyPermissions.requestPermissions(
                        this, getString(R.string.msg_get_ble_permission),
                        11, *perms
                    )
                } else {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                }
            } else {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            }
        } else {
            sbLog.clear()
            val connectedDevices = BleConnectionManager.getConnectedAddressList()
            // A null list counts as not connected.
            if(connectedDevices != null && connectedDevices.contains(mac)) {
                sbLog.append(getString(R.string.eliwatch_connected_mac, mac)).append("\n")
                binding.tvConfigLog.text = sbLog.toString()
                resendCount = 0
                bleConfigNet()
            } else {
                waitingDialog?.setMessage(getString(R.string.eliwatch_connecting_device))
                waitingDialog?.show()

                BleConnectionManager.prepareConnection()
                BleConnectionManager.connect(mac)
            }
        }
    }

    override fun handleCallBack(message: Message?) {
    }

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
    }

    override fun onLeScanStarted() {
    }

    override fun onLeScanStoped() {
    }

    /**
     * The status argument is not checked. Notifications are enabled first, then after a 1 s delay
     * the Wi-Fi command is sent and the connecting dialog is dismissed.
     */
    override fun onMtuChanged(bluetoothDevice: BluetoothDevice, mtu: Int, status: Int) {
        BleConnectionManager.enableNotify(
            bluetoothDevice.address,
            EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
            EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString()
        )

        launchOnUi(lifecycleScope) {
            delay(1000L)
            sbLog.append(getString(R.string.eliwatch_connected_wifi_wait)).append(
                "\n"
            )
            binding.tvConfigLog.text = sbLog.toString()
            resendCount = 0
            bleConfigNet()

            waitingDialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    override fun onServicesDiscovered(device: BluetoothDevice, state: Int) {
        val address = device.address

        device.let {
            val mtuRequested = 500
            // Asks for a 500-byte MTU; the flow continues in onMtuChanged once the stack reports
            // the result.
            val result = BleConnectionManager.service.requestMtu(address, mtuRequested)
            "setMtu:$result"
        }
    }

    /**
     * Only STATE_DISCONNECTED is handled. Because delayedJob restarts on each change, a disconnect
     * followed quickly by a reconnect is acted on only for the later state.
     */
    override fun onConnectionStateChange(device: BluetoothDevice, state: Int) {
        delayedJob?.cancel()
        delayedJob = launchOnUi(lifecycleScope) {
            when (state) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    var currentList = BleConnectionManager.getConnectedAddressList()
                    // A disconnect for an address still in the connected list is ignored as stale.
                    if(currentList != null && currentList.contains(device.address)){
                        return@launchOnUi
                    }
                    sbLog.append(getString(R.string.eliwatch_disconnected)).append("\n")
                    binding.tvConfigLog.text = sbLog.toString()
                    waitingDialog?.takeIf { it.isShowing }?.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * A new parser handles each notification. Replies with any function code other than 0x05 are
     * ignored, and a matching reply cancels the pending resend and resets the counter before
     * anything else. For the Wi-Fi result, data[0] must be 0x52 and data[1] is the status; if it
     * is missing, the status becomes 255 and maps to the unknown error. For example, data 52 02
     * gives status 2, the weak-signal message. Status 0 completes step 3 and shows a long toast;
     * any other status is logged and toasted.
     */
    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        val response = EliWatchRealtimeParser().parse(receiveData)
        if (response != null && response.functionCode == 0x05) {
            launchOnUi(lifecycleScope) {
                resendJob?.cancel()
                resendCount = 0
                val value = BleDataUtils.bytesToHexString(receiveData)
                sbLog.append(getString(R.string.eliwatch_receive_data, value)).append("\n")
                binding.tvConfigLog.text = sbLog.toString()
                // The parsed payload is read only after this 100 ms pause; a null payload ends
                // handling after logging.
                delay(100)
                val data = response.data ?: return@launchOnUi
                if ((data[0].toInt() and 0xFF) == 0x52) {
                    val result =
                        if (data.size > 1) {
                            data[1].toInt() and 0xFF
                        } else {
                            255
                        }

                    if (result == 0) {
                        setStepView3()
                        Toast.makeText(
                            mContext,
                            R.string.label_wifi_config_tips_title,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val error = when (result) {
                            1 -> getString(R.string.eliwatch_wifi_not_found)
                            2 -> getString(R.string.eliwatch_wifi_signal_weak)
                            3 -> getString(R.string.eliwatch_wifi_password_suspected)
                            else -> getString(R.string.eliwatch_wifi_unknown_error)
                        }
                        sbLog.append(error).append("\n")
                        binding.tvConfigLog.text = sbLog.toString()
                        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show()

                        waitingDialog?.takeIf { it.isShowing }?.dismiss()
                    }
                }
            }
        }

    }

    /**
     * A cancelled or refused enable prompt leaves the activity waiting with no further action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            startConfig()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied with
        // the same request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Code 10 only shows a toast; code 11 comes from startConfig.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {

        when (requestCode) {
            10 -> {
                Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show()
                // Restarts configuration after the grant. The configuration send still comes from
                // onMtuChanged.
                startConfig()
            }
        }
    }

    /**
     * For either code, the settings dialog appears only when a listed permission is permanently
     * denied; code 11 shows nothing in other cases.
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        when (requestCode) {
            10 -> {
                Toast.makeText(
                    this,
                    getString(R.string.wifi_location_permission),
                    Toast.LENGTH_SHORT
                ).show()
                if (EasyPermissions.somePermissionPermanentlyDenied(
                        this,
                        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                ) {
                    AppSettingsDialog.Builder(this)
                        .setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show()
                }
            }
            11 -> {
                if (EasyPermissions.somePermissionPermanentlyDenied(
                        this,
                        listOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                ) {
                    AppSettingsDialog.Builder(this)
                        .setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show()
                }
            }
        }
    }

    override fun retrieveConnectedDevices() {
    }

    override fun onPause() {
        super.onPause()
        // 取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Keeps the screen on while the activity is in the foreground; onPause clears the flag.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
