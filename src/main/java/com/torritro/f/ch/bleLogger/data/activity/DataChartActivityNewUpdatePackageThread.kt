/*
 * Saves an update package to disk on a worker thread, with each outcome posted as a Message so the
 * activity's handler reacts on its own thread.
 */
package com.torritro.f.ch.bleLogger.data.activity

import android.os.Message

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import com.squareup.okhttp.Response

/**
 * Copies response.body()'s byte stream into file off the main thread and reports through
 * activity.mHandler: DOWNLOAD_PROGRESS with a progress percent, DOWNLOAD_SUCCESS with the file when
 * done, DOWNLOAD_ERROR on any exception.
 */
class DataChartActivityNewUpdatePackageThread(
    val response: Response,
    val file: File,
    val activity: DataChartActivityNew
) : Thread() {

    override fun run() {
        val buf = ByteArray(2048)
        var len = 0
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = response.body().byteStream()
            val total = response.body().contentLength()
            fos = FileOutputStream(file)
            var sum: Long = 0
            // read returns -1 at end of stream; also stores each chunk's byte count in len before
            // the comparison.
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                sum += len.toLong()
                val msg = Message()
                msg.what = DataChartActivityNew.DOWNLOAD_PROGRESS
                // Float math keeps the percent from truncating to zero, e.g. sum 1024 of total
                // 4096 gives 0.25 × 100 = 25.
                msg.obj = (sum * 1.0f / total * 100).toInt()
                activity.mHandler.sendMessage(msg)
            }
            // Flushing before the success message means the file is fully written when the handler
            // gets it.
            fos.flush()
            val msg = Message()
            msg.obj = file
            msg.what = DataChartActivityNew.DOWNLOAD_SUCCESS
            activity.mHandler.sendMessage(msg)
        } catch (e: Exception) {
            val msg = Message()
            msg.what = DataChartActivityNew.DOWNLOAD_ERROR
            activity.mHandler.sendMessage(msg)
        } finally {
            // Each stream is closed in its own try, so a failing input close still lets the output
            // close; close errors are ignored.
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }
}
