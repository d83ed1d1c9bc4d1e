/*
 * Turns the reader's latest realtime info and config spec into one EliwatchNewDetailUiState for
 * the detail screen. bindDevice seeds the connection flag, serial number and name from the device.
 * bindRealtime and bindConfigSpec store their inputs and call render, which rebuilds the antenna
 * badges, band text, Q, Session, Target and Profile texts, and the status flags. The stored info
 * and spec are handed on through latestSnapshot and taken back through bindSnapshot. Every update
 * copies the current state, so fields that an update doesn't touch keep their values.
 */
package com.torritro.f.ch.eliWatch.newui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchUiParam
import com.torritro.f.ch.eliWatch.bean.EliwatchValueOption

class EliwatchNewDetailViewModel : ViewModel() {
    /**
     * Starts with a default state. The `?: EliwatchNewDetailUiState()` guards still cover a null
     * value in each update.
     */
    private val _uiState = MutableLiveData(EliwatchNewDetailUiState())
    val uiState: LiveData<EliwatchNewDetailUiState> = _uiState
    private val _toastEvent = MutableLiveData<String>()
    val toastEvent: LiveData<String> = _toastEvent
    /**
     * Compared with the device's reported account in render to decide whether the account warning
     * shows.
     */
    private var localUserName: String = ""
    /**
     * The latest info and spec are both kept, so that a spec arriving later can re-render, and so
     * that latestSnapshot can pass them on.
     */
    private var realtimeInfo: EliWatchRealTimeInfo? = null
    private var configSpec: EliwatchReaderConfigSpec? = null

    fun bindDevice(device: EliWatchDevice, userName: String) {
        localUserName = userName
        // The connected flag is read from EliwatchConnectionGuard once, at bind time. Later,
        // render and markDisconnected change it.
        _uiState.value = (_uiState.value ?: EliwatchNewDetailUiState()).copy(
            connected = EliwatchConnectionGuard.isConnected(device.address),
            deviceId = device.sn,
            deviceName = device.deviceName.orEmpty()
        )
    }

    /**
     * A null snapshot, or a snapshot without parts, leaves the state as it is.
     */
    fun bindSnapshot(snapshot: EliwatchNewDetailSnapshot?) {
        // The spec is bound before the info, so the render triggered by bindRealtime uses the
        // bound spec instead of deriving one.
        snapshot?.configSpec?.let { bindConfigSpec(it) }
        snapshot?.realtimeInfo?.let { bindRealtime(it) }
    }

    fun latestSnapshot(): EliwatchNewDetailSnapshot = EliwatchNewDetailSnapshot(realtimeInfo, configSpec)

    fun bindConfigSpec(spec: EliwatchReaderConfigSpec) {
        configSpec = spec
        // Without realtime info, the spec is only stored and is first used by the next
        // bindRealtime.
        realtimeInfo?.let { render(it) }
    }

    fun bindRealtime(info: EliWatchRealTimeInfo) {
        realtimeInfo = info
        render(info)
    }

    fun updateDeviceName(deviceName: String) {
        // The kept info takes the new name too, so later snapshots carry it.
        realtimeInfo?.deviceName = deviceName
        _uiState.value = (_uiState.value ?: EliwatchNewDetailUiState()).copy(deviceName = deviceName)
    }

    fun markDisconnected() {
        // The stored info is kept, so the next bindRealtime or bindConfigSpec renders with
        // connected set to true again.
        _uiState.value = (_uiState.value ?: EliwatchNewDetailUiState()).copy(connected = false, reading = false)
    }

    private fun render(info: EliWatchRealTimeInfo) {
        val current = _uiState.value ?: EliwatchNewDetailUiState()
        // A bound spec wins; otherwise one is derived from the realtime info, as on the param page.
        val spec = (configSpec ?: EliwatchReaderUiDelegates.INSTANCE.configSpecForInfo(info)).withCommonBandOptions()
        val capabilities = spec.capabilities
        // One badge per selected port: "ANT1" over "30 dBm".
        val badges = if (capabilities.hasAntenna || capabilities.hasPower) {
            // Sorted by port. For example, a map {3=20, 1=30} gives "ANT1\n30 dBm" first, then
            // "ANT3\n20 dBm".
            info.antennaPowerMap().toSortedMap().map { (port, power) -> "ANT$port\n$power dBm" }
        } else {
            emptyList()
        }
        val session = optionText(spec.sessionOptions(), info.getSession(), spec, spec.sessionValueStyle)
        val target = optionText(spec.targetOptions(), info.getTarget(), spec, spec.targetValueStyle)
        val profile = optionText(spec.profileOptions(), info.getProfile(), spec, spec.profileValueStyle)
        // A text is kept only if its parameter is visible. For example, session "S1" and profile
        // "P2" visible with target hidden gives "S1 / P2". A visible but unreported value adds
        // "--", and when no parameter is visible the text is "--".
        val inventoryTexts = listOfNotNull(
            session.takeIf { capabilities.isVisible(EliwatchUiParam.SESSION) },
            target.takeIf { capabilities.isVisible(EliwatchUiParam.TARGET) },
            profile.takeIf { capabilities.isVisible(EliwatchUiParam.PROFILE) }
        )
        // Any render means the device answered, so connected is set to true and loading to false.
        _uiState.value = current.copy(
            connected = true,
            loading = false,
            deviceId = info.deviceSN.ifEmpty { current.deviceId },
            deviceName = info.deviceName.ifEmpty { current.deviceName },
            wifiSsid = info.wifiSsid,
            userName = info.userName,
            dataSyncTextRes = EliwatchSyncStatusTextKt.syncStatusTextRes(info),
            localCacheCount = info.cacheCount,
            antennaBadges = badges,
            bandText = bandName(spec, info),
            qText = info.getQValue()?.toString() ?: "--",
            sessionText = session,
            targetText = target,
            profileText = profile,
            sessionTargetProfileText = inventoryTexts.joinToString(" / ").ifEmpty { "--" },
            accountActive = info.userName.isNotEmpty(),
            networkActive = info.validWifiRssi() > 0,
            reading = info.workStatus == 1,
            vendorText = capabilities.vendor.displayName,
            capabilities = capabilities,
            wifiIconRes = info.getWifiImgRes(),
            workStatus = info.workStatus,
            // The same rule as the write permission: a device account that lets this user write
            // shows no warning.
            accountWarningRes = if (EliwatchDeviceAccess.parameterConfigurationAllowed(info.userName, localUserName)) {
                null
            } else {
                R.string.eliwatch_account_not_equal_remind
            }
        )
    }

    private fun optionText(
        options: List<EliwatchValueOption>,
        value: Int?,
        spec: EliwatchReaderConfigSpec,
        valueStyle: Int
    ): String {
        // A null value means the device didn't report it, and gives "--".
        if (value == null) return "--"
        // The first option whose saveValue equals the value supplies the text. For example, value
        // 2 with an option {saveValue 2, displayValue "S2"} gives "S2". With no match,
        // spec.displayValue formats the number using the given style.
        return options.firstOrNull { it.saveValue == value }?.displayValue ?: spec.displayValue(value, valueStyle)
    }

    /**
     * The band type is the first raw byte, read unsigned; its name comes from the spec, then from
     * BAND_OPTIONS, else the bare number. No band byte gives "".
     */
    private fun bandName(spec: EliwatchReaderConfigSpec, info: EliWatchRealTimeInfo): String {
        // For example, a raw byte of -1 reads as 255. An empty array returns "" at once.
        val bandType = info.getAband_2().firstOrNull()?.toInt()?.and(0xFF) ?: return ""
        return spec.bandOptions.firstOrNull { it.bandType == bandType }?.name
            ?: EliWatchRealTimeInfo.BAND_OPTIONS.firstOrNull { it.bandType == bandType }?.name
            ?: bandType.toString()
    }
}
