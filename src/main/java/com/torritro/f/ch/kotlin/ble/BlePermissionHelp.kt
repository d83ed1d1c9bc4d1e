/*
 * Checks and requests the runtime permissions that Bluetooth scanning needs on the running Android
 * version, and tells whether the Bluetooth adapter is on. The permission list is rebuilt on each
 * read. The request path reports a single Boolean for the whole set.
 */
package com.torritro.f.ch.kotlin.ble

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.appContext

/**
 * 蓝牙权限与开关检查
 */
object BlePermissionHelp {

    /**
     * 扫描和连接蓝牙设备需要的权限（Android 12 起为蓝牙权限，之前为定位权限）
     */
    val blePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

    /**
     * True only when every permission in the list is granted. A single denial makes it false.
     */
    fun isPermissionGrant(context: Context = appContext): Boolean = blePermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun isBleEnable(context: Context = appContext): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // A missing service or a missing adapter counts as disabled.
        return manager?.adapter?.isEnabled == true
    }

    /**
     * 申请权限，全部授予时回调 true
     */
    fun requestPermission2(
        helper: ActivityResultHelper<Array<String>, Map<String, Boolean>>,
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        // An empty result gives false. Otherwise every entry must be true, so a result of
        // SCAN=true and CONNECT=false gives false.
        helper.launch(permissions) { result ->
            callback(result.isNotEmpty() && result.values.all { it })
        }
    }
}
