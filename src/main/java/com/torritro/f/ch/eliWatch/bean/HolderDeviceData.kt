/*
 * Row model for a device list that mixes section titles with device entries.
 */
package com.torritro.f.ch.eliWatch.bean

sealed class HolderDeviceData {
    data class Item(val device: EliWatchDevice) : HolderDeviceData()
    data class Title(val title: String) : HolderDeviceData()
}
