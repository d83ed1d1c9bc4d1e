/*
 * Reads the cache stored on the bound device over BLE and lists its records with keyword and
 * sync-status filters. loadAllCacheData runs a coroutine that first requests resource 1120, then
 * uses the decoded config to build the decoder for resource 1121. While that read runs, the base
 * class's progress callbacks drive a cancellable reading dialog. The decoded records go to the
 * view model, and the observed state is rendered into the list. A processing dialog stays up until
 * the adapter commits the list belonging to the current state; awaitingCacheDisplay keeps it
 * across stop and start. A confirmed clear writes one register on the device and then empties the
 * local cache.
 */
package com.torritro.f.ch.eliWatch.newui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ActivityEliwatchNewLocalCacheBinding
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheConfigParser
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheTransferMode
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheTransferProxy
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.eliWatch.utils.EliWatchLargeFileTransferKt.eliWatchCacheDataDecoder
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EliwatchNewLocalCacheActivity : EliwatchNewBleCommandActivity() {

    companion object {
        private const val EXTRA_TRANSFER_MODE = "eliwatch_cache_transfer_mode"
        private const val ADDR_CLEAR_CACHE = 1123

        @JvmOverloads
        fun jump(
            context: Context,
            device: EliWatchDevice,
            mode: EliWatchCacheTransferMode = EliWatchCacheTransferProxy.DEFAULT_MODE,
        ) {
            if (!EliwatchConnectionGuard.allowNavigation(context, device.address)) {
                return
            }
            context.startActivity(
                Intent(context, EliwatchNewLocalCacheActivity::class.java)
                    .putExtra("device", device)
                    .putExtra(EXTRA_TRANSFER_MODE, mode),
            )
        }
    }

    /**
     * Re-reads the intent on each access. A missing extra, or one of another type, falls back to
     * DEFAULT_MODE.
     */
    private val transferMode: EliWatchCacheTransferMode
        get() = intent.getSerializableExtra(EXTRA_TRANSFER_MODE)
            as? EliWatchCacheTransferMode
            ?: EliWatchCacheTransferProxy.DEFAULT_MODE

    private lateinit var binding: ActivityEliwatchNewLocalCacheBinding
    private lateinit var viewModel: EliwatchNewLocalCacheViewModel
    private val cacheAdapter = EliwatchLocalCacheAdapter()

    /**
     * The picker labels index into this list, so order matters. eliwatch_filter_all is the entry
     * that render treats as no filter.
     */
    private val syncFilterResources = listOf(
        R.string.eliwatch_filter_all,
        R.string.eliwatch_sync_pending,
        R.string.eliwatch_synced,
        R.string.eliwatch_sync_failed,
    )

    /**
     * Stays empty until a load starts. traceCache logs nothing while it is empty.
     */
    private var cacheTraceId = ""
    /**
     * Time of the last stream-progress UI update, used to throttle updates. Each load resets it to
     * 0.
     */
    private var lastStreamProgressAt = 0L
    private var processingCacheDialog: MaterialDialog? = null
    private var readingCacheDialog: MaterialDialog? = null
    /**
     * Set whenever the processing dialog is requested, even if it could not be shown. Cleared only
     * when a matching list commit lands or a load ends without a hand-off.
     */
    private var awaitingCacheDisplay = false
    private var cacheReadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliwatchNewLocalCacheBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or mistyped extra gives null, which is passed on unchanged to bindBleDevice
        // and viewModel.bind.
        val device = intent.getSerializableExtra("device") as? EliWatchDevice
        bindBleDevice(device)
        viewModel = ViewModelProvider(this)[EliwatchNewLocalCacheViewModel::class.java]

        binding.rvCacheItems.layoutManager = LinearLayoutManager(this)
        binding.rvCacheItems.adapter = cacheAdapter
        binding.rvCacheItems.setHasFixedSize(true)
        // With no item animator, replacing a large list does not animate each row change.
        binding.rvCacheItems.itemAnimator = null

        binding.titleBar.setTitleString(getString(R.string.eliwatch_local_cache_title))
        binding.titleBar.setLeftClickListener { finish() }

        binding.btnFilter.setOnClickListener {
            applyEpcSearch()
        }
        binding.tvSyncFilter.setOnClickListener {
            showSyncFilterPicker()
        }
        binding.btnClearCache.setOnClickListener {
            showClearCacheConfirmDialog()
        }

        viewModel.state.observe(this) { render(it) }
        viewModel.bind(device)
        viewModel.setOnline(isBoundDeviceConnected)
        // Returns at once, without a read, when the device is not connected.
        loadAllCacheData()
    }

    /**
     * onStop dismisses the processing dialog but keeps awaitingCacheDisplay true, so the dialog
     * reappears here if the list has not committed yet.
     */
    override fun onStart() {
        super.onStart()
        if (awaitingCacheDisplay) {
            showProcessingCacheDialog()
        }
    }

    override fun onStop() {
        dismissProcessingCacheDialog()
        super.onStop()
    }

    /**
     * Cancelling the read job runs its finally block, which clears both dialogs.
     */
    override fun onDestroy() {
        cancelCacheRead()
        dismissProcessingCacheDialog()
        super.onDestroy()
    }

    override fun shouldFinishOnBleDisconnected(): Boolean = false

    override fun onBleConnectionChanged(connected: Boolean) {
        viewModel.setOnline(connected)
    }

    /**
     * Also called from render. The isInitialized check turns calls that arrive before binding
     * exists into no-ops.
     */
    override fun onDeviceWritePermissionChanged() {
        if (!::binding.isInitialized) return
        binding.btnClearCache.isEnabled = canWriteDevice
        binding.btnClearCache.alpha = if (canWriteDevice) 1f else 0.4f
    }

    /**
     * Only progress for resource 1121 is shown. Once done reaches total, the reading dialog gives
     * way to the processing dialog. With total 0, this happens on the first callback.
     */
    override fun onLargeFileProgress(resourceId: Int, done: Int, total: Int) {
        if (resourceId != 1121) return
        runOnUiThread {
            // An indeterminate dialog is rebuilt as a determinate one the first time a positive
            // total arrives.
            if (readingCacheDialog?.isIndeterminateProgress() == true && total > 0) {
                showReadingCacheDialog(total)
            }
            readingCacheDialog?.apply {
                if (total > 0) {
                    setMaxProgress(total)
                    setProgress(done.coerceIn(0, total))
                }
                setContent(getString(R.string.eliwatch_reading_temperature_count, done, total))
            }
            if (done >= total) {
                dismissReadingCacheDialog()
                showProcessingCacheDialog()
            }
        }
    }

    /**
     * Converts byte progress into a record count by dividing by 21. Example: size 211 gives
     * indexCount (210)/21 = 10. done 50 of total 100 gives progress 105, and progressCount
     * (104)/21 = 4, shown as 4/10.
     */
    override fun onCacheStreamProgress(resourceId: Int, done: Int, total: Int, size: Int) {
        if (resourceId != 1121) return
        val indexCount = (size - 1L).coerceAtLeast(0L) / 21L
        val progress = if (total <= 0) 0L else {
            // Widening to Long keeps done * size from overflowing Int.
            done.coerceIn(0, total).toLong() * size / total
        }
        val progressCount = ((progress - 1L).coerceAtLeast(0L) / 21L).toInt().coerceAtMost(indexCount.toInt())
        val max = indexCount.toInt()
        val now = SystemClock.elapsedRealtime()
        // Intermediate updates within 120 ms of the previous one are dropped. The first (done 0)
        // and final (done >= total) callbacks always pass.
        if (done > 0 && done < total && now - lastStreamProgressAt < 120L) return
        lastStreamProgressAt = now
        runOnUiThread {
            if (readingCacheDialog?.isIndeterminateProgress() == true && max > 0) {
                showReadingCacheDialog(max)
            }
            readingCacheDialog?.apply {
                if (max > 0) {
                    setMaxProgress(max)
                    setProgress(progressCount)
                }
                setContent(getString(R.string.eliwatch_reading_temperature_count, progressCount, max))
            }
        }
    }

    private fun render(state: EliwatchLocalCacheState) {
        // While the view model is processing, only the dialog is shown and the views keep their
        // previous content.
        if (state.processing) {
            showProcessingCacheDialog()
            return
        }
        onDeviceWritePermissionChanged()
        binding.tvDeviceName.text = state.deviceName.ifEmpty { "--" }
        binding.tvOnlineStatus.setText(state.onlineTextRes)
        binding.tvOnlineStatus.setTextColor(
            Color.parseColor(
                if (state.onlineTextRes == R.string.eliwatch_online) "#00B578" else "#666666",
            ),
        )
        binding.tvCacheCount.text = getString(R.string.eliwatch_count_value, state.cacheCount)
        binding.tvSyncFilter.text = getString(
            R.string.eliwatch_sync_status_value,
            getString(state.syncFilterRes),
        )
        // The keyword matches any case-insensitive substring of epc. The sync filter needs an
        // exact syncTextRes match unless it is eliwatch_filter_all.
        val keyword = state.keyword.trim()
        val visibleItems = state.items
            .filter { keyword.isEmpty() || it.epc.contains(keyword, ignoreCase = true) }
            .filter { state.syncFilterRes == R.string.eliwatch_filter_all || it.syncTextRes == state.syncFilterRes }
        // Captured so the commit log carries this render's id even if a newer load has replaced
        // cacheTraceId.
        val renderId = cacheTraceId
        if (transferMode == EliWatchCacheTransferMode.STREAM_0X0E && renderId.isNotEmpty()) {
            traceCache(
                "DISPLAY_SUBMIT total=${state.cacheCount} uiItems=${state.items.size} " +
                    "visible=${visibleItems.size} keywordActive=${keyword.isNotEmpty()} " +
                    "filter=${getString(state.syncFilterRes)}",
            )
            cacheAdapter.submitList(visibleItems) {
                traceCache(
                    "DISPLAY_COMMITTED adapterItems=${cacheAdapter.itemCount}",
                    renderId,
                )
                val currentState = viewModel.state.value
                // The identity check closes the dialog only when the committed list came from the
                // current state. A commit from an older render cannot end the wait for newer
                // items.
                if (currentState != null && !currentState.processing && currentState.items === state.items) {
                    awaitingCacheDisplay = false
                    dismissProcessingCacheDialog()
                }
            }
        } else {
            cacheAdapter.submitList(visibleItems) {
                val currentState = viewModel.state.value
                if (currentState != null && !currentState.processing && currentState.items === state.items) {
                    awaitingCacheDisplay = false
                    dismissProcessingCacheDialog()
                }
            }
        }
    }

    private fun applyEpcSearch() {
        viewModel.setKeyword(binding.etSearch.text.toString().trim())
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        binding.etSearch.clearFocus()
    }

    private fun showSyncFilterPicker() {
        val labels = syncFilterResources.map { getString(it) }
        // indexOf returns -1 for an unknown label, which coerceAtLeast(0) maps to the first entry,
        // the all filter.
        PickerUtils.onSinglePicker(this, binding.tvSyncFilter, labels) { selected ->
            viewModel.setSyncFilter(syncFilterResources[labels.indexOf(selected).coerceAtLeast(0)])
        }
    }

    private fun showClearCacheConfirmDialog() {
        // Checked again in clearCacheOnDevice, since permission or connection can change while the
        // dialog is open.
        if (!requireDeviceWriteAccess()) return
        MaterialDialog.Builder(this)
            .title(R.string.eliwatch_clear_local_cache_title)
            .content(R.string.eliwatch_clear_local_cache_message)
            .negativeText(R.string.eliwatch_cancel)
            .positiveText(R.string.eliwatch_confirm_clear_cache)
            .onPositive { _, _ -> clearCacheOnDevice() }
            .show()
    }

    private fun clearCacheOnDevice() {
        if (!requireDeviceWriteAccess()) return
        if (!requireDeviceConnection()) return
        launchBleInteraction(
            message = getString(R.string.eliwatch_clearing_cache),
        ) {
            // Writes 1 to ADDR_CLEAR_CACHE. Local data is cleared only when responseSuc is true. A
            // null result counts as failure.
            val frame = EliWatchCommandBuilder.writeSingle(ADDR_CLEAR_CACHE, 1)
            val result = sendAndAwait(frame)
            if (result?.responseSuc == true) {
                viewModel.clearCache()
                Toast.makeText(this@EliwatchNewLocalCacheActivity, R.string.eliwatch_clear_success, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@EliwatchNewLocalCacheActivity, R.string.eliwatch_clear_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showProcessingCacheDialog() {
        awaitingCacheDisplay = true
        // The flag is set before this check, so a request made while stopped is shown on the next
        // onStart.
        if (isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (processingCacheDialog?.isShowing == true) return
        // Cancelling this dialog, for example with Back, finishes the activity.
        processingCacheDialog = MaterialDialog.Builder(this)
            .content(R.string.eliwatch_loading_device_data)
            .progress(true, 0)
            .canceledOnTouchOutside(false)
            .cancelListener { finish() }
            .show()
    }

    private fun dismissProcessingCacheDialog() {
        processingCacheDialog?.dismiss()
        processingCacheDialog = null
    }

    /**
     * Defaults to the current id. render passes the id it captured instead.
     */
    private fun traceCache(message: String, traceId: String = cacheTraceId) {
        if (transferMode == EliWatchCacheTransferMode.STREAM_0X0E && traceId.isNotEmpty()) {
            AppLogger.d("[CacheStreamTrace] id=$traceId $message")
        }
    }

    // Resource 1120 holds the cache configuration, 1121 the cached records decoded with it.
    private fun loadAllCacheData() {
        if (!requireDeviceConnection()) return
        AppLogger.d("loadAllCacheData")

        // A fresh hex id per load ties all trace lines of one read together.
        cacheTraceId = System.nanoTime().toString(16)
        lastStreamProgressAt = 0L
        AppLogger.d("[CacheStreamTrace] id=$cacheTraceId TRANSPORT_SELECTED mode=$transferMode")
        cacheReadJob = lifecycleScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            traceCache("LOAD_BEGIN mode=$transferMode order=1120,1121")
            // Tells the finally block whether the view model now owns closing the processing
            // dialog.
            var handedOff = false
            try {
                showReadingCacheDialog()
                // A null result is treated as a failed read of the configuration.
                val config = requestCacheResource(
                    resourceId = 1120,
                    decoder = EliWatchCacheConfigParser.INSTANCE,
                    mode = transferMode,
                    transactionId = cacheTraceId,
                )
                if (config == null) {
                    traceCache("CONFIG_FAILED resource=1120 stopBeforeRecords=true")
                    Toast.makeText(this@EliwatchNewLocalCacheActivity, R.string.eliwatch_cache_config_read_failed, Toast.LENGTH_SHORT)
                        .show()
                    // Leaving here still runs the finally block, which clears the dialog state.
                    return@launch
                }
                traceCache(
                    "CONFIG_DECODED resource=1120 " +
                        "guidCount=${config.guidCount}/${config.guidList.size} " +
                        "epcCount=${config.epcCount}/${config.epcIdList.size} " +
                        "nameCount=${config.labelNameCount}/${config.labelNameList.size}",
                )

                val records = requestCacheResource(
                    resourceId = 1121,
                    decoder = eliWatchCacheDataDecoder(config),
                    mode = transferMode,
                    transactionId = cacheTraceId,
                )
                if (records == null) {
                    traceCache("RECORDS_FAILED resource=1121 configReused=true")
                    Toast.makeText(this@EliwatchNewLocalCacheActivity, R.string.eliwatch_cache_data_read_failed, Toast.LENGTH_SHORT).show()
                } else {
                    traceCache(
                        "RECORDS_DECODED resource=1121 " +
                            "count=${records.size} firstTimeSec=${records.firstOrNull()?.readTime} " +
                            "lastTimeSec=${records.lastOrNull()?.readTime}",
                    )
                    dismissReadingCacheDialog()
                    // The processing dialog now stays until render's commit callback sees matching
                    // items.
                    showProcessingCacheDialog()
                    viewModel.replaceCache(
                        records,
                        traceId = cacheTraceId.takeIf { transferMode == EliWatchCacheTransferMode.STREAM_0X0E },
                    )
                    handedOff = true
                    traceCache("LOAD_END handedToViewModel=true elapsedMs=${SystemClock.elapsedRealtime() - startedAt}")
                }
            } finally {
                // Covers failure, an early return and cancellation. Clearing the flag keeps
                // onStart from re-showing a dialog that nothing will close.
                if (!handedOff) {
                    awaitingCacheDisplay = false
                    dismissProcessingCacheDialog()
                    traceCache(
                        "LOAD_END handedToViewModel=false elapsedMs=${SystemClock.elapsedRealtime() - startedAt}",
                    )
                }
                dismissReadingCacheDialog()
            }
        }
    }

    /**
     * Cancelling makes the coroutine's finally block run. The dialog is also dismissed here so the
     * UI closes at once.
     */
    private fun cancelCacheRead() {
        if (cacheReadJob?.isActive == true) {
            traceCache("LOAD_CANCEL requested=true")
        }
        cacheReadJob?.cancel()
        cacheReadJob = null
        dismissReadingCacheDialog()
    }

    /**
     * Any previous dialog is dismissed first, so at most one reading dialog exists. A null or
     * non-positive max gives an indeterminate spinner. autoDismiss(false) leaves closing to
     * cancelCacheRead, which the Cancel button and a back-press both call.
     */
    private fun showReadingCacheDialog(maxProgress: Int? = null) {
        dismissReadingCacheDialog()
        readingCacheDialog = MaterialDialog.Builder(this)
            .title(R.string.eliwatch_reading_local_cache)
            .content(R.string.eliwatch_reading_local_cache)
            .negativeText(R.string.eliwatch_cancel)
            .onNegative { _, _ -> cancelCacheRead() }
            .cancelable(true)
            .canceledOnTouchOutside(false)
            .cancelListener { cancelCacheRead() }
            .autoDismiss(false)
            .apply {
                if (maxProgress != null && maxProgress > 0) {
                    progress(false, maxProgress, true)
                } else {
                    progress(true, 0)
                }
            }
            .show()
            .apply {
                // The count number format applies only to the determinate bar.
                if (maxProgress != null && maxProgress > 0) {
                    setProgressNumberFormat(getString(R.string.eliwatch_progress_count_format))
                }
            }
    }

    private fun dismissReadingCacheDialog() {
        readingCacheDialog?.dismiss()
        readingCacheDialog = null
    }
}
