/*
 * Drives one bound watch device over BLE for the screens built on it. Incoming notifications are
 * joined into whole frames, then routed by function code to a waiting request or to open hooks
 * that subclasses override. Outgoing work goes through sendAndAwait, requestLargeFile or
 * requestCacheStream. Each of these holds requestMutex and publishes one shared slot (pendingAck,
 * pendingLargeFile or pendingStreamFrames), which onCharacteristicChanged later completes or
 * feeds. Disconnect, onDestroy and each request's own cleanup empty those slots, so a waiting
 * caller gets null or a failed ack.
 */
package com.torritro.f.ch.eliWatch.newui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.os.Message
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.smart.ble.model.bluetooth.EliWatchBluetoothUuid
import com.smart.ble.service.SmartBluetoothService
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.base.BaseBTActivity
import com.torritro.f.ch.eliWatch.bean.EliWatchDevice
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bluetooth.EliWatchRealtimeParser
import com.torritro.f.ch.eliWatch.utils.EliWatchBlePacketAssembler
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheStreamTransfer
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheTransferMode
import com.torritro.f.ch.eliWatch.utils.EliWatchCacheTransferProxy
import com.torritro.f.ch.eliWatch.utils.EliWatchCommandBuilder
import com.torritro.f.ch.eliWatch.utils.EliWatchLargeFileAssembler
import com.torritro.f.ch.eliWatch.utils.EliWatchLargeFileDecoder
import com.torritro.f.ch.eliWatch.utils.EliWatchLargeFileResult
import com.torritro.f.ch.eliWatch.utils.EliwatchReadParamSchema
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.retry
import com.torritro.f.ch.util.log.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BleConnectionManager
import unnamed.BleDeviceListener
import unnamed.OnMtuChangedListener
import unnamed.OnServicesDiscoveredListener
import unnamed.ByteUtils
import unnamed.OnConnectListener
import unnamed.OnLeScanListener
import java.util.LinkedHashMap
import kotlin.coroutines.coroutineContext

/**
 * Every request helper returns null or false while deviceBean or its address is null, so
 * subclasses call bindBleDevice before sending anything.
 */
abstract class EliwatchNewBleCommandActivity : BaseBTActivity(), OnLeScanListener, OnConnectListener,
    OnServicesDiscoveredListener, OnMtuChangedListener, BleDeviceListener {
    /**
     * One reply kept in recentAcks under the key from ackKey. sendAndAwait can then use a reply
     * that the pending deferred did not take, but only if timestampMs is not earlier than the
     * start of that request.
     */
    data class RecentAck(
        val functionCode: Int,
        val address: Int?,
        val ack: EliwatchCommandAck,
        val timestampMs: Long
    )

    private val parser = EliWatchRealtimeParser()
    /**
     * Joins notification chunks into frames. It is cleared at the start and end of each large-file
     * or stream request and on disconnect, so a partial chunk never becomes the front of a later
     * frame.
     */
    private val packetAssembler = EliWatchBlePacketAssembler()
    /**
     * Holds the pages of one large-file resource. begin(resourceId) is called when a request
     * starts and again after an assembly failure.
     */
    private val largeFileAssembler = EliWatchLargeFileAssembler()
    /**
     * Serializes sendAndAwait, requestLargeFile and requestCacheStream. All three share the single
     * pending slots and expected-code fields below, so only one may be in flight at a time.
     */
    private val requestMutex = Mutex()
    /**
     * Takes the two transfer functions of this class. requestCacheResource passes its resource and
     * mode to this proxy, which runs one of them.
     */
    private val cacheTransferProxy = EliWatchCacheTransferProxy(
        { resourceId -> requestLargeFile(resourceId) },
        { resourceId, transactionId -> requestCacheStream(resourceId, transactionId) }
    )

    /**
     * Non-null only while requestLargeFile waits. Completing it with null means the request
     * failed: disconnect, watchdog timeout, missing address or destroy.
     */
    private var pendingLargeFile: CompletableDeferred<EliWatchLargeFileResult?>? = null
    @Volatile
    private var pendingStreamFrames: Channel<ByteArray>? = null
    /**
     * -1 means that no large-file resource is expected. A completed file whose id differs from
     * this value is dropped.
     */
    private var expectedLargeFileResourceId = -1
    private var pendingAck: CompletableDeferred<EliwatchCommandAck?>? = null
    /**
     * Function code that a reply must carry to complete pendingAck or a large-file request. -1
     * means none.
     */
    private var expectedFunctionCode = -1
    /**
     * Parameter address from request bytes 9–10 for function codes 1–3. Null makes isExpectedAck
     * accept any payload.
     */
    private var expectedAckAddress: Int? = null
    /**
     * False between onPause and onResume. While false, every notification is dropped before
     * assembly.
     */
    private var receiveActive = true
    /**
     * These three fields hold the last accepted frame and its time, for isDuplicateReceive.
     */
    private var lastReceiveAddress: String? = null
    private var lastReceiveHex: String? = null
    private var lastReceiveTimeMs = 0L
    /**
     * Raised on each partial chunk while a large file is pending and on each page send. The
     * watchdog compares it against the value it last saw to tell a busy link from a silent one.
     */
    private var largeFileProgressVersion = 0L
    private var largeFileRetryJob: Job? = null
    private var bleInteractionDialog: MaterialDialog? = null
    /**
     * Set while a launchBleInteraction block runs. A second launch during that time is ignored
     * rather than queued.
     */
    private var bleInteractionRunning = false
    /**
     * Insertion-ordered map with one entry per "functionCode:address" key. A newer reply replaces
     * the older one, and entries older than 60 s are pruned on each read and write.
     */
    private val recentAcks = LinkedHashMap<String, RecentAck>()
    var deviceBean: EliWatchDevice? = null

    /**
     * Asks EliwatchConnectionGuard about the bound address. It passes null when no device is
     * bound.
     */
    val isBoundDeviceConnected: Boolean
        get() = EliwatchConnectionGuard.isConnected(deviceBean?.address)

    /**
     * Writing needs both a live connection and write rights for this address from
     * EliwatchDeviceAccess.
     */
    val canWriteDevice: Boolean
        get() = isBoundDeviceConnected && EliwatchDeviceAccess.canWrite(deviceBean?.address)

    val canConfigureDeviceAccount: Boolean
        get() = isBoundDeviceConnected && EliwatchDeviceAccess.canConfigureAccount(deviceBean?.address)

    /**
     * Stops watching the old address only when the address actually changes. Rebinding the same
     * device just calls watch again through ensureBoundDeviceFilter.
     */
    fun bindBleDevice(deviceBean: EliWatchDevice?) {
        val previousAddress = this.deviceBean?.address
        if (previousAddress != null && previousAddress != deviceBean?.address) {
            BleConnectionManager.service?.unwatch(previousAddress)
        }
        this.deviceBean = deviceBean
        ensureBoundDeviceFilter()
    }

    fun requireDeviceConnection(): Boolean =
        EliwatchConnectionGuard.allowInteraction(this, deviceBean?.address)

    fun requireNavigationConnection(): Boolean =
        EliwatchConnectionGuard.allowNavigation(this, deviceBean?.address)

    /**
     * Does not call requireDeviceConnection first. A disconnected device makes canWriteDevice
     * false, and the user sees the same read-only toast.
     */
    fun requireDeviceWriteAccess(): Boolean {
        if (canWriteDevice) return true
        Toast.makeText(this, R.string.eliwatch_read_only_account_mismatch, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Runs the connection check first, so the account-mismatch toast only appears while the device
     * is connected.
     */
    fun requireDeviceAccountWriteAccess(): Boolean {
        if (!requireDeviceConnection()) return false
        if (canConfigureDeviceAccount) return true
        Toast.makeText(this, R.string.eliwatch_read_only_account_mismatch, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * Called from onResume, from disconnect handling and when rememberDeviceAccount sees a
     * different account, so a subclass can refresh its controls.
     */
    open fun onDeviceWritePermissionChanged() = Unit

    /**
     * Runs block on lifecycleScope behind a progress dialog that cannot be cancelled. It returns
     * at once if an interaction is already running, the activity is finishing or destroyed, or the
     * connection check fails.
     */
    fun launchBleInteraction(
        message: String,
        onFinished: () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ) {
        if (bleInteractionRunning || isFinishing || isDestroyed) return
        if (!requireDeviceConnection()) return
        bleInteractionRunning = true
        lifecycleScope.launch {
            try {
                bleInteractionDialog = MaterialDialog.Builder(this@EliwatchNewBleCommandActivity)
                    .content(message)
                    .progress(true, 0)
                    .cancelable(false)
                    .show()
                block()
            } catch (error: CancellationException) {
                // Cancellation is rethrown so that lifecycle teardown stops the block without
                // showing the failure toast.
                throw error
            } catch (error: Exception) {
                AppLogger.e(LOG_TAG, "BLE interaction failed: ${error.message}")
                if (!isFinishing && !isDestroyed) {
                    Toast.makeText(
                        this@EliwatchNewBleCommandActivity,
                        R.string.eliwatch_operation_failed_retry,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                // The finally block also runs on cancellation. It closes the dialog, frees the
                // single-interaction flag and calls onFinished in every outcome.
                bleInteractionDialog?.dismiss()
                bleInteractionDialog = null
                bleInteractionRunning = false
                onFinished()
            }
        }
    }

    /**
     * The first back action only hides the keyboard and drops focus from an EditText. The activity
     * finishes only when no EditText has focus.
     */
    fun cancelOrFinish() {
        if (!hideKeyboardAndClearEditFocus()) {
            finish()
        }
    }

    /**
     * Returns true only when an EditText held focus, which tells cancelOrFinish the back action
     * was used up.
     */
    private fun hideKeyboardAndClearEditFocus(): Boolean {
        val focused = currentFocus as? EditText ?: return false
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
        return true
    }

    /**
     * Always stores the account, but fires the permission hook only when the trimmed value differs
     * from the known one. For example, known "abc" with new " abc " raises no hook.
     */
    fun rememberDeviceAccount(account: String) {
        val address = deviceBean?.address ?: return
        val knownAccount = EliwatchDeviceAccess.account(address)
        EliwatchDeviceAccess.remember(address, account)
        if (knownAccount != account.trim()) {
            onDeviceWritePermissionChanged()
        }
    }

    /**
     * Events for other devices are ignored. On disconnect, every waiter is released at once
     * instead of waiting for its timeout, the stream channel is closed, and both assemblers are
     * emptied.
     */
    override fun onConnectionStateChange(device: BluetoothDevice, newState: Int) {
        if (device.address != deviceBean?.address) return
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            ensureBoundDeviceFilter()
            onBleConnectionChanged(true)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            pendingStreamFrames?.close()
            EliwatchDeviceAccess.forget(device.address)
            onDeviceWritePermissionChanged()
            cancelLargeFileRetry()
            pendingLargeFile?.complete(null)
            // A failed ack with empty data, not null, goes back to sendAndAwait.
            // validateParameterResponse still runs on it and keeps it failed.
            pendingAck?.complete(EliwatchCommandAck(false, ByteArray(0)))
            packetAssembler.clear()
            largeFileAssembler.clear()
            onBleConnectionChanged(false)
            // Subclasses that must stay open while disconnected override
            // shouldFinishOnBleDisconnected.
            if (shouldFinishOnBleDisconnected()) finish()
        }
    }

    override fun onServicesDiscovered(device: BluetoothDevice, status: Int) {
        if (device.address == deviceBean?.address) ensureBoundDeviceFilter()
    }

    open fun shouldFinishOnBleDisconnected(): Boolean = true
    open fun onBleConnectionChanged(connected: Boolean) = Unit

    /**
     * Drops data from other addresses or while paused. Complete frames then go to the stream
     * channel, the duplicate filter, the parser and finally the branch for their function code.
     */
    override fun onCharacteristicChanged(address: String, receiveData: ByteArray) {
        if (address != deviceBean?.address) return
        if (!receiveActive) return
        val data = when (val assembled = packetAssembler.append(receiveData)) {
            EliWatchBlePacketAssembler.Result.Waiting -> {
                // A partial chunk counts as large-file progress, so the watchdog does not resend a
                // page that is still arriving.
                markLargeFileProgress()
                return
            }
            is EliWatchBlePacketAssembler.Result.Failure -> {
                AppLogger.e(LOG_TAG, "BLE packet assemble failed: ${assembled.reason}")
                return
            }
            is EliWatchBlePacketAssembler.Result.Complete -> assembled.frame
        }
        val streamQueue = pendingStreamFrames
        // Byte 8 of the frame holds the function code. It is null for frames shorter than 9 bytes,
        // and those never go to the stream queue.
        val functionCode = data.getOrNull(8)?.let { it.toInt() and 0xFF }
        // While a cache stream is open, its frames go to the stream queue instead of the parser.
        if (streamQueue != null && (functionCode == 0x0E || functionCode == 0x00)) {
            // copyOf gives the queue its own array. trySend fails when all 128 slots are full or
            // the channel is closed, and closing it with a cause makes the stream reader fail.
            if (streamQueue.trySend(data.copyOf()).isFailure) {
                AppLogger.e(LOG_TAG, "[CacheStreamTrace] RX_QUEUE_FAILURE bytes=${data.size} queue overflow/closed")
                streamQueue.close(IllegalStateException("stream receive queue overflow/closed"))
            }
            return
        }
        val receiveHexData = ByteUtil.getHexString(data)
        // The same hex from the same address within 200 ms of the last accepted frame is dropped.
        // Frames at 1000 and 1150 ms keep only the first, while 1000 and 1250 ms keep both.
        if (isDuplicateReceive(address, receiveHexData)) return
        AppLogger.i(LOG_TAG, "receive address=$address data=$receiveHexData")
        val parsed = parser.parse(data) ?: return
        if (!parsed.success) return

        when (parsed.functionCode) {
            // Function code 2 always counts as success. Codes 1, 3 and 5 succeed only when the
            // first payload byte is non-zero, and an empty payload fails. The ack is recorded
            // before any pending check, so a reply that no request is waiting for is still found
            // later.
            1, 2, 3, 5 -> {
                val payload = parsed.data ?: ByteArray(0)
                onNetworkConfig(parsed.subCmd, payload)
                val success = parsed.functionCode == 2 || (payload.firstOrNull()?.let { it.toInt() and 0xFF } ?: 0) != 0
                val ack = EliwatchCommandAck(success, payload)
                rememberRecentAck(parsed.functionCode, payload, ack)
                val activeAck = pendingAck ?: return
                if (parsed.functionCode != expectedFunctionCode) return
                if (!isExpectedAck(payload)) return
                // Shared state is cleared only if the slot still holds the same deferred, so a
                // newer request's state is left alone.
                if (pendingAck === activeAck) {
                    pendingAck = null
                    expectedFunctionCode = -1
                    expectedAckAddress = null
                }
                activeAck.complete(ack)
            }
            // Realtime info carries the account name, which updates write permission. Unlike codes
            // 1–3 and 5, the ack holds the whole frame, and no address check or recent-ack record
            // is made.
            4 -> {
                parsed.uhfInfo?.let { info ->
                    rememberDeviceAccount(info.userName)
                    onRealtimeInfo(info)
                }
                val activeAck = pendingAck ?: return
                if (parsed.functionCode != expectedFunctionCode) return
                if (pendingAck === activeAck) {
                    pendingAck = null
                    expectedFunctionCode = -1
                    expectedAckAddress = null
                }
                activeAck.complete(EliwatchCommandAck(true, data))
            }
            // Hands the decoded spec to the hook and completes a waiting request with the whole
            // frame. It is not recorded in recentAcks.
            6 -> {
                parsed.configSpec?.let(::onConfigSpec)
                AppLogger.d("configSpec = ${parsed.configSpec}")
                val activeAck = pendingAck ?: return
                if (parsed.functionCode != expectedFunctionCode) return
                if (pendingAck === activeAck) {
                    pendingAck = null
                    expectedFunctionCode = -1
                    expectedAckAddress = null
                }
                activeAck.complete(EliwatchCommandAck(true, data))
            }
            7 -> {
                // Pages are ignored unless a large-file request is still active.
                if (pendingLargeFile?.isActive != true) return
                val payloadData = parsed.data ?: return
                AppLogger.d("CMD_LARGE_FILE_TRANSFER")
                when (val result = largeFileAssembler.append(payloadData)) {
                    is EliWatchLargeFileAssembler.Result.Next -> {
                        // Reported progress is offset plus itemCount, capped at the total. For
                        // example, offset 40, count 20 and total 50 reports 50.
                        onLargeFileProgress(
                            result.ack.resourceId,
                            (result.ack.offset + result.ack.itemCount).coerceAtMost(result.ack.totalItems),
                            result.ack.totalItems
                        )
                        // Acknowledging the page asks the device for the next one. Sending it
                        // through sendLargeFileCommand restarts the watchdog for that page.
                        val ack = EliWatchCommandBuilder.continueLargeFile(
                            result.ack.resourceId,
                            result.ack.totalItems,
                            result.ack.offset,
                            result.ack.itemCount,
                            deviceBean?.modelType ?: 1
                        )
                        val currentAddress = deviceBean?.address
                        if (currentAddress == null) {
                            AppLogger.e(LOG_TAG, "large-file index acknowledgement failed")
                            pendingLargeFile?.complete(null)
                        } else {
                            sendLargeFileCommand(currentAddress, ack)
                        }
                    }
                    is EliWatchLargeFileAssembler.Result.Failure -> {
                        AppLogger.e(LOG_TAG, "large-file assemble failed: ${result.reason}")
                        largeFileAssembler.begin(expectedLargeFileResourceId)
                    }
                    is EliWatchLargeFileAssembler.Result.Complete -> {
                        cancelLargeFileRetry()
                        val file = result.file
                        // A completed file for another resource is dropped without completing the
                        // request.
                        if (file.resourceId != expectedLargeFileResourceId) {
                            AppLogger.e(LOG_TAG, "ignore large-file resource=${file.resourceId} expected=$expectedLargeFileResourceId")
                            return
                        }
                        // The slot is cleared before completing, so clearLargeFileState in
                        // requestLargeFile finds no stored deferred to reset.
                        val pending = pendingLargeFile
                        pendingLargeFile = null
                        pending?.complete(file)
                        AppLogger.d(LOG_TAG, "large-file complete resource=${file.resourceId} total=${file.totalItems}")
                        onLargeFileProgress(file.resourceId, file.totalItems, file.totalItems)
                        onLargeFileReceived(file)
                    }
                }
            }
        }
    }

    /**
     * These hooks do nothing by default. onCharacteristicChanged calls each one after its frame
     * has passed the address, pause, duplicate and parse checks.
     */
    open fun onRealtimeInfo(info: EliWatchRealTimeInfo) = Unit
    open fun onConfigSpec(spec: EliwatchReaderConfigSpec) = Unit
    open fun onNetworkConfig(subCommand: Int?, payload: ByteArray) = Unit
    open fun onLargeFileReceived(file: EliWatchLargeFileResult) = Unit
    open fun onLargeFileProgress(resourceId: Int, received: Int, total: Int) = Unit

    open fun onCacheStreamProgress(resourceId: Int, received: Int, total: Int, elapsedMs: Int) = Unit

    @SuppressLint("MissingPermission")
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) = Unit

    /**
     * Re-enables receiving and re-registers the watch. If the device is connected but no account
     * is known yet, it sends readMultiple and waits up to 5 s, and the reply goes through
     * onCharacteristicChanged like any other.
     */
    override fun onResume() {
        super.onResume()
        receiveActive = true
        ensureBoundDeviceFilter()
        onDeviceWritePermissionChanged()
        if (isBoundDeviceConnected && EliwatchDeviceAccess.account(deviceBean?.address) == null) {
            lifecycleScope.launch {
                val command = EliWatchCommandBuilder.readMultiple(deviceBean?.modelType ?: 1)
                sendAndAwait(command, 5_000)
            }
        }
    }

    /**
     * Receiving stops before the base class pauses. Frames that arrive while paused are lost, not
     * buffered.
     */
    override fun onPause() {
        receiveActive = false
        super.onPause()
    }

    override fun handleCallBack(msg: Message?) = Unit
    override fun onLeScanStarted() = Unit
    override fun onLeScanStoped() = Unit

    /**
     * Re-registers the watch whenever the base class asks for connected devices.
     */
    override fun retrieveConnectedDevices() {
        ensureBoundDeviceFilter()
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) = Unit

    /**
     * Does nothing if no device, address or service exists yet. That is why it is called again on
     * bind, connect, services discovered, resume and retrieveConnectedDevices.
     */
    private fun ensureBoundDeviceFilter() {
        val device = deviceBean ?: return
        val address = device.address ?: return
        val service = BleConnectionManager.service ?: return
        service.watch(address)
        AppLogger.d(LOG_TAG, "BLE receive filter bypass registered address=$address")
    }

    /**
     * Releases the stream reader and any large-file waiter and stops watching the address before
     * the base class is destroyed.
     */
    override fun onDestroy() {
        pendingStreamFrames?.close()
        bleInteractionDialog?.dismiss()
        bleInteractionDialog = null
        cancelLargeFileRetry()
        pendingLargeFile?.complete(null)
        pendingLargeFile = null
        packetAssembler.clear()
        largeFileAssembler.clear()
        deviceBean?.let { BleConnectionManager.service?.unwatch(it.address) }
        super.onDestroy()
    }

    /**
     * Sends the commands one at a time, each under its own lock, and returns the success count
     * with the total. If the connection check fails partway through, the count so far is returned:
     * five commands with two successes before a disconnect at the third give (2, 5).
     */
    suspend fun sendAll(commands: List<ByteArray>): Pair<Int, Int> {
        var success = 0
        for (command in commands) {
            if (!requireDeviceConnection()) return success to commands.size
            val result = sendAndAwait(command)
            if (result?.responseSuc == true) {
                success += 1
            }
        }
        return success to commands.size
    }

    /**
     * The connection is checked again after taking the lock, because waiting for the lock can
     * outlast the connection. The deferred's parent is the caller's Job, so cancelling the caller
     * cancels the wait.
     */
    suspend fun requestLargeFile(resourceId: Int): EliWatchLargeFileResult? {
        if (!requireDeviceConnection()) return null
        val address = deviceBean?.address ?: return null
        return requestMutex.withLock {
            if (!requireDeviceConnection()) return null
            packetAssembler.clear()
            largeFileAssembler.begin(resourceId)
            expectedFunctionCode = 7
            expectedLargeFileResourceId = resourceId
            val pending = CompletableDeferred<EliWatchLargeFileResult?>(coroutineContext[Job])
            pendingLargeFile = pending
            try {
                sendLargeFileCommand(
                    address,
                    EliWatchCommandBuilder.readLargeFile(resourceId, deviceBean?.modelType ?: 1)
                )
                // Suspends until a matching complete file arrives, or until null from a failure,
                // disconnect, watchdog timeout or destroy.
                pending.await()
            } finally {
                // Runs on every exit, including cancellation, so the expected code, the resource
                // id and both assemblers never leak into the next request.
                clearLargeFileState(pending)
            }
        }
    }

    /**
     * Progress counts only while a large-file request is still uncompleted.
     */
    private fun markLargeFileProgress() {
        val pending = pendingLargeFile ?: return
        if (!pending.isCompleted) {
            largeFileProgressVersion += 1
        }
    }

    /**
     * Each call replaces the previous watchdog with a new one for this command. The command is
     * sent once with a single attempt, and the watchdog decides whether to resend.
     */
    private fun sendLargeFileCommand(address: String, command: ByteArray) {
        cancelLargeFileRetry()
        if (pendingLargeFile?.isActive != true) return
        if (!EliwatchConnectionGuard.allowInteraction(this, address)) {
            pendingLargeFile?.complete(null)
            return
        }
        largeFileProgressVersion += 1
        val initialResult = sendData(address, command, 1)
        AppLogger.d(LOG_TAG, "large-file command initial send result=$initialResult")
        // Resends the page request only when no frame arrived during a whole timeout period.
        largeFileRetryJob = lifecycleScope.launch {
            var observedProgressVersion = largeFileProgressVersion
            var retryCount = 0
            delay(LARGE_FILE_PAGE_TIMEOUT_MS)
            while (true) {
                val pending = pendingLargeFile ?: break
                if (pending.isCompleted) break
                if (!EliwatchConnectionGuard.allowInteraction(this@EliwatchNewBleCommandActivity, address)) {
                    pending.complete(null)
                    break
                }
                if (observedProgressVersion != largeFileProgressVersion) {
                    observedProgressVersion = largeFileProgressVersion
                } else {
                    if (retryCount >= LARGE_FILE_MAX_RETRIES) {
                        AppLogger.e(LOG_TAG, "large-file page timeout after $LARGE_FILE_MAX_RETRIES retries")
                        pending.complete(null)
                        break
                    }
                    retryCount += 1
                    val retryResult = sendData(address, command, 1)
                    AppLogger.d(LOG_TAG, "large-file command retry=$retryCount/$LARGE_FILE_MAX_RETRIES result=$retryResult")
                }
                delay(LARGE_FILE_PAGE_TIMEOUT_MS)
            }
        }
    }

    /**
     * Cancelling a finished or missing job is harmless, so every path calls this before starting
     * or ending a page.
     */
    private fun cancelLargeFileRetry() {
        largeFileRetryJob?.cancel()
        largeFileRetryJob = null
    }

    /**
     * Also resets expectedFunctionCode, which the ack path shares. pending.cancel does nothing to
     * an already completed deferred, but stops one that is still active.
     */
    private fun clearLargeFileState(pending: CompletableDeferred<EliWatchLargeFileResult?>) {
        cancelLargeFileRetry()
        if (pendingLargeFile === pending) {
            pendingLargeFile = null
        }
        expectedLargeFileResourceId = -1
        expectedFunctionCode = -1
        packetAssembler.clear()
        largeFileAssembler.clear()
        pending.cancel()
    }

    /** Requests one complete cache resource through either the large-file or direct-stream path. */
    suspend fun <T : Any> requestCacheResource(
        resourceId: Int,
        decoder: EliWatchLargeFileDecoder<T>,
        mode: EliWatchCacheTransferMode = EliWatchCacheTransferProxy.DEFAULT_MODE,
        transactionId: String? = null
    ): T? =
        cacheTransferProxy.read(resourceId, decoder, mode, transactionId)

    /**
     * Gives null when the transfer fails. Otherwise it returns the decoder's result for the
     * assembled file.
     */
    suspend fun <T> requestLargeFile(resourceId: Int, decoder: EliWatchLargeFileDecoder<T>): T? =
        requestLargeFile(resourceId)?.let(decoder::decode)

    /**
     * Publishing the 128-slot channel sends every frame with code 0x0E or 0x00 to it until the
     * finally block. EliWatchCacheStreamTransfer reads from the channel and sends its commands
     * through sendCacheStreamCommand.
     */
    private suspend fun requestCacheStream(resourceId: Int, transactionId: String): EliWatchLargeFileResult? {
        if (!requireDeviceConnection()) {
            return null
        }
        val address = deviceBean?.address ?: return null
        return requestMutex.withLock {
            if (!requireDeviceConnection()) {
                return null
            }
            packetAssembler.clear()
            val frames = Channel<ByteArray>(128)
            pendingStreamFrames = frames
            val sessionStartNs = System.nanoTime()
            AppLogger.d(
                LOG_TAG,
                "[CacheStreamTrace] id=$transactionId SESSION_BEGIN resource=$resourceId queueCapacity=128"
            )
            var success = false
            try {
                val file = EliWatchCacheStreamTransfer(deviceBean?.modelType ?: 1, transactionId).read(
                    resourceId,
                    frames,
                    { command -> sendCacheStreamCommand(address, command, transactionId) },
                    { received, total, elapsedMs ->
                        onCacheStreamProgress(resourceId, received, total, elapsedMs)
                    }
                )
                success = file != null
                file
            } finally {
                AppLogger.d(
                    LOG_TAG,
                    "[CacheStreamTrace] id=$transactionId SESSION_END success=$success " +
                        "elapsedMs=${(System.nanoTime() - sessionStartNs) / 1_000_000} cleanup=true"
                )
                // The slot is cleared only if it still holds this channel. Cancelling the channel
                // drops queued frames, and clearing the assembler drops any partial one.
                if (pendingStreamFrames === frames) {
                    pendingStreamFrames = null
                }
                frames.cancel()
                packetAssembler.clear()
            }
        }
    }

    @SuppressLint("MissingPermission")
    internal suspend fun sendCacheStreamCommand(address: String, command: ByteArray, transactionId: String): Boolean {
        if (!EliwatchConnectionGuard.allowInteraction(this, address) ||
            !EliwatchDeviceAccess.allowCommand(this, address, command)
        ) return false
        val service = BleConnectionManager.service ?: return false
        // Byte 9 holds the stream action, so the command must be at least 10 bytes long.
        val action = command[9].toInt() and 0xFF
        // Action 4 first tries write-without-response when the characteristic supports it.
        val noResponseAttempts = if (action == 4 && service.isWritable(
                address,
                EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString()
            )
        ) {
            ACK_NO_RESPONSE_ATTEMPTS
        } else {
            0
        }
        // Up to three attempts with a response, preceded by five without a response when they
        // apply. For action 4 on a writable characteristic, attempts 1–5 are no_response with 50
        // ms gaps and attempts 6–8 are with_response with 25 ms gaps.
        repeat(STREAM_WRITE_ATTEMPTS + noResponseAttempts) { attempt ->
            val noResponse = attempt < noResponseAttempts
            val writeMode = if (noResponse) "no_response" else "with_response"
            if (!isBoundDeviceConnected ||
                !EliwatchDeviceAccess.canSendCommand(address, command)) return false
            val completion = CompletableDeferred<Int>()
            val callback = SmartBluetoothService.WriteCallback { completion.complete(it) }
            val startedAtNs = System.nanoTime()
            try {
                val submitted = service.writeWithCallback(
                    address,
                    EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                    EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
                    command,
                    noResponse,
                    callback
                )
                AppLogger.d(
                    LOG_TAG,
                    "[CacheStreamTrace] id=$transactionId BLE_WRITE_SUBMIT action=$action " +
                        "attempt=${attempt + 1} submitted=$submitted bytes=${command.size} mode=$writeMode"
                )
                if (submitted) {
                    val status = withTimeoutOrNull(1_500) { completion.await() }
                    val success = status == BluetoothGatt.GATT_SUCCESS
                    AppLogger.d(
                        LOG_TAG,
                        "[CacheStreamTrace] id=$transactionId BLE_WRITE_RESULT action=$action " +
                            "status=$status success=$success elapsedMs=${(System.nanoTime() - startedAtNs) / 1_000_000} " +
                            "mode=$writeMode"
                    )
                    if (status == null) return false
                    if (success) return true
                }
            } finally {
                // The callback is removed and the deferred cancelled after every attempt, so a
                // late callback cannot complete a later attempt's wait.
                service.clearWriteCallback(address, callback)
                completion.cancel()
            }
            // No delay follows the last attempt.
            if (attempt < STREAM_WRITE_ATTEMPTS + noResponseAttempts - 1) {
                delay(
                    if (noResponse) {
                        ACK_NO_RESPONSE_RETRY_DELAY_MS
                    } else {
                        STREAM_WRITE_RETRY_DELAY_MS
                    }
                )
            }
        }
        return false
    }

    /**
     * Only frames that are not duplicates update the stored frame and time. A run of repeats is
     * therefore measured from the first accepted copy.
     */
    private fun isDuplicateReceive(address: String?, data: String): Boolean {
        val now = System.currentTimeMillis()
        if (address == lastReceiveAddress && data == lastReceiveHex && now - lastReceiveTimeMs < 200L) {
            return true
        }
        lastReceiveAddress = address
        lastReceiveHex = data
        lastReceiveTimeMs = now
        return false
    }

    /**
     * Both sides use ByteUtil.byteArrayToInt on two bytes, so the payload's first two bytes and
     * the request's bytes 9–10 are compared the same way. A payload shorter than two bytes is
     * rejected whenever an address is expected.
     */
    private fun isExpectedAck(data: ByteArray): Boolean {
        val expected = expectedAckAddress ?: return true
        if (data.size < 2) return false
        val actual = ByteUtil.byteArrayToInt(byteArrayOf(data[0], data[1]))
        val matches = actual == expected
        if (!matches) {
            AppLogger.i(LOG_TAG, "ignore ack address actual=${"%04X".format(actual)} expected=${"%04X".format(expected)}")
        }
        return matches
    }

    /**
     * Only acks recorded at or after requestStartedAt count, so an older reply with the same key
     * is never reused.
     */
    private fun findRecentAck(functionCode: Int, address: Int?, requestStartedAt: Long): EliwatchCommandAck? {
        pruneRecentAcks()
        val recent = recentAcks[ackKey(functionCode, address)] ?: return null
        return recent.ack.takeIf { recent.timestampMs >= requestStartedAt }
    }

    private fun rememberRecentAck(functionCode: Int, data: ByteArray, ack: EliwatchCommandAck) {
        // Only codes 1–3 are keyed by address. Code 5 always uses "5:-1", and a code 2 payload
        // shorter than two bytes is also keyed with -1.
        val address = if (functionCode == 1 || functionCode == 2 || functionCode == 3) ackAddress(data) else null
        recentAcks[ackKey(functionCode, address)] = RecentAck(functionCode, address, ack, System.currentTimeMillis())
        pruneRecentAcks()
    }

    private fun pruneRecentAcks() {
        val cutoff = System.currentTimeMillis() - 60_000L
        // Entries more than 60 s old are removed on each read and write.
        recentAcks.entries.removeAll { it.value.timestampMs < cutoff }
    }

    /**
     * Needs at least 11 bytes. Only function codes 1–3 get an address, so other commands accept
     * any reply payload.
     */
    private fun extractExpectedAckAddress(command: ByteArray): Int? {
        if (command.size < 11) return null
        val action = command[8].toInt() and 0xFF
        if (action != 1 && action != 2 && action != 3) return null
        return ByteUtil.byteArrayToInt(byteArrayOf(command[9], command[10]))
    }

    private fun ackAddress(data: ByteArray): Int? {
        if (data.size < 2) return null
        return ByteUtil.byteArrayToInt(byteArrayOf(data[0], data[1]))
    }

    private fun ackKey(functionCode: Int, address: Int?): String = "$functionCode:${address ?: -1}"

    /**
     * Action 3 needs a command of at least 17 bytes and an ack of exactly 5 bytes. With command
     * bytes 9–12 of 00 20 00 01, the ack 00 20 00 01 01 passes. Action 2 is valid only if the
     * schema decodes the reply. Other actions pass through unchanged.
     */
    private fun validateParameterResponse(command: ByteArray, result: EliwatchCommandAck): EliwatchCommandAck {
        val action = command[8].toInt() and 0xFF
        if (action == 3) {
            // A write ack echoes the four request bytes after the header and ends with status 1.
            val writeSuccess = command.size >= 17 && result.data.size == 5 &&
                (0 until 4).all { result.data[it] == command[it + 9] } &&
                result.data[4] == 1.toByte()
            return EliwatchCommandAck(writeSuccess, result.data)
        }
        if (action != 2) return result

        if (command.size != 17) return EliwatchCommandAck(false, result.data)
        // Address and length are read high byte first. Bytes 9–12 of 00 20 00 02 give address 32
        // and length 2.
        val paramAddress = (((command[9].toInt() and 0xFF) shl 8) or (command[10].toInt() and 0xFF))
        val paramLength = (((command[11].toInt() and 0xFF) shl 8) or (command[12].toInt() and 0xFF))
        val valid = EliwatchReadParamSchema.decodeResponse(paramAddress, paramLength, result.data) != null
        return EliwatchCommandAck(valid, result.data)
    }

    /**
     * The command must be at least 9 bytes long, since byte 8 is the function code. Returns the
     * checked ack, or null on no connection, a write failure, or a timeout with no recorded reply.
     * The default wait is 8 s.
     */
    suspend fun sendAndAwait(
        command: ByteArray,
        timeoutMs: Long = 8_000L
    ): EliwatchCommandAck? {
        if (!requireDeviceConnection()) return null
        val address = deviceBean?.address ?: return null
        return requestMutex.withLock {
            if (!requireDeviceConnection()) return null
            val functionCode = command[8].toInt() and 0xFF
            val expectedAddress = extractExpectedAckAddress(command)
            val requestStartedAt = System.currentTimeMillis()
            expectedFunctionCode = functionCode
            expectedAckAddress = expectedAddress
            val pending = CompletableDeferred<EliwatchCommandAck?>()
            // The slot is published before writing, so a reply that arrives during the write can
            // still complete it.
            pendingAck = pending
            if (!sendData(address, command)) {
                AppLogger.d(LOG_TAG, "sendAndAwait write failed")
                clearAwaitState(pending)
                return null
            }
            // A reply already recorded after this request began is used at once instead of
            // waiting.
            findRecentAck(functionCode, expectedAddress, requestStartedAt)
                ?.let { result ->
                    clearAwaitState(pending)
                    return validateParameterResponse(command, result)
                }
            val result = withTimeoutOrNull(timeoutMs) { pending.await() }
            AppLogger.d(LOG_TAG, "requestFunctionCode=$functionCode result=${ByteUtils.toHexString(result?.data)}")
            if (result != null) {
                clearAwaitState(pending)
                return validateParameterResponse(command, result)
            }
            AppLogger.d(LOG_TAG, "sendAndAwait timeout")
            // After a timeout, the request falls back to an ack recorded in recentAcks even though
            // it never completed the deferred.
            val recent = findRecentAck(functionCode, expectedAddress, requestStartedAt)
            clearAwaitState(pending)
            return recent?.let { validateParameterResponse(command, it) }
        }
    }

    /**
     * The identity check keeps a request's late cleanup from wiping state that a newer request
     * set.
     */
    private fun clearAwaitState(pending: CompletableDeferred<EliwatchCommandAck?>) {
        if (pendingAck === pending) {
            pendingAck = null
            expectedFunctionCode = -1
            expectedAckAddress = null
        }
    }

    /**
     * Checks connection and access once before the retry loop and again inside each attempt, so a
     * disconnect between attempts stops the retries. The retry helper gets the count, a 100 ms
     * value and the identity predicate on the write result, and the answer is whether its Result
     * succeeded.
     */
    fun sendData(mac: String, send: ByteArray, retryCount: Int = 3): Boolean {
        if (!EliwatchConnectionGuard.allowInteraction(this, mac) ||
            !EliwatchDeviceAccess.allowCommand(this, mac, send)) return false
        return retry(retryCount, 100L, { it }, "newPageSendData") {
            if (!EliwatchConnectionGuard.allowInteraction(this, mac)) {
                return@retry false
            }
            if (!EliwatchDeviceAccess.canSendCommand(mac, send)) return@retry false
            // Account frames carry the password, so only their length is logged.
            AppLogger.d(LOG_TAG, "new page send data -> " + if (EliwatchDeviceAccess.isAccountConfigurationCommand(send)) "${send.size} bytes" else ByteUtils.toHexString(send))
            BleConnectionManager.writeCharacteristic(
                mac,
                EliWatchBluetoothUuid.PRIMARY_SERVICE.uuid.toString(),
                EliWatchBluetoothUuid.PRIMARY_CHARAS_SEND.uuid.toString(),
                send
            )
        }.isSuccess
    }

    /**
     * These limits set the large-file watchdog period and retry count, and the number and spacing
     * of stream write attempts.
     */
    private companion object {
        @Deprecated("Deprecated")
        const val LARGE_FILE_PAGE_TIMEOUT_MS = 10_000L
        @Deprecated("Deprecated")
        const val LARGE_FILE_MAX_RETRIES = 3
        @Deprecated("Deprecated")
        const val ACK_NO_RESPONSE_ATTEMPTS = 5
        @Deprecated("Deprecated")
        const val ACK_NO_RESPONSE_RETRY_DELAY_MS = 50L
        @Deprecated("Deprecated")
        const val STREAM_WRITE_ATTEMPTS = 3
        @Deprecated("Deprecated")
        const val STREAM_WRITE_RETRY_DELAY_MS = 25L
    }
}
