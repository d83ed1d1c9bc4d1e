/*
 * Holds two expiry dates as nullable strings alongside numeric state and level fields.
 */
package com.torritro.f.ch.iot.device.model

data class IMS20VipInfo(
    val deviceExpireDate: String? = null,
    val dataExpireDate: String? = null,
    val state: Int = 0,
    val vipLev: Int = 0,
    val levelName: String = "",
    val packageId: String? = null,
    val levelIcon: String? = null
)
