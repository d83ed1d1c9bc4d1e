/*
 * Immutable cloud sync form state. Sync starts enabled, and the period inputs are kept as raw text
 * with defaults "24" and "30".
 */
package com.torritro.f.ch.eliWatch.newui

internal data class EliwatchCloudSyncState(
    val deviceName: String = "",
    val currentAccount: String = "",
    val currentNetwork: String = "",
    val syncEnabled: Boolean = true,
    val syncStatusTextRes: Int = 0,
    val syncPeriodInput: String = "24",
    val cachePeriodDaysInput: String = "30"
)
