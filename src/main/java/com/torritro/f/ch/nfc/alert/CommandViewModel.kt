/*
 * Exchanges request/response commands with an NFC device and turns the hex replies into config,
 * statistics, write acknowledgements or lists of data records. Each public operation builds a hex
 * request, sends it through EliAlertUtils.nfcFIFO and passes the reply to handleReceive or
 * handleReadDataList. Those handlers check the reply against the request with checkCommand and
 * against its own length field before they decode the payload. One status flag per kind of
 * operation makes a repeated call fail at once while a request is pending, and the reply callback
 * clears the flag before it calls the caller's result. Record reads run either as one continuous
 * request or as batches of up to three attempts each, and batches report progress.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.launchOnThread
import com.torritro.f.ch.kotlin.utils.withMainThread
import com.torritro.f.ch.nfc.alert.bean.CommandSuc
import com.torritro.f.ch.nfc.alert.bean.NFCAlertConfigBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean
import com.torritro.f.ch.nfc.alert.bean.NFCAlertStatisticsBean
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicInteger

class CommandViewModel : ViewModel() {

    /**
     * Each flag holds STATUS_IDEAL or STATUS_READING for one kind of request. The public entry
     * points check it, set it to reading and reset it only inside their reply callback.
     */
    internal val readConfigStatus = AtomicInteger(STATUS_IDEAL)
    /**
     * Shared by both writeConfig overloads, so a pending write of either kind blocks the other.
     */
    internal val writeConfigStatus = AtomicInteger(STATUS_IDEAL)
    internal val readStatisticsStatus = AtomicInteger(STATUS_IDEAL)
    /**
     * Guards readData and is reset by sendMultipleRead or readDataContinuous, not by readData
     * itself.
     */
    private val readAddressStatus = AtomicInteger(STATUS_IDEAL)

    /**
     * Treats both strings as hex, two characters per byte. It compares bytes 0-1, 4-5 and 7-8, and
     * skips bytes 2-3 (the length field the handlers read) and byte 6. Both strings need at least
     * 18 characters for the substrings; the handlers check this for the reply before calling.
     */
    fun checkCommand(sendStr: String, receiveStr: String): Boolean {
        // All three parts are compared before the result is combined
        val headerMatch = sendStr.take(4) == receiveStr.take(4)
        val commandMatch = sendStr.substring(8, 12) == receiveStr.substring(8, 12)
        val dataMatch = sendStr.substring(14, 18) == receiveStr.substring(14, 18)
        val suc = headerMatch && commandMatch && dataMatch
        if (!suc) logE("sendStr = $sendStr receiveStr = $receiveStr")
        return suc
    }

    /**
     * Validates a single-object reply and decodes its payload into T, which must be
     * NFCAlertConfigBean, NFCAlertStatisticsBean or CommandSuc; any other T throws. It is inline
     * so the reified T can be checked at run time. An empty reply only forwards errorMsg, and a
     * null errorMsg then leads to no callback.
     */
    inline fun <reified T> handleReceive(
        receiveMsg: String?,
        sendMsg: String,
        errorMsg: String?,
        result: (T?, String?) -> Unit
    ) {
        if (!receiveMsg.isNullOrEmpty()) {
            if (receiveMsg.length >= 18 && checkCommand(sendMsg, receiveMsg)) {
                // Bytes 2-3 are read as the whole reply length in bytes, so a value of 15 requires
                // exactly 30 hex characters.
                val sucLen = ByteUtil.byteArrayToInt(ByteUtil.hexStringToByte(receiveMsg.substring(4, 8))!!)
                if (receiveMsg.length == sucLen * 2) {
                    // Skips as many characters as the request has minus its last byte, and drops
                    // the reply's last byte. For example, a 20-character request and a
                    // 30-character reply give characters 18 to 27, which is five bytes.
                    val content = receiveMsg.substring(sendMsg.length - 2, receiveMsg.length - 2)
                    val data = ByteUtil.hexStringToByte(content)
                    if (data != null) {
                        logD("handleReceive() content = $content", TAG)
                        val byteData = when (T::class) {
                            NFCAlertConfigBean::class -> NFCAlertConfigBean.parseConfigData(data) as T
                            NFCAlertStatisticsBean::class -> NFCAlertStatisticsBean.parseStatisticsData(
                                data
                            ) as T
                            CommandSuc::class -> {
                                // A write counts as successful only when the first payload byte is
                                // 1. The hex content is kept alongside.
                                val suc = data.first().toInt() == 1
                                CommandSuc(suc, content) as T
                            }
                            else -> throw IllegalArgumentException("Unsupported type: ${T::class}")
                        }
                        result.invoke(byteData, null)
                    }
                } else {
                    val msg = "handleReceive() length error ; sucMsg= $receiveMsg"
                    logE(msg, TAG)
                    result.invoke(null, msg)
                }
            } else {
                // Also reached for replies shorter than 18 characters.
                result.invoke(null, "handleReceive() command not match")
            }
        } else {
            errorMsg?.let {
                result.invoke(null, it)
            }
        }
    }

    /**
     * Allows one config read at a time. A call made while one is pending gets an error at once and
     * starts nothing.
     */
    fun readConfig(tag: Tag, mill: Int, result: (NFCAlertConfigBean?, String?) -> Unit) {
        if (readConfigStatus.get() == STATUS_READING) {
            logE("readConfig current status is reading", TAG)
            result.invoke(null, "readConfig current status is reading")
            return
        }
        readConfigStatus.set(STATUS_READING)
        viewModelScope.launchOnThread {
            // Waits mill milliseconds before sending the request: the config block from address 0.
            delay(mill.toLong())
            val sendMsg = ByteUtil.getHexString(NFCProtocol.generateNFCData(NFCProtocol.READ_CONFIG, ByteUtil.intToTwoBytes(0)))
            EliAlertUtils.nfcFIFO(tag, sendMsg) { receiveMsg, errorMsg ->
                handleReceive<NFCAlertConfigBean>(receiveMsg, sendMsg, errorMsg) { config, error ->
                    readConfigStatus.set(STATUS_IDEAL)
                    // The flag is already cleared when result runs, so the callback may start
                    // another config read.
                    result.invoke(config, error)
                }
            }
        }
    }

    /**
     * Reads records from start to end, either as one request (continuous) or in batches of
     * batchSize. Only the batched path uses progress.
     */
    fun readData(
        start: Int,
        tag: Tag,
        end: Int,
        batchSize: Int,
        continuous: Boolean,
        progress: (Int, Int) -> Unit,
        result: (List<NFCAlertDataBean>?, String?) -> Unit
    ) {
        if (readAddressStatus.get() == STATUS_READING) {
            logE("readData current status is reading", TAG)
            result.invoke(null, "readData current status is reading")
        } else {
            readAddressStatus.set(STATUS_READING)
            viewModelScope.launchOnThread {
                if (continuous) {
                    // end is sent as the count field of the single request, not as an end
                    // position.
                    readDataContinuous(start, end, tag, result)
                } else {
                    sendMultipleRead(start, tag, end, batchSize, progress, result)
                }
            }
        }
    }

    /**
     * Same guarded, delayed exchange as readConfig, but for READ_STATISTICS, guarded by
     * readStatisticsStatus and decoded to NFCAlertStatisticsBean.
     */
    fun readStatistics(tag: Tag, mill: Int, result: (NFCAlertStatisticsBean?, String?) -> Unit) {
        if (readStatisticsStatus.get() == STATUS_READING) {
            logE("readStatistics current status is reading", TAG)
            result.invoke(null, "readStatistics current status is reading")
        } else {
            readStatisticsStatus.set(STATUS_READING)
            viewModelScope.launchOnThread {
                delay(mill.toLong())
                val sendMsg = ByteUtil.getHexString(NFCProtocol.generateNFCData(NFCProtocol.READ_STATISTICS, ByteUtil.intToTwoBytes(0)))
                EliAlertUtils.nfcFIFO(tag, sendMsg) { receiveMsg, errorMsg ->
                    handleReceive<NFCAlertStatisticsBean>(receiveMsg, sendMsg, errorMsg) { statistics, error ->
                        readStatisticsStatus.set(STATUS_IDEAL)
                        result.invoke(statistics, error)
                    }
                }
            }
        }
    }

    /**
     * Serialises bean and sends it as a set-parameter command with 0 as the second argument; the
     * reply is decoded to CommandSuc.
     */
    fun writeConfig(
        mill: Int = 0,
        bean: NFCAlertConfigBean,
        tag: Tag,
        result: (CommandSuc?, String?) -> Unit
    ) {
        if (writeConfigStatus.get() == STATUS_READING) {
            logE("readStatistics current status is reading", TAG)
            result.invoke(null, "readStatistics current status is reading")
            return
        } else {
            writeConfigStatus.set(STATUS_READING)
            viewModelScope.launchOnThread {
                val parameterByteArray = bean.toByteArray()
                delay(mill.toLong())
                val sendMsg = ByteUtil.getHexString(NFCProtocol.generateSetParamData(parameterByteArray, 0))
                EliAlertUtils.nfcFIFO(tag, sendMsg) { receiveMsg, errorMsg ->
                    handleReceive<CommandSuc>(receiveMsg, sendMsg, errorMsg) { suc, error ->
                        writeConfigStatus.set(STATUS_IDEAL)
                        result.invoke(suc, error)
                    }
                }
            }
        }
    }

    /**
     * Same exchange as the bean overload but sends caller-supplied bytes. Here the request is
     * built before the delay.
     */
    fun writeConfig(
        mill: Int = 0,
        parameterByteArray: ByteArray,
        tag: Tag,
        result: (CommandSuc?, String?) -> Unit
    ) {
        if (writeConfigStatus.get() == STATUS_READING) {
            logE("readStatistics current status is reading", TAG)
            result.invoke(null, "readStatistics current status is reading")
            return
        } else {
            writeConfigStatus.set(STATUS_READING)
            viewModelScope.launchOnThread {
                val sendMsg = ByteUtil.getHexString(NFCProtocol.generateSetParamData(parameterByteArray, 0))
                delay(mill.toLong())
                EliAlertUtils.nfcFIFO(tag, sendMsg) { receiveMsg, errorMsg ->
                    handleReceive<CommandSuc>(receiveMsg, sendMsg, errorMsg) { suc, error ->
                        writeConfigStatus.set(STATUS_IDEAL)
                        result.invoke(suc, error)
                    }
                }
            }
        }
    }

    /**
     * Validates a record-read reply the way handleReceive does, then decodes the whole reply at
     * fixed offsets. Bytes 7-8 hold the first record index, bytes 9-10 the payload byte count, and
     * the records follow up to one final byte.
     */
    inline fun handleReadDataList(
        receiveMsg: String?,
        sendMsg: String,
        errorMsg: String?,
        result: (List<NFCAlertDataBean>?, String?) -> Unit
    ) {
        if (receiveMsg.isNullOrBlank()) {
            errorMsg?.let {
                result.invoke(null, it)
            }
            return
        }
        logD("handleReadDataList() receiveMsg = $receiveMsg", TAG)
        if (!(receiveMsg.length >= 18) || !checkCommand(sendMsg, receiveMsg)) {
            result.invoke(null, "handleReadDataList() command not match")
            return
        }

        val sucLen = ByteUtil.byteArrayToInt(ByteUtil.hexStringToByte(receiveMsg.substring(4, 8))!!)
        if (receiveMsg.length != sucLen * 2) {
            val msg = "handleReadDataList() length error ; sucMsg= $receiveMsg"
            logE(msg, TAG)
            result.invoke(null, msg)
            return
        }
        val data = ByteUtil.hexStringToByte(receiveMsg) ?: return
        // Bytes 7-8 are the positions checkCommand already required to match the request, so this
        // index equals the one asked for.
        val startIndex = ByteUtil.byteArrayToInt(data.copyOfRange(7, 9))
        logD("handleReadDataList() startIndex = $startIndex", TAG)
        val count = ByteUtil.byteArrayToInt(data.copyOfRange(9, 11))
        logD("handleReadDataList() count = $count", TAG)
        val contentData = data.copyOfRange(11, data.size - 1)
        // count is a byte count, not a record count: three 8-byte records need count 24.
        if (count != contentData.size) {
            val msg = "handleReceive() length error ; sucMsg= $receiveMsg"
            logE("handleReadDataList() 内容长度 = $count 实际长度 = ${contentData.size}", TAG)
            result.invoke(null, msg)
            return
        }
        // A record takes 8 bytes in data mode 0, otherwise 2 bytes
        val byteLen = if (NFCTagNotify.configBean?.dataMode == 0) 8 else 2
        val parseData = ArrayList<NFCAlertDataBean>()
        // Record numbers continue from startIndex. With startIndex 100 and 8-byte records, offsets
        // 0, 8 and 16 become records 100, 101 and 102. With no config loaded, configBean is null
        // and records are 2 bytes. Records for which parseData returns null are dropped without an
        // error.
        for (i in contentData.indices step byteLen) {
            val bytes = contentData.copyOfRange(i, i + byteLen)
            NFCAlertDataBean.parseData(bytes, i / byteLen + startIndex)?.let { parseData.add(it) }
        }
        result.invoke(parseData.toList(), null)
    }

    /**
     * Reads the range batch by batch through sendSingleRead and gathers every returned record into
     * one list. An empty batch stops all further batches, and a batch that fails three times ends
     * the run with an error. The result gets every record gathered so far, together with any
     * error, on the main thread.
     */
    internal suspend fun sendMultipleRead(
        start: Int,
        tag: Tag,
        end: Int,
        batchSize: Int,
        progress: (Int, Int) -> Unit,
        result: (List<NFCAlertDataBean>?, String?) -> Unit
    ) {
        val dataList = ArrayList<NFCAlertDataBean>()
        var error: String? = null
        var stop = false
        val batchCount = (end + batchSize - 1) / batchSize

        // For example, start 0, end 250 and batchSize 100 give batches at 0, 100 and 200 with
        // counts 100, 100 and 50.
        for (fixedStart in start until end step batchSize) {
            if (stop) break
            val count = if (fixedStart + batchSize > end) end - fixedStart else batchSize
            var retryCount = 0
            var isMultipleSuccess = false
            var multipleError: String? = null
            while (retryCount < 3 && !isMultipleSuccess && !stop) {
                var isSuc = false
                var batchError: String? = null
                // isSuc and batchError are read right after this call returns, so only a callback
                // that has run by then counts. retryCount grows only when an error was reported.
                sendSingleRead(fixedStart, count, tag) { list, errorMsg ->
                    if (list != null) {
                        dataList.addAll(list)
                        isSuc = true
                        // An empty batch is taken as the end of stored data and ends reading
                        // without an error.
                        if (list.isEmpty()) {
                            stop = true
                        }
                        // Reports the records collected so far against end, not against end minus
                        // start.
                        progress(dataList.size, end)
                    } else {
                        batchError = errorMsg ?: "error"
                        logD(
                            "sendMultipleRead() fixedStart = $fixedStart errorMsg = $batchError retryCount = $retryCount",
                            TAG
                        )
                    }
                }
                if (isSuc) {
                    isMultipleSuccess = true
                } else if (batchError != null) {
                    multipleError = batchError
                    retryCount++
                }
            }
            // A stop caused by an empty batch is not treated as a failure here.
            if (!isMultipleSuccess && !stop) {
                error = "Batch $fixedStart failed after 3 retries: $multipleError"
                stop = true
                break
            }
        }
        // Cleared before result is posted, so the callback can start a new read.
        readAddressStatus.set(STATUS_IDEAL)
        withMainThread {
            result.invoke(dataList, error)
        }
    }

    /**
     * Sends command 0x01 with a four-byte payload of pos then count, two bytes each. The parsed
     * reply goes straight to result, and readAddressStatus is left to sendMultipleRead.
     */
    internal fun sendSingleRead(
        pos: Int,
        count: Int,
        tag: Tag,
        result: (List<NFCAlertDataBean>?, String?) -> Unit,
    ) {
        val posBytes = ByteUtil.intToTwoBytes(pos)
        val countBytes = ByteUtil.intToTwoBytes(count)

        val sendByte =
            byteArrayOf(posBytes[0], posBytes[1], countBytes[0], countBytes[1])
        val sendMsg = ByteUtil.getHexString(NFCProtocol.generateNFCData(0x01, sendByte))
        EliAlertUtils.nfcFIFO(tag, sendMsg) { receiveMsg, errorMsg ->
            handleReadDataList(receiveMsg, sendMsg, errorMsg) { list, error ->
                result.invoke(list, error)
            }
        }
    }

    /**
     * Sends the same request as sendSingleRead as a single exchange, with no batching, retries or
     * progress, and passes 7 as an extra nfcFIFO argument. It clears readAddressStatus in the
     * reply callback before result runs.
     */
    internal fun readDataContinuous(
        pos: Int,
        count: Int,
        tag: Tag,
        result: (List<NFCAlertDataBean>?, String?) -> Unit,
    ) {
        val posBytes = ByteUtil.intToTwoBytes(pos)
        val countBytes = ByteUtil.intToTwoBytes(count)

        val sendByte =
            byteArrayOf(posBytes[0], posBytes[1], countBytes[0], countBytes[1])
        val sendMsg = ByteUtil.getHexString(NFCProtocol.generateNFCData(0x01, sendByte))
        EliAlertUtils.nfcFIFO(tag, sendMsg, 7) { receiveMsg, errorMsg ->
            handleReadDataList(receiveMsg, sendMsg, errorMsg) { list, error ->
                readAddressStatus.set(STATUS_IDEAL)
                result.invoke(list, error)
            }
        }
    }

    companion object {

        const val TAG = "CommandViewModel"

        /**
         * Every status flag uses STATUS_READING for an operation in flight, writes included.
         */
        const val STATUS_IDEAL = 0
        const val STATUS_READING = 1

    }

}
