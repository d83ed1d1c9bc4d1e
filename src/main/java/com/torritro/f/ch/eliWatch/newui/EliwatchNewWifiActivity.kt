/*
 * Runs a screen that provisions a watch's Wi‑Fi over BLE: it scans the networks the watch can see,
 * lists them, and sends the chosen SSID and password to the watch. Each exchange goes through
 * sendNetworkCommand, which parks a CompletableDeferred keyed by a sub-command number and suspends
 * until onNetworkConfig delivers a reply with that number, or until a timeout, a disconnect or
 * onDestroy completes it with null. Only one exchange can be pending at a time, so the loading and
 * configuring flags keep a scan and a configuration from overlapping. Scan results build up in
 * wifiItems, and renderWifiList rebuilds the rows from that list after every change.
 */
package com.torritro.f.ch.eliWatch.newui

import android.annotation.SuppressLint
import android.app.Dialog
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityEliwatchNewWifiBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText
import com.torritro.f.ch.util.log.AppLogger
import com.torritro.f.ch.view.widget.ClearableEditText
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Screen that scans for Wi‑Fi networks through the watch and sends the chosen credentials back to
 * it; the BLE transport and write-permission checks come from the parent activity.
 */
class EliwatchNewWifiActivity : EliwatchNewBleCommandActivity() {

    private lateinit var binding: ActivityEliwatchNewWifiBinding
    private var inputPwdDialog: Dialog? = null
    private var inputSsidPwdDialog: Dialog? = null
    private var anim1: ObjectAnimator? = null
    private var anim2: ObjectAnimator? = null
    private var anim3: ObjectAnimator? = null
    /**
     * Sub-command the pending exchange waits for; onNetworkConfig ignores replies carrying any
     * other value.
     */
    private var expectedSubCmd: Int? = null
    /**
     * The single in-flight reply slot; null when no command is waiting.
     */
    private var pendingNetworkResponse: CompletableDeferred<ByteArray?>? = null
    /**
     * Deduplicated by SSID in parseWifiListPayload, and emptied at the start of every scan.
     */
    private val wifiItems = mutableListOf<WifiItem>()
    /**
     * True while a scan runs; set only through setLoading, which also updates the buttons.
     */
    private var loading = false
    /**
     * True from the start of configureWifi's coroutine until its finally block, so no scan or
     * second configuration can start in between.
     */
    private var configuring = false

    /**
     * One scanned network. needPassword decides whether a tap opens the password dialog or
     * configures straight away.
     */
    data class WifiItem(
        val ssid: String,
        val needPassword: Boolean,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewWifiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val device = intent.getSerializableExtra("device") as? EliWatchDevice
        bindBleDevice(device)
        /**
         * The screen is useless without write access, so it closes before any view is wired.
         */
        if (!requireDeviceWriteAccess()) {
            finish()
            return
        }

        binding.titleBar.setTitleString(getString(R.string.eliwatch_wifi_provisioning))
        binding.titleBar.setLeftClickListener { finish() }
        binding.tvDeviceName.text = device?.deviceName.orEmpty().ifEmpty { "--" }
        binding.tvDeviceId.text = device?.sn.orEmpty().ifEmpty { "--" }
        binding.btnRefresh.setOnClickListener { scanWifiList() }
        binding.tvInputWifi.setOnClickListener { showInputSsidAndPwdDialog() }

        scanWifiList()
    }

    override fun onDeviceWritePermissionChanged() {
        // Returns quietly if this runs before onCreate has inflated the binding.
        if (!::binding.isInitialized) return
        // Same enabling rule as setLoading: manual entry needs both an idle screen and write
        // permission.
        binding.tvInputWifi.isEnabled = !loading && canWriteDevice
        binding.tvInputWifi.alpha = if (binding.tvInputWifi.isEnabled) 1f else 0.4f
        renderWifiList()
    }

    override fun onNetworkConfig(subCmd: Int?, payload: ByteArray) {
        // Completes only a slot that is still open and only for the awaited sub-command, so late
        // or unrelated replies are dropped.
        if (subCmd == expectedSubCmd && pendingNetworkResponse?.isCompleted == false) {
            pendingNetworkResponse?.complete(payload)
        }
    }

    override fun onBleConnectionChanged(connected: Boolean) {
        // Wakes a waiting command at once with null instead of leaving it to run out its full
        // timeout.
        if (!connected) pendingNetworkResponse?.complete(null)
    }

    private fun scanWifiList() {
        if (!requireDeviceConnection()) return
        // Scanning and configuring share the one reply slot, so a new scan is refused while either
        // is running.
        if (loading || configuring) return
        launchBleInteraction(getString(R.string.eliwatch_scanning_wifi), {
            setLoading(false)
        }) {
            setLoading(true, getString(R.string.eliwatch_scanning_wifi))
            // Clears and redraws first so results from an earlier scan never mix with the new
            // ones.
            wifiItems.clear()
            renderWifiList()

            // The threshold step runs only when the device can be written; otherwise the scan goes
            // straight to reading the count.
            if (canWriteDevice) {
                val ackRes = sendNetworkCommand(EliWatchCommandBuilder.setWifiRssiThreshold(70), SUBCMD_WIFI_RSSI, 3000L)
                // Byte 1 of the ack must be 1. A missing reply becomes 0, so a timeout also ends
                // the scan with the init-failed toast.
                if (ackRes?.getOrNull(1)?.toInt().let { (it ?: 0) and 0xff } != 1) {
                    setLoading(false)
                    Toast.makeText(this@EliwatchNewWifiActivity, R.string.eliwatch_wifi_scan_init_failed, Toast.LENGTH_SHORT).show()
                    return@launchBleInteraction
                }
            }

            val countResponse = sendNetworkCommand(EliWatchCommandBuilder.readApCount(), SUBCMD_WIFI_AP_COUNT, 10000L)
            // Byte 1 is read unsigned, so a byte of -1 gives 255; a missing reply counts as 0
            // networks.
            val wifiCount = countResponse?.getOrNull(1)?.toInt()?.and(0xff) ?: 0
            if (wifiCount <= 0) {
                setLoading(false, getString(R.string.eliwatch_no_wifi_found))
                return@launchBleInteraction
            }

            // Pages through the list at most 10 entries at a time. For 23 networks the requests
            // are (0,10), (10,10) and (20,3).
            var offset = 0
            while (offset < wifiCount) {
                val requestCount = minOf(10, wifiCount - offset)
                val response = sendNetworkCommand(EliWatchCommandBuilder.getWifiList(offset, requestCount), SUBCMD_WIFI_LIST, 5000L)
                    ?: break
                parseWifiListPayload(response)
                renderWifiList()
                offset += requestCount
            }

            val finalText = if (wifiItems.isEmpty()) {
                getString(R.string.eliwatch_no_wifi_found)
            } else {
                getString(R.string.eliwatch_wifi_found_count, wifiItems.size)
            }
            setLoading(false, finalText)
        }
    }

    private fun configureWifi(ssid: String, password: String) {
        if (!requireDeviceWriteAccess()) return
        if (!requireDeviceConnection()) return
        // A second tap or dialog submission while a job is running is ignored here.
        if (loading || configuring) return
        if (ssid.isBlank()) {
            Toast.makeText(this, R.string.eliwatch_enter_wifi_name, Toast.LENGTH_SHORT).show()
            return
        }
        // Only networks marked encrypted in the last scan count as needing a password, so a typed
        // SSID that was not scanned may be sent with an empty password.
        if (wifiNeedsPassword(ssid) && password.isBlank()) {
            Toast.makeText(this, R.string.label_wifi_config_tips_pwd_msg, Toast.LENGTH_SHORT).show()
            showInputPwdDialog(ssid)
            return
        }

        // Set before launching so a repeated call is rejected at the check above even before the
        // coroutine starts.
        configuring = true
        showConfigProgress()
        lifecycleScope.launch {
            try {
                setStepView1()
                // Holds the first step state for 300 ms before moving the step view to the
                // transfer stage.
                delay(300)
                setStepView2()
                binding.tvConfigStatus.setText(R.string.eliwatch_transferring_wifi)
                // Waits up to 40 s for the watch's result, far longer than the scan commands.
                val response = sendNetworkCommand(EliWatchCommandBuilder.configureWifi(ssid, password), SUBCMD_WIFI_CONFIG, 40000L)
                // With no reply the result falls back to 0xff, which configErrorMessage maps to
                // the generic failure text; only 0 counts as success.
                val result = response?.getOrNull(1)?.toInt()?.and(0xff) ?: 0xff
                if (result == 0) {
                    setStepView3()
                    binding.tvConfigStatus.setText(R.string.eliwatch_wifi_config_success)
                    Toast.makeText(this@EliwatchNewWifiActivity, R.string.eliwatch_wifi_config_success, Toast.LENGTH_SHORT).show()
                    // Leaves the success state visible for 800 ms before closing the screen.
                    delay(800)
                    finish()
                } else {
                    val message = configErrorMessage(result)
                    stopLoadingAnimation()
                    binding.tvConfigStatus.text = message
                    Toast.makeText(this@EliwatchNewWifiActivity, message, Toast.LENGTH_SHORT).show()
                    delay(800)
                    // After a failure the progress view is swapped back for the form so the user
                    // can retry.
                    showWifiForm()
                }
            } finally {
                // Runs even if the coroutine is cancelled, so the flag cannot stay stuck at true.
                configuring = false
            }
        }
    }

    private suspend fun sendNetworkCommand(cmd: ByteArray, subCmd: Int, timeoutMs: Long): ByteArray? {
        if (!requireDeviceConnection()) return null
        // Without a device address nothing is sent and the caller sees the same null as a timeout.
        val addr = deviceBean?.address ?: return null
        val deferred = CompletableDeferred<ByteArray?>()
        // The slot is armed before sendData so a reply that arrives very quickly is still matched.
        expectedSubCmd = subCmd
        pendingNetworkResponse = deferred
        val ret = sendData(addr, cmd)
        if (!ret) {
            // The send failed, so the slot is released at once rather than waiting for the
            // timeout.
            clearPendingNetwork(deferred)
            return null
        }
        // Null here means a timeout, a disconnect or completion from onDestroy; the log line below
        // fires in all three cases.
        val result = withTimeoutOrNull(timeoutMs) { deferred.await() }
        clearPendingNetwork(deferred)
        if (result == null) {
            AppLogger.d(LOG_TAG, "wifi command timeout subCmd=$subCmd")
        }
        return result
    }

    private fun clearPendingNetwork(deferred: CompletableDeferred<ByteArray?>) {
        // Clears only its own slot, so a finishing older command cannot wipe out a newer command's
        // slot.
        if (pendingNetworkResponse === deferred) {
            pendingNetworkResponse = null
            expectedSubCmd = null
        }
    }

    // Byte 2 holds the entry count; each entry is a name length, the name bytes and an encryption flag.
    private fun parseWifiListPayload(data: ByteArray) {
        // Bytes 0 and 1 are not read; anything shorter than three bytes holds no count.
        if (data.size < 3) return
        val count = data[2].toInt().and(0xff)
        var index = 3
        repeat(count) {
            // These returns leave the whole function, not just one pass of repeat, so a truncated
            // payload keeps only the entries parsed before it.
            if (index >= data.size) return
            val length = data[index++].toInt().and(0xff)
            // The check also keeps room for the flag byte. With size 8, index 4 and length 3,
            // 4+3=7 is below 8, so name bytes 4..6 and the flag at 7 are both read.
            if (index + length >= data.size) return
            val name = if (length > 0) {
                ByteUtil.byteArrayToStringFormat(data.copyOfRange(index, index + length))
            } else {
                ""
            }
            index += length
            // Any non-zero flag byte marks the network as encrypted.
            val needsPassword = data[index++].toInt() != 0
            // Blank names are skipped. A repeated SSID is merged, and its flag can only move from
            // open to encrypted, never back.
            if (name.isNotBlank()) {
                val exists = wifiItems.indexOfFirst { it.ssid == name }
                if (exists < 0) {
                    wifiItems.add(WifiItem(name, needsPassword))
                } else if (needsPassword && !wifiItems[exists].needPassword) {
                    wifiItems[exists] = wifiItems[exists].copy(needPassword = true)
                }
            }
        }
    }

    private fun renderWifiList() {
        // Every call rebuilds all rows, so a permission change or a new page always shows the
        // current list.
        binding.llWifiList.removeAllViews()
        if (wifiItems.isEmpty()) {
            binding.tvEmpty.visibility = android.view.View.VISIBLE
            return
        }
        binding.tvEmpty.visibility = android.view.View.GONE
        wifiItems.forEach { binding.llWifiList.addView(wifiRow(it)) }
    }

    private fun wifiRow(item: WifiItem): android.view.View {
        val row = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(dp(14), dp(10), dp(14), dp(10))
        }
        row.addView(TextView(this).apply {
            text = item.ssid
            textSize = 15f
            setTextColor(Color.parseColor("#333333"))
            typeface = Typeface.DEFAULT_BOLD
            setSingleLine(true)
        }, LinearLayout.LayoutParams(0, dp(36), 1f))
        row.addView(TextView(this).apply {
            text = if (item.needPassword) {
                getString(R.string.eliwatch_wifi_encrypted)
            } else {
                getString(R.string.eliwatch_wifi_open)
            }
            textSize = 12f
            gravity = android.view.Gravity.CENTER
            setTextColor(Color.parseColor(if (item.needPassword) "#888888" else "#21B96D"))
        }, LinearLayout.LayoutParams(dp(48), dp(36)))
        // The click checks write access again, because permission can change after the row was
        // built.
        row.setOnClickListener {
            if (!requireDeviceWriteAccess()) return@setOnClickListener
            if (item.needPassword) {
                showInputPwdDialog(item.ssid)
            } else {
                configureWifi(item.ssid, "")
            }
        }
        // Rows are also disabled and dimmed while writing is not allowed.
        row.isEnabled = canWriteDevice
        row.alpha = if (canWriteDevice) 1f else 0.5f
        return row
    }

    private fun wifiNeedsPassword(ssid: String): Boolean {
        // Only the argument is trimmed; stored SSIDs are compared as they were parsed.
        return wifiItems.any { it.ssid == ssid.trim() && it.needPassword }
    }

    /**
     * Codes 1–4 have their own messages; every other code, including the 0xff no-reply value, gets
     * the generic failure text.
     */
    private fun configErrorMessage(result: Int): String = when (result) {
        1 -> getString(R.string.eliwatch_wifi_not_found)
        2 -> getString(R.string.eliwatch_wifi_signal_weak)
        3 -> getString(R.string.eliwatch_wifi_password_suspected)
        4 -> getString(R.string.eliwatch_wifi_unknown_error)
        else -> getString(R.string.eliwatch_wifi_config_failed)
    }

    /**
     * The message argument replaces the status line, so setLoading(false) with no message clears
     * it.
     */
    private fun setLoading(value: Boolean, message: String = "") {
        loading = value
        binding.titleBar.controlTitleLoading(value)
        binding.btnRefresh.isEnabled = !value
        binding.tvInputWifi.isEnabled = !value && canWriteDevice
        binding.tvInputWifi.alpha = if (binding.tvInputWifi.isEnabled) 1f else 0.4f
        binding.tvStatus.text = message
    }

    private fun showInputPwdDialog(ssid: String) {
        // Dismisses any earlier instance so at most one password dialog is open.
        inputPwdDialog?.dismiss()
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_pwd, null)
        val edt = view.findViewById<ClearableEditText>(R.id.et_pwd)!!
        view.findViewById<TextView>(R.id.tv_ssid)!!.text = ssid
        view.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_join)!!.setOnClickListener {
            val password = edt.text.toString().trim()
            // The password is trimmed before these checks and before it is sent.
            if (password.isEmpty()) {
                Toast.makeText(this, R.string.label_wifi_config_tips_pwd_msg, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (ContainsEmojiEditText.containsEmoji(password)) {
                Toast.makeText(this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            configureWifi(ssid, password)
        }
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.show()
        // The size is set after show(), giving a bottom sheet of full width and 80 % of the screen
        // height.
        dialog.window?.setLayout(resources.displayMetrics.widthPixels, (resources.displayMetrics.heightPixels * 0.8f).toInt())
        inputPwdDialog = dialog
    }

    private fun showInputSsidAndPwdDialog() {
        inputSsidPwdDialog?.dismiss()
        val dialog = Dialog(this, R.style.BottomDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_ble_dtu_input_ssid_pwd, null)
        val edtSsid = view.findViewById<ClearableEditText>(R.id.et_ssid)!!
        val edtPwd = view.findViewById<ClearableEditText>(R.id.et_pwd)!!
        view.findViewById<TextView>(R.id.tv_back)!!.setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_join)!!.setOnClickListener {
            val ssid = edtSsid.text.toString().trim()
            val password = edtPwd.text.toString().trim()
            if (ssid.isEmpty()) {
                Toast.makeText(this, R.string.eliwatch_enter_wifi_name, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // An empty password passes unless the last scan marked this SSID as encrypted.
            if (wifiNeedsPassword(ssid) && password.isEmpty()) {
                Toast.makeText(this, R.string.label_wifi_config_tips_pwd_msg, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (ContainsEmojiEditText.containsEmoji(password)) {
                Toast.makeText(this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            configureWifi(ssid, password)
        }
        dialog.setContentView(view)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.show()
        dialog.window?.setLayout(resources.displayMetrics.widthPixels, (resources.displayMetrics.heightPixels * 0.8f).toInt())
        inputSsidPwdDialog = dialog
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setStepView1() {
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        binding.ivConfigWifi.setImageResource(R.mipmap.ic_dtu_config_step_2)
        binding.vConfigWifi.setBackgroundColor(ContextCompat.getColor(this, R.color.gray))
        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3)
    }

    private fun setStepView2() {
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        binding.ivConfigWifi.setImageResource(R.mipmap.ic_success_blue)
        binding.vConfigWifi.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3)
    }

    private fun setStepView3() {
        binding.ivBleConnected.setImageResource(R.mipmap.ic_success_blue)
        binding.vBleConnected.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        binding.ivConfigWifi.setImageResource(R.mipmap.ic_selected_blue)
        binding.vConfigWifi.setBackgroundColor(ContextCompat.getColor(this, R.color.blue))
        binding.ivConfigWifiSuccess.setImageResource(R.mipmap.ic_dtu_config_step_3_success)
        // Reaching the final step ends the waiting animation.
        stopLoadingAnimation()
    }

    private fun showConfigProgress() {
        binding.wifiFormContent.visibility = android.view.View.GONE
        binding.configProgressContent.visibility = android.view.View.VISIBLE
        binding.tvConfigStatus.setText(R.string.eliwatch_connecting_device)
        // Starts the dot animation that setStepView3 or showWifiForm stop later.
        startLoadingAnimation()
    }

    private fun showWifiForm() {
        stopLoadingAnimation()
        binding.configProgressContent.visibility = android.view.View.GONE
        binding.wifiFormContent.visibility = android.view.View.VISIBLE
    }

    private fun startLoadingAnimation() {
        // Cancels any running animators first so repeated calls never stack them.
        stopLoadingAnimation()
        // The three dots share a one-second alpha cycle with staggered keyframes; v1 starts fully
        // visible while v2 and v3 start dimmer.
        anim1 = loadingAnimator(binding.v1, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f, 0.2f, 0.4f, 0.6f, 0.8f)
        anim2 = loadingAnimator(binding.v2, 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f, 0.2f)
        anim3 = loadingAnimator(binding.v3, 0.2f, 0.4f, 0.6f, 0.8f, 1f, 0.8f, 0.6f, 0.4f, 0.2f, 0f)
    }

    private fun loadingAnimator(view: android.view.View, vararg values: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, *values).apply {
            // -1 is ObjectAnimator.INFINITE, so each animator runs until cancelled.
            repeatCount = -1
            duration = 1000
            start()
        }
    }

    private fun stopLoadingAnimation() {
        anim1?.cancel()
        anim2?.cancel()
        anim3?.cancel()
        anim1 = null
        anim2 = null
        anim3 = null
    }

    /**
     * Truncates toward zero: at density 2.75, dp(14) is 38.5 and becomes 38.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    override fun onDestroy() {
        // Releases any suspended sendNetworkCommand with null so nothing waits on a closed screen.
        pendingNetworkResponse?.complete(null)
        inputPwdDialog?.dismiss()
        inputSsidPwdDialog?.dismiss()
        stopLoadingAnimation()
        super.onDestroy()
    }

    companion object {
        private const val SUBCMD_WIFI_RSSI = 73
        private const val SUBCMD_WIFI_AP_COUNT = 80
        private const val SUBCMD_WIFI_LIST = 81
        private const val SUBCMD_WIFI_CONFIG = 82

        fun jump(context: Context, device: EliWatchDevice) {
            // Both guards return silently, so a blocked navigation gives no feedback from here.
            if (!EliwatchConnectionGuard.allowNavigation(context, device.address)) return
            if (!EliwatchDeviceAccess.canWrite(device.address)) return
            context.startActivity(Intent(context, EliwatchNewWifiActivity::class.java).apply {
                putExtra("device", device)
            })
        }
    }
}
