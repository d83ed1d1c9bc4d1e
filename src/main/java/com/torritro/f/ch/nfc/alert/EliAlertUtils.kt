/*
 * Drives an NFC-A tag through a framed command protocol. Callers pass hex data and an operation
 * type in a Bundle, nfcA connects the tag and dispatches, and results or error messages come back
 * through a callback of (result, error). Payloads go in through writeFifo, a write of 0x03 to
 * register 0xFE follows, readReg polls status registers, and readFifo collects the reply;
 * singleLow256 and singleHigh256 put these steps in order. Replies to writes are checked against
 * the hex string "AAAA" as success. Because Android allows only one connected technology per tag,
 * NfcA is closed before Ndef or IsoDep connects, and the private helpers expect an NfcA that is
 * already connected.
 */
package com.torritro.f.ch.nfc.alert

import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.os.Bundle
import android.os.SystemClock
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.util.log.AppLogger
import unnamed.ActivityStackManager
import unnamed.HexUtil
import unnamed.Logger3
import unnamed.NdefRecordUtil
import unnamed.Trace
import java.io.IOException

object EliAlertUtils {

    const val TAG = "EliAlertUtils"

    /**
     * Polls with empty frames up to 20 times, 50 ms apart. When a reply's first byte is 1, it
     * switches to Ndef to log the first record, then reconnects NfcA and sends more empty frames.
     * It returns as soon as any reply converts to an empty hex string, and logs a write error only
     * if eleven further replies are all non-empty. Any exception retries the whole routine with
     * count lowered by one, so count bounds the attempts; a count of 0 only traces and returns.
     */
    private fun nfcARead(tag: Tag, nfcA: NfcA, count: Int) {
        var remaining = count
        try {
            Trace.log("count", remaining)
            if (remaining > 0) {
                remaining--
                for (i in 0..19) {
                    val recv = nfcA.transceive(byteArrayOf())
                    Trace.log("aaaa", HexUtil.byteToHex(recv))
                    if (recv != null) {
                        if (recv[0].toInt() == 1) {
                            // NfcA is closed before Ndef connects, since only one technology can
                            // be connected to a tag at a time; it is reconnected afterwards.
                            nfcA.close()
                            val ndef = Ndef.get(tag)
                            ndef.connect()
                            readNdef(ndef)
                            ndef.close()

                            nfcA.connect()
                            // The first reply after reconnecting is discarded; only the later
                            // replies are checked.
                            nfcA.transceive(byteArrayOf())
                            val hex = HexUtil.byteToHex(nfcA.transceive(byteArrayOf()))
                            if (hex == "") {
                                return
                            }
                            for (j in 0..9) {
                                val hex2 = HexUtil.byteToHex(nfcA.transceive(byteArrayOf()))
                                if (hex2 == "") {
                                    return
                                }
                            }
                            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
                            logger.log("send", "writeNdef:=>A230 write error")
                        }
                    }
                    SystemClock.sleep(50)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            nfcARead(tag, nfcA, remaining)
        }
    }

    /**
     * Logs the text of the first record of the tag's NDEF message. A missing message or an empty
     * record list throws, and the exception message is logged instead.
     */
    private fun readNdef(ndef: Ndef) {
        try {
            val message = ndef.ndefMessage
            val record = message.records[0]

            val text = NdefRecordUtil.toText(record)
            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
            logger.log("send", "readNdef:=>:$text")
        } catch (ex: Exception) {
            ex.printStackTrace()
            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
            logger.log("send", "readNdef:=>${ex.message}")
        }
    }

    /**
     * Sends command byte 0x3E with count - 1 as the length byte, so count 251 goes out as 0xFA and
     * count 3 as 0x02. Returns the raw reply, or null only when transceive throws IOException;
     * other exceptions reach the caller.
     */
    private fun readFifo(nfcA: NfcA, count: Int): ByteArray? {
        val cmd = (count - 1).toByte()
        try {
            val sendData = byteArrayOf(0x3E, cmd)
            val send = HexUtil.byteToHex(sendData)
            val result = nfcA.transceive(sendData)
            val recv = HexUtil.byteToHex(result)
            logD("readFifo: send = $send res = $recv")
            return result
        } catch (e1: IOException) {
            e1.printStackTrace()
            return null
        }
    }

    /**
     * Frames data behind command byte 0xAE and a length byte holding the byte count minus one.
     */
    private fun writeFifo(nfcA: NfcA, data: ByteArray): ByteArray? {
        if (data.size > 251) {
            // more than 251 bytes are sent as two FIFO write commands
            val sendData1 = ByteArray(253)
            // The first frame is 253 bytes: two header bytes plus the first 251 data bytes, with
            // length byte 0xFA (251 - 1).
            sendData1[0] = 0xAE.toByte()
            sendData1[1] = 0xFA.toByte()
            System.arraycopy(data, 0, sendData1, 2, 251)
            val send1 = HexUtil.byteToHex(sendData1)
            val res1 = nfcA.transceive(sendData1)
            val recv1 = HexUtil.byteToHex(res1)
            logD("writeFifo: send1 = $send1 res1 = $recv1")
            var result: ByteArray? = res1
            // The second frame goes out only if the first reply is "AAAA"; otherwise the first
            // reply is returned so the caller sees the failure. Example: 300 bytes give a 51-byte
            // second frame that carries the last 49 bytes, with length byte 48.
            if ("AAAA" == recv1) {
                val sendData2 = ByteArray(data.size - 249)
                sendData2[0] = 0xAE.toByte()
                sendData2[1] = (data.size - 252).toByte()
                System.arraycopy(data, 251, sendData2, 2, data.size - 251)
                val send2 = HexUtil.byteToHex(sendData2)
                result = nfcA.transceive(sendData2)
                val recv2 = HexUtil.byteToHex(result)
                logD("writeFifo: send2 = $send2 res2 = $recv2")
            }
            return result
        } else {
            // Single frame: 10 data bytes become a 12-byte frame AE 09 followed by the data.
            val tempData = ByteArray(2 + data.size)
            tempData[0] = 0xAE.toByte()
            tempData[1] = (data.size - 1).toByte()
            System.arraycopy(data, 0, tempData, 2, data.size)
            val sendData = tempData
            val send = HexUtil.byteToHex(sendData)
            val result = nfcA.transceive(sendData)
            val recv = HexUtil.byteToHex(result)
            logD("writeFifo: send = $send res = $recv")
            return result
        }
    }

    /**
     * Reads the register at addr with command byte 0x3F and returns the raw reply; transceive
     * exceptions reach the caller.
     */
    private fun readReg(nfcA: NfcA, addr: Byte): ByteArray? {
        val sendData = byteArrayOf(0x3F, addr)
        val send = HexUtil.byteToHex(sendData)
        val res = nfcA.transceive(sendData)
        val recv = HexUtil.byteToHex(res)
        logD("writeReg: send = $send res = $recv")
        return res
    }

    /**
     * Writes data to the register at addr as 0xAF, addr, data length, data. For example, writing
     * 0x03 to 0xFE sends AF FE 01 03.
     */
    private fun writeReg(nfcA: NfcA, addr: Byte, data: ByteArray): ByteArray? {
        val sendData = ByteArray(3 + data.size)
        sendData[0] = 0xAF.toByte()
        sendData[1] = addr
        sendData[2] = data.size.toByte()
        System.arraycopy(data, 0, sendData, 3, data.size)
        val send = HexUtil.byteToHex(sendData)
        val res = nfcA.transceive(sendData)
        val recv = HexUtil.byteToHex(res)
        logD("writeReg: send = $send res = $recv")
        return res
    }

    /**
     * Handles payloads longer than 251 bytes by writing them in 251-byte chunks. Each chunk goes
     * to the FIFO, 0x03 is written to register 0xFE, and register 0xA2 is polled until it reads 0;
     * the method then recurses on the rest. Only the call that holds the last chunk reads the
     * reply, so wk is reached from the deepest call or from whichever step failed first.
     */
    private fun singleHigh256(nfcA: NfcA, data: ByteArray, wk: (String?, String?) -> Unit) {
        var sendData = data
        var result = ""
        try {
            // Only the first 251 bytes are written in this call; the rest go to the recursive call
            // further down.
            if (data.size > 251) {
                val tempData = ByteArray(251)
                System.arraycopy(data, 0, tempData, 0, 251)
                sendData = tempData
            }
            val writeFifoResult = HexUtil.byteToHex(writeFifo(nfcA, sendData))
            if (writeFifoResult != "AAAA") {
                wk.invoke(null, "singleHigh256() writeFifo: result = $writeFifoResult")
                return
            }
            val writeRegResult = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x03)))
            if (writeRegResult != "AAAA") {
                wk.invoke(null, "singleHigh256() writeReg: result = $writeRegResult")
                return
            }

            // poll register 0xA2 until it reads 0
            var readRegArray: ByteArray? = null
            // Up to 20 polls, 20 ms apart, which is about 400 ms before giving up.
            for (i in 0..19) {
                SystemClock.sleep(20)
                readRegArray = readReg(nfcA, 0xA2.toByte())
                if (readRegArray != null && readRegArray[0].toInt() == 0) {
                    break
                }
            }
            // The check is repeated after the loop because the loop also ends without a zero
            // reading once all 20 polls are used.
            if (readRegArray == null || readRegArray[0].toInt() != 0) {
                wk.invoke(null, "singleHigh256() readReg: error ${HexUtil.byteToHex(readRegArray)}")
                return
            }
            // Returning here keeps earlier chunks from reading the FIFO; the recursive call
            // reports through the same wk.
            if (data.size > 251) {
                singleHigh256(nfcA, data.copyOfRange(251, data.size), wk)
                return
            }

            val readRegArray2 = readReg(nfcA, 0xA0.toByte())
            val readRegArray3 = readReg(nfcA, 0xA1.toByte())
            if (readRegArray2 == null || readRegArray3 == null) {
                wk.invoke(null, "singleHigh256() readReg: readReg1 = ${HexUtil.byteToHex(readRegArray2)} readReg2 = ${HexUtil.byteToHex(readRegArray3)}")
                return
            }
            // Reply length: the low byte of register 0xA0, plus 256 when the top bit of register
            // 0xA1 is set, for a range of 0 to 511. Example: A0 = 0x10 and A1 = 0x80 give 16 + 256
            // = 272.
            val count = (readRegArray2[0].toInt() and 0xFF) + ((readRegArray3[0].toInt() and 0xFF).shr(7)) * 256
            // 272 bytes split into one full 251-byte read and a remainder of 21.
            val circulateCount = count / 251
            val remainder = count % 251
            var fifoResult = ""
            // A reply shorter than 251 bytes is read in one go, and the loop below then runs zero
            // times. With a count of 0, fifoResult stays empty and substring(2) throws, which the
            // outer catch reports through wk.
            if (circulateCount == 0 && remainder != 0) {
                fifoResult = HexUtil.byteToHex(readFifo(nfcA, remainder))
            }
            // run gives the error branches a label to return to, so a failed step reports through
            // wk and skips the rest of the block.
            kotlin.run {
                for (index in 0 until circulateCount) {
                    val readFifo = readFifo(nfcA, 251)
                    // Chunks are joined as hex lines separated by newlines.
                    fifoResult += HexUtil.byteToHex(readFifo) + "\n"
                    // A write of 0x03 to 0xFE and a wait for 0xA2 to read 0 come between chunk
                    // reads.
                    val writeReg = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x03)))
                    if ("AAAA" != writeReg) {
                        wk.invoke(null, "singleHigh256() readFifo -> writeReg result = $writeReg")
                        return@run
                    }
                    var arrayReadReg: ByteArray? = null
                    for (i in 0..19) {
                        SystemClock.sleep(20)
                        arrayReadReg = readReg(nfcA, 0xA2.toByte())
                        if (arrayReadReg != null && arrayReadReg[0].toInt() == 0) {
                            break
                        }
                    }
                    if (arrayReadReg == null || arrayReadReg[0].toInt() != 0) {
                        wk.invoke(null, "singleHigh256() readReg: error ${HexUtil.byteToHex(arrayReadReg)}")
                        return@run
                    }

                    // After the last full chunk the remainder is read; with 272 bytes, that is 21
                    // bytes after one 251-byte read.
                    if (index == circulateCount - 1) {
                        if (remainder != 0) {
                            val remainderFifo = readFifo(nfcA, remainder)
                            fifoResult += HexUtil.byteToHex(remainderFifo)
                        }
                        break
                    }
                }
                logD("singleHigh256() readFifo: fifoResult = $fifoResult")
                // 0x04 is written to 0xFE only after all chunks are read, and the write must
                // return "AAAA" for the result to be delivered.
                val writeRegResult2 = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x04)))
                if (writeRegResult2 != "AAAA") {
                    wk.invoke(null, "singleHigh256() writeReg: error $writeRegResult2")
                    return@run
                }
                // The first two hex characters of the combined result are dropped before it is
                // delivered.
                result = fifoResult.substring(2)
                wk.invoke(result, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            wk.invoke(null, e.message ?: "")
        }
    }

    /**
     * Handles payloads of up to 251 bytes in a single exchange: an optional write, a poll of 0xA0,
     * a FIFO read of count bytes and a write of 0x05 to 0xFE. It reports the hex reply minus its
     * first two characters. Null data skips the write and only collects a reply already pending on
     * the tag.
     */
    private fun singleLow256(nfcA: NfcA, data: ByteArray?, wk: (String?, String?) -> Unit) {
        try {
            var readRegArray: ByteArray? = null
            if (data != null) {
                val writeFifoResult = HexUtil.byteToHex(writeFifo(nfcA, data))
                if (writeFifoResult != "AAAA") {
                    wk.invoke(null, "writeFifo: error $writeFifoResult")
                    return
                }
                val writeRegResult = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x03)))
                if (writeRegResult != "AAAA") {
                    wk.invoke(null, "writeReg: error $writeRegResult")
                    return
                }
            }

            // Up to 40 polls, 5 ms apart. Here the ready signal is byte index 2 of the 0xA0 reply
            // being 0, and the same reply carries the count, so a reply shorter than three bytes
            // throws into the catch.
            for (i in 0..39) {
                SystemClock.sleep(5)
                readRegArray = readReg(nfcA, 0xA0.toByte())
                if (readRegArray != null && readRegArray[2].toInt() == 0) {
                    break
                }
            }
            if (readRegArray == null || readRegArray[2].toInt() != 0) {
                wk.invoke(null, "readReg: error ${HexUtil.byteToHex(readRegArray)}")
                return
            }
            // byte count: low 8 bits from byte 0, 9th bit from the top bit of byte 1
            val count = (readRegArray[0].toInt() and 0xFF) or ((readRegArray[1].toInt() and 0x80) shl 1)
            var readFifo: ByteArray? = null
            // With a count of 0 no FIFO read is made, and readFifo stays null.
            if (count > 0) {
                readFifo = readFifo(nfcA, count)
                if (readFifo == null) {
                    wk.invoke(null, "readFifo: trow error")
                    return
                }
            }

            // 0x05 is written to 0xFE whether or not a FIFO read happened.
            val writeRegResult2 = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x05)))
            if (writeRegResult2 != "AAAA") {
                wk.invoke(null, "writeReg: error $writeRegResult2")
                return
            }
            val hex = HexUtil.byteToHex(readFifo)
            wk.invoke(hex.substring(2), null)
        } catch (e: Exception) {
            e.printStackTrace()
            wk.invoke(null, e.message ?: "")
        }
    }

    /**
     * Collects a long reply in rounds. After the optional write and a poll of 0xA2, each round
     * reads the byte count from 0xA0 and 0xA1, reads that many FIFO bytes, writes 0x05 to 0xFE and
     * polls 0xA2 again. totalCount sets only the number of rounds (totalCount / 120) and the size
     * of the final remainder read; each round's own size comes from the registers.
     */
    private fun singleLow256(nfcA: NfcA, data: ByteArray?, totalCount: Int, wk: (String?, String?) -> Unit) {
        try {
            if (data != null) {
                val writeFifoResult = HexUtil.byteToHex(writeFifo(nfcA, data))
                if (writeFifoResult != "AAAA") {
                    wk.invoke(null, "writeFifo: error $writeFifoResult")
                    return
                }
                val writeRegResult = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x03)))
                if (writeRegResult != "AAAA") {
                    wk.invoke(null, "writeReg: error $writeRegResult")
                    return
                }
            }
            var readRegArray: ByteArray? = null
            for (i in 0..19) {
                SystemClock.sleep(20)
                readRegArray = readReg(nfcA, 0xA2.toByte())
                if (readRegArray != null && readRegArray[0].toInt() == 0) {
                    break
                }
            }
            if (readRegArray == null || readRegArray[0].toInt() != 0) {
                wk.invoke(null, "readReg: error ${HexUtil.byteToHex(readRegArray)}")
                return
            }
            // Type 7 passes 60000, which gives 500 rounds and a remainder of 0, so no remainder
            // read occurs.
            val circulateCount = totalCount / 120
            val remainder = totalCount % 120
            var fifoResult = ""
            var i = 0
            while (i < circulateCount) {
                val readRegArray2 = readReg(nfcA, 0xA0.toByte())
                val readRegArray3 = readReg(nfcA, 0xA1.toByte())
                if (readRegArray2 == null || readRegArray3 == null) {
                    wk.invoke(null, "readReg: readReg1 = ${HexUtil.byteToHex(readRegArray2)} readReg2 = ${HexUtil.byteToHex(readRegArray3)}")
                    return
                }
                val count = (readRegArray2[0].toInt() and 0xFF) + ((readRegArray3[0].toInt() and 0xFF).shr(7)) * 256
                // A count of 0 ends the rounds early; whatever was gathered so far is still
                // delivered after the closing register write.
                if (count == 0) {
                    AppLogger.e(TAG, "readFifo count = $count")
                    break
                }
                val readFifo = readFifo(nfcA, count)
                AppLogger.e(TAG, "$circulateCount${i + 1}")
                val hex = HexUtil.byteToHex(readFifo)
                // Each round drops its first two hex characters and ends with a newline. The
                // remainder read, unlike the rounds, is appended whole.
                fifoResult += hex.substring(2) + "\n"

                val writeReg = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x05)))
                if (writeReg != "AAAA") {
                    wk.invoke(null, "writeReg: error $writeReg")
                    return
                }
                var arrayReadReg: ByteArray? = null
                for (j in 0..19) {
                    SystemClock.sleep(20)
                    arrayReadReg = readReg(nfcA, 0xA2.toByte())
                    if (arrayReadReg != null && arrayReadReg[0].toInt() == 0) {
                        break
                    }
                }
                if (arrayReadReg == null || arrayReadReg[0].toInt() != 0) {
                    wk.invoke(null, "singleHigh256() readReg: error ${HexUtil.byteToHex(arrayReadReg)}")
                    return
                }
                if (i == circulateCount - 1) {
                    if (remainder != 0) {
                        val remainderFifo = readFifo(nfcA, remainder)
                        fifoResult += HexUtil.byteToHex(remainderFifo)
                    }
                    break
                }
                i++
            }
            logD("singleHigh256() readFifo: fifoResult = $fifoResult")
            // Unlike the 251-byte path, the delivered string is not trimmed any further.
            val writeRegResult2 = HexUtil.byteToHex(writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x05)))
            if (writeRegResult2 != "AAAA") {
                wk.invoke(null, "writeReg: error $writeRegResult2")
                return
            }
            wk.invoke(fifoResult, null)
        } catch (e: Exception) {
            e.printStackTrace()
            wk.invoke(null, e.message ?: "")
        }
    }

    /**
     * Public entry point: connects the tag as NfcA if needed, dispatches on the bundle's "type"
     * and closes NfcA in finally. A null tag returns without calling callback, and a tag without
     * NfcA reports an unsupported-format message. Types 1 to 5 do not pass their replies to
     * callback. Any exception that reaches the outer catch is reported as a generic retry message.
     */
    fun nfcA(tag: Tag?, bundle: Bundle, callback: (String?, String?) -> Unit) {
        if (tag == null) return
        val nfcA = NfcA.get(tag)
        if (null == nfcA) {
            callback.invoke(null, "标签格式不支持")
            return
        }
        try {
            if (!nfcA.isConnected) {
                nfcA.connect()
            }
            logD("maxTransceiveLength = ${nfcA.maxTransceiveLength}", TAG)
            // "type" selects the operation performed on the tag
            val type = bundle.getInt("type")
            when (type) {
                0 -> {
                    val sendData = HexUtil.hexToByte(bundle.getString("sendData"))
                    // Type 0 chooses the single-frame or chunked path by payload size.
                    sendMultiOrSinglePackage(nfcA, sendData, callback)
                }
                1 -> {
                    val sendData = HexUtil.hexToByte(bundle.getString("sendData"))
                    // Type 1 sends raw bytes and logs both the request and the reply. On failure,
                    // NfcA is closed first so IsoDep can connect, and the same bytes are retried
                    // over IsoDep with the NfcA error message kept for logging.
                    try {
                        val sendLogger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
                        sendLogger.log("send", "" + HexUtil.byteToHex(sendData))
                        val result = nfcA.transceive(sendData)
                        val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
                        logger.log("send", "" + HexUtil.byteToHex(result))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            nfcA.close()
                        } catch (closeError: IOException) {
                            closeError.printStackTrace()
                        }
                        isoDep(tag, sendData, e.message)
                    }
                }
                2 -> {
                    val sendData = HexUtil.hexToByte(bundle.getString("sendData"))
                    // Types 2 to 5 each issue one low-level command, and their replies go only to
                    // the debug log.
                    writeFifo(nfcA, sendData)
                }
                3 -> {
                    readFifo(nfcA, 3)
                }
                4 -> {
                    writeReg(nfcA, 0xFE.toByte(), byteArrayOf(0x03))
                }
                5 -> {
                    readReg(nfcA, 0xA2.toByte())
                }
                6 -> {
                    // Type 6 skips writing and only collects a pending reply.
                    singleLow256(nfcA, null, callback)
                }
                7 -> {
                    val data = HexUtil.hexToByte(bundle.getString("sendData"))
                    singleLow256(nfcA, data, 60000, callback)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null, "Read Fail,Please Retry!")
        } finally {
            try {
                nfcA.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Wrapper for type 0. data is a hex string, converted by HexUtil.hexToByte inside nfcA.
     */
    fun nfcFIFO(tag: Tag?, data: String, callback: (String?, String?) -> Unit) {
        nfcA(tag, Bundle().apply {
            putInt("type", 0)
            putString("sendData", data)
        }, callback)
    }

    /**
     * Same as the wrapper above, but the caller chooses the operation type.
     */
    fun nfcFIFO(tag: Tag?, data: String, type: Int, callback: (String?, String?) -> Unit) {
            nfcA(tag, Bundle().apply {
                putInt("type", type)
                putString("sendData", data)
            }, callback)
        }

    /**
     * Sends data over ISO-DEP and logs the hex reply or the exception message. recv is logged only
     * when the tag has no IsoDep support. The connection is closed in finally.
     */
    fun isoDep(tag: Tag, data: ByteArray, recv: String?) {
        val isoDep = IsoDep.get(tag)
        if (isoDep == null) {
            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
            logger.log("send", "$recv")
            return
        }
        try {
            isoDep.connect()
            val result = isoDep.transceive(data)
            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
            logger.log("send", "${HexUtil.byteToHex(result)}")
        } catch (e: Exception) {
            e.printStackTrace()
            val logger = Logger3.with(ActivityStackManager.INSTANCE.getTopActivity())
            logger.log("send", "${e.message}")
        } finally {
            try {
                isoDep.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 251 bytes is the largest payload writeFifo sends in one frame, so it is the split point
     * between the single-frame and chunked paths. Example: 251 bytes go to singleLow256, and 252
     * bytes go to singleHigh256.
     */
    private fun sendMultiOrSinglePackage(nfcA: NfcA, sendData: ByteArray, wk: (String?, String?) -> Unit) {
        val size = sendData.size
        if (size <= 251) {
            singleLow256(nfcA, sendData, wk)
        } else {
            singleHigh256(nfcA, sendData, wk)
        }
    }

}
