/*
 * Reads every stored record from one Bluetooth LE temperature logger, shows it in graph, data and
 * config tabs, uploads it to the server, and also offers stop-recording and firmware update over
 * the same link. onCreate sends the first read request. onCharacteristicChanged sorts each
 * notification by its command byte into an mHandler message, and handleCallBack asks for the next
 * chunk until loggerCount records have arrived. readDataOK parses the bytes into dataDetails. If a
 * token is stored, getTripBySN finds the server's last stop time, and prepareUploadData and
 * uploadTripInfo then alternate batch by batch until readDataFinish runs. Every successful write
 * through sendData arms a delayed RESEND_DATA message, and any notification cancels it, so
 * resendCount, lastIndex, tempDataArray and dataDetails are state shared across these steps.
 */
package com.torritro.f.ch.bleLogger.data.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.smart.ble.model.bluetooth.BleUuids
import com.torritro.f.ch.ApplicationEx
import com.torritro.f.ch.R
import com.torritro.f.ch.app.APIAction
import com.torritro.f.ch.bleLogger.base.BLEDataParse
import com.torritro.f.ch.bleLogger.base.BaseBTActivity
import com.torritro.f.ch.bleLogger.config.model.SetConfigResponse
import com.torritro.f.ch.bleLogger.data.fragment.ConfigFragmentNewDr230Type5
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNewDr230FLT
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNewDr230FLT
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.data.model.UploadParamAndStatistics
import com.torritro.f.ch.bleLogger.data.model.UploadRecord
import com.torritro.f.ch.bleLogger.data.model.UploadTripInfo
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.bleLogger.utils.ActivityUtil
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil
import com.torritro.f.ch.bleLogger.utils.DataDetailUtils
import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil
import com.torritro.f.ch.bleLogger.utils.LoggerWorkStatusUtil
import com.torritro.f.ch.bleLogger.utils.ParseScanRecordUtil
import com.torritro.f.ch.databinding.ActivityLoggerDataDr230FltBinding
import com.torritro.f.ch.kotlin.filelog.logD
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.gone
import com.torritro.f.ch.kotlin.utils.launchOnUi
import com.torritro.f.ch.kotlin.utils.visible
import com.torritro.f.ch.network.newModel.BaseResponse
import com.torritro.f.ch.network.newModel.LoggerTripListResponse
import com.torritro.f.ch.network.newModel.OTAUpdateResponse
import com.torritro.f.ch.network.okhttp.BaseCallback
import com.torritro.f.ch.util.JsonUtils
import com.torritro.f.ch.util.PreferenceUtils
import com.torritro.f.ch.util.log.AppLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import unnamed.BleDeviceListener
import unnamed.OnConnectListener
import unnamed.BleController
import unnamed.BleConnectionManager
import unnamed.OnMtuChangedListener
import unnamed.PreferenceHelper
import unnamed.OnLeScanListener
import unnamed.OnServicesDiscoveredListener
import unnamed.ByteConverter
import com.afollestad.materialdialogs.DialogAction
import unnamed.EventKeys
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response

/**
 * Implements the scan, connect, service, device and MTU listener interfaces itself. Callbacks that
 * need views or further protocol steps pass their data on as mHandler messages or through
 * launchOnUi rather than doing the work in place.
 */
class DataChartActivityDr230FltNew() : BaseBTActivity(), OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener,
    BleDeviceListener, OnMtuChangedListener {

    /**
     * Filled from the "loggerStopData" intent extra in onCreate before anything else runs. Almost
     * every method reads its MAC, loggerType, workStatus, counts and limits, so touching it
     * earlier throws the lateinit exception.
     */
    lateinit var loggerStopData: LoggerStopData
    /**
     * Always holds graph, data and config fragments in that order. The indices are shared with
     * setSelected, tabBarView.setCheckedItem and setItemEnable(0/1), so reordering the list
     * changes which tabs get disabled when there is no data.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    private val logTag: String = DataChartActivityDr230FltNew::class.java.simpleName

    /**
     * Bytes per record. Dividing tempDataArray.size by it gives the number of records received,
     * and it is passed to DataDetailUtils.getDR230Flt for parsing. Example: 240 received bytes
     * count as 30 records.
     */
    private var oneDataLength = 8

    /**
     * Most records asked for in one read request. Example: loggerCount 75 gives requests of 30, 30
     * and then 15.
     */
    private var dataLength = 30

    /**
     * Running total of records requested, not received. It drives the progress ring in the nav
     * bar, whose maximum is set to loggerCount in readData.
     */
    private var readLength = 0

    /**
     * Set true once the logger confirms a stop command. sendStopRecordCommand then refuses to open
     * the stop dialog again.
     */
    private var deviceStop = false

    /**
     * Last command handed to sendData. onCharacteristicChanged writes it again at once when a
     * reply with byte 3 equal to 13, byte 4 equal to 3 and byte 11 not equal to 1 comes in.
     */
    private var sendDataAll: ByteArray? = null

    /**
     * Progress dialog shown while connecting for stop or OTA. It is dismissed on STATE_CONNECTED,
     * on DEVICE_SERVICES_DISCOVERED, or after the reconnect attempts run out.
     */
    private var connectDialog: ProgressDialog? = null

    /**
     * Set when the user confirms stopping. While true, the DEVICE_SERVICES_DISCOVERED step sends
     * the stop command, and it takes precedence over setOTA there.
     */
    private var clickStop = false

    /**
     * Index in dataDetails of the next record to consider for upload. getTripBySN resets it to 0,
     * the worker thread in prepareUploadData advances it, and uploadTripInfo compares it with
     * dataDetails.size on the main path to decide whether another batch follows.
     */
    private var lastIndex: Int = 0

    /**
     * Set when a firmware package is ready but the logger is not connected. The OTA prepare
     * command is then sent from DEVICE_SERVICES_DISCOVERED once the connection is set up.
     */
    var setOTA: Boolean = false

    /**
     * Count of automatic reconnect attempts after an unintended disconnect. It is capped at 3 in
     * DEVICE_DISCONNECTED and reset to 0 on STATE_CONNECTED or when the attempts are given up.
     */
    private var reConnect = 0

    //多条重发
    private var resendCount = 0

    /**
     * Firmware image read from the downloaded file. The OTA exchange sends it in 48-byte pieces,
     * and it must be non-null before any OTA reply of type 1 or 2 is handled.
     */
    private var updatePackage: ByteArray? = null
    /**
     * Created once in onCreate and shared by the download progress (0–100) and the OTA transfer
     * progress. Many branches use it with !!, which relies on onCreate having run first.
     */
    private var mProgressDialog: ProgressDialog? = null

    /**
     * True means the next disconnect was wanted, so DEVICE_DISCONNECTED only closes the dialog and
     * does not reconnect. readDataFinish and a confirmed stop set it.
     */
    private var activeStop = true;

    private lateinit var mBinding: ActivityLoggerDataDr230FltBinding
    /**
     * Raw record bytes collected from read replies, in arrival order. Its size / 2 must match the
     * start field of each reply before new bytes are appended, and readDataOK empties it after
     * parsing.
     */
    private val tempDataArray = mutableListOf<Byte>()
    /**
     * Parsed records for the fragments and the upload. readDataOK replaces its contents and also
     * stores them as JSON under the "dataDetails" preference.
     */
    var dataDetails: MutableList<DataDetail> = mutableListOf()

    /**
     * Asks the server for the newest package for device type code "65529". A confirm dialog is
     * shown only when the server's latestVersionValue is greater than the logger's
     * firmwareVersionInt, and confirming starts getUpdatePackageInfo. readDataFinish calls this,
     * so the check runs after every read and upload cycle.
     */
    private fun checkVersion() {
        paramsMap.clear()
        paramsMap["deviceTypeCode"] = "65529"
        APIAction.getUpdatePackageInfo(mContext, mOkHttpHelper, paramsMap, object : BaseCallback<String>() {
            override fun onError(request: Response?, i: Int, e: Exception?) {
                AppLogger.i(logTag, "onError called!")
            }

            override fun onFailure(request: Request?, e: Exception?) {
                AppLogger.i(logTag, "onFailure called!")
            }

            override fun onRequestBefore() {
                AppLogger.i(logTag, "onRequestBefore called!")
            }

            override fun onSuccess(request: Response?, result: String?) {
                AppLogger.i(logTag, "result->$result")

                // The reply can come back after the user has left the screen. Returning here
                // avoids building a dialog for an activity that is closing.
                if (isFinishing) {
                    return
                }

                // The body is parsed twice: once as BaseResponse to read code and message, and,
                // only on code 0, again as OTAUpdateResponse to reach the data block.
                val baseResponse = JsonUtils.fromJson(result, BaseResponse::class.java)

                if (baseResponse.code == 0) {
                    val updateResponse = JsonUtils.fromJson(result, OTAUpdateResponse::class.java)
                    val updateDataDTO = updateResponse.data

                    // Plain integer comparison. Example: server 12 against logger 11 offers the
                    // update, while 11 against 11 shows nothing.
                    if (updateDataDTO != null && updateDataDTO.latestVersionValue > loggerStopData.firmwareVersionInt) {
                        val versionDescrip = updateDataDTO.versionDescrip
                        val releaseNotes = if (TextUtils.isEmpty(versionDescrip)) "" else versionDescrip

                        // autoDismiss(false) keeps the dialog open after a button press. Only the
                        // negative handler dismisses it, so it stays on screen while the download
                        // starts.
                        MaterialDialog.Builder(mContext)
                            .title(R.string.ota_update)
                            .content(getString(R.string.check_new_version) + "\n" + releaseNotes)
                            .positiveText(R.string.label_confirm)
                            .onPositive { _, _ -> getUpdatePackageInfo() }
                            .negativeText(R.string.label_cancel)
                            .onNegative { dialog, _ -> dialog.dismiss() }
                            .autoDismiss(false)
                            .show()

                    }
                } else {
                    Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Two separate teardown paths. BleController is closed only when the "connectState" preference
     * is true and "deviceAddress" is non-empty, and both preferences are cleared afterwards.
     * BleConnectionManager.disconnect for this logger's MAC runs in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        val connectState = PreferenceHelper.getBoolean(mContext, "connectState", false)
        val deviceAddress = PreferenceHelper.getString(mContext, "deviceAddress", "")
        if (connectState && !TextUtils.isEmpty(deviceAddress)) {
            val mBLEController = BleController.instance
            if (mBLEController != null) {
                mBLEController.close()
                PreferenceHelper.putBoolean(mContext, "connectState", false)
                PreferenceHelper.putString(mContext, "deviceAddress", "")
            }
        }

        BleConnectionManager.disconnect(loggerStopData.mac)
    }

    @SuppressLint("MissingPermission")
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray?) {
        if (loggerStopData.mac == device.address) {
            try {
                val loggerDevice = ParseScanRecordUtil.getDevice(device.name, scanRecord)
                loggerDevice.mac = device.address
                if (TextUtils.isEmpty(loggerDevice.name)) {
                    loggerDevice.name = device.name
                }
                loggerDevice.rssi = rssi

                lifecycleScope.launchOnUi {
                    updateHeadUI(loggerDevice)
                }

            } catch (e: Exception) {
                AppLogger.e(logTag, e.toString())
            }
        }
    }

    override fun onLeScanStarted() {}

    /**
     * Every end of a scan schedules MESSAGE_RESCAN 400 ms later, and handleCallBack then calls
     * startScan again. Scanning therefore keeps cycling so the header can show live advertised
     * values.
     */
    override fun onLeScanStoped() {
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 400)
    }

    /**
     * Third step of the connection chain for 0xE001, 0xE002 and 0xD006 loggers:
     * onServicesDiscovered requested MTU 512, and notifications are enabled only now. The E types
     * use the SERVICE_E/NOTIFY_E pair and 0xD006 uses SERVICE/NOTIFY. Any other type gets nothing
     * here, because its notifications were enabled in onServicesDiscovered instead.
     */
    override fun onMtuChanged(device: BluetoothDevice, mtu: Int, status: Int) {
        // Events that arrive while the activity is not in the foreground are dropped, so a
        // background screen never enables notifications or starts stop or OTA commands.
        if (!ActivityUtil.isForeground(this)) {
            return
        }
        AppLogger.i(logTag, "onMtuChanged called,and then you can communicate with this device")
        val mac = device.address
        if (loggerStopData.loggerType == "0xE001" || loggerStopData.loggerType == "0xE002") {
            val writeUuid = BleUuids.SERVICE_E.uuid.toString()
            val notifyUuid = BleUuids.NOTIFY_E.uuid.toString()
            BleConnectionManager.enableNotify(mac, writeUuid, notifyUuid)
            AppLogger.i(logTag, "connected and start notify device:" + device.address)

            val message = Message()
            message.what = DEVICE_SERVICES_DISCOVERED
            message.obj = device
            // DEVICE_SERVICES_DISCOVERED is posted 400 ms after enableNotify is issued. That
            // handler step then dismisses the connect dialog and sends any pending stop or OTA
            // prepare command.
            mHandler.sendMessageDelayed(message, 400)

        } else if (loggerStopData.loggerType == "0xD006") {
            val writeUuid = BleUuids.SERVICE.uuid.toString()
            val notifyUuid = BleUuids.NOTIFY.uuid.toString()
            BleConnectionManager.enableNotify(mac, writeUuid, notifyUuid)
            AppLogger.i(logTag, "connected and start notify device:" + device.address)

            val message = Message()
            message.what = DEVICE_SERVICES_DISCOVERED
            message.obj = device
            mHandler.sendMessageDelayed(message, 400)
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON is added in onResume and cleared here, so the screen stays awake only
     * while a long read or OTA transfer is visible.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Decides the next step by logger type. The three named types first ask for MTU 512 and
     * continue in onMtuChanged. Every other type enables notifications on SERVICE/NOTIFY at once
     * and posts DEVICE_SERVICES_DISCOVERED itself after 400 ms.
     */
    override fun onServicesDiscovered(device: BluetoothDevice, status: Int) {
        if (!ActivityUtil.isForeground(this)) {
            return
        }
        AppLogger.i(logTag, "onServicesDiscovered called,and then you can communicate with this device")
        val mac = device.address

        if (loggerStopData.loggerType == "0xD006" || loggerStopData.loggerType == "0xE001" || loggerStopData.loggerType == "0xE002") {
            val bleMtu512Result = BleConnectionManager.service.requestMtu(mac, 512)
            AppLogger.i(logTag, "onServicesDiscovered called,and setMtu $bleMtu512Result")
        } else {
            val writeUuid = BleUuids.SERVICE.uuid.toString()
            val notifyUuid = BleUuids.NOTIFY.uuid.toString()
            BleConnectionManager.enableNotify(mac, writeUuid, notifyUuid)
            AppLogger.i(logTag, "connected and start notify device:" + device.address)

            val message = Message()
            message.what = DEVICE_SERVICES_DISCOVERED
            message.obj = device
            mHandler.sendMessageDelayed(message, 400)
        }
    }

    override fun retrieveConnectedDevices() {}

    /**
     * Downloads the package for the logger's current firmwareVersionInt into
     * Update/65529_<version>.bin under the app's external files directory, creating the folder
     * when absent. A second download for the same version writes over that file. The progress and
     * result go to mHandler as DOWNLOAD_PROGRESS, DOWNLOAD_SUCCESS or DOWNLOAD_ERROR.
     */
    private fun getUpdatePackageInfo(): Unit {
        paramsMap.clear()
        paramsMap["deviceTypeCode"] = "65529"
        paramsMap["version"] = "${loggerStopData.firmwareVersionInt}"
        val dir = File(mContext.applicationContext.getExternalFilesDir(null)!!.path + "/Update")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = "65529_${loggerStopData.firmwareVersionInt}.bin"
        val file = File(dir, fileName)

        APIAction.getUpdatePackage(mContext, mOkHttpHelper, paramsMap, object : BaseCallback<String>() {
            override fun onError(request: Response?, i: Int, e: Exception?) {
                AppLogger.i(logTag, "onError called!")
            }

            // A transport failure posts DOWNLOAD_ERROR, which closes the progress dialog and shows
            // a file error. onError above only logs.
            override fun onFailure(request: Request?, e: Exception?) {
                AppLogger.i(logTag, "onFailure called!")
                val message = Message()
                message.what = DOWNLOAD_ERROR
                mHandler.sendMessage(message)
            }

            // Only prepares the shared dialog as a 0–100 horizontal bar that cannot be cancelled.
            // It is shown later, in onSuccess, and only for HTTP 200.
            override fun onRequestBefore() {
                AppLogger.i(logTag, "onRequestBefore called!")

                mProgressDialog?.setMessage(getString(R.string.dialog_content_update))
                mProgressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                mProgressDialog?.max = 100
                mProgressDialog?.setCanceledOnTouchOutside(false)
                mProgressDialog?.setCancelable(false)
            }

            // For HTTP 200 the body is streamed to the file on a new thread, because reading the
            // stream blocks, while the handler receives each percentage.
            override fun onSuccess(request: Response, o: String?) {
                if (request.code() == 200) {
                    mProgressDialog!!.show()
                    // writes the package into the file and reports the download state
                    object : Thread() {
                        override fun run() {
                            try {
                                val body = request.body()
                                val total = body.contentLength()
                                val input = body.byteStream()
                                val output = FileOutputStream(file)
                                val buffer = ByteArray(2048)
                                var sum = 0L
                                var len = input.read(buffer)
                                while (len != -1) {
                                    output.write(buffer, 0, len)
                                    sum += len
                                    // OkHttp reports -1 when the length is unknown, and then no
                                    // progress messages are sent. Example: total 10000 and sum
                                    // 2048 gives (2048*100/10000).toInt() = 20.
                                    if (total > 0) {
                                        val progress = Message()
                                        progress.what = DOWNLOAD_PROGRESS
                                        progress.obj = (sum * 100 / total).toInt()
                                        mHandler.sendMessage(progress)
                                    }
                                    len = input.read(buffer)
                                }
                                // The file is flushed and closed before DOWNLOAD_SUCCESS is
                                // posted, so ByteConverter.readFile on the handler side sees the
                                // complete image. Any IOException while copying posts
                                // DOWNLOAD_ERROR instead.
                                output.flush()
                                output.close()
                                input.close()
                                val message = Message()
                                message.what = DOWNLOAD_SUCCESS
                                message.obj = file
                                mHandler.sendMessage(message)
                            } catch (e: IOException) {
                                AppLogger.e(logTag, e.toString())
                                mHandler.sendEmptyMessage(DOWNLOAD_ERROR)
                            }
                        }
                    }.start()
                } else {
                    // A non-200 answer shows the version tip toast, and the dialog is never shown.
                    val versionTip = getString(R.string.version_tip)
                    Toast.makeText(mContext, versionTip, Toast.LENGTH_SHORT).show()
                }
            }
        })
        return Unit
    }

    /**
     * Always builds the same three fragments whatever the probe type. Each gets the same
     * loggerStopData instance.
     */
    private fun initFragmentsByProbeType() {
        this.mFragments = arrayListOf<Fragment>(
            GraphFragmentNewDr230FLT.getInstance(loggerStopData),
            DataFragmentNewDr230FLT.create(loggerStopData),
            ConfigFragmentNewDr230Type5.getInstance(loggerStopData),
        )

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding.navBar.setTitleString(getString(R.string.logger_data_status))
        mBinding.navBar.setRoundProgress(0)
        mBinding.tvLoggerDeviceName.text = loggerStopData.loggerName

        // Battery levels 0 and 1 share the empty icon. A value outside 0–4 matches no branch and
        // leaves the layout's default image.
        when (val battery = loggerStopData.battery) {
            0, 1 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_0)
            }
            2 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
            }
            3 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
            }
            4 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
            }
        }

        mBinding.tvLoggerSerial.text = loggerStopData.loggerSerial

        val workStatus = loggerStopData.workStatus
        mBinding.tvLoggerWorkStatus.text = LoggerWorkStatusUtil.getDeviceWorkStatus(this, workStatus)

        val startTime = loggerStopData.startTime

        val timeZone = loggerStopData.timeZone

        // Work status 9 is the stopped state in this file: it shows the end time here, uploads
        // tripState 2 in prepareUploadData, and blocks the stop command.
        if (workStatus == 9) {
            mBinding.tvLoggerStartTime.text = getString(R.string.logger_end_time) + " " + loggerStopData.endTime
        } else {
            mBinding.tvLoggerStartTime.text = getString(R.string.content_logger_started) + " " + startTime
        }
        mBinding.tvLoggerNowTemp.text = loggerStopData.currentTemp
        mBinding.tvLoggerNowHum.text = loggerStopData.currentHum
        mBinding.tvLoggerNowTemp2.text = loggerStopData.currentTemp2

        updateHeadStatusType5(mBinding)

        mBinding.tabBarView.setCheckCallback { position ->
            setSelected(position)
        }
    }

    /**
     * Runs on its own thread because the filtering and date parsing walk the whole record list. It
     * builds one UploadTripInfo batch starting at lastIndex and hands it back to handleCallBack as
     * PREPARE_DATA_SUCCESS. getTripBySN calls it first, and uploadTripInfo calls it again for each
     * further batch with the same lastDataTime.
     */
    private fun prepareUploadData(lastDataTime: Long) {
        object : Thread() {
            override fun run() {
                val uploadTripInfo = UploadTripInfo()
                val workStatus = loggerStopData.workStatus
                // A stopped logger reports tripState 2 with its own endTimeLong. A running one
                // reports tripState 1 and takes the stop time from the last record's logTime,
                // parsed in the logger's time zone.
                if (workStatus == 9) {
                    uploadTripInfo.setTripState(2)
                    uploadTripInfo.stopAtStamp = loggerStopData.endTimeLong
                } else {
                    uploadTripInfo.setTripState(1)
                    try {
                        uploadTripInfo.setStopAtStamp(
                            DateUtils.stringToLong(
                                dataDetails[dataDetails.size - 1].logTime,
                                "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
                            )
                        )
                    } catch (e: ParseException) {
                        // A logTime that does not match "yyyy-MM-dd HH:mm:ss" is rethrown
                        // unchecked and ends this worker thread with an uncaught exception.
                        throw RuntimeException(e)
                    }
                }
                uploadTripInfo.deviceSN = loggerStopData.loggerSerial
                uploadTripInfo.deviceName = loggerStopData.loggerName
                // The data name is the serial, an underscore, and the start time formatted as
                // yyyy-MM-dd HH:mm:ss in the logger's time zone.
                uploadTripInfo.dataName = loggerStopData.loggerSerial + "_" + DateUtils.formatDate(
                    loggerStopData.startTimeLong,
                    "yyyy-MM-dd HH:mm:ss",
                    loggerStopData.timeZone
                )

                uploadTripInfo.deviceTypeName =
                    LoggerTypeUtil.getDeviceType(loggerStopData.loggerType, loggerStopData.loggerProperty)

                // The warning flag is true when any of the four channel-one alarm statuses is
                // non-zero.
                uploadTripInfo.setWarning(
                    (loggerStopData.th1Status != 0 || loggerStopData.tl1Status != 0 || loggerStopData.hh1Status != 0 || loggerStopData.hl1Status != 0)
                )

                uploadTripInfo.startAtStamp = loggerStopData.startTimeLong

                uploadTripInfo.travelNumber = loggerStopData.tripId
                uploadTripInfo.travelDesc = loggerStopData.tripInformation
                // recordCount carries storageCapacity while readCount carries loggerCount, the
                // number of records actually read.
                uploadTripInfo.recordCount = loggerStopData.storageCapacity
                uploadTripInfo.readCount = loggerStopData.loggerCount
                uploadTripInfo.maxValue1 = loggerStopData.maxTempValue
                uploadTripInfo.minValue1 = loggerStopData.minTempValue

                // Second-sensor values are sent only when the type and probe give more than one
                // probe. The second sensor is labelled "Humi" for a humidity probe and "Tem"
                // otherwise.
                if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData.loggerType, loggerStopData.probeType) > 1) {
                    uploadTripInfo.maxValue2 = loggerStopData.maxHumValue
                    uploadTripInfo.minValue2 = loggerStopData.minHumValue
                    if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
                        uploadTripInfo.sensor2Type = "Humi"
                    } else {
                        uploadTripInfo.sensor2Type = "Tem"
                    }
                    uploadTripInfo.setSensor2Available(true)
                } else {
                    uploadTripInfo.setSensor2Available(false)
                }

                uploadTripInfo.tempUnit = loggerStopData.unit
                uploadTripInfo.sensor1Type = "Tem"

                val statistics = UploadParamAndStatistics()
                statistics.collectionType = 4
                statistics.serialNum = loggerStopData.loggerSerial
                statistics.tempUnit = loggerStopData.unitInt
                statistics.interval = loggerStopData.loggerIntervalInt
                statistics.travelNum = loggerStopData.tripId
                statistics.timeZoneDesc = loggerStopData.timeZone
                statistics.startModel = loggerStopData.startType
                // Bit 4 of stopTypeSetByte is sent as the software stop setting and bit 3 as the
                // button stop setting. The stop mode that actually happened is sent separately, as
                // stopType.
                val byte = loggerStopData.stopTypeSetByte
                statistics.stopModeSetBySoftware = ByteUtil.getBit(byte, 4)
                statistics.stopModeSetByButton = ByteUtil.getBit(byte, 3)
                statistics.stopModeActual = loggerStopData.stopType
                statistics.alarmModeTemp = loggerStopData.alarmTypeInt
                statistics.alarmModeHumi = loggerStopData.alarmTypeInt
                statistics.delayTime = loggerStopData.startDelayInt
                statistics.maxTem = loggerStopData.maxTempFloat
                statistics.minTem = loggerStopData.minTempFloat
                statistics.firstRecordTime = loggerStopData.firstDataTime
                statistics.lastRecordTime = dataDetails[dataDetails.size - 1].logTime

                // Alarm delays, statuses and limits are filled only when an alarm type is set.
                // With alarmTypeInt 0 these fields of statistics are left untouched.
                if (loggerStopData.alarmTypeInt > 0) {
                    val alarmDelayUpTemp = mutableListOf<Int>()
                    alarmDelayUpTemp.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.high1TempLimitDelay))
                    alarmDelayUpTemp.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.high2TempLimitDelay))
                    alarmDelayUpTemp.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.high3TempLimitDelay))
                    // Lower-limit delays are listed low2 then low1, the same order as
                    // alarmStatusDownTemp just below. Upper ones run high1, high2, high3.
                    val alarmDelayLfTemp = mutableListOf<Int>()
                    alarmDelayLfTemp.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.low2TempLimitDelay))
                    alarmDelayLfTemp.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.low1TempLimitDelay))
                    val alarmDelayUpHumi = mutableListOf<Int>()
                    alarmDelayUpHumi.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.high1HumLimitDelay))

                    val alarmDelayLfHumi = mutableListOf<Int>()
                    alarmDelayLfHumi.add(ConfigLimitAlarmDelayUtil.getIntAlarmDelay(mActivity, loggerStopData.low1HumLimitDelay))

                    statistics.alarmDelayUpperTemp = alarmDelayUpTemp
                    statistics.alarmDelayLowerTemp = alarmDelayLfTemp
                    statistics.alarmDelayUpperHumi = alarmDelayUpHumi
                    statistics.alarmDelayLowerHumi = alarmDelayLfHumi

                    statistics.alarmStatusUpTemp =
                        intArrayOf(loggerStopData.th1Status, loggerStopData.th2Status, loggerStopData.th3Status)
                    statistics.alarmStatusDownTemp = intArrayOf(loggerStopData.tl2Status, loggerStopData.tl1Status)
                    statistics.alarmStatusUpHumi = intArrayOf(loggerStopData.hh1Status)
                    statistics.alarmStatusDownHumi = intArrayOf(loggerStopData.hl1Status)

                    val upperLimitArrayT = mutableListOf<Double>()
                    val lowerLimitArrayT = mutableListOf<Double>()

                    val upperLimitArrayH = mutableListOf<Double>()
                    val lowerLimitArrayH = mutableListOf<Double>()

                    // A limit string containing "--" stands for an unset limit and is replaced by
                    // 400.0 for upper limits and -400.0 for lower limits. Otherwise
                    // ConfigAlarmLimitUtil converts the text using the logger's unit.
                    if (loggerStopData.high1TempLimit.contains("--")) {
                        upperLimitArrayT.add(400.0)
                    } else {
                        upperLimitArrayT.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1TempLimit, loggerStopData.unit)
                        )
                    }
                    if (loggerStopData.high2TempLimit.contains("--")) {
                        upperLimitArrayT.add(400.0)
                    } else {
                        upperLimitArrayT.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high2TempLimit, loggerStopData.unit)
                        )
                    }
                    if (loggerStopData.high3TempLimit.contains("--")) {
                        upperLimitArrayT.add(400.0)
                    } else {
                        upperLimitArrayT.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high3TempLimit, loggerStopData.unit)
                        )
                    }

                    statistics.upperLimitTemp = upperLimitArrayT

                    if (loggerStopData.low1TempLimit.contains("--")) {
                        lowerLimitArrayT.add(-400.0)
                    } else {
                        lowerLimitArrayT.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1TempLimit, loggerStopData.unit)
                        )
                    }
                    if (loggerStopData.low2TempLimit.contains("--")) {
                        lowerLimitArrayT.add(-400.0)
                    } else {
                        lowerLimitArrayT.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low2TempLimit, loggerStopData.unit)
                        )
                    }

                    statistics.lowerLimitTemp = lowerLimitArrayT

                    //high
                    if (loggerStopData.high1HumLimit.contains("--")) {
                        upperLimitArrayH.add(400.0)
                    } else if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
                        upperLimitArrayH.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1HumLimit, "%RH"))

                    } else {
                        upperLimitArrayH.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                                loggerStopData.high1HumLimit,
                                loggerStopData.unit
                            )
                        )
                    }

                    if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
                        statistics.upperLimitHumi = upperLimitArrayH
                    } else {
                        statistics.upperLimitTemp2 = upperLimitArrayH
                    }

                    //lf
                    if (loggerStopData.low1HumLimit.contains("--")) {
                        lowerLimitArrayH.add(-400.0)
                    } else if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
                        lowerLimitArrayH.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1HumLimit, "%RH"))

                    } else {
                        lowerLimitArrayH.add(
                            ConfigAlarmLimitUtil.getDoubleAlarmLimit(
                                loggerStopData.low1HumLimit,
                                loggerStopData.unit
                            )
                        )
                    }

                    if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
                        statistics.lowerLimitHumi = lowerLimitArrayH
                    } else {
                        statistics.lowerLimitTemp2 = lowerLimitArrayH
                    }

                    // For probe type 5, setUpH1ToH4UploadData also sets upperLimitTemp2 and
                    // lowerLimitTemp2, so it can replace the values stored in the two blocks
                    // above.
                    if (loggerStopData.probeType == 5) {// h1 - h4
                        setUpH1ToH4UploadData(statistics)
                    }
                }

                val list = ArrayList<UploadRecord>()
                AppLogger.e(logTag, "upload lastIndex -> $lastIndex")
                // lastIndex advances for every record visited, including paused and filtered ones,
                // so the next batch resumes right after the last record this loop looked at.
                for (i in lastIndex until dataDetails.size) {
                    lastIndex++
                    val dataDetail = dataDetails[i]
                    // pause dataDetail
                    if (dataDetail.pause == 1) {
                        continue
                    }
                    // lastDataTime 0 means the server returned no usable earlier trip, and every
                    // non-paused record is sent. Otherwise only records strictly newer than the
                    // server's stop time are kept.
                    if (lastDataTime == 0L) {
                        list.add(UploadRecord(dataDetail))
                    } else {
                        val dataDetailLog: String = dataDetail.logTime
                        val longLog: Long
                        try {
                            longLog = DateUtils.stringToLong(dataDetailLog, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone)
                        } catch (e: ParseException) {
                            throw RuntimeException(e)
                        }
                        if (longLog > lastDataTime) {
                            list.add(UploadRecord(dataDetail))
                        }
                    }
                    // The size is checked after each add, so a batch holds at most 20001 records.
                    // Example: 50000 unfiltered records stop the first pass at index 20000 with
                    // lastIndex 20001, and the next pass resumes there.
                    if (list.size > UPLOAD_DATA_MAX) {
                        break
                    }
                }
                statistics.records = list
                uploadTripInfo.bluetoothDataFromShang = statistics

                if (list.isNotEmpty()) {
                    AppLogger.e(logTag, "upload start -> ${list[0].time}")
                    AppLogger.e(logTag, "upload end -> ${list[list.size - 1].time}")
                }

                // The batch goes back to the handler inside a Bundle, so UploadTripInfo must be
                // Serializable. lastDataTime travels with it so the next batch uses the same
                // cut-off.
                val message = Message()
                val bundle = Bundle()
                bundle.putLong("lastDataTime", lastDataTime)
                bundle.putSerializable("uploadTripInfo", uploadTripInfo)
                message.data = bundle
                message.what = PREPARE_DATA_SUCCESS
                mHandler.sendMessage(message)

            }
        }.start()
    }

    /**
     * Sends the first read request, always starting at record 0. With no stored records it
     * disables the graph and data tabs and stops there, so no upload or readDataFinish follows.
     * Otherwise the ring's maximum becomes loggerCount, and the handler's RECEIVE_READ_DATA branch
     * asks for the rest.
     */
    private fun readData(mac: String) {
        var recordCount = loggerStopData.loggerCount
        if (recordCount == 0) // 没有数据
        {
            mBinding.navBar.setRoundProgress(8)
            mBinding.tabBarView.setItemEnable(0, false)
            mBinding.tabBarView.setItemEnable(1, false)
            Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_logger_no_data, Toast.LENGTH_SHORT).show()
            return
        }
        mBinding.navBar.setRoundProgressMax(recordCount)
        mBinding.navBar.setRoundProgressValue(0)
        mBinding.tabBarView.controlLoadingOrNormal(true)
        // 读取数据
        var dataCount = recordCount
        // The request payload is three start bytes, all zero here, followed by one count byte.
        // Example: loggerCount 75 asks for 30.
        val startByte = byteArrayOf(0x00, 0x00, 0x00)
        if (dataCount >= dataLength) {
            dataCount = dataLength
        }
        val data = BLEDataParse.generateBleData(
            1, byteArrayOf(
                startByte[0], startByte[1], startByte[2],
                ByteConverter.intToByte(dataCount)
            )
        )

        val sendCommand = BLEDataParse.appendHeader(data, 8)
        // Progress moves only when the write was accepted. A rejected write just shows a toast,
        // and sendData arms no retry for it.
        if (sendData(mac, sendCommand)) {
            readLength = dataCount
            mBinding.navBar.setRoundProgressValue(readLength)
        } else {
            Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_send_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Used at the end of every path: no token, every upload error, and the last batch. Setting
     * activeStop with the disconnect keeps DEVICE_DISCONNECTED from reconnecting. It then switches
     * the nav bar's right button to the stop action, checks for firmware and selects the graph
     * tab.
     */
    private fun readDataFinish() {
        BleConnectionManager.service?.let {
            it.disconnect(loggerStopData.mac)
            activeStop = true
        }
        lifecycleScope.launchOnUi {
            mBinding.navBar.setRoundProgress(8)
            mBinding.tabBarView.controlLoadingOrNormal(false)
            mBinding.navBar.setBtnRight(R.mipmap.ic_stop_recording)
            mBinding.navBar.setRightClickListener { sendStopRecordCommand() }
            checkVersion()
            setSelected(0)
        }
    }

    /**
     * Called once tempDataArray holds at least loggerCount records. The raw bytes are copied out
     * and logged record by record, then both buffers are cleared before parsing so stale records
     * never mix in. PARSE_DATA_OK is posted only after the JSON copy is saved.
     */
    private fun readDataOK() {
        val allByte = ByteArray(tempDataArray.size)
        for (i in allByte.indices) {
            allByte[i] = tempDataArray[i]
        }

        for (i in 0 until allByte.size step 8) {
            val readData = allByte.copyOfRange(i, i + 8)
            logD("readDataOK :: index = ${i / 8} readData = ${ByteUtil.getHexString(readData)}")
        }

        PreferenceUtils.removePreference(this@DataChartActivityDr230FltNew, "dataDetails")
        tempDataArray.clear()
        dataDetails.clear();
        val allByteDr230 = allByte;
        dataDetails.addAll(
            DataDetailUtils.getDR230Flt(
                loggerStopData, allByteDr230, oneDataLength
            )
        )

        // A serialization failure is rethrown unchecked, so PARSE_DATA_OK is never posted for that
        // read.
        try {
            PreferenceUtils.setPrefString(this@DataChartActivityDr230FltNew, "dataDetails", Gson().toJson(dataDetails))
            mHandler.sendEmptyMessage(PARSE_DATA_OK)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Every protocol write goes through here. It remembers the bytes in sendDataAll, picks the
     * E-type or standard write characteristic by loggerType, and on success arms RESEND_DATA with
     * the same bytes after RESEND_DATA_DELAY. onCharacteristicChanged removes that message, so a
     * resend happens only when the logger stays silent for a full second.
     */
    private fun sendData(mac: String?, write: ByteArray?): Boolean {
        var result: Boolean

        AppLogger.i(logTag, "send data -> ${ByteConverter.bytesToHex(write)}")
        sendDataAll = write

        if (loggerStopData.loggerType == "0xE001" || loggerStopData.loggerType == "0xE002") {
            val writeUuid = BleUuids.SERVICE_E.uuid.toString()
            val writeCharacteristicUuid = BleUuids.WRITE_E.uuid.toString()
            result = BleConnectionManager.writeCharacteristic(mac, writeUuid, writeCharacteristicUuid, write)
        } else {
            val writeUuid = BleUuids.SERVICE.uuid.toString()
            val writeCharacteristicUuid = BleUuids.WRITE.uuid.toString()
            result = BleConnectionManager.writeCharacteristic(mac, writeUuid, writeCharacteristicUuid, write)
        }

        if (result) {
            val message = Message()
            message.what = RESEND_DATA
            message.obj = write
            mHandler.sendMessageDelayed(message, RESEND_DATA_DELAY.toLong())
        }
        return result
    }

    /**
     * Refused when the logger is already stopped (status 9) or a stop was already confirmed.
     * Otherwise it asks for confirmation. If the logger is connected, the command with code 192
     * and payload 3 is written at once. If not, it connects and leaves the sending to
     * DEVICE_SERVICES_DISCOVERED through clickStop.
     */
    private fun sendStopRecordCommand() {
        if (loggerStopData.workStatus != 9) {
            if (!deviceStop) {
                MaterialDialog.Builder(this)
                    .title(R.string.nav_logger_title_stop)
                    .content(R.string.dialog_logger_content_stop)
                    .negativeText(R.string.label_cancel)
                    .onNegative { _, _ ->
                    }
                    .positiveText(R.string.done)
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // Set before the connection check, so the reconnect path also sends
                            // the stop command once services are ready.
                            clickStop = true
                            val connectedDevices = BleConnectionManager.getConnectedAddressList()
                            if (connectedDevices != null && connectedDevices.contains(loggerStopData.mac)) {
                                val bytes = BLEDataParse.generateBleData(
                                    192, byteArrayOf(
                                        3
                                    )
                                )
                                val sendCommand = BLEDataParse.appendHeader(bytes, 8)
                                if (!sendData(loggerStopData.mac, sendCommand)) {
                                    Toast.makeText(
                                        this@DataChartActivityDr230FltNew,
                                        R.string.toast_send_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                BleConnectionManager.connect(loggerStopData.mac)
                                connectDialog = ProgressDialog(this@DataChartActivityDr230FltNew)
                                connectDialog!!.setMessage(getString(R.string.pd_logger_message))
                                connectDialog!!.setCanceledOnTouchOutside(false)
                                connectDialog!!.show()
                            }
                        }
                    })
                    .show()
            } else {
                Toast.makeText(this, R.string.toast_logger_device_stopped, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, R.string.toast_logger_device_stopped, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds the fragment on first use, tagged "currentFragment<index>", and commits. A second
     * transaction then shows only the chosen fragment and hides the others. The two commits run in
     * order, so the add lands before the show. The index is also stored through ApplicationEx.
     */
    private fun setSelected(index: Int) {
        mBinding.tabBarView.setCheckedItem(index)
        ApplicationEx.getInstance().setCurrentLoggerDataIndex(index)
        val fragment: Fragment = mFragments[index]
        val addTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            addTransaction.add(R.id.main_container, fragment, "currentFragment$index")
            addTransaction.commit()
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        var i = 0
        while (i < mFragments.size) {
            val tabFragment: Fragment = mFragments.get(i)
            if (index == i) {
                transaction.show(tabFragment)
            } else {
                transaction.hide(tabFragment)
            }
            i++
        }
        transaction.commit()
    }

    //统计，需要根据探针类型H1-H4
    private fun setUpH1ToH4UploadData(statistics: UploadParamAndStatistics) {
        // Probe type 5 has its own second-channel limits. h2 and h1 become the upper and lower
        // Temp2 limits, and h4 and h3 the upper and lower Humi2 limits, each a one-item list. A
        // "--" value is replaced by Dr230ConfigHelper.INSTANCE.invalidTemp.
        val upperLimitArrayH1 = arrayListOf<Double>()
        val lowerLimitArrayH1 = arrayListOf<Double>()

        val upperLimitArrayH2 = arrayListOf<Double>()
        val lowerLimitArrayH2 = arrayListOf<Double>()

        statistics.alarmStatusUpTemp2 = intArrayOf(loggerStopData.ch2ThStatus)
        statistics.alarmStatusDownTemp2 = intArrayOf(loggerStopData.ch2TlStatus)

        statistics.alarmStatusUpHumi2 = intArrayOf(loggerStopData.ch2HhStatus)
        statistics.alarmStatusDownHumi2 = intArrayOf(loggerStopData.ch2HlStatus)


        if (loggerStopData.h2.contains("--")) {
            upperLimitArrayH1.add(Dr230ConfigHelper.INSTANCE.invalidTemp)
        } else {
            upperLimitArrayH1.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h2, loggerStopData.unit))
        }
        statistics.upperLimitTemp2 = upperLimitArrayH1

        if (loggerStopData.h1.contains("--")) {
            lowerLimitArrayH1.add(Dr230ConfigHelper.INSTANCE.invalidTemp)
        } else {
            lowerLimitArrayH1.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h1, loggerStopData.unit))
        }
        statistics.lowerLimitTemp2 = lowerLimitArrayH1

        if (loggerStopData.h4.contains("--")) {
            upperLimitArrayH2.add(Dr230ConfigHelper.INSTANCE.invalidTemp)
        } else {
            upperLimitArrayH2.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h4, loggerStopData.unit))
        }
        statistics.upperLimitHumi2 = upperLimitArrayH2

        if (loggerStopData.h3.contains("--")) {
            lowerLimitArrayH2.add(Dr230ConfigHelper.INSTANCE.invalidTemp)
        } else {
            lowerLimitArrayH2.add(ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h3, loggerStopData.unit))
        }
        statistics.lowerLimitHumi2 = lowerLimitArrayH2
    }

    /**
     * Single dispatcher for every mHandler message sent in this file: protocol replies, timers,
     * download results and connection events. The BLE steps continue one message at a time here.
     */
    override fun handleCallBack(msg: Message) {
        when (msg.what) {
            MESSAGE_RESCAN -> BleConnectionManager.startScan()

            PREPARE_DATA_SUCCESS -> {
                AppLogger.e(logTag, "prepare data success!")
                val bundle = msg.data
                val uploadTripInfo = bundle.getSerializable("uploadTripInfo") as UploadTripInfo
                val lastDataTime = bundle.getLong("lastDataTime")
                uploadTripInfo(uploadTripInfo, lastDataTime)
            }
            // A disconnect clears the retry counter and drops any pending resend, so no retry is
            // written over a dead link. For an unwanted drop it reconnects up to three times, with
            // reConnect going 0→1→2→3. The fourth consecutive drop gives up with a toast and
            // resets the count.
            DEVICE_DISCONNECTED -> {
                val device = msg.obj as BluetoothDevice
                resendCount = 0
                mHandler.removeMessages(RESEND_DATA)
                if (!activeStop) {
                    if (reConnect < 3) {
                        BleConnectionManager.connect(device.address)
                        reConnect++
                        if (connectDialog != null) {
                            connectDialog!!.setMessage(getString(R.string.pd_logger_reconnect))
                        }
                    } else {
                        reConnect = 0
                        if (connectDialog != null && connectDialog!!.isShowing) {
                            connectDialog!!.dismiss()
                        }
                        Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_connect_fail, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    if (connectDialog != null && connectDialog!!.isShowing) {
                        connectDialog!!.dismiss()
                    }
                    reConnect = 0
                }
            }
            RECEIVE_STOP_DATA ->
                {
                    //终止记录
                    val mac = msg.obj as String?
                    if (mac != null) {
                        // A stop reply counts only if getConfigStatusFromBytes parses it and its
                        // extended command is 0x03. Success disconnects on purpose, using
                        // activeStop, and marks the logger as stopped.
                        val bundle = msg.data
                        if (bundle == null) {
                            AppLogger.e(logTag, "has no received data!")
                            return
                        }
                        val status: SetConfigResponse? = BLEDataParse.getConfigStatusFromBytes(
                            bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA), mac
                        )
                        if (status == null || status.extenedCommand != 0x03) return
                        if (status.isResult()) {
                            BleConnectionManager.disconnect(mac)
                            deviceStop = true
                            activeStop = true
                            Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_logger_stop_success, Toast.LENGTH_SHORT).show()
                        } else {
                            deviceStop = false
                            Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_logger_stop_failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            RECEIVE_READ_DATA -> {
                // read data
                val mac = msg.obj as String?
                if (mac != null) {
                    val bundle = msg.data
                    if (bundle == null) {
                        AppLogger.e(logTag, "has no received data!")
                        return
                    }
                    // Replies shorter than 15 bytes are ignored without a new request, leaving the
                    // pending RESEND_DATA to ask again.
                    val dataInfo = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA)!!
                    if (dataInfo.size >= 15) {
                        // a late answer to a resent request starts before the records held: dropped
                        if ((ByteConverter.bytesToInt(byteArrayOf(dataInfo[7], dataInfo[8])) and 0xFFFF) != ((tempDataArray.size / 2) and 0xFFFF)) {
                            return
                        }
                        // Record bytes run from index 11 up to, but not including, the reply's
                        // last byte.
                        for (i in 11 until dataInfo.size - 1) {
                            tempDataArray.add(dataInfo[i])
                        }
                        // Example: after two full replies, 480 bytes divided by 8 gives 60
                        // records.
                        val parsedDataLength = tempDataArray.size / (1 * oneDataLength)
                        val recordDataNum = loggerStopData.loggerCount
                        if (parsedDataLength < recordDataNum) {
                            // 没有读完 继续读取剩余的数据
                            val data = ByteArray(2)
                            data[0] = dataInfo[7]
                            data[1] = dataInfo[8]
                            val start = ByteConverter.bytesToInt(data)
                            val precision = dataInfo[10]
                            // The next start is the reply's start field plus half of byte 10.
                            // Example: start 0 and byte 10 equal to 240 give 120. That matches
                            // tempDataArray.size / 2 after 240 bytes, so the next reply passes the
                            // check above.
                            val localData = start + (ByteConverter.byteToInt(precision) / 2)
                            AppLogger.i(logTag, "generated startInt -> $localData")
                            // The request uses bytes 2, 3 and 1 of the four-byte form of the next
                            // start, in that order, followed by the count.
                            val startByte = ByteConverter.intToBytes(localData)
                            // Example: loggerCount 75 with 60 parsed asks for 15, while 140 parsed
                            // of 200 asks for the cap of 30.
                            var dataCount = recordDataNum - parsedDataLength
                            if (dataCount >= dataLength) {
                                dataCount = dataLength
                            }
                            val sendData = BLEDataParse.appendHeader(
                                BLEDataParse
                                    .generateBleData(
                                        1, byteArrayOf(
                                            startByte[2],
                                            startByte[3],
                                            startByte[1],
                                            dataCount.toByte()
                                        )
                                    ), 8
                            )
                            if (sendData(mac, sendData)) {
                                readLength += dataCount
                                mBinding.navBar.setRoundProgressValue(readLength)
                            } else {
                                Toast.makeText(
                                    this@DataChartActivityDr230FltNew,
                                    R.string.toast_send_error,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // read data finish
                            AppLogger.i(logTag, "send data -> RECEIVE_READ_DATA")
                            readDataOK()
                        }
                    }
                }
            }
            // For a stopped 0xD006 logger, the end time shown becomes the last parsed record's
            // time. With no stored token the upload is skipped and readDataFinish runs; with a
            // token the server trip lookup starts.
            PARSE_DATA_OK -> {
                AppLogger.i(logTag, "send data -> PARSE_DATA_OK")
                if (loggerStopData.loggerType == "0xD006" && loggerStopData.workStatus == 9) {
                    //已结束，显示结束时间
                    mBinding.tvLoggerStartTime.text = getString(R.string.logger_end_time) + " " + dataDetails[dataDetails.size - 1].logTime
                }
                val token = PreferenceUtils.getPrefString(mContext, "token", "")
                if (TextUtils.isEmpty(token)) {

                    readDataFinish()

                } else {
                    getTripBySN()
                }
            }
            RECEIVE_OTA_DATA -> {
                val mac = msg.obj as String?
                if (mac != null) {
                    val bundle = msg.data
                    if (bundle == null) {
                        AppLogger.e(logTag, "has no received data!")
                        return
                    }
                    // OTA replies carry their type in byte 5 and a status in byte 11. Only status
                    // 1 lets the transfer go on, and any other status ends it with the code in a
                    // toast.
                    val dataInfo = bundle.getByteArray(MSG_EXTRA_RECEIVE_DATA)!!
                    if (dataInfo.size >= 12) {
                        val type = ByteConverter.byteToInt(dataInfo[5])
                        val errorCode = ByteConverter.byteToInt(dataInfo[11])
                        if (errorCode == 1) {
                            // Type 1 answers the prepare command. Piece 0, the first 48 bytes, is
                            // sent, and progress starts at 48*100/size. Example: a 4800-byte image
                            // starts at 1%.
                            if (type == 0x01) {
                                mProgressDialog!!.setMessage(getString(R.string.dialog_content_update_ing))
                                mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                                mProgressDialog!!.max = 100
                                mProgressDialog!!.progress = 0
                                mProgressDialog!!.setCanceledOnTouchOutside(false)
                                mProgressDialog!!.setCancelable(false)
                                if (!mProgressDialog!!.isShowing) mProgressDialog!!.show()
                                val preData = Arrays.copyOfRange(updatePackage, 0, 48)
                                val otaData = BLEDataParse.generateOTAData(0, preData)
                                sendData(mac, otaData)
                                mProgressDialog!!.progress = 48 * 100 / updatePackage!!.size
                            } else if (type == 0x02) {
                                // Type 2 acknowledges the piece numbered in bytes 7–8, so the next
                                // piece is that number plus one. Example: a 1000-byte image with
                                // piece 19 acknowledged gives sort 20 and start 960. The end is
                                // clamped from 1008 to 1000, 40 bytes are sent and progress shows
                                // 100. Piece 20 acknowledged gives start 1008, which sends the
                                // fixed finish command.
                                val sort = ByteConverter.bytesToInt(
                                    byteArrayOf(
                                        dataInfo[7], dataInfo[8]
                                    )
                                ) + 1
                                val startIndex = 48 * sort
                                // status transmit finish
                                if (startIndex >= updatePackage!!.size) {
                                    sendData(
                                        mac,
                                        byteArrayOf(
                                            0x33.toByte(), ByteConverter.intToByte(204), 0, 8, 0x11, 0x03, 0, 0x1b
                                        )
                                    )
                                } else {
                                    var currIndex = startIndex + 48
                                    if (currIndex > updatePackage!!.size) {
                                        currIndex = updatePackage!!.size
                                    }
                                    val temps = Arrays.copyOfRange(updatePackage, startIndex, currIndex)
                                    mProgressDialog!!.progress = currIndex * 100 / updatePackage!!.size
                                    sendData(mac, BLEDataParse.generateOTAData(sort, temps))
                                }
                            } else if (type == 0x03) {
                                Toast.makeText(mContext, getString(R.string.toast_update_complete), Toast.LENGTH_SHORT).show()
                                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                            }
                        } else {
                            Toast.makeText(mContext, "OTA升级失败，错误码：$errorCode", Toast.LENGTH_SHORT).show()
                            if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                        }
                    } else {
                        AppLogger.e(logTag, "received data length is not enough!")
                        if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                    }
                }
            }

            // Fires when no notification arrived within RESEND_DATA_DELAY of a write. The first
            // two timeouts write the same bytes again, each arming another timer. The third only
            // reports the send error and closes the progress dialog, so at most three writes go
            // out per silent command.
            RESEND_DATA -> {
                resendCount++
                if (resendCount < 3) {
                    val resendData = msg.obj as ByteArray
                    AppLogger.e(logTag, "重发！")
                    sendData(loggerStopData.mac, resendData)
                } else {
                    Toast.makeText(mContext, getString(R.string.toast_send_error), Toast.LENGTH_SHORT).show()
                    if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                        mProgressDialog!!.dismiss()
                    }
                }
            }

            // The image is read fully into memory, and a null result stops here with a toast. A
            // connected logger gets the OTA prepare command now. Otherwise setOTA is set and a
            // connection started, and DEVICE_SERVICES_DISCOVERED sends the prepare command later.
            DOWNLOAD_SUCCESS -> {
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                val file = msg.obj as File
                updatePackage = ByteConverter.readFile(file.path)
                if (updatePackage == null) {
                    Toast.makeText(mContext, getString(R.string.toast_update_null), Toast.LENGTH_SHORT).show()
                    return
                }
                val connectedDevices = BleConnectionManager.getConnectedAddressList()
                if (connectedDevices != null && connectedDevices.contains(loggerStopData.mac)) {
                    val prepareData = BLEDataParse.generateOTADataPre(updatePackage!!)
                    if (!sendData(loggerStopData.mac, prepareData)) {
                        Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_send_error, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    this.setOTA = true
                    BleConnectionManager.connect(loggerStopData.mac)
                    connectDialog = ProgressDialog(this)
                    connectDialog!!.setMessage(getString(R.string.pd_logger_message))
                    connectDialog!!.setCanceledOnTouchOutside(false)
                    connectDialog!!.show()
                }
            }
            // The worker thread sends a whole percentage, 0–100, as the message object.
            DOWNLOAD_PROGRESS -> {
                val per = msg.obj as Int
                mProgressDialog!!.progress = per
            }

            DOWNLOAD_ERROR -> {
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
                Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show()
            }
            // Runs once notifications are enabled after a connect started for stop or OTA. A
            // pending stop is sent first, and the OTA prepare command only when no stop is
            // pending. With neither flag set it only closes the dialog.
            DEVICE_SERVICES_DISCOVERED -> {
                if (connectDialog != null && connectDialog!!.isShowing) {
                    connectDialog!!.dismiss()
                }
                if (clickStop) {
                    val stopCommand = BLEDataParse.generateBleData(
                        192, byteArrayOf(
                            3
                        )
                    )
                    val sendCommand = BLEDataParse.appendHeader(stopCommand, 8)
                    if (!sendData(loggerStopData.mac, sendCommand)) {
                        Toast.makeText(this@DataChartActivityDr230FltNew, R.string.toast_logger_stop_failed, Toast.LENGTH_SHORT).show()
                    }
                } else if (setOTA) {
                    val writed = updatePackage
                    if (writed == null) {
                        Toast.makeText(mContext, getString(R.string.toast_update_null), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val prepareData = BLEDataParse.generateOTADataPre(writed)
                    sendData(loggerStopData.mac, prepareData)
                }
            }
    }
    }

    /**
     * The header turns green and hides all three alarm texts only when all eight status values are
     * 0. Per-channel texts react to the value 1 alone, so any other non-zero status turns the
     * header red while leaving its text hidden.
     */
    private fun updateHeadStatusType5(binding: ActivityLoggerDataDr230FltBinding) {
        binding.tvCh1TempTitle.visible()
        binding.tvCh1HumTitle.visible()
        binding.tvLoggerTempAlarm.visible()
        binding.tvLoggerHumAlarm.visible()
        binding.tvLoggerTempAlarm2.visible()

        binding.tvLoggerNowTemp2.text = loggerStopData.currentTemp2

        val th1Status = loggerStopData.th1Status
        val tl1Status = loggerStopData.tl1Status
        val hh1Status = loggerStopData.hh1Status
        val hl1Status = loggerStopData.hl1Status

        val ch2ThStatus = loggerStopData.ch2ThStatus
        val ch2TlStatus = loggerStopData.ch2TlStatus
        val ch2HhStatus = loggerStopData.ch2HhStatus
        val ch2HlStatus = loggerStopData.ch2HlStatus

        if (th1Status == 0 && tl1Status == 0 && hh1Status == 0 && hl1Status == 0
            && ch2ThStatus == 0 && ch2TlStatus == 0 && ch2HhStatus == 0 && ch2HlStatus == 0
        ) {
            binding.llLoggerDeviceStatus.setBackgroundResource(R.drawable.shape_green)
            binding.tvLoggerTempAlarm.gone()
            binding.tvLoggerHumAlarm.gone()
            binding.tvLoggerTempAlarm2.gone()
        } else {
            binding.llLoggerDeviceStatus.setBackgroundResource(R.drawable.shape_red)
            if (th1Status == 1 && tl1Status == 1) {
                binding.tvLoggerTempAlarm.setText(R.string.alarm_temp_high_low)
            } else if (th1Status == 1) {
                binding.tvLoggerTempAlarm.setText(R.string.alarm_temp_high)
            } else if (tl1Status == 1) {
                binding.tvLoggerTempAlarm.setText(R.string.alarm_temp_low)
            } else {
                binding.tvLoggerTempAlarm.gone()
            }
            if (hh1Status == 1 && hl1Status == 1) {
                binding.tvLoggerHumAlarm.setText(R.string.alarm_hum_high_low)
            } else if (hh1Status == 1) {
                binding.tvLoggerHumAlarm.setText(R.string.alarm_hum_high)
            } else if (hl1Status == 1) {
                binding.tvLoggerHumAlarm.setText(R.string.alarm_hum_low)
            } else {
                binding.tvLoggerHumAlarm.gone()
            }

            // ch2
            if (ch2ThStatus == 1 || ch2TlStatus == 1 || ch2HhStatus == 1 || ch2HlStatus == 1) {
                binding.tvLoggerTempAlarm2.setText(R.string.alarm_temp_high)
            } else {
                binding.tvLoggerTempAlarm2.gone()
            }
        }
    }

    /**
     * Refreshes the header from a live advertisement. An error probe shows "NC". The second value
     * uses "%RH" for a humidity probe and the logger's unit otherwise. A maxTemperature of exactly
     * 3276.7 also shows "NC" for the second temperature.
     */
    private fun updateHeadUI(loggerDevice: LoggerDevice) {
        val isErrorProbe1 = loggerDevice.isErrorProbe1
        val isErrorProbe2 = loggerDevice.isErrorProbe2
        if (isErrorProbe1) {
            mBinding.tvLoggerNowTemp.text = "NC"
        } else {
            mBinding.tvLoggerNowTemp.text = "${loggerDevice.temperature}${loggerDevice.unit}"
        }
        if (isErrorProbe2) {
            mBinding.tvLoggerNowHum.text = "NC"
        } else {
            if (LoggerTypeUtil.isHumidityProbe(loggerDevice.probeType)) {
                mBinding.tvLoggerNowHum.text = "${loggerDevice.humidity}%RH"
            } else {
                mBinding.tvLoggerNowHum.text = "${loggerDevice.humidity}${loggerDevice.unit}"
            }
        }

        val workStatus = loggerDevice.workStatus
        mBinding.tvLoggerWorkStatus.text = LoggerWorkStatusUtil.getDeviceWorkStatus(this, workStatus)

        when (loggerDevice.battery) {
            0, 1 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_0)
            }
            2 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_2)
            }
            3 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_3)
            }
            4 -> {
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_4)
            }
        }

        if (loggerDevice.maxTemperature == 3276.7) {
            mBinding.tvLoggerNowTemp2.text = "NC"
        } else {
            mBinding.tvLoggerNowTemp2.text = loggerDevice.maxTemperature.toString() + loggerDevice.unit
        }
    }

    /**
     * Sends one batch and decides what happens next. HTTP 401 goes to relogin without finishing,
     * other errors and failures finish at once, and a non-zero server code shows its message and
     * finishes. On success a further batch is prepared while lastIndex < dataDetails.size.
     * Otherwise "event_ble_logger_post_data" is posted before finishing.
     */
    private fun uploadTripInfo(uploadTripInfo: UploadTripInfo, lastDataTime: Long) {

        APIAction.uploadTripInfo(mContext, mOkHttpHelper, uploadTripInfo, object : BaseCallback<String>() {

            override fun onError(request: Response, i: Int, e: Exception?) {
                AppLogger.i(logTag, "onError called!")
                if (syncDialog != null) {
                    if (syncDialog!!.isShowing) {
                        syncDialog!!.dismiss()
                    }
                }
                if (request.code() == 401) {
                    relogin()
                } else {
                    readDataFinish()
                }
            }

            override fun onFailure(request: Request?, e: Exception?) {
                AppLogger.i(logTag, "onFailure called!")
                if (syncDialog != null) {
                    if (syncDialog!!.isShowing) {
                        syncDialog!!.dismiss()
                    }
                }
                readDataFinish()
            }


            override fun onRequestBefore() {
                AppLogger.i(logTag, "onRequestBefore called!")
            }

            override fun onSuccess(request: Response?, result: String?) {
                AppLogger.i(logTag, "result->$result")

                if (syncDialog != null) {
                    if (syncDialog!!.isShowing) {
                        syncDialog!!.dismiss()
                    }
                }

                // The sync time is stamped on any answer that reaches onSuccess, even when the
                // server code is non-zero.
                loggerStopData.syncTime = (DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"))
                mBinding.tvLoggerSynTime.text = getString(R.string.logger_syncTime) + " " + loggerStopData.syncTime

                val baseResponse = JsonUtils.fromJson(result, BaseResponse::class.java)
                if (baseResponse.code != 0) {
                    Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show()
                    readDataFinish()
                } else {
                    val list = uploadTripInfo.bluetoothDataFromShang.records
                    if (list.isEmpty()) {

                        EventBus.getDefault().post(EventKeys.create("event_ble_logger_post_data"))

                        readDataFinish()
                    } else {
                        if (lastIndex < dataDetails.size) {
                            prepareUploadData(lastDataTime)
                        } else {
                            EventBus.getDefault().post(EventKeys.create("event_ble_logger_post_data"))
                            readDataFinish()
                        }
                    }
                }
            }
        })
    }

    /**
     * Created and shown by getTripBySN. It stays up through every upload batch until an upload
     * callback, or a getTripBySN error path, dismisses it.
     */
    private var syncDialog: ProgressDialog? = null
    /**
     * Searches the first page of the server's trips with the logger serial as dimContent. The
     * first trip's stopAt, parsed in its own time zone, becomes the upload cut-off. With no trips,
     * or an empty stopAt or time zone, the cut-off stays 0 and everything is uploaded. lastIndex
     * is reset so uploading starts from the first record.
     */
    fun getTripBySN(): Unit {
        syncDialog = ProgressDialog(this)
        syncDialog!!.setMessage(getString(R.string.pd_logger_sync_device))
        paramsMap.clear()
        paramsMap["pageSize"] = "10"
        paramsMap["start"] = "1"
        paramsMap["dimContent"] = loggerStopData.loggerSerial
        APIAction.getLoggerTripList(mContext, mOkHttpHelper, paramsMap, object : BaseCallback<String>() {
            override fun onError(request: Response, i: Int, e: Exception?) {
                AppLogger.i(logTag, "onError called! ")
                if (syncDialog != null) {
                    if (syncDialog!!.isShowing) {
                        syncDialog!!.dismiss()
                    }
                }
                if (request.code() == 401) {
                    relogin()
                } else {
                    readDataFinish()
                }
            }

            override fun onFailure(request: Request?, e: Exception?) {
                AppLogger.i(logTag, "onFailure called!")
                if (syncDialog != null) {
                    if (syncDialog!!.isShowing) {
                        syncDialog!!.dismiss()
                    }
                }
                readDataFinish()
            }

            override fun onRequestBefore() {
                AppLogger.i(logTag, "onRequestBefore called!")
                syncDialog!!.show()
            }

            override fun onSuccess(request: Response?, result: String?) {
                AppLogger.i(logTag, "onSuccess,result->$result")
                val baseResponse = JsonUtils.fromJson(result, BaseResponse::class.java)
                if (baseResponse.code != 0) {
                    if (syncDialog != null) {
                        if (syncDialog!!.isShowing) {
                            syncDialog!!.dismiss()
                        }
                    }
                    readDataFinish()
                    Toast.makeText(mContext, baseResponse.message, Toast.LENGTH_SHORT).show()
                } else {
                    val lastDataResponse = JsonUtils.fromJson(result, LoggerTripListResponse::class.java)
                    var lastDataTime: Long = 0L
                    val list = lastDataResponse.data.getList()
                    if (list != null && list.size > 0) {
                        val lastDataDTO = list[0]
                        val timeZone = lastDataDTO.timeZone
                        val stopAt = lastDataDTO.stopAt
                        if (!TextUtils.isEmpty(timeZone) && !TextUtils.isEmpty(stopAt)) {
                            try {
                                lastDataTime = DateUtils.stringToLong(stopAt as String, "yyyy-MM-dd HH:mm:ss", timeZone)
                            } catch (e: ParseException) {
                                throw RuntimeException(e)
                            }
                        }
                    }
                    lastIndex = 0
                    prepareUploadData(lastDataTime)
                }
            }
        })
        return Unit
    }

    /**
     * Every notification cancels the pending resend and resets resendCount, even when the activity
     * is in the background and the data is dropped. Byte 4 equal to 192 with byte 5 equal to 3
     * goes to the stop branch, byte 4 equal to 1 to the read branch and 17 to the OTA branch. The
     * last branch resends sendDataAll directly without counting toward the three-attempt limit.
     */
    override fun onCharacteristicChanged(mac: String?, receiveData: ByteArray) {
        AppLogger.i(logTag, "onCharacteristicChanged called ," + "address:" + mac + ",receiveData:" + ByteConverter.bytesToHex(receiveData))
        resendCount = 0
        mHandler.removeMessages(RESEND_DATA)
        if (!ActivityUtil.isForeground(this)) {
            return
        }
        val message = Message()
        if (receiveData[4] == ByteConverter.intToByte(192) && receiveData[5] == 0x03.toByte()) {
            // stop
            message.what = RECEIVE_STOP_DATA
            message.obj = mac
            val bundle = Bundle()
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData)
            message.data = bundle
            mHandler.sendMessage(message)
        } else if (receiveData[4] == 1.toByte()) {
            // read data
            message.what = RECEIVE_READ_DATA
            message.obj = mac
            val bundle = Bundle()
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData)
            message.data = bundle
            mHandler.sendMessage(message)
        } else if (receiveData[4] == 17.toByte()) {
            // ota update
            message.what = RECEIVE_OTA_DATA
            message.obj = mac
            val bundle = Bundle()
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData)
            message.data = bundle
            mHandler.sendMessage(message)
            return
        } else if (receiveData[3].toInt() == 13
            && receiveData[4] == 3.toByte()
            && ByteConverter.byteToInt(receiveData[11]) != 1
        ) {
            AppLogger.e(logTag, "重发!")
            sendData(mac, sendDataAll)
        }
    }

    /**
     * Only foreground events are handled. A disconnect reaches the handler 1000 ms later as
     * DEVICE_DISCONNECTED. A connect closes the connect dialog and resets the reconnect count
     * through launchOnUi.
     */
    override fun onConnectionStateChange(device: BluetoothDevice?, newState: Int) {
        AppLogger.i(logTag, "onConnectionStateChange called")
        if (ActivityUtil.isForeground(this)) {
            when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> {
                    AppLogger.i(logTag, "Disconnected from GATT server.")
                    val message = Message()
                    message.what = DEVICE_DISCONNECTED
                    message.obj = device
                    mHandler.sendMessageDelayed(message, 1000)
                }
                BluetoothProfile.STATE_CONNECTING -> AppLogger.i(logTag, "Connecting to GATT server.")
                BluetoothProfile.STATE_CONNECTED -> {
                    AppLogger.i(logTag, "Connected to GATT server.")
                    lifecycleScope.launchOnUi {
                        if (connectDialog != null && connectDialog!!.isShowing) {
                            connectDialog?.dismiss()
                        }
                        reConnect = 0
                    }
                }
                BluetoothProfile.STATE_DISCONNECTING -> AppLogger.i(logTag, "Disconnecting from GATT server.")
            }
        }
    }

    /**
     * Order matters here: the binding must exist before initView, loggerStopData must be read
     * before the fragments, views and readData use it, and mProgressDialog must exist before any
     * download or OTA callback. readData writes immediately, so if the logger is not connected,
     * the write fails and only a toast follows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityLoggerDataDr230FltBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())

        loggerStopData = intent.getSerializableExtra("loggerStopData") as LoggerStopData
        mProgressDialog = ProgressDialog(mContext)
        initFragmentsByProbeType()
        initView()
        BleConnectionManager.startScan() // 开始监听设备广播

        readData(loggerStopData.mac)
    }

    companion object {

        /**
         * What values handleCallBack dispatches on. Each code must stay distinct from the others,
         * as well as from any other message sent to the same mHandler.
         */
        const val PREPARE_DATA_SUCCESS = 400
        private const val DEVICE_DISCONNECTED = 102
        private const val RECEIVE_STOP_DATA = 103
        private const val DEVICE_SERVICES_DISCOVERED = 104
        private const val RECEIVE_READ_DATA = 105
        private const val PARSE_DATA_OK = 106
        private const val RECEIVE_OTA_DATA = 107
        private const val RESEND_DATA = 108
        /**
         * Milliseconds between a successful write and its automatic resend when no notification
         * has arrived.
         */
        private const val RESEND_DATA_DELAY = 1000
        const val DOWNLOAD_ERROR = 0x012E
        const val DOWNLOAD_SUCCESS = 0x012C
        const val DOWNLOAD_PROGRESS = 0x012D
        private const val MESSAGE_RESCAN = 0x00D3

        /**
         * ble device message
         */
        private const val MSG_EXTRA_RECEIVE_DATA = "receiveData"

        /**
         * Batch bound used in prepareUploadData. Because the size is checked after adding, a batch
         * can hold one record more than this value.
         */
        const val UPLOAD_DATA_MAX = 20000
    }
}
