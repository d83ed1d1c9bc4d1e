/*
 * Lets the user view and edit a reader's antenna ports, transmit power per port, band, Q value and
 * Session/Target/Profile, then write them to the device over BLE. The device and an optional
 * detail snapshot come in through the intent built by the companion's intent function, and are
 * bound into EliwatchNewParamViewModel. Every state emission re-renders the page, and each edit
 * goes back to the view model through calls such as toggleAntenna, setPower, setQ and setBand.
 * Realtime info, spec and connection callbacks from the base activity are forwarded once the view
 * model exists. save checks access, works out the Q to verify and runs saveToDevice inside
 * launchBleInteraction, with the saving flag keeping the save button disabled meanwhile.
 */
package com.torritro.f.ch.eliWatch.newui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityEliwatchNewParamBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder

/**
 * 读写器参数页：天线、功率、频段、Q 值与 Session/Target/Profile，保存逻辑见 saveToDevice。
 */
class EliwatchNewParamActivity : EliwatchNewBleCommandActivity() {

    /**
     * The label is copied into SaveCommandResult, so each outcome can be reported per command.
     */
    class SaveCommand(val label: String, val command: ByteArray)

    /**
     * success is true only when a reply arrived with responseSuc set, and error is null exactly in
     * that case.
     */
    data class SaveCommandResult(val label: String, val success: Boolean, val error: String?)

    private lateinit var binding: ActivityEliwatchNewParamBinding
    internal lateinit var viewModel: EliwatchNewParamViewModel
    /**
     * Lazy because binding is only assigned in onCreate. Index i holds the view for port i+1.
     */
    private val antennaViews: List<TextView> by lazy {
        listOf(binding.ant1, binding.ant2, binding.ant3, binding.ant4, binding.ant5, binding.ant6, binding.ant7, binding.ant8)
    }
    /**
     * Keyed by antenna port. The linked map keeps insertion order, which renderPowerInputs relies
     * on when it compares key lists.
     */
    private val powerInputViews = linkedMapOf<Int, EditText>()
    /**
     * While this is true, the save button stays disabled even with write permission.
     */
    private var saving = false
    /**
     * Latest realtime info from the device; verifySavedQ clears it before reading back.
     */
    private var readBackInfo: EliWatchRealTimeInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewParamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The device is null when the extra is missing or has another type, and it is passed on
        // unchanged to bindBleDevice and viewModel.bind.
        val device = intent.getSerializableExtra("device") as? EliWatchDevice
        bindBleDevice(device)
        viewModel = ViewModelProvider(this)[EliwatchNewParamViewModel::class.java]

        binding.titleBar.setTitleString(getString(R.string.eliwatch_param_setting))
        binding.titleBar.setLeftClickListener { finish() }
        binding.tvAntennaTitle.setText(R.string.eliwatch_antenna_port)
        binding.tvAntennaTip.setText(R.string.eliwatch_antenna_keep_one)
        binding.tvPowerTitle.setText(R.string.eliwatch_transmit_power)
        binding.tvBandTitle.setText(R.string.eliwatch_frequency_band)
        binding.tvQTitle.setText(R.string.eliwatch_q_value)
        binding.tvSessionTitle.setText(R.string.eliwatch_session)
        binding.tvTargetTitle.setText(R.string.eliwatch_target)
        binding.tvProfileTitle.setText(R.string.eliwatch_profile)
        // Ports are 1-based, so the first view toggles port 1.
        antennaViews.forEachIndexed { index, view ->
            view.setOnClickListener { viewModel.toggleAntenna(index + 1) }
        }
        binding.tvBand.setOnClickListener { showBandPicker() }
        binding.etQ.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etQ.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Every keystroke sends the raw text to setQ, including "" when the field is
                // cleared.
                viewModel.setQ(s?.toString().orEmpty())
            }
        })
        binding.btnCancel.setOnClickListener { cancelOrFinish() }
        binding.btnSave.setOnClickListener { save() }

        // Each emission re-renders the whole page, and only while this activity's lifecycle is at
        // least started.
        viewModel.state.observe(this, EliwatchNewParamActivitySamObserver { render(it as EliwatchParamState) })
        viewModel.bind(device)
        // The spec is bound first, so bindRealtime keeps it instead of deriving one from the info.
        val snapshot = intent.getSerializableExtra(EXTRA_DETAIL_SNAPSHOT) as? EliwatchNewDetailSnapshot
        snapshot?.configSpec?.let { viewModel.bindConfigSpec(it) }
        snapshot?.realtimeInfo?.let { viewModel.bindRealtime(it) }
        // Seeds the online state from the base activity's flag. Later changes arrive through
        // onBleConnectionChanged.
        viewModel.setOnline(isBoundDeviceConnected)
    }

    override fun onRealtimeInfo(info: EliWatchRealTimeInfo) {
        // Stored before the initialization check, so verifySavedQ sees every info that arrives,
        // even one received before the view model exists.
        readBackInfo = info
        // Realtime info can arrive before the view model is created.
        if (::viewModel.isInitialized) {
            viewModel.bindRealtime(info)
        }
    }

    override fun onConfigSpec(spec: EliwatchReaderConfigSpec) {
        if (::viewModel.isInitialized) {
            // A spec that arrives before the view model exists is not forwarded.
            viewModel.bindConfigSpec(spec)
        }
    }

    override fun onBleConnectionChanged(connected: Boolean) {
        if (::viewModel.isInitialized) {
            viewModel.setOnline(connected)
        }
    }

    override fun onDeviceWritePermissionChanged() {
        // This can be called before onCreate has inflated the binding.
        if (!::binding.isInitialized) return
        // Saving needs write permission and no save already in progress. For example, permission
        // granted during a save still leaves the button disabled.
        val enabled = canWriteDevice && !saving
        binding.btnSave.isEnabled = enabled
        binding.btnSave.alpha = if (enabled) 1f else 0.4f
    }

    private fun render(state: EliwatchParamState) {
        val capabilities = state.capabilities
        binding.tvDeviceName.text = state.deviceName.ifEmpty { "--" }
        binding.tvOnlineStatus.setText(state.onlineTextRes)
        // The online status gets its own color, and every other status shares one neutral color.
        binding.tvOnlineStatus.setTextColor(
            Color.parseColor(if (state.onlineTextRes == R.string.eliwatch_online) "#00B578" else "#666666")
        )

        binding.cardAntenna.visibility = if (capabilities.hasAntenna) View.VISIBLE else View.GONE
        val antennaEditable = capabilities.canEdit(EliwatchUiParam.ANTENNA)
        binding.tvAntennaTip.visibility = if (antennaEditable) View.VISIBLE else View.GONE
        antennaViews.forEachIndexed { index, view ->
            val antenna = index + 1
            val selected = antenna in state.selectedAntennas
            // Ports above maxAntennaCount are hidden. For example, with a count of 4 only ANT1 to
            // ANT4 show.
            view.visibility = if (antenna <= capabilities.maxAntennaCount) View.VISIBLE else View.GONE
            view.text = "ANT$antenna"
            view.isSelected = selected
            view.isEnabled = antennaEditable
            view.setTextColor(if (selected) getColor(R.color.eliwatch_primary_blue) else Color.parseColor("#666666"))
        }

        binding.cardPower.visibility = if (capabilities.hasPower) View.VISIBLE else View.GONE
        renderPowerInputs(state)

        // The card shows if either group exists, while each row inside still follows its own
        // isVisible check.
        binding.cardRfidParams.visibility =
            if (capabilities.hasBand || capabilities.hasInventoryParams) View.VISIBLE else View.GONE
        val bandVisibility = if (capabilities.isVisible(EliwatchUiParam.BAND)) View.VISIBLE else View.GONE
        binding.tvBandTitle.visibility = bandVisibility
        binding.tvBand.visibility = bandVisibility
        binding.tvBand.text = eliwatchBandDisplayName(capabilities.vendor, state.band).ifEmpty { "--" }
        binding.tvBand.isEnabled = capabilities.canEdit(EliwatchUiParam.BAND)

        val qVisibility = if (capabilities.isVisible(EliwatchUiParam.Q_VALUE)) View.VISIBLE else View.GONE
        binding.tvQTitle.visibility = qVisibility
        binding.etQ.visibility = qVisibility
        binding.etQ.isEnabled = capabilities.canEdit(EliwatchUiParam.Q_VALUE)
        // Compared first, because setText fires the watcher and would push the value back.
        if (binding.etQ.text.toString() != state.q) {
            binding.etQ.setText(state.q)
        }

        renderOptions(
            binding.tvSessionTitle, binding.llSession, EliwatchUiParam.SESSION, state,
            state.sessionOptions, state.session, SetSessionReference(viewModel)
        )
        renderOptions(
            binding.tvTargetTitle, binding.llTarget, EliwatchUiParam.TARGET, state,
            state.targetOptions, state.target, SetTargetReference(viewModel)
        )
        renderOptions(
            binding.tvProfileTitle, binding.llProfile, EliwatchUiParam.PROFILE, state,
            state.profileOptions, state.profile, SetProfileReference(viewModel)
        )
        // This must follow the profile renderOptions call, because it copies the visibility that
        // call has just set.
        binding.scrollProfile.visibility = binding.llProfile.visibility
        // Reapplies the save button state on every render, using the current saving flag.
        onDeviceWritePermissionChanged()
    }

    /**
     * Inputs are rebuilt only when the set of ports changes, so typing keeps its focus.
     */
    private fun renderPowerInputs(state: EliwatchParamState) {
        val inputs = viewModel.visiblePowerInputs(state)
        val editable = state.capabilities.canEdit(EliwatchUiParam.POWER)
        // The ordered key lists are compared. For example, going from ports [1, 2] to [1, 3]
        // rebuilds the rows, while the same keys only update the texts.
        if (powerInputViews.keys.toList() != inputs.keys.toList()) {
            binding.llPowerInputs.removeAllViews()
            powerInputViews.clear()
            // Whether port labels show is decided only when the rows are rebuilt.
            val showPortLabels = viewModel.showPowerPortLabels(state)
            inputs.keys.forEach { antenna ->
                val row = LinearLayout(this).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                if (showPortLabels) {
                    row.addView(TextView(this).apply { text = "ANT$antenna" })
                }
                val input = EditText(this).apply {
                    inputType = InputType.TYPE_CLASS_NUMBER
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(s: Editable?) {
                            // Each watcher captures the port of its own row, so typing updates
                            // only that port.
                            viewModel.setPower(antenna, s?.toString().orEmpty())
                        }
                    })
                }
                row.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                row.addView(TextView(this).apply { text = "dBm" })
                binding.llPowerInputs.addView(row)
                powerInputViews[antenna] = input
            }
        }
        inputs.forEach { (antenna, value) ->
            val input = powerInputViews[antenna] ?: return@forEach
            input.isEnabled = editable
            // Only differing text is set, so that the watcher isn't fired needlessly and the
            // cursor of the field being typed in stays in place.
            if (input.text.toString() != value) {
                input.setText(value)
            }
        }
    }

    private fun renderOptions(
        title: TextView,
        container: LinearLayout,
        param: EliwatchUiParam,
        state: EliwatchParamState,
        options: List<String>,
        selected: String,
        onSelect: (String) -> Any?
    ) {
        val visibility = if (state.capabilities.isVisible(param)) View.VISIBLE else View.GONE
        title.visibility = visibility
        container.visibility = visibility
        // The chips are rebuilt on every render. The selected one is found by comparing option
        // text with selected.
        container.removeAllViews()
        val editable = state.capabilities.canEdit(param)
        options.forEach { option ->
            container.addView(TextView(this).apply {
                text = option
                gravity = Gravity.CENTER
                isSelected = option == selected
                isEnabled = editable
                setTextColor(if (option == selected) getColor(R.color.eliwatch_primary_blue) else Color.parseColor("#666666"))
                // These are raw pixels, not dp, so the chips get smaller on denser screens.
                setPadding(24, 12, 24, 12)
                // The returned value of onSelect, such as that of SetSessionReference, is ignored.
                setOnClickListener { onSelect(option) }
            })
        }
    }

    private fun showBandPicker() {
        val state = viewModel.state.value ?: return
        // Without state, or when the band can't be edited, no picker opens.
        if (!state.capabilities.canEdit(EliwatchUiParam.BAND)) return
        val bands = state.bandOptions
        MaterialDialog.Builder(this)
            .title(R.string.eliwatch_frequency_band)
            .items(bands.map { eliwatchBandDisplayName(state.capabilities.vendor, it) })
            .itemsCallback { _, _, position, _ -> viewModel.setBand(bands[position]) }
            .show()
    }

    private fun save() {
        // Write access is checked before the connection, and a failed check stops the save.
        if (!requireDeviceWriteAccess()) return
        if (!requireDeviceConnection()) return
        val state = viewModel.state.value ?: return
        val capabilities = state.capabilities
        // Q is read back only when saveToDevice will send it: editable, dirty and a valid value.
        val expectedQ = state.q.toIntOrNull()?.takeIf {
            capabilities.canEdit(EliwatchUiParam.Q_VALUE) && viewModel.isDirty(EliwatchUiParam.Q_VALUE) &&
                state.configSpec?.qRange?.contains(it) ?: true
        }
        // setSaving(false) is the callback handed to launchBleInteraction, and it re-enables the
        // save button through onDeviceWritePermissionChanged.
        launchBleInteraction(getString(R.string.eliwatch_saving), { setSaving(false) }) {
            saveToDevice(capabilities, state, expectedQ)
        }
    }

    internal fun setSaving(saving: Boolean) {
        // The flag is stored first, because onDeviceWritePermissionChanged reads it.
        this.saving = saving
        onDeviceWritePermissionChanged()
    }

    /**
     * Antenna n sets bit n-1, so antennas 1 and 3 give 0b101 = 5.
     */
    internal fun antennaMask(antennas: Set<Int>): Int =
        antennas.fold(0) { acc, antenna -> acc or (1 shl (antenna - 1)) }

    /**
     * Checked against the spec's power range, or the vendor preset when the spec has none.
     */
    internal fun isPowerValueInRange(state: EliwatchParamState, value: Int): Boolean {
        // A range whose max isn't positive is treated as unreported. For example, a spec range of
        // (0, 0) falls back to the vendor preset (0, 33), so 30 passes.
        val range = state.configSpec?.powerRange?.takeIf { it.max > 0 } ?: state.capabilities.vendor.presetPowerRange
        return value in range
    }

    /**
     * Sends the commands one after another; a missing reply and a rejected write are both failures.
     */
    internal suspend fun sendSaveCommands(commands: List<SaveCommand>): List<SaveCommandResult> =
        commands.map { command ->
            val result = sendAndAwait(command.command)
            SaveCommandResult(
                command.label,
                result?.responseSuc == true,
                when {
                    result == null -> getString(R.string.eliwatch_retry_no_response)
                    !result.responseSuc -> getString(R.string.eliwatch_command_fail)
                    else -> null
                }
            )
        }

    /**
     * Reads the realtime info again; returns it only when it reports the expected Q.
     */
    internal suspend fun verifySavedQ(expectedQ: Int): EliWatchRealTimeInfo? {
        // Cleared first so an older report can't pass the check. onRealtimeInfo fills it again.
        readBackInfo = null
        // modelType defaults to 1 without a device bean, and the wait is 5000 ms. The reply is not
        // inspected; only readBackInfo counts.
        sendAndAwait(EliWatchCommandBuilder.readMultiple(deviceBean?.modelType ?: 1), 5_000L)
        // Returns null when no info came back or when Q differs. For example, expecting 4 while
        // the device reports 5 gives null.
        return readBackInfo?.takeIf { it.getQValue() == expectedQ }
    }

    companion object {
        /**
         * The key is private, so only intent() can fill it. The "device" key must match the one
         * read in onCreate.
         */
        private const val EXTRA_DETAIL_SNAPSHOT = "eliwatch_new_param_snapshot"

        /**
         * A null snapshot is allowed. onCreate then reads null, and the page waits for live info.
         */
        fun intent(context: Context, device: EliWatchDevice, snapshot: EliwatchNewDetailSnapshot?): Intent =
            Intent(context, EliwatchNewParamActivity::class.java)
                .putExtra("device", device)
                .putExtra(EXTRA_DETAIL_SNAPSHOT, snapshot)
    }
}
