/*
 * Keeps the local cache screen's state as one LiveData value of EliwatchLocalCacheState, replaced
 * through copy() so observers always get a whole snapshot. bind resets the state for a device.
 * replaceCache maps transfer records to display items on Dispatchers.Default and then publishes
 * them. The setters each change a single field. bind, replaceCache and clearCache cancel the
 * running conversion first, so only the latest run can publish its items.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheTransferRecord
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EliwatchNewLocalCacheViewModel : ViewModel() {

    private val _state = MutableLiveData(EliwatchLocalCacheState())
    val state: LiveData<EliwatchLocalCacheState> = _state
    /**
     * Holds the running conversion so that a later bind, replaceCache or clearCache can cancel it
     * before changing state.
     */
    private var replaceCacheJob: Job? = null

    fun bind(device: EliWatchDevice?) {
        replaceCacheJob?.cancel()
        // Builds a fresh state instead of copying the old one, so the previous device's keyword,
        // filter and items are dropped. A null device gives an empty name.
        _state.value = EliwatchLocalCacheState(deviceName = device?.deviceName ?: "")
    }

    fun replaceCache(records: List<EliWatchCacheTransferRecord>, traceId: String? = null) {
        replaceCacheJob?.cancel()
        val current = _state.value ?: EliwatchLocalCacheState()
        // Sets processing on the calling thread right away, so the UI can show progress before the
        // background mapping ends.
        _state.value = current.copy(processing = true)
        replaceCacheJob = viewModelScope.launch {
            traceId?.let {
                AppLogger.d(
                    "[CacheStreamTrace] id=$it UI_MODEL_BEGIN records=${records.size} " +
                        "phoneTimeZone=${TimeZone.getDefault().id}"
                )
            }
            val items = withContext(Dispatchers.Default) {
                // Creates one formatter per run, inside the background block, because
                // SimpleDateFormat is not thread-safe.
                val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                records.mapIndexed { index, item ->
                    toUiItem(item, index, timeFormat)
                }
            }
            // Reads the state again after the mapping, so keyword, filter or online changes made
            // during the run are kept.
            val latest = _state.value ?: EliwatchLocalCacheState()
            traceId?.let {
                AppLogger.d(
                    "[CacheStreamTrace] id=$it UI_MODEL_READY records=${records.size} items=${items.size}"
                )
            }
            _state.value = latest.copy(
                processing = false,
                cacheCount = records.size,
                items = items
            )
        }
    }

    fun clearCache() {
        replaceCacheJob?.cancel()
        val current = _state.value ?: EliwatchLocalCacheState()
        // Cancelling here stops a pending conversion from publishing items after the clear.
        _state.value = current.copy(processing = false, items = emptyList(), cacheCount = 0)
    }

    fun setKeyword(keyword: String) {
        val current = _state.value ?: EliwatchLocalCacheState()
        _state.value = current.copy(keyword = keyword)
    }

    fun setSyncFilter(syncFilter: Int) {
        val current = _state.value ?: EliwatchLocalCacheState()
        _state.value = current.copy(syncFilterRes = syncFilter)
    }

    fun setOnline(isOnline: Boolean) {
        val current = _state.value ?: EliwatchLocalCacheState()
        _state.value = current.copy(
            onlineTextRes = if (isOnline) R.string.eliwatch_online else R.string.eliwatch_offline
        )
    }

    private fun toUiItem(
        item: EliWatchCacheTransferRecord,
        index: Int,
        timeFormat: SimpleDateFormat
    ): EliwatchCacheItem {
        // Uses labelGuid when it is not blank and epc otherwise. Because epc below falls back to
        // key, a blank GUID with epc "E1" sets both guid and epc to "E1".
        val key = if (item.labelGuid.isBlank()) item.epc else item.labelGuid
        val temp = if (item.temperature.isInfinite() || item.temperature.isNaN()) {
            "--"
        } else {
            // A unit of 1 is labelled °F and any other unit °C. Locale.US keeps the decimal point,
            // so 23 with unit 0 gives "23.0 °C".
            String.format(Locale.US, "%.1f %s", item.temperature, if (item.unit == 1) "°F" else "°C")
        }
        // An antenna value of zero or less is shown as "--".
        val antennaText = item.antenna.takeIf { it > 0 }?.toString() ?: "--"
        // Status 1 means synced and 2 means failed. Any other value, including 0, is shown as
        // pending.
        val statusRes = when (item.syncStatus) {
            1 -> R.string.eliwatch_synced
            2 -> R.string.eliwatch_sync_failed
            else -> R.string.eliwatch_sync_pending
        }
        return EliwatchCacheItem(
            title = item.labelDeviceName,
            fallbackIndex = index + 1,
            syncTextRes = statusRes,
            syncSuccess = item.syncStatus == 1,
            guid = key,
            epc = item.epc.ifBlank { key },
            temperature = temp,
            readTime = formatTimestamp(item.readTime, timeFormat),
            antenna = antennaText
        )
    }

    private fun formatTimestamp(timestamp: Long, timeFormat: SimpleDateFormat): String {
        // A timestamp of zero or less is shown as "--".
        if (timestamp <= 0) return "--"
        // Values below this threshold are taken as seconds and converted to milliseconds
        val normalizedTimestamp = if (timestamp < 10000000000L) timestamp * 1000 else timestamp
        // The time is formatted in the device's default time zone, which the formatter picks up
        // when it is created.
        return timeFormat.format(Date(normalizedTimestamp))
    }
}
