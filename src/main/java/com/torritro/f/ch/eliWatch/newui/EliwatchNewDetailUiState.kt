/*
 * Holds everything the reader detail screen displays as one immutable value. It covers connection,
 * loading and reading flags, device and account text, and antenna, RF power, band and inventory
 * settings as ready-to-show strings. It also carries the reader's capabilities and resource ids
 * for text, icons and the account warning.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.R
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderCapabilities

/**
 * The defaults describe a screen still loading and disconnected: the Q, session, target and
 * profile texts show "--" and the Wi-Fi icon is the disconnected image. Because this is a data
 * class, copy() changes only the fields passed and keeps the rest.
 */
data class EliwatchNewDetailUiState(
    val connected: Boolean = false,
    val loading: Boolean = true,
    val deviceId: String = "",
    val deviceName: String = "",
    val wifiSsid: String = "",
    val userName: String = "",
    val dataSyncTextRes: Int = 0,
    val localCacheCount: Int = 0,
    val antennaText: String = "",
    val antennaBadges: List<String> = emptyList(),
    val rfPowerText: String = "",
    val bandText: String = "",
    val qText: String = "--",
    val sessionText: String = "--",
    val targetText: String = "--",
    val profileText: String = "--",
    val sessionTargetProfileText: String = "--",
    val readCycleText: String = "",
    val readIntervalText: String = "",
    val modeText: String = "",
    val accountActive: Boolean = false,
    val networkActive: Boolean = false,
    val reading: Boolean = false,
    val vendorText: String = "",
    val capabilities: EliwatchReaderCapabilities = EliwatchReaderCapabilities(),
    val wifiIconRes: Int = R.mipmap.eliwatch_wifi_disconnect,
    val workStatus: Int = 0,
    val accountWarningRes: Int? = null
)
