/*
 * Sends a byte command to the device at mac over BLE. It returns true only when the access check
 * allows the command and the write to the primary send characteristic reports success.
 */
package com.torritro.f.ch.eliWatch

import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import com.torritro.f.ch.util.log.AppLogger

import unnamed.BleConnectionManager
import unnamed.ByteUtils

internal class SendDataResult(
    private val mac: String,
    private val send: ByteArray,
    private val activity: EliwatchDetailActivity
) : () -> Boolean {

    override fun invoke(): Boolean {
        EliwatchDeviceAccess.canSendCommand(mac, send).let {
            if (it) {
                AppLogger.d(activity.LOG_TAG, "send data -> " + ByteUtils.toHexString(send))
                return BleConnectionManager.writeCharacteristic(
                    mac,
                    EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                    EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
                    send
                )
            }
            // Commands refused by canSendCommand are dropped without logging.
            return false
        }
    }
}
