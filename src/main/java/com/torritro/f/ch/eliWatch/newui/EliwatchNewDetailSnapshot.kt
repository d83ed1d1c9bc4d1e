/*
 * Holds the last known realtime info and reader config spec together as one Serializable value;
 * either part may be null when it is not yet known.
 */
package com.torritro.f.ch.eliWatch.newui

import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec

import java.io.Serializable

/**
 * Both properties default to null, so an empty snapshot can be built with no arguments.
 */
data class EliwatchNewDetailSnapshot(
    val realtimeInfo: EliWatchRealTimeInfo? = null,
    val configSpec: EliwatchReaderConfigSpec? = null
) : Serializable
