/*
 * Lets the user enter an account, password and server address and write them to the connected
 * watch over BLE. Before saving, the account is checked against the login API, but only when the
 * address resolves to the app's own default server. On start, the account is prefilled from the
 * app user, and the address is prefilled first from the default server and then from the device
 * register. Every text change runs refreshFormState, which throws away earlier verification. Both
 * verify and save then compare the form's fingerprint with the one recorded at that evaluation.
 * renderVerification works out all verification views and save enablement from the activity's
 * fields.
 */
package com.torritro.f.ch.eliWatch.newui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.torritro.f.ch.ApplicationEx
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.app.AppEnvironment
import com.torritro.f.ch.databinding.ActivityEliwatchNewAccountBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.eliWatch.utils.EliwatchReadParamSchema
import com.torritro.f.ch.eliWatch.utils.EliwatchServerAddressCodec
import com.torritro.f.ch.network.newModel.BaseResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.Md5Util
import com.torritro.f.ch.util.log.AppLogger

import java.net.URI
import java.util.Locale

import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

/**
 * Uses helpers inherited from the BLE base activity: bindBleDevice, launchBleInteraction,
 * sendAndAwait, requireDeviceConnection and canConfigureDeviceAccount.
 */
class EliwatchNewAccountActivity : EliwatchNewBleCommandActivity() {

    data class AccountForm(val account: String, val password: String, val serverAddress: String) {
        /**
         * The fields are joined with NUL characters so that different splits of the same text give
         * different fingerprints. For example, account "ab" with password "c" differs from account
         * "a" with password "bc".
         */
        val fingerprint = "$account\u0000$password\u0000$serverAddress"
    }

    private lateinit var binding: ActivityEliwatchNewAccountBinding
    private lateinit var viewModel: EliwatchNewAccountViewModel
    /**
     * Stays false until the first text change. The setText calls in onCreate run before the
     * watchers are attached, so they do not set it.
     */
    private var formEvaluated = false
    private var requiresVerification = false
    private var verifyInProgress = false
    /**
     * Holds the fingerprint that passed verification, or null. Save needs it to equal
     * evaluatedFingerprint when verification is required.
     */
    private var verifiedFingerprint: String? = null
    private var evaluatedFingerprint: String? = null
    /**
     * Raised on each refresh and each verification start. A login callback that carries an older
     * id is ignored.
     */
    private var verificationRequestId = 0
    private var passwordVisible = false
    /**
     * Marks a user edit of the address so that a late device read does not overwrite it.
     * Programmatic echoes are excluded through applyingDeviceServerAddress.
     */
    private var serverAddressEdited = false
    private var applyingDeviceServerAddress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null if the extra is missing or of another type, and it is passed on as null.
        val device = intent.getSerializableExtra("device") as? EliWatchDevice
        bindBleDevice(device)
        viewModel = ViewModelProvider(this)[EliwatchNewAccountViewModel::class.java]
        binding.titleBar.setTitleString(getString(R.string.eliwatch_device_account_config))
        binding.titleBar.setLeftClickListener { finish() }
        binding.btnCancel.setOnClickListener { cancelOrFinish() }
        binding.btnSave.setOnClickListener { saveToDevice() }
        binding.btnVerify.setOnClickListener { startAccountVerification() }
        binding.tvPasswordToggle.setOnClickListener { togglePasswordVisible() }
        // Runs before the watchers are attached at the lines below, so this prefill does not
        // trigger refreshFormState.
        binding.etAccount.setText(ApplicationEx.getInstance().userName.orEmpty())
        val defaultServerAddress = defaultServerAddress().also {
            AppLogger.d(SERVER_ADDRESS_LOG_TAG, "初始化服务器地址 source=AppEnvironment.serverBaseUrl address=$it")
        }
        binding.etServerAddress.setText(defaultServerAddress)
        binding.etAccount.addTextChangedListener(formTextWatcher)
        binding.etPassword.addTextChangedListener(formTextWatcher)
        binding.etServerAddress.addTextChangedListener(formTextWatcher)
        // A second watcher for the address field only. It clears the length error that readForm
        // sets, and it records user edits.
        binding.etServerAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.etServerAddress.error = null
                if (!applyingDeviceServerAddress) serverAddressEdited = true
            }
        })
        viewModel.state.observe(this) { render(it) }
        viewModel.bind(device, "")
        viewModel.bindSnapshot(intent.getSerializableExtra(EXTRA_DETAIL_SNAPSHOT) as? EliwatchNewDetailSnapshot)
        // Save starts disabled. It can only become enabled after some text change runs
        // refreshFormState.
        setSaveEnabled(false)
        // Called after every watcher is attached, so the echoed device address runs
        // refreshFormState and evaluates the form.
        readServerAddressFromDevice()
    }

    /**
     * Can run before onCreate has inflated the binding, so it returns early in that case.
     * Verification is rendered with the view model's last result, or with null if the view model
     * does not exist yet.
     */
    override fun onDeviceWritePermissionChanged() {
        if (!::binding.isInitialized) return
        val enabled = canConfigureDeviceAccount
        binding.etAccount.isEnabled = enabled
        binding.etPassword.isEnabled = enabled
        binding.etServerAddress.isEnabled = enabled
        binding.tvPasswordToggle.isEnabled = enabled
        binding.tvPasswordToggle.alpha = if (enabled) 1f else 0.4f
        renderVerification(
            if (::viewModel.isInitialized) viewModel.state.value?.verifySuccess else null
        )
    }

    /**
     * Each realtime packet replaces the snapshot. Packets that arrive before the view model is
     * created are dropped.
     */
    override fun onRealtimeInfo(info: EliWatchRealTimeInfo) {
        if (::viewModel.isInitialized) {
            viewModel.bindSnapshot(EliwatchNewDetailSnapshot(info))
        }
    }

    /**
     * One instance is shared by the account, password and address fields. It refreshes in
     * onTextChanged, so every keystroke starts a new evaluation.
     */
    private val formTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshFormState()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Any edit makes earlier verification invalid. The verified fingerprint is cleared and the
     * request id is raised, so an in-flight login result is discarded. The view model's status is
     * cleared too.
     */
    private fun refreshFormState() {
        val form = currentForm()
        formEvaluated = true
        requiresVerification = isOfficialServerAddress(form.serverAddress)
        AppLogger.d("requiresVerification $requiresVerification")
        evaluatedFingerprint = form.fingerprint
        verifiedFingerprint = null
        verificationRequestId++
        verifyInProgress = false
        viewModel.clearVerifyStatus()
        renderVerification(null)
    }

    /**
     * Runs on every view-model state emission. It also re-renders verification with the state's
     * result.
     */
    private fun render(state: EliwatchAccountState) {
        binding.tvCurrentDevice.text = state.deviceName.ifEmpty { "--" }
        binding.tvCurrentAccount.text = state.currentAccount
        binding.etAccount.setHint(R.string.eliwatch_enter_account)
        binding.etPassword.setHint(R.string.eliwatch_enter_password)
        binding.etServerAddress.setHint(R.string.eliwatch_enter_address)
        renderVerification(state.verifySuccess)
    }

    /**
     * Account and address are trimmed, but the password is not, so spaces around it count as part
     * of it.
     */
    private fun currentForm(): AccountForm {
        val account = binding.etAccount.text.toString().trim()
        val password = binding.etPassword.text.toString()
        val serverAddress = binding.etServerAddress.text.toString().trim()
        return AccountForm(account, password, serverAddress)
    }

    private fun defaultServerAddress(): String = AppEnvironment.serverBaseUrl().trim()

    private fun isOfficialServerAddress(serverAddress: String): Boolean {
        val candidate = validatedServerAddress(serverAddress) ?: return false
        val defaultUrl = defaultServerAddress()
        val defaultUri = try {
            URI(defaultUrl.trim())
        } catch (_: Throwable) {
            null
        } ?: return false
        val canonicalCandidate =
            canonicalServerAddress(if (candidate.contains("://")) candidate else "${defaultUri.scheme}://$candidate")
                ?: return false
        val canonicalDefault = canonicalServerAddress(defaultUrl) ?: return false
        return canonicalCandidate == canonicalDefault
    }

    /**
     * Builds a comparable form of an address. Scheme and host are lowercased, a missing port
     * becomes 80 or 443, and trailing slashes are stripped. Path, query and fragment are kept. It
     * returns null for unparseable input, user info or a missing host.
     */
    private fun canonicalServerAddress(input: String): String? {
        val trimmed = input.trim().trimEnd('/')
        if (trimmed.isEmpty()) return null
        if (trimmed.any(Char::isISOControl)) return null
        val normalized = if (trimmed.contains("://")) trimmed else "http://$trimmed"
        val uri = try {
            URI(normalized)
        } catch (_: Throwable) {
            null
        } ?: return null
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        val host = uri.host?.lowercase(Locale.ROOT) ?: return null
        // URI accepts any digit string as the port, so values above 65535 are rejected here.
        if (uri.userInfo != null || uri.port > 65535) return null
        val port = when {
            uri.port >= 0 -> uri.port
            scheme == "http" -> 80
            scheme == "https" -> 443
            else -> -1
        }
        val path = uri.path.orEmpty().trimEnd('/')
        val query = uri.rawQuery?.let { "?$it" }.orEmpty()
        val fragment = uri.rawFragment?.let { "#$it" }.orEmpty()
        return "$scheme://$host:$port$path$query$fragment"
    }

    /**
     * Checks run in order and only the first failure is reported. Address length is counted in
     * UTF-8 bytes, so 22 three-byte characters (66 bytes) fail the 64 limit.
     */
    private fun readForm(): AccountForm? {
        val form = currentForm()
        val account = form.account
        val password = form.password
        val serverAddress = form.serverAddress
        if (account.isBlank() || password.isBlank()) {
            Toast.makeText(this, R.string.eliwatch_enter_account_password, Toast.LENGTH_SHORT).show()
            return null
        }
        if (serverAddress.isBlank()) {
            Toast.makeText(this, R.string.eliwatch_enter_server_address, Toast.LENGTH_SHORT).show()
            return null
        }
        if (serverAddress.toByteArray(Charsets.UTF_8).size > 64) {
            binding.etServerAddress.error = getString(R.string.eliwatch_server_address_too_long, 64)
            binding.etServerAddress.requestFocus()
            return null
        }
        if (validatedServerAddress(serverAddress) == null) {
            Toast.makeText(this, R.string.eliwatch_invalid_server_address, Toast.LENGTH_SHORT).show()
            return null
        }
        return form
    }

    private fun validatedServerAddress(input: String): String? {
        val trimmed = input.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed.any(Char::isISOControl)) return null
        val normalized = if (trimmed.contains("://")) trimmed else "http://$trimmed"
        val uri = try {
            URI(normalized)
        } catch (_: Throwable) {
            null
        } ?: return null
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        val host = uri.host ?: return null
        // Only http and https are accepted. Query, fragment, user info and port 0 are rejected,
        // while port -1 means no port was given.
        if (scheme != "http" && scheme != "https") return null
        if (uri.userInfo != null || uri.rawQuery != null || uri.rawFragment != null) return null
        if (uri.port == 0 || uri.port > 65535) return null
        // An authority ending in ':' has an empty port
        if (uri.rawAuthority?.endsWith(':') == true) return null
        val expectedAuthority = host + if (uri.port > 0) ":${uri.port}" else ""
        // Rejects authorities that URI reads loosely. For example, "h:080" parses to port 80, so
        // the expected authority is "h:80", which does not match.
        if (!uri.rawAuthority.equals(expectedAuthority, ignoreCase = true)) return null
        return trimmed
    }

    /**
     * Skipped when there is no device connection. The field then keeps the default address.
     */
    private fun readServerAddressFromDevice() {
        if (!requireDeviceConnection()) {
            AppLogger.w(SERVER_ADDRESS_LOG_TAG, "跳过读取服务器地址：设备未连接")
            return
        }
        launchBleInteraction(getString(R.string.eliwatch_reading_server_address)) {
            AppLogger.d(
                SERVER_ADDRESS_LOG_TAG,
                "开始读取服务器地址 register=1101 registerCount=32 timeoutMs=$READ_SERVER_TIMEOUT_MS"
            )
            val ack = sendAndAwait(
                EliWatchCommandBuilder.readServerAddress(),
                READ_SERVER_TIMEOUT_MS
            )
            AppLogger.d(
                SERVER_ADDRESS_LOG_TAG,
                "服务器地址读取回复 ackReceived=${ack != null} responseSuc=${ack?.responseSuc} responseBytes=${ack?.data?.size ?: 0}"
            )
            // Register 1101, 32 registers: the server address
            val decoded = ack?.let {
                EliwatchReadParamSchema.decodeResponse(1101, 32, it.data)
            }
            val payload = decoded?.get(1101) as ByteArray?
            if (payload == null) {
                val reason = if (ack == null) {
                    "未收到ACK，可能超时或发送失败"
                } else {
                    "回复地址、数量或长度校验失败"
                }
                AppLogger.w(SERVER_ADDRESS_LOG_TAG, "读取服务器地址失败 reason=$reason")
                Toast.makeText(
                    this@EliwatchNewAccountActivity,
                    R.string.eliwatch_read_server_address_failed,
                    Toast.LENGTH_SHORT
                ).show()
                return@launchBleInteraction
            }
            // The codec gives null for an address it cannot use. The default server address is
            // shown instead.
            val address = EliwatchServerAddressCodec.INSTANCE.decode(payload)
            val displayAddress = address ?: defaultServerAddress()
            if (address == null) {
                // An all-zero payload and a malformed one differ only in the logged reason.
                val reason = if (payload.any { it != 0.toByte() }) {
                    "UTF-8或补零格式无效"
                } else {
                    "设备地址为空"
                }
                AppLogger.w(
                    SERVER_ADDRESS_LOG_TAG,
                    "服务器地址使用APP默认值 reason=$reason payloadBytes=${payload.size} address=$displayAddress"
                )
            } else {
                AppLogger.d(
                    SERVER_ADDRESS_LOG_TAG,
                    "获取设备服务器地址成功 address=$address utf8Bytes=${address.toByteArray(Charsets.UTF_8).size}"
                )
            }
            // A user edit made while the read was pending wins over the device value.
            if (!serverAddressEdited) {
                applyingDeviceServerAddress = true
                try {
                    // This setText also runs formTextWatcher and so re-evaluates the form. The
                    // finally block resets the flag even if setText throws.
                    binding.etServerAddress.setText(displayAddress)
                    AppLogger.d(SERVER_ADDRESS_LOG_TAG, "服务器地址回显完成 address=$displayAddress")
                } finally {
                    applyingDeviceServerAddress = false
                }
            } else {
                AppLogger.d(
                    SERVER_ADDRESS_LOG_TAG,
                    "服务器地址已被编辑，保留当前输入 address=${binding.etServerAddress.text}"
                )
            }
        }
    }

    /**
     * Permission is checked first, then form validity. A form that has not been evaluated since
     * its last change returns silently with no message.
     */
    private fun saveToDevice() {
        if (!requireDeviceAccountWriteAccess()) return
        val form = readForm() ?: return
        if (!formEvaluated || evaluatedFingerprint != form.fingerprint) {
            return
        }
        // An official-server form must have been verified with exactly the current field values.
        if (requiresVerification && verifiedFingerprint != form.fingerprint) {
            Toast.makeText(this, R.string.eliwatch_verify_before_save, Toast.LENGTH_SHORT).show()
            return
        }
        // The connection is checked last, so form errors show even when the device is offline.
        if (!requireDeviceConnection()) return
        saveAccountToDevice(form)
    }

    /**
     * Verification runs only when the evaluated form requires it. The pre-incremented id ties the
     * callback to this request.
     */
    private fun startAccountVerification() {
        if (!requireDeviceAccountWriteAccess()) return
        val form = readForm() ?: return
        if (!formEvaluated || evaluatedFingerprint != form.fingerprint || !requiresVerification) return
        verifyInProgress = true
        renderVerification(null)
        val fingerprint = form.fingerprint
        val requestId = ++verificationRequestId
        verifyAccount(form.account, form.password) { success ->
            AppLogger.d("verifyAccount success=$success")
            // A newer refresh or a newer verify makes this result stale. For example, if id 3 is
            // running and the user types, the id becomes 4 and the result for 3 is dropped.
            if (requestId != verificationRequestId) return@verifyAccount
            verifyInProgress = false
            if (!formEvaluated || evaluatedFingerprint != fingerprint) {
                renderVerification(null)
                return@verifyAccount
            }
            // Set before setVerifyResult, so any render it causes sees the verified form as
            // saveable. A failure leaves no verified fingerprint.
            verifiedFingerprint = if (success) fingerprint else null
            viewModel.setVerifyResult(success)
        }
    }

    /**
     * The argument controls only the status pill. Layout visibility, the verify button and save
     * enablement come from the activity's fields.
     */
    private fun renderVerification(success: Boolean?) {
        val form = currentForm()
        val formReady =
            form.account.isNotBlank() && form.password.isNotBlank() && form.serverAddress.isNotBlank()
        binding.layoutVerifyStatus.visibility =
            if (formEvaluated && requiresVerification && formReady) View.VISIBLE else View.GONE
        binding.tvVerifyStatus.visibility = if (success == null) View.GONE else View.VISIBLE
        // The verify button is hidden once verification succeeds and shown again after any edit
        // clears the result.
        binding.btnVerify.visibility = if (success == true) View.GONE else View.VISIBLE
        binding.btnVerify.isEnabled = canConfigureDeviceAccount && !verifyInProgress
        binding.btnVerify.alpha = if (binding.btnVerify.isEnabled) 1f else 0.4f
        binding.btnVerify.setText(
            if (verifyInProgress) R.string.eliwatch_verifying else R.string.eliwatch_verify
        )
        success?.let {
            binding.tvVerifyStatus.setText(
                if (it) R.string.eliwatch_verify_success else R.string.eliwatch_verify_failed
            )
            binding.tvVerifyStatus.setTextColor(Color.parseColor(if (it) "#21B96D" else "#E34D59"))
            binding.tvVerifyStatus.setBackgroundResource(
                if (it) R.drawable.shape_eliwatch_new_success_pill else R.drawable.shape_eliwatch_new_fail_pill
            )
        }
        // If the address is not official, save is enabled even with blank fields, and readForm
        // catches them on save. If it is official, editing the password after verification clears
        // verifiedFingerprint, which disables save.
        setSaveEnabled(
            formEvaluated && !verifyInProgress &&
                (!requiresVerification || (formReady && verifiedFingerprint == evaluatedFingerprint))
        )
    }

    /**
     * The address is validated again, and the same trimmed text is written. The account is sent
     * only after the device acknowledges the address, and success needs both acknowledgements. On
     * success the account is remembered and the screen closes.
     */
    private fun saveAccountToDevice(form: AccountForm) {
        val serverAddress = validatedServerAddress(form.serverAddress) ?: return
        launchBleInteraction(getString(R.string.eliwatch_saving_account)) {
            val serverAck = sendAndAwait(EliWatchCommandBuilder.setServerAddress(serverAddress))
            val accountAck = if (serverAck?.responseSuc == true) {
                sendAndAwait(EliWatchCommandBuilder.setDeviceAccount(form.account, form.password))
            } else null
            val success = accountAck?.responseSuc == true && serverAck?.responseSuc == true
            Toast.makeText(
                this@EliwatchNewAccountActivity,
                if (success) R.string.eliwatch_save_success else R.string.eliwatch_save_failed,
                Toast.LENGTH_SHORT
            ).show()
            if (success) {
                rememberDeviceAccount(form.account)
                finish()
            }
        }
    }

    /**
     * Calls the login API with the account and the Md5Util-processed password. Only a body that
     * parses with code 0 counts as success. Failures, HTTP errors and parse errors all report
     * false.
     */
    private fun verifyAccount(account: String, password: String, callback: (Boolean) -> Unit) {
        val params = hashMapOf(
            "loginType" to "4",
            "accountPassword" to Md5Util.md5Decode32(password),
            "userName" to account
        )
        APIAction.userActionLogin(mOkHttpHelper, params, object : BaseCallback<String>() {
            override fun onRequestBefore() = Unit

            override fun onFailure(request: Request, e: Exception) = callback(false)

            override fun onSuccess(response: Response, responseBody: String) {
                val success = runCatching {
                    JsonUtils.fromJson(responseBody, BaseResponse::class.java)
                }.getOrNull()?.code == 0
                callback(success)
            }

            override fun onError(response: Response, code: Int, e: Exception) = callback(false)
        })
    }

    /**
     * Changing inputType can move the cursor, so the position is saved first. It is restored
     * clamped to the text length, and a selectionStart of -1 becomes 0.
     */
    private fun togglePasswordVisible() {
        passwordVisible = !passwordVisible
        val cursor = binding.etPassword.selectionStart.coerceAtLeast(0)
        binding.etPassword.inputType = if (passwordVisible) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        binding.etPassword.setSelection(cursor.coerceAtMost(binding.etPassword.text?.length ?: 0))
        binding.tvPasswordToggle.setText(
            if (passwordVisible) R.string.eliwatch_hide else R.string.eliwatch_show
        )
    }

    /**
     * The requested state is combined with write permission, so save stays disabled without it
     * whatever the form says.
     */
    private fun setSaveEnabled(enabled: Boolean) {
        binding.btnSave.isEnabled = enabled && canConfigureDeviceAccount
        binding.btnSave.alpha = if (binding.btnSave.isEnabled) 1f else 0.4f
        binding.btnSave.setText(R.string.eliwatch_save)
    }

    companion object {
        private const val EXTRA_DETAIL_SNAPSHOT = "eliwatch_new_account_snapshot"
        private const val SERVER_ADDRESS_LOG_TAG = "EliwatchServerAddress"
        private const val READ_SERVER_TIMEOUT_MS = 5_000L
        /**
         * Does nothing if the connection guard refuses navigation for this device address. The
         * snapshot may be null, and the activity then starts without one.
         */
        fun jump(
            context: Context,
            device: EliWatchDevice,
            snapshot: EliwatchNewDetailSnapshot? = null
        ) {
            if (!EliwatchConnectionGuard.allowNavigation(context, device.address)) return
            context.startActivity(Intent(context, EliwatchNewAccountActivity::class.java).apply {
                putExtra("device", device)
                putExtra(EXTRA_DETAIL_SNAPSHOT, snapshot)
            })
        }
    }
}
