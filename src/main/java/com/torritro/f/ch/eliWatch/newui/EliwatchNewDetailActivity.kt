/*
 * Shows and edits one connected reader device: onCreate takes the device from the intent, binds it
 * to the BLE base class and the view model, closes the screen if the device is not connected,
 * applies any passed snapshot and then sends one read-multiple command. Every screen update comes
 * from the view model's uiState observer, which also caches the state in latestState for click
 * handlers to read. BLE callbacks from the base class are forwarded to the view model, so device
 * replies reach the screen only through uiState. Parameter changes come back through
 * onActivityResult as a snapshot that is bound again, while renames run through a dialog and a BLE
 * command guarded by renamingDevice.
 */
package com.torritro.f.ch.eliWatch.newui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torritro.f.ch.ApplicationEx
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityEliwatchNewDetailBinding
import com.torritro.f.ch.eliWatch.EliwatchTabActivity
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.nfc.widget.DeviceInfoItemView
import kotlinx.coroutines.launch

/**
 * Relies on the base class for the bound device, canWriteDevice, sendAndAwait and the connection
 * guards used by the click handlers.
 */
class EliwatchNewDetailActivity : EliwatchNewBleCommandActivity() {
    private lateinit var binding: ActivityEliwatchNewDetailBinding
    private lateinit var viewModel: EliwatchNewDetailViewModel
    private lateinit var detailDevice: EliWatchDevice
    /**
     * Starts as an empty state until the first uiState emission, so a click before that sees
     * default capabilities and an empty name.
     */
    private var latestState: EliwatchNewDetailUiState = EliwatchNewDetailUiState()
    private var renameInputDialog: com.afollestad.materialdialogs.MaterialDialog? = null
    /**
     * Set inside the rename BLE block and cleared by the lambda passed with it; while true, the
     * rename dialog cannot be opened again.
     */
    private var renamingDevice: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required, because the cast is not nullable; jump always puts it under this
        // key.
        detailDevice = intent.getSerializableExtra("device") as EliWatchDevice
        // The device is bound to the BLE layer and the view model before the views are set up, so
        // the first observed state already belongs to this device.
        bindBleDevice(detailDevice)
        viewModel = ViewModelProvider(this)[EliwatchNewDetailViewModel::class.java]
        viewModel.bindDevice(detailDevice, getCurUserName())

        initView()
        observeViewModel()

        // This runs after the observers are attached, so a disconnected device still gets a bound
        // view model before the screen closes.
        if (!hasConnectedDevice()) {
            finish()
            return
        }

        // The safe cast gives null when no snapshot was passed, and bindSnapshot receives that
        // null.
        val snapshot = intent.getSerializableExtra(EXTRA_DETAIL_SNAPSHOT) as? EliwatchNewDetailSnapshot
        viewModel.bindSnapshot(snapshot)

        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; the reply is
        // awaited for up to 5000 ms.
        lifecycleScope.launch {
            EliWatchCommandBuilder.readMultiple().apply { sendAndAwait(this, 5000L) }
        }
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window does not outlive the activity.
        renameInputDialog?.dismiss()
        super.onDestroy()
    }

    private fun initView() {
        binding.titleBar.apply {
            setTitleString(getString(R.string.eliwatch_device_detail_title))
            setLeftClickListener { finish() }
        }

        binding.itemDeviceName.setClick {
            showRenameDeviceDialog()
        }

        binding.itemDeviceUser.setClick {
            EliwatchNewAccountActivity.jump(this, detailDevice, viewModel.latestSnapshot())
        }

        // Without write access the tap does nothing and shows no message.
        binding.itemDeviceWifi.setClick {
            if (!canWriteDevice) {
                return@setClick
            }
            EliwatchNewWifiActivity.jump(this, detailDevice)
        }

        binding.itemCloudSync.setClick {
            EliwatchNewCloudSyncActivity.jump(this, detailDevice, viewModel.latestSnapshot())
        }

        binding.itemLocalCache.setClick {
            EliwatchNewLocalCacheActivity.jump(this, detailDevice)
        }

        // Tab index 1 opens the tag list and index 0 opens the work report, both with the
        // "ble_cache" source.
        binding.itemTagList.setClick {
            if (!requireNavigationConnection()) {
                return@setClick
            }
            EliwatchTabActivity.jump(this, 1, "ble_cache")
        }

        binding.itemWorkReport.setClick {
            if (!requireNavigationConnection()) {
                return@setClick
            }
            EliwatchTabActivity.jump(this, 0, "ble_cache")
        }

        // All four parameter rows open the same parameter page, so each uses the same editability
        // check.
        binding.itemAntennaPower.setClick {
            openParamPageIfEditable()
        }

        binding.itemBand.setClick {
            openParamPageIfEditable()
        }

        binding.itemQ.setClick {
            openParamPageIfEditable()
        }

        binding.itemSession.setClick {
            openParamPageIfEditable()
        }
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(this) { state ->
            latestState = state
            // Shows only the connection result: the succeeded text when connected, the
            // disconnected text otherwise.
            binding.tvLoading.text = if (state.connected) getString(R.string.succeeded) else getString(R.string.eliwatch_device_disconnected)
            binding.tvAccountStatus.text = getString(R.string.eliwatch_account_status)
            binding.tvNetworkStatus.text = getString(R.string.eliwatch_network_status)
            // This text is replaced later in the same pass by updateStatusIcons, which decides by
            // workStatus, so that value wins.
            binding.tvReadStatus.text = if (state.reading) getString(R.string.eliwatch_reading) else getString(R.string.eliwatch_idle)

            binding.itemDeviceId.setValue(state.deviceId.ifEmpty { "--" })
            binding.itemDeviceName.setValue(state.deviceName.ifEmpty { "--" })
            binding.itemDeviceWifi.setValue(state.wifiSsid.ifEmpty { "--" })
            binding.itemDeviceUser.setValue(state.userName.ifEmpty { "--" })
            // A null accountWarningRes passes null and clears the hint.
            binding.itemDeviceUser.setValueHint(state.accountWarningRes?.let(::getString))
            // A resource id of 0 means no sync text, and the row shows "--".
            binding.itemCloudSync.setValue(state.dataSyncTextRes.takeIf { it != 0 }?.let(::getString) ?: "--")
            // A count of 0 or less shows "--"; a count of 3 is formatted through
            // eliwatch_count_value.
            binding.itemLocalCache.setValue(
                state.localCacheCount.takeIf { it > 0 }?.let { getString(R.string.eliwatch_count_value, it) } ?: "--"
            )
            // These rows are only navigation entries; the antenna values are shown as badges
            // instead of row text.
            binding.itemTagList.setValue("")
            binding.itemWorkReport.setValue("")
            binding.itemAntennaPower.setValue("")
            renderAntennaBadges(state.antennaBadges)
            val bandName = eliwatchBandDisplayName(
                state.capabilities.vendor,
                state.bandText
            )
            binding.itemBand.setValue(bandName.ifEmpty { "--" })
            binding.itemQ.setValue(state.qText)
            // The session row title lists only the visible inventory parameters, for example
            // "Session / Target".
            binding.itemSession.getRootContainer().tvTitle.text = buildInventoryParamTitle(state)
            binding.itemSession.setValue(state.sessionTargetProfileText)

            updateParamVisibility(state)
            updateStatusIcons(state)
            // Called last so the account stored by EliwatchDeviceAccess, when present, replaces
            // the user name from the state.
            onDeviceWritePermissionChanged()
        }

        viewModel.toastEvent.observe(this) { message ->
            showToast(message)
        }
    }

    private fun openParamPageIfEditable() {
        if (!requireNavigationConnection()) {
            return
        }
        // Reads the cached state, so editability reflects the latest emission, not a new device
        // query.
        val capabilities = latestState.capabilities
        // The page opens if at least one of these seven parameters is editable; otherwise a toast
        // explains why.
        val hasEditableParam = listOf(
            EliwatchUiParam.ANTENNA,
            EliwatchUiParam.POWER,
            EliwatchUiParam.BAND,
            EliwatchUiParam.Q_VALUE,
            EliwatchUiParam.SESSION,
            EliwatchUiParam.TARGET,
            EliwatchUiParam.PROFILE
        ).any(capabilities::canEdit)

        if (!hasEditableParam) {
            showToast(getString(R.string.eliwatch_no_editable_parameters))
            return
        }
        // The result is handled in onActivityResult under REQUEST_PARAM_PAGE.
        startActivityForResult(
            EliwatchNewParamActivity.intent(this, detailDevice, viewModel.latestSnapshot()),
            REQUEST_PARAM_PAGE
        )
    }

    private fun showRenameDeviceDialog() {
        // Skipped while a rename is running, while the dialog is shown, without write access, or
        // when the connection check fails; the connection check runs only after the others pass.
        if (renamingDevice || renameInputDialog?.isShowing == true || !canWriteDevice || !requireDeviceConnection()) {
            return
        }
        // Falls back to the name stored on the device when the state has no name yet.
        val currentName = latestState.deviceName.ifEmpty { detailDevice.deviceName.orEmpty() }
        // With autoDismiss off, each button must close the dialog itself, so a validation error
        // keeps it open with the message on the field.
        renameInputDialog = com.afollestad.materialdialogs.MaterialDialog.Builder(this)
            .title(R.string.eliwatch_device_name)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(getString(R.string.eliwatch_device_name_hint), currentName) { dialog, input ->}
            .positiveText(R.string.eliwatch_save)
            .negativeText(R.string.eliwatch_cancel)
            .autoDismiss(false)
            .onNegative { dialog, which ->
                dialog.dismiss()
            }
            .onPositive { dialog, which ->
                val editText: EditText = dialog.getInputEditText() ?: return@onPositive
                // Surrounding spaces are dropped before any check, so a name of only spaces counts
                // as empty.
                val nextName: String = editText.text.toString().trim()
                if (nextName.isEmpty() || nextName.contains('\u0000')) {
                    editText.error = getString(R.string.eliwatch_device_name_hint)
                    return@onPositive
                }
                // The device stores the name as UTF-8 with a fixed byte limit
                if (nextName.toByteArray(Charsets.UTF_8).size > DEVICE_NAME_MAX_BYTES) {
                    editText.error = getString(R.string.eliwatch_device_name_too_long)
                    return@onPositive
                }
                // An unchanged name closes the dialog without sending a command.
                if (nextName == currentName) {
                    dialog.dismiss()
                    return@onPositive
                }
                // The connection is checked again on save; if it fails, the dialog stays open.
                if (!requireDeviceConnection()) {
                    return@onPositive
                }
                dialog.dismiss()
                renameDevice(nextName)
            }
            .show()
        // Applied after show, because the input field exists only once the dialog is built.
        renameInputDialog?.getInputEditText()?.apply {
            setSingleLine(true)
        }
    }

    private fun renameDevice(deviceName: String) {
        if (!requireDeviceWriteAccess()) {
            return
        }
        // The lambda passed with the saving text clears renamingDevice, and the block sets it when
        // it starts.
        launchBleInteraction(getString(R.string.eliwatch_saving), {
            renamingDevice = false
        }) {
            renamingDevice = true
            val command = EliWatchCommandBuilder.setDeviceName(
                deviceName,
                detailDevice.modelType
            )
            // A null reply or a false responseSuc counts as a failure.
            val result: EliwatchCommandAck? = sendAndAwait(command)
            when {
                result?.responseSuc == true -> {
                    // Both the intent device and the view model get the new name, so later pages
                    // and the next state show it.
                    detailDevice.deviceName = deviceName
                    viewModel.updateDeviceName(deviceName)
                    showToast(getString(R.string.eliwatch_save_success))
                }
                // The failure toast is shown only if the device is still connected and the
                // activity is still alive; otherwise nothing is shown.
                isBoundDeviceConnected && !isFinishing && !isDestroyed -> {
                    showToast(getString(R.string.eliwatch_save_failed))
                }
            }
        }
    }

    private fun updateParamVisibility(state: EliwatchNewDetailUiState) {
        val capabilities = state.capabilities
        // The row appears if either antenna or power exists, while the badge row depends only on
        // having badge labels.
        val antennaVisible = capabilities.hasAntenna || capabilities.hasPower
        binding.itemAntennaPower.visibility = if (antennaVisible) View.VISIBLE else View.GONE
        binding.llAntennaBadges.visibility = if (state.antennaBadges.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemBand.visibility =
            if (capabilities.isVisible(EliwatchUiParam.BAND)) View.VISIBLE else View.GONE
        binding.itemQ.visibility =
            if (capabilities.isVisible(EliwatchUiParam.Q_VALUE)) View.VISIBLE else View.GONE
        binding.itemSession.visibility =
            if (hasSessionTargetProfileParams(state)) View.VISIBLE else View.GONE

        // Editability is set separately from visibility, so a visible row can be read-only.
        setItemEditable(
            binding.itemAntennaPower,
            capabilities.canEdit(EliwatchUiParam.ANTENNA) || capabilities.canEdit(EliwatchUiParam.POWER)
        )
        setItemEditable(binding.itemBand, capabilities.canEdit(EliwatchUiParam.BAND))
        setItemEditable(binding.itemQ, capabilities.canEdit(EliwatchUiParam.Q_VALUE))
        setItemEditable(
            binding.itemSession,
            capabilities.canEdit(EliwatchUiParam.SESSION) ||
                capabilities.canEdit(EliwatchUiParam.TARGET) ||
                capabilities.canEdit(EliwatchUiParam.PROFILE)
        )
    }

    private fun updateStatusIcons(state: EliwatchNewDetailUiState) {
        if (state.userName.isNotEmpty()) {
            binding.ivStatusAccount.setImageResource(R.mipmap.eliwatch_account_active)
        } else {
            binding.ivStatusAccount.setImageResource(R.mipmap.eliwatch_account_default)
        }
        binding.ivStatusNetwork.setImageResource(state.wifiIconRes)
        // A workStatus of 1 means reading: the icon spins and the method returns early; any other
        // value shows the idle state.
        if (state.workStatus == 1) {
            binding.tvReadStatus.text = getString(R.string.eliwatch_reading)
            binding.ivStatusReadingIcon.setImageResource(R.mipmap.eliwatch_status_reading)
            // The animation is loaded and started again on every state emission while reading.
            val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            binding.ivStatusReadingIcon.startAnimation(rotateAnimation)
            return
        }
        binding.tvReadStatus.text = getString(R.string.eliwatch_idle)
        // The animation is cleared before the idle icon is set, so the default icon does not keep
        // spinning.
        binding.ivStatusReadingIcon.clearAnimation()
        binding.ivStatusReadingIcon.setImageResource(R.mipmap.eliwatch_status_default)
    }

    private fun renderAntennaBadges(labels: List<String>) {
        // Cleared first because this runs on every emission; without it the badges would pile up.
        binding.llAntennaBadges.removeAllViews()
        labels.forEach { label ->
            binding.llAntennaBadges.addView(
                TextView(this).apply {
                    text = formatAntennaBadgeText(label)
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    setTextSize(12f)
                    includeFontPadding = false
                    maxLines = 2
                    background = GradientDrawable().apply {
                        cornerRadius = dp(6).toFloat()
                        setColor(getColor(R.color.eliwatch_primary_blue))
                    }
                    setPadding(dp(12), dp(5), dp(12), dp(5))
                },
                LinearLayout.LayoutParams(dp(72), dp(44)).apply {
                    marginEnd = dp(8)
                }
            )
        }
    }

    private fun formatAntennaBadgeText(label: String): CharSequence {
        if (label.isEmpty()) {
            return label
        }
        val badgeText = SpannableString(label)
        // The first line is 14sp and the text after the newline is 11sp, so a label such as
        // "A1\n30" gets two sizes.
        val separatorIndex = label.indexOf('\n')
        if (separatorIndex < 0) {
            badgeText.setSpan(AbsoluteSizeSpan(14, true), 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return badgeText
        }
        // A newline at the start skips the first span, and a newline at the end skips the second,
        // so no span is ever empty.
        if (separatorIndex > 0) {
            badgeText.setSpan(AbsoluteSizeSpan(14, true), 0, separatorIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (separatorIndex < label.lastIndex) {
            badgeText.setSpan(AbsoluteSizeSpan(11, true), separatorIndex + 1, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return badgeText
    }

    private fun dp(value: Int): Int {
        // Truncates toward zero; at density 2.75, dp(12) becomes 33 pixels.
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * Reader configuration from the base class goes straight to the view model and reaches the
     * screen through uiState.
     */
    override fun onConfigSpec(spec: EliwatchReaderConfigSpec) {
        viewModel.bindConfigSpec(spec)
    }

    /**
     * Real-time data also goes through the view model, so updateStatusIcons sees the new
     * workStatus on the next emission.
     */
    override fun onRealtimeInfo(info: EliWatchRealTimeInfo) {
        viewModel.bindRealtime(info)
    }

    override fun onDeviceWritePermissionChanged() {
        // The base class may call this before onCreate has set up the binding, so the call returns
        // early in that case.
        if (!::binding.isInitialized) {
            return
        }
        setItemEditable(binding.itemDeviceName, canWriteDevice)
        setItemEditable(binding.itemDeviceWifi, canWriteDevice)
        // Alpha is reset to full, so disabled rows dim only by their enabled state and hidden
        // chevron.
        binding.itemDeviceName.alpha = 1f
        binding.itemDeviceWifi.alpha = 1f
        // When no account is stored for the address, the row keeps the user name from the state;
        // when write access is denied, a warning hint is added.
        EliwatchDeviceAccess.account(deviceBean?.address)?.let { account ->
            binding.itemDeviceUser.setValue(account.ifEmpty { "--" })
            binding.itemDeviceUser.setValueHint(
                if (!EliwatchDeviceAccess.canWrite(deviceBean?.address)) {
                    getString(R.string.eliwatch_account_not_equal_remind)
                } else {
                    null
                }
            )
        }
    }

    /**
     * Only disconnection is forwarded; a reconnect does not change the view model here.
     */
    override fun onBleConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            viewModel.markDisconnected()
        }
    }

    /**
     * Sets both the item and its root container, and hides the end arrow so a read-only row shows
     * no arrow.
     */
    private fun setItemEditable(item: DeviceInfoItemView, editable: Boolean) {
        item.isEnabled = editable
        item.getRootContainer().root.isEnabled = editable
        item.getRootContainer().ivEnd.visibility = if (editable) View.VISIBLE else View.GONE
    }

    private fun buildInventoryParamTitle(state: EliwatchNewDetailUiState): String {
        val capabilities = state.capabilities
        val paramNames = mutableListOf<String>()
        if (capabilities.isVisible(EliwatchUiParam.SESSION)) {
            paramNames.add(getString(R.string.eliwatch_session))
        }
        if (capabilities.isVisible(EliwatchUiParam.TARGET)) {
            paramNames.add(getString(R.string.eliwatch_target))
        }
        if (capabilities.isVisible(EliwatchUiParam.PROFILE)) {
            paramNames.add(getString(R.string.eliwatch_profile))
        }
        val title = paramNames.joinToString(" / ")
        // When none of the three is visible the title falls back to Session / Target, though
        // hasSessionTargetProfileParams then hides the row.
        return if (title.isBlank()) {
            getString(R.string.eliwatch_session) + " / " + getString(R.string.eliwatch_target)
        } else {
            title
        }
    }

    private fun hasSessionTargetProfileParams(state: EliwatchNewDetailUiState): Boolean {
        val capabilities = state.capabilities
        return capabilities.isVisible(EliwatchUiParam.SESSION) ||
            capabilities.isVisible(EliwatchUiParam.TARGET) ||
            capabilities.isVisible(EliwatchUiParam.PROFILE)
    }

    private fun getCurUserName(): String {
        // A null user name becomes an empty string before it reaches the view model.
        return ApplicationEx.getInstance().userName ?: ""
    }

    private fun hasConnectedDevice(): Boolean {
        // The same guard that jump uses, checked again here in case the connection dropped before
        // the screen opened.
        return EliwatchConnectionGuard.isConnected(detailDevice.address)
    }

    companion object {
        /**
         * Public so other screens can put a snapshot under the same key that onCreate reads.
         */
        const val EXTRA_DETAIL_SNAPSHOT = "eliwatch_new_detail_snapshot"
        /**
         * The limit is in UTF-8 bytes, not characters.
         */
        private const val DEVICE_NAME_MAX_BYTES = 30
        private const val REQUEST_PARAM_PAGE = 12801

        fun jump(context: Context, device: EliWatchDevice, snapshot: EliwatchNewDetailSnapshot? = null) {
            // If navigation is not allowed for this address, nothing is started.
            if (!EliwatchConnectionGuard.allowNavigation(context, device.address)) {
                return
            }
            val intent = Intent(context, EliwatchNewDetailActivity::class.java)
            intent.putExtra("device", device)
            intent.putExtra("eliwatch_detail_ui_tag", "new")
            intent.putExtra(EXTRA_DETAIL_SNAPSHOT, snapshot)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the parameter page is used; a missing or mistyped snapshot is
        // bound as null.
        if (requestCode == REQUEST_PARAM_PAGE && resultCode == Activity.RESULT_OK) {
            val snapshot = data?.getSerializableExtra("eliwatch_new_param_result_snapshot") as? EliwatchNewDetailSnapshot
            viewModel.bindSnapshot(snapshot)
        }
    }
}
