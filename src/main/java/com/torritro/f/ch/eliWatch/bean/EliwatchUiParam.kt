/*
 * Names each reader parameter row, so that capability checks such as isVisible and canEdit can be
 * made per row.
 */
package com.torritro.f.ch.eliWatch.bean

/**
 * 读写器参数页上的各项参数，用于控制显示和编辑
 */
enum class EliwatchUiParam {
    DEVICE_NAME,
    ACCOUNT,
    WIFI,
    CLOUD_SYNC,
    LOCAL_CACHE,
    BAND,
    POWER,
    ANTENNA,
    Q_VALUE,
    SESSION,
    TARGET,
    PROFILE,
    READ_MODE,
    READ_CYCLE,
    READ_INTERVAL
}
