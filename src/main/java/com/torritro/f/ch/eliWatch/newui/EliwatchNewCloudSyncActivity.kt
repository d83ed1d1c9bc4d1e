/*
 * Shows and edits three device cloud-sync settings (sync switch, sync period, cache period) over
 * BLE. onCreate feeds user edits into EliwatchNewCloudSyncViewModel, renders its state back into
 * the widgets, seeds that state from an optional detail snapshot and then reads the three
 * registers from the device. Saving validates the inputs, converts them to the register units and
 * writes the three registers in one BLE interaction. The sync period is entered in hours but
 * travels as minutes; the cache period is entered in days and converted before writing.
 */
package com.torritro.f.ch.eliWatch.newui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ActivityEliwatchNewCloudSyncBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.eliWatch.utils.EliwatchReadParamSchema
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.util.log.AppLogger

/**
 * 云平台同步：寄存器 1102（同步开关）、1125（同步周期，分钟）、1124（数据缓存周期，小时）。
 */
class EliwatchNewCloudSyncActivity : EliwatchNewBleCommandActivity() {

    private lateinit var binding: ActivityEliwatchNewCloudSyncBinding
    private lateinit var viewModel: EliwatchNewCloudSyncViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewCloudSyncBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // May be null; the same value goes to both bindBleDevice and viewModel.bind.
        val device = intent.getSerializableExtra("device") as? EliWatchDevice
        bindBleDevice(device)

        viewModel = ViewModelProvider(this)[EliwatchNewCloudSyncViewModel::class.java]

        binding.titleBar.setTitleString(getString(R.string.eliwatch_cloud_sync))
        binding.titleBar.setLeftClickListener { finish() }
        binding.btnSyncPower.setOnCheckedChangeListener { _, checked -> viewModel.setSyncEnabled(checked) }
        binding.etSyncPeriod.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // Typing clears the validation error that saveToDevice may have set on this field.
                binding.etSyncPeriod.error = null
                viewModel.setSyncPeriod(editable?.toString().orEmpty())
            }
        })
        binding.etCachePeriod.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                binding.etCachePeriod.error = null
                viewModel.setCachePeriodDays(editable?.toString().orEmpty())
            }
        })
        binding.btnCancel.setOnClickListener { cancelOrFinish() }
        binding.btnSave.setOnClickListener { saveToDevice() }
        viewModel.state.observe(this) { render(it) }

        viewModel.bind(device, "")
        // The snapshot is bound first so the fields show values at once; the device read that
        // follows can then overwrite them.
        viewModel.bindSnapshot(
            intent.getSerializableExtra(EXTRA_DETAIL_SNAPSHOT) as? EliwatchNewDetailSnapshot,
        )
        // 先使用详情快照，进入页后再主动校准一次开关/周期/缓存。
        syncSettingsFromDevice()
    }

    override fun onDeviceWritePermissionChanged() {
        // Returns early if this runs before onCreate has inflated the binding.
        if (!::binding.isInitialized) return
        val canWrite = canWriteDevice
        binding.btnSave.isEnabled = canWrite
        binding.btnSave.alpha = if (canWrite) 1f else 0.4f
        binding.btnSyncPower.isEnabled = canWrite
        binding.etSyncPeriod.isEnabled = canWrite
        binding.etCachePeriod.isEnabled = canWrite
    }

    private fun render(state: EliwatchCloudSyncState) {
        // Each widget is set only when it differs from the state. Setting the switch or text fires
        // its listener, which writes back into the ViewModel and clears the field error, so
        // unconditional writes would trigger redundant updates.
        if (binding.btnSyncPower.isChecked != state.syncEnabled) {
            binding.btnSyncPower.isChecked = state.syncEnabled
        }
        if (binding.etSyncPeriod.text.toString() != state.syncPeriodInput) {
            binding.etSyncPeriod.setText(state.syncPeriodInput)
        }
        if (binding.etCachePeriod.text.toString() != state.cachePeriodDaysInput) {
            binding.etCachePeriod.setText(state.cachePeriodDaysInput)
        }
        // 每次渲染都同步按钮与输入框的可写状态。
        onDeviceWritePermissionChanged()
    }

    private fun saveToDevice() {
        // Checks run in this order: write permission, connection, then input range. Any failed
        // check stops the save before a command is sent.
        if (!requireDeviceWriteAccess()) return
        if (!requireDeviceConnection()) return
        val state = viewModel.state.value ?: return
        val hours = state.syncPeriodInput.trim().toIntOrNull()
        // Hours must be 1 to 48, so the written minute value ranges from 60 to 2880.
        if (hours == null || hours !in 1..48) {
            binding.etSyncPeriod.error = getString(R.string.eliwatch_sync_period_input_error)
            binding.etSyncPeriod.requestFocus()
            return
        }
        val days = state.cachePeriodDaysInput.trim().toIntOrNull()
        if (days == null || days !in 1..365) {
            binding.etCachePeriod.error = getString(R.string.eliwatch_cache_period_input_error)
            binding.etCachePeriod.requestFocus()
            return
        }
        // Register 1124 holds hours, so the validated day count is converted before writing.
        val cacheHours = EliwatchCachePeriod.INSTANCE.daysToHours(days)
        launchBleInteraction(getString(R.string.eliwatch_saving_sync_settings)) {
            // Writes go in a fixed order: switch (1 or 0), period in minutes, cache in hours.
            val commands = listOf(
                EliWatchCommandBuilder.writeSingle(ADDR_DATA_SYNC_SWITCH, if (state.syncEnabled) 1 else 0),
                EliWatchCommandBuilder.writeSingle(ADDR_SYNC_PERIOD, hoursToProtocolMinutes(hours)),
                EliWatchCommandBuilder.writeSingle(ADDR_CACHE_PERIOD, cacheHours),
            )
            // sendAll reports how many of the commands succeeded out of the total; the commands
            // are not retried or rolled back.
            val (completed, total) = sendAll(commands)
            if (completed != total) {
                AppLogger.e(LOG_TAG, "部分参数保存失败：$completed/$total")
            }
            Toast.makeText(
                this@EliwatchNewCloudSyncActivity,
                if (completed == total) {
                    getString(R.string.eliwatch_save_success)
                } else {
                    getString(R.string.eliwatch_partial_save_failed)
                },
                Toast.LENGTH_SHORT,
            ).show()
            // The screen stays open on a partial failure so the user can retry.
            if (completed == total) finish()
        }
    }

    private fun syncSettingsFromDevice() {
        // Without a connection, the snapshot values are the only ones shown.
        if (!requireDeviceConnection()) return
        launchBleInteraction(getString(R.string.eliwatch_syncing_settings)) {
            // 读取失败的寄存器以 null 交给 ViewModel。
            val enabled = readTwoByteRegister(ADDR_DATA_SYNC_SWITCH)?.let { it != 0 }
            // Minutes become hours here, so the field always shows hours.
            val syncPeriodHours = readTwoByteRegister(ADDR_SYNC_PERIOD)?.let { protocolMinutesToHours(it) }
            val cachePeriodDays = readTwoByteRegister(ADDR_CACHE_PERIOD)
            // Each value may be null when its read failed.
            viewModel.applyDeviceSettings(enabled, syncPeriodHours, cachePeriodDays)
        }
    }

    /**
     * Reads one register and returns its value as an Int. It returns null on timeout or no
     * response, when the decoded map lacks the address, or when the value is not exactly two
     * bytes.
     */
    private suspend fun readTwoByteRegister(address: Int): Int? {
        val response = sendAndAwait(
            EliWatchCommandBuilder.readParams(address, 1),
            READ_TIMEOUT_MS,
        ) ?: return null
        val value = EliwatchReadParamSchema.decodeResponse(address, 1, response.data)
            ?.get(address)
            ?: return null
        if (value.size != REGISTER_VALUE_BYTES) return null
        return ByteUtil.byteArrayToInt(value)
    }

    /**
     * Integer division floors the result and the minimum is 1 hour. For example, 90 minutes gives
     * 1 hour, and 30 minutes gives 0, which is raised to 1. A period that is not a whole number of
     * hours therefore cannot round-trip exactly.
     */
    private fun protocolMinutesToHours(minutes: Int) = (minutes / MINUTES_PER_HOUR).coerceAtLeast(1)

    /** 协议单位是分钟；页面按小时输入。 */
    private fun hoursToProtocolMinutes(hours: Int) = hours * MINUTES_PER_HOUR

    companion object {
        private const val EXTRA_DETAIL_SNAPSHOT = "eliwatch_new_cloud_sync_snapshot"
        private const val ADDR_DATA_SYNC_SWITCH = 1102
        private const val ADDR_SYNC_PERIOD = 1125
        private const val ADDR_CACHE_PERIOD = 1124
        private const val REGISTER_VALUE_BYTES = 2
        private const val MINUTES_PER_HOUR = 60
        private const val READ_TIMEOUT_MS = 5_000L

        /**
         * Does nothing when EliwatchConnectionGuard.allowNavigation returns false for the device
         * address.
         */
        fun jump(
            context: Context,
            device: EliWatchDevice,
            snapshot: EliwatchNewDetailSnapshot? = null,
        ) {
            if (!EliwatchConnectionGuard.allowNavigation(context, device.address)) return
            context.startActivity(
                Intent(context, EliwatchNewCloudSyncActivity::class.java).apply {
                    putExtra("device", device)
                    // A null snapshot is passed as is; onCreate's safe cast then hands null to
                    // bindSnapshot.
                    putExtra(EXTRA_DETAIL_SNAPSHOT, snapshot)
                },
            )
        }
    }
}
