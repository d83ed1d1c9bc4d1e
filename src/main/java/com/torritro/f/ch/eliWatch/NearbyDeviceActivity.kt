/*
 * Scans for nearby BLE devices that advertise the primary service UUID, lists them as connected
 * and connectable groups, and on a tap connects, negotiates MTU, enables notifications and reads a
 * detail snapshot before opening a detail screen. Scan results go into deviceMap through onLeScan
 * and are redrawn by a throttled refreshList. The connect path runs connectBle, then
 * onServicesDiscovered, onMtuChanged and openDetailWithSnapshot, guarded by isBleConnecting,
 * detailRequestInProgress and a timeout runnable. detailRequestVersion is a generation counter:
 * each new attempt, failure or destroy bumps it, so stale delayed callbacks and coroutines drop
 * their results. unavailableAddresses marks addresses as not ready even while the stack still
 * reports a link, until a snapshot read succeeds.
 */
package com.torritro.f.ch.eliWatch

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.ParcelUuid
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.base.BaseBTActivity
import com.torritro.f.ch.databinding.ActivityNearbyDeviceLayoutBinding
import com.torritro.f.ch.eliWatch.adapter.DeviceListAdapter
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.HolderDeviceData
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser
import com.torritro.f.ch.eliWatch.newui.EliwatchDeviceAccess
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailSnapshot
import com.torritro.f.ch.eliWatch.newui.EliwatchReaderUiDelegates
import com.torritro.f.ch.eliWatch.utils.EliWatchBlePacketAssembler
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.kotlin.ble.BlePermissionHelp
import com.torritro.f.ch.kotlin.utils.ActivityResultHelper
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.activityForResult
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.kotlin.utils.multiplePermissionsForResult
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.OnConnectListener
import unnamed.BleConnectionManager
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.OnServicesDiscoveredListener
import unnamed.BleScanRecord
import unnamed.OnLeScanListener
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class NearbyDeviceActivity : BaseBTActivity(), OnConnectListener,
    OnLeScanListener, OnMtuChangedListener, BleDeviceListener, OnServicesDiscoveredListener {

    companion object {
        const val EXTRA_DEVICE = "device"
        const val EXTRA_UI_TAG = "eliwatch_detail_ui_tag"
        const val REQUEST_CODE_SET_ABAND = 4097
        const val UI_TAG_NEW = "new"
        const val UI_TAG_LEGACY = "legacy"

        /**
         * Routes to one of two detail screens. UI_TAG_NEW opens the new screen and passes the
         * prefetched snapshot along. Any other tag opens the legacy screen with only the device
         * and the tag as extras, so the snapshot is dropped on that path.
         */
        fun jump(
            context: Context,
            device: EliWatchDevice,
            uiTag: String = UI_TAG_LEGACY,
            snapshot: EliwatchNewDetailSnapshot? = null,
        ) {
            if (uiTag == UI_TAG_NEW) {
                EliwatchNewDetailActivity.jump(context, device, snapshot)
            } else {
                val jumpIntent = Intent(context, EliwatchDetailActivity::class.java)
                jumpIntent.putExtra(EXTRA_DEVICE, device)
                jumpIntent.putExtra(EXTRA_UI_TAG, uiTag)
                context.startActivity(jumpIntent)
            }
        }

    }

    private lateinit var mBinding: ActivityNearbyDeviceLayoutBinding
    var connectDialog: ProgressDialog? = null
    var curConnectDevice: EliWatchDevice? = null
    private lateinit var rcvAdapter: DeviceListAdapter
    private var isScanning: Boolean = false
    var retryConnectCount = 0

    /**
     * Both helpers are created at construction time, which registers their result callbacks before
     * the activity starts. They drive the runtime permission request and the system dialog that
     * enables Bluetooth.
     */
    private val permissionHelper = multiplePermissionsForResult(this)
    private val bleEnableHelper = activityForResult(this)

    private var jumpDetails = false
    /**
     * Scan results whose advertised service UUID list lacks this UUID are ignored in onLeScan.
     */
    val uuid = ParcelUuid(EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid)
    /**
     * Holds the scanned devices, keyed by EliWatchDevice.getKey() rather than by address, so a
     * device that shows up at a new address replaces its old entry. Entries are mutated in place
     * (isConnected, deviceName), which is why refreshList hands the adapter copies.
     */
    private var deviceMap = ConcurrentHashMap<String, EliWatchDevice>()
    private val parser = EliWatchRealtimeParser()
    private val snapshotPacketAssembler = EliWatchBlePacketAssembler()
    /**
     * Lets only one snapshot request be in flight at a time. The pending deferred, expected
     * function code and expected address below form one request's matching state and are only
     * valid while the mutex is held.
     */
    private val snapshotRequestMutex = Mutex()
    private var pendingSnapshotResponse: CompletableDeferred<EliWatchRealtimeParser.ParseResult?>? = null
    private var expectedSnapshotFunctionCode = -1
    private var expectedSnapshotAddress: String? = null
    /**
     * A concurrent set, because scan callbacks and the UI thread both read it. An address stays
     * here from connect start, disconnect or failure until handleDeviceConnectStatus(true) removes
     * it after a successful snapshot read.
     */
    private val unavailableAddresses = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    /**
     * Generation counter compared by delayed posts and coroutines. If it changed while they
     * waited, their work is stale and is skipped.
     */
    private var detailRequestVersion = 0
    private var detailRequestInProgress = false

    /**
     * Becomes true when a list refresh has been scheduled but not yet run, so notifyUpdateList
     * does not stack posts.
     */
    private var isNeedRefresh = AtomicBoolean(false)
    private var isBleConnecting = AtomicBoolean(false)


    fun checkPermissionAndStartScan(call: (String) -> Unit = {
        showToast(it)
    }) {
        // If permissions are already granted, scanning starts right away. Otherwise scanning
        // starts only when the request dialog returns granted; a denial does nothing further.
        if (BlePermissionHelp.isPermissionGrant()) {
            AppLogger.d(LOG_TAG, "askBle() -> you has permissions!")
            startScan()
        } else {
            BlePermissionHelp.requestPermission2(
                permissionHelper,
                BlePermissionHelp.blePermissions
            ) { isGrant ->
                AppLogger.d(LOG_TAG, "askBle() -> after Request Permission Dialog $isGrant")
                if (isGrant) {
                    startScan()
                }
            }
        }
    }


    /**
     * Ten seconds. The timeout is restarted at connect start, on each reconnect retry and again
     * after MTU negotiation, so every step gets its own full window.
     */
    private val CONNECT_TIMEOUT = 10 * 1000L
    /**
     * Acts only while a connection attempt is still marked in progress. Once the link has finished
     * or failed, the flag is already false and the timeout is a no-op.
     */
    private val connectTimeoutRunnable = Runnable {
        AppLogger.e(LOG_TAG, "connectTimeoutRunnable run isBleConnecting = ${isBleConnecting.get()}")
        if (isBleConnecting.get()) {
            curConnectDevice?.let { failConnection(it.address) }
        }
    }


    /**
     * Clears the flag before refreshing, so scan results that arrive during refreshList can
     * schedule the next refresh.
     */
    private val updateListRunnable = Runnable {
        if (isNeedRefresh.get()) {
            isNeedRefresh.set(false)
            refreshList()
        }
    }


    private fun initView() {
        mBinding.navBar.apply {
            setTitleString(getString(R.string.eliwatch_nearby_devices))
            setBtnLeft(R.drawable.ic_home_as_up_white)
            setLeftClickListener {
                finish()
            }
            setBtnRight(R.drawable.ic_refresh)
            setRightClickListener {
                checkPermissionAndStartScan()
            }
        }

        // Taps are ignored while a connect or a snapshot request is running. The map entry is
        // preferred over the tapped item because it carries the latest scanned address and name. A
        // device that is already linked and not marked unavailable skips the connect steps and
        // goes straight to the snapshot read.
        rcvAdapter = DeviceListAdapter {
            if (!isBleConnecting.get() && !detailRequestInProgress) {
                val selectedDevice = deviceMap[it.device.getKey()] ?: it.device
                if (isDeviceReady(selectedDevice.address)) {
                    openDetailWithSnapshot(selectedDevice)
                } else {
                    connectBle(HolderDeviceData.Item(selectedDevice))
                }
            }
        }
        mBinding.rcv.adapter = rcvAdapter
        // Clearing the view animation avoids a running animation on the list when it is
        // resubmitted often during scanning.
        mBinding.rcv.animation = null

    }

    private fun refreshList() {
        // Connected flags are recomputed from the stack before the list is grouped. Without this,
        // the sections would reflect stale flags.
        syncConnectedDeviceState()
        val list = ArrayList<HolderDeviceData>()
        val isShowList = deviceMap.isNotEmpty()
        if (isShowList) {
            val curList = deviceMap.values.filter { it.isConnected }
            val nearbyList = deviceMap.values.filter { !it.isConnected }

            if (curList.isNotEmpty()) {
                list.add(HolderDeviceData.Title(getString(R.string.tv_connected_device)))
                // Items are copies, so later in-place changes to map entries do not alter items
                // the adapter already holds, and the adapter can diff them.
                list.addAll(curList.map { HolderDeviceData.Item(it.copy()) })
            }

            if (nearbyList.isNotEmpty()) {
                list.add(HolderDeviceData.Title(getString(R.string.connectable_device)))
                list.addAll(nearbyList.map { HolderDeviceData.Item(it.copy()) })
            }

            mBinding.rcv.visible()
            mBinding.tvEmpty.gone()
            rcvAdapter.submitList(list, true)
        } else {
            mBinding.rcv.gone()
            mBinding.tvEmpty.visible()
        }
    }

    /**
     * Returns true if any flag or entry changed. A device counts as connected only if its address
     * is linked and not in unavailableAddresses. Example: linked {A}, unavailable {A} gives false
     * for A. The second block re-inserts curConnectDevice when it is linked but missing from the
     * map, or sets the flag on its same-address entry.
     */
    private fun syncConnectedDeviceState(): Boolean {
        var changed = false
        val connectedAddresses = connectedAddresses()
        deviceMap.values.forEach { device ->
            val connected = connectedAddresses.contains(device.address) && !unavailableAddresses.contains(device.address)
            if (device.isConnected != connected) {
                device.isConnected = connected
                changed = true
            }
        }

        val cur = curConnectDevice
        if (cur != null && connectedAddresses.contains(cur.address) && !unavailableAddresses.contains(cur.address)) {
            val mapDevice = deviceMap[cur.getKey()]
            if (mapDevice == null) {
                cur.isConnected = true
                deviceMap[cur.getKey()] = cur
                changed = true
            } else if (mapDevice.address == cur.address && !mapDevice.isConnected) {
                mapDevice.isConnected = true
                changed = true
            }
        }
        return changed
    }

    private fun isDeviceConnected(address: String): Boolean {
        return connectedAddresses().contains(address)
    }

    private fun isDeviceReady(address: String): Boolean {
        return !unavailableAddresses.contains(address) && isDeviceConnected(address)
    }

    /**
     * Intersects two lists from BleConnectionManager and keeps the order of getConnectedDevices.
     * Example: devices [A, B] and GATT list [B] give {B}. Either list being null counts as empty.
     */
    private fun connectedAddresses(): Set<String> {
        val gattAddresses = BleConnectionManager.getConnectedAddressList().orEmpty().toSet()
        return BleConnectionManager.getConnectedDevices().orEmpty()
            .map { it.address }
            .filterTo(LinkedHashSet()) { gattAddresses.contains(it) }
    }


    @SuppressLint("MissingPermission")
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        // The scan filter is layered: the service UUID must be present, then a manufacturer-data
        // entry under 0x434A of exactly 14 bytes. Bytes 0 and 1 give the model and bytes 2 to 13
        // are formatted as the serial number. Anything else is silently ignored.
        val scanRecordObj = BleScanRecord.parseFromBytes(scanRecord)
        val serviceUuids = scanRecordObj.serviceUuids
        if (!serviceUuids.isNullOrEmpty()) {
            if (serviceUuids.contains(uuid)) {
                val data = scanRecordObj.manufacturerSpecificData
                if (data.size() != 0) {
                    val manufacturerData = data.get(0x434A)
                    if (manufacturerData != null && manufacturerData.size == 14) {
                        val deviceModel =
                            ByteUtil.byteArrayToInt(byteArrayOf(manufacturerData[0], manufacturerData[1]))
                        val sn = ByteUtil.byteArrayToStringFormat(manufacturerData.copyOfRange(2, manufacturerData.size))
                        var deviceName = scanRecordObj.deviceName
                        // The advertised name wins. The cached BluetoothDevice name is used only
                        // when the record has no name or a blank one.
                        if (deviceName == null || deviceName.isBlank()) {
                            deviceName = device.name
                        }


                        AppLogger.d(LOG_TAG, "onLeScan deviceName = $deviceName deviceModel = $deviceModel sn = $sn")
                        if (deviceMap.containsKey("${deviceModel}_${sn}")) {
                            val itemDevice = EliWatchDevice(
                                deviceName,
                                device.address,
                                deviceModel,
                                sn
                            )

                            val key = itemDevice.getKey()
                            val tmpBleDevice = deviceMap[key]
                            val tmpDeviceConnected = tmpBleDevice != null && isDeviceConnected(tmpBleDevice.address)
                            val itemDeviceReady = isDeviceReady(itemDevice.address)
                            // The map already holds a device for this key that is linked at a
                            // different address, and the newly scanned address is not ready. The
                            // linked entry is kept, so a stray advertisement cannot move the list
                            // item off the live connection; only a changed name is copied over.
                            if (
                                tmpBleDevice != null &&
                                tmpDeviceConnected &&
                                tmpBleDevice.address != itemDevice.address &&
                                !itemDeviceReady
                            ) {
                                AppLogger.d(
                                    LOG_TAG,
                                    "ignore scan address replace for connected device " +
                                        "key=$key connected=${tmpBleDevice.address} scan=${itemDevice.address}"
                                )
                                if (tmpBleDevice.deviceName != itemDevice.deviceName) {
                                    tmpBleDevice.deviceName = itemDevice.deviceName
                                    notifyUpdateList()
                                }
                            } else {
                                // needRefresh decides if the scanned copy replaces the stored
                                // entry. If it does not, only a connected-flag mismatch (or a
                                // missing entry) triggers a redraw, so repeated identical
                                // advertisements cost nothing.
                                val isNeedRefresh = tmpBleDevice?.needRefresh(itemDevice)
                                itemDevice.isConnected = itemDeviceReady
                                if (isNeedRefresh == true) {
                                    AppLogger.d(
                                        LOG_TAG,
                                        "needRefresh = $isNeedRefresh isConnected = ${tmpBleDevice?.isConnected}"
                                    )
                                    deviceMap[key] = itemDevice
                                    notifyUpdateList()
                                } else if (tmpBleDevice == null || tmpBleDevice.isConnected != itemDevice.isConnected) {
                                    tmpBleDevice?.isConnected = itemDevice.isConnected
                                    notifyUpdateList()
                                }
                            }
                        } else {
                            val itemDevice = EliWatchDevice(
                                deviceName,
                                device.address,
                                deviceModel,
                                sn
                            )
                            itemDevice.isConnected = isDeviceReady(itemDevice.address)
                            deviceMap[itemDevice.getKey()] = itemDevice
                            // Adding through notifyUpdateList batches redraws. A burst of new
                            // devices within one second yields a single refreshList.
                            notifyUpdateList()
                        }
                    }
                }
            }
        }

    }


    private fun connectBle(item: HolderDeviceData.Item) {
        AppLogger.d(LOG_TAG, "1. connectBle() isBleConnecting = ${isBleConnecting.get()}")
        // A second connect while one is in flight is only logged. The flag is set before the
        // connect call, so callbacks for this attempt see it as in progress.
        if (!isBleConnecting.get()) {
            mBinding.root.removeCallbacks(connectTimeoutRunnable)
            // Bumping the generation cancels any delayed detail open still pending from an earlier
            // attempt.
            detailRequestVersion++
            isBleConnecting.set(true)
            curConnectDevice = item.device
            // Treat the device as unavailable until the new connection is established.
            EliwatchDeviceAccess.forget(item.device.address)
            // The address is marked unavailable before connecting, so the list shows it as not
            // connected until the snapshot read clears the mark.
            unavailableAddresses.add(item.device.address)
            refreshList()
            retryConnectCount = 0
            controlConnectDialog(true)
            // The timeout is posted before connect is issued, so a connect call that never calls
            // back still ends in failConnection after ten seconds.
            mBinding.root.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT)
            BleConnectionManager.connect(item.device.address)
        } else {
            AppLogger.e(LOG_TAG, "connectBle() Ble Connecting now")
        }
    }

    override fun onLeScanStarted() {
        isScanning = true
        runOnUi {
            mBinding.navBar.controlTitleLoading(isScanning)
        }
    }

    /**
     * The final refresh runs here because notifyUpdateList may still be waiting on its one-second
     * delay when scanning ends.
     */
    override fun onLeScanStoped() {
        isScanning = false
        runOnUi {
            mBinding.navBar.controlTitleLoading(isScanning)
            refreshList()
        }
    }

    override fun onConnectionStateChange(device: BluetoothDevice, state: Int) {
        val isConnected = state == BluetoothProfile.STATE_CONNECTED
        AppLogger.i(LOG_TAG, "2.onConnectionStateChange() state = $state ; isConnected = $isConnected")
        AppLogger.i(
            LOG_TAG,
            "2.onConnectionStateChange() address = ${device.address} ; curConnectDevice = ${curConnectDevice?.address} "
        )
        // State is handled on the main thread and skipped once the activity is finishing. The
        // device is looked up by address in the map, falling back to curConnectDevice; events for
        // unknown addresses are dropped.
        runOnUi {
            if (isFinishing || isDestroyed) {
                return@runOnUi
            }
            val tmpDevice = deviceMap.values.firstOrNull {
                it.address == device.address
            } ?: curConnectDevice?.takeIf { it.address == device.address } ?: return@runOnUi
            when (state) {
                // A CONNECTED state does not by itself make the device ready. Readiness comes from
                // the services, MTU and snapshot chain that follows.
                BluetoothProfile.STATE_CONNECTED -> {}
                BluetoothProfile.STATE_CONNECTING -> {}
                BluetoothProfile.STATE_DISCONNECTED -> {
                    handleDeviceConnectStatus(device.address, tmpDevice, false)
                }
                BluetoothProfile.STATE_DISCONNECTING -> {

                    // The device is shown as unavailable as soon as the link starts to drop,
                    // before DISCONNECTED arrives.
                    unavailableAddresses.add(device.address)
                    refreshList()
                }

            }
        }

    }

    override fun onServicesDiscovered(device: BluetoothDevice, status: Int) {
        AppLogger.i(LOG_TAG, "3.onServicesDiscovered() address = ${device.address} ; status = $status ")
        runOnUi {
            // This step belongs only to the current attempt. On success, with the MTU request
            // accepted, the flow continues in onMtuChanged; a failed discovery or a rejected MTU
            // request ends the attempt.
            if (isBleConnecting.get()) {
                if (curConnectDevice?.address == device.address) {
                    if (status == BluetoothGatt.GATT_SUCCESS && BleConnectionManager.service?.requestMtu(
                            device.address,
                            realMtu
                        ) == true
                    ) {
                    } else {
                        failConnection(device.address)
                    }
                }
            }
        }
    }

    /**
     * Starts as the MTU requested in onServicesDiscovered and is overwritten with the negotiated
     * value from onMtuChanged.
     */
    var realMtu = 512

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) {
        AppLogger.i(LOG_TAG, "4.onMtuChanged() address = ${device.address} ; mtu = $mtu ")
        runOnUi {
            // Ignored when no attempt is running, when the event is for another device, or when a
            // snapshot read is already under way, so a late MTU event cannot start a second detail
            // open.
            if (isBleConnecting.get() && curConnectDevice?.address == device.address && !detailRequestInProgress) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnection(device.address)
                    return@runOnUi
                }
                realMtu = mtu
                val tmpDevice = curConnectDevice ?: return@runOnUi
                BleConnectionManager.enableNotify(
                    tmpDevice.address,
                    EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                    EliWatchBluetoothUuid.PRIMARY_CHARAS_RECEIVE.uuid.toString()
                )
                // Restarting the timeout gives the snapshot read phase a fresh ten-second window.
                mBinding.root.removeCallbacks(connectTimeoutRunnable)
                mBinding.root.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT)
                // The generation is captured so the 100 ms delayed open can check it. If the user
                // or a failure started something else meanwhile, the counter differs and the open
                // is skipped. The delay comes after enableNotify and before the first snapshot
                // write.
                val callbackVersion = detailRequestVersion
                mBinding.root.postDelayed({
                    if (callbackVersion == detailRequestVersion && isBleConnecting.get()) {
                        val connectedDevice = curConnectDevice
                        if (connectedDevice?.address == tmpDevice.address && isDeviceConnected(tmpDevice.address)) {
                            openDetailWithSnapshot(tmpDevice)
                        }
                    }
                }, 100)

            }
        }
    }

    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        AppLogger.i(
            LOG_TAG,
            "5.onCharacteristicChanged() address = $address ; receiveData = ${ByteUtil.getHexString(receiveData)} "
        )
        // Notifications matter only while a snapshot request awaits this address; all other
        // traffic is logged and dropped. Partial packets are accumulated by the assembler until a
        // complete frame is ready.
        if (address == expectedSnapshotAddress &&
            pendingSnapshotResponse != null
        ) {
            when (val result = snapshotPacketAssembler.append(receiveData)) {
                EliWatchBlePacketAssembler.Result.Waiting -> return
                is EliWatchBlePacketAssembler.Result.Failure -> {
                    AppLogger.e(LOG_TAG, "snapshot packet assemble failed: ${result.reason}")
                    return
                }
                is EliWatchBlePacketAssembler.Result.Complete -> {
                    val data = result.frame
                    // Frames the parser rejects, or frames whose function code differs from the
                    // awaited one, are dropped and the request keeps waiting until its timeout.
                    val parseResult = parser.parse(data) ?: return
                    val pendingResponse = pendingSnapshotResponse
                    if (pendingResponse != null &&
                        parseResult.functionCode == expectedSnapshotFunctionCode &&
                        address == expectedSnapshotAddress
                    ) {
                        // The matching state is cleared before the deferred is completed, so a
                        // second frame with the same code cannot complete it again.
                        pendingSnapshotResponse = null
                        expectedSnapshotAddress = null
                        expectedSnapshotFunctionCode = -1
                        pendingResponse.complete(parseResult)
                    } else if (pendingResponse != null &&
                        parseResult.functionCode == expectedSnapshotFunctionCode
                    ) {
                        AppLogger.i(
                            LOG_TAG,
                            "ignore snapshot response address actual=$address expected=$expectedSnapshotAddress"
                        )
                    }
                }
            }
        }
    }


    override fun handleCallBack(message: Message) {

    }


    /**
     * The true branch is reached only after a snapshot read succeeded. It clears the unavailable
     * mark, stops the timeout and the connecting state, and stores a connected copy both in the
     * map and as curConnectDevice.
     */
    private fun handleDeviceConnectStatus(address: String, device: EliWatchDevice, isConnected: Boolean) {
        if (isConnected) {
            unavailableAddresses.remove(address)
            mBinding.root.removeCallbacks(connectTimeoutRunnable)
            retryConnectCount = 0
            isBleConnecting.set(false)
            controlConnectDialog(false)
            val connectedDevice = device.copy(isConnected = true)
            deviceMap[connectedDevice.getKey()] = connectedDevice
            curConnectDevice = connectedDevice
            refreshList()
        } else {
            // The false branch always marks the address unavailable and refreshes. Only when the
            // address is the current device does it go on to retry or fail.
            unavailableAddresses.add(address)
            refreshList()
            if (curConnectDevice?.address != address) {
                return
            }
            mBinding.root.removeCallbacks(connectTimeoutRunnable)
            // Up to three reconnects while connecting and no snapshot read runs. The count goes 0,
            // 1, 2 to give three retries; the next drop fails. Each retry restarts the timeout.
            if (isBleConnecting.get() && !detailRequestInProgress && retryConnectCount < 3) {
                BleConnectionManager.connect(address)
                connectDialog?.setMessage(getString(R.string.pd_logger_reconnect))
                retryConnectCount++
                mBinding.root.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT)
            } else {
                // The failure toast is shown only if a connect or a snapshot read was in progress.
                // A drop on an idle link fails quietly.
                failConnection(address, isBleConnecting.get() || detailRequestInProgress)
            }
        }
    }

    /**
     * Waits up to 5 s for the read response. Without real-time info the result is null, which
     * callers treat as a failed connection. On success the returned user name is remembered for
     * this address.
     */
    private suspend fun fetchDetailSnapshot(address: String, modelType: Int): EliwatchNewDetailSnapshot? {
        val parseResult = sendAndAwaitSnapshot(
            address = address,
            payload = EliWatchCommandBuilder.readMultiple(modelType),
            timeoutMs = 5000L
        )
        val uhfInfo = parseResult?.uhfInfo ?: return null
        EliwatchDeviceAccess.remember(address, uhfInfo.userName)
        return EliwatchNewDetailSnapshot(
            realtimeInfo = uhfInfo,
            configSpec = EliwatchReaderUiDelegates.INSTANCE.configSpecForInfo(uhfInfo),
        )
    }

    /**
     * Only one open runs at a time. The pre-incremented version tags this request, and any later
     * bump from failConnection, connectBle or onDestroy makes it stale.
     */
    private fun openDetailWithSnapshot(device: EliWatchDevice) {
        if (detailRequestInProgress || isFinishing || isDestroyed) {
            return
        }
        val requestVersion = ++detailRequestVersion
        detailRequestInProgress = true
        lifecycleScope.launch {
            // The device is resolved first, because the tapped item's address may be out of date
            // while the map or curConnectDevice holds the linked one.
            val connectedDevice = resolveConnectedDevice(device)
            curConnectDevice = connectedDevice
            try {
                if (!isDeviceConnected(connectedDevice.address)) {
                    failConnection(connectedDevice.address)
                    return@launch
                }

                controlConnectDialog(true)
                val detailSnapshot = fetchDetailSnapshot(connectedDevice.address, connectedDevice.modelType)
                // After the suspending read, stale or torn-down requests stop quietly and leave
                // cleanup to whoever bumped the version.
                if (requestVersion != detailRequestVersion || isFinishing || isDestroyed) {
                    return@launch
                }
                if (detailSnapshot == null || !isDeviceConnected(connectedDevice.address)) {
                    failConnection(connectedDevice.address)
                    return@launch
                }

                // The device is marked connected only after a usable snapshot arrived. jumpDetails
                // then makes onResume rescan when the user comes back.
                handleDeviceConnectStatus(connectedDevice.address, connectedDevice, true)
                jumpDetails = true
                jump(
                    this@NearbyDeviceActivity,
                    connectedDevice.copy(isConnected = true),
                    detailUiTag,
                    detailSnapshot,
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so lifecycleScope can cancel the coroutine; only other
                // exceptions count as a failed connection.
                throw e
            } catch (e: Exception) {
                AppLogger.e(LOG_TAG, "openDetailWithSnapshot failed: ${e.message}")
                if (requestVersion == detailRequestVersion && !isFinishing && !isDestroyed) {
                    failConnection(connectedDevice.address)
                }
            } finally {
                // Reset only if this request is still current. failConnection bumps the version
                // but already clears the flag and the dialog itself, and a newer request owns
                // these fields.
                if (requestVersion == detailRequestVersion) {
                    detailRequestInProgress = false
                    controlConnectDialog(false)
                }
            }
        }
    }

    private suspend fun sendAndAwaitSnapshot(
        address: String,
        payload: ByteArray,
        timeoutMs: Long,
    ): EliWatchRealtimeParser.ParseResult? {
        // Matching state is set and the assembler cleared before the write, so a reply arriving
        // before await() still completes the deferred. The byte at index 8 of the payload is taken
        // as the function code to match.
        return snapshotRequestMutex.withLock {
            if (!isDeviceConnected(address)) {
                return@withLock null
            }
            expectedSnapshotFunctionCode = payload[8].toInt() and 0xFF
            expectedSnapshotAddress = address
            snapshotPacketAssembler.clear()
            val response = CompletableDeferred<EliWatchRealtimeParser.ParseResult?>()
            pendingSnapshotResponse = response
            val service = BleConnectionManager.service
            service?.watch(address)
            try {
                val sent = BleConnectionManager.writeCharacteristic(
                    address,
                    EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                    EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
                    payload,
                )
                if (!sent) {
                    null
                } else {
                    // Returns null if the write is refused or no matching frame arrives within
                    // timeoutMs; failConnection can also complete the deferred with null early.
                    withTimeoutOrNull(timeoutMs) {
                        response.await()
                    }
                }
            } finally {
                // The state is cleared only if it still belongs to this request, so a later
                // request's state is not wiped. Unwatching and clearing the assembler always run,
                // even on timeout or cancellation.
                if (pendingSnapshotResponse === response) {
                    pendingSnapshotResponse = null
                    expectedSnapshotAddress = null
                    expectedSnapshotFunctionCode = -1
                }
                service?.unwatch(address)
                snapshotPacketAssembler.clear()
            }
        }
    }

    /**
     * Tries, in order: the given device if its address is linked, then the map entry for the same
     * key, then curConnectDevice with the same key. If none is linked, the given device is
     * returned unchanged and the caller's connected check fails it.
     */
    private fun resolveConnectedDevice(device: EliWatchDevice): EliWatchDevice {
        if (isDeviceConnected(device.address)) {
            return device.copy(isConnected = true)
        }
        deviceMap[device.getKey()]?.let { cached ->
            if (isDeviceConnected(cached.address)) {
                return cached
            }
        }
        curConnectDevice?.let { current ->
            if (current.getKey() == device.getKey() && isDeviceConnected(current.address)) {
                return current
            }
        }
        return device
    }

    /**
     * The address is always forgotten, marked unavailable and disconnected. The attempt state is
     * reset only when the address is the current device or the awaited snapshot address. The
     * version bump and the null completion release any waiting snapshot coroutine at once.
     */
    private fun failConnection(address: String, showFailureToast: Boolean = true) {
        EliwatchDeviceAccess.forget(address)
        unavailableAddresses.add(address)
        if (curConnectDevice?.address == address || expectedSnapshotAddress == address) {
            mBinding.root.removeCallbacks(connectTimeoutRunnable)
            detailRequestVersion++
            detailRequestInProgress = false
            pendingSnapshotResponse?.complete(null)
            isBleConnecting.set(false)
            retryConnectCount = 0
            controlConnectDialog(false)
            curConnectDevice = null
        }
        refreshList()
        BleConnectionManager.disconnect(address)
        if (showFailureToast) {
            showToast(getString(R.string.toast_connect_fail))
        }
    }


    /**
     * Safe to call from any thread. The dialog is created once and reused; the reconnect path
     * changes its message in place.
     */
    fun controlConnectDialog(isShow: Boolean) {
        runOnUi {
            if (isShow) {
                if (connectDialog == null) {
                    connectDialog = ProgressDialog(this).apply {
                        setMessage(getString(R.string.pd_logger_message))
                        setCanceledOnTouchOutside(false)
                    }
                }
                connectDialog?.show()
            } else {
                connectDialog?.dismiss()
            }
        }
    }

    /**
     * Runs inline on the main thread, so callers already there keep their order of effects.
     * Otherwise the block is posted.
     */
    private fun runOnUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            runOnUiThread(block)
        }
    }

    /**
     * Calls the block only when the address matches the current device; otherwise nothing happens.
     */
    fun checkDevice(address: String, block: (EliWatchDevice) -> Unit) {
        curConnectDevice?.let {
            if (address == it.address) {
                block.invoke(it)
            }
        }
    }


    /**
     * Throttles redraws to at most one per second. Calls that arrive while a refresh is pending
     * are absorbed by it.
     */
    private fun notifyUpdateList() {
        if (!isNeedRefresh.get()) {
            isNeedRefresh.set(true)
            mBinding.root.removeCallbacks(updateListRunnable)
            mBinding.root.postDelayed(updateListRunnable, 1000L)
        }
    }


    override fun retrieveConnectedDevices() {
        checkPermissionAndStartScan()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityNearbyDeviceLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        checkPermissionAndStartScan()
    }

    /**
     * Read lazily from the launching intent. Without the extra, the new detail UI is used, while
     * jump() itself defaults to the legacy one.
     */
    private val detailUiTag: String by lazy {
        intent.getStringExtra(EXTRA_UI_TAG) ?: UI_TAG_NEW
    }


    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d(LOG_TAG, "onResume ")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Connection flags are synced first. The rescan is delayed 400 ms and runs only when
        // returning from a detail screen opened by this activity.
        lifecycleScope.launchOnUi {
            checkConnectStatus()
            delay(400)
            if (jumpDetails) {
                jumpDetails = false
                checkPermissionAndStartScan()
            }
        }

    }


    /**
     * curConnectDevice is dropped only when its link is gone and nothing is in flight, so a
     * running connect or snapshot read keeps its target.
     */
    private fun checkConnectStatus() {
        val statusChanged = syncConnectedDeviceState()
        val cur = curConnectDevice
        if (cur != null && !isDeviceConnected(cur.address) && !isBleConnecting.get() && !detailRequestInProgress) {
            curConnectDevice = null
        }
        if (statusChanged) {
            refreshList()
        }
    }


    private fun startScan() {
        if (BlePermissionHelp.isBleEnable()) {
            BleConnectionManager.startScan()
        } else {
            // If the user declines enabling Bluetooth, the activity finishes, since scanning
            // cannot start.
            bleEnableHelper.launch(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            ) {
                AppLogger.d(LOG_TAG, "resultCode = ${it.resultCode}")
                if (it.resultCode == Activity.RESULT_OK) {
                    startScan()
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * Pending posts are removed and the version is bumped so an in-flight open drops its result.
     * The awaiting snapshot is released with null. The current device is disconnected only if the
     * stack still lists it. super.onDestroy runs in finally, even if any cleanup step throws.
     */
    override fun onDestroy() {
        try {
            mBinding.root.removeCallbacks(connectTimeoutRunnable)
            mBinding.root.removeCallbacks(updateListRunnable)
            detailRequestVersion++
            pendingSnapshotResponse?.complete(null)
            connectDialog?.dismiss()
            val address = curConnectDevice?.address
            if (address != null) {
                val connectedList = BleConnectionManager.getConnectedDevices().orEmpty()
                if (connectedList.any { it.address == address }) {
                    AppLogger.d(
                        LOG_TAG,
                        "onDestroy() SmartBluetoothManager.disConnect address = $address"
                    )
                    BleConnectionManager.disconnect(address)
                }
            }
        } finally {
            super.onDestroy()
        }
    }


}
