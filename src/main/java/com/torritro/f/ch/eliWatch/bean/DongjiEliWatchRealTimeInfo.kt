/*
 * Holds one realtime status report from a DONGJI reader. The common fields are passed to the
 * EliWatchRealTimeInfo constructor, while the reader-specific values are kept in private fields
 * and exposed only through the base class's getter overrides. Nullable numbers default to null and
 * byte arrays default to empty, so a report that lacks a value gives null or an empty array rather
 * than zero. getMaxAntennaNum and isPostReadTagList are not overridden here, so they come from the
 * base class.
 */
package com.torritro.f.ch.eliWatch.bean

/**
 * Realtime info of a DONGJI reader: a single antenna and power value, with a profile.
 */
class DongjiEliWatchRealTimeInfo(
    userName: String,
    deviceSN: String = PARAM_DEFAULT_STRING,
    readTagCycleSec: Int,
    readTagIntervalSec: Int,
    workStatus: Int = 0,
    mode: Int = 0,
    wifiSsid: String = PARAM_DEFAULT_STRING,
    wifiRssi: Int = 0,
    deviceName: String = PARAM_DEFAULT_STRING,
    cacheCount: Int = 0,
    syncEnabled: Boolean? = null,
    syncStatus: Int? = null,
    private val antenna: Byte? = null,
    private val rfPower: ByteArray = byteArrayOf(),
    private val aband: ByteArray = byteArrayOf(),
    private val aMaxFre: ByteArray = byteArrayOf(),
    private val aMinFre: ByteArray = byteArrayOf(),
    private val qValue: Int? = null,
    private val session: Int? = null,
    private val target: Int? = null,
    private val profile: Int? = null,
    val readerVersion: String = PARAM_DEFAULT_STRING,
    val isRead: Boolean? = null,
    val validTagCount: Int? = null
) : EliWatchRealTimeInfo(
    userName, deviceSN, readTagCycleSec, readTagIntervalSec, workStatus, mode,
    wifiSsid, wifiRssi, deviceName, cacheCount, syncEnabled, syncStatus
) {
    /**
     * Always DONGJI for every instance, whatever the data holds.
     */
    override fun getReaderVendor(): EliwatchReaderVendor = EliwatchReaderVendor.DONGJI
    override fun getAntenna(): Byte? = antenna
    /**
     * The arrays are returned as the same instances given to the constructor, so writing into them
     * changes this object.
     */
    override fun getRfPower(): ByteArray = rfPower
    override fun getAband_2(): ByteArray = aband
    override fun getAMaxFre(): ByteArray = aMaxFre
    override fun getAMinFre(): ByteArray = aMinFre
    override fun getQValue(): Int? = qValue
    override fun getSession(): Int? = session
    override fun getTarget(): Int? = target
    override fun getProfile(): Int? = profile
}
